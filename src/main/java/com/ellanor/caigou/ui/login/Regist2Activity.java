/*
 * Shows the code-entry step after an SMS code has been sent, for one of three flows selected by
 * intent flags: find password, bind phone, or register. initData reads the phone number and the
 * two flags, shows the phone in a tip and picks the title. When NumberCodeView reports a complete
 * code in find-password mode, the code and phone go to the presenter. The presenter reports a
 * finished request through update() as a string key, and "reqFindPwdOne" leads on to
 * FindPwdActivity with the same phone.
 */
package com.ellanor.caigou.ui.login;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;
import com.ellanor.caigou.ui.widget.NumberCodeView;

import java.util.Observable;

/**
 * 注册2页面
 */

public class Regist2Activity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;
    @BindView(R.id.tv_phone_tip)
    TextView tv_phone_tip;
    @BindView(R.id.number_code_view)
    NumberCodeView number_code_view;


    /**
     * Filled in initData from the "phone" extra, then used for the tip text, for every request
     * sent from this screen, and as the extra passed to FindPwdActivity.
     */
    private String phone;//完成注册页面传来的手机号

    /**
     * Read from the "isFindpwd" extra and false when absent; it selects the find-password title,
     * code submission, and SMS type 1.
     */
    private boolean isFindpwd;
    /**
     * Read from the "bindPhone" extra and false when absent; it affects only the title, because
     * its SMS type is the same -1 that registration uses.
     */
    private boolean bindPhone;

    @Override
    public void initView() {
        // Default register title; initData sets a different title when either flag is set.
        initTitleBar(true,"注册");
        initLoading();
        lang_iv_back.setImageResource(R.mipmap.back_blue);
        setStatusBar(1, R.color.lang_colorBackGroud);

        //监听输入完了
        number_code_view.setOnNumberInputListener(new NumberCodeView.OnNumberInputListener() {
            @Override
            public void onInputIng() {

            }

            @Override
            public void onInputFinish() {
                // The wait dialog is shown before the mode is checked, so it appears for every
                // completed input.
                showWaitDialog();
                // isFindpwd is tested first, so if both flags are true the screen behaves as
                // find-password here.
                if(isFindpwd) {
                    //找回密码
                    presenter.reqFindPwdOne(phone, number_code_view.getInputCode());
                } else if (bindPhone){
                    // 修改手机号
                } else {
                    // 注册
                }



            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity, and update() receives the presenter's results as
        // string keys naming the request.
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null) {
            // A missing boolean extra reads as false, so a bare intent leaves the screen in
            // register mode.
            phone = intent.getStringExtra("phone");
            isFindpwd = intent.getBooleanExtra("isFindpwd", false);
            bindPhone= intent.getBooleanExtra("bindPhone", false);
            tv_phone_tip.setText("验证码已发送至 +86"+phone);
        }
        if(isFindpwd) {
            initTitleBar(true,"找回密码");
        }
        // This check runs after the find-password one, so with both flags true the title reads
        // bind phone while the requests follow find-password.
        if(bindPhone){
            initTitleBar(true,"绑定手机号");
        }

    }

    /**
     * Wired through the view binder with a debouncing listener.
     */
    @OnClick( R.id.tv_resend_code)
    public void clickResendCode(){
        showWaitDialog();
        if(isFindpwd) {
            // SMS type 1 is used for find-password, and -1 for both other flows.
            presenter.reqSendSms(phone, 1);
        } else if (bindPhone){
            // 修改手机号
            presenter.reqSendSms(phone, -1);
        } else {
            // 注册
            presenter.reqSendSms(phone, -1);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // The literal is the receiver of equals, so a null data value matches no branch instead of
        // throwing.
        if("reqSendSms".equals(data)){
            ToastUtil.show(this,"短信验证码已发送");

        } else if("reqRegByAppOne".equals(data)){
            // 注册结果不做处理
        } else if("reqFindPwdOne".equals(data)){
            //找回密码：开始下一步
            Intent intent = new Intent(this, FindPwdActivity.class);
            // Only the phone is forwarded; the entered code is not put in the intent.
            intent.putExtra("phone", phone);
            ActivityUtil.getInstance().start(this, intent);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_regist2;
    }
}
