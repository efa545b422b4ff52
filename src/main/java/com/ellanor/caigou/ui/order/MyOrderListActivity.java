/*
 * Shows the buyer's orders filtered by a row of status tabs, two of which also open a drop-down of
 * sub-filters, and reloads the list whenever the screen becomes visible. initData reads the launch
 * extras, and onStart then calls refreshData. refreshData either loads a single order by orderId
 * or replays the matching tab handler, and every handler sets searchType before reqOrderList turns
 * it into a tradeStatus query for OrderPresenter. The presenter reports back through update with
 * the request name as the argument. Rows in MyOrderListAdapter post Messages with action codes to
 * handler, which starts presenter calls whose replies mostly reload the first page. searchType,
 * tradeId and the two choose flags are the state shared by these paths.
 */
package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.MyOrderListAdapter;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.enums.JumpHomeEnum;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.OrderTradeGoodsBean;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.ui.widget.window.ContentSellerPopupWindow;
import com.ellanor.caigou.util.CGJumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 我的订单
 */
public class MyOrderListActivity extends BaseLangActivity<OrderPresenter> implements View.OnClickListener {

    /**
     * Both drop-down windows are built on the first second tap of their tab and reused after that,
     * so their click listeners are attached only once.
     */
    private PopupWindow waitPayPopWindow;
    private PopupWindow waitReceivedPopWindow;
    /**
     * Request code for ConfirmOrderActivity, which the canPayOrder branch of update opens;
     * onActivityResult reloads the list for it on RESULT_OK.
     */
    private final int REQ_PAY = 100;
    /**
     * Has the same value, 101, as REQ_ORDER_DETAIL, so the REQ_LIUYAN test in onActivityResult
     * also matches results returned under REQ_ORDER_DETAIL.
     */
    public static final int REQ_LIUYAN = 101;
    //订单详情
    public static final int REQ_ORDER_DETAIL = 101;
    //申请退款/申请售后
    public static final int REQ_REFUND= 102;
    //延长收货
    public static final int REQ_DELAY = 103;
    /**
     * Replaced by a new window each time handler receives code 9, using the seller phone number
     * carried in that message.
     */
    private ContentSellerPopupWindow contentSellerPop;
    
    /**
     * The two tab containers that can open a drop-down are bound as layouts, so a tap anywhere on
     * them reaches chooseWaitPay or chooseWaitReceived.
     */
    @BindView(R.id.rv_wait_pay)
    RelativeLayout rv_wait_pay;
    @BindView(R.id.rv_wait_received)
    RelativeLayout rv_wait_received;

    /**
     * Arrow icons that the show methods switch to the up image, and that the dismiss listeners
     * switch back to the down image.
     */
    @BindView(R.id.img_wait_received)
    ImageView img_wait_received;
    @BindView(R.id.img_wait_pay)
    ImageView img_wait_pay;
    @BindView(R.id.lv_statusBar)
    View  mStatusBar;
    /**
     * Underlines under the tabs; each tab handler makes its own line VISIBLE and the other four
     * INVISIBLE, so the row keeps its height.
     */
    @BindView(R.id.all_orders_line)
    View all_orders_line;
    @BindView(R.id.wait_examine_line)
    View wait_examine_line;
    @BindView(R.id.wait_pay_line)
    View wait_pay_line;
    @BindView(R.id.wait_received_line)
    View wait_received_line;
    @BindView(R.id.refund_after_sale_line)
    View refund_after_sale_line;

    /**
     * Stays GONE until the first list result reaches update.
     */
    @BindView(R.id.rv_order_data)
    RecyclerView rv_order_data;
    /**
     * Built on the first non-empty result. update clears and refills this same orderBeanList
     * object, the one given to the constructor, and then calls notifyDataSetChanged.
     */
    MyOrderListAdapter myOrderListAdapter;
    List<OrderBean> orderBeanList;
    /**
     * The order that the latest row action refers to. The canPayOrder reply in update reads this
     * field, so the reply opens checkout for the last order posted.
     */
    long tradeId;
    //默认为全部数据
    private int searchType = 1;
    /**
     * When true, the screen shows only the order given by orderId and hides the tab bar.
     */
    boolean isZd = false;
    Long orderId = 0L;

