/*
 * Offers a two-choice popup for invoice options and forwards the choice to a Handler as an empty
 * message. The caller supplies the two message codes and fpType. With fpType 1 the buttons read as
 * issuing or not issuing an invoice; any other value labels them ordinary versus VAT special
 * invoice. Whichever labels are shown, the first button sends openFp and the second sends noFp,
 * and then the window closes.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.caigou.R;

public class SelectTypePopupWindow extends PopupWindow  {
	/**
	 * The two codes are chosen by the caller; with openFp=3 and noFp=4, tapping the first button
	 * delivers what=3.
	 */
	private int openFp;
	private int noFp;

    private Handler handler;

	private View mMenuView;

	public SelectTypePopupWindow(Activity activity, Handler handler, int openFp, int noFp, int fpType) {
		super(activity);
		this.handler = handler;
		this.openFp = openFp;
		this.noFp = noFp;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.dialog_select_type, null);

		TextView btn_open_camera = mMenuView.findViewById(R.id.btn_open_camera);
		TextView btn_choose_img = mMenuView.findViewById(R.id.btn_choose_img);
		// Only the label text depends on fpType; the codes sent by the two buttons stay the same.
		if (fpType == 1) {
			btn_open_camera.setText("开票");
			btn_choose_img.setText("不开票");
		}else {
			btn_open_camera.setText("普通发票");
			btn_choose_img.setText("增值税专用发票 ");
		}
	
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

		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// A release above pop_layout's top edge dismisses the window without sending any
				// message.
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
	
	@OnClick(R.id.btn_open_camera) public void showOpenFp(){
		// The message is queued before dismiss, so the choice is delivered even though the window
		// closes right after.
		handler.sendEmptyMessage(this.openFp);
		dismiss();
	}

	@OnClick(R.id.btn_choose_img) public void showNoFp(){
		// The second button always sends noFp, whichever text it carries.
		handler.sendEmptyMessage(this.noFp);
		dismiss();
	}

}
