/*
 * Binds a ShopDetailActivity to its layout using ButterKnife. Either constructor finds every
 * required view under a root view, stores most of those views in activity fields, and installs
 * debounced click listeners that call methods on the activity. Three views get both a field and a
 * listener, and six get only a listener. Every listener-bearing view is also held in a field of
 * this binding, so unbind can null the activity's fields and then detach all nine listeners.
 * Binding must run on the UI thread once the layout is in place, and unbind may be called only
 * once.
 */
package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class ShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. unbind sets it to null, and a later unbind call detects
     * the null and throws instead of running again.
     */
    private ShopDetailActivity target;

    /**
     * There is one field per view that carries a click listener, nine in all. Six of those views
     * have no field on the activity, so these fields are the only references unbind can use to
     * detach their listeners.
     */
    private View view7f09034f;
    private View view7f090468;
    private View view7f090489;
    private View view7f090475;
    private View view7f09009a;
    private View view7f09075e;
    private View view7f090157;
    private View view7f090518;
    private View view7f09009d;

    @UiThread
    public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
        this.target = target;

        View view;
        // Here the field name differs from the id, and the same holds for tv_shopname, which is
        // bound to shop_name. The quoted text only names the field in error messages; the R.id
        // value decides which view is found.
        target.iv_shopimg2 = Utils.findRequiredViewAsType(source, R.id.shop_head_img2, "field 'iv_shopimg2'", ImageView.class);
        target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tv_shopname'", TextView.class);
        target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
        target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tv_nodata_reload = Utils.findRequiredViewAsType(source, R.id.tv_nodata_reload, "field 'tv_nodata_reload'", TextView.class);
        // A view with both a field and a handler is found once without a type. It is then cast
        // into the activity field and also kept in the binding's own field so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.is_open_zq, "field 'is_open_zq' and method 'clickZq'");
        target.is_open_zq = Utils.castView(view, R.id.is_open_zq, "field 'is_open_zq'", TextView.class);
        view7f09034f = view;
        // The listener captures the final target parameter, so it holds the activity until unbind
        // clears it. Debouncing ignores taps that follow a previous one too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickZq();
            }
        });
        target.img_gz = Utils.findRequiredViewAsType(source, R.id.img_gz, "field 'img_gz'", ImageView.class);
        target.is_gold_shop = Utils.findRequiredViewAsType(source, R.id.is_gold_shop, "field 'is_gold_shop'", ImageView.class);
        target.icon_all_brands = Utils.findRequiredViewAsType(source, R.id.icon_all_brands, "field 'icon_all_brands'", ImageView.class);
        target.all_brands_text = Utils.findRequiredViewAsType(source, R.id.all_brands_text, "field 'all_brands_text'", TextView.class);
        target.icon_all_goods = Utils.findRequiredViewAsType(source, R.id.icon_all_goods, "field 'icon_all_goods'", ImageView.class);
        target.all_goods_text = Utils.findRequiredViewAsType(source, R.id.all_goods_text, "field 'all_goods_text'", TextView.class);
        target.icon_shop_clazz = Utils.findRequiredViewAsType(source, R.id.icon_shop_clazz, "field 'icon_shop_clazz'", ImageView.class);
        target.shop_clazz_text = Utils.findRequiredViewAsType(source, R.id.shop_clazz_text, "field 'shop_clazz_text'", TextView.class);
        target.img_brand_union = Utils.findRequiredViewAsType(source, R.id.img_brand_union, "field 'img_brand_union'", ImageView.class);
        target.rl_brand_list = Utils.findRequiredViewAsType(source, R.id.rl_brand_list, "field 'rl_brand_list'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'toSearch'");
        target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        view7f090468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toSearch();
            }
        });
        // The tab layout and the pager are only looked up here. This binding does not connect them
        // to each other.
        target.tablayout_person = Utils.findRequiredViewAsType(source, R.id.tablayout_person, "field 'tablayout_person'", TabLayout.class);
        target.pager_content = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'pager_content'", ViewPager.class);
        target.view_brand_list = Utils.findRequiredViewAsType(source, R.id.view_brand_list, "field 'view_brand_list'", RecyclerView.class);
        target.collect_str = Utils.findRequiredViewAsType(source, R.id.collect_str, "field 'collect_str'", TextView.class);
        view = Utils.findRequiredView(source, R.id.load_luck_img, "field 'load_luck_img' and method 'goLuckActivity'");
        target.load_luck_img = Utils.castView(view, R.id.load_luck_img, "field 'load_luck_img'", ImageView.class);
        view7f090489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goLuckActivity();
            }
        });
        // From here to the end, views are bound only for their clicks. No activity field is
        // assigned, and the description names just the method, yet a missing id still makes
        // binding throw.
        view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'clickShoucang'");
        view7f090475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickShoucang();
            }
        });
        view = Utils.findRequiredView(source, R.id.all_brands, "method 'showBrandList'");
        view7f09009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showBrandList();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_news, "method 'goNews'");
        view7f09075e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goNews();
            }
        });
        // All six click-only bindings follow the same three steps. The view is found, then kept in
        // a binding field, then given a listener whose only action is to call one activity method.
        view = Utils.findRequiredView(source, R.id.come_back, "method 'clickBack'");
        view7f090157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_choose, "method 'showChooseMore'");
        view7f090518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showChooseMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.all_goods, "method 'goAllGood'");
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goAllGood();
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because the first call already set target to
     * null. Any subclass that overrides this method must call through to it.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the 24 field-backed views are nulled on the activity, since the click-only views
        // never had a field there. A view added to the constructor with a field also needs a
        // matching line in this block.
        target.iv_shopimg2 = null;
        target.tv_shopname = null;
        target.tv_shoucang = null;
        target.rl_nodata = null;
        target.iv_no_data = null;
        target.tv_no_data = null;
        target.tv_nodata_reload = null;
        target.is_open_zq = null;
        target.img_gz = null;
        target.is_gold_shop = null;
        target.icon_all_brands = null;
        target.all_brands_text = null;
        target.icon_all_goods = null;
        target.all_goods_text = null;
        target.icon_shop_clazz = null;
        target.shop_clazz_text = null;
        target.img_brand_union = null;
        target.rl_brand_list = null;
        target.ll_search = null;
        target.tablayout_person = null;
        target.pager_content = null;
        target.view_brand_list = null;
        target.collect_str = null;
        target.load_luck_img = null;

        // Listeners are removed after the fields are cleared, using the binding's own references,
        // so that no view keeps the activity reachable through its captured listener. The order
        // within this block does not matter, but each of the nine views must be detached and
        // nulled, or the activity stays referenced.
        view7f09034f.setOnClickListener(null);
        view7f09034f = null;
        view7f090468.setOnClickListener(null);
        view7f090468 = null;
        view7f090489.setOnClickListener(null);
        view7f090489 = null;
        view7f090475.setOnClickListener(null);
        view7f090475 = null;
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;
        view7f09075e.setOnClickListener(null);
        view7f09075e = null;
        view7f090157.setOnClickListener(null);
        view7f090157 = null;
        view7f090518.setOnClickListener(null);
        view7f090518 = null;
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
    }
}
