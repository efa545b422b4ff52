/*
 * Shows a prompt with a close button and a button that opens SearchIntegralGoodActivity, each
 * handled in onClick and each ending in dismiss(false). onCreate sizes the window to 65% of the
 * screen width and turns off dismissal by outside taps. setCanotBackPress optionally swallows the
 * back key. isCrowdOut links dismiss(boolean) to the listener installed through
 * setOnDismissListener.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.myinterface.dialog.SortDialog;
import com.ellanor.caigou.ui.integral.SearchIntegralGoodActivity;

import java.util.Objects;

public class IntegralFirstDialog extends Dialog implements SortDialog, View.OnClickListener {

    private Activity context;
    LinearLayout btnClose;

    public IntegralFirstDialog(@NonNull Activity context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_integral);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer width calculation: 1440 pixels * 65 / 100 = 936 pixels, height left as the
        // window's current value.
        Objects.requireNonNull(getWindow()).setLayout(dm.widthPixels * 65 / 100, getWindow().getAttributes().height);
        btnClose = findViewById(R.id.btn_close);
        TextView integral_get = findViewById(R.id.integral_get);

        integral_get.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        this.setCanceledOnTouchOutside(false);
    }

    public void setCanotBackPress() {
        // Returns true for the back key on ACTION_UP, marking that event handled; other events
        // return false.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP);
    }

    /**
     * Both click branches pass false, so this stays false unless dismiss(true) is called from
     * outside.
     */
    private boolean isCrowdOut;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            dismiss(false);

        }  else if (id == R.id.integral_get) {
            // The search activity is launched before the dialog closes.
            Intent intent = new Intent(context, SearchIntegralGoodActivity.class);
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
        // Stored first so the dismiss listener adapter reads the value from this call.
        this.isCrowdOut = is;
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(com.ellanor.caigou.myinterface.dialog.OnDismissListener listener) {
        // The cast picks the platform overload; the adapter forwards isCrowdOut.
        setOnDismissListener((DialogInterface.OnDismissListener) dialog -> listener.onDismiss(isCrowdOut));
    }

    @Override
    public void setOnShowListener(com.ellanor.caigou.myinterface.dialog.OnShowListener listener) {
        setOnShowListener(dialog -> listener.onShow());
    }

    @Override
    public boolean isCanShow() {
        // Always true.
        return true;
    }
}
