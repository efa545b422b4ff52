/*
 * Fetches search, brand, shop, category and cart data over HTTP through CGHttpUtil, stores each
 * decoded result on the SearchModel and then calls model.notifyData with a tag string so the bound
 * view knows which result changed. Every empty, error and fail callback in this class has an empty
 * body, so on those outcomes the model is left untouched and no notification is sent. All paged
 * methods share the single pageIndex counter and some share the goods and goodBeanList
 * accumulators. A first call with isLoadMore false must therefore come before any load-more of the
 * same list, and two paged lists should not be loaded at the same time. Load-more in reqSearchCar
 * and reqSearchShop also reads the bean that an earlier successful response left in the model.
 */
package com.ellanor.caigou.presenter;

import android.util.Log;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.BrandGoodActivityBean;
import com.ellanor.caigou.model.api.Category24Bean;
import com.ellanor.caigou.model.api.ClazzBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodSkuInfoBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.model.api.HomePageGoodsInfoBean;
import com.ellanor.caigou.model.api.SearchCustomAttrBean;
import com.ellanor.caigou.model.api.SearchShopBrandBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.model.api.ShopInfoBean;
import com.ellanor.caigou.model.api.ShopListBrandBean;
import com.ellanor.caigou.model.api.SysConfigVersion;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.util.CGHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no data of its own beyond paging state and accumulators; each request method builds a
 * parameter map, picks a decode type and hands success results to the model.
 */
public class SearchPresenter extends BaseLangPresenter<SearchModel> {

    // 请求页码
    private int pageIndex = 1;
    /**
     * Set to true by a first load and to false by a load-more before its request is sent.
     * reqChooseBrandGoods and reqSearchShop set it again on success to whether the server reported
     * any pages at all; the other paged methods never set it on success.
     */
    public boolean haveMore = true;

    /**
     * Remembers the goodsId sent by the first reqSearchCar call, so that load-more requests reuse
     * it even when the caller's map no longer carries it.
     */
    private String skuId = "";

    /**
     * Shop accumulator for reqSearchShop; on page 1 it is replaced by the server's own list
     * object, and later pages are appended to that object.
     */
    private List<ShopBean> shops = new ArrayList<>();
    /**
     * Goods accumulator shared by reqSearchGood, reqChooseBrandGoods and getHotGoodsMore, so a
     * page-1 response from any of them clears what the others collected.
     */
    private List<GoodBean> goods = new ArrayList<>();
    /**
     * Category accumulator for reqSearchGood, cleared together with goods on page 1.
     */
    private List<Category24Bean> category24Beans = new ArrayList<>();
    /**
     * Goods accumulator shared by reqShopGoodsInfo, queryShopStandingw and queryIndustrialZonew;
     * each clears it on page 1 and appends later pages.
     */
    private List<GoodBean> goodBeanList = new ArrayList<>();
    /**
     * SKU accumulator for reqSearchCar; on page 1 it becomes the server's list object itself.
     */
    private List<TradeCarSku> skus = new ArrayList<>();

