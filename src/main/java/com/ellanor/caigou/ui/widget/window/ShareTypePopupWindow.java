/*
 * Shows a share sheet with WeChat chat and Moments targets. The constructor starts an asynchronous
 * Glide load of a thumbnail into imgBitmap. It gives each target a listener that sets the share
 * type on the caller's ShareBean, 1 for chat and 2 for Moments. The listener adds the current
 * bitmap to the ShareBean and passes it to WXUtils.shareToWx. The ShareBean is changed in place on
 * every tap, and cancel_btn is bound through ButterKnife to clickCancelBtn.
 */
package com.ellanor.caigou.ui.widget.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ShareBean;
import com.ellanor.caigou.util.WXUtils;

import org.apache.commons.lang3.StringUtils;

public class ShareTypePopupWindow extends PopupWindow {
    private View mMenuView;

    /**
     * Written only by the Glide callback. It stays null until the load finishes, and each click
     * passes whatever it holds at tap time.
     */
    Bitmap imgBitmap;

    public ShareTypePopupWindow(Activity activity, ShareBean shareBean) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_share_type, null);

        LinearLayout rrWechat = mMenuView.findViewById(R.id.rr_wechat);
        LinearLayout rrWechatPyq = mMenuView.findViewById(R.id.rr_wechat_pyq);

        // 设置PopupWindow的View
        this.setContentView(mMenuView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00FFFFFF"));
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        ButterKnife.bind(this, mMenuView);

        // An empty path makes getUrlBitmap fall back to its built-in image address.
        getUrlBitmap(activity, "");
        rrWechat.setOnClickListener(view -> {
            // Share type 1 is the chat target; the Moments listener below uses 2.
            shareBean.setShareType(1);
            shareBean.setImgBitmap(imgBitmap);
            WXUtils.shareToWx(activity, shareBean);
        });

        rrWechatPyq.setOnClickListener(view -> {
            shareBean.setShareType(2);
            shareBean.setImgBitmap(imgBitmap);
            WXUtils.shareToWx(activity, shareBean);
        });
    }

    @OnClick(R.id.cancel_btn) public void clickCancelBtn(){
        dismiss();
    }

    /**
     * Picks the image source and starts the load. An empty or null path, which StringUtils.isEmpty
     * treats alike, uses the default address; any other value is loaded as given. Glide decodes
     * the result as a Bitmap and hands it to the target.
     */
    private void getUrlBitmap(Context context, String path) {
        String thumbUrl = "";
        if (StringUtils.isEmpty(path)) {
            //图片地址
            thumbUrl = "https://image.vendor.example/shop/purchase/202002172210565298012.png";
        } else {
            thumbUrl = path;
        }
        Glide.with(context).asBitmap()
            .load(thumbUrl)
            .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Only a successful load reaches here; if the load fails, imgBitmap keeps its
                    // previous value.
                    imgBitmap = resource;
                }
            });
    }





}
