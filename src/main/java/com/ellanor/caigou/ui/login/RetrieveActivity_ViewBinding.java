/*
 * Binds RetrieveActivity's phone field, back image and drag control from the source view by id,
 * and attaches no click handlers. unbind() nulls the three fields, and a second call throws
 * because the target has already been cleared.
 */
package com.ellanor.caigou.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.DragImageView;

public class RetrieveActivity_ViewBinding<T extends RetrieveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RetrieveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ce_regist_phone = Utils.findRequiredViewAsType(source, R.id.ce_regist_phone, "field 'ce_regist_phone'", CleanableEditText.class);
    target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", DragImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard relies on target being nulled at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ce_regist_phone = null;
    target.lang_iv_back = null;
    target.dragView = null;

    this.target = null;
  }
}
