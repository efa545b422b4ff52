/*
 * Shares a ShareBean to WeChat as a web-page message. It creates an API object, registers the app
 * id, and shows a toast and stops if WeChat is not installed. It then builds the message from the
 * page url, title, description and an optional thumbnail, and sends it to Moments or to a chat
 * depending on shareType.
 */
package com.ellanor.caigou.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ellanor.caigou.model.api.ShareBean;
import com.example.test.andlang.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享
 */
public class WXUtils {

    /** 微信缩略图边长上限（px），缩略图数据需小于 32K */
    private static final int THUMB_SIZE = 150;

    /**
     * 以网页消息分享到微信。shareType 2 为朋友圈，其他为会话。
     */
    public static void shareToWx(Activity activity, ShareBean shareBean) {
        if (activity == null || shareBean == null) {
            return;
        }
        // Registers the app id on every call before any request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.WECHAT_APP_ID, true);
        api.registerApp(Constants.WECHAT_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(activity, "您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.getPageUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getShareContent();
        // A null or recycled bitmap leaves thumbData unset, so the share is sent without a
        // thumbnail.
        Bitmap bitmap = shareBean.getImgBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            // Scales to a fixed 150 × 150 whatever the source aspect ratio, so non-square images
            // are stretched.
            msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time makes each transaction id distinct, for example "webpage"
        // followed by the milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only shareType 2 goes to Moments; every other value, including 0, goes to a chat.
        req.scene = shareBean.getShareType() == 2 ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        // false means the request could not be handed to WeChat; true does not mean the user
        // finished sharing.
        if (!api.sendReq(req)) {
            ToastUtil.show(activity, "分享失败");
        }
    }

    private static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 85, which drops any alpha channel, and returns the bytes.
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }
}
