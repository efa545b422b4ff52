/*
 * Lists brands in a ListView and shows a letter header above the first brand of each initial. It
 * implements SectionIndexer using the character code of a brand's first letter as its section.
 * getView decides whether a row starts a group by mapping position to section, then section back
 * to the first position with that letter, so the list must already be grouped by first letter for
 * each header to appear once. Tapping a row opens HotGoodsSearchActivity for that brand.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.SearchBrandBean;
import com.ellanor.caigou.ui.search.HotGoodsSearchActivity;

import java.util.List;

public class MyAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private List<SearchBrandBean> list;

    public MyAdapter(Context context, List<SearchBrandBean> list) {
        this.context = context;
        // The cast means the adapter has to be built with an Activity; any other Context throws
        // ClassCastException here.
        this.activity=(Activity) context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // The first use of a row inflates it and stores its holder as the view tag. Later calls
        // reuse both, so every field set below must be reset on each bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_item, null);
            vh = new ViewHolder();
            vh.showLetter = (TextView) convertView.findViewById(R.id.show_letter);
            vh.username = (TextView) convertView.findViewById(R.id.username);
            vh.userface = (ImageView) convertView.findViewById(R.id.userface);
            vh.lr_content=convertView.findViewById(R.id.lr_content);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final SearchBrandBean searchBrandBean;
        searchBrandBean = list.get(position);
        vh.username.setText(searchBrandBean.getUsername());
        if (!BaseLangUtil.isEmpty(searchBrandBean.getImg())) {
            ImageLoadUtils.doLoadImageUrl(vh.userface,searchBrandBean.getImg());
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous brand's image
            // when this brand has none.
            vh.userface.setImageDrawable(null);
        }
        // Example with initials A, A, B: position 1 gives section 65, whose first position is 0,
        // so no header is shown. Position 2 gives 66, whose first position is 2, so the header
        // shows "B".
        int position_1 = getPositionForSection(getSectionForPosition(position));
        if (position == position_1) {
            vh.showLetter.setVisibility(View.VISIBLE);
            vh.showLetter.setText(searchBrandBean.getFirstLetter());
        } else {
            vh.showLetter.setVisibility(View.GONE);
        }
        vh.lr_content.setOnClickListener(view -> {
            Intent intent = new Intent(activity, HotGoodsSearchActivity.class);
            // brandId must be a decimal string that fits in a long; otherwise Long.parseLong
            // throws when the row is tapped.
            intent.putExtra("brandId",Long.parseLong(searchBrandBean.getBrandId()));
            intent.putExtra("title",searchBrandBean.getUsername());
            intent.putExtra("isBrand",1);
            ActivityUtil.getInstance().start(activity, intent);
        });
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }


    /**
     * @see android.widget.SectionIndexer#getPositionForSection(int)
     * 获取字母索引的位置
     */
    @Override
    public int getPositionForSection(int selection) {

        // A linear scan that compares the first letter's char code with the section and returns
        // the first matching index, or -1 when none matches. getView runs this scan for every row
        // it binds.
        for (int i = 0; i < list.size(); i++) {
            // 获取首字母
            String name = list.get(i).getFirstLetter();
            char first = name.charAt(0);
            if (first == selection) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @see android.widget.SectionIndexer#getSectionForPosition(int)
     * 根据ListView的当前位置获取分类的首字母
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first letter; for example, "B" gives 66, which
        // getPositionForSection then matches.
        return list.get(position).getFirstLetter().charAt(0);
    }

    class ViewHolder {
        ImageView userface;
        TextView username;
        TextView showLetter;
        RelativeLayout lr_content;
    }

}
