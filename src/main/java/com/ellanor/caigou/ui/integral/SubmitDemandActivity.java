package com.ellanor.caigou.ui.integral;

import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.IntegralModel;
import com.ellanor.caigou.presenter.IntegralPresenter;
import com.ellanor.caigou.ui.widget.window.SubmitDemandStatePopupWindow;

import java.util.Observable;

/**
 * 提交需求: the user describes goods they are looking for. "type" tells the server where the
 * demand comes from: 1 (the default) from the points shop, 2 from a goods search or category that
 * found nothing. The answer is shown in SubmitDemandStatePopupWindow; closing it after a success
 * leaves this screen.
 */
public class SubmitDemandActivity extends BaseLangActivity<IntegralPresenter> {

    @BindView(R.id.et_demand_describe)
    EditText et_demand_describe;

    private int type = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_demand;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "提交需求");
    }

    @Override
    public void initPresenter() {
        presenter = new IntegralPresenter(this, IntegralModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 1);
        }
    }

    @OnClick(R.id.tv_submit_demand)
    public void submitDemand() {
        if (ButtonUtil.isFastDoubleClick2()) {
            return;
        }
        String describe = et_demand_describe.getText().toString().trim();
        if (BaseLangUtil.isEmpty(describe)) {
            ToastUtil.show(this, "请输入您需要的商品");
            return;
        }
        showWaitDialog();
        presenter.reqIntegralSubmitDemand(describe, type);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqIntegralSubmitDemand".equals(arg)) {
            dismissWaitDialog();
            Integer state = presenter.model.getState();
            final boolean success = state != null && state == 1;
            SubmitDemandStatePopupWindow popupWindow = new SubmitDemandStatePopupWindow(this, success ? 1 : 0);
            // A tap anywhere on the full-screen result closes it, as does Back.
            popupWindow.getContentView().setOnClickListener(v -> popupWindow.dismiss());
            popupWindow.setOnDismissListener(() -> {
                if (success) {
                    goBack();
                }
            });
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
