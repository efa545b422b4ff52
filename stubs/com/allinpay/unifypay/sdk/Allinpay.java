/*
 * Stand-in for the Allinpay unified-pay SDK. Plain code, no network: every payment answers unpaid (cancelled).
 */
package com.allinpay.unifypay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Stand-in for the Allinpay (通联) unified-pay SDK. Plain code, no network: payment is billing and
 * is not available in this build, so every payment comes back unpaid. The answer arrives as the
 * SDK's does, in the calling activity's onActivityResult with request code 2001 and RESULT_OK,
 * carrying retCode (10000 would be paid; this answers 10001) and retErrmsg.
 */
public class Allinpay {

    private static final String TAG = "Allinpay";
    private static final int REQUEST_CODE = 2001;
    private static final int RET_CODE_CANCELLED = 10001;

    /**
     * @param activity the activity whose onActivityResult receives the answer
     * @param params   the signed payment parameters (appid, cusid, trxamt, reqsn, sign, paytype, ...)
     * @param isTest   whether the SDK would use Allinpay's test environment
     */
    public static void createPayment(final Activity activity, Map<String, String> params, boolean isTest) {
        Log.d(TAG, "createPayment (stand-in, answers cancelled): " + params);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            Intent data = new Intent();
            data.putExtra("retCode", RET_CODE_CANCELLED);
            data.putExtra("retErrmsg", "支付已取消");
            try {
                // onActivityResult is protected: called the way the framework delivers a result.
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                Log.e(TAG, "cannot deliver the payment result", e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
        });
    }
}
