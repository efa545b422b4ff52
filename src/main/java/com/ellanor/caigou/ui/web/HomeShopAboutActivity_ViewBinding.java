/*
 * Binds HomeShopAboutActivity's single WebView field from the layout, and the one-argument
 * constructor looks it up in the window's decor view, throwing if wv_content is missing. unbind
 * clears the field and the stored target, and calling it a second time throws
 * IllegalStateException.
 */
package com.ellanor.caigou.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class HomeShopAboutActivity_ViewBinding implements Unbinder {
    private HomeShopAboutActivity target;

    @UiThread
    public HomeShopAboutActivity_ViewBinding(HomeShopAboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeShopAboutActivity_ViewBinding(HomeShopAboutActivity target, View source) {
        this.target = target;

        target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeShopAboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wv_content = null;
    }
}
