/*
 * Shows one product's detail page. It takes the product id from the launching intent or from a
 * push payload, asks GoodPresenter for the detail, SKUs, shop coupons, custom attributes and
 * recommendations, and draws each result when the presenter calls update with a string key naming
 * the finished request. onStart requests the detail again each time the page becomes visible. The
 * detail result fills goodBean, which initGoodInfo and most click handlers read, and it starts the
 * coupon and SKU requests. Scroll position sets the top bar's opacity, the highlighted tab and the
 * back-to-top button, and a Handler ticks promotion countdowns once per second until onDestroy
 * clears it.
 */
package com.ellanor.caigou.ui.good;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.GlideUtils;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.GlideImageLoader;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.GoodsCanshuInfoAdapter;
import com.ellanor.caigou.adapter.UserLikeGoodsAdapter;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.model.GoodModel;
import com.ellanor.caigou.model.api.CategoryCustomAttrsBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodSkuBean;
import com.ellanor.caigou.model.api.GoodsDetailCustomAttrBean;
import com.ellanor.caigou.model.api.GoodsIntegralVO;
import com.ellanor.caigou.model.api.GoodsparameterVo;
import com.ellanor.caigou.model.api.ImageListBean;
import com.ellanor.caigou.model.api.JPushResponseBean;
import com.ellanor.caigou.model.api.ShopDiscountBean;
import com.ellanor.caigou.myinterface.SkuDialogI;
import com.ellanor.caigou.presenter.GoodPresenter;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.settle.SettleActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.web.ShareUserInfoWebActivity;
import com.ellanor.caigou.ui.widget.dialog.ChooseSkuDialog;
import com.ellanor.caigou.ui.widget.dialog.GoodCouponsDialog;
import com.ellanor.caigou.ui.widget.dialog.GoodsCanshuDialog;
import com.ellanor.caigou.ui.widget.dialog.SkuAddDetailedDialog;
import com.ellanor.caigou.ui.widget.swipe.ObservableScrollView;
import com.ellanor.caigou.ui.widget.window.ShopNavigationPopupWindow;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;
import com.ellanor.caigou.util.JPushUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.zzhoujay.richtext.RichText;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * Results come back through update(Observable, Object), where arg is the name of the presenter
 * request that finished and the data is read from presenter.model.
 */
public class GoodDetailActivity extends BaseLangActivity<GoodPresenter> {


    /**
     * Request code passed to startResult each time this page sends the user to LoginActivity.
     */
    public int LOGIN_REQUEST=100;

