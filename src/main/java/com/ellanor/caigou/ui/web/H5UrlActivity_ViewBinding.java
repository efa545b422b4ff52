/*
 * Wires H5UrlActivity to its layout: the constructor looks up four required views into the
 * activity's fields and attaches debounced click listeners that call comeBack and shareTooWx. It
 * keeps each clicked view so that unbind can detach its listener. unbind nulls every field and
 * listener and may run only once, because a second call throws IllegalStateException.
 */
package com.ellanor.caigou.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class H5UrlActivity_ViewBinding implements Unbinder {

    private H5UrlActivity target;

    private View view2131297172;
    private View view2131297171;

    @UiThread
    public H5UrlActivity_ViewBinding(H5UrlActivity target) {
        // The one-argument form searches the window's decor view, so the layout must already be
        // inflated or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public H5UrlActivity_ViewBinding(final H5UrlActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is absent, naming the quoted field or method in
        // the message, and the AsType variant also casts to the given class.
        target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
        target.title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'title'", TextView.class);
        target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
        target.buttom_line = Utils.findRequiredView(source, R.id.buttom_line, "field 'buttom_line'");
        view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'comeBack'");
        view2131297172 = view;
        // The debouncing listener drops repeat taps that arrive before the first one is processed,
        // so back or share does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.comeBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.lang_iv_right, "method 'shareTooWx'");
        view2131297171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareTooWx();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        H5UrlActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a second unbind throw above.
        this.target = null;

        target.mStatusBar = null;
        target.title = null;
        target.wv_content = null;
        target.buttom_line = null;

        view2131297172.setOnClickListener(null);
        view2131297172 = null;
        view2131297171.setOnClickListener(null);
        view2131297171 = null;
    }
}