    @Override
    public void initView() {
        // Prepares the loading dialog that showWaitDialog and dismissWaitDialog use, and styles
        // the status bar placeholder view.
        initLoading();
        BaseLangUtil.setStatusBarStyle(this,mStatusBar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs every time the screen becomes visible again, so coming back from payment,
        // detail or cart screens reloads the list. For searchType 6 to 9, which only the drop-down
        // menus set, refreshData reloads the list with the current filter.
        refreshData();
    }

    @Override
    public void initPresenter() {
        // The presenter is built with OrderModel. Its notifications arrive in update, with the
        // request name as arg.
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    /**
     * Tab bar, hidden in refreshData when isZd is set.
     */
    @BindView(R.id.clazz_list)
    LinearLayout clazz_list ;
    @BindView(R.id.tv_all_orders)
    TextView tv_all_orders;
    @BindView(R.id.tv_wait_examine)
    TextView tv_wait_examine;
    @BindView(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @BindView(R.id.tv_wait_received)
    TextView tv_wait_received;
    @BindView(R.id.tv_refund_after_sale)
    TextView tv_refund_after_sale;
    /**
     * Empty-state block shown in place of the list when a load returns no orders.
     */
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData ;
    @BindView(R.id.contentTips)
    TextView contentTips ;
    /**
     * True while the pending-payment tab is already selected, so the next tap on it opens its
     * drop-down instead of reloading; chooseWaitReceived plays the same role for the
     * pending-receipt tab.
     */
    private boolean chooseWaitPay;
    private boolean chooseWaitReceived;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            // Without extras the defaults are a normal list, orderId 0 and searchType 1, which is
            // all orders.
            isZd = intent.getBooleanExtra("isZd",false);
            orderId = intent.getLongExtra("orderId",0L);
            searchType = intent.getIntExtra("searchType",1);
        }
        // Reset so that the first tap on either drop-down tab selects it rather than opening its
        // menu.
        chooseWaitPay = false;
        chooseWaitReceived = false;
        // Both views are hidden until update decides, from the result size, which one to show.
        layoutNoData.setVisibility(View.GONE);
        rv_order_data.setVisibility(View.GONE);
    }
    public void refreshData(){
        // In single-order mode this branch sets the title and requests the order on every onStart;
        // the tab handlers are skipped.
        if(isZd){
            initTitleBar(true,"订单列表");
            presenter.getZdOrderInfoById(orderId);
            clazz_list.setVisibility(View.GONE);
        }else {
            // Cases 3 and 4 call clickWaitPay and clickWaitReceived, not the @OnClick choose
            // methods. Example: coming back with searchType 3 and chooseWaitPay already true would
            // make chooseWaitPay open the menu, while clickWaitPay always reloads.
            switch (searchType){
                case 1:clickAllOrders();break;
                case 2:clickWaitExamine();break;
                case 3:clickWaitPay();break;
                case 4:clickWaitReceived();break;
                case 5:clickRefundAfterSale();break;
                // The sub-filters 6 to 9 keep the current highlight and label and only query again
                // with the same searchType.
                default:reqOrderList(true,false);break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public void update(Observable o, Object arg) {
        // The paged list query and the single-order query share this branch, because both leave
        // their result in the model's order list.
        if ("reqOrderList".equals(arg)||"getZdOrderInfoById".equals(arg)) {
            dismissWaitDialog();
            // The list is created once and then cleared and refilled in place, never replaced, so
            // the adapter and the load-more listener keep working on one object.
            if (orderBeanList == null) {
                orderBeanList = new ArrayList<>();
            }
            orderBeanList.clear();
            orderBeanList.addAll(presenter.model.getOrderBeanList());
            if(orderBeanList.size() == 0){
                layoutNoData.setVisibility(View.VISIBLE);
                rv_order_data.setVisibility(View.GONE);
                contentTips.setText("暂无订单信息哦～");
            }else{
                layoutNoData.setVisibility(View.GONE);
                rv_order_data.setVisibility(View.VISIBLE);
                // True only on the refund/after-sale tab. The flag is passed to the adapter when
                // it is built and is refreshed through setSearchType on later results.
                boolean whetherSearch = searchType == 5;
                // The first non-empty result sets up the adapter, layout manager and scroll
                // listener. Later results only update the flag and notify, so only one scroll
                // listener is ever added.
                if (myOrderListAdapter == null) {
                    myOrderListAdapter = new MyOrderListAdapter(MyOrderListActivity.this,whetherSearch,orderBeanList,handler);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    rv_order_data.setLayoutManager(layoutManager);
                    rv_order_data.setAdapter(myOrderListAdapter);
                    rv_order_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            //停止滑动且最后一项完全可见、还有下一页时加载更多
                            if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && presenter.model.isHasNextPage()) {
                                reqOrderList(false, true);
                            }
                        }
                    });
                } else {
                    myOrderListAdapter.setSearchType(whetherSearch);
                    myOrderListAdapter.notifyDataSetChanged();
                }
            }
        } else if ("reqDelOrder".equals(arg)) {  //这几个都要刷新一下列表
            reqOrderList(true,false);
        } else if ("reqCancelOrder".equals(arg)) {
            reqOrderList(true,false);
        } else if ("reqPayForInvoice".equals(arg)) {
            reqOrderList(true,false);
        } else if ("reqForTakeOrder".equals(arg)) {
            reqOrderList(true,false);
        } else if ("reqPayZq".equals(arg)) {
            // A successful credit-term payment is reported by a toast before the reload.
            ToastUtil.show(this, "账期支付成功");
            reqOrderList(true,false);
        } else if ("sendDfUser".equals(arg)) {
            // A shipping reminder changes no order, so this branch only closes the dialog and
            // shows a toast.
            dismissWaitDialog();
            ToastUtil.show(this, "发货提醒成功");
        } else if ("canPayOrder".equals(arg)) {
            // A canPay value of "0" stops here with a toast. Any other value, including null,
            // opens checkout for tradeId.
            if("0".equals(presenter.model.getCanPay())){
                ToastUtil.show(this, "订单暂不支持付款");
                return;
            }
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            // tradeId goes to checkout as a String, while the apply-payment path in handler passes
            // it as a long, so each receiving screen must read the matching type.
            intent.putExtra("tradeId", tradeId + "");
            intent.putExtra("fromType", 1);
            ActivityUtil.getInstance().startResult(this, intent, REQ_PAY);
        }
    }

