/*
 * Runs checkout for one order: initData reads amounts, coupon ids and flags from the launching
 * Intent, shows the totals and wires every payment-method view to onClick, which keeps a single
 * selected payType and redraws the totals. payOrder checks the choice, builds the request map and
 * calls presenter.reqPayApply or reqDfPayApply. The presenter reports back through
 * update(Observable, arg) with a string event name, and update opens the dialog for that method or
 * moves on to PayOverActivity. isPayIng locks the method choice while a request is in flight.
 * isClick, set only by a successful payOrder, lets onStart show the confirm dialog when the user
 * comes back from a QR-code payment. Each onStart also re-queries the auth status, which in turn
 * refreshes the bound-card display.
 */
package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.util.DisplayMetrics;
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
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.BinkCardAuthBean;
import com.ellanor.caigou.model.api.CanUseCouponBean;
import com.ellanor.caigou.model.api.PayOrderBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.setting.UserSecurityInfoActivity;
import com.ellanor.caigou.ui.web.AgreementPageActivity;
import com.ellanor.caigou.ui.widget.dialog.BalanceDialog;
import com.ellanor.caigou.ui.widget.dialog.ConfirmOrderDialog;
import com.ellanor.caigou.ui.widget.dialog.PayInfoDialog;
import com.ellanor.caigou.ui.widget.dialog.PayPhoneDialog;
import com.ellanor.caigou.ui.widget.dialog.PinganPayInfoDialog;
import com.ellanor.caigou.ui.widget.dialog.ThirdPartyFinishDialog;
import com.ellanor.caigou.ui.widget.dialog.ThirdPayOrderPaymentDialog;
import com.ellanor.caigou.ui.widget.dialog.UserInfoNextDialog;
import com.ellanor.caigou.ui.widget.dialog.ZqTipsDialog;
import com.ellanor.caigou.util.DoubleNumberUtil;
import com.ellanor.caigou.util.EncryptUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * 支付界面
 */
public class PayOrderActivity extends BaseLangActivity<PayPresenter> implements View.OnClickListener {

    /**
     * Radio icon for the bound-card quick pay (payType "3"); onClick resets it together with every
     * other method icon before checking the selected one.
     */
    @BindView(R.id.ri_bk_pay)
    ImageView ri_bk_pay;
    @BindView(R.id.ri_pay_hint)
    ImageView ri_pay_hint;
    @BindView(R.id.ri_zqzf_icon)
    ImageView ri_zqzf_icon;
    @BindView(R.id.rt_balance_amount)
    TextView rt_balance_amount;

    /**
     * Layout shown while no bound card is known; update swaps it for ybk once card info with
     * status "2" and a non-empty account arrives.
     */
    @BindView(R.id.wbk)
    RelativeLayout wbk;
    @BindView(R.id.ybk)
    RelativeLayout ybk;

    /**
     * Settlement-period row; initData hides it unless settle pay is allowed, and tapping it
     * selects payType "2".
     */
    @BindView(R.id.zqzf_ll)
    LinearLayout zqzf_ll;

    /**
     * Agreement checkbox image; clickXy toggles it in step with isXyChecked.
     */
    @BindView(R.id.zqzf_xy)
    ImageView zqzf_xy;
    @BindView(R.id.rl_zg)
    RelativeLayout rl_zg;
    @BindView(R.id.click_zg)
    ImageView click_zg;
    @BindView(R.id.rl_zs)
    RelativeLayout rl_zs;
    @BindView(R.id.click_zs)
    ImageView click_zs;
    @BindView(R.id.rl_js)
    RelativeLayout rl_js;
    @BindView(R.id.click_js)
    ImageView click_js;
    @BindView(R.id.rl_gs)
    RelativeLayout rl_gs;
    @BindView(R.id.click_gs)
    ImageView click_gs;
    @BindView(R.id.rl_pa)
    RelativeLayout rl_pa;
    @BindView(R.id.click_pa)
    ImageView click_pa;
    @BindView(R.id.lt_bkzf_code)
    TextView lt_bkzf_code;  //银行名称
    @BindView(R.id.lt_bkzf_number)
    TextView lt_bkzf_number;    //银行卡号
    @BindView(R.id.lt_agreement)
    TextView lt_agreement;
    @BindView(R.id.top_pay_total)
    TextView top_pay_total;
    @BindView(R.id.bottom_pay_total)
    TextView bottom_pay_total;
    @BindView(R.id.lr_pingan)
    RelativeLayout lr_pingan;//对公转账
    @BindView(R.id.ri_pingan_icon)
    ImageView ri_pingan_icon;
    @BindView(R.id.pingan_pay)
    LinearLayout pingan_pay;
    @BindView(R.id.tr_bt_info)
    TextView tr_bt_info;


