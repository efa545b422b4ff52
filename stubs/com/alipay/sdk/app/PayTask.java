/*
 * Stand-in for the Alipay SDK. Plain code, no network: every payment answers unpaid (cancelled, 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask. Plain code, no network and no Alipay app: payment is
 * billing and is not available in this build, so every payment comes back unpaid, as a payment
 * the user cancelled (resultStatus 6001).
 */
public class PayTask {

    private static final String RESULT_STATUS_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers at once with resultStatus, result and memo, as Alipay's result map has them.
     *
     * @param orderInfo   the signed order string the app got from its server
     * @param showLoading whether Alipay would show its loading view
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户取消支付（本构建不接入支付宝）");
        return result;
    }
}
