/*
 * Shows the details of one purchase order as a ListView: the header holds the status and delivery
 * address, the rows list the goods, and the footer holds prices, times, invoice, after-sale and
 * dispute details plus up to four action buttons. initData reads the order id and onStart asks
 * OrderPresenter for the trade detail. update is called with a string tag each time a presenter
 * request finishes, and for the detail tag it rebuilds the list and fills the header and footer
 * from the shared orderBean according to trade, delay, refund and dispute status. Buttons either
 * send presenter requests, whose tags come back into update, or open other screens under request
 * codes that onActivityResult answers by reloading the detail.
 */
package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.GoodsDetailAdapter;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.enums.JumpHomeEnum;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.GoodDetailRefundBean;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.OrderTradeGoodsBean;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.service.TimeService;
import com.ellanor.caigou.ui.widget.dialog.OrderPayZqDialog;
import com.ellanor.caigou.ui.widget.window.ContentSellerPopupWindow;
import com.ellanor.caigou.util.CGJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 类描述：我的订单详情页
 */
public class MyOrderDetailActivity extends BaseLangActivity<OrderPresenter> implements View.OnClickListener {
    /**
     * The list that carries the header, one goods section and the footer.
     */
    @BindView(R.id.lv_order)
    ListView lv_order;
    //头部页面
    private View headView;
    /**
     * Both holders are built once in initView and reused on every reload, so update only rewrites
     * the text and visibility of their views.
     */
    private HeadViewHoder headViewHoder;
    //尾部页面
    private View footView;
    /**
     * Footer visibility set by an earlier load carries over unless update or a helper sets it
     * again.
     */
    private FootViewHoder footViewHoder;
    //列表适配器
    private GoodsDetailAdapter goodsDetailAdapter;
    //订单编号
    private long orderId;
    //订单实体类
    private OrderBean orderBean;
    /**
     * Created on the first tap of the contact-seller button and reused afterwards, so it keeps the
     * shop phone number read at that moment.
     */
    private ContentSellerPopupWindow contentSellerPop;
    /**
     * Full-screen confirm-receipt popup, created on the first showPop call and reused afterwards.
     */
    private PopupWindow cancelPop;

