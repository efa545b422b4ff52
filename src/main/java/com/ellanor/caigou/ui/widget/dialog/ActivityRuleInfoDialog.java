/*
 * Shows the rules of a promotion as a numbered list. onCreate looks up each row by id and always
 * writes the time row as rule 1, hiding it when no time was given. It then fills rows 2 to 9 from
 * the description and rule getters of an optional ActivityBean, making a row visible only when its
 * text is non-empty. The close text view is the only control, and touches outside do not dismiss
 * the dialog.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ActivityBean;

import org.apache.commons.lang3.StringUtils;

/**
 * @Title：活动规则
 */
public class ActivityRuleInfoDialog extends Dialog implements View.OnClickListener {

    /**
     * 活动时间字段
     */
    private String time;
    /**
     * May be null, in which case onCreate fills only the time row.
     */
    private ActivityBean activityBean;
    //关闭
    public TextView tv_close;
    /**
     * These row views stay null until onCreate runs.
     */
    public TextView rule_one;
    public TextView rule_des;
    public TextView rule_two;
    public TextView rule_three;
    public TextView rule_four;
    public TextView rule_five;
    public TextView rule_six;
    public TextView rule_seven;
    public TextView rule_eight;

    public ActivityRuleInfoDialog(@NonNull Activity context, String time, ActivityBean activityBean) {
        super(context, R.style.MyDialog);
        this.time = time;
        this.activityBean = activityBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_rule_info);

        tv_close = (TextView) findViewById(R.id.tv_close);
        rule_one = (TextView) findViewById(R.id.rule_one);
        rule_des = (TextView) findViewById(R.id.rule_des);
        rule_two = (TextView) findViewById(R.id.rule_two);
        rule_three = (TextView) findViewById(R.id.rule_three);
        rule_four = (TextView) findViewById(R.id.rule_four);
        rule_five = (TextView) findViewById(R.id.rule_five);
        rule_six = (TextView) findViewById(R.id.rule_six);
        rule_seven = (TextView) findViewById(R.id.rule_seven);
        rule_eight = (TextView) findViewById(R.id.rule_eight);
        tv_close.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        // Replacing null with an empty string keeps the concatenation below from producing the
        // text "null", although the row is hidden in this case anyway.
        if (StringUtils.isEmpty(time)) {
            time = "";
            rule_one.setVisibility(View.GONE);
        }
        rule_one.setText("1.活动时间：" + time);
        if (activityBean!=null){
            //活动说明
            if (StringUtils.isNotEmpty(activityBean.getDescription())) {
                rule_des.setVisibility(View.VISIBLE);
                rule_des.setText("2."+activityBean.getDescription());
            }
            if (StringUtils.isNotEmpty(activityBean.getRuleTwo())) {
                rule_two.setVisibility(View.VISIBLE);
                rule_two.setText("3."+activityBean.getRuleTwo());
            }
            if (StringUtils.isNotEmpty(activityBean.getRuleThree())) {
                rule_three.setVisibility(View.VISIBLE);
                rule_three.setText("4."+activityBean.getRuleThree());
            }
            if (StringUtils.isNotEmpty(activityBean.getRuleFour())) {
                rule_four.setVisibility(View.VISIBLE);
                rule_four.setText("5."+activityBean.getRuleFour());
            }
            if (StringUtils.isNotEmpty(activityBean.getRuleFive())) {
                rule_five.setVisibility(View.VISIBLE);
                rule_five.setText("6."+activityBean.getRuleFive());
            }
            if (StringUtils.isNotEmpty(activityBean.getRuleSix())) {
                rule_six.setVisibility(View.VISIBLE);
                rule_six.setText("7."+activityBean.getRuleSix());
            }
            if (StringUtils.isNotEmpty(activityBean.getRuleSeven())) {
                rule_seven.setVisibility(View.VISIBLE);
                rule_seven.setText("8."+activityBean.getRuleSeven());
            }
            if (StringUtils.isNotEmpty(activityBean.getRuleEight())) {
                rule_eight.setVisibility(View.VISIBLE);
                rule_eight.setText("9."+activityBean.getRuleEight());
            }
        }

    }

    /**
     * Only tv_close has this listener registered, so the switch has a single case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

}
