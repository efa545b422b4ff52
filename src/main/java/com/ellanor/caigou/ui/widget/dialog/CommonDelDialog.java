/*
 * Shows a confirm/cancel popup whose title, message and confirm label come from the constructor,
 * with an optional replacement label for the cancel button. onCreate fills the layout and sizes
 * the window. Cancel only dismisses, while confirm dismisses and then calls the Confirm callback.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.ellanor.caigou.R;

import org.apache.commons.lang3.StringUtils;

public class CommonDelDialog extends Dialog {

    /**
     * The context cast to Activity, used only to read display metrics. Both constructors throw
     * ClassCastException if given a context that is not an Activity.
     */
    private Activity activity;
    private Confirm confirm;
    private String popupTitleStr;
    private String popupContentStr;
    private String confirmStr;
    /**
     * Cancel-button text. The five-argument constructor leaves it null, and then the layout's own
     * cancel text stays.
     */
    private String delStr;

    public CommonDelDialog(@NonNull Context context, String popupTitleStr,String popupContentStr,String confirmStr,Confirm confirm) {
        super(context);
        activity = (Activity) context;
        this.confirm = confirm;
        this.popupTitleStr = popupTitleStr;
        this.popupContentStr = popupContentStr;
        this.confirmStr = confirmStr;
    }

    public CommonDelDialog(@NonNull Context context, String popupTitleStr,String popupContentStr,String confirmStr,String delStr,Confirm confirm) {
        super(context);
        activity = (Activity) context;
        this.confirm = confirm;
        this.popupTitleStr = popupTitleStr;
        this.popupContentStr = popupContentStr;
        this.confirmStr = confirmStr;
        this.delStr = delStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_del);

        // A color of 0 is fully transparent, which lets the layout's own background show instead
        // of the default window frame.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.setCanceledOnTouchOutside(false);
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Width is 70% of the screen width in integer pixels, so 1080 px gives 1080*70/100 = 756.
        // Height stays at whatever the window attributes already hold.
        this.getWindow().setLayout(metric.widthPixels * 70 / 100, this.getWindow().getAttributes().height);
        TextView cancel_btn = (TextView) this.findViewById(R.id.cancel_btn);
        TextView confirm_btn = (TextView) this.findViewById(R.id.confirm_btn);
        TextView popup_title = (TextView) this.findViewById(R.id.popup_title);
        TextView popup_content = (TextView) this.findViewById(R.id.popup_content);
        //初始化内容
        popup_title.setText(this.popupTitleStr);
        popup_content.setText(this.popupContentStr);
        confirm_btn.setText(this.confirmStr);
        // isNotEmpty is false for both null and "", so either value keeps the default cancel
        // label.
        if(StringUtils.isNotEmpty(delStr)){
            cancel_btn.setText(delStr);
        }
        cancel_btn.setOnClickListener(v -> {
            dismiss();
        });
        confirm_btn.setOnClickListener(v -> {
            // Dismissing before the callback means the popup is already closing even if onChoose
            // opens another screen or dialog.
            dismiss();
            confirm.onChoose();
        });
    }

    public interface Confirm {
        public void onChoose();
    }

}
