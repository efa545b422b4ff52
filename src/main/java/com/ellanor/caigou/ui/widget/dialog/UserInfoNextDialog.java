/*
 * Prompts the user at 70% of the screen width: confirm dismisses and then fires the caller's
 * Confirm callback, while cancel only dismisses. Type 2 swaps in real-name verification texts, and
 * any other type keeps the layout's own texts.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.ellanor.caigou.R;

public class UserInfoNextDialog extends Dialog {

    Activity activity;
    Confirm confirm;
    int type = 1;
    public UserInfoNextDialog(@NonNull Context context, int type, Confirm confirm) {
        super(context, R.style.MyDialog);
        // The context must be an Activity or this cast throws; onCreate measures the screen
        // through its window manager.
        activity = (Activity) context;
        this.confirm = confirm;
        this.type = type;
    }

    /**
     * Leaves type at 1, which keeps the layout's texts.
     */
    public UserInfoNextDialog(@NonNull Context context,Confirm confirm) {
        super(context, R.style.MyDialog);
        activity = (Activity) context;
        this.confirm = confirm;
    }


    public interface Confirm {
        void onChoose();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_userinfo_next);
        TextView cancel_btn = (TextView) findViewById(R.id.cancel_btn);
        TextView confirm_btn = (TextView) findViewById(R.id.confirm_btn);
        TextView title = (TextView) findViewById(R.id.title);
        TextView content = (TextView) findViewById(R.id.content);

        if (type==2){
            title.setText("未实名认证");
            content.setText("您还未做实名认证，请完成实名认证");
            cancel_btn.setTextColor(Color.parseColor("#0079FD"));
            confirm_btn.setTextColor(Color.parseColor("#0079FD"));
            confirm_btn.setText("去认证");
        }

        cancel_btn.setOnClickListener(view -> {
            dismiss();
        });
        confirm_btn.setOnClickListener(view -> {
            // Dismisses first, so onChoose runs with this dialog already closed.
            dismiss();
            confirm.onChoose();
        });
        // Outside taps are ignored; only the buttons or the back key close the dialog.
        setCanceledOnTouchOutside(false);

        DisplayMetrics dm = new DisplayMetrics();
        //取得屏幕尺寸
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //屏幕的宽度
        int screenWidth = dm.widthPixels;
        // Multiplies before dividing: a 1080 px screen gives 1080 * 70 / 100 = 756 px, and 1081 px
        // also gives 756 because the remainder is dropped.
        getWindow().setLayout((screenWidth * 70) / 100, getWindow().getAttributes().height);//宽度设置为屏幕的0.7，高度不变

    }
}
