/*
 * Shows a bottom dialog where the user picks one spec (sku) of a goods item and a quantity, then
 * hands the choice to a SkuDialogI callback. initView inflates the layout, binds the views through
 * ButterKnife, adds one tile per skuList entry tagged with its index, and calls showDialog. A tile
 * tap sets skuBean, the selected spec that the stepper buttons, the quantity watcher and clickBtn
 * all read. Each quantity change goes through getTotalAmount to skuDialogI.setIntegral, and
 * setIntegralNums shows the value the caller computes. The buttons check the minimum order
 * quantity, report through sureSkuClick and dismiss.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodSkuBean;
import com.ellanor.caigou.myinterface.SkuDialogI;
import com.ellanor.caigou.ui.good.PhotoViewActivity;
import com.ellanor.caigou.ui.widget.PredicateLayout;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SkuDialog {
//    sku弹窗，结算

    private Activity activity;


    /**
     * 1为确认，2为立即购买，3显示加入购物车和购买按钮
     */
    private int type;
    @BindView(R.id.pl_skulist)
    PredicateLayout pl_skulist;
    @BindView(R.id.et_good_num)
    EditText et_good_num;
    @BindView(R.id.tv_sku_price)
    TextView tv_sku_price;
    @BindView(R.id.rl_sku_bottom)
    RelativeLayout rl_sku_bottom;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.tv_ok_sku)
    TextView tv_ok_sku;
    @BindView(R.id.ll_add_canshu)
    LinearLayout ll_add_canshu;
    @BindView(R.id.tv_add_car)
    TextView tv_add_car;
    @BindView(R.id.buy_now_btn)
    TextView buy_now_btn;
    @BindView(R.id.sku_unit)
    TextView sku_unit;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.sku_stock)
    TextView sku_stock;
    @BindView(R.id.ri_sku_img)
    ImageView ri_sku_img;


    /**
     * Tile order matches list order: a tile's tag is its index here, which is how the click
     * listener finds its element.
     */
    private List<GoodSkuBean> skuList;
    private BaseLangActivity context;


    /**
     * Selected spec. It stays null until a tile is tapped, and the stepper, the buttons and
     * getTotalAmount each check it before use.
     */
    private GoodSkuBean skuBean;
    private GoodBean goodBean;
    private Dialog overdialog;

    private SkuDialogI skuDialogI;

    /**
     * Tile currently highlighted. Its tag is compared with a new tap's position to tell a repeat
     * tap from a change of spec.
     */
    private LinearLayout checkTextView;//最后一次被,选中的


    /**
     * Needs skuList, goodBean, type, context and activity set beforehand; goodBean is read without
     * a null check. showDialog does nothing until this has created overdialog.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.dialog_product_sku, null);
        // Binding must come before any view field is touched, and it also wires the @OnClick
        // methods to the layout's buttons.
        ButterKnife.bind(this, view);
        // Both button areas start hidden and type reveals one of them; a type other than 1, 2 or 3
        // leaves both hidden.
        tv_ok_sku.setVisibility(View.GONE);
        ll_add_canshu.setVisibility(View.GONE);
        if (skuList != null && skuList.size() > 0) {
            // Before any selection the header shows the first spec's picture, and that URL also
            // seeds the photo viewer list.
            if (!BaseLangUtil.isEmpty(skuList.get(0).getSkuNameUrl())) {
                openDetailImgs.clear();
                openDetailImgs.add(skuList.get(0).getSkuNameUrl());
                ImageLoadUtils.doLoadImageUrl(ri_sku_img, BaseLangUtil.imgZoom(activity, skuList.get(0).getSkuNameUrl(), 75, 75));
            } else {
                ri_sku_img.setImageResource(R.mipmap.icon_good_def);
            }
            // Opens the viewer at position 0 with the selected spec's picture if it has one, else
            // the list's current content, else a fixed image URL.
            ri_sku_img.setOnClickListener(v -> {
                if (skuBean != null && StringUtils.isNotEmpty(skuBean.getSkuNameUrl())) {
                    openDetailImgs.clear();
                    openDetailImgs.add(skuBean.getSkuNameUrl());
                }
                if (openDetailImgs.isEmpty()) {
                    openDetailImgs.add("https://image.shop.example/shop/purchase/202002172210565298012.png");
                }
                Intent intent = new Intent(activity, PhotoViewActivity.class);
                intent.putExtra("curPos", 0);
                intent.putStringArrayListExtra("imgs", openDetailImgs);
                ActivityUtil.getInstance().start(activity, intent, R.anim.alpha_in2, R.anim.alpha_out2);
            });


            // Clearing first keeps a repeated build from doubling the tiles.
            pl_skulist.removeAllViews();

            for (int i = 0; i < skuList.size(); i++) {
                GoodSkuBean skuBean = skuList.get(i);
                View skuView = View.inflate(activity, R.layout.include_good_sku, null);
                LinearLayout sku_ll = skuView.findViewById(R.id.sku_ll);
                TextView lt_sku_name = skuView.findViewById(R.id.lt_sku_name);

                ImageView li_sku_img = skuView.findViewById(R.id.li_sku_img);

                lt_sku_name.setText(skuBean.getSkuName());
                if (!BaseLangUtil.isEmpty(skuBean.getSkuNameUrl())) {

                    ImageLoadUtils.doLoadImageUrl(li_sku_img, BaseLangUtil.imgZoom(activity, skuBean.getSkuNameUrl(), 30, 30));
                } else {
                    li_sku_img.setImageResource(R.mipmap.icon_sku_def);
                }
                // The tag is the list index, e.g. the third tile gets 2 and a tap on it selects
                // skuList.get(2).
                sku_ll.setTag(i);
                sku_ll.setOnClickListener(listener);
                pl_skulist.addView(skuView);
            }
        }

        // Until a spec is chosen, the price shows the goods-level minimum price and the box shows
        // the goods-level minimum order.
        GoodsInfoUtils.setGoodsPrice(activity, tv_sku_price, goodBean.getMinPrice(), goodBean.getIsShowPrice(), goodBean.getPriceShowValue());
        // This text is set before the watcher is attached, so it does not call getTotalAmount.
        et_good_num.setText("" +goodBean.getOrderStock());

        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        if (type == 1) {
            tv_ok_sku.setVisibility(View.VISIBLE);
            tv_ok_sku.setText("确认");
        } else if (type == 2) {
            //立即购买
            tv_ok_sku.setVisibility(View.VISIBLE);
            tv_ok_sku.setText("立即购买");
        } else if (type == 3) {
            ll_add_canshu.setVisibility(View.VISIBLE);
        }
        // An emptied box is reset to "1", and that setText runs afterTextChanged again with "1".
        // Text that does not parse as an int shows a toast instead of throwing. getTotalAmount
        // returns early while no spec is chosen.
        et_good_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String et_amount_str = editable.toString();

                if (StringUtils.isEmpty(et_amount_str)) {
                    et_amount_str = "1";
                    et_good_num.setText("1");
                }

                try {
                    getTotalAmount(Integer.parseInt(et_amount_str));
                } catch (NumberFormatException e) {
                    ToastUtil.show(context, "请输入正确的购买数量");
                }

            }
        });

        showDialog();
    }

    /**
     * Image list given to PhotoViewActivity under "imgs"; putStringArrayListExtra requires an
     * ArrayList.
     */
    private ArrayList<String> openDetailImgs = new ArrayList<>();

    /**
     * Can reopen the dialog after cancelDialog. The price text is replaced with the selected
     * spec's price only when logged in, the user-info check passes and a spec is chosen; otherwise
     * the earlier text stays.
     */
    public void showDialog() {
        if (overdialog != null) {
            if (CGUtil.isLogin(activity) && GoodsInfoUtils.getUserInfoStatus(activity) && skuBean != null) {
                // Shown as "￥" plus origPrice formatted by getDoubleFormat2, then "/" and the
                // unit.
                String price = "￥" + BaseLangUtil.getDoubleFormat2(Double.parseDouble(skuBean.getOrigPrice()));
                tv_sku_price.setText(price + "/" + skuBean.getUnit());
            }
            overdialog.show();
            // The window's attributes are adjusted after show(): full width, content height,
            // bottom gravity.
            Window dialogWindow = overdialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Only lists of more than six specs cap the scroll area, at 35% of the display height,
            // e.g. 700 px on a 2000 px display. Resetting to WRAP_CONTENT first undoes a cap left
            // from an earlier call.
            int max_height = (int) (BaseLangUtil.getDisplayHeight(context) * 0.35);
            scroll_view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (skuList != null) {
                if (skuList.size() > 0) {
                    if (skuList.size() > 6) {
                        scroll_view.getLayoutParams().height = max_height;
                    }
                }
            }

            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);

        }
    }

    //点击选择规格
    private View.OnClickListener listener = new View.OnClickListener() {
        // The clicked view is a tile's sku_ll layout, carrying its index as tag.
        @Override
        public void onClick(View view) {
            LinearLayout check = (LinearLayout) view;
            int position = (int) view.getTag();
            // The spec is reassigned and highlighted before the repeat check, so a repeat tap
            // keeps the highlight but changes nothing else.
            skuBean = skuList.get(position);
            check.setBackgroundResource(R.drawable.bg_rect_stroke_blue);
            // A tap on the already-selected tile returns here and keeps the quantity the user
            // typed; a different tile restores the old tile's background.
            if (checkTextView != null) {
                if ((int) checkTextView.getTag() == position) {
                    return;
                }
                checkTextView.setBackgroundColor(context.getResources().getColor(R.color.colorBlackGroud));
            }

            // Resets the quantity to the new spec's minimum order; this fires the watcher, so the
            // amount is reported for the new spec.
            et_good_num.setText("" + skuBean.getOrderStock());

            checkTextView = check;


            sku_unit.setText("起订量：" + skuBean.getOrderStock() + skuBean.getUnit());
            sku_stock.setText("库存：" + skuBean.getRealStock() + skuBean.getUnit());

            if (StringUtils.isNotEmpty(skuBean.getSkuNameUrl())) {
                ImageLoadUtils.doLoadImageUrl(ri_sku_img, skuBean.getSkuNameUrl());
            } else {
                ri_sku_img.setImageResource(R.mipmap.icon_good_def);
            }

            String price = "￥" + BaseLangUtil.getDoubleFormat2(Double.parseDouble(skuBean.getOrigPrice()));
            // The formatted price is still computed, but users not logged in or failing the status
            // check see the verification text instead.
            if (!CGUtil.isLogin(activity) || !GoodsInfoUtils.getUserInfoStatus(activity)) {
                price = "认证后可见";
            }
            tv_sku_price.setText(price + "/" + skuBean.getUnit());

        }
    };


    /**
     * For example, with minimum order 10 and 12 in the box, the box becomes 11; with 10 in the
     * box, count 9 is below 10, so a toast shows and the box is set back to "10".
     */
    @OnClick(R.id.tv_good_jian)
    public void clickJian() {
        if (skuBean == null) {
            ToastUtil.show(context, "请先选择规格");
            return;
        }
        String num = et_good_num.getText().toString();
        if (!BaseLangUtil.isNumericStr(num) || StringUtils.isEmpty(num)) {
            ToastUtil.show(context, "请输入正确的购买数量");
            return;
        }

        int count = Integer.parseInt(num);
        count--;
        if (count < Integer.parseInt(skuBean.getOrderStock())) {
            ToastUtil.show(context,"购买数量不能低于起订量");
            et_good_num.setText(skuBean.getOrderStock());
            return;
        }
        et_good_num.setText("" + count);
    }

    /**
     * Adds one to the box; the setText fires the watcher, which reports the new amount.
     */
    @OnClick(R.id.tv_good_jia)
    public void clickJia() {

        if (skuBean == null) {
            ToastUtil.show(context, "请先选择规格");
            return;
        }
        String num = et_good_num.getText().toString();
        if (!BaseLangUtil.isNumericStr(num) || StringUtils.isEmpty(num)) {
            ToastUtil.show(context, "请输入正确的购买数量");
            return;
        }


        int count = Integer.parseInt(num);
        count++;
        et_good_num.setText("" + count);
    }


    /**
     * Example: origPrice "9.9" and num 3 give 29.700000000000003, floored to 29.0; the description
     * is skuName, a comma, num and unit, e.g. "Red,3box".
     */
    private void getTotalAmount(int num) {
        if (skuBean == null) {
            return;
        }
        double price = Double.parseDouble(skuBean.getOrigPrice());
        double amount = price * num;

        skuDialogI.setIntegral(Long.parseLong(skuBean.getGoodsId()),Math.floor(amount), skuBean.getSkuName() + "," + num + skuBean.getUnit());
    }

    /**
     * clickBtn codes: the add-to-cart button passes 2, buy-now 3 and the confirm button 1; these
     * differ from the type field's numbering.
     */
    @OnClick(R.id.tv_add_car)
    public void clickAddCar() {
        clickBtn(2);
    }

    @OnClick(R.id.buy_now_btn)
    public void clickBuyNow() {
        clickBtn(3);
    }


    @OnClick(R.id.tv_ok_sku)
    public void clickOk() {
        clickBtn(1);
    }

    /**
     * Shows the caller's value between the fixed prefix and suffix text.
     */
    public void setIntegralNums(String integral) {
        tv_integral.setText("预计获得" + integral + "现金券");
    }

    /**
     * Checks run in order: spec chosen, numeric text, minimum order, then positive count. An empty
     * box counts as 0. The raw text is passed on rather than goodCount, and the dialog closes only
     * after every check passes.
     */
    private void clickBtn(int type) {
        if (skuBean == null) {
            ToastUtil.show(context, "请先选择规格");
            return;
        }

        String num = et_good_num.getText().toString();
        int goodCount = 0;
        if (BaseLangUtil.isEmpty(num)) {
            goodCount = 0;
        } else {
            if (!BaseLangUtil.isNumericStr(num)) {
                ToastUtil.show(context, "请输入有效的购买数量");
                return;
            }

            goodCount = Integer.parseInt(num);

        }

        // Example: minimum "5" with 3 entered shows a toast, resets the box to "5" and sends
        // nothing.
        if (goodCount < Integer.parseInt(skuBean.getOrderStock())) {
            ToastUtil.show(context, "购买数不能低于起订量");
            et_good_num.setText(skuBean.getOrderStock());
            return;
        }

        // Only reached when the minimum order is 0 or less, since higher minimums are caught
        // above.
        if (goodCount <= 0) {
            ToastUtil.show(context, "请输入有效的购买数量");
            return;
        }
        if (skuDialogI != null) {
            skuDialogI.sureSkuClick(skuBean, num, type);
        }

        cancelDialog();
    }


    /**
     * Dismisses without clearing skuBean or the tiles, so a later showDialog shows the same
     * selection.
     */
    @OnClick(R.id.iv_close_sku)
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }


}