    /**
     * Highlights this tab, greys the others, clears both drop-down flags and loads the first page
     * of all orders; clickWaitExamine and clickRefundAfterSale follow the same steps for their own
     * tabs.
     */
    @OnClick(R.id.tv_all_orders)
    public void clickAllOrders() {
        tv_all_orders.setTextColor(getResources().getColor(R.color.xs_color));
        all_orders_line.setVisibility(View.VISIBLE);
        tv_wait_examine.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_examine_line.setVisibility(View.INVISIBLE);
        tv_wait_pay.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_pay_line.setVisibility(View.INVISIBLE);
        tv_wait_received.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_received_line.setVisibility(View.INVISIBLE);
        tv_refund_after_sale.setTextColor(getResources().getColor(R.color.colorBlackText));
        refund_after_sale_line.setVisibility(View.INVISIBLE);
        searchType = 1;
        chooseWaitPay = false;
        chooseWaitReceived = false;
        reqOrderList(true,false);
    }

    @OnClick(R.id.tv_wait_examine)
    public void clickWaitExamine() {
        tv_wait_examine.setTextColor(getResources().getColor(R.color.xs_color));
        wait_examine_line.setVisibility(View.VISIBLE);
        tv_all_orders.setTextColor(getResources().getColor(R.color.colorBlackText));
        all_orders_line.setVisibility(View.INVISIBLE);
        tv_wait_pay.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_pay_line.setVisibility(View.INVISIBLE);
        tv_wait_received.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_received_line.setVisibility(View.INVISIBLE);
        tv_refund_after_sale.setTextColor(getResources().getColor(R.color.colorBlackText));
        refund_after_sale_line.setVisibility(View.INVISIBLE);
        searchType = 2;
        chooseWaitPay = false;
        chooseWaitReceived = false;
        reqOrderList(true,false);
    }

