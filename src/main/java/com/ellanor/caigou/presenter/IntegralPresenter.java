/*
 * Loads and submits the integral (points) data for the integral screens. Each public method builds
 * a parameter map and sends one GET or POST through CGHttpUtil to a fixed server path, passing a
 * Gson type that describes the reply. On success it stores the parsed result on the IntegralModel
 * and then calls notifyData with a tag naming the request, so observers can tell which reply
 * arrived. The three paged requests share the pageIndex counter, and two of them also share the
 * goodBeans accumulator. A list should therefore be started with isLoadMore false before any
 * load-more call for it. Except for the payment request's error, the empty, error and fail
 * callbacks do nothing.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.IntegralModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.model.api.IntegralBrandBean;
import com.ellanor.caigou.model.api.IntegralTradeBean;
import com.ellanor.caigou.model.api.ListUserIntegralDetailBean;
import com.ellanor.caigou.model.api.PayOrderBean;
import com.ellanor.caigou.model.api.UserIntegralInfoBean;
import com.ellanor.caigou.model.api.UserTaskListBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter bound to IntegralModel through the base class, which supplies the activity used for
 * HTTP calls and the model that receives the results.
 */
public class IntegralPresenter extends BaseLangPresenter<IntegralModel> {
    /**
     * One-based page number sent as pageNum. A call with isLoadMore false resets it to 1, and each
     * successful page response advances it by one. The goods list, exchange record and integral
     * detail requests all share it.
     */
    private int pageIndex = 1;
    public boolean haveMore = true;//是否可以加载更多
    /**
     * Goods gathered across pages of the goods list and the exchange record; the result bean
     * handed to the model carries this whole accumulated list, not just the latest page.
     */
    private List<GoodBean> goodBeans = new ArrayList<>();
    /**
     * Month groups gathered across integral detail pages; later pages either merge into the last
     * group or are appended after it.
     */
    private List<ListUserIntegralDetailBean> listUserIntegralDetailBeans = new ArrayList<>();

