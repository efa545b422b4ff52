/*
 * Shows one switch for personalized recommendations, whose start state comes from the stored flag
 * (1 means on). Toggling sends the new value to the server through the presenter and remembers it
 * in flag. When the presenter later notifies with "reqUserPersonalityRecommendFlag" and the model
 * reports 1, flag is written back to preferences.
 */
package com.tornelix.caigou.ui.setting;

import android.util.Log;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.PreferencesUtil;
import com.tornelix.caigou.R;
import com.tornelix.caigou.model.MineModel;
import com.tornelix.caigou.presenter.MinePresenter;
import com.suke.widget.SwitchButton;

import java.util.Observable;

public class CommonSettingActivity extends BaseLangActivity<MinePresenter> {
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    /**
     * Last toggled value, 1 or 0, which update() reads when the reply arrives.
     */
    int flag=0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_common_setting;
    }

    @Override
    public void initView() {
        initTitleBar(true, "通用设置");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        int recommendFlag= PreferencesUtil.getInt(this,"user_personality_recommend");
        boolean b= recommendFlag==1;
        switchButton.setChecked(b);
        // The listener is attached after setChecked, so restoring the saved state sends no
        // request.
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            ((MinePresenter)presenter).reqUserPersonalityRecommendFlag(isChecked?1:0);
            flag=isChecked?1:0;
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqUserPersonalityRecommendFlag".equals(arg)) {
            Integer flag1 = ((MinePresenter) presenter).model.getPersonalityRecommendFlag();
            // Only a reply of 1 saves the value; for example, switching off sets flag to 0, and a
            // reply of 1 then stores 0. A null or other reply leaves the stored preference
            // unchanged.
            if(flag1!=null&&flag1==1){
                // 保存当前点击的值
                PreferencesUtil.putInt(this, "user_personality_recommend", flag);
                Log.d("个性化推荐状态设置", "setSwitchStatus: "+flag);
            }
        }
    }
}
