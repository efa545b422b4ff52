/*
 * Shows a one-button notice whose text depends on type. Types 2 and 3 replace the layout's text,
 * and any other value, 0 by default, keeps it.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ellanor.caigou.R;

public class ZqTipsDialog extends Dialog {
    int type = 0;

    public ZqTipsDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);

    }

    public ZqTipsDialog(@NonNull Context context,int type) {
        super(context, R.style.MyDialog);
        this.type = type;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zq_tips);
        TextView sure_btn = (TextView)findViewById(R.id.tv_confirm_btn);
        TextView detail_context = (TextView) findViewById(R.id.detail_context);
        if(type==2){
            detail_context.setText("该店铺已为您开通账期，无需再申请。");
        }
        if(type==3){
            detail_context.setText("对公支付不支持使用任何优惠券，您需要继续使用对公支付请点击“确认”按钮。");
        }
        // The button only dismisses; nothing is reported back to the caller.
        sure_btn.setOnClickListener(view -> {
            dismiss();
        });

    }

    public void setCanotBackPress() {
        // Consumes only the back key's release, so back cannot cancel the dialog while other keys
        // work normally.
        setOnKeyListener((di, i, keyEvent) -> i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP);
    }

}
