/*
 * Stand-in for the RongCloud IM SDK. Plain code, no network: connects to nothing; chats hold only what is sent in this run.
 */
package io.rong.imkit;

import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Part of the RongCloud IM stand-in (not an SDK class): the chat state of this run, kept in memory
 * only. The stand-in has no server, so nothing arrives from others: a conversation holds what the
 * user sent in it, and the conversation list starts empty. Also keeps the user-info cache and the
 * message templates registered with RongIM.
 */
public final class LocalChat {

    private static final Map<String, List<Message>> MESSAGES = new LinkedHashMap<>();
    private static final Map<String, UserInfo> USERS = new HashMap<>();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> TEMPLATES = new HashMap<>();
    static RongIM.UserInfoProvider userInfoProvider;
    static boolean cacheUserInfo;

    private LocalChat() {
    }

    /** Text or a picture the user sent. */
    public static final class LocalContent extends MessageContent {
        public final String text;
        public final String imageUri;

        LocalContent(String text, String imageUri) {
            this.text = text;
            this.imageUri = imageUri;
        }

        @Override
        public byte[] encode() {
            JSONObject json = new JSONObject();
            try {
                json.put("content", text);
                json.put("imageUri", imageUri);
            } catch (JSONException e) {
                return null;
            }
            return json.toString().getBytes();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(imageUri);
        }
    }

    public static synchronized void sendText(String targetId, String text) {
        add(targetId, new LocalContent(text, null));
    }

    public static synchronized void sendImage(String targetId, String imageUri) {
        add(targetId, new LocalContent(null, imageUri));
    }

    private static void add(String targetId, MessageContent content) {
        List<Message> list = MESSAGES.remove(targetId);
        if (list == null) {
            list = new ArrayList<>();
        }
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        message.setMessageDirection(Message.MessageDirection.SEND);
        list.add(message);
        // Re-inserted so the latest conversation comes last in the map and first in the list.
        MESSAGES.put(targetId, list);
    }

    public static synchronized List<Message> messagesWith(String targetId) {
        List<Message> list = MESSAGES.get(targetId);
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** The conversations of the given types, latest first. */
    public static synchronized List<Conversation> conversations(Collection<Conversation.ConversationType> types) {
        List<Conversation> result = new ArrayList<>();
        for (Map.Entry<String, List<Message>> entry : MESSAGES.entrySet()) {
            List<Message> list = entry.getValue();
            Message latest = list.get(list.size() - 1);
            if (types.isEmpty() || types.contains(latest.getConversationType())) {
                result.add(new Conversation(latest.getConversationType(), entry.getKey(), latest));
            }
        }
        Collections.reverse(result);
        return result;
    }

    @SuppressWarnings("unchecked")
    public static CharSequence summaryOf(MessageContent content) {
        if (content instanceof LocalContent) {
            LocalContent local = (LocalContent) content;
            return local.text != null ? local.text : "[图片]";
        }
        IContainerItemProvider.MessageProvider provider = templateFor(content);
        if (provider != null) {
            return provider.getContentSummary(content);
        }
        return new SpannableString("");
    }

    public static synchronized IContainerItemProvider.MessageProvider templateFor(MessageContent content) {
        return content == null ? null : TEMPLATES.get(content.getClass());
    }

    static synchronized void register(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) {
            TEMPLATES.put(tag.messageContent(), provider);
        }
    }

    /** The user's info from the cache, or else from the app's UserInfoProvider (kept if asked to). */
    public static UserInfo userInfo(String userId) {
        UserInfo info;
        synchronized (LocalChat.class) {
            info = USERS.get(userId);
        }
        if (info == null && userInfoProvider != null && !TextUtils.isEmpty(userId)) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                putUser(info);
            }
        }
        return info;
    }

    /** Screens showing user names, redrawn when the app refreshes a user's info (main thread). */
    private static final List<Runnable> USER_LISTENERS = new ArrayList<>();

    public static synchronized void listenToUsers(Runnable redraw) {
        USER_LISTENERS.add(redraw);
    }

    public static synchronized void stopListeningToUsers(Runnable redraw) {
        USER_LISTENERS.remove(redraw);
    }

    static void usersRefreshed() {
        List<Runnable> listeners;
        synchronized (LocalChat.class) {
            listeners = new ArrayList<>(USER_LISTENERS);
        }
        for (Runnable redraw : listeners) {
            redraw.run();
        }
    }

    static synchronized void putUser(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            USERS.put(info.getUserId(), info);
        }
    }

    static synchronized void clear() {
        MESSAGES.clear();
        USERS.clear();
    }
}
