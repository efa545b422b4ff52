/*
 * Loads promotion data from HTTP endpoints and hands each result to the shared ActivityModel.
 * Every request method builds a parameter map and passes it with a response type to
 * CGHttpUtil.getHttp. In the success callback it stores the parsed value on model and calls
 * model.notifyData with a string tag, so observers can tell which load finished. The empty, error
 * and fail callbacks are all no-ops, so on those outcomes the model keeps its previous data and
 * nothing is notified. getActivityShopGoods keeps a page counter and an accumulated product list
 * across calls to support load-more paging.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.ActivityModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.ActivityProductBean;
import com.ellanor.caigou.model.api.ActivityShopBean;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.ShopDiscountBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPresenter extends BaseLangPresenter<ActivityModel> {
    public ActivityPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> mClass) {
        super(activity, mClass);
    }

    public void getActivityInfo(){
        HashMap<String,Object> map=new HashMap<>();
        // No parameters are sent, and the response is parsed straight into one ActivityBean
        // through its Class, since that type is not generic.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shop/promotion/release", map, ActivityBean.class, new LangHttpInterface<ActivityBean>() {
            @Override
            public void success(ActivityBean basePage) {
                model.setActivityBean(basePage);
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

    public void getActivityShopList(long proId,int type){
        Map<String,Object> map=new HashMap<>();
        map.put("promotionId",proId);
        map.put("type",type);
        // A Gson TypeToken captures the generic List<ActivityShopBean> type, which a plain Class
        // cannot express because of erasure; the list requests below follow the same pattern.
        Type mType = new TypeToken<List<ActivityShopBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shop/promotion/seller/list", map, mType, new LangHttpInterface<List<ActivityShopBean>>() {
            @Override
            public void success(List<ActivityShopBean> basePage) {
                model.setShops(basePage);
                model.notifyData("getActivityShopList");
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

    public void getActivityProductList(long proId,int type){
        Map<String,Object> map=new HashMap<>();
        // Same request shape as getActivityShopList (promotionId and type), but against the goods
        // endpoint and feeding model.setProducts instead.
        map.put("type",type);
        map.put("promotionId",proId);
        Type mType = new TypeToken<List<ActivityProductBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shop/promotion/goods/list", map, mType, new LangHttpInterface<List<ActivityProductBean>>() {
            @Override
            public void success(List<ActivityProductBean> basePage) {
                model.setProducts(basePage);
                model.notifyData("getActivityProductList");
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


    public void getShopCoupon(long shopId){
        Map<String,Object> map=new HashMap<>();
        // Only the shop id is sent, and the result list goes to model.setDiscountBeans under the
        // tag getShopCoupon.
        map.put("shopId",shopId);
        Type mType = new TypeToken<List<ShopDiscountBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/coupon/goodsInfo/list/getInfo", map, mType, new LangHttpInterface<List<ShopDiscountBean>>() {
            @Override
            public void success(List<ShopDiscountBean> basePage) {
                model.setDiscountBeans(basePage);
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
     * Next page number to request; it starts at 1, is reset by a fresh load and advances only
     * after a successful response, so a failed load-more asks for the same page again.
     */
    private int pageIndex=1;
    /**
     * All products loaded so far across pages, owned by this presenter; its contents are copied
     * into each response instead of being handed to the model.
     */
    private ArrayList<ActivityProductBean> productBeanList = new ArrayList<>();
    public void getActivityShopGoods(long shopId,boolean isMore){
        Map<String,Object> map=new HashMap<>();
        map.put("shopId",shopId);
        // A call with isMore false restarts paging: after pages 1 and 2 were loaded, it sends
        // pageNum 1 again.
        if (!isMore){
            pageIndex = 1;
        }
        map.put("pageNum",pageIndex);
        map.put("pageSize",10);
        Type mType = new TypeToken<BasePage<ActivityProductBean>>() {
        }.getType();

        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/good/shop/promotion/shopIdNew", map, mType, new LangHttpInterface<BasePage<ActivityProductBean>>() {
            @Override
            public void success(BasePage<ActivityProductBean> basePage) {
                // pageIndex is read when the response arrives; on the first page the accumulated
                // list is emptied, so results from an earlier paging run are dropped.
                if (pageIndex==1){
                    productBeanList.clear();
                }
                //合并已加载的分页数据
                if (basePage!=null&&basePage.getList()!=null){
                    productBeanList.addAll(basePage.getList());
                    // The response list is emptied and refilled with everything loaded so far, so
                    // after pages 1 and 2 of 10 items each the model receives all 20.
                    basePage.getList().clear();
                    basePage.getList().addAll(productBeanList);
                }
                // A null basePage is still passed to the model, and the page counter still
                // advances.
                model.setShopProducts(basePage);
                pageIndex++;
                model.notifyData("getActivityShopGoods");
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

    //收藏店铺
    public void reqAddCollect(String shopId) {
        Map<String,Object> map = new HashMap<>();
        // The shop id string goes in the shopIds parameter; the response body is ignored and only
        // the reqAddCollect tag is sent.
        map.put("shopIds", shopId);

        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shopCollect/add/shopIds", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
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

    public void reqDelFollowShop(String tempShopIds) {
        Map<String,Object> map = new HashMap<>();
        map.put("shopIds", tempShopIds);
        CGHttpUtil.getHttp(activity,"/prod-api/appApi/biz/shopCollect/delete/shopIds", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                // The tag is reqDelFollowShops, which reqDeleteCollect also uses, so observers
                // react the same way to either deletion.
                model.notifyData("reqDelFollowShops");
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

    public void reqDeleteCollect(long shopId) {
        Map<String,Object> map = new HashMap<>();
        // Unlike reqDelFollowShop, this sends a single numeric id under the key id instead of a
        // shopIds string.
        map.put("id", shopId);
        CGHttpUtil.getHttp(activity,"/prod-api/appApi/biz/shopCollect/delete/", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqDelFollowShops");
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
     * Left empty; the presenter does no extra model setup.
     */
    @Override
    public void initModel() {

    }
}
