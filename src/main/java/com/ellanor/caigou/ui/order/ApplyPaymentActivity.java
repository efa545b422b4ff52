/*
 * Shows the request screen for having another person pay for an order, and submits that request.
 * initData reads the trade id and fromType from the intent and asks OrderPresenter for the payer's
 * details. update() then receives the presenter's notification and fills in the payer's name,
 * phone and amount, and preselects the first platform coupon and the first shop coupon. Tapping a
 * coupon row opens ButtomDialog so the user can change the choice. The apply_pay button submits
 * the request, and the success notification closes the screen with RESULT_OK. fromType must be
 * read in initData before update() or applyPay() use it.
 */
package com.ellanor.caigou.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.CanCouponBean;
import com.ellanor.caigou.model.api.DfInfoBean;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.ui.widget.dialog.ButtomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 申请代付
 */
public class ApplyPaymentActivity extends BaseLangActivity<OrderPresenter> {


    /**
     * Trade id from the "tradeId" extra, or 0 when that extra is absent; every presenter request
     * receives it.
     */
    long id;
    @BindView(R.id.df_username)
    TextView df_username;
    @BindView(R.id.df_phone)
    TextView df_phone;
    @BindView(R.id.df_amount)
    TextView df_amount;

    @BindView(R.id.platform_choose)
    LinearLayout platform_choose;
    @BindView(R.id.shop_choose)
    LinearLayout shop_choose;

