/*
 * Shows first-level category names in a list and highlights one row as selected. The highlighted
 * row gets a white background, the accent text colour and a visible marker. Every other row gets
 * the dark background and the default text colour.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClazzBean;

import java.util.List;

public class Category1Adapter extends BaseLangAdapter<ClazzBean> {
    /**
     * Starts at 0, so the first row is highlighted before any call. It is not checked against the
     * list size.
     */
    private int selectPostion = 0;

    public Category1Adapter(Activity context, List<ClazzBean> typeIconLists) {
        super(context, R.layout.listview_category_1, typeIconLists);
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, ClazzBean item) {
        RelativeLayout rl_class = holder.getView(R.id.rl_class);
        TextView tv_category = holder.getView(R.id.tv_category);
        View selectedIcon = holder.getView(R.id.selectedIcon);
        tv_category.setText(item.getCategoryName());
        // The marker is hidden first and shown again only for the selected row, so a reused row
        // never keeps it.
        selectedIcon.setVisibility(View.GONE);
        if (position == selectPostion) {
            rl_class.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            tv_category.setTextColor(context.getResources().getColor(R.color.xs_color));
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            rl_class.setBackgroundColor(context.getResources().getColor(R.color.xs_black_color));
            tv_category.setTextColor(context.getResources().getColor(R.color.colorBlackAuthText));
        }
    }

    /**
     * Redraws the whole list so that the old highlight is cleared and the new one is drawn.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }
}
