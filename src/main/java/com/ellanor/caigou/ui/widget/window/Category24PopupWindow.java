/*
 * Shows a full-screen dimmed popup with a customer-service phone number and a button that opens
 * the dialer with it. The constructor inflates dialog_category24, sets size, focus and background,
 * and installs a touch listener that closes the window on taps above the dialog. It then binds
 * cancel_btn to clickCancelBtn and call_phone to callPhone through ButterKnife. setShow and
 * callPhone both read the number from preferences under KEFU_PHONE, so the shown and dialed number
 * is whatever that key holds at the moment each runs.
 */
package com.ellanor.caigou.ui.widget.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.R;

public class Category24PopupWindow extends PopupWindow {

	private Activity activity;
	private View mMenuView;
	private TextView tv_phone;

	public Category24PopupWindow(Activity activity) {
		super(activity);
		this.activity=activity;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.dialog_category24, null);

		tv_phone = mMenuView.findViewById(R.id.tv_phone);

		// 设置PopupWindow的View
		this.setContentView(mMenuView);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);	
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
	
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置PopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener((v, event) -> {

			// Anything above the top edge of pop_layout counts as outside the dialog. With a top
			// of 600 px, a release at y=400 dismisses and one at y=700 does not.
			int height = mMenuView.findViewById(R.id.pop_layout).getTop();
			int y = (int) event.getY();
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (y < height) {
					dismiss();
				}
			}
			// Returning true consumes every touch, including ACTION_DOWN, which is what lets the
			// later ACTION_UP reach this listener.
			return true;
		});

		// Must come after inflation, because the bindings look up cancel_btn and call_phone inside
		// mMenuView.
		ButterKnife.bind(this,mMenuView);
	}

	//显示客服电话
	public void setShow(String mKefuPhone) {
		tv_phone.setText(PreferencesUtil.getString(activity,"KEFU_PHONE"));
	}

  
	
	@OnClick(R.id.cancel_btn) public void clickCancelBtn(){
		dismiss();
	}

	@OnClick(R.id.call_phone) public void callPhone(){
		String url = "tel:" + PreferencesUtil.getString(activity,"KEFU_PHONE");
		// ACTION_DIAL opens the dialer with the tel: number filled in but does not place the call
		// itself.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ActivityUtil.getInstance().start(activity, intent);
	}

}
