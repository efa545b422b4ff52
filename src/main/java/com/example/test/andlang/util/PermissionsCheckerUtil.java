/*
 * Checks a set of runtime permissions and stops at the first one not granted.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查
 */
public class PermissionsCheckerUtil {

    /**
     * 只要缺少其中一个权限就返回 true
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // When no permissions are passed, the loop never runs and the result is false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
