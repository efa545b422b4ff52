/*
 * Shows a non-cancelable notice whose text joins two string resources and turns the user-agreement
 * and privacy-agreement phrases into tappable links that open WebActivity. initView wires both
 * buttons to onClick, which dismisses the dialog and then reports the choice through the DialogI
 * callback if one was given. Accepting first writes true under the GAVE_SERVICE preference key.
 * The host must be an Activity, since it is used for the window manager, resources and activity
 * launches.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.myinterface.DialogI;
import com.ellanor.caigou.ui.web.WebActivity;

public class ServiceDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private DialogI dialogI;
    // ServiceDialog_ViewBinding 的字段和方法（本类用 findViewById，不调用 ButterKnife.bind）
    TextView TextTip;

    /**
     * Passing a Context that is not an Activity fails here with ClassCastException; dialogI may be
     * null, in which case the buttons only dismiss.
     */
    public ServiceDialog(@NonNull Context context, DialogI dialogI) {
        super(context);
        this.context = (Activity) context;
        this.dialogI = dialogI;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service);
        initView();
    }

    private void initView() {
        TextView tvOk = (TextView) findViewById(R.id.tv_dialog_ok);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvtip = (TextView) findViewById(R.id.TextTip);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvtip.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // Link offsets are searched only in the first string; since the builder starts with that
        // same text, positions found there are also valid in the joined text.
        SpannableStringBuilder style = new SpannableStringBuilder(context.getString(R.string.yszc_dialog_info)+context.getString(R.string.yszc_dialog_info2));
        int first = context.getString(R.string.yszc_dialog_info).indexOf("《用户协议》");
        int two = context.getString(R.string.yszc_dialog_info).indexOf("《隐私协议》");
        // Each span covers six characters, the length of a bracketed phrase such as 《用户协议》 (two
        // brackets plus four characters), so if first is 10 the end is 16 and the link covers
        // indexes 10 to 15.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "http://www.protocol-host.example/static/protocol/user.html?title=用户协议");
                ActivityUtil.getInstance().start(context, intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Colors the link text with the app's light blue instead of the theme's link
                // color.
                ds.setColor(context.getResources().getColor(R.color.light_bright_blue));
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, first, first + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "https://www.protocol-host.example/static/protocol/hide.html?title=隐私政策");
                ActivityUtil.getInstance().start(context, intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.light_bright_blue));
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, two, two + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvtip.setText(style);
        // LinkMovementMethod is what routes taps inside the TextView to the ClickableSpans;
        // without it the spans draw but never fire.
        tvtip.setMovementMethod(LinkMovementMethod.getInstance());
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.
                setBackgroundDrawableResource(R.color.transparent);
        // With back-press and outside taps disabled, the two buttons are the only way the dialog
        // closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 按屏幕宽度设置对话框宽度
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For a 1080-pixel-wide screen this gives 864; the current height attribute is reused.
        getWindow().setLayout(metrics.widthPixels * 8 / 10, getWindow()
                .getAttributes().height);
    }


    /**
     * Runs the same path as tapping the button, by passing the found view to onClick.
     */
    void clickOk() {
        onClick(findViewById(R.id.tv_dialog_ok));
    }

    void clickExit() {
        onClick(findViewById(R.id.tv_cancel));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel dismisses before calling clickCancel and writes no preference.
                this.dismiss();
                if (dialogI != null) {
                    dialogI.clickCancel();
                }
                break;
            case R.id.tv_dialog_ok:
                // The preference is written before dismissal and before clickOk, so the flag is
                // already stored when the callback runs.
                PreferencesUtil.putBoolean(context, "GAVE_SERVICE", true);
                this.dismiss();
                if (dialogI != null) {
                    dialogI.clickOk();
                }
                break;
            default:
                break;
        }
    }
}
