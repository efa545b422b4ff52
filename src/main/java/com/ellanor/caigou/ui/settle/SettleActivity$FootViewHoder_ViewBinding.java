/*
 * Connects the footer holder of the settlement screen to its views. The constructor looks up each
 * view by ID in the given source view, stores it in the matching field of the target, and wires
 * three of them to the target's click methods. The three clickable views are also kept here so
 * that unbind can detach their listeners. unbind may run only once after construction, and it
 * clears every field the constructor set.
 */
package com.ellanor.caigou.ui.settle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SettleActivity$FootViewHoder_ViewBinding<T extends SettleActivity.FootViewHoder> implements Unbinder {
  /**
   * The holder whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * This field and the two below are kept only so unbind can remove the click listeners from these
   * views.
   */
  private View rlSettleAddrView;

  private View rlSettleFpView;

  private View needFpView;

  @UiThread
  public SettleActivity$FootViewHoder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the ID is absent from source, so the
    // footer layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.rl_settle_addr, "field 'rl_settle_addr' and method 'clickSettleAddr'");
    target.rl_settle_addr = Utils.castView(view, R.id.rl_settle_addr, "field 'rl_settle_addr'", RelativeLayout.class);
    rlSettleAddrView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap calls clickSettleAddr only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSettleAddr();
      }
    });
    // findRequiredViewAsType looks up and casts in one step, and fails if the view's type does not
    // match the field.
    target.tv_addr_name = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'tv_addr_name'", TextView.class);
    target.tv_addr_default = Utils.findRequiredViewAsType(source, R.id.tv_addr_default, "field 'tv_addr_default'", TextView.class);
    target.tv_addr_address = Utils.findRequiredViewAsType(source, R.id.tv_addr_address, "field 'tv_addr_address'", TextView.class);
    target.tv_addr_mobile = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobile, "field 'tv_addr_mobile'", TextView.class);
    target.rl_remarke = Utils.findRequiredViewAsType(source, R.id.rl_remarke, "field 'rl_remarke'", LinearLayout.class);
    target.et_settle_remarke = Utils.findRequiredViewAsType(source, R.id.et_settle_remarke, "field 'et_settle_remarke'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_settle_fp, "field 'rl_settle_fp' and method 'clickSettleFp'");
    target.rl_settle_fp = Utils.castView(view, R.id.rl_settle_fp, "field 'rl_settle_fp'", RelativeLayout.class);
    rlSettleFpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSettleFp();
      }
    });
    target.tv_fp_name = Utils.findRequiredViewAsType(source, R.id.tv_fp_name, "field 'tv_fp_name'", TextView.class);
    target.tv_fp_default = Utils.findRequiredViewAsType(source, R.id.tv_fp_default, "field 'tv_fp_default'", TextView.class);
    target.tv_fp_sh = Utils.findRequiredViewAsType(source, R.id.tv_fp_sh, "field 'tv_fp_sh'", TextView.class);
    // The invoice toggle icon; its click calls chooseFp.
    view = Utils.findRequiredView(source, R.id.need_fp, "field 'need_fp' and method 'chooseFp'");
    target.need_fp = Utils.castView(view, R.id.need_fp, "field 'need_fp'", ImageView.class);
    needFpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_settle_addr = null;
    target.tv_addr_name = null;
    target.tv_addr_default = null;
    target.tv_addr_address = null;
    target.tv_addr_mobile = null;
    target.rl_remarke = null;
    target.et_settle_remarke = null;
    target.rl_settle_fp = null;
    target.tv_fp_name = null;
    target.tv_fp_default = null;
    target.tv_fp_sh = null;
    target.need_fp = null;

    // Removing the listeners drops their references to target, so these views no longer call into
    // the holder.
    rlSettleAddrView.setOnClickListener(null);
    rlSettleAddrView = null;
    rlSettleFpView.setOnClickListener(null);
    rlSettleFpView = null;
    needFpView.setOnClickListener(null);
    needFpView = null;

    this.target = null;
  }
}
