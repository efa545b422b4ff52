/*
 * Asks the user to confirm an action with cancel and confirm buttons. One constructor keeps the
 * layout's own message; the other takes info, which replaces the message when non-empty. Cancel
 * only dismisses; confirm dismisses and then calls Confirm.onChoose.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ellanor.caigou.R;

import org.apache.commons.lang3.StringUtils;

public class LogOutDialog extends Dialog {
    Activity activity;
    Confirm confirm;
    String info;
    public LogOutDialog(@NonNull Context context, Confirm confirm) {
        super(context, R.style.MyDialog);
        // The cast requires the context to be an Activity; any other type throws
        // ClassCastException.
        this.activity= (Activity) context;
        this.confirm=confirm;
    }

    public LogOutDialog(@NonNull Context context,String info, Confirm confirm) {
        super(context, R.style.MyDialog);
        this.activity= (Activity) context;
        this.confirm=confirm;
        this.info=info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_log_out);
        TextView cancel_btn = findViewById(R.id.cancel_btn);
        TextView confirm_btn = findViewById(R.id.confirm_btn);
        // A null or empty info leaves text_content with the text from the layout.
        if (StringUtils.isNotEmpty(info)){
            TextView textView=findViewById(R.id.text_content);
            textView.setText(info);
        }
        cancel_btn.setOnClickListener(view -> dismiss());
        // The dialog closes before onChoose runs, so the callback executes with the dialog already
        // dismissed.
        confirm_btn.setOnClickListener(view -> {
            dismiss();
            confirm.onChoose();
        });
    }

    public interface Confirm {
        void onChoose();
    }
}
