/*
 * Stand-in for the JPush (极光推送) SDK. Plain code, no network: alias, registration id and badge are kept locally.
 */
package cn.jpush.android.api;

/**
 * Stand-in for JPush's CustomMessage: a message pushed to the app without a notification, with
 * its text and extras (a JSON object as text).
 */
public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
