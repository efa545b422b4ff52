/*
 * Renders home-page goods two per row: each HomeModel holds up to two GoodBean slots, and convert
 * fills the left and right cells of layout_home_good the same way. For each present good it loads
 * the image or a default icon, shows the brand only when it has non-blank text, and sets the price
 * text from the login and auth state. A tap opens GoodDetailActivity with the good's id and shop
 * id. A null slot makes its cell INVISIBLE rather than GONE, so the cell still takes its space and
 * a lone good keeps half the row width.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.HomeModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.UserInfoUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @Description: 首页商品适配器，每个item显示两个商品
 */

public class HomeAdapter2 extends BaseLangAdapter<HomeModel> {
    private Activity activity;
    private MainPresenter mainPresenter;
    private boolean isFromHome;

    public HomeAdapter2(Activity activity, List<HomeModel> data, MainPresenter mainPresenter, boolean isFromHome) {
        super(activity, R.layout.layout_home_good, data);
        this.activity = activity;
        this.mainPresenter = mainPresenter;
        this.isFromHome = isFromHome;
    }

    /**
     * Row views are recycled, so every branch below sets visibility, text or image for both cells
     * explicitly. Leaving a branch out would let a cell keep the previous row's content.
     */
    @Override
    public void convert(BaseLangViewHolder helper, int position, HomeModel item) {
        LinearLayout llGoodItem1 = helper.getView(R.id.ll_good_item1);
        LinearLayout llGoodItem2 = helper.getView(R.id.ll_good_item2);
        LinearLayout llGoodBrand1 = helper.getView(R.id.tv_good_brand1_ll);
        LinearLayout llGoodBrand2 = helper.getView(R.id.tv_good_brand2_ll);
        ImageView ivGoodImg1 = helper.getView(R.id.iv_good_img1);
        TextView tvGoodTitle1 = helper.getView(R.id.tv_good_title1);
        ImageView ivGoodImg2 = helper.getView(R.id.iv_good_img2);
        TextView tvGoodTitle2 = helper.getView(R.id.tv_good_title2);
        TextView tvGoodBrand1 = helper.getView(R.id.tv_good_brand1);
        TextView tvGoodBrand2 = helper.getView(R.id.tv_good_brand2);
        TextView tvGoodPrice1 = helper.getView(R.id.tv_good_price1);
        TextView tvGoodPrice2 = helper.getView(R.id.tv_good_price2);
        DecimalFormat df = new DecimalFormat("0.00");
        final GoodBean goodBean1 = item.getGoodBean1();
        final GoodBean goodBean2 = item.getGoodBean2();
        if (goodBean1 != null) {
            llGoodItem1.setVisibility(View.VISIBLE);
            if (!BaseLangUtil.isEmpty(goodBean1.getGoodsImgUrl())) {
                ImageLoadUtils.doLoadImageUrl(ivGoodImg1, goodBean1.getGoodsImgUrl());
            } else {
                ivGoodImg1.setImageResource(R.mipmap.icon_good_def);
            }
            // isEmpty alone would let a string of spaces through, so the trim check hides the
            // brand strip for blank names too. For example, "  " gives INVISIBLE, which keeps the
            // strip's height.
            if (!BaseLangUtil.isEmpty(goodBean1.getBrandName())
                    && goodBean1.getBrandName().trim().length() > 0) {
                tvGoodBrand1.setText(goodBean1.getBrandName());
                llGoodBrand1.setVisibility(View.VISIBLE);
            } else {
                llGoodBrand1.setVisibility(View.INVISIBLE);
            }
            tvGoodTitle1.setText(goodBean1.getGoodsName());//商品名称
            //判断是否登录：如果未登录则显示“认证后查看”，登录后则显示认证后价格，
            // 若认证后价格为 “0”,则显示为“--”
            if (CGUtil.isLogin(activity)) {
                // Being logged in is not enough: the auth state from UserInfoUtils must also be
                // true, otherwise the same 认证后查看 text as the logged-out case is shown.
                if (UserInfoUtils.getUserAuthState(activity)) {
                    // Only the minimum price is tested, so a min of 0 or below shows -- even if
                    // the max is positive. Example: min 12.5 and max 30 give ￥, then both values
                    // formatted by getDoubleFormat2 and joined with -.
                    if (goodBean1.getMinPrice() > 0) {
                        tvGoodPrice1.setText("￥" + BaseLangUtil.getDoubleFormat2(goodBean1.getMinPrice())
                                + "-" + BaseLangUtil.getDoubleFormat2(goodBean1.getMaxPrice()));
                    } else {
                        tvGoodPrice1.setText("--");
                    }
                } else {
                    tvGoodPrice1.setText("认证后查看");
                }
            } else {
                tvGoodPrice1.setText("认证后查看");
            }
            // The listener captures this bind's final goodBean1 and is replaced on every bind, so
            // a recycled cell opens the good it currently shows.
            llGoodItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击调取商品详情页
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    // The keys goodId and shopId are plain strings, so any screen reading them
                    // must use the same spelling. Both cells and HomeCustomGoodsAdapter pass
                    // identical keys.
                    intent.putExtra("goodId", goodBean1.getGoodsId());
                    intent.putExtra("shopId", goodBean1.getShopId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        } else {
            // The earlier click listener stays attached, but an INVISIBLE view receives no
            // touches, so the hidden cell cannot open a stale good.
            llGoodItem1.setVisibility(View.INVISIBLE);
        }
        // The right cell repeats the left-cell logic step for step with the second GoodBean. A
        // change to one block has to be copied to the other to keep the two cells consistent.
        if (goodBean2 != null) {
            llGoodItem2.setVisibility(View.VISIBLE);
            if (!BaseLangUtil.isEmpty(goodBean2.getGoodsImgUrl())) {
                ImageLoadUtils.doLoadImageUrl(ivGoodImg2, goodBean2.getGoodsImgUrl());
            } else {
                ivGoodImg2.setImageResource(R.mipmap.icon_good_def);
            }
            if (!BaseLangUtil.isEmpty(goodBean2.getBrandName())
                    && goodBean2.getBrandName().trim().length() > 0) {
                tvGoodBrand2.setText(goodBean2.getBrandName());
                llGoodBrand2.setVisibility(View.VISIBLE);
            } else {
                llGoodBrand2.setVisibility(View.INVISIBLE);
            }
            tvGoodTitle2.setText(goodBean2.getGoodsName());//商品名称
            //判断是否登录：如果未登录则显示“认证后查看”，登录后则显示认证后价格，
            // 若认证后价格为 “0”,则显示为“--”
            if (CGUtil.isLogin(activity)) {
                if (UserInfoUtils.getUserAuthState(activity)) {
                    if (goodBean2.getMinPrice() > 0) {
                        tvGoodPrice2.setText("￥" + BaseLangUtil.getDoubleFormat2(goodBean2.getMinPrice())
                                + "-" + BaseLangUtil.getDoubleFormat2(goodBean2.getMaxPrice()));
                    } else {
                        tvGoodPrice2.setText("--");
                    }
                } else {
                    tvGoodPrice2.setText("认证后查看");
                }
            } else {
                tvGoodPrice2.setText("认证后查看");
            }
            llGoodItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击调取商品详情页
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("goodId", goodBean2.getGoodsId());
                    intent.putExtra("shopId", goodBean2.getShopId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        } else {
            llGoodItem2.setVisibility(View.INVISIBLE);
        }


    }


}
