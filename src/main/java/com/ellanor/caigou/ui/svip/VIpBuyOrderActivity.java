/*
 * Runs the membership purchase screen: the user picks one payment method, payOrder sends a
 * pay-apply request through the presenter, and update handles the presenter's named notifications.
 * For each reply, update opens the matching SMS, QR-code or finish dialog, and successful flows
 * end in paymentOver. Each time the screen becomes visible, onStart requests the auth status and
 * the balance. An auth reply of zero or null chains into a bound-card request, and the replies
 * fill the card row and the balance text. The shared flags isPayIng and isClick block selection
 * taps while a request is in flight and decide whether returning to the screen shows the
 * confirm-order dialog.
 */
package com.ellanor.caigou.ui.svip;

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
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.BinkCardAuthBean;
import com.ellanor.caigou.model.api.PayOrderBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.order.FastPaymentActivity;
import com.ellanor.caigou.ui.setting.UserSecurityInfoActivity;
import com.ellanor.caigou.ui.widget.dialog.BalanceDialog;
import com.ellanor.caigou.ui.widget.dialog.ConfirmOrderDialog;
import com.ellanor.caigou.ui.widget.dialog.PayPhoneDialog;
import com.ellanor.caigou.ui.widget.dialog.ThirdPartyFinishDialog;
import com.ellanor.caigou.ui.widget.dialog.ThirdPartyPaymentDialog;
import com.ellanor.caigou.ui.widget.dialog.UserInfoNextDialog;
import com.ellanor.caigou.ui.widget.dialog.VipPayPhoneDialog;
import com.ellanor.caigou.util.EncryptUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class VIpBuyOrderActivity extends BaseLangActivity<PayPresenter> implements View.OnClickListener {
    @BindView(R.id.m_statusBar)
    View mStatusBar;

    /**
     * Shown instead of wbk once reqGetBindCardInfo reports a bound card with status "2"; tapping
     * it selects payType "3".
     */
    @BindView(R.id.ybk)
    RelativeLayout ybk;

    /**
     * Visible from initData until a bound card is confirmed.
     */
    @BindView(R.id.wbk)
    RelativeLayout wbk;

    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;

    @BindView(R.id.bottom_pay_total)
    TextView bottom_pay_total;

    @BindView(R.id.ri_bk_pay)
    ImageView ri_bk_pay;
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
    @BindView(R.id.rl_gs)
    RelativeLayout rl_gs;
    @BindView(R.id.rl_pa)
    RelativeLayout rl_pa;
    @BindView(R.id.lt_bkzf_code)
    TextView lt_bkzf_code;
    @BindView(R.id.lt_bkzf_number)
    TextView lt_bkzf_number;

    @BindView(R.id.wechat_div)
    RelativeLayout wechat_div;
    @BindView(R.id.click_wechat)
    ImageView click_wechat;
    @BindView(R.id.alipay_div)
    RelativeLayout alipay_div;
    @BindView(R.id.click_alipay)
    ImageView click_alipay;
    @BindView(R.id.ri_balance_icon)
    ImageView ri_balance_icon;
    @BindView(R.id.rt_balance_amount)
    TextView rt_balance_amount;
    @BindView(R.id.lr_balance)
    RelativeLayout lr_balance;
    @BindView(R.id.show_buy_text)
    TextView show_buy_text;

    /**
     * Payment code chosen in onClick. It stays empty until a method is tapped, and payOrder
     * rejects an empty value with a toast. It is also read in update to pick the dialog for each
     * pay-apply reply.
     */
    private String payType;
    /**
     * Replaced from the model on every reqPayVipApply reply before any dialog is built from it.
     */
    private PayOrderBean payOrderBean;
    /**
     * Created on the first payType "3" reply and reused for later replies, keeping the order
     * number and mobile it was built with.
     */
    private PayPhoneDialog myDialog;
    private UserInfoNextDialog userInfoNextDialog;
    /**
     * Mobile of the bound card, set only when reqGetBindCardInfo confirms a card; passed to the
     * "3" SMS dialog.
     */
    private String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_buy_order;
    }

    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this, mStatusBar, true);
        initTitleBar(true, "充值中心");
    }

    @Override
    public void initPresenter() {
        // update reads every reply from presenter.model, so the model class chosen here must
        // expose the getters used there.
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        // Start in the unbound-card state; update switches the rows only after the server confirms
        // a card.
        wbk.setVisibility(View.VISIBLE);
        ybk.setVisibility(View.GONE);

        // Each icon and its surrounding row share the one onClick handler, which maps both ids to
        // the same payment code.
        ri_bk_pay.setOnClickListener(this);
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
        wechat_div.setOnClickListener(this);
        click_wechat.setOnClickListener(this);
        alipay_div.setOnClickListener(this);
        click_alipay.setOnClickListener(this);
        ri_balance_icon.setOnClickListener(this);
        lr_balance.setOnClickListener(this);

        // The price is read from preferences under SVIP_PRICE and shown as stored; payOrder reads
        // the same key again for the balance check.
        String s = PreferencesUtil.getString(this,"SVIP_PRICE");
        show_buy_text.setText("￥ "+s);
    }

    /**
     * True only between a payOrder call and the next selection tap, so onStart shows the confirm
     * dialog only after an actual payment attempt.
     */
    boolean isClick;

    @Override
    protected void onStart() {
        super.onStart();
        // Re-requested on every start so that auth state, card and balance refresh after returning
        // from settings, card binding or another app.
        presenter.reqAuthStatus();
        presenter.reqGetUserYuE();
        // Alipay QR flow: coming back after a payment attempt closes the QR dialog and asks the
        // user to confirm, with an action that opens the member center.
        if (!BaseLangUtil.isEmpty(payType) && "5".equals(payType)) {
            if (!isClick) {
                return;
            }
            if (alipayDiaog != null) {
                alipayDiaog.dismiss();
            }
            if (confirmOrderDialog == null) {
                confirmOrderDialog = new ConfirmOrderDialog(this, () -> {
                    Intent intent1 = new Intent(this, UserVipCenterActivity.class);
                    ActivityUtil.getInstance().start(this, intent1);
                });
            }
            confirmOrderDialog.setCanceledOnTouchOutside(false);
            confirmOrderDialog.show();
            // Width is 80% of the screen, e.g. 1080 px gives 1080 * 8 / 10 = 864 px; the height is
            // kept from the dialog's current attributes.
            DisplayMetrics dm2 = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm2);
            confirmOrderDialog.getWindow().setLayout(dm2.widthPixels * 8 / 10, confirmOrderDialog.getWindow().getAttributes().height);
        }
    }

    ConfirmOrderDialog confirmOrderDialog;
    ThirdPartyPaymentDialog alipayDiaog;

    /**
     * SMS dialog for balance payment ("8"); built with payMobile from the balance reply rather
     * than the card's mobile.
     */
    private VipPayPhoneDialog mBalanceDialog;


    @Override
    public void update(Observable o, Object arg) {
        if ("reqPayVipApply".equals(arg)) {
            payOrderBean = presenter.model.getPayOrderBean();
            // A flag of 1 sends the user to the auth dialog and returns before any payment dialog
            // is opened.
            if (payOrderBean.getToPayAuditFlg() != null && payOrderBean.getToPayAuditFlg() == 1) {
                initAuthDialog();
                return;
            }
            // Quick pay ("3") confirms with an SMS dialog that the back key cannot close.
            if ("3".equals(payType)) {
                if (myDialog == null) {
                    myDialog = new PayPhoneDialog(this, presenter, payOrderBean.getBizOrderNo().toString(), mobile, 1);
                }
                myDialog.setCanotBackPress();
                myDialog.setCanceledOnTouchOutside(false);// 触摸dialog意外的地方，dialog不会消失
                myDialog.show();
            } else if ("2".equals(payType)) {
                paymentOver();
            } else if ("8".equals(payType)) {
                if (mBalanceDialog == null) {
                    mBalanceDialog = new VipPayPhoneDialog(this, presenter, payOrderBean.getBizOrderNo().toString(), payMobile, 1);
                }
                mBalanceDialog.setCanotBackPress();
                mBalanceDialog.setCanceledOnTouchOutside(false);// 触摸dialog意外的地方，dialog不会消失
                mBalanceDialog.show();
            } else if ("4".equals(payType)) {    //微信

                // WeChat creates a new QR dialog on each reply from the amount, image URL and pay
                // info. A successful image download closes it and shows a finish dialog whose
                // action leaves the screen; a failed download is only logged.
                thirdPartyPaymentDialog = new ThirdPartyPaymentDialog(this, payOrderBean.getTrxamt(), payOrderBean.getImgUrl(), 4, payOrderBean.getPayInfo(), new ThirdPartyPaymentDialog.ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess() {
                        thirdPartyPaymentDialog.dismiss();
                        if (thirdPartyFinishDialog == null) {
                            thirdPartyFinishDialog = new ThirdPartyFinishDialog(VIpBuyOrderActivity.this, () -> {
                                thirdPartyFinishDialog.dismiss();
                                paymentOver();
                            });
                        }
                        thirdPartyFinishDialog.setCanceledOnTouchOutside(false);// 触摸dialog意外的地方，dialog不会消失
                        thirdPartyFinishDialog.show();
                        DisplayMetrics dm4 = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm4);
                        // 70% of screen width, e.g. 1080 px gives 756 px.
                        thirdPartyFinishDialog.getWindow().setLayout(dm4.widthPixels * 7 / 10, thirdPartyFinishDialog.getWindow().getAttributes().height);
                    }

                    @Override
                    public void onDownLoadFailed() {
                        Log.d("保存图片", "onDownLoadSuccess: 主页面失败");
                    }
                });

                thirdPartyPaymentDialog.setCanceledOnTouchOutside(false);
                thirdPartyPaymentDialog.show();
                DisplayMetrics dm3 = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm3);
                thirdPartyPaymentDialog.getWindow().setLayout(dm3.widthPixels * 8 / 10, thirdPartyPaymentDialog.getWindow().getAttributes().height);
            } else if ("5".equals(payType)) { //支付宝二维码

                // Same flow as WeChat, but the dialog is kept in alipayDiaog so that onStart can
                // dismiss it when the user returns.
                alipayDiaog = new ThirdPartyPaymentDialog(this, payOrderBean.getTrxamt(), payOrderBean.getImgUrl(), 5, payOrderBean.getPayInfo(), new ThirdPartyPaymentDialog.ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess() {
                        alipayDiaog.dismiss();
                        if (VIpBuyOrderActivity.this.thirdPartyFinishDialog == null) {
                            VIpBuyOrderActivity.this.thirdPartyFinishDialog = new ThirdPartyFinishDialog(VIpBuyOrderActivity.this, () -> {
                                VIpBuyOrderActivity.this.thirdPartyFinishDialog.dismiss();
                                VIpBuyOrderActivity.this.paymentOver();
                            });
                        }
                        VIpBuyOrderActivity.this.thirdPartyFinishDialog.setCanceledOnTouchOutside(false);
                        VIpBuyOrderActivity.this.thirdPartyFinishDialog.show();
                        DisplayMetrics dm4 = new DisplayMetrics();
                        VIpBuyOrderActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm4);
                        VIpBuyOrderActivity.this.thirdPartyFinishDialog.getWindow().setLayout(dm4.widthPixels * 7 / 10, thirdPartyFinishDialog.getWindow().getAttributes().height);
                    }

                    @Override
                    public void onDownLoadFailed() {
                        Log.d("保存图片", "onDownLoadSuccess: 主页面失败");
                    }
                });

                alipayDiaog.setCanceledOnTouchOutside(false);
                alipayDiaog.show();
                DisplayMetrics dm5 = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm5);
                alipayDiaog.getWindow().setLayout(dm5.widthPixels * 8 / 10, alipayDiaog.getWindow().getAttributes().height);


            } else if ("0102".equals(payType) || "0104".equals(payType) || "0105".equals(payType) || "0308".equals(payType) || "0307".equals(payType)) { //通联支付参数

                // The sign is computed over appid through validtime, including key. signParam then
                // removes key from this same map, and paytype is added after signing, so it is not
                // covered by the sign.
                HashMap<String, String> map = new HashMap<>();

                map.put("appid", appid);
                map.put("cusid", cusid);
                map.put("key", key);
                map.put("limitpay", "no_credit");
                map.put("notifyurl", "http://203.0.113.10:8080/yuncallback/vspMobileGateway/pay/callBack");
                map.put("reqsn", payOrderBean.getReqPayInterfaceNo());
                map.put("schemeurl", "allinpaysdk://com.tornelix.caigou/result");
                map.put("subject", payOrderBean.getSubject());
                map.put("trxamt", payOrderBean.getTrxamt());
                map.put("validtime", "60");
                map.put("sign", signParam(map));
                map.put("paytype", payType);
                Log.d("call_allinpay_info", map.toString());
            }

            // The reply is handled, so selection taps are accepted again.
            isPayIng = false;


        } else if ("reqGetBindCardInfo".equals(arg)) {
            // A card counts as bound only with status "2" and a non-empty account; otherwise the
            // unbound row stays visible.
            BinkCardAuthBean binkCardAuthBean = presenter.model.getBinkCardAuthBean();
            if (binkCardAuthBean != null && !BaseLangUtil.isEmpty(binkCardAuthBean.getStatus())
                    && "2".equals(binkCardAuthBean.getStatus()) && !BaseLangUtil.isEmpty(binkCardAuthBean.getBankAccount())) {
                wbk.setVisibility(View.GONE);
                ybk.setVisibility(View.VISIBLE);
                lt_bkzf_code.setText(binkCardAuthBean.getBankName());
                lt_bkzf_number.setText(binkCardAuthBean.getBankAccount());
                mobile = binkCardAuthBean.getMobile();
            }
        } else if ("reqVipPayFast".equals(arg)) {
            // A quick-pay confirmation closes whichever SMS dialog was opened and leaves the
            // screen.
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
            // Either error tag re-enables selection taps; no message is shown here.
            isPayIng = false;
        } else if ("reqAuthStatus".equals(arg)) {
            // A non-null, non-zero status opens the auth dialog and skips the card lookup, so card
            // info is requested only after auth passes.
            Integer status = presenter.model.getAuthStatus();
            if (status != null && status != 0) {
                initAuthDialog();
                return;
            }
            presenter.reqGetBindCardInfo();
        } else if ("reqGetUserYuE".equals(arg)) {
            // The stored balance changes only for a positive amount; a missing or zero amount
            // keeps the previous value, 0.0 at first, so the text reads "￥0.0".
            BinkCardAuthBean cardAuth = presenter.model.getCardAuthBean();
            if (cardAuth != null && cardAuth.getWithdrawalAmount() != null && cardAuth.getWithdrawalAmount() > 0) {
                withdrawalAmount = cardAuth.getWithdrawalAmount();
            }
            rt_balance_amount.setText("余额剩余：￥" + withdrawalAmount);
            if (cardAuth != null) {
                payMobile = cardAuth.getPayMobile();
            }
        }
    }




    private static String appid = "YOUR_APP_ID";
    private static String cusid = "YOUR_CUS_ID";
    private static String key = "YOUR_SIGN_KEY";

    /**
     * Builds the sign string with EncryptUtil.getSignStr, MD5-hashes its UTF-8 bytes and returns
     * the upper-case result. It also removes key from the caller's map, but only on success; on
     * any exception it returns an empty string and key stays in the map.
     */
    private String signParam(HashMap<String, String> inputMap) {
        String preStr = "";
        try {
            preStr = EncryptUtil.getSignStr(inputMap, null, true);
            preStr = EncryptUtil.md5(preStr.getBytes(StandardCharsets.UTF_8));
            inputMap.remove("key");
            return preStr.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Created once and reused; its action opens the security info screen.
     */
    private void initAuthDialog() {
        if (userInfoNextDialog == null) {
            userInfoNextDialog = new UserInfoNextDialog(this, 2, () -> {
                Intent intent = new Intent(this, UserSecurityInfoActivity.class);
                ActivityUtil.getInstance().start(this, intent);
            });
        }
        userInfoNextDialog.show();
    }

    BalanceDialog balanceDialog;
    /**
     * Balance compared with the price in payOrder for balance payment.
     */
    private Double withdrawalAmount = 0.0D;
    /**
     * Mobile for the balance SMS dialog, taken from each non-null balance reply.
     */
    private String payMobile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens card binding with request code 200; onActivityResult only forwards to super, and the
     * card row refreshes through onStart's requests when this screen returns.
     */
    @OnClick(R.id.open_pay)
    public void clickOpenPay() {
        Intent intent = new Intent(this, FastPaymentActivity.class);
        ActivityUtil.getInstance().startResult(this, intent, 200);
    }

    /**
     * Common end point of every successful payment path.
     */
    public void paymentOver() {
        goBack();
    }

    @OnClick(R.id.center_title_left_tv)
    public void getBack() {
        goBack();
    }


    ThirdPartyPaymentDialog thirdPartyPaymentDialog;

    ThirdPartyFinishDialog thirdPartyFinishDialog;

    @OnClick(R.id.ll_pay_order)
    public void payOrder() {
        // Ignores rapid repeated taps so that one tap sends one pay-apply request.
        if (ButtonUtil.isFastDoubleClick2()) return;
        if (BaseLangUtil.isEmpty(payType)) {
            ToastUtil.show(this, "请选择支付方式！");
            return;
        }
        String s1 =PreferencesUtil.getString(VIpBuyOrderActivity.this,"SVIP_PRICE");

        // Checked only for balance payment ("8"); an empty price counts as 0. E.g. price 99.0 with
        // balance 50.0 shows BalanceDialog at 65% width (1080 px gives 702 px) and sends nothing.
        if (Double.parseDouble((StringUtils.isEmpty(s1)?"0":s1)) > withdrawalAmount.doubleValue() && "8".equals(payType)) {
            if (balanceDialog == null) {
                balanceDialog = new BalanceDialog(VIpBuyOrderActivity.this);
            }
            balanceDialog.show();
            DisplayMetrics dm6 = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm6);
            int dialogWidth = dm6.widthPixels * 65 / 100;
            balanceDialog.getWindow().setLayout(dialogWidth,
                    balanceDialog.getWindow().getAttributes().height);
            return;
        }
        // Maps the selection to payWay: "3" stays 3, "2" becomes 99, "4", "5" and "8" pass
        // through, and every other code, such as the four-digit ones, becomes 6.
        Map<String, Object> map = new HashMap<>();
        if ("3".equals(payType)) { //快捷支付
            map.put("payWay", "3");
        } else if ("2".equals(payType)) { //账户余额支付
            map.put("payWay", "99");
        } else if ("4".equals(payType)) { //微信支付
            map.put("payWay", payType);
        } else if ("5".equals(payType)) { //支付宝支付
            map.put("payWay", payType);
        } else if ("8".equals(payType)) {
            map.put("payWay", payType);
        } else {  //网银支付
            map.put("payWay", "6");
        }
        map.put("dataSource", "1");
        // isClick is set before the request so that a return from the Alipay app triggers the
        // confirm dialog in onStart. isPayIng stays true until update handles a pay-apply reply or
        // error.
        isClick = true;
        presenter.reqPayVipApply(map);
        isPayIng = true;

    }

    boolean isPayIng = false;

    @Override
    public void onClick(View v) {
        // Selection is frozen while a pay request is in flight.
        if (isPayIng) {
            return;
        }
        // Every icon is reset before the tapped one is checked, so exactly one method shows as
        // selected.
        ri_bk_pay.setImageResource(R.mipmap.icon_round);
        click_zg.setImageResource(R.mipmap.icon_round);
        click_zs.setImageResource(R.mipmap.icon_round);
        click_js.setImageResource(R.mipmap.icon_round);
        click_pa.setImageResource(R.mipmap.icon_round);
        click_gs.setImageResource(R.mipmap.icon_round);
        click_wechat.setImageResource(R.mipmap.icon_round);
        click_alipay.setImageResource(R.mipmap.icon_round);
        ri_balance_icon.setImageResource(R.mipmap.icon_round);

        // Any new selection cancels the pending confirm dialog that onStart would otherwise show.
        isClick = false;
        switch (v.getId()) {
            case R.id.ri_bk_pay:
            case R.id.ybk:
                ri_bk_pay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "3";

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
            case R.id.click_wechat:
            case R.id.wechat_div:
                click_wechat.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "4";
                break;
            case R.id.click_alipay:
            case R.id.alipay_div:
                click_alipay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "5";
                break;
            case R.id.ri_balance_icon:
            case R.id.lr_balance:
                ri_balance_icon.setImageResource(R.mipmap.icon_coupon_checked);
                payType = "8";
                break;
        }
    }
}
