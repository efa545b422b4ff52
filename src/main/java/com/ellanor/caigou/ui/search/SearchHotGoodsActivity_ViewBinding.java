/*
 * Connects five views of the hot-goods screen to the activity's fields and sends clicks on the
 * back button and the row-style icon to clickBack and clickShowType. unbind clears the fields,
 * detaches both listeners and drops target, so a second call throws.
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

public class SearchHotGoodsActivity_ViewBinding<T extends SearchHotGoodsActivity> implements Unbinder {
  protected T target;

  private View langLlBackView;

  private View ivGoodTypeView;

  @UiThread
  public SearchHotGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    View view;
    // Looked up once and used for both the field and the listener, so the clicked view is the same
    // instance the activity holds.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "field 'lang_ll_back' and method 'clickBack'");
    target.lang_ll_back = Utils.castView(view, R.id.lang_ll_back, "field 'lang_ll_back'", LinearLayout.class);
    langLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_type, "field 'iv_good_type' and method 'clickShowType'");
    target.iv_good_type = Utils.castView(view, R.id.iv_good_type, "field 'iv_good_type'", ImageView.class);
    ivGoodTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShowType();
      }
    });
    // Field names differ from IDs: lr_hotdatas comes from lr_hot_goodsdata and title from
    // lang_tv_title.
    target.lr_hotdatas = Utils.findRequiredViewAsType(source, R.id.lr_hot_goodsdata, "field 'lr_hotdatas'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.lang_ll_back = null;
    target.iv_good_type = null;
    target.lr_hotdatas = null;
    target.title = null;

    // Removing the listeners matters because each one captures target and would keep the activity
    // reachable from the view.
    langLlBackView.setOnClickListener(null);
    langLlBackView = null;
    ivGoodTypeView.setOnClickListener(null);
    ivGoodTypeView = null;

    this.target = null;
  }
}
