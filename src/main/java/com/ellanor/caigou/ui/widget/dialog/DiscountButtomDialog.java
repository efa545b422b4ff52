/*
 * Lets the user pick one discount from a list in a dialog pinned to the bottom of the screen, and
 * reports the choice on confirm. The constructor stores the list, the starting selection and the
 * listener, then configures the window before any content is set. onCreate builds the title, the
 * buttons and a vertical RecyclerView whose item taps update sltedCoupon. Confirm passes the
 * current sltedCoupon to the listener and closes. If no item was tapped, that is the starting
 * value, which may be null. The close icon only dismisses.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopDiscount3Adapter;
import com.ellanor.caigou.model.api.ShopDiscountBean;

import java.util.List;

/**
 * @description 底部折扣弹出框
 */
public class DiscountButtomDialog extends Dialog implements View.OnClickListener {
    private ImageView iv_close;
    private TextView tv_confirm;
    private TextView tv_title;
    private RecyclerView rv_coupon_list;
    private String title;
    private Activity context;
    private List<ShopDiscountBean> couponBeans; //满足条件的优惠券的集合
    /**
     * Starts as the caller's selection and is replaced on every item tap; its value at confirm
     * time is what the listener receives.
     */
    private ShopDiscountBean sltedCoupon; //选中的优惠券
    private ShopDiscount3Adapter couponsAdapter;
    private OnItemClickListener listener;

    public DiscountButtomDialog(@NonNull Activity context, List<ShopDiscountBean> couponBeans, ShopDiscountBean sltedCoupon, String title,
                                OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.couponBeans = couponBeans;
        this.sltedCoupon = sltedCoupon;
        this.listener = listener;
        init();
    }

    /**
     * requestFeature must run before any content view is set, which is why this runs from the
     * constructor rather than onCreate. The window fills the width, wraps its content height, sits
     * at the bottom, and uses a transparent background and the bottom in-and-out animation.
     */
    private void init() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;     //设置宽度
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.windowAnimations = R.style.BottomInAndOutStyle;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_coupon);
        // Outside taps are ignored; only the close icon and the confirm button close the dialog by
        // touch.
        setCanceledOnTouchOutside(false);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        rv_coupon_list = (RecyclerView) findViewById(R.id.rv_coupon_list);
        // The adapter is created once and kept if onCreate runs again, in which case it is only
        // refreshed. Each item tap replaces sltedCoupon and redraws every row.
        if (couponsAdapter == null) {
            couponsAdapter = new ShopDiscount3Adapter(couponBeans, sltedCoupon, new ShopDiscount3Adapter.OnItemClickListener() {
                @Override
                public void onClick(ShopDiscountBean bean) {
                    sltedCoupon = bean;
                    couponsAdapter.notifyDataSetChanged();
                }
            });
        } else {
            couponsAdapter.notifyDataSetChanged();
        }
        rv_coupon_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_coupon_list.setAdapter(couponsAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // This is the last case, so the missing break lets nothing fall through.
                listener.onClick(sltedCoupon);
                dismiss();
        }
    }

    /**
     * Receives the chosen discount when confirm is tapped.
     */
    public interface OnItemClickListener {
        void onClick(ShopDiscountBean bean);
    }
}
