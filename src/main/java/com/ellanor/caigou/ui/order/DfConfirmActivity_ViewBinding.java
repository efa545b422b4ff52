/*
 * Connects DfConfirmActivity's view fields and click handlers to the views of its layout, and
 * undoes this in unbind. The one-argument constructor searches the window's decor view. Each
 * lookup uses ButterKnife's required-view helpers, which fail on a missing id or wrong class and
 * quote the given field or method name in the error. Clicks pass through DebouncingOnClickListener
 * to clickSettleFp, chooseCancel and chooseAgree. unbind nulls the fields and listeners and may
 * succeed only once.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class DfConfirmActivity_ViewBinding implements Unbinder {

    private DfConfirmActivity target;
    /**
     * These views are kept so unbind can remove the listeners from the same views.
     */
    private View chooseFpView;
    private View cancelPayBtnView;
    private View agreePayBtnView;

    @UiThread
    public DfConfirmActivity_ViewBinding(DfConfirmActivity target) {
        // The decor view contains the whole inflated layout, so every id below can be found from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DfConfirmActivity_ViewBinding(DfConfirmActivity target, View source) {
        this.target = target;

        target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
        target.apply_user = Utils.findRequiredViewAsType(source, R.id.apply_user, "field 'apply_user'", TextView.class);
        target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
        target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
        View view;
        // choose_fp is both a field and a click target, so it is found once, then cast and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.choose_fp, "field 'choose_fp' and method 'clickSettleFp'");
        target.choose_fp = Utils.castView(view, R.id.choose_fp, "field 'choose_fp'", LinearLayout.class);
        chooseFpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSettleFp();
            }
        });

        target.fp_type = Utils.findRequiredViewAsType(source, R.id.fp_type, "field 'fp_type'", TextView.class);
        
        // The two buttons have no field in the activity; only the view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.cancel_pay_btn, "method 'chooseCancel'");
        cancelPayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.agree_pay_btn, "method 'chooseAgree'");
        agreePayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseAgree();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DfConfirmActivity target = this.target;
        // target is cleared on the first call, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.order_type = null;
        target.apply_user = null;
        target.user_phone = null;
        target.order_amount = null;
        target.choose_fp = null;
        target.fp_type = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity.
        chooseFpView.setOnClickListener(null);
        chooseFpView = null;
        cancelPayBtnView.setOnClickListener(null);
        cancelPayBtnView = null;
        agreePayBtnView.setOnClickListener(null);
        agreePayBtnView = null;
    }
}
