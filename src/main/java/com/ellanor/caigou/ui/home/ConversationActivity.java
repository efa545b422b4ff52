/*
 * Shows one private chat. initView reads the shop title from the intent's data Uri and adds
 * MyConversationFragment into R.id.conversation. initData registers the activity on the default
 * EventBus, and onMessageEvent then hands each type-33 event with a non-empty target id to the
 * presenter's reqImSend. The subscription lasts until onDestroy unregisters it. update ignores
 * presenter notifications, so the result of reqImSend is not shown on this screen.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.eventbus.EventMsg;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.setting.FeedbackActivity;

import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Private chat with a shop, hosting MyConversationFragment. The IM kit opens it with a data Uri of
 * the form rong://&lt;package&gt;/conversation/private?targetId=...&amp;title=...; the title names
 * the shop. Before each message the fragment posts event 33 with the target id, and the server is
 * told about the chat (reqImSend).
 */
public class ConversationActivity extends BaseLangActivity<MinePresenter> {
    /**
     * Tag under which the chat fragment is added and later looked up, so a recreated activity
     * finds the restored one.
     */
    private static final String TAG_CONVERSATION = "conversation";

    @BindView(R.id.m_statusBar)
    View m_statusBar;
    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.lang_ll_back)
    LinearLayout lang_ll_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this, m_statusBar, true);
        // Either a missing intent, a missing Uri or a Uri without a title parameter ends in an
        // empty title; for example ...?targetId=5 alone shows "".
        Uri data = getIntent() == null ? null : getIntent().getData();
        String title = data == null ? null : data.getQueryParameter("title");
        lang_tv_title.setText(BaseLangUtil.isEmpty(title) ? "" : title);
        FragmentManager fManager = getSupportFragmentManager();
        // After a restore the fragment is already back in the manager.
        if (fManager.findFragmentByTag(TAG_CONVERSATION) == null) {
            // Added only when the lookup by tag fails, so the container never holds two chat
            // fragments.
            fManager.beginTransaction()
                    .add(R.id.conversation, new MyConversationFragment(), TAG_CONVERSATION)
                    .commit();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Delivered on the main thread; events of other types and type-33 events with an empty message
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg msg) {
        if (msg.getType() == 33 && !BaseLangUtil.isEmpty(msg.getMsg())) {
            presenter.reqImSend(msg.getMsg());
        }
    }

    @OnClick(R.id.lang_ll_back)
    public void comeBack() {
        goBack();
    }

    @OnClick(R.id.tv_feedback)
    public void clickFeedback() {
        Intent intent = new Intent(this, FeedbackActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
