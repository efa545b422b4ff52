/*
 * Lets the user search shops by name and pick one to return to the calling screen. A tap on the
 * search icon sends the trimmed query text to MinePresenter.reqZpShopName. When the model reports
 * "reqZpShopName", update copies the shop list out of MineModel and shows it in a vertical
 * RecyclerView. Selecting an entry ends the activity with the shop's id and name as a result. The
 * presenter is created in initPresenter, and a search click relies on it.
 */
package com.tornelix.caigou.ui.search;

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
import com.tornelix.caigou.R;
import com.tornelix.caigou.adapter.ShopNameAdapter;
import com.tornelix.caigou.model.MineModel;
import com.tornelix.caigou.model.api.ShopBean;
import com.tornelix.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class SearchShopNameActivity extends BaseLangActivity<MinePresenter> {

    /**
     * Created on the first non-empty result and kept afterwards, so later results only refresh it.
     */
    ShopNameAdapter shopNameAdapter;
    /**
     * The adapter holds this same list instance. update clears and refills it instead of replacing
     * it, so the adapter sees the new rows.
     */
    List<ShopBean> shopBeanList;
    @BindView(R.id.lr_shop_info)
    RecyclerView lr_shop_info;
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;
    @BindView(R.id.lang_tv_title)
    EditText lang_tv_title;
    @BindView(R.id.lang_tv_img)
    LinearLayout lang_tv_img;
    @BindView(R.id.m_statusBar)
    View mStatusBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shop_name;
    }
    @Override
    public void initView() {
        BaseLangUtil.setStatusBarStyle(this, mStatusBar,true);
    }
    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        // update casts presenter.model to MineModel, so the model class passed here must stay
        // MineModel.
        presenter =new MinePresenter(this,MineModel.class);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications with any other argument are ignored.
        if("reqZpShopName".equals(arg)){
            if(shopBeanList==null){
                shopBeanList=new ArrayList<>();
            }
            shopBeanList.clear();
            // The list is copied out of the model. For example, three shops returned by the model
            // leave three rows here.
            shopBeanList.addAll(((MineModel)presenter.model).getShopBeanList());
            if(shopNameAdapter!=null){
                shopNameAdapter.notifyDataSetChanged();
            }
            if(shopBeanList!=null&&shopBeanList.size()>=1){
                // With no results this block is skipped; an existing adapter has already been refreshed.
                if(shopNameAdapter==null){
                    // Selecting a shop returns its id and name to the caller
                    shopNameAdapter=new ShopNameAdapter(this,shopBeanList,(shopId, shopName) -> {
                        Intent intent=new Intent();
                        // The id is turned into text by string concatenation, so an id of 12 is
                        // sent as "12".
                        intent.putExtra("shopId",""+shopId);
                        intent.putExtra("shopName",shopName);
                        // A result code of -1 equals Activity.RESULT_OK, so the caller treats the
                        // pick as successful.
                        ActivityUtil.getInstance().exitResult( this,  intent,-1);
                    });
                }
                // The layout manager and adapter are set again on every non-empty result.
                LinearLayoutManager  manager=new LinearLayoutManager(this);
                lr_shop_info.setLayoutManager(manager);
                lr_shop_info.setAdapter(shopNameAdapter);
            }
        }
    }

    @OnClick(R.id.lang_iv_back)
    public void clickBack(){
        goBack();
    }

    @OnClick(R.id.lang_tv_img)
    public void searchShopInfo(){
        // The input is trimmed before it is sent, so an empty or all-blank field is sent as an
        // empty query.
        presenter.reqZpShopName(lang_tv_title.getText().toString().trim());
    }
}
