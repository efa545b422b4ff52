/*
 * Shows one message passed in through the launching intent. initData() reads a MessageBean from
 * the "msg" extra, maps its numeric type to a Chinese label for the title bar and fills the title,
 * send-time and body views. No presenter is set up and update() is empty, so this screen makes no
 * requests of its own.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.MessageBean;
import com.ellanor.caigou.presenter.MainPresenter;

import java.util.Observable;

/**
 * @description:消息详情
 */
public class MsgDetailActivity extends BaseLangActivity<MainPresenter> {

    @BindView(R.id.msg_detail_title)
    TextView msg_detail_title;
    @BindView(R.id.msg_detail_time)
    TextView msg_detail_time;
    @BindView(R.id.msg_detail_content)
    TextView msg_detail_content;
    /**
     * Stays null when the intent has no extras or no "msg" entry. In that case the views keep
     * their layout contents and the title stays as set in initView().
     */
    MessageBean messageBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initView() {
        // Sets a fixed title first; initData() replaces it with the type label whenever a message
        // was passed in.
        initTitleBar(true, "消息内页");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                // The cast throws ClassCastException if "msg" holds a different type.
                messageBean= (MessageBean) bundle.get("msg");
            }
        }
        if(messageBean!=null){
            String msg_type = "";
            // Types 0 to 8 each get a label. Any other value matches no case, so msg_type keeps
            // its initial value, and that value is still set as the title below.
            switch (messageBean.getMessageType()) {
                case 0:
                    msg_type = "系统消息";
                    break;
                case 1:
                    msg_type = "提醒消息";
                    break;
                case 2:
                    msg_type = "重要通知";
                    break;
                case 3:
                    msg_type = "平台动态";
                    break;
                case 4:
                    msg_type = "违规更新";
                    break;
                case 5:
                    msg_type = "营销推广";
                    break;
                case 6:
                    msg_type = "优惠券到账";
                    break;
                case 7:
                    msg_type = "优惠券过期";
                    break;
                case 8:
                    msg_type = "现金券到账";
                    break;
            }
            initTitleBar(true,msg_type);
            msg_detail_title.setText(messageBean.getTitle());
            msg_detail_time.setText(messageBean.getSendTime());
            msg_detail_content.setText(messageBean.getDescription());
        }

    }

    /**
     * Empty, because this screen has no presenter of its own and acts on no notifications.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
}
