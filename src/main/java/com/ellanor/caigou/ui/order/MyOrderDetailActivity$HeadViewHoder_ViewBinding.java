/*
 * Binds the six views of the order-detail header holder from the inflated header layout and
 * releases them on unbind. The constructor looks up each id under the given root and assigns it
 * into the holder's fields, throwing if a view is missing or has the wrong type. unbind nulls the
 * same fields and throws if it is called a second time.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class MyOrderDetailActivity$HeadViewHoder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; the first unbind sets this to null.
   */
  private MyOrderDetailActivity.HeadViewHoder target;

  @UiThread
  public MyOrderDetailActivity$HeadViewHoder_ViewBinding(MyOrderDetailActivity.HeadViewHoder target,
      View source) {
    this.target = target;

    target.tv_order_statetip = Utils.findRequiredViewAsType(source, R.id.tv_order_statetip, "field 'tv_order_statetip'", TextView.class);
    target.tv_addr_name = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'tv_addr_name'", TextView.class);
    target.tv_addr_address = Utils.findRequiredViewAsType(source, R.id.tv_addr_address, "field 'tv_addr_address'", TextView.class);
    target.tv_addr_mobile = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobile, "field 'tv_addr_mobile'", TextView.class);
    // The only view here that is not a TextView; the activity sets the status icon on it.
    target.iv_top_icon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'iv_top_icon'", ImageView.class);
    target.tv_order_statesubtip = Utils.findRequiredViewAsType(source, R.id.tv_order_statesubtip, "field 'tv_order_statesubtip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity.HeadViewHoder target = this.target;
    // A repeated unbind throws here instead of running the resets again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_statetip = null;
    target.tv_addr_name = null;
    target.tv_addr_address = null;
    target.tv_addr_mobile = null;
    target.iv_top_icon = null;
    target.tv_order_statesubtip = null;
  }
}
