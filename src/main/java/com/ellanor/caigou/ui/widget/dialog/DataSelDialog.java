/*
 * Wraps a date picker dialog pinned to the bottom of the screen. The constructor inflates the
 * layout, binds the picker and both buttons through ButterKnife, and builds the Dialog once.
 * showDialog then shows it at full width with today preselected. Confirm formats the picker's
 * selected calendar as a year-month-day string, passes it to the SelectDateI callback and cancels.
 * Cancel only closes. A null callback just closes on confirm.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.caigou.R;
import com.ellanor.caigou.myinterface.SelectDateI;

import java.util.Calendar;
import java.util.Locale;

import top.defaults.view.DateTimePickerView;

public class DataSelDialog {

    /**
     * Built once in initView and reused by every showDialog call.
     */
    private Dialog overdialog;
    private Activity context;

    @BindView(R.id.datePicker)
    DateTimePickerView datePicker;


    private SelectDateI dateSelectI;

    public DataSelDialog(Activity context, SelectDateI dateSelectI) {
        this.context = context;
        this.dateSelectI = dateSelectI;
        initView();
    }


    /**
     * Binding runs on the inflated view before it becomes the dialog content, so datePicker is set
     * by the time showDialog resets it. Tapping outside does not close the dialog; only the two
     * buttons do.
     */
    private void initView() {
        View inflate = View.inflate(context, R.layout.dialog_select_data, null);
        ButterKnife.bind(this,inflate);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.getWindow().setWindowAnimations(R.style.mystyle);
        overdialog.setContentView(inflate);
        overdialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Width, height, gravity and padding are applied after show() on the live window. Each showing
     * resets the picker to the current date, so an earlier choice is not kept.
     */
    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window win = overdialog.getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setGravity(Gravity.BOTTOM);
            win.setAttributes(lp);
        } else {
            overdialog.show();
        }
        if (datePicker != null) {
            datePicker.setSelectedDate(Calendar.getInstance());
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                overdialog.cancel();
                break;
            case R.id.btn_confirm:
                if (dateSelectI != null) {
                    String dateString = getDateString(datePicker.getSelectedDate());
                    dateSelectI.selectDate(dateString);
                }
                overdialog.cancel();
                break;
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence month + 1: MONTH 0 with DATE 7 gives a string ending in
     * -01-07. Only year, month and day reach the returned string.
     */
    private String getDateString(Calendar c) {
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        return String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day);
    }
}
