/*
 * Drives the countdown on a verification-code button. While it runs, each tick locks the TextView,
 * shows the seconds left with the leading digits in red and sets a pressed background; on finish
 * it restores the text, clickability and normal background.
 */
package com.ellanor.caigou.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ellanor.caigou.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    /**
     * @param textView  这个TextView是要显示的地方,
     * @param millisInFuture    millisInFuture表示以毫秒为单位 倒计时的总数，
     * @param countDownInterval  countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long l) {//l是以毫秒为单位， 除以1000代表为秒
        mTextView.setClickable(false);
        // Integer division truncates, so 59,800 ms left shows 59.
        mTextView.setText((l / 1000) + "秒重新获取");
        mTextView.setBackgroundResource(R.drawable.validate_code_press_bg);
        //将倒计时开头的秒数标红
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // Colors the first two characters, which covers two-digit seconds; with a one-digit count
        // the span also takes the first character of the suffix.
        spannableString.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {//倒计时结束的时候所做的事情
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.validate_code_normal_bg);
    }
}
