/*
 * Binds the views of the ClazzDetailActivity layout into the activity's fields, routes clicks on
 * tel_need to sumbitDemand, and undoes both on unbind. The constructor looks up each view under
 * the given root and fails at once if a view is missing or has the wrong type. It also keeps the
 * clicked view so that unbind can detach its listener. unbind may run only once, because a second
 * call throws.
 */
package com.ellanor.caigou.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ClazzDetailActivity_ViewBinding implements Unbinder {
  private ClazzDetailActivity target;

  private View view2131298510;

  @UiThread
  public ClazzDetailActivity_ViewBinding(ClazzDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClazzDetailActivity_ViewBinding(final ClazzDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text only names the field in that error.
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
    target.no_search = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'no_search'", ScrollView.class);
    target.lr_search_goods = Utils.findRequiredViewAsType(source, R.id.lr_search_goods, "field 'lr_search_goods'", RecyclerView.class);
    target.manual_add_view = Utils.findRequiredViewAsType(source, R.id.manual_add_view, "field 'manual_add_view'", RecyclerView.class);
    target.goods_list_title = Utils.findRequiredViewAsType(source, R.id.goods_list_title, "field 'goods_list_title'", TextView.class);
    target.common_about_layout = Utils.findRequiredViewAsType(source, R.id.common_about_layout, "field 'common_about_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tel_need, "method 'sumbitDemand'");
    // Kept here so unbind can remove the listener, since the activity holds no field for this
    // view.
    view2131298510 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // cleared, so a fast double tap calls sumbitDemand once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbitDemand();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClazzDetailActivity target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_layout = null;
    target.no_search = null;
    target.lr_search_goods = null;
    target.manual_add_view = null;
    target.goods_list_title = null;
    target.common_about_layout = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    view2131298510.setOnClickListener(null);
    view2131298510 = null;
  }
}
