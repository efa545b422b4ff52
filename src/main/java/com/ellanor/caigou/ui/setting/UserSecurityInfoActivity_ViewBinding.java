/*
 * Connects UserSecurityInfoActivity's view fields and click handlers to a laid-out view tree, and
 * later detaches them. The constructor looks up each id under a root view and casts it into the
 * matching activity field. For seven clickable views it also keeps the view here and attaches a
 * listener that forwards to an activity method. unbind reverses this by nulling the activity
 * fields and removing those listeners, and it can run only once per instance.
 */
package com.ellanor.caigou.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;

public class UserSecurityInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call is detected.
   */
  private UserSecurityInfoActivity target;

  /**
   * The seven View fields from here on are kept only so that unbind can remove the listeners they
   * carry; views without click handlers are not stored in this class.
   */
  private View frontCardView;

  private View reverseCardView;

  private View delFrontPictureView;

  private View delReversePictureView;

  private View bindPhoneView;

  private View getCodeView;

  private View tvSkipHomeView;

  /**
   * Uses the window's decor view as the search root, so every id must already exist in the
   * activity's content; the layout has to be set before this runs, because a missing id makes the
   * lookup throw.
   */
  @UiThread
  public UserSecurityInfoActivity_ViewBinding(UserSecurityInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSecurityInfoActivity_ViewBinding(final UserSecurityInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is looked up untyped first so the same reference can be
    // cast into the activity field and also stored for later listener removal.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted text names the field in that error message.
    target.top_tips = Utils.findRequiredViewAsType(source, R.id.top_tips, "field 'top_tips'", LinearLayout.class);
    target.icon_top_tips = Utils.findRequiredViewAsType(source, R.id.icon_top_tips, "field 'icon_top_tips'", ImageView.class);
    target.tv_tips_str = Utils.findRequiredViewAsType(source, R.id.tv_tips_str, "field 'tv_tips_str'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_front_card, "field 'img_front_card' and method 'clickFront'");
    target.img_front_card = Utils.castView(view, R.id.img_front_card, "field 'img_front_card'", ImageView.class);
    frontCardView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a quick double tap calls clickFront only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reverse_card, "field 'img_reverse_card' and method 'clickBack'");
    target.img_reverse_card = Utils.castView(view, R.id.img_reverse_card, "field 'img_reverse_card'", ImageView.class);
    reverseCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.del_front_picture, "field 'del_front_picture' and method 'clearFrontCardImg'");
    target.del_front_picture = Utils.castView(view, R.id.del_front_picture, "field 'del_front_picture'", ImageView.class);
    delFrontPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFrontCardImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.del_reverse_picture, "field 'del_reverse_picture' and method 'clearCardImg'");
    target.del_reverse_picture = Utils.castView(view, R.id.del_reverse_picture, "field 'del_reverse_picture'", ImageView.class);
    delReversePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCardImg();
      }
    });
    target.ll_sms_code = Utils.findRequiredViewAsType(source, R.id.ll_sms_code, "field 'll_sms_code'", LinearLayout.class);
    target.lr_bottom = Utils.findRequiredViewAsType(source, R.id.lr_bottom, "field 'lr_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bind_phone, "field 'bind_phone' and method 'bindPhone'");
    target.bind_phone = Utils.castView(view, R.id.bind_phone, "field 'bind_phone'", TextView.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
    target.ll_dgzh = Utils.findRequiredViewAsType(source, R.id.ll_dgzh, "field 'll_dgzh'", LinearLayout.class);
    target.ll_zhxx = Utils.findRequiredViewAsType(source, R.id.ll_zhxx, "field 'll_zhxx'", LinearLayout.class);
    // The class passed must match the view in the layout or the cast throws. Here the inputs use
    // CleanableEditText while ed_zhh is bound as a TextView.
    target.et_dgzh_dispensable = Utils.findRequiredViewAsType(source, R.id.et_dgzh_dispensable, "field 'et_dgzh_dispensable'", CleanableEditText.class);
    target.et_zhmc_dispensable = Utils.findRequiredViewAsType(source, R.id.et_zhmc_dispensable, "field 'et_zhmc_dispensable'", CleanableEditText.class);
    target.ed_zhh = Utils.findRequiredViewAsType(source, R.id.ed_zhh, "field 'ed_zhh'", TextView.class);
    target.et_legal_name = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'et_legal_name'", CleanableEditText.class);
    target.et_legal_ids = Utils.findRequiredViewAsType(source, R.id.et_legal_ids, "field 'et_legal_ids'", CleanableEditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", CleanableEditText.class);
    target.sms_phone_code = Utils.findRequiredViewAsType(source, R.id.sms_phone_code, "field 'sms_phone_code'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'getMobileCode'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMobileCode();
      }
    });
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    // tv_skip_home has no field in the activity; only its listener is bound, so unbind has nothing
    // to null on the activity for it.
    view = Utils.findRequiredView(source, R.id.tv_skip_home, "method 'goHomePage'");
    tvSkipHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHomePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind throws
    // instead of touching the activity again.
    UserSecurityInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later use of these fields inside the activity fails with a
    // NullPointerException rather than reaching a detached view.
    target.top_tips = null;
    target.icon_top_tips = null;
    target.tv_tips_str = null;
    target.img_front_card = null;
    target.img_reverse_card = null;
    target.del_front_picture = null;
    target.del_reverse_picture = null;
    target.ll_sms_code = null;
    target.lr_bottom = null;
    target.bind_phone = null;
    target.ll_dgzh = null;
    target.ll_zhxx = null;
    target.et_dgzh_dispensable = null;
    target.et_zhmc_dispensable = null;
    target.ed_zhh = null;
    target.et_legal_name = null;
    target.et_legal_ids = null;
    target.mobile = null;
    target.sms_phone_code = null;
    target.get_code = null;
    target.sw_refresh = null;

    // Each anonymous listener holds the activity, so clearing the listeners removes that reference
    // from views that may still be alive.
    frontCardView.setOnClickListener(null);
    frontCardView = null;
    reverseCardView.setOnClickListener(null);
    reverseCardView = null;
    delFrontPictureView.setOnClickListener(null);
    delFrontPictureView = null;
    delReversePictureView.setOnClickListener(null);
    delReversePictureView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    tvSkipHomeView.setOnClickListener(null);
    tvSkipHomeView = null;
  }
}
