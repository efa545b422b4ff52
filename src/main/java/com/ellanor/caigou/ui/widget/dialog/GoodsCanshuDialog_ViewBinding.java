/*
 * Binds a GoodsCanshuDialog to its layout. The dialog_data RecyclerView is assigned to the
 * dialog's field, and clicks on the okDis view reach hiddleDialog through a debouncing listener.
 * unbind clears both and throws if called again.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class GoodsCanshuDialog_ViewBinding implements Unbinder {
    private GoodsCanshuDialog target;

    /**
     * The okDis view, held so unbind can detach its click listener.
     */
    private View view2131297610;

    @UiThread
    public GoodsCanshuDialog_ViewBinding(final GoodsCanshuDialog target, View source) {
        this.target = target;

        View view;
        // This lookup is required, so a layout without dialog_data fails here with the field name
        // in the message.
        target.dialog_data = Utils.findRequiredViewAsType(source, R.id.dialog_data, "field 'dialog_data'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.okDis, "method 'hiddleDialog'");
        view2131297610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hiddleDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsCanshuDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views so any later unbind hits the check above.
        this.target = null;

        target.dialog_data = null;

        view2131297610.setOnClickListener(null);
        view2131297610 = null;
    }
}
