/*
 * Reuses the phone-binding layout as a payment confirmation. The given phone number is shown
 * read-only, the send-code control is hidden, and submit hands the order number and the typed code
 * to PayPresenter.reqVipPayFast. Submitting leaves the dialog open, the close icon dismisses it,
 * and setCanotBackPress can block the back key.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.presenter.PayPresenter;

public class VipPayPhoneDialog extends Dialog {
    private Context context;
    private PayPresenter presenter;
    private String bizOrderNo;
    private String phone;
    private int type;

    public VipPayPhoneDialog(@NonNull Context context, PayPresenter presenter, String bizOrderNo,String phone,int type) {
        super(context, R.style.MyDialog);
        this.presenter=presenter;
        this.context=context;
        this.phone=phone;
        this.bizOrderNo=bizOrderNo;
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_dialog);
        EditText mPhoneView = (EditText) findViewById(R.id.phone_code);
        // The number is shown but cannot be edited, since it comes from the caller.
        mPhoneView.setFocusable(false);
        EditText mVerCodeText = (EditText)findViewById(R.id.sys_code);
        TextView send_syscode =(TextView) findViewById(R.id.get_syscode);
        // Hides the send-code control, so this dialog never requests a code itself.
        send_syscode.setVisibility(View.GONE);
        mPhoneView.setText(phone);
        TextView submit = (TextView) findViewById(R.id.submit);

        TextView dialog_title = (TextView) findViewById(R.id.dialog_title);
        dialog_title.setText("确认支付");
        submit.setOnClickListener(view -> {
            // The code is trimmed and sent as is, even when empty, and the dialog is not dismissed
            // here.
            presenter.reqVipPayFast(bizOrderNo,mVerCodeText.getText().toString().trim());
        });
        ImageView refuse = (ImageView) findViewById(R.id.close);
        refuse.setOnClickListener(view -> {
            dismiss();
        });

    }


    public void setCanotBackPress() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true only for the back key's release, which consumes the event Dialog
                // cancels on, so back no longer closes it; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;

            }
        });
    }
}
