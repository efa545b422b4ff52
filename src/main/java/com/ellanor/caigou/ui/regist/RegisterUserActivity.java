/*
 * Collects registration details and submits them through LoginPresenter, including an SMS
 * verification step with a 60-second resend countdown. The user picks an account type, which is
 * stored as the code "2", "3" or "4". Tapping the code button checks the phone number with the
 * presenter, and update() requests an SMS only when no user is found for it. Once the SMS is sent,
 * timeTask runs on an executor thread and posts one message per second to the main-thread handler,
 * which relabels the button. The volatile flags counting and countdownStopped coordinate that
 * worker with the UI thread and with onDestroy.
 */
package com.ellanor.caigou.ui.regist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.SmsEnum;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;
import com.ellanor.caigou.ui.web.WebActivity;

import java.util.HashMap;
import java.util.Observable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class RegisterUserActivity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.personal)
    TextView personal;
    @BindView(R.id.icon_personal)
    ImageView icon_personal;
    @BindView(R.id.enterprise)
    TextView enterprise;
    @BindView(R.id.icon_enterprise)
    ImageView icon_enterprise;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.icon_business)
    ImageView icon_business;
    @BindView(R.id.get_code)
    TextView get_code;

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.sms_code)
    EditText sms_code;
    @BindView(R.id.login_pwd)
    EditText login_pwd;
    @BindView(R.id.invitation_code)
    EditText invitation_code;
    @BindView(R.id.email_code)
    EditText email_code;
    @BindView(R.id.show_pwd)
    ImageView show_pwd;
    /**
     * Read from the launching Intent. When true, a successful registration closes this screen with
     * RESULT_OK instead of leaving it open.
     */
    private boolean activityBack = false;

    @BindView(R.id.bottom_xy)
    LinearLayout bottom_xy;
    @BindView(R.id.choose_apply_agreement)
    CheckBox choose_apply_agreement;

    //2:个人 3:卖家 4:买家
    private String userType = "2";

    /**
     * An OK result returned for this request code closes this screen with RESULT_OK as well,
     * passing the success up to its own caller.
     */
    private static final int REQ_REGIST = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_REGIST) {
            ActivityUtil.getInstance().exitResult(RegisterUserActivity.this, null, Activity.RESULT_OK);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The flag makes the worker loop exit at its next check, at most about a second later.
        // Removing queued messages drops ticks already posted, but the loop can still post one
        // more, which is why the handler checks get_code for null.
        countdownStopped = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_user;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTextColorStatusBar(this, true);
    }

    @Override
    public void initPresenter() {
        // update() reads presenter.model as a LoginModel, so the model class passed here must
        // match that cast.
        presenter = new LoginPresenter(this, LoginModel.class);
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            activityBack = intent.getBooleanExtra("activityBack", false);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Presenter responses arrive as string tags in arg; any tag not listed here is ignored.
        if ("reqRegisterUser".equals(arg)) {
            ToastUtil.show(this, "注册成功");
            if (activityBack) {
                ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
            }
        } else if ("reqSendSms".equals(arg)) {
            ToastUtil.show(this, "短信验证码已发送");
            // Without this guard, a second successful SMS request during a countdown would start
            // another worker thread, and two loops would race to relabel the same button.
            if (!counting) {
                counting = true;
                ExecutorServiceUtil.getInstence().execute(timeTask);
            }
        } else if ("reqFindUserByPhoneNew".equals(arg)) {
            LoginModel loginModel = presenter.model;
            // A null user bean means the number is not registered yet, so only then is the SMS
            // sent, using the number saved in phoneNum by getSmsCode.
            if (loginModel.getUserBean() == null) {
                presenter.reqSendSms(phoneNum, SmsEnum.REGISTER_PWD.getValue());
            } else {
                ToastUtil.show(this, "手机号已存在");
            }
        }
    }

    //注册
    @OnClick(R.id.register_btn)
    public void registerUser() {
        // The fields are checked in order: phone, SMS code, then password. Only the first empty
        // one is reported, and no request is sent.
        if (BaseLangUtil.isEmpty(phone.getText().toString().trim())) {
            ToastUtil.show(this, "请输入注册手机号");
            return;
        }
        if (BaseLangUtil.isEmpty(sms_code.getText().toString().trim())) {
            ToastUtil.show(this, "请输入短信验证码");
            return;
        }
        if (BaseLangUtil.isEmpty(login_pwd.getText().toString().trim())) {
            ToastUtil.show(this, "请输入登陆密码");
            return;
        }
        // Accepts 6 to 16 ASCII letters or digits, and the two lookaheads reject all-digit and
        // all-letter strings. For example, "abc123" passes, "123456" and "abcdef" fail, and "ab12"
        // is too short.
        Pattern reg = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
        Matcher matcher = reg.matcher(login_pwd.getText().toString().trim());
        // Because the pattern is anchored at both ends, find() here succeeds only when the whole
        // trimmed password matches.
        if (!matcher.find()) {
            ToastUtil.show(this, "密码：6-16位，只能包含大写字母，小写字母，数字(除空格)且至少包含2种");
            return;
        }
        // If the agreement box is unchecked, the agreement row shakes as the only feedback; no
        // toast is shown and nothing is sent.
        if (!choose_apply_agreement.isChecked()) {
            Animation shake = AnimationUtils.loadAnimation(RegisterUserActivity.this, R.anim.translate_checkbox_shake);
            bottom_xy.startAnimation(shake);
        } else {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("phoneNumber", phone.getText().toString().trim());
            paramsMap.put("password", login_pwd.getText().toString().trim());
            paramsMap.put("userType", userType);
            // Optional fields are sent as their trimmed text, or as "" when blank, so these keys
            // are always in the map.
            paramsMap.put("invitationCode", BaseLangUtil.isEmpty(invitation_code.getText().toString().trim()) ? "" : invitation_code.getText().toString().trim());
            paramsMap.put("email", !BaseLangUtil.isEmpty(email_code.getText().toString().trim()) ? email_code.getText().toString().trim() : "");
            paramsMap.put("smsCode", sms_code.getText().toString().trim());
            // The outcome comes back asynchronously through update() with the tag
            // "reqRegisterUser".
            presenter.reqRegisterUser(paramsMap);
        }
    }

    //返回
    @OnClick(R.id.ri_login_back)
    public void clickBack() {
        goBack();
    }

    @OnClick(R.id.ll_personal)
    public void choosePersonal() {
        // Choosing the type that is already selected does nothing. Otherwise the code is stored,
        // the chosen label gets #1f48e5, the others get the same color at alpha 0x80 (about half
        // opacity), and only the chosen icon stays visible.
        if (userType.equals("2")) {
            return;
        } else {
            userType = "2";
            personal.setTextColor(Color.parseColor("#1f48e5"));
            enterprise.setTextColor(Color.parseColor("#801f48e5"));
            business.setTextColor(Color.parseColor("#801f48e5"));
            icon_enterprise.setVisibility(View.INVISIBLE);
            icon_business.setVisibility(View.INVISIBLE);
            icon_personal.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_enterprise)
    public void chooseSeller() {
        // Same pattern as choosePersonal, for code "3".
        if (userType.equals("3")) {
            return;
        } else {
            userType = "3";
            personal.setTextColor(Color.parseColor("#801f48e5"));
            enterprise.setTextColor(Color.parseColor("#1f48e5"));
            business.setTextColor(Color.parseColor("#801f48e5"));
            icon_enterprise.setVisibility(View.VISIBLE);
            icon_business.setVisibility(View.INVISIBLE);
            icon_personal.setVisibility(View.INVISIBLE);
        }
    }

    //选择买家
    @OnClick(R.id.ll_business)
    public void chooseBuyer() {
        // Same pattern as choosePersonal, for code "4".
        if (userType.equals("4")) {
            return;
        } else {
            userType = "4";
            personal.setTextColor(Color.parseColor("#801f48e5"));
            enterprise.setTextColor(Color.parseColor("#801f48e5"));
            business.setTextColor(Color.parseColor("#1f48e5"));
            icon_enterprise.setVisibility(View.INVISIBLE);
            icon_business.setVisibility(View.VISIBLE);
            icon_personal.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tracks whether the password is shown; false, the starting state, means it is masked.
     */
    private boolean seePwd = false;

    //显示密码
    @OnClick(R.id.show_pwd)
    public void showPwd() {
        // Each tap flips between masked and plain text and swaps the icon to match, so seePwd
        // always reflects the current display.
        if (seePwd) {
            login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            show_pwd.setBackgroundResource(R.mipmap.icon_hide_pwd);
            seePwd = false;
        } else {
            //密码显示
            login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            show_pwd.setBackgroundResource(R.mipmap.icon_show_pwd);
            seePwd = true;
        }
    }

    @OnClick(R.id.user_agreement)
    public void browseAgreement() {
        Intent intent = new Intent(this, WebActivity.class);
        // The page title travels as a query parameter inside the URL given to WebActivity.
        intent.putExtra("url", "http://www.portal.example/static/protocol/user.html?title=用户协议");
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.privacy_policy)
    public void browsePrivacyPolicy() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://www.portal.example/static/protocol/hide.html?title=隐私政策");
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * Saved when the code is requested, so the SMS goes to the number that was checked even if the
     * field is edited before the presenter answers.
     */
    private String phoneNum;

    /**
     * Both flags are written on one thread and read on another (worker loop and UI thread), hence
     * volatile.
     */
    private volatile boolean counting = false;
    private volatile boolean countdownStopped = false;

    /**
     * 获取验证码
     */
    @OnClick(R.id.get_code)
    public void getSmsCode() {
        phoneNum = phone.getText().toString().trim();
        if (!BaseLangUtil.isMobile(phoneNum)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        // Buyer type "4" is sent as 2; personal and seller types are both sent as 1.
        presenter.reqFindUserByPhoneNew(phoneNum, StringUtils.equals(userType, "4") ? 2 : 1);
    }

    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Counts 60 down to 0, which is 61 messages about a second apart. Values 60 to 1 show
            // as "60s" to "1s", and 0 restores the button. The loop ends early once
            // countdownStopped is set.
            for (int i = 60; i >= 0 && !countdownStopped; i--) {
                try {
                    //当前线程休眠1000毫秒
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = i;
                    handler.sendMessage(message);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Cleared only after the loop ends, so a new SMS request can start a fresh countdown.
            counting = false;
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so handleMessage may touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: // 表示倒计时中
                    // get_code is set to null by unbind, while the worker thread can still post
                    // one more message before it stops, so a null check is needed.
                    if (get_code != null) {
                        // While the count is positive the button is disabled and shows the seconds
                        // left; at 0 it is re-enabled with its original label.
                        if (msg.arg1 > 0) {
                            get_code.setEnabled(false);
                            get_code.setText(msg.arg1 + "s");
                        } else {
                            get_code.setText("发送验证码");
                            get_code.setEnabled(true);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };
}
