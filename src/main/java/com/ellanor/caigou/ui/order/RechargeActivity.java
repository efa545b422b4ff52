/*
 * Runs a recharge screen: the user picks a payment option, enters an amount and submits, and the
 * screen then reacts to results that PayPresenter reports back through update(). onClick records
 * the chosen option in payType, and payOrder, update and onStart all read it. payOrder checks the
 * input and either opens IntoGoldDialog locally or sends a deposit request. When that request's
 * result arrives, update opens the dialog for the current payType, or builds and signs a request
 * map for the five remaining codes. Finishing the phone, image or confirm flows goes through
 * goMine. The status request sent in initData fills subAcctNo and mobile, which later dialogs use,
 * so those values stay null until its event arrives.
 */
package com.ellanor.caigou.ui.order;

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

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.DepositApplyStatusBean;
import com.ellanor.caigou.model.api.PayOrderBean;
import com.ellanor.caigou.presenter.PayPresenter;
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
 * Gets its data from presenter.model after the presenter signals an event string to update(),
 * rather than from direct return values.
 */
public class RechargeActivity extends BaseLangActivity<PayPresenter> implements View.OnClickListener {

    @BindView(R.id.lt_bkzf_code)
    TextView lt_bkzf_code;
    @BindView(R.id.lt_bkzf_number)
    TextView lt_bkzf_number;
    @BindView(R.id.hk_info)
    TextView hk_info;

