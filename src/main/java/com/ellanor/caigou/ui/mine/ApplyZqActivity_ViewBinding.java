/*
 * Wires the views of ApplyZqActivity into its fields and routes their clicks to its methods,
 * following ButterKnife's Unbinder contract. The constructor looks up each view in the given root
 * and casts it to the field's type. For the clickable ones it installs a debouncing listener that
 * calls back into the activity, and it keeps those six views in this object's own fields. unbind
 * reverses this by clearing the activity's fields and detaching the listeners, and it may be
 * called only once per binding.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ApplyZqActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the binding as already released.
   */
  private ApplyZqActivity target;

  /**
   * The clickable views are remembered here so unbind can remove their listeners even after the
   * activity's fields have been cleared.
   */
  private View shopNameView;
  private View frontView;
  private View backView;
  private View fpTypeView;
  private View fpTypeIconView;
  private View submitView;

  @UiThread
  public ApplyZqActivity_ViewBinding(ApplyZqActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyZqActivity_ViewBinding(final ApplyZqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string appears
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.le_shop_name, "field 'le_shop_name' and method 'chooseShopName'");
    target.le_shop_name = Utils.castView(view, R.id.le_shop_name, "field 'le_shop_name'", EditText.class);
    shopNameView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // does not run chooseShopName twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseShopName();
      }
    });
    target.ll_personal_info = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'll_personal_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_frsfz1, "field 'iv_add_frsfz1' and method 'clickFront'");
    target.iv_add_frsfz1 = Utils.castView(view, R.id.iv_add_frsfz1, "field 'iv_add_frsfz1'", ImageView.class);
    frontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_frsfz2, "field 'iv_add_frsfz2' and method 'clickBack'");
    target.iv_add_frsfz2 = Utils.castView(view, R.id.iv_add_frsfz2, "field 'iv_add_frsfz2'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.le_user_name = Utils.findRequiredViewAsType(source, R.id.le_user_name, "field 'le_user_name'", TextView.class);
    target.le_user_carid = Utils.findRequiredViewAsType(source, R.id.le_user_carid, "field 'le_user_carid'", TextView.class);
    target.ll_need_info = Utils.findRequiredViewAsType(source, R.id.ll_need_info, "field 'll_need_info'", LinearLayout.class);
    target.le_fp_head = Utils.findRequiredViewAsType(source, R.id.le_fp_head, "field 'le_fp_head'", EditText.class);
    target.le_fp_number = Utils.findRequiredViewAsType(source, R.id.le_fp_number, "field 'le_fp_number'", EditText.class);
    target.le_fp_address = Utils.findRequiredViewAsType(source, R.id.le_fp_address, "field 'le_fp_address'", EditText.class);
    target.le_fp_khh = Utils.findRequiredViewAsType(source, R.id.le_fp_khh, "field 'le_fp_khh'", EditText.class);
    target.le_fp_kfh_number = Utils.findRequiredViewAsType(source, R.id.le_fp_kfh_number, "field 'le_fp_kfh_number'", EditText.class);
    target.le_fp_mobile = Utils.findRequiredViewAsType(source, R.id.le_fp_mobile, "field 'le_fp_mobile'", EditText.class);
    // Both the type label and its icon trigger chooseNeedFp, so tapping either one has the same
    // effect.
    view = Utils.findRequiredView(source, R.id.lt_fp_type, "field 'lt_fp_type' and method 'chooseNeedFp'");
    target.lt_fp_type = Utils.castView(view, R.id.lt_fp_type, "field 'lt_fp_type'", TextView.class);
    fpTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseNeedFp();
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_fp_type_icon, "field 'lt_fp_type_icon' and method 'chooseNeedFp'");
    target.lt_fp_type_icon = Utils.castView(view, R.id.lt_fp_type_icon, "field 'lt_fp_type_icon'", ImageView.class);
    fpTypeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseNeedFp();
      }
    });
    // The submit view has no field in the activity and is bound only for its click, which is why
    // unbind nulls no target field for it.
    view = Utils.findRequiredView(source, R.id.lt_submit, "method 'submitData'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyZqActivity target = this.target;
    // A second unbind call ends here with an exception instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.le_shop_name = null;
    target.ll_personal_info = null;
    target.iv_add_frsfz1 = null;
    target.iv_add_frsfz2 = null;
    target.le_user_name = null;
    target.le_user_carid = null;
    target.ll_need_info = null;
    target.le_fp_head = null;
    target.le_fp_number = null;
    target.le_fp_address = null;
    target.le_fp_khh = null;
    target.le_fp_kfh_number = null;
    target.le_fp_mobile = null;
    target.lt_fp_type = null;
    target.lt_fp_type_icon = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which reference the activity.
    shopNameView.setOnClickListener(null);
    shopNameView = null;
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;
    fpTypeView.setOnClickListener(null);
    fpTypeView = null;
    fpTypeIconView.setOnClickListener(null);
    fpTypeIconView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
