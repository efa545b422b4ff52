/*
 * Shows a request from another user to pay on their behalf, fills it from intent extras, and lets
 * the current user refuse the request or go on to pay. Button clicks call OrderPresenter, and its
 * results come back through update, which checks the arg string. After a refusal the screen shows
 * a toast and closes; after a pay-info reply it opens PayOrderActivity with amounts read from the
 * presenter's model. For type 1 an invoice can be picked in SelectFpActivity; it is kept in
 * invoiceBean and its id is sent along when paying.
 */
package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.CanUseCouponBean;
import com.ellanor.caigou.model.api.InvoiceBean;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.ui.widget.dialog.ChooseFpTipDialog;

import java.util.Observable;

/**
 * 代付确认
 */
public class DfConfirmActivity extends BaseLangActivity<OrderPresenter> {

    @BindView(R.id.order_type)
    TextView order_type;
    @BindView(R.id.apply_user)
    TextView apply_user;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.order_amount)
    TextView order_amount;
    @BindView(R.id.choose_fp)
    LinearLayout choose_fp;
    @BindView(R.id.fp_type)
    TextView fp_type;
    /**
     * These are display values from the launching intent; rcvTotal is shown after the currency
     * sign as given, with no number formatting.
     */
    String agentRealName ,agentPhoneNumber,rcvTotal;
    long tradeId;
    //1:订单 2:账单
    int orderType ;
    /**
     * This request code lets onActivityResult pick out the invoice picker's reply.
     */
    private final int REQ_SEL_FAPIAO = 101;
    /**
     * Stays null until an invoice is picked, and update then sends invoiceId 0.
     */
    InvoiceBean invoiceBean;


    ChooseFpTipDialog chooseFpTipDialog ;
    @Override
    public int getLayoutId() {
        return R.layout.activity_df_confirm;
    }

    @Override
    public void initView() {
        initTitleBar(true,"代付确认");
    }

    @Override
    public void initPresenter() {
        // The model class given here backs presenter.model, which update reads once a request
        // finishes.
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null){
            // Missing extras leave tradeId and orderType at 0.
            tradeId = intent.getLongExtra("tradeId",0L);
            agentRealName = intent.getStringExtra("agentRealName");
            agentPhoneNumber = intent.getStringExtra("agentPhoneNumber");
            rcvTotal = intent.getStringExtra("rcvTotal");
            orderType = intent.getIntExtra("orderType",0);
        }

        // Only orders may carry an invoice, so the picker row is hidden for bills and for every
        // other type value.
        if (orderType == 1){
            order_type.setText("订单");
            choose_fp.setVisibility(View.VISIBLE);
        }else {
            order_type.setText("账单");
            choose_fp.setVisibility(View.GONE);
        }
        apply_user.setText(agentRealName);
        user_phone.setText(agentPhoneNumber);
        order_amount.setText("￥"+rcvTotal);
    }
    @OnClick(R.id.choose_fp)
    public void clickSettleFp(){
        Intent mIntent = new Intent(DfConfirmActivity.this, SelectFpActivity.class);
        mIntent.putExtra("isSelect",true);
        // The picker is started for a result, so the chosen invoice arrives in onActivityResult
        // under REQ_SEL_FAPIAO.
        ActivityUtil.getInstance().startResult(DfConfirmActivity.this,mIntent,REQ_SEL_FAPIAO);
    }
    @OnClick(R.id.cancel_pay_btn)
    public void chooseCancel(){
        // Refusing calls a different presenter method for orders and for bills; update handles
        // both result names the same way.
        if (orderType ==1){
            presenter.CancelDfUser(tradeId);
        }else {
            presenter.ZqCancelDfUser(tradeId);
        }

    }
    @OnClick(R.id.agree_pay_btn)
    public void chooseAgree(){
        // tradeId is sent as a string, and the reply is read from the model in update under
        // "reqDfOrderPayInfo".
        presenter.reqDfOrderPayInfo(""+tradeId,orderType);
    }
    @Override
    public void update(Observable o, Object arg) {
        if ("CancelDfUser".equals(arg) || "ZqCancelDfUser".equals(arg)){
            ToastUtil.show(this,"已拒绝代付");
            goBack();
        }else if ("reqDfOrderPayInfo".equals(arg)){
            // If the model holds no pay info, nothing happens and the user stays on this screen.
            CanUseCouponBean orderInfo = presenter.model.getCouponInfoBean();
            if (orderInfo != null){
                // 0 means no invoice when the user never picked one.
                long invoiceId = invoiceBean!=null?invoiceBean.getId():0;
                Intent intent = new Intent(DfConfirmActivity.this, PayOrderActivity.class);
                intent.putExtra("dataId",orderInfo.getDataId());
                intent.putExtra("invoiceId",invoiceId);
                intent.putExtra("isCanZqPay",false);
                // Orders pay the received total, bills pay the amount after platform subsidy; with
                // rcvTotal 100 and afterPlatformSubsidyAmount 80, a bill passes 80 as payTotal.
                if (orderType==1){
                    intent.putExtra("payTotal",orderInfo.getRcvTotal());
                }else {
                    intent.putExtra("payTotal",orderInfo.getAfterPlatformSubsidyAmount());
                }

                intent.putExtra("afterPlatformSubsidyAmount",orderInfo.getAfterPlatformSubsidyAmount());
                intent.putExtra("beforPlatformSubsidyAmount",orderInfo.getBeforPlatformSubsidyAmount());
                intent.putExtra("platformSubsidyAmount",orderInfo.getPlatformSubsidyAmount());
                intent.putExtra("withdrawalAmount",orderInfo.getWithdrawalAmount());
                intent.putExtra("platformSubsidyFlg",orderInfo.isPlatformSubsidyFlg());

                intent.putExtra("orderInfo",orderInfo);
                intent.putExtra("isDfOrder",1);
                intent.putExtra("type",orderType);//1:订单, 2:账单
                // fromZD is true exactly when orderType is 2.
                intent.putExtra("fromZD",(orderType==2)?true:false);//是否是账单
                intent.putExtra("payMobile",orderInfo.getPayMobile());
                ActivityUtil.getInstance().start(DfConfirmActivity.this,intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed reply from the invoice picker is handled; a cancelled pick keeps the
        // earlier invoiceBean and label.
        if(resultCode == RESULT_OK && requestCode == REQ_SEL_FAPIAO && data != null){
            invoiceBean = (InvoiceBean) data.getSerializableExtra("InvoiceBean");
            if (invoiceBean != null){
                // Unknown invoice types blank the label, but invoiceBean still holds the choice,
                // so its id is still sent when paying.
                switch (invoiceBean.getInvoiceType()){
                    case 1:
                        fp_type.setText("普通发票");
                        break;
                    case 2:
                        fp_type.setText("增值税专用发票");
                        break;
                    default:
                        fp_type.setText("");
                        break;
                }
            }else {
                // An OK reply without a bean sets invoiceBean to null, so paying then sends
                // invoiceId 0.
                fp_type.setText("");
            }
        }
        // super runs for every request, so result handling further up still sees results this
        // method ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