    public SearchPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> cls){
        super(activity,cls);
    }

    public SearchPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> cls){
        super(fragment,activity,cls);
    }

    @Override
    public void initModel() {}

    /**
     * Sends an empty parameter map and decodes the body as a list of ClazzBean, which is stored on
     * the model as is and announced under the method's own name.
     */
    public void reqFirstCategoryList(){
        HashMap<String, Object> params = new HashMap<>();
        Type type = new TypeToken<List<ClazzBean>>(){}.getType();

        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/bizCategory/list", params ,type, new LangHttpInterface<List<ClazzBean>>() {
            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}

            @Override
            public void success(List<ClazzBean> data) {
                model.setClazzBeanList(data);
                model.notifyData("reqFirstCategoryList");
            }
        });
    }

    /**
     * 请求品牌，分类
     * @param type
     */
    public void getBrandAndClsVersion(int type){
        // Only the type value is sent; the decoded SysConfigVersion replaces the model's copy on
        // each success.
        Map<String,Object> params=new HashMap<>();
        params.put("type",type);
        CGHttpUtil.postHttp(activity, "/prod-api/common/version/getVersion", params, SysConfigVersion.class, new LangHttpInterface<SysConfigVersion>() {
            @Override
            public void success(SysConfigVersion data) {
                model.setSysConfigVersion(data);
                model.notifyData("getBrandAndClsVersion");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * 查询商品信息
     */
    public void reqShopGoodsInfo(Map<String,Object> params, boolean isLoadMore){
        // A null map is replaced so the paging keys below can always be added; a caller's non-null
        // map is changed in place.
        if(params==null){
            params = new HashMap<>();
        }
        // A first load restarts at page 1, while load-more keeps the counter left by the last
        // successful response.
        if(!isLoadMore){
            pageIndex = 1;
        }
        // Sixteen goods are requested per page.
        params.put("pageSize", 16);
        params.put("pageNum", pageIndex);
        Type type = new TypeToken<BasePage<GoodBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/essearch/shopBrandGoods/searchGoodsByShopMsg",params,type, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> data) {
                // Page 1 clears the shared goodBeanList so results from an earlier search or from
                // the other two methods using this list are dropped.
                if(pageIndex == 1){
                    goodBeanList.clear();
                }
                goodBeanList.addAll(data.getList());
                // The model receives the shared accumulator itself, so later appends show up in
                // the model without another setter call.
                model.setGoodAllBeanList(goodBeanList);
                model.setTotal(data.getTotal());
                // More pages exist while the page just loaded is below the server's page count;
                // for example, after page 2 of 3 this yields true, and after page 3 of 3 it yields
                // false.
                model.setHasNext(pageIndex<data.getPages() ? true:false);
                // The counter moves only after a successful response, so a failed load-more
                // requests the same page again on the next attempt.
                pageIndex++;
                model.notifyData("reqShopGoodsInfo");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * 获取店铺品牌
     */
    public void reqShopBrandInfo(long shopId){
        Map<String,Object> params = new HashMap<>();
        params.put("shopId", shopId);
        Type type = new TypeToken<List<ShopBrandBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/essearch/shopBrandGoods/getBrandByShop" , params ,type, new LangHttpInterface<List<ShopBrandBean>>() {
            @Override
            public void success(List<ShopBrandBean> data) {
                model.setShopBrandList(data);
                model.notifyData("reqShopBrandInfo");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * The caller's map must be non-null because paging keys are put into it directly; it is
     * changed in place.
     */
    public void reqSearchGood(Map<String,Object> params, boolean isLoadMore){
        if(!isLoadMore){
            pageIndex = 1;
        }
        params.put("pageNum", pageIndex);
        params.put("pageSize", 10);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/essearch/shopGoods/searchForAppTwenty",params,GoodsInfoBean.class, new LangHttpInterface<GoodsInfoBean>() {
            @Override
            public void success(GoodsInfoBean data) {
                // Both the goods and the category accumulators are cleared on page 1, because one
                // response can carry either list.
                if(pageIndex == 1){
                    goods.clear();
                    category24Beans.clear();
                }
                // Each non-null page list is appended and then the response's own list is replaced
                // by the accumulator, so the bean handed to the model holds every page loaded so
                // far.
                if(data.getList()!=null){
                    goods.addAll(data.getList());
                    data.setList(goods);
                }
                if(data.getCategoryList()!=null){
                    category24Beans.addAll(data.getCategoryList());
                    data.setCategoryList(category24Beans);
                }
                model.setGoodsInfoBean(data);
                // The response type chooses which accumulator is compared with the total: 2 uses
                // categories and 1 uses goods. For example, a total of 25 with 20 goods after two
                // pages gives true. Type 3 or a missing type ends paging, and any other value
                // leaves the model's previous flag unchanged.
                if(data.getType()!=null && data.getType()!=3){
                    if(data.getType()==2){
                        model.setHasNext(!(data.getTotal() <= category24Beans.size()));
                    }else if(data.getType()==1){
                        model.setHasNext(!(data.getTotal() <= goods.size()));
                    }
                }else{
                    model.setHasNext(false);
                }
                // The counter advances on every success, whichever list type came back.
                pageIndex++;
                model.notifyData("reqSearchGood");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * Fifteen goods per page; the caller's non-null map is filled with the paging keys in place.
     */
    public void reqChooseBrandGoods(Map<String,Object> map,boolean isLoadMore) {
        if (!isLoadMore){
            pageIndex=1;
            haveMore=true;
        }else{
            haveMore=false;
        }
        map.put("pageNum", pageIndex);
        map.put("pageSize", 15);

        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/good/byBrand",map, GoodsInfoBean.class, new LangHttpInterface<GoodsInfoBean>() {
                    @Override
                    public void success(GoodsInfoBean data) {

                        // The model receives the fresh response first. On page 1 the accumulator
                        // is rebuilt, but the model keeps the response's own list. On later pages
                        // the model's list is swapped for the accumulated goods.
                        model.setGoodsInfoBean(data);
                        if (pageIndex == 1) {
                            goods.clear();
                            goods.addAll(data.getList());
                        } else {
                            goods.addAll(data.getList());
                            model.getGoodsInfoBean().setList(goods);

                        }
                        Log.d(TAG, "success: "+data.getMsg()+"---"+data.getTotal()+"---"+data.getPageSize());
                        // True whenever the server reports at least one page, whichever page was
                        // just loaded.
                        haveMore = (data.getPages() > 0);
                        pageIndex++;
                        model.notifyData("reqChooseBrandGoods");

                    }
                    @Override
                    public void empty() {}

                    @Override
                    public void error() {}

                    @Override
                    public void fail() {}
                });

    }


    /**
     * Builds its own map, so only paging keys are sent, with ten items per page.
     */
    public void getHotGoodsMore(boolean isLoadMore){
        Map<String,Object> map = new HashMap<>();
        if (!isLoadMore){
            pageIndex=1;
            haveMore=true;
        }else{
            haveMore=false;
        }
        map.put("pageNum", pageIndex);
        map.put("pageSize",10);

        CGHttpUtil.getHttp(activity,"/prod-api/appApi/biz/recommend/hot/more",map,HomePageGoodsInfoBean.class,new LangHttpInterface<HomePageGoodsInfoBean>(){
            @Override
            public void success(HomePageGoodsInfoBean data) {
                // Page 1 discards earlier goods, which are also used by reqSearchGood and
                // reqChooseBrandGoods, before adding the hot items.
                if (pageIndex==1){
                    goods.clear();
                    goods.addAll(data.getHotData());
                }else{
                    goods.addAll(data.getHotData());
                }

                // The shared goods list itself is handed to the model, so it grows with each
                // appended page.
                model.setHotData(goods);
                pageIndex++;
                model.notifyData("getHotGoodsMore");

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

    public void reqSearchCar(Map<String,Object> params, boolean isLoadMore){
        // Load-more stops before any request when the last stored SKU response was the last page;
        // this needs an earlier successful first load, since it reads the model's bean.
        if(isLoadMore && model.getGoodSkuInfoBean().isLastPage())return;
        if(!isLoadMore){
            // On a first load, goodsId must be present in the map, because toString is called on
            // it directly.
            skuId = params.get("goodsId").toString();
        }else{
            params.put("goodsId",skuId);
        }
        if (!isLoadMore){
            pageIndex=1;
            haveMore=true;
        }else{
            haveMore=false;
        }
        params.put("pageNum", pageIndex);
        // A hundred SKUs are requested per page.
        params.put("pageSize", 100);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/goodSku/getSkuList/goodId",params,GoodSkuInfoBean.class, new LangHttpInterface<GoodSkuInfoBean>() {
            @Override
            public void success(GoodSkuInfoBean data) {
                model.setGoodSkuInfoBean(data);
                if (pageIndex==1){
                    skus.clear();
                    // On page 1, the accumulator becomes the server's list, and later pages are
                    // appended to that same list and set back on the newest response bean.
                    skus=data.getList();
                }else{
                    skus.addAll(data.getList());
                    model.getGoodSkuInfoBean().setList(skus);
                }

                // The counter stays put once the last page is reached, so a repeated load-more
                // cannot ask past the end.
                if(!data.isLastPage())
                pageIndex++;

                // The tag is reqSku, not the method name, so listeners must match that string.
                model.notifyData("reqSku");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * Searches shop brands by name; a null body is replaced by an empty bean so the model is
     * always given that bean's result, and the notification still fires.
     */
    public void reqShopBrands(String name){
        Map<String,Object> params=new HashMap<>();
        params.put("name",name);
        Type type = new TypeToken<SearchShopBrandBean>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/essearch/brands/shopsBrandsForApp" , params ,type, new LangHttpInterface<SearchShopBrandBean>() {
            @Override
            public void success(SearchShopBrandBean data) {
                if(data==null){
                    data=new SearchShopBrandBean();
                }
                model.setShopBrandList(data.getResult());
                model.notifyData("reqShopBrands");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * Same flow as reqShopBrands against the goods-brand endpoint, storing the result in the
     * model's goods-brand list instead.
     */
    public void reqGoodsBrands(String name){
        Map<String,Object> params=new HashMap<>();
        params.put("name",name);
        Type type = new TypeToken<SearchShopBrandBean>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/essearch/brands/goodsBrandsForApp" , params ,type, new LangHttpInterface<SearchShopBrandBean>() {
            @Override
            public void success(SearchShopBrandBean data) {
                if(data==null){
                    data=new SearchShopBrandBean();
                }
                model.setGoodsBrandList(data.getResult());
                model.notifyData("reqGoodsBrands");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * The id argument is sent under the key name.
     */
    public void reqGoodCustomAttr(String id){
        Map<String, Object> params = new HashMap<>();
        params.put("name",id);
        Type type = new TypeToken<List<SearchCustomAttrBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/essearch/shopGoods/getAttributeList" , params ,type, new LangHttpInterface<List<SearchCustomAttrBean>>() {
            @Override
            public void success(List<SearchCustomAttrBean> data) {
                model.setCustomAttrs(data);
                model.notifyData("reqGoodCustomAttr");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    public void reqSearchShop(Map<String,Object> map, boolean isLoadMore){
        // Load-more returns without a request once the counter has passed the stored page count.
        // For example, with 3 pages, success on page 3 leaves the counter at 4, so the next
        // load-more stops here.
        if(isLoadMore){
            if(pageIndex > model.getShopInfoBean().getPages()){return;}
        }
        if (!isLoadMore){
            pageIndex=1;
            haveMore=true;
        }else{
            haveMore=false;
        }
        map.put("pageNum", pageIndex);
        map.put("pageSize", 10);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/essearch/shopShop/searchForAppTwenty",map,ShopInfoBean.class,new LangHttpInterface<ShopInfoBean>() {
            @Override
            public void success(ShopInfoBean data) {
                model.setShopInfoBean(data);
                // Page 1 takes the server's list object as the accumulator; later pages are
                // appended to it, and it is set back on the newest response bean stored in the
                // model.
                if (pageIndex==1){
                    shops.clear();
                    shops=data.getList();
                }else{
                    shops.addAll(data.getList());
                }
                model.getShopInfoBean().setList(shops);
                model.setTotal(data.getTotal());
                haveMore = (data.getPages() > 0);
                pageIndex++;
                model.notifyData("reqSearchShop");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * Adds one SKU to the cart; the response body is ignored and only the reqAddCar tag is sent on
     * success.
     */
    public void reqAddCar(String shopId, String skuSn,String buyCount){
        Map<String,Object> params=new HashMap<>();
        params.put("id",shopId);
        params.put("skuId",skuSn);
        params.put("count",buyCount);
        CGHttpUtil.postHttp(activity,"/prod-api/appApi/biz/trade/cart/add",params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqAddCar");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * Stores only the result part of the decoded ShopListBrandBean as the shop's category list.
     */
    public void reqShopClsInfo(long shopId){
        Map<String,Object> params = new HashMap<>();
        params.put("shopId", shopId);
        Type type = new TypeToken<ShopListBrandBean>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/essearch/brands/getGoodsCategory" , params ,type, new LangHttpInterface<ShopListBrandBean>() {
            @Override
            public void success(ShopListBrandBean data) {
                model.setShopClsList(data.getResult());
                model.notifyData("reqShopClsInfo");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * 首页品牌专场
     * @param map
     * @param isLoadMore
     */
    public void reqBrandGoodList(Map<String,Object> map,boolean isLoadMore){
        if (!isLoadMore){
            pageIndex=1;
        }
        // The map must be non-null, since isEmpty is called on it; an empty map is swapped for a
        // fresh one, while a non-empty map is changed in place.
        if(map.isEmpty()){
            map=new HashMap<>();
        }
        map.put("pageNum", pageIndex);
        map.put("pageSize", 15);
        Type type = new TypeToken<BasePage<GoodBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/newThroughTrain/list" , map ,type, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> data) {
                // Each success stores only the newest page; nothing is accumulated here.
                model.setHomeBrandGoodsList(data);
                // The counter advances only when the server reports a next page, so a load-more
                // after the last page requests the last page again.
                if (data!=null && data.isHasNextPage()){
                    pageIndex++;
                }
                model.notifyData("reqBrandGoodList");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * 首页品牌爆款
     * @param map
     * @param isLoadMore
     */
    public void reqHotGoodList(Map<String,Object> map,boolean isLoadMore){
        if (!isLoadMore){
            pageIndex=1;
        }
        // Same flow as reqBrandGoodList against the hot-product endpoint, writing into the same
        // model field.
        if(map.isEmpty()){
            map=new HashMap<>();
        }
        map.put("pageNum", pageIndex);
        map.put("pageSize", 15);
        Type type = new TypeToken<BasePage<GoodBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/newProductHot/list" , map ,type, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> data) {
                model.setHomeBrandGoodsList(data);
                if (data!=null && data.isHasNextPage()){
                    pageIndex++;
                }
                // Uses the reqBrandGoodList tag, so listeners handle this result exactly like the
                // brand special list.
                model.notifyData("reqBrandGoodList");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * Stores the brands-and-categories bean for one dataId and notifies under reqBrandGoodCls.
     */
    public void reqBrandGoodCls(Long dataId){
        Map<String,Object> map=new HashMap<>();
        map.put("dataId",dataId);
        Type type = new TypeToken<ShopListBrandBean>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/userVip/throughTrain/getBrandsAndCategorys", map, type, new LangHttpInterface<ShopListBrandBean>() {
            @Override
            public void success(ShopListBrandBean data) {
                model.setShopListBrandBean(data);
                model.notifyData("reqBrandGoodCls");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }
    /**
     * Sends no parameters and writes the same model field with the same tag as reqBrandGoodCls, so
     * the most recent of the two responses wins.
     */
    public void reqHotGoodCls(){
        HashMap<String, Object> map = new HashMap<>();
        Type type = new TypeToken<ShopListBrandBean>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/newProductHot/getBrandsAndCategorys", map, type, new LangHttpInterface<ShopListBrandBean>() {
            @Override
            public void success(ShopListBrandBean data) {
                model.setShopListBrandBean(data);
                model.notifyData("reqBrandGoodCls");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }
    /**
     * The type argument selects the resource, and the decoded string is stored as the model's app
     * URL.
     */
    public void reqHotGoodBg(int type){
        Map<String,Object> map=new HashMap<>();
        map.put("type",type);
        Type type1 = new TypeToken<String>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/resources",map,type1, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.setAppUrl(data);
                model.notifyData("reqHotGoodBg");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * Sends no parameters and stores the decoded shop list on the model as is.
     */
    public void reqGoldShopList(){
        HashMap<String, Object> map = new HashMap<>();
        Type type = new TypeToken<List<ShopBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/goldMedalShop/list", map, type, new LangHttpInterface<List<ShopBean>>() {
            @Override
            public void success(List<ShopBean> data) {
                model.setShopBeanList(data);
                model.notifyData("reqGoldShopList");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * 首页品牌专场品牌下选品
     * @param dataId
     * @param isLoadMore
     */
    public void reqSelectedGoodsList(Long dataId,boolean isLoadMore){
        // A first request starts again from page 1; load-more continues from the shared counter.
        if (!isLoadMore){
            pageIndex=1;
        }
        // A new map is built on each call, so only the fixed terminalType, the brand id and the
        // paging keys are sent, with ten per page.
        Map<String,Object> map=new HashMap<>();

        map.put("terminalType",2);
        map.put("brandId",dataId);
        map.put("pageNum", pageIndex);
        map.put("pageSize", 10);

        Type type = new TypeToken<BasePage<ShopBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/getHandPickedBrandDataVoList", map, type, new LangHttpInterface<BasePage<ShopBean>>() {
            @Override
            public void success(BasePage<ShopBean> data) {
                // Only the newest page is stored, and the counter advances only when a next page
                // is reported, as in reqBrandGoodList.
                model.setBaseShopBeanList(data);
                if (data!=null && data.isHasNextPage()){
                    pageIndex++;
                }
                model.notifyData("reqSelectedGoodsList");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * 品牌活动信息
     * @param dataId
     */
    public void reqBrandGoodTimeInfo(Long dataId){
        // Posts terminalType and dataId, then stores the decoded activity bean on the model.
        Map<String,Object> map=new HashMap<>();
        map.put("terminalType",2);
        map.put("dataId",dataId);

        Type type = new TypeToken<BrandGoodActivityBean>() {}.getType();

        CGHttpUtil.postHttp(activity, "/prod-api/appApi/userVip/brandCartInfo", map, type, new LangHttpInterface<BrandGoodActivityBean>() {
            @Override
            public void success(BrandGoodActivityBean data) {
                model.setBrandGoodActivityBean(data);
                model.notifyData("reqBrandGoodTimeInfo");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * 为您推荐
     */
    public void getUserLikeGoods(){
        // Sends no parameters and replaces the model's goods list with the recommended goods.
        HashMap<String, Object> map = new HashMap<>();
        Type type = new TypeToken<List<GoodBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/getRecommendGoods", map, type, new LangHttpInterface<List<GoodBean>>() {
            @Override
            public void success(List<GoodBean> data) {
                model.setGoodBeanList(data);
                model.notifyData("getUserLikeGoods");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * 用户各端搜索行为数据沉淀
     * @param dataId
     * @param type
     * @param keyword
     */
    public void saveBuyerPointInfo(Long dataId,int type,String keyword){
        // Sends one search-behaviour record; every callback ignores its outcome, so the model is
        // never changed or notified.
        Map<String,Object> map=new HashMap<>();

        map.put("dataId",dataId);
        map.put("type",type);
        map.put("keyword",keyword);

        CGHttpUtil.getHttp(activity, "/prod-api/appApi/log/buryPoint/save", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) { }

            @Override
            public void empty() { }

            @Override
            public void error() { }

            @Override
            public void fail() { }
        });
    }

    /**
     * 查询 商家优质商品
     * @param listQuery
     * @param isLoadMore 是否加载更多
     */
    public void queryShopStandingw(Map<String, Object> listQuery, boolean isLoadMore) {
        // A null map is replaced; a caller's non-null map is changed in place.
        if(listQuery==null){
            listQuery = new HashMap<>();
        }
        // Unlike most paged methods here, the counter moves before the request. A first call sends
        // page 1 and each load-more sends the next number, even if the previous request failed.
        if(isLoadMore){
            pageIndex++;
        }else{
            pageIndex = 1;
        }
        listQuery.put("pageNum",pageIndex);
        // Sixteen goods per page.
        listQuery.put("pageSize",16);
        Type type = new TypeToken<BasePage<GoodBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/shopStanding", listQuery, type, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> data) {
                 // Page 1 clears goodBeanList, which is shared with reqShopGoodsInfo and
                 // queryIndustrialZonew.
                 if(pageIndex==1){
                     goodBeanList.clear();
                 }
                // The page is appended, and then the response's own list is refilled with every
                // accumulated item. For example, two pages of 16 leave 32 goods in the bean given
                // to the model.
                if(data!=null){
                    if (data.getList() != null) {
                        goodBeanList.addAll(data.getList());
                        data.getList().clear();
                        data.getList().addAll(goodBeanList);
                    }
                }
                // The bean is stored even when it is null, so the model's previous value is
                // replaced in that case too.
                model.setShopStandingwList(data);
                model.notifyData("queryShopStandingw");
            }

            @Override
            public void empty() { }

            @Override
            public void error() { }

            @Override
            public void fail() { }
        });
    }
    /**
     * 查询 产业带商品
     * @param listQuery
     * @param isLoadMore 是否加载更多
     */
    public void queryIndustrialZonew(Map<String, Object> listQuery, boolean isLoadMore) {
        if(listQuery==null){
            listQuery = new HashMap<>();
        }
        // Same pre-increment paging as queryShopStandingw: load-more sends the next page number
        // before any response arrives.
        if(isLoadMore){
            pageIndex++;
        }else{
            pageIndex = 1;
        }
        listQuery.put("pageNum",pageIndex);
        listQuery.put("pageSize",16);
        Type type = new TypeToken<BasePage<GoodBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/IndustrialZone", listQuery, type, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> data) {
                // Shares goodBeanList and the refill-in-place step with queryShopStandingw, so
                // switching between the two needs a page-1 call to drop the other's items.
                if(pageIndex==1){
                    goodBeanList.clear();
                }
                if(data!=null){
                    if(data.getList()!=null){
                        goodBeanList.addAll(data.getList());
                        data.getList().clear();
                        data.getList().addAll(goodBeanList);
                    }
                }
                model.setIndustrialZonewList(data);
                model.notifyData("queryIndustrialZonew");
            }

            @Override
            public void empty() { }

            @Override
            public void error() { }

            @Override
            public void fail() { }
        });
    }

    /**
     * 查询 商家优质商品、产业带商品的品牌
     * @param type
     */
    public void queryShopStandingAndIndustrialZoneBrand(int type){
        // The type argument chooses between the two sources, and the decoded brand list is stored
        // on the model as is.
        Map<String,Object> params=new HashMap<>();
        params.put("type",type);
        Type type1 = new TypeToken<List<ShopBrandBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/shopStandingBrand" , params ,type1, new LangHttpInterface<List<ShopBrandBean>>() {
            @Override
            public void success(List<ShopBrandBean> list) {
                model.setShopStandingBrandList(list);
                model.notifyData("queryShopStandingAndIndustrialZoneBrand");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }

    /**
     * 查询 商家优质商品、产业带商品的分类
     * @param type
     */
    public void reqShopStandingAndIndustrialZoneCls(int type) {
        // Uses the same type switch and ShopBrandBean decoding as the brand query, but stores the
        // result as the category list.
        Map<String,Object> params = new HashMap<>();
        params.put("type", type);
        Type type1 = new TypeToken<List<ShopBrandBean>>() {}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/shopStandingCls" , params ,type1, new LangHttpInterface<List<ShopBrandBean>>() {
            @Override
            public void success(List<ShopBrandBean> data) {
                model.setShopStandingClsList(data);
                model.notifyData("reqShopStandingAndIndustrialZoneCls");
            }

            @Override
            public void empty() {}

            @Override
            public void error() {}

            @Override
            public void fail() {}
        });
    }



}
