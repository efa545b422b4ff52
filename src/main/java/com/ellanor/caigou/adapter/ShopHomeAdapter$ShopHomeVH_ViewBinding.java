/*
 * Connects ShopHomeAdapter.ShopHomeVH to its row layout. The constructor finds each view in source
 * by id and stores it in the matching holder field, and unbind clears those fields again. It is
 * created through ButterKnife.bind in ShopHomeVH's constructor, so the fields it sets must match
 * the @BindView fields declared there.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ShopHomeAdapter$ShopHomeVH_ViewBinding implements Unbinder {
  private ShopHomeAdapter.ShopHomeVH target;

  @UiThread
  public ShopHomeAdapter$ShopHomeVH_ViewBinding(ShopHomeAdapter.ShopHomeVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a layout change fails at bind time rather than at
    // first use.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
    target.iv_good_img1 = Utils.findRequiredViewAsType(source, R.id.iv_good_img1, "field 'iv_good_img1'", ImageView.class);
    target.iv_good_img2 = Utils.findRequiredViewAsType(source, R.id.iv_good_img2, "field 'iv_good_img2'", ImageView.class);
    target.tv_shop_rx_brand = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_brand, "field 'tv_shop_rx_brand'", TextView.class);
    target.iv_shop_rx_name = Utils.findRequiredViewAsType(source, R.id.iv_shop_rx_name, "field 'iv_shop_rx_name'", TextView.class);
    target.tv_shop_rx_unit = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_unit, "field 'tv_shop_rx_unit'", TextView.class);
    target.tv_shop_rx_unitnum = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_unitnum, "field 'tv_shop_rx_unitnum'", TextView.class);
    target.iv_shop_rx_price = Utils.findRequiredViewAsType(source, R.id.iv_shop_rx_price, "field 'iv_shop_rx_price'", TextView.class);
    target.price_suffix = Utils.findRequiredViewAsType(source, R.id.price_suffix, "field 'price_suffix'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeAdapter.ShopHomeVH target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears this binding's own reference first, then each view field on the holder.
    this.target = null;

    target.ll_content = null;
    target.iv_good_img1 = null;
    target.iv_good_img2 = null;
    target.tv_shop_rx_brand = null;
    target.iv_shop_rx_name = null;
    target.tv_shop_rx_unit = null;
    target.tv_shop_rx_unitnum = null;
    target.iv_shop_rx_price = null;
    target.price_suffix = null;
  }
}