    @BindView(R.id.platform_detail)
    TextView platform_detail;
    @BindView(R.id.shop_detail)
    TextView shop_detail;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.hint_msg)
    TextView hint_msg;

    /**
     * Currently chosen platform coupon; it stays null until a non-empty list arrives or the dialog
     * returns null, and applyPay then sends 0 in its place.
     */
    private CanCouponBean sltPlaCoupon;
    private List<CanCouponBean> sltPlaCouponList;//可用的平台优惠券
    /**
     * Set only to true and never reset, so once a list with entries has arrived, the row stays
     * clickable on later updates.
     */
    private boolean isSellerPromotionDiscountsOpen;//是否存在可用的平台优惠券
    private CanCouponBean sltShopCoupon;
    private List<CanCouponBean> sltShopCouponList;//可用的店铺优惠券
    private boolean isShopCouponsOpen;//是否存在可用的店铺优惠券

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_payment;
    }

    @Override
    public void initView() {
        initTitleBar(true,"申请代付");
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    /**
     * A value of 1, which is also the default when the extra is missing, selects the coupon path
     * (reqOrderDf, then reqSubApplyPayment with coupon ids); any other value selects the Zd
     * requests and hides the coupon rows.
     */
    int fromType;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With no intent, nothing is requested and fromType stays 0, so applyPay would take the Zd
        // branch.
        if (intent != null){
            id  = intent.getLongExtra("tradeId",0);
            fromType = intent.getIntExtra("fromType",1);
            if (fromType == 1){
                presenter.reqOrderDf(id);
            }else {
                presenter.reqZdOrderDf(id);
                // INVISIBLE hides the coupon rows and the divider but keeps their space in the
                // layout.
                platform_choose.setVisibility(View.INVISIBLE);
                shop_choose.setVisibility(View.INVISIBLE);
                line.setVisibility(View.INVISIBLE);
            }

            // The hint stays hidden until update() decides from the response whether to show it.
            hint_msg.setVisibility(View.GONE);
        }
    }

    private ButtomDialog buttomDialog;
    @Override
    public void update(Observable o, Object arg) {
        // arg is the name of the presenter request that finished; the two load names share one
        // handler because both leave a DfInfoBean in the model.
        if ("reqOrderDf".equals(arg) || "reqZdOrderDf".equals(arg)){
            DfInfoBean dfInfoBean = presenter.model.getDfInfoBean();

            df_username.setText(dfInfoBean.getRealName());
            df_phone.setText(dfInfoBean.getPhoneNumber());
            df_amount.setText("￥"+dfInfoBean.getRcvTotal());

            sltPlaCouponList = dfInfoBean.getPlatformUserCouponResults();
            sltShopCouponList = dfInfoBean.getShopUserCouponResults();
            // The hint shows only when the order already carries a positive platform or user
            // coupon id and fromType is 1; for example, platformCouponId null, userCouponId 5 and
            // fromType 1 make it visible.
            if ((dfInfoBean.getPlatformCouponId() !=null && dfInfoBean.getPlatformCouponId() > 0)
                    || (dfInfoBean.getUserCouponId() !=null && dfInfoBean.getUserCouponId() > 0)){
                if (fromType == 1){
                    hint_msg.setVisibility(View.VISIBLE);
                }else {
                    hint_msg.setVisibility(View.GONE);
                }
            } else {
                hint_msg.setVisibility(View.GONE);
            }


            //有可用的平台优惠券 默认使用第一个优惠券
            if (sltPlaCouponList!=null && sltPlaCouponList.size()>0){
                sltPlaCoupon = sltPlaCouponList.get(0);
                // For a coupon with amount 100 and discount 10, the row reads "满100减10".
                platform_detail.setText("满"+sltPlaCoupon.getAmount()+"减"+sltPlaCoupon.getDiscount());
                isSellerPromotionDiscountsOpen = true;
            }else {
                platform_detail.setText("没有可使用的优惠券");
            }

            //有可用的店铺优惠券
            if (sltShopCouponList!=null && sltShopCouponList.size()>0){
                sltShopCoupon = sltShopCouponList.get(0);
                shop_detail.setText("满"+sltShopCoupon.getAmount()+"减"+sltShopCoupon.getDiscount());
                isShopCouponsOpen = true;
            }else {
                shop_detail.setText("没有可使用的优惠券");
            }

        }else if("reqSubApplyPayment".equals(arg) || "reqZdSubApplyPayment".equals(arg)){
            //申请代付成功
            ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
        }

    }

    @OnClick(R.id.apply_pay)
    public void applyPay(){

        // Each id is sent as 0 when no coupon of that kind is selected; the Zd path sends only the
        // trade id.
        if (fromType == 1){
            presenter.reqSubApplyPayment(id,sltPlaCoupon!=null?sltPlaCoupon.getId() : 0,sltShopCoupon!=null?sltShopCoupon.getId() : 0);
        }else {
            presenter.reqZdSubApplyPayment(id);
        }

    }

    @OnClick(R.id.platform_choose)
    public void clickPlat(){
        // Without this guard, sltCoupon would pass a null or empty list to addAll, and addAll
        // throws on null.
        if (!isSellerPromotionDiscountsOpen){
            return;
        }
        sltCoupon(sltPlaCouponList,sltPlaCoupon,true,"平台优惠券");
    }

    @OnClick(R.id.shop_choose)
    public void clickShop(){
        if (!isShopCouponsOpen){
            return;
        }
        sltCoupon(sltShopCouponList,sltShopCoupon,false,"店铺优惠券");
    }

    /**
     * Hands the dialog its own ArrayList copy of the list. The listener writes the pick back into
     * the platform or shop field chosen by isPlat and refreshes that row's text. A null pick
     * clears the text and makes applyPay send 0 for that kind.
     */
    private void sltCoupon(List<CanCouponBean> couponBeanList, CanCouponBean selectedItem, boolean isPlat, String title){
        List<CanCouponBean> couponBeen = new ArrayList<>();
        couponBeen.addAll(couponBeanList);
        buttomDialog = new ButtomDialog(this, couponBeen, selectedItem, title, new ButtomDialog.OnItemClickListener() {
            @Override
            public void onClick(CanCouponBean couponBean) {
                if (isPlat){
                    sltPlaCoupon = couponBean;
                    if (couponBean != null){
                        platform_detail.setText("满"+couponBean.getAmount()+"减"+couponBean.getDiscount());
                    }else {
                        platform_detail.setText("");
                    }

                }else {
                    sltShopCoupon = couponBean;
                    if (couponBean != null){
                        shop_detail.setText("满"+couponBean.getAmount()+"减"+couponBean.getDiscount());
                    }else {
                        shop_detail.setText("");
                    }

                }

            }
        });
        // buttomDialog keeps only the most recently opened dialog.
        buttomDialog.show();
    }
}
