/*
 * Opens this app's detail page in an app store: Huawei's market on Huawei devices, and Tencent's
 * market on all others.
 */
package com.ellanor.caigou.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.SystemUtil;

/**
 * 应用宝、华为应用市场跳转
 */

public class AppMarketUtils {
    public static final String PACKAGE_TENCENT_MARKET = "com.tencent.android.qqdownloader";// yyb
    public static final String PACKAGE_HUAWEI_MARKET = "com.huawei.appmarket";// hwStore

    public static void navigateToMarket(Activity activity) {
        // Both branches below assign a non-empty package, so setPackage is always applied and the
        // intent goes only to the chosen store.
        String targetPackageName = "";
        if (SystemUtil.isHuawei()) {
            targetPackageName = PACKAGE_HUAWEI_MARKET;
        } else {
            targetPackageName = PACKAGE_TENCENT_MARKET;
        }
        // The application's process name is used as the store id; it equals the package name
        // unless the manifest sets a different process.
        String appId=activity.getApplicationInfo().processName;
        try {
            // 直接跳转到应用详情
            Uri uri=Uri.parse("market://details?id="+appId);
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            if (!TextUtils.isEmpty(targetPackageName)) {
                intent.setPackage(targetPackageName);
            }
            // If the chosen store is not installed and starting it raises
            // ActivityNotFoundException, the catch below ends the call without opening anything.
            ActivityUtil.getInstance().start(activity,intent);
        } catch(ActivityNotFoundException anfe) {
        }
    }
}
