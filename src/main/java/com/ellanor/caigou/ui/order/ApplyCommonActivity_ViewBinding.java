/*
 * Connects ApplyCommonActivity's view fields to the views with matching ids under a root view: the
 * order text rows, the ll_order_zhengyi and ll_zorder_zhengyi groups, the reason list, the remark
 * box and five image slots. The five image slots all call clickAddImg with the tapped view, and
 * tv_commit_apply calls clickCommit. unbind nulls every field and detaches those six listeners.
 * Construct it after the layout is in place, and unbind it only once.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ApplyCommonActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime; unbind treats null as already cleared.
   */
  private ApplyCommonActivity target;

  /**
   * The six fields below keep the clickable views so unbind can detach their listeners. The commit
   * view has no activity field, so this is the binding's only reference to it.
   */
  private View view2131297108;

  private View view2131297109;

  private View view2131297110;

  private View view2131297111;

  private View view2131297112;

  private View view2131298658;

  @UiThread
  public ApplyCommonActivity_ViewBinding(ApplyCommonActivity target) {
    // The decor view is the whole window, so lookups reach every id in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCommonActivity_ViewBinding(final ApplyCommonActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType looks the id up under source and casts it. A missing id or a
    // wrong type fails at once with the quoted field name in the message, so the layout must
    // contain every id listed here.
    target.sv_apply_common = Utils.findRequiredViewAsType(source, R.id.sv_apply_common, "field 'sv_apply_common'", ScrollView.class);
    target.lv_apply_reason = Utils.findRequiredViewAsType(source, R.id.lv_apply_reason, "field 'lv_apply_reason'", ListView.class);
    target.tv_shopname_itme = Utils.findRequiredViewAsType(source, R.id.tv_shopname_itme, "field 'tv_shopname_itme'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_mjqr = Utils.findRequiredViewAsType(source, R.id.tv_order_mjqr, "field 'tv_order_mjqr'", TextView.class);
    target.tv_order_fksj = Utils.findRequiredViewAsType(source, R.id.tv_order_fksj, "field 'tv_order_fksj'", TextView.class);
    target.ll_orderfpqr_item = Utils.findRequiredViewAsType(source, R.id.ll_orderfpqr_item, "field 'll_orderfpqr_item'", LinearLayout.class);
    target.tv_orderfpqr_item = Utils.findRequiredViewAsType(source, R.id.tv_orderfpqr_item, "field 'tv_orderfpqr_item'", TextView.class);
    target.ll_orderfp_item = Utils.findRequiredViewAsType(source, R.id.ll_orderfp_item, "field 'll_orderfp_item'", LinearLayout.class);
    target.tv_fapiao_state = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_state, "field 'tv_fapiao_state'", TextView.class);
    target.tv_fapiao_fee = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_fee, "field 'tv_fapiao_fee'", TextView.class);
    target.tv_order_goodnum = Utils.findRequiredViewAsType(source, R.id.tv_order_goodnum, "field 'tv_order_goodnum'", TextView.class);
    target.tv_orderprice_item = Utils.findRequiredViewAsType(source, R.id.tv_orderprice_item, "field 'tv_orderprice_item'", TextView.class);
    target.tv_order_statetip = Utils.findRequiredViewAsType(source, R.id.tv_order_statetip, "field 'tv_order_statetip'", TextView.class);
    target.ll_other_reason = Utils.findRequiredViewAsType(source, R.id.ll_other_reason, "field 'll_other_reason'", LinearLayout.class);
    target.tv_apply_title = Utils.findRequiredViewAsType(source, R.id.tv_apply_title, "field 'tv_apply_title'", TextView.class);
    target.ll_apply_imgs = Utils.findRequiredViewAsType(source, R.id.ll_apply_imgs, "field 'll_apply_imgs'", LinearLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // The description names both the field and clickAddImg, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_add_img1, "field 'iv_add_img1' and method 'clickAddImg'");
    // castView reuses the view just found, so each image slot is looked up once for both its field
    // and its listener.
    target.iv_add_img1 = Utils.castView(view, R.id.iv_add_img1, "field 'iv_add_img1'", ImageView.class);
    view2131297108 = view;
    // The debouncing listener filters rapid repeat taps before clickAddImg is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each slot passes its own view as p0, and that argument is the only thing that differs
        // between the five calls.
        target.clickAddImg(p0);
      }
    });
    // Slots 2 to 5 repeat the same find, cast, store and listen steps as slot 1, each with its own
    // id and field.
    view = Utils.findRequiredView(source, R.id.iv_add_img2, "field 'iv_add_img2' and method 'clickAddImg'");
    target.iv_add_img2 = Utils.castView(view, R.id.iv_add_img2, "field 'iv_add_img2'", ImageView.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_img3, "field 'iv_add_img3' and method 'clickAddImg'");
    target.iv_add_img3 = Utils.castView(view, R.id.iv_add_img3, "field 'iv_add_img3'", ImageView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_img4, "field 'iv_add_img4' and method 'clickAddImg'");
    target.iv_add_img4 = Utils.castView(view, R.id.iv_add_img4, "field 'iv_add_img4'", ImageView.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_img5, "field 'iv_add_img5' and method 'clickAddImg'");
    target.iv_add_img5 = Utils.castView(view, R.id.iv_add_img5, "field 'iv_add_img5'", ImageView.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddImg(p0);
      }
    });
    // Plain field bindings resume here. These views get no listener and are touched again only
    // when unbind nulls them.
    target.ll_order_zhengyi = Utils.findRequiredViewAsType(source, R.id.ll_order_zhengyi, "field 'll_order_zhengyi'", LinearLayout.class);
    target.ll_zorder_zhengyi = Utils.findRequiredViewAsType(source, R.id.ll_zorder_zhengyi, "field 'll_zorder_zhengyi'", LinearLayout.class);
    target.tv_zshopname_itme = Utils.findRequiredViewAsType(source, R.id.tv_zshopname_itme, "field 'tv_zshopname_itme'", TextView.class);
    target.tv_orderzd_name = Utils.findRequiredViewAsType(source, R.id.tv_orderzd_name, "field 'tv_orderzd_name'", TextView.class);
    target.ll_buyer_item2 = Utils.findRequiredViewAsType(source, R.id.ll_buyer_item2, "field 'll_buyer_item2'", LinearLayout.class);
    target.tv_order_buyer2 = Utils.findRequiredViewAsType(source, R.id.tv_order_buyer2, "field 'tv_order_buyer2'", TextView.class);
    target.tv_orderzdnum_item = Utils.findRequiredViewAsType(source, R.id.tv_orderzdnum_item, "field 'tv_orderzdnum_item'", TextView.class);
    target.ll_order_hjprice2 = Utils.findRequiredViewAsType(source, R.id.ll_order_hjprice2, "field 'll_order_hjprice2'", LinearLayout.class);
    target.tv_orderzdprice_item = Utils.findRequiredViewAsType(source, R.id.tv_orderzdprice_item, "field 'tv_orderzdprice_item'", TextView.class);
    target.tv_orderzffs_item = Utils.findRequiredViewAsType(source, R.id.tv_orderzffs_item, "field 'tv_orderzffs_item'", TextView.class);
    target.ll_orderfkjz_item = Utils.findRequiredViewAsType(source, R.id.ll_orderfkjz_item, "field 'll_orderfkjz_item'", LinearLayout.class);
    target.tv_orderfkjz_item = Utils.findRequiredViewAsType(source, R.id.tv_orderfkjz_item, "field 'tv_orderfkjz_item'", TextView.class);
    target.ll_orderfkrq_item = Utils.findRequiredViewAsType(source, R.id.ll_orderfkrq_item, "field 'll_orderfkrq_item'", LinearLayout.class);
    target.tv_orderfkrq_item = Utils.findRequiredViewAsType(source, R.id.tv_orderfkrq_item, "field 'tv_orderfkrq_item'", TextView.class);
    // tv_commit_apply is found only for its click and is not stored on the activity. clickCommit
    // takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_commit_apply, "method 'clickCommit'");
    view2131298658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCommonActivity target = this.target;
    // A second unbind throws, because the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views even if the activity object lives on, and any later
    // use of a field then fails with a NullPointerException.
    target.sv_apply_common = null;
    target.lv_apply_reason = null;
    target.tv_shopname_itme = null;
    target.tv_order_no = null;
    target.tv_order_time = null;
    target.tv_order_mjqr = null;
    target.tv_order_fksj = null;
    target.ll_orderfpqr_item = null;
    target.tv_orderfpqr_item = null;
    target.ll_orderfp_item = null;
    target.tv_fapiao_state = null;
    target.tv_fapiao_fee = null;
    target.tv_order_goodnum = null;
    target.tv_orderprice_item = null;
    target.tv_order_statetip = null;
    target.ll_other_reason = null;
    target.tv_apply_title = null;
    target.ll_apply_imgs = null;
    target.et_remark = null;
    target.iv_add_img1 = null;
    target.iv_add_img2 = null;
    target.iv_add_img3 = null;
    target.iv_add_img4 = null;
    target.iv_add_img5 = null;
    target.ll_order_zhengyi = null;
    target.ll_zorder_zhengyi = null;
    target.tv_zshopname_itme = null;
    target.tv_orderzd_name = null;
    target.ll_buyer_item2 = null;
    target.tv_order_buyer2 = null;
    target.tv_orderzdnum_item = null;
    target.ll_order_hjprice2 = null;
    target.tv_orderzdprice_item = null;
    target.tv_orderzffs_item = null;
    target.ll_orderfkjz_item = null;
    target.tv_orderfkjz_item = null;
    target.ll_orderfkrq_item = null;
    target.tv_orderfkrq_item = null;

    // Each stored view loses its listener and is then dropped, matching one-to-one the
    // setOnClickListener calls in the constructor.
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    // Detaching the commit view's listener removes the last listener that captured the activity.
    view2131298658.setOnClickListener(null);
    view2131298658 = null;
  }
}
