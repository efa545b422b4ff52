/*
 * Binds PersonalShopSearchActivity to its layout. The constructor fills five view fields by id and
 * attaches debounced click listeners that call chooseBack, delReconds and searchInfo, keeping
 * those three views in fields. unbind nulls the activity's view fields, detaches the three
 * listeners and throws if called a second time.
 */
package com.ellanor.caigou.ui.individual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.PredicateLayout;

public class PersonalShopSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it so a repeated unbind is detected.
   */
  private PersonalShopSearchActivity target;

  private View view2131296440;

  private View view2131296669;

  private View view2131298311;

  @UiThread
  public PersonalShopSearchActivity_ViewBinding(PersonalShopSearchActivity target) {
    // Looks views up from the window's decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalShopSearchActivity_ViewBinding(final PersonalShopSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type;
    // pl_history_search must be a PredicateLayout.
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", TextView.class);
    target.manual_add_view = Utils.findRequiredViewAsType(source, R.id.manual_add_view, "field 'manual_add_view'", RecyclerView.class);
    target.goods_list_title = Utils.findRequiredViewAsType(source, R.id.goods_list_title, "field 'goods_list_title'", TextView.class);
    target.pl_history_search = Utils.findRequiredViewAsType(source, R.id.pl_history_search, "field 'pl_history_search'", PredicateLayout.class);
    target.common_about_layout = Utils.findRequiredViewAsType(source, R.id.common_about_layout, "field 'common_about_layout'", LinearLayout.class);
    // The view is stored before its listener is attached so unbind can later detach it. Debouncing
    // suppresses rapid repeat taps.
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
    PersonalShopSearchActivity target = this.target;
    // Fails on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_content = null;
    target.manual_add_view = null;
    target.goods_list_title = null;
    target.pl_history_search = null;
    target.common_about_layout = null;

    // Detaches listeners before dropping the views, since each listener captures the activity and
    // would keep it reachable.
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
  }
}