    public IntegralPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(activity, modelClass);
    }

    public IntegralPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        super(fragment, activity, modelClass);
    }

    @Override
    public void initModel() {

    }

    //用户积分信息查询
    public void reqUserIntegralInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // The anonymous TypeToken subclass keeps the full generic type at runtime so the reply can
        // be parsed into the right class; every request below uses the same pattern.
        Type type = new TypeToken<UserIntegralInfoBean>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/user/info", params, type, new LangHttpInterface<UserIntegralInfoBean>() {
            @Override
            public void success(UserIntegralInfoBean bean) {
                // The model is filled before notifyData so that an observer reacting to the tag
                // reads the new value.
                model.setUserIntegralInfoBean(bean);
                model.notifyData("reqUserIntegralInfo");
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

    //用户积分商品查询
    public void reqIntegralGoodInfo(Map<String, Object> params, boolean isLoadMore) {
        // A fresh (non-load-more) request starts again from page 1; a load-more request keeps
        // whatever page the last success advanced to.
        if (!isLoadMore) {
            pageIndex = 1;
        }

        // A null map is replaced so paging keys can be added; a map the caller supplies is
        // modified in place with pageNum and pageSize.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("pageNum", pageIndex);
        params.put("pageSize", 10);
        Type type = new TypeToken<GoodsInfoBean>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/goods/list", params, type, new LangHttpInterface<GoodsInfoBean>() {
            @Override
            public void success(GoodsInfoBean bean) {
                // pageIndex still holds the page that was just requested, because it is only
                // incremented further down in this callback.
                if (pageIndex == 1) {
                    goodBeans.clear();
                }
                if (bean != null && bean.getIntegralGoodResult() != null) {
                    // Items equal to ones in the new page are removed first and then re-added at
                    // the end, so items repeated across pages are not listed twice; this relies on
                    // GoodBean's equals.
                    goodBeans.removeAll(bean.getIntegralGoodResult());
                    goodBeans.addAll(bean.getIntegralGoodResult());
                    // The bean's list is swapped for the shared accumulator, so the model holds
                    // the same list object that later pages will extend.
                    bean.setIntegralGoodResult(goodBeans);
                }
                model.setGoodsInfoBean(bean);
                // The page size of 10 set above is repeated here. With a total of 25, page 1 gives
                // 10 >= 25 false, so more pages exist; page 3 gives 30 >= 25 true, so there are no
                // more.
                model.setHasMore(!(pageIndex * 10 >= bean.getTotal()));
                // Only a successful response advances the page, so after an empty, error or fail
                // callback the next load-more asks for the same page again.
                pageIndex++;
                model.notifyData("reqIntegralGoodInfo");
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

    //用户提交5金融积分需求
    public void reqIntegralSubmitDemand(String goodDescribe, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodDescribe", goodDescribe);
        params.put("type", type);
        // The parameter named type is already in use, so the Gson type is held in typeToken; the
        // reply is a bare Integer state.
        Type typeToken = new TypeToken<Integer>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/integral/user/demandAdd", params, typeToken, new LangHttpInterface<Integer>() {
            @Override
            public void success(Integer state) {
                // Demand submission, sign-in and order placement all write the same state field;
                // only the notify tag tells observers which request produced it.
                model.setState(state);
                model.notifyData("reqIntegralSubmitDemand");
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

    //金融积分查询banner数据
    public void reqIntegralBanner() {
        // No parameters are sent; the reply is a list of banner beans.
        HashMap<String, Object> params = new HashMap<>();
        Type type = new TypeToken<List<IntegralBrandBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/user/bannerData", params, type, new LangHttpInterface<List<IntegralBrandBean>>() {
            @Override
            public void success(List<IntegralBrandBean> list) {
                model.setIntegralBrandBeans(list);
                model.notifyData("reqIntegralBanner");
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


    //关于积分的个人中心
    public void reqUserIntegralCenter() {
        HashMap<String, Object> params = new HashMap<>();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        // The reply is a plain list of strings that the model keeps as its message list.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/user/msgData", params, type, new LangHttpInterface<List<String>>() {
            @Override
            public void success(List<String> list) {
                model.setMsgLists(list);
                model.notifyData("reqUserIntegralCenter");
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

    //用户签到
    public void reqIntegralUserSign() {
        HashMap<String, Object> params = new HashMap<>();
        Type type = new TypeToken<Integer>() {
        }.getType();
        // Sign-in is sent as a GET with no parameters, and the server's integer state is stored in
        // the same way as for the POST requests.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/user/signIn", params, type, new LangHttpInterface<Integer>() {
            @Override
            public void success(Integer state) {
                model.setState(state);
                model.notifyData("reqIntegralUserSign");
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

    //用户积分兑换记录
    public void reqIntegralExchange(boolean isLoadMore) {
        // Resets the same shared counter used by the goods list and the detail request.
        if (!isLoadMore) {
            pageIndex = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageIndex);
        params.put("pageSize", 10);
        Type type = new TypeToken<GoodsInfoBean>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/goods/userExchangeRecord", params, type, new LangHttpInterface<GoodsInfoBean>() {
            @Override
            public void success(GoodsInfoBean bean) {
                if (pageIndex == 1) {
                    goodBeans.clear();
                }
                // New items are appended without removing duplicates, unlike the goods list.
                goodBeans.addAll(bean.getIntegralGoodResult());
                // The bean's own list is emptied and refilled from the accumulator, so the bean
                // keeps its list object but now holds every page loaded so far.
                bean.getIntegralGoodResult().clear();
                bean.getIntegralGoodResult().addAll(goodBeans);
                model.setGoodsInfoBean(bean);
                // Same more-pages rule as the goods list: page n with pageSize 10 is the last once
                // n * 10 reaches the reported total.
                model.setHasMore(!(pageIndex * 10 >= bean.getTotal()));
                pageIndex++;
                model.notifyData("reqIntegralExchange");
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


    //用户积分兑换记录详细
    public void reqIntegralExchangeDetail(Long recordId) {

        Map<String, Object> params = new HashMap<>();
        // The Long id goes into the map as a boxed value exactly as the caller passed it.
        params.put("recordId", recordId);
        Type type = new TypeToken<GoodBean>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/goods/userExchangeInfo", params, type, new LangHttpInterface<GoodBean>() {
            @Override
            public void success(GoodBean bean) {
                // The exchange-record detail and the goods detail both fill the same goodBean
                // field on the model; observers tell them apart by tag.
                model.setGoodBean(bean);
                model.notifyData("reqIntegralExchangeDetail");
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

    //用户积分兑换商品详细
    public void reqIntegralGoodDetail(Long goodId) {

        Map<String, Object> params = new HashMap<>();
        params.put("goodId", goodId);
        Type type = new TypeToken<GoodBean>() {
        }.getType();
        // Fetches one goods item by goodId from the goods info path; the reply is parsed into a
        // single GoodBean.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/goods/info", params, type, new LangHttpInterface<GoodBean>() {
            @Override
            public void success(GoodBean bean) {

                model.setGoodBean(bean);
                model.notifyData("reqIntegralGoodDetail");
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

    //用户默认收货地址查询
    public void reqUserIntegralAddr() {
        HashMap<String, Object> params = new HashMap<>();
        Type type = new TypeToken<AddrBean>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/user/defAddr", params, type, new LangHttpInterface<AddrBean>() {
            @Override
            public void success(AddrBean bean) {
                model.setAddrBean(bean);
                model.notifyData("reqUserIntegralAddr");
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

    //用户积分下单
    public void reqUserIntegralPlaceOrder(Map<String, Object> params) {
        // A null map is replaced with an empty one, so the order request is still sent; all order
        // fields come from the caller.
        if (params == null) {
            params = new HashMap<>();
        }
        Type type = new TypeToken<Integer>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/integral/goods/createIntegralOrder", params, type, new LangHttpInterface<Integer>() {
            @Override
            public void success(Integer state) {
                model.setState(state);
                model.notifyData("reqUserIntegralPlaceOrder");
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

    //查询是否允许使用积分购买
    public void reqUserIntegralCanPay(Map<String, Object> params) {
        // A null map is replaced with an empty one; the reply says whether the integral purchase
        // may go ahead and is stored as a trade bean.
        if (params == null) {
            params = new HashMap<>();
        }
        Type type = new TypeToken<IntegralTradeBean>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/integral/goods/checkCanPay", params, type, new LangHttpInterface<IntegralTradeBean>() {
            @Override
            public void success(IntegralTradeBean bean) {
                model.setIntegralTradeBean(bean);
                model.notifyData("reqUserIntegralCanPay");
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

    //用户积分购买
    public void reqUserIntegralPayTrade(Long dataId, int payMethod) {
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", dataId);
        params.put("payMethod", payMethod);
        // dataId and payMethod come from the caller, while source is always sent as the constant
        // 2.
        params.put("source", 2);
        Type type = new TypeToken<PayOrderBean>() {
        }.getType();
        // This request goes to a points trade path rather than the integral goods paths; the reply
        // is parsed into a PayOrderBean.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/points/trade/pay/collectPayNew", params, type, new LangHttpInterface<PayOrderBean>() {
            @Override
            public void success(PayOrderBean bean) {
                model.setPayOrderBean(bean);
                model.notifyData("reqUserIntegralPayTrade");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                // This is the only error callback that notifies. It sends a separate tag and
                // leaves the model unchanged, so the screen can react when the payment request
                // errors.
                model.notifyData("reqUserIntegralPayTradeError");
            }

            @Override
            public void fail() {

            }
        });
    }

    //用户积分可用品牌查询
    public void reqIntegralBrandDatas(String searchKey) {
        Map<String, Object> params = new HashMap<>();
        // searchKey is sent as given, including null; brand and class lookups use the same
        // parameter shape and differ only in path and model field.
        params.put("searchKey", searchKey);
        Type type = new TypeToken<List<String>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/goods/brandList", params, type, new LangHttpInterface<List<String>>() {
            @Override
            public void success(List<String> list) {
                model.setBrandDatas(list);
                model.notifyData("reqIntegralBrandDatas");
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


    //用户积分可用类型查询
    public void reqIntegralClsDatas(String searchKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("searchKey", searchKey);
        Type type = new TypeToken<List<String>>() {
        }.getType();
        // The reply is a list of class names, stored in clsDatas under its own tag.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/goods/clsList", params, type, new LangHttpInterface<List<String>>() {
            @Override
            public void success(List<String> list) {
                model.setClsDatas(list);
                model.notifyData("reqIntegralClsDatas");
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

    //我的积分明细
    public void reqUserIntegralDetail(boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        if (!isLoadMore) {
            pageIndex = 1;
        }
        params.put("pageNum", pageIndex);
        // This list uses pages of 16 rather than 10, and no more-pages flag is computed for it.
        params.put("pageSize", 16);
        Type type = new TypeToken<List<ListUserIntegralDetailBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/user/integralDetail", params, type, new LangHttpInterface<List<ListUserIntegralDetailBean>>() {
            @Override
            public void success(List<ListUserIntegralDetailBean> list) {
                // The first page replaces the accumulated month groups outright.
                if (pageIndex == 1) {
                    listUserIntegralDetailBeans.clear();
                    listUserIntegralDetailBeans.addAll(list);
                } else {
                    // 同一月份的明细合并到已有的最后一组
                    ListUserIntegralDetailBean listUserIntegralDetailBeanOld = listUserIntegralDetailBeans.get(listUserIntegralDetailBeans.size() - 1);
                    // The merge step expects the earlier pages to have left at least one group and
                    // this page to contain at least one. For example, if the last kept group is
                    // month A with 3 entries and the new page is [A with 2, B with 4], then A
                    // grows to 5 entries and B is appended.
                    ListUserIntegralDetailBean listUserIntegralDetailBeanNew = list.get(0);
                    if (listUserIntegralDetailBeanOld.getPointsChangeMonth().equals(listUserIntegralDetailBeanNew.getPointsChangeMonth())) {
                        // Entries are appended into the existing group object in place, so the
                        // model, which holds the same list, sees them too.
                        listUserIntegralDetailBeanOld.getListUserPointsDetails().addAll(listUserIntegralDetailBeanNew.getListUserPointsDetails());
                        if (list.size() > 1) {
                            // The rest of the page after the merged first group is added as
                            // separate groups; addAll copies the elements out of the subList view.
                            listUserIntegralDetailBeans.addAll(list.subList(1, list.size()));
                        }
                    } else {
                        listUserIntegralDetailBeans.addAll(list);
                    }

                }
                // The model receives the shared accumulator itself, not a copy, on every page.
                model.setListUserIntegralDetailBeans(listUserIntegralDetailBeans);
                pageIndex++;
                model.notifyData("reqUserIntegralDetail");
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

    //用户积分兑换商品展示查询
    public void getUserLikeGoods() {
        HashMap<String, Object> params = new HashMap<>();
        Type type = new TypeToken<List<GoodBean>>() {
        }.getType();
        // Recommended goods come from an exposure path outside the integral paths and are stored
        // as a separate goods list.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/exposure/getRecommendGoods", params, type, new LangHttpInterface<List<GoodBean>>() {
            @Override
            public void success(List<GoodBean> list) {
                model.setGoodBeanList(list);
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

    //用户积分分享H5记录
    public void reqAddShareUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // A plain Class is enough as the reply type here because Long has no generic parameters.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/h5Share/addAppUserInfo", params, Long.class, new LangHttpInterface<Long>() {
            @Override
            public void success(Long shareDataId) {
                model.setShareDataId(shareDataId);
                model.notifyData("reqAddShareUserInfo");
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


    //获取用户任务是否完成信息
    public void getUserTaskInfos() {
        HashMap<String, Object> params = new HashMap<>();
        // The reply is a map from a string key to a task bean, and the model stores it whole.
        Type type = new TypeToken<Map<String, UserTaskListBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/integral/user/queryUserTaskList", params, type, new LangHttpInterface<Map<String, UserTaskListBean>>() {
            @Override
            public void success(Map<String, UserTaskListBean> taskMap) {
                model.setUserTaskListBeans(taskMap);
                model.notifyData("getUserTaskInfos");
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
