/*
 * Shows the buyer's frequently bought list grouped by shop, where the user can check items, see a
 * running total and point count, delete checked SKUs, or send the checked SKUs on to a settlement
 * screen. CartPresenter sends the list, delete and point requests, and each result comes back
 * through update(), keyed by a request-name string. A list result refills oftenBuyListShopBeans
 * and creates the adapter the first time. The adapter reports check and quantity changes back
 * through the handler as message codes 0, 1 and 2, which resync the select-all box, the total
 * price and the point count. A scroll listener asks for more data when the last row is fully
 * visible, and a tap outside a focused EditText hides the keyboard, which in turn commits typed
 * quantities.
 */
package com.ellanor.caigou.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.PurchaseDetailedListAdapter;
import com.ellanor.caigou.model.CartModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.OftenBuyListShopBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.CartPresenter;
import com.ellanor.caigou.ui.order.SettleDetailedGoodsActivity;
import com.ellanor.caigou.ui.widget.dialog.DetailedDelSkuDialog;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;
import com.ellanor.caigou.util.KeyBoardShowListenerUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;

public class PurchaseDetailedListActivity extends BaseLangActivity<CartPresenter> {
    @BindView(R.id.dataListView)
    SwipeRecyclerView dataListView;

    @BindView(R.id.allSkuPrices)
    TextView allSkuPrices;
    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;
    @BindView(R.id.detailedNoData)
    LinearLayout detailedNoData;
    @BindView(R.id.deleteSku)
    TextView deleteSku;
    @BindView(R.id.tvIntegralNums)
    TextView tvIntegralNums;
    /**
     * Null until the first non-empty list result creates it, and reused after that; the handler
     * cases and the keyboard callback skip their work while it is null.
     */
    PurchaseDetailedListAdapter purchaseDetailedListAdapter;
    /**
     * The same list object is cleared and refilled in place on each non-empty list result, never
     * replaced, and it is the object given to the adapter when the adapter is created.
     */
    private ArrayList<OftenBuyListShopBean> oftenBuyListShopBeans = new ArrayList<>();
    /**
     * The list from the model's latest result; placeOrders only uses it to tell whether anything
     * was loaded.
     */
    ArrayList<OftenBuyListShopBean> list;
    /**
     * Handed to the adapter, which sends messages here on the thread that created the activity:
     * what 0 resyncs the select-all box and refreshes all rows, 1 recomputes the price and point
     * count, and 2 refreshes one shop's rows, with the shop id carried in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (purchaseDetailedListAdapter != null) {
                        // Because of the delayed post, isAllCheck() is read about 100 ms later,
                        // after refreshData() below has already run.
                        cb_check_all.postDelayed(() -> cb_check_all.setChecked(purchaseDetailedListAdapter.isAllCheck()), 100);

                        purchaseDetailedListAdapter.refreshData();
                    }
                    break;
                case 1:
                    if (purchaseDetailedListAdapter != null) {
                        if (GoodsInfoUtils.getUserInfoStatus(PurchaseDetailedListActivity.this)) {
                            // The fee comes back as a string and must parse as a number, because
                            // Double.valueOf below throws NumberFormatException otherwise.
                            String fee = purchaseDetailedListAdapter.computerFee();
                            allSkuPrices.setText("￥ "+fee);
                            // Example: a fee of "0.00" parses to 0, so the button gets the other
                            // background and the point count is set to 0 with no request; a fee of
                            // "12.50" asks for points on the chosen goods.
                            if (Double.valueOf(fee) > 0){
                                // The point count arrives later in update() under
                                // "reqGoodSkuIntegral".
                                presenter.reqGoodSkuIntegral(purchaseDetailedListAdapter.getChooseGoodsInfo());
                                deleteSku.setBackgroundResource(R.drawable.bg_detailed_btn_ed1414_20dp);
                            }else {
                                deleteSku.setBackgroundResource(R.drawable.bg_detailed_btn_dcdfe6_20dp);
                                tvIntegralNums.setText("0");
                            }
                        } else {
                            allSkuPrices.setText("认证后可见");
                            tvIntegralNums.setText("0");
                            deleteSku.setBackgroundResource(R.drawable.bg_detailed_btn_dcdfe6_20dp);
                        }
                    }

                    break;
                case 2:
                    if (purchaseDetailedListAdapter != null) {
                        cb_check_all.postDelayed(() -> cb_check_all.setChecked(purchaseDetailedListAdapter.isAllCheck()), 100);

                        // obj must be a Long shop id; any other type throws ClassCastException
                        // here.
                        Long shopId = (Long) msg.obj;
                        purchaseDetailedListAdapter.getShopAdapter(shopId).notifyDataSetChanged();
                        purchaseDetailedListAdapter.refreshData2();

                    }
                    break;
                default:
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initView() {
        initTitleBar(true, "常购清单");
    }

    @Override
    public void initPresenter() {
        presenter = new CartPresenter(this, CartModel.class);
    }

    @Override
    public void initData() {
        // The listener is registered before the first request, so until the adapter exists the
        // callback returns at once.
        new KeyBoardShowListenerUtils(this).setKeyboardListener(keyboardShown -> {
            if (purchaseDetailedListAdapter == null) {
                return;
            }
            // 软键盘收起时提交数量
            if (!keyboardShown) {
                purchaseDetailedListAdapter.setSkuNum();
            }
        }, PurchaseDetailedListActivity.this);

        // Passed false here and after a deletion; the scroll listener passes true, and only when
        // the model reports a next page.
        presenter.reqBuyerDataList(false);
    }

    @OnClick(R.id.cb_check_all)
    public void chooseAllGoods() {
        // By the time this click handler runs, the box's checked state has already toggled, so its
        // new value is pushed to the adapter through setCheckShopAll.
        boolean checkStatus = cb_check_all.isChecked();
        if (null != purchaseDetailedListAdapter) {
            purchaseDetailedListAdapter.setCheckShopAll(checkStatus);
            purchaseDetailedListAdapter.refreshData();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqBuyerDataList".equals(arg)) {
            BasePage<OftenBuyListShopBean> buyListShopData = presenter.model.getBuyListShopData();
            list = buyListShopData.getList();
            // A null or empty result hides the list and resets the select-all box and the total,
            // but leaves the adapter and oftenBuyListShopBeans as they were.
            if (list == null || list.size() == 0) {
                detailedNoData.setVisibility(View.VISIBLE);
                dataListView.setVisibility(View.GONE);
                cb_check_all.setChecked(false);
                allSkuPrices.setText("￥ 0.00");
                return;
            }
            detailedNoData.setVisibility(View.GONE);
            dataListView.setVisibility(View.VISIBLE);
            oftenBuyListShopBeans.clear();
            oftenBuyListShopBeans.addAll(list);
            // The adapter, layout manager and scroll listener are set up only once; later results
            // just notify the existing adapter after the list has been refilled.
            if (purchaseDetailedListAdapter == null) {
                purchaseDetailedListAdapter = new PurchaseDetailedListAdapter(PurchaseDetailedListActivity.this, oftenBuyListShopBeans, handler);
                dataListView.setLayoutManager(new LinearLayoutManager(PurchaseDetailedListActivity.this));
                dataListView.setAdapter(purchaseDetailedListAdapter);
                dataListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        //SCROLL_STATE_IDLE =0 是SCROLL_STATE_IDLE，范围在[0,1,2]
                        if (newState == 0) {
                            // The next page is requested only when scrolling stops with the last
                            // item fully visible and the latest page reports a next page.
                            int lastCompleteVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            // Example: with 20 rows at positions 0 to 19, a request is made only
                            // if position 19 is completely visible when scrolling settles.
                            if (lastCompleteVisiblePosition == layoutManager.getItemCount() - 1) {
                                //滚动到了最后一个可见的，判断时候请求下一页
                                boolean hasNextPage = presenter.model.getBuyListShopData().isHasNextPage();
                                if (hasNextPage) {
                                    presenter.reqBuyerDataList(true);
                                }
                            }
                        }
                    }
                });
            } else {
                purchaseDetailedListAdapter.notifyDataSetChanged();
            }
        } else if ("reqDelSkuByIds".equals(arg)){
            ToastUtil.show(this, "删除成功");

            cb_check_all.setChecked(false);
            allSkuPrices.setText("￥ 0.00");
            deleteSku.setBackgroundResource(R.drawable.bg_detailed_btn_dcdfe6_20dp);
            purchaseDetailedListAdapter.clearMapData();
            presenter.reqBuyerDataList(false);
        }else if ("reqGoodSkuIntegral".equals(arg)){

            Long integralNums = presenter.model.getIntegralNum();
            // A missing point count is shown as 0.
            if (integralNums == null) integralNums = Long.valueOf(0);
            tvIntegralNums.setText(integralNums.toString());
        }
    }

    @OnClick(R.id.createOrder)
    public void placeOrders() {
        // The checks run in this order: something was loaded, the user is logged in, the user info
        // status passes, at least one SKU is chosen, and no chosen SKU has its price hidden. The
        // first check that fails shows a toast and stops.
        if (list == null || list.size() == 0) {
            ToastUtil.show(this, "请先选择要下单的商品");
            return;
        }

        if (!CGUtil.isLogin(PurchaseDetailedListActivity.this)) {
            ToastUtil.show(this, "请先登录");
            return;
        }

        if (!GoodsInfoUtils.getUserInfoStatus(this)) {
            ToastUtil.show(this, "亲，请先完善信息");
            // A user whose info is incomplete is sent to MainActivity with the isMine extra set to
            // true.
            Intent intent = new Intent(PurchaseDetailedListActivity.this, MainActivity.class);
            intent.putExtra("isMine", true);
            ActivityUtil.getInstance().start(PurchaseDetailedListActivity.this, intent);
            return;
        }

        List<TradeCarSku> choosedSkuList = purchaseDetailedListAdapter.getChoosedSkuList();
        if (CollUtil.isEmpty(choosedSkuList)) {
            ToastUtil.show(this, "请先选择要下单的商品");
            return;
        }

        // The holder lets the lambda set a flag. Any one chosen SKU with getIsShowPrice() equal to
        // 0 sets it, and that blocks the whole order.
        AtomicReference<Boolean> isShowPrice = new AtomicReference<>(false);
        choosedSkuList.forEach(sku -> {
            if (sku.getIsShowPrice() == 0) {
                isShowPrice.set(true);
            }
        });
        if (isShowPrice.get()) {
            ToastUtil.show(this, "选中商品价格包含咨询类，不能创建订单");
            return;
        }

        Intent intent = new Intent(PurchaseDetailedListActivity.this, SettleDetailedGoodsActivity.class);
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the list type returned is not Serializable; the
        // next screen reads the list under the key TradeCarSkuList.
        bundle.putSerializable("TradeCarSkuList", (Serializable) choosedSkuList);
        intent.putExtras(bundle);
        ActivityUtil.getInstance().start(PurchaseDetailedListActivity.this, intent);

    }

    @OnClick(R.id.deleteSku)
    public void deleteSkuInfo(){

        //列表为空时不做处理
        BasePage<OftenBuyListShopBean> buyListShopData = presenter.model.getBuyListShopData();
        if (buyListShopData == null || buyListShopData.getList() == null || buyListShopData.getList().size() == 0){
            return;
        }

        //删除商品

        String checkedSkuIds = purchaseDetailedListAdapter.getCheckedSkuIds();
        // An empty id string, or one holding only a single comma, means nothing is checked.
        // Example: "," is rejected just like "".
        if (StringUtils.isEmpty(checkedSkuIds) || (checkedSkuIds.length() == 1 && StringUtils.equals(",",checkedSkuIds))){
            ToastUtil.show(PurchaseDetailedListActivity.this,"请选择要删除的商品");
            return;
        }

        // The delete request is sent only from the dialog's confirm callback, and its result
        // returns to update() as "reqDelSkuByIds".
        DetailedDelSkuDialog detailedDelSkuDialog = new DetailedDelSkuDialog(PurchaseDetailedListActivity.this, () -> presenter.reqDelSkuByIds(checkedSkuIds));
        detailedDelSkuDialog.show();
        detailedDelSkuDialog.setCanceledOnTouchOutside(false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The width is set after show(). Example: on a screen 1080 pixels wide the dialog becomes
        // 1080 * 70 / 100 = 756 pixels wide and keeps its current height.
        detailedDelSkuDialog.getWindow().setLayout(displayMetrics.widthPixels * 70 / 100, detailedDelSkuDialog.getWindow().getAttributes().height);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_detailed_list;
    }

    /**
     * 点击输入框以外的区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard. isShouldHideInput returns true only for a
        // non-null EditText, so v is never null inside the block below.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // 清除View焦点
                    v.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有 TouchEvent 了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Events that no view in the window consumed fall through to the activity's own
        // onTouchEvent.
        return onTouchEvent(ev);
    }

    /**
     * 根据 EditText 所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，
     * 这样做，是为了防止用户点击 Edittext 时 输入软键盘被隐藏掉。
     * @param v        焦点所在的 View
     * @param ev       点击事件
     */
    public boolean isShouldHideInput(View v, MotionEvent ev) {
        boolean isShouldHideInput=false;
        if (v != null && v instanceof EditText) {
            int[] leftTop = { 0, 0 };
            // 获取输入框当前坐标值
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on the field's edge counts as outside.
            // Example: for a field at (100, 400) sized 300 by 80, a touch at (250, 430) keeps the
            // keyboard open, but a touch at (100, 430) hides it.
            if (!((ev.getX() > left && ev.getX() < right) && (ev.getY() > top && ev.getY() < bottom))) {
                isShouldHideInput= true;
            }
        }
        return isShouldHideInput;
    }
}
