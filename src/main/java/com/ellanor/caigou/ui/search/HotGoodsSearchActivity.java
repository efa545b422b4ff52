/*
 * Shows the goods for a brand and/or shop passed in the Intent. initData builds a params map from
 * positive brandId/shopId extras, requests the first page through reqChooseBrandGoods with false,
 * and logs a data point for the brand. update() handles "reqChooseBrandGoods" by filling goodBeans
 * and setting up the list once, including a scroll listener that asks for more with true when the
 * last row is fully visible and scrolling stops. It handles "getUserLikeGoods" by showing a
 * two-column recommendation grid, which is requested only when the user_personality_recommend
 * preference is 1. The toolbar icon switches the adapter between types 0 and 1, and tel_need opens
 * SubmitDemandActivity.
 */
package com.ellanor.caigou.ui.search;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.HotGoodAdapter;
import com.ellanor.caigou.adapter.UserLikeGoodsAdapter;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.integral.SubmitDemandActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 热门品牌 商品列表
 */
public class HotGoodsSearchActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.lang_ll_back)
    LinearLayout lang_ll_back;
    @BindView(R.id.iv_good_type)
    ImageView iv_good_type;
    @BindView(R.id.lr_hot_goodsdata)
    RecyclerView lr_hotdatas;
    @BindView(R.id.lang_tv_title)
    TextView title;
    @BindView(R.id.no_search)
    ScrollView no_search;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.manual_add_view)
    RecyclerView manual_add_view;
    @BindView(R.id.goods_list_title)
    TextView goods_list_title;
    @BindView(R.id.common_about_layout)
    LinearLayout common_about_layout;

    int isBrand;

    List<GoodBean> hotData;
    ArrayList<GoodBean> lists;
    HotGoodAdapter goodsAdapter;

    /**
     * The one list handed to the adapter; it is refilled in place so notifyDataSetChanged can
     * redraw it.
     */
    List<GoodBean> goodBeans = new ArrayList<GoodBean>();
    /**
     * Request filters, reused unchanged for the first page and every load-more call.
     */
    Map<String, Object> params = new HashMap<String, Object>();

    /**
     * Both default to 0 when the extra is absent, which leaves that filter out.
     */
    private long brandId,shopId;
    /**
     * Current adapter type shown by iv_good_type; it starts at 0.
     */
    private Integer showType=0;

    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this, mStatusBar);
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title.setText(intent.getStringExtra("title"));
            isBrand = intent.getIntExtra("isBrand", 0);
            brandId = intent.getLongExtra("brandId",0);
            shopId = intent.getLongExtra("shopId",0);
        }

        // Only positive ids become filters: brandId 12 and shopId 0 give params {brandId=12}.
        if(brandId>0){
            params.put("brandId", brandId);
        }
        if(shopId>0){
            params.put("shopId", shopId);
        }

        if (PreferencesUtil.getInt(this,"user_personality_recommend") == 1){
            goods_list_title.setText("猜你喜欢");
            presenter.getUserLikeGoods();
            common_about_layout.setVisibility(View.VISIBLE);
        }else{
            common_about_layout.setVisibility(View.GONE);
        }

        // The first load passes false; only the scroll listener passes true.
        presenter.reqChooseBrandGoods(params,false);
        // Records a data point with the brand id, the type from buryPointHandleType_5 and an empty
        // extra string.
        presenter.saveBuyerPointInfo(brandId,DataBuriedPointEnum.buryPointHandleType_5.getType(),"");
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqChooseBrandGoods".equals(arg)) {
            GoodsInfoBean data=presenter.model.getGoodsInfoBean();
            // A null response, a null list or an empty list all show the empty view and leave the
            // adapter untouched.
            if (data==null||data.getList()==null||data.getList().size()<1){
                lr_hotdatas.setVisibility(View.GONE);
                no_search.setVisibility(View.VISIBLE);
                return;
            }
            no_search.setVisibility(View.GONE);
            lr_hotdatas.setVisibility(View.VISIBLE);
            // The list is replaced with the model's current list, so the rows show exactly what
            // the model holds after each response.
            goodBeans.clear();
            goodBeans.addAll(data.getList());
            // Layout manager, adapter and scroll listener are set up only on the first non-empty
            // response, so the listener is added once; later responses only notify.
            if (goodsAdapter == null){
                lr_hotdatas.setLayoutManager(new LinearLayoutManager(HotGoodsSearchActivity.this));
                goodsAdapter = new HotGoodAdapter(goodBeans, HotGoodsSearchActivity.this);
                lr_hotdatas.setHasFixedSize(true);
                lr_hotdatas.setAdapter(goodsAdapter);
                lr_hotdatas.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        //如果是最后一个而且是停止状态,可以根据条件判断是否上拉加载更多
                        if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1)) {
                            //加载更多数据
                            presenter.reqChooseBrandGoods(params, true);
                        }
                    }
                });

            }else{
                goodsAdapter.notifyDataSetChanged();
            }

        }else if ("getUserLikeGoods".equals(arg)) {
            List<GoodBean> dataList = presenter.model.getGoodBeanList();
            if (dataList == null) {
                return;
            }
            // Same handling as the home search screen: a new two-column grid adapter per result,
            // with nested scrolling and focus off.
            UserLikeGoodsAdapter partAdapter = new UserLikeGoodsAdapter(this, dataList);
            manual_add_view.setHasFixedSize(true);
            manual_add_view.setFocusable(false);
            manual_add_view.setNestedScrollingEnabled(false);
            manual_add_view.setFocusableInTouchMode(false);
            manual_add_view.setLayoutManager(new GridLayoutManager(this, 2));
            manual_add_view.setAdapter(partAdapter);
        }
    }

    /*****************
     **************** 点击事件start
     *****************/
    @OnClick(R.id.lang_ll_back)
    public void clickBack(){
        goBack();
    }

    @OnClick(R.id.iv_good_type)
    public void clickShowType(){
        // Before the first non-empty response there is no adapter to switch.
        if(goodsAdapter==null){
            return;
        }

        // Type 0 switches to adapter type 1 and the other icon. Setting the layout manager and
        // adapter again makes every row re-bind with the new type.
        if(showType==0){
            iv_good_type.setImageResource(R.mipmap.icon_type_tu);
            goodsAdapter.setType(1);
            lr_hotdatas.setLayoutManager(new LinearLayoutManager(HotGoodsSearchActivity.this));
            lr_hotdatas.setAdapter(goodsAdapter);
            showType = 1;
        }else{
            iv_good_type.setImageResource(R.mipmap.icon_type_lie);
            goodsAdapter.setType(0);
            lr_hotdatas.setLayoutManager(new LinearLayoutManager(HotGoodsSearchActivity.this));
            lr_hotdatas.setAdapter(goodsAdapter);
            showType = 0;
        }

    }

    @OnClick(R.id.tel_need)
    public void sumbitDemand(){
        // type 2 is passed to the demand form as its only extra.
        Intent intent = new Intent(HotGoodsSearchActivity.this, SubmitDemandActivity.class);
        intent.putExtra("type",2);
        ActivityUtil.getInstance().start(HotGoodsSearchActivity.this,intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_hot_goods_activity;
    }

}
