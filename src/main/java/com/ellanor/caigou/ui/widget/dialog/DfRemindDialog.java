/*
 * Shows a reminder dialog whose close icon, cancel button and confirm button all do the same
 * thing: dismiss it, with no callback to the caller. The constructor needs an Activity context
 * because of its cast. setCanotBackPress stops the back key from closing it, which leaves those
 * three views as the only way out.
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

public class DfRemindDialog extends Dialog {

    Activity activity;

    boolean isChoose = false;

    public DfRemindDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.activity = (Activity) context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_df_remind);
        TextView tv_confirm_btn = findViewById(R.id.tv_confirm_btn);
        TextView cancel_btn = findViewById(R.id.cancel_btn);
        ImageView close_icon = findViewById(R.id.close_icon);

        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Confirm does nothing beyond closing, so the caller cannot tell which of the three views
        // was tapped.
        tv_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Returns true only for the back key's ACTION_UP. Consuming that release stops the dialog's
     * own back handling, while key-down events and every other key return false and proceed
     * normally.
     */
    public void setCanotBackPress() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                } else {
                    return true;
                }
            }
        });
    }
}
