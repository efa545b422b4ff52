/*
 * Shows a confirmation dialog with a close icon and a confirm button. Confirm dismisses the
 * dialog, then calls back to the OrderZip given at construction. The context must be an Activity,
 * because the constructor casts it. setCanotBackPress is optional; once called, it stops the Back
 * key from closing the dialog.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellanor.caigou.R;

public class OrderPayZqDialog extends Dialog {
    Activity activity;
    public OrderZip zqTip;

    public OrderPayZqDialog(@NonNull Context context, OrderZip order) {
        super(context, R.style.MyDialog);
        activity = (Activity) context;
        zqTip=order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zq_order_pay);
        TextView confirm_btn = (TextView) findViewById(R.id.tv_confirm_btn);
        ImageView close = (ImageView) findViewById(R.id.close_icon);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. A null zqTip throws here,
                // after the dialog has already closed.
                dismiss();
                zqTip.onClickOrder();
            }
        });
    }

    public void setCanotBackPress(){
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of Back is consumed, and that is the event where Dialog acts on
                // Back. The key-down and every other key return false and take their normal path.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    return true;
                }else{
                    return false;
                }
            }
        });
    }

    public interface OrderZip {
        void onClickOrder();
    }
}
