package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.widget.CustomGridView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClazzBean;

import java.util.List;

/**
 * Each row is a title plus a two-column grid of the child categories, whose cells open the
 * category detail (type 2).
 */
public class Category2Adapter extends BaseLangAdapter<ClazzBean> {


    public Category2Adapter(Activity context, List<ClazzBean> typeIconLists) {
        super(context, R.layout.listview_category_2, typeIconLists);
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, ClazzBean item) {
        CustomGridView gvCategoryList = holder.getView(R.id.gv_category_list);
        TextView tv_class = holder.getView(R.id.tv_class);
        List<ClazzBean> list = item.getChildren();

        // The grid is hidden first. Rows with null children show no grid, while an empty list
        // still shows an empty grid. Every row shows its own title.
        tv_class.setText(item.getCategoryName());
        gvCategoryList.setVisibility(View.GONE);
        if (list != null) {
            gvCategoryList.setVisibility(View.VISIBLE);
            // A new adapter is created on every bind, since the children differ per row.
            Category3Adapter categoryAdapter =
                    new Category3Adapter(context, list, 2);
            gvCategoryList.setNumColumns(2);
            gvCategoryList.setAdapter(categoryAdapter);
        }
    }

}
