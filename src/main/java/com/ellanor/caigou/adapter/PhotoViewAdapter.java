/*
 * Pages through image URLs. Each page is a new zoomable PhotoView that Glide loads and that is
 * added to the pager. Tapping any image exits the activity through ActivityUtil with the two given
 * animations.
 */
package com.ellanor.caigou.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.test.andlang.util.ActivityUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.ellanor.caigou.R;

import java.util.List;

public class PhotoViewAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private AppCompatActivity activity;

    public PhotoViewAdapter(List<String> urls, AppCompatActivity context) {
        imageUrls = urls;
        activity = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception.
        return null != imageUrls ? imageUrls.size() : 0;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a changed
        // URL list is loaded again.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = imageUrls.get(position);
        PhotoView photoView = new PhotoView(activity);
        Glide.with(activity).load(imageUrl).into(photoView);
        // The view must be added to the container here, because the pager only receives the
        // returned key. destroyItem removes this same view.
        container.addView(photoView);
        photoView.setOnClickListener(view -> ActivityUtil.getInstance().exit(activity, R.anim.alpha_in2, R.anim.alpha_out2));
        return photoView;
    }
}
