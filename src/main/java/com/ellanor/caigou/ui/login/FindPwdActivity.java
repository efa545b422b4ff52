/*
 * Drives password recovery in three server round trips, and the presenter reports each one to
 * update by its request name. Tapping the send-code view checks the number format and asks whether
 * a user exists. If one does, a slide dialog is shown, and confirming it sends the SMS; that
 * success starts a 60-second countdown on a background thread run by ExecutorServiceUtil, which
 * repaints the send view through a main-thread handler. The next button is enabled only while both
 * fields hold text; it submits phone and code, and success opens SetPwdActivity with the phone.
 * The destroyed and counting flags are shared between the main thread and the countdown task.
 */
package com.ellanor.caigou.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.SmsEnum;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;
import com.ellanor.caigou.ui.widget.dialog.SlideDialog;

import java.util.Observable;

/**
 * 找回密码页面
 */
public class FindPwdActivity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.ce_regist_phone)
    EditText ce_regist_phone;
    @BindView(R.id.sms_code)
    EditText sms_code;
    @BindView(R.id.send_sms_code)
    TextView send_sms_code;
    @BindView(R.id.btn_next)
    TextView btn_next;

    /**
     * Both goSendCode and btnNext write phone. The dialog callback reads whatever value is stored
     * at the moment the user confirms.
     */
    private String phone;
    private String smsCode;
    SlideDialog slideDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initView() {
        initLoading();
        setStatusBar(1, R.color.lang_colorBackGroud);
        initTitleBar(true, "找回密码");
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        // The dialog is built once here and reused. Its confirm callback is the only place the
        // find-password SMS is requested, so the code is sent only after reqFindUserByPhone has
        // found a user.
        slideDialog = new SlideDialog(this, new SlideDialog.Confirm() {
            @Override
            public void onChoose() {
                presenter.reqSendSms(phone, SmsEnum.FIND_PWD.getValue());
            }
        });
        // The button starts disabled because both fields begin empty; the two watchers below
        // re-evaluate it after every edit.
        btn_next.setEnabled(false);
        ce_regist_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState();
            }
        });
        sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState();
            }
        });
    }

    public void changeButtonState(){
        // Trimmed text is checked, so a field holding only spaces counts as empty. Example: phone
        // "13800000000" with code "  " keeps the button disabled on the transparent background.
        if(BaseLangUtil.isEmpty(ce_regist_phone.getText().toString().trim())|| BaseLangUtil.isEmpty(sms_code.getText().toString().trim())){
            btn_next.setBackground(getDrawable(R.drawable.bg_btn_trans_xscolor_5dp));
            btn_next.setEnabled(false);
        }else{
            btn_next.setBackground(getDrawable(R.drawable.bg_btn_xscolor_20dp));
            btn_next.setEnabled(true);

        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if("reqSendSms".equals(arg)){
            ToastUtil.show(this,"短信验证码已发送");
            // counting stays true until the task finishes its loop. A second successful send
            // during a running countdown therefore only shows the toast and does not start another
            // task.
            if (!counting) {
                counting = true;
                ExecutorServiceUtil.getInstence().execute(timeTask);
            }
        }else if("reqFindUserByPhone".equals(arg)){
            // A successful lookup that leaves no user bean in the model means no account exists
            // for this number; the flow stops here with a toast and no SMS is sent.
            if(presenter.model.getUserBean()==null){
                ToastUtil.show(this,"用户不存在！");
                return;
            }
            slideDialog.show();
        }else if("reqFindPwdOne".equals(arg)){
            Intent intent=new Intent(this,SetPwdActivity.class);
            // SetPwdActivity receives, under the "phone" extra, the number last validated by
            // btnNext.
            intent.putExtra("phone",phone);
            ActivityUtil.getInstance().start(this,intent);
        }
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.send_sms_code)
    public void goSendCode() {
        phone = ce_regist_phone.getText().toString().trim();
        // Only the number format is checked at this step; the code field may still be empty.
        if (!BaseLangUtil.isMobile(phone)) {
            ToastUtil.show(this,"请输入正确的手机号码");
            return;
        }
        presenter.reqFindUserByPhone(phone);
    }


    @OnClick(R.id.btn_next)
    public void btnNext() {
        phone = ce_regist_phone.getText().toString().trim();
        // isEmpty is checked before isMobile, and both failures show the same toast.
        if (BaseLangUtil.isEmpty(phone)||!BaseLangUtil.isMobile(phone)) {
            ToastUtil.show(this,"请输入正确的手机号码");
            return;
        }
        smsCode = sms_code.getText().toString().trim();
        if (BaseLangUtil.isEmpty(smsCode)) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }
        presenter.reqFindPwdOne(phone,smsCode);
    }

    /**
     * Both flags are volatile because the countdown thread writes counting and reads destroyed,
     * while the main thread writes destroyed and writes and reads counting.
     */
    private volatile boolean destroyed;
    private volatile boolean counting;

    /*倒计时发送验证码*/
    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Posts 61 messages about one second apart, with arg1 running from 60 down to 0. The
            // loop ends early once onDestroy sets destroyed. An interrupt only cuts that second's
            // sleep short, and the count continues.
            for (int time = 60; time >= 0 && !destroyed; time--) {
                try {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = time;
                    handler.sendMessage(message);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            counting = false;
        }
    };

    /**
     * The handler is created during field initialization, so it binds to the looper of the thread
     * building the activity. handleMessage runs there, where touching views is allowed.
     */
    private Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The task can still post one more message after the view is unbound, and unbind
                // sets this field to null.
                if (null != send_sms_code) {
                    // Example: arg1 = 45 disables the view and shows "重新获取(45s)"; arg1 = 0
                    // restores the original label, background and clickability.
                    if(msg.arg1>0){
                        send_sms_code.setEnabled(false);
                        send_sms_code.setBackground(getDrawable(R.drawable.bg_findpwd_smstext_trans_xscolor_5dp));
                        send_sms_code.setText("重新获取(" + msg.arg1 + "s)");
                    }else{
                        send_sms_code.setText("获取验证码");
                        send_sms_code.setBackground(getDrawable(R.drawable.bg_findpwd_smstext_xscolor_5dp));
                        send_sms_code.setEnabled(true);
                    }
                }
            }
        };
    };

    @Override
    protected void onDestroy() {
        // Setting destroyed ends the countdown loop at its next check, and removing queued
        // messages drops ticks already posted but not yet handled.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
