/*
 * Connects MineInfoActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's bound fields, and sends clicks on both the avatar image
 * and the avatar label to clickMineTX. unbind undoes this by clearing the fields and the
 * listeners, and it may be called only once.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  private View view2131296735;

  private View view2131298864;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // When no root view is given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails with an error naming the field and the method.
    view = Utils.findRequiredView(source, R.id.edit_user_head, "field 'edit_user_head' and method 'clickMineTX'");
    target.edit_user_head = Utils.castView(view, R.id.edit_user_head, "field 'edit_user_head'", ImageView.class);
    view2131296735 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling clickMineTX.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineTX();
      }
    });
    target.user_nick_name = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'user_nick_name'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", EditText.class);
    target.ll_company_name = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'll_company_name'", LinearLayout.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_user_head, "method 'clickMineTX'");
    view2131298864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineTX();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_user_head = null;
    target.user_nick_name = null;
    target.user_phone = null;
    target.user_email = null;
    target.ll_company_name = null;
    target.company_name = null;

    // The two clickable views are held only so their listeners can be removed here.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131298864.setOnClickListener(null);
    view2131298864 = null;
  }
}
