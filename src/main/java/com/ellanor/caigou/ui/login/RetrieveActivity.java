/*
 * Runs the phone-entry step of the register, find-password and bind-phone flows, gated by a
 * slide-to-verify control. A drag that ends near the expected position makes the screen validate
 * the typed number and ask the presenter whether a user with that phone exists. The presenter
 * answers through update(): "reqFindUserByPhone" with a non-null user bean triggers goSendCode,
 * which requests an SMS code. "reqSendSms" then opens Regist2Activity with the phone and both mode
 * flags, so the next screen shows the same flow.
 */
package com.ellanor.caigou.ui.login;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;
import com.ellanor.caigou.ui.widget.DragImageView;

import java.util.Observable;

//注册页面
public class RetrieveActivity extends BaseLangActivity<LoginPresenter>{

    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;

    @BindView(R.id.ce_regist_phone)
    CleanableEditText ce_regist_phone;

    @BindView(R.id.dragView)
    DragImageView dragView;


    /**
     * Set both when the drag passes and again in goSendCode; the value from goSendCode is the one
     * forwarded to Regist2Activity.
     */
    private String phone;//手机号

    private boolean isFindpwd;

    private boolean bindPhone;

    @Override
    public void initView() {

        initTitleBar(true,"注册");
        initLoading();

        setStatusBar(1, R.color.lang_colorBackGroud);


        // Supplies the cover, block and completed-cover bitmaps together with the 0.345f value
        // that setUp takes.
        dragView.setUp(BitmapFactory.decodeResource(getResources(), R.mipmap.drag_cover),
                BitmapFactory.decodeResource(getResources(), R.mipmap.drag_block),
                BitmapFactory.decodeResource(getResources(), R.mipmap.drag_cover_c),0.345f);
        dragView.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(float s) {
                LogUtil.d("0.0", s + "");

                // A drag passes when s lies within 0.012 of 0.961, that is from about 0.949 to
                // 0.973: s = 0.95 gives 0.011 and passes, while s = 0.94 gives 0.021 and calls
                // fail().
                if( Math.abs(s - 0.961) > 0.012 ){
                    dragView.fail();
                }else{
                    phone = ce_regist_phone.getText().toString().trim();
                    // An invalid number returns here, before ok() and before the delayed reset are
                    // reached.
                    if(!BaseLangUtil.isMobile(phone)){
                        ToastUtil.show(RetrieveActivity.this,"请输入正确的手机号码");
                        return ;
                    }

                    // 检查手机号是否已经注册过
                    presenter.reqFindUserByPhone(phone);

                    dragView.ok();

                    // The control is reset 2000 ms after a passing drag, so the user can try
                    // again.
                    runUIDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dragView.reset();
                        }
                    },2000);
                }

            }
        });


    }


    /**
     * Created lazily on the main looper and reused for every later runUIDelayed call.
     */
    private Handler handler;
    /**
     * Posts the action to the main thread after delay milliseconds.
     */
    public void runUIDelayed(Runnable action, int delay){
        if(handler == null) handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(action, delay);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null) {
            // Missing extras read as false, which leaves the screen in register mode.
            isFindpwd = intent.getBooleanExtra("isFindpwd", false);
            bindPhone= intent.getBooleanExtra("bindPhone", false);
        }
        if(isFindpwd) {
            initTitleBar(true,"找回密码");
        }
        if(bindPhone){
            initTitleBar(true,"绑定手机号");
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if("reqSendSms".equals(data)){
            ToastUtil.show(this,"短信验证码已发送");
            // Forwarding both flags lets Regist2Activity choose the same title and SMS type that
            // this screen used.
            Intent intent = new Intent(this, Regist2Activity.class);
            intent.putExtra("isFindpwd", isFindpwd);
            intent.putExtra("phone", phone);
            intent.putExtra("bindPhone", bindPhone);
            ActivityUtil.getInstance().start(this, intent);
        } else if("reqFindUserByPhone".equals(data)){

            // The presenter's model holds the lookup result; a null user bean is reported as an
            // unknown user, and no code is sent.
            if(presenter.model.getUserBean() != null){
                // 用户存在 直接发送验证码
                goSendCode();
            }else{
                ToastUtil.show(this, "用户不存在！");
            }

        }
    }


    public void goSendCode(){
        // The field is read again instead of reusing the number captured in onDrag, so an edit
        // made after the drag is the number that gets sent.
        phone = ce_regist_phone.getText().toString().trim();
        if(!BaseLangUtil.isMobile(phone)){
            ToastUtil.show(this,"请输入正确的手机号码");
            return ;
        }

        showWaitDialog();
        // SMS type 1 is used for find-password, and -1 for both bind-phone and register, matching
        // Regist2Activity's resend.
        if(isFindpwd) {
            presenter.reqSendSms(phone, 1);
        } else if (bindPhone){
            // 修改手机号
            presenter.reqSendSms(phone, -1);
        } else {
            // 注册
            presenter.reqSendSms(phone, -1);
        }
    }

}
