/*
 * Shows a bottom-anchored dialog with a single wheel listing the given strings, and on confirm
 * hands the chosen string and its index to a WheelCommonI. The constructor inflates and binds the
 * layout in initView and then fills the wheel in initData, so the wheel field is set before it is
 * used. setData can swap in a new list later, and showDialog always starts from the first item.
 */
package com.ellanor.caigou.ui.widget.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.caigou.R;

public class WheelCommon {

	@BindView(R.id.wv_common)
	WheelView wv_common;
	private String[] titles;
	private WheelCommonI wheelCommonI;
	private Context context;
	private Dialog overdialog;
	public WheelCommon(Activity context, String[] titles, WheelCommonI wheelCommonI) {
		this.context = context;
		this.wheelCommonI =wheelCommonI;
		this.titles = titles;
		initView();
		initData();
	}


	public void initView() {


		View currentView = View.inflate(context, R.layout.dialog_select_common, null);
		ButterKnife.bind(this, currentView);
		overdialog = new Dialog(context, R.style.dialog_lhp);
		overdialog.getWindow()
				.setWindowAnimations(R.style.mystyle);
		overdialog.setContentView(currentView);
		overdialog.setCanceledOnTouchOutside(false);

	}

	public void initData()
	{
		wv_common.setViewAdapter(new ArrayWheelAdapter<String>(context, titles));

		wv_common.setVisibleItems(7);
	}
	public void showDialog() {
		if (overdialog!=null){
			if (wv_common !=null) {
				wv_common.setCurrentItem(0);
			}
			overdialog.show();
			//获取对话框窗口
			Window winWindow = overdialog.getWindow();
			View decorView = winWindow.getDecorView();

			decorView.setPadding(0, 0, 0, 0);

			//设定对话框大小,默认应该是设定底部
			WindowManager.LayoutParams lp = winWindow.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			winWindow.setGravity(Gravity.BOTTOM);
			winWindow.setAttributes(lp);

		}else {
			overdialog.show();
		}
	}
	@OnClick({R.id.btn_confirm, R.id.btn_cancel}) public void onClick(View v)
	{
		switch (v.getId()){
			case R.id.btn_confirm:
				if (wheelCommonI!=null) {
					int currentItem = wv_common.getCurrentItem();
					// An index outside the titles array ends the click without a callback and
					// leaves the dialog open.
					if (currentItem >= titles.length){
						return;
					}
					wheelCommonI.selectStr(titles[currentItem], currentItem);
				}
				overdialog.cancel();
				break;
			case R.id.btn_cancel:
				overdialog.cancel();
				break;
		}
	}

	public void setData(String[] titles) {
		// A null or empty array is ignored, so the current list and adapter stay in place.
		if (titles !=null&&titles.length>0) {
			wv_common.setViewAdapter(new ArrayWheelAdapter<String>(context, titles));
			this.titles = titles;
		}
	}
}
