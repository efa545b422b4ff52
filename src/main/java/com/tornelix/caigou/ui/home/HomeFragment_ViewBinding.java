/*
 * Wires a HomeFragment to its inflated layout. The constructor looks up every required view under
 * source, casts it to the declared field type and stores it on the fragment. It also hooks
 * debounced click listeners onto fifteen views, and each listener forwards to a fragment method.
 * Those fifteen clickable views are kept in the view7f... fields of this binder, because unbind
 * must later reach them to detach their listeners, even when the fragment has no field for them.
 * unbind reverses the work exactly once: it nulls every fragment field and every listener, and a
 * second call throws.
 */
package com.tornelix.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.CustomViewPager;
import com.tornelix.caigou.R;
import com.tornelix.caigou.ui.widget.swipe.ObservableScrollView;
import com.tornelix.caigou.ui.widget.swipe.RefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * target is non-null from construction until the first unbind, and unbind uses its null state
     * to detect a repeated call.
     */
    private HomeFragment target;

    /**
     * Each view7f... field holds one view that received a click listener, including views bound
     * only for a click that have no fragment field; all are set once in the constructor and
     * cleared together in unbind.
     */
    private View view7f0901dc;
    private View view7f0906f4;
    private View view7f090398;
    private View view7f0903a6;
    private View view7f0903a4;
    private View view7f09039c;
    private View view7f090905;
    private View view7f09074e;
    private View view7f0904ff;
    private View view7f090800;
    private View view7f0901dd;
    private View view7f0900e5;
    private View view7f09039b;
    private View view7f0902b6;
    private View view7f0902b7;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws an IllegalStateException naming the quoted
        // description when the id is absent under source or the view has another class, so a
        // layout missing any of these ids fails at binding time instead of leaving a null field.
        target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", RefreshLayout.class);
        // status_bar is bound as a plain View, like refresh_new_hot_data_line below, so no type
        // check happens for it.
        target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.activity_banner = Utils.findRequiredViewAsType(source, R.id.activity_banner, "field 'activity_banner'", Banner.class);
        target.new_good_view = Utils.findRequiredViewAsType(source, R.id.new_good_view, "field 'new_good_view'", RecyclerView.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        View view;
        // A view that is both a field and a click target is found once, with a description naming
        // both uses, and then cast separately, so one lookup serves both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.edit_search, "field 'edit_search' and method 'clickSearch'");
        target.edit_search = Utils.castView(view, R.id.edit_search, "field 'edit_search'", LinearLayout.class);
        view7f0901dc = view;
        // The anonymous listener captures the constructor's target parameter, not this.target, so
        // it would keep calling the fragment even after unbind clears the field; that is why
        // unbind must also remove each listener. DebouncingOnClickListener ignores repeated clicks
        // arriving in quick succession, so a double tap calls clickSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearch();
            }
        });

        // The fragment field scrollView is bound from the id sv; the names differ, so searching
        // the layout for scrollView finds nothing.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", ObservableScrollView.class);
        target.messageIv = Utils.findRequiredViewAsType(source, R.id.messageIv, "field 'messageIv'", ImageView.class);
        target.banner_bg = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'banner_bg'", RelativeLayout.class);
        target.ll_clazz_choose = Utils.findRequiredViewAsType(source, R.id.ll_clazz_choose, "field 'll_clazz_choose'", LinearLayout.class);
        target.unmsg = Utils.findRequiredViewAsType(source, R.id.unmsg, "field 'unmsg'", TextView.class);
        target.unmsg2 = Utils.findRequiredViewAsType(source, R.id.unmsg2, "field 'unmsg2'", TextView.class);
        target.banner_bottom_img = Utils.findRequiredViewAsType(source, R.id.banner_bottom_img, "field 'banner_bottom_img'", ImageView.class);
        target.new_good_layout = Utils.findRequiredViewAsType(source, R.id.new_good_layout, "field 'new_good_layout'", LinearLayout.class);
        View view1;
        // refresh_new_hot_data follows the same pattern: it is found once, cast to TextView and
        // stored both on the fragment and in view7f0906f4, and its clicks are forwarded to
        // refreshNewGoodData.
        view1 = Utils.findRequiredView(source, R.id.refresh_new_hot_data, "field 'refresh_new_hot_data' and method 'refreshNewGoodData'");
        target.refresh_new_hot_data = Utils.castView(view1, R.id.refresh_new_hot_data, "field 'refresh_new_hot_data'", TextView.class);
        view7f0906f4 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refreshNewGoodData();
            }
        });

        target.refresh_new_hot_data_line = Utils.findRequiredView(source, R.id.refresh_new_hot_data_line, "field 'refresh_new_hot_data_line'");
        target.brand_tab = Utils.findRequiredViewAsType(source, R.id.brand_tab, "field 'brand_tab'", TabLayout.class);
        target.brand_good_content = Utils.findRequiredViewAsType(source, R.id.brand_good_content, "field 'brand_good_content'", CustomViewPager.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
        target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
        target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.layoutBrandCart, "field 'layoutBrandCart' and method 'showLayoutBrandCart'");
        target.layoutBrandCart = Utils.castView(view2, R.id.layoutBrandCart, "field 'layoutBrandCart'", LinearLayout.class);
        view7f090398 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showLayoutBrandCart();
            }
        });

        target.textBrandCart = Utils.findRequiredViewAsType(source, R.id.textBrandCart, "field 'textBrandCart'", TextView.class);
        target.textShopActivity = Utils.findRequiredViewAsType(source, R.id.textShopActivity, "field 'textShopActivity'", TextView.class);
        target.textIndustrialZone = Utils.findRequiredViewAsType(source, R.id.textIndustrialZone, "field 'textIndustrialZone'", TextView.class);
        View view3;
        view3 = Utils.findRequiredView(source, R.id.layoutShowMore, "field 'layoutShowMore' and method 'goHomeMainMore'");
        target.layoutShowMore = Utils.castView(view3, R.id.layoutShowMore, "field 'layoutShowMore'", LinearLayout.class);
        view7f0903a6 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goHomeMainMore();
            }
        });

        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", RecyclerView.class);
        target.layoutBrandCartInfo = Utils.findRequiredViewAsType(source, R.id.layoutBrandCartInfo, "field 'layoutBrandCartInfo'", LinearLayout.class);
        target.homeMainView = Utils.findRequiredViewAsType(source, R.id.homeMainView, "field 'homeMainView'", LinearLayout.class);
        View view4;
        view4 = Utils.findRequiredView(source, R.id.layoutShopActivity, "field 'layoutShopActivity' and method 'setShowLayoutShopActivity'");
        target.layoutShopActivity = Utils.castView(view4, R.id.layoutShopActivity, "field 'layoutShopActivity'", LinearLayout.class);
        view7f0903a4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShowLayoutShopActivity();
            }
        });

        View view5;
        view5 = Utils.findRequiredView(source, R.id.layoutIndustrialZone, "field 'layoutIndustrialZone' and method 'showLayoutIndustrialZone'");
        target.layoutIndustrialZone = Utils.castView(view5, R.id.layoutIndustrialZone, "field 'layoutIndustrialZone'", LinearLayout.class);
        view7f09039c = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showLayoutIndustrialZone();
            }
        });

        View view6;
        view6 = Utils.findRequiredView(source, R.id.toTopBtn, "field 'toTopBtn' and method 'topView'");
        target.toTopBtn = Utils.castView(view6, R.id.toTopBtn, "field 'toTopBtn'", ImageView.class);
        view7f090905 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topView();
            }
        });

        View view7;
        // From here on, the views have no fragment field, and only the binder's view7f... field
        // keeps them. rl_messageIv and messageIv2 both route to goMessage, and search_content and
        // edit_search2 join edit_search in routing to clickSearch, so changing either handler
        // affects every view that shares it.
        view7 = Utils.findRequiredView(source, R.id.rl_messageIv, "method 'goMessage'");
        view7f09074e = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goMessage();
            }
        });

        View view8;
        view8 = Utils.findRequiredView(source, R.id.messageIv2, "method 'goMessage'");
        view7f0904ff = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goMessage();
            }
        });

        View view9;
        view9 = Utils.findRequiredView(source, R.id.search_content, "method 'clickSearch'");
        view7f090800 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearch();
            }
        });

        View view10;
        view10 = Utils.findRequiredView(source, R.id.edit_search2, "method 'clickSearch'");
        view7f0901dd = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearch();
            }
        });

        View view11;
        view11 = Utils.findRequiredView(source, R.id.brand_choose, "method 'brandChoose'");
        view7f0900e5 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.brandChoose();
            }
        });

        View view12;
        view12 = Utils.findRequiredView(source, R.id.layoutHotGoodsMore, "method 'clickHotGoodsMore'");
        view7f09039b = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHotGoodsMore();
            }
        });

        View view13;
        view13 = Utils.findRequiredView(source, R.id.home_integral, "method 'clickMineYhq'");
        view7f0902b6 = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMineYhq();
            }
        });

        View view14;
        // home_vip, like home_integral above, is clickable only; the fragment gets no reference to
        // it, so fragment code cannot reach this view through a field.
        view14 = Utils.findRequiredView(source, R.id.home_vip, "method 'toSvipPage'");
        view7f0902b7 = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSvipPage();
            }
        });

    }

    @Override
    @CallSuper

    public void unbind() {
        // The field is copied to a local and cleared before any other work, so a second unbind
        // sees null and throws instead of repeating the cleanup.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the view tree be collected while the fragment
        // object itself may live on; any fragment code that reads these fields after unbind gets
        // null.
        target.sw_refresh = null;
        target.status_bar = null;
        target.banner = null;
        target.activity_banner = null;
        target.new_good_view = null;
        target.ll_top = null;
        target.edit_search = null;
        target.scrollView = null;
        target.messageIv = null;
        target.banner_bg = null;
        target.ll_clazz_choose = null;
        target.unmsg = null;
        target.unmsg2 = null;
        target.banner_bottom_img = null;
        target.new_good_layout = null;
        target.refresh_new_hot_data = null;
        target.refresh_new_hot_data_line = null;
        target.brand_tab = null;
        target.brand_good_content = null;
        target.tv_one = null;
        target.tv_two = null;
        target.tv_three = null;
        target.tv_four = null;
        target.layoutBrandCart = null;
        target.textBrandCart = null;
        target.textShopActivity = null;
        target.textIndustrialZone = null;
        target.layoutShowMore = null;
        target.dataLayout = null;
        target.layoutBrandCartInfo = null;
        target.homeMainView = null;
        target.layoutShopActivity = null;
        target.layoutIndustrialZone = null;
        target.toTopBtn = null;

        // Each view7f... field is non-null here, because the constructor sets all fifteen and a
        // missing view would have thrown there. Detaching the listener matters because each
        // listener still holds the fragment through its captured reference.
        view7f0901dc.setOnClickListener(null);
        view7f0901dc = null;
        view7f0906f4.setOnClickListener(null);
        view7f0906f4 = null;
        view7f090398.setOnClickListener(null);
        view7f090398 = null;
        view7f0903a6.setOnClickListener(null);
        view7f0903a6 = null;
        view7f0903a4.setOnClickListener(null);
        view7f0903a4 = null;
        view7f09039c.setOnClickListener(null);
        view7f09039c = null;
        view7f090905.setOnClickListener(null);
        view7f090905 = null;
        view7f09074e.setOnClickListener(null);
        view7f09074e = null;
        view7f0904ff.setOnClickListener(null);
        view7f0904ff = null;
        view7f090800.setOnClickListener(null);
        view7f090800 = null;
        view7f0901dd.setOnClickListener(null);
        view7f0901dd = null;
        view7f0900e5.setOnClickListener(null);
        view7f0900e5 = null;
        view7f09039b.setOnClickListener(null);
        view7f09039b = null;
        view7f0902b6.setOnClickListener(null);
        view7f0902b6 = null;
        view7f0902b7.setOnClickListener(null);
        view7f0902b7 = null;
    }
}
