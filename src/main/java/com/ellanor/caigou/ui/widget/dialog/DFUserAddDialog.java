/*
 * Form for entering a name and a mobile number and sending them to OrderPresenter, either as a new
 * entry or as an update of an existing user id. The constructor chosen decides which: the userId
 * form updates when the id is positive, and the DfUserBean form prefills the name field and adds.
 * Submit checks both inputs, closes the dialog, clears the fields, then calls the presenter.
 * setUserBean can change the prefilled name after creation.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.DfUserBean;
import com.ellanor.caigou.presenter.OrderPresenter;

import org.apache.commons.lang3.StringUtils;

public class DFUserAddDialog extends Dialog {

    private Activity activity;
    @BindView(R.id.buyer_name)
    EditText buyer_name;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.close)
    ImageView close;

    private OrderPresenter presenter;
    /**
     * Only a value above 0 routes submit to updateDfUserInfo. The DfUserBean constructor leaves it
     * at 0, so submit then adds.
     */
    private long userId;
    /**
     * Source of the prefilled name; submit does not read it.
     */
    private DfUserBean userBean;

    public DFUserAddDialog(@NonNull Context context, long userId, OrderPresenter presenter) {
        super(context, R.style.MyDialog);
        activity = (Activity) context;
        this.presenter = presenter;
        this.userId = userId;
    }

    public DFUserAddDialog(@NonNull Context context, DfUserBean userBean, OrderPresenter presenter) {
        super(context, R.style.MyDialog);
        activity = (Activity) context;
        this.presenter = presenter;
        this.userBean = userBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.into_df_user_dialog);
        ButterKnife.bind(this);
        
        if (userBean != null) {
            // The company name wins when it is non-empty; otherwise the real name is used, even if
            // that is null.
            buyer_name.setText(StringUtils.isNotEmpty(userBean.getCompanyName()) ? userBean.getCompanyName() : userBean.getRealName());
        }
        
        submit.setOnClickListener(view -> {
            // Both inputs are trimmed, so text made only of spaces counts as empty in the check
            // below.
            String buyerName = buyer_name.getText().toString().trim();
            String mobileNo = mobile.getText().toString().trim();
            // If either field is empty, the dialog stays open with a toast and nothing is sent.
            if (BaseLangUtil.isEmpty(buyerName) || BaseLangUtil.isEmpty(mobileNo)) {
                ToastUtil.show(activity, "请检查输入的内容是否正确");
                return;
            }
            dismiss();
            // The values were already copied into locals, so clearing the fields does not change
            // what is sent, and a reused dialog reopens blank apart from any later prefill.
            mobile.setText("");
            buyer_name.setText("");
            if (userId > 0) {
                presenter.updateDfUserInfo(userId, buyerName, mobileNo);
            } else {
                presenter.addDfUser(buyerName, mobileNo);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Writes into buyer_name, which ButterKnife.bind fills in onCreate, so the prefill takes
     * effect only once the dialog has been created.
     */
    public void setUserBean(DfUserBean userBean) {
        this.userBean = userBean;
        if (userBean != null) {
            buyer_name.setText(StringUtils.isNotEmpty(userBean.getCompanyName()) ? userBean.getCompanyName() : userBean.getRealName());
        }
    }
}
