/*
 * Lets the user type a shop name, search for matching shops through MinePresenter, and pick one to
 * return to the caller. searchShopInfo sends the trimmed query to the presenter. update reacts
 * only to the "reqZpShopName" notification: it copies the model's shop list into a reused list and
 * shows it in lr_shop_info through a single ShopNameAdapter. Picking a shop packs its id and name
 * into an Intent and exits through ActivityUtil.
 */
package com.ellanor.caigou.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopNameAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class SearchShopNameActivity extends BaseLangActivity<MinePresenter>{

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.lr_shop_info)
    RecyclerView lr_shop_info;

    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;
    @BindView(R.id.lang_tv_img)
    LinearLayout lang_tv_img;
    @BindView(R.id.lang_tv_title)
    EditText lang_tv_title;

    /**
     * Created on the first non-empty result and reused for every later result.
     */
    ShopNameAdapter shopNameAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shop_name;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this, mStatusBar,true);

    }

    @Override
    public void initPresenter() {
        // update reads results from presenter.model, so the presenter must exist before any
        // notification arrives.
        presenter = new MinePresenter(this, MineModel.class);

    }

    /**
     * The same list instance is filled on every result and handed to the adapter when the adapter
     * is built.
     */
    List<ShopBean> shopBeanList;

    @Override
    public void update(Observable o, Object arg) {
        // Notifications with any other argument are ignored.
        if("reqZpShopName".equals(arg)){
            if(shopBeanList==null)
                shopBeanList = new ArrayList<>();
            // Clearing and then adding replaces the contents in place instead of swapping in a new
            // list.
            shopBeanList.clear();
            shopBeanList.addAll(presenter.model.getShopBeanList());
            // On an empty result, an existing adapter is asked to redraw and the method stops. If
            // the first search is empty, no adapter or layout manager is set up.
            if(shopBeanList==null || shopBeanList.size()<1){
                if(shopNameAdapter != null)
                    shopNameAdapter.notifyDataSetChanged();
                return;
            }
            if(shopNameAdapter == null){
                // The shop id is turned into a string by concatenation, for example 12 becomes
                // "12", before both extras go into the result Intent.
                shopNameAdapter = new ShopNameAdapter(this, shopBeanList, (shopId, shopName) -> {
                    Intent i = new Intent();
                    i.putExtra("shopId",shopId+"");
                    i.putExtra("shopName",shopName);

                    ActivityUtil.getInstance().exitResult(SearchShopNameActivity.this, i,-1);

                });

            }
            // Each non-empty result installs a new layout manager and sets the adapter again,
            // which makes the list redraw.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            lr_shop_info.setLayoutManager(manager);
            lr_shop_info.setAdapter(shopNameAdapter);


        }
    }

    @OnClick(R.id.lang_iv_back)
    public void clickBack(){
        goBack();
    }


    @OnClick(R.id.lang_tv_img)
    public void searchShopInfo(){
        // The text is trimmed first, so " tea " is sent as "tea".
        presenter.reqZpShopName(lang_tv_title.getText().toString().trim());
    }

}
