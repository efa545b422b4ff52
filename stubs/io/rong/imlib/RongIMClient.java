/*
 * Stand-in for the RongCloud IM SDK. Plain code, no network: connects to nothing; chats hold only what is sent in this run.
 */
package io.rong.imlib;

/**
 * Stand-in for RongCloud IM's RongIMClient: the connection callback and its codes, as RongIM.connect
 * reports them. See io.rong.imkit.RongIM.
 */
public class RongIMClient {

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public enum ConnectionErrorCode {
        /** the token is missing or not valid */
        RC_CONN_TOKEN_INCORRECT,
        /** already connected */
        RC_CONNECTION_EXIST
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }
}
