/*
 * Fetches home-screen, messaging, brand, shop and account data from the app's HTTP API and hands
 * each result to a shared MainModel. Every request method builds a parameter map, sends it through
 * CGHttpUtil's getHttp or postHttp with the expected response type, and on success stores the
 * result in the model and calls notifyData with a key equal to the method's own name, so observers
 * can tell which data arrived. A few methods write to PreferencesUtil instead of, or as well as,
 * the model. Every fail, empty and error callback in the class is empty, so on those outcomes
 * nothing is stored and no notification is sent. Several paged lists share one pageIndex counter,
 * and demand rows build up across pages in demandBeans.
 */
package com.ellanor.caigou.presenter;

import cn.jpush.android.api.JPushInterface;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.ActivityShopBean;
import com.ellanor.caigou.model.api.App18ActivityConfigBean;
import com.ellanor.caigou.model.api.AuthDialogBean;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.BrandBean;
import com.ellanor.caigou.model.api.BrandGoodActivityBean;
import com.ellanor.caigou.model.api.BrandListBean;
import com.ellanor.caigou.model.api.DemandBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.model.api.HomeBannerBean;
import com.ellanor.caigou.model.api.HomeBrandCartBean;
import com.ellanor.caigou.model.api.HomeGoodsInfoListBean;
import com.ellanor.caigou.model.api.HomeTabShowBean;
import com.ellanor.caigou.model.api.MessageBean;
import com.ellanor.caigou.model.api.ProvincesBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.SysConfigVersion;
import com.ellanor.caigou.model.api.UpdateInfoBean;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity and model fields used by every request are not declared here, so they come from
 * BaseLangPresenter; model is the MainModel that all results are written into.
 */
public class MainPresenter extends BaseLangPresenter<MainModel> {
    /**
     * One 1-based page counter shared by reqDemandLists, getAllMessageList, reqIntegralGoodInfo,
     * queryShopStandingw and queryIndustrialZonew, so any one of them can move the page that
     * another sends next.
     */
    private int pageIndex = 1;
    public boolean haveMore = true;
    /**
     * Every demand row loaded since the last first-page load; reqDemandLists copies this list back
     * into the model so the model shows all pages at once.
     */
    List<DemandBean> demandBeans = new ArrayList<>();
    @Override
    public void initModel() {
    }

    /**
     * Both constructors only forward their arguments to the base presenter; the second form also
     * takes the fragment that owns the presenter.
     */
    public MainPresenter(BaseLangActivity mainActivity, Class<? extends BaseLangViewModel> reqClass) {
        super(mainActivity, reqClass);
    }

