/*
 * Connects a SearchShopNameActivity to its layout. It fills the activity's five view fields, gives
 * the back image and the search icon debounced click listeners that call clickBack and
 * searchShopInfo, and remembers those two views so unbind can detach them. Every listed id must
 * exist under the root view. unbind may be called only once.
 */
package com.tornelix.caigou.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornelix.caigou.R;

public class SearchShopNameActivity_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as cleared and makes a second unbind throw.
   */
  private SearchShopNameActivity target;

  /**
   * Keeps the back view so its listener can be removed in unbind.
   */
  private View view7f09038e;

  /**
   * Keeps the search icon view for the same reason.
   */
  private View view7f090393;

  @UiThread
  public SearchShopNameActivity_ViewBinding(SearchShopNameActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopNameActivity_ViewBinding(final SearchShopNameActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.lr_shop_info = Utils.findRequiredViewAsType(source, R.id.lr_shop_info, "field 'lr_shop_info'", RecyclerView.class);
    // The back image is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.lang_iv_back, "field 'lang_iv_back' and method 'clickBack'");
    target.lang_iv_back = Utils.castView(view, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The search icon is bound the same way. Its click sends the text of lang_tv_title, which is
    // bound just below.
    view = Utils.findRequiredView(source, R.id.lang_tv_img, "field 'lang_tv_img' and method 'searchShopInfo'");
    target.lang_tv_img = Utils.castView(view, R.id.lang_tv_img, "field 'lang_tv_img'", LinearLayout.class);
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchShopInfo();
      }
    });
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are reset, so a repeated call fails at the check.
    SearchShopNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.lr_shop_info = null;
    target.lang_iv_back = null;
    target.lang_tv_img = null;
    target.lang_tv_title = null;

    // The listeners are removed because they refer to the activity and would keep calling it from
    // views that outlive the binding.
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
  }
}
