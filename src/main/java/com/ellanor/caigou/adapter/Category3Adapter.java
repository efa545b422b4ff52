/*
 * Binds category or brand names into a grid. Tapping an item opens ClazzDetailActivity with the
 * name as its title and isSearch set to false. The type given to the constructor decides which id
 * is sent: type 1 sends it as brandId, and type 2 sends it as categoryId. In both types the image
 * view is hidden and only the text is shown.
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
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClazzBean;
import com.ellanor.caigou.ui.brand.ClazzDetailActivity;

import java.util.List;

public class Category3Adapter extends BaseLangAdapter<ClazzBean> {
    /**
     * The constructor always overwrites this default with its argument.
     */
    private int type = 1;

    public Category3Adapter(Activity context, List<ClazzBean> typeIconList, int type) {
        super(context, R.layout.listview_category_3, typeIconList);
        this.type = type;
    }


    @Override
    public void convert(BaseLangViewHolder holder, int position, ClazzBean item) {
        LinearLayout llCategoryItem = holder.getView(R.id.ll_category_item);
        ImageView ivCategory = holder.getView(R.id.iv_category);
        TextView tvCategory = holder.getView(R.id.tv_category);
        tvCategory.setText(item.getCategoryName());

        // For any type other than 1 or 2, the name is set but no click listener is attached and
        // the view visibility is left untouched.
        if(type == 1){      // 品牌

            ivCategory.setVisibility(View.GONE);
            tvCategory.setVisibility(View.VISIBLE);
            llCategoryItem.setOnClickListener(new View.OnClickListener() {      // 跳转到品牌详情
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, ClazzDetailActivity.class);
                    i.putExtra("isSearch",false);
                    i.putExtra("title",item.getCategoryName());
                    i.putExtra("brandId",item.getId());
                    ActivityUtil.getInstance().start(context, i);
                }
            });
        }else if(type == 2){    // 分类

            ivCategory.setVisibility(View.GONE);
            tvCategory.setVisibility(View.VISIBLE);
            llCategoryItem.setOnClickListener(new View.OnClickListener() {      // 跳转到分类详情
                @Override
                public void onClick(View view) {
                    // Only the extra key differs from the brand branch, so the detail screen can
                    // tell a category id apart from a brand id.
                    Intent i = new Intent(context, ClazzDetailActivity.class);
                    i.putExtra("isSearch",false);
                    i.putExtra("title",item.getCategoryName());
                    i.putExtra("categoryId",item.getId());
                    ActivityUtil.getInstance().start(context, i);
                }
            });
        }
    }
}
