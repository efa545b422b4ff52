/*
 * Supplies wheel items from an array. Each item is a centered single-line TextView showing the
 * element's toString, and a null element shows empty text. A convert view that is already a
 * TextView is reused; otherwise a styled one is created. A null array counts as zero items.
 * Registered observers are kept in a list.
 */
package com.ellanor.caigou.ui.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数组数据的滚轮适配器：每一项是一个居中的 TextView，显示元素的 toString()。
 * items 为 null 时没有任何项。
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    private final T[] items;
    private final List<DataSetObserver> observers = new ArrayList<>();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView tv = getTextView(convertView);
        tv.setText("");
        return tv;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes give null, and WheelView skips null views when drawing and
        // measuring.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView tv = getTextView(convertView);
        T item = items[index];
        tv.setText(item == null ? "" : item.toString());
        return tv;
    }

    private TextView getTextView(View convertView) {
        // Any TextView passed in is reused as it is, keeping whatever styling it already has.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        // 8 dp are converted to pixels for the screen density; at density 3 that is 24 px on each
        // side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
