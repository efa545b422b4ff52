/*
 * Fetches and updates goods-detail data over HTTP and hands the results to the shared GoodModel
 * for the view. Each public method builds a parameter map and picks GET or POST through
 * CGHttpUtil. It also passes a response type, either a plain Class or a Gson TypeToken Type when
 * the payload is a generic list, and registers a LangHttpInterface callback. On success most
 * callbacks first store the parsed data with a model setter and then call notifyData with a key
 * that equals the method's name, so observers read fresh data and can tell which request finished.
 * The empty, error and fail callbacks do nothing, so a failed request leaves the model untouched
 * and sends no notification; the requests are independent and need no calling order.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.JsonParseUtil;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.GoodModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodSkuBean;
import com.ellanor.caigou.model.api.GoodsDetailCustomAttrBean;
import com.ellanor.caigou.model.api.GoodsIntegralVO;
import com.ellanor.caigou.model.api.ShopDiscountBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodPresenter extends BaseLangPresenter<GoodModel> {
    /**
     * Hands the activity and view-model class to BaseLangPresenter; the activity and model fields
     * used by every request below are not declared here and come from that base class.
     */
    public GoodPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> aClass) {
        super(activity, aClass);
    }

    @Override
    public void initModel() {

    }

    /**
     * goodsIds is sent as one string value exactly as given; the response body is ignored and only
     * the "reqDeleteGoodCollect" key is broadcast.
     */
    public void reqDeleteGoodCollect(String goodsIds){
        Map<String, Object> map = new HashMap<>();
        map.put("goodsIds",goodsIds);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/goodsCollect/delete/goodsIds",map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                // The notification key matches the method name, which is how a view observing the
                // model tells this completion apart from the others.
                model.notifyData("reqDeleteGoodCollect");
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
     * Mirrors the delete request with the same single goodsIds parameter; a successful add changes
     * no model field and only broadcasts "reqAddCollect".
     */
    public void reqAddCollect(String goodsIds){
        Map<String, Object> map = new HashMap<>();
        map.put("goodsIds",goodsIds);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/goodsCollect/add/goodsIds",map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqAddCollect");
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
     * The long id is autoboxed into the map, and GoodBean.class is enough here because the
     * response is a single non-generic object.
     */
    public void reqGoodDetail(long id){
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/good/getInfo",map, GoodBean.class, new LangHttpInterface<GoodBean>() {
            @Override
            public void success(GoodBean data) {
                // The setter runs before notifyData so that an observer reacting to
                // "reqGoodDetail" reads the new bean rather than the previous one.
                model.setGoodBean(data);
                model.notifyData("reqGoodDetail");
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
     * The caller's id is sent under the key "goodId", not "id" as in the detail request.
     */
    public void reqGoodAllSku(long id){
        Map<String, Object> map = new HashMap<>();
        map.put("goodId",id);
        // A TypeToken subclass is needed because List<GoodSkuBean>.class cannot be written under
        // erasure; the captured Type keeps the element type so the list elements are parsed as
        // GoodSkuBean.
        Type type = new TypeToken<List<GoodSkuBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/goodSku/getSkuList/goodId",map, type, new LangHttpInterface<List<GoodSkuBean>>() {
            @Override
            public void success(List<GoodSkuBean> data) {
                model.setGoodSkuBeans(data);
                model.notifyData("reqGoodAllSku");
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
     * The whole list is serialized to one JSON string with JsonParseUtil.gson3 and posted as the
     * single "integralVar" value. For example, two VOs become one JSON array string of two
     * objects, and the server's reply is parsed as a Long.
     */
    public void reqGoodSkuIntegral(List<GoodsIntegralVO> addVars){
        Map<String, Object> map = new HashMap<>();
        String addVarsStr = JsonParseUtil.gson3.toJson(addVars);
        map.put("integralVar",addVarsStr);
        Type type = new TypeToken<Long>(){}.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/trade/cart/goodsIntegralNums",map, type, new LangHttpInterface<Long>() {
            @Override
            public void success(Long data) {
                // The parsed Long is stored as-is before the "reqGoodSkuIntegral" notification.
                model.setIntegralNum(data);
                model.notifyData("reqGoodSkuIntegral");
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
     * Posts only the skuId and ignores the returned string; success changes no model field and
     * just broadcasts "reqGoodAddDetailed".
     */
    public void reqGoodAddDetailed(String skuId){
        Map<String, Object> map = new HashMap<>();
        map.put("skuId",skuId);
        Type type = new TypeToken<String>(){}.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/oftenBuy/addOftenBuy",map, type, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqGoodAddDetailed");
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
     * The goods id, SKU id and count all travel as strings and are not checked here, so any range
     * or format rule for the count is left to the server.
     */
    public void reqGoodByAddCar(String id,String goodsSkuId,String shoppingCount){
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId",id);
        map.put("skuId",goodsSkuId);
        map.put("count",shoppingCount);
        // The response is read as a String and discarded; the view learns of success only through
        // the "reqGoodByAddCar" key.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/trade/cart/add",map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqGoodByAddCar");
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
     * Loads the coupon list for a shop; the result replaces the model's discount list before
     * "getShopCoupon" is broadcast.
     */
    public void getShopCoupon(long shopId){
        Map<String, Object> map = new HashMap<>();
        map.put("shopId",shopId);
        Type type = new TypeToken<List<ShopDiscountBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/coupon/goodsInfo/list/getInfo",map, type, new LangHttpInterface<List<ShopDiscountBean>>() {
            @Override
            public void success(List<ShopDiscountBean> data) {
                model.setDiscountBeans(data);
                model.notifyData("getShopCoupon");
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
     * Claims the coupon with the given id; the reply is ignored, so a view showing claimed state
     * must refresh on "getGoodCoupon".
     */
    public void getGoodCoupon(long couponId){
        Map<String, Object> map = new HashMap<>();
        map.put("couponId",couponId);
        Type type = new TypeToken<String>(){}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/userCoupon/add/couponId",map, type, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("getGoodCoupon");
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
     * The map is left empty, so this GET carries no parameters.
     */
    public void getActivityInfo(){
        HashMap<String, Object> map = new HashMap<>();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shop/promotion/release",map, ActivityBean.class, new LangHttpInterface<ActivityBean>() {
            @Override
            public void success(ActivityBean data) {
                model.setActivityBean(data);
                model.notifyData("getActivityInfo");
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
     * Also sends no parameters. The result goes to setGoodBeanList, which is separate from the
     * single bean that reqGoodDetail stores.
     */
    public void getUserLikeGoods(){
        HashMap<String, Object> map = new HashMap<>();
        Type type = new TypeToken<List<GoodBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/getRecommendGoods",map, type, new LangHttpInterface<List<GoodBean>>() {
            @Override
            public void success(List<GoodBean> data) {
                model.setGoodBeanList(data);
                model.notifyData("getUserLikeGoods");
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
     * 买家打点信息接口
     * @param dataId    数据id
     * @param keyword   搜索关键字
     */
    public void saveBuyerPointInfo(Long dataId,int type,String keyword){
        // The id, type and keyword are sent exactly as received, with no checks in this method.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        map.put("type",type);
        map.put("keyword",keyword);
        // Every callback here is empty, so this request is fire-and-forget: it never writes to the
        // model or sends a notification, whatever the outcome.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/log/buryPoint/save", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(String data) {

            }
        });
    }

    /**
     * 商品自定属性
     */
    public void getGoodsDetailAttr(Long goodsId){
        // A list Type is required because the response is a generic List, which a plain Class
        // object cannot express.
        Type type = new TypeToken<List<GoodsDetailCustomAttrBean>>(){}.getType();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/good/getGoodsCustomAttrs/goodsId",map, type, new LangHttpInterface<List<GoodsDetailCustomAttrBean>>() {
            @Override
            public void success(List<GoodsDetailCustomAttrBean> data) {
               // Stores the attribute list and then broadcasts "getGoodsDetailAttr".
               model.setCustomAttrBeans(data);
               model.notifyData("getGoodsDetailAttr");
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
     * 自定属性的sku
     */
    public void getGoodsSkuByAttr(String goodsId,String customAttrMaps){
        Type type = new TypeToken<List<GoodSkuBean>>(){}.getType();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        // customAttrMaps is expected as an already formatted string and is posted unchanged
        // alongside goodsId.
        map.put("customAttrMaps",customAttrMaps);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/goodSku/getSkuList/goodAttribute",map, type, new LangHttpInterface<List<GoodSkuBean>>() {
            @Override
            public void success(List<GoodSkuBean> data) {
                // Uses setSkuBeanList, which is a different setter from the setGoodSkuBeans call
                // in reqGoodAllSku. Attribute-filtered SKUs therefore do not overwrite the full
                // SKU list, and observers must listen for "getGoodsSkuByAttr" to receive them.
                model.setSkuBeanList(data);
                model.notifyData("getGoodsSkuByAttr");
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


}
