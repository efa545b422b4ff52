/*
 * Binds a list of category name strings into rows of listview_cgtype_item and highlights at most
 * one row, the one whose index matches the stored selection. Calling setSelectpostion changes that
 * index and redraws the list.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;

import java.util.List;

/**
 * @Description: 采购分类适配器
 */

public class CgTypeAdapter extends BaseLangAdapter<String> {
    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    private int selectPostion = -1;

    public CgTypeAdapter(Activity context, List<String> datas) {
        super(context, R.layout.listview_cgtype_item, datas);
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int position, String item) {
        TextView tvTypeName = helper.getView(R.id.tv_cgtype_item);
        tvTypeName.setText(item);
        if (selectPostion == position) {
            tvTypeName.setBackgroundColor(context.getResources().getColor(R.color.colorGreyBg6));
        } else {
            tvTypeName.setBackgroundColor(context.getResources().getColor(R.color.lang_colorWhite));
        }

    }

    public void setSelectpostion(int position) {
        this.selectPostion = position;
        notifyDataSetChanged();
    }
}
