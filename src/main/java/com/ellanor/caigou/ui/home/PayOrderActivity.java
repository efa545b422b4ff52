/*
 * Lets the user choose how to pay for an order or a bill, sends a pay-apply request through the
 * presenter, and then runs the follow-up step for the chosen method. initData reads the amounts,
 * coupon ids and order info from the launching Intent and asks the presenter for the bound bank
 * card. onClick stores the choice in the shared payType field and refreshes the totals, and
 * payOrder builds the request map from payType and the Intent state. The presenter answers through
 * update with a request-name string, which branches on payType to an SMS-code dialog, a QR-code
 * dialog, the Allinpay SDK, or the order list. onStart and onActivityResult handle the return from
 * another app or the SDK, and paymentOver ends the flow.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.BinkCardAuthBean;
import com.ellanor.caigou.model.api.CanUseCouponBean;
import com.ellanor.caigou.model.api.PayOrderBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.order.FastPaymentActivity;
import com.ellanor.caigou.ui.order.MyOrderListActivity;
import com.ellanor.caigou.ui.order.MyZdOrderListActivity;
import com.ellanor.caigou.ui.web.AgreementPageActivity;
import com.ellanor.caigou.ui.widget.dialog.BalanceDialog;
import com.ellanor.caigou.ui.widget.dialog.ConfirmOrderDialog;
import com.ellanor.caigou.ui.widget.dialog.PayInfoDialog;
import com.ellanor.caigou.ui.widget.dialog.PayPhoneDialog;
import com.ellanor.caigou.ui.widget.dialog.ThirdPartyFinishDialog;
import com.ellanor.caigou.ui.widget.dialog.ThirdPartyPaymentDialog;
import com.ellanor.caigou.ui.widget.dialog.ZqTipsDialog;
import com.ellanor.caigou.util.EncryptUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * The presenter reports results by calling update with the name of the finished request, and the
 * screen reads the data from presenter.model.
 */
