/*
 * Offers an app update showing a version label and description. It appears either as a forced
 * prompt with only the update button or as an optional one with close and update actions. Choosing
 * update closes the dialog, then either downloads the APK through AppDownloadManager or opens the
 * URL in a browser. Under the SortDialog contract, dismiss(boolean) records why the dialog closed
 * and the dismiss listener adapter passes that flag on.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.myinterface.dialog.SortDialog;
import com.ellanor.caigou.ui.update.AppDownloadManager;

public class UpdateDialog extends Dialog implements SortDialog , View.OnClickListener {

    private Activity activity;
    private boolean forceFlg;
    private String url;
    private String version;
    private String versionDescription;
    private AppDownloadManager appDownloadManager;
    // UpdateDialog_ViewBinding 的字段（本类用 findViewById，不调用 ButterKnife.bind）
    TextView ll_update_ms;
    TextView rt_update_ms;
    RelativeLayout lr_bottom;
    ImageView ri_img_icon;

    public UpdateDialog(@NonNull Context context, boolean forceFlg, String versionDescription, String url, String version, AppDownloadManager appDownloadManager) {
        super(context, R.style.MyDialog);
        this.forceFlg = forceFlg;
        this.versionDescription = versionDescription;
        this.url = url;
        this.version = version;
        this.appDownloadManager = appDownloadManager;
        // The cast throws ClassCastException unless the context is an Activity, which the
        // permission check and lazy download manager need.
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        TextView rtUpdateMs = findViewById(R.id.rt_update_ms);
        TextView riImgIcon = findViewById(R.id.ri_img_icon);
        TextView lrtUpdating = findViewById(R.id.lrt_updating);
        TextView tvUpdateCode = findViewById(R.id.tv_update_code);
        TextView updateBtn = findViewById(R.id.update_btn);

        rtUpdateMs.setText(versionDescription);
        tvUpdateCode.setText("V" + version);

        lrtUpdating.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        riImgIcon.setOnClickListener(this);

        // In forced mode the close icon and lrt_updating are hidden, so besides update the only
        // exit is the back key unless setCanotBackPress blocks it.
        if (forceFlg) {
            updateBtn.setVisibility(View.VISIBLE);
            riImgIcon.setVisibility(View.GONE);
            lrtUpdating.setVisibility(View.GONE);

        } else {
            updateBtn.setVisibility(View.GONE);
            riImgIcon.setVisibility(View.VISIBLE);
            lrtUpdating.setVisibility(View.VISIBLE);
        }

        //判断当前手机是否有读写SD卡权限，如果没有动态申请
        PackageManager pm = activity.getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                activity.getPackageName()));
        // Request code 0 routes the answer to the host activity's onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23 && !permission) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lrt_updating:
            case R.id.update_btn:
                // Closing with isCrowdOut false before starting the update lets the dismiss
                // listener see a normal close.
                dismiss(false);
                //更新
                if(this.url.endsWith(".apk")){
                    // The manager is created lazily when the caller passed none; resume() runs
                    // before each download request.
                    if(null==appDownloadManager){
                        appDownloadManager=new AppDownloadManager(activity);
                    }
                    appDownloadManager.resume();
                    appDownloadManager.downloadApk(this.url,this.version);
                }else{
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    ActivityUtil.getInstance().getLastActivity().startActivity(intent);
                }


                break;
            case R.id.ri_img_icon://关闭
                dismiss(false);
                break;
        }
    }

    public void setCanotBackPress() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key's key-up is consumed, the event on which a dialog cancels
                // itself, so back can no longer close it; key-down and other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                    return true;
                else
                    return false;
            }
        });
    }

    @Override
    public void show() {

        super.show();
    }

    private boolean isCrowdOut;

    @Override
    public void dismiss(boolean isCrowdOut) {

        // Stored before super.dismiss() because the dismiss listener reads it; a close through
        // cancel or plain dismiss() keeps the previous value, false at first.
        this.isCrowdOut = isCrowdOut;
        super.dismiss();
    }

    @Override
    public boolean isCanShow() {
        return true;
    }

    @Override
    public void setOnDismissListener(final com.ellanor.caigou.myinterface.dialog.OnDismissListener onDismissListener) {
        // The cast makes the lambda target Dialog's framework overload rather than this method,
        // and the adapter reports the latest isCrowdOut.
        setOnDismissListener((DialogInterface.OnDismissListener) (dialog)-> onDismissListener.onDismiss(isCrowdOut));
    }

    @Override
    public void setOnShowListener(final com.ellanor.caigou.myinterface.dialog.OnShowListener onShowListener) {
        // Adapts the app's no-argument show listener to the framework callback, ignoring the
        // dialog argument.
        setOnShowListener(dialog -> onShowListener.onShow());
    }
}
