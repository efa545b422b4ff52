/*
 * Runs a recharge screen where the user picks a payment method, enters an amount and submits. The
 * chosen method is stored in payType. payOrder checks the input, then either opens a sub-account
 * dialog locally or asks the presenter to create a deposit order. The presenter reports back
 * through update using string keys, and update routes the order by payType to an SMS dialog, a
 * QR-code dialog or the Allinpay SDK with a signed parameter map. Each successful path ends in
 * goMine, whether it comes from presenter callbacks, dialog callbacks or onActivityResult.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allinpay.unifypay.sdk.Allinpay;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.DepositApplyStatusBean;
import com.ellanor.caigou.model.api.PayOrderBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.order.FastPaymentActivity;
import com.ellanor.caigou.ui.widget.dialog.ConfirmOrderDialog;
import com.ellanor.caigou.ui.widget.dialog.IntoGoldDialog;
import com.ellanor.caigou.ui.widget.dialog.PayPhoneDialog;
import com.ellanor.caigou.ui.widget.dialog.ThirdPartyFinishDialog;
import com.ellanor.caigou.ui.widget.dialog.ThirdPartyPaymentDialog;
import com.ellanor.caigou.util.EncryptUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * One onClick serves every method-selection view registered in initData, and presenter results
 * arrive through update.
 */
public class RechargeActivity extends BaseLangActivity<PayPresenter> implements View.OnClickListener{

    @BindView(R.id.ri_bk_pay)
    ImageView ri_bk_pay;

    @BindView(R.id.lt_bkzf_code)
    TextView lt_bkzf_code;

    @BindView(R.id.lt_bkzf_number)
    TextView lt_bkzf_number;

    @BindView(R.id.wbk)
    RelativeLayout wbk;

    @BindView(R.id.ybk)
    RelativeLayout ybk;

    @BindView(R.id.zqzf_ll)
    LinearLayout zqzf_ll;

    @BindView(R.id.amount)
    EditText amount;

    @BindView(R.id.alipay_div)
    RelativeLayout alipay_div;

    @BindView(R.id.wechat_div)
    RelativeLayout  wechat_div;

    @BindView(R.id.ri_zqzf_icon)
    ImageView ri_zqzf_icon;

    @BindView(R.id.click_zg)
    ImageView click_zg;

    @BindView(R.id.click_zs)
    ImageView click_zs;

    @BindView(R.id.click_js)
    ImageView click_js;

    @BindView(R.id.click_pa)
    ImageView click_pa;

    @BindView(R.id.click_gs)
    ImageView click_gs;

    @BindView(R.id.rl_zg)
    RelativeLayout rl_zg;

    @BindView(R.id.rl_zs)
    RelativeLayout rl_zs;

    @BindView(R.id.rl_js)
    RelativeLayout rl_js;

    @BindView(R.id.rl_pa)
    RelativeLayout rl_pa;

    @BindView(R.id.rl_gs)
    RelativeLayout rl_gs;

    @BindView(R.id.hint_msg)
    TextView hint_msg;

    @BindView(R.id.hk_info)
    TextView hk_info;

    @BindView(R.id.click_wechat)
    ImageView click_wechat;

    @BindView(R.id.click_alipay)
    ImageView click_alipay;

    /**
     * Set only by onClick and read by payOrder, update and onStart. It is empty until a method is
     * tapped, and payOrder rejects that.
     */
    private String payType;

    /**
     * Taken from the user bank in the status result and passed to PayPhoneDialog. It stays null
     * when the status has no user bank.
     */
    private String mobile;

    private PayPhoneDialog myDialog;

    private PayOrderBean payOrderBean;

    ConfirmOrderDialog confirmOrderDialog;

    private IntoGoldDialog intoGoldDialog;

    /**
     * Filled from the status result and shown in IntoGoldDialog when payType is "7".
     */
    private String subAcctNo;

