/*
 * Builds a bottom sheet for choosing one SKU of a goods item: the constructor inflates the layout,
 * binds views through ButterKnife, fills the list with one tappable row per SKU and shows the
 * dialog at once. Tapping a row makes it the selection, outlines it, resets the previously chosen
 * row and refreshes order quantity, stock, image and price. OK passes the selected SKU id to
 * ChooseSku and closes; the close icon only dismisses. skuBean and checkTextView hold the
 * selection between these steps.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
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
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodSkuBean;
import com.ellanor.caigou.ui.widget.PredicateLayout;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 选择sku选项
 */
public class SkuAddDetailedDialog {

    private BaseLangActivity context;
    private Activity activity;

    @BindView(R.id.pl_skulist)
    PredicateLayout pl_skulist;
    @BindView(R.id.tv_sku_price)
    TextView tv_sku_price;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.sku_unit)
    TextView sku_unit;
    @BindView(R.id.sku_stock)
    TextView sku_stock;
    @BindView(R.id.ri_sku_img)
    ImageView ri_sku_img;

    private GoodSkuBean skuBean;
    private LinearLayout checkTextView;
    private List<GoodSkuBean> skuList;
    private GoodBean goodBean;
    private Dialog overdialog;
    private ChooseSku chooseSku;

    /**
     * Until a SKU is chosen the price is reset to the goods minimum price. The window is made full
     * width at the bottom, and the list area is capped at 35% of display height only when there
     * are more than six SKUs, e.g. 700 pixels on a 2000-pixel display; otherwise it wraps its
     * content.
     */
    public void showDialog() {
        if (overdialog != null) {
            if (skuBean == null) {
                GoodsInfoUtils.setGoodsPrice(activity,tv_sku_price,goodBean.getMinPrice(),goodBean.getIsShowPrice(),goodBean.getPriceShowValue());
            }
            overdialog.show();
            Window window = overdialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            int height = (int) (BaseLangUtil.getDisplayHeight(context) * 0.35);
            scroll_view.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
            if(skuList!=null && skuList.size()>0){
                if(skuList.size()>6){
                    scroll_view.getLayoutParams().height = height;
                }
            }
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(params);
        }
    }

    /**
     * initView needs context, goodBean, skuList and chooseSku already assigned, since it reads
     * them and shows the dialog before the constructor returns.
     */
    public SkuAddDetailedDialog(BaseLangActivity context, GoodBean goodBean, List<GoodSkuBean> skuList, ChooseSku chooseSku) {
        this.context = context;
        activity = context;
        this.goodBean = goodBean;
        this.skuList = skuList;
        this.chooseSku = chooseSku;
        initView();
    }

    public interface ChooseSku {
        void checkId(String id);
    }


    private void initView() {
        View view = View.inflate(context, R.layout.dialog_sku_adddetailed, null);
        ButterKnife.bind(this, view);
        // A null or empty skuList leaves the list empty and the header image on its layout
        // default, yet the dialog still opens with the goods price.
        if(skuList != null && skuList.size()>0  ){
            // The header shows the first SKU's image, zoomed to 75 by 75, or a default icon when
            // that URL is empty.
            if(BaseLangUtil.isEmpty(skuList.get(0).getSkuNameUrl())){
                ri_sku_img.setImageResource(R.mipmap.icon_good_def);
            }else{
                ImageLoadUtils.doLoadImageUrl(ri_sku_img,BaseLangUtil.imgZoom(activity, skuList.get(0).getSkuNameUrl(),75,75));
            }
            pl_skulist.removeAllViews();
            for (int i = 0; i < skuList.size(); i++) {
               GoodSkuBean item = skuList.get(i);
                View include_good_sku = View.inflate(activity, R.layout.include_good_sku, null);
                LinearLayout lt = (LinearLayout) include_good_sku.findViewById(R.id.sku_ll);
                TextView tv = (TextView) include_good_sku.findViewById(R.id.lt_sku_name);
                ImageView iv = (ImageView) include_good_sku.findViewById(R.id.li_sku_img);
                tv.setText(item.getSkuName());
                if(BaseLangUtil.isEmpty(item.getSkuNameUrl())){
                    iv.setImageResource(R.mipmap.icon_sku_def);
                }else{
                    ImageLoadUtils.doLoadImageUrl(iv,BaseLangUtil.imgZoom(activity, item.getSkuNameUrl(),30,30));
                }
                // The row's list index is stored as its tag; the click listener reads it back to
                // find the SKU and to compare with the current selection.
                lt.setTag(i);
                lt.setOnClickListener(listener);
                pl_skulist.addView(include_good_sku);
            }
        }
        GoodsInfoUtils.setGoodsPrice(activity,tv_sku_price,goodBean.getMinPrice(),goodBean.getIsShowPrice(),goodBean.getPriceShowValue());
        // The dialog is created after the view is filled, so showDialog, which needs overdialog,
        // can run at the end.
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        showDialog();
    }

    /**
     * Selecting the row already chosen returns early after re-outlining it, leaving the texts
     * untouched; choosing a different row resets the old row's background before the new row
     * becomes checkTextView.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LinearLayout tv = (LinearLayout) v;
            int tag = (int) v.getTag();
            skuBean = skuList.get(tag);
            tv.setBackgroundResource(R.drawable.bg_rect_stroke_blue);
            if (checkTextView != null) {
                int num = (int) checkTextView.getTag();
                if (num == tag) {
                    return;
                }
                checkTextView.setBackgroundColor(context.getResources().getColor(R.color.colorBlackGroud));
            }
            checkTextView = tv;
            sku_unit.setText("起订量："+skuBean.getOrderStock()+skuBean.getUnit());
            sku_stock.setText("库存："+skuBean.getRealStock()+skuBean.getUnit());
            if( StringUtils.isNotEmpty(skuBean.getSkuNameUrl())){
                ImageLoadUtils.doLoadImageUrl(ri_sku_img,skuBean.getSkuNameUrl());
            }else{
                ri_sku_img.setImageResource(R.mipmap.icon_good_def);
            }
            // The price is shown only for a logged-in user whose info status check passes; when
            // isShowPrice is 0 the SKU's display text replaces the number, otherwise origPrice is
            // parsed as a double, formatted by getDoubleFormat2 and shown with ￥ and the unit.
            if(CGUtil.isLogin(activity) && GoodsInfoUtils.getUserInfoStatus(activity) && skuBean!=null){
                if(skuBean.getIsShowPrice()==0){
                    tv_sku_price.setText(skuBean.getPriceShowValue());
                }else{
                    String money = ("￥"+BaseLangUtil.getDoubleFormat2(Double.parseDouble(skuBean.getOrigPrice())));
                    tv_sku_price.setText(money+"/"+skuBean.getUnit());
                }
            }else{
                tv_sku_price.setText("认证后可见");
            }

        }
    };

    /**
     * Refuses with a toast until a row has been tapped, since skuBean stays null until then.
     */
    @OnClick(R.id.tv_ok_sku)
    public void clickOk() {
        if(skuBean==null){
            ToastUtil.show(context,"请先选择规格");
            return;
        }
        chooseSku.checkId(skuBean.getId());
        cancelDialog();
    }


    /**
     * Bound to the close icon and also called by clickOk after a successful choice; dismissing
     * keeps the object, so showDialog can reopen it.
     */
    @OnClick(R.id.iv_close_sku)
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }



}
