/*
 * Finds DisputeDetailActivity's ten view fields in its layout and clears them again in unbind.
 * Lookups start at the given source view, or at the window's decor view for the one-argument
 * constructor. They use ButterKnife's required-view helper, which fails on a missing id or wrong
 * class and names the field in its message. No click listeners are set, so unbind only nulls the
 * fields, and it throws if called a second time.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class DisputeDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between binding and the first unbind call.
     */
    private DisputeDetailActivity target;

    @UiThread
    public DisputeDetailActivity_ViewBinding(DisputeDetailActivity target) {
        // The decor view holds the whole inflated layout, so every id below is searched from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DisputeDetailActivity_ViewBinding(DisputeDetailActivity target, View source) {
        this.target = target;

        // The quoted names appear only in the error raised when a view is missing or of another
        // class.
        target.dispute_state = Utils.findRequiredViewAsType(source, R.id.dispute_state, "field 'dispute_state'", TextView.class);
        target.dispute_time = Utils.findRequiredViewAsType(source, R.id.dispute_time, "field 'dispute_time'", TextView.class);
        target.dispute_yy = Utils.findRequiredViewAsType(source, R.id.dispute_yy, "field 'dispute_yy'", TextView.class);
        target.dispute_ly = Utils.findRequiredViewAsType(source, R.id.dispute_ly, "field 'dispute_ly'", TextView.class);
        target.dispute_date = Utils.findRequiredViewAsType(source, R.id.dispute_date, "field 'dispute_date'", TextView.class);
        target.pt_dispute_ly = Utils.findRequiredViewAsType(source, R.id.pt_dispute_ly, "field 'pt_dispute_ly'", TextView.class);
        target.pt_dispute_time = Utils.findRequiredViewAsType(source, R.id.pt_dispute_time, "field 'pt_dispute_time'", TextView.class);
        target.buyer_dispute_state = Utils.findRequiredViewAsType(source, R.id.buyer_dispute_state, "field 'buyer_dispute_state'", TextView.class);
        target.buyer_dispute_time = Utils.findRequiredViewAsType(source, R.id.buyer_dispute_time, "field 'buyer_dispute_time'", TextView.class);
        target.dispute_img = Utils.findRequiredViewAsType(source, R.id.dispute_img, "field 'dispute_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DisputeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.dispute_state = null;
        target.dispute_time = null;
        target.dispute_yy = null;
        target.dispute_ly = null;
        target.dispute_date = null;
        target.pt_dispute_ly = null;
        target.pt_dispute_time = null;
        target.buyer_dispute_state = null;
        target.buyer_dispute_time = null;
        target.dispute_img = null;
    }
}
