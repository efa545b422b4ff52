/*
 * Collects a phone number and a verification code and hands them to MinePresenter. The phone field
 * starts with the number given to the constructor and the code field starts empty. The get-code
 * button and the submit button both check the phone with BaseLangUtil.isMobile before calling the
 * presenter, and show a toast instead when the check fails. Submit does not dismiss the dialog;
 * only the close icon does, and it clears the code first.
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

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.util.CountDownTimerUtils;

public class BindPhoneDialog extends Dialog {
    private Context context;
    private MinePresenter presenter;
    private String phone;

    public BindPhoneDialog(@NonNull Context context, MinePresenter presenter, String phone) {
        super(context, R.style.MyDialog);
        this.presenter = presenter;
        this.context = context;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_dialog);
        // Declared final so the anonymous listeners can capture them; the listeners read the
        // fields' text at click time, so later edits are picked up.
        final EditText phone_code = (EditText) findViewById(R.id.phone_code);
        final EditText sys_code = (EditText) findViewById(R.id.sys_code);
        phone_code.setText(phone);
        sys_code.setText("");
        TextView get_syscode = (TextView) findViewById(R.id.get_syscode);

        get_syscode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed before the check, so surrounding spaces do not fail it,
                // and the same trimmed text is what gets sent.
                if(!BaseLangUtil.isMobile(phone_code.getText().toString().trim())) {
                    ToastUtil.show(context,"请输入正确的手机号码");
                    return;
                }
                presenter.getPhoneCode(phone_code.getText().toString().trim());

                // A new timer is attached to the button only after the number passes the check; a
                // failed check returns earlier and leaves the button as it is.
                new CountDownTimerUtils(get_syscode, 60000, 1000).start();

            }
        });
        TextView submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phone_code.getText().toString().trim();
                if (!BaseLangUtil.isMobile(phone)) {
                    ToastUtil.show(context, "请输入正确的手机号码");
                    return;
                }
                // Only the phone is checked here; the code is sent trimmed even when it is empty.
                presenter.bindPhone(phone, sys_code.getText().toString().trim());
            }
        });

        ImageView close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sys_code.setText("");
                BindPhoneDialog.this.dismiss();
            }
        });
    }

    public void setCanotBackPress() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Only the release of the back key is consumed, which keeps back from closing the
                // dialog; every other key goes on to the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

}
