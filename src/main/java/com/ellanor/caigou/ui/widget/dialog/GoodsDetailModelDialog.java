/*
 * Shows a product's SKU list in a dialog backed by GoodsSkuAdapter, and asks the SearchPresenter
 * for more when the list is scrolled to its end. The constructor only stores the list, the
 * activity and the presenter. onCreate inflates the layout, sets up the RecyclerView and wires the
 * close icon, which dismisses. The context must be an Activity because of the cast.
 * setCanotBackPress stops the back key from closing the dialog.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.GoodsSkuAdapter;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.SearchPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * 规格
 */
public class GoodsDetailModelDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.lr_goods_model)
    RecyclerView lr_goods_model;

    private Activity activity;

    /**
     * Handed to the adapter as-is; this dialog does not append to it.
     */
    private List<TradeCarSku> list;
    private SearchPresenter presenter;

    GoodsSkuAdapter goodsAdapter;

    public GoodsDetailModelDialog(@NonNull Context context, List<TradeCarSku> skuList, SearchPresenter presenter) {
        super(context, R.style.MyDialog);
        this.list = skuList;
        this.activity = (Activity) context;
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unfold_list);
        // The list and close icon are looked up directly with findViewById after the content is
        // set.
        RecyclerView lr_goods_model = findViewById(R.id.lr_goods_model);
        ImageView ri_img_icon = findViewById(R.id.ri_img_icon);
        lr_goods_model.setLayoutManager(new LinearLayoutManager(activity));

        goodsAdapter = new GoodsSkuAdapter(activity,list,presenter);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // it can skip remeasuring the container.
        lr_goods_model.setHasFixedSize(true);
        lr_goods_model.setAdapter(goodsAdapter);
        //滚动监听
        lr_goods_model.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager= (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires only when scrolling stops with the last item fully visible. With 20 items,
                // position 19 must be completely on screen. The cast relies on the
                // LinearLayoutManager set above.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    //滚动到底部  请求下一页数据
                    HashMap<String, Object> param = new HashMap<>();
                    // The map is sent empty with the flag true; no page number or filter is added
                    // here, and the adapter is not touched.
                    presenter.reqSearchCar(param,true);
                }
            }
        });


        ri_img_icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ri_img_icon:
                dismiss();
                break;
        }
    }

    /**
     * Consumes only the back key's release, so back cannot close the dialog while other keys pass
     * through.
     */
    public void setCanotBackPress() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                } else {
                    return true;
                }
            }
        });
    }
}
