/*
 * Fetches shop pages, brands, goods, promotions and coupons, changes shop follows, uploads images
 * and records browsing events, all through CGHttpUtil. Each method fills a parameter map and sends
 * it. On success it writes any parsed result into ShopModel and calls notifyData with a tag naming
 * the method. For calls whose reply body is ignored, that tag is the only signal that the request
 * succeeded. Apart from reqShopDetail, which also reports errors, the empty, error and fail
 * callbacks leave the model alone and send no tag. saveBuyerPointInfo neither touches the model
 * nor notifies.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.BaseLangUtil;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.ActivityShopBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.model.api.ShopGoodsBean;
import com.ellanor.caigou.model.api.ShopHomeInfoListBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopPresenter extends BaseLangPresenter<ShopModel> {

    public ShopPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClazz) {
        super(activity, viewModelClazz);
    }

    @Override
    public void initModel() {
    }
    public boolean haveMore = true;
    private int pageIndex = 1;

    /**
     * 删除关注商铺
     * @param shopId
     */
    public void reqDelFollowShop(Long shopId) {
        // The single shop id goes under the plural key shopIds, the same shape reqAddCollect uses.
        // The String reply is discarded, and only the tag reqDelFollowShop is sent.
        final Map<String, Object> map = new HashMap<>();
        map.put("shopIds", shopId);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shopCollect/delete/shopIds", map, String.class
                , new LangHttpInterface<String>() {
                    @Override
                    public void success(String model1) {
                        model.notifyData("reqDelFollowShop");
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
     * 商铺首页信息
     * @param id
     */
    public void reqShopHomeInfo(long id) {
        // Loads the shop's home page data as one ShopHomeInfoListBean keyed by id. The parsed bean
        // is passed straight to the model before the tag is sent.
        final Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shop/shopPageInfo", map
                , ShopHomeInfoListBean.class, new LangHttpInterface<ShopHomeInfoListBean>() {
                    @Override
                    public void success(ShopHomeInfoListBean shopHomeInfoListBean) {
                        model.setShopHomeInfoListBean(shopHomeInfoListBean);
                        model.notifyData("reqShopHomeInfo");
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
     * 领取优惠券
     * @param couponId
     */
    public void getGoodCoupon(long couponId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        // A TypeToken of String yields the same type as the String.class used by the follow calls.
        // The coupon reply is parsed as text and then ignored, with only the tag getGoodCoupon
        // reported.
        Type type = new TypeToken<String>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/userCoupon/add/couponId", map, type
                , new LangHttpInterface<String>() {
                    @Override
                    public void success(String model1) {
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
     * 店铺商品列表
     * @param map
     */
    public void reqShopBrandGoodsInfo(Map<String, Object> map) {
        // A null map is swapped for an empty one, so the search runs with no parameters. A
        // caller's map is sent as given, and no paging fields are added here.
        if(map==null){
            map = new HashMap<>();
        }
        // A TypeToken keeps the List element type, which a plain Class cannot carry, so the reply
        // is parsed into ShopGoodsBean items.
        Type type = new TypeToken<List<ShopGoodsBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/essearch/shopBrandGoods/searchGoodsByShopInfo", map, type
                , new LangHttpInterface<List<ShopGoodsBean>>() {
                    @Override
                    public void success(List<ShopGoodsBean> result) {
                        // The list is passed to setShopGoodsBeans as received, and this method
                        // does not merge it with earlier results.
                        model.setShopGoodsBeans(result);
                        model.notifyData("reqShopBrandGoodsInfo");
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
     * Loads the base shop record by id. It shares the model's shop bean with reqShopDescribe, so
     * whichever succeeds last decides what the model holds.
     */
    public void reqShopDetail(long id) {
        final Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shop/baseInfo", map
                , ShopBean.class, new LangHttpInterface<ShopBean>() {
                    @Override
                    public void success(ShopBean shopBeans) {
                        model.setShopBean(shopBeans);
                        model.notifyData("reqShopDetail");
                    }

                    @Override
                    public void empty() {
                    }

                    @Override
                    public void error() {
                        // Only this error path notifies, using the tag reqShopDetialFail exactly
                        // as spelled here, so listeners must match that string. The empty and fail
                        // callbacks still send nothing.
                        model.notifyData("reqShopDetialFail");
                    }

                    @Override
                    public void fail() {
                    }
                });
    }

    /**
     * 商铺品牌
     * @param shopId
     */
    public void reqShopBrandInfo(long shopId) {
        // Brands are looked up by shopId, and the typed list goes directly into the model's brand
        // list.
        final Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        Type type = new TypeToken<List<ShopBrandBean>>() {
        }.getType();

        CGHttpUtil.getHttp(activity, "/prod-api/appApi/essearch/shopBrandGoods/getBrandByShop", map, type
                , new LangHttpInterface<List<ShopBrandBean>>() {
                    @Override
                    public void success(List<ShopBrandBean> model1) {
                        model.setShopBrandList(model1);
                        model.notifyData("reqShopBrandInfo");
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
     * Fetches the shop introduction from a path ending in a slash and parses it into the same
     * ShopBean type that reqShopDetail uses.
     */
    public void reqShopDescribe(long id) {
        final Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shop/shopIntroduction/", map
                , ShopBean.class, new LangHttpInterface<ShopBean>() {
                    @Override
                    public void success(ShopBean shopBeans) {
                        model.setShopBean(shopBeans);
                        model.notifyData("reqShopDescribe");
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

    //添加商铺关注
    public void reqAddCollect(Long shopId) {
        // Works like reqDelFollowShop: one id under shopIds, the reply discarded, and only the tag
        // reqAddCollect on success.
        final Map<String, Object> map = new HashMap<>();
        map.put("shopIds", shopId);
        //关注商铺
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shopCollect/add/shopIds", map, String.class
                , new LangHttpInterface<String>() {
                    @Override
                    public void success(String model1) {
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

    //上传图片
    public void uploadImage(BaseLangActivity activity, File file, String type, boolean random, String imgPath) {
        // The activity parameter shadows the presenter's field, so the upload uses the activity
        // the caller passes in; type, random and imgPath are forwarded unchanged. The interface
        // has only a success callback, which hands the returned string to the model.
        CGHttpUtil.upImage(activity, file, type, random, imgPath, new LangImageUpInterface() {
            @Override
            public void success(String data) {
                model.setUpImgUrl(data);
                model.notifyData("uploadImage");
            }
        });
    }

    /**
     * 获取店铺活动
     * @param shopid
     */
    public void getActivityShopList(String shopid) {
        // When BaseLangUtil.isEmpty reports the id as empty, no request is made and no
        // getActivityShopList tag is ever sent.
        if(BaseLangUtil.isEmpty(shopid)){
            return;
        }
        Type type = new TypeToken<List<ActivityShopBean>>() {
        }.getType();
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopid);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shop/promotion/seller/list", map, type, new LangHttpInterface<List<ActivityShopBean>>() {
            @Override
            public void success(List<ActivityShopBean> model1) {
                model.setShops(model1);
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


    /**
     * 日志记录
     */
    public void saveBuyerPointInfo(Long dataId, int type,String keyword) {
        // Sends a logging event with the data id, an int type and a keyword. Every callback is
        // empty, so the outcome never reaches the model or any listener.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", dataId);
        map.put("type", type);
        map.put("keyword", keyword);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/log/buryPoint/save", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String model1) {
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
