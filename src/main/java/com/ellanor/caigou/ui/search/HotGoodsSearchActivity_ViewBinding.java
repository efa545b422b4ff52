/*
 * Connects HotGoodsSearchActivity to its layout through Butter Knife. The constructor finds each
 * required view by id, assigns it to the activity's field, and attaches debounced click listeners
 * to lang_ll_back, iv_good_type and tel_need. These call clickBack, clickShowType and
 * sumbitDemand. The three clickable views are kept here so that unbind can remove their listeners.
 * unbind nulls the activity's view fields and may run once.
 */
package com.ellanor.caigou.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class HotGoodsSearchActivity_ViewBinding implements Unbinder {
  private HotGoodsSearchActivity target;

  /**
   * These fields keep the three clickable views only so that unbind can detach their listeners.
   */
  private View view2131297172;

  private View view2131297127;

  private View view2131298510;

  @UiThread
  public HotGoodsSearchActivity_ViewBinding(HotGoodsSearchActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotGoodsSearchActivity_ViewBinding(final HotGoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // mStatusBar is bound as a plain View, so no cast is needed.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    // Views that are both fields and click targets are found once, then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "field 'lang_ll_back' and method 'clickBack'");
    target.lang_ll_back = Utils.castView(view, R.id.lang_ll_back, "field 'lang_ll_back'", LinearLayout.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_type, "field 'iv_good_type' and method 'clickShowType'");
    target.iv_good_type = Utils.castView(view, R.id.iv_good_type, "field 'iv_good_type'", ImageView.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowType();
      }
    });
    target.lr_hotdatas = Utils.findRequiredViewAsType(source, R.id.lr_hot_goodsdata, "field 'lr_hotdatas'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'title'", TextView.class);
    target.no_search = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'no_search'", ScrollView.class);
    target.manual_add_view = Utils.findRequiredViewAsType(source, R.id.manual_add_view, "field 'manual_add_view'", RecyclerView.class);
    target.goods_list_title = Utils.findRequiredViewAsType(source, R.id.goods_list_title, "field 'goods_list_title'", TextView.class);
    target.common_about_layout = Utils.findRequiredViewAsType(source, R.id.common_about_layout, "field 'common_about_layout'", LinearLayout.class);
    // tel_need has only a click method and no field, so the view lives just in this binding.
    view = Utils.findRequiredView(source, R.id.tel_need, "method 'sumbitDemand'");
    view2131298510 = view;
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
    HotGoodsSearchActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.lang_ll_back = null;
    target.iv_good_type = null;
    target.lr_hotdatas = null;
    target.title = null;
    target.no_search = null;
    target.manual_add_view = null;
    target.goods_list_title = null;
    target.common_about_layout = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131298510.setOnClickListener(null);
    view2131298510 = null;
  }
}
