/*
 * Binds a list of periodic settlement bills (OrderZQBean) into RecyclerView rows and decides, for
 * each bill, which action buttons appear and what they do. onBindViewHolder first fills the fixed
 * texts, then hides every optional button and shows only the ones the current mode needs. When
 * searchType is true the row is driven by disputeStatus; otherwise it is driven by status. Actions
 * either open another screen through ActivityUtil (order list, dispute form, dispute detail,
 * voucher upload, agent-payment confirmation) or post a Message to the host's Handler, and the
 * host must handle the what codes 3, 4 and 12. The list, Handler, presenter and Activity all come
 * from the caller, and the adapter only holds references to them.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.model.api.OrderZQBean;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.ui.order.ApplyCommonActivity;
import com.ellanor.caigou.ui.order.DfConfirmActivity;
import com.ellanor.caigou.ui.order.DisputeDetailActivity;
import com.ellanor.caigou.ui.order.MineZdOrderListActivity;
import com.ellanor.caigou.ui.order.UploadVoucherActivity;

import java.util.List;
import java.util.Map;

public class MyZdOrderListAdapter extends RecyclerView.Adapter<MyZdOrderListAdapter.ViewHolder> {
    /**
     * Held by reference, so the caller may change it and then notify the adapter. onBindViewHolder
     * indexes it directly, so it must be non-null whenever a row is bound, even though
     * getItemCount tolerates null.
     */
    List<OrderZQBean> orderBeans;
    /**
     * Receives the Message actions posted from the rows, each with the bill id in obj: what=3 from
     * the pay button, 4 from the confirm-invoice button and 12 from the launch-agent-payment
     * button.
     */
    Handler handler;
    Activity activity;
    /**
     * True switches every row to the dispute view keyed on disputeStatus; false uses the bill
     * status branches.
     */
    boolean searchType;
    /**
     * Used only by the pay click to record a buried-point event, and skipped there when null.
     */
    OrderPresenter presenter;

    /**
     * Stores references only; nothing is bound until RecyclerView asks for rows.
     */
    public MyZdOrderListAdapter(Activity activity, List<OrderZQBean> orderBeans, Handler handler,OrderPresenter presenter,boolean searchType) {
        this.orderBeans = orderBeans;
        this.handler = handler;
        this.activity=activity;
        this.searchType=searchType;
        this.presenter=presenter;
    }

    @NonNull
    @Override
    public MyZdOrderListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so that RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_zdorder_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyZdOrderListAdapter.ViewHolder viewHolder, int i) {
        OrderZQBean bean = orderBeans.get(i);
        viewHolder.order_shop_name.setText(bean.getShopName());
        // Period, start date and end date are concatenated as given, with no formatting, into the
        // bill-period line.
        viewHolder.zd_order_time.setText(bean.getPeriod() + "份账单(" + bean.getStartDate() + "——" + bean.getEndDate() + ")");
        viewHolder.order_count.setText("订单总数："+bean.getOrderCount()+"单");
        viewHolder.end_pay_time.setText("付款截止日期："+bean.getPayerEndTime());

        viewHolder.tv_orderprice_item.setText("合计：￥"+bean.getRcvTotalAmount());
        viewHolder.zd_order_no.setText(bean.getSettleNo());
        // Made visible on every bind because the status -1 branch hides it and the holder may be
        // reused for another bill.
        viewHolder.zd_order_no.setVisibility(View.VISIBLE);
        //是否展示联合品牌
        if(bean.getBrandAllianceFlg() != null &&  bean.getBrandAllianceFlg() == 1){
            viewHolder.img_brand_union.setVisibility(View.VISIBLE);
        }else{
            viewHolder.img_brand_union.setVisibility(View.GONE);
        }
        // Tapping anywhere on the row opens the bill's order list, the same screen the order-list
        // buttons below open.
        viewHolder.order_container.setOnClickListener(view -> goOrderDetail(bean,2,true));
        // All optional buttons start hidden on each bind because holders are recycled. Each branch
        // below shows only what it needs, so status 3, an unmatched status, or a search-mode
        // disputeStatus outside 1–4 leaves no buttons.
        viewHolder.btn_list.setVisibility(View.GONE);
        viewHolder.order_list_btn.setVisibility(View.GONE);
        viewHolder.white_btn.setVisibility(View.GONE);
        viewHolder.blue_btn.setVisibility(View.GONE);
        viewHolder.order_list_df.setVisibility(View.GONE);
        // The listener is set whether or not the button is visible. Ids below 1 are ignored;
        // otherwise UploadVoucherActivity opens with type 2 and request code 300.
        viewHolder.zd_upload_voucher.setOnClickListener(view -> {
            if (bean.getId()<1)
                return;
            Intent intent=new Intent(activity,UploadVoucherActivity.class);
            intent.putExtra("tradeNo",bean.getId());
            intent.putExtra("type",2);
            ActivityUtil.getInstance().startResult(activity,intent,300);
        });
        // Only bills with specialFlg 1 get the voucher button. Its label changes to the view text
        // once the buyer voucher URL is non-empty, but both labels open the same screen.
        if (bean.getSpecialFlg()==1){
            //上传凭证
            viewHolder.zd_upload_voucher.setVisibility(View.VISIBLE);
            if (BaseLangUtil.isEmpty(bean.getVoucherImgUrlBuyer())){
                viewHolder.zd_upload_voucher.setText("上传凭证");
            }else {
                viewHolder.zd_upload_voucher.setText("查看凭证");
            }
        }else {
            viewHolder.zd_upload_voucher.setVisibility(View.GONE);
        }
        // Read once per bind. The click lambdas below capture these values, so a later change in
        // the bean is not seen until the row is bound again.
        int status=bean.getStatus();
        int disputeStatus=bean.getDisputeStatus();
        // Stays empty when no branch matches, which clears the previous bill's state text on a
        // recycled row.
        String state="";
        //争议状态：1争议中；2争议成功；3、4争议失败
        if (searchType){
            if (disputeStatus==1){
                viewHolder.btn_list.setVisibility(View.VISIBLE);
                viewHolder.order_list_btn.setVisibility(View.VISIBLE);
                viewHolder.white_btn.setVisibility(View.VISIBLE);
                viewHolder.blue_btn.setVisibility(View.GONE);
                viewHolder.order_list_btn.setOnClickListener(view -> goOrderDetail(bean,2,true));
                viewHolder.white_btn.setText("争议详情");
                viewHolder.white_btn.setOnClickListener(view -> goDisputeDetail(bean));
                state="争议中";
            }else if (disputeStatus==2){
                viewHolder.btn_list.setVisibility(View.VISIBLE);
                viewHolder.order_list_btn.setVisibility(View.VISIBLE);
                viewHolder.white_btn.setVisibility(View.VISIBLE);
                viewHolder.blue_btn.setVisibility(View.GONE);
                viewHolder.order_list_btn.setOnClickListener(view -> goOrderDetail(bean,2,true));
                viewHolder.white_btn.setText("争议详情");
                viewHolder.white_btn.setOnClickListener(view -> goDisputeDetail(bean));
                state="争议成功 ";
            }else if (disputeStatus==3||disputeStatus==4){
                viewHolder.btn_list.setVisibility(View.VISIBLE);
                viewHolder.order_list_btn.setVisibility(View.VISIBLE);
                viewHolder.white_btn.setVisibility(View.VISIBLE);
                viewHolder.blue_btn.setVisibility(View.GONE);
                viewHolder.order_list_btn.setOnClickListener(view -> goOrderDetail(bean,2,true));
                viewHolder.white_btn.setText("争议详情");
                viewHolder.white_btn.setOnClickListener(view -> goDisputeDetail(bean));
                state="争议失败";
            }
        }
        if (!searchType){
            //整单状态：待生成-1 待付款1 付款中3 待邮寄发票4 待确认发票5 已完结9
            if(status==-1){
                viewHolder.btn_list.setVisibility(View.VISIBLE);
                viewHolder.blue_btn.setVisibility(View.VISIBLE);
                viewHolder.blue_btn.setText("订单列表");
                viewHolder.blue_btn.setOnClickListener(view -> goOrderDetail(bean,2,true));
                viewHolder.zd_order_no.setVisibility(View.GONE);
                state="待生成";
            }else if(status==5){
                //灰色 发起争议 蓝色 确认发票
                viewHolder.btn_list.setVisibility(View.VISIBLE);
                viewHolder.order_list_df.setVisibility(View.GONE);
                viewHolder.order_list_btn.setVisibility(View.VISIBLE);
                viewHolder.white_btn.setVisibility(View.VISIBLE);
                viewHolder.blue_btn.setVisibility(View.VISIBLE);
                viewHolder.order_list_btn.setOnClickListener(view -> goOrderDetail(bean,2,true));
                viewHolder.white_btn.setText("发起争议");
                // Both buttons check the captured disputeStatus. While a dispute is open (1) they
                // only show a toast, so a second dispute cannot be filed and the invoice cannot be
                // confirmed.
                viewHolder.white_btn.setOnClickListener(view ->{
                    if (disputeStatus==1) {
                        ToastUtil.show(activity, "账单争议中请勿重复发起争议");
                        return ;
                    }goApplyCommonActivity(bean);});
                viewHolder.blue_btn.setText("确认发票");
                viewHolder.blue_btn.setOnClickListener(view -> {
                    if (disputeStatus==1) {
                        ToastUtil.show(activity, "争议中的账单不能确认发票");
                        return ;
                    }
                    // Posts what=4 with the bill id, and does nothing when no Handler was
                    // supplied.
                    if (handler!=null){
                        Message message=new Message();
                        message.obj=bean.getId();
                        message.what=4;
                        handler.sendMessage(message);
                    }
                });
                state="待确认发票";
            }else if(status==4){
                //灰色 发起争议
                viewHolder.btn_list.setVisibility(View.VISIBLE);
                viewHolder.order_list_df.setVisibility(View.GONE);
                viewHolder.order_list_btn.setVisibility(View.VISIBLE);
                viewHolder.white_btn.setVisibility(View.VISIBLE);
                viewHolder.blue_btn.setVisibility(View.GONE);
                viewHolder.order_list_btn.setOnClickListener(view -> goOrderDetail(bean,2,true));
                viewHolder.white_btn.setText("发起争议");
                // Same open-dispute guard as status 5, but this status has no confirm-invoice
                // action.
                viewHolder.white_btn.setOnClickListener(view -> {
                    if (disputeStatus==1) {
                        ToastUtil.show(activity, "账单争议中请勿重复发起争议");
                        return ;
                    }
                    goApplyCommonActivity(bean);
                });
                state="待邮寄发票";
            }else if(status==3){
                // Payment in progress: only the state text is set, and all buttons stay hidden.
                state="付款中";
            }else if(status==1){
                //蓝色 付款 灰色 发起代付
                viewHolder.btn_list.setVisibility(View.VISIBLE);
                // Awaiting payment shows the order-list button and the blue pay button. The
                // agent-payment flags below can then override the blue button.
                viewHolder.order_list_btn.setVisibility(View.VISIBLE);
                viewHolder.blue_btn.setVisibility(View.VISIBLE);
                viewHolder.order_list_btn.setOnClickListener(view -> goOrderDetail(bean,2,true));
                viewHolder.blue_btn.setText("付款");
                viewHolder.blue_btn.setOnClickListener(view ->{
                // Payment is blocked while disputeStatus is 1.
                if (disputeStatus==1) {
                    ToastUtil.show(activity, "账单争议中不支持付款");
                    return;
                }
                    // The settlement number is stored under APP_POINT_NO and then read back from
                    // preferences to pass to saveBuyerPointInfo with event type 36.
                    PreferencesUtil.putString(activity,"APP_POINT_NO",bean.getSettleNo());
                    if (presenter!=null){
                        presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_36.getType(), PreferencesUtil.getString(activity,"APP_POINT_NO"));
                    }
                    // Posts what=3 with the bill id. The handler must be non-null whenever this
                    // button can be tapped.
                    Message message=new Message();
                    message.what=3;
                    message.obj=bean.getId();
                    handler.sendMessage(message);
                });
                // Shows the launch-agent-payment button, which posts what=12 with the bill id.
                if (bean.getShowLaunchTradeAgent()==1){
                    viewHolder.order_list_df.setVisibility(View.VISIBLE);
                    viewHolder.order_list_df.setOnClickListener(view -> {
                        Message message=new Message();
                        message.what= 12;
                        message.obj=bean.getId();
                        handler.sendMessage(message);
                    });
                }
                // Checked after the launch flag, so an agent payment already in progress hides
                // both the launch button and the pay button set up above.
                if (bean.getShowTradeAgentIng()==1){
                    viewHolder.order_list_df.setVisibility(View.GONE);
                    viewHolder.blue_btn.setVisibility(View.GONE);
                    state="代付中";
                }else {
                    state="待付款";
                }
                // Checked last, so it wins. With both the in-progress flag and this flag at 1, the
                // blue button hidden just above reappears with the confirm label and a new
                // listener that replaces the pay action, while the state keeps the agent-paying
                // text.
                if (bean.getShowTradeAgentToConfirm()==1){
                    viewHolder.blue_btn.setText("确认代付");
                    viewHolder.blue_btn.setVisibility(View.VISIBLE);
                    viewHolder.blue_btn.setOnClickListener(view ->{
                        Intent intent=new Intent(activity,DfConfirmActivity.class);
                        intent.putExtra("tradeId",bean.getId());
                        intent.putExtra("agentRealName",bean.getAgentRealName());
                        intent.putExtra("agentPhoneNumber",bean.getAgentPhoneNumber());
                        // The total is turned into a String by concatenation; orderType 2 is
                        // passed along with the agent's name and phone.
                        intent.putExtra("rcvTotal",bean.getRcvTotalAmount()+"");
                        intent.putExtra("orderType",2);
                        ActivityUtil.getInstance().start(activity,intent);
                    });
                }
            }else if(status==9){
                // Completed bills only offer the order list.
                viewHolder.btn_list.setVisibility(View.VISIBLE);
                viewHolder.order_list_df.setVisibility(View.GONE);
                viewHolder.order_list_btn.setVisibility(View.VISIBLE);
                viewHolder.white_btn.setVisibility(View.GONE);
                viewHolder.blue_btn.setVisibility(View.GONE);
                viewHolder.order_list_btn.setOnClickListener(view -> goOrderDetail(bean,2,true));

                state="已完结";
            }
        }
        viewHolder.order_state.setText(state);
        // INVISIBLE rather than GONE keeps the row height stable. The view stays hidden when the
        // bean has no point data.
        viewHolder.zd_integral_nums.setVisibility(View.INVISIBLE);
        //订单积分使用情况
        Map<String, Object> pointOrderData = bean.getPointOrderData();
        if(pointOrderData != null){
            // Both values are cast to Double, so the map must hold Double numbers; any other type
            // throws ClassCastException.
            Double actualFlg = (Double)pointOrderData.get("actualFlg");
            Double obtainPoints = (Double) pointOrderData.get("obtainPoints");
            // Shown only when both values are present and at least one point is earned. For
            // example, actualFlg 1.0 with obtainPoints 12.7 gives the expected-voucher text with
            // 12, because intValue truncates, while 0.5 stays hidden.
            if(actualFlg != null && obtainPoints != null && obtainPoints >= 1){
                viewHolder.zd_integral_nums.setVisibility(View.VISIBLE);
                if(actualFlg == 1){
                    viewHolder.zd_integral_nums.setText("预计获得现金券"+obtainPoints.intValue());
                }
                if(actualFlg == 2){
                    viewHolder.zd_integral_nums.setText("获得现金券"+obtainPoints.intValue());
                }
            }else{
                viewHolder.zd_integral_nums.setVisibility(View.INVISIBLE);
            }
        }

    }
    /**
     * Does not notify the adapter, so rows already bound keep their old buttons until the caller
     * triggers a rebind, for example with notifyDataSetChanged.
     */
    public void setSearchType(boolean searchType){
        this.searchType=searchType;
    }
    /**
     * Caches each view of recycler_zdorder_list once per holder, so binding avoids repeated
     * findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView order_shop_name;
        TextView order_state;
        TextView zd_order_time;
        TextView order_count;
        TextView end_pay_time;
        TextView order_list_btn;
        TextView tv_orderprice_item;
        TextView white_btn;
        TextView blue_btn;
        LinearLayout order_container;
        LinearLayout btn_list;
        TextView zd_order_no;
        TextView order_list_df;
        TextView zd_upload_voucher;
        TextView zd_integral_nums;
        ImageView img_brand_union;
        /*
        待生成：订单列表
        待确认发票：发起争议、确认发票
        待邮寄发票：发起争议
        待付款：付款、订单列表
        已完结：订单列表

         */
        public ViewHolder(View itemView) {
            super(itemView);
            order_shop_name= itemView.findViewById(R.id.order_shop_name);
            order_state= itemView.findViewById(R.id.order_state);
            zd_order_time= itemView.findViewById(R.id.zd_order_time);
            order_count= itemView.findViewById(R.id.order_count);
            end_pay_time= itemView.findViewById(R.id.end_pay_time);
            order_list_btn= itemView.findViewById(R.id.order_list_btn);
            tv_orderprice_item= itemView.findViewById(R.id.tv_orderprice_item);
            white_btn= itemView.findViewById(R.id.white_btn);
            blue_btn= itemView.findViewById(R.id.blue_btn);
            order_container= itemView.findViewById(R.id.order_container);
            btn_list= itemView.findViewById(R.id.btn_list);
            zd_order_no= itemView.findViewById(R.id.zd_order_no);
            order_list_df= itemView.findViewById(R.id.order_list_df);
            zd_upload_voucher= itemView.findViewById(R.id.zd_upload_voucher);
            zd_integral_nums = itemView.findViewById(R.id.zd_integral_nums);
            img_brand_union = itemView.findViewById(R.id.img_brand_union);
        }
    }

    /**
     * Every caller in this adapter passes fromType 2 and isZDOrder true. The extras carry the bill
     * id, the shop id boxed through Long.valueOf, the payment deadline and the converted trade
     * status.
     */
    private void goOrderDetail(OrderZQBean bean, int fromType, boolean isZDOrder) {
        Intent intent=new Intent(activity,MineZdOrderListActivity.class);
        intent.putExtra("orderId",bean.getId());
        intent.putExtra("shopId",Long.valueOf(bean.getShopId()));
        intent.putExtra("endTime",bean.getPayerEndTime());
        intent.putExtra("orderState",bean.getConvertTradeStatus());
        intent.putExtra("fromType",fromType);
        intent.putExtra("isZDOrder",isZDOrder);
        ActivityUtil.getInstance().start(activity,intent);
    }
    /**
     * Sends the whole bean as a Serializable extra together with its id, and commonType 1 selects
     * the dispute form. OrderZQBean must stay Serializable for putSerializable to compile.
     */
    private void goApplyCommonActivity(OrderZQBean bean){
        Intent intent=new Intent(activity,ApplyCommonActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("orderZQBean",bean);
        intent.putExtras(bundle);
        intent.putExtra("fromType",2);
        intent.putExtra("commonType",1);//发起争议
        intent.putExtra("orderId",bean.getId());
        ActivityUtil.getInstance().start(activity,intent);
    }
    /**
     * Used by all three search-mode dispute branches, and passes only the bill id.
     */
    private void goDisputeDetail(OrderZQBean bean){
        Intent intent=new Intent(activity,DisputeDetailActivity.class);
        intent.putExtra("orderId",bean.getId());
        ActivityUtil.getInstance().start(activity,intent);
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows nothing instead of failing before
        // data arrives.
        return orderBeans != null ? orderBeans.size() : 0;
    }
}
