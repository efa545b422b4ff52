/*
 * Shows the detail rows for the ids chosen on the list screen and lets the user select rows one at
 * a time or all at once, with a running count and total. It then submits the selected rows for
 * write-off. initData reads checkIds and type from the intent and asks for the list; update
 * refills the rows on each queryCheckDetailList reply and closes the screen on the queryCheckTrade
 * reply. Scrolling to the bottom asks for more while the model's page reports more. Each bean's
 * checked flag holds the selection, and splicingData turns it into the TradeDetailBean list sent
 * as JSON.
 */
package com.ellanor.caigou.ui.checkorder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.JsonParseUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CheckOrderDetailAdapter;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.CheckOrderDetailBean;
import com.ellanor.caigou.model.api.TradeDetailBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.widget.dialog.CommonDelDialog;
import com.ellanor.caigou.util.DoubleNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class CheckOrderDetailActivity extends BaseLangActivity<PayPresenter> {

    @BindView(R.id.check_order_list_detail)
    RecyclerView checkOrderDetailList;
    CheckOrderDetailAdapter checkOrderDetailAdapter;
    @BindView(R.id.check_img)
    CheckBox check_img;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.textAmount)
    TextView textAmount;
    /**
     * The adapter's backing list; each list reply clears it and refills it from the model page's
     * result.
     */
    private List<CheckOrderDetailBean> checkOrderDetailBeans=new ArrayList<>();

    /**
     * Rebuilt from the checked rows by splicingData before the check and again on confirm.
     */
    private List<TradeDetailBean> tradeDetailBeans=new ArrayList<>();

    String checkIds;
    Integer type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_order_detail;
    }

    @Override
    public void initView() {
        initTitleBar(true, "核销详情");
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        if (null!=intent){
            checkIds=intent.getStringExtra("checkIds");
            // type defaults to 1 when the extra is absent.
            type=intent.getIntExtra("type",1);
        }
        presenter.queryCheckDetailList(checkIds,type,false);
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("queryCheckDetailList".equals(arg)){
            BasePage goodbasePage= presenter.model.getGoodBeanBasePage();
            // A null page or result leaves the current rows and adapter as they are.
            if (goodbasePage==null||goodbasePage.getResult()==null){
                return;
            }
            // The rows are replaced, not appended, so the list shows exactly what the model page's
            // result holds.
            checkOrderDetailBeans.clear();
            checkOrderDetailBeans.addAll(goodbasePage.getResult());
            // The adapter, click handler and scroll listener are attached only once, so later
            // replies do not stack further listeners.
            if (checkOrderDetailAdapter==null){
               checkOrderDetailAdapter=new CheckOrderDetailAdapter(checkOrderDetailBeans);
               checkOrderDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                   CheckOrderDetailBean tradeOrderInfo =(CheckOrderDetailBean) adapter.getItem(position);
                   if (tradeOrderInfo == null)
                       return;
                   switch (view.getId()) {
                       case R.id.check_img:
                           tradeOrderInfo.setChecked(!tradeOrderInfo.isChecked());
                           // Keeps the count, the total and the select-all box in step with the
                           // row just toggled.
                           setIsCanAllChooseAndAmount();
                           break;
                   }
               });
               checkOrderDetailList.setLayoutManager(new LinearLayoutManager(this));
               checkOrderDetailList.setAdapter(checkOrderDetailAdapter);

               checkOrderDetailList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                   @Override
                   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                       super.onScrollStateChanged(recyclerView, newState);
                       // When scrolling stops with the last item fully visible and the latest
                       // page in the model reports more, the next page is requested with the
                       // load-more flag.
                       LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                       //判断是否滚动到底部
                       if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                           //加载更多功能的代码
                           BasePage currentPage = presenter.model.getGoodBeanBasePage();
                           if (currentPage != null && currentPage.isHasNext()) {
                               //发送请求逻辑
                               presenter.queryCheckDetailList(checkIds,  type,true);
                           }
                       }
                   }
               });
            }else{
                checkOrderDetailAdapter.notifyDataSetChanged();
            }
        }else if ("queryCheckTrade".equals(arg)){
             // Closing returns to CheckOrderActivity, whose onStart then reloads its list.
             finish();
        }
    }

    /**
     * Created on first use and reused for every later confirmation.
     */
    CommonDelDialog commonDelDialog;
    @OnClick(R.id.sureCheckOrder)
    public  void  checkOrderPay(){
        // Guards against an empty selection: no row is checked, or there are no rows at all.
        splicingData();
        if(tradeDetailBeans.size()==0){
            ToastUtil.show(this,"请选择需要核销的数据");
            return;
        }
        // The confirm action rebuilds the trade list at the moment of confirming rather than
        // reusing the earlier one.
        if (commonDelDialog==null){
            commonDelDialog = new CommonDelDialog(this, "确认信息", "是否确认核销", "确认", () -> {
              //拼接交易数据 以及 核销数据
              splicingData();
              // checkIds and type are the values received from the list screen. The selected
              // trades go as a gson3 JSON array of trade id and trade type.
              presenter.queryCheckTrade(checkIds, JsonParseUtil.gson3.toJson(tradeDetailBeans),type);

            });
        }
        commonDelDialog.show();
    }

    /**
     * Builds one TradeDetailBean for each checked row, in list order, copying only the id and
     * trade type.
     */
    private  void  splicingData(){
        tradeDetailBeans.clear();
        for (CheckOrderDetailBean orderDetailBean:checkOrderDetailBeans){
            if (orderDetailBean.isChecked()){
                TradeDetailBean tradeDetailBean=new TradeDetailBean();
                tradeDetailBean.setTradeId(orderDetailBean.getId());
                tradeDetailBean.setTradeType(orderDetailBean.getTradeType());
                tradeDetailBeans.add(tradeDetailBean);
            }
        }
    }

    /**
     * Fired by both the row layout and the box. Every row's flag is set to the box's state at that
     * moment, then the list and the totals are refreshed.
     */
    @OnClick({R.id.check_layout,R.id.check_img})
    public void checkAllTrade() {
        // With no rows nothing happens and the totals are not recalculated.
        if (checkOrderDetailBeans.size()==0){
            return;
        }
        if (check_img.isChecked()){
            for (CheckOrderDetailBean goodsInfo :checkOrderDetailBeans ) {
                goodsInfo.setChecked(check_img.isChecked());
            }
        }
        if (!check_img.isChecked()){
            for (CheckOrderDetailBean goodsInfo :checkOrderDetailBeans ) {
                goodsInfo.setChecked(check_img.isChecked());
            }
        }
        if (checkOrderDetailAdapter!=null){
            checkOrderDetailAdapter.notifyDataSetChanged();
        }
        countAmount();
    }

    /**
     * Recomputes the totals, then ticks the select-all box only if every row is checked. The box
     * is cleared first, so one unchecked row leaves it off.
     */
    private void setIsCanAllChooseAndAmount() {
        if (checkOrderDetailBeans.size()==0){
            return;
        }
        countAmount();
        //判断订单是否是全选中状态
        check_img.setChecked(false);
        for (CheckOrderDetailBean goodsInfo :checkOrderDetailBeans ){
            if (!goodsInfo.isChecked()){
                return;
            }
        }
        check_img.setChecked(true);
    }

    /**计算*/
    private  void countAmount(){
        // 已选商品数目，总额
        int num = 0;
        // Only checked rows count. For example, rows of 10.0, 5.5 and 2.0 with the first and last
        // checked give num 2 and amount 12.0.
        double amount = 0;
        for (CheckOrderDetailBean goodsInfo :checkOrderDetailBeans) {
            if (goodsInfo.isChecked()) {
                num ++;
                amount= DoubleNumberUtil.add(amount,goodsInfo.getAmount());
            }
        }
        // Both values are shown as plain string conversions, so the amount appears in Java double
        // form such as 12.0.
        order_num.setText(""+num);
        textAmount.setText(""+amount);
    }
}
