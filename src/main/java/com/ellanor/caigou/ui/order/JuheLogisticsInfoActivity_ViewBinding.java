/*
 * Assigns the five view fields of JuheLogisticsInfoActivity from its layout and clears them on
 * unbind; no click listeners are set here, since the activity attaches the copy handler itself.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class JuheLogisticsInfoActivity_ViewBinding implements Unbinder {
  private JuheLogisticsInfoActivity target;

  @UiThread
  public JuheLogisticsInfoActivity_ViewBinding(JuheLogisticsInfoActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuheLogisticsInfoActivity_ViewBinding(JuheLogisticsInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or has another view type.
    target.layoutLogistics = Utils.findRequiredViewAsType(source, R.id.layoutLogistics, "field 'layoutLogistics'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleCode = Utils.findRequiredViewAsType(source, R.id.titleCode, "field 'titleCode'", TextView.class);
    target.copyCode = Utils.findRequiredViewAsType(source, R.id.copyCode, "field 'copyCode'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JuheLogisticsInfoActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLogistics = null;
    target.title = null;
    target.titleCode = null;
    target.copyCode = null;
    target.llContent = null;
  }
}
