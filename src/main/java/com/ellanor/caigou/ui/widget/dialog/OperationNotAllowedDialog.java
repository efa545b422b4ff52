/*
 * Modal notice whose single confirm button closes it. When the two-argument constructor gets
 * isHint true, onCreate swaps in a different message, smaller text and another button label, and
 * hides the second text line. isHint is read only in onCreate, so it must be given through the
 * constructor before the dialog is shown.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ellanor.caigou.R;

public class OperationNotAllowedDialog extends Dialog implements View.OnClickListener {
    private boolean isHint;
    private Context context;
    TextView tvConfrim;
    TextView detail_context;
    TextView detail_context2;

    public OperationNotAllowedDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;

    }

    public OperationNotAllowedDialog(@NonNull Context context, boolean isHint) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.isHint = isHint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_not_allow_oper);
        tvConfrim = (TextView) findViewById(R.id.tv_confirm_btn);
        detail_context = (TextView) findViewById(R.id.detail_context);
        detail_context2 = (TextView) findViewById(R.id.detail_context2);
        // When isHint is false, including the one-argument constructor where the field defaults to
        // false, the layout's own texts are shown unchanged.
        if (isHint) {
            detail_context.setText("此笔订单选择线下汇款方式后,不可再选择其他支付方式。其他订单不受限制。");
            detail_context.setTextSize(13);
            tvConfrim.setText("已知晓");
            detail_context2.setVisibility(View.GONE);
        }
        tvConfrim.setOnClickListener(this);
        // Taps outside the dialog do not dismiss it, so the confirm button or the back key is the
        // way out.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_btn:
                dismiss();
                break;
        }
    }
}
