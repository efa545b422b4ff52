/*
 * Shows the user's balance and a month-by-month list of balance records filtered by tab, and
 * starts the recharge and withdrawal flows. Requests go through MinePresenter, and results come
 * back through update as a string key naming the finished request, after which the data is read
 * from presenter.model. The selected tab sets the filter strClazz and the date picker sets
 * nowTime, and every records request sends both. Withdrawal needs two replies in order: the
 * balance must have arrived and set withdrawalAmount before the withdraw-status reply can open the
 * next screen.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.TransactionRecordsAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.BalanceBean;
import com.ellanor.caigou.model.api.WithdrawApplyStatusBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.order.RechargeActivity;
import com.ellanor.caigou.ui.web.PageActivity;
import com.ellanor.caigou.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;

public class BalanceManagementActivity extends BaseLangActivity<MinePresenter> {


    @BindView(R.id.rl_withdrawal)
    LinearLayout rl_withdrawal;
    @BindView(R.id.rl_recharge)
    LinearLayout rl_recharge;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.date_text)
    TextView date_text;
    @BindView(R.id.records_list)
    RecyclerView recycler_list;
    /**
     * The list given to the adapter; each records reply refills it in place rather than replacing
     * it.
     */
    List<BalanceBean> balanceBean = new ArrayList<>();
    @BindView(R.id.balanceNoDataView)
    LinearLayout balanceNoDataView;
    @BindView(R.id.balanceTips)
    TextView balanceTips;

    /**
     * Record filter sent with every records request; only refreshData sets it from the tab
     * position, so it stays null until a tab is first selected.
     */
    String strClazz;
    /**
     * Selected month as a year-month string, started at the current month and changed by the date
     * picker.
     */
    String nowTime;
    TransactionRecordsAdapter adapter;
    /**
     * Balance text from the last reqBalance reply; the withdraw-status branch of update does
     * nothing while it is null.
     */
    String withdrawalAmount;//提现额度
    /**
     * Index of the selected tab; refreshData maps it to strClazz and setTextTips maps it to the
     * empty-list message, both using the same numbering.
     */
    private int position=0;//判断交易记录 tabLayout

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_management;
    }

    @Override
    public void initView() {
        initTitleBar(true, "余额管理");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // The list and the empty view both stay hidden until the first records reply decides which
        // one to show.
        recycler_list.setVisibility(View.GONE);
        balanceNoDataView.setVisibility(View.GONE);
        //是否可以滚动
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);

        //TabLayout 选中的监听
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        nowTime = DateUtils.dateFormat(new Date(), "yyyy-MM");
        date_text.setText(nowTime);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the records and the balance each time the activity becomes visible, such as
        // after returning from recharge or withdrawal, keeping the current filter and month.
        presenter.reqBalanceRecords(false, strClazz, nowTime);
        presenter.reqBalance();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only one branch runs per call because data is a single key; the records check is a
        // separate if but matches a different key.
        if ("reqBalance".equals(data)) {
            BalanceBean bean =
                    presenter.model.getBalanceBean();
            if (bean != null) {
                withdrawalAmount = bean.getAllAmount();
                amount.setText(withdrawalAmount);
            }
        } else if ("reqWithdrawApplyStatus".equals(data)) {
          WithdrawApplyStatusBean statusBean =
              presenter.model.getWithdrawApplyStatusBean();
          if (statusBean != null && withdrawalAmount != null) {
                // When signContractFlg is set, the user goes to PageActivity with the contract URL
                // instead of the withdrawal form; the amount is passed as a Double parsed from the
                // balance text.
                if (statusBean.isSignContractFlg()) {
                    Intent intent = new Intent(this, PageActivity.class);
                    intent.putExtra("url", statusBean.getSignContractUrl());
                    intent.putExtra("amount", Double.valueOf(withdrawalAmount));
                    ActivityUtil.getInstance().start(this, intent);
                } else {
                    Intent intent = new Intent(this, WithdrawalActivity.class);
                    // Bank details and the bind flag are added only when the status carries a user
                    // bank; otherwise WithdrawalActivity receives just the amount.
                    if (statusBean.getUserBank() != null) {
                        intent.putExtra("id", statusBean.getUserBank().getId());
                        intent.putExtra("bankName", statusBean.getUserBank().getBankName());
                        intent.putExtra("bankAccount", statusBean.getUserBank().getBankAccount());
                        intent.putExtra("mobile", statusBean.getUserBank().getMobile());
                        intent.putExtra("bindBankCardFlg", statusBean.getBindBankCardFlg());
                    }
                    intent.putExtra("withdrawalAmount", Double.valueOf(withdrawalAmount));
                    ActivityUtil.getInstance().start(this, intent);
                }
            }
        }
        if ("reqBalanceRecords".equals(data)) {//请求获取余额管理里的记录
            recycler_list.setVisibility(View.GONE);
            balanceNoDataView.setVisibility(View.GONE);

            List<BalanceBean> list = presenter.model.getBalanceBeans();

            // A null or empty list shows the empty view with a tab-specific message and leaves the
            // earlier rows in balanceBean as they were.
            if (list == null || list.size()<1) {
                balanceNoDataView.setVisibility(View.VISIBLE);
                setTextTips();
                return;
            }
            recycler_list.setVisibility(View.VISIBLE);
            // The whole model list replaces the local contents, so rows from later pages appear
            // only if the model's list accumulates them.
            balanceBean.clear();
            balanceBean.addAll(list);

            if (balanceBean != null) {
                // The layout manager, adapter and scroll listener are set up once, on the first
                // non-empty reply; later replies only notify the adapter, so the listener is never
                // added twice.
                if (adapter == null) {
                    LinearLayoutManager ly = new LinearLayoutManager(BalanceManagementActivity.this);
                    recycler_list.setLayoutManager(ly);
                    adapter = new TransactionRecordsAdapter(balanceBean, 1);
                    recycler_list.setAdapter(adapter);
                    //recyclerview 滑动监听
                    recycler_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);

                            // Load-more fires when scrolling stops with the last row fully
                            // visible; with 20 rows the last completely visible position must be
                            // 19, which equals getItemCount() - 1.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                            //当前状态为停止滑动状态SCROLL_STATE_IDLE时 并且项数 = 最后可以见的item
                            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                                    layoutManager.findLastCompletelyVisibleItemPosition() ==
                                            layoutManager.getItemCount() - 1) {
                                //下一页是否有数据
                                if (presenter.model.isHasNextPage()) {

                                    //加载更多
                                    presenter.reqBalanceRecords(true, strClazz,nowTime);
                                }
                            }
                        }
                    });

                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * 给空数据tips赋值
     */
    private void setTextTips() {
        String str;
        // Positions 1 to 6 pick a tab-specific message; position 0 and any other value fall
        // through to the general message.
        switch (position) {
            case 1:
                str = "暂无充值记录哦～";
                break;
            case 2:
                str = "暂无提现记录哦～";
                break;
            case 3:
                str = "暂无退款记录哦～";
                break;
            case 4:
                str = "暂无付款记录哦～";
                break;
            case 5:
                str = "暂无代付记录哦～";
                break;
            case 6:
                str = "暂无被代付记录哦～";
                break;
            default:
                str = "暂无数据哦～";
                break;
        }
        balanceTips.setText(str);
    }

    //刷新数据
    public void refreshData() {
        // Tab 0 sets the filter to an empty string; an out-of-range position leaves strClazz as it
        // was but still sends the request.
        switch (position) {
            case 0:
                strClazz = "";
                break;
            case 1:
                strClazz = "1,9";
                break;
            case 2:
                strClazz = "8";
                break;
            case 3:
                strClazz = "10";
                break;
            case 4:
                strClazz = "2,5";
                break;
            case 5:
                strClazz = "11";
                break;
            case 6:
                strClazz = "12";
                break;
            default:
                break;
        }
        presenter.reqBalanceRecords(false, strClazz, nowTime);
    }

    //提现
    @OnClick(R.id.rl_withdrawal)
    public void clickWithdrawal() {
        // Only requests the status; update chooses the next screen when the reqWithdrawApplyStatus
        // reply arrives.
        presenter.reqWithdrawApplyStatus();
    }

    //充值
    @OnClick(R.id.rl_recharge)
    public void clickRecharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    //选择时间
    @OnClick(R.id.date_text)
    public void showDate() {

        TimePickerView pvAll = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //如果点击的是当前选中时间 就不请求
                if (nowTime.equals(DateUtils.dateFormat(date, "yyyy-MM"))) {
                    // The comparison is on year-month text, so only picking a different month
                    // reloads the records.
                    return;
                }
                nowTime = DateUtils.dateFormat(date, "yyyy-MM");
                date_text.setText(nowTime);
                presenter.reqBalanceRecords(false, strClazz, nowTime);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("设置时间")//title文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCenterLabel(false)
                .build();
            pvAll.show();
    }
}
