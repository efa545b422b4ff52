/*
 * Lets a user change their password: three fields take the old password and the new one twice,
 * what can be typed into them is restricted, and clickNext validates the values before asking
 * MinePresenter to send the request. initData puts one shared InputFilter and a space-removing
 * TextWatcher on each field. When the presenter notifies update with "reqUpdatePassword", the
 * activity removes the push alias, calls CGUtil.clearData and opens LoginActivity.
 */
package com.ellanor.caigou.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.JPushUtils;

import java.util.Observable;
import java.util.regex.Pattern;

public class UpdatePwdActivity extends BaseLangActivity<MinePresenter> {

    /**
     * Allows only letters and digits, 6 to 16 characters long, and the two lookaheads reject a
     * value made only of digits or only of letters: "abc123" passes, while "123456" and "abcdef"
     * fail, and "ab12" is too short.
     */
    private String pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
    /**
     * clickNext sets these flags from the pattern check on each new-password field;
     * secondReconfirm is also part of that check, but nothing here changes it from true.
     */
    private boolean isConfirm = true;
    private boolean isReconfirm = true;
    private boolean secondReconfirm = true;

    @BindView(R.id.ce_old_pwd)
    CleanableEditText ce_old_pwd;
    @BindView(R.id.ce_new_pwd)
    CleanableEditText ce_new_pwd;
    @BindView(R.id.ce_new_pwd2)
    CleanableEditText ce_new_pwd2;
    @BindView(R.id.ll_pwd_tips)
    LinearLayout ll_pwd_tips;
    @BindView(R.id.ll_pwd_tips2)
    LinearLayout ll_pwd_tips2;
    @BindView(R.id.ll_pwd_tips3)
    LinearLayout ll_pwd_tips3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void initView() {
        initTitleBar(true,"修改密码");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // Returning "" drops the typed or pasted chunk entirely, while returning null keeps it
        // unchanged. A chunk that has any character outside letters, digits and the listed Unicode
        // range is thrown away whole, so pasting "ab c" inserts nothing. A deletion arrives with
        // an empty source, fails the match and gets "" back, which is still an empty replacement,
        // so deleting works.
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //判断 source 是否和正则匹配
                if (!Pattern.compile("[a-zA-Z|\\u4e00-\\u9fa5|0-9]+").matcher(source.toString()).matches()) {//这里使用的是正则匹配的方式, 也可以使用for循环拼接字符串
                    return "";
                }
                return null;
            }
        };
        ce_old_pwd.setFilters(new InputFilter[]{filter});
        ce_new_pwd.setFilters(new InputFilter[]{filter});
        ce_new_pwd2.setFilters(new InputFilter[]{filter});

        ce_new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space by splitting on it and joining the pieces. setText fires
                // this watcher again, but the new text has no space, so the second call does
                // nothing. The cursor goes back to start, where the edit began: typing a space
                // after "ab" in "abcd" gives "abcd" with the cursor at 2.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    ce_new_pwd.setText(sb.toString());
                    ce_new_pwd.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ce_old_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same space removal as the new-password watcher, applied to the old-password
                // field.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    ce_old_pwd.setText(sb.toString());
                    ce_old_pwd.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ce_new_pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same space removal, applied to the confirmation field.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    ce_new_pwd2.setText(sb.toString());
                    ce_new_pwd2.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.tv_next)
    public void clickNext() {
        // Surrounding whitespace is trimmed first, so the checks and the request use the trimmed
        // values.
        String oldPwd = ce_old_pwd.getText().toString().trim();
        String newPwd = ce_new_pwd.getText().toString().trim();
        String newPwd2 = ce_new_pwd2.getText().toString().trim();

        // Checks run in this order and stop at the first failure with a toast: empty old password,
        // empty new password, mismatch, then the format rule. A mismatch is therefore reported
        // before a bad format.
        if (BaseLangUtil.isEmpty(oldPwd)) {
            ToastUtil.show(this,"请输入旧密码");
            return;
        }
        if (BaseLangUtil.isEmpty(newPwd)) {
            ToastUtil.show(this,"请输入新密码");
            return;
        }
        if (!newPwd.equals(newPwd2)) {
            ToastUtil.show(this,"两次密码输入不一致");
            return;
        }
        // newPwd already equals newPwd2 at this point, so both matches give the same result.
        isConfirm = Pattern.matches(pattern, newPwd);
        isReconfirm = Pattern.matches(pattern, newPwd2);
        if (!isConfirm || !isReconfirm || ! secondReconfirm) {
            ToastUtil.show(this,"请按照规则输入密码");
            return;
        }
        // The wait dialog is shown before the request is sent. The request gets the new password
        // twice, and both values are equal here.
        showWaitDialog();
        presenter.reqUpdatePassword(oldPwd, newPwd,newPwd2);
    }
    @Override
    public void update(Observable o, Object arg) {
        // Only the "reqUpdatePassword" notification is handled; any other arg is ignored.
        if ("reqUpdatePassword".equals(arg)) {
            ToastUtil.show(this,"密码修改成功");
            JPushUtils.deleteAlias(this);
            CGUtil.clearData(this);
            Intent intent = new Intent(this, LoginActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        }
    }
}
