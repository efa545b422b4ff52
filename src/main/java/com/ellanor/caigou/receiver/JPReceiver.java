/*
 * Handles JPush callbacks for the app. Opening a notification parses its extras with
 * getStringToMap and starts a goods, shop or web page by the "type" value through startPage. A
 * custom message whose extra holds msgNum sets the launcher badge when positive and rebroadcasts
 * the message text. Registration saves the JPush registration id in preferences under
 * APP_JPUSH_ID.
 */
package com.ellanor.caigou.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.web.PageActivity;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 类描述：极光推送接收消息处理器
 */
public class JPReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPReceiver";


    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        super.onNotifyMessageOpened(context, message);
        // The extras are split by getStringToMap, a flat key:value splitter, not a JSON parser, so
        // nested or comma-bearing values do not come through whole.
        Map<String, String> stringToMap = getStringToMap(message.notificationExtras);

        // type "2" opens a goods page, "3" a shop page and "1" a web page from url. Any other type
        // opens nothing. Each intent is started from ActivityUtil's last activity, or from the
        // receiver context in a new task when there is no live activity.
        if ("2".equals(stringToMap.get("type"))) {
            Intent intent = new Intent(context, GoodDetailActivity.class);
            // goodId must be present and parse as a long, because Long.valueOf throws otherwise;
            // shopId below has the same rule.
            intent.putExtra("goodId", Long.valueOf(stringToMap.get("goodId")));//商品id
            intent.putExtra("lb", "jg");
            startPage(context, intent);
        } else if ("3".equals(stringToMap.get("type"))) {
            Intent intent = new Intent(context, ShopDetailActivity.class);
            intent.putExtra("shopId", Long.valueOf(stringToMap.get("shopId")));//商铺id
            intent.putExtra("lb", "jg");
            startPage(context, intent);
        } else if ("1".equals(stringToMap.get("type"))) {
            Intent intent = new Intent(context, PageActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("lb", "jg");
            intent.putExtra("url", stringToMap.get("url"));//url
            startPage(context, intent);
        }
    }

    /**
     * Starting from the last live activity keeps the page in the app's own task. A receiver
     * context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK on that path.
     */
    private void startPage(Context context, Intent intent) {
        if (ActivityUtil.getInstance().getLastActivity() != null) {
            ActivityUtil.getInstance().start(ActivityUtil.getInstance().getLastActivity(), intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "onAliasOperatorResult: --------" + jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /**
     * 接收推送自定义消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.d(TAG, "onMessage: --------" + customMessage);
        super.onMessage(context, customMessage);
        // A null message or an empty extra ends handling before any parsing.
        if (customMessage == null || StringUtils.isEmpty(customMessage.extra)) return;
        // fastjson turns the extra JSON into a map whose values may be numbers or strings.
        HashMap<String, Object> hash = JSON.parseObject(customMessage.extra, HashMap.class);
        //消息数量改变推送
        if (!hash.containsKey("msgNum")) return;
        // Going through toString accepts msgNum as either a number or a string, so {"msgNum":"5"}
        // and {"msgNum":5} both give 5.
        Integer msgNum = Integer.parseInt(hash.get("msgNum").toString());
        // A zero or negative count leaves the badge unchanged, but the broadcast below is still
        // sent.
        if (msgNum > 0) {
            JPushInterface.setBadgeNumber(context, msgNum);
        }
        Log.e(TAG, "[onMessage] " + customMessage);
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Log.d(TAG, "onRegister: ==============>>>>>>>>> " + JPushInterface.getRegistrationID(context));
        // The stored id is read again from JPushInterface rather than taken from the
        // registrationId argument.
        PreferencesUtil.putString(context, "APP_JPUSH_ID", JPushInterface.getRegistrationID(context));
    }

    /**
     * Strips every brace and double quote, splits on commas, then splits each piece at its first
     * colon. For example, {"type":"1","url":"a:b"} becomes type:1,url:a:b, which gives type=1 and
     * url=a:b. A repeated key keeps its last value.
     */
    public Map<String, String> getStringToMap(String str) {
        //根据逗号截取字符串数组
        str = str.replaceAll("\\{", "").replaceAll("\\}", "").replaceAll("\"", "");
        String[] str1 = str.split(",");
        Map<String, String> map = new HashMap<>();
        //遍历字符串数组
        for (String s : str1) {
            //根据第一个":"截取字符串数组，值中可含":"（如url）
            String[] str2 = s.split(":", 2);
            // Pieces without a colon, such as the single empty piece from an empty extras string,
            // are skipped.
            if (str2.length < 2) continue;
            //str2[0]为KEY,str2[1]为值
            map.put(str2[0], str2[1]);
        }
        return map;
    }

}
