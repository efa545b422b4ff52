/*
 * Shows one sale activity: its title, a start or end countdown, rule texts, a shop list, a product
 * list and a raffle entry. initData asks the presenter for the activity info and applies theme
 * images and colour from preferences. The presenter reports each finished request through update()
 * with a string tag. The info response stores activityBean, fills the rules, requests both lists
 * and starts the countdown handler; the handler's ticks change activityBean in place and fetch the
 * info again when a countdown runs out. List responses are grouped two items per row and given to
 * adapters that are created once.
 */
package com.ellanor.caigou.ui.activity;

import android.annotation.SuppressLint;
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
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ActivityProductAdapter;
import com.ellanor.caigou.adapter.ActivityShopAdapter;
import com.ellanor.caigou.model.ActivityModel;
import com.ellanor.caigou.model.ActivityProductModel;
import com.ellanor.caigou.model.ActivityShopModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.ActivityProductBean;
import com.ellanor.caigou.model.api.ActivityShopBean;
import com.ellanor.caigou.presenter.ActivityPresenter;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.web.WebActivity;
import com.ellanor.caigou.ui.widget.dialog.ActivityRuleInfoDialog;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class IndexActivity extends BaseLangActivity<ActivityPresenter> {

    /**
     * Request code for the login screen that goLuckDraw opens when the user is not logged in. The
     * result is only passed on to the superclass.
     */
    public static final int LOGIN_REQUEST = 200;
    /**
     * Latest activity info, null until the first info response reaches update(). The countdown
     * handler lowers its countdown values in place each second.
     */
    protected ActivityBean activityBean;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (activityBean.getStartCountDown() > 0) {
                        long time = presenter.model.getActivityBean().getStartCountDown();
                        activity_head_info.setText("距开始");
                        rt_start_day.setText(CGUtil.getCountdown2Day(time));
                        rt_start_hour.setText(CGUtil.getCountdown2Hour(time));
                        rt_start_minute.setText(CGUtil.getCountdown2Minute(time));
                        rt_start_second.setText(CGUtil.getCountdown2second(time));
                        activityBean.setStartCountDown(time - 1000);

                        handler.sendEmptyMessageDelayed(0, 1000L);
                    } else {
                        presenter.getActivityInfo();
                    }
                    break;
                case 1:
                    if (activityBean.getEndCountDown() > 0) {
                        long time = presenter.model.getActivityBean().getEndCountDown();
                        activity_head_info.setText("距结束");
                        rt_start_day.setText(CGUtil.getCountdown2Day(time));
                        rt_start_hour.setText(CGUtil.getCountdown2Hour(time));
                        rt_start_minute.setText(CGUtil.getCountdown2Minute(time));
                        rt_start_second.setText(CGUtil.getCountdown2second(time));
                        activityBean.setEndCountDown(time - 1000);

                        handler.sendEmptyMessageDelayed(1, 1000L);
                    } else {
                        presenter.getActivityInfo();
                    }
                    break;
            }
        }
    };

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
    @BindView(R.id.activity_info_time)
    protected LinearLayout activity_info_time;
    @BindView(R.id.ll_more)
    protected LinearLayout ll_more;

    @BindView(R.id.li_goods_refresh)
    protected ImageView li_goods_refresh;

    @BindView(R.id.rv_shop_lists)
    RecyclerView rv_shop_lists;
    /**
     * Row list shared with shopAdapter. update() clears and refills this same instance, so the
     * adapter sees the new rows after notifyDataSetChanged.
     */
    protected List<ActivityShopModel> shopModels;
    protected ActivityShopAdapter shopAdapter;
    @BindView(R.id.rv_goods_list)
    RecyclerView rv_goods_list;
    /**
     * Row list shared with productAdapter; it is refilled in place in the same way as shopModels.
     */
    protected List<ActivityProductModel> productModels;
    protected ActivityProductAdapter productAdapter;

    @BindView(R.id.goods_list)
    LinearLayout goods_list;

    //活动规则信息start
    @BindView(R.id.lt_rule_one)
    TextView   lt_rule_one;
    @BindView(R.id.lt_rule_two)
    TextView   lt_rule_two;
    @BindView(R.id.lt_rule_three)
    TextView   lt_rule_three;
    @BindView(R.id.lt_rule_four)
    TextView   lt_rule_four;
    @BindView(R.id.lt_rule_five)
    TextView   lt_rule_five;
    @BindView(R.id.lt_rule_six)
    TextView   lt_rule_six;
    @BindView(R.id.lt_rule_seven)
    TextView   lt_rule_seven;
    @BindView(R.id.lt_rule_eight)
    TextView   lt_rule_eight;

    @BindView(R.id.ll_one)
    LinearLayout   ll_one;
    @BindView(R.id.ll_two)
    LinearLayout   ll_two;
    @BindView(R.id.ll_three)
    LinearLayout   ll_three;
    @BindView(R.id.ll_four)
    LinearLayout   ll_four;
    @BindView(R.id.ll_five)
    LinearLayout   ll_five;
    @BindView(R.id.ll_six)
    LinearLayout   ll_six;
    @BindView(R.id.ll_seven)
    LinearLayout   ll_seven;
    @BindView(R.id.ll_eight)
    LinearLayout   ll_eight;
    //活动规则信息end

    @BindView(R.id.activity_shop_date)
    TextView activity_shop_date;

    @BindView(R.id.luck_draw)
    ImageView  luck_draw;

    @Override
    public void initPresenter() {
        presenter = new ActivityPresenter(this, ActivityModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_street;
    }

    @Override
    public void initView() {
        initLoading();
        // The title bar's right-hand action text is "活动规则", and tapping it opens the rule dialog.
        initTitleBar(true,"18节特卖活动专场",13,"活动规则",view -> {
            showActivityInfoRule();
        });
        li_goods_refresh.setVisibility(View.GONE);
        // The "more" link and the goods section are made visible here, while the refresh icon
        // stays hidden.
        ll_more.setVisibility(View.VISIBLE);

        goods_list.setVisibility(View.VISIBLE);
    }

    /**
     * Rule dialog cached between taps. showActivityInfoRule builds it when needed, and each info
     * response resets it to null.
     */
    ActivityRuleInfoDialog  activityRuleInfoDialog;
    @Override
    public void initData() {
        presenter.getActivityInfo();

        // Both "more" links open the full list screens. The title is passed only if the info has
        // already loaded, so a tap before that opens the screen without it.
        ll_more.setOnClickListener(view -> {
            Intent intent = new Intent(IndexActivity.this, ProductGoodsActivity.class);
            if (activityBean != null) {
                intent.putExtra("title", activityBean.getTitle());
            }
            ActivityUtil.getInstance().start(IndexActivity.this, intent);
        });

        lt_more_shop.setOnClickListener(view -> {
            Intent intent = new Intent(IndexActivity.this, ProductShopsActivity.class);
            if (activityBean != null) {
                intent.putExtra("title", activityBean.getTitle());
            }
            ActivityUtil.getInstance().start(IndexActivity.this, intent);
        });
        // Theme values read from preferences. Each is applied only when it is non-empty, so a
        // missing key leaves the layout's default. mainColor goes through Color.parseColor, which
        // throws IllegalArgumentException for text it cannot parse as a colour.
        String rafflePopupImgUrl = PreferencesUtil.getString(IndexActivity.this,"rafflePopupImgUrl");
        String  mainTopImgUrl = PreferencesUtil.getString(IndexActivity.this,"mainTopImgUrl");
        String  mainColor = PreferencesUtil.getString(IndexActivity.this,"mainColor");
        if(StringUtils.isNotEmpty(rafflePopupImgUrl)){
            ImageLoadUtils.doLoadImageUrl(luck_draw,rafflePopupImgUrl);
        }
        if(StringUtils.isNotEmpty(mainTopImgUrl)){
            ImageLoadUtils.doLoadImageUrl(activityTopImg,mainTopImgUrl);
        }
        if(StringUtils.isNotEmpty(mainColor)){
            activityAllLayout.setBackgroundColor(Color.parseColor(mainColor));
        }

        // One rule icon is loaded into all nine rule images.
        String ruleIcon= PreferencesUtil.getString(IndexActivity.this,"ruleIcon");
        if(StringUtils.isNotEmpty(ruleIcon)){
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
    /**
     * Writes the "start-end" date range and the eight rule rows. A row is made visible only when
     * its text is non-empty, and nothing here hides a row again, so each row starts from its
     * layout visibility. The first row shows the description rather than a numbered rule. This
     * needs a non-null activityBean, which update() checks before calling it.
     */
    private void setActivityRuleInfo(){
        infoTime = CGUtil.parseDate(activityBean.getActivityStartTime()) + "-" + CGUtil.parseDate(activityBean.getActivityEndTime());
        activity_shop_date.setText(infoTime);
        //活动规则信息start
        if(StringUtils.isNotEmpty(activityBean.getDescription())){
            ll_one.setVisibility(View.VISIBLE);
            lt_rule_one.setText(activityBean.getDescription());
        }
        if(StringUtils.isNotEmpty(activityBean.getRuleTwo())){
            ll_two.setVisibility(View.VISIBLE);
            lt_rule_two.setText(activityBean.getRuleTwo());
        }
        if(StringUtils.isNotEmpty(activityBean.getRuleThree())){
            ll_three.setVisibility(View.VISIBLE);
            lt_rule_three.setText(activityBean.getRuleThree());
        }
        if(StringUtils.isNotEmpty(activityBean.getRuleFour())){
            ll_four.setVisibility(View.VISIBLE);
            lt_rule_four.setText(activityBean.getRuleFour());
        }
        if(StringUtils.isNotEmpty(activityBean.getRuleFive())){
            ll_five.setVisibility(View.VISIBLE);
            lt_rule_five.setText(activityBean.getRuleFive());
        }
        if(StringUtils.isNotEmpty(activityBean.getRuleSix())){
            ll_six.setVisibility(View.VISIBLE);
            lt_rule_six.setText(activityBean.getRuleSix());
        }
        if(StringUtils.isNotEmpty(activityBean.getRuleSeven())){
            ll_seven.setVisibility(View.VISIBLE);
            lt_rule_seven.setText(activityBean.getRuleSeven());
        }
        if(StringUtils.isNotEmpty(activityBean.getRuleEight())){
            ll_eight.setVisibility(View.VISIBLE);
            lt_rule_eight.setText(activityBean.getRuleEight());
        }
        //活动规则信息end
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("getActivityInfo".equals(arg)) {

            activityBean = presenter.model.getActivityBean();
            if (activityBean == null) {
                return;
            }
            setActivityRuleInfo();
            activityRuleInfoDialog = null;


            // The product list is requested only after activityBean is set here. Building the
            // product adapter below relies on this when it reads getActivityStatus().
            presenter.getActivityShopList(activityBean.getId(),0);
            presenter.getActivityProductList(activityBean.getId(),0);

            infoTime = CGUtil.parseDate(activityBean.getActivityStartTime()) + "-" + CGUtil.parseDate(activityBean.getActivityEndTime());

            // The default title is replaced only when the response carries one.
            if(!BaseLangUtil.isEmpty(activityBean.getTitle())){
                initTitleBar(activityBean.getTitle());
            }

            activity_info_time.setVisibility(View.VISIBLE);
            // The start countdown takes priority over the end countdown. Each response posts at
            // most one message to begin a tick chain.
            if (activityBean.getStartCountDown() > 0) {
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
                activity_info_time.setVisibility(View.VISIBLE);
            } else if (activityBean.getEndCountDown() > 0) {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
                activity_info_time.setVisibility(View.VISIBLE);
            } else {
                if (activityBean == null) {
                    activity_info_time.setVisibility(View.GONE);
                } else {
                    // With neither countdown running, status 2 shows the activity_info text and
                    // makes the time row INVISIBLE, so it still takes up space. Any other status
                    // removes the row with GONE.
                    if (activityBean != null && activityBean.getActivityStatus() == 2) {
                        activity_info_time.setVisibility(View.INVISIBLE);
                        activity_info.setVisibility(View.VISIBLE);
                    } else {
                        activity_info_time.setVisibility(View.GONE);
                    }
                }
            }

            // The raffle entry shows only when the flag is 1. Otherwise it is INVISIBLE, so its
            // space is kept.
            if(activityBean != null && activityBean.getShowRaffleFlg() == 1){
                luck_draw.setVisibility(View.VISIBLE);
            } else {
                luck_draw.setVisibility(View.INVISIBLE);
            }

        } else if ("getActivityShopList".equals(arg)) {
            if(shopModels == null) {
                shopModels = new ArrayList<>();
            }

            shopModels.clear();
            shopModels.addAll(getShopModelList(presenter.model.getShops()));
            // The adapter, layout manager and RecyclerView settings are set up on the first
            // response only. Later responses just notify the adapter, because it holds the same
            // list instance.
            if (shopAdapter == null) {
                shopAdapter = new ActivityShopAdapter(this, shopModels);
                rv_shop_lists.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                rv_shop_lists.setHasFixedSize(true);      //使RecyclerView保持固定的大小
                rv_shop_lists.setNestedScrollingEnabled(false);
                rv_shop_lists.setAdapter(shopAdapter);
            } else {
                shopAdapter.notifyDataSetChanged();
            }

        } else if ("getActivityProductList".equals(arg)) {
            if (productModels == null) {
                productModels = new ArrayList<>();
            }
            productModels.clear();
            productModels.addAll(getProductModelList(presenter.model.getProducts()));
            if (productAdapter == null) {
                // The activity status is passed only when the adapter is first built. Later
                // product responses do not pass it again.
                productAdapter = new ActivityProductAdapter(this, productModels, activityBean.getActivityStatus());
                rv_goods_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                rv_goods_list.setHasFixedSize(true);      //使RecyclerView保持固定的大小
                rv_goods_list.setNestedScrollingEnabled(false);
                rv_goods_list.setAdapter(productAdapter);
            } else {
                productAdapter.notifyDataSetChanged();
            }
        }

    }
    @BindView(R.id.lt_more_shop)
    TextView lt_more_shop;
    @BindView(R.id.activityAllLayout)
    RelativeLayout  activityAllLayout;
    @BindView(R.id.activityTopImg)
    ImageView  activityTopImg;
    @BindView(R.id.imgTextRule1)
    ImageView  imgTextRule1;
    @BindView(R.id.imgTextRule2)
    ImageView  imgTextRule2;
    @BindView(R.id.imgTextRule3)
    ImageView  imgTextRule3;
    @BindView(R.id.imgTextRule4)
    ImageView  imgTextRule4;
    @BindView(R.id.imgTextRule5)
    ImageView  imgTextRule5;
    @BindView(R.id.imgTextRule6)
    ImageView  imgTextRule6;
    @BindView(R.id.imgTextRule7)
    ImageView  imgTextRule7;
    @BindView(R.id.imgTextRule8)
    ImageView  imgTextRule8;
    @BindView(R.id.imgTextRule9)
    ImageView  imgTextRule9;
    @BindView(R.id.djsBg)
    RelativeLayout  djsBg;
    /**
     * "start-end" date text built from the activity times and passed to the rule dialog. It is
     * null until the first info response.
     */
    String infoTime;


    private void showActivityInfoRule(){

        if(activityRuleInfoDialog ==null) {

            // The dialog is rebuilt after each info response, so it keeps the latest infoTime and
            // activityBean. If it is opened before the info loads, both are null.
            activityRuleInfoDialog = new ActivityRuleInfoDialog(this, infoTime ,activityBean);

        }
        activityRuleInfoDialog.show();
        // After show(), the dialog is widened to 80% of the screen width and keeps its current
        // window height. Example: a 1080 px wide screen gives 1080*80/100 = 864 px. Multiplying
        // before dividing keeps the integer result from dropping to 0.
        DisplayMetrics m = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(m);
        activityRuleInfoDialog.getWindow().setLayout(m.widthPixels*80/100, activityRuleInfoDialog.getWindow().getAttributes().height);//设置提示框的宽高

    }

    @OnClick(R.id.luck_draw)
    public  void  goLuckDraw(){
        // Logged-in users open the raffle page in WebActivity with the stored login token as uid,
        // or an empty uid when none is stored. Other users are sent to login for a result, with
        // activityBack set.
        if(CGUtil.isLogin(IndexActivity.this)){
            String token = PreferencesUtil.getString(IndexActivity.this,"login_token");
            Intent intent = new Intent(IndexActivity.this, WebActivity.class);
            intent.putExtra("url","https://shop.example/h5/raffle/index.html#?title=活动抽奖&uid=" + (BaseLangUtil.isEmpty(token)?"":token)+"&type=2");
            ActivityUtil.getInstance().start(IndexActivity.this, intent);
        }else{
            Intent intent = new Intent(IndexActivity.this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(IndexActivity.this,intent, LOGIN_REQUEST);
        }
    }
    /**
     * Groups the flat list into two-item rows: each even index i becomes bean1, and i+1 becomes
     * bean2 when it exists. Five beans give the rows (0,1), (2,3) and (4, none). Null or empty
     * input gives an empty list.
     */
    private List<ActivityShopModel> getShopModelList(List<ActivityShopBean> list) {
        List<ActivityShopModel> datas = new ArrayList<>();

        if (list == null || list.size() == 0) {
            return datas;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i % 2 == 0) {
                ActivityShopModel shopModel = new ActivityShopModel();
                shopModel.setBean1(list.get(i));
                if ((i + 1) < list.size()) {
                    shopModel.setBean2(list.get(i + 1));
                }
                datas.add(shopModel);
            }
        }
        return datas;
    }

    /**
     * Same pairing as getShopModelList, applied to products. With an odd count, bean2 in the last
     * row stays unset.
     */
    private List<ActivityProductModel> getProductModelList(List<ActivityProductBean> list) {
        List<ActivityProductModel> datas = new ArrayList<>();

        if (list == null || list.size() == 0) {
            return datas;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i % 2 == 0) {
                ActivityProductModel shopModel = new ActivityProductModel();
                shopModel.setBean1(list.get(i));
                if ((i + 1) < list.size()) {
                    shopModel.setBean2(list.get(i + 1));
                }
                datas.add(shopModel);
            }
        }
        return datas;
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks, so the handler, which uses this activity's views and
        // presenter, does not run after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.titleBackBtn)
    public void clickBack() {
        goBack();
    }

}
