/*
 * A screen where the user enters a new password twice for the phone number passed in the launching
 * intent, then submits it through LoginPresenter. Each field filters inserted characters and
 * strips spaces. After every edit, the submit button is enabled only while both trimmed fields are
 * non-empty. Losing focus checks a field against the password pattern and shows or hides its tip.
 * clickOk repeats both checks, then requires a non-empty, matching pair before calling
 * reqFindPwdTwo; when the presenter notifies with that name, update() confirms and returns to
 * LoginActivity.
 */
package com.ellanor.caigou.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;

import java.util.Observable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetPwdActivity extends BaseLangActivity<LoginPresenter> {

    @BindView(R.id.ce_findpwd_pwd)
    EditText ce_findpwd_pwd;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.ce_findpwd_pwd2)
    EditText ce_findpwd_pwd2;
    @BindView(R.id.et_pwd_tips)
    TextView et_pwd_tips;
    @BindView(R.id.et_pwd_tips2)
    TextView et_pwd_tips2;
    /**
     * Accepts 6 to 16 ASCII letters and digits that are not all digits and not all letters. For
     * example, "abc123" passes, "123456" and "abcdef" fail the lookaheads, and "ab12" is too
     * short. Because the pattern is anchored at both ends, find() behaves like a full match.
     */
    private String pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
    /**
     * isConfirm tracks the first field and isReconfirm the second. Both are set by the focus
     * listeners and again by clickOk, and only clickOk's fresh values decide whether the request
     * is sent.
     */
    private boolean isConfirm = false, isReconfirm = false;
    /**
     * Stays null when the activity was started without an intent or without a "phone" extra. It is
     * passed to the presenter unchanged.
     */
    private String phone;
    @Override
    public void initView() {
        initTitleBar(true, "设置新密码");
        showWaitDialog();
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }
        //验证密码
        final Pattern compile = Pattern.compile(pattern);
        //自定义过滤器
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Each insertion is matched as a whole. If any inserted character falls outside
                // this class, the entire insertion is dropped by returning "", while returning
                // null keeps it as typed. A deletion arrives with an empty source, which fails the
                // "+" and returns "". That equals the empty replacement, so deleting still works.
                Pattern p = Pattern.compile("[a-zA-Z|\u4E00-\u9FA5|0-9]+");
                Matcher m = p.matcher(source.toString());
                if (!m.matches()) return "";
                return null;
            }
        };
        // The filter keeps no state, so one instance serves both fields.
        ce_findpwd_pwd.setFilters(new InputFilter[]{inputFilter});
        ce_findpwd_pwd2.setFilters(new InputFilter[]{inputFilter});
        // Validation on focus loss only updates the tip and the flag; it does not stop the user
        // from leaving the field.
        ce_findpwd_pwd2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String trim = ce_findpwd_pwd2.getText().toString().trim();
                    Pattern p2 = Pattern.compile(pattern);
                    Matcher m2 = p2.matcher(trim);
                    boolean m2Find = m2.find();
                    if (m2Find) {
                        et_pwd_tips2.setVisibility(View.GONE);
                        isReconfirm = true;
                    } else {
                        et_pwd_tips2.setVisibility(View.VISIBLE);
                        isReconfirm = false;
                    }
                }
            }
        });
        ce_findpwd_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String trim = ce_findpwd_pwd.getText().toString().trim();
                    Matcher m = compile.matcher(trim);
                    boolean mFind = m.find();
                    if (mFind) {
                        et_pwd_tips.setVisibility(View.GONE);
                        isConfirm = true;
                    } else {
                        et_pwd_tips.setVisibility(View.VISIBLE);
                        isConfirm = false;
                    }
                }
            }
        });
        ce_findpwd_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space by splitting and re-joining, so "ab c" becomes "abc".
                // setText fires this watcher again, but the new text has no space, so the
                // recursion stops after one pass. The cursor is put back at start, where the edit
                // began.
                if(s.toString().contains(" ")){
                    String[] str = s.toString().split(" ");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        stringBuffer.append(str[i]);
                    }
                    ce_findpwd_pwd.setText(stringBuffer.toString());
                    ce_findpwd_pwd.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ce_findpwd_pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().contains(" ")){
                    String[] str = s.toString().split(" ");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        stringBuffer.append(str[i]);
                    }
                    ce_findpwd_pwd2.setText(stringBuffer.toString());
                    ce_findpwd_pwd2.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // These extra watchers on each field re-evaluate the button after every change to either
        // field, so its state follows the current contents of both.
        ce_findpwd_pwd.addTextChangedListener(new TextWatcher() {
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
        ce_findpwd_pwd2.addTextChangedListener(new TextWatcher() {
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
     * Checks presence only, not the pattern or equality; clickOk does those checks. For example,
     * "abc123" with a second field holding only a space leaves the button disabled, because that
     * field trims to empty.
     */
    public void changeButtonState() {
        if (!BaseLangUtil.isEmpty(ce_findpwd_pwd.getText().toString().trim()) && !BaseLangUtil.isEmpty(ce_findpwd_pwd2.getText().toString().trim())) {
            btn_ok.setBackground(getDrawable(R.drawable.bg_btn_xscolor_20dp));
            btn_ok.setEnabled(true);
        } else {
            btn_ok.setBackground(getDrawable(R.drawable.bg_btn_trans_xscolor_5dp));
            btn_ok.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_ok)
    public void clickOk() {
        // Both values are trimmed before they are checked and sent, so leading or trailing
        // whitespace never reaches the presenter.
        String newPwd = ce_findpwd_pwd.getText().toString().trim();
        String sureNewPwd = ce_findpwd_pwd2.getText().toString().trim();
        // Both tips are refreshed before any early return, so even a mismatched pair shows which
        // field breaks the pattern.
        final Pattern compile = Pattern.compile(pattern);
        Matcher m = compile.matcher(newPwd);
        boolean mFind = m.find();
        if (mFind) {
            et_pwd_tips.setVisibility(View.GONE);
            isConfirm = true;
        } else {
            et_pwd_tips.setVisibility(View.VISIBLE);
            isConfirm = false;
        }
        String trim = sureNewPwd;
        Pattern p2 = Pattern.compile(pattern);
        Matcher m2 = p2.matcher(trim);
        boolean m2Find = m2.find();
        if (m2Find) {
            et_pwd_tips2.setVisibility(View.GONE);
            isReconfirm = true;

        } else {
            et_pwd_tips2.setVisibility(View.VISIBLE);
            isReconfirm = false;
        }
        // The checks run in order: empty, then mismatch, then pattern. For example, "abc123"
        // against "abc124" stops at the mismatch toast even though both fit the pattern.
        if (BaseLangUtil.isEmpty(newPwd)) {
            ToastUtil.show(SetPwdActivity.this, "请设置新密码");
            return;
        }
        if (!newPwd.equals(sureNewPwd)) {
            ToastUtil.show(SetPwdActivity.this, "两次密码输入不一致");
            return;
        }
        // Only a matching pair that fits the pattern reaches the presenter, and the wait dialog is
        // shown before the request starts.
        if (isConfirm && isReconfirm) {
            showWaitDialog();
            presenter.reqFindPwdTwo(phone, newPwd, sureNewPwd);
        }else {
            ToastUtil.show(this, "请按照规则输入密码");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Putting the constant first keeps a null arg from throwing. Any other notification is
        // ignored here.
        if ("reqFindPwdTwo".equals(arg)) {
            ToastUtil.show(this, "修改成功");
            ActivityUtil.getInstance().exitToActivity(this, LoginActivity.class);
        }

    }
}
