/*
 * Lets the user pick one of five feedback categories and reports the choice to a Handler supplied
 * by the caller. The five TextViews send their clicks to onClick. onClick maps the tapped view to
 * a code from 1 to 5 and sends a Message with what=1 and arg1 set to that code, and the receiving
 * handler decides what follows. cancel_btn is bound through ButterKnife to clickCancelBtn, and
 * taps above pop_layout dismiss the window.
 */
package com.ellanor.caigou.ui.widget.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.caigou.R;

public class FeedbackTypePopupWindow extends PopupWindow implements View.OnClickListener {
	

    /**
     * Receives every category choice; onClick calls it without a check, so it must be non-null
     * before any tap.
     */
    private Handler handler;

	private View mMenuView;

	public FeedbackTypePopupWindow(Activity activity, Handler handler) {
		super(activity);
		this.handler = handler;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.dialog_feedback_type, null);

		TextView service_relevant = mMenuView.findViewById(R.id.service_relevant);
		TextView order_relevant = mMenuView.findViewById(R.id.order_relevant);
		TextView user_relevant = mMenuView.findViewById(R.id.user_relevant);
		TextView coupons_relevant = mMenuView.findViewById(R.id.coupons_relevant);
		TextView qita = mMenuView.findViewById(R.id.other);

		service_relevant.setOnClickListener(this);
		order_relevant.setOnClickListener(this);
		user_relevant.setOnClickListener(this);
		coupons_relevant.setOnClickListener(this);
		qita.setOnClickListener(this);
	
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
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// A release above pop_layout's top edge closes the window. Every touch is consumed
				// so ACTION_UP arrives.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});

		ButterKnife.bind(this,mMenuView);
	}
	
	@OnClick(R.id.cancel_btn) public void clickCancelBtn(){
		dismiss();
	}

	@Override
	public void onClick(View v) {
		// Maps each view to its code, for example order_relevant to 2 and other to 5. A view not
		// listed keeps 0.
		int code = 0;
		switch (v.getId()) {
			case R.id.service_relevant:
				code = 1;
				break;
			case R.id.order_relevant:
				code = 2;
				break;
			case R.id.user_relevant:
				code = 3;
				break;
			case R.id.coupons_relevant:
				code = 4;
				break;
			case R.id.other:
				code = 5;
				break;
		}
				// sendMessage queues the message, so the handler runs it later on its own looper;
				// this method does not dismiss the window.
				Message message = new Message();
				message.arg1 =code;
				message.what = 1;
				handler.sendMessage(message);
	}



}
