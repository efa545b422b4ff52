/*
 * Shows the seller registration error layout in a dialog sized to a fraction of the screen width.
 * The context must be an Activity, since the constructor casts it and onCreate reads the display
 * through it.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Window;

import com.ellanor.caigou.R;

public class SellerRegErrorDialog extends Dialog {
    private Activity activity;
    public SellerRegErrorDialog(@NonNull Context context) {
        super(context);
        activity=(Activity)context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reg_seller_error);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Multiplying before dividing keeps integer precision: a 1080 px screen gives 1080*7/10 =
        // 756, whereas 7/10 alone would truncate to 0. The height stays as the window already has
        // it.
        Window dialogWindow = getWindow();
        // 弹窗宽度取屏幕宽度的 70%
        dialogWindow.setLayout(screenWidth*7/10, dialogWindow.getAttributes().height);

    }
}
