/*
 * Gives a ViewPager the fragments and titles passed to setData, which replaces both lists and
 * notifies the pager. Item ids come from each fragment's identity hash instead of its position.
 * getItemPosition looks a fragment up in the current list. As a result, after a swap the pager
 * drops fragments that are gone and does not reuse an old fragment just because it held the same
 * position.
 */
package com.ellanor.caigou.ui.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页签的 ViewPager 适配器：每一页一个 Fragment，标题给 TabLayout 显示。
 */
public class TypePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public TypePageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<Fragment> fragments, List<String> titles) {
        // Null becomes an empty list; otherwise the caller's list is kept as is, so changing it
        // later needs another notify.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        this.titles = titles == null ? new ArrayList<String>() : titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list shorter than the fragment list yields empty titles for the remaining pages.
        return position < titles.size() ? titles.get(position) : "";
    }
}