    /**
     * Request code for the confirm-order payment screen; a RESULT_OK return reloads the detail.
     */
    private final int REQ_PAY = 100;
    private final int REQ_CANCEL_PAY = 105;
    /**
     * Request code for the apply screens opened for extended receipt and after-sale. It matches
     * the 103 that onActivityResult checks.
     */
    public static final int REQ_DELAY =103;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "订单详情");
        // Header and footer are inflated with no parent, so the ListView can take them later
        // through addHeaderView and addFooterView. Each holder constructor binds its fields at
        // once and throws if the layout lacks any bound id.
        headView = LayoutInflater.from(this).inflate(R.layout.layout_myorder_head, null, false);
        headViewHoder = new HeadViewHoder(headView);

        footView = LayoutInflater.from(this).inflate(R.layout.layout_myorder_foot, null, false);
        footViewHoder = new FootViewHoder(footView);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this activity and the model class; update reads each result back
        // through presenter.model.
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    /**
     * 初始化页面数据
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra gives 0, and that 0 is the id onStart then requests.
            orderId = intent.getLongExtra("orderId", 0l);
        }
        // The wait dialog opens before onStart sends the first detail request.
        showWaitDialog();
    }

    /**
     * 加载网络数据
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, including on return from another screen, so
        // the detail is fetched again then. update handles repeat loads by removing the old header
        // and footer first.
        presenter.reqTradeDetail(orderId);
    }

    @Override
    public void update(Observable o, Object arg) {

        // arg names the presenter request that finished. Each tag below selects one reaction, and
        // a tag not listed does nothing.
        if ("reqTradeDetail".equals(arg)) {
            // orderBean is replaced on each detail load. Lambdas below read this field when
            // tapped, so they act on the latest order.
            orderBean = presenter.model.getOrderBean();
            // With no order data, the screen stays as the previous load left it.
            if (null == orderBean) {
                return;
            }
            // The adapter takes a list of CartBean, so the order is wrapped as a single cart entry
            // holding the shop and its goods; the list always has exactly one entry.
            List<CartBean> listCart = new ArrayList<>();
            CartBean cartBean = new CartBean();
            cartBean.setShopName(orderBean.getShopName());
            cartBean.setShopId(orderBean.getShopId());
            cartBean.setBizTradeGoodsList(orderBean.getBizTradeGoodsList());
            //设置是否为品牌联盟
            cartBean.setBrandAllianceFlg(orderBean.getBrandAllianceFlg());
            //设置是否为代钱购商户
            cartBean.setPayingMerchantFlg(orderBean.getPayingMerchantFlg());
            listCart.add(cartBean);
            // On a reload the adapter already exists, so the old header and footer are removed
            // before being added again; without this the list would show them twice. On the first
            // load nothing is removed.
            if (null != goodsDetailAdapter) {
                lv_order.removeHeaderView(headView);
                lv_order.removeFooterView(footView);
            }
            goodsDetailAdapter = new GoodsDetailAdapter(this, listCart);
            // Header and footer are added before setAdapter, because on older Android versions
            // ListView rejects addHeaderView once an adapter is set.
            lv_order.addHeaderView(headView);
            lv_order.addFooterView(footView);
            lv_order.setAdapter(goodsDetailAdapter);

            /** ------------------------底部设置 开始------------------------**/

            //设置商品总价
            footViewHoder.tv_good_allprice.setText("￥" + orderBean.getGoodsAmount());
            // 订单总价
            footViewHoder.tv_order_ddzj.setText("￥" + orderBean.getOrigAmount());
            // tv_yf_fee shows rcvTotal, which is also the amount passed to the
            // confirm-pay-by-other screen.
            footViewHoder.tv_yf_fee.setText("￥" + orderBean.getRcvTotal());
            // Both points rows start hidden on every load and are shown only when the check below
            // passes.
            footViewHoder.order_jf_title.setVisibility(View.GONE);
            footViewHoder.order_jf_nums.setVisibility(View.GONE);

            Map<String, Object> pointOrderData = orderBean.getPointOrderData();
            if (pointOrderData != null) {
                // Both values are cast to Double, so the map must hold Double numbers under these
                // keys. A missing key gives null and keeps the rows hidden.
                Double actualFlg = (Double) pointOrderData.get("actualFlg");
                Double obtainPoints = (Double) pointOrderData.get("obtainPoints");
                // Example: obtainPoints 0.5 keeps the rows hidden, while 12.7 shows them with 12
                // because intValue truncates.
                if (actualFlg != null && obtainPoints != null && obtainPoints >= 1) {
                    footViewHoder.order_jf_nums.setVisibility(View.VISIBLE);
                    footViewHoder.order_jf_title.setVisibility(View.VISIBLE);
                    String title = "";
                    // actualFlg 2 picks the obtained title; any other value, such as 1, picks the
                    // expected title.
                    if (actualFlg.doubleValue() == 2) {
                        title = "获得现金券";
                    } else {
                        title = "预计获得现金券";
                    }
                    footViewHoder.order_jf_title.setText(title);
                    footViewHoder.order_jf_nums.setText(obtainPoints.intValue() + "");

                }
            }


            footViewHoder.tv_order_no.setText(orderBean.getTradeNo());
            footViewHoder.tv_order_buyer.setText(orderBean.getUserName());
            footViewHoder.tv_order_time.setText(orderBean.getCreateTime());
            footViewHoder.tv_order_bz.setText(orderBean.getCustomerRemark());

            headViewHoder.tv_addr_name.setText(orderBean.getSendTo());
            headViewHoder.tv_addr_mobile.setText(orderBean.getTel());
            // Address parts are joined with no separator, in the order province, city, town,
            // street.
            headViewHoder.tv_addr_address.setText(orderBean.getProvince() + orderBean.getCity() + orderBean.getTown() + orderBean.getAddr());

            // This branch only ever shows the invoice block. When no invoice is needed, the
            // block's visibility is left as it already was.
            if (orderBean.getIsNeedInvoice() == 1) {
                footViewHoder.ll_fapiao_info.setVisibility(View.VISIBLE);
                // invoiceType 1 with invoiceFlag 1 gives the personal label, invoiceType 1 with
                // any other flag gives the ordinary label, and any other invoiceType gives the VAT
                // special label.
                if (orderBean.getInvoiceType() == 1) {
                    if (orderBean.getInvoiceFlag() == 1) {
                        footViewHoder.tv_fapiao_type.setText("个人发票");
                    } else {
                        footViewHoder.tv_fapiao_type.setText("普通发票");
                    }
                } else {
                    footViewHoder.tv_fapiao_type.setText("增值税专用发票");
                }
                footViewHoder.tv_fapiao_tip.setText(orderBean.getTaxPayerName());
                footViewHoder.tv_fapiao_no.setText(orderBean.getTaxPayerNumber());
            }

            //默认不显示按钮
            footViewHoder.tv_left_btn.setVisibility(View.GONE);
            // Hiding all four buttons first matters on reloads, because each status branch below
            // only turns on its own buttons.
            footViewHoder.tv_zq_btn.setVisibility(View.GONE);
            footViewHoder.tv_df_btn.setVisibility(View.GONE);
            footViewHoder.tv_right_btn.setVisibility(View.GONE);

            // These are boxed Integers and the comparisons below unbox them, so each must be
            // non-null whenever a detail loads.
            Integer tradeStatus = orderBean.getTradeStatus();
            Integer dealyStatus = orderBean.getDealyStatus();
            Integer disputeStatus = orderBean.getDisputeStatus();
            Integer refundStatus = orderBean.getRefundStatus();

            /***
             * 判断是否展示查看物流按钮
             * tradeStatus大于等于5
             ****/
            if(tradeStatus>=5){
                footViewHoder.findLogistics.setVisibility(View.VISIBLE);
                // The listener reads orderBean at tap time and opens the logistics screen with the
                // order id as dataId.
                footViewHoder.findLogistics.setOnClickListener((View v)->{
                    Intent logistics = new Intent(MyOrderDetailActivity.this,LogisticsInfoActivity.class);
                    logistics.putExtra("dataId",orderBean.getId());
                    ActivityUtil.getInstance().start(MyOrderDetailActivity.this,logistics);
                });
            }else{
                footViewHoder.findLogistics.setVisibility(View.GONE);
            }
            //延长收货中且待收货
            if ((dealyStatus == 1 || dealyStatus == 2) && tradeStatus == 5) {

                    // The delayed-receipt state takes priority over the status switch. For
                    // example, tradeStatus 5 with dealyStatus 1 or 2 lands here, while tradeStatus
                    // 5 with dealyStatus 0 or 3 goes to case 5.
                    headViewHoder.tv_order_statetip.setText("延时收货中");
                    headViewHoder.iv_top_icon.setImageResource(R.mipmap.icon_order_wait_received);
                    // The right button becomes apply-after-sale or raise-dispute depending on the
                    // dispute and refund status, or stays hidden.
                    setBtnShowByState(footViewHoder.tv_right_btn, orderBean);
                    footViewHoder.tv_zq_btn.setVisibility(View.VISIBLE);
                    footViewHoder.tv_zq_btn.setText("确认收货");
                        // The id is passed as text and parsed back to a long when receipt is
                        // confirmed in showPop.
                        footViewHoder.tv_zq_btn.setOnClickListener((View v) ->
                            showPop(orderBean.getId() + ""));
                    footViewHoder.wlxx.setVisibility(View.VISIBLE);//物流信息

                    // Times are written directly here rather than through setDetailInfo, so wlxx
                    // is the only row container this branch makes visible.
                    footViewHoder.tv_seller_time.setText(BaseLangUtil.setStringDefVal(orderBean.getShopConfirmTime()));//商家接单时间

                    footViewHoder.tv_pay_time.setText(BaseLangUtil.setStringDefVal(orderBean.getPayerTime()));//付款时间

                    footViewHoder.tv_orderzffs_item.setText(getPayWay(orderBean.getPayWay()));//支付方式

                    footViewHoder.tv_shsj_order.setText(BaseLangUtil.setStringDefVal(orderBean.getReceiveTime()));//收货时间

                    footViewHoder.tv_fapiao_time.setText(BaseLangUtil.setStringDefVal(orderBean.getInvoiceConfirmTime()));//发票时间

                    setCouponsInfo();

                    // setDealyState writes the delay result text, and the next line writes the
                    // delay time beside it.
                    setDealyState();
                    footViewHoder.seller_handle_result_time.setText(orderBean.getDelayTime());
            } else {
                
                /** ------------------------底部设置 结束------------------------**/
                if (tradeStatus != null) {
                    // Each case sets the header text, usually the icon, and its own buttons.
                    // Statuses not listed, such as 8, change nothing here.
                    switch (tradeStatus) {
                        case 1://待审核
                            headViewHoder.tv_order_statetip.setText("待审核");
                            headViewHoder.iv_top_icon.setImageResource(R.mipmap.icon_wait_reviewed);
                            footViewHoder.tv_left_btn.setText("取消订单");
                            footViewHoder.tv_left_btn.setVisibility(View.VISIBLE);
                            // Cancelling sends the request at once with no confirmation step; the
                            // reqCancelOrder tag then closes the screen in update.
                            footViewHoder.tv_left_btn.setOnClickListener((View v) ->
                                    presenter.reqCancelOrder(orderBean.getId()));

                            footViewHoder.tv_right_btn.setVisibility(View.VISIBLE);
                            footViewHoder.tv_right_btn.setText("联系卖家");
                            footViewHoder.tv_right_btn.setOnClickListener((View v) -> {
                                if (null == contentSellerPop) {
                                    // Built once, with the phone number from the order shown at
                                    // the first tap.
                                    contentSellerPop = new ContentSellerPopupWindow(this, orderBean.getShopMobile());
                                }
                                // Shown at the bottom centre, anchored to the button container, 20
                                // pixels up from the bottom edge.
                                contentSellerPop.showAtLocation(footViewHoder.ll_bottom_btn,
                                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
                            });
                            break;
                        case 2://待支付

                            headViewHoder.tv_order_statetip.setText("待支付");
                            headViewHoder.iv_top_icon.setImageResource(R.mipmap.icon_order_wait_pay);
                            footViewHoder.tv_right_btn.setVisibility(View.VISIBLE);
                            footViewHoder.tv_right_btn.setText("立即支付");
                            footViewHoder.tv_right_btn.setOnClickListener((View v) -> {
                                // The trade number is stored under APP_POINT_NO and read back for
                                // the tracking call, so that preference holds the last order whose
                                // pay button was tapped. The canPayOrder answer arrives in update.
                                PreferencesUtil.putString(this, "APP_POINT_NO", orderBean.getTradeNo());
                                presenter.saveBuyerPointInfo(null,
                                        DataBuriedPointEnum.buryPointHandleType_36.getType(),
                                        PreferencesUtil.getString(this, "APP_POINT_NO"));

                                presenter.canPayOrder(orderBean.getId());
                            });

                            // The settlement button appears only when showTradeSettlement is 1.
                            // Its dialog is created once, and the dialog's confirm callback sends
                            // reqPayZq for the order id.
                            if (orderBean.getShowTradeSettlement() == 1) {
                                footViewHoder.tv_zq_btn.setVisibility(View.VISIBLE);
                                footViewHoder.tv_zq_btn.setOnClickListener((View v) -> {
                                    if (orderPayZqDialog == null) {
                                        orderPayZqDialog = new OrderPayZqDialog(this, () -> {
                                            presenter.reqPayZq(orderBean.getId());
                                        });
                                        orderPayZqDialog.setCanceledOnTouchOutside(false);
                                    }
                                    orderPayZqDialog.show();
                                    /** 处理弹框大小 */
                                    DisplayMetrics dm = new DisplayMetrics();
                                    // After show, the width is set to 65 percent of the screen
                                    // width and the dialog's current height is kept. On a
                                    // 1080-pixel-wide screen the width is 1080 * 65 / 100 = 702
                                    // pixels.
                                    this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                                    Window dialogWindow = orderPayZqDialog.getWindow();
                                    dialogWindow.setLayout((dm.widthPixels * 65) / 100, orderPayZqDialog.getWindow().getAttributes().height);

                                });
                            }


                            // Apply-pay-by-other button, shown when showLaunchTradeAgent is 1.
                            if (orderBean.getShowLaunchTradeAgent() == 1) {
                                footViewHoder.tv_df_btn.setVisibility(View.VISIBLE);
                                footViewHoder.tv_df_btn.setText("申请代付");
                                footViewHoder.tv_df_btn.setOnClickListener(v -> {
                                    Intent intent = new Intent(MyOrderDetailActivity.this, ApplyPaymentActivity.class);
                                    intent.putExtra("tradeId", orderBean.getId());
                                    ActivityUtil.getInstance().start(MyOrderDetailActivity.this, intent);
                                });
                            }

                            // Confirm-pay-by-other hides the pay button and reuses tv_df_btn. When
                            // both flags are 1, this block runs last, so its text and listener
                            // win.
                            if (orderBean.getShowTradeAgentToConfirm() == 1) {
                                footViewHoder.tv_right_btn.setVisibility(View.GONE);
                                footViewHoder.tv_df_btn.setVisibility(View.VISIBLE);
                                footViewHoder.tv_df_btn.setText("确认代付");
                                footViewHoder.tv_df_btn.setOnClickListener(v -> {
                                    Intent intent = new Intent(MyOrderDetailActivity.this, DfConfirmActivity.class);
                                    intent.putExtra("tradeId", orderBean.getId());
                                    intent.putExtra("agentRealName", orderBean.getAgentRealName());
                                    intent.putExtra("agentPhoneNumber", orderBean.getAgentPhoneNumber());
                                    // rcvTotal is sent as text built by string concatenation.
                                    intent.putExtra("rcvTotal", orderBean.getRcvTotal() + "");
                                    intent.putExtra("orderType", 1);
                                    ActivityUtil.getInstance().start(MyOrderDetailActivity.this, intent);
                                });
                            }

                            // While pay-by-other is in progress, the header text changes and the
                            // pay and settlement buttons are hidden again. tv_df_btn keeps
                            // whatever the two blocks above gave it.
                            if (orderBean.getShowTradeAgentIng() == 1) {
                                headViewHoder.tv_order_statetip.setText("代付中");
                                footViewHoder.ll_behalf_time.setVisibility(View.VISIBLE);
                                footViewHoder.ll_behalf_result.setVisibility(View.VISIBLE);
                                footViewHoder.ll_behalf_result_time.setVisibility(View.VISIBLE);
                                footViewHoder.tv_behalf_time.setText(orderBean.getLaunchAgentStartTime());
                                // agentStaus 1, 2 and 3 map to applying, agreed and refused; any
                                // other value clears the text.
                                switch (orderBean.getAgentStaus()) {
                                    case 1:
                                        footViewHoder.tv_behalf_result.setText("申请中");
                                        break;
                                    case 2:
                                        footViewHoder.tv_behalf_result.setText("同意代付");
                                        break;
                                    case 3:
                                        footViewHoder.tv_behalf_result.setText("拒绝代付");
                                        break;
                                    default:
                                        footViewHoder.tv_behalf_result.setText("");
                                        break;

                                }
                                footViewHoder.tv_behalf_result_time.setText(orderBean.getLaunchAgentEndTime());
                                footViewHoder.tv_right_btn.setVisibility(View.GONE);
                                footViewHoder.tv_zq_btn.setVisibility(View.GONE);
                            }
                            // The seller time row is shown here with the raw time, not passed
                            // through setStringDefVal as in setDetailInfo.
                            footViewHoder.ll_seller_time.setVisibility(View.VISIBLE);//商家接单
                            footViewHoder.tv_seller_time.setText(orderBean.getShopConfirmTime());

                            setCouponsInfo();
                            break;
                        case 3://付款中
                            // Only the header text changes here; the icon and buttons stay as set
                            // earlier.
                            headViewHoder.tv_order_statetip.setText("付款中");
                            break;
                        case 4://待发货
                            headViewHoder.tv_order_statetip.setText("待发货");
                            headViewHoder.iv_top_icon.setImageResource(R.mipmap.icon_order_wait_received);
                             // Statuses 4, 5 and 6 all put the after-sale or dispute choice on the
                             // right button.
                             setBtnShowByState(footViewHoder.tv_right_btn, orderBean);
                            setDetailInfo();
                            setCouponsInfo();
                            break;
                        case 5://待收货
                            headViewHoder.tv_order_statetip.setText("待收货");
                            headViewHoder.iv_top_icon.setImageResource(R.mipmap.icon_order_wait_received);
                             setBtnShowByState(footViewHoder.tv_right_btn, orderBean);
                            footViewHoder.tv_left_btn.setVisibility(View.VISIBLE);
                            footViewHoder.tv_left_btn.setText("延长收货");
                            // Extended receipt opens ApplyCommonActivity with commonType 4 under
                            // REQ_DELAY, and a RESULT_OK return reloads the detail.
                            footViewHoder.tv_left_btn.setOnClickListener((View v) -> {
                                //跳转到商品申请页面
                                Intent intent = new Intent(MyOrderDetailActivity.this, ApplyCommonActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("orderBean", orderBean);
                                intent.putExtras(bundle);
                                intent.putExtra("fromType", 1);
                                intent.putExtra("commonType",4);
                                intent.putExtra("orderId",orderBean.getId());
                                ActivityUtil.getInstance().startResult(MyOrderDetailActivity.this, intent, REQ_DELAY);

                            });

                            footViewHoder.tv_zq_btn.setVisibility(View.VISIBLE);
                            footViewHoder.tv_zq_btn.setText("确认收货");
                            // Confirming receipt goes through the showPop confirmation before
                            // reqForTakeOrder is sent.
                            footViewHoder.tv_zq_btn.setOnClickListener((View v) -> {
                                showPop(orderBean.getId() + "");
                            });

                            setDetailInfo();
                            setCouponsInfo();

                            break;
                        case 6://待邮寄发票
                            headViewHoder.tv_order_statetip.setText("待邮寄发票");
                            headViewHoder.iv_top_icon.setImageResource(R.mipmap.icon_order_wait_invoice);
                            setBtnShowByState(footViewHoder.tv_right_btn, orderBean);
                            setDetailInfo();
                            setCouponsInfo();

                            break;
                        case 7://待确认发票
                            headViewHoder.tv_order_statetip.setText("待确认发票");
                            headViewHoder.iv_top_icon.setImageResource(R.mipmap.icon_order_wait_invoice);

                            setDetailInfo();
                            setCouponsInfo();
                            footViewHoder.tv_left_btn.setVisibility(View.VISIBLE);
                            footViewHoder.tv_left_btn.setText("延长收货");
                            // Same extended-receipt launch as in status 5.
                            footViewHoder.tv_left_btn.setOnClickListener((View v) -> {
                                //跳转到商品申请页面
                                Intent intent = new Intent(MyOrderDetailActivity.this, ApplyCommonActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("orderBean", orderBean);
                                intent.putExtras(bundle);
                                intent.putExtra("fromType", 1);
                                intent.putExtra("commonType",4);
                                intent.putExtra("orderId",orderBean.getId());
                                ActivityUtil.getInstance().startResult(MyOrderDetailActivity.this, intent, REQ_DELAY);
                            });

                            footViewHoder.tv_df_btn.setVisibility(View.VISIBLE);
                            footViewHoder.tv_df_btn.setText("确认发票");
                            // Confirming the invoice sends reqPayForInvoice at once, and its tag
                            // closes the screen in update.
                            footViewHoder.tv_df_btn.setOnClickListener((View v) -> presenter.reqPayForInvoice(orderBean.getId()));
                            break;
                        case 9://订单完成

                            headViewHoder.tv_order_statetip.setText("订单完成");

                            footViewHoder.tv_right_btn.setVisibility(View.VISIBLE);
                            footViewHoder.tv_right_btn.setText("再次购买");
                            footViewHoder.tv_right_btn.setOnClickListener((View v) ->
                                    buyAgain());

                            setDetailInfo();
                            setCouponsInfo();
                            setRefundInfoAndState();
                            // Dispute details and the delay result are filled only when the order
                            // has a non-empty dispute time.
                            if (!BaseLangUtil.isEmpty(orderBean.getDisputeTime())) {
                                setDisputeInfo();
                                setDealyState();
                                footViewHoder.seller_handle_result_time.setText(orderBean.getDelayTime());
                            }
                            break;
                        default:
                            break;

                    }
                }
            }

            /**售后状态查询**/
            if (refundStatus > 0) {
                // With any after-sale record, the status labels are set: disputeStatus 1 and 4
                // both read as in dispute, 2 as success and 3 as failure. refundStatus 1 reads as
                // applying, 2 as agreed and 3 as rejected. Other values leave the earlier text.
                switch (disputeStatus) {
                    case 1:
                        footViewHoder.reasons_state.setText("争议中");
                        break;
                    case 2:
                        footViewHoder.reasons_state.setText("争议成功");
                        break;
                    case 3:
                        footViewHoder.reasons_state.setText("争议失败");
                        break;
                    case 4:
                        footViewHoder.reasons_state.setText("争议中");
                        break;
                }
                switch (refundStatus) {
                    case 1:
                        footViewHoder.sale_state.setText("申请中");
                        break;
                    case 2:
                        footViewHoder.sale_state.setText("申请同意");
                        break;
                    case 3:
                        footViewHoder.sale_state.setText("申请驳回");
                        break;
                }
                // Fills the detail, coupon and refund sections whatever the trade status, so an
                // after-sale order shows them even when its status case did not.
                setDetailInfo();
                setCouponsInfo();
                setRefundInfoAndState();
                // The dispute section is filled only when a dispute time is present.
                if (!BaseLangUtil.isEmpty(orderBean.getDisputeTime())) {
                    setDisputeInfo();
                }

            }
            //售后详情
            if (refundStatus > 0) {
                // Runs the same three fillers again for any refundStatus above 0. They only set
                // text and visibility, so the second run gives the same result.
                setDetailInfo();
                setCouponsInfo();
                setRefundInfoAndState();
            }


        } else if ("reqDelOrder".equals(arg)) {
            // Deleting closes the screen and returns RESULT_OK to the caller.
            ActivityUtil.getInstance().exitResult(MyOrderDetailActivity.this, null, RESULT_OK);
        } else if ("sendDfUser".equals(arg)) {
            ToastUtil.show(this,  "发货提醒成功");
        } else if ("reqCancelOrder".equals(arg) ||
                "reqForTakeOrder".equals(arg) ||
                "reqPayForInvoice".equals(arg) ||
                "reqPayZq".equals(arg)) {
            // These four actions end with goBack, a base-class method, so the screen is left after
            // cancel, confirm receipt, confirm invoice or settlement payment.
            goBack();
        } else if ("canPayOrder".equals(arg)) {
            // The model reports canPay as text. "0" blocks payment with a toast, and any other
            // value opens the confirm-order screen.
            if ("0".equals(presenter.model.getCanPay())) {
                ToastUtil.show(this,  "订单暂不支持付款");
                return;
            }
            Intent intent = new Intent(MyOrderDetailActivity.this, ConfirmOrderActivity.class);
            // tradeId is passed as text here, unlike the long tradeId the pay-by-other screens
            // receive.
            intent.putExtra("tradeId", orderBean.getId() + "");
            intent.putExtra("fromType", 1); //订单列表点击支付页面进入
            ActivityUtil.getInstance().startResult(MyOrderDetailActivity.this, intent, REQ_PAY);
        }
    }
	/*****
     * 设置争议信息
     * *****/

    private void setDisputeInfo() {
        // Expects orderBean's bizTradeDispute and bizTradeRefund to be non-null, since both are
        // read without checks; the callers reach here only when a dispute time is set. disputeType
        // 1 to 4 selects a label, and any other value leaves it empty.
        footViewHoder.buyer_apply_info2.setVisibility(View.VISIBLE);
        String disputeType = "";
        if (orderBean.getDisputeType() == 1) {
            disputeType = "未收到货";
        } else if (orderBean.getDisputeType() == 2) {
            disputeType = "发票未收到";
        } else if (orderBean.getDisputeType() == 3) {
            disputeType = "产品质量缺陷";
        } else if (orderBean.getDisputeType() == 4) {
            disputeType = "其他";
        }
        footViewHoder.reasons_dispute.setText(disputeType);
        footViewHoder.apply_refund.setText(orderBean.getDisputeRemark());
        footViewHoder.apply_time.setText(orderBean.getDisputeTime());
        footViewHoder.pt_handle_state.setText(orderBean.getBizTradeDispute().getRemark());
        // Concatenation turns the update time into text, so a null value shows as the word null.
        footViewHoder.pt_handle_time.setText("" + orderBean.getBizTradeDispute().getUpdateTime());
        // The platform result reads isReturnAll from the refund record: 1 gives the
        // agreed-full-refund text, and any other value gives the not-agreed text.
        footViewHoder.pt_handle_result.setText(orderBean.getBizTradeRefund().getIsReturnAll() == 1 ? "卖家同意全额退款" : "不同意全额退款");
        footViewHoder.pt_handle_result_time.setText(orderBean.getBizTradeRefund().getCloseTime());
        // The buyer's extended-receipt time comes from delayTime.
        footViewHoder.buyer_apply_time.setText(orderBean.getDelayTime());
    }

    private void setDealyState() {
        // Maps dealyStatus 0 to empty, 1 to applying, 2 to agreed and 3 to refused; other values
        // leave the text as it was. The switch unboxes the getter's value.
        switch (orderBean.getDealyStatus()) {
            case 0:
                footViewHoder.seller_handle_result.setText("");
                break;
            case 1:
                footViewHoder.seller_handle_result.setText("申请中");
                break;
            case 2:
                footViewHoder.seller_handle_result.setText("同意");
                break;
            case 3:
                footViewHoder.seller_handle_result.setText("拒绝");
                break;
        }
    }

    /**
     * Refund record from the last setRefundInfoAndState call, which is the only method that writes
     * it.
     */
    GoodDetailRefundBean bizTradeRefund;

    /**
     * 售后信息
     */
    private void setRefundInfoAndState() {
        bizTradeRefund = orderBean.getBizTradeRefund();
        // With no refund record, nothing is filled and both sections keep their earlier
        // visibility.
        if (bizTradeRefund != null) {
            footViewHoder.ll_sale_info.setVisibility(View.VISIBLE);
            footViewHoder.buyer_apply_info.setVisibility(View.VISIBLE);

            String refundType = "";
            // refundType 1 to 4 picks the short-goods, seller-out-of-stock, wrong-goods or
            // other-reason label; any other value shows nothing.
            if (bizTradeRefund.getRefundType() == 1) {
                refundType = "少货";
            } else if (bizTradeRefund.getRefundType() == 2) {
                refundType = "卖家缺货";
            } else if (bizTradeRefund.getRefundType() == 3) {
                refundType = "发错货";
            } else if (bizTradeRefund.getRefundType() == 4) {
                refundType = "其他原因";
            }
            footViewHoder.refund_reason.setText(refundType);
            footViewHoder.refund_liuyan.setText(bizTradeRefund.getRemark());
            // Null times become empty text instead of being passed to setText.
            footViewHoder.refund_apply_time.setText(bizTradeRefund.getCreateTime() == null ? "" : bizTradeRefund.getCreateTime());
            // isReturnAll 1 shows agreed full refund; any other value shows not agreed.
            footViewHoder.handle_state.setText(bizTradeRefund.getIsReturnAll() == 1 ? "同意全额退款" : "不同意全额退款");
            footViewHoder.handle_time.setText(bizTradeRefund.getCloseTime() != null ? bizTradeRefund.getCloseTime() : "");
        }

    }

    /**
     * 满减优惠券
     */
    private void setCouponsInfo() {
        // Shows the four discount rows on every call and prefixes each amount with an em dash used
        // as a minus sign. For example, if getDiscountAmount gives 5.5, the row shows —5.5.
        footViewHoder.ll_coupon_info.setVisibility(View.VISIBLE);
        footViewHoder.ll_shop_coupon_amount.setVisibility(View.VISIBLE);
        footViewHoder.ll_tv_platform_discount.setVisibility(View.VISIBLE);
        footViewHoder.ll_tv_post_fee.setVisibility(View.VISIBLE);
        footViewHoder.ll_shop_yh_fee.setVisibility(View.VISIBLE);

        footViewHoder.shop_coupon_amount.setText("\u2014" + orderBean.getDiscountAmount());
        footViewHoder.tv_platform_discount.setText("\u2014" + orderBean.getPlatformCouponAmount());
        footViewHoder.tv_post_fee.setText("\u2014" + orderBean.getPostageAmount());
        footViewHoder.shop_yh_fee.setText("\u2014" + orderBean.getCouponAmount());

    }

    /***
     * 设置商品交易物流信息
     * **/
    private void setDetailInfo() {
        // Makes the logistics, seller-time, pay-time, pay-way, receipt-time and invoice-time rows
        // visible, then fills them. Each raw time goes through BaseLangUtil.setStringDefVal before
        // display.
        footViewHoder.wlxx.setVisibility(View.VISIBLE);//物流信息
        footViewHoder.ll_seller_time.setVisibility(View.VISIBLE);
        footViewHoder.ll_pay_time.setVisibility(View.VISIBLE);
        footViewHoder.ll_orderzffs_item.setVisibility(View.VISIBLE);
        footViewHoder.ll_shsj_order.setVisibility(View.VISIBLE);
        footViewHoder.ll_fapiao_time.setVisibility(View.VISIBLE);

        footViewHoder.tv_seller_time.setText(BaseLangUtil.setStringDefVal(orderBean.getShopConfirmTime()));
        footViewHoder.tv_pay_time.setText(BaseLangUtil.setStringDefVal(orderBean.getPayerTime()));
        // The pay-way code becomes a label through getPayWay, and unknown codes give empty text.
        footViewHoder.tv_orderzffs_item.setText(getPayWay(orderBean.getPayWay()));
        footViewHoder.tv_shsj_order.setText(BaseLangUtil.setStringDefVal(orderBean.getReceiveTime()));
        footViewHoder.tv_fapiao_time.setText(BaseLangUtil.setStringDefVal(orderBean.getInvoiceConfirmTime()));
        footViewHoder.rt_user_info.setText(BaseLangUtil.setStringDefVal(orderBean.getShippingInfo()));
    }

    /**
     * 头部视图的ViewHoder
     */
    class HeadViewHoder {

        //订单状态大提示
        @BindView(R.id.tv_order_statetip)
        TextView tv_order_statetip;
        //顶部图标
        @BindView(R.id.iv_top_icon)
        ImageView iv_top_icon;
        //订单状态小提示
        @BindView(R.id.tv_order_statesubtip)
        TextView tv_order_statesubtip;
        //收货人名字
        @BindView(R.id.tv_addr_name)
        TextView tv_addr_name;
        //收货地址
        @BindView(R.id.tv_addr_address)
        TextView tv_addr_address;
        //收货人电话
        @BindView(R.id.tv_addr_mobile)
        TextView tv_addr_mobile;

        /**
         * ButterKnife.bind fills the six fields below from view through
         * MyOrderDetailActivity$HeadViewHoder_ViewBinding. The unbinder it returns is not kept.
         */
        public HeadViewHoder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 尾部视图viewHoder
     */
    class FootViewHoder {

        //商品总价
        @BindView(R.id.tv_good_allprice)
        TextView tv_good_allprice;
        //配送费
        @BindView(R.id.tv_post_fee)
        TextView tv_post_fee;
        //订单总价
        @BindView(R.id.tv_order_ddzj)
        TextView tv_order_ddzj;
        //应付费用
        @BindView(R.id.tv_yf_fee)
        TextView tv_yf_fee;

        //订单编号
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        //商家接单时间
        @BindView(R.id.ll_seller_time)
        LinearLayout ll_seller_time;
        @BindView(R.id.ll_ordertime_item)
        LinearLayout ll_ordertime_item;
        @BindView(R.id.tv_seller_time)
        TextView tv_seller_time;
        //下单时间
        @BindView(R.id.tv_order_time)
        TextView tv_order_time;
        //买家备注
        @BindView(R.id.tv_order_bz)
        TextView tv_order_bz;

        //付款时间
        @BindView(R.id.ll_pay_time)
        LinearLayout ll_pay_time;
        @BindView(R.id.tv_pay_time)
        TextView tv_pay_time;

        //代付申请时间
        @BindView(R.id.ll_behalf_time)
        LinearLayout ll_behalf_time;
        @BindView(R.id.tv_behalf_time)
        TextView tv_behalf_time;
        //代付结果
        @BindView(R.id.ll_behalf_result)
        LinearLayout ll_behalf_result;
        @BindView(R.id.tv_behalf_result)
        TextView tv_behalf_result;
        //代付结果时间
        @BindView(R.id.ll_behalf_result_time)
        LinearLayout ll_behalf_result_time;
        @BindView(R.id.tv_behalf_result_time)
        TextView tv_behalf_result_time;

        //发票时间
        @BindView(R.id.ll_fapiao_time)
        LinearLayout ll_fapiao_time;
        @BindView(R.id.tv_fapiao_time)
        TextView tv_fapiao_time;

        //物流信息
        @BindView(R.id.rt_user_info)
        TextView rt_user_info;

        //发票信息
        @BindView(R.id.ll_fapiao_info)
        LinearLayout ll_fapiao_info;
        @BindView(R.id.tv_fapiao_tip)
        TextView tv_fapiao_tip;
        @BindView(R.id.tv_fapiao_no)
        TextView tv_fapiao_no;
        @BindView(R.id.tv_fapiao_type)
        TextView tv_fapiao_type;

        //底部按钮
        @BindView(R.id.ll_bottom_btn)
        LinearLayout ll_bottom_btn;
        @BindView(R.id.tv_left_btn)
        TextView tv_left_btn;
        @BindView(R.id.tv_right_btn)
        TextView tv_right_btn;
        @BindView(R.id.tv_df_btn)
        TextView tv_df_btn;
        @BindView(R.id.tv_zq_btn)
        TextView tv_zq_btn;
        //物流信息
        @BindView(R.id.wlxx)
        RelativeLayout wlxx;
        /***查看物流信息——控件**/
        @BindView(R.id.findLogistics)
        TextView findLogistics;

        /***订单抵扣****/
        //活动优惠
        @BindView(R.id.tv_activity_discount)
        TextView tv_activity_discount;
        @BindView(R.id.tv_platform_discount)
        TextView tv_platform_discount;
        @BindView(R.id.tv_shop_discount)
        TextView tv_shop_discount;
        @BindView(R.id.tv_coupon_discount)
        TextView tv_coupon_discount;
        /**商家优惠券金额****/
        @BindView(R.id.shop_coupon_amount)
        TextView shop_coupon_amount;
        /**优惠合计****/
        @BindView(R.id.shop_yh_fee)
        TextView shop_yh_fee;

        //售后以及售后进度信息
        @BindView(R.id.ll_sale_info)
        LinearLayout ll_sale_info;
        @BindView(R.id.sale_state)
        TextView sale_state;
        @BindView(R.id.reasons_state)
        TextView reasons_state;
        /**
         * 订单买家信息
         ***/
        @BindView(R.id.ll_buyer_item)
        LinearLayout ll_buyer_item;
        @BindView(R.id.tv_order_buyer)
        TextView tv_order_buyer;
        /**
         * 申请售后 && 申请详情
         ***/
        //售后原因
        @BindView(R.id.refund_reason)
        TextView refund_reason;
        @BindView(R.id.refund_liuyan)
        TextView refund_liuyan;
        @BindView(R.id.refund_apply_time)
        TextView refund_apply_time;
        @BindView(R.id.handle_state)
        TextView handle_state;
        @BindView(R.id.handle_time)
        TextView handle_time;
        /**
         * 支付方式
         ***/
        @BindView(R.id.ll_orderzffs_item)
        LinearLayout ll_orderzffs_item;
        @BindView(R.id.tv_orderzffs_item)
        TextView tv_orderzffs_item;

        @BindView(R.id.ll_shsj_order)
        LinearLayout ll_shsj_order;
        @BindView(R.id.tv_shsj_order)
        TextView tv_shsj_order;
        //**申请争议部分**//
        @BindView(R.id.reasons_dispute)
        TextView reasons_dispute;
        @BindView(R.id.apply_refund)
        TextView apply_refund;
        @BindView(R.id.apply_time)
        TextView apply_time;
        /**
         * 平台介入处理
         ***/
        @BindView(R.id.pt_handle_state)
        TextView pt_handle_state;
        @BindView(R.id.pt_handle_time)
        TextView pt_handle_time;
        @BindView(R.id.pt_handle_result_time)
        TextView pt_handle_result_time;
        //申请延长收货
        @BindView(R.id.buyer_apply_time)
        TextView buyer_apply_time;
        @BindView(R.id.pt_handle_result)
        TextView pt_handle_result;
        @BindView(R.id.buyer_apply_info)
        LinearLayout buyer_apply_info;
        @BindView(R.id.buyer_apply_info2)
        LinearLayout buyer_apply_info2;
        @BindView(R.id.seller_handle_result)
        TextView seller_handle_result;
        @BindView(R.id.seller_handle_result_time)
        TextView seller_handle_result_time;

        /*** 订单优惠**/
        @BindView(R.id.lr_activity_discount)
        RelativeLayout lr_activity_discount;
        @BindView(R.id.lr_coupon_discount)
        RelativeLayout lr_coupon_discount;
        @BindView(R.id.ll_coupon_info)
        LinearLayout ll_coupon_info;
        @BindView(R.id.ll_shop_coupon_amount)
        LinearLayout ll_shop_coupon_amount;
        @BindView(R.id.ll_tv_platform_discount)
        LinearLayout ll_tv_platform_discount;
        @BindView(R.id.ll_tv_post_fee)
        LinearLayout ll_tv_post_fee;
        @BindView(R.id.ll_shop_yh_fee)
        LinearLayout ll_shop_yh_fee;
        @BindView(R.id.order_jf_title)
        TextView order_jf_title;
        @BindView(R.id.order_jf_nums)
        TextView order_jf_nums;

        public FootViewHoder(View view) {
            // Binds through MyOrderDetailActivity$FootViewHoder_ViewBinding, so every id declared
            // above must exist in the footer layout or this constructor throws.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 确认收货遮罩层
     */
    public void showPop(String id) {
        // The popup is built once, full screen and focusable. Outside touches are not set to
        // dismiss it, and clipping is off so it can extend past the screen edges.
        if (null == cancelPop) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.alert_confirm, null);
            cancelPop = new PopupWindow(contentView,
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, true);
            cancelPop.setFocusable(true);
            cancelPop.setOutsideTouchable(false);
            cancelPop.setClippingEnabled(false);
        }
        // Listeners are set again on every call, so the confirm button always uses the id from the
        // latest call.
        View contentView = cancelPop.getContentView();
        TextView tvBackHome = (TextView) contentView.findViewById(R.id.tv_back_home);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancle);
        // tv_back_home only closes the popup.
        tvBackHome.setOnClickListener((View v) -> {

            cancelPop.dismiss();
        });
        // tv_cancle closes the popup and confirms receipt. The id must parse as a long, and the
        // reqForTakeOrder tag then closes the screen in update.
        tvCancel.setOnClickListener((View v) -> {
            cancelPop.dismiss();
           presenter.reqForTakeOrder(Long.parseLong(id));
        });
      View rootView = getWindow().getDecorView();

        // Anchored to the decor view at the bottom; with match-parent size it covers the whole
        // window.
        cancelPop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /***
     * 再次购买
     **/
    public void buyAgain() {
        // Nothing happens until an order has loaded.
        if (orderBean == null) {
            return;
        }
        List<OrderTradeGoodsBean> bizTradeGoodsList = orderBean.getBizTradeGoodsList();
        // Sends one add-to-cart request per goods line, with its goods id, sku id and count; the
        // requests are not awaited.
        for (int i = 0; i < bizTradeGoodsList.size(); i++) {
            OrderTradeGoodsBean orderTradeGoodsBean = bizTradeGoodsList.get(i);
            presenter.reqAddCar(orderTradeGoodsBean.getGoodsId(), orderTradeGoodsBean.getSkuId(), orderTradeGoodsBean.getSellCount());
        }
        showWaitDialog();
        // After a fixed 1000 ms the dialog closes and the home screen opens on the cart tab,
        // whether or not the add requests have finished.
        new Handler().postDelayed(() -> {
            dismissWaitDialog();
            CGJumpUtil.goHomeActivity(this, JumpHomeEnum.CART.getValue());
        }, 1000);

    }

    /**
     * 售后类型处理
     */
    public void setBtnShowByState(TextView bt, OrderBean data) {
        // disputeStatus 0 gives apply-after-sale; otherwise, refundStatus above 1 gives
        // raise-dispute. Any other combination, for example disputeStatus 2 with refundStatus 0,
        // leaves the button untouched, which in update means it stays hidden.
        Integer disputeStatus = data.getDisputeStatus();    //争议
        Integer refundStatus = data.getRefundStatus();  //售后
        if (disputeStatus == 0) {
            bt.setVisibility(View.VISIBLE);
            bt.setText("申请售后");
            bt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The statuses are captured when the button is set up, not read at tap time.
                    // refundStatus 1 means an after-sale request is already open, so only a toast
                    // is shown.
                    if (refundStatus == 1) {
                        ToastUtil.show(MyOrderDetailActivity.this,  "订单售后中请勿重复操作");
                        return;
                    }
                    // The after-sale screen opens with commonType 2 under REQ_DELAY, so a
                    // RESULT_OK return reloads the detail.
                    Intent intent = new Intent(MyOrderDetailActivity.this, ApplyCommonActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderBean", data);
                    intent.putExtras(bundle);
                    intent.putExtra("fromType", 1);
                    intent.putExtra("commonType", 2);
                    intent.putExtra("orderId",data.getId());
                    ActivityUtil.getInstance().startResult(MyOrderDetailActivity.this, intent, REQ_DELAY);
                }
            });

        } else if (refundStatus > 1) {
            bt.setVisibility(View.VISIBLE);
            bt.setText("发起争议");
            bt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // disputeStatus 1 means a dispute is already open, so a second one is refused
                    // with a toast.
                    if (disputeStatus == 1) {
                        ToastUtil.show(MyOrderDetailActivity.this,  "订单售后中请勿重复操作");
                        return;
                    }
                    Intent intent = new Intent(MyOrderDetailActivity.this, ApplyCommonActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderBean", data);
                    intent.putExtras(bundle);
                    intent.putExtra("fromType", 1);
                    intent.putExtra("commonType", 1);
                    intent.putExtra("orderId",data.getId());
                    // The dispute screen uses commonType 1 and request code 101, which
                    // onActivityResult also treats as a reload trigger.
                    ActivityUtil.getInstance().startResult(MyOrderDetailActivity.this, intent, 101);
                }
            });

        }
    }

    /**
     * 获取支付方式
     * AAPAY     = 1 -- 企业网银，
     * PERSONPAY = 2 --个人网银 ，
     * QUICKPAY  = 3 --快捷支付 ，
     * WXPAY     = 4-微信扫码，
     * ALIPAY    = 5-支付宝扫码，
     * YSWEIXIN  = 6-银行app
     */
    public String getPayWay(int payWay) {
        // Covers codes 1 to 9 and 20, more than the list above. Code 7 is the simulated-order
        // label, 8 balance, 9 account-period and 20 corporate transfer, while an unlisted code
        // such as 10 gives empty text.
        switch (payWay){
            case 1:
                return "企业网银";

            case 2:
                return "个人网银";

            case 3:
                return "快捷支付";

            case 4:
                return "微信扫码";

            case 5:
                return "支付宝扫码";

            case 6:
                return "银行app";

            case 7:
                return "模拟订单";

            case 8:
                return "余额支付";

            case 9:
                return "账期支付";

            case 20:
                return "对公转账";

            default:
                return "";
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        try{
            // TimeService is started on every resume. Any exception from startService is caught
            // and dropped, so resuming carries on.
            Intent intent = new Intent(this,TimeService.class);
            startService(intent);
        }catch (Exception e){

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads, and only for request codes 100 for payment, 101 for dispute,
        // 102, and 103 for REQ_DELAY.
        if(resultCode == RESULT_OK){
            if(requestCode == REQ_PAY || requestCode == 101  ||  requestCode==102
            || requestCode == 103){
                this.showWaitDialog();
                presenter.reqTradeDetail(orderId);
            }
        }
        // The base class receives every result after the reload check, whether or not a reload was
        // started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Settlement confirm dialog, created on the first tap of the settlement button and reused
     * afterwards.
     */
    OrderPayZqDialog orderPayZqDialog;
    /**
     * Empty; none of the click listeners set in this class is the activity itself.
     */
    @Override
    public void onClick(View view) {

    }
}
