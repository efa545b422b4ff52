/*
 * Shows a shop's event page: a goods list in rows of two, under a header with a countdown,
 * numbered rules, the shop logo and a follow button. onStart asks the presenter for event info.
 * update receives each result by its request name, starts the start or end countdown loop on
 * handler, and then requests the shop goods. That result fills the list and attaches the header
 * the first time. The countdown fields are shared by update, handler and onStop. When a countdown
 * runs out, handler fetches event info again, so the cycle repeats. Follow state is kept in
 * isShopCollect and changed by presenter results or by EventBus messages, which arrive between
 * onAttach and onDetach.
 */
package com.ellanor.caigou.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ActivityProductAdapter;
import com.ellanor.caigou.eventbus.EventMsg;
import com.ellanor.caigou.model.ActivityModel;
import com.ellanor.caigou.model.ActivityProductModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.ActivityProductBean;
import com.ellanor.caigou.presenter.ActivityPresenter;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.util.CGUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家活动
 */
public class ShopActivityFragment extends BaseLangFragment<ActivityPresenter> {

    @BindView(R.id.goods_info)
    SwipeRecyclerView goods_info;

    /**
     * Built in initView. initData and update write to its views, so initView must have run first.
     */
    private HeadViewHolder headViewHolder;
    private ActivityBean activityBean;
    private long shopId;
    private String validStartTime;
    private String validEndTime;
    private View headView;
    /**
     * Each model is one row holding up to two products. The same instance is given to the adapter,
     * so it is cleared and refilled rather than replaced.
     */
    private List<ActivityProductModel> productModels;
    private ActivityProductAdapter productAdapter;
    /**
     * Milliseconds left until the event ends. A value below 1 means no loop is ticking, which lets
     * update load a fresh value. Each tick subtracts 1000.
     */
    private Long endCountDown = 0L;
    /**
     * Milliseconds left until the event starts, kept by the same rules as endCountDown.
     */
    private Long startCountDown = 0L;
    private int isShopCollect;// 0未关注， 1 已关注
    /**
     * tv_shoucang and img_gz come from the hosting activity's layout, not this fragment's. They
     * change together with the header button when a follow request succeeds.
     */
    TextView tv_shoucang;
    ImageView img_gz;

    @Override
    public void initView() {
        tv_shoucang = getActivity().findViewById(R.id.tv_shoucang);
        img_gz = getActivity().findViewById(R.id.img_gz);
        // Inflated without a parent so it can later be added as the list's header view.
        // HeadViewHolder supplies its layout params.
        headView = LayoutInflater.from(activity).inflate(R.layout.layout_shop_activity_head, null, false);
        headViewHolder = new HeadViewHolder(headView);
    }

    @Override
    public void initPresenter() {
        presenter = new ActivityPresenter(activity, ActivityModel.class);
    }

    @Override
    public void initData() {
        String shopLogo = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave shopId and isShopCollect at 0, and the logo empty.
            shopId = bundle.getLong("shopId", 0);
            shopLogo = bundle.getString("logo");
            isShopCollect = bundle.getInt("isShopCollect", 0);
        }
        // Only 1 counts as followed. Any other value shows the follow label.
        if (isShopCollect == 1) {
            headViewHolder.rt_advert.setText("已关注");
        } else {
            headViewHolder.rt_advert.setText("关注店铺");
        }
        if (!BaseLangUtil.isEmpty(shopLogo)) {
            ImageLoadUtils.doLoadImageUrl(headViewHolder.ri_shop_img, shopLogo);
        } else {
            headViewHolder.ri_shop_img.setImageResource(R.mipmap.icon_good_def);
        }

        // The brand mark and the title are read from preferences stored under these keys.
        if (StringUtils.isNotEmpty(PreferencesUtil.getString(this.activity, "shopMark"))) {
            ImageLoadUtils.doLoadImageUrl(headViewHolder.ri_718brand, PreferencesUtil.getString(this.activity, "shopMark"));
        }

