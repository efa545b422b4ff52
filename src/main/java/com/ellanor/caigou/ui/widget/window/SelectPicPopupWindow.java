/*
 * Shows a popup with three choices: take a photo, pick from the album, or cancel. Width matches
 * the parent and height wraps the content. The popup is focusable and has a translucent
 * background, and it closes when a touch is released above the pop_layout block. Each choice
 * method sends the caller's message code to the caller's Handler as an empty message and then
 * dismisses. The Activity that owns the Handler does the camera or gallery work.
 */
package com.ellanor.caigou.ui.widget.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.ellanor.caigou.R;

/**
 * 拍照/相册选图弹窗。选中后把调用方给的消息码（拍照 takeCode、相册 pickCode）作为 what
 * 发给调用方的 Handler，然后关闭。点击弹出框以外的区域或取消也关闭。
 */
public class SelectPicPopupWindow extends PopupWindow {
	/**
	 * These two codes are sent as the what of an empty message, so the caller's Handler must be
	 * able to tell them apart.
	 */
	private int takeCode;
	private int pickCode;

	/**
	 * Must not be null, because takePhoto and showPicture call it without a check.
	 */
	private Handler handler;

	private View mMenuView;

	public SelectPicPopupWindow(Activity activity, Handler handler, int takeCode, int pickCode) {
		super(activity);
		this.handler = handler;
		this.takeCode = takeCode;
		this.pickCode = pickCode;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the root's own layout params are not applied; the width
		// and height set below decide the size.
		mMenuView = inflater.inflate(R.layout.dialog_select_pic, null);

		// 设置PopupWindow的View
		this.setContentView(mMenuView);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置PopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// 点击位置在选择框上方则关闭弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The top of pop_layout, in the content view's coordinates, is where the options
				// start; everything above it is the translucent area. Example: with a top of 900,
				// a finger lifted at y 400 dismisses the popup, and one lifted at y 1000 does not.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				// Only ACTION_UP is checked, so a press that starts above the options and ends
				// inside them does not dismiss.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes every touch on the content view, including touches that
				// do not dismiss it.
				return true;
			}
		});

		// Runs after the content view is set, binding annotated members against the inflated menu
		// view.
		ButterKnife.bind(this, mMenuView);
	}

	//拍照
	public void takePhoto() {
		// The message is sent before dismiss, so the caller gets it even though the window closes
		// right after.
		handler.sendEmptyMessage(takeCode);
		dismiss();
	}

	//相册选图
	public void showPicture() {
		handler.sendEmptyMessage(pickCode);
		dismiss();
	}

	public void cancel() {
		dismiss();
	}
}
