/*
 * Decides what price text product screens show. Both setters hide the price behind a verification
 * prompt unless the user is logged in and the stored userinfoStatus is 1. Otherwise a rep of null
 * or 1 shows the numeric price, or a no-price notice when the price is not positive, and any other
 * rep shows priceDesc as given.
 */
package com.ellanor.caigou.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;

public class GoodsInfoUtils {

    public static boolean getUserInfoStatus(Activity activity){
        // Only the stored value 1 counts as verified.
        int status = PreferencesUtil.getInt(activity, "userinfoStatus");
        return status == 1;
    }

    /**
     * 设置商品价格显示
     * @param activity
     * @param tv_goodsPrice
     * @param price
     * @param rep
     * @param priceDesc
     */
    public static void setGoodsPrice(Activity activity, TextView tv_goodsPrice, double price, Integer rep, String priceDesc){

        if(!CGUtil.isLogin(activity) || !getUserInfoStatus(activity)){
            tv_goodsPrice.setText("认证后可见");
        }else {
            if(rep == null || rep == 1){
                if(price >0){
                    // Puts the yuan sign before the two-decimal form from BaseLangUtil.
                    tv_goodsPrice.setText("￥"+ BaseLangUtil.getDoubleFormat2(price));
                }else{
                    tv_goodsPrice.setText("暂无价格");
                }
            }else{
                tv_goodsPrice.setText(priceDesc);
            }
        }
    }

    /**
     * 设置商品价格显示 (设为敬请期待等)
     * @param activity
     * @param label_minMaxPrice
     * @param tv_goodsPrice
     * @param et_minPrice
     * @param price
     * @param rep
     * @param priceDesc
     */
    public static void setGoodsMinMaxPrice(Activity activity,LinearLayout label_minMaxPrice, TextView tv_goodsPrice, TextView et_minPrice, double price, Integer rep, String priceDesc){
        // Every branch leaves exactly one of the min-max label and the plain price text visible;
        // only the price branch fills et_minPrice, and there tv_goodsPrice is hidden.
        if(!CGUtil.isLogin(activity) || !getUserInfoStatus(activity)){
            label_minMaxPrice.setVisibility(View.GONE);
            tv_goodsPrice.setVisibility(View.VISIBLE);
            tv_goodsPrice.setText("认证后可见");
        }else {
            if(rep == null || rep == 1){


                if(price >0){
                    label_minMaxPrice.setVisibility(View.VISIBLE);
                    tv_goodsPrice.setVisibility(View.GONE);
                    et_minPrice.setText(BaseLangUtil.getDoubleFormat2(price));
                }else{
                    label_minMaxPrice.setVisibility(View.GONE);
                    tv_goodsPrice.setVisibility(View.VISIBLE);
                    tv_goodsPrice.setText("暂无价格");
                }
            }else{
                label_minMaxPrice.setVisibility(View.GONE);
                tv_goodsPrice.setVisibility(View.VISIBLE);
                tv_goodsPrice.setText(priceDesc);

            }
        }
    }
}
