/*
 * Connects RegisterUserActivity to its layout: it fills the activity's view fields and routes
 * clicks on nine views to the activity's handler methods. The one-argument constructor uses the
 * window's decor view as the root, and the two-argument one does all lookups and listener setup.
 * unbind reverses this once, clearing the activity's fields and detaching every listener. Each
 * lookup passes a description of the field or method so that a missing or wrongly typed view fails
 * with a message naming it.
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

public class RegisterUserActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity. Setting it to null marks the bindings as
     * cleared.
     */
    private RegisterUserActivity target;

    /**
     * These nine fields keep the clicked views so unbind can remove their listeners later,
     * including views like register_btn that have no field in the activity.
     */
    private View view7f09024a;
    private View view7f090867;
    private View view7f09070a;
    private View view7f09071c;
    private View view7f09045a;
    private View view7f090420;
    private View view7f090403;
    private View view7f090a5c;
    private View view7f0905b5;

    @UiThread
    public RegisterUserActivity_ViewBinding(RegisterUserActivity target) {
        // Uses the whole window content as the lookup root, so every id below must be in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterUserActivity_ViewBinding(final RegisterUserActivity target, View source) {
        this.target = target;

        View view;
        target.personal = Utils.findRequiredViewAsType(source, R.id.personal, "field 'personal'", TextView.class);
        target.icon_personal = Utils.findRequiredViewAsType(source, R.id.icon_personal, "field 'icon_personal'", ImageView.class);
        target.enterprise = Utils.findRequiredViewAsType(source, R.id.enterprise, "field 'enterprise'", TextView.class);
        target.icon_enterprise = Utils.findRequiredViewAsType(source, R.id.icon_enterprise, "field 'icon_enterprise'", ImageView.class);
        target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
        target.icon_business = Utils.findRequiredViewAsType(source, R.id.icon_business, "field 'icon_business'", ImageView.class);
        // get_code is both a field and a click target, so it is looked up as a plain View first,
        // then cast for the field, and the same View gets the listener.
        view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'getSmsCode'");
        target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
        view7f09024a = view;
        // The debouncing listener filters quick repeat clicks, so a double tap does not send two
        // code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getSmsCode();
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.sms_code = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'sms_code'", EditText.class);
        target.login_pwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'login_pwd'", EditText.class);
        target.invitation_code = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitation_code'", EditText.class);
        target.email_code = Utils.findRequiredViewAsType(source, R.id.email_code, "field 'email_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.show_pwd, "field 'show_pwd' and method 'showPwd'");
        target.show_pwd = Utils.castView(view, R.id.show_pwd, "field 'show_pwd'", ImageView.class);
        view7f090867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPwd();
            }
        });
        target.bottom_xy = Utils.findRequiredViewAsType(source, R.id.bottom_xy, "field 'bottom_xy'", LinearLayout.class);
        target.choose_apply_agreement = Utils.findRequiredViewAsType(source, R.id.choose_apply_agreement, "field 'choose_apply_agreement'", CheckBox.class);
        // register_btn is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.register_btn, "method 'registerUser'");
        view7f09070a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerUser();
            }
        });
        // The remaining bindings follow the same click-only pattern, each calling one activity
        // method.
        view = Utils.findRequiredView(source, R.id.ri_login_back, "method 'clickBack'");
        view7f09071c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal, "method 'choosePersonal'");
        view7f09045a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePersonal();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_enterprise, "method 'chooseSeller'");
        view7f090420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseSeller();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_business, "method 'chooseBuyer'");
        view7f090403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseBuyer();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement, "method 'browseAgreement'");
        view7f090a5c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.browseAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'browsePrivacyPolicy'");
        view7f0905b5 = view;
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
        RegisterUserActivity target = this.target;
        // unbind may run only once; a second call fails here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind call hits the guard above.
        this.target = null;

        target.personal = null;
        target.icon_personal = null;
        target.enterprise = null;
        target.icon_enterprise = null;
        target.business = null;
        target.icon_business = null;
        // After this, the activity's countdown handler sees get_code as null and skips updating
        // it.
        target.get_code = null;
        target.phone = null;
        target.sms_code = null;
        target.login_pwd = null;
        target.invitation_code = null;
        target.email_code = null;
        target.show_pwd = null;
        target.bottom_xy = null;
        target.choose_apply_agreement = null;

        // Removing each listener drops the anonymous classes' references to the activity, and
        // nulling the view field releases the view.
        view7f09024a.setOnClickListener(null);
        view7f09024a = null;
        view7f090867.setOnClickListener(null);
        view7f090867 = null;
        view7f09070a.setOnClickListener(null);
        view7f09070a = null;
        view7f09071c.setOnClickListener(null);
        view7f09071c = null;
        view7f09045a.setOnClickListener(null);
        view7f09045a = null;
        view7f090420.setOnClickListener(null);
        view7f090420 = null;
        view7f090403.setOnClickListener(null);
        view7f090403 = null;
        view7f090a5c.setOnClickListener(null);
        view7f090a5c = null;
        view7f0905b5.setOnClickListener(null);
        view7f0905b5 = null;
    }
}
