/*
 * Confirmation popup on the dialog_confirm_order layout that runs ChooseType.click when confirmed.
 * The two constructors differ only in whether a PayPresenter is supplied. With one, tapping cancel
 * also records a tracking event; without one, cancel just closes.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.presenter.PayPresenter;

public class ConfirmOrderDialog extends Dialog {

    Activity activity;
    ChooseType chooseType;
    /**
     * Null when the two-argument constructor is used, which is why the cancel handler checks it.
     */
    PayPresenter presenter;

    public ConfirmOrderDialog(@NonNull Context context, ChooseType chooseType) {
        super(context, R.style.MyDialog);
        activity = (Activity) context;
        this.chooseType = chooseType;
    }

    public ConfirmOrderDialog(@NonNull Context context, PayPresenter presenter, ChooseType chooseType) {
        super(context, R.style.MyDialog);
        activity = (Activity) context;
        this.chooseType = chooseType;
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_order);
        TextView cancel_btn = (TextView) this.findViewById(R.id.cancel_btn);
        TextView confirm_btn = (TextView) this.findViewById(R.id.confirm_btn);
        cancel_btn.setOnClickListener(v -> {
            dismiss();
            if (presenter != null) {
                // Handle type 47 marks the cancel choice and is sent with the APP_POINT_NO value
                // read from preferences.
                presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_47.getType(), PreferencesUtil.getString(activity, "APP_POINT_NO"));
            }
        });
        confirm_btn.setOnClickListener(v -> {
            // Dismiss runs first, then the callback, so the popup is gone even if click starts new
            // UI.
            dismiss();
            chooseType.click();
        });
    }

    public interface ChooseType {
        public void click();
    }

}
