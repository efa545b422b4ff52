/*
 * Shows a modal prompt that fills two text views from an AuthDialogBean and offers a button that
 * opens UserInfoActivity. onCreate builds the layout, sizes the window to 75% of the screen width
 * and sends both the close button and the real_get image to onClick, which ends every path with
 * dismiss(false). The SortDialog methods share the isCrowdOut flag: dismiss(boolean) records it
 * before dismissing, and the listener installed by setOnDismissListener reports that recorded
 * value.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.AuthDialogBean;
import com.ellanor.caigou.myinterface.dialog.SortDialog;
import com.ellanor.caigou.ui.mine.UserInfoActivity;

import java.util.Objects;

public class GotoRealNameDialog extends Dialog implements SortDialog, View.OnClickListener {

    private Activity context;
    LinearLayout btnClose;
    /**
     * Read in onCreate with no null check, so it must be non-null; getNum and getAmount supply the
     * text for the nums and amount views.
     */
    AuthDialogBean integralBean;

    public GotoRealNameDialog(@NonNull Activity context, AuthDialogBean integralBean) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.integralBean = integralBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_real_name_new);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is multiplied before dividing so integer math keeps precision: a 1080-pixel
        // display gives 1080 * 75 / 100 = 810 pixels, and the height stays at the window's current
        // attribute value.
        Objects.requireNonNull(getWindow()).setLayout(dm.widthPixels * 75 / 100, getWindow().getAttributes().height);
        btnClose = findViewById(R.id.btn_close);
        TextView nums = findViewById(R.id.nums);
        TextView amount = findViewById(R.id.amount);
        ImageView real_get = findViewById(R.id.real_get);

        nums.setText(integralBean.getNum());
        amount.setText(integralBean.getAmount());
        real_get.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        // A tap outside the window no longer dismisses it.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Every dismiss call in this class passes false, so the listener below reports false unless an
     * outside caller uses dismiss(true).
     */
    private boolean isCrowdOut;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            dismiss(false);

        }  else if (id == R.id.real_get) {
            // The activity is started before the dialog closes, with the host Activity as the
            // launching context.
            Intent intent = new Intent(context, UserInfoActivity.class);
            ActivityUtil.getInstance().start(context, intent);
            dismiss(false);
        }

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss(boolean is) {
        // The flag is stored before super.dismiss() so the wrapped listener reads the value from
        // this call, not an earlier one.
        this.isCrowdOut = is;
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(com.ellanor.caigou.myinterface.dialog.OnDismissListener listener) {
        // The cast picks Dialog's own overload rather than this method, and the lambda forwards
        // the stored isCrowdOut to the caller's listener.
        setOnDismissListener((DialogInterface.OnDismissListener) dialog -> listener.onDismiss(isCrowdOut));
    }

    @Override
    public void setOnShowListener(com.ellanor.caigou.myinterface.dialog.OnShowListener listener) {
        setOnShowListener(dialog -> listener.onShow());
    }

    @Override
    public boolean isCanShow() {
        // Returns true unconditionally; this dialog sets no condition for being shown.
        return true;
    }
}
