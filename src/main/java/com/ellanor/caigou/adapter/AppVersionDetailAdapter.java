/*
 * Shows one image per row for a list of image URL strings, loading each URL into the row's
 * ImageView through ImageLoadUtils. Rows have no click handling. The list is held by reference and
 * used for both the row count and binding.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;

import java.util.List;

public class AppVersionDetailAdapter extends RecyclerView.Adapter<AppVersionDetailAdapter.ViewHolder> {

    List<String> dataLists;

    Activity activity;

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView viewImg;
        TextView appVerNum;

        public ViewHolder(View view) {
            super(view);
            // Only the image view is looked up from the row layout.
            viewImg = (ImageView) view.findViewById(R.id.view_img);
        }
    }

    public AppVersionDetailAdapter(Activity activity, List<String> dataLists) {
        this.activity = activity;
        this.dataLists = dataLists;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_app_version_detail, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String imageUrl = dataLists.get(position);

        // The load runs on every bind, so a reused ImageView is pointed at the URL for its current
        // position.
        ImageLoadUtils.doLoadImageUrl(holder.viewImg, imageUrl);


    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }
}
