/*
 * Shows goods parameters as title and content pairs, one adapter_goods_canshu row per
 * GoodsparameterVo, through BaseQuickAdapter's convert callback.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodsparameterVo;

import java.util.List;

public class GoodsCanshuInfoAdapter extends BaseQuickAdapter<GoodsparameterVo, BaseViewHolder> {

    /**
     * Keeps its own reference to the constructor list so the count can treat a null list as empty.
     */
    private List<GoodsparameterVo> data;

    public GoodsCanshuInfoAdapter(@Nullable List<GoodsparameterVo> data) {
        super(R.layout.adapter_goods_canshu, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GoodsparameterVo goodsparameterVo) {

        baseViewHolder.setText(R.id.title,goodsparameterVo.getTitle())
                .setText(R.id.content,goodsparameterVo.getContent());


    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor; a null list gives 0 rows.
        return data == null ? 0 : data.size();
    }
}
