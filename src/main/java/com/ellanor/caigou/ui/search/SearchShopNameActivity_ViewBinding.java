/*
 * Connects SearchShopNameActivity's five view fields to its layout and routes clicks on the back
 * icon and the search button to clickBack and searchShopInfo. The constructor looks up each
 * required id, casts it where a type is declared, and saves the two clicked views. unbind clears
 * the fields, detaches both listeners, and throws if it is called a second time.
 */
package com.ellanor.caigou.ui.search;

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

import com.ellanor.caigou.R;

public class SearchShopNameActivity_ViewBinding implements Unbinder {
  private SearchShopNameActivity target;

  private View langIvBackClickView;
  private View langTvImgClickView;

  @UiThread
  public SearchShopNameActivity_ViewBinding(SearchShopNameActivity target) {
    // The decor view is the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopNameActivity_ViewBinding(final SearchShopNameActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description if the id is missing,
    // so a broken layout fails at bind time.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.lr_shop_info = Utils.findRequiredViewAsType(source, R.id.lr_shop_info, "field 'lr_shop_info'", RecyclerView.class);
    // The back icon is cast to ImageView for the field, while the same view instance gets the
    // debounced listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.lang_iv_back, "field 'lang_iv_back' and method 'clickBack'");
    target.lang_iv_back = Utils.castView(view, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    langIvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_tv_img, "field 'lang_tv_img' and method 'searchShopInfo'");
    target.lang_tv_img = Utils.castView(view, R.id.lang_tv_img, "field 'lang_tv_img'", LinearLayout.class);
    langTvImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchShopInfo();
      }
    });
    // lang_tv_title is bound only as a field and has no listener, so unbind only nulls it.
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling the field first makes a repeated unbind fail with
    // "Bindings already cleared." instead of reaching the nulled views.
    SearchShopNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.lr_shop_info = null;
    target.lang_iv_back = null;
    target.lang_tv_img = null;
    target.lang_tv_title = null;

    // Detaching both listeners drops their references to the activity before the saved views are
    // released.
    langIvBackClickView.setOnClickListener(null);
    langIvBackClickView = null;
    langTvImgClickView.setOnClickListener(null);
    langTvImgClickView = null;
  }
}
