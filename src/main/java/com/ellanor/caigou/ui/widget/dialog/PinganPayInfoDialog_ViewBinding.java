/*
 * Links a PinganPayInfoDialog to the views of its inflated layout. ButterKnife.bind(this, view) in
 * that class finds this type by its name and calls its constructor. The constructor fills eight
 * view fields and wires close, next and the copy row to hiddleDialog, nextOne and copyText. Every
 * lookup is required, so the layout must contain all nine ids or binding throws. unbind undoes the
 * fields and listeners, and may run only once.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class PinganPayInfoDialog_ViewBinding implements Unbinder {
  private PinganPayInfoDialog target;

  /**
   * These three fields hold the clickable views only so unbind can later remove their listeners.
   */
  private View view2131297034;

  private View view2131297584;

  private View view2131297205;

  @UiThread
  public PinganPayInfoDialog_ViewBinding(PinganPayInfoDialog target, View source) {
    this.target = target;

    View view;
    // The same view serves as a field and as a click target. It is found once, cast to ImageView
    // for imgClose, then given the listener. A view of another type fails the cast with
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'hiddleDialog'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131297034 = view;
    // The listener ignores further clicks until a runnable it posts has run, so a quick double tap
    // closes once. It captures target, keeping the dialog object reachable from the view until
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiddleDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'nextOne'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextOne();
      }
    });
    target.mainAccountName = Utils.findRequiredViewAsType(source, R.id.mainAccountName, "field 'mainAccountName'", TextView.class);
    target.subAccountNo = Utils.findRequiredViewAsType(source, R.id.subAccountNo, "field 'subAccountNo'", TextView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.showTitle, "field 'showTitle'", TextView.class);
    target.ruleLine = Utils.findRequiredViewAsType(source, R.id.ruleLine, "field 'ruleLine'", TextView.class);
    target.paLine = Utils.findRequiredViewAsType(source, R.id.paLine, "field 'paLine'", LinearLayout.class);
    target.paTwoLine = Utils.findRequiredViewAsType(source, R.id.paTwoLine, "field 'paTwoLine'", LinearLayout.class);
    // The copy row is needed only for its click, so it is neither cast nor stored on the target.
    view = Utils.findRequiredView(source, R.id.layout_copy_text, "method 'copyText'");
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PinganPayInfoDialog target = this.target;
    // Calling unbind a second time throws rather than dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.nextBtn = null;
    target.mainAccountName = null;
    target.subAccountNo = null;
    target.showTitle = null;
    target.ruleLine = null;
    target.paLine = null;
    target.paTwoLine = null;

    // Removing the listeners frees the closures that hold target; nulling the fields alone would
    // not.
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
  }
}
