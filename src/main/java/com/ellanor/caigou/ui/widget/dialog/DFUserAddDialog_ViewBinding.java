/*
 * Looks up the five views that DFUserAddDialog marks with BindView and assigns each to the
 * matching dialog field, failing if one is absent or of another type. unbind nulls those fields
 * and may be called only once.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class DFUserAddDialog_ViewBinding implements Unbinder {
  private DFUserAddDialog target;

  @UiThread
  public DFUserAddDialog_ViewBinding(DFUserAddDialog target) {
    // The dialog window's decor view is the search root, so the layout must already be set as the
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DFUserAddDialog_ViewBinding(DFUserAddDialog target, View source) {
    this.target = target;

    // buyer_name and mobile are typed as EditText so the dialog can read and clear their text.
    target.buyer_name = Utils.findRequiredViewAsType(source, R.id.buyer_name, "field 'buyer_name'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DFUserAddDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call throws at the check above rather than
    // running again.
    this.target = null;

    target.buyer_name = null;
    target.submit = null;
    target.mobile = null;
    target.tv_tips = null;
    target.close = null;
  }
}
