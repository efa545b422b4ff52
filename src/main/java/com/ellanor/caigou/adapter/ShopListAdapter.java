/*
 * Renders each shop as a list row with its header image, its name and up to three of its goods,
 * and signals a Handler when the row two from the end is bound so the owning screen can fetch
 * more. BaseLangAdapter inflates the row and calls convert for each position with the matching
 * ShopBean. When a good's image URL is empty, its thumbnail falls back to a bundled default image.
 * Each good's price is its maximum price shown with two decimals.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The list given to the constructor is also passed to BaseLangAdapter, which supplies the ShopBean
 * for each position.
 */
public class ShopListAdapter extends BaseLangAdapter<ShopBean> {

    List<ShopBean> shopBeanList;
    /**
     * Receives message 0 as the load-more signal; it may be null, and then no signal is sent.
     */
    private Handler handler;

    public ShopListAdapter(Activity context, List<ShopBean> list,Handler handler) {
        // R.layout.listview_shop_lists is the row layout that BaseLangAdapter inflates for every
        // position.
        super(context, R.layout.listview_shop_lists, list);
        this.handler=handler;
        shopBeanList =list;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int position, ShopBean item) {
        /*
        * 获取控件ID
        * */
        Log.d("itemitem", "convert: "+item);
        // Views for the shop header and three fixed good slots; slot n shows the good at index n-1
        // of getProducts().
        ImageView iv_shopimg_item = (ImageView) helper.getView(R.id.iv_shopimg_item);
        TextView tv_shopname_item = (TextView) helper.getView(R.id.tv_shopname_item);

        LinearLayout ll_good_item1 = (LinearLayout) helper.getView(R.id.ll_good_item1);
        ImageView iv_good_img1 = (ImageView) helper.getView(R.id.iv_good_img1);
        TextView tv_good_brand1 = (TextView) helper.getView(R.id.tv_good_brand1);
        TextView tv_good_title1 = (TextView) helper.getView(R.id.tv_good_title1);
        TextView tv_good_price1 = (TextView) helper.getView(R.id.tv_good_price1);

        LinearLayout ll_good_item2 = (LinearLayout) helper.getView(R.id.ll_good_item2);
        ImageView iv_good_img2 = (ImageView) helper.getView(R.id.iv_good_img2);
        TextView tv_good_brand2 = (TextView) helper.getView(R.id.tv_good_brand2);
        TextView tv_good_title2 = (TextView) helper.getView(R.id.tv_good_title2);
        TextView tv_good_price2 = (TextView) helper.getView(R.id.tv_good_price2);

        LinearLayout ll_good_item3 = (LinearLayout) helper.getView(R.id.ll_good_item3);
        ImageView iv_good_img3 = (ImageView) helper.getView(R.id.iv_good_img3);
        TextView tv_good_brand3 = (TextView) helper.getView(R.id.tv_good_brand3);
        TextView tv_good_title3 = (TextView) helper.getView(R.id.tv_good_title3);
        TextView tv_good_price3 = (TextView) helper.getView(R.id.tv_good_price3);

        /*
        * 填充数据
        * */
        DecimalFormat df=new java.text.DecimalFormat("0.00");
        // The header image is loaded only when a URL is present; with an empty URL no load is
        // started for this row.
        if(!BaseLangUtil.isEmpty(item.getShopHeardImgUrl())){//商铺头像
            ImageLoadUtils.doLoadImageUrl(iv_shopimg_item,item.getShopHeardImgUrl());
        }
        tv_shopname_item.setText(item.getShopName());//店铺名
        List<GoodBean> goodBeanList=item.getProducts();
        // Only indices 0 to 2 are kept, so a shop with five goods shows its first three, and a
        // shop with one good leaves good2 and good3 null and their blocks are skipped.
        GoodBean good1=null,good2=null,good3=null;
        for(int i=0;i<goodBeanList.size();i++){
            if(i==0){
                good1=goodBeanList.get(i);
            }
            if(i==1){
                good2=goodBeanList.get(i);
            }
            if(i==2){
                good3=goodBeanList.get(i);
            }
        }
        // A slot is made visible and filled only when its good exists.
        if(good1!=null){
            ll_good_item1.setVisibility(View.VISIBLE);
            if(!BaseLangUtil.isEmpty(good1.getGoodsImgUrl())){//商品缩略图
                ImageLoadUtils.doLoadImageUrl(iv_good_img1,good1.getGoodsImgUrl());
            }else{
                iv_good_img1.setImageResource(R.mipmap.icon_good_def);
            }
            tv_good_brand1.setText(good1.getBrandName());//商品品牌名
            tv_good_title1.setText(good1.getGoodsName());//商品标题
            // DecimalFormat "0.00" always gives two decimals, so a max price of 12.5 shows as
            // ￥12.50 and 3 shows as ￥3.00.
            tv_good_price1.setText("￥"+df.format(good1.getMaxPrice()));//商品最大价格
        }
        if(good2!=null){
            ll_good_item2.setVisibility(View.VISIBLE);
            if(!BaseLangUtil.isEmpty(good2.getGoodsImgUrl())){//商品缩略图
                ImageLoadUtils.doLoadImageUrl(iv_good_img2,good2.getGoodsImgUrl());
            }else{
                iv_good_img2.setImageResource(R.mipmap.icon_good_def);
            }
            tv_good_brand2.setText(good2.getBrandName());//商品品牌名
            tv_good_title2.setText(good2.getGoodsName());//商品标题
            tv_good_price2.setText("￥"+df.format(good2.getMaxPrice()));//商品最大价格
        }
        if(good3!=null){
            ll_good_item3.setVisibility(View.VISIBLE);
            if(!BaseLangUtil.isEmpty(good3.getGoodsImgUrl())){//商品缩略图
                ImageLoadUtils.doLoadImageUrl(iv_good_img3,good3.getGoodsImgUrl());
            }else{
                iv_good_img3.setImageResource(R.mipmap.icon_good_def);
            }
            tv_good_brand3.setText(good3.getBrandName());//商品品牌名
            tv_good_title3.setText(good3.getGoodsName());//商品标题
            tv_good_price3.setText("￥"+df.format(good3.getMaxPrice()));//商品最大价格
        }
        // 接近列表末尾时通知加载更多
        if(position==getCount()-2){
            // With 10 rows getCount() is 10, so binding position 8 sends message 0; with one row
            // getCount()-2 is -1 and never matches.
            if(handler!=null){
                handler.sendEmptyMessage(0);
            }
        }
    }
}
