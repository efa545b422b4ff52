/*
 * Shows a dimmed popup with a seller's phone number and lets the user dial it. The constructor's
 * number is both displayed in seller_mobile and stored in mobile. Tapping seller_mobile goes to
 * this class's own onClick, which dismisses the window and opens the dialer with the stored
 * number. cancel_btn is wired separately through ButterKnife to clickCancelBtn, and taps above
 * pop_layout close the window.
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
import com.ellanor.caigou.R;

public class ContentSellerPopupWindow extends PopupWindow implements View.OnClickListener {
	
	private Activity activity;
	private View mMenuView;
	private String mobile;

	public ContentSellerPopupWindow(Activity activity,String mobile) {
		super(activity);
		this.activity=activity;
		this.mobile= mobile;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.dialog_content_seller, null);

		TextView seller_mobile = mMenuView.findViewById(R.id.seller_mobile);
		seller_mobile.setOnClickListener(this);
		seller_mobile.setText(mobile);

		// 设置PopupWindow的View
		this.setContentView(mMenuView);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);	
		// Height wraps the content, so the dimmed background covers only the dialog's own area
		// rather than the whole screen.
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

				// Same outside-tap rule as the other popups: a release above pop_layout's top
				// edge, for example y=200 against a top of 500, dismisses.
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

    /**
     * Only onClick reads this field, so a new value changes the number dialed on the next tap.
     */
    public void setShopMobile(String mobile) {
        this.mobile = mobile;
    }
    
    @Override
    public void onClick(View v) {
   	 // Only seller_mobile is registered with this listener; any other id falls to default and does
   	 // nothing.
   	 switch (v.getId()) {
          case R.id.seller_mobile:
         		// The window closes first, then ACTION_DIAL opens the dialer with the tel: number
         		// filled in.
         		dismiss();
              String url = "tel:" + mobile;
              Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              ActivityUtil.getInstance().start(activity, intent);
          	break;
          default:
          	break;
          }
    }
}
