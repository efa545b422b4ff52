/*
 * Shows a vertical list of goods whose source is chosen from the launch intent: hot products,
 * goods of one brand with paging, or a one-shot search by brand ID. initData picks the branch and
 * sends a request through the presenter. The presenter later calls update with the request name as
 * arg, and update copies the model's result into a list and creates or refreshes the shared
 * adapter. For the hot and brand branches, a scroll listener asks for the next page when the last
 * row is fully visible. clickShowType only switches the row style once an adapter exists.
 */
package com.ellanor.caigou.ui.search;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.HotGoodAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class SearchHotGoodsActivity extends BaseLangActivity<SearchPresenter>{
    @BindView(R.id.m_statusBar)
    View mStatusBar;

    @BindView(R.id.iv_good_type)
    ImageView iv_good_type;
    @BindView(R.id.lang_ll_back)
    LinearLayout lang_ll_back;
    @BindView(R.id.lang_tv_title)
    TextView title;
    @BindView(R.id.lr_hot_goodsdata)
    RecyclerView lr_hotdatas;

    /**
     * Single adapter shared by all three result paths and by the row-style toggle; it is null
     * until the first result arrives.
     */
    HotGoodAdapter goodsAdapter;
    List<GoodBean> hotData;
    /**
     * Brand query reused by the paging listener, so the brand ID set in initData stays in every
     * page request.
     */
    Map<String,Object> params=new HashMap<>();
    ArrayList<GoodBean> lists;
    List<GoodBean> goodBeans;
    private Integer showType=0;//0列表  1图片

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_hot_goods_activity;
    }
    /**
     * Zero when the intent carries no brandId extra.
     */
    private long brandId;
    @Override
    public void initView() {
        // Hidden by default. From KitKat on, the status bar is made translucent and this view is
        // shown and sized to the bar's height, padding the content below it.
        mStatusBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.lang_colorWhite);
            StatusBarUtils.setTextColorStatusBar(this,true);
        }
    }
    @OnClick(R.id.lang_ll_back)
    public void clickBack(){
        goBack();
    }

    @OnClick(R.id.iv_good_type)
    public void clickShowType(){
        // Before the first result there is nothing to restyle, so a tap is ignored.
        if(goodsAdapter==null){
            return;
        }
        if(showType==0){
            iv_good_type.setImageResource(R.mipmap.icon_type_tu);
            goodsAdapter.setType(1);
            // Setting a fresh layout manager and re-attaching the adapter makes the list create
            // its visible rows again with the new type.
            lr_hotdatas.setLayoutManager(new LinearLayoutManager(this));
            lr_hotdatas.setAdapter(goodsAdapter);
            showType=1;
        }else {
            iv_good_type.setImageResource(R.mipmap.icon_type_lie);
            goodsAdapter.setType(0);
            lr_hotdatas.setLayoutManager(new LinearLayoutManager(this));
            lr_hotdatas.setAdapter(goodsAdapter);
            showType=0;
        }
    }
    @Override
    public void initPresenter() {
        presenter=new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String titles = intent.getStringExtra("title");
        title.setText(titles);//搜索结果标题
        // The hot flag wins over isBrand: with hotProduct true and isBrand 1, only hot goods are
        // requested.
        boolean isHotproduct=intent.getBooleanExtra("hotProduct", false);
        int isBrand = intent.getIntExtra("isBrand", 0);
        if(isHotproduct){
            presenter.getHotGoodsMore(false);
        }else if(isBrand == 1){
            brandId = intent.getLongExtra("brandId", 0L);
            params.put("brandId",brandId);
            // Passes false on the first request; the scroll listener passes true for later pages.
            presenter.reqChooseBrandGoods(params, false);
        }else{
            brandId = intent.getLongExtra("brandId", 0L);
            // Uses a local map, unlike params, because this path has no paging listener that would
            // need the map again.
            Map<String, Object> maps = new HashMap<>();
            maps.put("brandId",brandId);
            presenter.reqSearchGood(maps,false);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg is the name of the finished request, and each branch reads the matching result from
        // the model.
        if("reqSearchGood".equals(arg)){
            if(presenter.model.getGoodsInfoBean()==null){
                return;
            }
            if(lists==null){
                lists=new ArrayList<>();
            }
            lists.clear();
            // The field is replaced by the model's own list, cast to ArrayList; a list of another
            // type would throw ClassCastException here. A new adapter is built on every result and
            // no scroll listener is added, so this path shows one page.
            lists= (ArrayList<GoodBean>) presenter.model.getGoodsInfoBean().getList();
            lr_hotdatas.setLayoutManager(new LinearLayoutManager(this));
            goodsAdapter=new HotGoodAdapter(lists,this);
            lr_hotdatas.setHasFixedSize(true);
            lr_hotdatas.setAdapter(goodsAdapter);
        }else  if("getHotGoodsMore".equals(arg)){
            List<GoodBean> dataBean = presenter.model.getHotData();
            if(dataBean==null){
                return;
            }
            if(hotData==null){
                hotData=new ArrayList<>();
            }
            // The list given to the adapter is kept and refilled in place, so notifyDataSetChanged
            // on later pages shows the new contents without a new adapter.
            hotData.clear();
            hotData.addAll(dataBean);
            if(goodsAdapter==null){
                lr_hotdatas.setLayoutManager(new LinearLayoutManager(this));
                goodsAdapter=new HotGoodAdapter(hotData,this);
                lr_hotdatas.setHasFixedSize(true);
                lr_hotdatas.setAdapter(goodsAdapter);
                // Added only with the first adapter, so repeated pages don't stack listeners.
                lr_hotdatas.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    //页面滑动状态变化
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Example: with 20 rows, when scrolling stops and row 19 is fully visible,
                        // the next page is requested. The cast holds because every path sets a
                        // LinearLayoutManager.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE &&layoutManager.findLastCompletelyVisibleItemPosition() ==layoutManager.getItemCount() - 1) {
                            presenter.getHotGoodsMore(true);
                        }
                    }
                });
            }else{
                goodsAdapter.notifyDataSetChanged();
            }
            //品牌搜索事件
        }else  if("reqChooseBrandGoods".equals(arg)){
            GoodsInfoBean goodsInfoBean = presenter.model.getGoodsInfoBean();
            // A null result leaves the current list untouched.
            if(goodsInfoBean!=null){
                if(goodBeans==null){
                    goodBeans=new ArrayList<>();
                }
                goodBeans.clear();
                goodBeans.addAll(goodsInfoBean.getList());
                if(goodsAdapter==null){
                    lr_hotdatas.setLayoutManager(new LinearLayoutManager(this));
                    goodsAdapter=new HotGoodAdapter(goodBeans,this);
                    lr_hotdatas.setHasFixedSize(true);
                    lr_hotdatas.setAdapter(goodsAdapter);
                    lr_hotdatas.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        //页面滑动状态变化
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (newState == RecyclerView.SCROLL_STATE_IDLE &&layoutManager.findLastCompletelyVisibleItemPosition() ==layoutManager.getItemCount() - 1) {
                                presenter.reqChooseBrandGoods(params, true);
                            }
                        }
                    });
                }else{
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
