/*
 * Shows each ActivityBean as a full-width banner image whose height is fixed at 1/3.5 of the
 * screen width, with side margins. A tap opens SearchGoodActivity for the tapped banner's title
 * and id.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.search.SearchGoodActivity;
import com.ellanor.caigou.ui.widget.banner.ActivityBean;

import java.util.List;

/**
 * @Description: 首页banner下面的图片适配器
 */

public class HomeBottomBannerAdapter extends BaseLangAdapter<ActivityBean> {
    public HomeBottomBannerAdapter(Activity context, List<ActivityBean> data) {
        super(context, R.layout.listview_homebanner_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int position, final ActivityBean item) {
        ImageView ivImgItem = helper.getView(R.id.iv_img_item);
        //宽高比 1/3.5 = 0.2857142857142857
        int height = (int) (BaseLangUtil.getDisplayWidth(context) * 0.2857142857142857);
        // Height comes from the display width, not the parent's width. On a 1080-pixel-wide
        // screen, each image is (int)(1080 × 0.2857…) = 308 pixels tall.
        LinearLayout.LayoutParams ivImgParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        //设置左右间距
        int padding = (int) (context.getResources().getDimension(R.dimen.fab_margin));
        // getDimension already returns pixels, and the int cast drops any fraction. The same
        // margin goes on the left and right with none above or below.
        ivImgParams.setMargins(padding, 0, padding, 0);
        ivImgItem.setLayoutParams(ivImgParams);
        if (!BaseLangUtil.isEmpty(item.getImgMaxUrl())) {//自定义图片URL
            ImageLoadUtils.doLoadImageUrl(ivImgItem, item.getImgMaxUrl());
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous banner when
            // this item has no image URL.
            ivImgItem.setImageDrawable(null);
        }
        ivImgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchGoodActivity.class);
                // The banner passes isSearch=false, plus its title and its id as themeId, instead
                // of a search keyword.
                intent.putExtra("isSearch", false);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("themeId",item.getId());
                ActivityUtil.getInstance().start(context,intent);
            }
        });
    }

}