        headViewHolder.shopActivityTitle.setText(PreferencesUtil.getString(this.activity, "ACTIVITY_TITLE"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. onStop clears the countdowns, so the returning info reloads them.
        activity.showWaitDialog();
        presenter.getActivityInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The tick loops end here and the countdowns are cleared, so the info fetched in onStart
        // loads them again.
        handler.removeCallbacksAndMessages(null);
        startCountDown = 0L;
        endCountDown = 0L;
    }

    @Override
    public void update(Observable observable, Object data) {
        // data holds the name of the presenter request that finished, and that name picks the
        // branch.
        if ("getActivityInfo".equals(data)) {
            activityBean = presenter.model.getActivityBean();
            // Treated as ended when there is no bean, the status isn't 1, or neither countdown is
            // given. The goods are requested either way: their result puts the header, with the
            // ended message and the follow button, on the list.
            if (activityBean == null || activityBean.getAvailableStatus() == null
                    || activityBean.getAvailableStatus() != 1 || (activityBean.getEndCountDown() == null && activityBean.getStartCountDown() == null)) {
                headViewHolder.tv_djs.setText("工品18批发节已结束，敬请期待下期18节活动");

            } else {
                // A new start countdown is loaded only when none is ticking. A repeated result
                // during a tick therefore posts no second loop. For example, after onStop reset it
                // to 0, a bean value of 90000 posts message 0, which then ticks 90 times.
                if (startCountDown < 1) {
                    startCountDown = activityBean.getStartCountDown() == null ? 0L : activityBean.getStartCountDown();
                    if (startCountDown > 0) {//显示距离开始
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                }
                if (endCountDown < 1) {
                    endCountDown = activityBean.getEndCountDown() == null ? 0L : activityBean.getEndCountDown();
                    if (endCountDown > 0) {//显示距离结束
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }
                // Reached when the bean gave only zero or negative countdowns, so no loop was
                // started.
                if (startCountDown < 1 && endCountDown < 1) {
                    headViewHolder.tv_djs.setText("工品18批发节已结束，敬请期待下期18节活动");
                }
            }
            // The scroll listener makes the same call with true to fetch the next page.
            presenter.getActivityShopGoods(shopId, false);
            setActivityRuleInfo();
        } else if ("getActivityShopGoods".equals(data)) {
            if (productModels == null) {
                productModels = new ArrayList<>();
            }
            productModels.clear();
            // Pairs the page's products into rows.
            productModels.addAll(getProductModelList(presenter.model.getShopProducts().getList()));
            // Without activityBean the list is never built, because the adapter needs the event
            // status.
            if (activityBean == null) {
                return;
            }
            // The first result builds the list. The header is added before the adapter is set, and
            // the scroll listener is added only once.
            if (productAdapter == null) {
                productAdapter = new ActivityProductAdapter(activity, productModels, activityBean.getActivityStatus());
                goods_info.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                goods_info.setHasFixedSize(true);
                goods_info.setNestedScrollingEnabled(false);
                goods_info.addHeaderView(headView);
                goods_info.setAdapter(productAdapter);
                goods_info.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        int itemCount = layoutManager.getItemCount();
                        // Fetches more once scrolling stops with the last item fully visible and
                        // the model reports a next page. For example, with 11 items, an idle state
                        // at last position 10 sends the request.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (lastVisibleItemPosition == itemCount - 1) {
                                if (presenter.model.getShopProducts().isHasNextPage()) {
                                    presenter.getActivityShopGoods(shopId, true);
                                }
                            }
                        }
                    }
                });
            } else {
                // Later results only notify, since productModels was given to the adapter when it
                // was created.
                productAdapter.notifyDataSetChanged();
            }
        } else if ("reqAddCollect".equals(data)) {
            ToastUtil.show(activity, "已关注");
            tv_shoucang.setText("已关注");
            headViewHolder.rt_advert.setText("已关注");
            img_gz.setImageResource(R.mipmap.icon_person_shop_gzed);
            isShopCollect = 1;
        } else if ("reqDelFollowShops".equals(data)) {
            ToastUtil.show(activity, "已取消关注");
            img_gz.setImageResource(R.mipmap.icon_person_shop_gz);
            tv_shoucang.setText("关注");
            headViewHolder.rt_advert.setText("关注店铺");
            isShopCollect = 0;
        }
    }

    //开始 结束倒计时
    protected Handler handler = new Handler() {
        // what 0 drives the start countdown and 1 the end countdown. Each tick shows the time
        // left, subtracts 1000 and posts itself again one second later. Once the value is no
        // longer positive, it refetches event info; the count is then below 1, so update loads it
        // afresh. For example, 2500 shows 2500, 1500 and 500, then reaches -500 and refetches.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (startCountDown > 0) {
                        headViewHolder.tv_djs.setText("距离活动开始仅有" + CGUtil.getCountdown(startCountDown));
                        startCountDown = startCountDown - 1000;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        presenter.getActivityInfo();//倒计时结束，重新获取活动信息
                    }
                    break;
                case 1:
                    if (endCountDown > 0) {
                        headViewHolder.tv_djs.setText("距离活动结束仅剩" + CGUtil.getCountdown(endCountDown));
                        endCountDown = endCountDown - 1000;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        presenter.getActivityInfo();//倒计时结束，重新获取活动信息
                    }
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }

    };

    private void setActivityRuleInfo() {
        if (activityBean == null) {
            return;
        }
        String dateStr = CGUtil.parseDate(activityBean.getActivityStartTime()) + "-" + CGUtil.parseDate(activityBean.getActivityEndTime());
        headViewHolder.activity_top_date.setText("1.活动时间：" + dateStr);
        if (StringUtils.isNotEmpty(activityBean.getDescription())) {
            headViewHolder.top_rule_one.setText("2." + activityBean.getDescription());
            headViewHolder.top_rule_one.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(activityBean.getRuleTwo())) {
            headViewHolder.top_rule_two.setText("3." + activityBean.getRuleTwo());
            headViewHolder.top_rule_two.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(activityBean.getRuleThree())) {
            headViewHolder.top_rule_three.setText("4." + activityBean.getRuleThree());
            headViewHolder.top_rule_three.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(activityBean.getRuleFour())) {
            headViewHolder.top_rule_four.setText("5." + activityBean.getRuleFour());
            headViewHolder.top_rule_four.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(activityBean.getRuleFive())) {
            headViewHolder.top_rule_five.setText("6." + activityBean.getRuleFive());
            headViewHolder.top_rule_five.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(activityBean.getRuleSix())) {
            headViewHolder.top_rule_six.setText("7." + activityBean.getRuleSix());
            headViewHolder.top_rule_six.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(activityBean.getRuleSeven())) {
            headViewHolder.top_rule_seven.setText("8." + activityBean.getRuleSeven());
            headViewHolder.top_rule_seven.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(activityBean.getRuleEight())) {
            headViewHolder.top_rule_eight.setText("9." + activityBean.getRuleEight());
            headViewHolder.top_rule_eight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The inner class is non-static so that collect can reach the fragment's presenter, shopId and
     * isShopCollect.
     */
    class HeadViewHolder {
        @BindView(R.id.tv_djs)
        TextView tv_djs;
        @BindView(R.id.ri_shop_img)
        ImageView ri_shop_img;
        @BindView(R.id.activity_top_date)
        TextView activity_top_date;
        @BindView(R.id.top_rule_one)
        TextView top_rule_one;
        @BindView(R.id.top_rule_two)
        TextView top_rule_two;
        @BindView(R.id.top_rule_three)
        TextView top_rule_three;
        @BindView(R.id.top_rule_four)
        TextView top_rule_four;
        @BindView(R.id.top_rule_five)
        TextView top_rule_five;
        @BindView(R.id.top_rule_six)
        TextView top_rule_six;
        @BindView(R.id.top_rule_seven)
        TextView top_rule_seven;
        @BindView(R.id.top_rule_eight)
        TextView top_rule_eight;
        @BindView(R.id.ri_718brand)
        ImageView ri_718brand;

        @BindView(R.id.rt_advert)
        TextView rt_advert;

        @BindView(R.id.shopActivityTitle)
        TextView shopActivityTitle;

        public HeadViewHolder(View view) {
            // Sets full width and wrap height, because the view was inflated with no parent and so
            // has no layout params.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, view);
        }

        /**
         * When the user is not logged in, opens LoginActivity for a result with request code 100.
         * Otherwise, adds or removes the follow depending on isShopCollect, and the outcome
         * arrives in update.
         */
        @OnClick(R.id.rt_advert)
        public void collect() {
            if (!CGUtil.isLogin(activity)) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("activityBack", true);
                ActivityUtil.getInstance().startResult(activity, intent, 100);
            } else {
                if (isShopCollect == 0) {
                    showWaitDialog();
                    presenter.reqAddCollect("" + shopId);
                } else {
                    showWaitDialog();
                    presenter.reqDelFollowShop("" + shopId);
                }
            }
        }
    }

    /**
     * Pairs consecutive products into row models. Five products give three models, the last with
     * no second bean. Null or empty input returns a new empty list.
     */
    private List<ActivityProductModel> getProductModelList(List<ActivityProductBean> list) {
        List<ActivityProductModel> modelList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return modelList;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i % 2 == 0) {
                ActivityProductModel model = new ActivityProductModel();
                model.setBean1(list.get(i));
                if (i + 1 < list.size()) {
                    model.setBean2(list.get(i + 1));
                }
                modelList.add(model);
            }
        }
        return modelList;
    }

    /**
     * Runs on the main thread. Type 1 marks the shop followed and type 2 unfollowed; other types
     * only log. Only the header button changes here, not tv_shoucang or img_gz.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMsg msg) {
        Log.d("事件消息", "onReceiveMsg: " + msg.toString());
        if (msg.getType() == 1) {
            ToastUtil.show(activity, "已关注");
            headViewHolder.rt_advert.setText("已关注");
            isShopCollect = 1;
        } else if (msg.getType() == 2) {
            ToastUtil.show(activity, "已取消关注");
            headViewHolder.rt_advert.setText("关注店铺");
            isShopCollect = 0;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with the unregister call in onDetach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_page;
    }
}
