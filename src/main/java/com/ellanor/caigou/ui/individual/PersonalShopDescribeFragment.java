/*
 * Shows a shop's profile: name, creation time, an image loaded from the business license URL, a
 * three-column grid of its brands and up to three shop promises. initData takes shopId from the
 * fragment arguments and asks ShopPresenter for the description. update fills the views when the
 * "reqShopDescribe" result arrives. The fragment registers with the default EventBus in initView
 * and unregisters in onDetach. Its goods button posts a sticky event for other subscribers to act
 * on.
 */
package com.ellanor.caigou.ui.individual;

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

public class PersonalShopDescribeFragment extends BaseLangFragment<ShopPresenter> {

    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.brand_data)
    RecyclerView brand_data;
    @BindView(R.id.open_shop_time)
    TextView open_shop_time;
    @BindView(R.id.shop_business)
    ImageView shop_business;

    @BindView(R.id.ll_all_shop_promises)
    LinearLayout ll_all_shop_promises;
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

    @BindView(R.id.goto_goods)
    LinearLayout goto_goods;

    /**
     * Stays 0 when no argument is given, and then no request is made.
     */
    long shopId;

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventMsg eventMsg) {

    }
   /**
    * Promise entries from the last description result, read by setShopPromises.
    */
   private   List<ShopHomeInfoBean> shopPromises;

    @Override
    public void initView() {
        // The check stops a repeated initView from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(activity, ShopModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopId = bundle.getLong("shopId", 0);
        }
        // Without a positive id there is no request, so update never fills the views.
        if (shopId > 0) {
            presenter.reqShopDescribe(shopId);
        }
    }


    @Override
    public void update(Observable o, Object arg) {
        // Only the "reqShopDescribe" result is handled; a null ShopBean leaves all views
        // unchanged.
        if ("reqShopDescribe".equals(arg)) {
            ShopBean bean = presenter.model.getShopBean();
            if (bean != null) {
                shop_name.setText(bean.getShopName());
                open_shop_time.setText(bean.getCreateTime());
                ImageLoadUtils.doLoadImageUrl(shop_business, bean.getBusinessLicense());

                 // Stored in the field rather than passed along, since setShopPromises takes no
                 // arguments.
                 shopPromises = bean.getCommitment();


                List<BrandBean> brandList = bean.getUserBrands();
                // The brand grid is filled and shown only when there is at least one brand; with
                // none, brand_data keeps its layout visibility. shopId is passed on to the
                // adapter.
                if (brandList != null && brandList.size() > 0) {
                    brand_data.setVisibility(View.VISIBLE);
                    BrandClaszzAdapter adapter = new BrandClaszzAdapter(brandList, activity, shopId);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    brand_data.setLayoutManager(gridLayoutManager);
                    brand_data.setHasFixedSize(true);
                    brand_data.setAdapter(adapter);
                }
                setShopPromises();
            }
        }
    }

    public void setShopPromises() {
        // Hides the whole promises block for a null or empty list.
        if (shopPromises == null || shopPromises.size() < 1) {
            ll_all_shop_promises.setVisibility(View.GONE);
            return;
        }

        ll_all_shop_promises.setVisibility(View.VISIBLE);

        // Entry i fills fixed row i with its image, title and description and makes that row
        // visible. Entries from index 3 on are ignored. With two entries, the third row keeps its
        // layout visibility.
        for (int i = 0; i < shopPromises.size(); i++) {

            ShopHomeInfoBean dataObj = shopPromises.get(i);
            if (i == 0) {
                shop_promises.setVisibility(View.VISIBLE);

                ImageLoadUtils.doLoadImageUrl(shop_promises_img, dataObj.getImgUrl());
                shop_promises_title.setText(dataObj.getTitle());
                shop_promises_info.setText(dataObj.getDescription());
            }
            if (i == 1) {
                shop_promises2.setVisibility(View.VISIBLE);

                ImageLoadUtils.doLoadImageUrl(shop_promises_img2, dataObj.getImgUrl());
                shop_promises_title2.setText(dataObj.getTitle());
                shop_promises_info2.setText(dataObj.getDescription());
            }
            if (i == 2) {
                shop_promises3.setVisibility(View.VISIBLE);

                ImageLoadUtils.doLoadImageUrl(shop_promises_img3, dataObj.getImgUrl());
                shop_promises_title3.setText(dataObj.getTitle());
                shop_promises_info3.setText(dataObj.getDescription());
            }
        }
    }


    @OnClick({R.id.goto_goods})
    public void goAllGoods() {
        // Posted sticky so a subscriber that registers after this post still receives it; both the
        // value and the description come from PERSON_SHOP_ALL_GOODS.
        EventMsg msg = new EventMsg(EventEnum.PERSON_SHOP_ALL_GOODS.getValue(),EventEnum.PERSON_SHOP_ALL_GOODS.getDesc());
        EventBus.getDefault().postSticky(msg);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in initView; the check skips the call when this fragment was
        // never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_shop_describe;
    }
}
