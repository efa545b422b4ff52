/*
 * Shows a payment confirmation dialog in which the phone number appears read-only and the user
 * types a verification code. On submit it hands bizOrderNo and the trimmed code to PayPresenter.
 * The type given at construction chooses which presenter request is sent. Submitting does not
 * dismiss the dialog; the close icon does, and setCanotBackPress can stop Back from closing it.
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

public class PayPhoneDialog extends Dialog {
    private String phone;
    private String bizOrderNo;
    private PayPresenter  presenter;
    private int type;
    private Context context;
    public PayPhoneDialog(@NonNull Context context,PayPresenter presenter,String bizOrderNo,String phone,int type) {
        super(context, R.style.MyDialog);
        this.presenter=presenter;
        this.context=context;
        this.phone=phone;
        this.bizOrderNo =bizOrderNo;
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_dialog);
        EditText phone_code = (EditText) findViewById(R.id.phone_code);
        // The field is not focusable, so the prefilled phone cannot be edited. The code-request
        // button is hidden too, which leaves code entry as the only input.
        phone_code.setFocusable(false);
        EditText sys_code = (EditText) findViewById(R.id.sys_code);
        TextView get_syscode = (TextView) findViewById(R.id.get_syscode);
        get_syscode.setVisibility(View.GONE);
        phone_code.setText(phone);
        TextView submit_btn=findViewById(R.id.submit);
        TextView dialog_title=findViewById(R.id.dialog_title);
        dialog_title.setText("确认支付");
        // type 2 sends reqPayFastDeposit; any other value sends reqPayFast. The code is trimmed,
        // so " 1234 " goes out as "1234", and a blank field sends an empty string. Each tap sends
        // a new request.
        submit_btn.setOnClickListener((v)->{
            if(type==2)
                presenter.reqPayFastDeposit(bizOrderNo,sys_code.getText().toString().trim());
            else
                presenter.reqPayFast(bizOrderNo,sys_code.getText().toString().trim());
        });
        ImageView close=findViewById(R.id.close);
        close.setOnClickListener(v-> dismiss());
    }


    public void setCanotBackPress(){
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    return true;
                }else{
                    return false;
                }
            }
        });
    }
}
