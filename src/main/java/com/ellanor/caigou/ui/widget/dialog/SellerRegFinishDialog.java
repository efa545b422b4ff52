/*
 * A plain dialog that shows the reg_seller_finish layout and, once created, sizes its window to
 * seven tenths of the host activity's screen width.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

import com.ellanor.caigou.R;

public class SellerRegFinishDialog extends Dialog {

    private Activity activity;

    public SellerRegFinishDialog(@NonNull Context context) {
        super(context);
        activity =  (Activity)  context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView(  R.layout.reg_seller_finish );
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Integer math multiplies before dividing, so a 1080-pixel-wide display gives 756; the
        // height already in the window attributes is kept.
        getWindow().setLayout(metrics.widthPixels * 7 / 10, getWindow()
                .getAttributes().height);
    }

}
