/*
 * Drives a withdrawal screen: initData reads the card, phone and balance from the launching Intent
 * and sets isNeedAuth, getCode asks the presenter for a withdrawal application, update takes the
 * reply and starts a 60-second code countdown, and confirmInfo submits the returned bizOrderNo
 * with the typed code. The countdown runs on an executor thread and hands each tick to a
 * main-thread Handler. isCounting and destroyed are volatile because both threads read them. After
 * the submit reply, the screen opens MainActivity with isMine set.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.order.FastPaymentActivity;
import com.ellanor.caigou.util.StringMarkUtil;

import java.util.Map;
import java.util.Observable;

public class WithdrawalActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lt_bank_name)
    TextView lt_bank_name;

    @BindView(R.id.lt_mobile)
    TextView lt_mobile;

    @BindView(R.id.get_code_btn)
    TextView get_code_btn;

    @BindView(R.id.le_code)
    EditText le_code;

    @BindView(R.id.lr_amount)
    EditText lr_amount;

    @BindView(R.id.bank_more)
    ImageView bank_more;

    /**
     * Extra "id". getCode parses it with Long.parseLong, so by then it must hold a decimal number
     * or the click throws NumberFormatException.
     */
    String id;
    String bankName;
    String bankAccount;
    String mobile;
    /**
     * Compared against the literal "false". Any other value, including null, leaves isNeedAuth
     * true.
     */
    String bindBankCardFlg;
    /**
     * Balance from the Intent, 0 when the extra is missing. setAvailableAmount copies it into the
     * amount box.
     */
    double withdrawalAmount;
    /**
     * Starts true, and only initData clears it. While true, goAuth opens FastPaymentActivity and
     * getCode and confirmInfo stop at a toast.
     */
    boolean isNeedAuth = true;

    /**
     * Set by an "ok" reply to reqApplyWithDraw and cleared by any other reply. confirmInfo will
     * not submit while it is empty.
     */
    String bizOrderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initView() {
        initTitleBar(true,"提现");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            bankName = intent.getStringExtra("bankName");
            bankAccount = intent.getStringExtra("bankAccount");
            mobile = intent.getStringExtra("mobile");
            bindBankCardFlg = intent.getStringExtra("bindBankCardFlg");
            withdrawalAmount = intent.getDoubleExtra("withdrawalAmount",0);

            lt_mobile.setText(StringMarkUtil.markMobile(mobile));

            // All three must hold: the flag is "false", and the name and account are non-empty.
            // Example: bankName "ABC" with bankAccount "6222000012345678" shows "ABC(5678)", the
            // last four characters from substring(length-4, length), so the account needs at least
            // four characters.
            if("false".equals(bindBankCardFlg) && !BaseLangUtil.isEmpty(bankName)  && !BaseLangUtil.isEmpty(bankAccount)){
                lt_bank_name.setText(bankName+"("+bankAccount.substring(bankAccount.length()-4,bankAccount.length())+")");
                isNeedAuth = false;
                bank_more.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.ll_bank_name)
    public void goAuth(){
        // Once a card is shown, the row click does nothing; otherwise FastPaymentActivity opens
        // with isAuth false and needBack true.
        if(!isNeedAuth){
            return ;
        }else {
            Intent intent = new Intent(this, FastPaymentActivity.class);
            intent.putExtra("isAuth", false);
            intent.putExtra("needBack", true);
            ActivityUtil.getInstance().start(this, intent);
        }
    }

    @Override
    public void update(Observable o, Object flag) {
        if("reqApplyWithDraw".equals(flag)){
            // Reads the reply the model stored for this request. The map is used without a null
            // check, so the model must have filled it before notifying.
            Map<String,String> rst = presenter.model.getBuyerWithdrawApply();
            // A non-"ok" reply clears any earlier bizOrderNo. The countdown starts whatever the
            // status, unless one is already running.
            if("ok".equals(rst.get("status")))
                bizOrderNo = rst.get("bizOrderNo");
            else
                bizOrderNo = null;
            if(!isCounting){
                isCounting = true;
                ExecutorServiceUtil.getInstence().execute(timeTask);
            }
        }
        else if("reqApplyPayFor".equals(flag)){
            // Reached on the reqApplyPayFor notification. It shows the submitted toast and starts
            // MainActivity with isMine true, without finishing this screen here.
            ToastUtil.show(this,"提现已提交");
            Intent muine = new Intent(this, MainActivity.class);
            muine.putExtra("isMine", true);
            ActivityUtil.getInstance().start(this, muine);

        }
    }

    @OnClick(R.id.lt_available_amount)
    public void setAvailableAmount() {
        lr_amount.setText(BaseLangUtil.getDoubleFormat2(withdrawalAmount));
    }

    @OnClick(R.id.get_code_btn)
    public void getCode() {
        if(isNeedAuth){
            ToastUtil.show(this,"请先绑定银行卡");
            return ;
        }else {
           // Only emptiness of the trimmed text is checked. The amount string goes to the
           // presenter as typed, and the countdown waits for update to see the reply.
           if(BaseLangUtil.isEmpty(lr_amount.getText().toString().trim())){
               ToastUtil.show(this,"请输入提现金额");
               return ;
           }
            presenter.reqApplyWithDraw(lr_amount.getText().toString().trim(),Long.parseLong(id));
        }
    }

    @OnClick(R.id.btn_confirm)
    public void confirmInfo() {
        // Checks run in order: card bound, then a bizOrderNo from the last code request, then a
        // non-empty code. reqApplyPayFor is sent only when all three pass.
        if(isNeedAuth){
            ToastUtil.show(this,"请先绑定银行卡");
            return ;
        }else {
            if(BaseLangUtil.isEmpty(bizOrderNo)){
                ToastUtil.show(this,"请重新获取验证码");
                return ;
            }
            if(BaseLangUtil.isEmpty(le_code.getText().toString().trim())){
                ToastUtil.show(this,"请输入验证码");
                return ;
            }

            presenter.reqApplyPayFor(bizOrderNo,le_code.getText().toString().trim());
        }
    }

    /**
     * 验证码倒计时
     */
    private volatile boolean isCounting;
    /**
     * Set by onDestroy. The countdown loop tests it before each tick, so the worker stops within
     * about a second of the screen closing.
     */
    private volatile boolean destroyed;

    /**
     * update submits this only while isCounting is false, and the handler clears that flag on the
     * final tick.
     */
    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Runs on an executor thread and posts 61 ticks, 60 down to 0, one second apart, unless
            // the screen is destroyed first. An interrupt is only logged and the loop carries on.
            int temp = 60;
            // Trace: i goes 60, 59, ..., 0, sending one message and then sleeping a second each
            // time. The button reads 60S at once and is re-enabled about 60 seconds later.
            for (int i = temp; i >= 0 && !destroyed; i--) {
                try {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = i;
                    // sendMessage hands the tick to the Handler's looper thread, so the worker
                    // never touches views itself.
                    handler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    };
    /**
     * Built with the no-argument constructor during activity construction, so it is tied to the
     * main thread's Looper and handleMessage may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (get_code_btn != null) {//判断对象是否还存在
                        // A positive count disables the button and shows, e.g., "42S". The final 0
                        // restores the label and enables it.
                        if (msg.arg1 > 0) {
                            get_code_btn.setEnabled(false);
                            get_code_btn.setText(msg.arg1 + "S");
                        } else {
                            get_code_btn.setText("获取验证码");
                            get_code_btn.setEnabled(true);
                        }
                    }
                    // Cleared on the 0 tick even when the button is gone, so the next
                    // reqApplyWithDraw reply can start a new countdown.
                    if (msg.arg1 <= 0) {
                        isCounting = false;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // destroyed is set before queued messages are removed, so the loop stops posting while
        // pending ticks are discarded.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
