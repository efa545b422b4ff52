/*
 * Shows the message center: a banner offering to open the system notification settings, entries
 * for system messages, platform notices and feedback, an unread-count badge, and an embedded Rong
 * IM conversation list. initData connects to Rong IM with a token read from preferences. The
 * conversation list fragment is swapped into its container only after a successful or
 * already-existing connection. onStart asks the presenter for the notice count each time the
 * screen becomes visible, and the answer arrives through update, keyed by the string
 * "reqNoticeNum".
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.ui.setting.FeedbackActivity;
import com.ellanor.caigou.util.CGUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Observable;

public class NewMsgActivity extends BaseLangActivity<MainPresenter> {

    @BindView(R.id.openMsg)
    LinearLayout openMsg;
    @BindView(R.id.imgSystemMsg)
    ImageView imgSystemMsg;
    @BindView(R.id.icon_pay_nums)
    TextView icon_pay_nums;

    @Override
    public void initView() {
        initTitleBar(true,"消息中心");
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, MainModel.class);
    }

    @Override
    public void initData() {
        isReconnect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so coming back from the settings screen after enabling
        // notifications hides the banner.
        if (!CGUtil.isNotificationEnabled(this)){
            openMsg.setVisibility(View.VISIBLE);
        }else {
            openMsg.setVisibility(View.GONE);
        }
        presenter.reqNoticeNum();
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqNoticeNum".equals(arg)){
            Integer number = presenter.model.getMsgNum();
            // Examples: null or 0 makes the badge INVISIBLE, which keeps its layout space; 7 shows
            // "7"; 150 first sets "150" and is then overwritten with "99+".
            if (number!=null&&number>0){
                icon_pay_nums.setVisibility(View.VISIBLE);
                icon_pay_nums.setText(number.toString());
                if (number>99){
                    icon_pay_nums.setText("99+");
                }
            }else {
                icon_pay_nums.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.closeViewLayout)
    public void hideViewLayout(){
        // Hiding is not remembered; the next onStart sets visibility again from the notification
        // check.
        openMsg.setVisibility(View.GONE);
    }

    @OnClick(R.id.systemMsgLayout)
    public void goSystemMsg(){
        Intent intent = new Intent(this,MessageActivity.class);
        ActivityUtil.getInstance().start(this,intent);
    }

    @OnClick(R.id.platformMsgLayout)
    public void goPlatformMsg(){
        Intent intent = new Intent(this,PlatformMsgListActivity.class);
        ActivityUtil.getInstance().start(this,intent);
    }

    @OnClick(R.id.openingMsg)
    public void openingMsg(){
        Intent intent = new Intent();
        // Android O and later take the package through Settings.EXTRA_APP_PACKAGE. Lollipop up to
        // before O is given the package and uid as plain "app_package" and "app_uid" extras. Older
        // versions fall back to the app details page, built from a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.tvFeedback)
    public void clickFeedback(){
        Intent intent = new Intent(this, FeedbackActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }
    /**
     * 重连
     */
    private void isReconnect() {
        String token = PreferencesUtil.getString(this, "RongYunToken");
        reconnect(token);
    }
    private void reconnect(String template_Top_bean) {
        // Connects only when the current process name equals the package name, that is, in the
        // app's main process; in any other process nothing happens and the list is never shown.
        if (getApplicationInfo().packageName.equals(CGApp.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(template_Top_bean, new RongIMClient.ConnectCallback() {
                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                    Log.d("融云连接", "DatabaseOpenStatus: "+databaseOpenStatus);
                }
                @Override
                public void onSuccess(String userid) {
                    enterFragment();
                }
                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    Log.d("融云连接", "onError: "+errorCode.toString());
                    //已经连接时直接显示会话列表
                    if(errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST)) {
                        enterFragment();
                    }
                }
            });
        }
    }

    //显示会话列表，各类会话均不聚合
    private void enterFragment() {
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                .build();
        fragment.setUri(uri);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Using replace rather than add means that if this runs again, the new fragment swaps out
        // the old one instead of stacking on top of it.
        fragmentTransaction.replace(R.id.fm_conversationlist, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_msg;
    }

}
