/*
 * Keeps a process-wide handle to the Application, set in onCreate, and offers helpers built on it:
 * a one-time third-party SDK setup, a cached device identifier, a shared preference reader and a
 * lookup of the current process name. getInstance() returns null until onCreate has run, so
 * callers that reach it earlier get null. initSDK() passes this Application as the context, so it
 * can only run after onCreate.
 */
package com.ellanor.caigou;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.ellanor.caigou.provider.GoodMessageProvider;
import com.example.test.andlang.util.PreferencesUtil;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

/**
 * 应用入口。第三方 SDK 在用户同意服务协议之后由 StartActivity 调用 initSDK() 初始化。
 */
public class CGApp extends Application {

    private static CGApp instance;

    private final SpUtil spUtil = new SpUtil();

    private String imei;

    /**
     * Guard flag so the JPush init and the Rong message template registration run once per
     * process; it is not persisted, so each new process starts with it false.
     */
    private boolean sdkInited;

    public static CGApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 初始化第三方 SDK（极光推送；融云注册商品卡片消息的显示），只初始化一次
     */
    public void initSDK() {
        if (sdkInited) {
            return;
        }
        sdkInited = true;
        JPushInterface.init(this);
        RongIM.getInstance().registerMessageTemplate(new GoodMessageProvider(this));
    }

    /**
     * 设备标识：系统不再允许普通应用读取 IMEI，使用 ANDROID_ID 代替；取不到时为 ""
     */
    public String getIMEI() {
        // The result is cached in the field, including the empty string from a failed lookup, so a
        // failure is not retried for the life of the process.
        if (imei == null) {
            String id = null;
            try {
                id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                // 取不到时按空处理
            }
            imei = id == null ? "" : id;
        }
        return imei;
    }

    public SpUtil getSpUtil() {
        return spUtil;
    }

    /**
     * 当前进程名；取不到时按主进程（包名）处理
     */
    public static String getCurProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        // Fallback for when the running-process list is unavailable or has no entry for this pid;
        // Application.getProcessName exists only from API 28, and the package name is used last.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        return context.getPackageName();
    }

    /**
     * 偏好设置读取（同 PreferencesUtil）
     */
    public static class SpUtil {

        public String getString(Context context, String key) {
            return PreferencesUtil.getString(context, key);
        }

        public long getLong(Context context, String key) {
            return PreferencesUtil.getLong(context, key);
        }
    }
}
