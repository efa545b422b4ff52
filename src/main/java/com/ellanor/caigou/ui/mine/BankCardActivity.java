/*
 * Shows the user's bound bank card, lets them unbind it after confirmation, and sends them to
 * FastPaymentActivity to add one. Card info comes from PayPresenter and arrives in update under
 * the key reqGetBindCardInfo. A status of "2" shows the card with the unbind button. Any other
 * state shows the add button, and also shows the partly filled card when both the bank name and
 * the account are present. A successful unbind requests the card info again, so the screen
 * switches back to the add state.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.BinkCardAuthBean;
import com.ellanor.caigou.model.api.UnBindBankBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.order.FastPaymentActivity;
import com.ellanor.caigou.ui.widget.dialog.ConfirmDialog;

import java.util.Observable;

public class BankCardActivity extends BaseLangActivity<PayPresenter> {


    @BindView(R.id.add_bankcard)
    LinearLayout add_bankcard;//判断是否绑卡 添加银行卡
    @BindView(R.id.bank_name)
    TextView bank_name;//银行名称
    @BindView(R.id.bank_code)
    TextView bank_code;//银行卡号
    @BindView(R.id.remove_bankcard)
    LinearLayout remove_bankcard;//点击解绑
    @BindView(R.id.bank_cart)
    RelativeLayout bank_cart; //银行卡背景
    @BindView(R.id.bind_btn_text)
    TextView bind_btn_text;//绑定银行卡 按钮显示文字内容

    ConfirmDialog confirmDialog;
    /**
     * Button text read from the layout in initData and restored whenever the screen returns to the
     * plain add state.
     */
    CharSequence bindBtnDefaultText;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initView() {
        initTitleBar(true, "银行卡管理");
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        remove_bankcard.setVisibility(View.GONE);
        // Must be read before any reply can change the button text to the continue-binding label,
        // or the layout's text would be lost.
        bindBtnDefaultText = bind_btn_text.getText();

        presenter.reqGetBindCardInfo();
    }

    @Override
    public void update(Observable observable, Object data) {
        if ("reqGetBindCardInfo".equals(data)) {//获取银行卡绑卡信息
            BinkCardAuthBean binkCardAuthBean = presenter.model.getBinkCardAuthBean();
            // Status "2" alone decides the bound layout; any other status, or a null bean, goes to
            // the add layout.
            if (binkCardAuthBean != null && "2".equals(binkCardAuthBean.getStatus())) {
                bank_cart.setVisibility(View.VISIBLE);
                bank_name.setText(binkCardAuthBean.getBankName());
                bank_code.setText(binkCardAuthBean.getBankAccount());
                add_bankcard.setVisibility(View.GONE);
                remove_bankcard.setVisibility(View.VISIBLE);
            } else {
                add_bankcard.setVisibility(View.VISIBLE);
                remove_bankcard.setVisibility(View.GONE);
                bank_cart.setVisibility(View.GONE);
                bind_btn_text.setText(bindBtnDefaultText);
                // With no saved name or account, the card area stays hidden; otherwise the stored
                // details are shown and the button is relabelled to continue binding.
                if (binkCardAuthBean == null || BaseLangUtil.isEmpty(binkCardAuthBean.getBankName()) || BaseLangUtil.isEmpty(binkCardAuthBean.getBankAccount())) {
                    return;//需要用户自主填写银行卡信息
                }
                bank_name.setText(binkCardAuthBean.getBankName());
                bank_code.setText(binkCardAuthBean.getBankAccount());
                bind_btn_text.setText("继续绑卡");
                bank_cart.setVisibility(View.VISIBLE);
            }
        } else if ("reqUnBindBank".equals(data)) {//解绑银行卡
            UnBindBankBean bean = presenter.model.getUnBindBankBean();
            // An unBindStatus of 1 counts as success; any other value shows the bean's error
            // message, and a null bean shows nothing.
            if (bean != null && bean.getUnBindStatus() == 1) {
                ToastUtil.show(this, "解绑成功");
                presenter.reqGetBindCardInfo();
            } else if (bean != null) {
                ToastUtil.show(this, bean.getErrorMessage());
            }
        }
    }

    @OnClick(R.id.add_bankcard)
    public void addBankCard() {
        Intent intent = new Intent(this, FastPaymentActivity.class);
        intent.putExtra("isDel", false);//判断是删除还是添加
        ActivityUtil.getInstance().start(this, intent);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Requests again on every start, so the card state is refreshed after returning from
        // FastPaymentActivity.
        presenter.reqGetBindCardInfo();
    }

    //点击解绑
    @OnClick(R.id.remove_bankcard)
    public void addRemoveCard() {
        // The dialog is created once and reused, and its confirm action calls reqUnBindBank.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, () -> {
                presenter.reqUnBindBank();
            });
        }
        confirmDialog.show();
    }

}
