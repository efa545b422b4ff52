/*
 * Lets the user pick a shop coupon and a platform coupon for one trade and shows the resulting
 * amount to pay, then passes the choices on to PayOrderActivity. initData asks PayPresenter for
 * the usable coupons, and update fills the screen when the reply arrives. If the order carries no
 * entered codes, the best-match coupons are preselected and can be changed through a bottom
 * dialog. Otherwise the entered coupons are locked. calcDisamount recomputes payTotal from
 * oldTotal after every change, and goPay reads the fields those steps left behind.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.CanCouponBean;
import com.ellanor.caigou.model.api.CanUseCouponBean;
import com.ellanor.caigou.model.api.ShopDiscountBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.widget.dialog.ButtomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 *优惠券选择
 */
public class CouponsActivity extends BaseLangActivity<PayPresenter>{
    /**
     * Current platform and shop selections. They are null when nothing is chosen, and goPay only
     * sends an id for a non-null selection.
     */
    private CanCouponBean sltPlaCoupon;
    private CanCouponBean sltShopCoupon;
    /**
     * The discount of the chosen coupon. It is reset to 0 when the dialog returns no coupon.
     */
    private Double sltShopCouponCount=0d;
    private Double sltPlaCouponCount=0d;
    private  Double sltDiscountBeanCount=0d;
    private ShopDiscountBean sltDiscountBean;
    /**
     * Set when the order already carries an entered code. A locked coupon cannot be changed, and
     * calcDisamount does not subtract it from oldTotal.
     */
    private boolean isLockPlatCoupon;
    private boolean isLockShopCoupon;
    private ButtomDialog buttomDialog;
    @BindView(R.id.rt_order_code)
    TextView rt_order_code;
    @BindView(R.id.rt_order_time)
    TextView rt_order_time;
    @BindView(R.id.pay_total)
    TextView pay_total;
    @BindView(R.id.rt_order_total)
    TextView rt_order_total;
    @BindView(R.id.rt_goods_count)
    TextView rt_goods_count;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_plat_coupon)
    TextView tv_plat_coupon;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(R.id.tv_discount_coupon)
    TextView tv_discount_coupon;
    @BindView(R.id.tv_shop_coupon)
    TextView tv_shop_coupon;
    @BindView(R.id.tv_shop_discount)
    TextView tv_shop_discount;
    @BindView(R.id.tv_slt_tips)
    TextView tv_slt_tips;
    @BindView(R.id.hint_msg)
    TextView hint_msg;
    @BindView(R.id.ll_plat_icon)
    ImageView ll_plat_icon;
    @BindView(R.id.ll_shop_icon)
    ImageView ll_shop_icon;
    @BindView(R.id.ll_activity_icon)
    ImageView ll_activity_icon;
    private String tradeId;
    private int fromType;
    /**
     * payTotal is what is shown and sent to payment, and oldTotal is goods minus discount plus
     * postage before any coupon. Both are null until the first reply reaches update.
     */
    private Double payTotal;
    private Double oldTotal;
    private Double withdrawalAmount=0d;
    private String payMobile;
    private boolean isCanZqPay;//是否可结算支付
    private boolean reserveFundShowFlg;
    @Override
    public void initView() {
        initTitleBar(true,"选择优惠券");
    }

    @Override
    public void initPresenter() {
        presenter=new PayPresenter(this,PayModel.class);
    }

    /**
     * Uses presenter, so initPresenter must already have run. tradeId is null and fromType is 0
     * when the intent lacks those extras.
     */
    @Override
    public void initData() {
        Intent intent=getIntent();
        if(null!=intent){
            tradeId=intent.getStringExtra("tradeId");
            fromType=intent.getIntExtra("fromType",0);
        }
        showWaitDialog();
        // The reply arrives later in update with the tag "reqCanUserCoupon".
        presenter.reqCanUserCoupon(tradeId,fromType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons;
    }

    /**
     * Only the "reqCanUserCoupon" notification is handled, and any other arg is ignored.
     */
    @Override
    public void update(Observable observable, Object arg) {
        if("reqCanUserCoupon".equals(arg)){
            CanUseCouponBean couponInfoBean = presenter.model.getCouponInfoBean();
            isCanZqPay=couponInfoBean.isIfCanSettlePay();
            reserveFundShowFlg=couponInfoBean.isReserveFundShowFlg();
            String userCouponId = couponInfoBean.getUserCouponId();//输入的优惠券码
            String platformCouponId = couponInfoBean.getPlatformCouponId();//输入的平台优惠券码
            rt_order_code.setText(couponInfoBean.getTradeNo());
            rt_order_time.setText(couponInfoBean.getCreateTime());
            rt_goods_count.setText("商品共计"+couponInfoBean.getGoodsCount()+"件");
            // For example, goods 120, discount 20 and postage 8 give payTotal and oldTotal of 108.
            payTotal=(couponInfoBean.getGoodsAmount()-couponInfoBean.getDiscountAmount()+couponInfoBean.getPostageAmount());
            oldTotal=(couponInfoBean.getGoodsAmount()-couponInfoBean.getDiscountAmount()+couponInfoBean.getPostageAmount());
            withdrawalAmount=couponInfoBean.getWithdrawalAmount();
            payMobile=couponInfoBean.getPayMobile();
            rt_order_total.setText("￥"+ BaseLangUtil.getDoubleFormat2(couponInfoBean.getGoodsAmount()));
            tv_discount.setText("-￥"+ BaseLangUtil.getDoubleFormat2(couponInfoBean.getDiscountAmount()));
            tv_freight.setText("￥"+BaseLangUtil.getDoubleFormat2(couponInfoBean.getPostageAmount()));
            tv_discount_coupon.setText("没有可使用的优惠券");
            ll_activity.setVisibility(View.GONE);
            tv_slt_tips.setVisibility(View.GONE);
            // The value "0" in both ids means no code was entered, so the coupons are chosen
            // automatically and the pickers are opened.
            if("0".equals(userCouponId) && "0".equals(platformCouponId)){
                hint_msg.setVisibility(View.GONE);
                // With no best-match coupon the text is cleared, but the picker still opens
                // because the list is not empty.
                if(couponInfoBean.getShopCoupons()!=null && couponInfoBean.getShopCoupons().size()>0){
                    CanCouponBean defChooseCoupon = getDefChooseCoupon(couponInfoBean.getShopCoupons());
                    if(null!=defChooseCoupon){
                        sltShopCoupon=defChooseCoupon;
                        tv_shop_coupon.setText("满"+sltShopCoupon.getAmount()+"减"+sltShopCoupon.getDiscount());
                        sltShopCouponCount=defChooseCoupon.getDiscount();
                    }else {
                        tv_shop_coupon.setText("");
                    }
                    ll_shop_icon.setVisibility(View.VISIBLE);
                    // The open flags are set only in this branch. In the entered-code branch the
                    // pickers therefore stay closed.
                    isShopCouponsOpen=true;
                }else{
                    tv_shop_coupon.setText("没有可使用的优惠券");
                }
                if(couponInfoBean.getPlatformCoupons()!=null && couponInfoBean.getPlatformCoupons().size()>0){
                    CanCouponBean defChooseCoupon = getDefChooseCoupon(couponInfoBean.getPlatformCoupons());
                    if(null!=defChooseCoupon){
                        sltPlaCoupon=defChooseCoupon;
                        tv_plat_coupon.setText("满"+sltPlaCoupon.getAmount()+"减"+sltPlaCoupon.getDiscount());
                        sltPlaCouponCount=defChooseCoupon.getDiscount();
                    }else {
                        tv_plat_coupon.setText("");
                    }
                    isPlatformCouponsOpen=true;
                }else{
                    tv_plat_coupon.setText("没有可使用的优惠券");
                }
                calcDisamount();
            }else{
                hint_msg.setVisibility(View.VISIBLE);
                // An entered code locks that side to the first coupon in the list, and its arrow
                // is hidden.
                if(!"0".equals(userCouponId)){
                    ll_shop_icon.setVisibility(View.INVISIBLE);
                    if(couponInfoBean!=null && couponInfoBean.getShopCoupons()!=null && couponInfoBean.getShopCoupons().size()>0){
                        isLockShopCoupon=true;
                        sltShopCoupon=(CanCouponBean)couponInfoBean.getShopCoupons().get(0);
                        if(null!=sltShopCoupon){
                            tv_shop_coupon.setText("满"+sltShopCoupon.getAmount()+"减"+sltShopCoupon.getDiscount());//优惠
                        }else {
                            tv_shop_coupon.setText("");
                            ll_plat_icon.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if(!"0".equals(platformCouponId)){
                    ll_plat_icon.setVisibility(View.INVISIBLE);
                    isLockPlatCoupon=true;
                    if(couponInfoBean!=null && couponInfoBean.getPlatformCoupons()!=null && couponInfoBean.getPlatformCoupons().size()>0){
                        sltPlaCoupon=couponInfoBean.getPlatformCoupons().get(0);
                        if(null!=sltPlaCoupon){
                            tv_plat_coupon.setText("满"+sltPlaCoupon.getAmount()+"减"+sltPlaCoupon.getDiscount());
                        }else {
                            tv_plat_coupon.setText("");
                        }
                    }
                }

                // Each locked discount is added to the goods amount for the order-total line. jm
                // sums the same discounts for the discount line and is shown without two-decimal
                // formatting.
                Double dd=couponInfoBean.getGoodsAmount();
                Double jm=0d;
                if(sltShopCoupon!=null){
                    dd=dd+sltShopCoupon.getDiscount();
                    jm=jm+sltShopCoupon.getDiscount();
                }

                if(sltPlaCoupon!=null){
                    dd=dd+sltPlaCoupon.getDiscount();
                    jm=jm+sltPlaCoupon.getDiscount();
                }

                tv_shop_discount.setText("-￥"+jm);
                rt_order_total.setText("￥"+ BaseLangUtil.getDoubleFormat2(dd));
                // Rounds to two decimals. For example 12.345 becomes 1234.5, which rounds to 1235
                // and gives 12.35.
                pay_total.setText("￥"+Math.round(payTotal * 100) / 100.0);
            }
        }
    }

    /**
     * 检查默认选择的优惠卷
     * @param coupons
     */
    private CanCouponBean getDefChooseCoupon(List<CanCouponBean> coupons){
        // Returns the first coupon with bestMatchFlg equal to 1, or null if the list is null,
        // empty or has no such coupon.
        if(null!=coupons && coupons.size()>0){
            for (CanCouponBean canCouponBean : coupons) {
                if(canCouponBean.getBestMatchFlg()==1){
                    return canCouponBean;
                }
            }
        }
        return null;
    }

    /**
     * Each picker can open only after update found a non-empty list in the no-code branch.
     */
    private boolean isPlatformCouponsOpen;
    private boolean isShopCouponsOpen;//是否可选择
    @OnClick(R.id.ll_plat)
    public void clickPlat(){
        // A click is ignored while the coupon is locked or the list was empty.
        if(isLockPlatCoupon || !isPlatformCouponsOpen) {return;}
        List<CanCouponBean> platformCoupons = presenter.model.getCouponInfoBean().getPlatformCoupons();
        sltCoupon(platformCoupons,sltPlaCoupon,true,"平台优惠券");
    }
    @OnClick(R.id.ll_shop)
    public void clickShop(){
        if(isLockShopCoupon || !isShopCouponsOpen) return;
        List<CanCouponBean> shopCoupons = presenter.model.getCouponInfoBean().getShopCoupons();
        sltCoupon(shopCoupons,sltShopCoupon,false,"店铺优惠券");
    }
    private void sltCoupon( List<CanCouponBean> dataList,CanCouponBean canCouponBean,boolean isPlat,String title){
        // The dialog gets its own copy of the list, so changes it makes to the list leave the
        // model's list unchanged.
        List<CanCouponBean> copyData=new ArrayList<>();
        copyData.addAll(dataList);
        buttomDialog = new ButtomDialog(CouponsActivity.this, copyData, canCouponBean,title,
                new ButtomDialog.OnItemClickListener() {
                    @Override
                    public void onClick(CanCouponBean sltCanCouponBean) {
                        // A null selection means the user cleared the choice, so the text is
                        // emptied and the stored discount is set to 0.
                        if(isPlat){
                            sltPlaCoupon=sltCanCouponBean;
                            if(null!=sltPlaCoupon){
                                tv_plat_coupon.setText("满"+sltPlaCoupon.getAmount()+"减"+sltPlaCoupon.getDiscount());
                                sltPlaCouponCount=sltCanCouponBean.getDiscount();
                            }else {
                                tv_plat_coupon.setText("");
                                sltPlaCouponCount=0d;
                            }
                        }else{
                            sltShopCoupon=sltCanCouponBean;
                            if(null!=sltShopCoupon){
                                tv_shop_coupon.setText("满"+sltShopCoupon.getAmount()+"减"+sltShopCoupon.getDiscount());
                                sltShopCouponCount=sltCanCouponBean.getDiscount();
                            }else {
                                tv_shop_coupon.setText("");
                                sltShopCouponCount=0d;
                            }
                            // Changing the shop coupon also drops any seller promotion and clears
                            // its text.
                            sltDiscountBean=null;
                            tv_discount_coupon.setText("");
                        }
                        calcDisamount();
                    }
                });
        buttomDialog.show();
    }
    /**
     * Subtracts only the unlocked selections from oldTotal, but the discount line shows both
     * coupons. For example, oldTotal 100 with shop 10 and platform 5 gives 85.
     */
    private void calcDisamount(){
        Double plat=0d;
        Double shop=0d;
        if(sltPlaCoupon!=null){
            plat=sltPlaCoupon.getDiscount();
        }
        if(sltShopCoupon!=null){
            shop=sltShopCoupon.getDiscount();
        }
        Double disTotal=0d;
        if(!isLockShopCoupon){
            disTotal=disTotal+shop;
        }
        if(!isLockPlatCoupon){
            disTotal=disTotal+plat;
        }
        payTotal = oldTotal - disTotal;
        tv_shop_discount.setText("-￥"+BaseLangUtil.getDoubleFormat2(shop+plat));
        // Keeps the amount positive. For example, oldTotal 10 with 15 of coupons would be -5 and
        // is shown as 0.01.
        if(payTotal<=0d){
            payTotal = 0.01d;
        }
        pay_total.setText("￥"+BaseLangUtil.getDoubleFormat2(payTotal));
    }

    @OnClick(R.id.rt_go_pay)
    public void goPay(){
        Intent intent=new Intent(CouponsActivity.this,PayOrderActivity.class);
        // Ids are sent as strings and only for non-null selections, so PayOrderActivity sees a
        // missing extra when nothing was chosen.
        if(sltShopCoupon!=null){
            intent.putExtra("shopCouponId",""+sltShopCoupon.getId());
            intent.putExtra("sltShopCouponCount",sltShopCouponCount);
        }
        if(sltPlaCoupon!=null){
            intent.putExtra("platformCouponId",""+sltPlaCoupon.getId());
            intent.putExtra("sltPlaCouponCount",sltPlaCouponCount);
        }
        if(sltDiscountBean!=null){
            intent.putExtra("sellerPromotionDiscountId",""+sltDiscountBean.getId());
            intent.putExtra("sltDiscountBeanCount",sltDiscountBeanCount);
        }
        intent.putExtra("reserveFundShowFlg",reserveFundShowFlg);
        intent.putExtra("isCanZqPay",isCanZqPay);
        // Rounded to two decimals as in update. This reads payTotal, so it relies on the reply
        // having been handled first.
        intent.putExtra("payTotal",Math.round(payTotal * 100) / 100.0);
        intent.putExtra("orderInfo",presenter.model.getCouponInfoBean());
        intent.putExtra("withdrawalAmount",withdrawalAmount);
        intent.putExtra("payMobile",payMobile);
        ActivityUtil.getInstance().start(CouponsActivity.this, intent);

    }
}
