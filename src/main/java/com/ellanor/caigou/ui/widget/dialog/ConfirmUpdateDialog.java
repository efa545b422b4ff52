/*
 * Single-button notice using the dialog_confirm_update layout and the MyDialog style. Its one
 * button only dismisses the dialog and reports nothing back to the caller.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ellanor.caigou.R;

public class ConfirmUpdateDialog extends Dialog {

    /**
     * The context cast to Activity; a context that is not an Activity fails in the constructor.
     */
    Activity activity;

    public ConfirmUpdateDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_update);
        TextView confirm_btn = (TextView) this.findViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