    @BindView(R.id.ri_balance_icon)
    ImageView ri_balance_icon;//余额
    @BindView(R.id.lr_balance)
    RelativeLayout lr_balance;//余额

    @BindView(R.id.click_wechat)
    ImageView click_wechat;
    @BindView(R.id.wechat_div)
    RelativeLayout wechat_div;

    @BindView(R.id.click_alipay)
    ImageView click_alipay;
    @BindView(R.id.alipay_div)
    RelativeLayout alipay_div;

    @BindView(R.id.m_statusBar)
    View mStatusBar;

    private PayOrderBean payOrderBean;
    /**
     * Boxed amount from the Intent (default 0.0); payOrder unboxes it in the balance check and
     * onClick adds the discounts back onto it for the settlement and "pa" views.
     */
    private Double payTotal;// 支付总金额
    /**
     * Read with default 0; for isDfOrder == 1 orders payOrder sends it as bizUserInvoiceId when
     * above 0, otherwise it sends 0.
     */
    private Long invoiceId;// 发票id
    /**
     * Comes from orderInfo, or from the "dataId" extra when fromZD; sent as "dataId" in every pay
     * request and passed as text to the QR dialogs.
     */
    private Integer dataId;// id
    /**
     * Phone number of the bound card, filled only by the "reqGetBindCardInfo" event; the quick-pay
     * SMS dialog receives it.
     */
    private String mobile;//绑卡手机号
    /**
     * Must be true for payType "2", or payOrder stops with a toast; clickXy is what sets it.
     */
    private boolean isXyChecked;// 账期协议是否选择
    /**
     * Settlement tips dialog, created on the first settlement selection and shown again on each
     * later one.
     */
    private ZqTipsDialog zqTipsDialog;
    /**
     * Same dialog class built with mode 3, shown when the "pa" method is selected.
     */
    private ZqTipsDialog dgzfTipsDialog;
    /**
     * SMS/confirm dialog for quick pay; update dismisses the previous one before building a new
     * one, and dismisses it when the payment completes.
     */
    private com.ellanor.caigou.ui.widget.dialog.PayPhoneDialog myDialog;
    /**
     * Selected method code, null until the user taps a method. Values are "3" quick pay, "2"
     * settlement, "4" WeChat, "5" Alipay, "8" balance, "pa" corporate transfer, plus five numeric
     * codes that take the signed-parameter branch.
     */
    private String payType;
    private CanUseCouponBean orderInfo;
    private Integer type;

    /**
     * Either this or minshengPayFlg equal to 1 shows the corporate-transfer section.
     * minshengPayFlg is also passed to the transfer dialog as a boolean.
     */
    private int pinganPayFlg;
    private int minshengPayFlg;
    /**
     * Account name and sub-account number shown by PinganPayInfoDialog for the "pa" method.
     */
    private String mainAccountName;
    private String subAccountNo;

    PinganPayInfoDialog pinganPayInfoDialog;


    private String shopCouponId;
    private String platformCouponId;
    /**
     * Discount amounts already applied. payOrder subtracts them from payTotal in the balance
     * check, and onClick adds them back for the settlement and "pa" displays.
     */
    private double sltShopCouponCount;
    private double sltPlaCouponCount;
    private double sltDiscountBeanCount;
    private String sellerPromotionDiscountId;
    /**
     * Balance available; shown in rt_balance_amount and compared against the amount due before a
     * balance payment.
     */
    private double withdrawalAmount;
    /**
     * True when launched with the "fromZD" extra. It sends type "2" instead of "1", shows the
     * subsidy amounts and hides settle pay.
     */
    private boolean fromZD;
    private String beforPlatformSubsidyAmount;
    /**
     * Cleared when fromZD, so the settlement row stays hidden whatever orderInfo says.
     */
    private boolean ifCanSettlePay = true;
    /**
     * 1 routes payOrder to reqDfPayApply with invoice and type fields, and changes the WeChat
     * dialog mode.
     */
    private int isDfOrder;

    private UserInfoNextDialog userInfoNextDialog;
    ConfirmOrderDialog confirmOrderDialog;

    /**
     * Subsidy values, read from the Intent and displayed only in the fromZD case;
     * afterPlatformSubsidyAmount stays 0 otherwise.
     */
    private double platformSubsidyAmount;
    private double afterPlatformSubsidyAmount;
    private boolean platformSubsidyFlg;

