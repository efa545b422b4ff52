/*
 * Connects a GoodCouponsDialog to its inflated layout. The close icon is both stored in icon_close
 * and wired to cancelDialog, and the scroll view and row container are assigned to their fields.
 * These assignments happen inside ButterKnife.bind, so they are in place before initView adds
 * rows. unbind clears the fields and the listener and may run only once.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class GoodCouponsDialog_ViewBinding implements Unbinder {
    private GoodCouponsDialog target;

    /**
     * The close icon, held so unbind can remove its listener.
     */
    private View view2131296967;

    @UiThread
    public GoodCouponsDialog_ViewBinding(final GoodCouponsDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.icon_close, "field 'icon_close' and method 'cancelDialog'");
        // castView checks that the found view is an ImageView and throws with the field name if it
        // is not.
        target.icon_close = Utils.castView(view, R.id.icon_close, "field 'icon_close'", ImageView.class);
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelDialog();
            }
        });
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
        target.custom_views = Utils.findRequiredViewAsType(source, R.id.custom_views, "field 'custom_views'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodCouponsDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon_close = null;
        target.scroll_view = null;
        target.custom_views = null;

        view2131296967.setOnClickListener(null);
        view2131296967 = null;
    }
}
