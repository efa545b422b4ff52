/*
 * Shows a promotional pop-up built from an ActivityBean. onCreate binds the views through
 * ButterKnife, then either loads the pop-up image or reveals three fallback tip images, and for
 * status 0 or 1 posts message 0 to the caller's Handler after one second. The dialog keeps no
 * timer of its own: the owner writes the countdown through setTimeInfo or hides that row with
 * setTimeInfoDiss, and both calls work only after onCreate has bound the views. Closing goes
 * through dismiss(boolean), which stores a flag that the wrapped dismiss listener passes on.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.myinterface.dialog.SortDialog;
import com.ellanor.caigou.ui.activity.IndexActivity;

import org.apache.commons.lang3.StringUtils;

public class ActivityDialog extends Dialog implements SortDialog, View.OnClickListener {

    private Activity context;
    @BindView(R.id.btnColsed)
    ImageView btnClose;//关闭
    @BindView(R.id.btnGo)
    ImageView btnGo;//点击进入
    @BindView(R.id.activity_head_info)
    protected TextView activity_head_info;//头部信息
    @BindView(R.id.rt_start_day)
    protected TextView rt_start_day;//天
    @BindView(R.id.rt_start_hour)
    protected TextView rt_start_hour;//小时
    @BindView(R.id.rt_start_minute)
    protected TextView rt_start_minute;//分钟
    @BindView(R.id.rt_start_second)
    protected TextView rt_start_second;//秒
    @BindView(R.id.activity_info_time)
    protected LinearLayout activity_info_time;
    @BindView(R.id.dialogImgView)
    protected ImageView dialogImgView;//图片
    @BindView(R.id.imgTips3)
    protected ImageView imgTips3;
    @BindView(R.id.imgTips2)
    protected ImageView imgTips2;
    @BindView(R.id.imgTips)
    protected ImageView imgTips;

    /**
     * Copies ready-made strings into the header and the four countdown fields without any
     * arithmetic, so the caller decides units and padding.
     */
    public void setTimeInfo(String headTxt, String dayTv, String hourTv, String minuteTv, String secondTv) {
        activity_head_info.setText(headTxt);
        rt_start_day.setText(dayTv);
        rt_start_hour.setText(hourTv);
        rt_start_minute.setText(minuteTv);
        rt_start_second.setText(secondTv);
    }

    /**
     * INVISIBLE rather than GONE keeps the row's space, so the rest of the layout does not shift
     * when the countdown is hidden.
     */
    public void setTimeInfoDiss(){
        activity_info_time.setVisibility(View.INVISIBLE);
    }

    ActivityBean activityBean;
    private Handler handler;

    public ActivityDialog(@NonNull Activity context, ActivityBean activityBean, Handler handler) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.activityBean = activityBean;
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_home);
        ButterKnife.bind(this);
        btnClose.setOnClickListener(this);
        btnGo.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        //状态为0或1时启动倒计时
        if(activityBean.getActivityStatus()==0 || activityBean.getActivityStatus()==1) {
            // The dialog posts only this one message, so any repeat each second has to be arranged
            // by the Handler's owner.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
        // With no image URL, dialogImgView is left untouched and the three tip images are shown
        // instead.
        if (StringUtils.isNotEmpty(activityBean.getMainPopupImgUrl())){
            ImageLoadUtils.doLoadImageUrl(dialogImgView, activityBean.getMainPopupImgUrl());
        }else {
            imgTips.setVisibility(View.VISIBLE);
            imgTips2.setVisibility(View.VISIBLE);
            imgTips3.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnColsed:
                dismiss(false);
                break;
            case R.id.btnGo:
                // The pop-up is dismissed before IndexActivity is started from the stored
                // Activity.
                dismiss(false);
                Intent intent = new Intent(context, IndexActivity.class);
                ActivityUtil.getInstance().start(context, intent);
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Read by the dismiss listener wrapper. It stays false unless dismiss(true) is called, and a
     * dismissal that bypasses dismiss(boolean) reuses the last stored value.
     */
    private boolean isCrowdOut;

    @Override
    public void dismiss(boolean isCrowdOut) {
        // Must be stored before super.dismiss(), because that call leads to the listener that
        // reads this field.
        this.isCrowdOut = isCrowdOut;
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(final com.ellanor.caigou.myinterface.dialog.OnDismissListener listener) {
        // Adapts the platform listener to the app's interface and hands it the current isCrowdOut
        // value.
        super.setOnDismissListener(dialog -> {
            listener.onDismiss(isCrowdOut);
        });
    }

    @Override
    public void setOnShowListener(final com.ellanor.caigou.myinterface.dialog.OnShowListener listener) {
        super.setOnShowListener(dialog -> {
            listener.onShow();
        });
    }

    @Override
    public boolean isCanShow() {
        // Always reports that the dialog may be shown, whatever the bean holds.
        return true;
    }
}
