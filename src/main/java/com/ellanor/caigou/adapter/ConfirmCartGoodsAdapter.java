/*
 * Lists cart SKUs on a confirmation screen, showing the title, unit, spec, image, quantity, price
 * and an editable remark for each. Remark edits are written straight back into each TradeCarSku
 * through a TextWatcher, so getData returns the list with whatever the user typed. Each bind
 * detaches the holder's previous watcher before filling the text and attaching a new one bound to
 * the current item.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.TradeCarSku;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ConfirmCartGoodsAdapter extends RecyclerView.Adapter<ConfirmCartGoodsAdapter.ViewHolder> {
    private List<TradeCarSku> data;
    private Activity activity;

    public ConfirmCartGoodsAdapter(Activity activity,List<TradeCarSku> data) {
        this.data = data;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_cartconfirm_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TradeCarSku item = data.get(position);
        holder.tv_goodstitle.setText(BaseLangUtil.setTextColor(item.getBrandName(), item.getGoodsName()));
        holder.tv_goodsku.setText(BaseLangUtil.setTextColor("单位：",item.getUnit(),"#333333"));
        holder.tv_goodgg.setText(BaseLangUtil.setTextColor("规格：",item.getSkuName(),"#333333"));
        // The SKU image is preferred and the goods image is the fallback; when both are empty no
        // load is made and the image view is left as it was.
        if (StringUtils.isNotEmpty(item.getSkuNameUrl())){
            ImageLoadUtils.doLoadImageUrl(holder.goods_img,item.getSkuNameUrl());
        }else {
            if (StringUtils.isNotEmpty(item.getGoodsImgUrl())){
                ImageLoadUtils.doLoadImageUrl(holder.goods_img,item.getGoodsImgUrl());
            }
        }
        // A negative count shows as 1 and any other count shows as is; for example, -2 shows "1"
        // and 0 shows "0".
        if(item.getCount()<0){
            holder.tv_goodsnum.setText(BaseLangUtil.setTextColor("数量：","1","#333333"));
        }else{
            holder.tv_goodsnum.setText(BaseLangUtil.setTextColor("数量：",item.getCount()+"","#333333"));
        }
        // The price is prefixed with ￥ after BaseLangUtil formats it.
        holder.tv_goodsprice.setText("￥"+BaseLangUtil.getDoubleFormat2(item.getSellPrice()));
        // Without this, the old watcher, which still refers to the item this holder showed before,
        // would copy the new item's remark into that earlier item when setText runs.
        if (holder.watcher != null) {
            holder.ed_goodsremarks.removeTextChangedListener(holder.watcher);
        }
        // setText runs while no watcher is attached, so filling the field writes nothing back into
        // any item.
        holder.ed_goodsremarks.setText(item.getCustomerRemark());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // item is the one captured at this bind, so edits go to the row currently shown.
                item.setCustomerRemark(s.toString());
            }
        };
        // The watcher is kept on the holder so the next bind can detach it.
        holder.watcher = watcher;
        holder.ed_goodsremarks.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    public  List<TradeCarSku> getData(){
        return data;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goods_img;
        TextView tv_goodstitle;
        TextView tv_goodsku;
        TextView tv_goodsnum;
        TextView tv_goodgg;
        CleanableEditText ed_goodsremarks;
        TextView tv_goodsprice;
        /**
         * The watcher attached at the last bind, or null before the first bind.
         */
        TextWatcher watcher;

        public ViewHolder(View view) {
            super(view);
            goods_img = (ImageView) view.findViewById(R.id.goods_img);
            tv_goodstitle = (TextView) view.findViewById(R.id.tv_goodstitle);
            tv_goodsku = (TextView) view.findViewById(R.id.tv_goodsku);
            tv_goodsnum = (TextView) view.findViewById(R.id.tv_goodsnum);
            tv_goodgg = (TextView) view.findViewById(R.id.tv_goodgg);
            ed_goodsremarks = (CleanableEditText) view.findViewById(R.id.ed_goodsremarks);
            tv_goodsprice = (TextView) view.findViewById(R.id.tv_goodsprice);
        }
    }

}