    @BindView(R.id.tv_minprice)
    TextView tv_minprice;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tvSale)
    TextView tvSale;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_coupon2)
    TextView tv_coupon2;

    @BindView(R.id.tv_news)
    TextView tv_news;
    @BindView(R.id.tv_new_products)
    TextView tv_new_products;
    @BindView(R.id.goods_list_title)
    TextView goods_list_title;

    @BindView(R.id.shop_img)
    ImageView shop_img;
    @BindView(R.id.shop_name)
    TextView shop_name;

    @BindView(R.id.tv_shop_flag)
    TextView tv_shop_flag;

    @BindView(R.id.good_desc)
    TextView good_desc;
    @BindView(R.id.good_rich_text_desc)
    TextView good_rich_text_desc;
    @BindView(R.id.good_desc_title)
    TextView good_desc_title;

    @BindView(R.id.tv_shop_dec)
    TextView tv_shop_dec;

    @BindView(R.id.no_auth)
    TextView no_auth;

    @BindView(R.id.personal_icon)
    TextView personal_icon;
    //优惠券
    @BindView(R.id.coupons_data_layout)
    LinearLayout coupons_data_layout;

    @BindView(R.id.coupons_data_line)
    View coupons_data_line;

    @BindView(R.id.ll_coupons_detail)
    LinearLayout ll_coupons_detail;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.shoucang_text)
    TextView shoucang_text;

    @BindView(R.id.load_luck_img)
    ImageView load_luck_img;

    @BindView(R.id.imgViewLayout)
    ImageView imgViewLayout;

    @BindView(R.id.iv_shoucang_bottom)
    ImageView iv_shoucang_bottom;

    @BindView(R.id.tv_add_car)
    TextView tv_add_car;

    //规格展示更多，收起
    @BindView(R.id.change_data)
    LinearLayout change_data;

    //包装展示更多，收起
    @BindView(R.id.change_baozhuang_data)
    LinearLayout change_baozhuang_data;
    //规格展示图标
    @BindView(R.id.img_guige_more)
    ImageView img_guige_more;
    @BindView(R.id.goods_guige_more)
    TextView goods_guige_more;

    //商品参数
    @BindView(R.id.goods_params_view)
    RecyclerView goods_params_view;

    @BindView(R.id.goods_baozhuang_params_view)
    RecyclerView goods_baozhuang_params_view;

    @BindView(R.id.img_baozhuang_more)
    ImageView img_baozhuang_more;
    @BindView(R.id.goods_baozhuang_more)
    TextView goods_baozhuang_more;

    @BindView(R.id.ll_good_images)
    LinearLayout ll_good_images;
    @BindView(R.id.content_detail_img)
    LinearLayout content_detail_img;
    @BindView(R.id.content_detail_skill_img)
    LinearLayout content_detail_skill_img;
    @BindView(R.id.goods_detail_tp)
    LinearLayout goods_detail_tp;
    @BindView(R.id.goods_detail_skill)
    LinearLayout goods_detail_skill;
    @BindView(R.id.content_detail_tp_info)
    TextView content_detail_tp_info;
    @BindView(R.id.content_detail_skill_info)
    TextView content_detail_skill_info;

    @BindView(R.id.goods_guige_info)
    RelativeLayout goods_guige_info;
    @BindView(R.id.goods_baozhuang_info)
    RelativeLayout goods_baozhuang_info;

    @BindView(R.id.show_price)
    LinearLayout show_price;

    @BindView(R.id.good_detail_line)
    View good_detail_line;

    @BindView(R.id.goods_detail_line)
    View goods_detail_line;

    @BindView(R.id.ll_rich_text)
    LinearLayout ll_rich_text;

    /**
     * Adapters for the specs table, the custom category attributes and the packaging table. The
     * specs and packaging adapters are kept in fields so the expand/collapse handlers can call
     * notifyDataSetChanged after changing the lists those adapters wrap.
     */
    private GoodsCanshuInfoAdapter goodsTpParamsAdapter,goodsCategoryAdapter, goodsTraitParamsAdapter;

    /**
     * Stays 0 when the intent carries neither a "goodId" extra nor a push data id; initData
     * resolves it before any request uses it.
     */
    private long goodId;

    //商品参数弹窗
    private GoodsCanshuDialog goodsCanshuDialog;
    /**
     * Null until the "reqGoodDetail" result arrives, and still null if that result has no product,
     * which is why click handlers check it and show the off-shelf toast.
     */
    private GoodBean goodBean;

    //规格
    List<GoodSkuBean> goodSkuBeans = new ArrayList<GoodSkuBean>();

    //规格弹窗
    private ChooseSkuDialog skuDialog;

    int clickDialogFlag = 1;

    /**
     * Milliseconds left until the promotion starts. Each handler tick lowers it by 1000, and a
     * value below 1 means no start countdown is running.
     */
    private Long countDonw=0L;

    /**
     * Milliseconds left until the promotion ends, counted down the same way as countDonw by
     * handler message 1.
     */
    private Long endCountDonw=0L;


    //活动倒计时
    @BindView(R.id.rt_djs)
    TextView rt_djs;

    @BindView(R.id.ll_goods_desc)
    LinearLayout ll_goods_desc;

    @BindView(R.id.ll_goods_all_desc)
    LinearLayout ll_goods_all_desc;

    @BindView(R.id.good_detail)
    TextView good_detail;
    @BindView(R.id.good_tuijian)
    TextView good_tuijian;
    @BindView(R.id.good_tab)
    TextView good_tab;

    @BindView(R.id.good_line)
    View good_line;
    @BindView(R.id.good_tuijian_line)
    View good_tuijian_line;

    @BindView(R.id.sv)
    ObservableScrollView sv;
    @BindView(R.id.lr_good_tuijian)
    LinearLayout lr_good_tuijian;
    @BindView(R.id.lr_shop_info)
    RelativeLayout lr_shop_info;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.rl_activity_banner)
    RelativeLayout rl_activity_banner;
    @BindView(R.id.toTopBtn)
    ImageView toTopBtn;
    @BindView(R.id.common_about_layout)
    LinearLayout common_about_layout;
    @BindView(R.id.manual_add_view)
    RecyclerView manual_add_view;

    @BindView(R.id.ri_show_more)
    RelativeLayout ri_show_more;

    //自定义属性
    @BindView(R.id.goods_category_attr_info)
    RelativeLayout goods_category_attr_info;
    @BindView(R.id.goods_category_attr_view)
    RecyclerView goods_category_attr_view;
    /**
     * Custom attributes from the "getGoodsDetailAttr" result. ChooseSkuDialog receives whatever
     * this field holds when the dialog is first built.
     */
    List<GoodsDetailCustomAttrBean> customAttrBeanList;
    /**
     * Bitmaps returned by CGUtil.addImages for the three image sections, kept so onDestroy can
     * recycle them.
     */
    private List<Bitmap> bitmapList;
    private List<Bitmap> goodTpList;
    private  List<Bitmap> goodSkillList;

    private GoodCouponsDialog goodCouponsDialog;

    /**
     * Shop coupons from the "getShopCoupon" result. They feed both the two summary labels and
     * GoodCouponsDialog.
     */
    List<ShopDiscountBean> shopDiscountBeans;
    @Override
    public int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    @Override
    public void initView() {
        initLoading();

        StatusBarUtils.setTextColorStatusBar(this,true);
    }

    @Override
    public void initPresenter() {
        // The presenter is given GoodModel's class, and update reads every result back through
        // presenter.model.
        presenter=new GoodPresenter(this, GoodModel.class);
    }

    /**
     * Banner slide URLs, cleared and refilled on each detail load. The same list object goes to
     * the banner's click listener, so taps always see the current URLs.
     */
    private ArrayList<String>  imageUrl= new ArrayList<String>();
    /**
     * One empty title per slide, so the banner's title list has the same size as its image list.
     */
    public List<String> bannerName = new ArrayList<String>();

    @Override
    public void initData() {
        Intent intent=getIntent();
        if (intent!=null){
            // The push payload is parsed first, and a non-null data id from it replaces the
            // "goodId" extra. For example, an extra of 5 with a payload id of 42 loads product 42.
            JPushResponseBean bean = JPushUtils.getJpUriToBean(intent);
            goodId=intent.getLongExtra("goodId",0);

            if ((null != bean) && (null != bean.getDataId())) {
                goodId=bean.getDataId();
            }
        }

        // The gold-medal shop badge starts hidden; initGoodInfo shows it only when the product has
        // the flag set.
        tv_shop_flag.setVisibility(View.GONE);

        // A stored value of 1 turns on the recommendation section: it requests liked goods, shows
        // the section and its tab, and installs the three-tab scroll listener. Any other value
        // hides the section and uses the two-tab listener.
        int recomCode = PreferencesUtil.getInt(this, "user_personality_recommend");

        if (recomCode==1){
            goods_list_title.setText("为你推荐");
            presenter.getUserLikeGoods();
            common_about_layout.setVisibility(View.VISIBLE);//推荐
            lr_good_tuijian.setVisibility(View.VISIBLE);
        }else{
            common_about_layout.setVisibility(View.GONE);//推荐
            lr_good_tuijian.setVisibility(View.GONE);
        }

        initListener(recomCode);
        // Records a buried point of handle type 3 for this product. It must run after goodId is
        // resolved above.
        presenter.saveBuyerPointInfo(goodId, DataBuriedPointEnum.buryPointHandleType_3.getType(),"");

        // 获取商品详情参数
        presenter.getGoodsDetailAttr(goodId);

        // An image URL cached in preferences under "goodsImgUrl" is loaded into imgViewLayout only
        // when it is not empty.
        if(StringUtils.isNotEmpty(PreferencesUtil.getString(this,"goodsImgUrl"))){
            ImageLoadUtils.doLoadImageUrl(imgViewLayout, PreferencesUtil.getString(this,"goodsImgUrl"));
        }
        //首次加载先隐藏富文本
        ll_rich_text.setVisibility(View.GONE);
        // The RichText cache directory is set up here, before initGoodInfo can render the rich
        // introduction.
        RichText.initCacheDir(this);
    }

    /**
     * 渲染sku弹窗
     */
    private void initSkuDialog() {
    	// Built lazily and only once. goodBean, goodSkuBeans and customAttrBeanList are passed as
    	// they are at first build, and later SKU changes reach the dialog only through
    	// resetSkuList.
    	if (skuDialog==null) {
            skuDialog = new ChooseSkuDialog(this, presenter,goodBean, goodSkuBeans,customAttrBeanList, new SkuDialogI() {
                // Checks login first, then profile completeness, and only then acts on type: 1
                // adds to the cart and 2 goes straight to settlement. Any other type does nothing
                // here.
                @Override
                public void sureSkuClick(GoodSkuBean goodSkuBean,String count,int type) {
                    //商品规格item被选中
                    if (!CGUtil.isLogin(GoodDetailActivity.this)) {
                        //未登录去登录
                        Intent intent = new Intent(GoodDetailActivity.this, LoginActivity.class);
                        // A logged-out user is sent to login for a result and the selection is
                        // dropped; nothing is added or bought.
                        ActivityUtil.getInstance().startResult(GoodDetailActivity.this, intent, LOGIN_REQUEST);
                        return;
                    }

                    if (!GoodsInfoUtils.getUserInfoStatus(GoodDetailActivity.this)){
                        ToastUtil.show(GoodDetailActivity.this,"亲，请先完善信息");
                        return;
                    }

                    //加入购物车
                    if (type==1 && CGJumpUtil.getUserIsLogin(GoodDetailActivity.this,true)){
                        showWaitDialog();
                        //加保存购物车埋点信息
                        presenter.saveBuyerPointInfo(Long.parseLong(goodSkuBean.getGoodsId()), DataBuriedPointEnum.buryPointHandleType_6.getType(),"");
                        presenter.reqGoodByAddCar(goodSkuBean.getGoodsId(), goodSkuBean.getId(),count);

                    }else if (type==2){
                        //立即购买
                        if (goodSkuBean.getIsShowPrice()!=null && goodSkuBean.getIsShowPrice()==0){
                            ToastUtil.show(GoodDetailActivity.this,"选中商品价格包含咨询类，不能创建订单");
                            return;
                        }

                        // Settlement receives the SKU id, the count converted with Integer.valueOf
                        // (so count must be a numeric string), and fixed values of 1 for
                        // orderType, isCartIn and fromType.
                        Intent intent=new Intent(GoodDetailActivity.this, SettleActivity.class);
                        intent.putExtra("skuId",goodSkuBean.getId());
                        intent.putExtra("count",Integer.valueOf(count));
                        intent.putExtra("orderType", 1);
                        intent.putExtra("isCartIn",1);
                        intent.putExtra("fromType",1);
                        ActivityUtil.getInstance().start(GoodDetailActivity.this,intent);
                    }
                }

                // Shows the chosen SKU text, wraps the product id and local price in a one-element
                // list and requests its points. The "reqGoodSkuIntegral" result passes the number
                // back into skuDialog.
                @Override
                public void setIntegral(Long goodId, Double localPrice,String localSku) {

                    choosed_goods_sku.setText(localSku);
                    GoodsIntegralVO goodsIntegralVO = new GoodsIntegralVO(goodId,localPrice);
                    List<GoodsIntegralVO> list = new ArrayList<GoodsIntegralVO>();
                    list.add(goodsIntegralVO);

                    //查询sku积分数量
                    clickDialogFlag = 2;
                    presenter.reqGoodSkuIntegral(list);

                }
            });
        }
    }

    @BindView(R.id.choosed_goods_sku)
    TextView choosed_goods_sku;

    /**
     * Installs exactly one of two scroll listeners. Both fade the top bar and toggle the
     * back-to-top button; they differ in how many tabs they can highlight.
     */
    private void initListener(int recomCode) {

        if (recomCode==1){
            sv.setOnScrollViewChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {

                // Below 30 px the bar is hidden. From 30 to 510 the alpha is scrollY / 2, so 200
                // px gives 100, and 510 gives 255, the maximum. From 511 the bar is solid white.
                // mutate() keeps the alpha change from reaching other users of the same drawable.
                if (scrollY<30) {
                    //透明度为0
                    top_layout.setVisibility(View.INVISIBLE);

                } else if (scrollY < 511) {
                    //半透明
                    top_layout.setVisibility(View.VISIBLE);
                    top_layout.getBackground().mutate().setAlpha(scrollY / 2);


                } else { //不透明
                    top_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                }

                //与导航栏联动
                if (scrollY < lr_shop_info.getTop() - 80) {
                    setScrollStyle(1);

                } else if (scrollY < common_about_layout.getTop() - 80) {
                    setScrollStyle(2);

                } else{
                    setScrollStyle(3);
                }

                // The back-to-top button appears only after more than 1000 px of scrolling.
                if (scrollY > 1000) {
                    toTopBtn.setVisibility(View.VISIBLE);
                } else {
                    toTopBtn.setVisibility(View.GONE);
                }
            });

        }
        if (recomCode!=1){
            // With the recommendation section hidden, only the first two tabs can be highlighted;
            // everything past the shop info counts as tab 2.
            sv.setOnScrollViewChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {

                        if (scrollY<30) {
                            //透明度为0
                            top_layout.setVisibility(View.INVISIBLE);

                        } else if (scrollY < 511) {
                            //半透明
                            top_layout.setVisibility(View.VISIBLE);
                            top_layout.getBackground().mutate().setAlpha(scrollY / 2);


                        } else { //不透明
                            top_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                        }

                        //与导航栏联动
                        if (scrollY < lr_shop_info.getTop() - 80) {
                            setScrollStyle(1);

                        }
                        else{
                            setScrollStyle(2);
                        }

                        if (scrollY > 1000) {
                            toTopBtn.setVisibility(View.VISIBLE);
                        } else {
                            toTopBtn.setVisibility(View.GONE);
                        }
                    }
            );
        }
    }

    /**
     * 滑动吸顶样式
     */
    private void setScrollStyle(int pos){

        good_tab.setTextColor(Color.parseColor("#333333"));
        good_tab.setTypeface(Typeface.DEFAULT);
        good_line.setVisibility(View.INVISIBLE);

        good_detail.setTextColor(Color.parseColor("#333333"));
        good_detail.setTypeface(Typeface.DEFAULT);
        good_detail_line.setVisibility(View.INVISIBLE);

        good_tuijian.setTextColor(Color.parseColor("#333333"));
        good_tuijian.setTypeface(Typeface.DEFAULT);
        good_tuijian_line.setVisibility(View.INVISIBLE);

        if (pos==1){
            good_tab.setTextColor(Color.parseColor("#ff2965ff"));
            good_tab.setTypeface(Typeface.DEFAULT_BOLD);
            good_line.setVisibility(View.VISIBLE);
        }
        if (pos==2){
            good_detail.setTextColor(Color.parseColor("#ff2965ff"));
            good_detail.setTypeface(Typeface.DEFAULT_BOLD);
            good_detail_line.setVisibility(View.VISIBLE);

        }
        if (pos==3){
            good_tuijian.setTextColor(Color.parseColor("#ff2965ff"));
            good_tuijian.setTypeface(Typeface.DEFAULT_BOLD);
            good_tuijian_line.setVisibility(View.VISIBLE);

        }
    }

    @OnClick(R.id.toTopBtn)
    public void topView(){
        // Sends the scroll view a down event and then a cancel event at its centre before jumping
        // to the top. The view's own touch handling sees a gesture that starts and is cancelled,
        // which ends any motion it had in progress before scrollTo.
        MotionEvent motionEvent = MotionEvent.obtain(
                System.currentTimeMillis(), System.currentTimeMillis(),
                MotionEvent.ACTION_DOWN, (sv.getRight() - sv.getLeft()) / 2.0F,
                (sv.getBottom() - sv.getTop()) / 2.0F, 0);
        sv.dispatchTouchEvent(motionEvent);
        MotionEvent motionEventUp = MotionEvent.obtain(
                System.currentTimeMillis(), System.currentTimeMillis(),
                MotionEvent.ACTION_CANCEL, (sv.getRight() - sv.getLeft()) / 2.0F,
                (sv.getBottom() - sv.getTop()) / 2.0F, 0);
        sv.dispatchTouchEvent(motionEventUp);

        sv.scrollTo(0, 0);
    }

    @OnClick(R.id.good_tab)
    public void goGoodInfo(){

        // Clicking a tab sets the highlight at once; the scroll listener then recomputes it from
        // the new position.
        setScrollStyle(1);
        sv.scrollTo(0, 0);
    }

    @OnClick(R.id.good_detail)
    public void goShopInfo(){
        setScrollStyle(2);
        // Scrolls to 80 px above the shop section, the same offset the scroll listener uses to
        // decide which tab is active.
        sv.scrollTo(0, lr_shop_info.getTop() -80);
    }

    @OnClick(R.id.good_tuijian)
    public void goodTuiJian(){
        setScrollStyle(3);
        // Targets the recommendation block with the same 80 px offset. This only makes sense while
        // that block is visible, that is when recomCode is 1.
        sv.scrollTo(0, common_about_layout.getTop() -80);
    }

    @Override
    protected void onStart() {
        super.onStart();
        showWaitDialog();
        presenter.reqGoodDetail(goodId);
    }

    @OnClick(R.id.ll_goods_canshu)
    public void showCanshuDialog(){

        // Reads goodBean without a null check, so the detail must have loaded first. The parameter
        // list is taken when the dialog is constructed, and later clicks call showDialog on that
        // same instance.
        if (goodsCanshuDialog==null){
            goodsCanshuDialog=new GoodsCanshuDialog(this,goodBean.getGoodsTpParamsRelevanceDTOList());
        }else{
            goodsCanshuDialog.showDialog();
        }
    }

    @OnClick(R.id.lr_shop_info)
    public void clickShop(){
        if (goodBean==null){
            ToastUtil.show(this,"商品已下架");
            return;
        }

        Intent intent=new Intent(this, ShopDetailActivity.class);
        intent.putExtra("shopId",goodBean.getShopId());
        ActivityUtil.getInstance().start(this,intent);

    }

    @OnClick(R.id.rl_collection)
    public void clickCollection(){

        // The login check comes before the product check. A logged-out tap therefore never reaches
        // the off-shelf toast.
        if (CGJumpUtil.getUserIsLogin(this,true)){

            if (goodBean==null){
                ToastUtil.show(this,"商品已下架");
                return;
            }

            showWaitDialog();
            // A collect value of 1 means already saved, so the tap removes it; otherwise it adds
            // it and records a buried point of type 7. The result branches in update flip the flag
            // and icon, so the next tap goes the other way.
            if (goodBean.getUserGoodsCollect()==1){
                presenter.reqDeleteGoodCollect(goodBean.getId());
            }else{
                presenter.reqAddCollect(goodBean.getId());
                //保存收藏埋点信息
                presenter.saveBuyerPointInfo(Long.parseLong(goodBean.getId()), DataBuriedPointEnum.buryPointHandleType_7.getType(),"");
            }
        }
    }

    /**
     * Acts only for logged-out users, sending them to login with activityBack set to true.
     */
    @OnClick(R.id.answer_layout)
    public void clickOnline(){
        //客服
        if (!CGUtil.isLogin(this)){
            //未登录，跳登录
            Intent intent=new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack",true);
            ActivityUtil.getInstance().startResult(this,intent,LOGIN_REQUEST);
        }
    }

    @OnClick(R.id.add_car)
    public void clickAddCar(){
        if (goodBean==null){
            ToastUtil.show(this,"商品已下架");
            return;
        }

        // Both cart and buy buttons reuse one SKU dialog and differ only in the mode passed: 2
        // here, 3 for buying now and 1 for the specs row.
        initSkuDialog();
        skuDialog.showSkuDialog(2);
    }

    @OnClick(R.id.add_good_buy)
    public void clickBuyNow(){
        if (goodBean==null){
            ToastUtil.show(this,"商品已下架");
            return;
        }
        initSkuDialog();
        skuDialog.showSkuDialog(3);
    }

    private SkuAddDetailedDialog skuBuyAddDialog;
    @OnClick(R.id.add_good_buy_detailed)
    public void addBuyDetailed(){
        // Unlike the cart and buy buttons, this one checks login before checking the product.
        if (!CGUtil.isLogin(this)){
            //未登录，跳登录
            Intent intent=new Intent(this, LoginActivity.class);
            ActivityUtil.getInstance().startResult(this,intent,LOGIN_REQUEST);
            return;
        }
        if (goodBean==null){
            ToastUtil.show(this,"商品已下架");
            return;
        }

        if (skuBuyAddDialog==null){
            // The callback turns a null SKU into a retry toast and otherwise asks the presenter to
            // add it to the shopping list. The "reqGoodAddDetailed" result shows the success
            // toast.
            skuBuyAddDialog = new SkuAddDetailedDialog(this, goodBean, goodSkuBeans, skuBean -> {
                if(skuBean==null) {
                    ToastUtil.show(GoodDetailActivity.this, "添加购物清单失败，请重试");
                    return;
                }
                presenter.reqGoodAddDetailed(skuBean);
            });
        }else{
            skuBuyAddDialog.showDialog();
        }

    }
    @OnClick({R.id.gz_all_layout,R.id.shop_info_new})
    public void clickNews(){

        if (!CGJumpUtil.getUserIsLogin(this,true)) {
            return;
        }

        if (!GoodsInfoUtils.getUserInfoStatus(this)){
            ToastUtil.show(this,"亲，请先完善信息");
            return;
        }

        // A seller userId below 1 is treated like a missing product, since the chat target would
        // not be valid.
        if (goodBean == null || goodBean.getUserId() < 1) {
            ToastUtil.show(this,"商品已下架");
            return;
        }
        if(RongIM.getInstance() != null) {
            // The seller's userId becomes the chat target as a string and the shop name becomes
            // the chat title. The RongIM null check skips the chat when no instance is available.
            RongIM.getInstance().startPrivateChat(this, ""+goodBean.getUserId(), goodBean.getShopName());
        }
    }

    @OnClick(R.id.goods_guige_info)
    public void clickCanShu(){
        if (goodBean==null){
            ToastUtil.show(this,"商品已下架");
            return;
        }

        initSkuDialog();
        skuDialog.showSkuDialog(1);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqGoodDetail".equals(arg)){
            //商品详情
            goodBean=presenter.model.getGoodBean();
            if (goodBean==null){
                ToastUtil.show(this,"商品已下架");
                return;
            }
            initGoodInfo();
            presenter.getShopCoupon(goodBean.getShopId());
            //获取sku
            presenter.reqGoodAllSku(goodId);
        }else if ("reqAddCollect".equals(arg)){
            //收藏成功
            ToastUtil.show(this,"已收藏");
            iv_shoucang_bottom.setImageResource(R.mipmap.icon_shoucang_check);//设置收藏的图片

            // The local flag is updated so the next clickCollection tap removes the item instead
            // of adding it again.
            goodBean.setUserGoodsCollect(1);
        }else if ("reqDeleteGoodCollect".equals(arg)){
            //取消收藏
            ToastUtil.show(this,"取消收藏");
            goodBean.setUserGoodsCollect(0);
            iv_shoucang_bottom.setImageResource(R.mipmap.icon_person_shop_gz);//设置收藏的图片
        }else if ("reqGoodByAddCar".equals(arg)){
            //加入购物车
            ToastUtil.show(this,"已添加购物车");
        }else if("getShopCoupon".equals(arg)){
            //获取商家优惠券
            shopDiscountBeans = presenter.model.getDiscountBeans();
            // The coupon hint icon is hidden by default and shown again only when at least one
            // coupon exists.
            personal_icon.setVisibility(View.INVISIBLE);
            if(null != shopDiscountBeans && shopDiscountBeans.size()>0 ){
                coupons_data_layout.setVisibility(View.VISIBLE);
                coupons_data_line.setVisibility(View.VISIBLE);

                personal_icon.setVisibility(View.VISIBLE);

                //最多展示两张优惠券
                for(int x=0;x<2 && x<shopDiscountBeans.size();x++){
                    ShopDiscountBean shopDiscountBean = shopDiscountBeans.get(x);
                    if(x == 0){
                        tv_coupon.setVisibility(View.VISIBLE);
                        tv_coupon.setText("满"+ BaseLangUtil.getDoubleFormat(shopDiscountBean.getAmount()) +"减"+BaseLangUtil.getDoubleFormat(shopDiscountBean.getDiscount()));
                    }
                    if(x == 1){
                        tv_coupon2.setVisibility(View.VISIBLE);
                        tv_coupon2.setText("满"+ BaseLangUtil.getDoubleFormat(shopDiscountBean.getAmount()) +"减"+BaseLangUtil.getDoubleFormat(shopDiscountBean.getDiscount()));
                    }
                }

            }else {
                coupons_data_layout.setVisibility(View.GONE);
                coupons_data_line.setVisibility(View.GONE);
            }
        }else if ("reqGoodAllSku".equals(arg)) {//获取sku列表

            // The new list is stored for dialogs built after this point, because initSkuDialog and
            // addBuyDetailed pass goodSkuBeans only at construction.
            goodSkuBeans = presenter.model.getGoodSkuBeans();

        }else if ("getGoodCoupon".equals(arg)){
            //领取优惠卷
            ToastUtil.show(this,"领取成功");
        }else if("getUserLikeGoods".equals(arg)){
            List<GoodBean> goodBeanList=presenter.model.getGoodBeanList();
            // A null list leaves the recommendation grid empty.
            if (goodBeanList==null){
                return;
            }
            UserLikeGoodsAdapter adapter=new UserLikeGoodsAdapter(this,goodBeanList);
            // A two-column grid with nested scrolling and focus turned off, so the outer scroll
            // view does all the scrolling and the grid does not take focus when it fills.
            manual_add_view.setHasFixedSize(true);
            manual_add_view.setFocusable(false);
            manual_add_view.setNestedScrollingEnabled(false);
            manual_add_view.setFocusableInTouchMode(false);
            manual_add_view.setLayoutManager(new GridLayoutManager(this,2));
            manual_add_view.setAdapter(adapter);
        }else if("reqGoodSkuIntegral".equals(arg)){//获取积分
            Long integralNum = presenter.model.getIntegralNum();

            // A missing points value is shown as 0. It is forwarded only if the SKU dialog has
            // already been built.
            if(null == integralNum){
                integralNum = 0L;
            }
            if (skuDialog!=null){
                skuDialog.setIntegralNums(integralNum.toString());
            }
        }else if ("reqGoodAddDetailed".equals(arg)){
            ToastUtil.show(GoodDetailActivity.this, "添加成功");
        }else if ("getGoodsDetailAttr".equals(arg)){ // 获取商品详情自定义属性
            customAttrBeanList = presenter.model.getCustomAttrBeans();

        }else if ("getGoodsSkuByAttr".equals(arg)){ // 根据商品属性获取sku列表
            // Relies on skuDialog already existing, since resetSkuList is called on it without a
            // null check.
            goodSkuBeans =  presenter.model.getSkuBeanList();
            skuDialog.resetSkuList(goodSkuBeans);
        }
    }

    @OnClick({R.id.coupons_data_layout})
    public void goCouponsDetail(){
        // Empty or missing coupons show a toast instead of opening the dialog.
        if(shopDiscountBeans == null || shopDiscountBeans.size() < 1){
            ToastUtil.show(this, "暂无可领取的优惠券");
            return;
        }

        if(null == goodCouponsDialog){
            // Built once with the coupons present at that moment. Its claim callback sends the
            // coupon id to getGoodCoupon, and the "getGoodCoupon" result shows a toast.
            goodCouponsDialog = new GoodCouponsDialog(this, shopDiscountBeans, id -> {
                presenter.getGoodCoupon(id);
            });
        }
        goodCouponsDialog.showDialog();

    }


    private ShopNavigationPopupWindow shopNavigationPopupWindow;

    @OnClick({R.id.ri_back,R.id.back})
    public void clickBack() {

        // When the extra "lb" equals "jg", back opens MainActivity instead of closing this page.
        // onKeyDown applies the same rule to the hardware back key.
        if("jg".equals(getIntent().getStringExtra("lb"))){
            Intent intent=new Intent(this, MainActivity.class);
            ActivityUtil.getInstance().start(this,intent);
        }else{
            goBack();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // In that case the back key opens MainActivity and returns true, so it does not reach the
        // default handling; other keys do.
        if("jg".equals(getIntent().getStringExtra("lb")) && keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent=new Intent(this, MainActivity.class);
            ActivityUtil.getInstance().start(this,intent);

            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Draws everything from goodBean: the collect icon, banner and detail sections, promotion
     * banner, badges, price block, shop header and description. It assumes goodBean is non-null,
     * as update checks before calling it.
     */
    public void initGoodInfo(){
        if (goodBean.getUserGoodsCollect()==1){
            iv_shoucang_bottom.setImageResource(R.mipmap.icon_shoucang_check);//设置收藏的图片
        }else{
            iv_shoucang_bottom.setImageResource(R.mipmap.icon_person_shop_gz);//设置收藏的图片
        }
        //初始化轮播信息和逻辑
        initGoodsBanner();
        //初始化当前商品参加的活动
        initGoodsActivityInfos();
        //金牌店铺
        if(goodBean.getGoldMedalShopFlg() != null && goodBean.getGoldMedalShopFlg() ==1){
            tv_shop_flag.setVisibility(View.VISIBLE);
        }
        tv_news.setVisibility(View.GONE);
        tv_new_products.setVisibility(View.GONE);

        if (goodBean.getNewProductsFlg()!=null && goodBean.getNewProductsFlg()==1){
            tv_news.setVisibility(View.VISIBLE);
        }

        if (goodBean.getFreeShipping()!=null && goodBean.getFreeShipping()==1){
            tv_new_products.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(goodBean.getSalesStr())){
            tvSale.setText("销量:"+goodBean.getSalesStr());
        }
        // The title is built by BaseLangUtil.setTextColor from the brand name and the goods name.
        tv_good_name.setText(BaseLangUtil.setTextColor(goodBean.getBrandName(),goodBean.getGoodsName()));


        //判断是否登录且信息已完善
        if (!CGUtil.isLogin(this) || !GoodsInfoUtils.getUserInfoStatus(this)){
            //不显示金额
            show_price.setVisibility(View.GONE);
            no_auth.setVisibility(View.VISIBLE);
        }else{
            if (goodBean.getIsShowPrice()==null || goodBean.getIsShowPrice()==1){
                if(goodBean.getMinPrice() > 0){
                    tv_minprice.setText(BaseLangUtil.getDoubleFormat2(goodBean.getMinPrice()));
                    show_price.setVisibility(View.VISIBLE);
                    no_auth.setVisibility(View.GONE);
                }else {
                    no_auth.setVisibility(View.VISIBLE);
                    show_price.setVisibility(View.GONE);
                    no_auth.setText("暂无价格");
                }

            }else{
                //不展示价格，显示价格说明
                no_auth.setVisibility(View.VISIBLE);
                show_price.setVisibility(View.GONE);
                no_auth.setText(goodBean.getPriceShowValue());
            }
        }

        // The shop header shows a rounded avatar and the shop name.
        ImageLoadUtils.doLoadByRoundImageLoader(shop_img,goodBean.getShopHeardImgUrl());
        shop_name.setText(goodBean.getShopName());

        // A non-empty rich introduction replaces the whole plain description block. In that case
        // the explanation, parameter row, divider and lottery icon below are left as they were,
        // and are not set for this product.
        if(!TextUtils.isEmpty(goodBean.getGoodsIntroduce())){
            ll_rich_text.setVisibility(View.VISIBLE);
            ll_goods_all_desc.setVisibility(View.GONE);
            RichText.from(goodBean.getGoodsIntroduce())
                    .into(good_rich_text_desc);
        }else {
            ll_rich_text.setVisibility(View.GONE);
            ll_goods_all_desc.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(goodBean.getDescription())){
                ll_goods_desc.setVisibility(View.GONE);
            }else {
                good_desc.setText(goodBean.getDescription());
                ll_goods_desc.setVisibility(View.VISIBLE);
            }
            // Products of type 2 centre the description title; all others, including a null type,
            // align it to the start.
            if (goodBean.getGoodsType() != null && goodBean.getGoodsType() == 2){
                good_desc_title.setGravity(Gravity.CENTER);
            }else {
                good_desc_title.setGravity(Gravity.START);
            }

            // The explanation row needs a non-null goods type as well as non-empty explanation
            // text.
            if (goodBean.getGoodsType()!=null && StringUtils.isNotEmpty(goodBean.getGoodsExplain())){
                //显示说明
                goods_shuoming_info.setVisibility(View.VISIBLE);
                tv_shop_dec.setText(BaseLangUtil.setStringDefVal(goodBean.getGoodsExplain()));
            }else{
                goods_shuoming_info.setVisibility(View.GONE);
            }

            // Uses the same condition as the specs section in initGoodsBanner: type 2 with a
            // non-empty parameter list.
            if (goodBean.getGoodsType() != null && goodBean.getGoodsType() == 2 && goodBean.getGoodsTpParamsRelevanceDTOList()!=null && goodBean.getGoodsTpParamsRelevanceDTOList().size()>0) {
            	//显示商品参数
                ll_goods_canshu.setVisibility(View.VISIBLE);
            } else {
            	ll_goods_canshu.setVisibility(View.GONE);
            }

            // The divider depends on the visibility values set just above, so it must be decided
            // after them.
            if( goodBean.getGoodsType()!=null && (ll_goods_canshu.getVisibility() == View.VISIBLE || goods_shuoming_info.getVisibility() == View.VISIBLE)) {
                //显示分割线
                goods_detail_line.setVisibility(View.VISIBLE);
            } else {
                goods_detail_line.setVisibility(View.GONE);
            }
            //初始化是否有抽奖活动
            if(goodBean.getIsActivityFlag()!=null &&  goodBean.getIsActivityFlag()==1){
                // The lottery icon is an animated image loaded from a remote address, shown only
                // when isActivityFlag equals 1.
                GlideUtils.loadLocalGif(this,load_luck_img,"https://image.shop.example/static/images/shop-raffle-icon.gif");
                load_luck_img.setVisibility(View.VISIBLE);
            }else {
                load_luck_img.setVisibility(View.GONE);
            }
        }
    }
    @BindView(R.id.ll_goods_canshu)
    LinearLayout ll_goods_canshu;

    @BindView(R.id.goods_shuoming_info)
    LinearLayout goods_shuoming_info;

    @OnClick(R.id.ri_show_luck)
    public void goLuckActivity(){
        // Logged-out users go to login. Logged-in users open the lottery web page with the shop id
        // and their login token as the uid parameter, and an empty token gives an empty uid.
        // goodBean is read without a null check here.
        if (!CGUtil.isLogin(this)){
            //未登录，跳登录
            Intent intent=new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack",true);
            ActivityUtil.getInstance().startResult(this,intent,LOGIN_REQUEST);
        }else{
            //开启抽奖页面
            String userTokenKey = PreferencesUtil.getString(this,"login_token");
            Intent intent=new Intent(this, ShareUserInfoWebActivity.class);
            intent.putExtra("url","https://www.shop.example/h5ui/#/lottery?shopId="+goodBean.getShopId()+"&uid="+(BaseLangUtil.isEmpty(userTokenKey)?"":userTokenKey));
            intent.putExtra("shopId",goodBean.getShopId());
            ActivityUtil.getInstance().start(this,intent);
        }
    }


    /**
     * 初始化商品参加的活动信息
     */
    private void initGoodsActivityInfos() {
        // Each countdown is started only when its counter is below 1. Because onStart reloads the
        // detail, this stops a second tick chain from starting while one is still running. With a
        // start of 5000 ms and an end of 90000 ms, both chains run and both write to rt_djs.
        if (goodBean.getIsJoinPromotion() == 1 && goodBean.getShopPromotion() != null) {
            rl_activity_banner.setVisibility(View.VISIBLE);
            //开始倒计时不为0 开启倒计时
            if (countDonw < 1) {
                countDonw = goodBean.getShopPromotion().getStartCountDown();
                if (countDonw > 0) {
                    Message msg = new Message();
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            }
            //结束倒计时大于0 开启结束倒计时
            if (endCountDonw < 1) {
                endCountDonw = goodBean.getShopPromotion().getEndCountDown();
                if (endCountDonw > 0) {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
            //如果开始倒计时为0 结束倒计时为0,活动结束
            if (countDonw < 1 && endCountDonw < 1) {
                rt_djs.setText("工品18批发节已结束，敬请期待下月18节活动");
                rl_activity_banner.setVisibility(View.GONE);
            }
        } else {
            // Products not joined to a promotion, or with no promotion data, get the same ended
            // text and a hidden banner.
            rt_djs.setText("工品18批发节已结束，敬请期待下月18节活动");
            rl_activity_banner.setVisibility(View.GONE);
        }
    }

    /**
     * 倒计时控制器
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 活动开始的倒计时
                    // Example: a counter of 2500 shows three values, 2500, 1500 and 500. It then
                    // drops to -500, and the next tick asks the presenter for fresh promotion info
                    // instead of posting again.
                    if (countDonw > 0) {
                        rt_djs.setText("距离活动开始仅剩" + CGUtil.getCountdown(countDonw) + "");
                        countDonw = countDonw - 1000L;
                        handler.sendEmptyMessageDelayed(0, 1000L);
                    } else {
                        presenter.getActivityInfo();
                    }
                    break;
                case 1:
                    // 活动结束的倒计时
                    if (endCountDonw > 0) {
                        rt_djs.setText("距离活动结束仅剩" + CGUtil.getCountdown(endCountDonw) + "");
                        endCountDonw = endCountDonw - 1000L;
                        handler.sendEmptyMessageDelayed(1, 1000L);
                    } else {
                        //查询最新的活动信息
                        presenter.getActivityInfo();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Image beans for the detail, trait and technical-parameter sections. They are set in
     * initGoodsBanner and turned into URL lists when a section is tapped.
     */
    List<ImageListBean> bottomImgList = new ArrayList<>();
    List<ImageListBean> goodsTpImgList = new ArrayList<>();
    List<ImageListBean> goodsSkillImgList = new ArrayList<>();
    /**
     * The packaging rows on screen, either the first five or all of them. goodsTraitParamsAdapter
     * wraps this same list object, so it must be changed in place with clear and addAll, never
     * reassigned.
     */
    List<GoodsparameterVo> goodsTraitParamsRelevanceDTOList = new ArrayList<>();//商品参数

    /**
     * The specs rows on screen, kept the same way for goodsTpParamsAdapter.
     */
    List<GoodsparameterVo> goodsTpParamsRelevanceDTOList = new ArrayList<>();//商品参数

    @OnClick(R.id.iv_img)
    public void onClickBottomImg(){
        // Maps each bean to its URL and opens the photo viewer at the first image.
        ArrayList<String> newbottomImgList = new ArrayList<>();
        for(ImageListBean item : bottomImgList){
            newbottomImgList.add(item.getUrl());
        }
        showImgDetail(0, newbottomImgList);
    }

    @OnClick(R.id.content_detail_img)
    public void onClickContentDetailImg(){
        ArrayList<String> newgoodTpImgList = new ArrayList<>();
        for(ImageListBean item : goodsTpImgList){
            newgoodTpImgList.add(item.getUrl());
        }
        showImgDetail(0, newgoodTpImgList);
    }

    @OnClick(R.id.content_detail_skill_img)
    public void onClickContentDetailSkillImg(){
        ArrayList<String> newgoodSkillImgList = new ArrayList<>();
        for(ImageListBean item : goodsSkillImgList){
            newgoodSkillImgList.add(item.getUrl());
        }
        showImgDetail(0, newgoodSkillImgList);
    }
    @OnClick(R.id.ri_show_more)
    public void showChooseMore(){
        // The navigation popup is built once and shown at the top centre over ri_show_more.
        if(null == shopNavigationPopupWindow){
            shopNavigationPopupWindow = new ShopNavigationPopupWindow(this);
        }
        shopNavigationPopupWindow.showAtLocation(ri_show_more, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initGoodsBanner() {
        // The slide list is iterated without a null check, so the detail must include it. Both
        // lists are cleared first so that reloading in onStart does not duplicate slides.
        List<ImageListBean> imagelist = goodBean.getSlideshowList();

        imageUrl.clear();
        bannerName.clear();
        for (ImageListBean item:imagelist) {
            imageUrl.add(item.getUrl());

            bannerName.add("");
        }

        //设置banner样式
        banner.setBannerTitles(bannerName);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合
        banner.setImages(imageUrl);
        //设置点击事件
        banner.setOnBannerListener(position -> showImgDetail(position, imageUrl));
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        bottomImgList.clear();
        bottomImgList = goodBean.getDetailList();
        // The detail images go into ll_good_images through CGUtil.addImages, and the bitmaps it
        // returns are kept for onDestroy to recycle.
        bitmapList = CGUtil.addImages(this,bottomImgList,ll_good_images);
        //商品特点，有数据展示
        if(StringUtils.isNotEmpty(goodBean.getGoodsTrait()) || (goodBean.getGoodTraitList()!=null && !goodBean.getGoodTraitList().isEmpty())){
            goods_detail_tp.setVisibility(View.VISIBLE);
            if(StringUtils.isNotEmpty(goodBean.getGoodsTrait())){
                content_detail_tp_info.setVisibility(View.VISIBLE);
                content_detail_tp_info.setText(goodBean.getGoodsTrait());
            }else {
                content_detail_tp_info.setVisibility(View.GONE);
            }
            if(goodBean.getGoodTraitList()!=null && !goodBean.getGoodTraitList().isEmpty()){
                content_detail_img.setVisibility(View.VISIBLE);
                goodsTpImgList.clear();
                goodsTpImgList = goodBean.getGoodTraitList();
                goodTpList = CGUtil.addImages(this,goodsTpImgList,content_detail_img);
            }else {
                content_detail_img.setVisibility(View.GONE);
            }

        }else {
            goods_detail_tp.setVisibility(View.GONE);
        }

        //商品其他参数
        if(StringUtils.isNotEmpty(goodBean.getOtherParameter()) || (goodBean.getTpList()!=null && !goodBean.getTpList().isEmpty())){
            goods_detail_skill.setVisibility(View.VISIBLE);
            if(StringUtils.isNotEmpty(goodBean.getOtherParameter())){
                content_detail_skill_info.setVisibility(View.VISIBLE);
                content_detail_skill_info.setText(goodBean.getOtherParameter());
            }else {
                content_detail_skill_info.setVisibility(View.GONE);
            }
            if(goodBean.getTpList()!=null && !goodBean.getTpList().isEmpty() ){
                content_detail_skill_img.setVisibility(View.VISIBLE);
                goodsSkillImgList.clear();
                goodsSkillImgList = goodBean.getTpList();
                goodSkillList = CGUtil.addImages(this,goodsSkillImgList,content_detail_skill_img);
            }else {
                content_detail_skill_img.setVisibility(View.GONE);
            }
        }else {
            goods_detail_skill.setVisibility(View.GONE);
        }

        //商品规格
        if (goodBean.getGoodsType() != null && goodBean.getGoodsType() == 2 && goodBean.getGoodsTpParamsRelevanceDTOList()!=null && goodBean.getGoodsTpParamsRelevanceDTOList().size()>0){
            goods_guige_info.setVisibility(View.VISIBLE);
            goodsTpParamsRelevanceDTOList.clear();
            if (goodBean.getGoodsTpParamsRelevanceDTOList().size()>5){
                goodsTpParamsRelevanceDTOList.addAll(goodBean.getGoodsTpParamsRelevanceDTOList().subList(0,5));
                change_data.setVisibility(View.VISIBLE);
                goods_guige_more.setText("展开");
                img_guige_more.setImageResource(R.mipmap.icon_goods_showmore);
            }else {
                goodsTpParamsRelevanceDTOList.addAll(goodBean.getGoodsTpParamsRelevanceDTOList());
                change_data.setVisibility(View.GONE);
            }
            goodsTpParamsAdapter = new GoodsCanshuInfoAdapter(goodsTpParamsRelevanceDTOList);
            goods_params_view.setLayoutManager(new LinearLayoutManager(this));
            goods_params_view.setAdapter(goodsTpParamsAdapter);

        } else {
            goods_guige_info.setVisibility(View.GONE);
        }

        // 自定义类目属性，有数据展示
        if(CollUtil.isNotEmpty(goodBean.getCustomClazzAttrList())){
            goods_category_attr_info.setVisibility(View.VISIBLE);
            List<GoodsparameterVo> goodsparameterVos = new ArrayList<>();
            for(CategoryCustomAttrsBean attrsBean : goodBean.getCustomClazzAttrList()){
                GoodsparameterVo goodsparameterVo = new GoodsparameterVo();
                goodsparameterVo.setTitle(attrsBean.getCustomKey());
                goodsparameterVo.setContent(attrsBean.getCustomValue());
                goodsparameterVos.add(goodsparameterVo);
            }
            Log.d("商品详情参数输出：", "initGoodsBanner: >>>>" + JSON.toJSON(goodsparameterVos));
            goodsCategoryAdapter = new GoodsCanshuInfoAdapter(goodsparameterVos);
            goods_category_attr_view.setLayoutManager(new LinearLayoutManager(this));
            goods_category_attr_view.setAdapter(goodsCategoryAdapter);
        }else {
            goods_category_attr_info.setVisibility(View.GONE);
        }

        //商品包装
        if (goodBean.getGoodsType() != null && goodBean.getGoodsType() == 2 && CollUtil.isNotEmpty(goodBean.getGoodsTraitParamsRelevanceDTOList())){
            goods_baozhuang_info.setVisibility(View.VISIBLE);
            goodsTraitParamsRelevanceDTOList.clear();
            if (goodBean.getGoodsTraitParamsRelevanceDTOList().size()>5){
                goodsTraitParamsRelevanceDTOList.addAll(goodBean.getGoodsTraitParamsRelevanceDTOList().subList(0,5));
                change_baozhuang_data.setVisibility(View.VISIBLE);
                goods_baozhuang_more.setText("展开");
                img_baozhuang_more.setImageResource(R.mipmap.icon_goods_showmore);
            }else {
                goodsTraitParamsRelevanceDTOList.addAll(goodBean.getGoodsTraitParamsRelevanceDTOList());
                change_baozhuang_data.setVisibility(View.GONE);
            }
            goodsTraitParamsAdapter = new GoodsCanshuInfoAdapter(goodsTraitParamsRelevanceDTOList);
            goods_baozhuang_params_view.setLayoutManager(new LinearLayoutManager(this));
            goods_baozhuang_params_view.setAdapter(goodsTraitParamsAdapter);
        } else {
            goods_baozhuang_info.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.change_data)
    public void changeGuigeData(){
        if (goodsTpParamsRelevanceDTOList.size()>5 && goodBean.getGoodsTpParamsRelevanceDTOList().size()>5){
            goodsTpParamsRelevanceDTOList.clear();
            goodsTpParamsRelevanceDTOList.addAll(goodBean.getGoodsTpParamsRelevanceDTOList().subList(0,5));
            goods_guige_more.setText("展开");
            img_guige_more.setImageResource(R.mipmap.icon_goods_showmore);
        }else {
            goodsTpParamsRelevanceDTOList.clear();
            goodsTpParamsRelevanceDTOList.addAll(goodBean.getGoodsTpParamsRelevanceDTOList());
            goods_guige_more.setText("收起");
            img_guige_more.setImageResource(R.mipmap.icon_goods_showmore_down);
        }
        goodsTpParamsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.change_baozhuang_data)
    public void changeBaozhuangData(){
        if (goodsTraitParamsRelevanceDTOList.size()>5 && goodBean.getGoodsTraitParamsRelevanceDTOList().size()>5){
            goodsTraitParamsRelevanceDTOList.clear();
            goodsTraitParamsRelevanceDTOList.addAll(goodBean.getGoodsTraitParamsRelevanceDTOList().subList(0,5));
            goods_baozhuang_more.setText("展开");
            img_baozhuang_more.setImageResource(R.mipmap.icon_goods_showmore);
        }else {
            goodsTraitParamsRelevanceDTOList.clear();
            goodsTraitParamsRelevanceDTOList.addAll(goodBean.getGoodsTraitParamsRelevanceDTOList());
            goods_baozhuang_more.setText("收起");
            img_baozhuang_more.setImageResource(R.mipmap.icon_goods_showmore_down);
        }
        goodsTraitParamsAdapter.notifyDataSetChanged();
    }

    /**
     * 展示图片轮播详情
     * @param position    当前下标
     * @param imgList     集合
     */
    public void showImgDetail(int position, ArrayList<String> imgList) {
        // The photo viewer gets the start index as "curPos" and the URLs as "imgs", and opens with
        // fade animations.
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putExtra("curPos", position);
        intent.putStringArrayListExtra("imgs", imgList);
        ActivityUtil.getInstance().start(this, intent, R.anim.alpha_in2, R.anim.alpha_out2);
    }

    @Override
    protected void onDestroy() {
        //回收bitmap
        if (bitmapList!=null){
            for (Bitmap obj:bitmapList) {
                if(obj != null) {
                    obj.recycle();
                }
            }
        }
        if (goodTpList!=null){
            for (Bitmap obj:goodTpList) {
                if(obj != null) {
                    obj.recycle();
                }
            }
        }
        if (goodSkillList!=null){
            for (Bitmap obj:goodSkillList) {
                if(obj != null) {
                    obj.recycle();
                }
            }
        }
        if (handler !=null){
            // Pending countdown messages are removed before the handler is cleared, so no tick
            // runs after destruction and re-posts itself or touches views.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }


}
