/*
 * Connects ShopClsDetailActivity's fields and click handlers to the views of its layout. The
 * constructor finds each view by id under the source view and assigns it to the activity's field.
 * For four views it also attaches a debouncing click listener that calls reset, setSalesVolume,
 * setPopularityVolume or comeBack. unbind then clears those fields and detaches the listeners. The
 * clickable views are kept in fields of their own, so unbind can reach them after the activity's
 * fields are set to null.
 */
package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ShopClsDetailActivity_ViewBinding implements Unbinder {
  private ShopClsDetailActivity target;

  private View view2131296667;

  private View view2131297383;

  private View view2131297373;

  private View view2131296440;

  @UiThread
  public ShopClsDetailActivity_ViewBinding(ShopClsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClsDetailActivity_ViewBinding(final ShopClsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // given names the field in that error message.
    target.goods_info = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goods_info'", SwipeRecyclerView.class);
    target.no_search = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'no_search'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.default_choose, "field 'default_choose' and method 'reset'");
    target.default_choose = Utils.castView(view, R.id.default_choose, "field 'default_choose'", TextView.class);
    view2131296667 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another, so a
    // double tap does not run reset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_volume, "field 'll_sales_volume' and method 'setSalesVolume'");
    target.ll_sales_volume = Utils.castView(view, R.id.ll_sales_volume, "field 'll_sales_volume'", LinearLayout.class);
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSalesVolume();
      }
    });
    target.tv_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
    target.img_sales_volume_up = Utils.findRequiredViewAsType(source, R.id.img_sales_volume_up, "field 'img_sales_volume_up'", ImageView.class);
    target.img_sales_volume_down = Utils.findRequiredViewAsType(source, R.id.img_sales_volume_down, "field 'img_sales_volume_down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_popularity, "field 'll_popularity' and method 'setPopularityVolume'");
    target.ll_popularity = Utils.castView(view, R.id.ll_popularity, "field 'll_popularity'", LinearLayout.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPopularityVolume();
      }
    });
    target.tv_popularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tv_popularity'", TextView.class);
    target.img_popularity_up = Utils.findRequiredViewAsType(source, R.id.img_popularity_up, "field 'img_popularity_up'", ImageView.class);
    target.img_popularity_down = Utils.findRequiredViewAsType(source, R.id.img_popularity_down, "field 'img_popularity_down'", ImageView.class);
    target.brand_name = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brand_name'", TextView.class);
    // The back view is bound only for its click, so no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'comeBack'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comeBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field first, so a second unbind call hits the
    // null check and throws.
    ShopClsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_info = null;
    target.no_search = null;
    target.default_choose = null;
    target.ll_sales_volume = null;
    target.tv_sales_volume = null;
    target.img_sales_volume_up = null;
    target.img_sales_volume_down = null;
    target.ll_popularity = null;
    target.tv_popularity = null;
    target.img_popularity_up = null;
    target.img_popularity_down = null;
    target.brand_name = null;

    // The listeners hold the activity through target, so they are removed before the view
    // references are dropped.
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
