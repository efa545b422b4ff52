/*
 * Connects MainActivity's view fields and click handlers to views found by id, and undoes this in
 * unbind(). The constructor looks up each id under the given root, casts it to the field's type
 * and stores it in the activity. For clickable views it also keeps a private reference and
 * installs a listener that forwards to an activity method. unbind() may run only once; after it
 * this object holds no activity, and a second call throws, so the activity's fields are usable
 * only between construction and unbind.
 */
package com.ellanor.caigou;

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

import com.example.test.andlang.widget.NavRadioButton;

/**
 * Written by hand in the form ButterKnife 8 generates: binds the annotated fields and click
 * handlers of MainActivity to the activity's window. Every lookup is required, so a missing id or
 * a wrong view type throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() clears it and uses null to detect a repeat call.
   */
  private MainActivity target;

  /**
   * Each clickable view is held here so unbind() can remove its listener even after the activity's
   * field is cleared, and for img_close_tips, which has no activity field at all.
   */
  private View viewRbHomeIndex1;
  private View viewRbHomeIndex2;
  private View viewRbHomeIndex3;
  private View viewRbHomeIndex4;
  private View viewRbHomeIndex5;
  private View viewRlZx;
  private View viewRlZs;
  private View viewRlTj;
  private View viewRlCar;
  private View viewRlMe;
  private View viewSvipTips;
  private View viewImgCloseTips;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's window are found;
   * the content view must already be set, or the required lookups throw.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.rb_home_index1, "field 'rbIndex1' and method 'onClick'");
    target.rbIndex1 = Utils.castView(view, R.id.rb_home_index1, "field 'rbIndex1'", NavRadioButton.class);
    viewRbHomeIndex1 = view;
    // ButterKnife's debouncing listener drops further clicks until a reset posted to the main
    // thread runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five nav buttons and the five layouts below call the same onClick, so MainActivity
        // must tell them apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_home_index2, "field 'rbIndex2' and method 'onClick'");
    target.rbIndex2 = Utils.castView(view, R.id.rb_home_index2, "field 'rbIndex2'", NavRadioButton.class);
    viewRbHomeIndex2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_home_index3, "field 'rbIndex3' and method 'onClick'");
    target.rbIndex3 = Utils.castView(view, R.id.rb_home_index3, "field 'rbIndex3'", NavRadioButton.class);
    viewRbHomeIndex3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_home_index4, "field 'rbIndex4' and method 'onClick'");
    target.rbIndex4 = Utils.castView(view, R.id.rb_home_index4, "field 'rbIndex4'", NavRadioButton.class);
    viewRbHomeIndex4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_home_index5, "field 'rbIndex5' and method 'onClick'");
    target.rbIndex5 = Utils.castView(view, R.id.rb_home_index5, "field 'rbIndex5'", NavRadioButton.class);
    viewRbHomeIndex5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zx, "field 'rl_zx' and method 'onClick'");
    target.rl_zx = Utils.castView(view, R.id.rl_zx, "field 'rl_zx'", RelativeLayout.class);
    viewRlZx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zs, "field 'rl_zs' and method 'onClick'");
    target.rl_zs = Utils.castView(view, R.id.rl_zs, "field 'rl_zs'", RelativeLayout.class);
    viewRlZs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tj, "field 'rl_tj' and method 'onClick'");
    target.rl_tj = Utils.castView(view, R.id.rl_tj, "field 'rl_tj'", RelativeLayout.class);
    viewRlTj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'rl_car' and method 'onClick'");
    target.rl_car = Utils.castView(view, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
    viewRlCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me, "field 'rl_me' and method 'onClick'");
    target.rl_me = Utils.castView(view, R.id.rl_me, "field 'rl_me'", RelativeLayout.class);
    viewRlMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The status bar view is kept as a plain View, so no cast and no type check apply to it.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.integralGif = Utils.findRequiredViewAsType(source, R.id.integralGif, "field 'integralGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.svip_tips, "field 'svip_tips' and method 'toSvipPage'");
    target.svip_tips = Utils.castView(view, R.id.svip_tips, "field 'svip_tips'", TextView.class);
    viewSvipTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the tabs, toSvipPage takes no argument, so the clicked view is dropped.
        target.toSvipPage();
      }
    });
    target.uservip_tips = Utils.findRequiredViewAsType(source, R.id.uservip_tips, "field 'uservip_tips'", LinearLayout.class);
    // Bound only for its click: no activity field receives this view, yet the id must still exist
    // or construction throws.
    view = Utils.findRequiredView(source, R.id.img_close_tips, "method 'colseImgTips'");
    viewImgCloseTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colseImgTips();
      }
    });
  }

  /**
   * The activity's fields are cleared first. Then each stored view drops its listener, whose
   * anonymous class holds the activity, so views that outlive the activity no longer keep it
   * reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbIndex1 = null;
    target.rbIndex2 = null;
    target.rbIndex3 = null;
    target.rbIndex4 = null;
    target.rbIndex5 = null;
    target.rl_zx = null;
    target.rl_zs = null;
    target.rl_tj = null;
    target.rl_car = null;
    target.rl_me = null;
    target.mStatusBar = null;
    target.integralGif = null;
    target.svip_tips = null;
    target.uservip_tips = null;

    // These views are not null-checked because the constructor set every one of them or threw
    // before returning.
    viewRbHomeIndex1.setOnClickListener(null);
    viewRbHomeIndex1 = null;
    viewRbHomeIndex2.setOnClickListener(null);
    viewRbHomeIndex2 = null;
    viewRbHomeIndex3.setOnClickListener(null);
    viewRbHomeIndex3 = null;
    viewRbHomeIndex4.setOnClickListener(null);
    viewRbHomeIndex4 = null;
    viewRbHomeIndex5.setOnClickListener(null);
    viewRbHomeIndex5 = null;
    viewRlZx.setOnClickListener(null);
    viewRlZx = null;
    viewRlZs.setOnClickListener(null);
    viewRlZs = null;
    viewRlTj.setOnClickListener(null);
    viewRlTj = null;
    viewRlCar.setOnClickListener(null);
    viewRlCar = null;
    viewRlMe.setOnClickListener(null);
    viewRlMe = null;
    viewSvipTips.setOnClickListener(null);
    viewSvipTips = null;
    viewImgCloseTips.setOnClickListener(null);
    viewImgCloseTips = null;
  }
}
