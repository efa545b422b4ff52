/*
 * Connects HomeSearchActivity to its layout through Butter Knife. The constructor looks up each
 * bound view by id, stores it in the activity's field, and attaches debounced click listeners that
 * call showCls, chooseBack, delReconds and searchInfo. The clickable views are also kept in this
 * object's fields so that unbind can detach their listeners. unbind clears the activity's view
 * fields and these listeners, and may run only once per binding.
 */
package com.ellanor.caigou.ui.search;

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
import com.ellanor.caigou.ui.widget.PredicateLayout;

/**
 * The view fields below each hold one clickable view (hide_txt, del_btn, back, search_btn) only so
 * that unbind can remove its listener.
 */
public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View view2131296669;

  private View view2131296941;

  private View view2131296440;

  private View view2131298311;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // The single-argument form uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field when the id is missing or the
    // view has a different type.
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", TextView.class);
    target.pl_history_search = Utils.findRequiredViewAsType(source, R.id.pl_history_search, "field 'pl_history_search'", PredicateLayout.class);
    target.hot_brand_data = Utils.findRequiredViewAsType(source, R.id.hot_brand_data, "field 'hot_brand_data'", PredicateLayout.class);
    target.search_history = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'search_history'", LinearLayout.class);
    // hide_txt is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.hide_txt, "field 'hide_txt' and method 'showCls'");
    target.hide_txt = Utils.castView(view, R.id.hide_txt, "field 'hide_txt'", ImageView.class);
    view2131296941 = view;
    // DebouncingOnClickListener is Butter Knife's listener that filters rapid repeat clicks across
    // bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCls();
      }
    });
    target.manual_add_view = Utils.findRequiredViewAsType(source, R.id.manual_add_view, "field 'manual_add_view'", RecyclerView.class);
    target.goods_list_title = Utils.findRequiredViewAsType(source, R.id.goods_list_title, "field 'goods_list_title'", TextView.class);
    target.common_about_layout = Utils.findRequiredViewAsType(source, R.id.common_about_layout, "field 'common_about_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'chooseBack'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn, "method 'delReconds'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delReconds();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'searchInfo'");
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.search_content = null;
    target.pl_history_search = null;
    target.hot_brand_data = null;
    target.search_history = null;
    target.hide_txt = null;
    target.manual_add_view = null;
    target.goods_list_title = null;
    target.common_about_layout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
  }
}
