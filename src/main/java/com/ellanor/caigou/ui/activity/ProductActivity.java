/*
 * Shows a sale event and its goods. initData asks the presenter for the event, and update receives
 * a string naming each finished request. For the event result, update requests the goods list,
 * fills the title and dates and starts a one-second countdown. For the goods result, it packs
 * goods two per row into a RecyclerView. The event bean is shared by update, the refresh clicks
 * and the countdown Handler, which changes its countdown fields in place. When a countdown runs
 * out, the Handler fetches the event again, so update restarts the cycle with fresh values.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ActivityProductAdapter;
import com.ellanor.caigou.model.ActivityModel;
import com.ellanor.caigou.model.ActivityProductModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.ActivityProductBean;
import com.ellanor.caigou.presenter.ActivityPresenter;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * <p/>
 * 功能描述:  工品18活动
 */

public class ProductActivity extends BaseLangActivity<ActivityPresenter> {

    /**
     * Null until the first event result and replaced by each later one. Click handlers return
     * early while it is null, and the Handler counts its countdown fields down in place.
     */
    protected    ActivityBean              activityBean;       //活动实体类
    /**
     * Built once and then refilled in place, since the adapter is created with this same list
     * instance.
     */
    protected    List<ActivityProductModel> productModels;     //活动商品列表
    protected    ActivityProductAdapter     productAdapter;    //活动商品适配器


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
    @BindView(R.id.activity_date)
    TextView activity_date;
    @BindView(R.id.rt_start_time)
    protected TextView rt_start_time;


    /**
     * Created with the default constructor, so it runs on the looper of the thread that builds the
     * activity, and its ticks can set view text directly.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0: //活动未开始
                    if (activityBean.getStartCountDown() > 0) {
                        rt_start_time.setText("距离活动开始仅有" + CGUtil.getCountdown(presenter.model.getActivityBean().getStartCountDown()));
                        // Countdowns are treated as milliseconds and drop by 1000 on each 1000 ms
                        // tick. With 2500 the text shows 2500, 1500 and 500, and at -500 the next
                        // tick refetches the event instead.
                        activityBean.setStartCountDown(activityBean.getStartCountDown() - 1000);
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        // A fresh event result lets update pick the next phase, for example
                        // starting the what 1 ticks when the end countdown is still positive.
                        presenter.getActivityInfo();
                    }
                    break;
                case 1: //活动开始
                    if (activityBean.getEndCountDown() > 0) {
                        rt_start_time.setText("距离活动结束仅剩" + CGUtil.getCountdown(presenter.model.getActivityBean().getEndCountDown()));
                        activityBean.setEndCountDown(activityBean.getEndCountDown() - 1000);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        // When the event ends, the event, shop list and goods list are all
                        // requested again, the lists with flag 0.
                        presenter.getActivityInfo();
                        presenter.getActivityShopList(activityBean.getId(), 0);
                        presenter.getActivityProductList(activityBean.getId(), 0);
                    }
                    break;
            }
        }
    };

    @Override
    public void initView() {
        initLoading();
        initTitleBar("18节特卖活动专场");
        li_goods_refresh.setVisibility(View.VISIBLE);
        lt_more_content.setText("换一批");
        li_more_icon.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            if (!BaseLangUtil.isEmpty(title)) {
                // A non-empty title extra replaces the default from initView, and update can
                // replace it again with the event's own title.
                initTitleBar(true, title);
            }
        }
        // Only the event is requested first, because the goods request needs the event id from its
        // result.
        presenter.getActivityInfo();
        li_goods_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks made before the first event result do nothing.
                if (activityBean == null) return;
                presenter.getActivityProductList(activityBean.getId(), 1);
            }
        });


    }

    @Override
    public void initPresenter() {
        presenter = new ActivityPresenter(this, ActivityModel.class);
    }

    @OnClick({R.id.ll_more, R.id.lt_more_content})
    public void refreshBatch() {
        if (activityBean == null) return;
        presenter.getActivityProductList(activityBean.getId(), 1);
    }

    @Override
    protected void onDestroy() {
        // Drops queued ticks so no delayed message touches the views or presenter after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object arg) {
        if ("getActivityInfo".equals(arg)) {
            activityBean = presenter.model.getActivityBean();
            // A missing event or availableStatus 0 shows the ended text and stops, with no goods
            // request and no countdown.
            if (activityBean == null || activityBean.getAvailableStatus() == 0) {
                rt_start_time.setText("工品18批发节已结束，敬请期待下期18节活动");
                return;
            }
            // Goods are requested with flag 0 here, while the refresh clicks use flag 1.
            presenter.getActivityProductList(activityBean.getId(), 0);
            if (!BaseLangUtil.isEmpty(activityBean.getTitle()))
                initTitleBar(activityBean.getTitle());
            activity_date.setText(CGUtil.parseDate(activityBean.getActivityStartTime()) + "-" + CGUtil.parseDate(activityBean.getActivityEndTime()));
            // The start countdown is checked first. Start 0 with end 5000 starts the what 1 ticks,
            // and both at or below 0 shows the ended text.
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
        } else if ("getActivityProductList".equals(arg)) {
            // The same list instance is cleared and refilled because the adapter was built with
            // it; later results only call notifyDataSetChanged.
            if (productModels == null) productModels = new ArrayList<>();
            productModels.clear();
            productModels.addAll(getProductModelList(presenter.model.getProducts()));
            if (productAdapter == null) {
                // The activity status is passed to the adapter only here, on the first goods
                // result.
                productAdapter = new ActivityProductAdapter(this, productModels, activityBean.getActivityStatus());
                rv_goods_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                rv_goods_list.setHasFixedSize(true);
                rv_goods_list.setNestedScrollingEnabled(false);
                rv_goods_list.setAdapter(productAdapter);
            } else {
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    /*获取双向商品列表*/
    private List<ActivityProductModel> getProductModelList(List<ActivityProductBean> origin) {
        // Packs items in order, two per model. With 5 items it returns 3 models, (0,1), (2,3) and
        // (4) with bean2 unset. Null or empty input gives an empty list.
        List<ActivityProductModel> ret = new ArrayList();
        if (origin != null && origin.size() != 0) {
            for (int i = 0; i < origin.size(); i++) {
                if (i % 2 == 0) {
                    ActivityProductModel model = new ActivityProductModel();
                    model.setBean1(origin.get(i));
                    if (i + 1 < origin.size()) model.setBean2(origin.get(i + 1));
                    ret.add(model);
                }
            }
        }
        return ret;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_street;
    }
}
