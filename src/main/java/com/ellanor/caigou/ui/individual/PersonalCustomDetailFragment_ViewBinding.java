/*
 * Wires the fragment's views to its fields by resource id and routes taps on seven of them to its
 * handler methods. The constructor looks up each view in the given root and throws if one is
 * missing or has the wrong type. unbind later nulls those fields and detaches the listeners, and a
 * second unbind throws, so each instance binds once.
 */
package com.ellanor.caigou.ui.individual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PersonalCustomDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it and uses that to detect a repeated call.
   */
  private PersonalCustomDetailFragment target;

  /**
   * Each clickable view is kept in one of these fields only so unbind can remove its listener
   * afterwards.
   */
  private View view2131298180;

  private View view2131296667;

  private View view2131297383;

  private View view2131297373;

  private View view2131297583;

  private View view2131298387;

  private View view2131298388;

  @UiThread
  public PersonalCustomDetailFragment_ViewBinding(PersonalCustomDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field name, when the id is absent from source, so
    // the layout and these fields must stay in step.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ldl_dl, "field 'drawerLayout'", DrawerLayout.class);
    target.goods_info = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goods_info'", SwipeRecyclerView.class);
    View view;
    // Views that are both a field and a click target are looked up once, cast for the field,
    // stored for unbind, then given a debouncing listener that calls the fragment method.
    view = Utils.findRequiredView(source, R.id.rl_xs, "field 'rl_xs' and method 'clickXs'");
    target.rl_xs = Utils.castView(view, R.id.rl_xs, "field 'rl_xs'", LinearLayout.class);
    view2131298180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXs();
      }
    });
    // The default option's listener calls defaultBtn, the same method the sort handlers call on a
    // third tap.
    view = Utils.findRequiredView(source, R.id.default_choose, "field 'default_choose' and method 'defaultBtn'");
    target.default_choose = Utils.castView(view, R.id.default_choose, "field 'default_choose'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.defaultBtn();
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
    // Labels and arrow icons are only fields; taps land on the surrounding layouts bound just
    // above.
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
    view = Utils.findRequiredView(source, R.id.new_goods, "field 'new_goods' and method 'setNewGoods'");
    target.new_goods = Utils.castView(view, R.id.new_goods, "field 'new_goods'", LinearLayout.class);
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNewGoods();
      }
    });
    target.tv_new_goods = Utils.findRequiredViewAsType(source, R.id.tv_new_goods, "field 'tv_new_goods'", TextView.class);
    target.img_new_good_up = Utils.findRequiredViewAsType(source, R.id.img_new_good_up, "field 'img_new_good_up'", ImageView.class);
    target.img_new_good_down = Utils.findRequiredViewAsType(source, R.id.img_new_good_down, "field 'img_new_good_down'", ImageView.class);
    // The tag grids have field bindings only; their tag taps are handled by their own adapters.
    target.cls_view = Utils.findRequiredViewAsType(source, R.id.cls_view, "field 'cls_view'", RecyclerView.class);
    target.brand_view = Utils.findRequiredViewAsType(source, R.id.brand_view, "field 'brand_view'", RecyclerView.class);
    // Reset and confirm sit in the drawer; reset only clears picks while confirm also sends a
    // request.
    view = Utils.findRequiredView(source, R.id.shop_xs_reset, "field 'shop_xs_reset' and method 'reset'");
    target.shop_xs_reset = Utils.castView(view, R.id.shop_xs_reset, "field 'shop_xs_reset'", TextView.class);
    view2131298388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_xs_confirm, "field 'shop_xs_confirm' and method 'confirm'");
    target.shop_xs_confirm = Utils.castView(view, R.id.shop_xs_confirm, "field 'shop_xs_confirm'", TextView.class);
    view2131298387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCustomDetailFragment target = this.target;
    // A repeated unbind fails here rather than calling into views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on.
    target.drawerLayout = null;
    target.goods_info = null;
    target.rl_xs = null;
    target.default_choose = null;
    target.ll_sales_volume = null;
    target.tv_sales_volume = null;
    target.img_sales_volume_up = null;
    target.img_sales_volume_down = null;
    target.ll_popularity = null;
    target.tv_popularity = null;
    target.img_popularity_up = null;
    target.img_popularity_down = null;
    target.new_goods = null;
    target.tv_new_goods = null;
    target.img_new_good_up = null;
    target.img_new_good_down = null;
    target.cls_view = null;
    target.brand_view = null;
    target.shop_xs_reset = null;
    target.shop_xs_confirm = null;

    // Listeners are detached so the released views no longer call into the fragment.
    view2131298180.setOnClickListener(null);
    view2131298180 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131298387.setOnClickListener(null);
    view2131298387 = null;
    view2131298388.setOnClickListener(null);
    view2131298388 = null;
  }
}
