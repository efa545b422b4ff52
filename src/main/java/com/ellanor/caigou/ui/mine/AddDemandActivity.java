/*
 * Creates a demand, or edits one when started with the "modify" extra, from a start time, an end
 * time and a description. Times come from a wheel picker. getTime stores each pick in three string
 * forms, and the picker callback then checks it against the current time and the other end of the
 * range, clearing the stored value if it fails. clickConfirm sends the two "yyyy-MM-dd HH:mm"
 * strings and the text through MinePresenter. update shows a DemandDialog when the "reqAddDemand"
 * notification arrives.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.widget.dialog.DemandDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class AddDemandActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lt_start_change)
    TextView lt_start_change;
    @BindView(R.id.lt_end_change)
    TextView lt_end_change;

    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.le_description)
    EditText le_description;
    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;
    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;

    /**
     * The first two formats give the two display lines (the date, then hour and minute). sdf2
     * gives the value that is sent and compared. sdf2 is zero-padded and fixed-width, so plain
     * string comparison puts times in the right order: "09:30" sorts before "10:00" because '0' <
     * '1'.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd号");
    private static SimpleDateFormat format3 = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * An empty or null startDate/endDate means no valid time has been picked. The *1 and *2 fields
     * only feed the labels and can still hold a rejected pick.
     */
    private String startDate;
    private String startDate1,startDate2;
    private String endDate;
    private String endDate1,endDate2;
    private String startTime;
    private String endTime;
    private String description;
    private String type;
    /**
     * The two click handlers set this so that the shared picker callback and getTime know which
     * end of the range a pick belongs to.
     */
    private Integer clickType = 0;   //1表示点击开始时间   2点击结束时间
    private boolean isModify;
    private String demandId;
    private boolean isHome;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_demand_activicy;
    }

    @Override
    public void initView() {
        initTitleBar(true, "新增需求");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        isModify = intent.getBooleanExtra("modify", false);
        demandId = intent.getStringExtra("id");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        description = intent.getStringExtra("description");
        type = intent.getStringExtra("type");
        isHome = intent.getBooleanExtra("isHome",false);
        // The incoming times go through sdf2 parse and format to normalise them and fill the
        // display parts. If parsing throws, the error is only logged and any fields not yet
        // reached stay unset, so clickConfirm asks for the missing time.
        if (isModify) {
            lang_tv_title.setText("修改需求");
            try{
                startDate = sdf2.format(sdf2.parse(startTime));
                endDate = sdf2.format(sdf2.parse(endTime));
                startDate1 = format.format(sdf2.parse(startTime));
                startDate2 = format3.format(sdf2.parse(startTime));
                endDate1 = format.format(sdf2.parse(endTime));
                endDate2 = format3.format(sdf2.parse(endTime));
            }catch (ParseException e){
                Log.d("日期转换","onBindViewHolder: " + e.getMessage());
            }
            lt_start_change.setText(startDate1 + "\n" + startDate2);
            lt_start_change.setTextColor(Color.parseColor("#ff1f48e5"));

            lt_end_change.setText(endDate1 + "\n" +  endDate2);
            lt_end_change.setTextColor(Color.parseColor("#ff1f48e5"));

            le_description.setText(description);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The dialog cannot be closed with back or by touching outside it; it gets type and isHome
        // from the launching intent.
        if ("reqAddDemand".equals(arg)) {
            DemandDialog demandDialog = new DemandDialog(this,type,isHome);
            demandDialog.setCanotBackPress();
            demandDialog.setCanceledOnTouchOutside(false);
            demandDialog.show();
        }
    }
    @OnClick(R.id.btn_next)
    public void clickConfirm() {
        // Reads the current text rather than the description extra, so edits made in modify mode
        // are what gets sent.
        String description = le_description.getText().toString();
        if (BaseLangUtil.isEmpty(startDate)) {
            ToastUtil.show(this, "请选择开始时间！");
            return;
        }
        if (BaseLangUtil.isEmpty(endDate)) {
            ToastUtil.show(this, "请选择结束时间！");
            return;
        }
        if (BaseLangUtil.isEmpty(description)) {
            ToastUtil.show(this, "请输入需求内容！");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("demandStartTime", startDate);
        params.put("demandEndTime", endDate);
        params.put("description", description);
        // The modify path adds the id extra and calls reqModifyDemand; otherwise reqAddDemand is
        // called.
        if(isModify){
            params.put("id",demandId);
            presenter.reqModifyDemand(params);
        }else {
            presenter.reqAddDemand(params);
        }

    }

    @OnClick(R.id.lt_start_change)
    public void clickChange() {
        // showDate runs before clickType is set. This works because the callback that reads
        // clickType fires only after the user confirms a time.
        showDate();
        clickType = 1;
    }
    @OnClick(R.id.lt_end_change)
    public void clickEndChange() {
        showDate();
        clickType = 2;
    }


    private void showDate() {
        TimePickerView pvCustomTime = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        getTime(date);

                        // Both checks compare sdf2 strings. "<= 0" rejects a pick equal to the
                        // current minute, and a range whose two ends are equal, such as start
                        // 10:00 and end 10:00 on the same day.
                        Date date1 = new Date();
                        String now = sdf2.format(date1);
                        if(clickType == 1){   //开始时间
                            if(startDate.compareTo(now) <=0){
                                ToastUtil.show(AddDemandActivity.this,"选择的时间要大于当前时间！");
                                // Clearing startDate makes clickConfirm refuse to send. The label
                                // keeps showing the previously accepted time because it is updated
                                // only after both checks pass.
                                startDate = "";
                                return;
                            }
                            // The range check runs only once the other end has been set, so the
                            // two ends can be picked in either order.
                            if(!BaseLangUtil.isEmpty(endDate)){
                                if(endDate.compareTo(startDate) <=0){
                                    ToastUtil.show(AddDemandActivity.this,"开始时间要小于结束时间！");
                                    startDate = "";
                                    return;
                                }
                            }
                            ll_start_time.setBackgroundColor(Color.parseColor("#FFFFFF") );
                            lt_start_change.setText(startDate1 + "\n" + startDate2);
                            lt_start_change.setTextColor(Color.parseColor("#ff1f48e5"));
                        } else if(clickType == 2){   //结束时间
                            // Mirror of the start-time checks, applied to the end time.
                            if(endDate.compareTo(now) <=0){
                                ToastUtil.show(AddDemandActivity.this,"选择的时间要大于当前时间！");
                                endDate = "";
                                return;
                            }
                            if(!BaseLangUtil.isEmpty(startDate)){
                                if(endDate.compareTo(startDate) <=0){
                                    ToastUtil.show(AddDemandActivity.this,"结束时间要大于开始时间！");
                                    endDate = "";
                                    return;
                                }
                            }

                            ll_end_time.setBackgroundColor(Color.parseColor("#FFFFFF") );
                            lt_end_change.setText(endDate1 + "\n" +  endDate2);
                            lt_end_change.setTextColor(Color.parseColor("#ff1f48e5"));
                        }

                    }
                }).setType(new boolean[]{true, true, true, true, true, false})// 类型
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("设置时间")
                .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCenterLabel(false)
                .build();
        pvCustomTime.show();
    }

    private void getTime(Date date) {
        // Any clickType other than 1 writes the end fields, so the handlers must set it to 1 or 2
        // before a pick arrives.
        if(clickType == 1){
            startDate1 = format.format(date);
            startDate2 = format3.format(date);
            startDate = sdf2.format(date);
        }else {
            endDate1 = format.format(date);
            endDate2 = format3.format(date);
            endDate = sdf2.format(date);
        }

    }

}
