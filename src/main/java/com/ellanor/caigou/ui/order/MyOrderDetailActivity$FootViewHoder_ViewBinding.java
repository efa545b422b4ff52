/*
 * Fills every view field of the order-detail footer holder from an inflated footer layout, and
 * clears those fields again later. The constructor looks up each field's view by resource id under
 * the given root view and assigns it straight into the holder's package-private fields. unbind
 * later sets each of the same fields back to null. ButterKnife.bind, called in the holder's
 * constructor, finds this class through the TargetClass_ViewBinding naming pattern, so the class
 * name must keep matching the holder. The fields assigned here must also match the @BindView
 * fields declared in FootViewHoder.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Implements ButterKnife's Unbinder, so the object that ButterKnife.bind returns can later release
 * the footer views through unbind.
 */
public class MyOrderDetailActivity$FootViewHoder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until the first unbind, which sets
   * it to null, so only that first unbind call succeeds.
   */
  private MyOrderDetailActivity.FootViewHoder target;

  /**
   * Marked to run on the UI thread. source is the root of the footer layout, and every id below
   * must exist under it with a compatible view type, or construction stops with an exception.
   */
  @UiThread
  public MyOrderDetailActivity$FootViewHoder_ViewBinding(MyOrderDetailActivity.FootViewHoder target,
      View source) {
    // Stored before any lookup so that unbind can later reach the same holder; the lookups
    // themselves write through the target parameter.
    this.target = target;

    // Utils.findRequiredViewAsType finds the view by id below source and casts it to the given
    // class. If the id is missing or the view has another type, it throws IllegalStateException,
    // and the quoted field text names the field in that message. Lookups run in this order, so a
    // failure leaves the fields above it assigned and the ones below it unset.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    // Row containers like this one are bound as LinearLayout so the activity can show or hide a
    // whole labelled row with setVisibility, while the paired TextView holds the value.
    target.ll_seller_time = Utils.findRequiredViewAsType(source, R.id.ll_seller_time, "field 'll_seller_time'", LinearLayout.class);
    target.ll_ordertime_item = Utils.findRequiredViewAsType(source, R.id.ll_ordertime_item, "field 'll_ordertime_item'", LinearLayout.class);
    target.tv_seller_time = Utils.findRequiredViewAsType(source, R.id.tv_seller_time, "field 'tv_seller_time'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_bz = Utils.findRequiredViewAsType(source, R.id.tv_order_bz, "field 'tv_order_bz'", TextView.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.ll_behalf_time = Utils.findRequiredViewAsType(source, R.id.ll_behalf_time, "field 'll_behalf_time'", LinearLayout.class);
    target.tv_behalf_time = Utils.findRequiredViewAsType(source, R.id.tv_behalf_time, "field 'tv_behalf_time'", TextView.class);
    // The three pay-by-other rows are shown by the activity only while a pay-by-other request is
    // in progress on an unpaid order.
    target.ll_behalf_result = Utils.findRequiredViewAsType(source, R.id.ll_behalf_result, "field 'll_behalf_result'", LinearLayout.class);
    target.tv_behalf_result = Utils.findRequiredViewAsType(source, R.id.tv_behalf_result, "field 'tv_behalf_result'", TextView.class);
    target.ll_behalf_result_time = Utils.findRequiredViewAsType(source, R.id.ll_behalf_result_time, "field 'll_behalf_result_time'", LinearLayout.class);
    target.tv_behalf_result_time = Utils.findRequiredViewAsType(source, R.id.tv_behalf_result_time, "field 'tv_behalf_result_time'", TextView.class);
    target.ll_fapiao_time = Utils.findRequiredViewAsType(source, R.id.ll_fapiao_time, "field 'll_fapiao_time'", LinearLayout.class);
    target.tv_fapiao_time = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_time, "field 'tv_fapiao_time'", TextView.class);
    // Bound as a TextView; the activity writes the order's shipping information into it in
    // setDetailInfo.
    target.rt_user_info = Utils.findRequiredViewAsType(source, R.id.rt_user_info, "field 'rt_user_info'", TextView.class);
    // Invoice block container, which the activity makes visible only when the order needs an
    // invoice.
    target.ll_fapiao_info = Utils.findRequiredViewAsType(source, R.id.ll_fapiao_info, "field 'll_fapiao_info'", LinearLayout.class);
    target.tv_fapiao_tip = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_tip, "field 'tv_fapiao_tip'", TextView.class);
    target.tv_fapiao_no = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_no, "field 'tv_fapiao_no'", TextView.class);
    target.tv_fapiao_type = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_type, "field 'tv_fapiao_type'", TextView.class);
    // Container for the four action buttons bound next; the activity anchors its contact-seller
    // popup to this view.
    target.ll_bottom_btn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'", LinearLayout.class);
    // The left, right, df and zq buttons are plain TextViews; the activity sets each one's text,
    // visibility and click listener according to the order status.
    target.tv_left_btn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tv_left_btn'", TextView.class);
    target.tv_right_btn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    target.tv_df_btn = Utils.findRequiredViewAsType(source, R.id.tv_df_btn, "field 'tv_df_btn'", TextView.class);
    target.tv_zq_btn = Utils.findRequiredViewAsType(source, R.id.tv_zq_btn, "field 'tv_zq_btn'", TextView.class);
    // Shown by the activity only when the trade status is 5 or higher, and hidden otherwise.
    target.findLogistics = Utils.findRequiredViewAsType(source, R.id.findLogistics, "field 'findLogistics'", TextView.class);
    target.tv_order_ddzj = Utils.findRequiredViewAsType(source, R.id.tv_order_ddzj, "field 'tv_order_ddzj'", TextView.class);
    target.tv_yf_fee = Utils.findRequiredViewAsType(source, R.id.tv_yf_fee, "field 'tv_yf_fee'", TextView.class);
    target.tv_good_allprice = Utils.findRequiredViewAsType(source, R.id.tv_good_allprice, "field 'tv_good_allprice'", TextView.class);
    target.tv_post_fee = Utils.findRequiredViewAsType(source, R.id.tv_post_fee, "field 'tv_post_fee'", TextView.class);
    target.tv_activity_discount = Utils.findRequiredViewAsType(source, R.id.tv_activity_discount, "field 'tv_activity_discount'", TextView.class);
    target.tv_platform_discount = Utils.findRequiredViewAsType(source, R.id.tv_platform_discount, "field 'tv_platform_discount'", TextView.class);
    target.tv_shop_discount = Utils.findRequiredViewAsType(source, R.id.tv_shop_discount, "field 'tv_shop_discount'", TextView.class);
    target.tv_coupon_discount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tv_coupon_discount'", TextView.class);
    target.shop_coupon_amount = Utils.findRequiredViewAsType(source, R.id.shop_coupon_amount, "field 'shop_coupon_amount'", TextView.class);
    target.shop_yh_fee = Utils.findRequiredViewAsType(source, R.id.shop_yh_fee, "field 'shop_yh_fee'", TextView.class);
    target.ll_sale_info = Utils.findRequiredViewAsType(source, R.id.ll_sale_info, "field 'll_sale_info'", LinearLayout.class);
    target.sale_state = Utils.findRequiredViewAsType(source, R.id.sale_state, "field 'sale_state'", TextView.class);
    target.reasons_state = Utils.findRequiredViewAsType(source, R.id.reasons_state, "field 'reasons_state'", TextView.class);
    // buyer_apply_info and buyer_apply_info2 are separate LinearLayout sections: the activity
    // shows the first when refund data is present and the second when dispute data is present.
    target.buyer_apply_info = Utils.findRequiredViewAsType(source, R.id.buyer_apply_info, "field 'buyer_apply_info'", LinearLayout.class);
    target.buyer_apply_info2 = Utils.findRequiredViewAsType(source, R.id.buyer_apply_info2, "field 'buyer_apply_info2'", LinearLayout.class);
    target.ll_shsj_order = Utils.findRequiredViewAsType(source, R.id.ll_shsj_order, "field 'll_shsj_order'", LinearLayout.class);
    target.tv_shsj_order = Utils.findRequiredViewAsType(source, R.id.tv_shsj_order, "field 'tv_shsj_order'", TextView.class);
    target.ll_orderzffs_item = Utils.findRequiredViewAsType(source, R.id.ll_orderzffs_item, "field 'll_orderzffs_item'", LinearLayout.class);
    target.tv_orderzffs_item = Utils.findRequiredViewAsType(source, R.id.tv_orderzffs_item, "field 'tv_orderzffs_item'", TextView.class);
    target.ll_buyer_item = Utils.findRequiredViewAsType(source, R.id.ll_buyer_item, "field 'll_buyer_item'", LinearLayout.class);
    target.tv_order_buyer = Utils.findRequiredViewAsType(source, R.id.tv_order_buyer, "field 'tv_order_buyer'", TextView.class);
    // Bound as RelativeLayout, unlike the LinearLayout rows. If a layout change turned it into
    // another ViewGroup type, this cast would throw at construction.
    target.wlxx = Utils.findRequiredViewAsType(source, R.id.wlxx, "field 'wlxx'", RelativeLayout.class);
    target.refund_reason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refund_reason'", TextView.class);
    target.refund_liuyan = Utils.findRequiredViewAsType(source, R.id.refund_liuyan, "field 'refund_liuyan'", TextView.class);
    target.refund_apply_time = Utils.findRequiredViewAsType(source, R.id.refund_apply_time, "field 'refund_apply_time'", TextView.class);
    target.handle_state = Utils.findRequiredViewAsType(source, R.id.handle_state, "field 'handle_state'", TextView.class);
    target.handle_time = Utils.findRequiredViewAsType(source, R.id.handle_time, "field 'handle_time'", TextView.class);
    target.reasons_dispute = Utils.findRequiredViewAsType(source, R.id.reasons_dispute, "field 'reasons_dispute'", TextView.class);
    target.apply_refund = Utils.findRequiredViewAsType(source, R.id.apply_refund, "field 'apply_refund'", TextView.class);
    target.apply_time = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'apply_time'", TextView.class);
    target.pt_handle_state = Utils.findRequiredViewAsType(source, R.id.pt_handle_state, "field 'pt_handle_state'", TextView.class);
    target.pt_handle_time = Utils.findRequiredViewAsType(source, R.id.pt_handle_time, "field 'pt_handle_time'", TextView.class);
    target.pt_handle_result_time = Utils.findRequiredViewAsType(source, R.id.pt_handle_result_time, "field 'pt_handle_result_time'", TextView.class);
    target.buyer_apply_time = Utils.findRequiredViewAsType(source, R.id.buyer_apply_time, "field 'buyer_apply_time'", TextView.class);
    target.pt_handle_result = Utils.findRequiredViewAsType(source, R.id.pt_handle_result, "field 'pt_handle_result'", TextView.class);
    target.seller_handle_result = Utils.findRequiredViewAsType(source, R.id.seller_handle_result, "field 'seller_handle_result'", TextView.class);
    target.seller_handle_result_time = Utils.findRequiredViewAsType(source, R.id.seller_handle_result_time, "field 'seller_handle_result_time'", TextView.class);
    // The two lr_ discount rows are also RelativeLayout, so the matching fields in FootViewHoder
    // must keep that declared type for these assignments to compile.
    target.lr_activity_discount = Utils.findRequiredViewAsType(source, R.id.lr_activity_discount, "field 'lr_activity_discount'", RelativeLayout.class);
    target.lr_coupon_discount = Utils.findRequiredViewAsType(source, R.id.lr_coupon_discount, "field 'lr_coupon_discount'", RelativeLayout.class);
    target.ll_coupon_info = Utils.findRequiredViewAsType(source, R.id.ll_coupon_info, "field 'll_coupon_info'", LinearLayout.class);
    target.ll_shop_coupon_amount = Utils.findRequiredViewAsType(source, R.id.ll_shop_coupon_amount, "field 'll_shop_coupon_amount'", LinearLayout.class);
    target.ll_tv_platform_discount = Utils.findRequiredViewAsType(source, R.id.ll_tv_platform_discount, "field 'll_tv_platform_discount'", LinearLayout.class);
    target.ll_tv_post_fee = Utils.findRequiredViewAsType(source, R.id.ll_tv_post_fee, "field 'll_tv_post_fee'", LinearLayout.class);
    target.ll_shop_yh_fee = Utils.findRequiredViewAsType(source, R.id.ll_shop_yh_fee, "field 'll_shop_yh_fee'", LinearLayout.class);
    // The points title and count are hidden by the activity on every load and shown only when the
    // order carries at least one point.
    target.order_jf_title = Utils.findRequiredViewAsType(source, R.id.order_jf_title, "field 'order_jf_title'", TextView.class);
    // Last lookup; once it returns, every footer field assigned above is non-null.
    target.order_jf_nums = Utils.findRequiredViewAsType(source, R.id.order_jf_nums, "field 'order_jf_nums'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local so the field can be cleared before the per-field resets below.
    MyOrderDetailActivity.FootViewHoder target = this.target;
    // A second call to unbind throws IllegalStateException here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding has already given up the holder while the
    // field resets below run.
    this.target = null;

    // Each field is reset to null so the holder no longer references the footer views. Any
    // activity code that touches footViewHoder fields after this point would find null.
    target.tv_order_no = null;
    target.ll_seller_time = null;
    target.ll_ordertime_item = null;
    target.tv_seller_time = null;
    target.tv_order_time = null;
    target.tv_order_bz = null;
    target.ll_pay_time = null;
    target.tv_pay_time = null;
    target.ll_behalf_time = null;
    target.tv_behalf_time = null;
    target.ll_behalf_result = null;
    target.tv_behalf_result = null;
    target.ll_behalf_result_time = null;
    target.tv_behalf_result_time = null;
    target.ll_fapiao_time = null;
    target.tv_fapiao_time = null;
    target.rt_user_info = null;
    target.ll_fapiao_info = null;
    target.tv_fapiao_tip = null;
    target.tv_fapiao_no = null;
    target.tv_fapiao_type = null;
    target.ll_bottom_btn = null;
    target.tv_left_btn = null;
    target.tv_right_btn = null;
    target.tv_df_btn = null;
    target.tv_zq_btn = null;
    target.findLogistics = null;
    target.tv_order_ddzj = null;
    target.tv_yf_fee = null;
    target.tv_good_allprice = null;
    target.tv_post_fee = null;
    target.tv_activity_discount = null;
    target.tv_platform_discount = null;
    target.tv_shop_discount = null;
    target.tv_coupon_discount = null;
    target.shop_coupon_amount = null;
    target.shop_yh_fee = null;
    target.ll_sale_info = null;
    target.sale_state = null;
    target.reasons_state = null;
    target.buyer_apply_info = null;
    target.buyer_apply_info2 = null;
    target.ll_shsj_order = null;
    target.tv_shsj_order = null;
    target.ll_orderzffs_item = null;
    target.tv_orderzffs_item = null;
    target.ll_buyer_item = null;
    target.tv_order_buyer = null;
    target.wlxx = null;
    target.refund_reason = null;
    target.refund_liuyan = null;
    target.refund_apply_time = null;
    target.handle_state = null;
    target.handle_time = null;
    target.reasons_dispute = null;
    target.apply_refund = null;
    target.apply_time = null;
    target.pt_handle_state = null;
    target.pt_handle_time = null;
    target.pt_handle_result_time = null;
    target.buyer_apply_time = null;
    target.pt_handle_result = null;
    target.seller_handle_result = null;
    target.seller_handle_result_time = null;
    target.lr_activity_discount = null;
    target.lr_coupon_discount = null;
    target.ll_coupon_info = null;
    target.ll_shop_coupon_amount = null;
    target.ll_tv_platform_discount = null;
    target.ll_tv_post_fee = null;
    target.ll_shop_yh_fee = null;
    target.order_jf_title = null;
    // Last reset. The lines above mirror the constructor's lookups one for one, so a field added
    // to the constructor needs a matching reset here.
    target.order_jf_nums = null;
  }
}
