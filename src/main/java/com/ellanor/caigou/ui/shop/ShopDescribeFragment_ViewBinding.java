/*
 * Binds a ShopDescribeFragment to its layout using ButterKnife. The constructor looks up each
 * required view under the given root and stores it in a field of the fragment. It also gives the
 * goto_goods row a debounced click listener that calls goAllGoods. That one listener-bearing view
 * is kept in this binding as well, so that unbind can later null every fragment field and then
 * detach the listener. Call unbind exactly once, after the constructor has run.
 */
package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ShopDescribeFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment being bound. unbind sets it to null, and that is how a second unbind
     * call is detected and rejected.
     */
    private ShopDescribeFragment target;

    /**
     * This is the same view as goto_goods, held here so that unbind can still remove its listener
     * after the fragment's own field has been set to null.
     */
    private View view7f0902a3;

    @UiThread
    public ShopDescribeFragment_ViewBinding(final ShopDescribeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is absent under source.
        // The quoted description goes into that error message, so binding fails immediately on a
        // layout that lacks this row.
        view = Utils.findRequiredView(source, R.id.goto_goods, "field 'goto_goods' and method 'goAllGoods'");
        target.goto_goods = Utils.castView(view, R.id.goto_goods, "field 'goto_goods'", LinearLayout.class);
        view7f0902a3 = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind clears the listener. The debouncing base class ignores taps that arrive too close
        // after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goAllGoods();
            }
        });
        // Each of the remaining views is bound without a listener. Each call finds the view and
        // casts it to the stated class in one step, and throws if the id is missing or the view is
        // of another type.
        target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
        target.open_shop_time = Utils.findRequiredViewAsType(source, R.id.open_shop_time, "field 'open_shop_time'", TextView.class);
        target.brand_data = Utils.findRequiredViewAsType(source, R.id.brand_data, "field 'brand_data'", RecyclerView.class);
        target.shop_business = Utils.findRequiredViewAsType(source, R.id.shop_business, "field 'shop_business'", ImageView.class);
        target.ll_all_shop_promises = Utils.findRequiredViewAsType(source, R.id.ll_all_shop_promises, "field 'll_all_shop_promises'", LinearLayout.class);
        target.shop_promises = Utils.findRequiredViewAsType(source, R.id.shop_promises, "field 'shop_promises'", LinearLayout.class);
        target.shop_promises_img = Utils.findRequiredViewAsType(source, R.id.shop_promises_img, "field 'shop_promises_img'", ImageView.class);
        target.shop_promises_title = Utils.findRequiredViewAsType(source, R.id.shop_promises_title, "field 'shop_promises_title'", TextView.class);
        target.shop_promises_info = Utils.findRequiredViewAsType(source, R.id.shop_promises_info, "field 'shop_promises_info'", TextView.class);
        target.shop_promises2 = Utils.findRequiredViewAsType(source, R.id.shop_promises2, "field 'shop_promises2'", LinearLayout.class);
        target.shop_promises_img2 = Utils.findRequiredViewAsType(source, R.id.shop_promises_img2, "field 'shop_promises_img2'", ImageView.class);
        target.shop_promises_title2 = Utils.findRequiredViewAsType(source, R.id.shop_promises_title2, "field 'shop_promises_title2'", TextView.class);
        target.shop_promises_info2 = Utils.findRequiredViewAsType(source, R.id.shop_promises_info2, "field 'shop_promises_info2'", TextView.class);
        target.shop_promises3 = Utils.findRequiredViewAsType(source, R.id.shop_promises3, "field 'shop_promises3'", LinearLayout.class);
        target.shop_promises_img3 = Utils.findRequiredViewAsType(source, R.id.shop_promises_img3, "field 'shop_promises_img3'", ImageView.class);
        target.shop_promises_title3 = Utils.findRequiredViewAsType(source, R.id.shop_promises_title3, "field 'shop_promises_title3'", TextView.class);
        target.shop_promises_info3 = Utils.findRequiredViewAsType(source, R.id.shop_promises_info3, "field 'shop_promises_info3'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call already set target to
     * null. Any subclass that overrides this method must call through to it.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopDescribeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's references to the view hierarchy while the
        // fragment object itself stays alive.
        target.goto_goods = null;
        target.shop_name = null;
        target.open_shop_time = null;
        target.brand_data = null;
        target.shop_business = null;
        target.ll_all_shop_promises = null;
        target.shop_promises = null;
        target.shop_promises_img = null;
        target.shop_promises_title = null;
        target.shop_promises_info = null;
        target.shop_promises2 = null;
        target.shop_promises_img2 = null;
        target.shop_promises_title2 = null;
        target.shop_promises_info2 = null;
        target.shop_promises3 = null;
        target.shop_promises_img3 = null;
        target.shop_promises_title3 = null;
        target.shop_promises_info3 = null;

        // Removing the listener runs after the fields are cleared and uses the binding's own
        // reference. It breaks the view's link to the fragment through the captured listener.
        view7f0902a3.setOnClickListener(null);
        view7f0902a3 = null;
    }
}
