/*
 * Downloads the image at url into Glide's disk cache at its original size. The work runs through
 * the Runnable interface, so the caller supplies the thread, and the callback's failure method is
 * called when no file results.
 */
package com.ellanor.caigou.service;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ellanor.caigou.ui.widget.dialog.ThirdPartyPaymentDialog;

import java.io.File;

/**
 * 下载图片并保存到本地
 */
public class DownLoadImageService implements Runnable {
    private String url;
    private ThirdPartyPaymentDialog.ImageDownLoadCallBack callBack;
    private Context context;

    public DownLoadImageService(Context context, String url, ThirdPartyPaymentDialog.ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }
    @Override
    public void run() {
        File target = null;
        try {
            // get() blocks until Glide has produced the file, so run() must not be on the main
            // thread. If get() throws, target stays null and the finally block reports the
            // failure.
            target = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 下载失败（无文件或出错）时回调
            if (target == null) {
                callBack.onDownLoadFailed();
            }
        }
    }
}
