/*
 * Runs the cart screen's network calls and publishes the results through the shared CartModel.
 * Each method builds a parameter map and sends it with CGHttpUtil, using getHttp or postHttp
 * depending on the endpoint. On success it stores any parsed data on model and calls
 * model.notifyData with a tag string, while the empty, error and fail callbacks do nothing. The
 * delete, update and collect calls parse the body as a String and only notify. reqBuyerDataList
 * keeps a page counter and an accumulated list across calls for load-more paging.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.JsonParseUtil;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.CartModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsIntegralVO;
import com.ellanor.caigou.model.api.OftenBuyListShopBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartPresenter extends BaseLangPresenter<CartModel> {
    public CartPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> mClass) {
        super(activity, mClass);
    }

    /**
     * Variant that takes the hosting fragment as well as its activity.
     */
    public CartPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> mClass) {
        super(fragment, activity, mClass);
    }

    //获取购物车列表
    public void reqCarList() {
        HashMap<String, Object> map = new HashMap<>();
        // The TypeToken keeps the generic ArrayList<CartBean> element type for Gson; the request
        // carries no parameters.
        Type mType = new TypeToken<ArrayList<CartBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/trade/cart/list", map, mType, new LangHttpInterface<ArrayList<CartBean>>() {
            @Override
            public void success(ArrayList<CartBean> cartBeans) {
                model.setCartBeanList(cartBeans);
                model.notifyData("reqCarList");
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

    //删除购物车商品
    public void reqCartGoodsDel(String skuIds) {
        Map<String, Object> map = new HashMap<>();
        // skuIds is sent unchanged as the ids parameter of a POST.
        map.put("ids", skuIds);

        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/trade/cart/del", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String cartId) {
                model.notifyData("reqCartGoodsDel");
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

    //更新购物车数量
    public void reUpdateCarNum(String cartId, String num) {
        Map<String, Object> map = new HashMap<>();
        // The cart id and count are both passed as the strings given; num gets no range check
        // here.
        map.put("id", cartId);
        map.put("count", num);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/trade/cart/update", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String st) {
                model.notifyData("reUpdateCarNum");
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

    //加入收藏
    public void reqAddCollectGoods(String skuIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsIds", skuIds);

        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/goodsCollect/add/goodsIds", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                // The notify tag is reqAddCollect, not the method name, so observers must match
                // that string.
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

    //删除常用购
    public void reqDelSkuByIds(String skuId) {
        Map<String, Object> map = new HashMap<>();
        // Sent as a GET under the ids key, even though the method takes a single skuId string.
        map.put("ids", skuId);

        CGHttpUtil.getHttp(activity, "/prod-api/appApi/oftenBuy/deleteOftenBuy", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqDelSkuByIds");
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

    public void getUserLikeGoods(){
        HashMap<String,Object> map=new HashMap<>();
        // The recommendation request carries no parameters, and its list replaces the model's
        // goods through setGoodBeanList.
        Type mType = new TypeToken<List<GoodBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/getRecommendGoods", map, mType, new LangHttpInterface<List<GoodBean>>() {
            @Override
            public void success(List<GoodBean> basePage) {
                model.setGoodBeanList(basePage);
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

    public void reqGoodSkuIntegral(List<GoodsIntegralVO> list) {
        Map<String, Object> map = new HashMap<>();
        // The list is serialized to one JSON string with JsonParseUtil.gson3 and sent as the
        // integralVar value; the response is parsed as a single Long and stored through
        // setIntegralNum.
        map.put("integralVar", JsonParseUtil.gson3.toJson(list));

        Type mType = new TypeToken<Long>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/trade/cart/goodsIntegralNums", map, mType, new LangHttpInterface<Long>() {
            @Override
            public void success(Long integralNum) {
                model.setIntegralNum(integralNum);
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
     * Next page for reqBuyerDataList; it is reset to 1 on a fresh load and advanced only on
     * success.
     */
    private int pageIndex=1;
    /**
     * Pages loaded so far; after a success the model holds this same list instance, so pages
     * appended later also change the list the model already has.
     */
    ArrayList<OftenBuyListShopBean> oftenBuyListShopBeans = new ArrayList<>();
    public void reqBuyerDataList(boolean isMore) {
        Map<String, Object> map = new HashMap<>();
        if (!isMore) {
            pageIndex = 1;
        }
        map.put("pageNum", pageIndex);
        map.put("pageSize", 10);

        Type mType = new TypeToken<BasePage<OftenBuyListShopBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/oftenBuy/page", map, mType, new LangHttpInterface<BasePage<OftenBuyListShopBean>>() {
            @Override
            public void success(BasePage<OftenBuyListShopBean> res) {
                // A first-page response empties the accumulator, so a fresh load after three pages
                // starts again from an empty list.
                if (pageIndex == 1) {
                    oftenBuyListShopBeans.clear();
                }
                //合并已加载的分页数据
                if (res.getList()!=null){
                    oftenBuyListShopBeans.addAll(res.getList());
                    // The response's own list is swapped for the accumulator, so after pages 1 and
                    // 2 of 10 items the model receives all 20.
                    res.setList(oftenBuyListShopBeans);
                }
                // The counter advances even when the response list is null, so the next load-more
                // asks for the following page.
                pageIndex++;
                model.setBuyListShopData(res);
                model.notifyData("reqBuyerDataList");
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
     * Left empty; no extra model setup is done.
     */
    @Override
    public void initModel() {

    }
}
