/*
 * Binds the views of a brand and new-hot goods screen to fields of its activity, and connects six
 * clickable views to the activity's handlers. The constructor looks up each id in a source view,
 * stores the view on the target and keeps the clickable views here. unbind later nulls the
 * target's fields and removes those listeners. unbind may run only once per binding; a second call
 * throws.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeBrandAndNewHotActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields are filled. unbind sets it to null, and that null marks
     * the bindings as already cleared.
     */
    private HomeBrandAndNewHotActivity target;

    /**
     * Only views that get click listeners are kept, so that unbind can detach their listeners;
     * views found by plain lookups need no reference here.
     */
    private View rlXsView;
    private View defaultChooseView;
    private View llSalesVolumeView;
    private View llPopularityView;
    private View shopXsResetView;
    private View shopXsConfirmView;

    @UiThread
    public HomeBrandAndNewHotActivity_ViewBinding(HomeBrandAndNewHotActivity target) {
        // Uses the window's decor view as the lookup root, so each id must exist somewhere in the
        // activity's window when this runs, or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeBrandAndNewHotActivity_ViewBinding(final HomeBrandAndNewHotActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is
        // missing or the view has the wrong type. A layout without one of these views therefore
        // fails here rather than leaving a null field.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
        target.content_good_view = Utils.findRequiredViewAsType(source, R.id.content_good_view, "field 'content_good_view'", SwipeRecyclerView.class);
        // This holder is reused for each clickable view: the view is found once, cast into the
        // field, kept in a member and given a listener, so the field and the listener refer to the
        // same view.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_xs, "field 'rl_xs' and method 'clickXs'");
        target.rl_xs = Utils.castView(view, R.id.rl_xs, "field 'rl_xs'", LinearLayout.class);
        rlXsView = view;
        // The listener calls back through the captured target, so the view keeps the activity
        // reachable until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickXs();
            }
        });
        // default_choose and shop_xs_reset both route to reset, so the two controls share one
        // handler.
        view = Utils.findRequiredView(source, R.id.default_choose, "field 'default_choose' and method 'reset'");
        target.default_choose = Utils.castView(view, R.id.default_choose, "field 'default_choose'", TextView.class);
        defaultChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reset();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sales_volume, "field 'll_sales_volume' and method 'setSalesVolume'");
        target.ll_sales_volume = Utils.castView(view, R.id.ll_sales_volume, "field 'll_sales_volume'", LinearLayout.class);
        llSalesVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSalesVolume();
            }
        });
        // The label and up/down arrows of the sales control are bound without listeners, so only
        // the ll_sales_volume container takes the click.
        target.tv_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
        target.img_sales_volume_up = Utils.findRequiredViewAsType(source, R.id.img_sales_volume_up, "field 'img_sales_volume_up'", ImageView.class);
        target.img_sales_volume_down = Utils.findRequiredViewAsType(source, R.id.img_sales_volume_down, "field 'img_sales_volume_down'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_popularity, "field 'll_popularity' and method 'setPopularityVolume'");
        target.ll_popularity = Utils.castView(view, R.id.ll_popularity, "field 'll_popularity'", LinearLayout.class);
        llPopularityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPopularityVolume();
            }
        });
        target.tv_popularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tv_popularity'", TextView.class);
        target.img_popularity_up = Utils.findRequiredViewAsType(source, R.id.img_popularity_up, "field 'img_popularity_up'", ImageView.class);
        target.img_popularity_down = Utils.findRequiredViewAsType(source, R.id.img_popularity_down, "field 'img_popularity_down'", ImageView.class);
        target.cls_view = Utils.findRequiredViewAsType(source, R.id.cls_view, "field 'cls_view'", RecyclerView.class);
        target.brand_view = Utils.findRequiredViewAsType(source, R.id.brand_view, "field 'brand_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.shop_xs_reset, "field 'shop_xs_reset' and method 'reset'");
        target.shop_xs_reset = Utils.castView(view, R.id.shop_xs_reset, "field 'shop_xs_reset'", TextView.class);
        shopXsResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reset();
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_xs_confirm, "field 'shop_xs_confirm' and method 'confirm'");
        target.shop_xs_confirm = Utils.castView(view, R.id.shop_xs_confirm, "field 'shop_xs_confirm'", TextView.class);
        shopXsConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        target.goods_bg = Utils.findRequiredViewAsType(source, R.id.goods_bg, "field 'goods_bg'", ImageView.class);
        target.rr_count_down = Utils.findRequiredViewAsType(source, R.id.rr_count_down, "field 'rr_count_down'", RelativeLayout.class);
        target.rt_start_day = Utils.findRequiredViewAsType(source, R.id.rt_start_day, "field 'rt_start_day'", TextView.class);
        target.rt_start_hour = Utils.findRequiredViewAsType(source, R.id.rt_start_hour, "field 'rt_start_hour'", TextView.class);
        target.rt_start_minute = Utils.findRequiredViewAsType(source, R.id.rt_start_minute, "field 'rt_start_minute'", TextView.class);
        target.rt_start_second = Utils.findRequiredViewAsType(source, R.id.rt_start_second, "field 'rt_start_second'", TextView.class);
        // The id sv differs from the field name; a missing sv is reported as field 'scrollView'
        // because the message uses the field name.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", ObservableScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBrandAndNewHotActivity target = this.target;
        // Copying target to a local and then nulling the member makes a repeated unbind throw
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigns is cleared here, so the two lists must be kept in
        // step when a view is added or removed.
        target.drawerLayout = null;
        target.content_good_view = null;
        target.rl_xs = null;
        target.default_choose = null;
        target.ll_sales_volume = null;
        target.tv_sales_volume = null;
        target.img_sales_volume_up = null;
        target.img_sales_volume_down = null;
        target.ll_popularity = null;
        target.tv_popularity = null;
        target.img_popularity_up = null;
        target.img_popularity_down = null;
        target.cls_view = null;
        target.brand_view = null;
        target.shop_xs_reset = null;
        target.shop_xs_confirm = null;
        target.goods_bg = null;
        target.rr_count_down = null;
        target.rt_start_day = null;
        target.rt_start_hour = null;
        target.rt_start_minute = null;
        target.rt_start_second = null;
        target.scrollView = null;

        // Removing each listener drops the view's reference to the activity, and nulling the
        // member drops this binding's hold on the view. The constructor always sets these members,
        // so they are non-null here.
        rlXsView.setOnClickListener(null);
        rlXsView = null;
        defaultChooseView.setOnClickListener(null);
        defaultChooseView = null;
        llSalesVolumeView.setOnClickListener(null);
        llSalesVolumeView = null;
        llPopularityView.setOnClickListener(null);
        llPopularityView = null;
        shopXsResetView.setOnClickListener(null);
        shopXsResetView = null;
        shopXsConfirmView.setOnClickListener(null);
        shopXsConfirmView = null;
    }
}