    /**
     * The first tap selects the tab and resets its label, which a sub-filter may have changed, to
     * the base text. A second tap opens the sub-filter menu. In both cases the pending-receipt
     * flag is cleared.
     */
    @OnClick(R.id.rv_wait_pay)
    public void chooseWaitPay() {
        if(chooseWaitPay){
            showWaitPayWindow();
        }else{
            tv_wait_pay.setText("待付款");
            tv_wait_pay.setTextColor(getResources().getColor(R.color.xs_color));
            wait_pay_line.setVisibility(View.VISIBLE);
            tv_all_orders.setTextColor(getResources().getColor(R.color.colorBlackText));
            all_orders_line.setVisibility(View.INVISIBLE);
            tv_wait_examine.setTextColor(getResources().getColor(R.color.colorBlackText));
            wait_examine_line.setVisibility(View.INVISIBLE);
            tv_wait_received.setTextColor(getResources().getColor(R.color.colorBlackText));
            wait_received_line.setVisibility(View.INVISIBLE);
            tv_refund_after_sale.setTextColor(getResources().getColor(R.color.colorBlackText));
            refund_after_sale_line.setVisibility(View.INVISIBLE);
            searchType = 3;
            chooseWaitPay = true;
            reqOrderList(true,false);
        }
        chooseWaitReceived = false;
    }
    /**
     * Same selection as the first tap of chooseWaitPay, but it never opens the menu and leaves the
     * label unchanged. refreshData uses it to restore tab 3.
     */
    public void clickWaitPay(){
        tv_wait_pay.setTextColor(getResources().getColor(R.color.xs_color));
        wait_pay_line.setVisibility(View.VISIBLE);
        tv_all_orders.setTextColor(getResources().getColor(R.color.colorBlackText));
        all_orders_line.setVisibility(View.INVISIBLE);
        tv_wait_examine.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_examine_line.setVisibility(View.INVISIBLE);
        tv_wait_received.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_received_line.setVisibility(View.INVISIBLE);
        tv_refund_after_sale.setTextColor(getResources().getColor(R.color.colorBlackText));
        refund_after_sale_line.setVisibility(View.INVISIBLE);
        searchType = 3;
        chooseWaitPay = true;
        reqOrderList(true, false);
    }

    /**
     * Mirrors chooseWaitPay for the pending-receipt tab and its three sub-filters, and clears the
     * pending-payment flag.
     */
    @OnClick(R.id.rv_wait_received)
    public void chooseWaitReceived() {
        if(chooseWaitReceived){
            showPopupWindow();
        }else{
            tv_wait_received.setText("待收货");
            tv_wait_received.setTextColor(getResources().getColor(R.color.xs_color));
            wait_received_line.setVisibility(View.VISIBLE);
            tv_all_orders.setTextColor(getResources().getColor(R.color.colorBlackText));
            all_orders_line.setVisibility(View.INVISIBLE);
            tv_wait_examine.setTextColor(getResources().getColor(R.color.colorBlackText));
            wait_examine_line.setVisibility(View.INVISIBLE);
            tv_wait_pay.setTextColor(getResources().getColor(R.color.colorBlackText));
            wait_pay_line.setVisibility(View.INVISIBLE);
            tv_refund_after_sale.setTextColor(getResources().getColor(R.color.colorBlackText));
            refund_after_sale_line.setVisibility(View.INVISIBLE);
            searchType = 4;
            chooseWaitReceived = true;
            reqOrderList(true,false);
        }
        chooseWaitPay = false;
    }

    /**
     * Restores tab 4 for refreshData without opening the menu.
     */
    public void clickWaitReceived() {
        tv_wait_received.setTextColor(getResources().getColor(R.color.xs_color));
        wait_received_line.setVisibility(View.VISIBLE);
        tv_all_orders.setTextColor(getResources().getColor(R.color.colorBlackText));
        all_orders_line.setVisibility(View.INVISIBLE);
        tv_wait_examine.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_examine_line.setVisibility(View.INVISIBLE);
        tv_wait_pay.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_pay_line.setVisibility(View.INVISIBLE);
        tv_refund_after_sale.setTextColor(getResources().getColor(R.color.colorBlackText));
        refund_after_sale_line.setVisibility(View.INVISIBLE);
        searchType = 4;
        chooseWaitReceived = true;
        reqOrderList(true,false);
    }

