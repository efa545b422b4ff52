/*
 * Shows one sale activity and its products. initData loads the header image, background colour and
 * rule icon from preferences, then asks the presenter for the activity info. The presenter answers
 * through update() with a string tag. For an available activity, update() fills the rule rows,
 * requests the product list and starts a one-second countdown on the Handler. That countdown runs
 * toward the start or the end, and reloads data when it reaches zero. Product responses are paired
 * two to a row into one list that a single adapter keeps. The activityBean field is shared by all
 * these paths and is null until the first info response.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ActivityProductAdapter;
import com.ellanor.caigou.model.ActivityModel;
import com.ellanor.caigou.model.ActivityProductModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.ActivityProductBean;
import com.ellanor.caigou.presenter.ActivityPresenter;
import com.ellanor.caigou.ui.widget.dialog.ActivityRuleInfoDialog;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品列表
 */
public class ProductGoodsActivity extends BaseLangActivity<ActivityPresenter> {
    @BindView(R.id.li_goods_refresh)
    protected ImageView li_goods_refresh;
    @BindView(R.id.ll_more)
    protected LinearLayout ll_more;
    @BindView(R.id.lt_more_content)
    protected TextView lt_more_content;
    @BindView(R.id.li_more_icon)
    protected ImageView li_more_icon;
    @BindView(R.id.rv_goods_list)
    RecyclerView rv_goods_list;
    /**
     * Created on the first product response, then only notified, because it holds the same
     * productModels list that later responses refill in place.
     */
    protected ActivityProductAdapter productAdapter;
    protected List<ActivityProductModel> productModels;
    @BindView(R.id.activity_shop_date)
    TextView activity_shop_date;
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

    /**
     * Set from the model on each info response. The Handler lowers its countdown values by 1000 on
     * every tick, so it changes while the countdown runs.
     */
    protected ActivityBean activityBean;
    @BindView(R.id.activity_info_time)
    protected LinearLayout activity_info_time;
    @BindView(R.id.rt_start_day)
    protected TextView rt_start_day;
    @BindView(R.id.rt_start_hour)
    protected TextView rt_start_hour;
    @BindView(R.id.rt_start_minute)
    protected TextView rt_start_minute;
    @BindView(R.id.rt_start_second)
    protected TextView rt_start_second;
    @BindView(R.id.activity_head_info)
    protected TextView activity_head_info;

    @BindView(R.id.activity_info)
    protected TextView activity_info;

