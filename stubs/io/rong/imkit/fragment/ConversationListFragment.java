/*
 * Stand-in for the RongCloud IM SDK. Plain code, no network: connects to nothing; chats hold only what is sent in this run.
 */
package io.rong.imkit.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.LocalChat;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud IM kit's ConversationListFragment. Lists the conversations of the types
 * named in its URI (rong://&lt;package&gt;/conversationlist?private=false&amp;group=false...; all
 * types when it names none), latest first, each as its user's name (or id) over its last
 * message; a tap opens the chat. The stand-in connects to no server, so the list starts empty
 * ("暂无会话").
 */
public class ConversationListFragment extends Fragment {

    private Uri uri;
    private ListView listView;
    private final List<Conversation> conversations = new ArrayList<>();

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new ListView(inflater.getContext());
        root.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView empty = new TextView(inflater.getContext());
        empty.setText("暂无会话");
        empty.setTextColor(Color.GRAY);
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(empty);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Conversation conversation = conversations.get(position);
            RongIM.getInstance().startPrivateChat(getActivity(), conversation.getTargetId(), titleOf(conversation));
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalChat.listenToUsers(redraw);
        redraw.run();
    }

    @Override
    public void onPause() {
        LocalChat.stopListeningToUsers(redraw);
        super.onPause();
    }

    /** Shows the conversations, titled with their users' names as far as they are known. */
    private final Runnable redraw = () -> {
        List<Conversation.ConversationType> types = new ArrayList<>();
        if (uri != null) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (uri.getQueryParameter(type.getName()) != null) {
                    types.add(type);
                }
            }
        }
        conversations.clear();
        conversations.addAll(LocalChat.conversations(types));
        List<String> rows = new ArrayList<>();
        for (Conversation conversation : conversations) {
            rows.add(titleOf(conversation) + "\n" + LocalChat.summaryOf(conversation.getLatestMessage()));
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    };

    private static String titleOf(Conversation conversation) {
        UserInfo info = LocalChat.userInfo(conversation.getTargetId());
        return info != null && info.getName() != null ? info.getName() : conversation.getTargetId();
    }
}