public class PayOrderActivity extends BaseLangActivity<PayPresenter> implements View.OnClickListener {
    @BindView(R.id.top_pay_total)
    TextView top_pay_total;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.rl_zg)
    RelativeLayout rl_zg;
    @BindView(R.id.rl_zs)
    RelativeLayout rl_zs;
    @BindView(R.id.rl_gs)
    RelativeLayout rl_gs;
    @BindView(R.id.rl_pa)
    RelativeLayout rl_pa;
    @BindView(R.id.rl_js)
    RelativeLayout rl_js;
    @BindView(R.id.click_js)
    ImageView click_js;
    @BindView(R.id.click_pa)
    ImageView click_pa;
    @BindView(R.id.click_gs)
    ImageView click_gs;
    @BindView(R.id.click_zs)
    ImageView click_zs;
    @BindView(R.id.click_zg)
    ImageView click_zg;
    @BindView(R.id.ri_bk_pay)
    ImageView ri_bk_pay;
    @BindView(R.id.ri_zqzf_icon)
    ImageView ri_zqzf_icon;
    @BindView(R.id.zqzf_ll)
    LinearLayout zqzf_ll;
    @BindView(R.id.zqzf_xy)
    ImageView zqzf_xy;
    @BindView(R.id.wbk)
    RelativeLayout wbk;
    @BindView(R.id.ybk)
    RelativeLayout ybk;
    @BindView(R.id.lt_bkzf_code)
    TextView lt_bkzf_code;
    @BindView(R.id.lt_bkzf_number)
    TextView lt_bkzf_number;
    @BindView(R.id.wechat_div)
    RelativeLayout wechat_div;
    @BindView(R.id.alipay_div)
    RelativeLayout alipay_div;
    @BindView(R.id.click_wechat)
    ImageView click_wechat;
    @BindView(R.id.click_alipay)
    ImageView click_alipay;
    @BindView(R.id.ri_pay_hint)
    ImageView ri_pay_hint;
    @BindView(R.id.bottom_pay_total)
    TextView bottom_pay_total;
    @BindView(R.id.lt_agreement)
    TextView lt_agreement;
    @BindView(R.id.tr_bt_info)
    TextView tr_bt_info;
    /**
     * Selected method code: "2" settlement, "3" quick pay, "4", "5", "8" as commented in onClick,
     * or a channel code for the Allinpay SDK; it is null until an option is tapped.
     */
    private String payType;
    /**
     * Agreement tick state, toggled by clickXy and required by payOrder only when payType is "2".
     */
    private boolean isXyChecked;
    /**
     * Order amount for regular orders; bill payments use afterPlatformSubsidyAmount instead.
     */
    private Double payTotal;
    /**
     * Kept as a string and shown as-is in the top total, while the other subsidy amounts are
     * doubles.
     */
    private String beforPlatformSubsidyAmount;
    private double platformSubsidyAmount;
    private boolean platformSubsidyFlg;
    private double afterPlatformSubsidyAmount;
    /**
     * Coupon and promotion ids are passed through to the pay request unchanged, and only when they
     * are non-empty.
     */
    private String shopCouponId;
    private String platformCouponId;
    private String sellerPromotionDiscountId;
    /**
     * Amounts already deducted by coupons; onClick adds them back to payTotal when settlement
     * payment is shown.
     */
    private double sltShopCouponCount;
    private double sltPlaCouponCount;
    /**
     * Server-side id of the order or bill, sent as "dataId" in the pay request.
     */
    private Integer dataId;
    /**
     * Sent as "type" only for orders with isDfOrder == 1, replacing the "1"/"2" value.
     */
    private Integer type;
    /**
     * Phone number of the bound card, set when the card lookup returns and used by the quick-pay
     * dialog.
     */
    private String mobile;
    /**
     * 1 selects the reqDfPayApply request in payOrder; any other value uses reqPayApply.
     */
    private int isDfOrder;
    private Integer invoiceId;
    /**
     * Quick-pay SMS dialog; it is dismissed and replaced on each new apply result, so only one is
     * open at a time.
     */
    private PayPhoneDialog myDialog;
    /**
     * Latest apply result, refreshed from the model on every reqPayApply or reqDfPayApply notice.
     */
    private PayOrderBean payOrderBean;
    private boolean ifCanSettlePay = true;//是否允许账期支付
    private boolean fromZD;//是否为账单支付
    private CanUseCouponBean orderInfo;//订单信息
    @BindView(R.id.rt_balance_amount)
    TextView rt_balance_amount;
    private double withdrawalAmount;//可用余额
    private double sltDiscountBeanCount;//豆币抵扣
    @BindView(R.id.ri_balance_icon)
    ImageView ri_balance_icon;
    @BindView(R.id.lr_balance)
    RelativeLayout lr_balance;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    BalanceDialog balanceDialog;

    ThirdPartyPaymentDialog thirdPartyPaymentDialog;
    /**
     * Shared by the WeChat and Alipay flows and built once, so its callback is the one from the
     * first flow that created it.
     */
    ThirdPartyFinishDialog thirdPartyFinishDialog;
    ThirdPartyPaymentDialog alipayDiaog;
    ConfirmOrderDialog confirmOrderDialog;
    /**
     * Set when a pay request is sent and cleared on any option tap; onStart uses it to tell a
     * return from payment apart from other starts.
     */
    boolean isClick;
    /**
     * Balance-payment SMS dialog, kept separate from myDialog so reqPayFast can close either one.
     */
    private PayPhoneDialog mBalanceDialog;
    private ZqTipsDialog zqTipsDialog;
    /**
     * Phone number for the balance-payment check, taken from the Intent rather than from the bound
     * card.
     */
    private String payMobile;

    @Override
    public void initView() {
        mStatusBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            // On those versions the status bar is made translucent, so the placeholder is given
            // the status-bar height to keep the content below it.
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.lang_colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }
    }

    @Override
    public void initPresenter() {
        // The model class passed here is the one later read as presenter.model in update and
        // onActivityResult.
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        // Starts unticked each time the screen is created, so settlement payment always needs a
        // fresh tick.
        isXyChecked = false;
        Intent intent = getIntent();
        if (intent != null) {
            // Missing numeric extras default to 0, and missing strings are null, which payOrder
            // treats as empty and leaves out.
            payTotal = intent.getDoubleExtra("payTotal", 0);
            shopCouponId = intent.getStringExtra("shopCouponId");
            isDfOrder = intent.getIntExtra("isDfOrder", 0);
            invoiceId = intent.getIntExtra("invoiceId", 0);
            type = intent.getIntExtra("type", 0);
            platformCouponId = intent.getStringExtra("platformCouponId");
            payMobile = intent.getStringExtra("payMobile");//余额支付验证用的手机号
            sellerPromotionDiscountId = intent.getStringExtra("sellerPromotionDiscountId");
            sltShopCouponCount = intent.getDoubleExtra("sltShopCouponCount", 0);
            sltPlaCouponCount = intent.getDoubleExtra("sltPlaCouponCount", 0);
            withdrawalAmount = intent.getDoubleExtra("withdrawalAmount", 0);
            sltDiscountBeanCount = intent.getDoubleExtra("sltDiscountBeanCount", 0);
            orderInfo = (CanUseCouponBean) intent.getSerializableExtra("orderInfo");
            // Regular orders take dataId from orderInfo; bill payments replace it below.
            if (orderInfo != null) {
                dataId = orderInfo.getDataId();
            }
            fromZD = intent.getBooleanExtra("fromZD", false);
            // Bills cannot be paid by settlement, and their amounts come from the subsidy extras
            // instead of payTotal.
            if (fromZD) {
                ifCanSettlePay = false;
                // Here dataId arrives as a string, so a bill launch must pass a numeric string, or
                // Integer.valueOf throws.
                dataId = Integer.valueOf(intent.getStringExtra("dataId"));
                beforPlatformSubsidyAmount = intent.getStringExtra("beforPlatformSubsidyAmount");
                platformSubsidyAmount = intent.getDoubleExtra("platformSubsidyAmount", 0);
                platformSubsidyFlg = intent.getBooleanExtra("platformSubsidyFlg", false);
                afterPlatformSubsidyAmount = intent.getDoubleExtra("afterPlatformSubsidyAmount", 0);
                withdrawalAmount = intent.getDoubleExtra("withdrawalAmount", 0);
                payMobile = intent.getStringExtra("payMobile");
            }
        }
        if (fromZD) {
            // With a subsidy, the top line shows both figures, e.g. before "100.00" and subsidy
            // 5.0 give "￥100.00- ￥5.0", and the info icon is shown.
            top_pay_total.setText("￥" + beforPlatformSubsidyAmount);
            bottom_pay_total.setText("APP支付" + afterPlatformSubsidyAmount + "元");
            if (platformSubsidyFlg && platformSubsidyAmount > 0) {
                top_pay_total.setText("￥" + beforPlatformSubsidyAmount + "- ￥" + platformSubsidyAmount);
                tr_bt_info.setVisibility(View.VISIBLE);
            }
        } else {
            top_pay_total.setText("￥" + payTotal);
            bottom_pay_total.setText("APP支付" + payTotal + "元");
        }
        // The balance line shows withdrawalAmount formatted by BaseLangUtil.getDoubleFormat2.
        rt_balance_amount.setText("余额剩余：￥" + BaseLangUtil.getDoubleFormat2(withdrawalAmount));
        // The unbound-card view is shown first; the card lookup started next may switch to the
        // bound view when its result reaches update.
        wbk.setVisibility(View.VISIBLE);
        ybk.setVisibility(View.GONE);
        presenter.reqGetBindCardInfo();
        zqzf_ll.setVisibility(View.GONE);
        // Settlement is offered only for non-bill payments whose orderInfo allows it, so a
        // non-bill launch must pass orderInfo.
        if (ifCanSettlePay) {
            if (orderInfo.isIfCanSettlePay()) {
                zqzf_ll.setVisibility(View.VISIBLE);
            }
        }
        // Both the icon and the row of each method go to onClick; the agreement tick and the info
        // text use @OnClick instead.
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
        ri_balance_icon.setOnClickListener(this);
        lr_balance.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void update(Observable observable, Object data) {

        if ("reqPayApply".equals(data) || "reqDfPayApply".equals(data)) {
            payOrderBean = presenter.model.getPayOrderBean();
            // Quick pay needs an SMS step: the dialog gets bizOrderNo and the bound-card mobile,
            // and its confirmation comes back as "reqPayFast".
            if ("3".equals(payType)) {
                //走快捷支付流程
                if (myDialog != null) {
                    myDialog.dismiss();
                }
                myDialog = new PayPhoneDialog(this, presenter, payOrderBean.getBizOrderNo().toString(), mobile, 1);
                // The dialog cannot be dismissed by the back key or by an outside touch, so the
                // user has to finish or cancel inside it.
                myDialog.setCanotBackPress();
                myDialog.setCanceledOnTouchOutside(false);
                myDialog.show();
            } else if ("2".equals(payType)) {
                //走账期支付
                paymentOver();
            } else if ("8".equals(payType)) {
                //余额支付
                if (mBalanceDialog != null) {
                    mBalanceDialog.dismiss();
                }
                // Balance payment uses the same SMS dialog with payMobile from the Intent in place
                // of the card mobile.
                mBalanceDialog = new PayPhoneDialog(this, presenter, payOrderBean.getBizOrderNo().toString(), payMobile, 1);
                mBalanceDialog.setCanotBackPress();
                mBalanceDialog.setCanceledOnTouchOutside(false);
                mBalanceDialog.show();
            } else if ("4".equals(payType)) {
                //微信扫一扫支付流程
                thirdPartyPaymentDialog = new ThirdPartyPaymentDialog(this, payOrderBean.getTrxamt(), payOrderBean.getImgUrl(), 4, payOrderBean.getPayInfo(), new ThirdPartyPaymentDialog.ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess() {
                        thirdPartyPaymentDialog.dismiss();
                        if (thirdPartyFinishDialog == null) {
                            thirdPartyFinishDialog = new ThirdPartyFinishDialog(PayOrderActivity.this, new ThirdPartyFinishDialog.CallBack() {
                                @Override
                                public void success() {
                                    thirdPartyFinishDialog.dismiss();
                                    // Confirming in the finish dialog ends the flow through
                                    // paymentOver.
                                    paymentOver();//跳转到订单列表
                                }
                            });
                        }
                        thirdPartyFinishDialog.setCanceledOnTouchOutside(false);
                        thirdPartyFinishDialog.show();
                        DisplayMetrics metrics1 = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics1);
                        // The dialog width is set to 70% of the screen, e.g. 1080 px gives 756,
                        // and the height is kept.
                        thirdPartyFinishDialog.getWindow().setLayout(metrics1.widthPixels * 7 / 10, thirdPartyFinishDialog.getWindow().getAttributes().height);
                    }

                    @Override
                    public void onDownLoadFailed() {
                        // A failed image save is only logged, and the QR dialog stays open.
                        Log.d("保存图片", "onDownLoadSuccess: 主页面失败");

                    }
                });
                thirdPartyPaymentDialog.setCanceledOnTouchOutside(false);
                thirdPartyPaymentDialog.show();
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The QR dialog width is 80% of the screen, e.g. 1080 px gives 864.
                thirdPartyPaymentDialog.getWindow().setLayout(metrics.widthPixels * 8 / 10, thirdPartyPaymentDialog.getWindow().getAttributes().height);
            } else if ("5".equals(payType)) {
                // Alipay follows the same steps with its own dialog field, which onStart closes
                // when the user comes back from another app.
                alipayDiaog = new ThirdPartyPaymentDialog(this, payOrderBean.getTrxamt(), payOrderBean.getImgUrl(), 5, payOrderBean.getPayInfo(), new ThirdPartyPaymentDialog.ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess() {
                        alipayDiaog.dismiss();
                        if (thirdPartyFinishDialog == null) {
                            thirdPartyFinishDialog = new ThirdPartyFinishDialog(PayOrderActivity.this, new ThirdPartyFinishDialog.CallBack() {
                                @Override
                                public void success() {
                                    thirdPartyFinishDialog.dismiss();
                                    paymentOver();
                                }
                            });
                        }
                        thirdPartyFinishDialog.setCanceledOnTouchOutside(false);
                        thirdPartyFinishDialog.show();
                        DisplayMetrics metrics1 = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics1);
                        thirdPartyFinishDialog.getWindow().setLayout(metrics1.widthPixels * 7 / 10, thirdPartyFinishDialog.getWindow().getAttributes().height);
                    }

                    @Override
                    public void onDownLoadFailed() {
                        Log.d("保存图片", "onDownLoadSuccess: 主页面失败");
                    }
                });
                alipayDiaog.setCanceledOnTouchOutside(false);
                alipayDiaog.show();
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                alipayDiaog.getWindow().setLayout(metrics.widthPixels * 8 / 10, alipayDiaog.getWindow().getAttributes().height);
            } else if ("0102".equals(payType) || "0104".equals(payType) || "0105".equals(payType)
                    || "0308".equals(payType) || "0307".equals(payType)) {

                //金融科技集成通道支付
                HashMap<String, String> payParam = new HashMap<>();
                payParam.put("appid", appid);
                payParam.put("cusid", cusid);
                String key = PayOrderActivity.key;
                //实际业务中，可以将商户密钥放到服务器端，由服务器端进行签名计算
                payParam.put("key", key);
                payParam.put("limitpay", "no_credit");
                payParam.put("notifyurl", "http://203.0.113.10:8080/yuncallback/vspMobileGateway/pay/callBack");
                // reqsn links this SDK payment to the request number returned by the server.
                payParam.put("reqsn", payOrderBean.getReqPayInterfaceNo());
                payParam.put("schemeurl", "allinpaysdk://com.tornelix.caigou/result");
                payParam.put("subject", payOrderBean.getSubject());
                payParam.put("trxamt", payOrderBean.getTrxamt());
                payParam.put("validtime", "60");
                // The signature covers every entry put so far except the key, which signParam
                // removes; paytype is added after signing, so it is not signed.
                String strSign = signParam(payParam);
                payParam.put("sign", strSign);
                payParam.put("paytype", payType);
                Log.d("call_allinpay_info", payParam.toString());
                // The SDK result is read in onActivityResult under request code 2001.
                Allinpay.createPayment(this, payParam, false);
            }
        } else if ("reqGetBindCardInfo".equals(data)) {
            //获取当前绑定的银行卡信息
            BinkCardAuthBean binkCardAuthBean = presenter.model.getBinkCardAuthBean();
            // The bound-card view appears only when status is "2" and the account is non-empty;
            // otherwise the unbound view stays and mobile stays null.
            if (binkCardAuthBean != null) {
                if (!BaseLangUtil.isEmpty(binkCardAuthBean.getStatus())) {
                    if ("2".equals(binkCardAuthBean.getStatus())) {
                        if (!BaseLangUtil.isEmpty(binkCardAuthBean.getBankAccount())) {
                            wbk.setVisibility(View.GONE);
                            ybk.setVisibility(View.VISIBLE);
                            lt_bkzf_code.setText(binkCardAuthBean.getBankName());
                            lt_bkzf_number.setText(binkCardAuthBean.getBankAccount());
                            mobile = binkCardAuthBean.getMobile();
                        }
                    }
                }
            }
        } else if ("reqPayFast".equals(data)) {
            //支付成功，跳转到订单列表
            if (myDialog != null) {
                myDialog.dismiss();
            }
            if (mBalanceDialog != null) {
                mBalanceDialog.dismiss();
            }
            paymentOver();
        } else if ("reqPayState".equals(data)) {
            // reqPayState follows the SDK success check started in onActivityResult.
            if (myDialog != null) {
                myDialog.dismiss();
            }
            paymentOver();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!BaseLangUtil.isEmpty(payType)) {
            if ("5".equals(payType)) {//支付宝支付
                if (isClick) {
                    if (alipayDiaog != null) {
                        alipayDiaog.dismiss();
                    }
                    // The confirm dialog is built once; its button opens the order list with
                    // fromType 1 without closing this screen.
                    if (confirmOrderDialog == null) {
                        confirmOrderDialog = new ConfirmOrderDialog(this, new ConfirmOrderDialog.ChooseType() {
                            @Override
                            public void click() {
                                Intent intent = new Intent(PayOrderActivity.this, MyOrderListActivity.class);
                                intent.putExtra("fromType", 1);
                                ActivityUtil.getInstance().start(PayOrderActivity.this, intent);
                            }
                        });
                    }
                    confirmOrderDialog.setCanceledOnTouchOutside(false);
                    confirmOrderDialog.show();
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // The confirm dialog width is 80% of the screen.
                    confirmOrderDialog.getWindow().setLayout(metrics.widthPixels * 8 / 10, confirmOrderDialog.getWindow().getAttributes().height);
                }
            }
        }
    }

    /**
     * Bills return to the bill order list and other payments to the order list, and then this
     * screen asks ActivityUtil to exit it.
     */
    public void paymentOver() {
        Intent intent = null;
        if (fromZD) {
            intent = new Intent(PayOrderActivity.this, MyZdOrderListActivity.class);
        } else {
            intent = new Intent(PayOrderActivity.this, MyOrderListActivity.class);
        }
        ActivityUtil.getInstance().start(this, intent);
        ActivityUtil.getInstance().exit(PayOrderActivity.this);
    }

    @OnClick(R.id.ri_pay_hint)
    public void clickOpenPay() {
        //开通快捷支付
        Intent intent = new Intent(this, FastPaymentActivity.class);
        ActivityUtil.getInstance().startResult(this, intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled card binding or payment leaves the screen as
        // it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                // The bound-card view is shown at once, and the lookup then fills in the bank
                // name, account and mobile.
                wbk.setVisibility(View.GONE);
                ybk.setVisibility(View.VISIBLE);
                presenter.reqGetBindCardInfo();//刷新绑定的银行卡信息
            } else if (requestCode == 2001) {
                //金融科技集成通道
                int retCode = data.getIntExtra("retCode", 10001);
                if (retCode == 10000) {

                    // The payment state is checked on the server with the last bizOrderNo, and the
                    // answer returns as "reqPayState".
                    String id = presenter.model.getPayOrderBean().getBizOrderNo().toString();
                    presenter.reqPayState(id);
                } else {
                    String retMsg = data.getStringExtra("retErrmsg");
                    // The SDK error text is shown if it is present, otherwise a generic failure
                    // message.
                    ToastUtil.show(this, BaseLangUtil.isEmpty(retMsg) ? "支付失败" : retMsg, 3);
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tr_bt_info)
    public void clickIcon() {
        //点击提示信息
        PayInfoDialog payInfoDialog=new PayInfoDialog(this);
        payInfoDialog.setCanotBackPress();
        payInfoDialog.setCanceledOnTouchOutside(false);
        payInfoDialog.show();
    }

    @OnClick(R.id.lt_agreement)
    public void ViewAgreement() {
        Intent intent = new Intent(this, AgreementPageActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick({R.id.zqzf_xy, R.id.zqzf_info})
    public void clickXy() {
        if (isXyChecked) {//取消勾选
            zqzf_xy.setImageResource(R.mipmap.icon_round);
            isXyChecked = false;
        } else {
            zqzf_xy.setImageResource(R.mipmap.icon_coupon_checked);
            isXyChecked = true;
        }
    }

    @OnClick(R.id.bottom_pay_div)
    public void payOrder() {
        if (ButtonUtil.isFastDoubleClick2()) {//防止二次点击
            return;
        }
        if (BaseLangUtil.isEmpty(payType)) {
            ToastUtil.show(this, "请选择支付方式！");
            return;
        }
        Double totalAmount = 0.0;
        // The balance is checked against the amount shown, e.g. payTotal 120 with balance 100 and
        // method "8" opens BalanceDialog and sends nothing.
        if (fromZD) {
            totalAmount = afterPlatformSubsidyAmount;
        } else {
            totalAmount = payTotal;
        }
        if ((totalAmount > withdrawalAmount) && "8".equals(payType)) {
            if (balanceDialog == null) {
                balanceDialog = new BalanceDialog(this);
            }
            balanceDialog.show();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            balanceDialog.getWindow().setLayout(metrics.widthPixels * 65 / 100, balanceDialog.getWindow().getAttributes().height);
        } else {
            //申请支付
            Map<String, Object> payMap = new HashMap<>();
            // "2" marks a bill and "1" an order, but orders with isDfOrder == 1 overwrite it with
            // the type extra.
            if (fromZD) {
                payMap.put("type", "2");
            } else {
                payMap.put("type", "1");
            }

            // The server gets "99" for settlement and "6" for any channel code; the channel code
            // itself is used only later, as the SDK paytype.
            if ("3".equals(payType)) {
                payMap.put("payMethod", "3");//快捷支付
            } else if ("2".equals(payType)) {
                payMap.put("payMethod", "99");
            } else if ("4".equals(payType)) {
                payMap.put("payMethod", payType);//4 微信扫一扫
            } else if ("5".equals(payType)) {
                payMap.put("payMethod", payType);//5 支付宝扫一扫
            } else if ("8".equals(payType)) {
                payMap.put("payMethod", payType);
            } else {
                payMap.put("payMethod", "6");//金融科技集成支付服务
            }
            payMap.put("dataId", dataId);
            // Settlement payments send no coupon or promotion ids, which is why onClick shows the
            // amount before coupons for them.
            if (!"2".equals(payType)) {//非账期支付
                if (!BaseLangUtil.isEmpty(shopCouponId)) {
                    payMap.put("shopCouponId", shopCouponId);
                }
                if (!BaseLangUtil.isEmpty(platformCouponId)) {
                    payMap.put("platformCouponId", platformCouponId);
                }
                if (!BaseLangUtil.isEmpty(sellerPromotionDiscountId)) {
                    payMap.put("sellerPromotionDiscountId", sellerPromotionDiscountId);
                }
            }

            payMap.put("source", "1");
            // The agreement is checked after the map is built but before isClick is set, so
            // returning here leaves isClick false.
            if ("2".equals(payType)) {
                //账期支付，判断是否勾选协议
                if (!isXyChecked) {
                    ToastUtil.show(this, "请勾选协议！");
                    return;
                }
            }
            // Lets onStart show the order-confirm dialog when the user comes back from the Alipay
            // app.
            isClick = true;
            // Both requests end up in the same branch of update, since it accepts either request
            // name.
            if (isDfOrder == 1) {
                // invoiceId is 0 when the Intent had none, and then no invoice is sent.
                if (invoiceId > 0) {
                    payMap.put("bizUserInvoiceId", invoiceId);
                }
                payMap.put("type", type);
                presenter.reqDfPayApply(payMap);
            } else {
                presenter.reqPayApply(payMap);

            }
        }
    }

    @OnClick(R.id.ll_back)
    public void getBack() {
        goBack();
    }

    @Override
    public void onClick(View v) {
        //点击事件
        //还原按钮样式
        ri_bk_pay.setImageResource(R.mipmap.icon_round);
        ri_zqzf_icon.setImageResource(R.mipmap.icon_round);
        click_zg.setImageResource(R.mipmap.icon_round);
        click_zs.setImageResource(R.mipmap.icon_round);
        click_js.setImageResource(R.mipmap.icon_round);
        click_pa.setImageResource(R.mipmap.icon_round);
        click_gs.setImageResource(R.mipmap.icon_round);
        click_wechat.setImageResource(R.mipmap.icon_round);
        click_alipay.setImageResource(R.mipmap.icon_round);
        ri_balance_icon.setImageResource(R.mipmap.icon_round);
        // A new choice cancels any pending return handling from an earlier Alipay request.
        isClick=false;
        boolean isZq = false;
        // Every view registered in initData matches a case, so payType is never null after this
        // switch.
        switch (v.getId()) {
            case R.id.ri_bk_pay:
            case R.id.ybk:
                ri_bk_pay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "3";//快捷支付
                bottom_pay_total.setText("");
                break;
            case R.id.ri_zqzf_icon:
            case R.id.zqzf_ll:
                isZq = true;
                ri_zqzf_icon.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "2";//账期支付
                // The tips dialog is built once and shown every time settlement is picked, at 65%
                // of the screen width.
                if (zqTipsDialog == null) {
                    zqTipsDialog = new ZqTipsDialog(this);
                }
                zqTipsDialog.show();
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                zqTipsDialog.getWindow().setLayout(metrics.widthPixels * 65 / 100, zqTipsDialog.getWindow().getAttributes().height);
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
                payType = "4";//微信扫一扫
                break;
            case R.id.alipay_div:
            case R.id.click_alipay:
                click_alipay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "5";//支付宝扫一扫
                break;

            case R.id.ri_balance_icon:
            case R.id.lr_balance:
                ri_balance_icon.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "8";//余额支付
                break;
        }
        // The agreement icon is reset whenever a method other than settlement is picked.
        if (!"2".equals(payType)) {
            zqzf_xy.setImageResource(R.mipmap.icon_round);
        }
        String title = chooseTitle();
        // For bills only the bottom text changes, and the top line keeps what initData set.
        if (fromZD) {
            bottom_pay_total.setText(title + "支付" + (afterPlatformSubsidyAmount) + "元");
        } else {
            // Settlement shows the amount before deductions, e.g. payTotal 90 with coupons 5 and 3
            // and beans 2 gives "￥100.0".
            if (isZq) {
                top_pay_total.setText("￥" + (payTotal + sltShopCouponCount + sltPlaCouponCount + sltDiscountBeanCount));
                bottom_pay_total.setText(title + "支付" + (payTotal + sltShopCouponCount + sltPlaCouponCount + sltDiscountBeanCount) + "元");
            } else {
                top_pay_total.setText("￥" + payTotal);
                bottom_pay_total.setText(title + "支付" + (payTotal) + "元");
            }
        }

    }

    public String chooseTitle() {
        // payType must be set before this is called, since a switch on a null String throws; every
        // channel code gets "APP".
        String typeTitle;
        switch (payType) {
            case "2":
                typeTitle = "账期";
                break;
            case "3":
                typeTitle = "快捷";
                break;
            case "4":
                typeTitle = "微信";
                break;
            case "5":
                typeTitle = "支付宝";
                break;
            case "8":
                typeTitle = "余额";
                break;
            default:
                typeTitle = "APP";
                break;
        }
        return typeTitle;
    }

    /**
     * These merchant values go into the SDK request built in update, and the key is used only for
     * the signature.
     */
    private static String appid = "YOUR_APP_ID";
    private static String cusid = "YOUR_CUS_ID";
    private static String key = "YOUR_APP_KEY";

    private String signParam(HashMap<String, String> param) {
        // The signed string is built from the map by EncryptUtil.getSignStr, MD5-hashed from its
        // UTF-8 bytes, and returned in upper-case hex.
        try {
            //按参与签名顺和规则拼接用于生成签名的字符串
            String srcSign = EncryptUtil.getSignStr(param, null, true);

            //签名的原文需要转成UTF-8编码
            byte[] sign = srcSign.getBytes(StandardCharsets.UTF_8);
            //用MD5算法生成摘要，并转成HEX字符串形式
            String strSign = EncryptUtil.md5(sign);
            // Removes the key from the caller's map, so it is not sent with the payment request.
            param.remove("key");
            return strSign.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
