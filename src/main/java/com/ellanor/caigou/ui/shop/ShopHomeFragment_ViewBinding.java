/*
 * Connects ShopHomeFragment's @BindView fields to the views in its inflated layout, and clears
 * them again on unbind. The constructor fills every field from the given root view. unbind nulls
 * them all and detaches this binding from the fragment.
 */
package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.youth.banner.Banner;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  private ShopHomeFragment target;

  @UiThread
  public ShopHomeFragment_ViewBinding(ShopHomeFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has the wrong
    // type. The quoted text names the field in that error message.
    target.shop_home_coupons = Utils.findRequiredViewAsType(source, R.id.shop_home_coupons, "field 'shop_home_coupons'", RecyclerView.class);
    target.ll_coupons_view = Utils.findRequiredViewAsType(source, R.id.ll_coupons_view, "field 'll_coupons_view'", LinearLayout.class);
    target.add_view_layout = Utils.findRequiredViewAsType(source, R.id.add_view_layout, "field 'add_view_layout'", LinearLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", Banner.class);
    target.cls_add_view = Utils.findRequiredViewAsType(source, R.id.cls_add_view, "field 'cls_add_view'", RecyclerView.class);
    // icon_bg and main_line are typed as plain View, so no cast is needed and findRequiredView is
    // enough.
    target.icon_bg = Utils.findRequiredView(source, R.id.icon_bg, "field 'icon_bg'");
    target.main_line = Utils.findRequiredView(source, R.id.main_line, "field 'main_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment target = this.target;
    // A second unbind on the same binding fails fast here, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_home_coupons = null;
    target.ll_coupons_view = null;
    target.add_view_layout = null;
    target.home_banner = null;
    target.cls_add_view = null;
    target.icon_bg = null;
    target.main_line = null;
  }
}
