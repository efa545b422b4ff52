/*
 * Stand-in for the RongCloud IM SDK. Plain code, no network: connects to nothing; chats hold only what is sent in this run.
 */
package io.rong.imkit.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.LocalChat;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud IM kit's ConversationFragment: the chat with one user, whose id comes
 * from the hosting activity's rong:// URI (targetId). Shows the messages of this run's chat (the
 * stand-in connects to no server, so only what the user sends), an input with a send button and a
 * "+" panel whose one plugin sends pictures. Contents with a registered message template are drawn
 * by that provider. The overridable steps are the SDK's: onSendToggleClick, onImageResult,
 * onPluginClicked, onVoiceInputToggleTouch.
 */
public class ConversationFragment extends Fragment {

    private static final int REQUEST_IMAGE = 0x5201;
    private static final int REQUEST_IMAGE_PERMISSION = 0x5202;

    private final List<Message> messages = new ArrayList<>();
    private final List<IPluginModule> plugins = new ArrayList<>();
    private BaseAdapter adapter;
    private EditText input;
    private LinearLayout pluginPanel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        plugins.clear();
        plugins.add(new ImagePlugin());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        ListView listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        Button more = new Button(context);
        more.setText("+");
        more.setOnClickListener(v -> pluginPanel.setVisibility(
                pluginPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> onSendToggleClick(v, input.getText().toString()));
        inputBar.addView(more);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(inputBar);

        pluginPanel = new LinearLayout(context);
        pluginPanel.setOrientation(LinearLayout.HORIZONTAL);
        pluginPanel.setVisibility(View.GONE);
        for (int i = 0; i < plugins.size(); i++) {
            final IPluginModule plugin = plugins.get(i);
            final int position = i;
            Button button = new Button(context);
            button.setText(plugin.obtainTitle(context));
            button.setOnClickListener(v -> onPluginClicked(plugin, position));
            pluginPanel.addView(button);
        }
        root.addView(pluginPanel);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** The id of the user this chat is with, from the hosting activity's URI. */
    public String getTargetId() {
        Activity activity = getActivity();
        Uri uri = activity == null ? null : activity.getIntent().getData();
        return uri == null ? null : uri.getQueryParameter("targetId");
    }

    /** Sends the typed text and clears the input; empty text sends nothing. */
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        // Stores the text only in LocalChat's in-memory list for this run. The RongCloud SDK's
        // fragment wraps it in a TextMessage and sends it through the IM client.
        LocalChat.sendText(getTargetId(), text);
        if (input != null) {
            input.setText("");
        }
        refresh();
    }

    /**
     * Sends the picked pictures, in order.
     *
     * @param selectedImages picture URI to its media type
     * @param origin         whether the full-size originals were asked for
     */
    public void onImageResult(LinkedHashMap<String, Integer> selectedImages, boolean origin) {
        for (Map.Entry<String, Integer> entry : selectedImages.entrySet()) {
            LocalChat.sendImage(getTargetId(), entry.getKey());
        }
        refresh();
    }

    public void onPluginClicked(IPluginModule pluginModule, int position) {
        pluginModule.onClick(this);
    }

    /** The voice-input button's touches; the stand-in has no recorder, so nothing is recorded. */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_IMAGE_PERMISSION) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                pickImages();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        LinkedHashMap<String, Integer> selected = new LinkedHashMap<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                selected.put(clip.getItemAt(i).getUri().toString(), 1);
            }
        } else if (data.getData() != null) {
            selected.put(data.getData().toString(), 1);
        }
        if (!selected.isEmpty()) {
            // Always reports origin as false, because the system picker offers no such choice. In
            // the SDK, its picture selector passes whether the user chose to send the originals.
            onImageResult(selected, false);
        }
    }

    private void pickImages() {
        // Uses the system content picker. The SDK's image plugin opens its own picture selector
        // screen instead.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private void refresh() {
        messages.clear();
        // Holds only the messages the user sent to this target in this run. The SDK's fragment
        // also loads stored history and shows messages received from others.
        messages.addAll(LocalChat.messagesWith(getTargetId()));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The "+" panel's picture plugin: asks for storage access if needed, then lets the user pick pictures. */
    private static class ImagePlugin implements IPluginModule {
        @Override
        public String obtainTitle(Context context) {
            return "图片";
        }

        @Override
        public void onClick(Fragment currentFragment) {
            ConversationFragment fragment = (ConversationFragment) currentFragment;
            String perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), perm) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(new String[]{perm}, REQUEST_IMAGE_PERMISSION);
            } else {
                fragment.pickImages();
            }
        }
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Message message = messages.get(position);
            final UIMessage uiMessage = UIMessage.obtain(message);
            final IContainerItemProvider.MessageProvider provider = LocalChat.templateFor(message.getContent());
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setPadding(16, 8, 16, 8);
            row.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
            View item;
            if (provider != null) {
                item = provider.newView(context, row);
                provider.bindView(item, position, message.getContent(), uiMessage);
                final View clicked = item;
                item.setOnClickListener(v -> provider.onItemClick(clicked, position, message.getContent(), uiMessage));
                item.setOnLongClickListener(v -> {
                    provider.onItemLongClick(clicked, position, message.getContent(), uiMessage);
                    return true;
                });
            } else if (message.getContent() instanceof LocalChat.LocalContent
                    && ((LocalChat.LocalContent) message.getContent()).imageUri != null) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                image.setMaxWidth(400);
                image.setMaxHeight(400);
                Glide.with(context).load(((LocalChat.LocalContent) message.getContent()).imageUri).into(image);
                item = image;
            } else {
                TextView text = new TextView(context);
                text.setText(LocalChat.summaryOf(message.getContent()));
                text.setTextColor(Color.BLACK);
                text.setBackgroundColor(message.getMessageDirection() == Message.MessageDirection.SEND ? 0xFF9EEA6A : Color.WHITE);
                text.setPadding(20, 12, 20, 12);
                item = text;
            }
            row.addView(item);
            return row;
        }
    }
}
