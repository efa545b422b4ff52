/*
 * Looks up the views of a goods-detail screen inside a view tree, stores them in fields of a
 * GoodDetailActivity, and attaches click listeners that forward taps to the activity's handler
 * methods. The constructor does all lookups and wiring in one pass, and unbind reverses it: it
 * clears the activity's view fields, detaches every listener this class attached and drops its own
 * references. The target field is the shared state between the two. It is non-null from
 * construction until the first unbind, and a second unbind fails. Every lookup is required, so a
 * layout missing any listed id makes construction throw instead of leaving a null field.
 */
package com.ellanor.caigou.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.swipe.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * Holds one activity and the click-source views for the lifetime of a binding. Callers construct
 * it once after the activity's layout is in place and call unbind once when the views should be
 * released.
 */
public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so a null value marks a binding that
   * has already been cleared and makes a repeated unbind throw.
   */
  private GoodDetailActivity target;

  /**
   * Each of these fields keeps the exact view that received a listener, so unbind can call
   * setOnClickListener(null) on it. Several of them, such as lrGoodInfoView or riBackView, have no
   * matching field on the activity, so these fields are the only handle left for detaching their
   * listeners.
   */
  private View noAuthView;
  private View llGoodImagesView;
  private View tvAddCarView;
  private View llCouponsDetailView;
  private View riShowMoreView;
  private View llGoodsCanshuView;
  private View toTopBtnView;
  private View contentDetailImgView;
  private View contentDetailSkillImgView;
  private View changeDataView;
  private View changeBaozhuangDataView;
  private View loadLuckImgView;
  private View lrGoodTuijianView;
  private View lrGoodInfoView;
  private View llGoodDetailView;
  private View goShowInfoView;
  private View llCollectionView;
  private View buyNowBtnView;
  private View layoutAddDetailedView;
  private View llNewsView;
  private View shopInfoNewView;
  private View rlAllCanshuView;
  private View langLlBackView;
  private View riBackView;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole window
    // hierarchy. The activity must already have set its content view, otherwise the required
    // lookups in the other constructor find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    // Stored before any lookup so that unbind can later tell whether this binding is still live.
    this.target = target;

    // Scratch variable reused for each view that needs both a field cast and a listener, so the
    // view is looked up only once.
    View view;
    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // The quoted description only appears in the exception message raised when the id is missing
    // or the view has another type.
    target.good_tab = Utils.findRequiredViewAsType(source, R.id.good_tab, "field 'good_tab'", TextView.class);
    // Plain View lookups like this one do no cast, so any widget type with this id satisfies the
    // binding.
    target.good_line = Utils.findRequiredView(source, R.id.good_line, "field 'good_line'");
    target.good_detail = Utils.findRequiredViewAsType(source, R.id.good_detail, "field 'good_detail'", TextView.class);
    target.good_detail_line = Utils.findRequiredView(source, R.id.good_detail_line, "field 'good_detail_line'");
    target.good_tuijian = Utils.findRequiredViewAsType(source, R.id.good_tuijian, "field 'good_tuijian'", TextView.class);
    target.good_tuijian_line = Utils.findRequiredView(source, R.id.good_tuijian_line, "field 'good_tuijian_line'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.show_price = Utils.findRequiredViewAsType(source, R.id.show_price, "field 'show_price'", LinearLayout.class);
    target.tv_minprice = Utils.findRequiredViewAsType(source, R.id.tv_minprice, "field 'tv_minprice'", TextView.class);
    // Views that are both a field and a click source use a two-step pattern: find the raw view,
    // cast it into the activity field, keep the raw view here for unbind, then attach the
    // listener. The description names both the field and the method so an error points at either
    // use.
    view = Utils.findRequiredView(source, R.id.no_auth, "field 'no_auth' and method 'clickOnline'");
    target.no_auth = Utils.castView(view, R.id.no_auth, "field 'no_auth'", TextView.class);
    noAuthView = view;
    // DebouncingOnClickListener is a ButterKnife listener that drops a click arriving while an
    // earlier debounced click is still being handled, until the next frame. Rapid repeated taps
    // therefore reach clickOnline only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final constructor parameter, not this.target, so it keeps
        // working after unbind clears the field. It stops firing only because unbind removes it
        // from the view.
        target.clickOnline();
      }
    });
    target.tv_shop_dec = Utils.findRequiredViewAsType(source, R.id.tv_shop_dec, "field 'tv_shop_dec'", TextView.class);
    // Tapping the image strip calls onClickBottomImg. The view is also exposed to the activity as
    // ll_good_images, so the activity can change it while this class owns its listener.
    view = Utils.findRequiredView(source, R.id.ll_good_images, "field 'll_good_images' and method 'onClickBottomImg'");
    target.ll_good_images = Utils.castView(view, R.id.ll_good_images, "field 'll_good_images'", LinearLayout.class);
    llGoodImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomImg();
      }
    });
    // The add-to-cart text view is both a field and the trigger for clickAddCar. Its click source
    // is tracked in tvAddCarView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car' and method 'clickAddCar'");
    target.tv_add_car = Utils.castView(view, R.id.tv_add_car, "field 'tv_add_car'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddCar();
      }
    });
    target.rl_activity_banner = Utils.findRequiredViewAsType(source, R.id.rl_activity_banner, "field 'rl_activity_banner'", RelativeLayout.class);
    target.rt_djs = Utils.findRequiredViewAsType(source, R.id.rt_djs, "field 'rt_djs'", TextView.class);
    // The coupon row forwards to goCouponsDetail. The coupon text views bound right after are
    // separate, display-only fields.
    view = Utils.findRequiredView(source, R.id.ll_coupons_detail, "field 'll_coupons_detail' and method 'goCouponsDetail'");
    target.ll_coupons_detail = Utils.castView(view, R.id.ll_coupons_detail, "field 'll_coupons_detail'", LinearLayout.class);
    llCouponsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCouponsDetail();
      }
    });
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_coupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon2, "field 'tv_coupon2'", TextView.class);
    target.iv_shoucang_bottom = Utils.findRequiredViewAsType(source, R.id.iv_shoucang_bottom, "field 'iv_shoucang_bottom'", ImageView.class);
    target.shoucang_text = Utils.findRequiredViewAsType(source, R.id.shoucang_text, "field 'shoucang_text'", TextView.class);
    // sv is typed as the project's ObservableScrollView. A layout that declares a plain ScrollView
    // under this id would fail the cast here at bind time.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ObservableScrollView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.lr_shop_info = Utils.findRequiredViewAsType(source, R.id.lr_shop_info, "field 'lr_shop_info'", RelativeLayout.class);
    target.common_about_layout = Utils.findRequiredViewAsType(source, R.id.common_about_layout, "field 'common_about_layout'", LinearLayout.class);
    // The "show more" container is cast to RelativeLayout. Changing its layout type in XML
    // requires changing both the activity field type and this cast.
    view = Utils.findRequiredView(source, R.id.ri_show_more, "field 'ri_show_more' and method 'showChooseMore'");
    target.ri_show_more = Utils.castView(view, R.id.ri_show_more, "field 'ri_show_more'", RelativeLayout.class);
    riShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChooseMore();
      }
    });
    target.personal_icon = Utils.findRequiredViewAsType(source, R.id.personal_icon, "field 'personal_icon'", TextView.class);
    target.shop_img = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shop_img'", ImageView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    // RecyclerView fields are only located here. Adapters and layout managers must be set by the
    // activity after binding.
    target.manual_add_view = Utils.findRequiredViewAsType(source, R.id.manual_add_view, "field 'manual_add_view'", RecyclerView.class);
    target.goods_list_title = Utils.findRequiredViewAsType(source, R.id.goods_list_title, "field 'goods_list_title'", TextView.class);
    target.tv_news = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
    target.tv_new_products = Utils.findRequiredViewAsType(source, R.id.tv_new_products, "field 'tv_new_products'", TextView.class);
    target.goods_shuoming_info = Utils.findRequiredViewAsType(source, R.id.goods_shuoming_info, "field 'goods_shuoming_info'", LinearLayout.class);
    // Tapping the parameters row opens showCanshuDialog. Unrelated to rlAllCanshuView below, which
    // calls clickCanShu from a different view.
    view = Utils.findRequiredView(source, R.id.ll_goods_canshu, "field 'll_goods_canshu' and method 'showCanshuDialog'");
    target.ll_goods_canshu = Utils.castView(view, R.id.ll_goods_canshu, "field 'll_goods_canshu'", LinearLayout.class);
    llGoodsCanshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCanshuDialog();
      }
    });
    target.tv_shop_flag = Utils.findRequiredViewAsType(source, R.id.tv_shop_flag, "field 'tv_shop_flag'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tvSale, "field 'tvSale'", TextView.class);
    target.imgViewLayout = Utils.findRequiredViewAsType(source, R.id.imgViewLayout, "field 'imgViewLayout'", ImageView.class);
    // The back-to-top button forwards to topView. Because it is also a field, the activity can
    // show or hide it, presumably in response to scrolling of sv.
    view = Utils.findRequiredView(source, R.id.toTopBtn, "field 'toTopBtn' and method 'topView'");
    target.toTopBtn = Utils.castView(view, R.id.toTopBtn, "field 'toTopBtn'", ImageView.class);
    toTopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topView();
      }
    });
    target.goods_detail_skill = Utils.findRequiredViewAsType(source, R.id.goods_detail_skill, "field 'goods_detail_skill'", LinearLayout.class);
    target.goods_detail_tp = Utils.findRequiredViewAsType(source, R.id.goods_detail_tp, "field 'goods_detail_tp'", LinearLayout.class);
    target.content_detail_tp_info = Utils.findRequiredViewAsType(source, R.id.content_detail_tp_info, "field 'content_detail_tp_info'", TextView.class);
    target.content_detail_skill_info = Utils.findRequiredViewAsType(source, R.id.content_detail_skill_info, "field 'content_detail_skill_info'", TextView.class);
    // The two content-detail containers below follow the same bind-and-listen pattern, each with
    // its own handler and its own tracked view.
    view = Utils.findRequiredView(source, R.id.content_detail_img, "field 'content_detail_img' and method 'onClickContentDetailImg'");
    target.content_detail_img = Utils.castView(view, R.id.content_detail_img, "field 'content_detail_img'", LinearLayout.class);
    contentDetailImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContentDetailImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.content_detail_skill_img, "field 'content_detail_skill_img' and method 'onClickContentDetailSkillImg'");
    target.content_detail_skill_img = Utils.castView(view, R.id.content_detail_skill_img, "field 'content_detail_skill_img'", LinearLayout.class);
    contentDetailSkillImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContentDetailSkillImg();
      }
    });
    target.goods_guige_info = Utils.findRequiredViewAsType(source, R.id.goods_guige_info, "field 'goods_guige_info'", RelativeLayout.class);
    target.goods_params_view = Utils.findRequiredViewAsType(source, R.id.goods_params_view, "field 'goods_params_view'", RecyclerView.class);
    target.goods_category_attr_info = Utils.findRequiredViewAsType(source, R.id.goods_category_attr_info, "field 'goods_category_attr_info'", RelativeLayout.class);
    target.goods_category_attr_view = Utils.findRequiredViewAsType(source, R.id.goods_category_attr_view, "field 'goods_category_attr_view'", RecyclerView.class);
    // change_data and change_baozhuang_data are separate toggles with separate handlers. Their
    // companion "more" text and arrow images are bound as plain fields right after each.
    view = Utils.findRequiredView(source, R.id.change_data, "field 'change_data' and method 'changeGuigeData'");
    target.change_data = Utils.castView(view, R.id.change_data, "field 'change_data'", LinearLayout.class);
    changeDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeGuigeData();
      }
    });
    target.goods_guige_more = Utils.findRequiredViewAsType(source, R.id.goods_guige_more, "field 'goods_guige_more'", TextView.class);
    target.img_guige_more = Utils.findRequiredViewAsType(source, R.id.img_guige_more, "field 'img_guige_more'", ImageView.class);
    target.goods_baozhuang_info = Utils.findRequiredViewAsType(source, R.id.goods_baozhuang_info, "field 'goods_baozhuang_info'", RelativeLayout.class);
    target.goods_baozhuang_params_view = Utils.findRequiredViewAsType(source, R.id.goods_baozhuang_params_view, "field 'goods_baozhuang_params_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.change_baozhuang_data, "field 'change_baozhuang_data' and method 'changeBaozhuangData'");
    target.change_baozhuang_data = Utils.castView(view, R.id.change_baozhuang_data, "field 'change_baozhuang_data'", LinearLayout.class);
    changeBaozhuangDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBaozhuangData();
      }
    });
    target.goods_baozhuang_more = Utils.findRequiredViewAsType(source, R.id.goods_baozhuang_more, "field 'goods_baozhuang_more'", TextView.class);
    target.img_baozhuang_more = Utils.findRequiredViewAsType(source, R.id.img_baozhuang_more, "field 'img_baozhuang_more'", ImageView.class);
    target.choosed_goods_sku = Utils.findRequiredViewAsType(source, R.id.choosed_goods_sku, "field 'choosed_goods_sku'", TextView.class);
    target.coupons_data_layout = Utils.findRequiredViewAsType(source, R.id.coupons_data_layout, "field 'coupons_data_layout'", LinearLayout.class);
    // Divider views are bound untyped because only their visibility or layout is needed, not any
    // widget-specific API.
    target.coupons_data_line = Utils.findRequiredView(source, R.id.coupons_data_line, "field 'coupons_data_line'");
    target.goods_detail_line = Utils.findRequiredView(source, R.id.goods_detail_line, "field 'goods_detail_line'");
    // The luck image is an ImageView click source that calls goLuckActivity. Like the others, it
    // is tracked so its listener can be detached.
    view = Utils.findRequiredView(source, R.id.load_luck_img, "field 'load_luck_img' and method 'goLuckActivity'");
    target.load_luck_img = Utils.castView(view, R.id.load_luck_img, "field 'load_luck_img'", ImageView.class);
    loadLuckImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLuckActivity();
      }
    });
    target.good_desc = Utils.findRequiredViewAsType(source, R.id.good_desc, "field 'good_desc'", TextView.class);
    target.good_desc_title = Utils.findRequiredViewAsType(source, R.id.good_desc_title, "field 'good_desc_title'", TextView.class);
    target.ll_goods_desc = Utils.findRequiredViewAsType(source, R.id.ll_goods_desc, "field 'll_goods_desc'", LinearLayout.class);
    // lr_good_tuijian is a LinearLayout that both appears as a field and triggers goodTuiJian. It
    // is the last view using the combined field-and-listener pattern.
    view = Utils.findRequiredView(source, R.id.lr_good_tuijian, "field 'lr_good_tuijian' and method 'goodTuiJian'");
    target.lr_good_tuijian = Utils.castView(view, R.id.lr_good_tuijian, "field 'lr_good_tuijian'", LinearLayout.class);
    lrGoodTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodTuiJian();
      }
    });
    target.ll_goods_all_desc = Utils.findRequiredViewAsType(source, R.id.ll_goods_all_desc, "field 'll_goods_all_desc'", LinearLayout.class);
    target.ll_rich_text = Utils.findRequiredViewAsType(source, R.id.ll_rich_text, "field 'll_rich_text'", LinearLayout.class);
    target.good_rich_text_desc = Utils.findRequiredViewAsType(source, R.id.good_rich_text_desc, "field 'good_rich_text_desc'", TextView.class);
    // From here on, views are bound for clicks only. The description names just the method, no
    // field on the activity receives them, and the lookup is still required, so a missing id
    // throws.
    view = Utils.findRequiredView(source, R.id.lr_good_info, "method 'goGoodInfo'");
    lrGoodInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGoodInfo();
      }
    });
    // ll_good_detail forwards to goShopInfo, while go_show_info below forwards to clickShop. These
    // are two distinct handlers despite both leading toward shop information.
    view = Utils.findRequiredView(source, R.id.ll_good_detail, "method 'goShopInfo'");
    llGoodDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShopInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_show_info, "method 'clickShop'");
    goShowInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'clickCollection'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCollection();
      }
    });
    // The buy-now button gets only a listener. Any state change on the button itself, such as
    // disabling it, cannot go through an activity field bound here.
    view = Utils.findRequiredView(source, R.id.buy_now_btn, "method 'clickBuyNow'");
    buyNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBuyNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddDetailed, "method 'addBuyDetailed'");
    layoutAddDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBuyDetailed();
      }
    });
    // ll_news and shop_info_new both call clickNews. Each gets its own listener instance and
    // tracked view, so unbind detaches both separately.
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'clickNews'");
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_new, "method 'clickNews'");
    shopInfoNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNews();
      }
    });
    // rl_all_canshu forwards to clickCanShu, which is a different handler from the
    // showCanshuDialog wired to ll_goods_canshu above.
    view = Utils.findRequiredView(source, R.id.rl_all_canshu, "method 'clickCanShu'");
    rlAllCanshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCanShu();
      }
    });
    // lang_ll_back and ri_back both route to clickBack, so either view closes or backs out the
    // same way. Both must exist in the layout.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickBack'");
    langLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ri_back, "method 'clickBack'");
    riBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the rest of the method can keep using the activity after the
    // field is cleared.
    GoodDetailActivity target = this.target;
    // A second call, or a call after a failed construction left target unset, throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first means that if a later step throws, a retry still reports the binding as
    // cleared instead of nulling fields twice.
    this.target = null;

    // Nulling each activity field releases the view references held by the activity. Activity code
    // that touches any of these fields after unbind gets a NullPointerException rather than a
    // stale view.
    target.good_tab = null;
    target.good_line = null;
    target.good_detail = null;
    target.good_detail_line = null;
    target.good_tuijian = null;
    target.good_tuijian_line = null;
    target.banner = null;
    target.tv_good_name = null;
    target.show_price = null;
    target.tv_minprice = null;
    target.no_auth = null;
    target.tv_shop_dec = null;
    target.ll_good_images = null;
    target.tv_add_car = null;
    target.rl_activity_banner = null;
    target.rt_djs = null;
    target.ll_coupons_detail = null;
    target.tv_coupon = null;
    target.tv_coupon2 = null;
    target.iv_shoucang_bottom = null;
    target.shoucang_text = null;
    target.sv = null;
    target.top_layout = null;
    target.lr_shop_info = null;
    target.common_about_layout = null;
    target.ri_show_more = null;
    target.personal_icon = null;
    target.shop_img = null;
    target.shop_name = null;
    target.manual_add_view = null;
    target.goods_list_title = null;
    target.tv_news = null;
    target.tv_new_products = null;
    target.goods_shuoming_info = null;
    target.ll_goods_canshu = null;
    target.tv_shop_flag = null;
    target.tvSale = null;
    target.imgViewLayout = null;
    target.toTopBtn = null;
    target.goods_detail_skill = null;
    target.goods_detail_tp = null;
    target.content_detail_tp_info = null;
    target.content_detail_skill_info = null;
    target.content_detail_img = null;
    target.content_detail_skill_img = null;
    target.goods_guige_info = null;
    target.goods_params_view = null;
    target.goods_category_attr_info = null;
    target.goods_category_attr_view = null;
    target.change_data = null;
    target.goods_guige_more = null;
    target.img_guige_more = null;
    target.goods_baozhuang_info = null;
    target.goods_baozhuang_params_view = null;
    target.change_baozhuang_data = null;
    target.goods_baozhuang_more = null;
    target.img_baozhuang_more = null;
    target.choosed_goods_sku = null;
    target.coupons_data_layout = null;
    target.coupons_data_line = null;
    target.goods_detail_line = null;
    target.load_luck_img = null;
    target.good_desc = null;
    target.good_desc_title = null;
    target.ll_goods_desc = null;
    target.lr_good_tuijian = null;
    target.ll_goods_all_desc = null;
    target.ll_rich_text = null;
    target.good_rich_text_desc = null;

    // Each listener is removed before its view reference is dropped. Otherwise a click delivered
    // after unbind would still call the captured activity's handler through the anonymous
    // listener.
    noAuthView.setOnClickListener(null);
    noAuthView = null;
    llGoodImagesView.setOnClickListener(null);
    llGoodImagesView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    llCouponsDetailView.setOnClickListener(null);
    llCouponsDetailView = null;
    riShowMoreView.setOnClickListener(null);
    riShowMoreView = null;
    llGoodsCanshuView.setOnClickListener(null);
    llGoodsCanshuView = null;
    toTopBtnView.setOnClickListener(null);
    toTopBtnView = null;
    contentDetailImgView.setOnClickListener(null);
    contentDetailImgView = null;
    contentDetailSkillImgView.setOnClickListener(null);
    contentDetailSkillImgView = null;
    changeDataView.setOnClickListener(null);
    changeDataView = null;
    changeBaozhuangDataView.setOnClickListener(null);
    changeBaozhuangDataView = null;
    loadLuckImgView.setOnClickListener(null);
    loadLuckImgView = null;
    lrGoodTuijianView.setOnClickListener(null);
    lrGoodTuijianView = null;
    // These click-only views have no activity field, so this is the only place their listeners are
    // detached.
    lrGoodInfoView.setOnClickListener(null);
    lrGoodInfoView = null;
    llGoodDetailView.setOnClickListener(null);
    llGoodDetailView = null;
    goShowInfoView.setOnClickListener(null);
    goShowInfoView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    buyNowBtnView.setOnClickListener(null);
    buyNowBtnView = null;
    layoutAddDetailedView.setOnClickListener(null);
    layoutAddDetailedView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
    shopInfoNewView.setOnClickListener(null);
    shopInfoNewView = null;
    rlAllCanshuView.setOnClickListener(null);
    rlAllCanshuView = null;
    langLlBackView.setOnClickListener(null);
    langLlBackView = null;
    // The final pair leaves this binding with no view references. Every stored view here was
    // assigned in the constructor, so none is null at this point unless construction failed.
    riBackView.setOnClickListener(null);
    riBackView = null;
  }
}