    @BindView(R.id.activityTopImg)
    ImageView activityTopImg;
    @BindView(R.id.activityGoodLayout)
    LinearLayout activityGoodLayout;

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_street;
    }

    @Override
    public void initView() {
        initLoading();
        // The right-hand button opens the rule dialog. This default title may be replaced by an
        // intent extra in initData and later by the activity's own title in update().
        initTitleBar(true, "18节特卖活动专场", 13, "活动规则", v -> {
            showActivityInfoRule();
        });
        // The "more" row is reused as a refresh control, so its arrow icon is hidden and the
        // refresh image is shown.
        li_goods_refresh.setVisibility(View.VISIBLE);
        lt_more_content.setText("换一批");
        li_more_icon.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A non-empty "title" extra replaces the default title. A missing intent or an empty
            // extra keeps it.
            String title = intent.getStringExtra("title");
            if (!BaseLangUtil.isEmpty(title)) {
                initTitleBar(true, title);
            }
        }
        // Only the info request is made here. The product list is requested after its response has
        // set activityBean, which is why the refresh click below checks for null.
        presenter.getActivityInfo();
        li_goods_refresh.setOnClickListener(v -> {
            if (activityBean != null) {
                // Passes 1 as the second argument, the same as refreshBatch(). The automatic loads
                // in update() and the Handler pass 0.
                presenter.getActivityProductList(activityBean.getId(), 1);
            }
        });

        // An empty or absent preference leaves the layout's own image or colour unchanged.
        String mainTopImgUrl= PreferencesUtil.getString(this,"mainTopImgUrl");
        String mainColor= PreferencesUtil.getString(this,"mainColor");

        if(StringUtils.isNotEmpty(mainTopImgUrl)){
            ImageLoadUtils.doLoadImageUrl(activityTopImg,mainTopImgUrl);
        }
        if(StringUtils.isNotEmpty(mainColor)){
            // mainColor must be a string Color.parseColor accepts, such as "#FF0000"; any other
            // non-empty value makes it throw IllegalArgumentException.
            activityGoodLayout.setBackgroundColor(Color.parseColor(mainColor));
        }

        String ruleIcon= PreferencesUtil.getString(this,"ruleIcon");

        if(StringUtils.isNotEmpty(ruleIcon)){
            // The same icon is loaded into all nine rule image views.
            ImageLoadUtils.doLoadImageUrl(imgTextRule1,ruleIcon);
            ImageLoadUtils.doLoadImageUrl(imgTextRule2,ruleIcon);
            ImageLoadUtils.doLoadImageUrl(imgTextRule3,ruleIcon);
            ImageLoadUtils.doLoadImageUrl(imgTextRule4,ruleIcon);
            ImageLoadUtils.doLoadImageUrl(imgTextRule5,ruleIcon);
            ImageLoadUtils.doLoadImageUrl(imgTextRule6,ruleIcon);
            ImageLoadUtils.doLoadImageUrl(imgTextRule7,ruleIcon);
            ImageLoadUtils.doLoadImageUrl(imgTextRule8,ruleIcon);
            ImageLoadUtils.doLoadImageUrl(imgTextRule9,ruleIcon);

        }
    }

    @Override
    public void initPresenter() {
        presenter = new ActivityPresenter(this, ActivityModel.class);
    }

    /**
     * The binding class calls this on taps of either the row or its text. It does nothing until
     * the first info response has set activityBean.
     */
    @OnClick({R.id.ll_more, R.id.lt_more_content})
    public void refreshBatch() {
        if (activityBean == null) {
            return;
        }
        presenter.getActivityProductList(activityBean.getId(), 1);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The presenter signals which request finished by passing its name as arg. Any other tag
        // is ignored.
        if ("getActivityInfo".equals(arg)) { //获取活动基本信息
            activityBean = presenter.model.getActivityBean();
            // A missing bean, or an availableStatus of 0, shows the activity_info text in place of
            // the countdown, and no products are requested.
            if (activityBean == null || activityBean.getAvailableStatus() == 0) {
                activity_info_time.setVisibility(View.INVISIBLE);
                activity_info.setVisibility(View.VISIBLE);
            } else {
                // Rule rows are filled before the product request, so they show even if that
                // request fails.
                setActivityRuleInfo();

                presenter.getActivityProductList(activityBean.getId(), 0);
                activity_info_time.setVisibility(View.VISIBLE);
                activity_info.setVisibility(View.INVISIBLE);
                if (!BaseLangUtil.isEmpty(activityBean.getTitle())) {
                    initTitleBar(activityBean.getTitle());
                }
                String startEndTime = CGUtil.parseDate(activityBean.getActivityStartTime()) + "-" + CGUtil.parseDate(activityBean.getActivityEndTime());
                // Kept for the rule dialog. Nulling the dialog makes the next tap build it with
                // this text.
                infoTime = startEndTime;
                activityRuleInfoDialog = null;
                // The start countdown wins over the end countdown. For example, startCountDown 0
                // and endCountDown 5000 sends what=1, which shows "距结束" and ticks five times.
                if (activityBean.getStartCountDown() > 0) { //开始倒计时
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                } else if (activityBean.getEndCountDown() > 0) { //结束倒计时
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    // Both countdowns are zero or less, so the countdown is hidden and only the
                    // info text shows.
                    activity_info_time.setVisibility(View.INVISIBLE);
                    activity_info.setVisibility(View.VISIBLE);
                }
            }
        } else if ("getActivityProductList".equals(arg)) { //获取活动商品列表
            // The list instance is kept, not replaced, because the adapter reads this same object.
            if (productModels == null) productModels = new ArrayList<>();
            productModels.clear();
            // Pairs the products into rows. An empty or null response clears the list.
            productModels.addAll(getProductModelList(presenter.model.getProducts()));
            if (productAdapter == null) {
                // The activity status is handed to the adapter only here. Later info responses
                // don't pass a new status to it.
                this.productAdapter = new ActivityProductAdapter(this, productModels, this.activityBean.getActivityStatus());
                rv_goods_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                rv_goods_list.setHasFixedSize(true);
                rv_goods_list.setNestedScrollingEnabled(false);
                rv_goods_list.setAdapter(productAdapter);
            } else productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置活动规则信息
     */
    private void setActivityRuleInfo() {
        // Uses the same start-end text as infoTime.
        String activityTime = CGUtil.parseDate(activityBean.getActivityStartTime()) + "-" + CGUtil.parseDate(activityBean.getActivityEndTime());
        activity_shop_date.setText(activityTime);
        if (StringUtils.isNotEmpty(activityBean.getDescription())) {
            // Rows are only made visible here, never hidden again. A rule that is empty in a later
            // response keeps the row and text it already had.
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
     * 活动信息提示
     */
    ActivityRuleInfoDialog activityRuleInfoDialog;
    /**
     * Start-end date text from the latest info response. It is handed to the dialog when the
     * dialog is built.
     */
    String infoTime;

    private void showActivityInfoRule() {
        // The dialog is rebuilt after each info response, so it keeps the latest infoTime and
        // activityBean.
        if (activityRuleInfoDialog == null)
            activityRuleInfoDialog = new ActivityRuleInfoDialog(this, infoTime, activityBean);
        activityRuleInfoDialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the width to 80% of the screen and keeps the window's current height. On a
        // 1080-pixel-wide screen the width is 1080*80/100 = 864.
        activityRuleInfoDialog.getWindow().setLayout(dm.widthPixels * 80 / 100, activityRuleInfoDialog.getWindow().getAttributes().height);
    }

    /**
     * Each message draws the remaining time, lowers the bean's countdown by 1000 and schedules the
     * same message one second later. For example, startCountDown 2500 draws 2500, 1500 and 500,
     * then reaches -500 and reloads the info.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //开始倒计时
                    if (activityBean.getStartCountDown() > 0) {
                        // Read through the model, which returns the bean that update() stored in
                        // activityBean. The decrement below is therefore what the next tick reads.
                        long timer = presenter.model.getActivityBean().getStartCountDown();
                        activity_head_info.setText("距开始");
                        rt_start_day.setText(CGUtil.getCountdown2Day(timer));
                        rt_start_hour.setText(CGUtil.getCountdown2Hour(timer));
                        rt_start_minute.setText(CGUtil.getCountdown2Minute(timer));
                        rt_start_second.setText(CGUtil.getCountdown2second(timer));
                        activityBean.setStartCountDown(timer - 1000);
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        // The start countdown has run out. The info response runs update() again,
                        // and update() chooses the countdown anew.
                        presenter.getActivityInfo();
                    }
                    break;
                case 1: //结束倒计时
                    if (activityBean.getEndCountDown() > 0) {
                        long timer = presenter.model.getActivityBean().getEndCountDown();
                        activity_head_info.setText("距结束");
                        rt_start_day.setText(CGUtil.getCountdown2Day(timer));
                        rt_start_hour.setText(CGUtil.getCountdown2Hour(timer));
                        rt_start_minute.setText(CGUtil.getCountdown2Minute(timer));
                        rt_start_second.setText(CGUtil.getCountdown2second(timer));
                        activityBean.setEndCountDown(timer - 1000);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        // The activity has ended, so the info, the shop list and the product list
                        // are all requested again.
                        presenter.getActivityInfo();
                        presenter.getActivityShopList(activityBean.getId(), 0);
                        presenter.getActivityProductList(activityBean.getId(), 0);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops pending ticks, so the Handler doesn't update views or call the presenter after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 对数据源进行重新封装，重构数据，归类成二维
     */
    private List<ActivityProductModel> getProductModelList(List<ActivityProductBean> products) {
        // Row i/2 holds products i and i+1. For example, 5 products give 3 rows, and the last row
        // has only bean1. Null or empty input gives an empty list.
        List<ActivityProductModel> productModels = new ArrayList<>();
        if (products != null && products.size() != 0) {
            for (int i = 0; i < products.size(); i++) {
                if (i % 2 == 0) {
                    ActivityProductModel productModel = new ActivityProductModel();
                    productModel.setBean1(products.get(i));
                    if ((i + 1) < products.size()) productModel.setBean2(products.get(i + 1));
                    productModels.add(productModel); //归类数据构成二维
                }
            }
        }
        return productModels;
    }
}
