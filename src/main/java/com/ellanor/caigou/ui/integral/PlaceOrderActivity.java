/*
 * Shows one points-exchange product, lets the user pick a quantity and a delivery address, and
 * submits the order. initData asks IntegralPresenter for the product detail and the saved address.
 * update() receives each reply, keyed by the request name, and fills the screen; initGoodBean
 * copies the product rules (limit, price, address and note flags) into fields. The quantity box,
 * its − and + buttons and overNeedIntegrals keep the point and price totals in step with the
 * count. placeOrder checks those rules, then sends either a pay-first request or a direct
 * exchange. Addresses edited in IntegralEditAddrActivity come back through onActivityResult into
 * addrBean.
 */
package com.ellanor.caigou.ui.integral;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.IntegralModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.IntegralTradeBean;
import com.ellanor.caigou.presenter.IntegralPresenter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class PlaceOrderActivity extends BaseLangActivity<IntegralPresenter>{


    /**
     * Request code for the address editor, matched again in onActivityResult; it is not an HTTP
     * status check.
     */
    private static final int SUCCESS_CODE = 200;
    @BindView(R.id.m_statusBar) View mStatusBar;

    @BindView(R.id.tv_no_addr)
    TextView tv_no_addr;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.send_to)
    TextView send_to;
    /**
     * Contact and address text as last shown, set either from the saved address or from the
     * editor's result.
     */
    String moblieStr;
    String personName;
    String addr;


    @BindView(R.id.good_img)
    ImageView good_img;
    @BindView(R.id.good_title)
    TextView good_title;
    @BindView(R.id.goods_num)
    TextView goods_num;

    @BindView(R.id.tv_good_jian)
    TextView tv_good_jian;

    @BindView(R.id.et_goodcar_num)
    EditText et_goodcar_num;


    @BindView(R.id.tv_good_jia)
    TextView tv_good_jia;

    @BindView(R.id.integral_nums)
    TextView integral_nums;
    @BindView(R.id.integral_count)
    TextView integral_count;
    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;


    @BindView(R.id.choose_addr)
    RelativeLayout choose_addr;

    @BindView(R.id.lr_required)
    RelativeLayout lr_required;

    @BindView(R.id.ed_required)
    EditText ed_required;

    @BindView(R.id.layout_goods_price)
    LinearLayout layout_goods_price;
    @BindView(R.id.text_goods_price)
    TextView text_goods_price;

    @BindView(R.id.layout_price)
    LinearLayout layout_price;
    @BindView(R.id.text_price)
    TextView text_price;


    @BindView(R.id.tv_cart_jiesuan)
    TextView tv_cart_jiesuan;
    /**
     * Region codes and names returned by the address editor and copied into addrBean.
     */
    private String myProviceCode;
    private String myCityCode;
    private String myAreaCode;
    private String myprovice;
    private String mycity;
    private String myarea;

    /**
     * Maximum quantity taken from the product. It is 0 until the detail arrives, and the quantity
     * watcher then treats the cap as 1.
     */
    int restrictNum;
    /**
     * Null until reqIntegralGoodDetail returns a product; placeOrder refuses to submit while it is
     * null.
     */
    GoodBean goodBean;
    /**
     * True when the product requires a note, set from needAddFlg == 1; it makes the note box
     * mandatory in placeOrder.
     */
    boolean isNeedFlag;

    @Override
    public void initView() {
        initTitleBar(true, "订单确认");
        lang_tv_title.getPaint().setFakeBoldText(true);
        BaseLangUtil.setStatusBarStyle(this, mStatusBar);
    }

    @Override
    public void initPresenter() {
        presenter = new IntegralPresenter(this, IntegralModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra reads as 0, and then no detail is requested and goodBean stays null.
        if(intent != null){
            long goodId = intent.getLongExtra("goodId", 0);
            if(goodId!=0) {
                presenter.reqIntegralGoodDetail(goodId);
            }
        }
        buyerNums =1;
        // Start in the "no address" state; update() reveals the contact views only if the address
        // reply has a non-null bean.
        tv_no_addr.setVisibility(View.VISIBLE);
        mobile.setVisibility(View.INVISIBLE);
        tv_addr.setVisibility(View.INVISIBLE);
        send_to.setVisibility(View.INVISIBLE);
        presenter.reqUserIntegralAddr();

        et_goodcar_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String numStr = et_goodcar_num.getText().toString().trim();
                // isNumeric rejects an empty string, signs and decimals, so all of those reset the
                // box to "1". A digit string too long for int goes through parseQuantity as
                // Integer.MAX_VALUE and is clamped to the cap below.
                if(StringUtils.isNumeric(numStr) && parseQuantity(numStr)>0){
                    // Example: restrictNum 5 and the user types 8, so the box is set to "5" and a
                    // toast is shown; with restrictNum 0 (not loaded yet) the cap becomes 1.
                    int maxNum = Math.max(restrictNum, 1);
                    if(parseQuantity(numStr) > maxNum){
                        overNeedIntegrals(maxNum);
                        // setText fires this watcher again. On that pass the value equals
                        // the cap, so it takes the else branch and stops.
                        et_goodcar_num.setText(""+maxNum);
                        ToastUtil.show(PlaceOrderActivity.this, "超出商品最大兑换数量");
                    }else {
                        overNeedIntegrals(parseQuantity(numStr));
                    }
                }else{
                    // The nested setText runs this watcher again with "1". That value is numeric
                    // and never above the cap of at least 1, so the second pass only recomputes
                    // the totals.
                    et_goodcar_num.setText("1");
                }
            }
        });
    }

    /**
     * Turns overflow into Integer.MAX_VALUE so that an oversized number counts as over the cap
     * instead of throwing. The callers check isNumeric first, so overflow is the only failure
     * expected here.
     */
    private int parseQuantity(String numStr) {
        try {
            return Integer.parseInt(numStr);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Called from update() once the product detail arrives; it sets the display and the rules that
     * the watcher and placeOrder read later.
     */
    private void initGoodBean() {
        if(goodBean==null) {
            ToastUtil.show(this, "下单的商品有误");
            return;
        }
        if(StringUtils.isNotEmpty(goodBean.getGoodImgUrl())){
            ImageLoadUtils.doLoadByImageLoader(good_img, goodBean.getGoodImgUrl());
        }else{
            good_img.setImageResource(R.mipmap.icon_good_def);
        }
        //有金额字段，则有金额显示
        if(goodBean.getNeedPrice()!=null && goodBean.getNeedPrice()>0){
            layout_goods_price.setVisibility(View.VISIBLE);
            layout_price.setVisibility(View.VISIBLE);
            text_goods_price.setText(""+goodBean.getNeedPrice());
            text_price.setText(""+goodBean.getNeedPrice());
            tv_cart_jiesuan.setText("提交订单");
        }else{
            layout_goods_price.setVisibility(View.GONE);
            layout_price.setVisibility(View.GONE);
            tv_cart_jiesuan.setText("立即兑换");
        }

        good_title.setText(goodBean.getGoodBanner()+" "+goodBean.getGoodName());
        // Both point labels start at the unit cost, which matches the initial quantity of 1.
        integral_nums.setText(goodBean.getNeedIntegral().toString());
        integral_count.setText(goodBean.getNeedIntegral().toString());
        restrictNum = goodBean.getRestrictNum();

        //需要收货地址
        if(goodBean.getPostFlg()!=null && goodBean.getPostFlg()!=0){
            choose_addr.setVisibility(View.VISIBLE);
        }else{
            choose_addr.setVisibility(View.GONE);
        }

        //需要备注
        if(goodBean.getNeedAddFlg()!=null && goodBean.getNeedAddFlg()==1){
            lr_required.setVisibility(View.VISIBLE);
            isNeedFlag = true;
        }else{
            lr_required.setVisibility(View.GONE);
            isNeedFlag = false;
        }

    }


    /**
     * The current delivery address, filled by the address reply or built from the editor's result.
     * It is also passed to the editor so that the editor starts from it.
     */
    AddrBean addrBean;
    @Override
    public void update(Observable o, Object arg) {
        // The presenter notifies with the request name as arg; each branch reads the matching
        // result from presenter.model.
        if("reqUserIntegralAddr".equals(arg)){
            addrBean = presenter.model.getAddrBean();
            if (addrBean == null) {
                tv_no_addr.setVisibility(View.VISIBLE);
                return;
            }

            tv_no_addr.setVisibility(View.INVISIBLE);
            mobile.setVisibility(View.VISIBLE);
            tv_addr.setVisibility(View.VISIBLE);
            send_to.setVisibility(View.VISIBLE);

            moblieStr =  addrBean.getMobile();
            personName = addrBean.getPersonName();
            // Parts are joined with spaces here, while onActivityResult joins them without
            // separators.
            addr = addrBean.getProvince()+" "+addrBean.getCity()+" "+addrBean.getArea()+" "+addrBean.getAddress();
            mobile.setText(moblieStr);
            tv_addr.setText(addr);
            send_to.setText(personName);
        }else if("reqUserIntegralPlaceOrder".equals(arg)){
            //下单成功，进入兑换成功页
            Integer state = presenter.model.getState();
            // Only a positive state counts as success; otherwise the screen stays without further
            // feedback.
            if(state!=null && state>0){
                Intent intent = new Intent(this, IntegralExchangeSuccessActivity.class);
                ActivityUtil.getInstance().start(this, intent);
            }
        }else if("reqIntegralGoodDetail".equals(arg)){
            goodBean = presenter.model.getGoodBean();
            if(goodBean == null){
                ToastUtil.show(this, "兑换商品不存在");
                return;
            }

            initGoodBean();
        }else if("reqUserIntegralCanPay".equals(arg)){
            // Paid products go through the pay screen: the trade id, amount and points are handed
            // on, and this screen does not submit the order itself.
            IntegralTradeBean integralTradeBean = presenter.model.getIntegralTradeBean();
            Intent intent = new Intent(this, IntegralPayActivity.class);
            intent.putExtra("dataId", integralTradeBean.getId());
            intent.putExtra("amount", integralTradeBean.getAmount());
            intent.putExtra("integralNums", integralTradeBean.getPoints());
            ActivityUtil.getInstance().start(this, intent);
        }
    }


    //商品购买数量
    int buyerNums;
    /**
     * Decreases the count by one but never below 1; buyerNums mirrors the chosen count.
     */
    @OnClick(R.id.tv_good_jian)
    public void reduceGoodNum(){
        // Reads the box, which the watcher keeps at a positive number; the button ignores
        // restrictNum and leaves the cap to the watcher.
        int num = Integer.parseInt(et_goodcar_num.getText().toString().trim());
        num--;
        if(num<1){
            return;
        }
        overNeedIntegrals(num);
        et_goodcar_num.setText(""+num);
        buyerNums = num;
    }

    @OnClick(R.id.tv_good_jia)
    public void addGoodNum(){
        int num = Integer.parseInt(et_goodcar_num.getText().toString().trim());
        num++;
        // Totals are updated before setText; the watcher then recomputes them, or clamps the count
        // if it went over the cap.
        overNeedIntegrals(num);
        et_goodcar_num.setText(""+num);
        buyerNums = num;
    }

    @OnClick(R.id.choose_addr)
    public void chooseAddr(){
        Intent intent = new Intent(this, IntegralEditAddrActivity.class);
        if(addrBean!=null) {
            intent.putExtra("addrBean", addrBean);
        }
        // The reply comes back in onActivityResult under SUCCESS_CODE.
        ActivityUtil.getInstance().startResult(this, intent, SUCCESS_CODE);
    }


    /**
     * Example: 50 points and 9.9 each, numx 3, gives 150 and "29.7". BigDecimal plus toPlainString
     * avoids binary rounding noise and scientific notation. With no product loaded, both labels
     * show "0".
     */
    private void overNeedIntegrals(int numx) {
        if(goodBean!=null && goodBean.getNeedIntegral()!=null){
            Integer needIntegrals = goodBean.getNeedIntegral();
            Double price = goodBean.getNeedPrice();
            Integer needIntegral = needIntegrals * numx;
            integral_count.setText(needIntegral.toString());
            text_price.setText(price != null ? BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(numx)).toPlainString() : "0");
        }else{
            integral_count.setText("0");
            text_price.setText("0");
        }
    }

    @OnClick(R.id.tv_cart_jiesuan)
    public void placeOrder(){
        // Drops repeated taps so that one order is not submitted twice.
        if(ButtonUtil.isFastDoubleClick2()){
            return;
        }

        if(goodBean == null){
            ToastUtil.show(this, "兑换的商品不存在，请刷新后再试");
            return;
        }

        // The watcher keeps this at a positive number, so the num < 1 check is a fallback.
        int num = Integer.parseInt(et_goodcar_num.getText().toString().trim());
        if(num < 1){
            ToastUtil.show(this, "请输入正确的购买数量");
            return;
        }

        if(isNeedFlag && StringUtils.isEmpty(ed_required.getText().toString().trim())){
            ToastUtil.show(this, "请输入备注");
            return;
        }


        // Products with goodType 1 need the member flag stored in preferences; the flag is read
        // locally and is not requested from the server.
        boolean isVipFlag = (boolean) PreferencesUtil.getBoolean(this, "isVipFlag", false);
        if(goodBean.getGoodType()!=null && goodBean.getGoodType() == 1){
            if(!isVipFlag){
                ToastUtil.show(this, "开通超级会员才可以兑换哦～");
                return;
            }
        }

        // Base parameters go to both endpoints; the address fields are added below only for
        // products with postFlg 1.
        Map<String, Object> params = new HashMap<>();
        params.put("goodId", goodBean.getId());
        params.put("goodNums", num);
        params.put("goodType", goodBean.getGoodType());
        params.put("notes", ed_required.getText().toString().trim());

        if(addrBean==null && goodBean.getPostFlg()!=null && goodBean.getPostFlg()==1){
            ToastUtil.show(this, "请选择收货地址");
            return;
        }


        // Each part is checked in turn and the first empty one stops the submit with its own
        // message, so the server never gets a partial address.
        if(addrBean!=null  && goodBean.getPostFlg()!=null && goodBean.getPostFlg()==1) {

            if (StringUtils.isEmpty(addrBean.getPersonName()) || StringUtils.isEmpty(addrBean.getMobile())){
                ToastUtil.show(this, "收货人信息不能为空");
                return;
            }

            if (StringUtils.isEmpty(addrBean.getProvince())){
                ToastUtil.show(this, "请选择收货地址省份");
                return;
            }

            if (StringUtils.isEmpty(addrBean.getCity())){
                ToastUtil.show(this, "请选择收货地址市");
                return;
            }

            if (StringUtils.isEmpty(addrBean.getArea())) {
                ToastUtil.show(this, "请选择收货地址区");
                return;
            }
            if (StringUtils.isEmpty(addrBean.getAddress())) {
                ToastUtil.show(this, "请填写详细收货地址");
                return;
            }


            params.put("consignee", addrBean.getPersonName());
            params.put("tel", addrBean.getMobile());
            // The full address is sent both as one concatenated string and as separate province,
            // city, area and street fields.
            params.put("addr", addrBean.getProvince()+addrBean.getCity()+addrBean.getArea()+addrBean.getAddress());
            params.put("province", addrBean.getProvince());
            params.put("city", addrBean.getCity());
            params.put("area", addrBean.getArea());
            params.put("street", addrBean.getAddress());

        }


        //有订单金额，去支付
        if(goodBean.getNeedPrice()!=null && goodBean.getNeedPrice()>0){
            presenter.reqUserIntegralCanPay(params);
        }else{

            presenter.reqUserIntegralPlaceOrder(params);
        }


    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled editor or an empty result leaves the current address unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == SUCCESS_CODE) {
            if (data != null) {
                moblieStr = data.getStringExtra("mobile");
                personName = data.getStringExtra("personName");
                addr = data.getStringExtra("addr");

                myProviceCode = data.getStringExtra("myProviceCode");
                myCityCode = data.getStringExtra("myCityCode");
                myAreaCode = data.getStringExtra("myAreaCode");
                myprovice = data.getStringExtra("myprovice");
                mycity = data.getStringExtra("mycity");
                myarea = data.getStringExtra("myarea");

                mobile.setVisibility(View.VISIBLE);
                tv_addr.setVisibility(View.VISIBLE);
                send_to.setVisibility(View.VISIBLE);
                tv_no_addr.setVisibility(View.INVISIBLE);

                mobile.setText(moblieStr);
                // The editor's "addr" holds only the street part; the region names are put in
                // front of it for display.
                tv_addr.setText(myprovice + mycity + myarea + addr);
                send_to.setText(personName);

                // When nothing was loaded, a fresh bean is created so that placeOrder can validate
                // the address the user just entered.
                if(addrBean==null){
                    addrBean = new AddrBean();
                }
                addrBean.setMobile(moblieStr);
                addrBean.setPersonName(personName);
                addrBean.setAddress(addr);
                addrBean.setArea(myarea);
                addrBean.setCity(mycity);
                addrBean.setProvince(myprovice);
                addrBean.setAreaCode(myAreaCode);
                addrBean.setCityCode(myCityCode);
                addrBean.setProvinceCode(myProviceCode);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_place_order;
    }
}
