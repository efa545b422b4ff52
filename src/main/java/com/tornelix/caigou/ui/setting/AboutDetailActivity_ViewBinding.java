/*
 * Connects AboutDetailActivity's layout to its fields and click handlers. Each required view is
 * looked up by id in the source view, cast to the field type and stored on the target, and six
 * rows get debouncing listeners that call the matching click method. The one-argument constructor
 * uses the activity window's decor view as the source. unbind() reverses this by nulling fields
 * and removing listeners; a second call throws IllegalStateException because target is cleared on
 * the first.
 */
package com.tornelix.caigou.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornelix.caigou.R;

public class AboutDetailActivity_ViewBinding implements Unbinder {
  private AboutDetailActivity target;

  /**
   * Click-bound views are held here because three of them (share, version notes, agreement) have
   * no field on the activity, and unbind() needs all six to remove their listeners.
   */
  private View goScoreView;

  private View kefuView;

  private View updateAppView;

  private View shareAppView;

  private View funDescView;

  private View userAgreementView;

  @UiThread
  public AboutDetailActivity_ViewBinding(AboutDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutDetailActivity_ViewBinding(final AboutDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method, so the failure raised when the id is
    // absent from the layout shows which binding broke.
    target.liImgApp = Utils.findRequiredViewAsType(source, R.id.li_img_app, "field 'liImgApp'", LinearLayout.class);
    // A row that is both a field and a click target is looked up once and then cast, so one view
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.rl_go_score, "field 'rlGoScore' and method 'clickGoScore'");
    target.rlGoScore = Utils.castView(view, R.id.rl_go_score, "field 'rlGoScore'", RelativeLayout.class);
    goScoreView = view;
    // The debouncing listener ignores a click that comes before the previous one has reset, which
    // stops a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'clickKefu'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_app, "field 'rlUpdateApp' and method 'clickUpdateApp'");
    target.rlUpdateApp = Utils.castView(view, R.id.rl_update_app, "field 'rlUpdateApp'", RelativeLayout.class);
    updateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdateApp();
      }
    });
    target.update_app_code = Utils.findRequiredViewAsType(source, R.id.update_app_code, "field 'update_app_code'", TextView.class);
    target.aboutRoot = Utils.findRequiredViewAsType(source, R.id.about_root, "field 'aboutRoot'", LinearLayout.class);
    target.ivDownloadQr = Utils.findRequiredViewAsType(source, R.id.iv_download_qr, "field 'ivDownloadQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_share_app, "method 'clickShareApp'");
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fun_desc, "method 'clickAppVersionDesc'");
    funDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAppVersionDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'clickUserAgreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutDetailActivity target = this.target;
    // target doubles as the "still bound" marker, which is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liImgApp = null;
    target.rlGoScore = null;
    target.rlKefu = null;
    target.rlUpdateApp = null;
    target.update_app_code = null;
    target.aboutRoot = null;
    target.ivDownloadQr = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the view references.
    goScoreView.setOnClickListener(null);
    goScoreView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    updateAppView.setOnClickListener(null);
    updateAppView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
    funDescView.setOnClickListener(null);
    funDescView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
