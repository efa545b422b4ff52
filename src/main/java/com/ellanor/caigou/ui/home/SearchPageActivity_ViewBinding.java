/*
 * Connects SearchPageActivity's six view fields to the search layout and sends taps on search_btn,
 * back and del_btn to searchInfo, chooseBack and delReconds. Each clicked view is also kept in a
 * private field so unbind can detach its listener. unbind clears the target's fields and then the
 * listeners; a second call throws.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.PredicateLayout;

public class SearchPageActivity_ViewBinding<T extends SearchPageActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the three views with listeners; back and del_btn have no field on the activity.
   */
  private View view2131297949;

  private View view2131296408;

  private View view2131296575;

  /**
   * Runs on the UI thread; a missing id or a view of the wrong class throws here, and the message
   * names the field or method.
   */
  @UiThread
  public SearchPageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.choose_shop = Utils.findRequiredViewAsType(source, R.id.choose_shop, "field 'choose_shop'", LinearLayout.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    // The field mMenuTv is bound from the id search_clazz, so the names differ.
    target.mMenuTv = Utils.findRequiredViewAsType(source, R.id.search_clazz, "field 'mMenuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'searchInfo'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", TextView.class);
    view2131297949 = view;
    // Debounced, so a rapid double tap on search_btn starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchInfo();
      }
    });
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", TextView.class);
    target.pl_history_search = Utils.findRequiredViewAsType(source, R.id.pl_history_search, "field 'pl_history_search'", PredicateLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'chooseBack'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn, "method 'delReconds'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delReconds();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else, so a repeated unbind throws at the guard.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_shop = null;
    target.search_img = null;
    target.mMenuTv = null;
    target.search_btn = null;
    target.search_content = null;
    target.pl_history_search = null;

    // Listeners are removed through the saved views, since the target fields were nulled above.
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
  }
}
