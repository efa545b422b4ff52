/*
 * Shows a sale event and its shops. initData asks the presenter for the event, and update receives
 * a string naming each finished request. For the event result, update fills the dates, requests
 * the shop list and starts a one-second countdown. For the shop result, it packs shops two per row
 * into a RecyclerView. The event bean is shared by update, the refresh click and the countdown
 * Handler, which decrements its countdown fields in place. When a countdown runs out, the Handler
 * fetches the event again, so update restarts the cycle.
 */
package com.ellanor.caigou.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ActivityShopAdapter;
import com.ellanor.caigou.model.ActivityModel;
import com.ellanor.caigou.model.ActivityShopModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.ActivityShopBean;
import com.ellanor.caigou.presenter.ActivityPresenter;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * <p/>
 * 功能描述:  工品18活动
 */

public class ProductShopActivity extends BaseLangActivity<ActivityPresenter> {

    /**
     * Null until the first event result. refresh returns early while it is null, and the Handler
     * decrements its countdowns in place.
     */
    protected    ActivityBean           activityBean;       //活动实体类
    /**
     * Cleared and refilled in place, since the adapter was built with this instance.
     */
    protected    List<ActivityShopModel> shopModels;         //店铺列表
    protected    ActivityShopAdapter     shopAdapter;        //活动店铺适配器


    @BindView(R.id.li_more_shop_icon)
    ImageView  li_more_shop_icon;
    @BindView(R.id.li_shop_refresh)
    ImageView li_shop_refresh;
    @BindView(R.id.lt_more_shop)
    TextView  lt_more_shop;
    @BindView(R.id.activity_shop_date)
    TextView  activity_date;
    @BindView(R.id.rt_start_time)
    protected TextView               rt_start_time;
    @BindView(R.id.rv_shop_lists)
    RecyclerView rv_shop_lists;
    @BindView(R.id.lr_activity_shop_info)
    RelativeLayout lr_activity_shop_info;
    @BindView(R.id.ll_shop_rule_container)
    LinearLayout   ll_shop_rule_container;

    /**
     * Created with the default constructor, so its ticks run on the looper of the thread that
     * builds the activity and may set view text directly.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0: //活动未开始
                    if (activityBean.getStartCountDown() > 0) {
                        rt_start_time.setText("距离活动开始仅有" + CGUtil.getCountdown(presenter.model.getActivityBean().getStartCountDown()));
                        activityBean.setStartCountDown(activityBean.getStartCountDown() - 1000);
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        // A fresh event result lets update choose the next phase, such as the end
                        // countdown.
                        presenter.getActivityInfo();
                    }
                    break;
                case 1: //活动开始
                    if (activityBean.getEndCountDown() > 0) {
                        rt_start_time.setText("距离活动结束仅剩" + CGUtil.getCountdown(presenter.model.getActivityBean().getEndCountDown()));
                        // Countdowns are treated as milliseconds and drop by 1000 each second.
                        // With endCountDown 1800 the text shows 1800 and 800, and the tick at -200
                        // refetches the event, shops and goods.
                        activityBean.setEndCountDown(activityBean.getEndCountDown() - 1000);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        presenter.getActivityInfo();
                        // Shops and goods are both refetched with flag 1 when the event ends,
                        // though update here only handles the shop result.
                        presenter.getActivityShopList(activityBean.getId(), 1);
                        presenter.getActivityProductList(activityBean.getId(), 1);
                    }
                    break;
            }
        }
    };

    @Override
    public void initView() {
        initTitleBar("工品18批发节");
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
            if (!BaseLangUtil.isEmpty(title)) {
                // A non-empty title extra replaces the default title set in initView.
                initTitleBar(true, title);
            }
        }
        // Only the event is fetched first, because the shop request needs its id.
        presenter.getActivityInfo();
    }


    @Override
    public void update(Observable observable, Object o) {
        if ("getActivityInfo".equals(o)) {
            activityBean = presenter.model.getActivityBean();
            // A missing event or availableStatus 0 shows the ended text and stops before any shop
            // request or countdown.
            if (activityBean == null || activityBean.getAvailableStatus() == 0) {
                rt_start_time.setText("工品18批发节已结束，敬请期待下期18节活动");
                return;
            }
            activity_date.setText(CGUtil.parseDate(activityBean.getActivityStartTime()) + "-" + CGUtil.parseDate(activityBean.getActivityEndTime()));
            // The shop list is requested before the countdown is chosen, so an event whose
            // countdowns are both spent still lists its shops.
            presenter.getActivityShopList(activityBean.getId(), 1);
            // The start countdown is checked first, so start 0 with end 3000 starts the what 1
            // ticks.
            if (activityBean.getStartCountDown() > 0) {
                Message msg = new Message();
                msg.what = 0;//活动未开始
                handler.sendMessage(msg);
            } else if (activityBean.getEndCountDown() > 0) {
                Message msg = new Message();
                msg.what = 1;//活动已经开始，但是未结束
                handler.sendMessage(msg);
            } else {
                rt_start_time.setText("工品18批发节已结束，敬请期待下期18节活动");
            }
        } else if ("getActivityShopList".equals(o)) {
            // Refilled in place rather than replaced, so notifyDataSetChanged on later results
            // shows the new shops.
            if (shopModels == null) shopModels = new ArrayList<>();
            shopModels.clear();
            shopModels.addAll(getShopModelList(presenter.model.getShops()));
            if (shopAdapter == null) {
                // The activity status reaches the adapter only on the first shop result.
                shopAdapter = new ActivityShopAdapter(this, shopModels, activityBean.getActivityStatus());
                rv_shop_lists.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                rv_shop_lists.setHasFixedSize(true);
                rv_shop_lists.setNestedScrollingEnabled(false);
                rv_shop_lists.setAdapter(shopAdapter);
            } else {
                shopAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.rl_refresh)
    public void refresh() {
        // Does nothing until the first event result. The view binding wires the rl_refresh view to
        // this method.
        if (activityBean == null) return;
        presenter.getActivityShopList(activityBean.getId(), 1);
    }


    /*获取双向店铺列表*/
    private List<ActivityShopModel> getShopModelList(List<ActivityShopBean> origin) {
        // Pairs shops in order, two per model. 3 shops give (0,1) and (2) with bean2 unset, and
        // null or empty input gives an empty list.
        List<ActivityShopModel> ret = new ArrayList();
        if (origin != null && origin.size() != 0) {
            for (int i = 0; i < origin.size(); i++) {
                if (i % 2 == 0) {
                    ActivityShopModel model = new ActivityShopModel();
                    model.setBean1(origin.get(i));
                    if (i + 1 < origin.size()) model.setBean2(origin.get(i + 1));
                    ret.add(model);
                }
            }
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        // Removes queued ticks so none fire against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_shop;
    }
}
