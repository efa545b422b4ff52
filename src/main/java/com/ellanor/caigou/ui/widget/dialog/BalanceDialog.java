/*
 * Shows a prompt whose confirm button opens RechargeActivity and whose close icon just dismisses
 * it. Confirming first records a tracking entry through the optional PayPresenter, then dismisses,
 * then starts the recharge screen through ActivityUtil. Calling setCanotBackPress stops the back
 * key from closing it.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.order.RechargeActivity;

//余额支付提示弹框
public class BalanceDialog extends Dialog {
	Activity activity;
    PayPresenter presenter;
	public BalanceDialog(@NonNull Context context) {
		super(context, R.style.MyDialog);
		// The cast requires an Activity context; any other Context throws ClassCastException here.
		this.activity = (Activity) context;
	}
	public BalanceDialog(@NonNull Context context, PayPresenter presenter) {
		super(context, R.style.MyDialog);
		this.activity = (Activity) context;
        this.presenter=presenter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_balance);
		TextView confirmBtn = findViewById(R.id.tv_confirm_btn);
		ImageView closeBtn = findViewById(R.id.close_icon);
		closeBtn.setOnClickListener(v-> {
				dismiss();
		});
		confirmBtn.setOnClickListener(v-> {
			// With the one-argument constructor, presenter is null and the tracking call is
			// skipped, but the recharge screen still opens.
			if(presenter!=null) {
				presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_46.getType(), PreferencesUtil.getString(activity, "APP_POINT_NO"));
			}
			dismiss();
			Intent intent = new Intent(activity, RechargeActivity.class);
			ActivityUtil.getInstance().start(activity, intent);
			});
	}

	public void setCanotBackPress() {
		// Consuming the release of the back key keeps the dialog open, because the release is what
		// would cancel it; the key press itself is passed on.
		this.setOnKeyListener((di, keyCode, event) -> {
				return keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_UP;
		});
	}

}
