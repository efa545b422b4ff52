/*
 * Receives WeChat payment results. onCreate and onNewIntent hand the incoming intent to the SDK,
 * which calls back onResp. For payment responses, onResp either navigates according to a stored
 * "WX_PAY_JUMP" preference or shows a toast. It then resets that preference to 0 and finishes.
 */
package com.tornelix.caigou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.ui.order.PayOverActivity;
import com.ellanor.caigou.ui.svip.UserVipCenterActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "app_id", false);
        // Exceptions from the launch intent are only printed, so the activity stays open without a
        // result.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This makes later getIntent calls return the newest intent instead of the one that
        // launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("微信支付成功回调对象结果", "onResp: >>>" + JSONObject.toJSONString(resp));
        // Responses of any other type get no toast and do not finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                //成功
                toJumpActivity();
            } else if (resp.errCode == -2) {
                //取消支付
                ToastUtil.show(WXPayEntryActivity.this, "取消支付");
            } else {
                ToastUtil.show(WXPayEntryActivity.this, "支付失败");
            }
            // This runs for every payment outcome. 0 matches no branch in toJumpActivity, so a
            // later result without a freshly stored value navigates nowhere.
            PreferencesUtil.putInt(this, "WX_PAY_JUMP", 0);
            finish();
        }
    }

    /**
     * 跳转页面
     */
    private void toJumpActivity() {
        // Values 1 and 3 both open PayOverActivity, 2 goes to UserVipCenterActivity, and any other
        // value leaves navigation unchanged.
        int wx_pay_jump = PreferencesUtil.getInt(this, "WX_PAY_JUMP");
        if (wx_pay_jump == 1) {
            Intent intent = new Intent(this, PayOverActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        } else if (wx_pay_jump == 2) {
            ActivityUtil.getInstance().exitToActivity(this, UserVipCenterActivity.class);
        } else if (wx_pay_jump == 3) {
            Intent intent = new Intent(this, PayOverActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        }
    }


}
