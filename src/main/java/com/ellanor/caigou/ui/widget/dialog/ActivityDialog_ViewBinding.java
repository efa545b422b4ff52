/*
 * Connects ActivityDialog's annotated fields to views in its layout and releases them again. The
 * one-argument constructor searches the dialog's decor view. Each field is filled by a required
 * lookup that fails at once if the id is missing or the view has another type, and the quoted
 * field name is used in that error. unbind clears the stored target first, so a second call
 * throws, then nulls every view field.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * @Title：活动
 */
public class ActivityDialog_ViewBinding implements Unbinder {
  private ActivityDialog target;

  @UiThread
  public ActivityDialog_ViewBinding(ActivityDialog target) {
    // The decor view is the root of the whole dialog window, so every id in the content layout set
    // in onCreate can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDialog_ViewBinding(ActivityDialog target, View source) {
    this.target = target;

    // These views must already exist when this runs, which is why ActivityDialog calls
    // ButterKnife.bind after setContentView.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnColsed, "field 'btnClose'", ImageView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btnGo, "field 'btnGo'", ImageView.class);
  //倒计时
    target.activity_head_info = Utils.findRequiredViewAsType(source, R.id.activity_head_info, "field 'activity_head_info'", TextView.class);
    target.rt_start_day=Utils.findRequiredViewAsType(source, R.id.rt_start_day, "field 'rt_start_day'", TextView.class);
    target.rt_start_hour=Utils.findRequiredViewAsType(source, R.id.rt_start_hour, "field 'rt_start_hour'", TextView.class);
    target.rt_start_minute=Utils.findRequiredViewAsType(source, R.id.rt_start_minute, "field 'rt_start_minute'", TextView.class);
    target.rt_start_second=Utils.findRequiredViewAsType(source, R.id.rt_start_second, "field 'rt_start_second'", TextView.class);
    target.activity_info_time=Utils.findRequiredViewAsType(source, R.id.activity_info_time, "field 'activity_info_time'", LinearLayout.class);
    target.dialogImgView=Utils.findRequiredViewAsType(source, R.id.dialogImgView, "field 'dialogImgView'", ImageView.class);
    target.imgTips3=Utils.findRequiredViewAsType(source, R.id.imgTips3, "field 'imgTips3'", ImageView.class);
    target.imgTips2=Utils.findRequiredViewAsType(source, R.id.imgTips2, "field 'imgTips2'", ImageView.class);
    target.imgTips=Utils.findRequiredViewAsType(source, R.id.imgTips, "field 'imgTips'", ImageView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails the check above instead
    // of touching the dialog again.
    this.target = null;

    target.btnClose = null;
    target.btnGo = null;
    target.activity_head_info = null;
    target.rt_start_day = null;
    target.rt_start_hour = null;
    target.rt_start_minute = null;
    target.rt_start_second = null;
    target.activity_info_time = null;
    target.dialogImgView = null;
    target.imgTips3 = null;
    target.imgTips2 = null;
    target.imgTips = null;

  }
}
