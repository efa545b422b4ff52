/*
 * Modal prompt whose confirm button closes the dialog and then calls back to the OrderZip given at
 * construction; the close icon only dismisses, with no callback. setCanotBackPress can be called
 * to stop the back key from closing it.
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

public class OredrPayZqDialog extends Dialog {
    Activity activity;
    public OrderZip zqTip;

    /**
     * context must be an Activity, or the cast throws. zqTip is called on every confirm tap, so it
     * must be non-null.
     */
    public OredrPayZqDialog(@NonNull Context context, OredrPayZqDialog.OrderZip zqTip) {
        super(context, R.style.MyDialog);
        activity = (Activity) context;
        this.zqTip = zqTip;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zq_order_pay);
        TextView tv_confirm_btn = findViewById (R.id.tv_confirm_btn);
        ImageView close_icon = findViewById(R.id.close_icon);

        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying the listener, so the callback runs with the dialog
                // already closed.
                dismiss();
                zqTip.onClickOrder();


            }
        });


    }

    public void setCanotBackPress() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key on release, which is when Dialog acts on back, so the
                // dialog stays open. Key-down events and all other keys return false and keep
                // their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {

                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Implemented by the caller to act when the confirm button is tapped.
     */
    public interface OrderZip {
        void onClickOrder();
    }
}
