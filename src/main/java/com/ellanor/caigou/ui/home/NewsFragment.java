/*
 * Messages tab. initView sets the title and hides the back button, since this screen is a tab
 * rather than a pushed page. initData builds a conversationlist Uri and places the chat kit's
 * ConversationListFragment into fm_conversationlist. The feedback label opens FeedbackActivity.
 * There is no presenter, and update does nothing.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.setting.FeedbackActivity;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.Observable;

/**
 * 消息: the chat list as a fragment, under a title bar without a back button and with a feedback
 * entry. Every conversation type is listed on its own (none are grouped).
 */
public class NewsFragment extends BaseLangFragment {

    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.lang_ll_back)
    LinearLayout lang_ll_back;
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView() {
        lang_tv_title.setText("消息");
        lang_ll_back.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        fragment.setUri(uri);
        // replace instead of add means that if initData runs again, the new list fragment takes
        // the place of the old one instead of stacking on top of it.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fm_conversationlist, fragment)
                .commit();
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @OnClick(R.id.tv_feedback)
    public void clickFeedback() {
        // The fragment's host activity starts the screen, since ActivityUtil takes an activity
        // rather than a fragment.
        Intent intent = new Intent(activity, FeedbackActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }
}