    @BindView(R.id.ri_bk_pay)
    ImageView ri_bk_pay;
    @BindView(R.id.ri_zqzf_icon)
    ImageView ri_zqzf_icon;
    @BindView(R.id.click_wechat)
    ImageView click_wechat;
    @BindView(R.id.click_alipay)
    ImageView click_alipay;

    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.hint_msg)
    TextView hint_msg;

    @BindView(R.id.ybk)
    RelativeLayout ybk;
    @BindView(R.id.wbk)
    RelativeLayout wbk;

    @BindView(R.id.wechat_div)
    RelativeLayout wechat_div;

    @BindView(R.id.alipay_div)
    RelativeLayout alipay_div;
    @BindView(R.id.zqzf_ll)
    LinearLayout zqzf_ll;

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
    /**
     * Comes from the deposit status response and is handed to IntoGoldDialog for payType "7"; it
     * is null if the user submits before that response has arrived.
     */
    private String subAcctNo;
    /**
     * Set only when the status response carries a user bank; otherwise it stays null and is passed
     * to PayPhoneDialog as is.
     */
    private String mobile;
    /**
     * Null until the user taps an option; onClick sets it to one of "3", "4", "5", "7", "0102",
     * "0104", "0105", "0307" or "0308".
     */
    private String payType;
    String phone;
    private PayPhoneDialog myDialog;
    ThirdPartyPaymentDialog thirdPartyPaymentDialog;
    ThirdPartyPaymentDialog alipayDiaog;
    ThirdPartyFinishDialog thirdPartyFinishDialog;
    ConfirmOrderDialog confirmOrderDialog;
    private PayOrderBean payOrderBean;
    private IntoGoldDialog intoGoldDialog;

    /**
     * These three values go into the request map in update and are part of the signed input;
     * signParam later removes key from the map.
     */
    private static String appid = "YOUR_APP_ID";
    private static String cusid = "YOUR_CUS_ID";
    private static String key = "YOUR_SIGN_KEY";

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
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        // Shows wbk by default so something is visible before the status response decides between
        // wbk and ybk.
        wbk.setVisibility(View.VISIBLE);
        ybk.setVisibility(View.GONE);
        presenter.reqDepositApplyStatus();
        // Both the radio icon and its surrounding row are registered for each option, so a tap on
        // either selects that option in onClick.
        ri_bk_pay.setOnClickListener(this);
        ri_zqzf_icon.setOnClickListener(this);
        click_zg.setOnClickListener(this);
        click_zs.setOnClickListener(this);
        click_js.setOnClickListener(this);
        click_pa.setOnClickListener(this);
        click_gs.setOnClickListener(this);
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
        // The same stored number is shown in two texts, so both messages change if the preference
        // changes.
        phone = PreferencesUtil.getString(this, "KEFU_PHONE");
        hint_msg.setText("如遇充值问题请电话联系平台" + phone);
        hk_info.setText("2、如对汇款有任何疑问请联系您的客户经理，或拨打客服热线：" + phone);
    }

    @Override
    public void update(Observable observable, Object event) {
        if ("reqDepositApplyStatus".equals(event)) {
            // On a status event, subAcctNo is overwritten even when the response holds null, while
            // mobile only changes when a user bank is present.
            DepositApplyStatusBean depositApplyStatusBean = presenter.model.getDepositApplyStatusBean();
            if (depositApplyStatusBean != null) {
                subAcctNo = depositApplyStatusBean.getSubAcctNo();
                if (depositApplyStatusBean.getUserBank() != null) {
                    mobile = depositApplyStatusBean.getUserBank().getMobile();
                }
                // wbk wins if the flag is true or there is no bank object; only otherwise is ybk
                // shown and filled, which also keeps getUserBank() non-null on the else path.
                if (depositApplyStatusBean.isBindBankCardFlg() || depositApplyStatusBean.getUserBank() == null) {//绑定银行卡
                    wbk.setVisibility(View.VISIBLE);
                    ybk.setVisibility(View.GONE);
                } else {//没有绑定
                    wbk.setVisibility(View.GONE);
                    ybk.setVisibility(View.VISIBLE);
                    lt_bkzf_number.setText(depositApplyStatusBean.getUserBank().getBankAccount());
                }
            }
        } else if ("reqDepositApply".equals(event)) {
            // The branch is picked from the payType field as it is now, so if the user taps
            // another option between submitting and this event, the newer choice decides which
            // dialog opens.
            payOrderBean = presenter.model.getPayOrderBean();
            if ("3".equals(payType)) {
                // Back press and outside touches are turned off, so this dialog closes only from
                // its own actions or when a pay-state event dismisses it.
                myDialog = new PayPhoneDialog(this, presenter, payOrderBean.getBizOrderNo().toString(), mobile, 2);
                myDialog.setCanotBackPress();
                myDialog.setCanceledOnTouchOutside(false);
                myDialog.show();
            } else if ("4".equals(payType)) {// 微信
                thirdPartyPaymentDialog = new ThirdPartyPaymentDialog(this, payOrderBean.getTrxamt(), payOrderBean.getImgUrl(), 4, payOrderBean.getPayInfo(), new ThirdPartyPaymentDialog.ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess() {
                        // After the image download succeeds, the payment dialog gives way to a
                        // finish dialog. That dialog is created once and reused on later
                        // successes, and its success callback returns to MainActivity.
                        thirdPartyPaymentDialog.dismiss();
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

                        DisplayMetrics dm1 = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm1);
                        // Multiplying before dividing keeps integer math from truncating: on a
                        // 1080 px wide screen the finish dialog gets 7 * 1080 / 10 = 756 px, while
                        // 7 / 10 first would be 0.
                        thirdPartyFinishDialog.getWindow().setLayout(7 * (dm1.widthPixels) / 10, thirdPartyFinishDialog.getWindow().getAttributes().height);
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
                // The payment dialog is made 80 percent of screen width, for example 864 px on a
                // 1080 px screen, and keeps its current height.
                thirdPartyPaymentDialog.getWindow().setLayout(8 * (dm.widthPixels) / 10, thirdPartyPaymentDialog.getWindow().getAttributes().height);
            } else if ("5".equals(payType)) {//支付宝
                // Handles "5" in the same way as "4" but holds the dialog in alipayDiaog, which
                // onStart checks when the activity comes back to the front.
                alipayDiaog = new ThirdPartyPaymentDialog(this, payOrderBean.getTrxamt(), payOrderBean.getImgUrl(), 5, payOrderBean.getPayInfo(), new ThirdPartyPaymentDialog.ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess() {
                        alipayDiaog.dismiss();
                        if (thirdPartyFinishDialog == null) {
                            thirdPartyFinishDialog = new ThirdPartyFinishDialog(RechargeActivity.this, () -> {
                                thirdPartyFinishDialog.dismiss();
                                goMine();
                            });
                        }
                        thirdPartyFinishDialog.setCanceledOnTouchOutside(false);
                        thirdPartyFinishDialog.show();
                        DisplayMetrics dm1 = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm1);
                        thirdPartyFinishDialog.getWindow().setLayout(7 * (dm1.widthPixels) / 10, thirdPartyFinishDialog.getWindow().getAttributes().height);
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
                alipayDiaog.getWindow().setLayout(8 * (dm.widthPixels) / 10, alipayDiaog.getWindow().getAttributes().height);

            } else if ("0102".equals(payType) || "0104".equals(payType) || "0105".equals(payType) ||
                    "0308".equals(payType) || "0307".equals(payType)) {
                // Reached for the five codes that payOrder sends as payMethod "6"; order data such
                // as reqsn, subject and trxamt comes from the deposit-apply result.
                HashMap<String, String> reqdata = new HashMap<>();
                reqdata.put("appid", appid);
                reqdata.put("cusid", cusid);
                reqdata.put("key", key);
                reqdata.put("limitpay", "no_credit");
                reqdata.put("notifyurl", "http://203.0.113.10:8080/yuncallback/vspMobileGateway/pay/callBack");
                reqdata.put("reqsn", payOrderBean.getReqPayInterfaceNo());
                reqdata.put("schemeurl", "allinpaysdk://com.tornelix.caigou/result");
                reqdata.put("subject", payOrderBean.getSubject());
                reqdata.put("trxamt", payOrderBean.getTrxamt());
                reqdata.put("validtime", "60");
                // The sign is computed while key is still in the map and before paytype is added,
                // so paytype is not part of the signed input; after this line the map holds sign
                // but no key.
                reqdata.put("sign", signParam(reqdata));
                reqdata.put("paytype",payType);
                Log.d("call_allinpay_info",reqdata.toString()) ;
            }
        } else if ("reqPayState".equals(event)) {
            Log.d("reqPayState", "onActivityResult: 充值成功调用方法>>>" + presenter.model.getMap().toString());
            // myDialog is set only on the "3" path, so the null check covers results that arrive
            // after other payment types.
            if (null != myDialog) {
                myDialog.dismiss();
            }
            goMine();
        } else if ("reqPayFastDeposit".equals(event)) {
            if (null != myDialog) {
                myDialog.dismiss();
            }
            goMine();
        }
    }

    /**
     * Every finishing path ends here; the isMine extra is read by MainActivity, and this activity
     * is not finished by this method.
     */
    public void goMine() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isMine", true);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.lt_bkzf)
    public void clickOpenPay() {
        Intent intent = new Intent(this, FastPaymentActivity.class);
        // Uses request code 200; onActivityResult only calls the base class, so any result from
        // FastPaymentActivity is left to BaseLangActivity.
        ActivityUtil.getInstance().startResult(this, intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.pay_commit)
    public void payOrder() {
        // Drops rapid repeat taps so one press does not send two deposit requests.
        if (ButtonUtil.isFastDoubleClick2()) return;
        if (BaseLangUtil.isEmpty(payType)) {
            ToastUtil.show(this, "请选择支付方式");
            return;
        }
        // parseAmount turns text that is not a number into -1, so input such as "abc" or "0" fails
        // the 0.01 floor, while "0.01" passes.
        if (BaseLangUtil.isEmpty(amount.getText().toString().trim())
                || parseAmount(amount.getText().toString().trim()) < 0.01d) {
            ToastUtil.show(this, "请输入正确的充值金额");
            return;
        }
        if ("7".equals(payType)) {
            // Option "7" sends nothing to the server; it only shows IntoGoldDialog with the
            // account number from the status response.
            intoGoldDialog = new IntoGoldDialog(this, subAcctNo, "", new IntoGoldDialog.ToOrder() {
                @Override
                public void onClickOrder() {
                    intoGoldDialog.dismiss();
                    goMine();
                }
            });
            intoGoldDialog.setCanceledOnTouchOutside(false);
            intoGoldDialog.show();
        } else {
            Map<String, Object> body = new HashMap<>();
            // Options "3", "4" and "5" are sent as themselves, and every bank code from onClick
            // ("0102", "0104", "0105", "0307", "0308") becomes "6", so the server cannot tell
            // those banks apart from this field.
            if ("3".equals(payType)) {
                body.put("payMethod", "3");
            } else if ("4".equals(payType)) {
                body.put("payMethod", payType);
            } else if ("5".equals(payType)) {
                body.put("payMethod", payType);
            } else {
                body.put("payMethod", "6");
            }
            // Parsing again is safe here because the check above already rejected text that throws
            // NumberFormatException.
            body.put("amount", Double.parseDouble(amount.getText().toString().trim()));
            presenter.reqDepositApply(body);
        }
    }

    /**
     * Returns -1 instead of throwing, so the caller can use one numeric comparison for both bad
     * format and values that are too small.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1d;
        }
    }

    @Override
    public void onClick(View v) {
        // Every indicator is reset first, so exactly one shows as checked after the switch below,
        // matching the single payType value.
        ri_bk_pay.setImageResource(R.mipmap.icon_round);
        ri_zqzf_icon.setImageResource(R.mipmap.icon_round);
        click_zg.setImageResource(R.mipmap.icon_round);
        click_zs.setImageResource(R.mipmap.icon_round);
        click_js.setImageResource(R.mipmap.icon_round);
        click_pa.setImageResource(R.mipmap.icon_round);
        click_gs.setImageResource(R.mipmap.icon_round);
        click_wechat.setImageResource(R.mipmap.icon_round);
        click_alipay.setImageResource(R.mipmap.icon_round);
        switch (v.getId()) {
            case R.id.ri_zqzf_icon:
            case R.id.zqzf_ll:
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
            case R.id.ybk:
            case R.id.ri_bk_pay:
                ri_bk_pay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "3";
                break;
            case R.id.wechat_div:
            case R.id.click_wechat:
                click_wechat.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "4";
                break;
            case R.id.click_gs:
            case R.id.rl_gs:
                click_gs.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "0102";
                break;
            case R.id.alipay_div:
            case R.id.click_alipay:
                click_alipay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "5";
                break;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs on the first launch, but alipayDiaog is null then, so this block runs
        // only after the "5" dialog has been created and the user comes back to this screen.
        if (!BaseLangUtil.isEmpty(payType) && "5".equals(payType) && alipayDiaog != null) {
            if (alipayDiaog != null) {
                alipayDiaog.dismiss();
            }
            // The confirm dialog is built once and shown again on each later return, and its
            // button leads to goMine.
            if (confirmOrderDialog == null) {
                confirmOrderDialog = new ConfirmOrderDialog(this, new ConfirmOrderDialog.ChooseType() {
                    @Override
                    public void click() {
                        goMine();
                    }
                });
            }
            confirmOrderDialog.setCanceledOnTouchOutside(false);//点击其他地方不关闭弹窗
            confirmOrderDialog.show();

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sized to 80 percent of screen width, the same as the payment dialogs, for example
            // 864 px on a 1080 px screen.
            confirmOrderDialog.getWindow().setLayout(8 * (dm.widthPixels) / 10, confirmOrderDialog.getWindow().getAttributes().height);
        }
    }

    /**
     * 计算签名，计算后从数据字典中移除 key
     *
     * @param paramsMap 不带签名的数据字典
     * @return 签名
     */
    private String signParam(HashMap<String, String> paramsMap) {
        // If hashing throws, the method returns an empty sign and the remove call is skipped, so
        // key stays in the map on that path.
        try {
            String sign = EncryptUtil.md5(EncryptUtil.getSignStr(paramsMap, null, true).getBytes(StandardCharsets.UTF_8));
            paramsMap.remove("key");
            return sign.toUpperCase();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
