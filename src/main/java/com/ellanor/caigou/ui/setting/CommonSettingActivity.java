/*
 * Shows a switch for personalized recommendations, restored from the stored value, and sends each
 * change to the server through MinePresenter. The local preference is written only when the server
 * answer arrives in update and reports flag 1. The value written is the one remembered in flag
 * when the switch was toggled.
 */
package com.ellanor.caigou.ui.setting;

import android.util.Log;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.presenter.MinePresenter;
import com.suke.widget.SwitchButton;

import java.util.Observable;

/**
 * 通用设置
 */
public class CommonSettingActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.switch_button)
    SwitchButton switchButton;

    /**
     * Last value chosen by the user, 1 for on and 0 for off, waiting for the server's
     * confirmation.
     */
    int flag = 0;

    @Override
    public void initView() {
        initTitleBar(true,"通用设置");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_setting;
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        int status = PreferencesUtil.getInt(CommonSettingActivity.this, "user_personality_recommend");
        // Only a stored 1 turns the switch on; any other value leaves it off.
        boolean isChecked = status == 1 ? true : false;
        switchButton.setChecked(isChecked);
        // The listener is attached after setChecked, so restoring the saved state does not send a
        // request.
        switchButton.setOnCheckedChangeListener((view, isChecked1) -> {
            presenter.reqUserPersonalityRecommendFlag(isChecked1 ? 1 : 0);
            flag = isChecked1? 1 : 0;
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        if("reqUserPersonalityRecommendFlag".equals(arg)) {
            Integer i = presenter.model.getPersonalityRecommendFlag();
            // A null or non-1 result leaves the stored preference unchanged, so the screen will
            // show the old value next time.
            if (i != null && i == 1) {
                PreferencesUtil.putInt(this, "user_personality_recommend", flag);
                Log.d("个性化推荐状态设置", "setSwitchStatus: " + flag);
            }
        }
    }
}
