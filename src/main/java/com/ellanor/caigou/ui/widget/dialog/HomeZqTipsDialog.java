/*
 * Shows a tip dialog whose close icon and confirm button both dismiss it and then call
 * saveDataTolocal; confirm also opens MyZdOrderListActivity. A tappable row toggles isChoose and
 * swaps its icon, and saveDataTolocal writes the current time to shared preferences only while
 * isChoose is true. setCanotBackPress can be called to swallow the back key. The SortDialog
 * methods share isCrowdOut between dismiss(boolean) and the dismiss listener adapter.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.myinterface.dialog.SortDialog;
import com.ellanor.caigou.ui.order.MyZdOrderListActivity;

import java.util.Objects;

public class HomeZqTipsDialog extends Dialog implements SortDialog {

    Activity activity;
    /**
     * Starts false for every new instance, so the option is unchecked each time the dialog is
     * created.
     */
    boolean isChoose = false;

    public HomeZqTipsDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        // The cast throws ClassCastException unless the context passed in is an Activity.
        this.activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zq_tip_info);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 65% of the screen width, computed before dividing: 1080 pixels gives 702.
        Objects.requireNonNull(getWindow()).setLayout(dm.widthPixels * 65 / 100, getWindow().getAttributes().height);
        TextView tv_confirm_btn = findViewById(R.id.tv_confirm_btn);
        ImageView close_icon = findViewById(R.id.close_icon);
        ImageView three_day_tips = findViewById(R.id.three_day_tips);
        LinearLayout three_day_info = findViewById(R.id.three_day_info);
        // Closing also saves, so a checked option is recorded whether the user closes or confirms.
        close_icon.setOnClickListener(view -> {
            dismiss(false);
            saveDataTolocal();
        });
        tv_confirm_btn.setOnClickListener(view -> {
            dismiss(false);
            saveDataTolocal();
            Intent intent = new Intent(activity, MyZdOrderListActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        });
        // Each tap flips isChoose and shows the matching icon; two taps return to the unchecked
        // state.
        three_day_info.setOnClickListener(view -> {
            if (isChoose) {
                three_day_tips.setImageResource(R.mipmap.main_zq_tip_icon);
                isChoose = false;
            } else {
                three_day_tips.setImageResource(R.mipmap.icon_choose_blue);
                isChoose = true;
            }
        });
    }

    /**
     * Does nothing unless isChoose is true; otherwise it stores the current epoch milliseconds
     * under current_time in the isChooseThree preferences file.
     */
    public void saveDataTolocal() {
        if (!isChoose) {
            return;
        }
        SharedPreferences.Editor editor = activity.getSharedPreferences("isChooseThree", Context.MODE_PRIVATE).edit();
        long currentTimeMillis = System.currentTimeMillis();
        editor.putLong("current_time", System.currentTimeMillis());
        // apply queues the write without blocking the UI thread.
        editor.apply();
    }

    public void setCanotBackPress() {
        // The listener returns true, consuming the event, only for the back key on ACTION_UP;
        // every other key event returns false and is handled normally.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP);
    }

    private boolean isCrowdOut;

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss(boolean is) {
        // The flag must be set before super.dismiss() so the adapter below reads this call's
        // value.
        this.isCrowdOut = is;
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(com.ellanor.caigou.myinterface.dialog.OnDismissListener listener) {
        // The cast selects Dialog's overload; the lambda hands isCrowdOut to the app-level
        // listener.
        setOnDismissListener((DialogInterface.OnDismissListener) dialog -> listener.onDismiss(isCrowdOut));
    }

    @Override
    public void setOnShowListener(com.ellanor.caigou.myinterface.dialog.OnShowListener listener) {
        setOnShowListener(dialog -> listener.onShow());
    }

    @Override
    public boolean isCanShow() {
        // No condition; always reports true.
        return true;
    }
}
