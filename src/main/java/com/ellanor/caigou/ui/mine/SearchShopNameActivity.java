/*
 * Searches shops by name and returns the chosen shop to the caller. A click on lang_tv_img sends
 * the trimmed text of lang_tv_title to the presenter, which later calls update with the key
 * "reqZpShopName". update then copies the model's shop list into a reused list and shows it in the
 * RecyclerView. Tapping a row finishes the screen with the shop id and name as result extras.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopNameAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class SearchShopNameActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lr_shop_info)
    RecyclerView lr_shop_info;

    @BindView(R.id.m_statusBar)
    View mStatusBar;

    @BindView(R.id.lang_tv_title)
    EditText lang_tv_title;

    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;

    @BindView(R.id.lang_tv_img)
    LinearLayout lang_tv_img;


    @Override
    public void initView() {
        // Below API 19 the status bar spacer stays hidden. From 19 on, the status bar is made
        // translucent, so the spacer is shown at the status bar height with a white background to
        // keep content below it.
        mStatusBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtils.translateStatusBar(SearchShopNameActivity.this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams =  mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(SearchShopNameActivity.this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.lang_colorWhite);
            StatusBarUtils.setTextColorStatusBar(SearchShopNameActivity.this, true);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shop_name;
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    /**
     * Only the "reqZpShopName" notification is handled, and any other value passed by the
     * observable is ignored.
     */
    @Override
    public void update(Observable observable, Object o) {
        if("reqZpShopName".equals(o)){
            if(shopBeanList == null){
                shopBeanList = new ArrayList<>();
            }
            // The same list is cleared and refilled in place, so the adapter created once below
            // keeps seeing current data. An empty result only refreshes an existing adapter
            // and returns.
            shopBeanList.clear();
            shopBeanList.addAll(presenter.model.getShopBeanList());
            if(shopBeanList == null || shopBeanList.size() <1){
                if(shopNameAdapter != null){
                    shopNameAdapter.notifyDataSetChanged();
                }
                return ;
            }
            if(shopNameAdapter == null){
                shopNameAdapter = new ShopNameAdapter(SearchShopNameActivity.this, shopBeanList, new ShopNameAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(long id, String shopName) {
                        Intent intent = new Intent();
                        // The id is sent as a string, so 42 becomes "42", and the result code -1
                        // matches Activity.RESULT_OK.
                        intent.putExtra("shopId", "" + id);
                        intent.putExtra("shopName", shopName);
                        ActivityUtil.getInstance().exitResult(SearchShopNameActivity.this, intent, -1);
                    }
                });
            }
            // The layout manager and adapter are set again on every non-empty result, which also
            // makes the RecyclerView redraw from the refilled list.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(SearchShopNameActivity.this);
            lr_shop_info.setLayoutManager(mLayoutManager);
            lr_shop_info.setAdapter(shopNameAdapter);
        }
    }
    /**
     * Created on the first "reqZpShopName" update and then reused for every later search.
     */
    List<ShopBean> shopBeanList;
    ShopNameAdapter shopNameAdapter;
    @OnClick(R.id.lang_iv_back)
    public void clickBack(){
        goBack();
    }


    @OnClick(R.id.lang_tv_img)
    public void searchShopInfo(){
        // Whitespace at both ends is trimmed before the query goes to the presenter, and an empty
        // query is still sent.
        presenter.reqZpShopName(lang_tv_title.getText().toString().trim());
    }
}
