/*
 * Shows the user's coupons in a list. The first page is requested when data is set up; each
 * "reqCouponList" notice copies the model's list into couponBeanList, which the adapter reads
 * directly, and shows either the list or the empty state. The adapter and a scroll listener are
 * created on the first non-empty result, and the listener asks for more when scrolling stops at
 * the last item.
 */
package com.ellanor.caigou.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CouponDataAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.CouponBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MyCouponActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lv_coupon)
    RecyclerView lv_coupon;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.contentTips)
    TextView contentTips;

    private CouponDataAdapter couponAdapter;
    /**
     * This same list object is handed to the adapter, so it is refreshed in place with clear and
     * addAll rather than replaced.
     */
    List<CouponBean> couponBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "我的优惠券");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    public void initData() {
        showWaitDialog();
        imgNoData.setImageResource(R.mipmap.img_coupons_nodata);
        // Passing false requests the first page; the scroll listener passes true to load more.
        presenter.reqCouponList(false);
    }

    @Override
    public void update(Observable observable, Object data) {
        if ("reqCouponList".equals(data)) {
            dismissWaitDialog();
            List<CouponBean> beans = presenter.model.getCouponBeanList();
            // A null or empty result shows the no-data view and returns early, leaving
            // couponBeanList and the adapter as they were.
            if (beans == null || beans.size() == 0) {
                layoutNoData.setVisibility(View.VISIBLE);
                lv_coupon.setVisibility(View.GONE);
                contentTips.setText("暂无优惠券哦～");
                return;
            }
            layoutNoData.setVisibility(View.GONE);
            lv_coupon.setVisibility(View.VISIBLE);
            couponBeanList.clear();
            couponBeanList.addAll(presenter.model.getCouponBeanList());
            // The first non-empty result builds the list; later results only notify the adapter.
            if (couponAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                lv_coupon.setLayoutManager(layoutManager);
                couponAdapter = new CouponDataAdapter(couponBeanList, this);
                lv_coupon.setHasFixedSize(true);
                lv_coupon.setAdapter(couponAdapter);
                lv_coupon.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Fires when scrolling has stopped and the last item is fully on screen;
                        // with 10 items, position 9 must be fully visible.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                            presenter.reqCouponList(true);
                        }
                    }
                });
            } else {
                couponAdapter.notifyDataSetChanged();
            }
        }
    }
}
