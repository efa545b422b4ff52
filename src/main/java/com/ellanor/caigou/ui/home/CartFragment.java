/*
 * Shopping cart screen: it asks CartPresenter for the cart, shows it through a CartAdapter, and
 * switches between a settle mode (chooseType 0) and a manage mode (chooseType 1). In manage mode
 * the selected SKUs can be deleted or moved to the follow list. In settle mode they are checked
 * and passed to SettleActivity. Presenter results come back through update keyed by request-name
 * strings. The deletion and batch-follow results call refreshData, which requests the list again
 * and so rebuilds the adapter. The adapter reports changes through the handler: message 0 syncs
 * the select-all checkbox and message 1 recomputes the total. A two-column recommendation grid is
 * shown only when the preference "user_personality_recommend" equals 1.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CartAdapter;
import com.ellanor.caigou.adapter.UserLikeGoodsAdapter;
import com.ellanor.caigou.model.CartModel;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.TradeCarGoods;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.CartPresenter;
import com.ellanor.caigou.ui.settle.SettleActivity;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;
import com.ellanor.caigou.util.KeyBoardShowListenerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.atomic.AtomicReference;

public class CartFragment extends BaseLangFragment<CartPresenter> {

    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;

    @BindView(R.id.all_choose)
    LinearLayout all_choose;

    @BindView(R.id.rl_nodata)
    LinearLayout rl_nodata;

    @BindView(R.id.common_about_layout)
    LinearLayout common_about_layout;

    @BindView(R.id.cart_manager)
    TextView cart_manager;

    @BindView(R.id.rl_manager)
    LinearLayout rl_manager;

    @BindView(R.id.rl_total_amount)
    LinearLayout rl_total_amount;

    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;

    @BindView(R.id.order_pay_amount)
    TextView order_pay_amount;

    @BindView(R.id.place_order)
    TextView place_order;

    @BindView(R.id.goods_list_title)
    TextView goods_list_title;

    @BindView(R.id.shop_goods_data)
    RecyclerView shop_goods_data;

    @BindView(R.id.manual_add_view)
    RecyclerView manual_add_view;

    @BindView(R.id.go_news_goods)
    TextView go_news_goods;

    @BindView(R.id.tv_integral)
    TextView tv_integral;

    /**
     * Last list taken from the model on a reqCarList result. It is null until the first result,
     * and getAllGoodsKeys walks it.
     */
    private ArrayList<CartBean> cartBeanList;

    /**
     * Rebuilt on every reqCarList result and null before the first one, which is why each click
     * handler checks it.
     */
    private CartAdapter cartAdapterNew;
    /**
     * The mode is passed to the adapter when it is built and on each setAllCheck and isAllCheck
     * call. It always changes together with the cart_manager label ("编辑" means settle mode, "完成"
     * means manage mode).
     */
    private int chooseType = 0;// 0:结算， 1：管理
    /**
     * Given to CartAdapter in update. what 0 syncs the select-all state and redraws the rows, and
     * what 1 rewrites the total. Other codes are only passed to super.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 全选checkBox修改
                    if (cartAdapterNew != null) {
                        // The checkbox update is posted 100 ms later, so isAllCheck is read for
                        // the mode in force at that moment. The adapter refresh runs right away.
                        cb_check_all.postDelayed(() -> cb_check_all.setChecked(cartAdapterNew.isAllCheck(chooseType)), 100);
                        cartAdapterNew.refreshData();
                    }
                    break;
                case 1:// 修改金额
                    if (cartAdapterNew != null) {
                        // The computed total is shown only when GoodsInfoUtils.getUserInfoStatus
                        // is true. Otherwise a fixed placeholder text replaces it.
                        if (GoodsInfoUtils.getUserInfoStatus(activity)) {
                            order_pay_amount.setText(BaseLangUtil.setTextColor("合计：", cartAdapterNew.computerFee(), "#333333"));
                        } else {
                            order_pay_amount.setText("认证后可见");
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initPresenter() {
        presenter = new CartPresenter(this, activity, CartModel.class);
    }

    @Override
    public void initData() {
        refreshData();
        // When the soft keyboard hides, the adapter's click() is called. Before the first cart
        // load there is no adapter, so the event is dropped.
        new KeyBoardShowListenerUtils(getActivity()).setKeyboardListener(isKeyboardShown -> {
            if(cartAdapterNew == null) {
                return;
            }
            if (!isKeyboardShown) {
                cartAdapterNew.click();
            }
        }, activity);
        //判断是否 开通千人千面推荐商品
        if (PreferencesUtil.getInt(activity, "user_personality_recommend") == 1) {
            goods_list_title.setText("为你推荐");
            presenter.getUserLikeGoods();
            common_about_layout.setVisibility(View.VISIBLE);
        } else {
            common_about_layout.setVisibility(View.GONE);
        }
    }

    public void refreshData() {
        // Logged-out users get no wait dialog and no cart request, so the views keep their current
        // state.
        if (!CGUtil.isLogin(activity)) {
            return;
        }
        activity.showWaitDialog();
        presenter.reqCarList();
        //判断是否 开通千人千面推荐商品
        if (PreferencesUtil.getInt(activity, "user_personality_recommend") == 1) {
            goods_list_title.setText("为你推荐");
            presenter.getUserLikeGoods();
            common_about_layout.setVisibility(View.VISIBLE);
        } else {
            common_about_layout.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void update(Observable o, Object arg) {
        // arg is the name of the presenter request that just finished, and each branch matches one
        // name.
        if ("reqCarList".equals(arg)) {
            cartBeanList = presenter.model.getCartBeanList();
            if (cartBeanList != null) {
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                // A new adapter is built for each load, using the current mode. Select-all is
                // reset to checked, and message 1 recomputes the total for that state.
                cartAdapterNew = new CartAdapter(activity, cartBeanList, presenter, handler, chooseType);
                shop_goods_data.setLayoutManager(manager);
                shop_goods_data.setAdapter(cartAdapterNew);
                cb_check_all.setChecked(true);
                handler.sendEmptyMessage(1);
            } else {
                // A null list while in manage mode (label "完成") switches back to settle mode, the
                // same steps as the "完成" branch of clickManager.
                if ("完成".equals(cart_manager.getText().toString())) {
                    chooseType = 0;
                    cart_manager.setText("编辑");
                    rl_total_amount.setVisibility(View.VISIBLE);
                    rl_manager.setVisibility(View.GONE);
                    place_order.setVisibility(View.VISIBLE);
                    if (cartAdapterNew != null) {
                        cb_check_all.setChecked(true);
                        cartAdapterNew.setAllCheck(true, chooseType);
                    }
                }
            }
            // A null or empty list shows the no-data layout and hides the bottom bar. cart_manager
            // keeps whatever visibility it had.
            if (cartBeanList != null && cartBeanList.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
                cart_manager.setVisibility(View.VISIBLE);
                bottom_layout.setVisibility(View.VISIBLE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
                bottom_layout.setVisibility(View.GONE);
            }
        } else if ("reqCartGoodsDel".equals(arg)) {// 删除购物车商品
            ToastUtil.show(activity, "删除成功");
            refreshData();
        } else if ("reqBatchCollectCar".equals(arg)) {// 批量关注
            ToastUtil.show(activity, "关注成功");
            refreshData();
        } else if ("reqAddCollect".equals(arg)) {// 收藏
            ToastUtil.show(activity, "收藏成功");
        } else if ("getUserLikeGoods".equals(arg)) {// 推荐商品
            List<GoodBean> goodBeanList = presenter.model.getGoodBeanList();
            // A null result leaves any grid from an earlier load in place.
            if (goodBeanList == null) {
                return;
            }
            UserLikeGoodsAdapter adapter = new UserLikeGoodsAdapter(activity, goodBeanList);
            manual_add_view.setHasFixedSize(true);
            manual_add_view.setFocusable(false);
            manual_add_view.setNestedScrollingEnabled(false);
            manual_add_view.setFocusableInTouchMode(false);
            // Two columns, with focus and nested scrolling turned off on the list itself.
            manual_add_view.setLayoutManager(new GridLayoutManager(activity, 2));
            manual_add_view.setAdapter(adapter);
        } else if ("reqGoodSkuIntegral".equals(arg)) { // 获取积分
            tv_integral.setText("获得积分" + presenter.model.getIntegralNum());
        }
    }

    @OnClick(R.id.go_news_goods)
    public void lookLook() {
        Intent intent = new Intent(activity, HomeBrandAndNewHotActivity.class);
        intent.putExtra("type", 2);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick({R.id.all_choose, R.id.cb_check_all})
    public void chooseAllGoods() {
        // When the checkbox itself is tapped, CompoundButton has already toggled it before this
        // runs, so the new state is applied. A tap on the all_choose row does not toggle it, so
        // the current state is applied again.
        boolean isChoose = cb_check_all.isChecked();
        if (cartAdapterNew != null) {
            cartAdapterNew.setAllCheck(isChoose, chooseType);
            cartAdapterNew.refreshData();
        }
    }

    // 顶部管理
    @OnClick(R.id.cart_manager)
    public void clickManager() {
        // The mode is read from the label text, and any other text makes this a no-op.
        String manager = cart_manager.getText().toString();
        // 切换成管理
        if ("编辑".equals(manager)) {
            // Entering manage mode clears every selection, and leaving it (below) selects
            // everything again, matching the reset done in update.
            chooseType = 1;
            cart_manager.setText("完成");
            rl_manager.setVisibility(View.VISIBLE);
            place_order.setVisibility(View.GONE);
            rl_total_amount.setVisibility(View.GONE);
            if (cartAdapterNew != null) {
                cb_check_all.setChecked(false);
                cartAdapterNew.setAllCheck(false, chooseType);
            }
        }
        // 切换成编辑
        else if ("完成".equals(manager)) {
            chooseType = 0;
            cart_manager.setText("编辑");
            rl_manager.setVisibility(View.GONE);
            rl_total_amount.setVisibility(View.VISIBLE);
            place_order.setVisibility(View.VISIBLE);
            if (cartAdapterNew != null) {
                cb_check_all.setChecked(true);
                cartAdapterNew.setAllCheck(true, chooseType);
            }
        }
    }

    // 管理操作 删除选中商品
    @OnClick(R.id.rl_delete_goods)
    public void clickDeleteCar() {
        if (cartAdapterNew != null) {
            List<TradeCarSku> tradeCarSkuList = cartAdapterNew.getTradeCarSkuList(cb_check_all.isChecked(), 1);
            // With nothing selected, a toast is shown and no request is sent.
            if (tradeCarSkuList.size() == 0) {
                ToastUtil.show(activity, "请选择要删除的商品");
                return;
            }
            // With select-all checked, every SKU in cartBeanList is sent rather than the adapter's
            // list.
            List<TradeCarSku> data = cb_check_all.isChecked() ? getAllGoodsKeys() : tradeCarSkuList;
            // Builds a comma-separated id list: SKUs with ids 11, 12 and 13 give "11,12,13".
            int i = 0;
            StringBuilder ids = new StringBuilder();
            for(TradeCarSku sku : data) {
                if(i == 0) {
                    ids.append(sku.getId());
                }else{
                    ids.append(",");
                    ids.append(sku.getId());
                }
                i++;
            }
            presenter.reqCartGoodsDel(ids.toString());
        }
    }

    // 管理操作 关注选中商品
    @OnClick(R.id.rl_gz_car)
    public void clickGzCar() {
        if (cartAdapterNew != null) {
            boolean checked = cb_check_all.isChecked();
            List<TradeCarSku> tradeCarSkuList = cartAdapterNew.getTradeCarSkuList(checked, 0);
            if (tradeCarSkuList.size() == 0) {
                ToastUtil.show(activity, "请选择要移入关注的商品");
                return;
            }
            // The same swap to the full cart list applies here.
            List<TradeCarSku> data = cb_check_all.isChecked() ? getAllGoodsKeys() : tradeCarSkuList;
            int i = 0;
            StringBuilder goodsSkuIds = new StringBuilder();
            for(TradeCarSku sku : data) {
                // SKUs whose isDelete is "1" are skipped. i counts only appended SKUs, so the
                // first kept one never gets a leading comma. If every SKU is skipped, an empty
                // string is sent.
                if("1".equals(sku.getIsDelete()) ){
                    continue;
                }
                if(i == 0) {
                    // Goods ids are collected, not SKU ids, so two SKUs of goods 7 give "7,7".
                    goodsSkuIds = new StringBuilder(sku.getGoodsId() + "");
                }else{
                    goodsSkuIds.append(",");
                    goodsSkuIds.append(sku.getGoodsId());
                }
                i++;
            }
            presenter.reqAddCollectGoods(goodsSkuIds.toString());
        }
    }

    // 获取全部的商品
    public ArrayList<TradeCarSku> getAllGoodsKeys() {
        // Flattens the cart into shops, then goods, then SKUs, skipping null goods and null SKUs.
        // A null cartBeanList yields an empty list.
        ArrayList<TradeCarSku> carSkuList = new ArrayList<>();
        if (cartBeanList != null) {
            for (CartBean carBean : cartBeanList) {
                List<TradeCarGoods> tradeCarGoodsList = carBean.getShopCartList();
                for (TradeCarGoods tradeCarGoods : tradeCarGoodsList) {
                    if (tradeCarGoods != null) {
                        List<TradeCarSku> tradeCarSkuList = tradeCarGoods.getTradeCartList();
                        for (TradeCarSku tradeCarSku : tradeCarSkuList) {
                            if (tradeCarSku != null) {
                                carSkuList.add(tradeCarSku);
                            }
                        }
                    }
                }
            }
        }
        return carSkuList;
    }

    // 选中结算
    @OnClick(R.id.place_order)
    public void clickJieSuan() {
        // Taps that come too quickly after a previous one are ignored.
        if (ButtonUtil.isFastDoubleClick2()) {
            return;
        }
        if(cartAdapterNew == null) {
            return;
        }
        // The cast needs the adapter to return an ArrayList, because the list is put into the
        // bundle as a Serializable.
        ArrayList<TradeCarSku> tradeCarSkuList = (ArrayList<TradeCarSku>) cartAdapterNew.getTradeCarSkuList(cb_check_all.isChecked(), 0);
        if (tradeCarSkuList.size() == 0) {
            ToastUtil.show(activity, "请选择要结算的商品");
            return;
        }
        // Login is checked only after the selection check, so an empty selection shows its own
        // toast first.
        if (!CGUtil.isLogin(activity)) {
            ToastUtil.show(activity, "请先登录");
            return;
        }

        // An AtomicReference holds the flag because the lambda can only capture effectively final
        // locals. Any SKU with isShowPrice 0 blocks the order.
        AtomicReference<Boolean> isShowPrice = new AtomicReference<>(true);
        tradeCarSkuList.forEach(sku -> {
            if (sku.getIsShowPrice() == 0) {
                isShowPrice.set(false);
            }
        });

        if (!isShowPrice.get()) {
            ToastUtil.show(activity, "选中商品价格包含咨询类，不能创建订单");
            return;
        }

        //前往下单前提 用户信息完善的情况下
        if (!GoodsInfoUtils.getUserInfoStatus(activity)) {
            ToastUtil.show(activity, "亲，请先完善信息");
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("isMine", true);
            ActivityUtil.getInstance().start(activity, intent);
            return;
        }
        Intent intent = new Intent(activity, SettleActivity.class);
        Bundle bundle = new Bundle();
        // SettleActivity receives the selected SKUs under the key "TradeCarSkuList".
        bundle.putSerializable("TradeCarSkuList", tradeCarSkuList);
        intent.putExtras(bundle);
        ActivityUtil.getInstance().start(activity, intent);
    }
}
