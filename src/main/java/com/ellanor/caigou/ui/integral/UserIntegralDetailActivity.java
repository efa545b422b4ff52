/*
 * Shows a user's detail history as one flat, paged list. initData shows a wait dialog and asks the
 * presenter for the first page. update reacts only to the "reqUserIntegralDetail" notification and
 * reads month groups from the presenter's model. With no data it shows the no-data panel;
 * otherwise setData flattens the groups into dataList, and the adapter is built once on the first
 * non-empty result and refreshed after that. Scrolling to the last item asks the presenter for
 * another page.
 */
package com.ellanor.caigou.ui.integral;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.UserIntegralDetailAdapter;
import com.ellanor.caigou.model.IntegralModel;
import com.ellanor.caigou.model.api.ListUserIntegralDetailBean;
import com.ellanor.caigou.model.api.UserIntegralDetailBean;
import com.ellanor.caigou.presenter.IntegralPresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public class UserIntegralDetailActivity extends BaseLangActivity<IntegralPresenter> {

    @BindView(R.id.list_view_data)
    SwipeRecyclerView list_view_data;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    @BindView(R.id.contentTips)
    TextView contentTips;

    private UserIntegralDetailAdapter userIntegralDetailAdapter;
    private List<ListUserIntegralDetailBean> listUserIntegralDetailBeans;
    /**
     * Flattened rows given to the adapter. The same list object is refilled in place, so
     * notifyDataSetChanged on the existing adapter picks up the new contents.
     */
    private List<UserIntegralDetailBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_integral_detail;
    }

    @Override
    public void initView() {
        initTitleBar(true, "现金券明细");
    }

    @Override
    public void initPresenter() {
        this.presenter = new IntegralPresenter(this, IntegralModel.class);
    }

    @Override
    public void initData() {
        // Both the list and the no-data panel start hidden, so neither shows until the first
        // response picks one.
        showWaitDialog();
        imgNoData.setImageResource(R.mipmap.img_balance_no_data);
        layoutNoData.setVisibility(View.GONE);
        list_view_data.setVisibility(View.GONE);
        // false is passed here for the first load; the scroll listener below passes true when
        // paging.
        this.presenter.reqUserIntegralDetail(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only this notification is handled, and it is the only place the wait dialog is
        // dismissed.
        if ("reqUserIntegralDetail".equals(arg)) {
            dismissWaitDialog();
            listUserIntegralDetailBeans = this.presenter.model.getListUserIntegralDetailBeans();
            // A null or empty model list swaps in the no-data panel and hides the list, even when
            // earlier pages were shown.
            if (listUserIntegralDetailBeans == null || listUserIntegralDetailBeans.size() == 0) {
                layoutNoData.setVisibility(View.VISIBLE);
                list_view_data.setVisibility(View.GONE);
                contentTips.setText("暂无现金券明细哦～");
            } else {
                layoutNoData.setVisibility(View.GONE);
                list_view_data.setVisibility(View.VISIBLE);
                setData();
                if (userIntegralDetailAdapter == null) {
                    userIntegralDetailAdapter = new UserIntegralDetailAdapter(dataList);
                    list_view_data.setLayoutManager(new LinearLayoutManager(this));
                    list_view_data.setAdapter(userIntegralDetailAdapter);
                    // The listener is added only when the adapter is first created, so it is
                    // registered once however many pages arrive.
                    list_view_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            //获取最后一个完全显示的itemPosition
                            int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            int itemCount = layoutManager.getItemCount();
                            // 判断是否滑动到了最后一个条目
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // This fires when scrolling stops with the last item fully shown;
                                // with 20 items, position 19 must be completely visible. Each such
                                // stop sends another request.
                                if (lastItemPosition == (itemCount - 1)) {
                                    //调用分页
                                    presenter.reqUserIntegralDetail(true);
                                }
                            }
                        }
                    });
                } else {
                    userIntegralDetailAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void setData() {
        // The list is rebuilt from the model's full list on every call, so only rows still present
        // there are shown.
        dataList.clear();
        for (ListUserIntegralDetailBean listUserIntegralDetailBean : listUserIntegralDetailBeans) {
            // Groups with a null month, or with a null or empty detail list, are skipped.
            if (null != listUserIntegralDetailBean.getPointsChangeMonth() && null != listUserIntegralDetailBean.getListUserPointsDetails() && listUserIntegralDetailBean.getListUserPointsDetails().size() >= 1) {
                List<UserIntegralDetailBean> listUserPointsDetails = listUserIntegralDetailBean.getListUserPointsDetails();

                //先按日期排序
                Collections.sort(listUserPointsDetails, (o1, o2) -> o2.getPointsChangeMonth().compareTo(o1.getPointsChangeMonth()));

                //再加tag
                listUserPointsDetails.get(0).setIsShow(1);

                dataList.addAll(listUserPointsDetails);
            }
        }

        // A final descending sort across all groups uses the same key. Collections.sort is stable,
        // so rows with equal keys keep the order in which their groups were added.
        Collections.sort(dataList, (o1, o2) -> o2.getPointsChangeMonth().compareTo(o1.getPointsChangeMonth()));
    }
}
