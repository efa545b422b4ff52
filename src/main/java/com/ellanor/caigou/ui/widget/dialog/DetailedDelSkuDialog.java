/*
 * Asks for a second confirmation before an action. Cancel only closes the dialog, while confirm
 * closes it and then calls the Confirm callback's onChoose. The context must be an Activity
 * because of the constructor's cast, and confirm must be non-null by the time the confirm button
 * is tapped.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ellanor.caigou.R;

/**
 * 二次确认弹框
 */
public class DetailedDelSkuDialog extends Dialog {

    Activity activity;

    Confirm confirm;

    public DetailedDelSkuDialog(@NonNull Context context, Confirm confirm) {
        super(context, R.style.MyDialog);
        this.activity = (Activity) context;
        this.confirm = confirm;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_del_sku);
        TextView cancel_btn = findViewById(R.id.cancel_btn);
        TextView confirm_btn = findViewById(R.id.confirm_btn);

        cancel_btn.setOnClickListener(v -> {
             dismiss();
        });

        confirm_btn.setOnClickListener(v -> {
            dismiss();
            confirm.onChoose();
        });

    }

    /**
     * Implemented by the caller to run the confirmed action; it is called after dismiss.
     */
    public interface  Confirm{
        void onChoose();
    }

}
