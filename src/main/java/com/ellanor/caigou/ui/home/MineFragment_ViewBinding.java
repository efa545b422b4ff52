/*
 * Connects a MineFragment to its view tree. The constructor looks up each view the fragment needs
 * by resource id and stores it into the matching fragment field with a checked cast. It also
 * attaches debounced click listeners that forward to fragment methods. Views that carry a listener
 * are also kept in this class's View fields, so that unbind() can later detach those listeners,
 * clear every fragment field and drop the fragment reference. The constructor must run before
 * unbind(), and unbind() may run only once; a second call throws.
 */
package com.ellanor.caigou.ui.home;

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

import com.example.test.andlang.widget.ObservableScrollView;
import com.ellanor.caigou.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind() sets it to null, and that is how a repeated
   * unbind() is detected.
   */
  private MineFragment target;

  /**
   * Each View field below holds one view that received a click listener in the constructor. It is
   * kept only so that unbind() can reset that listener to null; the 24 fields match the 24
   * listeners set.
   */
  private View view7f0903f5;

  private View view7f090829;

  private View view7f090484;

  private View view7f090913;

  private View view7f0909c7;

  private View view7f0902d7;

  private View view7f0902cd;

  private View view7f090445;

  private View view7f090442;

  private View view7f09075a;

  private View view7f090444;

  private View view7f090441;

  private View view7f090485;

  private View view7f0904b2;

  private View view7f0904b1;

  private View view7f0904a9;

  private View view7f0904b0;

  private View view7f0904b3;

  private View view7f090506;

  private View view7f090507;

  private View view7f09043b;

  private View view7f09075b;

  private View view7f0907a3;

  private View view7f09077a;

  /**
   * Must run on the UI thread, and source must be a root that contains every id listed. The first
   * id that is not found ends construction with an exception, leaving the later fragment fields
   * unassigned.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // This local is reused for every clickable lookup, because the same found view is needed first
    // for the field cast and then for the listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted text only serves
    // to name the field in the error if the view is missing or of another type.
    target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
    target.mine_title = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'mine_title'", TextView.class);
    target.mine_login_tips = Utils.findRequiredViewAsType(source, R.id.mine_login_tips, "field 'mine_login_tips'", TextView.class);
    target.tv_auth_state = Utils.findRequiredViewAsType(source, R.id.tv_auth_state, "field 'tv_auth_state'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    target.img_city_person = Utils.findRequiredViewAsType(source, R.id.img_city_person, "field 'img_city_person'", ImageView.class);
    target.img_join_shop = Utils.findRequiredViewAsType(source, R.id.img_join_shop, "field 'img_join_shop'", ImageView.class);
    target.tv_mine_coupons = Utils.findRequiredViewAsType(source, R.id.tv_mine_coupons, "field 'tv_mine_coupons'", TextView.class);
    // Here the field name differs from the id: the scroll view is looked up as sv_main_content but
    // stored in mObservableScrollView.
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.sv_main_content, "field 'mObservableScrollView'", ObservableScrollView.class);
    target.ll_header_content = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'll_header_content'", LinearLayout.class);
    target.ll_top_layout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'll_top_layout'", LinearLayout.class);
    // For a view that is both a field and a click target, the view is found once untyped, cast
    // into the field and then given its listener. The field and the listener therefore share one
    // instance.
    view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'll_all_order' and method 'clickMineOrder'");
    target.ll_all_order = Utils.castView(view, R.id.ll_all_order, "field 'll_all_order'", LinearLayout.class);
    // Stored so that unbind() can clear this listener. Each clickable view follows the same order:
    // find, store, set listener.
    view7f0903f5 = view;
    // DebouncingOnClickListener forwards through doClick and drops a click that arrives before its
    // re-enable step from the previous click has run on the main thread. Rapid repeat taps
    // therefore call clickMineOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captured the final constructor parameter, so it keeps its own reference to
        // the fragment until unbind() removes the listener.
        target.clickMineOrder();
      }
    });
    // Lookups without a listener only need a field assignment, and unbind() undoes them by nulling
    // the field.
    target.wait_pay_img = Utils.findRequiredViewAsType(source, R.id.wait_pay_img, "field 'wait_pay_img'", ImageView.class);
    target.wait_invoice_img = Utils.findRequiredViewAsType(source, R.id.wait_invoice_img, "field 'wait_invoice_img'", ImageView.class);
    target.wait_inspect_img = Utils.findRequiredViewAsType(source, R.id.wait_inspect_img, "field 'wait_inspect_img'", ImageView.class);
    target.receive_goods_img = Utils.findRequiredViewAsType(source, R.id.receive_goods_img, "field 'receive_goods_img'", ImageView.class);
    target.wait_receive_img = Utils.findRequiredViewAsType(source, R.id.wait_receive_img, "field 'wait_receive_img'", ImageView.class);
    target.mine_head_portrait = Utils.findRequiredViewAsType(source, R.id.mine_head_portrait, "field 'mine_head_portrait'", ImageView.class);
    // service_phone is a TextView field whose click calls clickKefu. ll_kefu further down calls a
    // different method, goKefu.
    view = Utils.findRequiredView(source, R.id.service_phone, "field 'service_phone' and method 'clickKefu'");
    target.service_phone = Utils.castView(view, R.id.service_phone, "field 'service_phone'", TextView.class);
    view7f090829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
    // show_name carries no listener, so unbind() only nulls its field and has nothing to detach.
    target.show_name = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'show_name'", RelativeLayout.class);
    // ll_view and ll_mine_payauth both call clickMinePayAuth, so a change to that method affects
    // both views.
    view = Utils.findRequiredView(source, R.id.ll_view, "field 'll_view' and method 'clickMinePayAuth'");
    target.ll_view = Utils.castView(view, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMinePayAuth();
      }
    });
    target.icon_settinginfo = Utils.findRequiredViewAsType(source, R.id.icon_settinginfo, "field 'icon_settinginfo'", ImageView.class);
    target.collection_good_img = Utils.findRequiredViewAsType(source, R.id.collection_good_img, "field 'collection_good_img'", ImageView.class);
    target.demand_manager_img = Utils.findRequiredViewAsType(source, R.id.demand_manager_img, "field 'demand_manager_img'", ImageView.class);
    target.follow_shop_img = Utils.findRequiredViewAsType(source, R.id.follow_shop_img, "field 'follow_shop_img'", ImageView.class);
    target.pay_auth_img = Utils.findRequiredViewAsType(source, R.id.pay_auth_img, "field 'pay_auth_img'", ImageView.class);
    target.icon_pay_nums = Utils.findRequiredViewAsType(source, R.id.icon_pay_nums, "field 'icon_pay_nums'", TextView.class);
    target.icon_invoice_nums = Utils.findRequiredViewAsType(source, R.id.icon_invoice_nums, "field 'icon_invoice_nums'", TextView.class);
    target.icon_inspect_nums = Utils.findRequiredViewAsType(source, R.id.icon_inspect_nums, "field 'icon_inspect_nums'", TextView.class);
    target.icon_goods_nums = Utils.findRequiredViewAsType(source, R.id.icon_goods_nums, "field 'icon_goods_nums'", TextView.class);
    target.icon_collection_good_nums = Utils.findRequiredViewAsType(source, R.id.icon_collection_good_nums, "field 'icon_collection_good_nums'", TextView.class);
    target.icon_demand_manager_nums = Utils.findRequiredViewAsType(source, R.id.icon_demand_manager_nums, "field 'icon_demand_manager_nums'", TextView.class);
    target.vip_bg = Utils.findRequiredViewAsType(source, R.id.vip_bg, "field 'vip_bg'", RelativeLayout.class);
    target.img_icon_svip = Utils.findRequiredViewAsType(source, R.id.img_icon_svip, "field 'img_icon_svip'", ImageView.class);
    target.vip_content = Utils.findRequiredViewAsType(source, R.id.vip_content, "field 'vip_content'", TextView.class);
    target.vip_title = Utils.findRequiredViewAsType(source, R.id.vip_title, "field 'vip_title'", TextView.class);
    target.svip_time = Utils.findRequiredViewAsType(source, R.id.svip_time, "field 'svip_time'", TextView.class);
    // to_up is found as a plain View and then cast to TextView. A view of another type under this
    // id makes castView throw.
    view = Utils.findRequiredView(source, R.id.to_up, "field 'to_up' and method 'goSvip'");
    target.to_up = Utils.castView(view, R.id.to_up, "field 'to_up'", TextView.class);
    view7f090913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSvip();
      }
    });
    target.tv_vip_tips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'tv_vip_tips'", TextView.class);
    // textMsgNum is the last of the 41 fields assigned here, and unbind() nulls the same 41 fields
    // in the same order.
    target.textMsgNum = Utils.findRequiredViewAsType(source, R.id.textMsgNum, "field 'textMsgNum'", TextView.class);
    // Views bound only for a click get no fragment field, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.tv_mine_yhq, "method 'clickMineYhq'");
    view7f0909c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineYhq();
      }
    });
    // icon_settings and icon_header_setting both call goSetting, each through its own listener and
    // its own View field.
    view = Utils.findRequiredView(source, R.id.icon_settings, "method 'goSetting'");
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_header_setting, "method 'goSetting'");
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_payauth, "method 'clickMinePayAuth'");
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMinePayAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_demand, "method 'clickMineDemand'");
    view7f090442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineDemand();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_addr, "method 'clickMineAddr'");
    view7f09075a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineAddr();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_invoice, "method 'clickMyFp'");
    view7f090444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyFp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_collection_good, "method 'clickMineCollectionGoods'");
    view7f090441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineCollectionGoods();
      }
    });
    // The id ll_want_bug is wired to clickMineFollowShops. This line picks the handler; the id's
    // name does not.
    view = Utils.findRequiredView(source, R.id.ll_want_bug, "method 'clickMineFollowShops'");
    view7f090485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineFollowShops();
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_wait_pay, "method 'clickWaitPay'");
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWaitPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_wait_invoice, "method 'clickWaitInvoice'");
    view7f0904b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWaitInvoice();
      }
    });
    // lr_receive_goods calls the same method as lr_wait_invoice above, clickWaitInvoice.
    view = Utils.findRequiredView(source, R.id.lr_receive_goods, "method 'clickWaitInvoice'");
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWaitInvoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_wait_inspect, "method 'clickWaitInspect'");
    view7f0904b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWaitInspect();
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_wait_receive, "method 'clickWaitReceive'");
    view7f0904b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWaitReceive();
      }
    });
    // messageIv and messageIv2 both call goMessage.
    view = Utils.findRequiredView(source, R.id.messageIv, "method 'goMessage'");
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.messageIv2, "method 'goMessage'");
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMessage();
      }
    });
    // ll_kefu calls goKefu, which is a different method from the clickKefu that service_phone
    // calls.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'goKefu'");
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goKefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_integral, "method 'clickMinejifen'");
    view7f09075b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMinejifen();
      }
    });
    // rr_vip calls updateMyInfo and rl_task calls updateMyTask. These are the last two listeners
    // set and the last two that unbind() detaches.
    view = Utils.findRequiredView(source, R.id.rr_vip, "method 'updateMyInfo'");
    view7f0907a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateMyInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task, "method 'updateMyTask'");
    view7f09077a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateMyTask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Without this guard, a second unbind() would reach the field writes below with a null target
    // and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes so the binding stops holding the fragment; the writes below
    // use the local copy.
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view tree while the fragment
    // object itself stays alive.
    target.tv_header_title = null;
    target.mine_title = null;
    target.mine_login_tips = null;
    target.tv_auth_state = null;
    target.tv_integral = null;
    target.tv_mine = null;
    target.img_city_person = null;
    target.img_join_shop = null;
    target.tv_mine_coupons = null;
    target.mObservableScrollView = null;
    target.ll_header_content = null;
    target.ll_top_layout = null;
    target.ll_all_order = null;
    target.wait_pay_img = null;
    target.wait_invoice_img = null;
    target.wait_inspect_img = null;
    target.receive_goods_img = null;
    target.wait_receive_img = null;
    target.mine_head_portrait = null;
    target.service_phone = null;
    target.show_name = null;
    target.ll_view = null;
    target.icon_settinginfo = null;
    target.collection_good_img = null;
    target.demand_manager_img = null;
    target.follow_shop_img = null;
    target.pay_auth_img = null;
    target.icon_pay_nums = null;
    target.icon_invoice_nums = null;
    target.icon_inspect_nums = null;
    target.icon_goods_nums = null;
    target.icon_collection_good_nums = null;
    target.icon_demand_manager_nums = null;
    target.vip_bg = null;
    target.img_icon_svip = null;
    target.vip_content = null;
    target.vip_title = null;
    target.svip_time = null;
    target.to_up = null;
    target.tv_vip_tips = null;
    target.textMsgNum = null;

    // Each listener is reset before its View field is nulled. The listener holds the fragment, so
    // a listener left attached would keep the fragment reachable from the view.
    view7f0903f5.setOnClickListener(null);
    view7f0903f5 = null;
    view7f090829.setOnClickListener(null);
    view7f090829 = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f090913.setOnClickListener(null);
    view7f090913 = null;
    view7f0909c7.setOnClickListener(null);
    view7f0909c7 = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f090442.setOnClickListener(null);
    view7f090442 = null;
    view7f09075a.setOnClickListener(null);
    view7f09075a = null;
    view7f090444.setOnClickListener(null);
    view7f090444 = null;
    view7f090441.setOnClickListener(null);
    view7f090441 = null;
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
    view7f0904b3.setOnClickListener(null);
    view7f0904b3 = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f09075b.setOnClickListener(null);
    view7f09075b = null;
    view7f0907a3.setOnClickListener(null);
    view7f0907a3 = null;
    view7f09077a.setOnClickListener(null);
    view7f09077a = null;
  }
}
