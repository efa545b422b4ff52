/*
 * Looks up the input, image, layout and divider views of PayAuthActivity's authentication form in
 * the given root and stores them into the activity's fields. Eleven views also get click handlers:
 * seven image slots, the address label, two section text views and the next button. Each of those
 * eleven is kept in a holder here so unbind can detach its listener. unbind then nulls every bound
 * field and clears all eleven listeners.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of PayAuthActivity to the activity's window. Every lookup is required, so a missing id
 * or a wrong view type throws.
 */
public class PayAuthActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind finds it null and throws.
   */
  private PayAuthActivity target;

  /**
   * The eleven holders reference the clickable views only so unbind can remove their listeners;
   * the activity's own fields for the same views are nulled separately.
   */
  private View viewIvAddFrsfz1;
  private View viewIvAddFrsfz2;
  private View viewIvAddJycs;
  private View viewIvAddYyzz;
  private View viewIvAddDdszShxytyhm;
  private View viewIvAddDdszSwdj;
  private View viewIvAddDdszZzjgdm;
  private View viewTvAddrJydz;
  private View viewLtSzhyInfoText;
  private View viewLtDdszInfoText;
  private View viewBtnNext;

  @UiThread
  public PayAuthActivity_ViewBinding(PayAuthActivity target) {
    // The decor view is the window's root, so every id in the activity's layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAuthActivity_ViewBinding(final PayAuthActivity target, View source) {
    this.target = target;

    View view;
    // user_info_img and ll_yyzz_info are bound as RelativeLayout, while the other containers are
    // LinearLayout. Changing a container's class in the layout means changing the class named here
    // too.
    target.user_info_img = Utils.findRequiredViewAsType(source, R.id.user_info_img, "field 'user_info_img'", RelativeLayout.class);
    target.dgzh = Utils.findRequiredViewAsType(source, R.id.dgzh, "field 'dgzh'", LinearLayout.class);
    target.tv_regist_name2_dispensable = Utils.findRequiredViewAsType(source, R.id.tv_regist_name2_dispensable, "field 'tv_regist_name2_dispensable'", TextView.class);
    target.et_user_name2_dispensable = Utils.findRequiredViewAsType(source, R.id.et_user_name2_dispensable, "field 'et_user_name2_dispensable'", EditText.class);
    target.et_sfzhm2_dispensable = Utils.findRequiredViewAsType(source, R.id.et_sfzhm2_dispensable, "field 'et_sfzhm2_dispensable'", EditText.class);
    // A view that is both a field and a click target is found once, cast into the field, kept in
    // its holder and then given its listener. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_add_frsfz1, "field 'iv_add_frsfz1' and method 'clickFront'");
    target.iv_add_frsfz1 = Utils.castView(view, R.id.iv_add_frsfz1, "field 'iv_add_frsfz1'", ImageView.class);
    viewIvAddFrsfz1 = view;
    // The listener captures the final target parameter, not this.target. Nulling this.target in
    // unbind does not stop it; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFront();
      }
    });
    // The second identity image slot follows the same pattern, but its taps go to clickBack
    // instead of clickFront.
    view = Utils.findRequiredView(source, R.id.iv_add_frsfz2, "field 'iv_add_frsfz2' and method 'clickBack'");
    target.iv_add_frsfz2 = Utils.castView(view, R.id.iv_add_frsfz2, "field 'iv_add_frsfz2'", ImageView.class);
    viewIvAddFrsfz2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The jycs and yyzz slots each have their own handler, so the activity can tell which image a
    // tap was for.
    view = Utils.findRequiredView(source, R.id.iv_add_jycs, "field 'iv_add_jycs' and method 'clickJycs'");
    target.iv_add_jycs = Utils.castView(view, R.id.iv_add_jycs, "field 'iv_add_jycs'", ImageView.class);
    viewIvAddJycs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJycs();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_yyzz, "field 'iv_add_yyzz' and method 'clickYyzz'");
    target.iv_add_yyzz = Utils.castView(view, R.id.iv_add_yyzz, "field 'iv_add_yyzz'", ImageView.class);
    viewIvAddYyzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYyzz();
      }
    });
    // Each of the three ddsz image slots is routed to its own method: clickShxytyhm, clickSwdj and
    // clickZzjgdm.
    view = Utils.findRequiredView(source, R.id.iv_add_ddsz_shxytyhm, "field 'iv_add_ddsz_shxytyhm' and method 'clickShxytyhm'");
    target.iv_add_ddsz_shxytyhm = Utils.castView(view, R.id.iv_add_ddsz_shxytyhm, "field 'iv_add_ddsz_shxytyhm'", ImageView.class);
    viewIvAddDdszShxytyhm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShxytyhm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_ddsz_swdj, "field 'iv_add_ddsz_swdj' and method 'clickSwdj'");
    target.iv_add_ddsz_swdj = Utils.castView(view, R.id.iv_add_ddsz_swdj, "field 'iv_add_ddsz_swdj'", ImageView.class);
    viewIvAddDdszSwdj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSwdj();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_ddsz_zzjgdm, "field 'iv_add_ddsz_zzjgdm' and method 'clickZzjgdm'");
    target.iv_add_ddsz_zzjgdm = Utils.castView(view, R.id.iv_add_ddsz_zzjgdm, "field 'iv_add_ddsz_zzjgdm'", ImageView.class);
    viewIvAddDdszZzjgdm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZzjgdm();
      }
    });
    // The address label is a TextView that also opens the region picker through clickArea, so it
    // is both stored and listened to.
    view = Utils.findRequiredView(source, R.id.tv_addr_jydz, "field 'tv_addr_jydz' and method 'clickArea'");
    target.tv_addr_jydz = Utils.castView(view, R.id.tv_addr_jydz, "field 'tv_addr_jydz'", TextView.class);
    viewTvAddrJydz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    // The run of plain fields that follows has no click handlers, only a lookup and a cast each.
    target.et_compny_address = Utils.findRequiredViewAsType(source, R.id.et_compny_address, "field 'et_compny_address'", EditText.class);
    target.et_dgzh_dispensable = Utils.findRequiredViewAsType(source, R.id.et_dgzh_dispensable, "field 'et_dgzh_dispensable'", EditText.class);
    target.et_zhmc_dispensable = Utils.findRequiredViewAsType(source, R.id.et_zhmc_dispensable, "field 'et_zhmc_dispensable'", EditText.class);
    target.et_zhcode = Utils.findRequiredViewAsType(source, R.id.et_zhcode, "field 'et_zhcode'", EditText.class);
    target.et_fr_mobile = Utils.findRequiredViewAsType(source, R.id.et_fr_mobile, "field 'et_fr_mobile'", EditText.class);
    target.et_yyzzhm = Utils.findRequiredViewAsType(source, R.id.et_yyzzhm, "field 'et_yyzzhm'", EditText.class);
    target.et_ddsz_shxytyhm = Utils.findRequiredViewAsType(source, R.id.et_ddsz_shxytyhm, "field 'et_ddsz_shxytyhm'", EditText.class);
    target.et_ddsz_swdj = Utils.findRequiredViewAsType(source, R.id.et_ddsz_swdj, "field 'et_ddsz_swdj'", EditText.class);
    target.et_ddsz_zzjgdm = Utils.findRequiredViewAsType(source, R.id.et_ddsz_zzjgdm, "field 'et_ddsz_zzjgdm'", EditText.class);
    target.et_compny_name = Utils.findRequiredViewAsType(source, R.id.et_compny_name, "field 'et_compny_name'", EditText.class);
    target.ll_company_name = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'll_company_name'", LinearLayout.class);
    target.ll_company_address = Utils.findRequiredViewAsType(source, R.id.ll_company_address, "field 'll_company_address'", LinearLayout.class);
    // The two info containers are bound as plain fields; the clickable text views that go with
    // them are bound just below.
    target.ll_szhy_info = Utils.findRequiredViewAsType(source, R.id.ll_szhy_info, "field 'll_szhy_info'", LinearLayout.class);
    target.ll_ddsz_info = Utils.findRequiredViewAsType(source, R.id.ll_ddsz_info, "field 'll_ddsz_info'", LinearLayout.class);
    target.ll_yyzz_info = Utils.findRequiredViewAsType(source, R.id.ll_yyzz_info, "field 'll_yyzz_info'", RelativeLayout.class);
    target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
    // The two section text views are clickable and call clickSzhyBth and clickDdszBth, which are
    // separate from the info containers bound above.
    view = Utils.findRequiredView(source, R.id.lt_szhy_info_text, "field 'lt_szhy_info_text' and method 'clickSzhyBth'");
    target.lt_szhy_info_text = Utils.castView(view, R.id.lt_szhy_info_text, "field 'lt_szhy_info_text'", TextView.class);
    viewLtSzhyInfoText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSzhyBth();
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_ddsz_info_text, "field 'lt_ddsz_info_text' and method 'clickDdszBth'");
    target.lt_ddsz_info_text = Utils.castView(view, R.id.lt_ddsz_info_text, "field 'lt_ddsz_info_text'", TextView.class);
    viewLtDdszInfoText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDdszBth();
      }
    });
    // Bound as a LinearLayout field with no click handler, unlike the clickable ids above.
    target.ll_dgzh_dispensable = Utils.findRequiredViewAsType(source, R.id.ll_dgzh_dispensable, "field 'll_dgzh_dispensable'", LinearLayout.class);
    // qy_line and user_line are stored as plain Views with no cast, so any view class in the
    // layout is accepted for them.
    target.qy_line = Utils.findRequiredView(source, R.id.qy_line, "field 'qy_line'");
    target.user_line = Utils.findRequiredView(source, R.id.user_line, "field 'user_line'");
    // The next button follows the same pattern as the image slots, and its debounced taps call
    // clickNext.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAuthActivity target = this.target;
    // Clearing this.target before anything else makes a repeated call fail here, before it reaches
    // the already-nulled holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including those without listeners, so these fields read null on
    // the activity after unbind.
    target.user_info_img = null;
    target.dgzh = null;
    target.tv_regist_name2_dispensable = null;
    target.et_user_name2_dispensable = null;
    target.et_sfzhm2_dispensable = null;
    target.iv_add_frsfz1 = null;
    target.iv_add_frsfz2 = null;
    target.iv_add_jycs = null;
    target.iv_add_yyzz = null;
    target.iv_add_ddsz_shxytyhm = null;
    target.iv_add_ddsz_swdj = null;
    target.iv_add_ddsz_zzjgdm = null;
    target.tv_addr_jydz = null;
    target.et_compny_address = null;
    target.et_dgzh_dispensable = null;
    target.et_zhmc_dispensable = null;
    target.et_zhcode = null;
    target.et_fr_mobile = null;
    target.et_yyzzhm = null;
    target.et_ddsz_shxytyhm = null;
    target.et_ddsz_swdj = null;
    target.et_ddsz_zzjgdm = null;
    target.et_compny_name = null;
    target.ll_company_name = null;
    target.ll_company_address = null;
    target.ll_szhy_info = null;
    target.ll_ddsz_info = null;
    target.ll_yyzz_info = null;
    target.ll_mobile = null;
    target.lt_szhy_info_text = null;
    target.lt_ddsz_info_text = null;
    target.ll_dgzh_dispensable = null;
    target.qy_line = null;
    target.user_line = null;
    target.btn_next = null;

    // Each of the eleven holders drops its listener and then its reference, in the same order the
    // constructor set them.
    viewIvAddFrsfz1.setOnClickListener(null);
    viewIvAddFrsfz1 = null;
    viewIvAddFrsfz2.setOnClickListener(null);
    viewIvAddFrsfz2 = null;
    viewIvAddJycs.setOnClickListener(null);
    viewIvAddJycs = null;
    viewIvAddYyzz.setOnClickListener(null);
    viewIvAddYyzz = null;
    viewIvAddDdszShxytyhm.setOnClickListener(null);
    viewIvAddDdszShxytyhm = null;
    viewIvAddDdszSwdj.setOnClickListener(null);
    viewIvAddDdszSwdj = null;
    viewIvAddDdszZzjgdm.setOnClickListener(null);
    viewIvAddDdszZzjgdm = null;
    viewTvAddrJydz.setOnClickListener(null);
    viewTvAddrJydz = null;
    viewLtSzhyInfoText.setOnClickListener(null);
    viewLtSzhyInfoText = null;
    viewLtDdszInfoText.setOnClickListener(null);
    viewLtDdszInfoText = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
