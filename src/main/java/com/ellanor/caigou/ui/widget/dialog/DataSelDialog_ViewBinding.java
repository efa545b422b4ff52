/*
 * Connects a DataSelDialog to its inflated layout. The constructor looks up the required picker
 * and the two buttons in source, assigns the picker to the dialog's field, and routes both button
 * clicks to its onClick, which tells them apart by view id. unbind reverses this by clearing the
 * field and both listeners, and it may run only once.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

import top.defaults.view.DateTimePickerView;

public class DataSelDialog_ViewBinding implements Unbinder {
    private DataSelDialog target;

    /**
     * The confirm and cancel buttons are held only so unbind can detach their listeners.
     */
    private View view2131296507;
    private View view2131296503;

    @UiThread
    public DataSelDialog_ViewBinding(final DataSelDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout, and the message names the
        // field or method.
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DateTimePickerView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view2131296507 = view;
        // The debouncing listener guards against rapid repeated taps reaching the dialog's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataSelDialog target = this.target;
        // target is nulled on the first call, so a second call fails here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.datePicker = null;

        view2131296507.setOnClickListener(null);
        view2131296507 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
    }
}
