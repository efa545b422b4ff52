/*
 * Lists a product's coupons in a bottom dialog, one inflated row per ShopDiscountBean, each
 * showing name, amount, validity range and a claim button. The constructor builds everything up
 * front: it binds the layout through ButterKnife, fills custom_views and creates the Dialog, so
 * showDialog only sizes and shows it. Tapping a claim button while logged out starts LoginActivity
 * for a result with request code 100. While logged in, an unclaimed coupon's id goes to the
 * GetCoupons callback. Rows are not rebuilt after a claim, so showing updated state needs a new
 * dialog.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ShopDiscountBean;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.List;

/**
 * 商品详情优惠券
 */
public class GoodCouponsDialog {



    /**
     * Holds the most recently inflated row. Each click listener captures its own loop locals, so
     * reusing this field on the next iteration does not affect earlier rows.
     */
    View child_layout;
    @BindView(R.id.custom_views)
    LinearLayout custom_views;

    @BindView(R.id.icon_close)
    ImageView icon_close;


    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    public GoodCouponsDialog(@NonNull BaseLangActivity context, List<ShopDiscountBean> shopDiscountBeans, GetCoupons getCoupons) {
        this.context = context;
        this.activity = context;
        this.shopDiscountBeans = shopDiscountBeans;
        this.getCoupons = getCoupons;
        initView();
    }


    private Dialog overdialog;
    BaseLangActivity context;
    Activity activity;
    List<ShopDiscountBean> shopDiscountBeans;
    GetCoupons getCoupons;
    /**
     * Called from the constructor, so context, activity, the list and the callback are already
     * set. The list must be non-null; an empty list gives a dialog with no rows.
     */
    protected void initView() {
        View bomView = View.inflate(context, R.layout.dialog_goods_coupons, null);
        ButterKnife.bind(this, bomView);
        // Clears any children the layout already contains before rows are appended.
        custom_views.removeAllViews();
        for(int i = 0;i<shopDiscountBeans.size();i++){
            //动态添加子布局
            child_layout = View.inflate(activity, R.layout.goods_detail_coupons_bg, null);
            TextView coupons_type = child_layout.findViewById(R.id.coupons_type);
            ShopDiscountBean shopDiscountBean = shopDiscountBeans.get(i);
            TextView coupons_amount = child_layout.findViewById(R.id.coupons_amount);
            TextView getting = child_layout.findViewById(R.id.getting);
            TextView coupons_time = child_layout.findViewById(R.id.coupons_time);
            coupons_time.setText("有效期"+shopDiscountBean.getValidStartTime()+" — "+shopDiscountBean.getValidEndTime());
            coupons_type.setText(shopDiscountBean.getCouponName());
            coupons_amount.setText(shopDiscountBean.getDiscount()+"");
            // The coupon id is stored as the button's tag and compared back as a long on click.
            getting.setTag(shopDiscountBean.getId());
            // getIsReceive of 1 marks a claimed coupon, shown with grey text and the claimed
            // label. Any other value shows the claim-now label.
            if(shopDiscountBean.getIsReceive() == 1){
                getting.setText("已领取");
                getting.setTextColor(Color.parseColor("#D1C6BE"));
            }else {
                getting.setText("立即领取");
            }

            getting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked at click time rather than when rows are built, so logging
                    // in while the dialog is open lets the next tap claim.
                    if (!CGUtil.isLogin(activity)) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.putExtra("activityBack", true);
                        ActivityUtil.getInstance().startResult(activity, intent, 100);
                    }else {
                        // Taps on claimed coupons do nothing. The id check compares the tag set
                        // above with the same bean's id.
                        if(shopDiscountBean.getIsReceive() != 1){
                            if(((long)getting.getTag()) == shopDiscountBean.getId()){
                                getCoupons.clickGet(shopDiscountBean.getId());
                            }
                        }
                    }
                }
            });
            //添加到父类中
            custom_views.addView(child_layout);
        }
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(bomView);
    }

    /**
     * Does nothing when overdialog is null. Sizing runs after show() on the live window: full
     * width, content height and bottom gravity. The scroll area is fixed at 35% of the display
     * height, so a 2000 px display gives 700 px, with any fraction dropped by the int cast.
     */
    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window win = overdialog.getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            int displayHeight = (int)(BaseLangUtil.getDisplayHeight(context)*0.35);
            //设置布局大小根据屏幕高度动态设置
            scroll_view.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
            scroll_view.getLayoutParams().height = displayHeight;
            win.setGravity(Gravity.BOTTOM);
            win.setAttributes(lp);
        }
    }


    /**
     * Only dismisses; the dialog and its rows stay built and can be shown again.
     */
    @OnClick({R.id.icon_close})
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }


    /**
     * Receives the id of a coupon the logged-in user chose to claim. Performing the claim and
     * refreshing the rows are up to the implementer.
     */
    public interface  GetCoupons{
        void clickGet(long couponId);

    }

}