    @OnClick(R.id.tv_refund_after_sale)
    public void clickRefundAfterSale() {
        tv_refund_after_sale.setTextColor(getResources().getColor(R.color.xs_color));
        refund_after_sale_line.setVisibility(View.VISIBLE);
        tv_all_orders.setTextColor(getResources().getColor(R.color.colorBlackText));
        all_orders_line.setVisibility(View.INVISIBLE);
        tv_wait_examine.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_examine_line.setVisibility(View.INVISIBLE);
        tv_wait_pay.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_pay_line.setVisibility(View.INVISIBLE);
        tv_wait_received.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_received_line.setVisibility(View.INVISIBLE);
        searchType = 5;
        chooseWaitPay = false;
        chooseWaitReceived = false;
        reqOrderList(true,false);
    }

    /**
     * Puts the arrow back to the down image however the window closes, whether by an item tap or
     * by a touch outside it.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            img_wait_received.setImageResource(R.mipmap.icon_picture_bottom);
        }
    };

    private PopupWindow.OnDismissListener mDismissListener2 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            img_wait_pay.setImageResource(R.mipmap.icon_picture_bottom);
        }
    };

    //展示待收货下拉菜单
    private void showPopupWindow() {
        // Flips the arrow up before the window appears, and mDismissListener flips it back.
        img_wait_received.setImageResource(R.mipmap.icon_picture_top);
        // Built only once. Later calls just show the same window again, so the item listeners and
        // dismiss listener are attached a single time.
        if (null == waitReceivedPopWindow) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.popup_choose_order_state, null);
            waitReceivedPopWindow = new PopupWindow(this);
            //设置view
            waitReceivedPopWindow.setContentView(popupView);
            //设置PopupWindow的宽高
            waitReceivedPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//自适应宽度
            waitReceivedPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//自适应高度
            //初始化控件并设置点击监听
            TextView pup1 = (TextView) popupView.findViewById(R.id.lt_pup1);
            TextView pup2 = (TextView) popupView.findViewById(R.id.lt_pup2);
            TextView pup3 = (TextView) popupView.findViewById(R.id.lt_pup3);
            pup1.setOnClickListener(this);
            pup2.setOnClickListener(this);
            pup3.setOnClickListener(this);
            //定义PopupWindow消失监听
            waitReceivedPopWindow.setOnDismissListener(mDismissListener);
            //设置PopupWindow的背景点击事件  和窗口外点击可消失
            waitReceivedPopWindow.setOutsideTouchable(true);
            // A transparent background is set together with setOutsideTouchable(true), so a tap
            // outside the window dismisses it.
            waitReceivedPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        //设置位置（显示在安全区)
        waitReceivedPopWindow.showAsDropDown(rv_wait_received, 0, -25);
    }


    //展示待付款下拉菜单
    private void showWaitPayWindow() {
        img_wait_pay.setImageResource(R.mipmap.icon_picture_top);
        if (null == waitPayPopWindow) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.popup_choose_order_state2, null);
            waitPayPopWindow = new PopupWindow(this);
            //设置view
            waitPayPopWindow.setContentView(popupView);
            //设置PopupWindow的宽高
            waitPayPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//自适应宽度
            waitPayPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//自适应高度
            //初始化控件并设置点击监听
            TextView pup4 = (TextView) popupView.findViewById(R.id.lt_pup4);
            TextView pup5 = (TextView) popupView.findViewById(R.id.lt_pup5);
            TextView pup6 = (TextView) popupView.findViewById(R.id.lt_pup6);
            pup4.setOnClickListener(this);
            pup5.setOnClickListener(this);
            pup6.setOnClickListener(this);
            //定义PopupWindow消失监听
            waitPayPopWindow.setOnDismissListener(mDismissListener2);
            //设置PopupWindow的背景点击事件  和窗口外点击可消失
            waitPayPopWindow.setOutsideTouchable(true);
            waitPayPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        //设置位置（显示在安全区）
        waitPayPopWindow.showAsDropDown(rv_wait_pay, 0, -25);
    }


    @Override
    public void onClick(View v) {
        // Each drop-down item sets the tab label and searchType, closes its window and reloads the
        // first page. Items 1 and 4 go back to the base filters 4 and 3.
        switch (v.getId()) {
            case R.id.lt_pup1://待收货
                tv_wait_received.setText("待收货");
                searchType = 4;
                waitReceivedPopWindow.dismiss();
                reqOrderList(true,false);
                break;
            case R.id.lt_pup2://确认收货
                tv_wait_received.setText("确认收货");
                // Example: tapping this item sets searchType to 8, which reqOrderList sends as
                // tradeStatus 5.
                searchType = 8;
                waitReceivedPopWindow.dismiss();
                reqOrderList(true,false);
                break;
            case R.id.lt_pup3://确认发票
                tv_wait_received.setText("确认发票");
                searchType = 9;
                waitReceivedPopWindow.dismiss();
                reqOrderList(true,false);
                break;
            case R.id.lt_pup4://待付款
                tv_wait_pay.setText("待付款");
                searchType = 3;
                waitPayPopWindow.dismiss();
                reqOrderList(true,false);
                break;
            case R.id.lt_pup5://待支付
                tv_wait_pay.setText("待支付");
                searchType = 6;
                waitPayPopWindow.dismiss();
                reqOrderList(true,false);
                break;
            case R.id.lt_pup6://付款中     付款审核中
                tv_wait_pay.setText("付款中");
                searchType = 7;
                waitPayPopWindow.dismiss();
                reqOrderList(true,false);
                break;
        }
    }

    /**
     * 查询订单列表
     *
     */
    private void reqOrderList(boolean resetPageSize, boolean clearHttpState){
        // resetPageSize only decides whether the wait dialog is shown. clearHttpState is passed to
        // the presenter unchanged, and the load-more paths pass true.
        if(resetPageSize){
            showWaitDialog();
        }
        Map<String, Object> params = new HashMap<>();
        // Case 1 adds no tradeStatus, so the query has no status filter. Any searchType outside 1
        // to 9 also sends no filter.
        switch (searchType){
            case 1:
                break;
            case 2:
                //待审核
                params.put("tradeStatus", 1);
                break;
            case 3:
                params.put("tradeStatus", -1);
                break;
            case 4:
                //待收货
                params.put("tradeStatus", -2);
                break;
            case 5:
                //退款/售后
                params.put("tradeStatus", -3);
                break;
            case 6 :
                //待支付
                params.put("tradeStatus", 2);
                break;
            case 7 :
                //付款中
                params.put("tradeStatus", -4);
                break;
            case 8 :
                //确认收货
                params.put("tradeStatus", 5);
                break;
            case 9 :
                //确认发票
                params.put("tradeStatus", 7);
                break;
        }
        // The reply arrives asynchronously in update as "reqOrderList".
        presenter.reqOrderList(params, clearHttpState);
    }

