/*
 * Same QR payment dialog as the plain variant, extended for order payment. It records tracking
 * points through the PayPresenter on save and go-pay clicks. For type 4 it can open a WeChat mini
 * program pay page built from the order fields, with the save and go-pay buttons shown according
 * to the stored ISCAN_WXPAY preference. Type 5 passes payInfo to Alipay as in the plain dialog.
 * The QR image loads asynchronously into imgBitmap, which saving needs, and onCreate requests
 * storage write permission on API 23+.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.presenter.PayPresenter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

import org.apache.commons.lang3.StringUtils;

public class ThirdPayOrderPaymentDialog extends Dialog {

    Context context;
    Activity activity;
    String url;
    String amount;
    int type;
    ImageDownLoadCallBack back;
    String payInfo;
    Bitmap imgBitmap;   //保存支付二维码的图片 用于保存图片到相册
    /**
     * thirdType, dataId, invoiceId and both coupon IDs are read only when building the mini
     * program path.
     */
    int thirdType;
    String dataId;
    Long  invoiceId;
    String shopCouponId;
    String platformCouponId;
    PayPresenter presenter;

    public ThirdPayOrderPaymentDialog(@NonNull Context context, String amount,
                                      String url, int type, int thirdType, String dataId, Long invoiceId, String shopCouponId, String platformCouponId
            , String payInfo, PayPresenter presenter, ImageDownLoadCallBack back) {
        super(context);
        // The cast throws ClassCastException unless the context is an Activity.
        this.activity = (Activity) context;
        this.amount = amount;
        this.context = context;
        this.url = url;
        this.type = type;
        this.back = back;
        this.payInfo = payInfo;
        this.dataId = dataId;
        this.thirdType = thirdType;
        this.invoiceId = invoiceId;
        this.shopCouponId = shopCouponId;
        this.platformCouponId = platformCouponId;
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_party_payment);
        ImageView li_rq_code = findViewById(R.id.li_rq_code);
        ImageView scanApyIcon = findViewById(R.id.scan_apy_icon);
        ImageView riImgIcon = findViewById(R.id.ri_img_icon);

        TextView ltDownInfo = findViewById(R.id.lt_down_info);
        TextView saveImg = findViewById(R.id.save_img);
        TextView goPay = findViewById(R.id.go_pay);

        Log.d("付款二维码", "onCreate: 付款二维码："+this.url);
        // Until Glide calls back, imgBitmap stays null and saving fails.
        Glide.with(this.activity).asBitmap().load(this.url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    imgBitmap = resource;
                    li_rq_code.setImageBitmap(resource);
                }

            }
        });

        if (this.type == 4) {
            ltDownInfo.setText("使用微信支付");
            String iscanWxpay = PreferencesUtil.getString(activity, "ISCAN_WXPAY");
            // Both buttons start hidden and the checks below switch them back on, so the
            // preference value decides the result: "1" shows both, "2" shows only go-pay, empty or
            // "0" shows only save, and any other value such as "3" leaves both hidden.
            saveImg.setVisibility(View.GONE);
            goPay.setVisibility(View.GONE);
            if(StringUtils.isEmpty(iscanWxpay)||StringUtils.equals(iscanWxpay,"0")){//iscanWxpay 空或0=只显示保存二维码，1=保存二维码和跳转微信支付，2=只显示跳转微信支付
                saveImg.setVisibility(View.VISIBLE);
            }
            if(StringUtils.isNotEmpty(iscanWxpay)&&StringUtils.equals(iscanWxpay,"1")){
                saveImg.setVisibility(View.VISIBLE);
                goPay.setVisibility(View.VISIBLE);
            }
            if(StringUtils.isNotEmpty(iscanWxpay)&&StringUtils.equals(iscanWxpay,"2")){
                goPay.setVisibility(View.VISIBLE);
            }
            scanApyIcon.setImageResource(R.mipmap.icon_wechat_scan);
        } else if (this.type == 5) {
            scanApyIcon.setImageResource(R.mipmap.icon_alipay_scan);
            ltDownInfo.setText("使用支付宝支付");
            // Type 5 ignores the preference and always shows go-pay.
            goPay.setVisibility(View.VISIBLE);
            saveImg.setTextColor(Color.parseColor("#2048E5"));
            saveImg.setBackgroundResource(R.drawable.bg_thied_pay_btn);
        }

        riImgIcon.setOnClickListener(view -> {
            dismiss();
        });

        saveImg.setOnClickListener(view -> {
            li_rq_code.setDrawingCacheEnabled(true);
            // The tracking point is recorded before the save attempt, so it is logged whether or
            // not saving works; the two ifs act as exclusive branches because type holds one
            // value.
            if (type==4) {//微信保存点位
                presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_44.getType(), PreferencesUtil.getString(activity, "APP_POINT_NO"));
            }if(type==5){//支付宝
                presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_42.getType(), PreferencesUtil.getString(activity, "APP_POINT_NO"));
            }
            // Short-circuiting skips the file write when the image has not loaded yet.
            if (imgBitmap != null && saveImageToGallery(activity, imgBitmap)) {
                ToastUtil.show(activity, "保存成功!");
                back.onDownLoadSuccess();
            } else {
                ToastUtil.show(activity, "保存失败!");
            }
        });

        goPay.setOnClickListener(view -> {
            // The payInfo check also gates the WeChat branch, although the mini program request
            // does not use payInfo.
            dismiss();
            if (BaseLangUtil.isEmpty(payInfo)) {
                ToastUtil.show(activity, "支付失败，请稍后再试");
                return;
            }
            if(type==4){//微信点位
                // The tracking point is recorded before the version check and launch.
                presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_45.getType(), PreferencesUtil.getString(activity, "APP_POINT_NO"));
                IWXAPI wxApi =  WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                //判断微信版本号即可
                boolean isWXAppSupportApi = wxApi.getWXAppSupportAPI() >= 570425345;
                // The installed WeChat support level is compared with a fixed minimum; below it
                // the code only shows a toast, and the request is still built and sent.
                if(!isWXAppSupportApi){//判断微信版本
                    ToastUtil.show(activity,"请安装最新版微信");
                }
                //拉起小程序支付页
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";  // 填小程序原始id
                // Null invoice and coupon IDs become empty values, but a null dataId would print
                // "null"; values are not URL-encoded. Example: thirdType 1, dataId "88", invoiceId
                // 7, no coupons gives
                // pages/pay/index?type=1&dataId=88&bizUserInvoiceId=7&shopCouponId=&platformCouponId=.
                req.path = "pages/pay/index?type="+this.thirdType+"&dataId="+this.dataId+"&bizUserInvoiceId="+(this.invoiceId==null?"":this.invoiceId)+"&shopCouponId="+(this.shopCouponId==null?"":this.shopCouponId)+"&platformCouponId="+(this.platformCouponId==null?"":this.platformCouponId);             ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                // The test is against a fixed literal that contains "www", so the first branch
                // always runs and miniprogramType is 0.
                if(StringUtils.contains("https://www.shop.example","www")){
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                }else{
                    req.miniprogramType = 2;
                }
                // The result of sendReq is not checked here.
                wxApi.sendReq(req);
            }
            if(type==5){//支付宝点位
                presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_43.getType(), PreferencesUtil.getString(activity, "APP_POINT_NO"));
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Encoding keeps payInfo within the single qrcode parameter; a missing handler
                    // throws ActivityNotFoundException, handled by the browser fallback below.
                    Uri uri = Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(payInfo));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.show(activity, "请安装支付宝在进行支付");
                    Uri uri = Uri.parse("https://ds.alipay.com/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }
            }

        });

        PackageManager pm = activity.getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                activity.getPackageName()));
        // Request code 0 routes the answer to the host activity's onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23 && !permission) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    //以下是保存文件
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "GPLH";
        File appDir = new File(storePath);
        // mkdir's result is ignored; if the folder is missing, the stream below throws and false
        // is returned.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            //发送广播，通知刷新图库的显示
            Uri uri = Uri.fromFile(file);
            // The scan request goes out whether or not compress succeeded; only the returned flag
            // reports the outcome.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Only onDownLoadSuccess is invoked in this dialog, after a successful save.
     */
    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess();
        void onDownLoadFailed();
    }
}
