/*
 * Connects FindPwdActivity's annotated fields to the views of its layout and routes clicks on the
 * send-code and next views to goSendCode and btnNext. The constructor looks views up by id under
 * the given root, so it must run after the activity's content view is set. unbind reverses every
 * assignment and may run only once per binding.
 */
package com.ellanor.caigou.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
    private FindPwdActivity target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners after the
     * target's own fields have been nulled.
     */
    private View view2131298342;
    private View view2131296511;

    @UiThread
    public FindPwdActivity_ViewBinding(FindPwdActivity target) {
        // Uses the window's decor view as the search root, which covers the whole content of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent or the view has another type, findRequiredViewAsType fails with an
        // exception whose message includes the given description.
        target.ce_regist_phone = Utils.findRequiredViewAsType(source, R.id.ce_regist_phone, "field 'ce_regist_phone'", EditText.class);
        target.sms_code = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'sms_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_sms_code, "field 'send_sms_code' and method 'goSendCode'");
        target.send_sms_code = Utils.castView(view, R.id.send_sms_code, "field 'send_sms_code'", TextView.class);
        view2131298342 = view;
        // The debouncing listener filters out rapid repeated clicks before it calls into the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSendCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'btnNext'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
        view2131296511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnNext();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPwdActivity target = this.target;
        // A second call finds target already null and throws, so double unbinding fails loudly
        // instead of silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, which is what its countdown
        // handler guards against.
        target.ce_regist_phone = null;
        target.sms_code = null;
        target.send_sms_code = null;
        target.btn_next = null;

        view2131298342.setOnClickListener(null);
        view2131298342 = null;
        view2131296511.setOnClickListener(null);
        view2131296511 = null;
    }
}
