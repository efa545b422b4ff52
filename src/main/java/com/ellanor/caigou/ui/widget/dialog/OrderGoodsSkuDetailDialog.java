/*
 * Shows a bottom-anchored, full-width dialog that lists an order's SKU rows in a vertical
 * RecyclerView. Window setup runs from the constructor through init, before onCreate inflates the
 * layout. The list passed in goes to the adapter unchanged. The close icon dismisses the dialog,
 * and touches outside it do not cancel it.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.SkuDetailRemakeAdapter;
import com.ellanor.caigou.model.api.OrderTradeGoodsBean;

import java.util.List;

public class OrderGoodsSkuDetailDialog extends Dialog {
    private Activity context;
    private RecyclerView rv_sku_list;
    private ImageView   iv_close;
    private SkuDetailRemakeAdapter detailRemakeAdapter;
    private List<OrderTradeGoodsBean> tradeSkuList;

    public OrderGoodsSkuDetailDialog(@NonNull Activity context, List<OrderTradeGoodsBean> goodsSkuList) {
        super(context);
        this.context=context;
        this.tradeSkuList=goodsSkuList;
        init();
    }
    private void init() {
        Window window = getWindow();
        // requestFeature must come before any content is set, which is why init runs from the
        // constructor, ahead of setContentView in onCreate. Called after content is added, the
        // framework throws AndroidRuntimeException.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // 消除边距
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        // MATCH_PARENT width lets the sheet span the screen, and WRAP_CONTENT height sizes it to
        // the list rather than the whole window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        lp.gravity = Gravity.BOTTOM;

        window.setAttributes(lp);
        // A transparent background removes the default dialog frame, so only the layout's own
        // background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_sku_list);
        setCanceledOnTouchOutside(false);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        rv_sku_list =(RecyclerView) findViewById(R.id.rv_sku_list);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // On the first onCreate the adapter is built from tradeSkuList. If onCreate runs again for
        // this instance, the existing adapter is refreshed and reattached instead of being
        // replaced.
        if(detailRemakeAdapter==null){
            detailRemakeAdapter = new SkuDetailRemakeAdapter(tradeSkuList);
        }else{
            detailRemakeAdapter.notifyDataSetChanged();
        }
        rv_sku_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_sku_list.setAdapter(detailRemakeAdapter);
    }
}
