/*
 * Runs the launch screen. While the stored "first_open" flag is false, it asks for agreement
 * through a service dialog and, if that is declined, a second confirming dialog. After an OK, or
 * at once when the flag is already true, it waits 1.5 seconds, initialises the app's SDK and opens
 * either WelActivity or MainActivity. The flag is set to true by WelActivity when its guide is
 * left, so it decides both whether the dialog appears and which screen follows. A Handler holds
 * the delayed step, and onDestroy clears it.
 */
package com.ellanor.caigou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.myinterface.DialogI;
import com.ellanor.caigou.ui.widget.dialog.ServiceDialog;
import com.ellanor.caigou.ui.widget.dialog.ServiceNextDialog;

import pub.devrel.easypermissions.EasyPermissions;

public class StartActivity extends AppCompatActivity {

    private static final int REQUEST_PERMISSION = 0;

    /**
     * Mirrors the stored first_open preference. True means the guide has already been left, not
     * that this is the first launch.
     */
    boolean isFirstOpen = false;//默认应用不是首次打开

    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().pushOneActivity(this);
        setContentView(R.layout.activity_start);

        // If the task already holds other activities and this start came from the launcher's
        // MAIN/LAUNCHER intent, the screen finishes at once, so the activities already open are
        // shown instead of the start screen.
        if(!isTaskRoot()){
            Intent intent = getIntent();
            String action = intent.getAction();
            if(intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)){
                finish();
                return;
            }
        }

        isFirstOpen = PreferencesUtil.getBoolean(this,"first_open",false);
        if(isFirstOpen) {
            delayProject();
        } else {
            new ServiceDialog(StartActivity.this, new DialogI() {
                @Override
                public void clickOk() {
                    haveYs();
                }

                @Override
                public void clickCancel() {
                    // Declining opens a second confirmation. Declining that one too leaves the
                    // user on this screen with nothing scheduled.
                    nextServiceDialog();
                }
            }).show();
        }

    }

    // 不同意协议后的二次确认弹框
    public void nextServiceDialog() {
        new ServiceNextDialog(StartActivity.this, new DialogI() {
            @Override
            public void clickOk() {
                haveYs();
            }

            @Override
            public void clickCancel() {
            }
        }).show();
    }

    public void haveYs() {
        delayProject();
    }


    private void delayProject() {
        // 开屏页1.5秒后进入跳转判断
        mHandler.postDelayed(() -> chooseNext(),1500);
    }

    /**
     * Reached only through delayProject, so initSDK runs only after an OK in either dialog or when
     * first_open was already true.
     */
    private void chooseNext() {
        ((CGApp) getApplicationContext()).initSDK();
        isFirstOpen = PreferencesUtil.getBoolean(this,"first_open",false);
        if (!isFirstOpen){
            //开启引导页
            Intent intent = new Intent(this,WelActivity.class);
            ActivityUtil.getInstance().start(this,intent, R.anim.alpha_in,R.anim.alpha_out);
            // This screen finishes after starting the next one, so Back does not return to it.
            finish();
        } else{
            //直接进入主页面
            enterHomeActivity();
        }
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void enterHomeActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        ActivityUtil.getInstance().start(this, intent, R.anim.alpha_in, R.anim.alpha_out);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending chooseNext so it cannot start another screen after this one is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 无论是否为任务根Activity，都允许退到后台
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(true);
    }
}
