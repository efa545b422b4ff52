/*
 * Connects AboutDetailActivity's annotated fields and click methods to the views in its layout.
 * The constructor looks up each id, writes the matching target field and keeps each clickable view
 * so unbind can remove its listener. Unbind then drops the field references. A missing id fails at
 * once with a message built from the description string naming the field or method.
 */
package com.ellanor.caigou.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class AboutDetailActivity_ViewBinding implements Unbinder {
  private AboutDetailActivity target;

  private View rlGoScoreView;
  private View rlKefuView;
  private View rlUpdateAppView;

  private View rlFunDescView;
  private View userAgreementView;

  @UiThread
  public AboutDetailActivity_ViewBinding(AboutDetailActivity target) {
    // Searches the activity's whole window, so every id must be present in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutDetailActivity_ViewBinding(final AboutDetailActivity target, View source) {
    this.target = target;

    target.liImgApp = Utils.findRequiredViewAsType(source, R.id.li_img_app, "field 'liImgApp'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.rl_go_score, "field 'rlGoScore' and method 'clickGoScore'");
    target.rlGoScore = Utils.castView(view, R.id.rl_go_score, "field 'rlGoScore'", RelativeLayout.class);
    rlGoScoreView = view;
    // Clicks go through a debouncing listener, which ignores a repeat click arriving right after
    // another, then call the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoScore();
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'clickKefu'");
    target.rlKefu = Utils.castView(view2, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    rlKefuView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.rl_update_app, "field 'rlUpdateApp' and method 'clickUpdateApp'");
    target.rlUpdateApp = Utils.castView(view3, R.id.rl_update_app, "field 'rlUpdateApp'", RelativeLayout.class);
    rlUpdateAppView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdateApp();
      }
    });
    target.update_app_code = Utils.findRequiredViewAsType(source, R.id.update_app_code, "field 'update_app_code'", TextView.class);

    // These two rows only have click methods, so no target field is written; the view is still
    // kept so unbind can clear its listener.
    View viewRlFunDesc = Utils.findRequiredView(source, R.id.rl_fun_desc, "method 'clickAppVersionDesc'");
    rlFunDescView = viewRlFunDesc;
    viewRlFunDesc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAppVersionDesc();
      }
    });

    View viewUserAgreement = Utils.findRequiredView(source, R.id.user_agreement, "method 'clickUserAgreement'");
    userAgreementView = viewUserAgreement;
    viewUserAgreement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUserAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutDetailActivity target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liImgApp = null;
    target.rlGoScore = null;
    target.rlKefu = null;
    target.rlUpdateApp = null;
    target.update_app_code = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    rlGoScoreView.setOnClickListener(null);
    rlGoScoreView = null;
    rlKefuView.setOnClickListener(null);
    rlKefuView = null;
    rlUpdateAppView.setOnClickListener(null);
    rlUpdateAppView = null;
    rlFunDescView.setOnClickListener(null);
    rlFunDescView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
