/*
 * Tip dialog with two choices: one button dismisses and then calls GoFp.chooseFp, and the other
 * only dismisses. Calling setCanotBackPress stops the back key from closing it.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ellanor.caigou.R;

public class ChooseFpTipDialog extends Dialog {
    // 选择要发票
    GoFp goFp;

    public ChooseFpTipDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    public ChooseFpTipDialog(@NonNull Context context, GoFp goFp) {
        super(context, R.style.MyDialog);
        this.goFp = goFp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_zq_tips);
        TextView tv=(TextView)findViewById(R.id.tv_confirm_btn);
        TextView tv2=(TextView)findViewById(R.id.no_need_fp);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Dismissal comes first, then the caller's chooseFp runs; GoFp is the only way
                // this dialog reports the confirm choice.
                goFp.chooseFp();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                不要发票
                dismiss();
            }
        });
    }

    public void setCanotBackPress() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Consuming only the release of the back key stops back from closing the dialog,
                // while other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Callback supplied by the caller through the second constructor; only the confirm button
     * calls it, and declining reports nothing.
     */
    public interface GoFp {
        void chooseFp();
    }

}
