/*
 * Stand-in for DateTimePickerView (top.defaults.view), which Maven Central does not serve.
 */
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for DateTimePickerView (top.defaults.view), which Maven Central does not serve. A row
 * of three wheels (year, month, day) for use in a layout; it reads no custom attributes. The
 * selected date starts as today; setSelectedDate moves the wheels and getSelectedDate reads them
 * (time-of-day fields keep whatever the last set date had).
 */
public class DateTimePickerView extends LinearLayout {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private Calendar selected = Calendar.getInstance();

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addWheel(context, "年");
        monthPicker = addWheel(context, "月");
        dayPicker = addWheel(context, "日");
        yearPicker.setMinValue(START_YEAR);
        yearPicker.setMaxValue(END_YEAR);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        dayPicker.setMinValue(1);
        yearPicker.setOnValueChangedListener((p, oldVal, newVal) -> moveTo(newVal, monthPicker.getValue() - 1, dayPicker.getValue()));
        monthPicker.setOnValueChangedListener((p, oldVal, newVal) -> moveTo(yearPicker.getValue(), newVal - 1, dayPicker.getValue()));
        dayPicker.setOnValueChangedListener((p, oldVal, newVal) -> selected.set(Calendar.DAY_OF_MONTH, newVal));
        showSelected();
    }

    public void setSelectedDate(Calendar date) {
        selected = (Calendar) date.clone();
        showSelected();
    }

    public Calendar getSelectedDate() {
        return (Calendar) selected.clone();
    }

    private NumberPicker addWheel(Context context, String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView label = new TextView(context);
        label.setText(unit);
        addView(label);
        return picker;
    }

    /** Keeps the day inside the month: 31 March moved to February becomes the 28th or 29th. */
    private void moveTo(int year, int month, int day) {
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, year);
        selected.set(Calendar.MONTH, month);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        showSelected();
    }

    private void showSelected() {
        yearPicker.setValue(selected.get(Calendar.YEAR));
        monthPicker.setValue(selected.get(Calendar.MONTH) + 1);
        dayPicker.setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(selected.get(Calendar.DAY_OF_MONTH));
    }
}
