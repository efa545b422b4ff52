/*
 * Stand-in for the RongCloud IM SDK. Plain code, no network: connects to nothing; chats hold only what is sent in this run.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud IM kit's RongIM. Plain code, no network: it connects to nothing. connect
 * opens a local session for a non-empty token (the token stands for the user id, as there is no
 * server to resolve it), answers RC_CONNECTION_EXIST while one is open and RC_CONN_TOKEN_INCORRECT
 * for an empty token, always on the main thread. Chats hold only what the user sends in this run
 * (see LocalChat), so the conversation list starts empty and the unread count is 0.
 * startPrivateChat opens the app's conversation screen through the SDK's URI,
 * rong://&lt;package&gt;/conversation/private?targetId=..&amp;title=.. (ACTION_VIEW, this package):
 * the activity that shows ConversationFragment declares that data in its intent filter.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String currentUserId;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(token)) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            if (currentUserId != null) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST);
                return;
            }
            currentUserId = token;
            callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(currentUserId);
        });
    }

    /**
     * @param isCacheUserInfo keep what the provider answers, so it is asked once per user
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        LocalChat.userInfoProvider = provider;
        LocalChat.cacheUserInfo = isCacheUserInfo;
    }

    /** Closes the session and forgets its chats. */
    public void logout() {
        currentUserId = null;
        LocalChat.clear();
    }

    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... conversationTypes) {
        // Nothing is ever received, so there is never anything unread.
        MAIN.post(() -> observer.onCountChanged(0));
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        String pkg = context.getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + pkg).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(pkg);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        LocalChat.putUser(userInfo);
        LocalChat.usersRefreshed();
    }

    /** Lets the conversation screen draw a custom message content with the app's provider. */
    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        LocalChat.register(provider);
    }
}
