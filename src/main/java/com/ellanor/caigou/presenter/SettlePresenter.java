/*
 * Requests order previews, confirmation data and order creation from the trade endpoints through
 * CGHttpUtil, and hands each result to the shared SettleModel. Every request method builds a
 * parameter map and sends it with a GET or POST. On success it stores the parsed bean in the
 * model, then calls notifyData with a tag naming the method, so listeners can tell which reply
 * arrived. Four methods write the same settle bean, so the last success to run decides what the
 * model holds. The empty, error and fail callbacks do nothing, which leaves the model unchanged.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.JsonParseUtil;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.SettleModel;
import com.ellanor.caigou.model.api.DetailedGoodSkuBean;
import com.ellanor.caigou.model.api.PlaceOrderBean;
import com.ellanor.caigou.model.api.SettleBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.model.api.TradeSkuVO;
import com.ellanor.caigou.util.CGHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettlePresenter extends BaseLangPresenter<SettleModel> {

    public SettlePresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClazz) {
        super(activity, viewModelClazz);
    }

    @Override
    public void initModel() {

    }


    /**
     * Previews buying one SKU directly. Both the id and the count are sent as strings under skuId
     * and count, and a successful reply replaces the model's settle bean.
     */
    public void reqGoodByOrder(String skuId, String count) {
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("count", count);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/trade/cart/buy/preview", map, SettleBean.class, new LangHttpInterface<SettleBean>() {
            @Override
            public void success(SettleBean settleBean) {
                model.setSettleBean(settleBean);
                model.notifyData("reqGoodByOrder");
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }

            @Override
            public void fail() {
            }
        });
    }

    /**
     * 批量预览交易订单
     * @param idList
     */
    public void reqTradeInfo(String idList) {
        Map<String, Object> map = new HashMap<>();
        // The whole id list travels as one string under skuIds. It is neither split nor checked
        // here, so the caller decides how the ids are joined.
        map.put("skuIds", idList);
        Type type = new TypeToken<SettleBean>() {
        }.getType();

        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/trade/cart/preview", map, type
                , new LangHttpInterface<SettleBean>() {
                    @Override
                    public void success(SettleBean settleBeans) {

                        model.setSettleBean(settleBeans);
                        model.notifyData("reqTradeInfo");
                    }

                    @Override
                    public void empty() {
                    }

                    @Override
                    public void error() {
                    }

                    @Override
                    public void fail() {
                    }
                });
    }


    /**
     * 批量预览经常性购买商品订单
     * @param tradeList
     */
    public void reqDetailedTradeInfo(List<DetailedGoodSkuBean> tradeList) {
        Map<String, Object> map = new HashMap<>();
        // The list is serialized with gson3 into one JSON text and posted as a single value under
        // tradeCartVOList.
        map.put("tradeCartVOList", JsonParseUtil.gson3.toJson(tradeList));
        Type type = new TypeToken<SettleBean>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/trade/cart/oftenBuy/preview", map, type
                , new LangHttpInterface<SettleBean>() {
                    @Override
                    public void success(SettleBean settleBeans) {
                        model.setSettleBean(settleBeans);
                        model.notifyData("reqDetailedTradeInfo");
                    }

                    @Override
                    public void empty() {
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * 添加订单
     */
    public void createOrder(Map<String, Object> map, List<TradeCarSku> cars) {
        // A null map is replaced so callers can pass no extra fields. A non-null map is changed in
        // place, because tradePreviewStr is added to the caller's own map.
        if(map==null){
            map = new HashMap<>();
        }
        List<TradeSkuVO> list = getTradeSkuVOList(cars);
        // An empty converted list sends an empty string rather than the JSON "[]". For example, if
        // cars is null, getTradeSkuVOList returns an empty list, so tradePreviewStr is "".
        String jsonStr = list!=null&&list.size()>0?JsonParseUtil.gson3.toJson(list):"";
        map.put("tradePreviewStr", jsonStr);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/trade/add", map, PlaceOrderBean.class, new LangHttpInterface<PlaceOrderBean>() {

            @Override
            public void success(PlaceOrderBean placeOrderBean) {
                // The order reply goes to the model's placeOrderBean slot, not the settle bean set
                // by the preview methods.
                model.setPlaceOrderBean(placeOrderBean);
                model.notifyData("createOrder");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }



    /**
     * 查询要确认的订单信息
     */
    public void reqConfirmTradeInfo(long tradeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("tradeId", tradeId);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/trade/confirmOrdercInfo", map, SettleBean.class
                , new LangHttpInterface<SettleBean>() {
                    @Override
                    public void success(SettleBean settleBean) {
                        model.setSettleBean(settleBean);
                        model.notifyData("reqConfirmTradeInfo");
                    }

                    @Override
                    public void empty() {
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }



    /**
     * Converts cart rows into the items sent with an order, keeping their order and count. It
     * returns an empty list, never null, when cars is null.
     */
    public List<TradeSkuVO> getTradeSkuVOList(List<TradeCarSku> cars){
        List<TradeSkuVO> list = new ArrayList<>();
        if (cars != null) {
            for (TradeCarSku car : cars) {
                TradeSkuVO vo = new TradeSkuVO();
                // A positive row id is preferred and the SKU id is the fallback. For example, id 0
                // with skuId 57 gives an item id of 57, while id 12 gives 12 whatever the SKU is.
                if(car.getId()>0){
                    vo.setId(car.getId());
                }else{
                    vo.setId(car.getSkuId());
                }
                // The customer remark becomes the item message as it stands, including null.
                vo.setMessage(car.getCustomerRemark());
                vo.setCount(car.getCount());
                list.add(vo);
            }
         }
         return list;
    }


}
