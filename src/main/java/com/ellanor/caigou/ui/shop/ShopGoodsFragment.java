/*
 * Shows one shop's goods in a RecyclerView, with a right-hand drawer for filtering them by brand.
 * initData reads shopId and isHot from the arguments, builds the shared params map and asks the
 * presenter for goods and brands. update reacts to each finished request, either by refilling
 * goodBeanList or by building the brand grid. confirm writes the chosen brand ids into params and
 * reloads, the scroll listener reuses params to request more goods, and cutList switches between a
 * two-column grid and a single-column list.
 */
package com.ellanor.caigou.ui.shop;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopGoodsAdapter;
import com.ellanor.caigou.adapter.ShopXsAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

public class ShopGoodsFragment extends BaseLangFragment<SearchPresenter> {

    @BindView(R.id.ldl_dl)
    public DrawerLayout drawerLayout;
    @BindView(R.id.rl_xs)
    LinearLayout rl_xs;
    @BindView(R.id.search_two_xsdata)
    RecyclerView search_two_xsdata;
    private ShopXsAdapter shopXsAdapter;
    List<GoodBean> goodBeanList;
    @BindView(R.id.lr_search_goods)
    RecyclerView lr_search_goods;
    ShopGoodsAdapter shopGoodsAdapter;
    @BindView(R.id.ll_rec_left)
    LinearLayout ll_rec_left;
    @BindView(R.id.ll_rec_right)
    LinearLayout ll_rec_right;
    @BindView(R.id.lr_cut_listimg)
    ImageView lr_cut_listimg;
    @BindView(R.id.goods_num)
    TextView goods_num;
    private Integer goodsType = 0;// 0：网格样式，1：列表样式
    private long shopId;
    Map<String, Object> params;
    /**
     * A snapshot of the brand selection taken at the last confirm. The scroll listener uses it, so
     * paging keeps the confirmed filter even if the drawer selection has changed or been reset
     * since.
     */
    private Map<String, String> confirmedItems;
    private String isHot;//1、2 对应请求的type，其他为5

    /**
     * Must be called before the first goods reply reaches chooseGoodsState to pick the starting
     * layout. A later call does not change the current layout, but cutList then toggles from the
     * new value.
     */
    public void setType(Integer type){
        this.goodsType = type;
    }

    @Override
    public void initView() {
        //首先要关闭滑动打开的功能
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Unlocks the drawer only while it is open, so it can be swiped shut, and relocks it on
        // close. Opening it is therefore possible only through clickXs or code.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int arg0) {
            }

            @Override
            public void onDrawerSlide(View arg0, float arg1) {
            }

