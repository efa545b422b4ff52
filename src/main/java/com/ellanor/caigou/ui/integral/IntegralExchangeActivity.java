/*
 * Lists the user's exchange records one page at a time. initPresenter creates an IntegralPresenter
 * over IntegralModel. initData shows a wait dialog and asks for the first page. The presenter
 * reports back through update with the tag "reqIntegralExchange", and update copies the model's
 * goods list into goodBeans, which the adapter displays. Scrolling to the last item asks for the
 * next page while the model reports more, and the answer returns through the same update path. The
 * back icon returns to UserIntegralActivity.
 */
package com.ellanor.caigou.ui.integral;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.IntegralExchangeAdapter;
import com.ellanor.caigou.model.IntegralModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.presenter.IntegralPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class IntegralExchangeActivity extends BaseLangActivity<IntegralPresenter> {

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.exchange_list)
    RecyclerView exchange_list;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    @BindView(R.id.contentTips)
    TextView contentTips;

    private IntegralExchangeAdapter integralExchangeAdapter;

    /**
     * The adapter is given this same list object, so update refills it in place with clear and
     * addAll rather than replacing it. That way the adapter sees the new rows after
     * notifyDataSetChanged.
     */
    private List<GoodBean> goodBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_exchange;
    }

    @OnClick(R.id.lang_iv_back)
    public void comeback(){
        // Leaves through exitToActivity with UserIntegralActivity as the destination, rather than
        // just finishing this screen.
        ActivityUtil.getInstance().exitToActivity(this,UserIntegralActivity.class);
    }


    @Override
    public void initView() {
        initTitleBar(true,"兑换记录");
        BaseLangUtil.setStatusBarStyle(this,mStatusBar, true);
    }

    @Override
    public void initPresenter() {
        // Must run before initData, which calls into presenter.
        presenter  = new IntegralPresenter(this, IntegralModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        imgNoData.setImageResource(R.mipmap.img_balance_no_data);
        // false requests the first page; the scroll listener passes true when it asks for the next
        // one.
        presenter.reqIntegralExchange(false);
    }


    /**
     * The Observer callback for the presenter's notifications. It acts only on the
     * "reqIntegralExchange" tag, and because equals is called on the literal, null data is
     * ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        // 我的兑换
        if ("reqIntegralExchange".equals(data)) {
            GoodsInfoBean goodsInfoBean = presenter.model.getGoodsInfoBean();
            // A null bean, a null list and an empty list all lead to the empty-state branch.
            if (goodsInfoBean != null && goodsInfoBean.getIntegralGoodResult() != null && goodsInfoBean.getIntegralGoodResult().size() != 0) {
                layoutNoData.setVisibility(View.GONE);
                exchange_list.setVisibility(View.VISIBLE);
                // The list's contents are replaced with everything the model holds each time, so
                // this screen keeps only what the model returns.
                goodBeans.clear();
                goodBeans.addAll(goodsInfoBean.getIntegralGoodResult());
                // The adapter, layout manager and scroll listener are set up only on the first
                // non-empty result; later results only notify the existing adapter.
                if (integralExchangeAdapter == null) {
                    integralExchangeAdapter = new IntegralExchangeAdapter(this,goodBeans);
                    exchange_list.setLayoutManager(new LinearLayoutManager(this));
                    exchange_list.setAdapter(integralExchangeAdapter);
                    exchange_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            //获得最后一个完全可见view的位置
                            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            // Loads more only once scrolling has stopped with the last item fully
                            // visible. With 10 items, position 9 must be fully shown, because 9
                            // equals getItemCount() minus 1.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == layoutManager.getItemCount() - 1) { //已经不再滑动并且position是最后一个
                                // 如果有下一页触底自动加载
                                if (presenter.model.isHasMore()) {
                                    presenter.reqIntegralExchange(true);
                                }
                            }
                        }
                    });
                }else {
                    integralExchangeAdapter.notifyDataSetChanged();
                }
            }else {
                // Whenever the model holds no items, the list is hidden and the empty-state image
                // set in initData is shown with this tip.
                layoutNoData.setVisibility(View.VISIBLE);
                exchange_list.setVisibility(View.GONE);
                contentTips.setText("暂无兑换记录哦～");
            }
        }
    }
}
