/*
 * Shows one shop's detail page. initData takes the shop id from the launching intent, where a push
 * payload's data id overrides the "shopId" extra, then asks ShopPresenter for the shop's activity
 * list and details and records a visit point. The presenter reports back through update(), keyed
 * by request-name strings; a "reqShopDetail" reply fills the header and badges, and for a shop
 * with status 1 also sets the follow state and builds the tab pager. refreshData builds five or
 * six fragments depending on getIsJoinPromotion, so every tab index used by setShowTabAttribute,
 * goAllGood, onMessageEvent and saveDataToBuyer shifts by one when the promotion tab is present.
 * EventMsg events are received only between onResume and onPause, while follow changes are
 * broadcast only after the promotion layout was built.
 */
package com.ellanor.caigou.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.GlideUtils;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.PersonalShopBrandAdapter;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.enums.EventEnum;
import com.ellanor.caigou.eventbus.EventMsg;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.JPushResponseBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.ui.individual.PersonalCustomDetailFragment;
import com.ellanor.caigou.ui.individual.PersonalShopSearchActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.mine.MyZqActivity;
import com.ellanor.caigou.ui.web.ShareUserInfoWebActivity;
import com.ellanor.caigou.ui.widget.window.ShopNavigationPopupWindow;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;
import com.ellanor.caigou.util.JPushUtils;
import com.ellanor.caigou.util.StatusBarUtils;

