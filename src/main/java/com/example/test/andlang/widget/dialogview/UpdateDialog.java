/*
 * Shows a version-update dialog built from a SysVer as soon as it is constructed. initView
 * inflates and binds the layout, makes the dialog non-cancelable, fills the version and remark
 * text, and installs a key listener. showDialog then displays it only if the activity is not
 * finishing, and sizes it to 85% of the screen width. An update type of 2 hides the close icon,
 * makes Back leave the dialog open, and keeps it open after the update tap; any other type lets
 * the user close it.
 */
package com.example.test.andlang.widget.dialogview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.R;
import com.example.test.andlang.model.SysVer;
import com.example.test.andlang.util.BaseLangUtil;

/**
 * @Description: 版本更新提示弹出框
 */

public class UpdateDialog {
    private Activity activity;
    @BindView(R.id.tv_version_no)
    TextView tvVersionNo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Dialog updateDialog;
    private SysVer version;

    public UpdateDialog(Activity activity, SysVer version) {
        this.activity = activity;
        this.version = version;
        initView();
    }

    private void initView() {
        View view = View.inflate(activity, R.layout.dialog_update_version, null);
        ButterKnife.bind(this, view);
        updateDialog = new Dialog(activity, R.style.dialog_lhp2);
        updateDialog.setContentView(view);
        //不允许取消
        updateDialog.setCancelable(false);
        // With a null version, the views keep their layout defaults and no key listener is
        // installed.
        if (null != version) {
            if (version.getUpdateType() == 2) {
                ivClose.setVisibility(View.GONE);
            } else {
                ivClose.setVisibility(View.VISIBLE);
            }
            tvVersionNo.setText("最新版本 " + version.getUpdateVer());
            tvRemark.setText(version.getContent());
            updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // setCancelable(false) stops the dialog's own Back handling, so Back is
                    // handled here. It dismisses only when the update type is not 2.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if(version.getUpdateType() != 2){
                            dialog.dismiss();
                        }
                        // Back returns false, so this listener does not mark the event as
                        // consumed.
                        return false;
                    } else {
                        // Every non-Back key returns true, which consumes it before the dialog
                        // handles it.
                        return true;
                    }
                }
            });
        }
        showDialog();
    }

    private void showDialog() {
        //判断activity是否销毁再显示
        if (!activity.isFinishing()) {
            // The size is applied after show(). Example: a 1080-pixel display gives p.width =
            // (int)(1080 × 0.85) = 918, and the height wraps the content.
            if (null != updateDialog) {
                updateDialog.show();
                Window dialogWindow = updateDialog.getWindow();
                Display d = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = dialogWindow.getAttributes();
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                //高度根据内容自适应
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                p.width = (int) (d.getWidth() * 0.85);
                dialogWindow.setAttributes(p);
            }
        }
    }

    @OnClick(R.id.btn_update)
    public void clickUpdate() {
        // A non-empty download URL opens in the browser. Otherwise, the store detail page for a
        // fixed package name opens only if the store package checked by isAvilible is installed.
        // If neither applies, nothing is launched.
        if (null != version && !BaseLangUtil.isEmpty(version.getDownUrl())) {
            BaseLangUtil.openWebBrowser(activity, version.getDownUrl());
        } else {
            if (BaseLangUtil.isAvilible(activity, "com.tencent.android.qqdownloader")) {
                BaseLangUtil.launchAppDetail(activity.getApplication(), "com.ellanor.xierball", "com.tencent.android.qqdownloader");
            }
        }
        // A null version, or any type other than 2, dismisses after the action; type 2 keeps the
        // dialog showing.
        if(null == version || version.getUpdateType() != 2){
            updateDialog.dismiss();
        }
    }

    @OnClick(R.id.iv_close)
    public void clickClose() {
        // The close icon is GONE for type 2, and GONE views receive no clicks, so this dismiss
        // only runs for other types or a null version.
        updateDialog.dismiss();
    }
}
