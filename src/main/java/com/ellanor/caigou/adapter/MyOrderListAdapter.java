/*
 * Binds each order in a list to one RecyclerView row: header text, the first goods line, totals,
 * badges, and a set of action buttons chosen from the order's trade, refund, dispute and delay
 * status codes. The searchType flag selects one of two button schemes. One is an after-sales
 * scheme driven by dispute and refund status; the other is an ordinary scheme driven by trade
 * status. A button click either starts another activity through ActivityUtil or posts a Message
 * whose what code tells the owning Handler which action to run. Rows are recycled, so
 * onBindViewHolder first resets the state-dependent views and the status branches then turn back
 * on only what each state needs.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.OrderTradeGoodsBean;
import com.ellanor.caigou.ui.order.ApplyCommonActivity;
import com.ellanor.caigou.ui.order.LogisticsInfoActivity;
import com.ellanor.caigou.ui.order.MyOrderDetailActivity;
import com.ellanor.caigou.ui.order.UploadVoucherActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.widget.dialog.OrderPayZqDialog;

import java.util.List;
import java.util.Map;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so the caller's changes show only after it notifies
     * the adapter; a null list counts as zero rows.
     */
    List<OrderBean> orderBeans;
    /**
     * Receives the action Messages posted by row buttons; the owner decides what each what code
     * does.
     */
    Handler handler;
    /**
     * Serves as the context for every Intent, toast and preference write, and as the host passed
     * to startResult.
     */
    Activity activity;
    /**
     * Only the five-argument constructor can set this; otherwise it stays false.
     */
    boolean isZd = false;
    OrderPayZqDialog orderPayZqDialog;
    /**
     * When true, rows show after-sales state from the dispute and refund codes; when false, they
     * show trade state. It is read on every bind, so a change made through setSearchType reaches a
     * row only when that row is rebound.
     */
    private boolean searchType;

    /**
     * Leaves isZd at its default of false.
     */
    public MyOrderListAdapter(Activity activity, boolean searchType, List<OrderBean> orderBeans, Handler handler) {
        this.orderBeans = orderBeans;
        this.handler = handler;
        this.activity = activity;
        this.searchType = searchType;
    }

    public MyOrderListAdapter(Activity activity, boolean searchType, List<OrderBean> orderBeans, boolean isZd, Handler handler) {
        this.orderBeans = orderBeans;
        this.handler = handler;
        this.activity = activity;
        this.isZd = isZd;
        this.searchType = searchType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_order_lists, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        OrderBean orderBean = orderBeans.get(i);
        viewHolder.order_shop_name.setText(orderBean.getShopName());
        viewHolder.order_time.setText("下单时间：" + orderBean.getCreateTime());
        viewHolder.order_number.setText("订单号：" + orderBean.getTradeNo());
        viewHolder.order_goods_num.setText("共" + orderBean.getGoodsCount() + "件商品");
        // Hides all five state buttons before any branch runs: a recycled holder may still show
        // buttons from an earlier order, and each branch below only turns on what its state needs.
        viewHolder.white_btn.setVisibility(View.GONE);
        viewHolder.blue_btn.setVisibility(View.GONE);
        viewHolder.cancel_order_btn.setVisibility(View.GONE);
        viewHolder.upload_btn.setVisibility(View.GONE);
        viewHolder.df_blue_btn.setVisibility(View.GONE);
        viewHolder.tv_post_fee.setText("(含运费" + orderBean.getPostageAmount() + "元)"); // postageAmount

        // The shown discount is the shop coupon plus the platform coupon, e.g. 5 + 2.5 passes 7.5
        // to the formatter, always behind a minus sign.
        viewHolder.discount_amount.setText("-￥" + BaseLangUtil.getDoubleFormat2(orderBean.getCouponAmount() + orderBean.getPlatformCouponAmount()));


        // The badge shows when either flag equals 1, and a null flag counts as not set. If both
        // flags are 1, the second check runs last, so the pay-shop icon replaces the brand-union
        // one.
        if ((orderBean.getBrandAllianceFlg() != null && orderBean.getBrandAllianceFlg()==1)
                || (orderBean.getPayingMerchantFlg()!=null && orderBean.getPayingMerchantFlg()==1)){
            viewHolder.img_brand_union.setVisibility(View.VISIBLE);
            if(orderBean.getBrandAllianceFlg() != null && orderBean.getBrandAllianceFlg()==1){
                viewHolder.img_brand_union.setImageResource(R.mipmap.icon_brand_union);
            }
            if(orderBean.getPayingMerchantFlg()!=null && orderBean.getPayingMerchantFlg()==1){
                viewHolder.img_brand_union.setImageResource(R.mipmap.icon_pay_shop);
            }
        } else {
            viewHolder.img_brand_union.setVisibility(View.GONE);
        }

        // Each bind installs fresh listeners that capture this row's orderBean, replacing the
        // listeners left from the holder's previous order.
        viewHolder.order_shop_name.setOnClickListener((view) -> {
            Intent intent = new Intent(activity, ShopDetailActivity.class);
            intent.putExtra("shopId", orderBean.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });


        // Clears the label so a status code that no branch handles leaves it empty, rather than
        // showing a recycled row's text.
        viewHolder.order_state.setText("");
        viewHolder.order_container.setOnClickListener((view) -> {

            // Canceled orders (trade status 0) ignore taps on the row body; every other status
            // opens the detail screen.
            if (orderBean.getTradeStatus() == 0) { // 已取消订单不允许点击到详情
                return;
            }

            goOrderDetail(orderBean);
        });


        // Only the first goods entry is shown, while order_goods_num above carries the full count.
        // A null list falls back to the default image and blank text.
        List<OrderTradeGoodsBean> bizTradeGoodsList = orderBean.getBizTradeGoodsList();
        if (bizTradeGoodsList != null) {

            if (!BaseLangUtil.isEmpty(bizTradeGoodsList.get(0).getGoodsImgUrl())) {
                ImageLoadUtils.doLoadImageUrl(viewHolder.iv_goodimg_item, bizTradeGoodsList.get(0).getGoodsImgUrl());
            } else {
                viewHolder.iv_goodimg_item.setImageResource(R.mipmap.icon_good_def);
            }
            // The brand and goods names are joined by a space and only the brand part is colored.
            // For example, brand "Acme" and goods "Bolt" give "Acme Bolt", with the span covering
            // indexes 0 to 4.
            SpannableString spannableString = new SpannableString(bizTradeGoodsList.get(0).getBrandName() + " " + bizTradeGoodsList.get(0).getGoodsName());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1F48E5")), 0, bizTradeGoodsList.get(0).getBrandName().length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.tv_unit.setText("单位：" + bizTradeGoodsList.get(0).getUnit());
            viewHolder.tv_order_info.setText(spannableString);
            viewHolder.tv_good_price.setText("￥" + bizTradeGoodsList.get(0).getGoodsAmount());
            viewHolder.tv_good_num.setText("*" + bizTradeGoodsList.get(0).getSellCount());

        } else {
            viewHolder.iv_goodimg_item.setImageResource(R.mipmap.icon_good_def);
            viewHolder.tv_unit.setText("");
            viewHolder.tv_order_info.setText("");
            viewHolder.tv_good_price.setText("");
            viewHolder.tv_good_num.setText("");
        }

        viewHolder.tv_orderprice_item.setText("￥" + orderBean.getRcvTotal());

        // The label reads upload when the order has no buyer voucher image yet and view once one
        // exists; either way the click opens the same screen.
        if(BaseLangUtil.isEmpty(orderBean.getVoucherImgBuyerUrl())){
            viewHolder.upload_btn.setText("上传凭证");
        } else {
            viewHolder.upload_btn.setText("查看凭证");
        }

        // 按钮点击事件，上传凭证
        viewHolder.upload_btn.setOnClickListener(view -> {
            Intent intent = new Intent(activity, UploadVoucherActivity.class);
            // Puts the order id under the "tradeNo" key, together with type 1.
            intent.putExtra("tradeNo", orderBean.getId());
            intent.putExtra("type", 1);
            ActivityUtil.getInstance().start(activity, intent);
        });

        // Voucher upload is offered only when specialFlg is 1; both outcomes are set explicitly
        // here even though the reset above already hid the button.
        if(orderBean.getSpecialFlg() == 1){
            viewHolder.upload_btn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.upload_btn.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the invoice marker's space, so the row layout does not
        // shift between orders that need an invoice and orders that don't.
        if (orderBean.getIsNeedInvoice() == 0) { // 不需要发票
            viewHolder.need_fp.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.need_fp.setVisibility(View.VISIBLE);
        }

        // 取消订单按钮
        viewHolder.cancel_order_btn.setOnClickListener(view -> {
            if (handler != null) {
                Message message = new Message();
                message.obj = orderBean.getId();
                message.what = 6;
                handler.sendMessage(message);
            }
        });

        Integer disputeStatus = orderBean.getDisputeStatus();
        Integer refundStatus = orderBean.getRefundStatus();
        Integer tradeStatus = orderBean.getTradeStatus();

        // Delay status is read only by the non-search branch, where a value of 1 or 2 together
        // with trade status 5 marks a delayed receipt.
        Integer dealyStatus = orderBean.getDealyStatus();

        // Logistics is offered from trade status 5 upward. For example, 5, 6, 7 and 9 show the
        // button, while 4 (awaiting shipment) and lower values hide it.
        if(tradeStatus>=5){ //查看物流
            viewHolder.findLogistics.setVisibility(View.VISIBLE);
            viewHolder.findLogistics.setOnClickListener(v -> {
                Intent intent = new Intent(activity, LogisticsInfoActivity.class);
                intent.putExtra("dataId", orderBean.getId());
                ActivityUtil.getInstance().start(activity, intent);
            });
        } else {
            viewHolder.findLogistics.setVisibility(View.GONE);
        }

        // In the after-sales view, dispute status decides first. Values 0, 1 and 4 share one case:
        // 1 and 4 read as in dispute, while 0 defers to refund status. A value of 2 means the
        // dispute is finished and 3 means it was rejected. Any other value sets no label and no
        // button.
        if (searchType) { // 为true 时显示售后状态
            switch (disputeStatus) {
                case 0:
                case 1:
                case 4:
                    if (disputeStatus > 0) {
                        viewHolder.order_state.setText("争议中");
                        viewHolder.blue_btn.setVisibility(View.VISIBLE);
                        viewHolder.blue_btn.setText("查看详情");
                        viewHolder.blue_btn.setOnClickListener(v -> {
                            goOrderDetail(orderBean); //查看详情逻辑
                        });
                    } else {
                        // With no dispute, refund status 1 (in progress) offers only details.
                        // Status 3 (rejected) and status 2 (completed) also offer a dispute
                        // through the apply screen, using request code 101. Refund status 0 shows
                        // nothing.
                        if (refundStatus > 0) {  // 售后
                            switch (refundStatus) {
                                case 1:
                                    viewHolder.order_state.setText("售后中");
                                    viewHolder.blue_btn.setVisibility(View.VISIBLE);
                                    viewHolder.blue_btn.setText("查看详情");
                                    viewHolder.blue_btn.setOnClickListener(v -> {
                                        goOrderDetail(orderBean); //查看详情逻辑
                                    });
                                    break;
                                case 3:
                                    viewHolder.order_state.setText("售后驳回");
                                    viewHolder.blue_btn.setVisibility(View.VISIBLE);
                                    viewHolder.blue_btn.setText("查看详情");
                                    viewHolder.blue_btn.setOnClickListener(v -> {
                                        goOrderDetail(orderBean); //查看详情逻辑
                                    });
                                    viewHolder.white_btn.setVisibility(View.VISIBLE);
                                    viewHolder.white_btn.setText("发起争议");
                                    viewHolder.white_btn.setOnClickListener(v -> {
                                        toApplyCommon(orderBean, 1, 1, 101); // 发起争议
                                    });
                                    break;
                                case 2:
                                    viewHolder.order_state.setText("售后完成");
                                    viewHolder.blue_btn.setVisibility(View.VISIBLE);
                                    viewHolder.blue_btn.setText("查看详情");
                                    viewHolder.blue_btn.setOnClickListener(v -> {
                                        goOrderDetail(orderBean); //查看详情逻辑
                                    });
                                    viewHolder.white_btn.setVisibility(View.VISIBLE);
                                    viewHolder.white_btn.setText("发起争议");
                                    viewHolder.white_btn.setOnClickListener(v -> {
                                        toApplyCommon(orderBean, 1, 1, 101); // 发起争议
                                    });
                                    break;
                            }

                        }
                    }
                    break;
                case 2:
                    viewHolder.order_state.setText("争议完成");
                    viewHolder.blue_btn.setVisibility(View.VISIBLE);
                    viewHolder.blue_btn.setText("查看详情");
                    viewHolder.blue_btn.setOnClickListener(v -> {
                        goOrderDetail(orderBean); //查看详情逻辑
                    });
                    break;
                // A rejected dispute can be raised again from here, so the white button opens the
                // dispute form and the blue button opens details.
                case 3:
                    viewHolder.order_state.setText("争议驳回");
                    viewHolder.white_btn.setVisibility(View.VISIBLE);
                    viewHolder.white_btn.setText("发起争议");
                    viewHolder.white_btn.setOnClickListener(v -> {
                        toApplyCommon(orderBean, 1, 1, 101); // 发起争议
                    });

                    viewHolder.blue_btn.setVisibility(View.VISIBLE);
                    viewHolder.blue_btn.setText("查看详情");
                    viewHolder.blue_btn.setOnClickListener(v -> {
                        goOrderDetail(orderBean); //查看详情逻辑
                    });
                    break;
            }
        }

        // In the ordinary view, rows are labelled by trade status.
        if (!searchType) { // 非售后查询
            // 延期订单
            if (((dealyStatus == 2) || (dealyStatus == 1)) && tradeStatus == 5) {
                viewHolder.order_state.setText("延期收货中");
                viewHolder.blue_btn.setVisibility(View.VISIBLE);
                viewHolder.blue_btn.setText("确认收货");
                viewHolder.blue_btn.setOnClickListener(v -> {
                    if (handler != null) {
                        Message message = new Message();
                        message.obj = orderBean.getId();
                        message.what = 7;
                        handler.sendMessage(message);
                    }
                });
                // Sets the white button to either apply-for-after-sales or raise-dispute,
                // depending on refund status.
                setBtnShowByState(viewHolder.white_btn, orderBean);
            } else {
                // Trade statuses the switch does not list, such as 8, leave the label empty and
                // every state button hidden.
                switch (tradeStatus) { // 订单状态显示
                    case 6:
                        viewHolder.order_state.setText("待邮寄发票");
                        viewHolder.white_btn.setVisibility(View.VISIBLE);
                        viewHolder.white_btn.setText("订单详情");
                        viewHolder.white_btn.setOnClickListener((v) -> {
                            goOrderDetail(orderBean);
                        });
                        break;
                    case 7:
                        viewHolder.order_state.setText("待确认发票");
                        viewHolder.blue_btn.setVisibility(View.VISIBLE);
                        viewHolder.blue_btn.setText("确认发票");
                        viewHolder.blue_btn.setOnClickListener((view) -> {
                            if (handler != null) {
                                Message message = new Message();
                                message.obj = orderBean.getId();
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                        });
                        break;

                    case 9:
                        viewHolder.order_state.setText("已完结");
                        viewHolder.blue_btn.setVisibility(View.VISIBLE);
                        viewHolder.blue_btn.setText("再次购买");
                        viewHolder.blue_btn.setOnClickListener(view -> {
                            if (handler != null) {
                                Message message = new Message();
                                // Buy again sends the whole OrderBean as obj with what 8, unlike
                                // most actions, which send only the order id.
                                message.obj = orderBean;
                                message.what = 8;
                                handler.sendMessage(message);
                            }
                        });

                        viewHolder.white_btn.setVisibility(View.VISIBLE);
                        viewHolder.white_btn.setText("订单详情");
                        viewHolder.white_btn.setOnClickListener((v) -> {
                            goOrderDetail(orderBean);
                        });
                        break;
                    case 0:
                        viewHolder.order_state.setText("已取消");
                        viewHolder.white_btn.setVisibility(View.VISIBLE);
                        viewHolder.blue_btn.setVisibility(View.VISIBLE);
                        viewHolder.white_btn.setText("删除订单");
                        viewHolder.white_btn.setOnClickListener(view -> {
                            if (handler != null) {
                                Message message = new Message();
                                message.obj = orderBean.getId();
                                message.what = 5;
                                handler.sendMessage(message);
                            }
                        });
                        viewHolder.blue_btn.setText("再次购买");
                        viewHolder.blue_btn.setOnClickListener(view -> {
                            if (handler != null) {
                                Message message = new Message();
                                message.obj = orderBean;
                                message.what = 8;
                                handler.sendMessage(message);
                            }
                        });
                        break;
                    case 1:
                        viewHolder.order_state.setText("待审核");
                        viewHolder.cancel_order_btn.setVisibility(View.VISIBLE);
                        viewHolder.blue_btn.setText("联系卖家");
                        viewHolder.blue_btn.setVisibility(View.VISIBLE);
                        viewHolder.blue_btn.setOnClickListener((view) -> {
                            // Contact seller posts what 9 with the shop's mobile number as obj,
                            // instead of an id.
                            Message message = new Message();
                            message.what = 9;
                            message.obj = orderBean.getShopMobile();
                            handler.sendMessage(message);
                        });
                        break;
                    case 3:
                        // The paying state gets a label only, with no buttons.
                        viewHolder.order_state.setText("付款中");
                        break;
                    case 2:
                        viewHolder.order_state.setText("待付款");
                        viewHolder.cancel_order_btn.setVisibility(View.VISIBLE);
                        viewHolder.blue_btn.setText("立即支付");
                        viewHolder.blue_btn.setVisibility(View.VISIBLE);
                        viewHolder.blue_btn.setOnClickListener(view -> {
                            // Stores the trade number under APP_POINT_NO before posting what 3
                            // with the order id, so the value is already saved when the owner
                            // handles the payment request.
                            PreferencesUtil.putString(activity, "APP_POINT_NO", orderBean.getTradeNo());

                            Message message = new Message();
                            message.what = 3;
                            message.obj = orderBean.getId();
                            handler.sendMessage(message);
                        });

                        // 申请代付
                        if (orderBean.getShowLaunchTradeAgent() == 1) {
                            viewHolder.df_blue_btn.setText("申请代付");
                            viewHolder.df_blue_btn.setVisibility(View.VISIBLE);
                            viewHolder.df_blue_btn.setOnClickListener(view -> {
                                Message message = new Message();
                                message.what = 12;
                                message.obj = orderBean.getId();
                                handler.sendMessage(message);
                            });
                        }

                        // Agent payment in progress hides everything set so far and leaves only a
                        // detail button. For example, launch flag 1 plus in-progress flag 1 shows
                        // just the agent-paying label and details.
                        if (orderBean.getShowTradeAgentIng() == 1) {
                            viewHolder.white_btn.setVisibility(View.GONE);
                            viewHolder.df_blue_btn.setVisibility(View.GONE);
                            viewHolder.blue_btn.setVisibility(View.GONE);
                            viewHolder.cancel_order_btn.setVisibility(View.GONE);
                            viewHolder.order_state.setText("代付中");
                            viewHolder.blue_btn.setText("查看详情");
                            viewHolder.blue_btn.setVisibility(View.VISIBLE);
                            viewHolder.blue_btn.setOnClickListener(view -> {
                                goOrderDetail(orderBean);
                            });
                        }

                        // Awaiting agent confirmation swaps the cancel button for an order-detail
                        // button; the blue button keeps whatever the earlier steps set.
                        if (orderBean.getShowTradeAgentToConfirm() == 1) {
                            viewHolder.cancel_order_btn.setVisibility(View.GONE);
                            viewHolder.white_btn.setVisibility(View.VISIBLE);
                            viewHolder.white_btn.setText("订单详情");
                            viewHolder.white_btn.setOnClickListener((view) -> {
                                goOrderDetail(orderBean);
                            });
                        }

                        break;
                    case 4:
                        // Awaiting shipment shows the after-sales or dispute button, plus a
                        // remind-shipping button that posts what 13 with the order id.
                        viewHolder.order_state.setText("待发货");
                        setBtnShowByState(viewHolder.white_btn, orderBean);
                        viewHolder.blue_btn.setVisibility(View.VISIBLE);
                        viewHolder.blue_btn.setText("提醒发货");
                        viewHolder.blue_btn.setOnClickListener((view) -> {
                            if (handler != null) {
                                Message message = new Message();
                                message.obj = orderBean.getId();
                                message.what = 13;
                                handler.sendMessage(message);
                            }
                        });
                        break;
                    case 5:
                        viewHolder.order_state.setText("待收货");
                        setBtnShowByState(viewHolder.white_btn, orderBean);
                        viewHolder.blue_btn.setVisibility(View.VISIBLE);
                        viewHolder.blue_btn.setText("确认收货");
                        viewHolder.blue_btn.setOnClickListener((view) -> {
                            if (handler != null) {
                                Message message = new Message();
                                message.obj = orderBean.getId();
                                message.what = 7;
                                handler.sendMessage(message);
                            }
                        });

                        // The delay button reuses df_blue_btn and opens the apply screen with
                        // common type 4 and request code 103.
                        viewHolder.df_blue_btn.setVisibility(View.VISIBLE);
                        viewHolder.df_blue_btn.setText("延时收货");
                        viewHolder.df_blue_btn.setOnClickListener((view) -> {
                            toApplyCommon(orderBean, 1, 4, 103);
                        });
                        break;
                }
            }
        }


        //订单现金券的信息
        viewHolder.order_integral_nums.setVisibility(View.INVISIBLE);
        // Points data comes from a loose map, and both values are cast to Double. Text shows only
        // when both values are present and the amount is at least 1. actualFlg 1 labels the amount
        // as expected and 2 as earned. For example, obtainPoints 12.7 with flag 1 shows an
        // expected 12, since intValue truncates, while 0.5 keeps the view hidden.
        Map<String, Object> map = orderBean.getPointOrderData();
        if (map != null) {
            Double predictGetAfter = (Double) map.get("actualFlg"); // 1 临时值，2 实际值
            Double orderGetCash = (Double) map.get("obtainPoints");
            if (predictGetAfter != null && orderGetCash != null) {
                if (orderGetCash >= 1) {
                    viewHolder.order_integral_nums.setVisibility(View.VISIBLE);
                    if (predictGetAfter == 1) {
                        viewHolder.order_integral_nums.setText("预计获得现金券" + orderGetCash.intValue());
                    }
                    if (predictGetAfter == 2) {
                        viewHolder.order_integral_nums.setText("获得现金券" + orderGetCash.intValue());
                    }
                } else {
                    viewHolder.order_integral_nums.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 根据订单状态按钮展示 申请售后
     *
     * @param view
     * @param orderBean
     */
    public void setBtnShowByState(TextView view, OrderBean orderBean) {

        // Refund status 0 or 1 makes the given button apply-for-after-sales, and a value above 1
        // makes it raise-dispute. Both statuses are captured at bind time, so a click acts on the
        // values from the last bind. Clicking while refund is 1, or while dispute is 1, only shows
        // a toast.
        Integer disputeStatus = orderBean.getDisputeStatus();
        Integer refundStatus = orderBean.getRefundStatus();

        if (refundStatus < 2) { // 未申请售后，可点击
            view.setVisibility(View.VISIBLE);
            view.setText("申请售后");
            view.setOnClickListener((view1) -> {
                if (refundStatus == 1) { // 售后中
                    ToastUtil.show(activity, "订单售后中请勿重复操作");
                } else {
                    // After-sales uses common type 2 with request code 103. Disputes use type 1
                    // with code 101, the same as in the after-sales view.
                    toApplyCommon(orderBean, 1, 2, 103); // 申请售后
                }

            });
        } else if (refundStatus > 1) { // 售后结束
            view.setVisibility(View.VISIBLE);
            view.setText("发起争议");
            view.setOnClickListener((view1) -> {
                if (disputeStatus == 1) { // 争议中
                    ToastUtil.show(activity, "订单售后中请勿重复操作");
                } else {
                    toApplyCommon(orderBean, 1, 1, 101); // 发起争议
                }
            });
        }
    }


    /**
     * Every detail entry point ends here. It starts the detail screen for a result with request
     * code 101, the same code the dispute form uses, so the result returns to the host activity.
     * fromType 1 marks the order list as the source.
     */
    private void goOrderDetail(OrderBean orderBean) {
        Intent intent = new Intent(activity, MyOrderDetailActivity.class);
        intent.putExtra("orderId", orderBean.getId());
        intent.putExtra("fromType", 1); // 1，订单，2，发货清单

        ActivityUtil.getInstance().startResult(activity, intent, 101);
    }

    /**
     * 跳转通用订单申请
     *
     * @param orderBean
     * @param fromType
     * @param commonType
     */
    private void toApplyCommon(OrderBean orderBean, int fromType, int commonType, int requestCode) {
        // Sends the whole order as a Serializable extra, along with its id and the two type codes.
        // The requestCode lets the host tell which form returned: 101 for disputes, and 103 for
        // after-sales and delayed receipt.
        Intent intent = new Intent(activity, ApplyCommonActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", orderBean);
        intent.putExtras(bundle);

        intent.putExtra("fromType", fromType); // 1，订单，2，发货清单
        intent.putExtra("commonType", commonType);
        intent.putExtra("orderId", orderBean.getId());

        ActivityUtil.getInstance().startResult(activity, intent, requestCode);
    }


    /**
     * The flag is read only during bind, so callers must notify the adapter afterwards for visible
     * rows to switch schemes.
     */
    public void setSearchType(boolean searchType) {
        this.searchType = searchType;
    }

    /**
     * Looks up every row view once, when the holder is created, so that each bind can reuse the
     * references without calling findViewById again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView order_shop_name;
        TextView order_state;
        TextView order_number;
        TextView order_time;
        TextView tv_order_info;
        TextView tv_good_price;
        TextView tv_good_num;
        TextView tv_orderprice_item;
        ImageView iv_goodimg_item;
        TextView order_goods_num; // 订单总数量
        TextView white_btn; // 按钮1
        TextView blue_btn; // 按钮2
        TextView cancel_order_btn; // 取消订单按钮
        LinearLayout order_container;
        TextView tv_post_fee; // 邮费

        LinearLayout btn_list;

        TextView df_blue_btn; // 代付款按钮
        TextView discount_amount;

        TextView tv_unit;
        TextView need_fp; // 待确认发票 - 这里展示是否需要发票
        RelativeLayout order_cargood_item;
        TextView upload_btn; // 上传凭证
        TextView order_integral_nums;// 积分

        ImageView img_brand_union;

        TextView findLogistics; // 查看物流

        public ViewHolder(View v) {
            super(v);
            order_shop_name = (TextView) v.findViewById(R.id.order_shop_name);
            order_state = (TextView) v.findViewById(R.id.order_state);
            order_number = (TextView) v.findViewById(R.id.order_number);
            order_time = (TextView) v.findViewById(R.id.order_time);

            tv_order_info = (TextView) v.findViewById(R.id.tv_order_info);
            tv_good_price = (TextView) v.findViewById(R.id.tv_good_price);
            tv_good_num = (TextView) v.findViewById(R.id.tv_good_num);

            tv_orderprice_item = (TextView) v.findViewById(R.id.tv_orderprice_item);
            iv_goodimg_item = (ImageView) v.findViewById(R.id.iv_goodimg_item);

            order_goods_num = (TextView) v.findViewById(R.id.order_goods_num);
            white_btn = (TextView) v.findViewById(R.id.white_btn);
            blue_btn = (TextView) v.findViewById(R.id.blue_btn);
            cancel_order_btn = (TextView) v.findViewById(R.id.cancel_order_btn);
            order_container = (LinearLayout) v.findViewById(R.id.order_container);

            tv_post_fee = (TextView) v.findViewById(R.id.tv_post_fee);

            btn_list = (LinearLayout) v.findViewById(R.id.btn_list);
            df_blue_btn = (TextView) v.findViewById(R.id.df_blue_btn);
            discount_amount = (TextView) v.findViewById(R.id.discount_amount);

            // The unit text lives in the view whose id is company.
            tv_unit = (TextView) v.findViewById(R.id.company);
            need_fp = (TextView) v.findViewById(R.id.need_fp);
            order_cargood_item = (RelativeLayout) v.findViewById(R.id.order_cargood_item);
            upload_btn = (TextView) v.findViewById(R.id.upload_btn);

            order_integral_nums = (TextView) v.findViewById(R.id.order_integral_nums);
            img_brand_union = (ImageView) v.findViewById(R.id.img_brand_union);
            findLogistics = (TextView) v.findViewById(R.id.findLogistics);

        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows.
        if (orderBeans != null) {
            return orderBeans.size();
        } else {
            return 0;
        }
    }
}
