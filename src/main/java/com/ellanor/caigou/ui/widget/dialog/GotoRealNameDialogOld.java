/*
 * Shows a modal prompt with one text value, passed in as a string, and a button that opens
 * UserInfoActivity. onCreate sizes the window to 70% of the screen width and routes the close
 * button and real_get text to onClick, where each branch calls dismiss(false). dismiss(boolean)
 * saves the flag into isCrowdOut first, and the dismiss listener adapter reads it back when the
 * platform fires the dismissal.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.myinterface.dialog.SortDialog;
import com.ellanor.caigou.ui.mine.UserInfoActivity;

import java.util.Objects;

public class GotoRealNameDialogOld extends Dialog implements SortDialog, View.OnClickListener {

    private Activity context;
    /**
     * Shown as-is in tv_real_val; no formatting is applied.
     */
    String integralNums;
    LinearLayout btnClose;

    public GotoRealNameDialogOld(@NonNull Activity context, String integralNums) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.integralNums = integralNums;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_real_name_old);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer math on the screen width: 720 pixels gives 720 * 70 / 100 = 504 pixels wide,
        // keeping the window's current height.
        Objects.requireNonNull(getWindow()).setLayout(dm.widthPixels * 70 / 100, getWindow().getAttributes().height);
        btnClose = findViewById(R.id.btn_close);
        TextView tv_real_val = findViewById(R.id.tv_real_val);
        TextView real_get = findViewById(R.id.real_get);

        tv_real_val.setText(integralNums);
        real_get.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        // An outside tap does not dismiss the window.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Set only by dismiss(boolean); both click branches here pass false.
     */
    private boolean isCrowdOut;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            dismiss(false);

        } else if (id == R.id.real_get) {
            // UserInfoActivity is launched through ActivityUtil before the dialog is closed.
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
        // Assigning before super.dismiss() means the adapter in setOnDismissListener sees this
        // call's value.
        this.isCrowdOut = is;
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(com.ellanor.caigou.myinterface.dialog.OnDismissListener listener) {
        // Without the cast the lambda would target this overload instead of Dialog's; the adapter
        // passes isCrowdOut to the app-level listener.
        setOnDismissListener((DialogInterface.OnDismissListener) dialog -> listener.onDismiss(isCrowdOut));
    }

    @Override
    public void setOnShowListener(com.ellanor.caigou.myinterface.dialog.OnShowListener listener) {
        setOnShowListener(dialog -> listener.onShow());
    }

    @Override
    public boolean isCanShow() {
        // Always true; there is no gating condition.
        return true;
    }
}
