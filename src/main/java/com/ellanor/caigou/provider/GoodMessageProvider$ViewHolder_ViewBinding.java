/*
 * Binds the four views of GoodMessageProvider.ViewHolder from the inflated card view when it is
 * constructed, and clears them again in unbind. ViewHolder's constructor reaches it through
 * ButterKnife.bind.
 */
package com.ellanor.caigou.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class GoodMessageProvider$ViewHolder_ViewBinding implements Unbinder {
  private GoodMessageProvider.ViewHolder target;

  @UiThread
  public GoodMessageProvider$ViewHolder_ViewBinding(GoodMessageProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the inflated layout or the view is not of
    // the requested class.
    target.ll_conversation = Utils.findRequiredViewAsType(source, R.id.ll_conversation, "field 'll_conversation'", RelativeLayout.class);
    target.iv_goodimg_item = Utils.findRequiredViewAsType(source, R.id.iv_goodimg_item, "field 'iv_goodimg_item'", ImageView.class);
    target.tv_goodname_item = Utils.findRequiredViewAsType(source, R.id.tv_goodname_item, "field 'tv_goodname_item'", TextView.class);
    target.tv_goodprice_item = Utils.findRequiredViewAsType(source, R.id.tv_goodprice_item, "field 'tv_goodprice_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodMessageProvider.ViewHolder target = this.target;
    // Only the first unbind call succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind sees null and throws.
    this.target = null;

    target.ll_conversation = null;
    target.iv_goodimg_item = null;
    target.tv_goodname_item = null;
    target.tv_goodprice_item = null;
  }
}
