/*
 * Binds one shop's goods. Each goods row inflates one child view per SKU, holding a checkbox,
 * minus/plus buttons, an editable quantity and a delete button. Quantity changes are kept between
 * the SKU's orderStock (lower bound) and realStock (upper bound), sent with
 * presenter.reUpdateCarNum, and followed by Handler message 0 so the owning screen can recompute.
 * editText and carSku record the quantity field whose focus changed last, and chooseType records
 * whether the last change came from a button. setSkuNum commits the typed value when focus is
 * lost, or when CartAdapter.click() calls it.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.TradeCarGoods;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.CartPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;

import java.util.List;

public class CartShopGoodsAdapter extends RecyclerView.Adapter<CartShopGoodsAdapter.ViewHolder> {
    // 成员变量
    private List<TradeCarGoods> data;
    private Activity activity;
    /**
     * This is overwritten for each SKU; the listeners capture the local views, not this field.
     */
    private View childView;
    private Handler handler;
    private CartPresenter presenter;
    /**
     * editText and carSku are always set together by the focus listener, and setSkuNum acts only
     * when both are set and still match.
     */
    EditText editText;
    int showType;  //0:普通购物车，1积分购物车
    String startNum; // 购买数量失去光标之前的
    TradeCarSku carSku;

    /**
     * clickChange acts only at 0. A button press sets a nonzero value, which blocks typed commits
     * until the field gains focus again and resets it to 0.
     */
    int chooseType = 0; //-1:减；0:直接更新 1:加

    public CartShopGoodsAdapter(Activity activity, List<TradeCarGoods> data, Handler handler, CartPresenter presenter, int showType) {
        this.data = data;
        this.activity = activity;
        this.handler = handler;
        this.presenter = presenter;
        this.showType = showType;
    }

    // 创建ViewHolder
    @NonNull
    @Override
    public CartShopGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_cart_sku_item, parent, false);
        return new CartShopGoodsAdapter.ViewHolder(view);
    }

    // 绑定viewHolder
    @Override
    public void onBindViewHolder(@NonNull CartShopGoodsAdapter.ViewHolder holder, int position) {
        TradeCarGoods goods = data.get(position);
        // A null brand or goods name is shown as an empty string.
        holder.good_brand_name.setText(BaseLangUtil.setTextColor(goods.getBrandName() == null ? "" : goods.getBrandName(), goods.getGoodsName() == null ? "" : goods.getGoodsName()));
        if (!BaseLangUtil.isEmpty(goods.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(holder.shop_goods_img, BaseLangUtil.imgZoom(activity, goods.getGoodsImgUrl(), 75f, 75f));
        } else {
            holder.shop_goods_img.setImageResource(R.mipmap.icon_good_def);
        }
        if (!BaseLangUtil.isEmpty(goods.getUnit())) {
            holder.good_company.setText("单位：" + goods.getUnit());
        } else {
            holder.good_company.setText("");
        }
        // Shows how many SKUs the goods has.
        holder.good_sku.setText("规格：" + goods.getTradeCartList().size() + "种");
        holder.goods_lr.setOnClickListener(v -> {
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId", goods.getGoodsId());
            intent.putExtra("shopId", goods.getShopId());
            ActivityUtil.getInstance().start(activity, intent);
        });

        holder.btnTop.setOnClickListener(v->{
            // Collecting is refused for goods marked "1" in the normal cart.
            if ("1".equals(goods.getIsDelete()) && showType == 0) {
                return;
            }
            presenter.reqAddCollectGoods(goods.getGoodsId()+"");

        });
        holder.btnDelete.setOnClickListener(v -> {
            // Deleting a goods sends the comma-joined ids of all its SKUs in one request.
            String skuListId = getSkuList(goods);
            presenter.reqCartGoodsDel(skuListId);
        });
        if ("1".equals(goods.getIsDelete())) {
            holder.is_delete_good.setVisibility(View.VISIBLE);
        } else {
            holder.is_delete_good.setVisibility(View.GONE);
        }
        // Moving focus to this container takes it away from a focused quantity field, which fires
        // that field's focus-loss commit. Returning false lets the touch continue to the children.
        holder.good_all_sku.setOnTouchListener((v, event) -> {
            holder.good_all_sku.setFocusable(true);
            holder.good_all_sku.setFocusableInTouchMode(true);
            holder.good_all_sku.requestFocus();
            return false;
        });
        //设置商品规格
        List<TradeCarSku> skuList = goods.getTradeCartList();
        // Holders are recycled, so the previous goods' SKU views must be cleared or rows would
        // pile up.
        holder.custom_add_content.removeAllViews();
        for (TradeCarSku sku: skuList) {
            childView = View.inflate(activity, R.layout.custom_goods_sku, null);
            TextView skuName = childView.findViewById(R.id.sku_name);
            TextView skuPrice = childView.findViewById(R.id.sku_price);
            EditText skuNum = childView.findViewById(R.id.sku_num);
            TextView good_jian = childView.findViewById(R.id.tv_good_jian);
            TextView good_jia = childView.findViewById(R.id.tv_good_jia);
            TextView isDeleteSku = childView.findViewById(R.id.is_delete_sku);
            CheckBox skuCheck = childView.findViewById(R.id.sku_check_item);
            Button btnSkuDelete = childView.findViewById(R.id.btnSkuDelete);
            skuName.setText("规格：" + sku.getSkuName());
            // When isShowPrice is 1 the formatted sell price is shown; otherwise the text supplied
            // by priceShowValue is shown instead.
            if(sku.getIsShowPrice()==1){
                skuPrice.setText("￥" + BaseLangUtil.getDoubleFormat2(sku.getSellPrice()));
            }else {
                skuPrice.setText(sku.getPriceShowValue());
            }

            skuNum.setText(sku.getCount() + "");
            holder.custom_add_content.addView(childView);
            if ("1".equals(sku.getIsDelete())||"1".equals(goods.getIsDelete())) {
                isDeleteSku.setVisibility(View.VISIBLE);
            } else {
                isDeleteSku.setVisibility(View.GONE);
            }

            // Each control is tagged with its SKU id. The listeners compare the tag against the
            // SKU they captured and ignore mismatches.
            good_jian.setTag(sku.getId());
            good_jia.setTag(sku.getId());
            skuNum.setTag(sku.getId());

            btnSkuDelete.setOnClickListener(v -> {
                presenter.reqCartGoodsDel(sku.getId() + "");
            });

            // For goods marked "1" in the normal cart, the model is unchecked as well as the view,
            // so totals and selections also exclude them.
            if ("1".equals(goods.getIsDelete()) && showType != 1){
                sku.setChecked(false);
                skuCheck.setChecked(sku.isChecked());
            }else {
                skuCheck.setChecked(sku.isChecked());
            }
            skuCheck.setOnClickListener(view -> {
                // The CheckBox toggles itself before this runs. For an SKU marked "1" in the
                // normal cart the toggle is undone; otherwise the model flag is flipped to match.
                if ("1".equals(sku.getIsDelete()) && showType == 0) {
                    sku.setChecked(false);
                    skuCheck.setChecked(sku.isChecked());
                    return;
                }
                sku.setChecked(!sku.isChecked());
                //改变购物车所有选中状态
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            });

            good_jian.setOnClickListener(view -> {
                if ((long)good_jian.getTag() != sku.getId()) return;
                if ((long)skuNum.getTag() != sku.getId()) return;
                if ("1".equals(sku.getIsDelete())) return;

                String strNum = skuNum.getText().toString().trim();
                if (!BaseLangUtil.isNumericStr(strNum)) {
                    ToastUtil.show(activity, "请正确的购买数量");
                    return;
                }

                // The decrement starts from the text in the field, not from the stored count.
                int num = Integer.parseInt(strNum);

                num = num - 1;
                // Example: with orderStock 5 and a field of 5, num becomes 4, so a toast is shown,
                // the field is reset to 5 and nothing is sent. A field of 6 gives 5, which is
                // stored and sent.
                if (num < sku.getOrderStock()) {
                    ToastUtil.show(activity, "购买数量不能低于起订量");
                    skuNum.setText(sku.getOrderStock() + "");
                    return;
                }else {
                    sku.setCount(num);
                    clickJian(sku.getId(),num);
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                    }
                }
            });
            good_jia.setOnClickListener(view -> {
                if ((long) good_jia.getTag() != sku.getId()) return;
                if ((long)skuNum.getTag() != sku.getId()) return;
                if ("1".equals(sku.getIsDelete())) return;

                String strNum = skuNum.getText().toString().trim();
                if (!BaseLangUtil.isNumericStr(strNum)) {
                    ToastUtil.show(activity, "请正确的购买数量");
                    return;
                }
                int num = Integer.parseInt(strNum);
                num = num + 1;
                // Example: with realStock 10 and a field of 10, num becomes 11 and is refused
                // without changing the field.
                if (num > sku.getRealStock()) {
                    ToastUtil.show(activity, "购买数量不能高于库存");
                    return;
                }else {
                    sku.setCount(num);
                    clickJia(sku.getId(),num);
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                    }
                }
            });
            //获得焦点时记录原数量，失去焦点时提交输入的数量
            skuNum.setOnFocusChangeListener((view, b) -> {
                editText = skuNum;
                carSku = sku;
                // Gaining focus resets chooseType to 0 so a typed value can be committed, and
                // records the text as startNum. Losing focus commits the value.
                if (b){
                    chooseType = 0;
                    startNum = skuNum.getText().toString().trim();
                }else {
                    setSkuNum();
                }
            });
        }
    }

    /**
     * Validates the field in this order: empty or non-numeric text restores the stored count; a
     * value below orderStock sets the field to orderStock without sending it; a value above
     * realStock restores the count; a value equal to the count does nothing. Only other values
     * reach clickChange. Example: count 3, orderStock 2, realStock 8 and typed 9 restores 3.
     */
    public void setSkuNum () {
            if (editText == null || carSku == null)return;
            // The field may have been rebound to a different SKU since it gained focus.
            if ((long)editText.getTag() != carSku.getId()) return;
            String strNum = editText.getText().toString().trim();
            if (BaseLangUtil.isEmpty(strNum) || !BaseLangUtil.isNumericStr(strNum)) {
                editText.setText(carSku.getCount() + "");
                ToastUtil.show(activity, "请输入正确的购买数量");
                return;
            }
            int num = Integer.parseInt(strNum);
            if(num < carSku.getOrderStock()){
                editText.setText(carSku.getOrderStock() + "");
                ToastUtil.show(activity, "购买数不能低于起订量");
                return;
            }
            if(num > carSku.getRealStock()){
                editText.setText(carSku.getCount() + "");
                ToastUtil.show(activity, "购买数量不能高于库存");
                return;
            }
            if(num == carSku.getCount()) return;
            clickChange(carSku,num);
            //改变购物车所有选中状态
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
    }
    //是否全选
    public boolean checkedShopAll() {
        // Returns true for no goods or goods without SKUs, and false at the first unchecked SKU.
        // SKUs marked "1" are counted too.
        for (int i = 0; i < data.size(); i++) {
            List<TradeCarSku> skuList = data.get(i).getTradeCartList();
            for (TradeCarSku sku : skuList) {
                if (!sku.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public int getItemCount() {

        return data.size();
    }

    // 自定义一个ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView good_brand_name;
        ImageView shop_goods_img;
        Button btnDelete;
        LinearLayout custom_add_content;
        Button btnTop;
        TextView good_company;
        TextView good_sku;
        TextView is_delete_good;
        RelativeLayout goods_lr;
        RelativeLayout good_all_sku;

        public ViewHolder(View itemView) {
            super(itemView);
            good_brand_name = itemView.findViewById(R.id.good_brand_name);
            shop_goods_img = itemView.findViewById(R.id.shop_goods_img);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            custom_add_content = itemView.findViewById(R.id.custom_add_content);
            btnTop = itemView.findViewById(R.id.btnTop);
            good_company = itemView.findViewById(R.id.good_company);
            good_sku = itemView.findViewById(R.id.good_sku);
            is_delete_good = itemView.findViewById(R.id.is_delete_good);
            goods_lr = itemView.findViewById(R.id.goods_lr);
            good_all_sku = itemView.findViewById(R.id.good_all_sku);
        }
    }

    /**
     * Joins SKU ids with commas; ids 11, 12 and 13 give "11,12,13". A null goods or an empty list
     * gives "".
     */
    public String getSkuList(TradeCarGoods goods) {
        String idList = "";
        if (goods != null) {
            int ii = 0;
            List<TradeCarSku> list = goods.getTradeCartList();
            for (TradeCarSku sku : list) {
                if (ii == 0) {
                    idList = sku.getId() + "";
                } else {
                    idList = idList + "," + sku.getId();
                }
                ii++;
            }
        }
        return idList;
    }

    public void clickJian(long id, int num) {
        // Marks a button change so that a later focus-loss commit is ignored. The caller has
        // already stored the new count on the SKU.
        chooseType = -1;
        if (presenter!=null) {
            presenter.reUpdateCarNum(""+id,""+num);
        }

    }

    public void clickJia(long id, int num) {
        chooseType = 1;
        if (presenter!=null){
            presenter.reUpdateCarNum(""+id,""+num);
        }
    }

    public void clickChange(TradeCarSku sku, int num) {
        // Only typed changes made since the field gained focus get past here.
        if (chooseType != 0) return;
        if (sku == null) {
            ToastUtil.show(activity, "请先选择规格");
            return;
        }
        // Any positive num passes this test. A zero passes only when orderStock is zero or below.
        // The request is sent before the local count is updated.
        if (num > 0 || num >= sku.getOrderStock()) {
            if (presenter!=null){
                presenter.reUpdateCarNum(""+sku.getId(),""+num);
            }
            sku.setCount(num);
        } else {
            ToastUtil.show(activity, "购买数量不能低于起订量");
        }
    }
}
