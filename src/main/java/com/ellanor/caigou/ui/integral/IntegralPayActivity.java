/*
 * Lets the user pay the money amount of a points order through WeChat Pay or Alipay. It reads the
 * order id, amount and points from the starting intent, shows them, and lets the user pick one of
 * two payment layouts. Tapping the bottom total asks IntegralPresenter for a pay trade, and update
 * passes the returned body to the WeChat SDK, or to Alipay's PayTask on a background thread. The
 * Alipay result returns through mHandler on the main thread, which opens PayOverActivity on
 * success or shows a toast. payType selects the channel, and payingFlag blocks repeat requests and
 * channel switches while a request is pending.
 */
package com.ellanor.caigou.ui.integral;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.WxPayJumpType;
import com.ellanor.caigou.model.IntegralModel;
import com.ellanor.caigou.model.api.PayOrderBean;
import com.ellanor.caigou.presenter.IntegralPresenter;
import com.ellanor.caigou.ui.order.PayOverActivity;
import com.ellanor.caigou.ui.widget.dialog.ConfirmOrderDialog;
import com.ellanor.caigou.util.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/*
* 积分支付
* */
public class IntegralPayActivity extends BaseLangActivity<IntegralPresenter> {

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.text_integral_nums)
    TextView text_integral_nums;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.wx_check_img)
    ImageView wx_check_img;
    @BindView(R.id.zfb_check_img)
    ImageView zfb_check_img;
    @BindView(R.id.bottom_pay_total)
    TextView bottom_pay_total;

    private static final String TAG = "IntegralPayActivity";
    private ConfirmOrderDialog confirmOrderDialog;

    private Long dataId;
    private Double amount;
    private Long integralNums;
    /**
     * Stays 0 until a layout is tapped; 1 means WeChat and 2 means Alipay, set by payWxWag and
     * payZfbWag and read by payTrade and update.
     */
    private int payType;

    /**
     * Set in payTrade and cleared when update receives either the success key or the error key.
     */
    private boolean payingFlag;//支付标识，防止重复点击

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_pay;
    }

    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this, mStatusBar, R.color.xs_color);
    }

    @Override
    public void initPresenter() {
        presenter = new IntegralPresenter(this, IntegralModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            // These defaults make missing extras read as order id 0, amount 0.0 and 0 points
            // rather than null.
            dataId = intent.getLongExtra("dataId",0L);
            amount = intent.getDoubleExtra("amount",0.0);
            integralNums = intent.getLongExtra("integralNums",0L);
        }


        // Values are shown through toString, so an amount of 12.5 displays as "12.5".
        text_integral_nums.setText(integralNums.toString());
        text_price.setText(amount.toString());

        payingFlag = false;
    }

    @Override
    public void update(Observable observable, Object o) {
        // The presenter signals with a string key; both the success and the error key clear
        // payingFlag so the pay button works again.
        if("reqUserIntegralPayTrade".equals(o)){
            this.payingFlag = false;
            PayOrderBean model = this.presenter.model.getPayOrderBean();
            // If the bean is absent or the body empty, the method ends here with no payment and no
            // message.
            if(model == null || StringUtils.isEmpty(model.getBody())){
                return;
            }
            String body = model.getBody();
            if(payType == 1) {
                // Stores the jump type under WX_PAY_JUMP before starting WeChat Pay; nothing in
                // this class reads it back, and no WeChat result is handled here.
                PreferencesUtil.putInt(IntegralPayActivity.this,"WX_PAY_JUMP",WxPayJumpType.WX_PAY_JUMP_3);
                chooseWxPay(body);
            }
            if (payType == 2) {
                chooseAliPay(body);
            }
        } else if ("reqUserIntegralPayTradeError".equals(o)) {
            this.payingFlag = false;
        }
    }

    private void chooseWxPay(String requestData){
        IWXAPI api = WXAPIFactory.createWXAPI(IntegralPayActivity.this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // The body must be JSON whose keys match PayReq's fields; fastjson fills the matching
        // fields and leaves the rest unset.
        PayReq request = JSONObject.parseObject(requestData, PayReq.class);

        // sendReq only hands the request to the WeChat app; the payment outcome does not come back
        // through this method.
        api.sendReq(request);
    }

    private void chooseAliPay(String requestBody){

        // payV2 blocks until Alipay finishes, so it runs off the main thread; the true argument
        // asks Alipay to show its loading view.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(IntegralPayActivity.this);
            Map<String, String> result = alipay.payV2(requestBody,true);
            Log.d("Alipay请求参数>>>>>", result.toString());
            Message msg = new Message();
            msg.what = IntegralPayActivity.SDK_PAY_FLAG;
            msg.obj = result;
            // The result map is posted to mHandler so that the navigation and toast happen on the
            // main thread.
            mHandler.sendMessage(msg);
        };

        Thread alipay = new Thread(payRunnable);
        alipay.start();
    }

    @SuppressLint( "HandlerLeak" )
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Log.d("支付回调结果","handleMessage: >>>"+msg.obj );
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    Log.d(TAG, "handleMessage: 输出日志="+resultInfo+"【】"+"，状态="+resultStatus);
                    // Only the status string "9000" is treated as completed; any other status, or
                    // a missing one, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付完成去往支付完成页面
                        Intent intent = new Intent(IntegralPayActivity.this, PayOverActivity.class);
                        ActivityUtil.getInstance().start(IntegralPayActivity.this, intent);
                    } else {
                        //支付失败提示
                        ToastUtil.show(IntegralPayActivity.this,"支付失败，稍后再试");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Tags Alipay results sent to mHandler; the value only has to match the case label in
     * handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;



    @OnClick(R.id.layout_wx)
    public void payWxWag(){
        // Tapping the channel that is already selected, or tapping during a pending request,
        // changes nothing.
        if(payType == 1 || payingFlag){
            return;
        }
        payType = 1;
        wx_check_img.setImageResource(R.mipmap.icon_shop_cart_selected);
        zfb_check_img.setImageResource(R.mipmap.icon_round);
        // For an amount of 12.5 the button reads "微信支付12.5元"; payZfbWag builds the Alipay text the
        // same way.
        bottom_pay_total.setText("微信支付"+amount.toString()+"元");
    }

    @OnClick(R.id.layout_zfb)
    public void payZfbWag(){
        if(payType == 2 || payingFlag){
            return;
        }
        payType = 2;
        zfb_check_img.setImageResource(R.mipmap.icon_shop_cart_selected);
        wx_check_img.setImageResource(R.mipmap.icon_round);
        bottom_pay_total.setText("支付宝支付"+amount.toString()+"元");
    }
    @OnClick(R.id.lang_ll_back)
    public void getBack(){
        goBack();
    }
    @OnClick(R.id.bottom_pay_total)
    public void payTrade(){
        //满足支付条件
        if(dataId == null){
            ToastUtil.show(IntegralPayActivity.this,"支付订单不存在");
            return;
        }
        if(payType != 1 && payType != 2){
            ToastUtil.show(IntegralPayActivity.this,"请选择支付方式");
            return;
        }
        if(payingFlag){
            return;
        }
        // Set before the request so that a second tap made before update clears it returns early
        // at the check above.
        this.payingFlag = true;
        presenter.reqUserIntegralPayTrade(dataId,payType);
    }
}
