/*
 * Binds shop rows with the shop name, a title and a brand line whose "经营品牌：" prefix is coloured.
 * Taps on the phone view are registered as child clicks, which go to whatever child-click listener
 * the adapter's owner sets. The promotion image is loaded from its URL. When the URL is empty, a
 * default icon is set instead, so a reused row does not show the last shop's picture.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.Category24Bean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Category24Adapter extends BaseQuickAdapter<Category24Bean,BaseViewHolder> {


    public Category24Adapter(@Nullable List<Category24Bean> data){
        super(R.layout.content_category24_layout,data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, Category24Bean item) {
        helper.setText(R.id.shop_name,item.getShopName())
                .setText(R.id.good_title,item.getTitle())
                .addOnClickListener(R.id.shop_phone)
                .setText(R.id.shop_brands, BaseLangUtil.setTextColor("经营品牌：",item.getBrand(),"#0A49ED"));

        //设置活动图片
        if(StringUtils.isNotEmpty(item.getPublicityImgUrl())){
            ImageLoadUtils.doLoadImageUrl((ImageView) helper.getView(R.id.good_img),item.getPublicityImgUrl());
        }else{
            helper.setImageResource(R.id.good_img,R.mipmap.icon_good_def);
        }
    }
}
