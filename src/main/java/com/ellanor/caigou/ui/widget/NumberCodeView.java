/*
 * Shows six equal-width digit boxes and lays an invisible, cursorless numeric EditText of the same
 * height over them. Taps and key input go to the EditText, and its text is shown through the
 * boxes. After every change, all boxes are redrawn from the whole current string. The box at the
 * next input index gets a blue border. The listener is then told whether the code is complete.
 */
package com.ellanor.caigou.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 短信验证码输入框：一排 6 个数字格子，上面盖一个透明的 EditText 接收输入。
 * 每输入/删除一位回调 onInputIng，输满 6 位回调 onInputFinish，getInputCode 取输入的验证码。
 */
public class NumberCodeView extends FrameLayout {

    /**
     * This one constant sets the number of boxes, the length filter and the completion check, so
     * changing it changes all three together.
     */
    private static final int CODE_LENGTH = 6;

    public interface OnNumberInputListener {
        //输入中
        void onInputIng();

        //输入完成
        void onInputFinish();
    }

    private final TextView[] codeViews = new TextView[CODE_LENGTH];
    private EditText editText;
    private OnNumberInputListener onNumberInputListener;

    public NumberCodeView(Context context) {
        this(context, null);
    }

    public NumberCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv.setTextColor(Color.parseColor("#333333"));
            // A width of 0 with weight 1 splits the row evenly, and every box after the first gets
            // an 8dp left margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(48), 1);
            if (i > 0) {
                lp.leftMargin = dp(8);
            }
            boxes.addView(tv, lp);
            codeViews[i] = tv;
        }
        // The boxes are added before the EditText, so in this FrameLayout the EditText is drawn on
        // top and receives the touches.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackground(null);
        // The text is transparent and the background removed, so the typed digits are seen only in
        // the boxes.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter cuts any longer input, pasted text included, to six characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redrawing from the whole string keeps the boxes correct after deletions or edits
                // in the middle, not just after appends.
                showCode(s.toString());
                if (onNumberInputListener != null) {
                    // Only a full six digits reports finish; every other change, including
                    // deleting from six back to five, reports input in progress.
                    if (s.length() == CODE_LENGTH) {
                        onNumberInputListener.onInputFinish();
                    } else {
                        onNumberInputListener.onInputIng();
                    }
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        // The first draw with an empty code highlights the first box.
        showCode("");
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            codeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // A new drawable is built for each box on every change because the border colour
            // depends on the cursor index; when all six digits are filled, no index matches and no
            // box is highlighted.
            GradientDrawable box = new GradientDrawable();
            box.setCornerRadius(dp(4));
            box.setColor(Color.WHITE);
            // 下一个要输入的格子高亮
            box.setStroke(dp(1), Color.parseColor(i == code.length() ? "#1E7CF0" : "#DDDDDD"));
            codeViews[i].setBackground(box);
        }
    }

    public void setOnNumberInputListener(OnNumberInputListener onNumberInputListener) {
        this.onNumberInputListener = onNumberInputListener;
    }

    public String getInputCode() {
        // Returns whatever has been typed so far, which may be fewer than six digits or empty.
        return editText.getText().toString();
    }
}
