/*
 * Bottom sheet that lists coupons, lets the user pick one and confirm it. The constructor sizes
 * and places the window, and onCreate builds the list with CouponsAdapter. Taps in the list
 * replace the sltedCoupon field, and the confirm button passes that field to the caller's
 * OnItemClickListener before dismissing. The close icon dismisses without calling the listener,
 * and touching outside does not close the sheet.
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
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CouponsAdapter;
import com.ellanor.caigou.model.api.CanCouponBean;

import java.util.List;

public class ButtomDialog extends Dialog implements View.OnClickListener {
    //上下文
    private Activity context;

    private OnItemClickListener listener;

    private TextView tv_title;

    private ImageView iv_close;

    private TextView tv_confirm;

    private RecyclerView rv_coupon_list;

    private CouponsAdapter couponsAdapter;

    private List<CanCouponBean> couponBeans;

    private CanCouponBean sltedCoupon;

    private String title;

    public ButtomDialog(@NonNull Activity context, List<CanCouponBean> couponBeans, CanCouponBean sltedCoupon,String title, OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.couponBeans = couponBeans;
        this.sltedCoupon = sltedCoupon;
        this.listener = listener;
        // init runs in the constructor so the no-title feature is requested before onCreate calls
        // setContentView; Android throws if a feature is requested after content is set.
        init();
    }
/**
 * 让弹框宽度充满
 */
private void init(){
    Window window = this.getWindow();
    window.requestFeature(Window.FEATURE_NO_TITLE);
    // Zero decor padding together with the transparent background set below lets the layout span
    // the full width instead of sitting inside the default dialog inset.
    window.getDecorView().setPadding(0, 0, 0, 0);
    //获得dialog的window窗口
    WindowManager.LayoutParams lp = window.getAttributes();
    //设置window宽度为充满全屏
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    //设置window高度为包裹内容
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    //添加动画
    lp.windowAnimations = R.style.BottomInAndOutStyle;
    //设置window重力
    lp.gravity = Gravity.BOTTOM;
    // 将属性设置给窗体
    window.setAttributes(lp);
    window.setBackgroundDrawableResource(android.R.color.transparent);
}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置自定义视图
        setContentView(R.layout.dialog_select_coupon);
        //设置触摸dialog外围是否关闭
        setCanceledOnTouchOutside(false);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        iv_close.setOnClickListener(this);

        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        tv_confirm.setOnClickListener(this);

        rv_coupon_list = (RecyclerView) findViewById(R.id.rv_coupon_list);

        // The adapter is built once per dialog and kept in the field, so a second onCreate reuses
        // it and only asks it to redraw.
        if (couponsAdapter == null) {
            couponsAdapter = new CouponsAdapter(couponBeans, sltedCoupon, new CouponsAdapter.OnItemClickListener() {
                @Override
                public void onClick(CanCouponBean item) {
                    // The dialog keeps its own record of the choice; the adapter received the
                    // starting choice in its constructor, and notifyDataSetChanged redraws every
                    // row.
                    sltedCoupon = item; //选中状态更改
                couponsAdapter.notifyDataSetChanged();
                }
            });
        } else {
            couponsAdapter.notifyDataSetChanged();
        }
        rv_coupon_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_coupon_list.setAdapter(couponsAdapter);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                 // sltedCoupon holds the last tapped coupon, or the coupon passed in if nothing
                 // was tapped, which may be null; the listener runs before dismiss.
                 listener.onClick(sltedCoupon);
                 dismiss();
                 break;
            default:
                break;
        }

    }

    public interface OnItemClickListener {
        void onClick(CanCouponBean item);
    }
}
