/*
 * Connects SellerRegisterActivity's annotated fields and click methods to its layout. The
 * constructor finds each view under the given root, casts it and stores it in the activity field.
 * For each clickable view it attaches a DebouncingOnClickListener that calls the matching activity
 * method, and it keeps the view so the listener can be removed later. unbind detaches those
 * listeners and nulls the activity's view fields; calling it a second time throws.
 */
package com.ellanor.caigou.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SellerRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SellerRegisterActivity target;

  /**
   * Views carrying click listeners, kept only so unbind can detach them. For come_back,
   * tv_regist_phone and the two agreement links these are the only references, since the activity
   * has no field for them.
   */
  private View view7f090493;

  private View view7f090492;

  private View view7f090867;

  private View view7f090157;

  private View view7f0909fd;

  private View view7f0904e4;

  private View view7f0904ce;

  @UiThread
  public SellerRegisterActivity_ViewBinding(SellerRegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerRegisterActivity_ViewBinding(final SellerRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a view missing from the layout, or of the wrong type, makes binding fail
    // here instead of later when the field is used.
    target.le_reg_phone = Utils.findRequiredViewAsType(source, R.id.le_reg_phone, "field 'le_reg_phone'", EditText.class);
    target.reg_sms_code = Utils.findRequiredViewAsType(source, R.id.reg_sms_code, "field 'reg_sms_code'", EditText.class);
    target.reg_login_psd = Utils.findRequiredViewAsType(source, R.id.reg_login_psd, "field 'reg_login_psd'", EditText.class);
    target.reg_login_email = Utils.findRequiredViewAsType(source, R.id.reg_login_email, "field 'reg_login_email'", EditText.class);
    target.invitation_code = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitation_code'", EditText.class);
    // login_get_code is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'login_get_code' and method 'getSmsCode'");
    target.login_get_code = Utils.castView(view, R.id.login_get_code, "field 'login_get_code'", TextView.class);
    view7f090493 = view;
    // The debouncing listener drops clicks that arrive in quick succession, which limits duplicate
    // code requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'clickLogin'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", TextView.class);
    view7f090492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    target.choose_apply_agreement = Utils.findRequiredViewAsType(source, R.id.choose_apply_agreement, "field 'choose_apply_agreement'", CheckBox.class);
    target.bottom_xy = Utils.findRequiredViewAsType(source, R.id.bottom_xy, "field 'bottom_xy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_pwd, "field 'show_pwd' and method 'showPwd'");
    target.show_pwd = Utils.castView(view, R.id.show_pwd, "field 'show_pwd'", ImageView.class);
    view7f090867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPwd();
      }
    });
    // These views are only click targets, so a listener is attached but no activity field is set.
    view = Utils.findRequiredView(source, R.id.come_back, "method 'comeBack'");
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_phone, "method 'clickKefu'");
    view7f0909fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_user_agreement, "method 'browseAgreement'");
    view7f0904e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browseAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_privacy_policy, "method 'browsePrivacyPolicy'");
    view7f0904ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browsePrivacyPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerRegisterActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer refers to the layout's views.
    target.le_reg_phone = null;
    target.reg_sms_code = null;
    target.reg_login_psd = null;
    target.reg_login_email = null;
    target.invitation_code = null;
    target.login_get_code = null;
    target.login_btn = null;
    target.choose_apply_agreement = null;
    target.bottom_xy = null;
    target.show_pwd = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back at the activity through the listeners.
    view7f090493.setOnClickListener(null);
    view7f090493 = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
    view7f090867.setOnClickListener(null);
    view7f090867 = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f0909fd.setOnClickListener(null);
    view7f0909fd = null;
    view7f0904e4.setOnClickListener(null);
    view7f0904e4 = null;
    view7f0904ce.setOnClickListener(null);
    view7f0904ce = null;
  }
}
