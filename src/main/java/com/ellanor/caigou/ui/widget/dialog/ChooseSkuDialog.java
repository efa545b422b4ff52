/*
 * A bottom-sheet dialog lets the user pick one SKU of a product, set a quantity and pass the
 * choice to a SkuDialogI callback. The constructor inflates the layout, binds the views with
 * ButterKnife, builds one tappable row per SKU, wires the quantity watcher and the optional
 * attribute filter, and sizes the window. showSkuDialog must then be called to choose which
 * buttons appear and to show the dialog. Tapping a row sets the shared skuBean, which the +/-
 * buttons, the total calculation and the confirm buttons all need. Attribute chips query SKUs
 * through the presenter, and resetSkuList rebuilds the rows from the result.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.GoodsSkuChooseAttrAdapter;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodSkuBean;
import com.ellanor.caigou.model.api.GoodsDetailCustomAttrBean;
import com.ellanor.caigou.myinterface.SkuDialogI;
import com.ellanor.caigou.presenter.GoodPresenter;
import com.ellanor.caigou.ui.good.PhotoViewActivity;
import com.ellanor.caigou.ui.widget.PredicateLayout;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ChooseSkuDialog {

    /**
     * Host used for inflating views, reading resources, showing toasts and starting the photo
     * viewer.
     */
    private Activity activity;

    private GoodBean goodBean;

    /**
     * Rows store their position in this list as a view tag, so the list and the rows must be
     * replaced together, as resetSkuList does.
     */
    private List<GoodSkuBean> skuList;

    /**
     * When non-empty, the attribute filter is shown and each scroll area gets a smaller share of
     * the screen height.
     */
    List<GoodsDetailCustomAttrBean> customAttrBeanList;

    /**
     * Created once in initView; every show and dismiss goes through this instance.
     */
    private Dialog overdialog;

    /**
     * The currently highlighted SKU row, whose tag is the index of the selected SKU; null when no
     * row is highlighted.
     */
    private LinearLayout checkTextView;

    @BindView(R.id.pl_skulist)
    PredicateLayout pl_skulist;

    @BindView(R.id.sku_unit)
    TextView sku_unit;

    @BindView(R.id.sku_stock)
    TextView sku_stock;

    @BindView(R.id.tv_sku_price)
    TextView tv_sku_price;

    @BindView(R.id.et_good_num)
    EditText et_good_num;

    @BindView(R.id.ri_sku_img)
    ImageView ri_sku_img;

    @BindView(R.id.buy_now_btn)
    TextView buy_now_btn;

    @BindView(R.id.ll_add_canshu)
    LinearLayout ll_add_canshu;

    @BindView(R.id.ll_search_attr)
    LinearLayout ll_search_attr;

    @BindView(R.id.tv_integral)
    TextView tv_integral;

    @BindView(R.id.tv_add_car)
    TextView tv_add_car;

    @BindView(R.id.tv_ok_sku)
    TextView tv_ok_sku;

    @BindView(R.id.attr_layout_ll)
    LinearLayout attr_layout_ll;

    @BindView(R.id.search_attr)
    RecyclerView search_attr;

    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    @BindView(R.id.scroll_view2)
    ScrollView scroll_view2;

    /**
     * The selected SKU; it stays null until a row is tapped, and resetSkuList clears the highlight
     * but leaves this value as it is.
     */
    private GoodSkuBean skuBean;

    /**
     * Receives the totals from getTotalAmount and the confirmed choice from clickBtn.
     */
    private SkuDialogI skuDialogI;

    //1显示加购和购买按钮 2显示加入购物车确认 3显示直接购买确认
    private int showType;

    /**
     * Created only when custom attributes exist; its getChooseStr map supplies the filter query.
     */
    GoodsSkuChooseAttrAdapter chooseAttrAdapter;

    private GoodPresenter presenter;

    /**
     * Image list handed to PhotoViewActivity; it holds at most one URL at a time.
     */
    private ArrayList<String> openDetailImgs = new ArrayList<>();

    /**
     * Builds the whole dialog at once through initView, but it is not visible until showSkuDialog
     * is called.
     */
    public ChooseSkuDialog(BaseLangActivity activity, GoodPresenter presenter, GoodBean goodBean, List<GoodSkuBean> skuList, List<GoodsDetailCustomAttrBean> customAttrBeanList, SkuDialogI skuDialogI) {
        this.activity = activity;
        this.goodBean = goodBean;
        this.skuList = skuList;
        this.customAttrBeanList = customAttrBeanList;
        this.skuDialogI = skuDialogI;
        this.presenter = presenter;
        initView();
    }

    private void initView() {
        View view = View.inflate(activity, R.layout.dialog_choose_sku, null);
        ButterKnife.bind(this, view);
        // Both button groups start hidden; showSkuDialog decides which one appears.
        this.tv_ok_sku.setVisibility(View.GONE);
        this.ll_add_canshu.setVisibility(View.GONE);
        if (skuList != null && skuList.size() > 0) {
            // The header image starts as the first SKU's image, loaded at a 75x75 zoom, and that
            // URL also seeds the photo viewer list.
            if (!BaseLangUtil.isEmpty(skuList.get(0).getSkuNameUrl())) {
                openDetailImgs.clear();
                openDetailImgs.add(skuList.get(0).getSkuNameUrl());
                ImageLoadUtils.doLoadImageUrl(ri_sku_img, BaseLangUtil.imgZoom(activity, skuList.get(0).getSkuNameUrl(), 75f, 75f));
            } else {
                ri_sku_img.setImageResource(R.mipmap.icon_good_def);
            }
            // On tap, the selected SKU's image replaces the list; with no selection, the first
            // SKU's image is used, or a fixed fallback URL if there is none.
            ri_sku_img.setOnClickListener(view4 -> {
                if (skuBean != null && StringUtils.isNotEmpty(skuBean.getSkuNameUrl())) {
                    openDetailImgs.clear();
                    openDetailImgs.add(skuBean.getSkuNameUrl());
                }
                if (openDetailImgs.isEmpty()) {
                    openDetailImgs.add("https://image.example/shop/purchase/202002172210565298012.png");
                }
                Intent intent = new Intent(activity, PhotoViewActivity.class);
                intent.putExtra("curPos", 0);
                intent.putStringArrayListExtra("imgs", openDetailImgs);
                ActivityUtil.getInstance().start(activity, intent, R.anim.alpha_in2, R.anim.alpha_out2);
            });
            pl_skulist.removeAllViews();
            // One row per SKU; the tag i is the index that the click listener reads back to find
            // the SKU in skuList.
            for (int i = 0; i < skuList.size(); i++) {
                GoodSkuBean skublean = skuList.get(i);
                View skuview = View.inflate(activity, R.layout.include_good_sku, null);
                LinearLayout sku_ll = (LinearLayout) skuview.findViewById(R.id.sku_ll);

                TextView lt_sku_name = (TextView) skuview.findViewById(R.id.lt_sku_name);

                ImageView li_sku_img = (ImageView) skuview.findViewById(R.id.li_sku_img);
                lt_sku_name.setText(skublean.getSkuName());
                if (!BaseLangUtil.isEmpty(skublean.getSkuNameUrl())) {
                    ImageLoadUtils.doLoadImageUrl(li_sku_img, BaseLangUtil.imgZoom(activity, skublean.getSkuNameUrl(), 30f, 30f));
                } else {
                    li_sku_img.setImageResource(R.mipmap.icon_sku_def);
                }
                sku_ll.setTag(i);
                sku_ll.setOnClickListener(listener);
                pl_skulist.addView(skuview);
            }
        }
        // Before any SKU is chosen, the price shows the product's minimum price and the quantity
        // shows the product's order stock.
        GoodsInfoUtils.setGoodsPrice(activity, tv_sku_price, goodBean.getMinPrice(), goodBean.getIsShowPrice(), goodBean.getPriceShowValue());
        et_good_num.setText(goodBean.getOrderStock().toString());
        // The dialog is created after binding, so the bound fields refer to views inside its
        // content.
        overdialog = new Dialog(activity, R.style.dialog_lhp);
        overdialog.setContentView(view);
        et_good_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replacing empty text with "1" calls setText, which runs this watcher again with
                // "1". Non-numeric or overflowing text is skipped without computing a total.
                String num = s.toString();
                if (StringUtils.isEmpty(num)) {
                    num = "1";
                    et_good_num.setText(num);
                }
                int count;
                try {
                    count = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    return;
                }
                // For example, the text "3" calls getTotalAmount(3), which does nothing until a
                // SKU is selected.
                getTotalAmount(count);
            }
        });
        if (CollUtil.isNotEmpty(customAttrBeanList)) {
            ll_search_attr.setVisibility(View.VISIBLE);
            search_attr.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            search_attr.setLayoutManager(linearLayoutManager1);
            // With a selection of {color:[red], size:[]}, params becomes [{"color":["red"]}], and
            // its JSON is sent along with the goods id; nothing is sent when no chip is chosen.
            chooseAttrAdapter = new GoodsSkuChooseAttrAdapter(customAttrBeanList, activity, flowLayout -> {
                // 点击标签后发出的查询sku信息请求
                if (CollUtil.isNotEmpty(chooseAttrAdapter.getChooseStr())) {
                    List<Map<String, List<String>>> params = new ArrayList<>();
                    chooseAttrAdapter.getChooseStr().forEach((key, attrList) -> {
                        // Keys with an empty list are left out, so only attributes that actually
                        // have a value chosen reach the query.
                        if (attrList != null && CollUtil.isNotEmpty(attrList)) {
                            Map<String, List<String>> param = new HashMap<>();
                            param.put(key, attrList);
                            params.add(param);
                        }
                    });
                    presenter.getGoodsSkuByAttr(goodBean.getId(), JSON.toJSONString(params));
                }
            });
            search_attr.setHasFixedSize(true);
            search_attr.setAdapter(chooseAttrAdapter);
        } else {
            ll_search_attr.setVisibility(View.GONE);
            search_attr.setVisibility(View.GONE);
        }
        // Only sizes and positions the window; showing it is left to showSkuDialog.
        showDialog();
    }

    /**
     * 重置skuList数据
     */
    public void resetSkuList(List<GoodSkuBean> skuBeanList) {
        // Rebuilds the rows exactly as initView does. The highlight is cleared so the first tap is
        // not compared against an index from the old list.
        this.skuList = skuBeanList;
        checkTextView = null;
        pl_skulist.removeAllViews();
        for (int i = 0; i < skuList.size(); i++) {
            GoodSkuBean skublean = skuList.get(i);
            View skuview = View.inflate(activity, R.layout.include_good_sku, null);
            LinearLayout sku_ll = (LinearLayout) skuview.findViewById(R.id.sku_ll);

            TextView lt_sku_name = (TextView) skuview.findViewById(R.id.lt_sku_name);

            ImageView li_sku_img = (ImageView) skuview.findViewById(R.id.li_sku_img);
            lt_sku_name.setText(skublean.getSkuName());
            if (!BaseLangUtil.isEmpty(skublean.getSkuNameUrl())) {
                ImageLoadUtils.doLoadImageUrl(li_sku_img, BaseLangUtil.imgZoom(activity, skublean.getSkuNameUrl(), 30f, 30f));
            } else {
                li_sku_img.setImageResource(R.mipmap.icon_sku_def);
            }
            sku_ll.setTag(i);
            sku_ll.setOnClickListener(listener);
            pl_skulist.addView(skuview);
        }
    }

    /**
     * Refreshes the price and pins the window full width at the bottom. The scroll heights are a
     * share of the display: on a 2000px screen, each of the two areas gets 500px with attributes,
     * or the single area gets 700px without them.
     */
    public void showDialog() {
        if (null != overdialog) {
            GoodsInfoUtils.setGoodsPrice(activity, tv_sku_price, goodBean.getMinPrice(), goodBean.getIsShowPrice(), goodBean.getPriceShowValue());
            Window window = overdialog.getWindow();
            // Zero padding lets MATCH_PARENT width really span the screen edge to edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            if (CollUtil.isNotEmpty(customAttrBeanList)) {
                scroll_view.getLayoutParams().height =
                        (int) (BaseLangUtil.getDisplayHeight(activity) * 0.25);
                scroll_view2.getLayoutParams().height =
                        (int) (BaseLangUtil.getDisplayHeight(activity) * 0.25);
                attr_layout_ll.setVisibility(View.VISIBLE);
            } else {
                attr_layout_ll.setVisibility(View.GONE);
                scroll_view.getLayoutParams().height =
                        (int) (BaseLangUtil.getDisplayHeight(activity) * 0.35);
            }
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
        }
    }

    /**
     * Type 1 shows the add-to-cart and buy pair, while 2 and 3 show the single confirm button with
     * a matching label. Values below 1 become 1, and values above 3 leave the buttons as they
     * were.
     */
    public void showSkuDialog(int showType) {
        this.showType = showType;
        if (this.showType < 1)
            this.showType = 1;
        if (this.showType == 1) {
            this.ll_add_canshu.setVisibility(View.VISIBLE);
            this.tv_ok_sku.setVisibility(View.GONE);
        } else if (this.showType == 2) {
            this.ll_add_canshu.setVisibility(View.GONE);
            this.tv_ok_sku.setVisibility(View.VISIBLE);
            this.tv_ok_sku.setText("添加购物车");
        } else if (this.showType == 3) {
            this.ll_add_canshu.setVisibility(View.GONE);
            this.tv_ok_sku.setVisibility(View.VISIBLE);
            this.tv_ok_sku.setText("直接购买");
        }
        if (null != overdialog) {
            overdialog.show();
        }
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped row is highlighted first. Tapping the already highlighted row returns
            // early, so the quantity is not reset; otherwise the previous row goes back to the
            // default background.
            LinearLayout ll = (LinearLayout) v;
            int index = (int) v.getTag();
            skuBean = skuList.get(index);
            ll.setBackgroundResource(R.drawable.bg_rect_stroke_blue);

            if (checkTextView != null) {
                // The tag is read back as a string and parsed, so it is compared with index as an
                // int.
                int checkPos = Integer.valueOf(checkTextView.getTag() + "");
                if (checkPos == index) {
                    return;
                } else {
                    checkTextView.setBackgroundColor(activity.getResources().getColor(R.color.colorBlackGroud));
                }
            }
            // Setting the text triggers the quantity watcher, so the total is recalculated with
            // the SKU's minimum order quantity.
            et_good_num.setText(skuBean.getOrderStock() + "");
            checkTextView = ll;
            sku_unit.setText("起订量：" + skuBean.getOrderStock() + skuBean.getUnit());
            sku_stock.setText("库存：" + skuBean.getRealStock() + skuBean.getUnit());
            if (StringUtils.isNotEmpty(skuBean.getSkuNameUrl())) {
                ImageLoadUtils.doLoadImageUrl(ri_sku_img, skuBean.getSkuNameUrl());
            } else {
                ri_sku_img.setImageResource(R.mipmap.icon_good_def);
            }
            // Logged-in users with a true info status see either the SKU's price text (when
            // isShowPrice is 0) or the original price per unit; everyone else sees a placeholder
            // instead of a price.
            if (CGUtil.isLogin(activity) && GoodsInfoUtils.getUserInfoStatus(activity) && skuBean != null) {
                if (skuBean.getIsShowPrice() == 0)
                    tv_sku_price.setText(skuBean.getPriceShowValue());
                else {
                    String price = "￥" + BaseLangUtil.getDoubleFormat2(Double.parseDouble(skuBean.getOrigPrice()));
                    tv_sku_price.setText(price + "/" + skuBean.getUnit());
                }
            } else
                tv_sku_price.setText("认证后可见");
        }
    };

    /**
     * Decreases the quantity by one but never below the SKU's minimum order. With a minimum of 10
     * and text "10", num is 9, so the field is reset to 10 and a toast is shown.
     */
    @OnClick(R.id.sku_jian)
    public void clickJian() {
        if (skuBean == null) {
            ToastUtil.show(activity, "请先选择规格");
            return;
        }
        String goodNum = et_good_num.getText().toString();
        if (!BaseLangUtil.isNumericStr(goodNum) || StringUtils.isEmpty(goodNum)) {
            ToastUtil.show(activity, "请输入正确的购买数量");
            return;
        }
        int num = Integer.parseInt(goodNum) - 1;
        if (num < Integer.parseInt(skuBean.getOrderStock())) {
            ToastUtil.show(activity, "购买数量不能低于起订量");
            et_good_num.setText(skuBean.getOrderStock());
            return;
        }
        et_good_num.setText(num + "");
    }

    /**
     * Increases the quantity by one with no upper bound; the stock is not checked here.
     */
    @OnClick(R.id.sku_jia)
    public void clickJia() {
        if (skuBean == null) {
            ToastUtil.show(activity, "请先选择规格");
            return;
        }
        String goodNum = et_good_num.getText().toString();
        if (!BaseLangUtil.isNumericStr(goodNum) || StringUtils.isEmpty(goodNum)) {
            ToastUtil.show(activity, "请输入正确的购买数量");
            return;
        }
        int num = Integer.parseInt(goodNum) + 1;
        et_good_num.setText(num + "");
    }

    /**
     * Multiplies the original price by the quantity and rounds down: "12.5" times 3 gives 37.5,
     * which becomes 37.0. The SKU's goods id and a label such as "name,3unit" are passed along
     * with the total.
     */
    private void getTotalAmount(int goodNum) {
        if (skuBean == null) {
            return;
        }
        double totalAmount = Math.floor(Double.parseDouble(skuBean.getOrigPrice()) * goodNum);
        skuDialogI.setIntegral(Long.parseLong(skuBean.getGoodsId()), totalAmount, skuBean.getSkuName() + "," + goodNum + skuBean.getUnit());
    }

    /**
     * Add-to-cart maps to type 1 in clickBtn.
     */
    @OnClick(R.id.tv_add_car)
    public void clickAddCar() {
        clickBtn(1);
    }

    /**
     * Buy-now maps to type 2 in clickBtn.
     */
    @OnClick(R.id.buy_now_btn)
    public void clickBuyNow() {
        clickBtn(2);
    }

    /**
     * Maps the single confirm button to a type: showType 2 becomes 1 (add to cart) and 3 becomes 2
     * (buy now); for showType 1 it does nothing.
     */
    @OnClick(R.id.tv_ok_sku)
    public void clickOk() {
        if (showType == 2)
            clickBtn(1);
        if (showType == 3)
            clickBtn(2);
    }

    /**
     * Displays the value the caller passes in; nothing is computed here.
     */
    public void setIntegralNums(String intVal) {
        this.tv_integral.setText("预计获得" + intVal + "现金券");
    }

    /**
     * Checks in order: a SKU is selected, the text is numeric, the quantity is at least the
     * minimum order (otherwise it is reset to the minimum), and the quantity is positive. The raw
     * text, not the parsed int, goes to the callback.
     */
    private void clickBtn(int type) {
        if (skuBean == null) {
            ToastUtil.show(activity, "请先选择规格");
            return;
        }
        String goodNum = et_good_num.getText().toString();
        if (!BaseLangUtil.isNumericStr(goodNum)) {
            ToastUtil.show(activity, "请输入有效的购买数量");
            return;
        }
        int num = Integer.parseInt(goodNum);
        if (num < Integer.parseInt(skuBean.getOrderStock())) {
            ToastUtil.show(activity, "购买数不能低于起订量");
            et_good_num.setText(skuBean.getOrderStock());
            return;
        }
        // Only reached when the minimum order is zero or below, since any larger minimum already
        // rejects a quantity of zero.
        if (num <= 0) {
            ToastUtil.show(activity, "请输入有效的购买数量");
            return;
        }
        if (skuDialogI != null) {
            //点击了确认或直接购买按钮，type类型：1 加入购物车 2 直接购买
            skuDialogI.sureSkuClick(skuBean, goodNum, type);
        }
        // Dismissed after a valid choice even when no callback is set.
        cancelDialog();
    }

    @OnClick(R.id.click_cancel)
    public void cancelDialog() {
        if (null != overdialog) {
            overdialog.dismiss();
        }
    }

}
