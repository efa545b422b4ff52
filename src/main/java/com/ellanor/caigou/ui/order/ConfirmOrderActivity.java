/*
 * Runs the order-confirmation screen for one trade, identified by the "tradeId" extra. initData
 * asks the PayPresenter for the order's coupon and amount data. The presenter reports back through
 * update with a string key, and update fills the amounts, coupon labels, address, invoice and
 * goods list. Coupon picks go through a bottom dialog and recompute the payable total in
 * calcDisamount. Address and invoice are picked in child screens and come back through
 * onActivityResult. goPay checks the address and saves address and invoice through the presenter;
 * the "saveAddrAndInvoice" callback then opens NewPayActivity, and this screen closes with
 * RESULT_OK when payment returns OK.
 */
package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.OrderChooseCouponsAdapter;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.CanCouponBean;
import com.ellanor.caigou.model.api.CanUseCouponBean;
import com.ellanor.caigou.model.api.InvoiceBean;
import com.ellanor.caigou.model.api.ShopDiscountBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.mine.AddrListActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.widget.dialog.ButtomDialog;
import com.ellanor.caigou.ui.widget.dialog.ConfirmAddrDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen bound to PayPresenter. Views are injected by ButterKnife, and every server result arrives
 * through update, which reads the data from presenter.model.
 */
public class ConfirmOrderActivity extends BaseLangActivity<PayPresenter> {
    @BindView(R.id.tv_shop_coupon)
    TextView tv_shop_coupon;
    @BindView(R.id.tv_plat_coupon)
    TextView tv_plat_coupon;
    @BindView(R.id.tvShopDiscount)
    TextView tvShopDiscount;
    @BindView(R.id.tvPlatDiscount)
    TextView tvPlatDiscount;

