/*
 * Connects UserInfoActivity to its layout by looking up each required view by id and storing it in
 * the activity's matching field. Views with click handlers get a DebouncingOnClickListener that
 * calls the matching activity method, and each such view is also kept in one of this binding's
 * view-prefixed fields. unbind later nulls every activity field, detaches every listener through
 * those kept views, clears them, and refuses to run twice. Binding must happen after the layout is
 * in place, because each lookup requires its id to be present.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.suke.widget.SwitchButton;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private UserInfoActivity target;

  /**
   * Each view-prefixed field holds one clickable view only so that unbind can remove its listener;
   * the ones for tv_skip_home and rr_upload_img are the only references to views that have no
   * activity field.
   */
  private View view2131298456;

  private View view2131298846;

  private View view2131296566;

  private View view2131297033;

  private View view2131298209;

  private View view2131296671;

  private View view2131298359;

  private View view2131296673;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one step; a missing id, or a view of another class, fails
    // here with the quoted field name in the message.
    target.top_tips = Utils.findRequiredViewAsType(source, R.id.top_tips, "field 'top_tips'", LinearLayout.class);
    target.icon_top_tips = Utils.findRequiredViewAsType(source, R.id.icon_top_tips, "field 'icon_top_tips'", ImageView.class);
    target.tv_tips_str = Utils.findRequiredViewAsType(source, R.id.tv_tips_str, "field 'tv_tips_str'", TextView.class);
    target.rl_submit_info = Utils.findRequiredViewAsType(source, R.id.rl_submit_info, "field 'rl_submit_info'", LinearLayout.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, then reused for the listener, so both refer to the same widget.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitInfo'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131298456 = view;
    // The listener captures the final target parameter, which keeps the activity reachable from
    // this view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitInfo();
      }
    });
    target.tv_wait_comfirm = Utils.findRequiredViewAsType(source, R.id.tv_wait_comfirm, "field 'tv_wait_comfirm'", TextView.class);
    target.show_upload_img = Utils.findRequiredViewAsType(source, R.id.show_upload_img, "field 'show_upload_img'", ImageView.class);
    // The lookup description names the handler as well, so a missing id reports which click method
    // could not be wired.
    view = Utils.findRequiredView(source, R.id.del_picture, "field 'del_picture' and method 'clearYyzzImg'");
    target.del_picture = Utils.castView(view, R.id.del_picture, "field 'del_picture'", ImageView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearYyzzImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_face_img, "field 'shop_face_img' and method 'uploadShopFaceImg'");
    target.shop_face_img = Utils.castView(view, R.id.shop_face_img, "field 'shop_face_img'", ImageView.class);
    view2131298359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadShopFaceImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.del_shop_face_img, "field 'del_shop_face_img' and method 'clearShopFaceImg'");
    target.del_shop_face_img = Utils.castView(view, R.id.del_shop_face_img, "field 'del_shop_face_img'", ImageView.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearShopFaceImg();
      }
    });
    target.detail_addr = Utils.findRequiredViewAsType(source, R.id.detail_addr, "field 'detail_addr'", CleanableEditText.class);
    // img_clear_text is a separate view whose click goes to clearDetailAddr on the activity.
    view = Utils.findRequiredView(source, R.id.img_clear_text, "field 'img_clear_text' and method 'clearDetailAddr'");
    target.img_clear_text = Utils.castView(view, R.id.img_clear_text, "field 'img_clear_text'", ImageView.class);
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearDetailAddr();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_addr, "field 'choose_addr' and method 'clickArea'");
    target.choose_addr = Utils.castView(view, R.id.choose_addr, "field 'choose_addr'", TextView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    target.edit_enterprise_name = Utils.findRequiredViewAsType(source, R.id.edit_enterprise_name, "field 'edit_enterprise_name'", CleanableEditText.class);
    target.edit_unicredit = Utils.findRequiredViewAsType(source, R.id.edit_unicredit, "field 'edit_unicredit'", CleanableEditText.class);
    target.edit_legal_name = Utils.findRequiredViewAsType(source, R.id.edit_legal_name, "field 'edit_legal_name'", CleanableEditText.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    // A method-only binding assigns no activity field; this view's reference exists only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_skip_home, "method 'goHomePage'");
    view2131298846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHomePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rr_upload_img, "method 'uploadImg'");
    view2131298209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A repeated unbind throws, since target and the kept views have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigns is nulled here, so a field added to the constructor
    // needs a matching line here or it outlives the binding.
    target.top_tips = null;
    target.icon_top_tips = null;
    target.tv_tips_str = null;
    target.rl_submit_info = null;
    target.submit = null;
    target.tv_wait_comfirm = null;
    target.show_upload_img = null;
    target.del_picture = null;
    target.shop_face_img = null;
    target.del_shop_face_img = null;
    target.detail_addr = null;
    target.img_clear_text = null;
    target.choose_addr = null;
    target.edit_enterprise_name = null;
    target.edit_unicredit = null;
    target.edit_legal_name = null;
    target.switch_button = null;
    target.ll_bottom = null;
    target.sw_refresh = null;

    // Each kept view loses its listener and then its reference; the eight pairs mirror the eight
    // listeners set in the constructor.
    view2131298456.setOnClickListener(null);
    view2131298456 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131298359.setOnClickListener(null);
    view2131298359 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131298846.setOnClickListener(null);
    view2131298846 = null;
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
  }
}
