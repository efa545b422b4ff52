/*
 * Binds a bank card for quick payment in two server round trips. A tap on the get-code view sends
 * the card number, bank name and mobile to request an SMS code. The confirm tap then sends the
 * typed code with the transaction number that the first reply returned. The presenter reports each
 * finished request by calling update with the request's name as arg, and update reads the result
 * from presenter.model. A background countdown feeds one-second ticks to a main-thread handler
 * that relabels the code view. When the launching intent marks the card as already bound, the
 * fields are locked and both actions are blocked.
 */
package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.example.test.andlang.util.JsonParseUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.BindBankBean;
import com.ellanor.caigou.model.api.BinkCardAuthBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.mine.BalanceManagementActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class FastPaymentActivity extends BaseLangActivity<PayPresenter> {

    @BindView(R.id.rl_sfzhm)
    TextView rl_sfzhm;
    @BindView(R.id.rl_name)
    TextView rl_name;
    @BindView(R.id.lt_get_code)
    TextView lt_get_code;
    @BindView(R.id.lt_confirm)
    TextView lt_confirm;
    @BindView(R.id.ri_sfz_front)
    ImageView ri_sfz_front;
    @BindView(R.id.ri_sfz_reverse)
    ImageView ri_sfz_reverse;
    @BindView(R.id.lt_yhkh)
    EditText lt_yhkh;
    @BindView(R.id.lt_khyh)
    TextView lt_khyh;
    @BindView(R.id.mobile)
    EditText mobile;

    @BindView(R.id.le_yzm)
    EditText le_yzm;

    /**
     * These hold the trimmed card number, bank name and mobile as read at tap time. getCode sends
     * all three, while reqConfirm only checks card number and mobile for emptiness.
     */
    private String bindCode;
    private String bindName;
    private String bindNumber;
    /**
     * Reused request map; getCode clears it before each fill, so no keys from an earlier tap
     * remain.
     */
    private Map<String, Object> params = new HashMap<String, Object>();
    private String sysCode;
    /**
     * Transaction number from the last code reply that carried one; reqConfirm sends it together
     * with sysCode.
     */
    private String tranceNum;

    /**
     * Value of the "isBack" extra. "2" means already bound: the form is locked on load, getCode
     * does nothing, and confirm shows a notice instead of sending.
     */
    private String bindBankCardStatus;
    private boolean needBack;
    /**
     * Volatile because the countdown thread reads both flags: destroyed ends its loop, and
     * counting keeps a second countdown from starting while one runs.
     */
    private volatile boolean destroyed;
    private volatile boolean counting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_payment;
    }

    @Override
    public void initView() {
        initTitleBar(true, "绑卡");
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are optional. With no intent or no extras the status stays null, leaving
            // the form unlocked, and needBack is false, so a successful bind closes with
            // RESULT_OK.
            bindBankCardStatus = intent.getStringExtra("isBack");
            needBack = intent.getBooleanExtra("needBack", false);
        }
        lt_yhkh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Asks for the bank name on every edit while the text is 15 to 19 characters long.
                // Typing a 19-digit number one digit at a time therefore sends five lookups, one
                // each for lengths 15 through 19. Filling this field from saved card info also
                // fires this watcher.
                if (s.length() > 14 && s.length() < 20) {
                    presenter.reqBankCardName(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Loads saved card info to prefill the form; the reply arrives in update under
        // "reqGetBindCardInfo".
        presenter.reqGetBindCardInfo();
    }

    @Override
    public void update(Observable o, final Object arg) {
        // Code reply: an empty body shows a generic failure, and a JSON body without a non-empty
        // tranceNum shows the server's applyMsg. Otherwise the number is kept and the countdown
        // starts.
        if ("reqPayFastCode".equals(arg)) {
            String payFastCodeInfo = presenter.model.getPayFastCodeInfo();
            if (BaseLangUtil.isEmpty(payFastCodeInfo)) {
                ToastUtil.show(FastPaymentActivity.this, "验证码发送失败,请联系客服");
                return;
            } else {
                // This local map shadows the params field, so the request map is left untouched.
                HashMap params = JsonParseUtil.parseObject(payFastCodeInfo, HashMap.class);
                if (params.get("tranceNum") == null || BaseLangUtil.isEmpty((String) params.get("tranceNum"))) {
                    ToastUtil.show(FastPaymentActivity.this, (String) params.get("applyMsg"));
                    return;
                } else {
                    ToastUtil.show(FastPaymentActivity.this, "验证码发送成功");
                    // The flag is set on this thread before the task is queued, so a second reply
                    // arriving before the worker starts still sees it set.
                    if (!counting) {
                        counting = true;
                        ExecutorServiceUtil.getInstence().execute(timeTask);
                    }
                    tranceNum = (String) params.get("tranceNum");
                    return;
                }
            }
        } else if ("reqPayFastAuth".equals(arg)) {
            // Bind reply: bindStatus "1" is success and "0" shows the server's message. Any other
            // value, or a missing bean, shows a generic failure.
            BindBankBean bindBankBean = presenter.model.getBindBankBean();
            if (bindBankBean == null) {
                ToastUtil.show(FastPaymentActivity.this, "绑卡失败,请联系客服");
                return;
            } else if ("1".equals(bindBankBean.getBindStatus())) {
                // With needBack set, the activity exits to the balance screen; otherwise it exits
                // through exitResult with RESULT_OK and an empty intent.
                if (needBack) {
                    ActivityUtil.getInstance().exitToActivity(this, BalanceManagementActivity.class);
                } else {
                    Intent intent = new Intent();
                    ActivityUtil.getInstance().exitResult(this, intent, RESULT_OK);
                }
            } else if ("0".equals(bindBankBean.getBindStatus())) {
                ToastUtil.show(FastPaymentActivity.this, bindBankBean.getApplyMsg());
            } else {
                ToastUtil.show(FastPaymentActivity.this, "绑卡失败,请联系客服");
            }

        } else if ("reqGetBindCardInfo".equals(arg)) {
            final BinkCardAuthBean cardAuthBean = presenter.model.getBinkCardAuthBean();
            lt_yhkh.setText(cardAuthBean.getBankAccount());
            rl_name.setText(cardAuthBean.getName());
            rl_sfzhm.setText(cardAuthBean.getIdCard());
            mobile.setText(cardAuthBean.getMobile());
            lt_khyh.setText(cardAuthBean.getBankName());
            // Images load inside runOnUiThread; a blank URL leaves its view as it was.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String idcard_back_url = cardAuthBean.getIdcardBackUrl();
                    String idcard_front_url = cardAuthBean.getIdcardFrontUrl();
                    if (!BaseLangUtil.isEmpty(idcard_front_url)) {
                        ImageLoadUtils.doLoadImageUrl(ri_sfz_front, idcard_front_url);
                    }
                    if (!BaseLangUtil.isEmpty(idcard_back_url)) {
                        ImageLoadUtils.doLoadImageUrl(ri_sfz_reverse, idcard_back_url);
                    }
                }
            });
            // Already-bound state turns off cursor, focus and touch focus on every text field and
            // hides confirm, so the prefilled data stays read-only.
            if (bindBankCardStatus != null && "2".equals(bindBankCardStatus)) {
                lt_khyh.setCursorVisible(false);//不给光标
                lt_khyh.setFocusable(false);//不给编辑
                lt_khyh.setFocusableInTouchMode(false);//不给弹出键盘
                mobile.setCursorVisible(false);
                mobile.setFocusable(false);
                mobile.setFocusableInTouchMode(false);
                rl_sfzhm.setCursorVisible(false);
                rl_sfzhm.setFocusable(false);
                rl_sfzhm.setFocusableInTouchMode(false);
                rl_name.setCursorVisible(false);
                rl_name.setFocusable(false);
                rl_name.setFocusableInTouchMode(false);
                lt_yhkh.setCursorVisible(false);
                lt_yhkh.setFocusable(false);
                lt_yhkh.setFocusableInTouchMode(false);
                lt_confirm.setVisibility(View.INVISIBLE);
            }
        } else if ("reqBankCardName".equals(arg)) {
            // Reply to the watcher's lookup; each reply overwrites whatever bank name is shown.
            lt_khyh.setText(presenter.model.getBankCard().getBankName());
        }
    }

    /**
     * Posts 61 ticks, 60 down to 0, one second apart. Tick 0 re-enables the button. A successful
     * send while a countdown runs starts no second task.
     */
    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Each pass checks destroyed first, so after onDestroy the loop ends at its next pass,
            // at most about a second later. An interrupt only cuts short the sleep of that tick,
            // and the loop goes on.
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
            // Cleared only after the loop, so the next successful send can start a fresh
            // countdown.
            counting = false;

        }
    };

    /**
     * Created during field setup on the main thread, so it uses the main looper and updates views
     * there. The null check covers ticks that arrive after unbind has cleared lt_get_code.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                if (lt_get_code != null) {
                    // Example: arg1 45 shows "45S" with the view disabled, while arg1 0 restores
                    // the label and enables it.
                    if (msg.arg1 > 0) {
                        lt_get_code.setEnabled(false);
                        lt_get_code.setText(msg.arg1 + "S");
                    } else {
                        lt_get_code.setText("重新获取验证码");
                        lt_get_code.setEnabled(true);
                    }
                }
            }
        }
    };

    @OnClick(R.id.lt_get_code)
    public void getCode() {
        // In the already-bound state this returns silently, unlike reqConfirm, which shows a
        // notice.
        if (bindBankCardStatus != null && "2".equals(bindBankCardStatus)) {
            return;
        }
        // The bank name comes from lt_khyh, filled by the lookup or the saved info, and may be
        // empty. Mobile is checked before card number, so with both empty only the mobile prompt
        // appears.
        bindCode = lt_yhkh.getText().toString().trim();
        bindName = lt_khyh.getText().toString().trim();
        bindNumber = mobile.getText().toString().trim();
        if (BaseLangUtil.isEmpty(bindNumber)) {
            ToastUtil.show(FastPaymentActivity.this, "请输入预留手机号");
            return;
        }
        if (BaseLangUtil.isEmpty(bindCode)) {
            ToastUtil.show(FastPaymentActivity.this, "请输入银行卡号");
            return;
        }
        params.clear();
        params.put("bankName", bindName);
        params.put("bankAccount", bindCode);
        params.put("mobile", bindNumber);
        presenter.reqPayFastCode(params);

    }

    @OnClick(R.id.lt_confirm)
    public void reqConfirm() {
        // Fields are read before the bound check, but nothing is sent when the status is "2".
        sysCode = le_yzm.getText().toString().trim();
        bindCode = lt_yhkh.getText().toString().trim();
        bindNumber = mobile.getText().toString().trim();

        if (bindBankCardStatus != null && "2".equals(bindBankCardStatus)) {
            ToastUtil.show(FastPaymentActivity.this, "已绑定快捷支付，不需要重复绑定！");
            return;
        }
        // Prompts come in the order code, card number, then mobile; only the first failing check
        // is shown.
        if (BaseLangUtil.isEmpty(sysCode)) {
            ToastUtil.show(FastPaymentActivity.this, "请输入验证码");
            return;
        }

        if (BaseLangUtil.isEmpty(bindCode)) {
            ToastUtil.show(FastPaymentActivity.this, "请输入银行卡号");
            return;
        }

        if (BaseLangUtil.isEmpty(bindNumber)) {
            ToastUtil.show(FastPaymentActivity.this, "请输入预留手机号");
            return;
        }
        // Only the transaction number and code go to the server; card and mobile went out with the
        // code request.
        presenter.reqPayFastAuth(tranceNum, sysCode);


    }

    @Override
    protected void onDestroy() {
        // Setting destroyed stops the countdown worker, and removing all messages drops ticks that
        // were posted but not yet handled.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
