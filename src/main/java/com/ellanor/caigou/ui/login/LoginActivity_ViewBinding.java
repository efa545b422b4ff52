/*
 * Connects LoginActivity to its layout. The constructor looks up each required view under a source
 * view and stores it into the activity's fields. It also attaches debounced click listeners that
 * call the activity's handler methods, and keeps a reference to every clickable view. unbind()
 * reverses this once: it nulls the activity's fields and detaches each stored listener, so the
 * views stop calling into the activity. Construction must happen after the activity's content view
 * exists, and unbind may be called only once per instance.
 */
package com.ellanor.caigou.ui.login;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null value marks the bindings as released and makes a second
   * unbind() throw.
   */
  private LoginActivity target;

  /**
   * These views are kept only so unbind() can remove each click listener. There is one per view
   * with a handler, including tv_regist and ri_login_back, which get no activity field.
   */
  private View loginBtnView;
  private View tvRegistPhoneView;
  private View ltPrivacyPolicyView;
  private View ltUserAgreementView;
  private View loginGetCodeView;
  private View tvLoginPwdView;
  private View tvLoginSmsView;
  private View tvFindPwdView;
  private View showPwdView;
  private View tvRegistView;
  private View riLoginBackView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole window. Calling this before the layout is set would fail the required
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source, and puts the quoted
    // description in the message. The AsType variant also checks the view's class, so a layout
    // that changes le_login_phone to a non-EditText fails here at bind time rather than later in
    // the activity.
    target.le_login_phone = Utils.findRequiredViewAsType(source, R.id.le_login_phone, "field 'le_login_phone'", EditText.class);
    target.le_login_pwd = Utils.findRequiredViewAsType(source, R.id.le_login_pwd, "field 'le_login_pwd'", EditText.class);
    // A view with a click handler is fetched once as a plain View and then cast for the field. The
    // same instance is both stored on the activity and remembered in loginBtnView for unbind().
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'clickLogin'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", TextView.class);
    loginBtnView = view;
    // DebouncingOnClickListener ignores a click while another debounced click is waiting to be
    // re-enabled on the main thread. This state is shared across all such listeners, so a fast
    // double tap, or taps on two buttons in one frame, reach only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_phone, "field 'tv_regist_phone' and method 'clickKefu'");
    target.tv_regist_phone = Utils.castView(view, R.id.tv_regist_phone, "field 'tv_regist_phone'", TextView.class);
    tvRegistPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_privacy_policy, "field 'lt_privacy_policy' and method 'browsePrivacyPolicy'");
    target.lt_privacy_policy = Utils.castView(view, R.id.lt_privacy_policy, "field 'lt_privacy_policy'", TextView.class);
    ltPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browsePrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_user_agreement, "field 'lt_user_agreement' and method 'browseAgreement'");
    target.lt_user_agreement = Utils.castView(view, R.id.lt_user_agreement, "field 'lt_user_agreement'", TextView.class);
    ltUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browseAgreement();
      }
    });
    target.ll_login_pwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'll_login_pwd'", LinearLayout.class);
    target.ll_login_sms = Utils.findRequiredViewAsType(source, R.id.ll_login_sms, "field 'll_login_sms'", LinearLayout.class);
    target.sms_code = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'sms_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'login_get_code' and method 'getSmsCode'");
    target.login_get_code = Utils.castView(view, R.id.login_get_code, "field 'login_get_code'", TextView.class);
    loginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tv_login_pwd' and method 'choosePwdLogin'");
    target.tv_login_pwd = Utils.castView(view, R.id.tv_login_pwd, "field 'tv_login_pwd'", TextView.class);
    tvLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePwdLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_sms, "field 'tv_login_sms' and method 'chooseSmsLogin'");
    target.tv_login_sms = Utils.castView(view, R.id.tv_login_sms, "field 'tv_login_sms'", TextView.class);
    tvLoginSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSmsLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pwd, "field 'tv_find_pwd' and method 'clickFindPwd'");
    target.tv_find_pwd = Utils.castView(view, R.id.tv_find_pwd, "field 'tv_find_pwd'", TextView.class);
    tvFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFindPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_pwd, "field 'show_pwd' and method 'showPwd'");
    target.show_pwd = Utils.castView(view, R.id.show_pwd, "field 'show_pwd'", ImageView.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPwd();
      }
    });
    target.choose_apply_agreement = Utils.findRequiredViewAsType(source, R.id.choose_apply_agreement, "field 'choose_apply_agreement'", CheckBox.class);
    target.bottom_xy = Utils.findRequiredViewAsType(source, R.id.bottom_xy, "field 'bottom_xy'", LinearLayout.class);
    // tv_regist and ri_login_back are bound for clicks only. The activity has no field for them,
    // so unbind() only detaches their listeners.
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'goRegister'");
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.ri_login_back, "method 'goHome'");
    riLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() fails this check because the first call cleared this.target. The target is
    // copied to a local first so the fields can still be nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any activity code that
    // touches them after unbind() sees null.
    target.le_login_phone = null;
    target.le_login_pwd = null;
    target.login_btn = null;
    target.tv_regist_phone = null;
    target.lt_privacy_policy = null;
    target.lt_user_agreement = null;
    target.ll_login_pwd = null;
    target.ll_login_sms = null;
    target.sms_code = null;
    target.login_get_code = null;
    target.tv_login_pwd = null;
    target.tv_login_sms = null;
    target.tv_find_pwd = null;
    target.show_pwd = null;
    target.choose_apply_agreement = null;
    target.bottom_xy = null;

    // Removing the listeners breaks the link from each view back to the activity, which each
    // anonymous listener held through the captured final target parameter.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    tvRegistPhoneView.setOnClickListener(null);
    tvRegistPhoneView = null;
    ltPrivacyPolicyView.setOnClickListener(null);
    ltPrivacyPolicyView = null;
    ltUserAgreementView.setOnClickListener(null);
    ltUserAgreementView = null;
    loginGetCodeView.setOnClickListener(null);
    loginGetCodeView = null;
    tvLoginPwdView.setOnClickListener(null);
    tvLoginPwdView = null;
    tvLoginSmsView.setOnClickListener(null);
    tvLoginSmsView = null;
    tvFindPwdView.setOnClickListener(null);
    tvFindPwdView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
    riLoginBackView.setOnClickListener(null);
    riLoginBackView = null;
  }
}