    //处理订单列表项的操作
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A load-more request from a row. It runs only while presenter.haveMore is
                    // set, and it shows no dialog.
                    if (presenter != null && presenter.haveMore) {
                        reqOrderList(false,true);
                    }
                    break;
                // 开发票
                case 2:
                    // Codes 2, 3, 5, 6, 7, 11, 12 and 13 expect a Long in msg.obj. The cast
                    // unboxes it, so a null or non-Long object throws here.
                    tradeId = (long) msg.obj;
                    showWaitDialog();
                    presenter.reqPayForInvoice(tradeId);
                    break;
                case 11:
                    //账期还款
                    tradeId = (long) msg.obj;
                    showWaitDialog();
                    presenter.reqPayZq(tradeId);
                    break;
                // 表示立即付款
                case 3:
                    //在这里添加BI捕获
                    presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_36.getType(),
                            PreferencesUtil.getString(MyOrderListActivity.this, "APP_POINT_NO"));
                    // No wait dialog is shown here. The canPayOrder reply in update either shows a
                    // toast or opens checkout for this tradeId.
                    tradeId = (long) msg.obj;
                    presenter.canPayOrder(tradeId);
                    break;
                // 删除订单
                case 5:
                    tradeId = (long) msg.obj;
                    showWaitDialog();
                    presenter.reqDelOrder(tradeId);
                    break;
                // 取消订单
                case 6:
                    tradeId = (long) msg.obj;
                    showWaitDialog();
                    presenter.reqCancelOrder(tradeId);
                    break;
                // 确认收货
                case 7:
                    tradeId = (long) msg.obj;
                    // Receipt is only confirmed through the dialog in showPop. The order id goes
                    // in as a string and is parsed back to long there.
                    showPop(tradeId + "");
                    break;
                // 再次购买
                case 8:
                    // Code 8 carries the whole OrderBean. Each goods line is added to the cart
                    // with its own request, using the line's goods id, SKU and count.
                    List<OrderTradeGoodsBean> bizTradeGoodsList = ((OrderBean) msg.obj).getBizTradeGoodsList();
                    if (bizTradeGoodsList == null || bizTradeGoodsList.size() == 0) {
                        // An order without goods lines returns here, before the cart jump and
                        // before super.handleMessage.
                        return;
                    }
                    for (int i = 0; i < bizTradeGoodsList.size(); i++) {
                        OrderTradeGoodsBean bean = bizTradeGoodsList.get(i);
                        presenter.reqAddCar(bean.getGoodsId(), bean.getSkuId(), bean.getSellCount());
                    }
                    showWaitDialog();
                    // The jump to the cart tab runs on a fixed 1000 ms timer, not on the replies
                    // to the add-to-cart requests.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitDialog();
                            CGJumpUtil.goHomeActivity(MyOrderListActivity.this, JumpHomeEnum.CART.getValue());
                        }
                    },1000);
                    break;
                // 联系卖家
                case 9:
                    String sellerPhone = (String) msg.obj;
                    // Code 9 carries the seller's phone number as a String. Each message builds a
                    // new window, anchored near the bottom of the screen.
                    contentSellerPop = new ContentSellerPopupWindow(MyOrderListActivity.this,sellerPhone);
                    contentSellerPop.showAtLocation(rv_order_data, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
                    break;
                // 申请付款
                case 12:
                    tradeId = (long) msg.obj;
                    // The wait dialog is shown before ApplyPaymentActivity starts, and is
                    // dismissed when onStart reloads the list.
                    showWaitDialog();
                    Intent intent = new Intent(MyOrderListActivity.this, ApplyPaymentActivity.class);
                    intent.putExtra("tradeId", tradeId);
                    intent.putExtra("fromType", 1);
                    ActivityUtil.getInstance().start(MyOrderListActivity.this,intent);
                    break;
                // 发货提醒
                case 13:
                    tradeId = (long) msg.obj;
                    showWaitDialog();
                    presenter.sendDfUser(tradeId);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private PopupWindow cancelPop;

    /**
     * The dialog is built once and its view is reused. Both click listeners are attached again on
     * every call, so the confirm lambda always uses the tradeIdStr of the current call.
     */
    public void showPop(String tradeIdStr) {
        View view;
        if (cancelPop == null) {
            view = LayoutInflater.from(this).inflate(R.layout.alert_confirm, null);
            // 声明 popwindow,设置宽度，高度,并指定是否可交互
            cancelPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // 声明 焦点对准是否获取 true表示可获取
            cancelPop.setFocusable(true);
            // 点击窗口外不消失
            cancelPop.setOutsideTouchable(false);
            // 如果只在容器内移动 false 可以移出容器
            cancelPop.setClippingEnabled(false);
        } else {
            view = cancelPop.getContentView();
        }
        TextView alert_yes = (TextView) view.findViewById(R.id.tv_back_home);
        TextView alert_no = (TextView) view.findViewById(R.id.tv_cancle);
        alert_yes.setOnClickListener(v -> cancelPop.dismiss());
        // alert对话框点击确认事件
        alert_no.setOnClickListener(v -> {
            cancelPop.dismiss();
            // The tv_cancle view is the one that confirms receipt. Its reply, "reqForTakeOrder",
            // reloads the list in update, and a non-numeric string would make parseLong throw.
            presenter.reqForTakeOrder(Long.parseLong(tradeIdStr));
        });
        //显示在底部
        View rootview = getWindow().getDecorView();
        // The full-screen, focusable window is shown over the decor view. Because outside touches
        // are off, only the two buttons close it.
        cancelPop.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first routes to the mine page, then every key falls through to the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toMinePage();
        }
        return super.onKeyDown(keyCode, event);
    }
    @OnClick(R.id.iv_back)
    public void toMinePage(){
        CGJumpUtil.goHomeActivity(this, JumpHomeEnum.MINE.getValue());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results for these request codes reload the first page. Other codes and
        // cancelled results only reach the superclass.
        if (resultCode == RESULT_OK && (requestCode == REQ_PAY || requestCode == REQ_LIUYAN
                || requestCode == REQ_REFUND || requestCode == REQ_DELAY)) {
            reqOrderList(true,false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
