/*
 * Lets the user pick WeChat or Alipay and pay for a membership. Tapping a payment row sets payType
 * and the check icon, and payOrder sends that choice to the presenter. The presenter's reply
 * arrives in update, which either shows an authorisation dialog, reports an empty order body, or
 * hands the body to the matching payment SDK. Alipay runs on a worker thread and reports back
 * through mHandler on the main thread, while the WeChat request is sent directly. payIngFlag is
 * shared by payOrder, update and onClick so the selection cannot change while a request is
 * pending.
 */
package com.ellanor.caigou.ui.svip;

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

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.WxPayJumpType;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.PayOrderBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.setting.UserSecurityInfoActivity;
import com.ellanor.caigou.ui.widget.dialog.UserInfoNextDialog;
import com.ellanor.caigou.util.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class VipBuyNewActivity extends BaseLangActivity<PayPresenter> implements View.OnClickListener {

    private static  final String TAG = "VipBuyNewActivity";
    /**
     * Message code that marks an Alipay result posted to mHandler.
     */
    private static  final int  SDK_PAY_FLAG = 1;

    @BindView(R.id.show_buy_text)
    TextView show_buy_text;


    @BindView(R.id.m_statusBar)
    View mStatusBar;

    @BindView(R.id.ll_ali_pay)
    LinearLayout ll_ali_pay;
    @BindView(R.id.lr_ali_pay)
    RelativeLayout lr_ali_pay; //支付宝支付
    @BindView(R.id.img_ali_pay)
    ImageView img_ali_pay; //支付宝支付

    @BindView(R.id.ll_wechat_pay)
    LinearLayout ll_wechat_pay;
    @BindView(R.id.lr_wechat_pay)
    RelativeLayout lr_wechat_pay; //微信支付
    @BindView(R.id.img_wechat_pay)
    ImageView img_wechat_pay; //微信支付

    /**
     * True from the moment a pay request is sent until update receives either the success or the
     * error notification. While it is set, onClick ignores selection taps.
     */
    private boolean payIngFlag = false;

    /**
     * Stays null until the user taps a payment option, and payOrder treats null as no choice made.
     */
    private Integer payType; //1 微信 2 支付宝
    /**
     * Created on first need and reused for later authorisation prompts.
     */
    private UserInfoNextDialog userInfoNextDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_buy_new;
    }

    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this,mStatusBar,true);
        initTitleBar(true,"充值中心");
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        // The payment rows get their listeners here in code, because the binding wires only the
        // pay and back buttons.
        btnClickInit();
        //总价
        show_buy_text.setText("￥ "+ PreferencesUtil.getString(this,"SVIP_PRICE"));
    }

    /**
     * The row and its icon share this activity as listener, so tapping either one selects the same
     * option in onClick.
     */
    private void btnClickInit(){
        lr_ali_pay.setOnClickListener(this); //支付宝
        img_ali_pay.setOnClickListener(this);
        lr_wechat_pay.setOnClickListener(this);//微信支付
        img_wechat_pay.setOnClickListener(this);
    }

    @OnClick(R.id.bottom_pay_total)
    public void payOrder() {
        // A second guard on top of the binding's debouncing listener; it returns early for taps
        // that ButtonUtil reports as too quick.
        if(ButtonUtil.isFastDoubleClick2()){
            return;
        }
        // Any value other than 1 or 2, including null, stops here with a prompt, so update can
        // rely on payType being one of the two.
        if(payType == null || (payType != 1 && payType != 2)){
            ToastUtil.show(this,"请选择支付方式！");
            return;
        }

        // Set before the request so onClick cannot change payType while the reply for it is
        // pending.
        payIngFlag = true;

        //请求参数
        Map<String,Object>  params = new HashMap<>();
        // For example, choosing Alipay sends payWay 2 with dataSource "1". The reply comes back
        // through update rather than as a return value.
        params.put("payWay",payType);
        params.put("dataSource","1");
        presenter.reqPayVipApply(params);

    }


    @OnClick(R.id.lang_ll_back)
    public void getBack() {
        goBack();
    }


    @Override
    public void update(Observable o, Object arg) {
        // Observer callback from the presenter's model. The argument names which request finished,
        // and any other value is ignored.
        if("reqPayVipApply".equals(arg)){
            // Cleared first so selection works again whatever branch follows. The WX_PAY_JUMP
            // preference below is also written before any branch, so it is set even when the
            // dialog or an error ends the flow.
            payIngFlag = false;
            //1 记录状态
            PreferencesUtil.putInt(this,"WX_PAY_JUMP", WxPayJumpType.WX_PAY_JUMP_2);
            //2 拿数据
            PayOrderBean payOrderModelRes = presenter.model.getPayOrderBean();
            //3:判断授权状态toPayAuditFlg
            if(payOrderModelRes.getToPayAuditFlg()!=null && payOrderModelRes.getToPayAuditFlg().intValue()==1){
                // When toPayAuditFlg is 1, no payment is started; the dialog is shown instead, and
                // its callback leads to the security info screen.
                initAuthDialog();
                return;
            }
            String payInfo = payOrderModelRes.getBody();
               // StringUtils.isEmpty is true for a null or empty body. payType is already limited
               // to 1 or 2 by payOrder, so the second test holds for every value that gets this
               // far.
               if(StringUtils.isEmpty(payInfo) && (payType==1 || payType==2 ) ){
                ToastUtil.show(this,"订单支付出错，请稍后再试");
                return;
            }
            // 1 routes the body to WeChat and 2 to Alipay.
            if(payType==1){
                chooseWxPay(payInfo);
            }else if(payType==2){
                chooseAliPay(payInfo);
            }

        }else if("reqPayApplyError".equals(arg)){
            payIngFlag = false;
        }
    }

    //微信支付
    private void chooseWxPay(String payInfo){
        // The API object is created and the app id registered on each call, before the request is
        // sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(VipBuyNewActivity.this,"YOUR_WX_APP_ID");
        msgApi.registerApp("YOUR_WX_APP_ID");
        // The body must be JSON whose keys fastjson can map onto PayReq's fields.
        PayReq req = JSONObject.parseObject(payInfo,PayReq.class);
        msgApi.sendReq(req);
    }
    //支付宝支付
    private void chooseAliPay(String payInfo) {
        final String orderInfo = payInfo;
        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread. The result map
        // is passed back to the main thread through mHandler instead of touching views here.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(VipBuyNewActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.d("Alipay请求参数>>>>>", result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    //支付宝返回结果处理
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler uses the looper of the thread that built the activity, so
            // the activity start and the toast below run on the UI thread.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Log.d("支付回调结果", "handleMessage: >>>" + msg.obj);
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // PayResult wraps the raw map from payV2. Only the status string 9000 counts
                    // as success and opens the VIP center; any other status, including null, shows
                    // the failure toast. The result text is only logged.
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d(TAG, "handleMessage: 输出日志="+resultInfo+"【】，状态="+resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功,回到VIP界面
                        Intent intent = new Intent(VipBuyNewActivity.this, UserVipCenterActivity.class);
                        ActivityUtil.getInstance().start(VipBuyNewActivity.this,intent);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtil.show(VipBuyNewActivity.this,"支付失败，稍后再试");
                    }
                }
                default:
                    break;
            }
        }
    };
    /**
     * The callback passed in opens UserSecurityInfoActivity, and the same dialog instance is shown
     * again on later calls.
     */
    private void initAuthDialog(){
        if(userInfoNextDialog==null){
            userInfoNextDialog = new UserInfoNextDialog(this, 2, ()->{
                Intent intent = new Intent(this, UserSecurityInfoActivity.class);
                ActivityUtil.getInstance().start(this,intent);
            });
        }
        userInfoNextDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Ignored while a request is pending, so the payType read in update matches the one that
        // was sent.
        if(payIngFlag){ //处理中，无法点击
            return;
        }
        // Both icons are reset first and then only the tapped option is re-checked, so at most one
        // option shows as selected.
        img_ali_pay.setImageResource(R.mipmap.icon_round);
        img_wechat_pay.setImageResource(R.mipmap.icon_round);
        switch (view.getId()){
            case R.id.lr_ali_pay:
            case R.id.img_ali_pay:
                img_ali_pay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = 2;
                break;

            case R.id.lr_wechat_pay:
            case R.id.img_wechat_pay:
                img_wechat_pay.setImageResource(R.mipmap.icon_coupon_checked);
                payType = 1;
                break;
        }
    }
}
