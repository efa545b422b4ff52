/*
 * Stand-in for the JPush (极光推送) SDK. Plain code, no network: alias, registration id and badge are kept locally.
 */
package cn.jpush.android.api;

/**
 * Stand-in for JPush's JPushMessage: the outcome of an alias operation (errorCode 0 is success).
 */
public class JPushMessage {
    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", alias='" + alias + "', errorCode=" + errorCode + "}";
    }
}
