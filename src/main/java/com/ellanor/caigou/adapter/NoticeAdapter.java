/*
 * Shows notices (DemandBean items) as rows with an optional image, a title and a description, and
 * opens NoticeShowActivity with the item's id when a row is tapped. The list is kept by reference
 * and read directly by onBindViewHolder and getItemCount, so it must be non-null.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.DemandBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.home.NoticeShowActivity;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder>{
    private List<DemandBean> demandLists;
    private Activity activity;
    public NoticeAdapter(List<DemandBean> demandLists, Integer mineType, MinePresenter minePresenter, Activity activity) {
        // The list is kept by reference, so changes to it appear only after the usual adapter
        // notify call.
        this.demandLists = demandLists;
        this.activity=activity;
    }

    @NonNull
    @Override
    public NoticeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notice_item,viewGroup,false);
        ViewHolder holder =new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeAdapter.ViewHolder holder, int i) {
        DemandBean bean=demandLists.get(i);
        // The image view is hidden for an empty URL and shown again otherwise, because a recycled
        // holder may carry the previous notice's visibility. A non-empty URL is loaded through
        // imgZoomByWidth with 96 as its size argument.
        if (!BaseLangUtil.isEmpty(bean.getImgUrl())){
            holder.notice_img.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadImageUrl(holder.notice_img, BaseLangUtil.imgZoomByWidth(activity,bean.getImgUrl(),96));
        }else {
            holder.notice_img.setVisibility(View.GONE);
        }
        holder.notice_title.setText(bean.getTitle());
        holder.notice_content.setText(bean.getDescription());
        // The click captures this position's bean, so each row opens its own notice by id.
        holder.ll_notice.setOnClickListener(view -> {
            Intent intent=new Intent(activity, NoticeShowActivity.class);
            intent.putExtra("id",bean.getId());
            ActivityUtil.getInstance().start(activity,intent);
        });
    }

    @Override
    public int getItemCount() {
        // No null check here: a null list throws NullPointerException.
        return demandLists.size();
    }
    /**
     * Looks up the four views of notice_item once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView notice_content;
        TextView notice_title;
        ImageView notice_img;
        LinearLayout ll_notice;
        public ViewHolder(View itemView) {
            super(itemView);
            notice_content= itemView.findViewById(R.id.notice_content);
            notice_title= itemView.findViewById(R.id.notice_title);
            notice_img= itemView.findViewById(R.id.notice_img);
            ll_notice= itemView.findViewById(R.id.ll_notice);
        }
    }
}