    public MainPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(fragment, activity, modelClass);
    }

    /**
     * 首页banner
     */
    public void reqHomeBanner() {
        // This endpoint takes no filters, so an empty map is sent.
        HashMap<String, Object> map = new HashMap<>();
        // The anonymous TypeToken subclass keeps the full generic type List<HomeBannerBean>, which
        // a plain class literal would lose to erasure, so the response can be parsed into typed
        // list items.
        Type type = new TypeToken<List<HomeBannerBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/banner/list", map, type, new LangHttpInterface<List<HomeBannerBean>>() {
            @Override
            public void success(List<HomeBannerBean> t) {
                // The list replaces whatever banner list the model held before; nothing is merged.
                model.setHomeBannerBeans(t);
                model.notifyData("reqHomeBanner");
            }

            // With this and the next two callbacks empty, a failed, empty or error response leaves
            // the previous banners in the model and sends no notification, so the view keeps its
            // last state.
            @Override
            public void fail() {

            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * Same flow as reqHomeBanner but hits the gold-medal shop index and fills a separate model
     * field, so the two banner strips never overwrite each other.
     */
    public void reqHomeGoldBanner() {
        HashMap<String, Object> map = new HashMap<>();
        Type type = new TypeToken<List<HomeBannerBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/exposure/goldMedalShop/index", map, type, new LangHttpInterface<List<HomeBannerBean>>() {
            @Override
            public void success(List<HomeBannerBean> t) {
                model.setHomeGoldBanner(t);
                model.notifyData("reqHomeGoldBanner");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }
    /**
     * 首页活动banner
     */
    public void reqHomeActivityBanner() {
        Map<String, Object> map = new HashMap<>();
        // terminalType is sent as the number 2; reqSelectedBrandInfo and reqBrandGoodTimeInfo send
        // the same value.
        map.put("terminalType",2);
        Type type = new TypeToken<List<HomeBannerBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/exposure/getBizHomeBannerList", map, type, new LangHttpInterface<List<HomeBannerBean>>() {
            @Override
            public void success(List<HomeBannerBean> t) {
                model.setHomeActivityBannerBeans(t);
                model.notifyData("reqHomeActivityBanner");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * 采购需求列表，限定条件
     */
    public void reqDemandLists() {
        // Demand rows are filtered by auditStatus 2 and releaseStatus 1 and paged ten at a time.
        Map<String, Object> map = new HashMap<>();
        map.put("auditStatus", 2);
        map.put("releaseStatus", 1);
        // The page number is read from the shared counter at send time; this method only advances
        // it after a successful response.
        map.put("pageNum", pageIndex);
        map.put("pageSize", 10);
        Type type = new TypeToken<BasePage<DemandBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/buyerDemand/pageList", map, type, new LangHttpInterface<BasePage<DemandBean>>() {
            @Override
            public void success(BasePage<DemandBean> t) {
                // Page 1 starts a new list: demandBeans is emptied and refilled with the first
                // rows, and the model is given this page's rows directly.
                if (pageIndex == 1) {
                    // Recreates the list when null, so clear and addAll below can run.
                    if(demandBeans==null){
                        demandBeans = new ArrayList<>();
                    }
                    demandBeans.clear();
                    model.setDemandBeans(t.getRows());
                    demandBeans.addAll(t.getRows());
                } else {
                    // For later pages the new rows are appended here, then the model's list is
                    // cleared and refilled with the full set. Example: page 1 gives 10 rows, page
                    // 2 gives 10 more, so demandBeans holds 20 and the model is refilled with
                    // those 20.
                    demandBeans.addAll(t.getRows());
                    model.getDemandBeans().clear();
                    model.getDemandBeans().addAll(demandBeans);
                }
                // The increment happens only on success, so after a failed call the next call asks
                // for the same page again. Example: after page 1 succeeds the counter is 2, and a
                // failed page-2 request leaves it at 2.
                pageIndex++;
                model.notifyData("reqDemandLists");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 查询用户未读消息数
     */
    public void reqNoticeNum() {
        Map<String, Object> map = new HashMap<>();
        map.put("isRead", 0);//未读消息
        // The server returns a bare count, so the response type is Integer rather than a list or
        // page.
        Type type = new TypeToken<Integer>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/userMessage/countUserMessage", map, type, new LangHttpInterface<Integer>() {
            @Override
            public void success(Integer t) {
                // The unread count is pushed to the launcher badge through JPush before it is
                // stored, so the app icon and the in-app counter show the same number.
                JPushInterface.setBadgeNumber(activity.getApplicationContext(), t);
                model.setMsgNum(t);
                model.notifyData("reqNoticeNum");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    public void reqSysConfigByKey() {
        Map<String, Object> map = new HashMap<>();
        // Looks up a single config value by its key; the key string is sent exactly as written.
        map.put("configKey", "servcie_phone");
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sysConfig/getConfigByKey", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String t) {
                // The value is only cached in preferences under KEFU_PHONE and no notification is
                // sent, so readers pick it up the next time they read that preference.
                PreferencesUtil.putString(activity, "KEFU_PHONE", t);
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    public void reqIntegralInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("configKey", "SHOW_INTEGRAL_FLAG");
        // Same config endpoint as reqSysConfigByKey, asking for SHOW_INTEGRAL_FLAG instead.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sysConfig/getConfigByKey", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String t) {
                CGApp.getInstance().getSpUtil();
                // Unlike reqSysConfigByKey, this stores the flag and then notifies, so the view
                // can react as soon as the value arrives.
                PreferencesUtil.putString(activity, "INTEGRAL_FLAG", t);
                model.notifyData("reqIntegralInfo");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    /** Region list version, as MinePresenter sends it: a new one is notified as "reqSysAddrByKey". */
    public void reqSysAddrByKey(String configKey) {
        MinePresenter.reqSysAddrByKey(activity, model, configKey);
    }

    public void reqAllAddr() {
        HashMap<String, Object> map = new HashMap<>();
        // The full province list is parsed into ProvincesBean items and then turned back into JSON
        // for caching.
        Type type = new TypeToken<List<ProvincesBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/address/all", map, type, new LangHttpInterface<List<ProvincesBean>>() {
            @Override
            public void success(List<ProvincesBean> list) {
                // An empty list is not written, so any address JSON already cached under "address"
                // stays in place; the notification below is sent either way.
                if (list.size() > 0) {
                    Gson gson = new Gson();
                    // Gson serialises the parsed list so later readers can rebuild it from the
                    // single preference string.
                    String addrStr = gson.toJson(list);
                    PreferencesUtil.putString(activity, "address", addrStr);
                }
                model.notifyData("reqAllAddr");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Always requests the first ten notices and ignores the shared pageIndex, so repeated calls
     * fetch the same page again.
     */
    public void reqNoticeLists() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        // Notice rows are parsed with the same DemandBean page type used by reqDemandLists.
        Type type = new TypeToken<BasePage<DemandBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/notice/pageList", map, type, new LangHttpInterface<BasePage<DemandBean>>() {
            @Override
            public void success(BasePage<DemandBean> t) {
                // Only this page's rows are kept; the page wrapper's other fields are not passed
                // on.
                model.setNoticeBeans(t.getRows());
                model.notifyData("reqNoticeLists");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    public void reqUpdateApp() {
        Map<String, Object> map = new HashMap<>();
        // mobileType is sent as the string "2", not as a number.
        map.put("mobileType", "2");
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/app/version/getAppVersion", map, UpdateInfoBean.class, new LangHttpInterface<UpdateInfoBean>() {
            @Override
            public void success(UpdateInfoBean t) {

                // The whole version record is handed to the model; this method makes no version
                // comparison of its own.
                model.setVersion(t);
                model.notifyData("reqUpdateApp");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    public void getAuthUser() {
        HashMap<String, Object> map = new HashMap<>();
        Type type = new TypeToken<AuthDialogBean>() {
        }.getType();
        // The auth status comes back as one AuthDialogBean, parsed through a TypeToken even though
        // it is not generic.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/pay/yunstUserStatus/getUserStatusNew", map, type, new LangHttpInterface<AuthDialogBean>() {
            @Override
            public void success(AuthDialogBean t) {

                // The model stores the whole bean under a setter named setUserAuthNum.
                model.setUserAuthNum(t);
                model.notifyData("getAuthUser");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    public void reqUserInfo() {

        HashMap<String, Object> map = new HashMap<>();
        // Sends no parameters; the endpoint answers for the current session, and the result goes
        // to the model's userBean.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sys/user/getUserInfo", map, UserBean.class, new LangHttpInterface<UserBean>() {
            @Override
            public void success(UserBean t) {
                model.setUserBean(t);
                model.notifyData("reqUserInfo");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    public void reqHomeUserInfo(String accid) {

        Map<String, Object> map = new HashMap<>();
        // The caller's accid is sent as userId, and the result lands in a separate model field
        // from reqUserInfo, so the two user records never overwrite each other.
        map.put("userId",accid);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/im/getUserInfo", map, UserBean.class, new LangHttpInterface<UserBean>() {
            @Override
            public void success(UserBean t) {
                model.setUserHomeBean(t);
                model.notifyData("reqHomeUserInfo");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    public void getAllBrandList(){
        HashMap<String, Object> map = new HashMap<>();
        // Posts an empty map and gets the whole brand list back as one BrandListBean.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/bizBrand/list",map,BrandListBean.class,new LangHttpInterface<BrandListBean>() {
            @Override
            public void success(BrandListBean t) {
                model.setBrandListBean(t);
                model.notifyData("getAllBrandList");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }
    public void getBrandAndClsVersion(int type) {
        Map<String, Object> map = new HashMap<>();
        // The caller's type is sent unchanged; the returned version record is stored so that
        // observers can decide whether to reload data.
        map.put("type", type);
        CGHttpUtil.postHttp(activity, "/prod-api/common/version/getVersion", map, SysConfigVersion.class, new LangHttpInterface<SysConfigVersion>() {
            @Override
            public void success(SysConfigVersion t) {
                model.setSysConfigVersion(t);
                model.notifyData("getBrandAndClsVersion");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    public void getAllMessageList(boolean isLoadMore){
        Map<String,Object> map = new HashMap<>();
        // A fresh load restarts the shared counter at 1. A load-more moves it to the next page
        // before the request is sent.
        if(!isLoadMore){
            pageIndex = 1;
        }else{
            pageIndex++;
        }
        map.put("pageNum",pageIndex);
        map.put("pageSize",15);
        // Message pages hold 15 rows, unlike the 10 used for demand rows and the 8 used for goods
        // lists.
        Type type = new TypeToken<BasePage<MessageBean>>(){}.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/userMessage/pageList", map, type, new LangHttpInterface<BasePage<MessageBean>>() {
            @Override
            public void success(BasePage<MessageBean> t) {
                // A fresh load gives the model this page's rows; a load-more appends them, so the
                // model holds every page loaded so far, plus the server's hasNextPage flag.
                model.setHasNextPage(t.isHasNextPage());
                if (isLoadMore) {
                    model.getMessageBeans().addAll(t.getRows());
                } else {
                    model.setMessageBeans(t.getRows());
                }
                model.notifyData("getAllMessageList");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * With no id in the map this call is sent without a message id; getMessagesRead uses the same
     * endpoint with one id.
     */
    public void getAllMessagesRead(){
        HashMap<String, Object> map = new HashMap<>();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/userMessage/setIsRed", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String t) {
                // The response body is ignored; only the notification tells the view the call
                // succeeded.
                model.notifyData("getAllMessagesRead");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }
    public void getMessagesRead(long messageId){
        Map<String,Object> map = new HashMap<>();
        // Only the given message id is sent, and success is reported under its own key, so the
        // view can tell this apart from getAllMessagesRead.
        map.put("id",messageId);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/userMessage/setIsRed", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String t) {
                model.notifyData("getMessagesRead");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }
    public void getActivityInfo(){
        HashMap<String, Object> map = new HashMap<>();
        // The promotion record is stored in the model's activityBean field.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shop/promotion/release",map,ActivityBean.class,new LangHttpInterface<ActivityBean>() {
            @Override
            public void success(ActivityBean t) {
                model.setActivityBean(t);
                model.notifyData("getActivityInfo");
            }

            @Override
            public void fail() {
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }
    public void getActivityInfoToTab(){
        HashMap<String, Object> map = new HashMap<>();
        // Same request as getActivityInfo, but the result goes to a separate model field and key,
        // so the tab and the other screen can each refresh without touching the other's data.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shop/promotion/release",map,ActivityBean.class,new LangHttpInterface<ActivityBean>() {
            @Override
            public void success(ActivityBean t) {
                model.setActivityBeanToTab(t);
                model.notifyData("getActivityInfoToTab");
            }

            @Override
            public void fail() {
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }

    public void getHomePageGoodsInfo(){
        HashMap<String, Object> map = new HashMap<>();
        // The recommended goods for the home page come back as one HomeGoodsInfoListBean with no
        // paging.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/recommend/data", map, HomeGoodsInfoListBean.class, new LangHttpInterface<HomeGoodsInfoListBean>() {
            @Override
            public void success(HomeGoodsInfoListBean t) {
                model.setHomeGoodsInfoListBean(t);
                model.notifyData("getHomePageGoodsInfo");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    public void getHomeNewHotGoods(int pageNum){
        Map<String,Object> map = new HashMap<>();
        // The caller picks the page number, so this list does not touch the shared pageIndex.
        map.put("pageNum",pageNum);
        Type type = new TypeToken<BasePage<GoodBean>>(){}.getType();
        CGHttpUtil.getHttp(activity,"/prod-api/appApi/biz/exposure/newProductHot/index",map,type,new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> t) {
                // The whole page object is stored, not just its rows, so the model also gets the
                // page's other fields.
                model.setNewHotGoods(t);
                model.notifyData("getHomeNewHotGoods");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }
    public void getBrandGoodsCart(){
        HashMap<String, Object> map = new HashMap<>();
        Type type = new TypeToken<List<HomeBrandCartBean>>() {
        }.getType();
        // Takes no parameters and stores the returned list of brand cart entries as it is.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/throughTrain/infos", map, type, new LangHttpInterface<List<HomeBrandCartBean>>() {
            @Override
            public void success(List<HomeBrandCartBean> t) {
                model.setBrandGoodsCart(t);
                model.notifyData("getBrandGoodsCart");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }
    public void getPeriodTipsStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", 1);
        Type type = new TypeToken<Integer>() {
        }.getType();
        // Counts trade settlements that have status 1.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/trade/settlement/countBizTradeSettlement", map, type, new LangHttpInterface<Integer>() {
            @Override
            public void success(Integer t) {
                // A null count is turned into 0, so the model always gets a number. Example: a
                // null body stores 0, and a body of 3 stores 3.
                if (t == null) {
                    t = 0;
                }
                model.setZpFlag(t);
                model.notifyData("getPeriodTipsStatus");
            }

            @Override
            public void fail() {
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }
    public void reqSelectedBrandInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("terminalType",2);
        Type type = new TypeToken<List<BrandBean>>() {
        }.getType();
        // Picked brands are requested for terminalType 2 and stored as a list.
        CGHttpUtil.postHttp(activity,"/prod-api/appApi/biz/exposure/getHandPickedBrandList", map, type, new LangHttpInterface<List<BrandBean>>() {
            @Override
            public void success(List<BrandBean> t) {
                model.setSelectedBrandInfos(t);
                model.notifyData("reqSelectedBrandInfo");
            }

            @Override
            public void fail() {
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }
    public void reqBrandGoodTimeInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("terminalType",2);
        Type type = new TypeToken<BrandGoodActivityBean>() {
        }.getType();
        // Returns the time data for the brand promotion as a single bean.
        CGHttpUtil.postHttp(activity,"/prod-api/appApi/biz/exposure/throughTrain/getTime", map, type, new LangHttpInterface<BrandGoodActivityBean>() {
            @Override
            public void success(BrandGoodActivityBean t) {
                model.setBrandGoodActivityBean(t);
                model.notifyData("reqBrandGoodTimeInfo");
            }

            @Override
            public void fail() {
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }
    public void reqBrandBeanList() {
        HashMap<String, Object> map = new HashMap<>();
        Type type = new TypeToken<List<BrandBean>>() {
        }.getType();
        // Loads the brands for the custom recommendation block; reqBrandGoodsList then asks for
        // one brand's goods.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/exposure/customizeRecommend/getCustomizeRecommendBrands", map, type, new LangHttpInterface<List<BrandBean>>() {
            @Override
            public void success(List<BrandBean> t) {
                model.setBrandBeanList(t);
                model.notifyData("reqBrandBeanList");
            }

            @Override
            public void fail() {
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }
    public void reqBrandGoodsList(Long brandId) {
        Map<String,Object> map = new HashMap<>();
        // The brand id is passed as a Long object, so the caller must supply the id of a brand
        // from that block.
        map.put("brandId",brandId);
        Type type = new TypeToken<List<GoodBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/exposure/customizeRecommend/getCustomizeRecommendData",map, type, new LangHttpInterface<List<GoodBean>>() {
            @Override
            public void success(List<GoodBean> t) {
                model.setGoodBeanList(t);
                model.notifyData("reqBrandGoodsList");
            }

            @Override
            public void fail() {
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }
    public void reqUserVipCommonInfo() {
        HashMap<String, Object> map = new HashMap<>();
        Type type = new TypeToken<Map<String,String>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/userVip/vipCommonInfo", map, type, new LangHttpInterface<Map<String,String>>() {
            @Override
            public void success(Map<String,String> t) {
                // The three VIP values are cached only when the map has entries; a missing key
                // yields null from get, and that null is passed to putString.
                if(!t.isEmpty()){
                    // Server keys map to different preference keys: buyVipAmount goes to
                    // SVIP_PRICE, sVipAmount goes to SVIP_QUOTA, and proportion goes to
                    // SVIP_PROPORTION.
                    String price = t.get("buyVipAmount");
                    String proportion = t.get("proportion");
                    String quota = t.get("sVipAmount");
                    PreferencesUtil.putString(activity, "SVIP_QUOTA", quota);
                    PreferencesUtil.putString(activity, "SVIP_PRICE", price);
                    PreferencesUtil.putString(activity, "SVIP_PROPORTION", proportion);
                }
                // The notification is sent even when the map was empty and nothing was cached.
                model.notifyData("reqUserVipCommonInfo");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Sends one tracking record of dataId, type and keyword; every callback is empty, so the
     * outcome is never reported to the model or the view.
     */
    public void saveBuyerPointInfo(Long dataId,int type,String keyword){
        Map<String,Object> map = new HashMap<>();
        map.put("dataId",dataId);

        map.put("type",type);
        map.put("keyword",keyword);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/log/buryPoint/save", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String t) {
            }

            @Override
            public void fail() {
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }
    public void reqGoldShopList() {
        HashMap<String, Object> map = new HashMap<>();
        Type type = new TypeToken<List<ShopBean>>() {
        }.getType();
        // The gold-medal shop list is fetched by GET, unlike the gold banner, which is posted.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/goldMedalShop/list", map, type, new LangHttpInterface<List<ShopBean>>() {
            @Override
            public void success(List<ShopBean> t) {
                model.setShopBeanList(t);
                model.notifyData("reqGoldShopList");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    //积分商城数据加载
    public void reqIntegralGoodInfo(){
        Map<String,Object> map = new HashMap<>();
        // Sends whatever value the shared pageIndex holds, as last set by the other paging
        // methods; this method never changes the counter itself.
        map.put("pageNum",pageIndex);
        map.put("pageSize",8);
        // The goods come back as one GoodsInfoBean rather than a BasePage, so any paging details
        // are held inside that bean.
        Type type = new TypeToken<GoodsInfoBean>(){}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/goods/list", map, type, new LangHttpInterface<GoodsInfoBean>() {
            @Override
            public void success(GoodsInfoBean t) {
                model.setGoodsInfoBean(t);
                model.notifyData("reqIntegralGoodInfo");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    public void getActivityShopList(long promotionId,int type) {
        Map<String, Object> map = new HashMap<>();
        // promotionId and type are sent as given; the list of shops in that promotion replaces the
        // model's shop list.
        map.put("promotionId",promotionId);
        map.put("type",type);
        Type typeToken = new TypeToken<List<ActivityShopBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shop/promotion/seller/list", map, typeToken, new LangHttpInterface<List<ActivityShopBean>>() {
            @Override
            public void success(List<ActivityShopBean> t) {
                model.setShops(t);
                model.notifyData("getActivityShopList");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }
    public void get18ActivityInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        // Fetches promotion image and colour settings for type 2 and caches them in preferences;
        // the model is never notified.
        CGHttpUtil.getHttp(activity, "/prod-api/common/shopPromotionResources/getShopPromotionResources", map,
                App18ActivityConfigBean.class, new LangHttpInterface<App18ActivityConfigBean>() {
            @Override
            public void success(App18ActivityConfigBean t) {
                // A null bean skips every write, so the values cached by an earlier call stay in
                // place.
                if (t != null) {
                    // Each field is stored as it is when non-empty, and as "" when it is null or
                    // empty, so every one of the nine preference keys is rewritten by a non-null
                    // response. Example: a null mainColor overwrites an old colour with "".
                    PreferencesUtil.putString(activity, "bottomPopupImgUrl", StringUtils.isNotEmpty(t.getBottomPopupImgUrl()) ? t.getBottomPopupImgUrl() : "");
                    PreferencesUtil.putString(activity, "goodsImgUrl", StringUtils.isNotEmpty(t.getGoodsImgUrl()) ? t.getGoodsImgUrl() : "");
                    PreferencesUtil.putString(activity, "mainPopupImgUrl", StringUtils.isNotEmpty(t.getMainPopupImgUrl()) ? t.getMainPopupImgUrl() : "");
                    PreferencesUtil.putString(activity, "mainTopImgUrl", StringUtils.isNotEmpty(t.getMainTopImgUrl()) ? t.getMainTopImgUrl() : "");
                    PreferencesUtil.putString(activity, "popupMark", StringUtils.isNotEmpty(t.getPopupMark()) ? t.getPopupMark() : "");
                    PreferencesUtil.putString(activity, "ruleIcon", StringUtils.isNotEmpty(t.getRuleIcon()) ? t.getRuleIcon() : "");
                    PreferencesUtil.putString(activity, "rafflePopupImgUrl", StringUtils.isNotEmpty(t.getRafflePopupImgUrl()) ? t.getRafflePopupImgUrl() : "");
                    PreferencesUtil.putString(activity, "shopMark", StringUtils.isNotEmpty(t.getShopMark()) ? t.getShopMark() : "");
                    PreferencesUtil.putString(activity, "mainColor", StringUtils.isNotEmpty(t.getMainColor()) ? t.getMainColor() : "");
                }
            }

            @Override
            public void fail() {
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * 获取主页tab的展示与隐藏
     */
    public void getHomeTabShowAndHide() {
        Map<String, Object> map = new HashMap<>();
        // Sends type 2 and stores the returned tab visibility bean so the home screen can show or
        // hide its tabs.
        map.put("type", 2);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/getIndexTableShow", map,
                HomeTabShowBean.class, new LangHttpInterface<HomeTabShowBean>() {
                    @Override
                    public void success(HomeTabShowBean t) {
                        model.setHomeTabShowBean(t);
                        model.notifyData("getHomeTabShowAndHide");
                    }

                    @Override
                    public void fail() {
                    }

                    @Override
                    public void empty() {
                    }

                    @Override
                    public void error() {
                    }
                });
    }

    public void queryShopStandingw(Map<String, Object> map, boolean isLoadMore) {
        // A null map is replaced with a new one; a non-null map is the caller's own map, and
        // pageNum and pageSize are written into it.
        if(map==null){
            map = new HashMap<>();
        }
        // Load-more moves the shared counter forward before sending, and a fresh load resets it to
        // 1. Example: a fresh load sends page 1, and two load-mores after it send pages 2 and 3.
        if(isLoadMore){
            pageIndex += 1;
        }else {
            pageIndex = 1;
        }
        map.put("pageNum",pageIndex);
        // Pages hold 8 goods.
        map.put("pageSize",8);
        Type type = new TypeToken<BasePage<GoodBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/shopStanding", map, type,
                new LangHttpInterface<BasePage<GoodBean>>() {
                    @Override
                    public void success(BasePage<GoodBean> t) {
                        // Only the latest page is handed to the model; this method does not join
                        // pages, so any appending must happen in the model or the view.
                        model.setShopStandingwList(t);
                        model.notifyData("queryShopStandingw");
                    }

                    @Override
                    public void fail() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void error() {

                    }
                });
    }

    public void queryIndustrialZonew(Map<String, Object> map, boolean isLoadMore) {
        // Same paging and map handling as queryShopStandingw, against the industrial-zone
        // endpoint, with results kept in a separate model field.
        if(map==null){
            map = new HashMap<>();
        }
        if(isLoadMore){
            pageIndex += 1;
        }else {
            pageIndex = 1;
        }
        map.put("pageNum",pageIndex);
        map.put("pageSize",8);
        Type type = new TypeToken<BasePage<GoodBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/IndustrialZone", map, type,
                new LangHttpInterface<BasePage<GoodBean>>() {
                    @Override
                    public void success(BasePage<GoodBean> t) {
                        model.setIndustrialZonewList(t);
                        model.notifyData("queryIndustrialZonew");
                    }

                    @Override
                    public void fail() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void error() {

                    }
                });
    }
    public void isCanShowDialog() {
        HashMap<String, Object> map = new HashMap<>();
        // The integer flag is stored unchanged and it is left to the view to decide whether to
        // show the check-order dialog.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/pingan/showCheckOrderDialog", map, Integer.class, new LangHttpInterface<Integer>() {
            @Override
            public void success(Integer t) {

                model.setCheckDialogFlag(t);
                model.notifyData("isCanShowDialog");
            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }
        });
    }

    public void reqAddShareUserInfo(){
        HashMap<String, Object> map = new HashMap<>();
        // Sends no parameters and stores the returned Long id so that a later share can refer to
        // it.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/h5Share/addAppUserInfo", map, Long.class, new LangHttpInterface<Long>() {
            @Override
            public void success(Long t) {
                model.setShareDataId(t);
                model.notifyData("reqAddShareUserInfo");
            }
            @Override
            public void fail() {
            }
            @Override
            public void empty() {
            }
            @Override
            public void error() {
            }
        });
    }

    /**
     * The caller builds the whole map, including the push registration id; it is posted unchanged,
     * and the response body is ignored apart from the notification.
     */
    public void reqSaveJpushId(Map<String,Object> map){
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/jpush/registration", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String t) {

                model.notifyData("reqSaveJpushId");
            }
            @Override
            public void fail() {

            }
            @Override
            public void empty() {
            }
            @Override
            public void error() {
            }
        });
    }

}
