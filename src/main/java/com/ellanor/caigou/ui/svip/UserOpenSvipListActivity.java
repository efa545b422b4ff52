/*
 * Lists the user's membership opening records with paging on scroll. initData asks MinePresenter
 * for the first page; update then reads the model's groups, flattens them through setData into
 * dataList and shows either the RecyclerView or the empty view. The adapter and scroll listener
 * are created on the first non-empty result, and later results only refresh the adapter. Scrolling
 * to the end asks the presenter again with the load-more flag set.
 */
package com.ellanor.caigou.ui.svip;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.UserOpenVipDetailAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.ListUserOpenVipBean;
import com.ellanor.caigou.model.api.UserOpenVipBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class UserOpenSvipListActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.noContent)
    LinearLayout noContent;


    /**
     * Flat list the adapter holds; setData clears and refills this same instance.
     */
    private List<UserOpenVipBean> dataList = new ArrayList<>();
    /**
     * Latest groups taken from the model; setData reads this field, so update must assign it
     * before calling setData.
     */
    List<ListUserOpenVipBean> listUserOpenVipBean;
    UserOpenVipDetailAdapter userOpenVipDetailAdapter;

    @Override
    public void initView() {
        StatusBarUtils.setTextColorStatusBar(this,true);
        initTitleBar(true, "开通记录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_open_svip_list;
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        presenter.reqUserVipOpenDetail(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqUserVipOpenDetail".equals(arg)) {
            listUserOpenVipBean = presenter.model.getListUserOpenVipBean();
            // A null or empty group list shows the empty view and hides the list.
            if (listUserOpenVipBean != null && listUserOpenVipBean.size() != 0) {
                noContent.setVisibility(View.GONE);
                recycler_list.setVisibility(View.VISIBLE);
                setData();
                // Setup runs once so only one scroll listener is ever attached.
                if (userOpenVipDetailAdapter == null) {
                    userOpenVipDetailAdapter = new UserOpenVipDetailAdapter(dataList);
                    recycler_list.setLayoutManager(new LinearLayoutManager(this));
                    recycler_list.setAdapter(userOpenVipDetailAdapter);

                    recycler_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            // Fires only when scrolling stops with the last row fully visible.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                                //加载更多
                                presenter.reqUserVipOpenDetail(true);
                            }
                        }
                    });
                } else {
                    userOpenVipDetailAdapter.notifyDataSetChanged();
                }
            } else {
                noContent.setVisibility(View.VISIBLE);
                recycler_list.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Flattens the groups in order: for each group whose getListBizUserVipPay list is non-empty,
     * only the first record gets setIsShow(1), every record gets the group's month name, and all
     * records are appended. E.g. group A with 2 records and group B with 1 give [A1 shown, A2, B1
     * shown]. Null groups and groups with a null or empty list add nothing.
     */
    private void setData() {
        dataList.clear();
        for (ListUserOpenVipBean listUserOpenVipBean : listUserOpenVipBean) {
            if (listUserOpenVipBean != null && (listUserOpenVipBean.getListBizUserVipPay() != null && listUserOpenVipBean.getListBizUserVipPay().size() != 0)) {
                listUserOpenVipBean.getListBizUserVipPay().get(0).setIsShow(1);
                for (int i = 0; i < listUserOpenVipBean.getListBizUserVipPay().size(); i++) {
                    listUserOpenVipBean.getListBizUserVipPay().get(i).setTimeName(listUserOpenVipBean.getMonthName());
                }
                dataList.addAll(listUserOpenVipBean.getListBizUserVipPay());
            }
        }
    }


}
