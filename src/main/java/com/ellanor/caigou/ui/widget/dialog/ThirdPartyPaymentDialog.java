/*
 * Shows a payment QR code loaded from a URL and styles the dialog for one of two channels picked
 * by the type value. The user can save that code to the gallery or, for type 5, pass the pay
 * string to the Alipay app. Glide delivers the image asynchronously into imgBitmap, and the save
 * button reads that field, so saving before the load finishes reports failure. onCreate also asks
 * for external-storage write permission on API 23+ so the static gallery writer can create its
 * file.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

public class ThirdPartyPaymentDialog extends Dialog {

    Context context;
    Activity activity;
    String url;
    String amount;
    int type;
    ImageDownLoadCallBack back;
    String payInfo;
    Bitmap imgBitmap;   //保存支付二维码的图片 用于保存图片到相册

    public ThirdPartyPaymentDialog(@NonNull Context context, String amount,
                                   String url, int type, String payInfo, ImageDownLoadCallBack back) {
        super(context);
        // The cast throws ClassCastException unless the dialog is built with an Activity; the
        // activity is needed for Glide, toasts, launching intents and the permission request.
        this.activity = (Activity) context;
        this.amount = amount;
        this.context = context;
        this.url = url;
        this.type = type;
        this.back = back;
        this.payInfo = payInfo;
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
        // Glide loads off the main thread and calls onResourceReady later; until then imgBitmap is
        // null and the image view stays empty.
        Glide.with(this.activity).asBitmap().load(this.url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    imgBitmap = resource;
                    li_rq_code.setImageBitmap(resource);
                }

            }
        });

        // Type 4 changes only the text and icon and leaves the go-pay button at its layout
        // visibility; type 5 shows go-pay and restyles the save button; any other value keeps the
        // layout defaults.
        if (this.type == 4) {
            ltDownInfo.setText("使用微信支付");
            scanApyIcon.setImageResource(R.mipmap.icon_wechat_scan);
        } else if (this.type == 5) {
            scanApyIcon.setImageResource(R.mipmap.icon_alipay_scan);
            ltDownInfo.setText("使用支付宝支付");
            goPay.setVisibility(View.VISIBLE);
            saveImg.setTextColor(Color.parseColor("#2048E5"));
            saveImg.setBackgroundResource(R.drawable.bg_thied_pay_btn);
        }

        riImgIcon.setOnClickListener(view -> {
            dismiss();
        });

        saveImg.setOnClickListener(view -> {
            li_rq_code.setDrawingCacheEnabled(true);
            // The null check covers a click before the QR image has loaded; thanks to
            // short-circuiting, saveImageToGallery is not called then and the failure toast shows.
            if (imgBitmap != null && saveImageToGallery(activity, imgBitmap)) {
                ToastUtil.show(activity, "保存成功!");
                back.onDownLoadSuccess();
            } else {
                ToastUtil.show(activity, "保存失败!");
            }
        });

        goPay.setOnClickListener(view -> {
            // The dialog closes before the payInfo check, so an empty pay string ends with only a
            // toast and no dialog.
            dismiss();
            if (BaseLangUtil.isEmpty(payInfo)) {
                ToastUtil.show(activity, "支付失败，请稍后再试");
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // payInfo is URL-encoded so characters such as & or = inside it stay within the
                // single qrcode query parameter.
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
        });

        PackageManager pm = activity.getPackageManager();
        // Request code 0 sends the user's answer to the host activity's
        // onRequestPermissionsResult, not to this dialog.
        boolean permission = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                activity.getPackageName()));
        if (Build.VERSION.SDK_INT >= 23 && !permission) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    /**
     * Renders a laid-out view into a new ARGB_4444 bitmap of the same size over a solid background
     * colour; a view with zero width or height makes createBitmap throw IllegalArgumentException,
     * so call it only after layout.
     */
    public Bitmap getViewBitmap(RelativeLayout addViewContent) {
        int height = addViewContent.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(addViewContent.getWidth(), height,
                Bitmap.Config.ARGB_4444);// 创建一个相同大小的bitmap
        Canvas canvas = new Canvas(bitmap);// 创建对应bitmap的画布
        canvas.drawColor(Color.parseColor("#f2f7fa"));// 填充颜色
        addViewContent.draw(canvas);// 将 view 画到画布上

        return bitmap;
    }

    //以下是保存文件
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "GPLH";
        // mkdir creates one level only and its result is ignored; if the folder cannot be made,
        // the FileOutputStream below throws and the method returns false.
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Millisecond timestamp names keep successive saves apart, e.g. two saves a second apart
        // get names differing by about 1000.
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
            // The scan request is sent whether or not compress succeeded; only the returned flag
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
     * In this dialog only onDownLoadSuccess is called, after a save that returned true.
     */
    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess();
        void onDownLoadFailed();
    }
}
