/*
 * Shows one sale event's details, its rules, a live countdown and a paired list of its shops.
 * initData loads the header image, background color and rule icons from preferences and asks the
 * presenter for the event info. The presenter's results come back through update under the keys
 * "getActivityInfo" and "getActivityShopList". The info branch fills the rules, builds the
 * dialog's date text, asks for page 1 of the shops and starts the countdown. The countdown handler
 * ticks once a second on the shared activityBean and reloads the data when a countdown runs out.
 */
package com.ellanor.caigou.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ActivityShopAdapter;
import com.ellanor.caigou.model.ActivityModel;
import com.ellanor.caigou.model.ActivityShopModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.ActivityShopBean;
import com.ellanor.caigou.presenter.ActivityPresenter;
import com.ellanor.caigou.ui.widget.dialog.ActivityRuleInfoDialog;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class ProductShopsActivity extends BaseLangActivity<ActivityPresenter> {

	@BindView(R.id.li_more_shop_icon)
	ImageView li_more_shop_icon;
	@BindView(R.id.li_shop_refresh)
	ImageView li_shop_refresh;
	@BindView(R.id.lt_more_shop)
	TextView lt_more_shop;
	@BindView(R.id.activity_info_time)
	protected LinearLayout activity_info_time;
	@BindView(R.id.activity_head_info)
	protected TextView activity_head_info;
	@BindView(R.id.rt_start_day)
	protected TextView rt_start_day;
	@BindView(R.id.rt_start_hour)
	protected TextView rt_start_hour;
	@BindView(R.id.rt_start_minute)
	protected TextView rt_start_minute;
	@BindView(R.id.rt_start_second)
	protected TextView rt_start_second;
	@BindView(R.id.activity_info)
	protected TextView activity_info;
	@BindView(R.id.rv_shop_lists)
	RecyclerView rv_shop_lists;
	@BindView(R.id.lr_activity_shop_info)
	RelativeLayout lr_activity_shop_info;
	@BindView(R.id.ll_shop_rule_container)
	LinearLayout ll_shop_rule_container;
	@BindView(R.id.activity_shop_date)
	TextView activity_shop_date;
	//活动规则
	@BindView(R.id.ll_one)
	LinearLayout ll_one;
	@BindView(R.id.lt_rule_one)
	TextView lt_rule_one;
	@BindView(R.id.ll_two)
	LinearLayout ll_two;
	@BindView(R.id.lt_rule_two)
	TextView lt_rule_two;
	@BindView(R.id.ll_three)
	LinearLayout ll_three;
	@BindView(R.id.lt_rule_three)
	TextView lt_rule_three;
	@BindView(R.id.ll_four)
	LinearLayout ll_four;
	@BindView(R.id.lt_rule_four)
	TextView lt_rule_four;
	@BindView(R.id.ll_five)
	LinearLayout ll_five;
	@BindView(R.id.lt_rule_five)
	TextView lt_rule_five;
	@BindView(R.id.ll_six)
	LinearLayout ll_six;
	@BindView(R.id.lt_rule_six)
	TextView lt_rule_six;
	@BindView(R.id.ll_seven)
	LinearLayout ll_seven;
	@BindView(R.id.lt_rule_seven)
	TextView lt_rule_seven;
	@BindView(R.id.ll_eight)
	LinearLayout ll_eight;
	@BindView(R.id.lt_rule_eight)
	TextView lt_rule_eight;
	@BindView(R.id.activityTopImg)
	ImageView activityTopImg;
	@BindView(R.id.activityAllLayout)
	RelativeLayout activityAllLayout;
	@BindView(R.id.djsBg)
	RelativeLayout djsBg;
	@BindView(R.id.imgTextRule1)
	ImageView imgTextRule1;
	@BindView(R.id.imgTextRule2)
	ImageView imgTextRule2;
	@BindView(R.id.imgTextRule3)
	ImageView imgTextRule3;
	@BindView(R.id.imgTextRule4)
	ImageView imgTextRule4;
	@BindView(R.id.imgTextRule5)
	ImageView imgTextRule5;
	@BindView(R.id.imgTextRule6)
	ImageView imgTextRule6;
	@BindView(R.id.imgTextRule7)
	ImageView imgTextRule7;
	@BindView(R.id.imgTextRule8)
	ImageView imgTextRule8;
	@BindView(R.id.imgTextRule9)
	ImageView imgTextRule9;

	/**
	 * Null until the first "getActivityInfo" result; update, refresh, the rules dialog and the
	 * countdown handler all read it.
	 */
	protected ActivityBean activityBean;
	/**
	 * The adapter is given this same list instance, so it is cleared and refilled in place and
	 * never replaced; each entry holds one or two shops.
	 */
	protected List<ActivityShopModel> shopModels;
	protected ActivityShopAdapter shopAdapter;
	/**
	 * Start and end dates from CGUtil.parseDate joined by "-", handed to the rules dialog when it
	 * is built.
	 */
	String infoTime;
	ActivityRuleInfoDialog activityRuleInfoDialog;

	@Override
	public void initView() {
		// The title bar's right button, labelled with the rules text, opens the rules dialog.
		initTitleBar(true, "18节特卖活动专场", 13, "活动规则", view -> {
			showActivityInfoRule();
		});
		// The shop header shows the refresh icon and text in place of the "more" icon.
		li_more_shop_icon.setVisibility(View.GONE);
		li_shop_refresh.setVisibility(View.VISIBLE);
		lt_more_shop.setText("换一批");
		lr_activity_shop_info.setVisibility(View.VISIBLE);
		ll_shop_rule_container.setVisibility(View.VISIBLE);
	}

	@Override
	public void initPresenter() {
		presenter = new ActivityPresenter(this, ActivityModel.class);
	}

	@Override
	public void initData() {

		Intent intent = getIntent();
		if (intent != null) {
			String title = intent.getStringExtra("title");
			// Only a non-empty "title" extra replaces the fixed title; the rules button is not
			// passed again in this call.
			if (!BaseLangUtil.isEmpty(title)) {
				initTitleBar(true, title);
			}
		}

        // The result arrives in update under "getActivityInfo", which then drives the shop request
        // and the countdown.
        presenter.getActivityInfo();

        // Each preference is applied only when non-empty, so otherwise the layout's own image and
        // colors stay; Color.parseColor needs a form such as "#RRGGBB".
        String activityTopImg = PreferencesUtil.getString(this, "mainTopImgUrl");
		String mainColorStr = PreferencesUtil.getString(this, "mainColor");
        if(StringUtils.isNotEmpty(activityTopImg)) {
            ImageLoadUtils.doLoadImageUrl(this.activityTopImg, activityTopImg);
        }
        if(StringUtils.isNotEmpty(mainColorStr)) {
            this.activityAllLayout.setBackgroundColor(Color.parseColor(mainColorStr));
            this.djsBg.setBackgroundColor(Color.parseColor(mainColorStr));
        }

        // One icon URL is loaded into all nine rule image views.
        String imgChadianRule = PreferencesUtil.getString(this, "ruleIcon");
        if(StringUtils.isNotEmpty(imgChadianRule)) {
            ImageLoadUtils.doLoadImageUrl(imgTextRule1, imgChadianRule);
			ImageLoadUtils.doLoadImageUrl(imgTextRule2, imgChadianRule);
			ImageLoadUtils.doLoadImageUrl(imgTextRule3, imgChadianRule);
			ImageLoadUtils.doLoadImageUrl(imgTextRule4, imgChadianRule);
			ImageLoadUtils.doLoadImageUrl(imgTextRule5, imgChadianRule);
			ImageLoadUtils.doLoadImageUrl(imgTextRule6, imgChadianRule);
			ImageLoadUtils.doLoadImageUrl(imgTextRule7, imgChadianRule);
			ImageLoadUtils.doLoadImageUrl(imgTextRule8, imgChadianRule);
			ImageLoadUtils.doLoadImageUrl(imgTextRule9, imgChadianRule);
        }
	}

	@Override
	public void update(Observable o, Object arg) {
		// The arg string names the presenter request that has just finished.
		if ("getActivityInfo".equals(arg)) {
			activityBean = presenter.model.getActivityBean();
			// With no bean or an availableStatus of 0, the timer is hidden, the info text is shown
			// and no shop list is requested.
			if (activityBean == null || activityBean.getAvailableStatus() == 0) {
				activity_info_time.setVisibility(View.INVISIBLE);
				activity_info.setVisibility(View.VISIBLE);
			} else {
				setActivityRuleInfo();
				// infoTime is read by showActivityInfoRule only when the dialog is built, so the
				// dialog is dropped here to be rebuilt with the new value.
				infoTime = CGUtil.parseDate(activityBean.getActivityStartTime()) + "-" + CGUtil.parseDate(activityBean.getActivityEndTime());
				activityRuleInfoDialog = null;

				activity_info_time.setVisibility(View.VISIBLE);
				activity_info.setVisibility(View.INVISIBLE);
				// Page 1 of the shops is requested again on every successful info load.
				presenter.getActivityShopList(activityBean.getId(), 1);
				// The start countdown wins when both are positive; once it reaches zero the
				// handler reloads the info, and this branch then picks the end countdown. Example:
				// start 0 and end 5000 sends message 1.
				if (activityBean.getStartCountDown() > 0) {
					Message msg = new Message();
					msg.what = 0;// 开始倒计时
					handler.sendMessage(msg);
				} else if (activityBean.getEndCountDown() > 0) {
					Message msg = new Message();
					msg.what = 1;// 结束倒计时
					handler.sendMessage(msg);
				}else{
					activity_info_time.setVisibility(View.INVISIBLE);
					activity_info.setVisibility(View.VISIBLE);
				}
			}

		} else if ("getActivityShopList".equals(arg)) {
			if (shopModels == null) {
				shopModels = new ArrayList<>();
			}
			// Cleared before refilling so that the adapter, which holds this list, sees only the
			// new rows.
			shopModels.clear();
			shopModels.addAll(getShopModelList(presenter.model.getShops()));
			// The first result sets up the RecyclerView; later results only call
			// notifyDataSetChanged on the same adapter.
			if (shopAdapter == null) {
				shopAdapter = new ActivityShopAdapter(this, shopModels);
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
				rv_shop_lists.setLayoutManager(linearLayoutManager);
				rv_shop_lists.setHasFixedSize(true);
				// With nested scrolling off, the list does not take scroll gestures from its
				// parent view.
				rv_shop_lists.setNestedScrollingEnabled(false);
				rv_shop_lists.setAdapter(shopAdapter);
			} else {
				shopAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Writes the date range and up to eight rule rows; a row is only set visible when its text is
	 * non-empty, and this method never hides a row.
	 */
	private void setActivityRuleInfo() {
		String date = CGUtil.parseDate(activityBean.getActivityStartTime()) + "-" + CGUtil.parseDate(activityBean.getActivityEndTime());
		activity_shop_date.setText(date);
		// The first rule row shows the event description, not a numbered rule field.
		if (StringUtils.isNotEmpty(activityBean.getDescription())) {
			ll_one.setVisibility(View.VISIBLE);
			lt_rule_one.setText(activityBean.getDescription());
		}
		if (StringUtils.isNotEmpty(activityBean.getRuleTwo())) {
			ll_two.setVisibility(View.VISIBLE);
			lt_rule_two.setText(activityBean.getRuleTwo());
		}
		if (StringUtils.isNotEmpty(activityBean.getRuleThree())) {
			ll_three.setVisibility(View.VISIBLE);
			lt_rule_three.setText(activityBean.getRuleThree());
		}
		if (StringUtils.isNotEmpty(activityBean.getRuleFour())) {
			ll_four.setVisibility(View.VISIBLE);
			lt_rule_four.setText(activityBean.getRuleFour());
		}
		if (StringUtils.isNotEmpty(activityBean.getRuleFive())) {
			ll_five.setVisibility(View.VISIBLE);
			lt_rule_five.setText(activityBean.getRuleFive());
		}
		if (StringUtils.isNotEmpty(activityBean.getRuleSix())) {
			ll_six.setVisibility(View.VISIBLE);
			lt_rule_six.setText(activityBean.getRuleSix());
		}
		if (StringUtils.isNotEmpty(activityBean.getRuleSeven())) {
			ll_seven.setVisibility(View.VISIBLE);
			lt_rule_seven.setText(activityBean.getRuleSeven());
		}
		if (StringUtils.isNotEmpty(activityBean.getRuleEight())) {
			ll_eight.setVisibility(View.VISIBLE);
			lt_rule_eight.setText(activityBean.getRuleEight());
		}
	}

	/**
	 * The dialog is created on first use after each activity info load and keeps the infoTime
	 * and activityBean given at that point.
	 * After show(), its width is set to 80% of the screen: for example, 1080 px gives 864 px. The
	 * height stays the dialog's own.
	 */
	private void showActivityInfoRule() {
		if(activityRuleInfoDialog == null){
			activityRuleInfoDialog = new ActivityRuleInfoDialog(this, infoTime, activityBean);
		}
		activityRuleInfoDialog.show();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        activityRuleInfoDialog.getWindow().setLayout(
                displayMetrics.widthPixels * 80 / 100,
				activityRuleInfoDialog.getWindow().getAttributes().height);
    }

	/**
	 * Bound to rl_refresh by the generated view binding; the new page arrives in update under
	 * "getActivityShopList".
	 */
	@OnClick(R.id.rl_refresh)
	public void refresh() {
		// no activity loaded yet
		if (activityBean == null) {
			return;
		}
		presenter.getActivityShopList(activityBean.getId(), 1);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_product_shop;
	}

	@Override
	protected void onDestroy() {
		// A null token removes every pending countdown tick, so no handleMessage call touches
		// views after destroy.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * 处理倒计时
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 0:
					if (activityBean.getStartCountDown() > 0) {
						long startCountDown = presenter.model.getActivityBean().getStartCountDown();
						activity_head_info.setText("距开始");

						rt_start_day.setText(CGUtil.getCountdown2Day(startCountDown));
						rt_start_hour.setText(CGUtil.getCountdown2Hour(startCountDown));
						rt_start_minute.setText(CGUtil.getCountdown2Minute(startCountDown));
						rt_start_second.setText(CGUtil.getCountdown2second(startCountDown));
						activityBean.setStartCountDown(startCountDown - 1000);
						handler.sendEmptyMessageDelayed(0, 1000);
					} else {// 加载商品列表
						// The start time has passed, so the info is loaded again and update then
						// starts the end countdown.
						presenter.getActivityInfo();
					}
					break;

				case 1:
					if (activityBean.getEndCountDown() > 0) {
						long endCountDown = presenter.model.getActivityBean().getEndCountDown();
						activity_head_info.setText("距结束");
						rt_start_day.setText(CGUtil.getCountdown2Day(endCountDown));
						rt_start_hour.setText(CGUtil.getCountdown2Hour(endCountDown));
						rt_start_minute.setText(CGUtil.getCountdown2Minute(endCountDown));
						rt_start_second.setText(CGUtil.getCountdown2second(endCountDown));
						activityBean.setEndCountDown(endCountDown - 1000);
						handler.sendEmptyMessageDelayed(1, 1000);
					} else {// 加载商品列表
						// The event has ended: info, shops and products are all requested again
						// with the current event id.
						presenter.getActivityInfo();
						presenter.getActivityShopList(activityBean.getId(), 1);
						presenter.getActivityProductList(activityBean.getId(), 1);
					}
					break;
			}
		}
	};

	/**
	 * Packs shops two to a row: with 5 beans, the rows are (0,1), (2,3) and (4, none), giving 3
	 * models. A null or empty list gives an empty result.
	 */
	private List<ActivityShopModel> getShopModelList(List<ActivityShopBean> shopBeanList) {
		List<ActivityShopModel> list = new ArrayList<>();
		if (shopBeanList != null && shopBeanList.size() != 0) {
			for (int i = 0; i < shopBeanList.size(); i++) {
				if (i % 2 == 0) {
					ActivityShopModel shopModel = new ActivityShopModel();
					shopModel.setBean1(shopBeanList.get(i));
					if (i + 1 < shopBeanList.size()) {
						shopModel.setBean2(shopBeanList.get(i + 1));
					}
					list.add(shopModel);
				}
			}
		}
		return list;
	}
}
