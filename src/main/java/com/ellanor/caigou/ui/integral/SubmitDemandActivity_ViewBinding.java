package com.ellanor.caigou.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of SubmitDemandActivity to the activity's window. Every lookup is required, so a
 * missing id or a wrong view type throws.
 */
public class SubmitDemandActivity_ViewBinding implements Unbinder {
  private SubmitDemandActivity target;

  private View viewTvSubmitDemand;

  @UiThread
  public SubmitDemandActivity_ViewBinding(SubmitDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitDemandActivity_ViewBinding(final SubmitDemandActivity target, View source) {
    this.target = target;

    View view;
    target.et_demand_describe = Utils.findRequiredViewAsType(source, R.id.et_demand_describe, "field 'et_demand_describe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_demand, "method 'submitDemand'");
    viewTvSubmitDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitDemand();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_demand_describe = null;

    viewTvSubmitDemand.setOnClickListener(null);
    viewTvSubmitDemand = null;
  }
}
