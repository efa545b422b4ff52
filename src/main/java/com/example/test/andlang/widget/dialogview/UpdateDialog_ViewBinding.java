/*
 * Binds UpdateDialog to its inflated layout. It looks up the version and remark TextViews and the
 * close ImageView into the target, and routes close-icon taps to clickClose and update-button taps
 * to clickUpdate. unbind clears those fields and listeners once and then drops the target.
 */
package com.example.test.andlang.widget.dialogview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
    protected T target;

    /**
     * Holds the update button, while view2131492924 holds the close icon; both are kept so unbind
     * can detach their listeners.
     */
    private View view2131492895;

    private View view2131492924;

    @UiThread
    public UpdateDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvVersionNo = Utils.findRequiredViewAsType(source, R.id.tv_version_no, "field 'tvVersionNo'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // The close icon is both a field and a click target. It is found once, cast to ImageView
        // with castView, and the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'clickClose'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view2131492924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_update, "method 'clickUpdate'");
        view2131492895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUpdate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvVersionNo = null;
        target.tvRemark = null;
        target.ivClose = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into an unbound UpdateDialog.
        view2131492924.setOnClickListener(null);
        view2131492924 = null;
        view2131492895.setOnClickListener(null);
        view2131492895 = null;

        this.target = null;
    }
}
