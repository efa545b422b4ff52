/*
 * Drives the seller sign-up screen, where the user enters a phone number, SMS code and password,
 * plus an optional email and invitation code, and submits them through LoginPresenter. Presenter
 * results come back to update as string tags. Requesting a code first asks the presenter whether
 * the phone number is taken. Only a "reqFindUserByPhone" reply with no user leads to reqSendSms,
 * and the "reqSendSms" reply starts a 60-second countdown on a worker thread. Worker loops never
 * touch views directly; they send numbered messages to handler, which updates the code button or
 * resets the form. The volatile flags destroyed and counting are shared between onDestroy, update
 * and those workers.
 */
package com.ellanor.caigou.ui.regist;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.SmsEnum;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;
import com.ellanor.caigou.ui.web.WebActivity;
import com.ellanor.caigou.ui.widget.dialog.SellerRegFinishDialog;

import java.util.HashMap;
import java.util.Observable;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Views and click methods are wired through ButterKnife annotations, and the binding class in this
 * package assigns these package-visible fields.
 */
public class SellerRegisterActivity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.le_reg_phone)
    EditText le_reg_phone;//手机号码
    @BindView(R.id.reg_sms_code)
    EditText reg_sms_code;//验证码
    @BindView(R.id.reg_login_psd)
    EditText reg_login_psd;//密码
    @BindView(R.id.reg_login_email)
    EditText reg_login_email;//邮箱
    @BindView(R.id.invitation_code)
    EditText invitation_code;//邀请码

    @BindView(R.id.login_get_code)
    TextView login_get_code;//获取验证码
    @BindView(R.id.login_btn)
    TextView login_btn;//注册按钮
    @BindView(R.id.choose_apply_agreement)
    CheckBox choose_apply_agreement;//申请协议

    @BindView(R.id.bottom_xy)
    LinearLayout bottom_xy;//协议

    /**
     * Captured by getSmsCode and reused when the existence check replies, so the SMS goes to the
     * number that was checked even if the field was edited in between.
     */
    private String phoneNum;
    /**
     * 是否查看密码
     */
    private boolean seePwd = false;

    /**
     * Created on the first successful registration and reused after that; handler message 2
     * dismisses it.
     */
    private SellerRegFinishDialog sellerRegFinishDialog;
    @BindView(R.id.show_pwd)
    ImageView show_pwd;
    /**
     * 客服电话
     */
    private String kfPhone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_seller;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTextColorStatusBar(this,true);
    }
    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this,LoginModel.class);
    }

    @Override
    public void initData() {
        // Read once here for clickKefu; an empty preference makes the hotline click do nothing.
        kfPhone = PreferencesUtil.getString(this,"KEFU_PHONE");
        // Each of the three required fields re-runs changeButtonState after any edit; email and
        // invitation code are optional and have no watcher.
        le_reg_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });
        reg_sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });

        reg_login_psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });
    }
    /**
     * Only restyles the submit button. It gets the active background when phone, code and password
     * are all non-blank after trimming, so a password of three spaces still counts as empty. The
     * button stays clickable either way, and clickLogin repeats the checks.
     */
    public void changeButtonState() {
        String phone = le_reg_phone.getText().toString().trim();
        String smsCode = reg_sms_code.getText().toString().trim();
        String pwd = reg_login_psd.getText().toString().trim();
        if(StringUtils.isNotEmpty(phone) && StringUtils.isNotEmpty(smsCode) && StringUtils.isNotEmpty(pwd)) {
            login_btn.setBackground(getDrawable(R.drawable.bg_btn_xscolor_20dp));
        }else{
            login_btn.setBackground(getDrawable(R.drawable.bg_btn_trans_bebebe_5dp));
        }
    }
    @Override
    public void update(Observable o, Object arg) {
        // The counting flag stops a second request made during a running countdown from starting
        // another timer thread.
        if("reqSendSms".equals(arg)){
            ToastUtil.show(this,"验证码已发送，请注意查收");
            if (!counting) {
                counting = true;
                ExecutorServiceUtil.getInstence().execute(timeTask);
            }
        }
        else if("reqRegisterUser".equals(arg)){
            if(sellerRegFinishDialog==null){
                sellerRegFinishDialog = new SellerRegFinishDialog(this);
            }
            sellerRegFinishDialog.setCanceledOnTouchOutside(false);
            sellerRegFinishDialog.show();
            ExecutorServiceUtil.getInstence().execute(()->{
                for(int i=3;i>=0 && !destroyed;i--){
                    try {
                        if(i<1){
                            Message message = new Message();
                            message.what = 2;
                            message.arg1 = i;
                            handler.sendMessage(message);
                        }else{
                            Thread.sleep(1000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        else if("reqFindUserByPhone".equals(arg)){
            // A null user bean means the number is not registered, so the registration SMS is
            // requested; otherwise the user is told the number exists and no code is sent.
            if(presenter.model.getUserBean()==null){
                presenter.reqSendSms(phoneNum, SmsEnum.REGISTER_PWD.getValue());
            }else{
                ToastUtil.show(this,"手机号已存在");
            }
        }
    }
    /**
     * Set in onDestroy and read by both worker loops, so they stop sending messages once the
     * screen goes away.
     */
    private volatile boolean destroyed;
    /**
     * True while timeTask runs; it is cleared when the loop ends, whether the countdown finished
     * or stopped because of destroyed.
     */
    private volatile boolean counting;

    /*
    获取验证码时，按钮变更
     */
    private Runnable timeTask = new Runnable() {
        // Sends message 1 with arg1 going from 60 down to 0, one per second, so the button reads
        // 60s, 59s … 1s and is re-enabled at 0, about 61 seconds in all.
        public void run() {
            for (int i = 60; i >= 0 && !destroyed; i--) {
                try {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = i;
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
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * all view changes requested by the worker loops run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //验证码按钮文字切换
                case 1:
                    if (login_get_code != null) {
                        // A positive arg1 shows the remaining seconds and disables the button;
                        // zero restores the label and enables it. That zero case is the only path
                        // that re-enables the button.
                        if (msg.arg1 > 0) {
                            login_get_code.setEnabled(false);
                            login_get_code.setText(msg.arg1 + "s");
                        } else {
                            login_get_code.setText("重新获取");
                            login_get_code.setEnabled(true);
                        }
                    }
                    break;
                case 2:
                    if(sellerRegFinishDialog!=null){
                        sellerRegFinishDialog.dismiss();
                    }
                    // Clearing every input after the dialog closes fires the watchers, which bring
                    // back the inactive button background.
                    le_reg_phone.setText("");
                    reg_login_psd.setText("");
                    reg_sms_code.setText("");
                    reg_login_email.setText("");
                    invitation_code.setText("");
                    break;
            }
        }
    };

    @OnClick(R.id.show_pwd)
    public void showPwd(){
        // Switches between masked and plain password display and swaps the eye icon to match;
        // seePwd records the current mode.
        if (seePwd) {
            reg_login_psd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            show_pwd.setBackgroundResource(R.mipmap.icon_hide_pwd);
            seePwd = false;
        } else {
            reg_login_psd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            show_pwd.setBackgroundResource(R.mipmap.icon_show_pwd);
            seePwd = true;
        }
        // Changing the transformation method moves the cursor, so it is put back at the end. The
        // length comes from the trimmed text, so with surrounding spaces the cursor lands short of
        // the real end.
        reg_login_psd.setSelection(reg_login_psd.getText().toString().trim().length());
    }

    @OnClick(R.id.come_back)
    public void comeBack(){
        goBack();
    }
    @OnClick(R.id.tv_regist_phone)
    public void clickKefu(){
        if(BaseLangUtil.isEmpty(kfPhone)){
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kfPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(this,intent);
    }

    @OnClick(R.id.login_get_code)
    public void getSmsCode(){
        // First step of the code flow: numbers rejected by BaseLangUtil.isMobile stop here.
        // Otherwise the presenter looks the number up, and the SMS itself is sent only after that
        // reply reaches update.
        phoneNum = le_reg_phone.getText().toString().trim();
        if (!BaseLangUtil.isMobile(phoneNum)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        presenter.reqFindUserByPhone(phoneNum);
    }
    @OnClick(R.id.login_btn)
    public void clickLogin(){
        // Checks run in the order phone, password, SMS code, agreement, password format, and the
        // first failure stops submission. An unticked agreement shakes the agreement row instead
        // of showing a toast.
        String phone = le_reg_phone.getText().toString().trim();
        String pwd = reg_login_psd.getText().toString().trim();
        String smsCode = reg_sms_code.getText().toString().trim();
        String email = reg_login_email.getText().toString().trim();
        String inviteCode = invitation_code.getText().toString().trim();

        if(BaseLangUtil.isEmpty(phone)){
            ToastUtil.show(this, "请输入注册手机号");
            return;
        }

        if(BaseLangUtil.isEmpty(pwd)){
            ToastUtil.show(this, "请输入登陆密码");
            return;
        }

        if(BaseLangUtil.isEmpty(smsCode)){
            ToastUtil.show(this, "请输入短信验证码");
            return;
        }

        if(!choose_apply_agreement.isChecked()) {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
            bottom_xy.startAnimation(shake);
            return;
        }
        // The password must be 6 to 16 ASCII letters or digits, not all digits and not all
        // letters. For example, "abc123" passes, while "123456", "abcdef" and "abc_12" fail.
        String regEx = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern pa = Pattern.compile(regEx);
        if(!pa.matcher(pwd).find()){
            ToastUtil.show(this, "密码：6-16位，只能包含大写字母，小写字母，数字(除空格)且至少包含2种");
            return;
        }
        // userType is fixed at 4 for this screen, and an empty email or invitation code is sent as
        // an empty string rather than left out.
        HashMap<String,Object> params = new HashMap<>();
        params.put("phoneNumber",phone);
        params.put("password",pwd);
        params.put("userType", 4);
        params.put("invitationCode",BaseLangUtil.isEmpty(inviteCode) ? "" : inviteCode);
        params.put("email",!BaseLangUtil.isEmpty(email) ? email : "");
        params.put("smsCode",smsCode);
        presenter.reqRegisterUser(params);
    }
    @OnClick(R.id.lt_user_agreement)
    public void browseAgreement(){
        // Both agreement links open WebActivity with a fixed page address in the "url" extra.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "http://www.vendor.example/static/protocol/user.html?title=用户协议");
        ActivityUtil.getInstance().start(this, intent);
    }
    @OnClick(R.id.lt_privacy_policy)
    public void browsePrivacyPolicy(){
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://www.vendor.example/static/protocol/hide.html?title=隐私政策");
        ActivityUtil.getInstance().start(this, intent);
    }

    @Override
    protected void onDestroy() {
        // Stops both worker loops and drops any queued countdown or reset messages, so none of
        // them reach the views after teardown.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
