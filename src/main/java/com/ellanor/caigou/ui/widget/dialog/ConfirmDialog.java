/*
 * Yes/no popup that asks whether to confirm unbinding. Cancel just dismisses, while confirm
 * dismisses and then calls Confirm.onChoose. It reuses the dialog_confirm_order layout and
 * overwrites its text_content with a fixed question.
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

public class ConfirmDialog extends Dialog {

    /**
     * Stored from a cast of the context, so a context that is not an Activity makes the
     * constructor throw ClassCastException.
     */
    Activity activity;
    Confirm confirm;

    public ConfirmDialog(@NonNull Context context, Confirm confirm) {
        super(context, R.style.MyDialog);
        activity = (Activity) context;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_order);
        TextView text_content = (TextView) this.findViewById(R.id.text_content);
        TextView cancel_btn = (TextView) this.findViewById(R.id.cancel_btn);
        TextView confirm_btn = (TextView) this.findViewById(R.id.confirm_btn);
        // The message is set in code, so this dialog replaces the layout's default content with
        // its own question.
        text_content.setText("是否确认解绑");
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismiss runs before the callback, so the popup is closing before onChoose acts.
                confirm.onChoose();
            }
        });
    }

    public interface Confirm {
        public void onChoose();
    }

}
