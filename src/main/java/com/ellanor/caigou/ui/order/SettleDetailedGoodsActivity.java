/*
 * Loads the settlement details for the cart items passed in the launching Intent and renders them
 * as one block per shop, together with the delivery address, the invoice, the points figure and
 * the total. initData reads the SKU list, and refreshData sends skuId/count pairs to the
 * presenter. update then routes the presenter's string tags: "reqDetailedTradeInfo" fills the
 * screen from the model's SettleBean, and "createOrder" decides where to go next. The address and
 * invoice chosen in picker screens come back through onActivityResult and overwrite the fields
 * that clickJiesuan later reads when it builds the order request.
 */
package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ConfirmCartGoodsAdapter;
import com.ellanor.caigou.model.SettleModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.DetailedGoodSkuBean;
import com.ellanor.caigou.model.api.InvoiceBean;
import com.ellanor.caigou.model.api.PlaceOrderBean;
import com.ellanor.caigou.model.api.SettleBean;
import com.ellanor.caigou.model.api.TradeCarGoods;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.SettlePresenter;
import com.ellanor.caigou.ui.mine.AddrListActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class SettleDetailedGoodsActivity extends BaseLangActivity<SettlePresenter> {
    @BindView(R.id.tv_addr_name)
    TextView tv_addr_name;
    @BindView(R.id.tv_addr_address)
    TextView tv_addr_address;
    @BindView(R.id.tv_addr_mobile)
    TextView tv_addr_mobile;
    @BindView(R.id.rl_remarke)
    LinearLayout rl_remarke;
    @BindView(R.id.et_settle_remarke)
    EditText et_settle_remarke;
    @BindView(R.id.add_goods_info)
    LinearLayout add_goods_info;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.estimate_integralnums)
    TextView estimate_integralnums;

    @BindView(R.id.fp_type)
    TextView fp_type;
    @BindView(R.id.fp_title)
    TextView fp_title;
    @BindView(R.id.fp_code)
    TextView fp_code;
    @BindView(R.id.fp_info)
    LinearLayout fp_info;

    @BindView(R.id.consigneeInfo)
    LinearLayout consigneeInfo;
    /**
     * Reassigned to a newly inflated shop block on each pass of loadingGoodsInfo, so after the
     * loop it holds the last block only.
     */
    View child_layout;

    /**
     * Filled from the SettleBean first, then replaced by the address picker's result; clickJiesuan
     * refuses to submit while it is null or has an id below 1.
     */
    private AddrBean addrBean;
    private InvoiceBean invoiceBean;
    /**
     * SKUs received from the launching Intent; refreshData only issues its request when this is
     * non-null.
     */
    private List<TradeCarSku> tradeCarSkuList;

    private List<CartBean> cartBean;

    /**
     * Request codes that onActivityResult uses to tell the address picker, the invoice picker and
     * the order-confirmation screen apart.
     */
    private final int REQ_SEL_ADDR = 100;
    private final int REQ_SEL_FAPIAO = 101;
    private final int REQ_PAY = 200;

    /**
     * One adapter per shop, in the same order as the cart list; getAllTradeCartSku collects the
     * order's SKUs from these adapters, so they must be rebuilt whenever the goods view is
     * rebuilt.
     */
    private List<ConfirmCartGoodsAdapter> confirmCartGoodsAdapters = new ArrayList<>();

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "创建订单");
    }

    @Override
    public void initPresenter() {
        presenter = new SettlePresenter(this, SettleModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            tradeCarSkuList = (ArrayList<TradeCarSku>) intent.getSerializableExtra("TradeCarSkuList");
        }
        setTitle("创建订单");
        refreshData();
    }

    @Override
    public void update(Observable observable, Object o) {
        if ("reqDetailedTradeInfo".equals(o)) {
            initCreateOrderInfo();
        } else if ("createOrder".equals(o)) {
            createOrderOver();
        }
    }

    private void initCreateOrderInfo() {
        // Runs after the presenter has filled the model, so the SettleBean read here holds the
        // latest server response.
        SettleBean settleBean = presenter.model.getSettleBean();
        addrBean = settleBean.getUserAddr();
        invoiceBean = settleBean.getUserInvoice();

        this.cartBean = settleBean.getList();
        // A null or non-positive total is shown as "0", so a total of -5 still displays 0.
        if (settleBean.getTotalIntegralNums() == null || settleBean.getTotalIntegralNums() <= 0)
            estimate_integralnums.setText("0");
        else
            estimate_integralnums.setText(settleBean.getTotalIntegralNums().toString());

        // The remark field and the goods blocks appear only when at least one shop is returned.
        if (cartBean != null && cartBean.size() > 0) {
            rl_remarke.setVisibility(View.VISIBLE);
            loadingGoodsInfo();
        }
        if (addrBean != null) {
            consigneeInfo.setVisibility(View.VISIBLE);
            tv_addr_name.setText(addrBean.getPersonName());
            tv_addr_mobile.setText(addrBean.getMobile());
            tv_addr_address.setText(addrBean.getProvince() + addrBean.getCity() + addrBean.getArea() + addrBean.getAddress());
        } else {
            consigneeInfo.setVisibility(View.GONE);
            tv_addr_address.setText("请选择收货地址");
        }
        showFpInfos();
        tv_all_price.setText(BaseLangUtil.getDoubleFormat2(settleBean.getTotalAmount()));
    }

    private void loadingGoodsInfo() {
        // Clearing both the views and the adapter list keeps them in step when this runs more than
        // once.
        add_goods_info.removeAllViews();
        confirmCartGoodsAdapters.clear();
        for (CartBean cartBeen : cartBean) {
            child_layout = View.inflate(this, R.layout.layout_confirm_order_goodsview, null);
            ImageView img_brand_union = child_layout.findViewById(R.id.img_brand_union);
            TextView tv_shop_name = child_layout.findViewById(R.id.view_shopname);
            LinearLayout ll_shopinfo = child_layout.findViewById(R.id.ll_shopinfo);
            RecyclerView rv_goods_list = child_layout.findViewById(R.id.shop_goods_list);

            // A shop with either flag equal to 1 shows the badge. When both flags are 1, the
            // paying-merchant icon is set last and wins.
            if ((cartBeen.getBrandAllianceFlg() != null && cartBeen.getBrandAllianceFlg() == 1) || (cartBeen.getPayingMerchantFlg() != null && cartBeen.getPayingMerchantFlg() == 1)) {
                img_brand_union.setVisibility(View.VISIBLE);
                if (cartBeen.getBrandAllianceFlg() != null && cartBeen.getBrandAllianceFlg() == 1)
                    img_brand_union.setImageResource(R.mipmap.icon_brand_union);
                if (cartBeen.getPayingMerchantFlg() != null && cartBeen.getPayingMerchantFlg() == 1)
                    img_brand_union.setImageResource(R.mipmap.icon_pay_shop);
            } else {
                img_brand_union.setVisibility(View.GONE);
            }

            tv_shop_name.setText(cartBeen.getShopName());
            // The lambda captures this iteration's cart entry, so each shop header opens its own
            // shop.
            ll_shopinfo.setOnClickListener(v -> {
                Intent intent = new Intent(this, ShopDetailActivity.class);
                intent.putExtra("shopId", cartBeen.getShopId());
                ActivityUtil.getInstance().start(this, intent);
            });

            ArrayList<TradeCarGoods> tradeCarGoodsList = cartBeen.getShopCartList();

            // This local list shadows the field of the same name and holds only this shop's SKUs.
            List<TradeCarSku> tradeCarSkuList = getTradeCarSkuList(tradeCarGoodsList);
            ConfirmCartGoodsAdapter confirmCartGoodsAdapter = new ConfirmCartGoodsAdapter(this, tradeCarSkuList);
            confirmCartGoodsAdapters.add(confirmCartGoodsAdapter);

            rv_goods_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Nested scrolling is turned off so that each list lays out inside the outer page and
            // does not scroll on its own.
            rv_goods_list.setHasFixedSize(true);
            rv_goods_list.setNestedScrollingEnabled(false);
            rv_goods_list.setAdapter(confirmCartGoodsAdapter);
            add_goods_info.addView(child_layout);
        }
    }

    private List<TradeCarSku> getAllTradeCartSku() {
        List<TradeCarSku> list = new ArrayList<>();
        for (ConfirmCartGoodsAdapter adapter : confirmCartGoodsAdapters) {
            list.addAll(adapter.getData());
        }
        return list;
    }

    /**
     * Flattens the shop's goods into one SKU list in goods order. A null goods list yields an
     * empty list, and a goods entry with a null SKU list adds nothing. For example, goods A with 2
     * SKUs and goods B with 1 SKU give 3 entries, and only the first and third receive the goods'
     * display fields.
     */
    private List<TradeCarSku> getTradeCarSkuList(List<TradeCarGoods> tradeCarGoodsList) {

        List<TradeCarSku> ret = new ArrayList<>();

        if (tradeCarGoodsList == null) {
            return ret;
        }

        for (int g = 0; g < tradeCarGoodsList.size(); g++) {
            TradeCarGoods goods = tradeCarGoodsList.get(g);
            List<TradeCarSku> skuList = goods.getTradeCartList();
            if (skuList != null) {
                for (int i = 0; i < skuList.size(); i++) {
                    TradeCarSku sku = skuList.get(i);
                    // the first sku of a goods carries the goods' display info
                    if (i == 0) {
                        sku.setBrandName(goods.getBrandName());
                        sku.setGoodsImgUrl(goods.getGoodsImgUrl());
                        sku.setGoodsName(goods.getGoodsName());
                        sku.setUnit(goods.getUnit());
                        sku.setUnitCount(goods.getUnitCount());
                        sku.setGoodsId(goods.getGoodsId());
                    }
                    ret.add(sku);
                }
            }
        }
        return ret;
    }

    private void createOrderOver() {
        PlaceOrderBean placeOrderBean = presenter.model.getPlaceOrderBean();
        // An order flagged for checking that has a trade id goes to the confirmation screen for a
        // result. Any other outcome, including a null response, opens the order list and passes
        // -1, the value of RESULT_OK.
        if (placeOrderBean != null && placeOrderBean.getIsTradeCheckFlg() != null && placeOrderBean.getIsTradeCheckFlg() == 1 && placeOrderBean.getTradeId() != null) {
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            intent.putExtra("tradeId", placeOrderBean.getTradeId().toString());
            intent.putExtra("fromType", 1);
            ActivityUtil.getInstance().startResult(this, intent, REQ_PAY);
        } else {
            Intent intent = new Intent(this, MyOrderListActivity.class);
            intent.putExtra("fromType", 1);
            ActivityUtil.getInstance().start(this, intent);
            ActivityUtil.getInstance().exitResult(this, null, -1);
        }
    }

    @OnClick(R.id.tv_cart_jiesuan)
    public void clickJiesuan() {
        // Ignores a repeated tap that follows too closely, so a double tap cannot submit two
        // orders.
        if (ButtonUtil.isFastDoubleClick(R.id.tv_cart_jiesuan)) {
            return;
        }
        if (addrBean == null || addrBean.getId() < 1) {
            ToastUtil.show(this, "请选择地址信息");
            return;
        }
        String remarks = et_settle_remarke.getText().toString().trim();  // 备注
        Map<String, Object> queryParam = new HashMap<>();
        // The remark is sent only when something other than whitespace was typed, and the invoice
        // id only when an invoice is set.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty((remarks))) queryParam.put("remark", remarks);
        queryParam.put("addrId", addrBean.getId());
        if (invoiceBean != null) {
            queryParam.put("invoiceId", invoiceBean.getId());
        }
        queryParam.put("orderType", 1);

        showWaitDialog();
        // The SKUs are taken from the adapters, so only the items currently shown are submitted.
        presenter.createOrder(queryParam, getAllTradeCartSku());
    }

    @OnClick(R.id.rl_settle_addr)
    public void clickSettleAddr() {
        Intent intent = new Intent(this, AddrListActivity.class);
        intent.putExtra("isSelect", true);
        ActivityUtil.getInstance().startResult(this, intent, REQ_SEL_ADDR);
    }

    @OnClick(R.id.choose_fp)
    public void clickSettleFp() {
        Intent intent = new Intent(this, SelectFpActivity.class);
        intent.putExtra("isSelect", true);
        ActivityUtil.getInstance().startResult(this, intent, REQ_SEL_FAPIAO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks leave the current address and invoice unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SEL_ADDR) {
                // A null AddrBean in the result keeps the old views but clears the field, which
                // then blocks submission until an address is picked again.
                addrBean = (AddrBean) data.getSerializableExtra("AddrBean");
                if (addrBean != null) {
                    consigneeInfo.setVisibility(View.VISIBLE);
                    tv_addr_name.setText(addrBean.getPersonName());
                    tv_addr_mobile.setText(addrBean.getMobile());
                    tv_addr_address.setText(addrBean.getProvince() + addrBean.getCity() + addrBean.getArea() + addrBean.getAddress());
                }
            } else if (requestCode == REQ_SEL_FAPIAO) {
                if (data != null) {
                    invoiceBean = (InvoiceBean) data.getSerializableExtra("InvoiceBean");
                    showFpInfos();
                }
            } else if (requestCode == REQ_PAY) {
                // A successful return from the confirmation screen passes the same result on to
                // this screen's caller.
                ActivityUtil.getInstance().exitResult(this, null, -1);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showFpInfos() {
        // The placeholder text is kept when no invoice is set, when the taxpayer name is empty, or
        // when the invoice type is neither 1 nor 2.
        String fp_type_desc = "请选择发票";
        if (invoiceBean != null && org.apache.commons.lang3.StringUtils.isNotEmpty(invoiceBean.getTaxPayerName())) {
            fp_title.setVisibility(View.VISIBLE);
            fp_code.setVisibility(View.VISIBLE);
            fp_info.setVisibility(View.VISIBLE);

            fp_title.setText("抬头：" + invoiceBean.getTaxPayerName());
            fp_code.setText("税号：" + invoiceBean.getTaxPayerNumber());
            switch (invoiceBean.getInvoiceType()) {
                case 1:
                    fp_type_desc = "普通发票";
                    break;
                case 2:
                    fp_type_desc = "增值税专用发票";
                    break;
            }
        } else {
            fp_title.setVisibility(View.GONE);
            fp_code.setVisibility(View.GONE);
            fp_info.setVisibility(View.GONE);
        }
        fp_type.setText(fp_type_desc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settle;
    }

    public void refreshData() {
        showWaitDialog();

        // Only the id and count of each SKU are sent; the display data comes back from the server
        // response.
        List<DetailedGoodSkuBean> detailedGoodSkuBeanList = new ArrayList<>();
        if (tradeCarSkuList != null) {
            for (TradeCarSku sku : tradeCarSkuList) {
                DetailedGoodSkuBean detailedGoodSkuBean = new DetailedGoodSkuBean();
                detailedGoodSkuBean.setSkuId(sku.getId());
                detailedGoodSkuBean.setCount(sku.getCount());
                detailedGoodSkuBeanList.add(detailedGoodSkuBean);
            }
            presenter.reqDetailedTradeInfo(detailedGoodSkuBeanList);
        }
    }
}
