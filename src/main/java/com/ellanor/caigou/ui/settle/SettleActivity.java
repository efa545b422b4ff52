/*
 * Settlement screen that either creates an order from the chosen goods or confirms an existing
 * order and sends the user on to payment. initData reads the launch extras, and refreshData picks
 * one of three presenter requests. update then fills the goods list, the footer (address, invoice,
 * remark) and the total from the model's settle data. Footer pickers return through
 * onActivityResult, which replaces the address or invoice held in fields. clickJiesuan reads those
 * fields: in pay mode it checks canPay and opens the coupon screen, otherwise it validates them
 * and asks the presenter to create the order.
 */
package com.ellanor.caigou.ui.settle;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.SettleAdapter;
import com.ellanor.caigou.model.SettleModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.InvoiceBean;
import com.ellanor.caigou.model.api.SettleBean;
import com.ellanor.caigou.model.api.TradeCarGoods;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.SettlePresenter;
import com.ellanor.caigou.ui.home.CouponsActivity;
import com.ellanor.caigou.ui.mine.AddrListActivity;
import com.ellanor.caigou.ui.mine.MyFpActivity;
import com.ellanor.caigou.ui.order.MyOrderListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class SettleActivity extends BaseLangActivity<SettlePresenter> {
    @BindView(R.id.lv_settle) ListView lv_settle;
    @BindView(R.id.tv_all_price) TextView tv_all_price;
    @BindView(R.id.tv_cart_jiesuan) TextView tv_cart_jiesuan;
    @BindView(R.id.tv_dpshyf) TextView tv_dpshyf;
    /**
     * Footer below the goods list, inflated once in initView and attached to lv_settle on the
     * first non-empty load.
     */
    private View footView;
    private FootViewHoder footViewHoder;


    /**
     * Request codes that onActivityResult uses to tell the address picker, the invoice picker and
     * the payment flow apart.
     */
    private final int REQ_SEL_ADDR = 100;
    private final int REQ_SEL_FAPIAO = 101;
    private final int REQ_PAY = 200;
    private int count;
    private String skuId;
    /**
     * 1 means the screen was opened for a single SKU with skuId and count; any other value loads
     * from tradeCarSkuList or tradeId.
     */
    private int isCartIn;
    private long tradeId;
    //创建订单需要的地址、发票
    private AddrBean addrBean;
    private InvoiceBean invoiceBean;
    /**
     * Whether the user wants an invoice; chooseFp toggles it and initData resets it to false.
     * While true, no order is created without invoiceBean.
     */
    private boolean isNeedFp;
    private boolean isApplyFp;
    private List<TradeCarSku> tradeCarSkuList;
    private int fromType;
    private int orderType = 0;
    private boolean isPayOrder;//为true时，结算按钮只跳转到下一个界面
    private SettleBean settleBean;
    private SettleAdapter settleAdapter;

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true,"创建订单");
        footView = LayoutInflater.from(this).inflate(R.layout.layout_settle_bottom, null,false);
        footViewHoder = new FootViewHoder(footView);
    }

    @Override
    public void initPresenter() {
        presenter = new SettlePresenter(this, SettleModel.class);
    }

    @Override
    public void initData() {
        isNeedFp = false;
        Intent intent = getIntent();
        if(intent != null){
            skuId = intent.getStringExtra("skuId");
            orderType = intent.getIntExtra("orderType",0);
            count = intent.getIntExtra("count",0);
            isCartIn = intent.getIntExtra("isCartIn",0);
            tradeId = intent.getLongExtra("tradeId",0);
            fromType = intent.getIntExtra("fromType",1);
            isPayOrder = intent.getBooleanExtra("isPayOrder",false);
            // Null when the extra is absent, which sends refreshData to the tradeId-based confirm
            // request.
            tradeCarSkuList = (ArrayList<TradeCarSku>)intent.getSerializableExtra("TradeCarSkuList");
        }
        if(isPayOrder){
            setTitle("确认订单");
            tv_cart_jiesuan.setText("确认订单");
        }else{
            setTitle("创建订单");
            tv_cart_jiesuan.setText("创建订单");
        }
        refreshData();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        showWaitDialog();
        if(isCartIn == 1){
            presenter.reqGoodByOrder(""+skuId,""+count);
        }else{
            if(tradeCarSkuList != null){
                String skuIds = "";
                int i=0;
                // Builds a comma-joined ID list, e.g. SKUs 11, 12 and 13 give "11,12,13"; the
                // counter i only decides whether a comma goes first.
                for (TradeCarSku item : tradeCarSkuList){
                    if(i == 0){
                        skuIds = item.getSkuId()+"";
                    }else{
                        skuIds = skuIds + "," + item.getSkuId();
                    }
                    ++i;
                }
                presenter.reqTradeInfo(skuIds);
            }else{
                // With neither a single SKU nor a SKU list, the existing order is loaded by
                // tradeId.
                presenter.reqConfirmTradeInfo(tradeId);
            }
        }
    }

    @OnClick(R.id.tv_cart_jiesuan)
    public void clickJiesuan(){
        // Returns at once when ButtonUtil.isFastDoubleClick reports a repeated tap on this button.
        if(ButtonUtil.isFastDoubleClick(R.id.tv_cart_jiesuan)){
            return;
        }
        if(isPayOrder){
            // The server's "0" for canPay (order in progress) blocks going on to payment.
            if("0".equals(presenter.model.getCanPay())){
                ToastUtil.show(SettleActivity.this,"当前订单正在处理中,请稍后再做操作");
                return;
            }
            // Payment goes through the coupon screen under REQ_PAY; when that returns RESULT_OK,
            // onActivityResult closes this screen too.
            Intent intent = new Intent(SettleActivity.this, CouponsActivity.class);
            intent.putExtra("tradeId",""+tradeId);
            intent.putExtra("fromType",1);
            ActivityUtil.getInstance().startResult(this,intent,REQ_PAY);
        }else{
            // Creating an order always needs an address, and needs an invoice only when isNeedFp
            // is on.
            if(addrBean == null){
                ToastUtil.show(SettleActivity.this,"请选择地址信息");
                return;
            }
            String remarke = footViewHoder.et_settle_remarke.getText().toString().trim();
            if(isNeedFp && invoiceBean == null){
                ToastUtil.show(SettleActivity.this,"请选择发票信息");
                return;
            }
            showWaitDialog();
            Map<String, Object> queryParam = new HashMap<>();
            // Missing IDs are sent as 0L; e.g. no invoice with the switch off gives invoiceId 0
            // and isNeedFp 0.
            queryParam.put("addrId", addrBean == null?0L:addrBean.getId());
            queryParam.put("invoiceId", invoiceBean == null?0L:invoiceBean.getId());
            queryParam.put("remark", remarke);
            queryParam.put("orderType", orderType);
            queryParam.put("isNeedFp", isNeedFp ? 1 : 0);
            // settleAdapter exists only after a non-empty load in update, so this path relies on
            // such a result having arrived; the adapter's current rows are sent as the order
            // contents.
            presenter.createOrder(queryParam, settleAdapter.getDataList());
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if( "reqTradeInfo".equals(arg) || "reqConfirmTradeInfo".equals(arg) || "reqGoodByOrder".equals(arg)){
            // All three load results share this rendering path, and the address and invoice from
            // the server replace any earlier choice held in the fields.
            settleBean = presenter.model.getSettleBean();
            addrBean = settleBean.getUserAddr();
            invoiceBean = settleBean.getUserInvoice();
            List<CartBean> shopCarts = settleBean.getList();

            // For a single-SKU entry with a non-empty response, the SKU list is taken from the
            // first shop's first cart entry, which must be a TradeCarGoods.
            if(isCartIn == 1 && shopCarts != null && shopCarts.size() > 0){
                tradeCarSkuList = new ArrayList<TradeCarSku>();
                tradeCarSkuList = ((TradeCarGoods)settleBean.getList().get(0).getShopCartList().get(0)).getTradeCartList();
            }

            if(shopCarts != null && shopCarts.size() > 0){


                if(!BaseLangUtil.isEmpty("")){
                    footViewHoder.et_settle_remarke.setText("");
                }else{
                    // The remark row is hidden when confirming payment and shown when creating an
                    // order.
                    if(isPayOrder){
                        footViewHoder.rl_remarke.setVisibility(View.GONE);
                    }else{
                        footViewHoder.rl_remarke.setVisibility(View.VISIBLE);
                    }
                }

                // A new adapter is made on every load; handler lets it ask this screen to redraw
                // with message 0.
                settleAdapter = new SettleAdapter(SettleActivity.this,shopCarts,handler);
                // update can run again on a refresh, so the footer is added only when the list has
                // none, and before setAdapter so the list includes it.
                if(lv_settle.getFooterViewsCount() == 0 ){
                    lv_settle.addFooterView(footView);
                }
                lv_settle.setAdapter(settleAdapter);


                // Pay mode shows the postage total only when the server sends one; create mode
                // shows a note that the shop will review shipping.
                if(isPayOrder){
                    if(settleBean.getPostageTotal() != null) {
                        tv_dpshyf.setVisibility(View.VISIBLE);
                        tv_dpshyf.setText("运费"+settleBean.getPostageTotal()+"元");
                    }
                }else{
                    tv_dpshyf.setVisibility(View.VISIBLE);
                    tv_dpshyf.setText("店铺将审核运费");
                }

            }
            //地址信息
            if(addrBean != null){
                footViewHoder.tv_addr_address.setVisibility(View.VISIBLE);
                footViewHoder.tv_addr_name.setText(addrBean.getPersonName());
                footViewHoder.tv_addr_mobile.setText(addrBean.getMobile());
                footViewHoder.tv_addr_address.setText(addrBean.getAddress());
                // A flag of 1 marks the default address and shows its tag.
                if(addrBean.getFlag() == 1){
                    footViewHoder.tv_addr_default.setVisibility(View.VISIBLE);
                }else{
                    footViewHoder.tv_addr_default.setVisibility(View.GONE);
                }
            }else{
                footViewHoder.tv_addr_default.setVisibility(View.GONE);
                footViewHoder.tv_addr_address.setVisibility(View.GONE);
                footViewHoder.tv_addr_name.setText("请选择地址");
            }
            //发票信息
            if(invoiceBean != null && !BaseLangUtil.isEmpty(invoiceBean.getTaxPayerName())){
                footViewHoder.tv_fp_sh.setVisibility(View.VISIBLE);
                footViewHoder.tv_fp_name.setText(invoiceBean.getTaxPayerName());
                footViewHoder.tv_fp_sh.setText(invoiceBean.getTaxPayerNumber());
                if(invoiceBean.getIsDefault() == 1){
                    footViewHoder.tv_fp_default.setVisibility(View.VISIBLE);
                }else{
                    footViewHoder.tv_fp_default.setVisibility(View.GONE);
                }
            }else{
                footViewHoder.tv_fp_default.setVisibility(View.GONE);
                footViewHoder.tv_fp_sh.setVisibility(View.GONE);
                footViewHoder.tv_fp_name.setText("请选择发票");

            }
            // The total is set on every load, even when the goods list is empty.
            tv_all_price.setText(BaseLangUtil.getDoubleFormat2(settleBean.getTotalAmount()));
        }else if("createOrder".equals(arg)){//创建订单
            //创建订单完成，跳转到订单列表
            Intent intent = new Intent(SettleActivity.this, MyOrderListActivity.class);
            intent.putExtra("fromType",1);
            // The order list is started before this screen closes, and RESULT_OK tells the caller
            // that it finished successfully.
            ActivityUtil.getInstance().start(SettleActivity.this,intent);
            ActivityUtil.getInstance().exitResult(this,null, RESULT_OK);

        }else if("reqUpdateTrade".equals(arg)){
            //跳转到订单列表
            Intent intent = new Intent(SettleActivity.this, MyOrderListActivity.class);
            // An updated trade leads to the same order list and closing as a created order.
            intent.putExtra("fromType",1);
            ActivityUtil.getInstance().start(SettleActivity.this,intent);
            ActivityUtil.getInstance().exitResult(this,null, RESULT_OK);

        }else if("canPayOrder".equals(arg)){//canPay
            // Only the server value "0" is acted on, with a notice; other values change nothing
            // here.
            if("0".equals(presenter.model.getCanPay())){
                ToastUtil.show(SettleActivity.this,"当前订单正在处理中,请稍后再做操作");

            }

        }
    }


    /**
     * Holds the footer's views and handles their taps; as an inner class it reads and sets the
     * activity's isNeedFp and starts pickers that report back to the activity.
     */
    class FootViewHoder{
        @BindView(R.id.rl_settle_fp) RelativeLayout rl_settle_fp;
        @BindView(R.id.rl_settle_addr) RelativeLayout rl_settle_addr;
        @BindView(R.id.tv_addr_name) TextView tv_addr_name;
        @BindView(R.id.tv_addr_default) TextView tv_addr_default;
        @BindView(R.id.tv_addr_address) TextView tv_addr_address;
        @BindView(R.id.tv_addr_mobile) TextView tv_addr_mobile;
        @BindView(R.id.tv_fp_name) TextView tv_fp_name;
        @BindView(R.id.tv_fp_default) TextView tv_fp_default;
        @BindView(R.id.tv_fp_sh) TextView tv_fp_sh;
        @BindView(R.id.need_fp) ImageView need_fp;
        @BindView(R.id.rl_remarke) LinearLayout rl_remarke;
        @BindView(R.id.et_settle_remarke) EditText et_settle_remarke;

        FootViewHoder(View view){
            ButterKnife.bind(this,view);
        }

        @OnClick(R.id.rl_settle_addr)
        public void clickSettleAddr(){
            Intent intent = new Intent(SettleActivity.this, AddrListActivity.class);
            intent.putExtra("isSelect",true);
            // The chosen address comes back in onActivityResult under REQ_SEL_ADDR.
            ActivityUtil.getInstance().startResult(SettleActivity.this,intent,REQ_SEL_ADDR);
        }

        @OnClick(R.id.rl_settle_fp)
        public void clickSettleFp(){
            Intent intent = new Intent(SettleActivity.this, MyFpActivity.class);
            intent.putExtra("isSelect",true);
            ActivityUtil.getInstance().startResult(SettleActivity.this,intent,REQ_SEL_FAPIAO);
        }

        @OnClick(R.id.need_fp)
        public void chooseFp(){
            // Each tap flips isNeedFp and shows or hides the invoice row with a matching icon, so
            // clickJiesuan's invoice check follows what the user sees.
            if(isNeedFp){
                rl_settle_fp.setVisibility(View.GONE);
                need_fp.setImageResource(R.mipmap.icon_settle_fp_close);
                isNeedFp = false;
            }else{
                rl_settle_fp.setVisibility(View.VISIBLE);
                need_fp.setImageResource(R.mipmap.icon_settle_fp_open);
                isNeedFp = true;

            }
        }
    }

    /**
     * Created along with the activity, so it runs on that thread's looper; message 0 from
     * SettleAdapter redraws the list, and other codes only reach the default handling.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                if(settleAdapter != null){
                    settleAdapter.notifyDataSetChanged();
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK change nothing here.
        if(resultCode == RESULT_OK){
            if(requestCode == REQ_SEL_ADDR){
                addrBean = (AddrBean) data.getSerializableExtra("AddrBean");
                // Any newly chosen address replaces the postage line with the shop-review note.
                tv_dpshyf.setText("店铺将审核运费");
                tv_dpshyf.setVisibility(View.VISIBLE);
                // A null address extra leaves the old footer text while addrBean becomes null, so
                // clickJiesuan asks for an address again.
                if(addrBean != null){
                    if(addrBean.getFlag() == 1){
                        footViewHoder.tv_addr_default.setVisibility(View.VISIBLE);
                    }else{
                        footViewHoder.tv_addr_default.setVisibility(View.GONE);
                    }
                    footViewHoder.tv_addr_address.setVisibility(View.VISIBLE);
                    footViewHoder.tv_addr_name.setText(addrBean.getPersonName());
                    footViewHoder.tv_addr_mobile.setText(addrBean.getMobile());
                    footViewHoder.tv_addr_address.setText(addrBean.getAddress());
                }
            }else if(requestCode == REQ_SEL_FAPIAO){
                if(data != null){
                    // As with the address, a null invoice extra clears invoiceBean but leaves the
                    // footer text as it was.
                    invoiceBean = (InvoiceBean) data.getSerializableExtra("InvoiceBean");
                    if(invoiceBean != null){
                        if(invoiceBean.getIsDefault() == 1){
                            footViewHoder.tv_fp_default.setVisibility(View.VISIBLE);
                        }else{
                            footViewHoder.tv_fp_default.setVisibility(View.GONE);
                        }
                        footViewHoder.tv_fp_sh.setVisibility(View.VISIBLE);
                        footViewHoder.tv_fp_name.setText(invoiceBean.getTaxPayerName());
                        footViewHoder.tv_fp_sh.setText(invoiceBean.getTaxPayerNumber());
                    }
                }
            }else if(requestCode == REQ_PAY){
                // Payment has finished, so this screen closes with RESULT_OK as well.
                ActivityUtil.getInstance().exitResult(this,null, RESULT_OK);
            }

        }
        // super runs for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settle;
    }
}