            @Override
            public void onDrawerOpened(View arg0) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View arg0) {
                //onDrawerClosed的时候，lockMode=LOCK_MODE_LOCKED_CLOSED
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(activity, SearchModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_hot_good;
    }

    @Override
    public void initData() {
        Bundle bundle = this.getArguments();
        if (null != bundle) {
            // Without arguments shopId stays 0, which skips both requests below and leaves params
            // null.
            shopId = bundle.getLong("shopId", 0);
            isHot=bundle.getString("isHot");
        }

        if (shopId > 0) {
            params = new HashMap<>();
            params.put("shopId", "" + shopId);
            // An isHot of "1" or "2" is passed through as type; anything else, including null when
            // the argument is absent, sends type "5".
            if("1".equals(isHot)){
                params.put("type","1");
            }else if("2".equals(isHot)){
                params.put("type","2");
            }else{
                params.put("type","5");
            }
            // userId is added only for a logged-in user, so anonymous requests leave the key out
            // entirely.
            if (CGUtil.isLogin(activity)) {
                params.put("userId", CGApp.getInstance().getSpUtil().getLong(activity, "userId"));
            }
            // Both replies come back through update, where the arg string tells them apart. This
            // call passes false, as confirm does, while the scroll listener passes true.
            presenter.reqShopGoodsInfo(params, false);
            presenter.reqShopBrandInfo(shopId);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        //请求商品数据后
        if ("reqShopGoodsInfo".equals(arg)) {
            // The list is refilled in place rather than replaced, so it stays the same object that
            // was handed to the adapter when the adapter was first built.
            if (goodBeanList == null) {
                goodBeanList = new ArrayList<>();
            }
            goodBeanList.clear();
            goodBeanList.addAll(presenter.model.getGoodAllBeanList());
            // The count shown comes from the model's total, not from goodBeanList.size().
            goods_num.setText("共计"+presenter.model.getTotal()+"件商品");
            chooseGoodsState();

        } else if ("reqShopBrandInfo".equals(arg)) {
            List<ShopBrandBean> shopBrandBeanList = presenter.model.getShopBrandList();
            // With no brands the drawer grid is never built, so shopXsAdapter stays null and both
            // reset and confirm return at once.
            if (shopBrandBeanList == null || shopBrandBeanList.size() < 1) {
                return;
            }
            initBrandsData(shopBrandBeanList);
            //这个用来控制滑动窗口的大小
            drawerLayout.setMinimumWidth(300);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // Opens the end drawer and at once closes it, ending closed and locked, so only
            // clickXs can show it afterwards.
            drawerLayout.openDrawer(Gravity.END);
            drawerLayout.closeDrawers();
        }
    }

    @OnClick(R.id.shop_xs_resetl)
    public void reset() {
        if (shopXsAdapter == null) {
            return;
        }
        // Setting the layout manager and adapter again makes the grid redraw with no selection.
        // params and confirmedItems are left untouched, so the goods list keeps its filter until
        // confirm runs.
        search_two_xsdata.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        search_two_xsdata.setAdapter(shopXsAdapter);
        shopXsAdapter.items.clear();
        shopXsAdapter.isClick.clear();
    }

    @OnClick(R.id.rl_xs)
    public void clickXs(){
        //这个用来控制滑动窗口的大小
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerLayout.setMinimumWidth(300);
        drawerLayout.openDrawer(Gravity.END);
    }

    @OnClick(R.id.ll_confirm)
    public void confirm() {
        if(shopXsAdapter == null){
            return;
        }
        HashMap<String, String> items = (HashMap<String, String>) shopXsAdapter.getItems();
        // Copied so that later changes in the drawer do not alter what the scroll listener sends.
        confirmedItems = new HashMap<>(items);
        // 获取map集合中所有的键值对 返回的是set集合
        Set<Map.Entry<String, String>> entries = items.entrySet();
        StringBuilder sb = new StringBuilder();
        //遍历取值
        int i = 0;
        // Joins the selected values with commas in the map's iteration order; for example, values
        // "3" and "7" give "3,7".
        for (Map.Entry<String, String> entry : entries) {
            if (i > 0) {
                sb.append("," + entry.getValue());
            } else {
                sb.append(entry.getValue());
            }
            i++;
        }
        // An empty selection removes brandIds, so confirming with nothing chosen reloads the
        // shop's goods without a brand filter.
        if (!BaseLangUtil.isEmpty(sb.toString())) {
            params.put("brandIds", sb.toString());
        } else {
            params.remove("brandIds");
        }
        presenter.reqShopGoodsInfo(params, false);
        drawerLayout.closeDrawers();
    }

    public void initBrandsData(List<ShopBrandBean> shopBrandBeanList) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        search_two_xsdata.setLayoutManager(staggeredGridLayoutManager);
        // A new adapter is built on every brand reply, which drops any earlier selection state.
        shopXsAdapter = new ShopXsAdapter(shopBrandBeanList, activity, 1);
        // item布局大小固定
        search_two_xsdata.setHasFixedSize(true);
        search_two_xsdata.setAdapter(shopXsAdapter);
    }

    @OnClick(R.id.lr_cut_listimg)
    public void cutList() {
        // 0为网格样式，点击之后，变成列表 1是列表
        if (goodsType == 0) {
            // In list mode the two side views are GONE and take no space; in grid mode below they
            // are INVISIBLE and keep their space.
            ll_rec_right.setVisibility(View.GONE);
            ll_rec_left.setVisibility(View.GONE);
            lr_cut_listimg.setImageResource(R.mipmap.icon_cut_splist2);
            shopGoodsAdapter.setType(1);
            lr_search_goods.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // The adapter is set again after its type changes, so every row is rebound with the
            // new item layout.
            lr_search_goods.setAdapter(shopGoodsAdapter);
            goodsType = 1;
        } else if (goodsType == 1) {
            ll_rec_right.setVisibility(View.INVISIBLE);
            ll_rec_left.setVisibility(View.INVISIBLE);
            lr_cut_listimg.setImageResource(R.mipmap.icon_cut_splist);
            shopGoodsAdapter.setType(0);
            lr_search_goods.setLayoutManager(new GridLayoutManager(activity, 2));
            lr_search_goods.setAdapter(shopGoodsAdapter);
            goodsType = 0;
        }
    }

    public void chooseGoodsState() {
        // Only the first goods reply builds the adapter and adds the scroll listener, so the
        // listener is attached once and later replies just refresh the rows.
        if (shopGoodsAdapter == null) {
            shopGoodsAdapter = new ShopGoodsAdapter(goodBeanList, activity, presenter);
            lr_search_goods.setHasFixedSize(true);
            lr_search_goods.setFocusable(false);
            lr_search_goods.setFocusableInTouchMode(false);
            // 0为网格样式，1是列表
            if (goodsType == 0) {
                shopGoodsAdapter.setType(0);
                lr_search_goods.setLayoutManager(new GridLayoutManager(activity, 2));
                lr_search_goods.setAdapter(shopGoodsAdapter);
            } else if (goodsType == 1) {
                lr_search_goods.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                shopGoodsAdapter.setType(1);
                lr_search_goods.setAdapter(shopGoodsAdapter);
            }
            //设置滑动监听器
            lr_search_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The cast holds in both modes because GridLayoutManager extends
                    // LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //当前状态为停止滑动且加载更多的RecyclerView滚动到当前屏幕最后一个item可见时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        // For example, with 20 rows the next request fires when scrolling stops
                        // with row 19 fully visible. Every later stop at the end sends another
                        // request.
                        StringBuilder sb = new StringBuilder("");
                        // brandIds is only overwritten when brands were confirmed; otherwise any
                        // value left by confirm is kept.
                        if (confirmedItems != null && confirmedItems.size() > 0) {
                            // 获取map集合中所有的键值对 返回的是set集合
                            Set<Map.Entry<String, String>> entries = confirmedItems.entrySet();
                            //遍历取值
                            int i = 0;
                            for (Map.Entry<String, String> entry : entries) {
                                if (i == 0) {
                                    sb.append(entry.getValue());
                                } else {
                                    sb.append("," + entry.getValue());
                                }
                                i++;
                            }
                            params.put("brandIds", sb.toString());
                        }
                        if (shopId > 0) {
                            // Here shopId is stored as a long, whereas initData stored it as a
                            // string.
                            params.put("shopId", shopId);
                        }
                        // Passing true marks this as the paging request, in contrast to the false
                        // passed by initData and confirm.
                        presenter.reqShopGoodsInfo(params, true);
                    }
                }
            });
        } else {
            // The adapter already exists, so after update refills goodBeanList only a redraw is
            // needed.
            shopGoodsAdapter.notifyDataSetChanged();
        }
    }


}