    /**
     * These three values go into the Allinpay parameter map. key only feeds the signature, because
     * signParam removes it before the SDK call.
     */
    private static String appid = "YOUR_APP_ID";
    private static String cusid = "YOUR_CUS_ID";
    private static String key = "YOUR_KEY";

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        initTitleBar(true, "充值中心");
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this,PayModel.class);
    }

    @Override
    public void initData() {
        // This default layout stays until the status request answers in update.
        wbk.setVisibility(View.VISIBLE);
        ybk.setVisibility(View.GONE);

        //请求充值申请-验证充值申请
        presenter.reqDepositApplyStatus();

        ri_bk_pay.setOnClickListener(this);
        ri_zqzf_icon.setOnClickListener(this);
        click_zg.setOnClickListener(this);
        click_zs.setOnClickListener(this);
        click_js.setOnClickListener(this);
        click_pa.setOnClickListener(this);
        click_gs.setOnClickListener(this);
        // Both the whole ybk row and its icon map to payType "3", so either is a valid tap target.
        ybk.setOnClickListener(this);
        rl_zg.setOnClickListener(this);
        rl_zs.setOnClickListener(this);
        rl_js.setOnClickListener(this);
        rl_gs.setOnClickListener(this);
        rl_pa.setOnClickListener(this);
        zqzf_ll.setOnClickListener(this);
        wechat_div.setOnClickListener(this);
        click_wechat.setOnClickListener(this);
        alipay_div.setOnClickListener(this);
        click_alipay.setOnClickListener(this);

        CGApp.getInstance().getSpUtil();
        // The hotline is read once here, so a later change to the preference only shows after
        // initData runs again.
        phone = PreferencesUtil.getString(RechargeActivity.this,"KEFU_PHONE");
        hint_msg.setText("如遇充值问题请电话联系平台" + phone);
        hk_info.setText("2、如对汇款有任何疑问请联系您的客户经理，或拨打客服热线：" + phone);
    }
    String phone;
    /**
     * Cleared on every method tap and read by onStart as one of its conditions for showing the
     * confirmation dialog.
     */
    boolean isClick;
    @Override
    public void update(Observable o, Object arg) {
        // The presenter passes the name of the finished request as arg, and each branch reads that
        // request's result from presenter.model.
        if ("reqDepositApplyStatus".equals(arg)) {
            DepositApplyStatusBean depositApplyStatusBean = presenter.model.getDepositApplyStatusBean();
            if (depositApplyStatusBean!=null){
                subAcctNo=depositApplyStatusBean.getSubAcctNo();
                if (depositApplyStatusBean.getUserBank()!=null){
                    mobile = depositApplyStatusBean.getUserBank().getMobile();
                }
                // When the flag is true, wbk is shown and ybk hidden. Otherwise it is the reverse,
                // and ybk's account text comes from the user bank.
                if (depositApplyStatusBean.isBindBankCardFlg()) {
                    wbk.setVisibility(View.VISIBLE);
                    ybk.setVisibility(View.GONE);
                } else {
                    wbk.setVisibility(View.GONE);
                    ybk.setVisibility(View.VISIBLE);
                    lt_bkzf_number.setText(depositApplyStatusBean.getUserBank().getBankAccount());
                }
            }

        } else if ("reqDepositApply".equals(arg)) {
            // payType is read when the order result arrives, not when it was submitted, so a
            // method tapped while the request is running decides the routing.
            payOrderBean = presenter.model.getPayOrderBean();
            if ("3".equals(payType)) {
                // The dialog gets the presenter, the order number and the bound mobile. Back press
                // and outside taps are turned off, and update dismisses it on reqPayState or
                // reqPayFastDeposit.
                myDialog = new PayPhoneDialog(RechargeActivity.this, presenter, payOrderBean.getBizOrderNo().toString(), mobile, 2);
                myDialog.setCanotBackPress();
                myDialog.setCanceledOnTouchOutside(false);
                myDialog.show();
            } else if ("4".equals(payType)) {
                //微信
                thirdPartyPaymentDialog = new ThirdPartyPaymentDialog(RechargeActivity.this, payOrderBean.getTrxamt(), payOrderBean.getImgUrl(), 4, payOrderBean.getPayInfo(), new ThirdPartyPaymentDialog.ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess() {
                        thirdPartyPaymentDialog.dismiss();
                        // The finish dialog is created once and reused by the WeChat and Alipay
                        // branches and by later orders. Its callback always dismisses it and calls
                        // goMine.
                        if (thirdPartyFinishDialog == null) {
                            thirdPartyFinishDialog = new ThirdPartyFinishDialog(RechargeActivity.this, new ThirdPartyFinishDialog.CallBack() {
                                @Override
                                public void success() {
                                    thirdPartyFinishDialog.dismiss();
                                    goMine();
                                }
                            });
                        }
                        thirdPartyFinishDialog.setCanceledOnTouchOutside(false);
                        thirdPartyFinishDialog.show();
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        // The multiplication comes first so integer division keeps precision. For
                        // example, a 1080px-wide screen gives 7 * 1080 / 10 = 756px, while 7 / 10
                        // alone would be 0. The height is kept as is.
                        thirdPartyFinishDialog.getWindow().setLayout(7 * dm.widthPixels / 10, thirdPartyFinishDialog.getWindow().getAttributes().height);
                    }

                    @Override
                    public void onDownLoadFailed() {
                        Log.d("保存图片", "onDownLoadSuccess: 主页面失败");
                    }
                });
                thirdPartyPaymentDialog.setCanceledOnTouchOutside(false);
                thirdPartyPaymentDialog.show();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The width is 80% of the screen, so 1080px gives 864px.
                thirdPartyPaymentDialog.getWindow().setLayout(8 * dm.widthPixels / 10, thirdPartyPaymentDialog.getWindow().getAttributes().height);

            } else if ("5".equals(payType)) {
                //支付宝
                alipayDiaog = new ThirdPartyPaymentDialog(RechargeActivity.this, payOrderBean.getTrxamt(), payOrderBean.getImgUrl(), 5, payOrderBean.getPayInfo(), new ThirdPartyPaymentDialog.ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess() {
                        alipayDiaog.dismiss();
                        if (thirdPartyFinishDialog == null) {
                            thirdPartyFinishDialog = new ThirdPartyFinishDialog(RechargeActivity.this, new ThirdPartyFinishDialog.CallBack() {
                                @Override
                                public void success() {
                                    thirdPartyFinishDialog.dismiss();
                                    goMine();
                                }
                            });
                        }
                        thirdPartyFinishDialog.setCanceledOnTouchOutside(false);
                        thirdPartyFinishDialog.show();
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        thirdPartyFinishDialog.getWindow().setLayout(7 * dm.widthPixels / 10, thirdPartyFinishDialog.getWindow().getAttributes().height);
                    }

                    @Override
                    public void onDownLoadFailed() {
                        Log.d("保存图片", "onDownLoadSuccess: 主页面失败");
                    }
                });
                alipayDiaog.setCanceledOnTouchOutside(false);
                alipayDiaog.show();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                alipayDiaog.getWindow().setLayout(8 * dm.widthPixels / 10, alipayDiaog.getWindow().getAttributes().height);
            } else if ("0102".equals(payType) || "0104".equals(payType) || "0105".equals(payType) || "0308".equals(payType) || "0307".equals(payType)) {
                //加入通联收银台
                HashMap<String, String> params = new HashMap<>();
                params.put("appid", appid);
                params.put("cusid", cusid);
                params.put("key", key);
                params.put("limitpay", "no_credit");
                params.put("notifyurl", "http://callback.example:8080/yuncallback/vspMobileGateway/pay/callBack");
                params.put("reqsn", payOrderBean.getReqPayInterfaceNo());
                params.put("schemeurl", "allinpaysdk://com.tornelix.caigou/result");
                params.put("subject", payOrderBean.getSubject());
                params.put("trxamt", payOrderBean.getTrxamt());
                params.put("validtime", "60");
                // 交易签名，签名后key会从参数中移除
                params.put("sign", signParam(params));
                params.put("paytype", payType);
                Log.d("call_allinpay_info",params.toString());
                // 启动通联支付
                Allinpay.createPayment(this, params, false);
            }
        } else if ("reqPayState".equals(arg)) {
            //支付状态
            Log.d("reqPayState", "onActivityResult: 充值成功调用方法>>>"+presenter.model.getMap().toString());
            // myDialog is null unless an order went through payType "3", so the check is needed
            // before dismissing.
            if (myDialog!=null){
                myDialog.dismiss();
            }
            goMine();
        } else if ("reqPayFastDeposit".equals(arg)) {
            //快捷支付
            if (myDialog!=null){
                myDialog.dismiss();
            }
            goMine();
        }
    }

    /**
     * Opens MainActivity with isMine set to true. Every successful payment path and dialog
     * callback ends here.
     */
    public void goMine(){
        Intent intent = new Intent(RechargeActivity.this, MainActivity.class);
        intent.putExtra("isMine",true);
        ActivityUtil.getInstance().start(RechargeActivity.this, intent);
    }

    @OnClick(R.id.ljrz_btn)
    public void clickOpenPay() {
        Intent intent = new Intent(RechargeActivity.this, FastPaymentActivity.class);
        // Request code 200 matches the branch in onActivityResult that re-checks the deposit
        // status.
        ActivityUtil.getInstance().startResult(RechargeActivity.this, intent, 200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. Any other result for either request goes straight to super
        // with no change on screen.
        if (resultCode == RESULT_OK) {
            // After the fast-payment screen, ybk is shown at once and the status request then sets
            // the final visibility.
            if (requestCode == 200) {
                wbk.setVisibility(View.GONE);
                ybk.setVisibility(View.VISIBLE);
                //重新验证为充值状态
                presenter.reqDepositApplyStatus();
            } else if (requestCode == 2001) {
                //解析支付结果
                int retCode = data.getIntExtra("retCode", 10001); // 支付结果代码
                if (retCode == 10000) {
                    //成功
                    goMine();
                } else {
                    // 支付错误
                    String errorMessage = data.getStringExtra("retErrmsg"); // 支付错误消息
                    // An empty error message is replaced by a generic failure text.
                    ToastUtil.show(RechargeActivity.this,BaseLangUtil.isEmpty(errorMessage)?"支付失败":errorMessage,3);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick(R.id.pay_order_btn)
    public void payOrder() {
        //防止充值按钮被连续点击
        if (ButtonUtil.isFastDoubleClick2()) {
            return;
        }
        // Order of checks: debounce, then method, then amount. Each failing check returns before
        // any request is sent.
        if(BaseLangUtil.isEmpty(payType)){
            ToastUtil.show(this,"请选择支付方式");
            return;
        }
        // parseAmount turns unparseable text into -1, so "abc" fails here. "0.005" is rejected and
        // "0.01" is accepted.
        if(BaseLangUtil.isEmpty(amount.getText().toString().trim()) || parseAmount(amount.getText().toString().trim()) < 0.01){
            ToastUtil.show(this,"请输入正确的充值金额");
            return;
        }

        // Sub-account recharge sends no request and only shows the account in a dialog, whose
        // button leads to goMine.
        if ("7".equals(payType)){
            //子账户充值
            intoGoldDialog = new IntoGoldDialog(this, subAcctNo, "", new IntoGoldDialog.ToOrder() {
                @Override
                public void onClickOrder() {
                    intoGoldDialog.dismiss();
                    goMine();
                }
            });
            intoGoldDialog.setCanceledOnTouchOutside(false);
            intoGoldDialog.show();
            return;
        } else {
            Map<String,Object> postParams = new HashMap<>();
            // "3", "4" and "5" are sent as they are. The five four-digit codes all go to the
            // server as "6", and the exact code is kept locally for the SDK paytype.
            if ("3".equals(payType)) {
                postParams.put("payMethod","3");
            }else if("4".equals(payType)){
                postParams.put("payMethod",payType);
            } else if ("5".equals(payType)){
                postParams.put("payMethod",payType);
            } else {
                postParams.put("payMethod","6");
            }
            // This parse cannot fail, because the check above already parsed the same trimmed
            // text.
            postParams.put("amount",Double.parseDouble(amount.getText().toString().trim()));
            presenter.reqDepositApply(postParams);
        }

    }

    @Override
    public void onClick(View v) {
        // Every icon is reset before the tapped one is checked, so only one method looks selected
        // at a time. Every view registered in initData has a case below, so each tap sets payType.
        ri_bk_pay.setImageResource(R.mipmap.icon_round);
        ri_zqzf_icon.setImageResource(R.mipmap.icon_round);
        click_zg.setImageResource(R.mipmap.icon_round);
        click_zs.setImageResource(R.mipmap.icon_round);
        click_js.setImageResource(R.mipmap.icon_round);
        click_pa.setImageResource(R.mipmap.icon_round);
        click_gs.setImageResource(R.mipmap.icon_round);
        click_wechat.setImageResource(R.mipmap.icon_round);
        click_alipay.setImageResource(R.mipmap.icon_round);
        // A new selection clears isClick, so onStart shows no confirmation until isClick is set
        // again.
        isClick = false;
        switch (v.getId()) {
            case R.id.ybk:
            case R.id.ri_bk_pay:
                ri_bk_pay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "3";
                break;
            case R.id.zqzf_ll:
            case R.id.ri_zqzf_icon:
                ri_zqzf_icon.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "7";
                break;
            case R.id.click_zg:
            case R.id.rl_zg:
                click_zg.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "0104";
                break;
            case R.id.click_zs:
            case R.id.rl_zs:
                click_zs.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "0308";
                break;
            case R.id.click_js:
            case R.id.rl_js:
                click_js.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "0105";
                break;
            case R.id.click_pa:
            case R.id.rl_pa:
                click_pa.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "0307";
                break;
            case R.id.click_gs:
            case R.id.rl_gs:
                click_gs.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "0102";
                break;
            case R.id.wechat_div:
            case R.id.click_wechat:
                click_wechat.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "4";
                break;
            case R.id.alipay_div:
            case R.id.click_alipay:
                click_alipay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "5";
                break;
        }
    }

    ThirdPartyPaymentDialog thirdPartyPaymentDialog;
    /**
     * Shared by the WeChat and Alipay branches of update and created only once.
     */
    ThirdPartyFinishDialog thirdPartyFinishDialog;

    /**
     * Kept apart from thirdPartyPaymentDialog so onStart can dismiss the Alipay one.
     */
    ThirdPartyPaymentDialog alipayDiaog;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground. The dialog shows only when
        // payType is "5" and isClick is true.
        if (!BaseLangUtil.isEmpty(payType) && "5".equals(payType) && isClick) {
            if (alipayDiaog != null) {
                alipayDiaog.dismiss();
            }
            // Created once and reused, and its click always leads to goMine.
            if (confirmOrderDialog == null) {
                confirmOrderDialog = new ConfirmOrderDialog(RechargeActivity.this, new ConfirmOrderDialog.ChooseType() {
                    @Override
                    public void click() {
                        goMine();
                    }
                });
            }
            confirmOrderDialog.setCanceledOnTouchOutside(false);
            confirmOrderDialog.show();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Same 80%-width sizing as the payment dialogs. It is applied after show so the window
            // exists.
            confirmOrderDialog.getWindow().setLayout(8 * dm.widthPixels / 10, confirmOrderDialog.getWindow().getAttributes().height);
        }
    }

    /**
     * Returns -1 for text that Double.parseDouble rejects, which payOrder treats as an amount
     * below 0.01.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Builds the sign string from the map with EncryptUtil.getSignStr, takes the MD5 of its UTF-8
     * bytes, removes key from the caller's map and returns the digest in upper case. On an
     * exception the trace is printed and the value computed so far is returned, which may be empty
     * or not upper-cased.
     */
    private String signParam(HashMap<String, String> params) {
        String sign = "";
        try {
            String s = EncryptUtil.getSignStr(params, null, true);
            sign = EncryptUtil.md5(s.getBytes(StandardCharsets.UTF_8));
            // key只参与签名，不随请求发送
            params.remove("key");
            // Upper-casing happens after key is removed and does not change the map.
            sign = sign.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

}
