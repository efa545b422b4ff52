/*
 * Lets the user pick one of four payment methods for an order and start payment. pageDataInit
 * reads the total, coupon ids, order bean and per-method account details from the launching
 * Intent, and initData then shows the bank-card and transfer rows only when their flags are 1.
 * onClick records the choice in payType and redraws the radio icons and the button label.
 * payOrder, bound to the bottom label, sends choice 1 to the transfer dialog and choice 2 to the
 * bank-card dialog, and each dialog's confirm callback opens PayOverActivity. update receives the
 * presenter's payment-apply result and stores the points it reports.
 */
package com.ellanor.caigou.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.CanUseCouponBean;
import com.ellanor.caigou.model.api.PayOrderBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.widget.dialog.OpenBankPayDialog;
import com.ellanor.caigou.ui.widget.dialog.PinganPayInfoDialog;
import com.ellanor.caigou.util.PayResult;

import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class NewPayActivity extends BaseLangActivity<PayPresenter>
        implements View.OnClickListener {

    @BindView(R.id.m_statusBar)
    View mStatusBar;

    @BindView(R.id.ll_open_pay)
    LinearLayout ll_open_pay;
    @BindView(R.id.lr_open_pay)
    RelativeLayout lr_open_pay;
    @BindView(R.id.img_open_pay)
    ImageView img_open_pay;
    @BindView(R.id.ll_bank_pay)
    LinearLayout ll_bank_pay;
    @BindView(R.id.lr_bank_pay)
    RelativeLayout lr_bank_pay;
    @BindView(R.id.img_bank_pay)
    ImageView img_bank_pay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout ll_ali_pay;
    @BindView(R.id.lr_ali_pay)
    RelativeLayout lr_ali_pay;
    @BindView(R.id.img_ali_pay)
    ImageView img_ali_pay;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout ll_wechat_pay;
    @BindView(R.id.lr_wechat_pay)
    RelativeLayout lr_wechat_pay;
    @BindView(R.id.img_wechat_pay)
    ImageView img_wechat_pay;
    @BindView(R.id.top_pay_total)
    TextView top_pay_total;
    @BindView(R.id.bottom_pay_total)
    TextView bottom_pay_total;


    private int payType = 0;// 支付方式：0为初始未选，1开户行对公转账，2银行卡网关支付，3支付宝，4微信支付
    /**
     * Boxed Double, so string concatenation prints it as-is: with the extra 12.5 the labels read
     * "￥12.5" and "APP支付12.5元", and with no Intent at all it stays null and prints "null".
     */
    private Double payTotal;
    private CanUseCouponBean orderInfo;// 订单信息


    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private static final String TAG = "NewPayActivity";
    /**
     * While true, onClick ignores taps so the selection cannot change. update clears it when the
     * "reqPayApply" result arrives.
     */
    private boolean payIngFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_pay;
    }

    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this, mStatusBar, R.color.xs_color);
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        btnClickInit();
        pageDataInit();
        // Must run after pageDataInit, because these checks read flags it loads from the Intent.
        // The bank-card row shows if either pinganPayFlg or minshengPayFlg is 1.
        ll_bank_pay.setVisibility((pinganPayFlg == 1 || minshengPayFlg == 1) ? View.VISIBLE : View.GONE);
        ll_open_pay.setVisibility(openPaymentFlag == 1 ? View.VISIBLE : View.GONE);
    }

    private String companyName;
    private String mainAccountName, subAccountNo;
    private int pinganPayFlg, minshengPayFlg;
    private Integer openPaymentFlag;// 对公转账欸状态，0关闭，1开启
    private String openBankName;

    private Long invoiceId;
    private String shopCouponId, platformCouponId, sellerPromotionDiscountId;
    private void pageDataInit() {
        // Resets the "IntegralNums" preference to "0" on each entry. update later overwrites it
        // with the points returned by the payment apply.
        PreferencesUtil.putString(this, "IntegralNums", "0");
        Intent intent = getIntent();
        if (intent != null) {
            payTotal = intent.getDoubleExtra("payTotal", 0.0);
            shopCouponId = intent.getStringExtra("shopCouponId");
            invoiceId = intent.getLongExtra("invoiceId", 0);
            platformCouponId = intent.getStringExtra("platformCouponId");
            sellerPromotionDiscountId = intent.getStringExtra("sellerPromotionDiscountId");
            orderInfo = (CanUseCouponBean) intent.getSerializableExtra("orderInfo");

            pinganPayFlg = intent.getIntExtra("pinganPayFlg", 0);
            minshengPayFlg = intent.getIntExtra("minshengPayFlg", 0);
            mainAccountName = intent.getStringExtra("mainAccountName");
            subAccountNo = intent.getStringExtra("subAccountNo");

            openPaymentFlag = intent.getIntExtra("openPaymentFlag", 0);
            openBankName = intent.getStringExtra("openBankName");
            companyName = intent.getStringExtra("companyName");
            // This is a different extra from subAccountNo above: subAcctNo feeds the transfer
            // dialog, while subAccountNo feeds the bank-card dialog.
            subAcctNo = intent.getStringExtra("subAcctNo");
            if (orderInfo == null) {
                ToastUtil.show(this, "订单信息错误，请稍后重试");
                // goBack is called without a return, so the two total labels below are still set.
                goBack();
            }
        }
        top_pay_total.setText("￥" + payTotal);
        bottom_pay_total.setText("APP支付" + payTotal + "元");
    }

    private void btnClickInit() {
        lr_open_pay.setOnClickListener(this);
        img_open_pay.setOnClickListener(this);
        lr_bank_pay.setOnClickListener(this);
        img_bank_pay.setOnClickListener(this);
        lr_ali_pay.setOnClickListener(this);
        img_ali_pay.setOnClickListener(this);
        lr_wechat_pay.setOnClickListener(this);
        img_wechat_pay.setOnClickListener(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the "reqPayApply" notification is handled; any other arg is ignored.
        if ("reqPayApply".equals(arg)) {
            payIngFlag = false;
            // 支付申请返回
            PayOrderBean payOrderBean = presenter.model.getPayOrderBean();
            Log.d(TAG, "获取到的支付信息: >>>>" + payOrderBean.toString());
            PreferencesUtil.putString(NewPayActivity.this, "IntegralNums", payOrderBean.getObtainPoints().toString());
            // An empty body produces a toast only when payType is 3 or 4. For types 1 and 2
            // nothing is shown.
            if (StringUtils.isEmpty(payOrderBean.getBody())) {
                if (payType == 3 || payType == 4) {
                    ToastUtil.show(NewPayActivity.this, "订单支付出错，请稍后再试");
                }
            }
        }
    }

    /**
     * Handles SDK_PAY_FLAG messages whose obj is the result map. Status "9000" opens
     * PayOverActivity, and any other status, including null (TextUtils.equals is null-safe), shows
     * a failure toast. The lint suppression covers a non-static Handler that holds a reference to
     * this Activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Log.d("支付回调结果", "handleMessage: >>>" + msg.obj);
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("NewPayActivity", "handleMessage: 输出日志="+resultInfo+"【】，状态="+resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(NewPayActivity.this, PayOverActivity.class);
                        ActivityUtil.getInstance().start(NewPayActivity.this, intent);
                    } else {
                        ToastUtil.show(NewPayActivity.this, "支付失败，稍后再试");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    OpenBankPayDialog openBankPayDialog;
    PinganPayInfoDialog pinganPayInfoDialog;
    @OnClick(R.id.bottom_pay_total)
    public void payOrder() {
        // This check runs in addition to the debouncing click listener installed by
        // NewPayActivity_ViewBinding.
        if (ButtonUtil.isFastDoubleClick2()) {
            // 防止重复点击
            return;
        }
        if (payType == 0) {
            ToastUtil.show(NewPayActivity.this, "请选择支付方式！");
        } else if (payType == 1) {
            useOpenBankPay();
        } else if (payType == 2) {
            useBankPay();
        }
    }

    private void useOpenBankPay() {
        // The dialog is built once and reused, so it keeps the bank name, account number and
        // company read in pageDataInit. Nothing changes those fields afterwards.
        if (openBankPayDialog == null) {
            openBankPayDialog = new OpenBankPayDialog(
                    NewPayActivity.this,
                    openBankName,
                    subAcctNo, companyName, () -> {
                // The confirm callback opens the result screen. Payment is then assumed done, with
                // no check in this class, and reported to the confirm screen as RESULT_OK.
                Intent intent = new Intent(NewPayActivity.this, PayOverActivity.class);
                ActivityUtil.getInstance().start(NewPayActivity.this, intent);
                setResult(RESULT_OK);
            });
        }
        openBankPayDialog.showDialog();
    }

    private String subAcctNo;



    private void useBankPay() {
        if (pinganPayInfoDialog == null) {
            // Passes whether minshengPayFlg is 1 as a boolean. The dialog is cached like the
            // transfer one, and its confirm callback likewise opens PayOverActivity and sets
            // RESULT_OK.
            pinganPayInfoDialog = new PinganPayInfoDialog(
                    NewPayActivity.this,
                    mainAccountName,
                    subAccountNo, minshengPayFlg == 1, () -> {
                Intent intent = new Intent(NewPayActivity.this, PayOverActivity.class);
                ActivityUtil.getInstance().start(NewPayActivity.this, intent);
                setResult(RESULT_OK);
            });
        }
        pinganPayInfoDialog.showDialog();
    }

    @Override
    public void onClick(View v) {
        if(payIngFlag) return;
        // All four icons are cleared first and then only the tapped one is checked, which gives
        // radio-button behaviour. A tap on either a row or its icon selects the same type.
        img_open_pay.setImageResource(R.mipmap.icon_round);
        img_bank_pay.setImageResource(R.mipmap.icon_round);
        img_ali_pay.setImageResource(R.mipmap.icon_round);
        img_wechat_pay.setImageResource(R.mipmap.icon_round);

        switch (v.getId()) {
            case R.id.img_open_pay:
            case R.id.lr_open_pay:
                img_open_pay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = 1;
                break;
            case R.id.img_bank_pay:
            case R.id.lr_bank_pay:
                img_bank_pay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = 2;
                break;
            case R.id.img_ali_pay:
            case R.id.lr_ali_pay:
                img_ali_pay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = 3;
                break;
            case R.id.img_wechat_pay:
            case R.id.lr_wechat_pay:
                img_wechat_pay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = 4;
                break;
            // Any other view id leaves every icon cleared but keeps the previous payType.
            default:
                break;
        }
        // Example: tapping the Alipay row with payTotal 88.0 sets payType to 3 and the button to
        // "支付宝支付88.0元".
        String title = chooseTitle();
        top_pay_total.setText("￥" + payTotal);
        bottom_pay_total.setText(title + "支付" + payTotal + "元");
    }

    /**
     * Type 0, or any value outside 1 to 4, yields "APP", which matches the label pageDataInit sets
     * before any choice is made.
     */
    public String chooseTitle(){
        String t = "";
        switch (payType){
            case 1://"开户行对公转账"
                t = "对公转账";
                break;
            case 2://"银行网关支付"
                t = "银行卡";
                break;
            case 3://"支付宝支付"
                t = "支付宝";
                break;
            case 4://"微信支付"
                t = "微信";
                break;
            default:
                t = "APP";
                break;
        }
        return t;
    }
}
