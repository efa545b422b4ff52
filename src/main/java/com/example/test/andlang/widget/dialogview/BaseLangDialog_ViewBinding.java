/*
 * Wires a BaseLangDialog to its inflated layout. The constructor looks up the title TextView and
 * the two buttons, stores the title view in the target, and routes button clicks to ok() and
 * cancel(). unbind reverses this once, clearing the field, both listeners and the target.
 */
package com.example.test.andlang.widget.dialogview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.R;

public class BaseLangDialog_ViewBinding<T extends BaseLangDialog> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the OK button's listener; the field below holds the cancel button.
     */
    private View view2131492907;

    private View view2131492906;

    @UiThread
    public BaseLangDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout, naming the field in
        // its message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.lang_dialog_text, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_ok_btn, "method 'ok'");
        view2131492907 = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not run
        // ok() and its callback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "method 'cancel'");
        view2131492906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;

        view2131492907.setOnClickListener(null);
        view2131492907 = null;
        view2131492906.setOnClickListener(null);
        view2131492906 = null;

        this.target = null;
    }
}
