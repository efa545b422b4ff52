/*
 * Shows one of two rule panels, chosen by the boolean "isSign" extra on the launching intent. When
 * it is true, the sign-in rules panel is shown under its own title and the voucher rules panel is
 * hidden. Otherwise the voucher rules panel is shown under the title set in initView. Nothing is
 * loaded or observed, so initData and update stay empty.
 */
package com.ellanor.caigou.ui.integral;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.presenter.IntegralPresenter;

import java.util.Observable;

public class IntegralDetailActivity extends BaseLangActivity<IntegralPresenter> {


  @BindView(R.id.layout_sign_rules)
  LinearLayout layout_sign_rules;

  @BindView(R.id.layout_integral_rules)
  LinearLayout layout_integral_rules;

  @BindView(R.id.lang_tv_title)
  TextView lang_tv_title;



  @Override
  public int getLayoutId() {
    return R.layout.activity_integral_detail;
  }

  @Override
  public void initView() {
    initTitleBar(true,"现金券规则");
    lang_tv_title.getPaint().setFakeBoldText(true);
  }

  @Override
  public void initPresenter() {
    Intent intent = getIntent();
    // Defaults to false, so a null intent or a missing extra both fall through to the voucher
    // rules panel.
    boolean isSign = false;
    if (intent != null) {
      isSign = intent.getBooleanExtra("isSign",false);
    }
    if (isSign) {
      // Sets the title bar again, replacing the default title that initView passes to
      // initTitleBar.
      initTitleBar(true,"签到规则");
      layout_sign_rules.setVisibility(View.VISIBLE);
      layout_integral_rules.setVisibility(View.GONE);
    }else {
      layout_sign_rules.setVisibility(View.GONE);
      layout_integral_rules.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void initData() {

  }


  @Override
  public void update(Observable observable, Object o) {

  }
}
