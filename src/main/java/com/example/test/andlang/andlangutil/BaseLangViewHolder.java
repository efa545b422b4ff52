/*
 * Holder stored as the tag of each inflated row, caching findViewById results by view id.
 */
package com.example.test.andlang.andlangutil;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseLangAdapter 的通用 ViewHolder，缓存 item 中查找过的控件
 */
public class BaseLangViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    BaseLangViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get recognizes a row that can be reused.
        convertView.setTag(this);
    }

    static BaseLangViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A convertView whose tag is something else is not reused; a new row is inflated.
        if (convertView != null && convertView.getTag() instanceof BaseLangViewHolder) {
            return (BaseLangViewHolder) convertView.getTag();
        }
        return new BaseLangViewHolder(context, parent, layoutId);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // An id that is not in the layout caches null, which looks like a miss, so that lookup
            // repeats on every call.
            views.put(viewId, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
