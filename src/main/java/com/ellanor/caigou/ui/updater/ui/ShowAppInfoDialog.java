package com.ellanor.caigou.ui.updater.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.ellanor.caigou.eventbus.EventMsg;
import com.ellanor.caigou.ui.updater.bean.AppInfo;
import com.ellanor.caigou.ui.widget.dialog.UpdateDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 显示新版本弹窗（UpdateDialog）：说明、版本号，点更新时下载安装包（.apk 地址）或打开下载页。
 * 强制更新（popupFlag）时弹窗不能取消。弹窗关闭后发出 EventMsg(40)，让首页继续显示被暂缓的其它弹窗。
 */
public class ShowAppInfoDialog {

    public static void show(Activity activity, AppInfo appInfo) {
        if (activity == null || activity.isFinishing() || appInfo == null) {
            return;
        }
        UpdateDialog dialog = new UpdateDialog(activity, appInfo.isPopupFlag(), appInfo.getContent(),
                appInfo.getUrl(), appInfo.getVersionCode(), null);
        if (appInfo.isPopupFlag()) {
            dialog.setCancelable(false);
            dialog.setCanotBackPress();
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                EventBus.getDefault().post(new EventMsg(40, "更新弹窗已关闭"));
            }
        });
        dialog.show();
    }
}
