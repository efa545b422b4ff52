/*
 * Shows a fixed list of prebuilt views as ViewPager pages; each page object is the view itself, so
 * the identity check in isViewFromObject matches what instantiateItem returned.
 */
package com.ellanor.caigou.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {
	private List<View> views;

	// 构造方法，参数是页卡
	public GuideViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		// A null list yields zero pages rather than failing.
		if (views != null) {
			return views.size();
		}
		return 0;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page found by position in the list, which is the same view that
		// instantiateItem added and returned.
		container.removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
