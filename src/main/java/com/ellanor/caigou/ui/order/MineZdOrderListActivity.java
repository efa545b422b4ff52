/*
 * Shows the orders belonging to one credit-period bill in a list and handles actions on each
 * order. initData reads the shop, bill id, state and end time from the launching intent and asks
 * the presenter for the bill's detail. update compares its argument against request names; for the
 * detail request it refills a shared order list, creating the adapter once and afterwards only
 * notifying it. The adapter reports taps through the handler as Messages. Each Message's what code
 * picks an action, and its obj carries an order, a seller id or an order id.
 */
package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.MyOrderListAdapter;
import com.ellanor.caigou.enums.JumpHomeEnum;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.OrderTradeGoodsBean;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.util.CGJumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 我的赊账账单的具体订单的列表
 */

public class MineZdOrderListActivity extends BaseLangActivity<OrderPresenter> {

    /**
     * Query parameters for the bill detail request; cleared and rebuilt each time initData runs.
     */
    Map<String, Object> params = new HashMap<>();

    @BindView(R.id.zd_order_list)
    RecyclerView zd_order_list;

    MyOrderListAdapter myZdOrderListAdapter;
    /**
     * Backing list handed to the adapter; update replaces its contents in place, so the adapter
     * keeps seeing the same list object.
     */
    List<OrderBean> beanList;

    /**
     * Filled from the intent; a missing long or int extra becomes 0, and endTime stays null if
     * absent.
     */
    private long orderId;
    private long shopId;
    private int  orderState;
    private String endTime;
    @Override
    public void initView() {
        initLoading();

        initTitleBar(true, "账期账单");

    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            orderId  = intent.getLongExtra("orderId",0L);
            shopId   = intent.getLongExtra("shopId",0L);
            orderState = intent.getIntExtra("orderState",0);
            endTime    = intent.getStringExtra("endTime");

        }
        showWaitDialog();
        //获取账期详情的列表。
        params.clear();
        params.put("shopId", shopId);
        params.put("endTime",endTime);
        // settlementFlag starts at 1. Any orderState other than -1 overwrites it with 0 and adds
        // settlementId. A missing orderState extra defaults to 0, not -1, so it takes the
        // settlementId branch with orderId, itself 0 if absent.
        params.put("settlementFlag",1);
        if(orderState != -1){
            params.put("settlementFlag",0);
            params.put("settlementId",orderId);

        }

        presenter.reqTradeZDetail(params,false);
    }

    @Override
    public void update(Observable o, Object arg) {
        if("reqTradeZDetail".equals(arg)){

            if(beanList == null){
                beanList = new ArrayList<>();
            }
            // Clearing and refilling, instead of assigning a new list, keeps the reference held by
            // the adapter current.
            beanList.clear();

            beanList.addAll(presenter.model.getOrderBeanList());

            // Only the first response builds the adapter and layout manager; later responses just
            // notify, so the RecyclerView is set up once.
            if(myZdOrderListAdapter == null){

                // The handler is passed in so that row actions come back to this activity as
                // Messages.
                myZdOrderListAdapter = new MyOrderListAdapter(MineZdOrderListActivity.this,false,beanList,true,handler);
                zd_order_list.setLayoutManager(new LinearLayoutManager(this));
                zd_order_list.setAdapter(myZdOrderListAdapter);

            }else {
                myZdOrderListAdapter.notifyDataSetChanged();
            }

        }else if("sendDfUser".equals(arg)){
            ToastUtil.show(this,"提醒卖家发货");
        }else if("reqForTakeOrder".equals(arg)){
            // Once receipt is confirmed, this screen is closed through ActivityUtil.
            ActivityUtil.getInstance().exit(this);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_zd_order_list;
    }

    /**
     * Created during construction on the main thread, so it runs messages from the adapter on the
     * UI thread.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){

                case 8://再次购买
                    // Case 8 expects obj to be an OrderBean; an order with a null or empty goods
                    // list returns at once, skipping super.handleMessage.
                    List<OrderTradeGoodsBean> tempGoodsList = ((OrderBean)msg.obj).getBizTradeGoodsList();
                    if(tempGoodsList == null || tempGoodsList.size() == 0){
                        return;
                    }
                    // One add-to-cart request goes out per goods line. For example, three lines
                    // give three reqAddCar calls, each with that line's goods id, SKU and sell
                    // count.
                    for (int i = 0; i < tempGoodsList.size(); i++) {
                        OrderTradeGoodsBean orderTradeGoodsBean = tempGoodsList.get(i);
                        presenter.reqAddCar(orderTradeGoodsBean.getGoodsId(),orderTradeGoodsBean.getSkuId(),orderTradeGoodsBean.getSellCount());
                    }

                    showWaitDialog();
                    // After a fixed one-second delay the dialog is dismissed and the home screen
                    // opens on the cart tab; nothing here waits for the add-to-cart responses.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dismissWaitDialog();
                            CGJumpUtil.goHomeActivity(MineZdOrderListActivity.this, JumpHomeEnum.CART.getValue());
                        }
                    }, 1000);


                    break;

                case 13://提醒卖家发货
                    // Cases 13, 4, 5, 6 and 7 expect obj to be a boxed Long; any other type throws
                    // ClassCastException.
                    long sellerId = ((Long)msg.obj).longValue();
                    showWaitDialog();
                    presenter.sendDfUser(sellerId);
                    break;

                case 4:  //申请退款

                    long orderIdref = ((Long) msg.obj).longValue();
                    showWaitDialog();
                    presenter.reqDispude(orderIdref, "", "", -1);
                    break;

                case 5://删除订单
                    long orderIddel = ((Long)msg.obj).longValue();
                    showWaitDialog();
                    presenter.reqDelOrder(orderIddel);
                    break;

                case 6://取消订单
                    long orderIdcancel = ((Long)msg.obj).longValue();
                    showWaitDialog();
                    presenter.reqCancelOrder(orderIdcancel);
                    break;
                case 7:

                    long orderIdReceived = ((Long)msg.obj).longValue();
                    showWaitDialog();
                    presenter.reqForTakeOrder(orderIdReceived);

                    break;

            }
            super.handleMessage(msg);
        }
    };

}
