/*
 * Asks the user to confirm address details, with the prompt picked by a type code: 0 for address
 * only, 1 for address plus invoice. Both buttons report a tracking event through PayPresenter,
 * using the stored APP_POINT_NO value, before dismissing; only confirm then calls the Confirm
 * callback. setShow switches the prompt of an already created dialog and shows it again.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.presenter.PayPresenter;

public class ConfirmAddrDialog extends Dialog {
    @BindView(R.id.cancel_btn)
    TextView cancel_btn;
    @BindView(R.id.confirm_btn)
    TextView confirm_btn;
    @BindView(R.id.textTips)
    TextView textTips;

    Activity activity;
    Confirm confirm;
    /**
     * 0 or 1 selects the prompt; any other value leaves the layout's own text.
     */
    int chooseType;
    PayPresenter presenter;

    public ConfirmAddrDialog(@NonNull Context context, int chooseType, PayPresenter presenter, Confirm confirm) {
        super(context, R.style.MyDialog);
        activity = (Activity) context;
        this.confirm = confirm;
        this.chooseType = chooseType;
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_addr);
        // Binding must come after setContentView, because the fields are looked up in the window's
        // content.
        ButterKnife.bind(this);
        if (chooseType == 0) {
            textTips.setText("请确认地址信息是否正确");
        }
        if (chooseType == 1) {
            textTips.setText("请确认收货地址与发票信息是否正确");
        }

        cancel_btn.setOnClickListener(view -> {
            // Cancel and confirm send different handle types, 38 and 39, so the two choices are
            // counted separately.
            presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_38.getType(), PreferencesUtil.getString(activity, "APP_POINT_NO"));
            dismiss();
        });

        confirm_btn.setOnClickListener(view -> {
            presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_39.getType(), PreferencesUtil.getString(activity, "APP_POINT_NO"));
            dismiss();
            confirm.onChoose();
        });

        this.setCanceledOnTouchOutside(false);
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        this.getWindow().setLayout(metric.widthPixels * 70 / 100, this.getWindow().getAttributes().height);
    }

    /**
     * Updates the prompt on the bound textTips using the same type codes as onCreate, then shows
     * the dialog.
     */
    public void setShow(int type) {
        if (type == 0) {
            textTips.setText("请确认地址信息是否正确");
        }
        if (type == 1) {
            textTips.setText("请确认收货地址与发票信息是否正确");
        }
        show();
    }

    public interface Confirm {
        public void onChoose();
    }

}
