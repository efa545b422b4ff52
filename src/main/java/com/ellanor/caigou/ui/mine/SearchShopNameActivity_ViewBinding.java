/*
 * Binds the SearchShopNameActivity layout by filling five view fields from source. The back and
 * search views also get click listeners that call clickBack and searchShopInfo. unbind nulls those
 * fields, removes the two listeners and marks the binding as cleared, so a second call throws.
 */
package com.ellanor.caigou.ui.mine;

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

public class SearchShopNameActivity_ViewBinding<T extends SearchShopNameActivity> implements Unbinder {
  protected T target;

  private View langIvBackView;

  private View langTvImgView;

  @UiThread
  public SearchShopNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mStatusBar is typed as View, so no cast check is made for it.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.lr_shop_info = Utils.findRequiredViewAsType(source, R.id.lr_shop_info, "field 'lr_shop_info'", RecyclerView.class);
    // A view that serves both as a field and as a click target is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.lang_iv_back, "field 'lang_iv_back' and method 'clickBack'");
    target.lang_iv_back = Utils.castView(view, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    langIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_tv_img, "field 'lang_tv_img' and method 'searchShopInfo'");
    target.lang_tv_img = Utils.castView(view, R.id.lang_tv_img, "field 'lang_tv_img'", LinearLayout.class);
    langTvImgView = view;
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
    T target = this.target;
    // A null target means unbind has already run once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mStatusBar = null;
    target.lr_shop_info = null;
    target.lang_iv_back = null;
    target.lang_tv_img = null;
    target.lang_tv_title = null;

    // Dropping the listeners removes the references these views hold to the activity through this
    // binding.
    langIvBackView.setOnClickListener(null);
    langIvBackView = null;
    langTvImgView.setOnClickListener(null);
    langTvImgView = null;

    this.target = null;
  }
}
