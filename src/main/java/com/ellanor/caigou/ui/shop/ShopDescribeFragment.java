/*
 * Shows a shop's description page: its name, opening time, business-license image, a grid of its
 * brands, and up to three promise cards. initData reads shopId from the fragment arguments and
 * asks ShopPresenter for the description. update fills the views once the presenter reports
 * "reqShopDescribe". Tapping goto_goods posts a sticky SHOP_ALL_GOODS event on EventBus. The
 * fragment registers with EventBus in initView and unregisters in onDetach.
 */
package com.ellanor.caigou.ui.shop;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.BrandClaszzAdapter;
import com.ellanor.caigou.enums.EventEnum;
import com.ellanor.caigou.eventbus.EventMsg;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.BrandBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.ShopHomeInfoBean;
import com.ellanor.caigou.presenter.ShopPresenter;

import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDescribeFragment extends BaseLangFragment<ShopPresenter> {

    @BindView(R.id.open_shop_time)
    TextView open_shop_time;
    @BindView(R.id.shop_promises)
    LinearLayout shop_promises;
    @BindView(R.id.shop_promises_img)
    ImageView shop_promises_img;
    @BindView(R.id.shop_promises_title)
    TextView shop_promises_title;
    @BindView(R.id.shop_promises_info)
    TextView shop_promises_info;
    @BindView(R.id.shop_promises2)
    LinearLayout shop_promises2;
    @BindView(R.id.shop_promises_img2)
    ImageView shop_promises_img2;
    @BindView(R.id.shop_promises_title2)
    TextView shop_promises_title2;
    @BindView(R.id.shop_promises_info2)
    TextView shop_promises_info2;
    @BindView(R.id.shop_promises3)
    LinearLayout shop_promises3;
    @BindView(R.id.shop_promises_img3)
    ImageView shop_promises_img3;
    @BindView(R.id.shop_promises_title3)
    TextView shop_promises_title3;
    @BindView(R.id.shop_promises_info3)
    TextView shop_promises_info3;
    @BindView(R.id.shop_business)
    ImageView shop_business;
    @BindView(R.id.brand_data)
    RecyclerView brand_data;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.ll_all_shop_promises)
    LinearLayout ll_all_shop_promises;
    @BindView(R.id.goto_goods)
    LinearLayout goto_goods;

    /**
     * Stays 0 when no arguments are set; the request is still sent with 0.
     */
    long shopId;
    /**
     * Filled from the shop's commitment list in update, then read by setShopPromises.
     */
    private List<ShopHomeInfoBean> shopPromises;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_describe;
    }


    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(activity, ShopModel.class);
    }

    @Override
    public void initView() {
        // The check keeps a second initView call from registering again, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            shopId = arguments.getLong("shopId",0L);
        }
        presenter.reqShopDescribe(shopId);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqShopDescribe".equals(arg)) {
            ShopBean shopBean = presenter.model.getShopBean();
            // When the model has no ShopBean, every view keeps its current content.
            if (shopBean != null) {
                String business_img = shopBean.getBusinessLicense();
                ImageLoadUtils.doLoadImageUrl(shop_business,business_img);
                shopPromises = shopBean.getCommitment();

                shop_name.setText(shopBean.getShopName());
                open_shop_time.setText(shopBean.getCreateTime());

                List<BrandBean> brandList = shopBean.getUserBrands();
                // When the brand list is null or empty, brand_data's visibility is left unchanged;
                // otherwise a new adapter is built on every update.
                if(brandList != null && brandList.size() > 0){
                    brand_data.setVisibility(View.VISIBLE);
                    BrandClaszzAdapter brandClaszzAdapter = new BrandClaszzAdapter(brandList,activity,shopId);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,3);
                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    brand_data.setLayoutManager(gridLayoutManager);
                    brand_data.setHasFixedSize(true);
                    // Nested scrolling is turned off so the grid scrolls together with its
                    // enclosing page instead of on its own.
                    brand_data.setNestedScrollingEnabled(false);
                    brand_data.setAdapter(brandClaszzAdapter);
                }

                // Runs after shopPromises has been set above, so the cards reflect this response.
                setShopPromises();
            }
        }
    }

    /**
     * Each index from 0 to 2 fills one fixed card and makes it visible. Entries past the third are
     * read but never shown, and a card with no matching entry is left as it was. For two entries,
     * cards one and two are filled and card three is untouched.
     */
    public void setShopPromises(){
        if (shopPromises != null && shopPromises.size() >= 1) {
            ll_all_shop_promises.setVisibility(View.VISIBLE);
            for (int i=0;i<shopPromises.size();i++) {
                ShopHomeInfoBean shopHomeInfoBean = shopPromises.get(i);
                if (i == 0) {
                    shop_promises.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageUrl(shop_promises_img,shopHomeInfoBean.getImgUrl());
                    shop_promises_title.setText(shopHomeInfoBean.getTitle());
                    shop_promises_info.setText(shopHomeInfoBean.getDescription());
                }

                if (i == 1) {
                    shop_promises2.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageUrl(shop_promises_img2,shopHomeInfoBean.getImgUrl());
                    shop_promises_title2.setText(shopHomeInfoBean.getTitle());
                    shop_promises_info2.setText(shopHomeInfoBean.getDescription());
                }

                if (i == 2) {
                    shop_promises3.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageUrl(shop_promises_img3,shopHomeInfoBean.getImgUrl());
                    shop_promises_title3.setText(shopHomeInfoBean.getTitle());
                    shop_promises_info3.setText(shopHomeInfoBean.getDescription());
                }
            }
        } else {
            ll_all_shop_promises.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventMsg msg) {

    }

    @OnClick(R.id.goto_goods)
    public void goAllGoods(){
        // Posted sticky so a subscriber that registers later still receives this event; this
        // fragment also gets it through its own sticky handler.
        EventMsg msg = new EventMsg(EventEnum.SHOP_ALL_GOODS.getValue(),EventEnum.SHOP_ALL_GOODS.getDesc());
        EventBus.getDefault().postSticky(msg);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Unregistering here ends delivery to this fragment once it leaves its activity; the next
        // initView registers it again.
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