    @BindView(R.id.rt_order_total)
    TextView rt_order_total;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_freight)
    TextView tv_freight;

    @BindView(R.id.pay_total)
    TextView pay_total;

    @BindView(R.id.orderRemarks)
    EditText orderRemarks;

    /**
     * fromType and tradeId come from the launching Intent and are sent with the coupon request.
     * fromType defaults to 0 when the extra is absent.
     */
    private int fromType;
    private String tradeId;
    /**
     * invoiceBean and addrBean hold the current selection. They are first built from the server
     * response, then replaced by child-screen results, and payOrder reads them.
     */
    private InvoiceBean invoiceBean;
    private AddrBean addrBean;

    @BindView(R.id.tv_addr_name)
    TextView tv_addr_name;
    @BindView(R.id.tv_addr_mobile)
    TextView tv_addr_mobile;
    @BindView(R.id.tv_addr_address)
    TextView tv_addr_address;
    @BindView(R.id.tv_addr_default)
    ImageView tv_addr_default;

    @BindView(R.id.fp_type)
    TextView fp_type;
    @BindView(R.id.fp_title)
    TextView fp_title;
    @BindView(R.id.fp_code)
    TextView fp_code;
    @BindView(R.id.hint_msg)
    TextView hint_msg;
    @BindView(R.id.fp_info)
    LinearLayout fp_info;
    @BindView(R.id.consigneeInfo)
    LinearLayout consigneeInfo;


    @BindView(R.id.goodList)
    RecyclerView goodList;
    @BindView(R.id.viewShopName)
    TextView viewShopName;

    @BindView(R.id.rl_settle_addr)
    RelativeLayout rl_settle_addr;

    /**
     * Created on the first goPay for an order whose make flag is 1. Later clicks reuse it through
     * setShow instead of building a new dialog.
     */
    private ConfirmAddrDialog confirmAddrDialog;

    @BindView(R.id.estimate_integralnums)
    TextView estimate_integralnums;

    @BindView(R.id.imgBrandUnion)
    ImageView imgBrandUnion;

    // 支付要用的数据
    CanUseCouponBean useCouponBean;
    /**
     * isCanZqPay, reserveFundShowFlg and payMobile are copied from the coupon response only so
     * they can be forwarded to the pay screen.
     */
    private boolean isCanZqPay;
    private boolean reserveFundShowFlg;
    private String payMobile;
    /**
     * Freight amount, null until the coupon response arrives. calcDisamount unboxes it, so
     * calcDisamount may run only after update has set it; both its callers are reached only after
     * that point.
     */
    private Double postageAmount;
    /**
     * Forwarded to the pay screen when non-null. Changing the shop coupon resets it to null.
     */
    private ShopDiscountBean sltDiscountBean;
    /**
     * Goods amount minus the server discount, with postage and the chosen coupons left out.
     * calcDisamount subtracts the coupons and adds postage on top of this base.
     */
    private Double oldTotal;
    private Double withdrawalAmount = 0d;

    /**
     * Request codes that onActivityResult uses to tell the address, invoice and payment results
     * apart.
     */
    private final int REQ_SEL_ADDR = 100;
    private final int REQ_SEL_FAPIAO = 101;
    private final int REQ_PAY = 200;


    @Override
    public void initView() {
        initTitleBar(true, "确认订单");
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        // A missing Intent leaves tradeId null and fromType 0, and the request is still sent. Its
        // result comes back as "reqCanUserCoupon" in update.
        Intent intent = getIntent();
        if(intent != null){
            tradeId = intent.getStringExtra("tradeId");
            fromType = intent.getIntExtra("fromType", 0);
        }
        showWaitDialog();
        presenter.reqCanUserCoupon(tradeId, fromType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Each branch handles one presenter callback, chosen by the key string passed as arg.
        if("reqCanUserCoupon".equals(arg)){
            // The response bean is kept in useCouponBean because the click handlers and payOrder
            // read it later.
            useCouponBean = presenter.model.getCouponInfoBean();
            isCanZqPay = useCouponBean.isIfCanSettlePay();
            reserveFundShowFlg = useCouponBean.isReserveFundShowFlg();
            String userCouponId = useCouponBean.getUserCouponId();
            String platformCouponId = useCouponBean.getPlatformCouponId();
            withdrawalAmount = useCouponBean.getWithdrawalAmount();
            payMobile = useCouponBean.getPayMobile();

            rt_order_total.setText("￥" + BaseLangUtil.getDoubleFormat2(useCouponBean.getGoodsAmount()));
            tv_discount.setText("-￥" + BaseLangUtil.getDoubleFormat2(useCouponBean.getDiscountAmount()));
            tv_freight.setText("￥" + BaseLangUtil.getDoubleFormat2(useCouponBean.getPostageAmount()));

            postageAmount = useCouponBean.getPostageAmount();

            orderRemarks.setText(useCouponBean.getCustomerRemark());

            // A shop coupon id other than "0" means the server already applied a shop coupon. The
            // first listed shop coupon is then shown as selected and locked, so clickShop will not
            // open the picker.
            if(!"0".equals(userCouponId) // 默认的数据
                    && useCouponBean.getShopCoupons().size() > 0){  // 和优惠券有关系的就锁定
                isLockShopCoupon = true;
                sltShopCoupon = useCouponBean.getShopCoupons().get(0);
                hasShopCoupons = true;
                if(sltShopCoupon != null) {
                    tv_shop_coupon.setText("满" + sltShopCoupon.getAmount() + "减" + sltShopCoupon.getDiscount());
                    tv_shop_coupon.setTextColor(Color.parseColor("#FF1E00"));
                }
            }

            // A non-"0" platform coupon id locks the platform choice even when the list is empty.
            // hasPlatCoupons is set only if the list has entries, so clickPlat then shows the
            // no-coupon toast.
            if(!"0".equals(platformCouponId)){
                isLockPlatCoupon = true;
                if(useCouponBean.getPlatformCoupons().size() > 0){
                    hasPlatCoupons = true;
                    sltPlaCoupon = useCouponBean.getPlatformCoupons().get(0);
                    if(sltPlaCoupon != null) {
                        tv_plat_coupon.setText("满" + sltPlaCoupon.getAmount() + "减" + sltPlaCoupon.getDiscount());
                        tv_plat_coupon.setTextColor(Color.parseColor("#FF1E00"));
                    }
                }

            }

            // Neither coupon is applied yet. The hint is hidden, each list pre-selects its
            // best-match coupon, and calcDisamount computes the total. Example: goods 100,
            // discount 10, postage 8, shop coupon 5, platform coupon 3 gives oldTotal 90 and
            // payTotal 90 − 8 + 8 = 90.
            if("0".equals(userCouponId) && "0".equals(platformCouponId)){
                hint_msg.setVisibility(View.GONE);

                if (useCouponBean.getShopCoupons() != null && useCouponBean.getShopCoupons().size() > 0) {
                    hasShopCoupons = true;
                    CanCouponBean sCoupon = getDefChooseCoupon(useCouponBean.getShopCoupons());
                    if (sCoupon != null) {
                        sltShopCoupon = sCoupon;
                        // The chosen coupon's discount is stored in the count field that goes to
                        // the pay screen.
                        sltShopCouponCount = sltShopCoupon.getDiscount();
                        tv_shop_coupon.setText("满" + sltShopCoupon.getAmount() + "减" + sltShopCoupon.getDiscount());
                        tv_shop_coupon.setTextColor(Color.parseColor("#FF1E00"));
                    }
                } else {
                    tv_shop_coupon.setText("暂无选择");
                    tv_shop_coupon.setTextColor(Color.parseColor("#999999"));
                }
                if (useCouponBean.getPlatformCoupons() != null && useCouponBean.getPlatformCoupons().size() > 0) {
                    hasPlatCoupons = true;
                    CanCouponBean pCoupon = getDefChooseCoupon(useCouponBean.getPlatformCoupons());
                    if (pCoupon != null) {
                        sltPlaCoupon = pCoupon;

                        sltPlaCouponCount = sltPlaCoupon.getDiscount();

                        tv_plat_coupon.setText("满" + sltPlaCoupon.getAmount() + "减" + sltPlaCoupon.getDiscount());
                        tv_plat_coupon.setTextColor(Color.parseColor("#FF1E00"));
                    }
                } else {
                    tv_plat_coupon.setText("暂无选择");
                    tv_plat_coupon.setTextColor(Color.parseColor("#999999"));
                }

                // Postage is left out here because calcDisamount adds postageAmount itself.
                oldTotal = useCouponBean.getGoodsAmount() - useCouponBean.getDiscountAmount();

                calcDisamount();
            } else {
                hint_msg.setVisibility(View.VISIBLE);
                if(sltShopCoupon != null) {
                    hasShopCoupons = true;
                    tvShopDiscount.setText("-￥" + BaseLangUtil.getDoubleFormat2(sltShopCoupon.getDiscount()));
                }
                if(sltPlaCoupon != null){
                    hasPlatCoupons = true;
                    tvPlatDiscount.setText("-￥" + BaseLangUtil.getDoubleFormat2(sltPlaCoupon.getDiscount()));
                }
                rt_order_total.setText("￥" + BaseLangUtil.getDoubleFormat2(useCouponBean.getGoodsAmount() + 0d));

                oldTotal = useCouponBean.getGoodsAmount() + 0 - useCouponBean.getDiscountAmount();

                payTotal = useCouponBean.getGoodsAmount() + useCouponBean.getPostageAmount() -  useCouponBean.getDiscountAmount();

                pay_total.setText(BaseLangUtil.getDoubleFormat2(payTotal));

                // Points are estimated only in this branch. Long.parseLong throws
                // NumberFormatException unless tradeId is a numeric string. The result arrives as
                // "reqOrderIntegralNum".
                presenter.reqOrderIntegralNum(Long.parseLong(tradeId), payTotal);
            }

            // Address and invoice are rebuilt from the response fields. setAddrInfo and
            // showFpInfos decide what is visible from their contents.
            addrBean = new AddrBean(useCouponBean.getProvince(), useCouponBean.getCity(),
                    useCouponBean.getTown(), useCouponBean.getAddr(), useCouponBean.getSendTo(), useCouponBean.getTel());
            setAddrInfo(addrBean);

            invoiceBean = new InvoiceBean(useCouponBean.getTaxPayerName(), useCouponBean.getTaxPayerNumber(),
                    useCouponBean.getRegisterAddress(), useCouponBean.getBankName(), useCouponBean.getBankAccount(),
                    useCouponBean.getReserveMobile(), useCouponBean.getInvoiceType());
            showFpInfos(invoiceBean);

            // The goods list uses a vertical linear layout, with nested scrolling turned off.
            OrderChooseCouponsAdapter confrimOrderAdapter = new OrderChooseCouponsAdapter(this, useCouponBean.getTradeGoods());
            goodList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            goodList.setHasFixedSize(true);
            goodList.setNestedScrollingEnabled(false);
            goodList.setAdapter(confrimOrderAdapter);

            viewShopName.setText(useCouponBean.getShopName());

            // The badge shows when either flag equals 1. When both are 1, the pay-shop icon wins
            // because it is set second.
            if ((useCouponBean.getBrandAllianceFlg() != null && useCouponBean.getBrandAllianceFlg() == 1)
                    || (useCouponBean.getPayingMerchantFlg() != null && useCouponBean.getPayingMerchantFlg() == 1)) {
                imgBrandUnion.setVisibility(View.VISIBLE);
                if(useCouponBean.getBrandAllianceFlg() != null && useCouponBean.getBrandAllianceFlg() == 1) {
                    imgBrandUnion.setImageResource(R.mipmap.icon_brand_union);
                }
                if (useCouponBean.getPayingMerchantFlg() != null && useCouponBean.getPayingMerchantFlg() == 1) {
                    imgBrandUnion.setImageResource(R.mipmap.icon_pay_shop);
                }

            } else {
                imgBrandUnion.setVisibility(View.GONE);
            }
        } else if("reqOrderIntegralNum".equals(arg)){
            Long orderIntegralNums = presenter.model.getOrderIntegralNums();
            // A null estimate is shown as 0.
            if(orderIntegralNums == null){
                orderIntegralNums = 0l;
            }

            estimate_integralnums.setText(orderIntegralNums.toString());
        } else if("saveAddrAndInvoice".equals(arg)){
            // The address and invoice were saved, so the payment screen is opened with the
            // selected coupon ids (as strings) and their discount amounts.
            Intent intent = new Intent(this, NewPayActivity.class);
            if(sltShopCoupon != null) {
                intent.putExtra("shopCouponId", "" + sltShopCoupon.getId());
                intent.putExtra("sltShopCouponCount", sltShopCouponCount);
            }
            if(sltPlaCoupon != null) {
                intent.putExtra("platformCouponId", "" + sltPlaCoupon.getId());
                intent.putExtra("sltPlaCouponCount", sltPlaCouponCount);
            }
            // The promotion id is sent with a fixed count of 0.
            if(sltDiscountBean != null) {
                intent.putExtra("sellerPromotionDiscountId", "" + sltDiscountBean.getId());
                intent.putExtra("sltDiscountBeanCount", Double.valueOf(0d));
            }

            // Rounds to cents: a payTotal of 89.99999 gives Math.round(8999.999) = 9000, which
            // becomes 90.0.
            double tempMoneyTotal = Math.round(payTotal * 100)/100d;

            intent.putExtra("reserveFundShowFlg", reserveFundShowFlg);
            intent.putExtra("isCanZqPay", isCanZqPay);
            intent.putExtra("payTotal", tempMoneyTotal);
            intent.putExtra("orderInfo", presenter.model.getCouponInfoBean());
            intent.putExtra("withdrawalAmount", withdrawalAmount);
            intent.putExtra("payMobile", payMobile);
            // 平安支付标记
            intent.putExtra("pinganPayFlg", useCouponBean.getPinganPayFlg());
            // 民生支付标记
            intent.putExtra("minshengPayFlg", useCouponBean.getMinshengPayFlg());
            intent.putExtra("mainAccountName", useCouponBean.getMainAccountName());
            intent.putExtra("subAccountNo", useCouponBean.getSubAccountNo());
            intent.putExtra("openPaymentFlag", useCouponBean.getOpenPaymentFlag());
            intent.putExtra("openBankName", useCouponBean.getOpenBankName());
            intent.putExtra("companyName", useCouponBean.getCompanyName());
            intent.putExtra("subAcctNo", useCouponBean.getSubAcctNo());

            // Started for a result; a REQ_PAY answer of RESULT_OK closes this screen in
            // onActivityResult.
            ActivityUtil.getInstance().startResult(this, intent, REQ_PAY);
        }
    }

    /**
     * Returns the first coupon whose best-match flag is 1. A null list, an empty list or no match
     * returns null, and then the caller leaves its label unchanged.
     */
    private CanCouponBean getDefChooseCoupon(List<CanCouponBean> coupons){
        if(coupons != null && coupons.size() > 0){
            for(CanCouponBean bean : coupons){
                if(bean.getBestMatchFlg() == 1){
                    return bean;
                }
            }
        }

        return null;
    }

    /**
     * Lock flags are set only in update, when the server already applied a coupon. While set,
     * clicks do nothing.
     */
    private boolean isLockShopCoupon;
    private boolean isLockPlatCoupon;

    /**
     * Set only when the matching list has entries. They gate the picker: without them a toast is
     * shown instead.
     */
    private boolean hasShopCoupons;
    private boolean hasPlatCoupons;

    private CanCouponBean sltShopCoupon;
    private CanCouponBean sltPlaCoupon;
    /**
     * Discount amounts of the selected coupons, forwarded to the pay screen. They are 0 when no
     * coupon is chosen.
     */
    private Double sltShopCouponCount = 0d;
    private Double sltPlaCouponCount = 0d;

    @OnClick(R.id.plat)
    public void clickPlat(){
        // No platform coupons gives a toast. A locked choice returns silently without opening the
        // picker.
        if(!hasPlatCoupons){
            ToastUtil.show(this, "暂无可选择的优惠券");
            return;
        }

        if(!isLockPlatCoupon){
            if(presenter.model.getCouponInfoBean() != null) {
                sltCoupon(presenter.model.getCouponInfoBean().getPlatformCoupons(), sltPlaCoupon, true, "平台优惠券");
            }
        }
    }

    @OnClick(R.id.shop)
    public void clickShop(){
        // Same gating as clickPlat, applied to the shop coupon list and its lock flag.
        if(!hasShopCoupons){
            ToastUtil.show(this, "暂无可选择的优惠券");
            return;
        }

        if(!isLockShopCoupon){
            if(presenter.model.getCouponInfoBean() != null) {
                sltCoupon(presenter.model.getCouponInfoBean().getShopCoupons(), sltShopCoupon, false, "店铺优惠券");
            }
        }
    }

    @OnClick(R.id.id_shopInfo)
    public void goShopInfo(){
        Intent intent = new Intent(this, ShopDetailActivity.class);
        // Opens the shop's detail page with the shop id from the response. This needs the coupon
        // response to have arrived.
        intent.putExtra("shopId", useCouponBean.getShopId());
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * Opens a picker titled with the given text over a fresh ArrayList copy of the coupons, with
     * the current pick preselected. The callback receives the chosen coupon, or null for none, and
     * updates that side's label, colour and discount amount. Choosing a shop coupon also clears
     * sltDiscountBean. Either way the total is then recomputed.
     */
    private void sltCoupon(List<CanCouponBean> canCoupons, CanCouponBean sltCoupon, boolean isPlatform, String title){
        List<CanCouponBean> tempData = new ArrayList<CanCouponBean>();
        tempData.addAll(canCoupons);
        ButtomDialog buttomDialog = new ButtomDialog(this, tempData, sltCoupon,
                title, coupon -> {
            if(isPlatform){
                sltPlaCoupon = coupon;
                if(coupon != null) {
                    tv_plat_coupon.setText("满" + coupon.getAmount() + "减" + coupon.getDiscount());
                    tv_plat_coupon.setTextColor(Color.parseColor("#FF1E00"));
                    sltPlaCouponCount = coupon.getDiscount();
                } else {
                    sltPlaCouponCount = 0d;
                    tv_plat_coupon.setText("暂无选择");
                    tv_plat_coupon.setTextColor(Color.parseColor("#999999"));
                }
            } else {
                sltShopCoupon = coupon;
                if(coupon != null) {
                    tv_shop_coupon.setText("满" + coupon.getAmount() + "减" + coupon.getDiscount());
                    tv_shop_coupon.setTextColor(Color.parseColor("#FF1E00"));
                    sltShopCouponCount = coupon.getDiscount();
                } else {
                    sltShopCouponCount = 0d;
                    tv_shop_coupon.setText("暂无选择");
                    tv_shop_coupon.setTextColor(Color.parseColor("#999999"));
                }

                sltDiscountBean = null;

            }
            calcDisamount();
        });
        buttomDialog.show();
    }

    /**
     * Payable amount shown in pay_total and forwarded, rounded to cents, to the pay screen.
     */
    private Double payTotal = 0d;

    /**
     * payTotal = oldTotal − (shop discount + platform discount) + postage, and a missing coupon
     * counts as 0. The discount labels are written before the floor is applied. Example: oldTotal
     * 20, coupons 15 and 10, postage 0 gives −5, which is raised to 0.01.
     */
    private void calcDisamount(){
        double fullShopCount = 0;
        double fullPlatCount = 0;

        if(sltPlaCoupon != null){
            fullPlatCount = sltPlaCoupon.getDiscount();
        }

        if(sltShopCoupon != null){
            fullShopCount = sltShopCoupon.getDiscount();
        }

        //计算总优惠
        double allTotal = fullShopCount + fullPlatCount;
        payTotal = oldTotal - allTotal + postageAmount;

        tvShopDiscount.setText("-￥" + BaseLangUtil.getDoubleFormat2(fullShopCount));
        tvPlatDiscount.setText("-￥" + BaseLangUtil.getDoubleFormat2(fullPlatCount));

        // 应付金额最低为 0.01
        if(payTotal <= 0.00){
            payTotal = 0.01;
        }

        pay_total.setText(BaseLangUtil.getDoubleFormat2(payTotal));
    }

    @OnClick(R.id.goPay)
    public void goPay(){
        // Repeated taps inside the debounce window are ignored.
        if(ButtonUtil.isFastDoubleClick2()){
            return;
        }

        // Checks the address labels filled by setAddrInfo. payOrder later re-checks addrBean field
        // by field.
        if(StringUtils.isEmpty(tv_addr_name.getText().toString())
                || StringUtils.isEmpty(tv_addr_address.getText().toString())
                || StringUtils.isEmpty(tv_addr_mobile.getText().toString())){
            ToastUtil.show(this, "请选择收货地址");
            return;
        }

        // For orders with make flag 1, a confirmation dialog is shown first. It gets 1 if an
        // invoice title is set and 0 otherwise, and calls payOrder when confirmed. Otherwise a
        // tracking event is saved with the stored point number and payOrder runs at once.
        if (useCouponBean.getIsMakeFlg() != null && useCouponBean.getIsMakeFlg() == 1) {
            if (confirmAddrDialog == null) {
                confirmAddrDialog = new ConfirmAddrDialog(this,
                        invoiceBean != null && StringUtils.isNotEmpty(invoiceBean.getTaxPayerName()) ? 1 : 0, presenter, () -> {
                    payOrder();
                });
                confirmAddrDialog.show();
            } else {
                confirmAddrDialog.setShow(invoiceBean != null && StringUtils.isNotEmpty(invoiceBean.getTaxPayerName()) ? 1 : 0);
            }
        } else{
            presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_37.getType(),
                    PreferencesUtil.getString(this, "APP_POINT_NO"));
            payOrder();
        }
    }

    /**
     * Checks the trade id and then each address field, in order. The first missing one shows its
     * toast and stops. Otherwise it sends the address, the remark and, if present, the invoice
     * fields under the server's key names. Success comes back as "saveAddrAndInvoice" in update.
     */
    private void payOrder() {
        Map<String, Object> data = new HashMap<>();

        if(useCouponBean.getDataId() == null){
            ToastUtil.show(this, "订单不存在");
            return;
        }

        if(StringUtils.isEmpty(addrBean.getPersonName())){
            ToastUtil.show(this, "请输入收件人名称");
            return;
        }

        if(StringUtils.isEmpty(addrBean.getMobile())){
            ToastUtil.show(this, "请输入收件人手机号");
            return;
        }

        if(StringUtils.isEmpty(addrBean.getProvince())){
            ToastUtil.show(this, "请选择收货人所在省");
            return;
        }

        if(StringUtils.isEmpty(addrBean.getCity())){
            ToastUtil.show(this, "请选择收货人所在市");
            return;
        }

        if(StringUtils.isEmpty(addrBean.getArea())){
            ToastUtil.show(this, "请选择收货人所在区");
            return;
        }

        if(StringUtils.isEmpty(addrBean.getAddress())){
            ToastUtil.show(this, "请输入完整的收货地址");
            return;
        }

        data.put("tradeId", useCouponBean.getDataId());
        data.put("sendTo", addrBean.getPersonName());
        data.put("tel", addrBean.getMobile());
        data.put("province", addrBean.getProvince());
        data.put("city", addrBean.getCity());
        data.put("town", addrBean.getArea());
        data.put("addr", addrBean.getAddress());
        data.put("customerRemark", orderRemarks.getText().toString());
        // Invoice keys are sent only when an invoice bean exists. Without one the map carries just
        // the address and the remark.
        if (this.invoiceBean != null) {
            data.put("invoiceType", invoiceBean.getInvoiceType());
            data.put("taxPayerName", invoiceBean.getTaxPayerName());
            data.put("taxPayerNumber", invoiceBean.getTaxPayerNumber());
            data.put("registerAddress", invoiceBean.getRegisterAddress());
            data.put("bankName", invoiceBean.getBankName());
            data.put("bankAccount", invoiceBean.getBankAccount());
            data.put("reserveMobile", invoiceBean.getReserveMobile());
        }
        presenter.saveAddrAndInvoice(data);
    }

    @OnClick(R.id.rl_settle_addr)
    public void clickSettleAddr(){
        // Opens the address list in selection mode. The chosen AddrBean comes back under
        // REQ_SEL_ADDR.
        Intent intent = new Intent(this, AddrListActivity.class);
        intent.putExtra("isSelect", true);
        ActivityUtil.getInstance().startResult(this, intent, REQ_SEL_ADDR);
    }

    @OnClick(R.id.rl_settle_fp)
    public void clickSettleFp(){
        // Opens the invoice list in selection mode. The chosen InvoiceBean comes back under
        // REQ_SEL_FAPIAO.
        Intent intent = new Intent(this, SelectFpActivity.class);
        intent.putExtra("isSelect", true);
        ActivityUtil.getInstance().startResult(this, intent, REQ_SEL_FAPIAO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK answers are handled; a cancelled child screen leaves the current address
        // and invoice as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SEL_ADDR) {
                addrBean = (AddrBean) intent.getSerializableExtra("AddrBean");
                setAddrInfo(addrBean);
            } else if (requestCode == REQ_SEL_FAPIAO) {
                if (intent != null) {
                    invoiceBean = (InvoiceBean) intent.getSerializableExtra("InvoiceBean");
                    showFpInfos(invoiceBean);
                }
            } else if (requestCode == REQ_PAY) {
                // A successful payment closes this screen with RESULT_OK, passing success on to
                // its own caller.
                ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
            }
        }

        // super is called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void setAddrInfo(AddrBean addrBean) {
        // A null bean, or one with all six fields empty, hides the consignee block and puts a
        // prompt in the address label.
        if (addrBean == null
                || (StringUtils.isEmpty(addrBean.getPersonName())
                && StringUtils.isEmpty(addrBean.getMobile())
                && StringUtils.isEmpty(addrBean.getProvince())
                && StringUtils.isEmpty(addrBean.getCity())
                && StringUtils.isEmpty(addrBean.getArea())
                && StringUtils.isEmpty(addrBean.getAddress()))) {
            consigneeInfo.setVisibility(View.GONE);
            tv_addr_address.setText("请选择收货地址");
            return;
        }

        consigneeInfo.setVisibility(View.VISIBLE);

        String name = StringUtils.isNotEmpty(addrBean.getPersonName()) ? addrBean.getPersonName() : "";
        tv_addr_name.setText(name);
        String mobile = StringUtils.isNotEmpty(addrBean.getMobile()) ? addrBean.getMobile() : "";
        tv_addr_mobile.setText(mobile);
        String province = StringUtils.isNotEmpty(addrBean.getProvince()) ? addrBean.getProvince() : "";
        String city = StringUtils.isNotEmpty(addrBean.getCity()) ? addrBean.getCity() : "";
        String area = StringUtils.isNotEmpty(addrBean.getArea()) ? addrBean.getArea() : "";
        String address = StringUtils.isNotEmpty(addrBean.getAddress()) ? addrBean.getAddress() : "";
        // Address parts are joined without separators, and missing parts become empty strings.
        // Example: P, C, A and X give "PCAX".
        tv_addr_address.setText(province + city + area + address);
    }

    private void showFpInfos(InvoiceBean invoiceBean) {
        String fpType = "请选择发票";

        // Invoice details show only when a taxpayer name is present; otherwise they are hidden and
        // the prompt text stays.
        if(invoiceBean != null && StringUtils.isNotEmpty(invoiceBean.getTaxPayerName())){
            fp_title.setVisibility(View.VISIBLE);
            fp_code.setVisibility(View.VISIBLE);
            fp_info.setVisibility(View.VISIBLE);

            String fpTitle = StringUtils.isNotEmpty(invoiceBean.getTaxPayerName()) ? invoiceBean.getTaxPayerName() : "";
            fp_title.setText("抬头：" + fpTitle);
            String fpNum = StringUtils.isNotEmpty(invoiceBean.getTaxPayerNumber()) ? invoiceBean.getTaxPayerNumber() : "";
            fp_code.setText("税号：" + fpNum);

            // Type 1 and type 2 get their own labels. Any other value keeps the prompt text.
            int fptype = invoiceBean.getInvoiceType();
            switch (fptype) {
                case 1:
                    fpType = "普通发票";
                    break;
                case 2:
                    fpType = "增值税专用发票";
                    break;
            }
        } else {
            fp_title.setVisibility(View.GONE);
            fp_code.setVisibility(View.GONE);
            fp_info.setVisibility(View.GONE);
        }

        fp_type.setText(fpType);
    }
}
