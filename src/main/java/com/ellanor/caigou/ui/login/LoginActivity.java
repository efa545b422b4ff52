/*
 * Runs the login screen, which offers SMS-code login (loginType 1, the default) and password login
 * (loginType 0) on one layout. The tab handlers switch the visible input panel and the tab
 * styling, while text watchers recolor the login button as fields fill. clickLogin checks the
 * active mode's fields and the agreement checkbox, then hands a parameter map to LoginPresenter.
 * The presenter's replies arrive in update: a login success saves the login flag, leaves the
 * screen and registers the push id, and an SMS success starts a 60-second countdown on a
 * background thread that repaints the get-code view through a main-thread handler. The
 * activityBack extra decides whether success returns a result or moves to MainActivity.
 */
package com.ellanor.caigou.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.SmsEnum;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;
import com.ellanor.caigou.ui.regist.RegisterUserActivity;
import com.ellanor.caigou.ui.web.WebActivity;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * 登录页面
 */
public class LoginActivity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.le_login_phone)
    EditText le_login_phone;//手机号码
    @BindView(R.id.le_login_pwd)
    EditText le_login_pwd;//输入密码
    @BindView(R.id.sms_code)
    EditText sms_code;//验证码
    @BindView(R.id.tv_regist_phone)
    TextView tv_regist_phone;//客服电话
    @BindView(R.id.tv_find_pwd)
    TextView tv_find_pwd;
    @BindView(R.id.ll_login_sms)
    LinearLayout ll_login_sms;
    @BindView(R.id.tv_login_sms)
    TextView tv_login_sms;
    @BindView(R.id.ll_login_pwd)
    LinearLayout ll_login_pwd;
    @BindView(R.id.tv_login_pwd)
    TextView tv_login_pwd;
    @BindView(R.id.login_btn)
    TextView login_btn;
    @BindView(R.id.bottom_xy)
    LinearLayout bottom_xy;
    @BindView(R.id.login_get_code)
    TextView login_get_code;

    @BindView(R.id.choose_apply_agreement)
    CheckBox choose_apply_agreement;//是否已阅读
    @BindView(R.id.lt_user_agreement)
    TextView lt_user_agreement;
    @BindView(R.id.lt_privacy_policy)
    TextView lt_privacy_policy;
    @BindView(R.id.show_pwd)
    ImageView show_pwd;//查看密码

    /**
     * Request code passed when the registration screen is started for a result.
     */
    private final int LOGIN_REQUEST = 100;
    private String phoneNum;//获取验证码电话号码
    /**
     * Read from the launching intent. When true, loginSuccess finishes with RESULT_OK so the
     * caller resumes, instead of exiting to MainActivity.
     */
    private boolean activityBack = false;
    /**
     * Shown in tv_regist_phone and used to prefill the dialer; clickKefu does nothing while it is
     * empty.
     */
    private String kfPhone = "";
    private boolean seePwd = false;//是否可见密码
    /**
     * Besides choosing the visible panel, this value decides which field changeButtonState and
     * clickLogin require and which keys go into the login request.
     */
    private int loginType = 1;//1短信验证码 0密码登录

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        StatusBarUtils.hintStautsBar(this);
        initLoading();

    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        // A missing intent leaves activityBack false, so a successful login then goes to
        // MainActivity.
        Intent intent = getIntent();
        if (intent != null) {
            activityBack = intent.getBooleanExtra("activityBack", false);
        }
        kfPhone = PreferencesUtil.getString(this, "KEFU_PHONE");
        tv_regist_phone.setText(kfPhone);
        //默认显示验证码登录
        loginType = 1;
        // Panel visibility is set explicitly so it matches loginType 1, whatever the layout
        // declares.
        ll_login_pwd.setVisibility(View.GONE);
        ll_login_sms.setVisibility(View.VISIBLE);
        // All three watchers call the same check, so editing any field re-evaluates the button for
        // the current mode.
        le_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState();
            }
        });

        sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState();
            }
        });

        le_login_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState();
            }
        });
    }

    /**
     * Only the background changes here; the button stays clickable in every state, and clickLogin
     * repeats the real checks. Example: in mode 1 with phone "13800000000" and an empty code, the
     * transparent background is used even if a password is typed.
     */
    public void changeButtonState() {
        String phone = le_login_phone.getText().toString().trim();
        String smsCode = sms_code.getText().toString().trim();
        String pwdStr = le_login_pwd.getText().toString().trim();
        if ((loginType == 0 && StringUtils.isNotEmpty(phone) && StringUtils.isNotEmpty(pwdStr)) || (loginType == 1 && StringUtils.isNotEmpty(phone) && StringUtils.isNotEmpty(smsCode))) {
            login_btn.setBackground(getDrawable(R.drawable.bg_btn_xscolor_5dp));
        } else {
            login_btn.setBackground(getDrawable(R.drawable.bg_btn_trans_xscolor_5dp));
        }
    }

    /**
     * 显示密码
     */
    @OnClick(R.id.show_pwd)
    public void showPwd() {
        /*
         *默认为密码不可见
         *点击时显示密码
         */
        if (seePwd) {
            le_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            show_pwd.setImageResource(R.mipmap.icon_hide_pwd);
            seePwd = false;
        } else {
            le_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            show_pwd.setImageResource(R.mipmap.icon_show_pwd);
            seePwd = true;
        }

    }

    /**
     * 选择密码登录
     */
    @OnClick(R.id.tv_login_pwd)
    public void choosePwdLogin() {
        // The early return skips restyling when this mode is already active.
        if (loginType == 0) return;
        // The find-password link appears only in password mode; the SMS handler makes it INVISIBLE
        // rather than GONE, so it keeps its space.
        tv_find_pwd.setVisibility(View.VISIBLE);
        loginType = 0;
        ll_login_pwd.setVisibility(View.VISIBLE);
        ll_login_sms.setVisibility(View.GONE);
        // The active tab gets the full color, size 20 and bold; the other tab gets the same color
        // with partial alpha, size 18 and normal weight.
        tv_login_pwd.setTextColor(Color.parseColor("#262F52"));
        tv_login_pwd.setTextSize(20);
        tv_login_pwd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_login_sms.setTextColor(Color.parseColor("#8C262f52"));
        tv_login_sms.setTextSize(18);
        tv_login_sms.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * 选择验证码登录
     */
    @OnClick(R.id.tv_login_sms)
    public void chooseSmsLogin() {
        // Mirror of choosePwdLogin, with the same early return and the tab styles swapped.
        if (loginType == 1) return;
        tv_find_pwd.setVisibility(View.INVISIBLE);
        loginType = 1;
        ll_login_pwd.setVisibility(View.GONE);
        ll_login_sms.setVisibility(View.VISIBLE);
        tv_login_sms.setTextColor(Color.parseColor("#262F52"));
        tv_login_sms.setTextSize(20);
        tv_login_sms.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_login_pwd.setTextColor(Color.parseColor("#8C262f52"));
        tv_login_pwd.setTextSize(18);
        tv_login_pwd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * 浏览用户协议
     */
    @OnClick(R.id.lt_user_agreement)
    public void browseAgreement() {
        // WebActivity loads the page given in the "url" extra; the privacy-policy handler below
        // works the same way.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "http://www.shop.example/static/protocol/user.html?title=用户协议");
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 浏览隐私政策
     */
    @OnClick(R.id.lt_privacy_policy)
    public void browsePrivacyPolicy() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://www.shop.example/static/protocol/hide.html?title=隐私政策");
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 点击登录
     */
    @OnClick(R.id.login_btn)
    public void clickLogin() {
        // Checks run in order (phone first, then password only in mode 0, then code only in mode
        // 1), so a field belonging to the inactive mode never blocks login. Example: in mode 1 an
        // empty password passes.
        String phone = le_login_phone.getText().toString().trim();
        String pwd = le_login_pwd.getText().toString().trim();
        String smsCode = sms_code.getText().toString().trim();
        if (BaseLangUtil.isEmpty(phone)) {
            ToastUtil.show(this, "请输入手机号");
            return;
        } else if (BaseLangUtil.isEmpty(pwd) && loginType == 0) {
            ToastUtil.show(this, "请输入密码");
            return;
        } else if (BaseLangUtil.isEmpty(smsCode) && loginType == 1) {
            ToastUtil.show(this, "请输入验证码");
            return;
        } else {
            // An unchecked agreement shakes the bottom agreement row and stops without a toast.
            if (!choose_apply_agreement.isChecked()) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                bottom_xy.startAnimation(animation);
                return;
            }
            /*调用登录*/
            Map<String, Object> paramMap = new HashMap<String, Object>();
            // phoneNumber is always sent. Mode 0 adds password and no loginType key; mode 1 adds
            // smsCode and loginType 1.
            paramMap.put("phoneNumber", phone);
            if (loginType == 0) {
                paramMap.put("password", pwd);
            } else {
                paramMap.put("smsCode", smsCode);
                paramMap.put("loginType", 1);
            }
            presenter.reqUserLogin(paramMap);
        }
    }


    /**
     * 找回密码
     */
    @OnClick(R.id.tv_find_pwd)
    public void clickFindPwd() {
        // Opens the recovery screen with an "isFindpwd" extra set to true.
        Intent intent = new Intent(this, FindPwdActivity.class);
        intent.putExtra("isFindpwd", true);
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 客服电话
     */
    @OnClick(R.id.tv_regist_phone)
    public void clickKefu() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        if (BaseLangUtil.isEmpty(kfPhone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kfPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 去注册
     */
    @OnClick(R.id.tv_register)
    public void goRegister() {
        // Registration is started for a result and told, through activityBack, to return to this
        // screen.
        Intent intent = new Intent(this, RegisterUserActivity.class);
        intent.putExtra("activityBack", true);
        ActivityUtil.getInstance().startResult(this, intent, LOGIN_REQUEST);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // loginSuccess runs first, leaving this screen, and only then is the stored push
        // registration id sent to the server with type 1.
        if ("reqUserLogin".equals(arg)) {
            loginSuccess();
            /*调用推送*/
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("registrationId", PreferencesUtil.getString(this, "APP_JPUSH_ID"));
            paramMap.put("type", 1);
            presenter.reqSaveJpushId(paramMap);
        } else if ("reqSendSms".equals(arg)) {
            // Uses the same counting guard as the recovery screen, so repeated sends during a
            // countdown do not start a second task.
            ToastUtil.show(this, "验证码已发送，请注意查收");
            if (!counting) {
                counting = true;
                ExecutorServiceUtil.getInstence().execute(timeTask);
            }
        }
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.login_get_code)
    public void getSmsCode() {
        // Unlike the recovery screen, this sends the login code directly, without first checking
        // that a user exists for the number.
        phoneNum = le_login_phone.getText().toString().trim();
        if (!BaseLangUtil.isMobile(phoneNum)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        presenter.reqSendSms(phoneNum, SmsEnum.LOGIN_CODE.getValue());
    }

    private volatile boolean destroyed;
    private volatile boolean counting;

    /*倒计时发送验证码*/
    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Posts 61 ticks, from 60 down to 0, about one second apart, and stops early once
            // destroyed is set. counting is cleared only after the loop ends.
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

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The view field can be null once the bindings are cleared, and a late tick must
                // not touch it.
                if (null != login_get_code) {
                    // Example: arg1 = 12 disables the view and shows "12秒后重新获取"; arg1 = 0 shows
                    // "重新获取" and enables it again.
                    if (msg.arg1 > 0) {
                        login_get_code.setEnabled(false);
                        login_get_code.setText(msg.arg1 + "秒后重新获取");
                    } else {
                        login_get_code.setText("重新获取");
                        login_get_code.setEnabled(true);
                    }
                }
            }
        }
    };

    @OnClick(R.id.tv_goHome)
    public void goHome() {
        goBack();
    }

    /**
     * 登录成功
     */
    public void loginSuccess() {
        // The login flag is saved before leaving the screen. CGUtil.ryConnect is called last,
        // after the exit call has been issued.
        PreferencesUtil.putBoolean(this, "islogin", true);
        if (activityBack) {
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        } else {
            ActivityUtil.getInstance().exitToActivity(this, MainActivity.class);
        }
        CGUtil.ryConnect(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown loop at its next check and drops ticks already queued, so none
        // arrive after destruction.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
