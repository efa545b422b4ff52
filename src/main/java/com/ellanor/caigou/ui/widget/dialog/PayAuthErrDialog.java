/*
 * Shows an error message with one button that dismisses the dialog; touches outside the dialog do
 * not close it.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ellanor.caigou.R;

public class PayAuthErrDialog extends Dialog {


    String  hint;
    public PayAuthErrDialog(@NonNull Context context,String hint) {
        super(context);
        this.hint=hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth_err);
        TextView err_info=(TextView) findViewById(R.id.err_info);
        TextView err_btn=(TextView) findViewById(R.id.err_btn);

        // A null or empty hint leaves whatever text the layout defines in err_info. Any other
        // value replaces it.
        if(hint!=null&&!"".equals(hint)){
            err_info.setText(hint);
        }
        err_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);
    }
}
