/*
 * Binds a list of product orders to ListView rows. Each row shows the shop name, the number of
 * products, the total paid and a status label. The label is chosen by matching the order's status
 * code against a string array loaded once in the constructor. Each product is shown as a freshly
 * inflated sub-view whose image Glide loads. refresh replaces the list contents in place and tells
 * the ListView to redraw.
 */
package com.quavenia.ui.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavenia.ui.R;
import com.quavenia.ui.entities.ZhuiyiProductEntity;
import com.quavenia.ui.entities.ZhuiyiProductOrderEntity;

import java.util.List;

public class ZhuiyiProductOrderListAdapter extends JXBasicAdapter<ZhuiyiProductOrderEntity,ListView> {

    private LayoutInflater mInflater;

    /**
     * getView reads indices 0 to 4, so the resource array must hold at least five entries or
     * binding throws ArrayIndexOutOfBoundsException.
     */
    String[] productOrderStatus;

    public ZhuiyiProductOrderListAdapter(Context context, List<ZhuiyiProductOrderEntity> list) {
        super(context, list);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        productOrderStatus=context.getResources().getStringArray(R.array.jx_zhuiyi_product_order_status);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as it is, and a new one is inflated only when the ListView has
        // none to give.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.jx_zhuiyi_product_order_item, null);
        }
        ZhuiyiProductOrderEntity productOrder = list.get(position);

        TextView shopName = (TextView) convertView.findViewById(R.id.tv_shopName);
        TextView orderStatus = (TextView) convertView.findViewById(R.id.tv_order_status);
        TextView productNumSum = (TextView) convertView.findViewById(R.id.tv_product_num_sum);
        TextView productPriceSum = (TextView) convertView.findViewById(R.id.tv_product_price_sum);


        shopName.setText(productOrder.getShopName());

        // A null product list counts as zero, so an order with 3 products shows "共3件商品" and one
        // with none shows "共0件商品".
        String s="共"+(productOrder.getProductList() != null ? productOrder.getProductList().size() : 0)+"件商品";
        productNumSum.setText(s);

        s="实付：￥"+productOrder.getOrderTotalPay();
        productPriceSum.setText(s);

        // A null or empty status hides the label with INVISIBLE rather than GONE, so the row keeps
        // its space and all rows stay aligned.
        if (!TextUtils.isEmpty(productOrder.getOrderStatus())) {
            orderStatus.setVisibility(View.VISIBLE);
            switch (productOrder.getOrderStatus()) {
                case "WAIT_SELLER_SEND_GOODS":
                    orderStatus.setText(productOrderStatus[0]);
                    break;
                case "WAIT_BUYER_PAY":
                    orderStatus.setText(productOrderStatus[1]);
                    break;
                case "WAIT_BUYER_CONFIRM_GOODS":
                    orderStatus.setText(productOrderStatus[2]);
                    break;
                case "TRADE_CLOSED":
                    orderStatus.setText(productOrderStatus[3]);
                    break;
                case "TRADE_BUYER_SIGNED":
                    orderStatus.setText(productOrderStatus[4]);
                    break;
                // Any unrecognized status code shows the same text as TRADE_CLOSED (index 3).
                default:
                    orderStatus.setText(productOrderStatus[3]);
                    break;
            }
        } else {
            orderStatus.setVisibility(View.INVISIBLE);
        }


        LinearLayout productContent = (LinearLayout) convertView.findViewById(R.id.ll_product_content);
        // A recycled row still holds the previous order's product views, and without this clear
        // the new products would be stacked under the old ones.
        productContent.removeAllViews();

        // With a null or empty list, the product area stays empty after the clear above.
        if (productOrder.getProductList() != null && productOrder.getProductList().size() > 0) {

            for (ZhuiyiProductEntity product : productOrder.getProductList()) {
                // A new product view is inflated on every bind, one per product, with no reuse
                // across binds.
                View view = mInflater.inflate(R.layout.jx_zhuiyi_product_item, null);
                TextView productName = (TextView) view.findViewById(R.id.tv_product_name);
                TextView productDes = (TextView) view.findViewById(R.id.tv_product_des);
                TextView productPrice = (TextView) view.findViewById(R.id.tv_product_price);
                TextView productNum = (TextView) view.findViewById(R.id.tv_product_num);
                ImageView productImg = (ImageView) view.findViewById(R.id.iv_product_img);

                productName.setText(product.getProductName());
                productDes.setText(product.getProductdescription());

                productPrice.setText("￥" + product.getProductPrice());
                productNum.setText("x" + product.getProductNum());
                // Glide is keyed to the adapter's context, shows the default photo until the image
                // arrives, and scales the image with fitCenter to fit the view.
                Glide.with(context).load(product.getProductImgUrl()).apply(new RequestOptions().placeholder(R.drawable.jx_ic_photo_default).fitCenter()).into(productImg);
                productContent.addView(view);

            }
        }
        return convertView;
    }




    /**
     * newList must not be null, because addAll throws NullPointerException on a null collection.
     * Passing the adapter's own list object empties it, because clear runs before addAll.
     */
    public void refresh(List<ZhuiyiProductOrderEntity> newList) {
        list.clear();
        list.addAll(newList);
        // This runs after the list has changed so that the ListView asks for rows again against
        // the new contents.
        notifyDataSetChanged();
    }
}
