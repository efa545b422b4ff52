/*
 * Binds a list of AddrBean delivery addresses into RecyclerView rows. Each row shows a shortened
 * recipient name, the phone number, a default-address badge and the full address joined into one
 * string. Delete and row taps go back to the caller through the AddrOper callback. The edit text
 * and the edit icon both open AddrEditActivity for a result with request code 100, so the hosting
 * activity receives what the edit screen returns. The constructor casts the given context to
 * Activity, so callers must pass an Activity.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.ui.mine.AddrEditActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AddrAdapter extends RecyclerView.Adapter<AddrAdapter.ViewHolder> {
    private List<AddrBean> data;
    private Activity activity;
    private AddrOper addrOper;

    static class ViewHolder extends RecyclerView.ViewHolder {

        // 收件人
        TextView sendTo;
        // 手机号
        TextView tvPhone;
        // 是否默认地址
        TextView iconDef;
        // 详细地址
        TextView tvDetailAddr;
        // 删除按钮
        Button delBtn;
        // 编辑
        TextView updateAddr;
        // 编辑图标
        ImageView imgAddrUpdate;
        // 整体
        RelativeLayout addrLayout;

        public ViewHolder(View view) {
            super(view);
            sendTo = (TextView) view.findViewById(R.id.tv_send_to);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            iconDef = (TextView) view.findViewById(R.id.tv_def);
            tvDetailAddr = (TextView) view.findViewById(R.id.tv_detail_addr);
            delBtn = (Button) view.findViewById(R.id.del_btn);
            updateAddr = (TextView) view.findViewById(R.id.update_addr);
            imgAddrUpdate = (ImageView) view.findViewById(R.id.img_addr_update);
            addrLayout = (RelativeLayout) view.findViewById(R.id.addr_layout);
        }

    }

    public AddrAdapter(@NonNull Context context, List<AddrBean> data, AddrOper addrOper) {
        // The cast throws ClassCastException for a non-Activity context; the Activity is needed to
        // start AddrEditActivity for a result.
        activity = (Activity) context;
        // The list is kept by reference, and getItemCount and onBindViewHolder read it directly,
        // so the caller's later changes show up once the adapter is notified.
        this.data = data;
        this.addrOper = addrOper;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_addr_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AddrBean bean = data.get(position);
        // Names longer than five characters are cut to their first five and followed by "..."; a
        // seven-character name shows five characters plus "...", while a name of exactly five is
        // shown whole. getPersonName must not return null, because length() is called on it.
        holder.sendTo.setText(bean.getPersonName().length() > 5 ? StringUtils.substring(bean.getPersonName(), 0
                , 5) + "..." : bean.getPersonName());
        holder.tvPhone.setText(bean.getMobile());
        // Only flag 1 marks the default address; any other value hides the badge. Both branches
        // set visibility so a reused row does not keep the badge state of an earlier address.
        if (bean.getFlag() == 1) {
            holder.iconDef.setVisibility(View.VISIBLE);
        } else {
            holder.iconDef.setVisibility(View.GONE);
        }
        // The four parts are joined with no separator, so the province, city, area and street run
        // together as one string.
        holder.tvDetailAddr.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());

        // Listeners are set again on every bind, so a reused row acts on the bean it now shows,
        // which the lambdas capture as final.
        holder.delBtn.setOnClickListener((View v) -> {
            addrOper.delAddrById(bean.getId());
        });

        holder.addrLayout.setOnClickListener((View v) -> {
            addrOper.jumpToConfirmPage(bean);
        });

        // The edit text and the edit icon run the same code. The bean travels as a Serializable
        // under "AddrBean" with isEditAddr true, and request code 100 is what the host's result
        // handling will see.
        holder.updateAddr.setOnClickListener((View v) -> {
            Intent i = new Intent(activity, AddrEditActivity.class);
            i.putExtra("isEditAddr", true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("AddrBean", bean);
            i.putExtras(bundle);
            ActivityUtil.getInstance().startResult(activity, i, 100);
        });

        holder.imgAddrUpdate.setOnClickListener((View v) -> {
            Intent i = new Intent(activity, AddrEditActivity.class);
            i.putExtra("isEditAddr", true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("AddrBean", bean);
            i.putExtras(bundle);
            ActivityUtil.getInstance().startResult(activity, i, 100);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Implemented by the host: delAddrById receives the bean's id from the delete button, and
     * jumpToConfirmPage receives the whole bean when the row body is tapped.
     */
    public interface AddrOper {
        /**
         * 删除收货地址
         *
         * @param id 收货地址Id
         */
        void delAddrById(Long id);

        /**
         * 跳转到确认页面
         *
         * @param addr 收货地址
         */
        void jumpToConfirmPage(AddrBean addr);
    }
}
