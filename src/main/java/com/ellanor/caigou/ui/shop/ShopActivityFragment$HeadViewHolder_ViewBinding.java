/*
 * Binds the shop event header holder's fields to views found in a source view, and routes clicks
 * on rt_advert to the holder's collect method. The constructor must run before any holder field is
 * read. unbind nulls every field again and detaches the click listener. It can run only once,
 * because a second call finds target already null and throws.
 */
package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ShopActivityFragment$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which marks the binding as
   * released.
   */
  private ShopActivityFragment.HeadViewHolder target;

  /**
   * Keeps the rt_advert view after construction so that unbind can remove its click listener.
   */
  private View view7f0907a6;

  @UiThread
  public ShopActivityFragment$HeadViewHolder_ViewBinding(final ShopActivityFragment.HeadViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.tv_djs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tv_djs'", TextView.class);
    target.ri_shop_img = Utils.findRequiredViewAsType(source, R.id.ri_shop_img, "field 'ri_shop_img'", ImageView.class);
    // rt_advert is looked up once as a plain View, so the same instance fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.rt_advert, "field 'rt_advert' and method 'collect'");
    target.rt_advert = Utils.castView(view, R.id.rt_advert, "field 'rt_advert'", TextView.class);
    view7f0907a6 = view;
    // The debouncing listener filters rapid repeat taps before collect is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    target.activity_top_date = Utils.findRequiredViewAsType(source, R.id.activity_top_date, "field 'activity_top_date'", TextView.class);
    target.top_rule_one = Utils.findRequiredViewAsType(source, R.id.top_rule_one, "field 'top_rule_one'", TextView.class);
    target.top_rule_two = Utils.findRequiredViewAsType(source, R.id.top_rule_two, "field 'top_rule_two'", TextView.class);
    target.top_rule_three = Utils.findRequiredViewAsType(source, R.id.top_rule_three, "field 'top_rule_three'", TextView.class);
    target.top_rule_four = Utils.findRequiredViewAsType(source, R.id.top_rule_four, "field 'top_rule_four'", TextView.class);
    target.top_rule_five = Utils.findRequiredViewAsType(source, R.id.top_rule_five, "field 'top_rule_five'", TextView.class);
    target.top_rule_six = Utils.findRequiredViewAsType(source, R.id.top_rule_six, "field 'top_rule_six'", TextView.class);
    target.top_rule_seven = Utils.findRequiredViewAsType(source, R.id.top_rule_seven, "field 'top_rule_seven'", TextView.class);
    target.top_rule_eight = Utils.findRequiredViewAsType(source, R.id.top_rule_eight, "field 'top_rule_eight'", TextView.class);
    target.ri_718brand = Utils.findRequiredViewAsType(source, R.id.ri_718brand, "field 'ri_718brand'", ImageView.class);
    target.shopActivityTitle = Utils.findRequiredViewAsType(source, R.id.shopActivityTitle, "field 'shopActivityTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivityFragment.HeadViewHolder target = this.target;
    // The null check makes a repeated unbind fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_djs = null;
    target.ri_shop_img = null;
    target.rt_advert = null;
    target.activity_top_date = null;
    target.top_rule_one = null;
    target.top_rule_two = null;
    target.top_rule_three = null;
    target.top_rule_four = null;
    target.top_rule_five = null;
    target.top_rule_six = null;
    target.top_rule_seven = null;
    target.top_rule_eight = null;
    target.ri_718brand = null;
    target.shopActivityTitle = null;

    // Dropping the listener stops the view from keeping the anonymous listener, which refers to
    // target.
    view7f0907a6.setOnClickListener(null);
    view7f0907a6 = null;
  }
}
