/*
 * An adapter over a caller-supplied list that reuses row views through BaseLangViewHolder and
 * hands each row to convert. The list is kept by reference, so changes the caller makes to it show
 * up after notifyDataSetChanged.
 */
package com.example.test.andlang.andlangutil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用适配器，子类只需实现 convert
 */
public abstract class BaseLangAdapter<T> extends BaseAdapter {
    protected Activity context;
    private int layoutId;
    private List<T> datas;

    public BaseLangAdapter(Activity context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        // Called only for positions below getCount, so the list is non-null here.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder kept on convertView when there is one; otherwise it inflates layoutId.
        BaseLangViewHolder holder = BaseLangViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, position, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(BaseLangViewHolder holder, int position, T item);
}