    /**
     * Values placed into the signed parameter map for the numeric pay codes; signParam removes
     * "key" from the map once the signature is computed.
     */
    private static String appid = "YOUR_APP_ID"; //注册的appid
    private static String cusid = "YOUR_CUS_ID"; //商户的客户号
    private static String key = "YOUR_KEY"; //密钥
    /**
     * Phone number passed to the balance-payment dialog (payType "8").
     */
    private String payMobile;//支付手机号
    /**
     * The WeChat and Alipay QR dialogs are kept in fields so onStart can dismiss them when the
     * user returns to this screen.
     */
    ThirdPayOrderPaymentDialog thirdPartyPaymentDialog;//第三方微信支付dialog
    ThirdPayOrderPaymentDialog alipayDiaog; //第三方支付宝支付dialog
    /**
     * Shared by both QR flows and created only once; its confirm action calls paymentOver.
     */
    ThirdPartyFinishDialog thirdPartyFinishDialog;//第三方支付结束dialog
    /**
     * Set by payOrder after every check passes and cleared by onClick, so onStart shows the
     * confirm dialog only after an actual pay attempt.
     */
    boolean isClick;
    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this,mStatusBar,R.color.xs_color);
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        isXyChecked = false;
        // Resets the stored points to "0"; a successful pay apply overwrites it with the order's
        // obtainPoints.
        PreferencesUtil.putString(this,"IntegralNums","0");

        //获取参数
        Intent intent = getIntent();
        if (intent != null) {
            // Every extra has a default, so a missing key yields 0, false or null rather than
            // failing.
            payTotal = intent.getDoubleExtra("payTotal", 0.0D);
            shopCouponId = intent.getStringExtra("shopCouponId");
            isDfOrder = intent.getIntExtra("isDfOrder", 0);
            invoiceId = intent.getLongExtra("invoiceId", 0L);
            type = intent.getIntExtra("type", 0);
            platformCouponId = intent.getStringExtra("platformCouponId");
            payMobile = intent.getStringExtra("payMobile");
            sellerPromotionDiscountId = intent.getStringExtra("sellerPromotionDiscountId");
            sltShopCouponCount = intent.getDoubleExtra("sltShopCouponCount",0);
            sltPlaCouponCount =  intent.getDoubleExtra("sltPlaCouponCount",0);
            withdrawalAmount =  intent.getDoubleExtra("withdrawalAmount",0);
            sltDiscountBeanCount =  intent.getDoubleExtra("sltDiscountBeanCount",0);

            // dataId is taken from orderInfo here; the fromZD branch below replaces it with the
            // "dataId" extra.
            orderInfo = (CanUseCouponBean) intent.getSerializableExtra("orderInfo");

            pinganPayFlg = intent.getIntExtra("pinganPayFlg",0);
            minshengPayFlg = intent.getIntExtra("minshengPayFlg",0);
            mainAccountName = intent.getStringExtra("mainAccountName");
            subAccountNo = intent.getStringExtra("subAccountNo");

            if (orderInfo != null) {
                dataId = orderInfo.getDataId();
            }


            fromZD = intent.getBooleanExtra("fromZD", false);

            if(fromZD){
                ifCanSettlePay = false;
                // fromZD launches carry their own dataId and subsidy figures, and withdrawalAmount
                // and payMobile are read again from the same keys.
                dataId = intent.getIntExtra("dataId", 0);
                beforPlatformSubsidyAmount = intent.getStringExtra("beforPlatformSubsidyAmount");

                platformSubsidyAmount = intent.getDoubleExtra("platformSubsidyAmount", 0.0D);
                platformSubsidyFlg = intent.getBooleanExtra("platformSubsidyFlg",false);
                afterPlatformSubsidyAmount = intent.getDoubleExtra("afterPlatformSubsidyAmount", 0.0D);
                withdrawalAmount = intent.getDoubleExtra("withdrawalAmount", 0.0D);

                payMobile = intent.getStringExtra("payMobile");
            }
        }

        //显示价格
        if (fromZD) {
            // Shows the pre-subsidy amount on top and the post-subsidy amount at the bottom.
            top_pay_total.setText("￥" + beforPlatformSubsidyAmount);
            bottom_pay_total.setText("APP支付" + afterPlatformSubsidyAmount + "元");

            if(platformSubsidyFlg){
                if(platformSubsidyAmount > 0){
                    // With a subsidy, the top line shows both figures, e.g. before "100.00" and
                    // subsidy 10.0 give "￥100.00- ￥10.0", and the subsidy note is made visible.
                    top_pay_total.setText("￥" + beforPlatformSubsidyAmount + "-"
                            +" ￥" + platformSubsidyAmount);
                    tr_bt_info.setVisibility(View.VISIBLE);
                }
            }
        } else {
            top_pay_total.setText("￥" + payTotal);
            bottom_pay_total.setText("APP支付" + payTotal + "元");
        }

        rt_balance_amount.setText("余额剩余：￥" + BaseLangUtil.getDoubleFormat2(withdrawalAmount));
        // Starts in the no-card state; the card layout only appears after the auth-status and
        // bind-card events arrive.
        wbk.setVisibility(View.VISIBLE);
        ybk.setVisibility(View.GONE);
        zqzf_ll.setVisibility(View.GONE);

        // The settlement row needs all three conditions: not fromZD, orderInfo present, and
        // orderInfo allowing settle pay.
        if(ifCanSettlePay && orderInfo != null && orderInfo.isIfCanSettlePay()){
            zqzf_ll.setVisibility(View.VISIBLE);
        }

        // Both the icon and its row are registered for each method, so tapping either selects it
        // through onClick.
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



        ri_balance_icon.setOnClickListener(this);//余额
        lr_balance.setOnClickListener(this);

        ri_pingan_icon.setOnClickListener(this);//对公转账
        lr_pingan.setOnClickListener(this);

        presenter.getActivityInfo();

        presenter.reqSysConfigByKey();


        // The corporate-transfer section is shown when either bank flag equals 1.
        if(pinganPayFlg == 1 || minshengPayFlg == 1){
            //允许展示对公转账
            pingan_pay.setVisibility(View.VISIBLE);
        }else{
            //隐藏
            pingan_pay.setVisibility(View.GONE);
        }
    }

    boolean isPayIng = false;
    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, including returns from FastPaymentActivity or a payment app. The
        // "reqAuthStatus" event then decides between the auth dialog and a fresh bind-card lookup.
        presenter.reqAuthStatus();

        // Only after a submitted pay attempt, and only for Alipay, or for WeChat when the
        // ISCAN_WXPAY preference is non-empty.
        if(isClick){
            if(StringUtils.equals(payType,"5")
                    || (StringUtils.equals(payType,"4")
                    && StringUtils.isNotEmpty(PreferencesUtil.getString(this,"ISCAN_WXPAY")))){

                //关闭微信支付dialog和支付宝支付dialog
                if(alipayDiaog != null){
                    alipayDiaog.dismiss();
                }

                if(thirdPartyPaymentDialog != null){
                    thirdPartyPaymentDialog.dismiss();
                }

                //弹出确认支付dialog
                if(confirmOrderDialog == null){
                    // Built once and reused. Its callback records tracking point 48 and opens
                    // PayOverActivity.
                    confirmOrderDialog = new ConfirmOrderDialog(this,presenter,()->{
                        presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_48.getType(),
                                PreferencesUtil.getString(this,"APP_POINT_NO"));
                        Intent mintent = new Intent(this, PayOverActivity.class);
                        ActivityUtil.getInstance().start(this, mintent);
                    });
                }

                confirmOrderDialog.setCanceledOnTouchOutside(false);
                confirmOrderDialog.show();

                DisplayMetrics d = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(d);
                //宽度设置为屏幕的0.8
                confirmOrderDialog.getWindow().setLayout(d.widthPixels * 8 / 10, confirmOrderDialog.getWindow().getAttributes().height);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Both normal and isDfOrder pay applications return here and share the same handling.
        if ("reqPayApply".equals(arg) || "reqDfPayApply".equals(arg)) {
            payOrderBean = presenter.model.getPayOrderBean();
            //判断是否有审核中状态
            if(payOrderBean.getToPayAuditFlg() != null && payOrderBean.getToPayAuditFlg() == 1){
                //显示dialog
                initAuthDialog();
                isPayIng = false;
                return;
            }
            PreferencesUtil.putString(this,"IntegralNums",payOrderBean.getObtainPoints().toString());
            // Quick pay: a fresh dialog with the order number and the card's mobile handles the
            // SMS step; its completion arrives as "reqPayFast" or "reqPayState".
            if ("3".equals(payType)) {
                if (myDialog != null) {
                    myDialog.dismiss();
                }
                myDialog = new com.ellanor.caigou.ui.widget.dialog.PayPhoneDialog(this, presenter, payOrderBean.getBizOrderNo().toString(), mobile, 1);
                myDialog.setCanotBackPress();
                myDialog.setCanceledOnTouchOutside(false);
                myDialog.show();
            } else if ("2".equals(payType)) {
                paymentOver();
            } else if("8".equals(payType)){
                if (mBalanceDialog != null) {
                    mBalanceDialog.dismiss();
                }
                mBalanceDialog = new com.ellanor.caigou.ui.widget.dialog.PayPhoneDialog(this,
                        presenter, payOrderBean.getBizOrderNo().toString(), payMobile, 1);
                mBalanceDialog.setCanotBackPress();
                mBalanceDialog.setCanceledOnTouchOutside(false);
                mBalanceDialog.show();
            }else if ("4".equals(payType)) {
                //微信支付
                int dialogFlag = 1;
                if(fromZD){
                    dialogFlag = 2;
                    if(isDfOrder == 1){
                        dialogFlag = 4;
                    }
                }else if(isDfOrder == 1){
                    dialogFlag = 3;
                }

                // The QR dialog gets the amount, image URL, method 4 and order ids. When the image
                // download succeeds, it closes and the shared finish dialog is shown.
                thirdPartyPaymentDialog = new ThirdPayOrderPaymentDialog(this, payOrderBean.getTrxamt(), payOrderBean.getImgUrl(), 4,dialogFlag,dataId.toString(),invoiceId,shopCouponId,platformCouponId,payOrderBean.getPayInfo(),presenter,new ThirdPayOrderPaymentDialog.ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess() {
                        thirdPartyPaymentDialog.dismiss();

                        if(thirdPartyFinishDialog ==null){
                            thirdPartyFinishDialog = new ThirdPartyFinishDialog(PayOrderActivity.this,()->{
                                thirdPartyFinishDialog.dismiss();
                                paymentOver();

                            });
                        }
                        thirdPartyFinishDialog.setCanceledOnTouchOutside(false);
                        thirdPartyFinishDialog.show();
                        DisplayMetrics d = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(d);
                        //宽度设置为屏幕的0.7
                        thirdPartyFinishDialog.getWindow().setLayout(d.widthPixels * 7 / 10, thirdPartyFinishDialog.getWindow().getAttributes().height);

                    }

                    @Override
                    public void onDownLoadFailed() {
                        Log.d("保存图片","onDownLoadSuccess: 主页面失败");
                    }
                });
                thirdPartyPaymentDialog.setCanceledOnTouchOutside(false);
                thirdPartyPaymentDialog.show();
                DisplayMetrics d = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(d);
                //宽度设置为屏幕的0.8
                thirdPartyPaymentDialog.getWindow().setLayout(d.widthPixels * 8 / 10, thirdPartyPaymentDialog.getWindow().getAttributes().height);

            } else if ("5".equals(payType)) {
                //支付宝支付
                alipayDiaog = new ThirdPayOrderPaymentDialog(this, payOrderBean.getTrxamt(), payOrderBean.getImgUrl(), 5,1,dataId.toString(),invoiceId,shopCouponId,platformCouponId,payOrderBean.getPayInfo(),presenter,new ThirdPayOrderPaymentDialog.ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess() {
                        alipayDiaog.dismiss();

                        if(thirdPartyFinishDialog ==null){
                            thirdPartyFinishDialog = new ThirdPartyFinishDialog(PayOrderActivity.this,()->{
                                thirdPartyFinishDialog.dismiss();
                                paymentOver();
                            });

                        }
                        thirdPartyFinishDialog.setCanceledOnTouchOutside(false);
                        thirdPartyFinishDialog.show();
                        DisplayMetrics d = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(d);
                        //宽度设置为屏幕的0.7
                        thirdPartyFinishDialog.getWindow().setLayout(d.widthPixels * 7 / 10, thirdPartyFinishDialog.getWindow().getAttributes().height);

                    }

                    @Override
                    public void onDownLoadFailed() {
                        Log.d("保存图片","onDownLoadSuccess: 主页面失败");
                    }
                });
                alipayDiaog.setCanceledOnTouchOutside(false);
                alipayDiaog.show();
                DisplayMetrics d = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(d);
                //宽度设置为屏幕的0.8
                alipayDiaog.getWindow().setLayout(d.widthPixels * 8 / 10, alipayDiaog.getWindow().getAttributes().height);

            } else if ("0102".equals(payType) || "0104".equals(payType) || "0105".equals(payType) || "0308".equals(payType)
                    || "0307".equals(payType)) {
                //通联支付

                HashMap<String, String> map = new HashMap<>();
                map.put("appid", appid);                                          //APPID
                map.put("cusid", cusid);												//客户号
                map.put("key", key);													//密钥
                map.put("limitpay", "no_credit");								//限制信用卡支付
                map.put("notifyurl", "http://203.0.113.46:8080/yuncallback/vspMobileGateway/pay/callBack");   //异步通知URL
                map.put("reqsn", payOrderBean.getReqPayInterfaceNo());    //商户订单号
                map.put("schemeurl", "allinpaysdk://com.tornelix.caigou/result");
                map.put("subject", payOrderBean.getSubject());				//订单标题
                map.put("trxamt",  payOrderBean.getTrxamt());                    //订单金额
                map.put("validtime", "60");							 		//订单有效时间
                // The signature covers every entry added so far, including "key" but not
                // "paytype", which is added only afterwards; signParam removes "key" from the map.
                map.put("sign", signParam(map));							   //签名
                map.put("paytype",payType);										 //支付方式
                Log.d("call_allinpay_info",map.toString());
            }

            // Reached by every branch except the audit case, so method selection unlocks once the
            // response has been handled.
            isPayIng = false;
        } else if ("reqGetBindCardInfo".equals(arg)) {
            //获取已完成的绑卡信息
            BinkCardAuthBean binkCardAuthBean = presenter.model.getBinkCardAuthBean();
            if (binkCardAuthBean != null) {
                // A card is shown only when its status is "2" and it has a non-empty account;
                // otherwise the no-card layout stays.
                if (!BaseLangUtil.isEmpty(binkCardAuthBean.getStatus())
                        && "2".equals(binkCardAuthBean.getStatus())
                        && !BaseLangUtil.isEmpty(binkCardAuthBean.getBankAccount())) {
                    wbk.setVisibility(View.GONE);
                    ybk.setVisibility(View.VISIBLE);

                    lt_bkzf_code.setText(binkCardAuthBean.getBankName());
                    lt_bkzf_number.setText(binkCardAuthBean.getBankAccount());
                    mobile = binkCardAuthBean.getMobile();
                }
            }
        } else if ("reqPayFast".equals(arg)) {
            // Quick-pay and balance completion dismiss both SMS dialogs before showing the result.
            if (myDialog != null) {
                myDialog.dismiss();
            }
            if (mBalanceDialog != null) {
                mBalanceDialog.dismiss();
            }
            paymentOver();
        } else if ("reqPayState".equals(arg)) {
            if (myDialog != null) {
                myDialog.dismiss();
            }
            paymentOver();
        } else if ("reqPayApplyError".equals(arg) || "reqDfPayApplyError".equals(arg)) {
            isPayIng = false;
        } else if ("reqAuthStatus".equals(arg)) {
            //返回授信状态
            Integer authStatus = presenter.model.getAuthStatus();
            // Any non-null, non-zero auth status shows the auth dialog and skips the card lookup;
            // null or 0 fetches the bound-card info.
            if (authStatus != null && authStatus != 0) {
                //显示dialog
                initAuthDialog();

            } else {
                //获取已完成的绑卡信息
                presenter.reqGetBindCardInfo();
            }
        }

    }

    /**
     * Lazily builds the mode-2 auth dialog, whose action opens UserSecurityInfoActivity, and shows
     * it again on each call.
     */
    private void initAuthDialog(){
        if(userInfoNextDialog == null){
            userInfoNextDialog = new UserInfoNextDialog(this, 2, () -> {
                Intent intent = new Intent(this, UserSecurityInfoActivity.class);
                ActivityUtil.getInstance().start(this, intent);
            });
        }
        userInfoNextDialog.show();
    }

    /**
     * Common exit to PayOverActivity for settlement, quick-pay, balance and QR completions.
     */
    public void paymentOver() {

        //付款成功，跳转到选项界面
        Intent intent = new Intent(this, PayOverActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * Records tracking point 40 and opens FastPaymentActivity with request code 200. The card
     * display is refreshed on return through onStart rather than through the result.
     */
    @OnClick(R.id.clickOpenPay)
    public void clickOpenPay() {
        presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_40.getType(),
                PreferencesUtil.getString(this,"APP_POINT_NO"));
        //开通快捷支付
        Intent intent = new Intent(this, FastPaymentActivity.class);
        ActivityUtil.getInstance().startResult(this, intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.clickIcon)
    public void clickIcon() {
        PayInfoDialog dialog = new PayInfoDialog(PayOrderActivity.this);
        dialog.setCanotBackPress();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @OnClick(R.id.lt_agreement)
    public void ViewAgreement() {
        Intent intent = new Intent(this, AgreementPageActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * Both the checkbox and its text view toggle the agreement between the unchecked and checked
     * images.
     */
    @OnClick({R.id.zqzf_xy, R.id.zqzf_wx_xy})
    public void clickXy() {
        if (isXyChecked) {
            zqzf_xy.setImageResource(R.mipmap.icon_round);
            isXyChecked = false;
        } else {
            zqzf_xy.setImageResource(R.mipmap.icon_coupon_checked);
            isXyChecked = true;
        }
    }

    @OnClick(R.id.payOrder)
    public void payOrder() {
        // Debounces rapid repeated taps on the pay button.
        if (ButtonUtil.isFastDoubleClick2()) {
            return;
        }

        //对公转账
        if(StringUtils.equals("pa",payType)){
            if(pinganPayInfoDialog == null){
                pinganPayInfoDialog = new PinganPayInfoDialog(this, mainAccountName, subAccountNo, minshengPayFlg == 1?true:false, () -> {
                    //付款成功，跳转到选项界面
                    Intent intent = new Intent(this, PayOverActivity.class);
                    ActivityUtil.getInstance().start(this, intent);

                });
            }else{
                pinganPayInfoDialog.showDialog();
            }

            return;
        }

        if (BaseLangUtil.isEmpty(payType)) {
            ToastUtil.show(this, "请选择支付方式！");
            return;
        }

        // Tracking point 41 is recorded for every method except WeChat and Alipay.
        if(!StringUtils.equals("4",payType) && !StringUtils.equals("5",payType)){
            presenter.saveBuyerPointInfo(null,DataBuriedPointEnum.buryPointHandleType_41.getType(),
                    PreferencesUtil.getString(this,"APP_POINT_NO"));
        }

        //余额不足时提示
       Boolean balanceDialogFlg = (!fromZD && payTotal - (sltShopCouponCount + sltPlaCouponCount + sltDiscountBeanCount) > withdrawalAmount) || afterPlatformSubsidyAmount > withdrawalAmount;
        // Only a balance payment is blocked; the insufficient-balance dialog is shown at 65% width
        // and no request is made.
        if(balanceDialogFlg && "8".equals(payType)){
            if(balanceDialog == null){
                balanceDialog = new BalanceDialog(PayOrderActivity.this,presenter);
            }
            balanceDialog.show();

            DisplayMetrics d = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(d);
            //宽度设置为屏幕的0.65
            balanceDialog.getWindow().setLayout(d.widthPixels * 65 / 100, balanceDialog.getWindow().getAttributes().height);

            return;
        }

        Map<String, Object> map = new HashMap<>();

        // "type" tells the server which flow the order came from; isDfOrder orders replace it
        // below with the Intent's integer type.
        if(fromZD){
            map.put("type","2");
        }else{
            map.put("type","1");
        }

        // payMethod mapping: "3" stays 3, settlement "2" becomes 99, "4", "5" and "8" pass
        // through, and the remaining numeric codes all send 6.
        if ("3".equals(payType)) {
            map.put("payMethod", "3");
        } else if ("2".equals(payType)) { //账期
            map.put("payMethod", "99");
        } else if("4".equals(payType)){//微信
            map.put("payMethod", payType);
        } else if("5".equals(payType)){//支付宝
            map.put("payMethod", payType);
        } else if("8".equals(payType)){//余额
            map.put("payMethod",payType);
        }else {
            map.put("payMethod", "6");
        }

        map.put("dataId", dataId);

        // Coupon and promotion ids are sent only for methods other than settlement, and only when
        // non-empty.
        if(!"2".equals(payType)){  //账期不使用店铺和平台券，其余可用
            if(!BaseLangUtil.isEmpty(shopCouponId)) {
                map.put("shopCouponId", shopCouponId);
            }

            if(!BaseLangUtil.isEmpty(platformCouponId)) {
                map.put("platformCouponId", platformCouponId);
            }

            if(!BaseLangUtil.isEmpty(sellerPromotionDiscountId)) {
                map.put("sellerPromotionDiscountId", sellerPromotionDiscountId);
            }
        }

        map.put("source","1");

        // The settlement agreement is checked only here, after the map is built; returning
        // discards the map and sends nothing.
        if("2".equals(payType)){ //账期
            if(isXyChecked){
            }else{
                ToastUtil.show(this, "请勾选协议！");
                return;
            }
        }
        // Marks a real attempt so onStart can show the confirm dialog after the user returns from
        // WeChat or Alipay.
        isClick = true;

        // isDfOrder orders use the separate endpoint and add the invoice id, with 0 when no
        // invoice id above 0 was given.
        if (isDfOrder == 1) {
            if (invoiceId > 0) {
                map.put("bizUserInvoiceId", invoiceId);
            } else {
                map.put("bizUserInvoiceId", 0);
            }
            map.put("type", type);
            presenter.reqDfPayApply(map);
        } else {
            presenter.reqPayApply(map);
        }

        // Locks method selection until update receives a response or error event for this request.
        isPayIng = true;


    }

    @OnClick(R.id.getBack)
    public void getBack() {
        goBack();
    }

    /**
     * Insufficient-balance dialog, created on first need and reused.
     */
    BalanceDialog balanceDialog;

    @Override
    public void onClick(View view) {

        // Taps are ignored while a pay request is in flight, so payType cannot change under a
        // pending response.
        if(isPayIng){
            return;
        }

        // Every icon is reset first and only the tapped method is checked afterwards, keeping
        // exactly one method selected.
        ri_bk_pay.setImageResource(R.mipmap.icon_round);
        ri_zqzf_icon.setImageResource(R.mipmap.icon_round);
        click_zg.setImageResource(R.mipmap.icon_round);
        click_zs.setImageResource(R.mipmap.icon_round);
        click_js.setImageResource(R.mipmap.icon_round);
        click_pa.setImageResource(R.mipmap.icon_round);
        click_gs.setImageResource(R.mipmap.icon_round);
        click_wechat.setImageResource(R.mipmap.icon_round);
        click_alipay.setImageResource(R.mipmap.icon_round);

        ri_balance_icon.setImageResource(R.mipmap.icon_round);//余额

        ri_pingan_icon.setImageResource(R.mipmap.icon_round);//对公转账

        // 本次是否选择了账期支付
        boolean settlePaySelected = false;
        // A new selection cancels the confirm-on-return behaviour until payOrder is called again.
        isClick = false;

        switch (view.getId()) {
            case R.id.ri_bk_pay:
            case R.id.ybk:
                ri_bk_pay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "3";
                bottom_pay_total.setText("");
                break;
            case R.id.ri_zqzf_icon:
            case R.id.zqzf_ll:
                settlePaySelected = true;
                ri_zqzf_icon.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "2";

                if (zqTipsDialog == null) zqTipsDialog = new ZqTipsDialog(this);

                zqTipsDialog.show();
                DisplayMetrics d = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(d);
                //宽度设置为屏幕的0.65
                zqTipsDialog.getWindow().setLayout(d.widthPixels * 65 / 100, zqTipsDialog.getWindow().getAttributes().height);
                break;
            case R.id.rl_zg:
            case R.id.click_zg:
                click_zg.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "0104";
                break;
            case R.id.rl_zs:
            case R.id.click_zs:
                click_zs.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "0308";
                break;
            case R.id.rl_js:
            case R.id.click_js:
                click_js.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "0105";
                break;
            case R.id.rl_gs:
            case R.id.click_gs:
                click_gs.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "0102";
                break;
            case R.id.rl_pa:
            case R.id.click_pa:
                click_pa.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "0307";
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

            case R.id.ri_balance_icon://余额
            case R.id.lr_balance:
                ri_balance_icon.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "8";
                break;

            case R.id.ri_pingan_icon://对公转账
            case R.id.lr_pingan:

                ri_pingan_icon.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "pa";
                if (dgzfTipsDialog == null)
                    dgzfTipsDialog = new ZqTipsDialog(this, 3);

                dgzfTipsDialog.show();
                DisplayMetrics ds = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(ds);
                //宽度设置为屏幕的0.65
                dgzfTipsDialog.getWindow().setLayout(ds.widthPixels * 65 / 100, dgzfTipsDialog.getWindow().getAttributes().height);

                break;

            default:
                break;
        }

        // Leaving settlement resets the agreement image.
        if (!"2".equals(payType)){
            zqzf_xy.setImageResource(R.mipmap.icon_round);
        }

        String title = chooseTitle();

        // Outside fromZD, settlement and "pa" show the gross amount, payTotal plus all discounts,
        // e.g. 85 + 10 + 5 + 0 = 100. Other methods show payTotal. fromZD only updates the bottom
        // text, using the post-subsidy amount.
        if (!fromZD) {
            if(!settlePaySelected && !StringUtils.equals(payType,"pa")){
                top_pay_total.setText("￥" + payTotal);
                bottom_pay_total.setText(title + "支付" + payTotal + "元");
            }else{
                double payTotalWithDiscount = 0;

                payTotalWithDiscount = DoubleNumberUtil.add(payTotalWithDiscount,payTotal);
                payTotalWithDiscount = DoubleNumberUtil.add(payTotalWithDiscount,sltShopCouponCount);
                payTotalWithDiscount = DoubleNumberUtil.add(payTotalWithDiscount,sltPlaCouponCount);
                payTotalWithDiscount = DoubleNumberUtil.add(payTotalWithDiscount,sltDiscountBeanCount);
                top_pay_total.setText("￥" + payTotalWithDiscount);
                bottom_pay_total.setText(title + "支付" + payTotalWithDiscount + "元");

            }
        } else {
            bottom_pay_total.setText(title + "支付" + afterPlatformSubsidyAmount + "元");
        }

    }

    /**
     * Maps payType to the label shown before "支付" in the bottom total; the numeric codes keep the
     * default "APP".
     */
    public String chooseTitle() {
        String moduleNameStr = "APP";
        switch (payType) {
            case "2":
                moduleNameStr = "账期";
                break;
            case "3":
                moduleNameStr = "快捷";
                break;
            case "4":
                moduleNameStr = "微信";
                break;
            case "5":
                moduleNameStr = "支付宝";
                break;
            case "8":
                moduleNameStr = "余额";
                break;
            case "pa":
                moduleNameStr = "对公转账";
                break;
        }

        return moduleNameStr;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    /**
     * SMS dialog for balance payments, separate from balanceDialog, which only warns about
     * insufficient balance.
     */
    private PayPhoneDialog mBalanceDialog;

    /**
     * Builds the sign string from the map through EncryptUtil, hashes its UTF-8 bytes with MD5 and
     * returns the hash upper-cased. On any exception it prints the stack trace and returns an
     * empty string.
     */
    private String signParam(HashMap<String, String> reqParams) {
        try {
            String signStr=EncryptUtil.getSignStr(reqParams, null, true);
            String mdStr=EncryptUtil.md5(signStr.getBytes(StandardCharsets.UTF_8));
            reqParams.remove("key");
            return mdStr.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
