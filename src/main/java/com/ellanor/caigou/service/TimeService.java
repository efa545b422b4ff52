/*
 * Sends one local broadcast per start command and then stops that start; binding is refused, since
 * onBind returns null.
 */
package com.ellanor.caigou.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.ellanor.caigou.util.Constants;

/**
 * 定时任务服务：每次启动时以本地广播（action 为 Constants.TIME_TASK，extra "time" 为当前毫秒数）
 * 通知一次，随后结束本次启动。订单详情页回到前台时启动它。
 */
public class TimeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent tick = new Intent(Constants.TIME_TASK);
        tick.putExtra("time", System.currentTimeMillis());
        LocalBroadcastManager.getInstance(this).sendBroadcast(tick);
        // Stopping by startId leaves the service running if a newer start arrived in the meantime.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
