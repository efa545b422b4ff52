/*
 * Stand-in for the JPush (极光推送) SDK. Plain code, no network: alias, registration id and badge are kept locally.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Random;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Stand-in for JPush (极光推送)'s JPushInterface. Plain code, no network and no push server: the
 * registration id, alias and badge number are kept on the device in the SharedPreferences file
 * "jpush_standin" (keys registration_id, alias, badge). init makes a registration id once and
 * reports it, and setAlias/deleteAlias report their outcome, to the app's receivers: the
 * receivers its manifest declares that extend JPushMessageReceiver, called on the main thread.
 *
 * Pushes come from outside, so nothing here makes one up. A test delivers one by handing the
 * app's receiver an Intent with ACTION_NOTIFICATION_OPENED (EXTRA_EXTRA: the notification's
 * extras JSON; EXTRA_NOTIFICATION_TITLE, EXTRA_ALERT, EXTRA_MSG_ID) or ACTION_MESSAGE_RECEIVED
 * (EXTRA_MESSAGE, EXTRA_EXTRA, EXTRA_TITLE, EXTRA_MSG_ID): receiver.onReceive(context, intent),
 * or sendBroadcast when the manifest gives the receiver those actions.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_BADGE = "badge";

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** The stand-in's own action for the outcome of setAlias/deleteAlias. */
    public static final String ACTION_ALIAS_RESULT = "cn.jpush.android.intent.ALIAS_RESULT";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";

    /** Registers this device once (a random 19-character id, kept) and reports the id to the app's receivers. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, "");
        if (id.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            Random random = new Random();
            for (int i = 0; i < 19; i++) {
                sb.append(Integer.toHexString(random.nextInt(16)));
            }
            id = sb.toString();
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        deliver(context, new Intent(ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, id));
    }

    /** The id init made; "" before that. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        deliver(context, new Intent(ACTION_ALIAS_RESULT)
                .putExtra(EXTRA_SEQUENCE, sequence).putExtra(EXTRA_ALIAS, alias).putExtra(EXTRA_ERROR_CODE, 0));
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        deliver(context, new Intent(ACTION_ALIAS_RESULT)
                .putExtra(EXTRA_SEQUENCE, sequence).putExtra(EXTRA_ERROR_CODE, 0));
    }

    public static void setBadgeNumber(Context context, int num) {
        prefs(context).edit().putInt(KEY_BADGE, num).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Hands the intent to each receiver of the app's manifest that extends JPushMessageReceiver. */
    private static void deliver(Context context, final Intent intent) {
        final Context appContext = context.getApplicationContext();
        ActivityInfo[] receivers;
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_RECEIVERS);
            receivers = info.receivers;
        } catch (PackageManager.NameNotFoundException e) {
            receivers = null;
        }
        if (receivers == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        for (ActivityInfo receiverInfo : receivers) {
            try {
                Class<?> type = Class.forName(receiverInfo.name, true, appContext.getClassLoader());
                if (!JPushMessageReceiver.class.isAssignableFrom(type)) {
                    continue;
                }
                final JPushMessageReceiver receiver = (JPushMessageReceiver) type.newInstance();
                intent.setPackage(appContext.getPackageName());
                handler.post(() -> receiver.onReceive(appContext, intent));
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                Log.w(TAG, "cannot reach receiver " + receiverInfo.name, e);
            }
        }
    }
}
