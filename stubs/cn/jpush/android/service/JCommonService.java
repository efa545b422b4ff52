/*
 * Stand-in for the JPush (极光推送) SDK. Plain code, no network: alias, registration id and badge are kept locally.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for JPush's JCommonService, the service JPush keeps its connection in. A plain Service:
 * the stand-in has no connection to keep.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
