/*
 * Binds prize records into rows of adapter_user_goods through BaseQuickAdapter, which creates the
 * holders and calls convert for each bound item. convert sets a status icon, the prize name, the
 * draw time, the pool title and the item image.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.UserGoodsBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserGoodsAdapter extends BaseQuickAdapter<UserGoodsBean, BaseViewHolder> {


    public UserGoodsAdapter(@Nullable List<UserGoodsBean> data) {
        super(R.layout.adapter_user_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserGoodsBean item) {
        // A null prize status is treated like any value other than 1, so only status 1 gets the
        // issued icon and everything else gets the unissued one.
        if (item.getPrizeStatus() != null && item.getPrizeStatus() == 1) {
            helper.setImageResource(R.id.right_status, R.mipmap.icon_lssued);
        } else {
            helper.setImageResource(R.id.right_status, R.mipmap.icon_unissued);
        }
        helper.setText(R.id.title, item.getPrizeName())
                .setText(R.id.time, "领取时间：" + item.getDrawTime())
                .setText(R.id.shop_name, "活动奖池：" + item.getTitle());
        // A null or empty URL falls back to the default goods image. Setting that image explicitly
        // also replaces whatever image a recycled row held.
        if (StringUtils.isNotEmpty(item.getImgUrl())) {
            ImageLoadUtils.doLoadImageUrl((ImageView) helper.getView(R.id.activity_shop_img), item.getImgUrl());
        } else {
            helper.setImageResource(R.id.activity_shop_img, R.mipmap.icon_good_def);
        }


    }
}
