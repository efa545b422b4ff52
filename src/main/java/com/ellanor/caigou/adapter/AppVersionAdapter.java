/*
 * Lists app release entries from UpdateInfoBean items, with each row labelled by its version.
 * Tapping a row opens AppVersionDetailActivity and passes that bean as the "appVersion" extra. The
 * list is held by reference and read on every count and bind, so the caller must notify the
 * adapter after changing it.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.UpdateInfoBean;
import com.ellanor.caigou.ui.appversion.AppVersionDetailActivity;

import java.util.List;

public class AppVersionAdapter extends RecyclerView.Adapter<AppVersionAdapter.ViewHolder> {

    List<UpdateInfoBean> dataLists;

    Activity activity;

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout appVer;
        TextView appVerNum;

        public ViewHolder(View view) {
            super(view);
            appVer = (LinearLayout) view.findViewById(R.id.ll_app_ver);
            appVerNum = (TextView) view.findViewById(R.id.app_ver_num);

        }
    }

    public AppVersionAdapter(Activity activity, List<UpdateInfoBean> dataLists) {
        this.activity = activity;
        this.dataLists = dataLists;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_app_version, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final UpdateInfoBean updateInfoBean = dataLists.get(position);
        // The label is a fixed prefix, then the bean's version string, then a fixed suffix;
        // version "2.1" shows as prefix + "2.1" + suffix.
        holder.appVerNum.setText("示例商城" + updateInfoBean.getVersion() + "更新内容");

        // The listener is attached on each bind and captures this position's bean, so a reused row
        // opens the entry it currently shows.
        holder.appVer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goAppVer = new Intent(activity, AppVersionDetailActivity.class);
                // The detail screen must read the bean under the same "appVersion" key.
                goAppVer.putExtra("appVersion", updateInfoBean);
                ActivityUtil.getInstance().start(activity, goAppVer);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }
}