import io.rong.imkit.RongIM;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDetailActivity extends BaseLangActivity<ShopPresenter> {
    @BindView(R.id.shop_clazz_text)
    TextView shop_clazz_text;
    @BindView(R.id.shop_head_img2)
    ImageView iv_shopimg2;
    @BindView(R.id.shop_name)
    TextView tv_shopname;
    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;
    @BindView(R.id.tv_nodata_reload)
    TextView tv_nodata_reload;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.icon_shop_clazz)
    ImageView icon_shop_clazz;
    @BindView(R.id.tablayout_person)
    TabLayout tablayout_person;
    @BindView(R.id.pager_content)
    ViewPager pager_content;
    @BindView(R.id.icon_all_brands)
    ImageView icon_all_brands;
    @BindView(R.id.all_brands_text)
    TextView all_brands_text;
    @BindView(R.id.rl_brand_list)
    LinearLayout rl_brand_list;
    @BindView(R.id.view_brand_list)
    RecyclerView view_brand_list;
    @BindView(R.id.icon_all_goods)
    ImageView icon_all_goods;
    @BindView(R.id.all_goods_text)
    TextView all_goods_text;
    @BindView(R.id.img_gz)
    ImageView img_gz;
    @BindView(R.id.is_open_zq)
    TextView is_open_zq;
    @BindView(R.id.img_brand_union)
    ImageView img_brand_union;
    @BindView(R.id.is_gold_shop)
    ImageView is_gold_shop;
    @BindView(R.id.collect_str)
    TextView collect_str;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.load_luck_img)
    ImageView load_luck_img;

    /**
     * Rebuilt by noActivityRefreshData or haveActivityRefreshData on each detail reply for an
     * active shop; the pager adapter reads it by position, so its length is the tab count, 5 or 6.
     */
    private Fragment[] mFragments;
    /**
     * Null until update copies it from the model on a "reqShopDetail" reply; clickShoucang,
     * goNews, goLuckActivity and clickZq check for null before using it.
     */
    private ShopBean shopBean;
    /**
     * Stays 0 when the intent has neither a "shopId" extra nor a push data id; that 0 is still
     * sent with every presenter request.
     */
    private long shopId;
    /**
     * Target tab index. For the all-goods tab it is 2 with the promotion tab and 1 without;
     * onMessageEvent also stores the hot and new tab indexes here.
     */
    int index;
    /**
     * Last selected or reselected tab position; setShowTabAttribute compares it with index to
     * decide whether the all-goods shortcut is highlighted.
     */
    int position;
    /**
     * Set only in haveActivityRefreshData and never reset in this class; it gates the EventBus
     * posts that update makes after a follow or unfollow.
     */
    private boolean hasActivity;
    /**
     * Created on the first tap of the more button and reused for later taps.
     */
    private ShopNavigationPopupWindow shopNavigationPopupWindow;


    @Override
    public void initView() {
        initLoading();
        StatusBarUtils.hintStautsBar(this);
        iv_no_data.setImageResource(R.mipmap.icon_cart_empty);
        // The empty-state view is preset with shop-not-found texts; update only toggles rl_nodata,
        // so these texts appear whenever the shop status isn't 1.
        tv_no_data.setText("您访问的店铺不存在");
        tv_no_data.setVisibility(View.VISIBLE);
        tv_nodata_reload.setText("请核对店铺名称");
        tv_nodata_reload.setVisibility(View.VISIBLE);
        tv_nodata_reload.setBackgroundColor(getResources().getColor(R.color.lang_colortransparent));
    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(this, ShopModel.class);
    }

    @Override
    public void initData() {
        Intent data = getIntent();
        if (data != null){
            // The push payload is checked first, but its data id is applied after the extra, so a
            // non-null data id wins; without either, getLongExtra yields 0.
            JPushResponseBean _JP = JPushUtils.getJpUriToBean(data);
            shopId = data.getLongExtra("shopId",0);
            if (_JP != null&&_JP.getDataId()!=null) {
                shopId  = _JP.getDataId();
            }
        }
        showWaitDialog();
        // Both requests use the same shopId; update handles only the detail reply, under the name
        // "reqShopDetail".
        presenter.getActivityShopList(shopId +"");
        presenter.reqShopDetail(shopId);

        //记录访问埋点
        presenter.saveBuyerPointInfo(shopId,DataBuriedPointEnum.buryPointHandleType_2.getType(),"");
    }

    @OnClick(R.id.tv_shoucang)
    public void clickShoucang(){
        // Only a logged-in user can change the follow state. getShopCollect 0 means not followed,
        // so the tap adds a follow and records a point; any other value removes the follow and
        // records nothing.
        if(CGJumpUtil.getUserIsLogin(this,true)){
            if(shopBean == null)
                return;
            if(shopBean.getShopCollect() == 0){
                presenter.reqAddCollect(shopId);
                presenter.saveBuyerPointInfo(shopId,DataBuriedPointEnum.buryPointHandleType_8.getType(),"");
            } else {
                presenter.reqDelFollowShop(shopId);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Dispatches on the request name that the presenter passes as data; names not listed here
        // are ignored.
        if("reqShopDetail".equals(data)){
            shopBean = presenter.model.getShopBean();
            if (shopBean != null) {
                // Status 1 hides the empty state and builds the follow state and tabs; any other
                // status shows the shop-not-found view, yet the header fields below are still
                // filled.
                if (shopBean.getStatus() == 1) {// 正常
                    rl_nodata.setVisibility(View.GONE);
                    refreshData();
                } else
                    rl_nodata.setVisibility(View.VISIBLE);
            }
            if (shopBean == null) return;
            tv_shopname.setText(shopBean.getShopName());
            // One badge view serves both flags. When both flags are 1, the paying-merchant icon
            // set second replaces the brand-alliance icon.
            if (shopBean.getBrandAllianceFlg() != null && shopBean.getBrandAllianceFlg() == 1 ||
                    shopBean.getPayingMerchantFlg() != null && shopBean.getPayingMerchantFlg() == 1) {
                //品牌联盟、付费商家标识初始化

                img_brand_union.setVisibility(View.VISIBLE);
                if (shopBean.getBrandAllianceFlg() != null && shopBean.getBrandAllianceFlg() == 1) {
                    img_brand_union.setImageResource(R.mipmap.icon_brand_union);
                }
                if (shopBean.getPayingMerchantFlg() != null && shopBean.getPayingMerchantFlg() == 1) {
                    img_brand_union.setImageResource(R.mipmap.icon_pay_shop);
                }
            } else {
                img_brand_union.setVisibility(View.GONE);
            }

            collect_str.setText("收藏数量 "+shopBean.getCollectStr());            if (!BaseLangUtil.isEmpty(shopBean.getShopHeardImgUrl())) {
                ImageLoadUtils.doLoadCircleImageUrl(iv_shopimg2, shopBean.getShopHeardImgUrl());
            }
            // The raffle GIF shows only when the activity flag is exactly 1; a null flag counts as
            // off.
            if(shopBean.getIsActivityFlag() !=null&&shopBean.getIsActivityFlag() == 1) {
                //判断是否显示gif
                GlideUtils.loadLocalGif(this, load_luck_img,"https://image.shop.example/static/images/shop-raffle-icon.gif");
                load_luck_img.setVisibility(View.VISIBLE);
            }else{
                load_luck_img.setVisibility(View.GONE);
            }
        }else if("reqAddCollect".equals(data)){
            // The local follow flag is updated too, so the next tap on the follow button removes
            // the follow instead of adding it again.
            ToastUtil.show(this, "已关注");
            img_gz.setImageResource(R.mipmap.icon_person_shop_gzed);
            tv_shoucang.setText("已关注");
            shopBean.setShopCollect(1);
            if (hasActivity) {
                // Type 1 announces a follow and type 2 below an unfollow; both are posted only
                // when the promotion tab exists.
                EventMsg eventMsg = new EventMsg(1,"已关注");
                EventBus.getDefault().post(eventMsg);
            }
        }else if("reqDelFollowShop".equals(data)){
            ToastUtil.show(ShopDetailActivity.this, "已取消关注");
            tv_shoucang.setText("关注");
            img_gz.setImageResource(R.mipmap.icon_person_shop_gz);
            shopBean.setShopCollect(0);
            if (hasActivity) {
                EventMsg eventMsg = new EventMsg(2,"已取消关注");
                EventBus.getDefault().post(eventMsg);
            }

        } else if ("reqShopBrandInfo".equals(data)) {
            List<ShopBrandBean> list = presenter.model.getShopBrandList();
            // A null or empty brand list leaves the earlier adapter, if any, in place.
            if (list != null && list.size() >= 1) {
                initBrandsData(list);
            }
        }
    }

    public void initBrandsData(List<ShopBrandBean> list) {
        // Each call sets a new layout manager and adapter, replacing the earlier list instead of
        // merging into it.
        view_brand_list.setLayoutManager(new LinearLayoutManager(ShopDetailActivity.this));
        PersonalShopBrandAdapter brandAdapter = new PersonalShopBrandAdapter(list, ShopDetailActivity.this, shopId);
        view_brand_list.setHasFixedSize(true);
        view_brand_list.setAdapter(brandAdapter);
    }

    public void refreshData() {
        // Logged-out users always see the unfollowed label and the apply-for-terms text, whatever
        // shopBean holds.
        if (CGUtil.isLogin(this)){
            if (shopBean.getShopCollect() == 1) {
                tv_shoucang.setText("已关注");
                img_gz.setImageResource(R.mipmap.icon_person_shop_gzed);
            } else {
                tv_shoucang.setText("关注");
                img_gz.setImageResource(R.mipmap.icon_person_shop_gz);
            }

            if (shopBean.getTradeSettlement() == 1) {
                is_open_zq.setText("已开通账期");
            } else {
                is_open_zq.setText("申请账期");
            }
        } else {
            tv_shoucang.setText("关注");
            img_gz.setImageResource(R.mipmap.icon_person_shop_gz);
            is_open_zq.setText("申请账期");
        }
        is_gold_shop.setVisibility(View.GONE);
        if (shopBean.getGoldMedalShopFlg() != null && shopBean.getGoldMedalShopFlg() == 1) {
            is_gold_shop.setVisibility(View.VISIBLE);
        }


        final Bundle bundle = new Bundle();
        // The adapter below captures tabs, so its length must match mFragments; each builder
        // returns titles in the same order as its fragments.
        final String[] tabs;
        if (shopBean.getIsJoinPromotion() == 1) {
            //打开18节视图
            tabs = haveActivityRefreshData(bundle);
        } else {
            tabs = noActivityRefreshData(bundle);

        }
        // A new adapter is set on every refresh; getItem hands out the prebuilt fragment instances
        // and does not create new ones.
        pager_content.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        // Selecting a tab restyles the header and records a point; reselecting only restyles, so
        // tapping the current tab again records nothing.
        tablayout_person.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    position = tab.getPosition();
                    setShowTabAttribute();
                    saveDataToBuyer(position);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                position = tab.getPosition();
                setShowTabAttribute();
            }
        });
        // The offscreen limit equals the tab count, so no page is destroyed when the user swipes
        // away from it.
        pager_content.setOffscreenPageLimit(mFragments.length);
        tablayout_person.setTabMode(TabLayout.MODE_SCROLLABLE);
        // reflex posts its work to the tab layout's message queue, so it runs after
        // setupWithViewPager on the next line has created the tab views.
        reflex(this);
        tablayout_person.setupWithViewPager(pager_content);
        // Explicitly selecting the first tab makes the listener call setShowTabAttribute, so the
        // header styling matches tab 0.
        tablayout_person.getTabAt(0).select();
    }

    private void saveDataToBuyer(int position) {
        //记录访问埋点
        Integer type = 0;
        // The position is shifted by one without the promotion tab. Example: without it, tab 2 becomes
        // case 3. Positions outside 3–5 record type 0.
        if (shopBean.getIsJoinPromotion() != 1) {
            position ++;
        }
        // With the promotion tab, positions 3, 4 and 5 are the hot, new and description tabs built
        // in haveActivityRefreshData; the shift above maps the shorter layout onto the same cases.
        switch (position) {
            case 3:
                type = DataBuriedPointEnum.buryPointHandleType_10.getType();
                break;
            case 4:
                type = DataBuriedPointEnum.buryPointHandleType_11.getType();
                break;
            case 5:
                type = DataBuriedPointEnum.buryPointHandleType_13.getType();
                break;
        }
        presenter.saveBuyerPointInfo(shopId, type,"");
    }

    /**
     * Brings back the pager hidden by showBrandList and highlights the all-goods shortcut only
     * when position is the all-goods tab: 2 with the promotion tab, 1 without.
     */
    private void setShowTabAttribute() {
        pager_content.setVisibility(View.VISIBLE);
        rl_brand_list.setVisibility(View.GONE);
        icon_all_brands.setImageResource(R.mipmap.icon_person_shop_brand);
        all_brands_text.setTextColor(Color.parseColor("#ff333333"));
        // A white indicator is used while the pager shows; showBrandList makes it transparent so
        // no tab looks selected.
        tablayout_person.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
        if(shopBean.getIsJoinPromotion() == 1){
             index = 2;
        }else{
            index = 1;
        }
        if(index==position){
            icon_all_goods.setImageResource(R.mipmap.icon_selected_shop_home);
            all_goods_text.setTextColor(getResources().getColor(R.color.xs_color));
        }else{
            icon_all_goods.setImageResource(R.mipmap.icon_shop_all_goods);
            all_goods_text.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
        }
    }

    @OnClick(R.id.ll_brand_list)
    public void showBrandList() {
        // Swaps the pager for the brand list. The list is filled later, when "reqShopBrandInfo"
        // reaches update, and selecting any tab swaps back through setShowTabAttribute.
        pager_content.setVisibility(View.GONE);
        rl_brand_list.setVisibility(View.VISIBLE);

        icon_all_brands.setImageResource(R.mipmap.icon_person_shop_brand_selected);
        all_brands_text.setTextColor(getResources().getColor(R.color.xs_color));
        icon_all_goods.setImageResource(R.mipmap.icon_shop_all_goods);
        all_goods_text.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
        tablayout_person.setSelectedTabIndicatorColor(Color.TRANSPARENT);

        presenter.reqShopBrandInfo(shopId);
        //记录访问埋点
        presenter.saveBuyerPointInfo(shopId,DataBuriedPointEnum.buryPointHandleType_12.getType(),"");
    }

    @OnClick(R.id.ll_news)
    public void goNews() {
        if(CGJumpUtil.getUserIsLogin(this,true)){
            // Checks, in order, login, completed user info and a loaded shop before opening a
            // private chat, using shopBean's user id as the target and the shop name as the title.
            if (!GoodsInfoUtils.getUserInfoStatus(this)) {
                ToastUtil.show(ShopDetailActivity.this, "亲，请先完善信息");
                return;
            }
            if (shopBean == null) {
                return;
            }
            // startPrivateChat is called only when RongIM.getInstance() returns an instance;
            // otherwise the tap does nothing.
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().startPrivateChat(ShopDetailActivity.this, shopBean.getUserId() + "", shopBean.getShopName());
            }
        }
    }
    @OnClick(R.id.ll_four_zhousancai)
    public void goLuckActivity(){
        // Logged-out users are sent to login with "activityBack" set and LOGIN_REQUEST as the
        // request code; onActivityResult here only forwards to the superclass.
        if (!CGUtil.isLogin(this)){
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("activityBack",true);
            ActivityUtil.getInstance().startResult(ShopDetailActivity.this,intent,LOGIN_REQUEST);
            return;
        }
        if (shopBean == null) return;
        String token  =  PreferencesUtil.getString(this,"login_token");
        // The stored login token is appended as uid, or an empty value when none is stored; the
        // shop id goes both in the URL and as an extra.
        String url = "https://www.shop.example/h5ui/#/lottery?shopId="+shopBean.getId()+"&uid="+ (BaseLangUtil.isEmpty(token)?"":token);
        Intent intent = new Intent(this, ShareUserInfoWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("shopId", shopBean.getId());
        ActivityUtil.getInstance().start(this,intent);
    }

    /**
     * Request code for the login screen that goLuckActivity starts.
     */
    public int LOGIN_REQUEST = 100;

    private String[] noActivityRefreshData(Bundle bundle) {
        // Five pages: home, then three PersonalCustomDetailFragment pages that differ only in the
        // "type" argument (1, 2, 5), then the description page. Each page gets its own Bundle, so
        // no arguments are shared.
        mFragments = new Fragment[5];
        mFragments[0] = new ShopHomeFragment();
        bundle = new Bundle();
        bundle.putLong("shopId",shopId);
        mFragments[0].setArguments(bundle);

        mFragments[1] = new PersonalCustomDetailFragment();
        bundle = new Bundle();
        bundle.putLong("shopId",shopId);
        bundle.putInt("type", 1);
        mFragments[1].setArguments(bundle);

        mFragments[2] = new PersonalCustomDetailFragment();
        bundle = new Bundle();
        bundle.putLong("shopId",shopId);
        bundle.putInt("type", 2);
        mFragments[2].setArguments(bundle);

        mFragments[3] = new PersonalCustomDetailFragment();
        bundle = new Bundle();
        bundle.putLong("shopId",shopId);
        bundle.putInt("type", 5);
        mFragments[3].setArguments(bundle);

        mFragments[4] = new ShopDescribeFragment();
        bundle = new Bundle();
        bundle.putLong("shopId",shopId);
        mFragments[4].setArguments(bundle);


        // Titles line up with mFragments: all goods at 1, hot at 2 and new at 3, as goAllGood and
        // onMessageEvent expect.
        return new String[] {"首页", "全部商品", "热销商品", "新品", "店铺介绍"};
    }

    private String[] haveActivityRefreshData(Bundle bundle) {
        // The same pages as the five-tab layout, shifted right by one behind a promotion page.
        // Only that page also receives the shop logo and the follow flag as it was when the tabs
        // were built.
        hasActivity = true;
        mFragments = new Fragment[6];
        mFragments[0] = new ShopActivityFragment();
        bundle.putLong("shopId",shopId);
        bundle.putString("logo", shopBean.getShopHeardImgUrl());
        bundle.putInt("isShopCollect", shopBean.getShopCollect());
        mFragments[0].setArguments(bundle);

        mFragments[1] = new ShopHomeFragment();
        bundle = new Bundle();
        bundle.putLong("shopId",shopId);
        mFragments[1].setArguments(bundle);

        mFragments[2] = new PersonalCustomDetailFragment();
        bundle = new Bundle();
        bundle.putLong("shopId",shopId);
        bundle.putInt("type", 1);
        mFragments[2].setArguments(bundle);

        mFragments[3] = new PersonalCustomDetailFragment();
        bundle = new Bundle();
        bundle.putLong("shopId",shopId);
        bundle.putInt("type", 2);
        mFragments[3].setArguments(bundle);

        mFragments[4] = new PersonalCustomDetailFragment();
        bundle = new Bundle();
        bundle.putLong("shopId",shopId);
        bundle.putInt("type", 5);
        mFragments[4].setArguments(bundle);

        mFragments[5] = new ShopDescribeFragment();
        bundle = new Bundle();
        bundle.putLong("shopId",shopId);
        mFragments[5].setArguments(bundle);
        // The first title comes from the stored "ACTIVITY_TITLE" preference and falls back to a
        // fixed label when that is null or empty.
        String title = PreferencesUtil.getString(this,"ACTIVITY_TITLE");
        return new String[] {StringUtils.isNotEmpty(title)?title:"18节","首页", "全部商品", "热销商品", "新品", "店铺介绍"};
    }

    @OnClick(R.id.iv_top_back)
    public void clickBack() {
        goBack();
    }
    @Override
    protected void goBack(){
        // When the activity was launched with "lb" equal to "jg", back opens MainActivity instead
        // of the default back handling; onKeyDown applies the same rule to the hardware back key.
        String str = getIntent().getStringExtra("lb");
        if ("jg".equals(str)){
            Intent intent = new Intent(this, MainActivity.class);
            ActivityUtil.getInstance().start(ShopDetailActivity.this,intent);
            return;
        }
        super.goBack();
    }

    @OnClick(R.id.iv_right)
    public void showChooseMore() {
        if (shopNavigationPopupWindow == null) {
            shopNavigationPopupWindow = new ShopNavigationPopupWindow(ShopDetailActivity.this);
        }
        // The popup is anchored to the shop-name view and shown at the top, centered horizontally.
        shopNavigationPopupWindow.showAtLocation(tv_shopname, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String str = getIntent().getStringExtra("lb");
        // Returning true consumes the back key for this launch source, so the superclass never
        // handles it as well.
        if ("jg".equals(str) && keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(this, MainActivity.class);
            ActivityUtil.getInstance().start(ShopDetailActivity.this,intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.ll_searchShop)
    public void toSearch() {
        Intent intent = new Intent(this, PersonalShopSearchActivity.class);
        // The search screen receives this shop's id, so it can search within the shop.
        intent.putExtra("shopId", shopId);
        ActivityUtil.getInstance().start(ShopDetailActivity.this,intent);
    }

    @OnClick(R.id.ll_good_zq)
    public void clickZq() {
        // Only a logged-in user whose shop's trade settlement isn't 1 is sent to apply. The point
        // below is recorded on every tap, logged in or not.
        if(CGUtil.isLogin(this)){
            if(shopBean != null && shopBean.getTradeSettlement()!=1){//未开通，跳转申请
                Intent intent = new Intent(this, MyZqActivity.class);
                ActivityUtil.getInstance().start(ShopDetailActivity.this,intent);
            }
        }
        //记录访问埋点
        presenter.saveBuyerPointInfo(shopId,DataBuriedPointEnum.buryPointHandleType_9.getType(),"");
    }

    /**
     * 回调结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 重写该生命周期事件中注册监听事件
     */
    @Override
    protected void onResume() {
        // Registration is paired with the unregister in onPause, so events posted while this
        // screen is paused are not delivered here.
        super.onResume();
        // 注册
        EventBus.getDefault().register(ShopDetailActivity.this);
    }
    /**
     * 重写该生命周期事件中取消注册监听事件
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 取消注册
        EventBus.getDefault().unregister(ShopDetailActivity.this);
    }

    @OnClick(R.id.ll_all_goods)
    public void goAllGood() {
        // The shortcut is highlighted right away, and then the all-goods tab is selected if it
        // exists; before the tabs are built, getTabAt returns null and no tab is selected.
        if(shopBean!=null && shopBean.getIsJoinPromotion() == 1){//打开18节
            index = 2;
        }else{
            index = 1;
        }
        icon_all_goods.setImageResource(R.mipmap.icon_selected_shop_home);
        all_goods_text.setTextColor(getResources().getColor(R.color.xs_color));
        if (tablayout_person.getTabAt(index) != null) {
            tablayout_person.getTabAt(index).select();
        }
    }
    /**
     * 监听跳转到店铺详情Tab事件
     * page0 首页
     * 1 全部商品
     * 2 热销
     * 3 新品
     * 4 介绍
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg msg) {
        // Each tab jump adds one to the index when the promotion tab exists; for example,
        // SHOP_NEW_MORE selects 4 with it and 3 without.
        if (msg.getType() ==  EventEnum.SHOP_HOT_MORE.getValue().intValue()) {
            if (shopBean.getIsJoinPromotion() == 1) {//打开18节视图
                index = 3;
            } else {
                index = 2;
            }
            tablayout_person.getTabAt(index).select();
        } else if (msg.getType() ==  EventEnum.SHOP_NEW_MORE.getValue().intValue()) {
            if(shopBean !=null && shopBean.getIsJoinPromotion() == 1){//打开18节视图
                index = 4;
            }else{
                index = 3;
            }
            tablayout_person.getTabAt(index).select();
        } else if (msg.getType() ==  EventEnum.SHOP_ALL_GOODS.getValue().intValue()){
            if(shopBean !=null && shopBean.getIsJoinPromotion() == 1){//打开18节视图
                index = 2;
            }else{
                index = 1;
            }
            tablayout_person.getTabAt(index).select();
        } else if (msg.getType() ==  24){
            shopBean.setShopCollect(1);
        }
        else if (msg.getType() ==  25){
            shopBean.setShopCollect(0);
        }


    }

    public void reflex(final Activity activity) {
        if (tablayout_person != null) {
            // Runs once the message queue reaches it, so the tab views exist; the tab layout's
            // first child is the strip that holds one view per tab.
            tablayout_person.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        //拿到tabLayout的mTabStrip属性
                        LinearLayout mTabStrip = (LinearLayout) tablayout_person.getChildAt(0);

                        for (int i = 0; i < mTabStrip.getChildCount(); i++) {

                            View tabView = mTabStrip.getChildAt(i);
                            //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                            Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                            mTextViewField.setAccessible(true);

                            TextView mTextView = (TextView) mTextViewField.get(tabView);

                            // The tab's own padding is cleared, so the spacing set below comes
                            // only from the margins.
                            tabView.setPadding(0, 0, 0, 0);

                            //测量title的长度，尚未布局时手动测量
                            int width = mTextView.getWidth();
                            // Before layout the width is 0, so measure(0, 0), an unspecified
                            // measure spec, gives the title's natural width instead.
                            if (width == 0) {
                                mTextView.measure(0, 0);
                                width = mTextView.getMeasuredWidth();
                            }

                            //设置tab左右间距  注意这里不能使用Padding 因为源码中线的长度是根据 tabView的宽度来设置的
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                            int tabMode = tablayout_person.getTabMode();
                            int tw = 0;
                            // In fixed mode the spare width per tab is split into equal margins;
                            // for example, a 1080 px screen, 5 tabs and a 120 px title give 1080 /
                            // 5 − 120 = 96, so 48 px on each side. Scrollable mode, which
                            // refreshData sets, uses a fixed dimension.
                            if (tabMode ==  TabLayout.MODE_FIXED) {
                                int count = mTabStrip.getChildCount();
                                int displayWidth = getDisplayWidth(activity);
                                int limitTablayout = displayWidth / count - width;
                                tw = (int) (limitTablayout/2.0);

                            } else {
                                tw = (int) getResources().getDimension(R.dimen.view_toview_two);
                            }
                            // Narrowing each tab to its title width keeps the indicator as wide as
                            // the text, while the margins provide the gaps between tabs.
                            params.width = width;
                            params.leftMargin = tw;
                            params.rightMargin = tw;
                            tabView.setLayoutParams(params);

                            tabView.invalidate();
                        }

                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public int getDisplayWidth(Activity activity) {
        // Returns the default display's width in pixels; in this class only the fixed-mode margin
        // calculation in reflex uses it.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = activity.getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }
}
