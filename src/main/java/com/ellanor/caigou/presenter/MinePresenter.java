/*
 * Sends the account-area requests of the app's "mine" screens to the backend and hands the answers
 * to a MineModel, to SharedPreferences through PreferencesUtil, or to lists kept here. Each public
 * request method builds a parameter map and calls CGHttpUtil.getHttp or postHttp with an endpoint
 * path and a Gson type; uploadImage calls CGHttpUtil.upImage instead. On success, most methods
 * store the result and call model.notifyData with a string key that the view switches on. The
 * empty, error and fail callbacks are all empty, so this class notifies only on success. Paged
 * lists share one cursor, pageIndex, and the haveMore flag, so a list should begin with a fresh
 * load (flag false) before any load-more.
 */
package com.ellanor.caigou.presenter;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.ApplyZqBean;
import com.ellanor.caigou.model.api.BalanceBean;
import com.ellanor.caigou.model.api.BankCardBean;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.CollectGoodBean;
import com.ellanor.caigou.model.api.CollectShopBean;
import com.ellanor.caigou.model.api.CouponBean;
import com.ellanor.caigou.model.api.DemandBean;
import com.ellanor.caigou.model.api.DemandListsBean;
import com.ellanor.caigou.model.api.InvoiceBean;
import com.ellanor.caigou.model.api.ListUserOpenVipBean;
import com.ellanor.caigou.model.api.LuckActivityShopBean;
import com.ellanor.caigou.model.api.MineZqBean;
import com.ellanor.caigou.model.api.ProvincesBean;
import com.ellanor.caigou.model.api.RealPersonAuthBean;
import com.ellanor.caigou.model.api.ScanCardBean;
import com.ellanor.caigou.model.api.ScanLicenseBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.UpdateInfoBean;
import com.ellanor.caigou.model.api.UserAuthInfoBean;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.model.api.UserGoodsBean;
import com.ellanor.caigou.model.api.UserInfoAuthBean;
import com.ellanor.caigou.model.api.WithdrawApplyStatusBean;
import com.ellanor.caigou.model.api.ZqRecordBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Typed on MineModel; the inherited activity and model fields are used by nearly every request
 * below, and the list fields here keep pages that have built up between calls.
 */
public class MinePresenter extends BaseLangPresenter<MineModel> {

    /**
     * Page cursor shared by every paged request in this class. reqInvoiceList, reqDemandLists,
     * reqNoticeLists and reqAppList move it before sending. The coupon, collect, settlement,
     * account, activity, prize and VIP-detail lists move it only after a page succeeds. Keep one
     * paged list per presenter instance, or restart with a fresh load when switching lists.
     */
    private int pageIndex = 1;
    /**
     * Public so the view can gate load-more. reqCouponList, the two collect lists,
     * reqSettlementModelList and reqAccountList clear it while a load-more is in flight and set it
     * again from the server's hasNextPage on success. If that request does not succeed, it stays
     * false.
     */
    public boolean haveMore = true;
    private List<DemandListsBean> demandDatas = new ArrayList<>();

    // 发票详情列表
    private List<InvoiceBean> invoiceList = new ArrayList<>();
    
    /**
     * Running list for reqDemandLists. It is cleared when page 1 succeeds, appended to otherwise,
     * and passed to the model as the same list object each time.
     */
    private List<DemandBean> demandBeans = new ArrayList<>();
    
    // 收藏的档口
    private List<CollectShopBean> collectShopBeans = new ArrayList<>();
    // 收藏的商品
    private List<CollectGoodBean> collectGoodBeanList = new ArrayList<>();

    // app版本
    private List<UpdateInfoBean> appVersionDatas = new ArrayList<>();
    // 公告列表
    private List<DemandBean> noticeBeans = new ArrayList<>();
    // 会员编辑列表
    private List<ListUserOpenVipBean> listUserOpenVipBeans = new ArrayList<>();

    public MinePresenter(BaseLangActivity act, Class<? extends BaseLangViewModel> modelClazz) {
        super(act, modelClazz);
    }

    /**
     * Fragment-hosted variant. The activity is still passed, and the requests below use the
     * inherited activity as the HTTP and preferences context.
     */
    public MinePresenter(BaseLangFragment fragment, BaseLangActivity act, Class<? extends BaseLangViewModel> modelClazz) {
        super(fragment, act, modelClazz);
    }

    /**
     * 获取用户信息
     */
    public void reqGetUserInfo() {
        // Loads the user-centre summary into the model's UserBean. reqUserDetail and
        // reqUserVipInfo write the same field from other endpoints, so the model holds whichever
        // answer arrives last; each method notifies under its own key.
        HashMap<String, Object> param = new HashMap<>();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sys/user/userCenterPageInfo", param, UserBean.class, new LangHttpInterface<UserBean>() {
            @Override
            public void success(UserBean result) {
                model.setUserBean(result);
                model.notifyData("reqGetUserInfo");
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
     * 可用的优惠券列表
     */
    public void reqCouponList(boolean loadMore) {
        // A fresh load resets the cursor to 1 and assumes there are more pages. A load-more keeps
        // the cursor that the last success advanced and clears haveMore while the request is out,
        // so a view that checks haveMore will not fire the same page again before this one
        // answers.
        if (!loadMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageIndex);
        param.put("pageSize", 15);
        // TypeToken captures the full generic BasePage<CouponBean> type, so the response parser
        // can build the page with typed rows. Every typed-list request below uses the same
        // pattern.
        Type type = new TypeToken<BasePage<CouponBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/userCoupon/pageList", param, type, new LangHttpInterface<BasePage<CouponBean>>() {
            @Override
            public void success(BasePage<CouponBean> result) {
                // The model list is created on first use and then changed in place, so a view
                // holding that list object sees the new rows. Example: page 1 with 15 rows clears
                // and fills the list and the cursor becomes 2; a load-more then sends pageNum 2
                // and appends its rows.
                if (model.getCouponBeanList() == null) {
                    model.setCouponBeanList(new ArrayList<>());
                }
                if (pageIndex == 1) {
                    model.getCouponBeanList().clear();
                }
                // Null rows are skipped, but the cursor still advances and haveMore is still taken
                // from the page.
                if (result.getRows() != null) {
                    model.getCouponBeanList().addAll(result.getRows());
                }
                haveMore = result.isHasNextPage();
                pageIndex++;
                model.notifyData("reqCouponList");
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
     * 地址列表
     */
    public void reqAddrList() {
        // The address list is requested without paging parameters, and the model list is replaced
        // by the rows of that single answer.
        HashMap<String, Object> param = new HashMap<>();
        Type type = new TypeToken<BasePage<AddrBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/address/list", param, type, new LangHttpInterface<BasePage<AddrBean>>() {
            @Override
            public void success(BasePage<AddrBean> result) {
                model.setAddrBeanList(result.getRows());
                model.notifyData("reqAddrList");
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
     * 发票列表
     */
    public void reqInvoiceList(boolean isReflush) {
        // Unlike reqCouponList, the cursor moves before the request: false resets it to 1 and true
        // increments it. Success does not advance it, so three calls with false, true, true send
        // pages 1, 2 and 3.
        if (!isReflush) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageIndex);
        param.put("pageSize", 15);
        Type type = new TypeToken<BasePage<InvoiceBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/userInvoice/list", param, type, new LangHttpInterface<BasePage<InvoiceBean>>() {
            @Override
            public void success(BasePage<InvoiceBean> result) {
                // invoiceList builds up across pages and is given to the model by reference. The
                // page flag goes to the model's hasNextPage rather than to haveMore, so views of
                // this list read the model flag. addAll takes the rows directly, so the page's
                // rows must be non-null here.
                if (pageIndex == 1) {
                    invoiceList.clear();
                }
                invoiceList.addAll(result.getRows());
                model.setInvoiceBeanList(invoiceList);
                model.setHasNextPage(result.isHasNextPage());
                model.notifyData("reqInvoiceList");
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
     * 编辑发票
     */
    public void reqEditInvoice(Map<String, Object> param) {
        // Posts the caller's map unchanged to the update endpoint. reqDelInvoice uses the same
        // endpoint; the two are told apart only by their notify keys.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/userInvoice/update", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqEditInvoice");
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
     * 新增发票
     */
    public void reqAddInvoice(Map<String, Object> param) {
        // The caller supplies every invoice field. The String answer is ignored, and only the
        // notify key reaches the view.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/userInvoice/add", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqAddInvoice");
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
     * 删除发票
     */
    public void reqDelInvoice(long id) {
        // Deletion goes through the update endpoint with isDelete set to 1 instead of a separate
        // delete path, so the request carries only the id and that flag.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("isDelete", 1);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/userInvoice/update", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqDelInvoice");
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
     * 公告详情
     */
    public void reqNoticeDetail(long id) {
        // Stores the single notice in the model's demandBean field, which uses the same bean type
        // as the demand list rows.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        Type type = new TypeToken<DemandBean>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sys/notice/getInfo", param, type, new LangHttpInterface<DemandBean>() {
            @Override
            public void success(DemandBean result) {
                model.setDemandBean(result);
                model.notifyData("reqNoticeDetail");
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
     * 移除取消收藏的商品
     *
     * @param goodId
     */
    public void reqDeleteGoodCollect(String goodId) {
        // The given string is sent unchanged under the plural key goodsIds. The collected-goods
        // list is not reloaded here, so any refresh is left to the view after the notify.
        Map<String, Object> param = new HashMap<>();
        param.put("goodsIds", goodId);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/goodsCollect/delete/goodsIds", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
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
     * 商品收藏列表
     */
    public void reqGoodCollectList(boolean isReflush) {
        // A fresh load resets the cursor but, unlike reqCouponList, leaves haveMore as it was. A
        // load-more relies on the cursor that the previous success advanced, and clears haveMore
        // while the request is in flight.
        if (!isReflush) {
            pageIndex = 1;
        } else {
            haveMore = false;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageIndex);
        param.put("pageSize", 15);


        Type type = new TypeToken<BasePage<CollectGoodBean>>() {
        }.getType();

        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/goodsCollect/list", param, type, new LangHttpInterface<BasePage<CollectGoodBean>>() {
            @Override
            public void success(BasePage<CollectGoodBean> result) {
                // Page 1 hands the server's rows list itself to the model and also copies it into
                // collectGoodBeanList. Later pages append to collectGoodBeanList and then refill
                // the model's list, which is still that first rows object, from it. The model
                // therefore ends up with every page loaded so far. Example: 15 rows and then 7
                // more gives 22 in both lists.
                if (pageIndex == 1) {
                    if (collectGoodBeanList == null) {
                        collectGoodBeanList = new ArrayList<>();
                    }
                    collectGoodBeanList.clear();
                    model.setCollectGoodBeanList(result.getRows());
                    collectGoodBeanList.addAll(result.getRows());
                } else {
                    collectGoodBeanList.addAll(result.getRows());
                    model.getCollectGoodBeanList().clear();
                    model.getCollectGoodBeanList().addAll(collectGoodBeanList);
                }

                // The cursor advances on each success, so the next load-more asks for the page
                // after the one just shown.
                haveMore = result.isHasNextPage();
                pageIndex++;
                model.notifyData("reqGoodCollectList");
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
     * 关注档口列表
     */
    public void reqShopCollectList(boolean isReflush) {
        // Cursor and flag handling is the same as in reqGoodCollectList, applied here to followed
        // shops.
        if (!isReflush) {
            pageIndex = 1;
        } else {
            haveMore = false;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageIndex);
        param.put("pageSize", 15);

        Type type = new TypeToken<BasePage<CollectShopBean>>() {
        }.getType();

        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/shopCollect/list", param, type, new LangHttpInterface<BasePage<CollectShopBean>>() {
            @Override
            public void success(BasePage<CollectShopBean> result) {
                // This uses the same two-list scheme as the goods collection. The model's list is
                // the page-1 rows object, refilled from collectShopBeans on every later page.
                // collectShopBeans starts as an empty list, so its null check only matters if the
                // field is ever reassigned.
                if (pageIndex == 1) {
                    if (collectShopBeans == null) {
                        collectShopBeans = new ArrayList<>();
                    }
                    collectShopBeans.clear();
                    model.setCollectShopBeanList(result.getRows());
                    collectShopBeans.addAll(result.getRows());
                } else {
                    collectShopBeans.addAll(result.getRows());
                    model.getCollectShopBeanList().clear();
                    model.getCollectShopBeanList().addAll(collectShopBeans);
                }
                haveMore = result.isHasNextPage();
                pageIndex++;
                model.notifyData("reqShopCollectList");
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
     * 取消关注档口
     * @param shopId 档口id
     */
    public void reqDelFollowShops(String shopId) {
        Map<String, Object> param = new HashMap<>();
        // The id goes out under shopIds, and the followed-shop list is not reloaded here.
        param.put("shopIds", shopId);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shopCollect/delete/shopIds", param, String.class, new LangHttpInterface<String>() {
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
     * 需求列表
     *
     * @param isReflush true=加载下一页
     * @param auditStatus 审核状态
     */
    public void reqDemandLists(boolean isReflush, int auditStatus, int queryType) {
        // false restarts at page 1 and true steps the cursor before sending. As in reqInvoiceList,
        // success does not move the cursor.
        if (!isReflush) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageIndex);
        param.put("auditStatus", auditStatus);
        // queryType 1 adds releaseStatus 1. Any queryType above 1 adds the userId saved in
        // preferences instead. A queryType of 0 or below sends neither filter.
        if (queryType == 1) {
            param.put("releaseStatus", 1);
        }
        param.put("pageSize", 15);

        if (queryType > 1) {
            param.put("userId", PreferencesUtil.getLong(activity, "userId"));
        }
        // The answer is parsed as DemandListsBean rather than BasePage, and paging is judged from
        // its total count instead of a hasNextPage flag.
        Type type = new TypeToken<DemandListsBean>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/buyerDemand/pageList", param, type, new LangHttpInterface<DemandListsBean>() {
            @Override
            public void success(DemandListsBean result) {
                // hasNextPage2 stays true while fewer rows are held than the total. Example: with
                // a total of 40, two pages of 15 leave 30 held, so the flag is true; a third page
                // of 10 brings the count to 40 and the flag turns false.
                if (pageIndex == 1) {
                    demandBeans.clear();
                }
                demandBeans.addAll(result.getRows());
                model.setDemandBeans(demandBeans);
                model.setHasNextPage2(demandBeans.size() >= result.getTotal() ? false : true);
                model.notifyData("reqDemandLists");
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
     * 公告列表
     */
    public void reqNoticeLists(boolean isRefresh) {
        // Cursor handling matches reqInvoiceList: it moves before sending and is not changed on
        // success.
        if (!isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageIndex);
        param.put("pageSize", 15);
        Type type = new TypeToken<BasePage<DemandBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/notice/pageList", param, type, new LangHttpInterface<BasePage<DemandBean>>() {
            @Override
            public void success(BasePage<DemandBean> result) {
                // noticeBeans is cleared only when page 1 comes back and is passed to the model by
                // reference. The page flag goes to the model's hasNextPage.
                if (pageIndex == 1) {
                    noticeBeans.clear();
                }
                noticeBeans.addAll(result.getRows());
                model.setNoticeBeans(noticeBeans);
                model.setHasNextPage(result.isHasNextPage());
                model.notifyData("reqNoticeLists");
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
     * 修改发布的需求信息
     */
    public void reqModifyDemand(Map<String, Object> params) {
        // Notifies under reqAddDemand, the key of the add request, so a view reacting to that key
        // handles a new demand and an edited demand the same way.
        Type type = new TypeToken<String>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/buyerDemand/update", params, type, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqAddDemand");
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
     * 发布需求
     */
    public void reqAddDemand(Map<String, Object> params) {
        // Posts the caller's params as given; the String body is not used.
        Type type = new TypeToken<String>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/buyerDemand/add", params, type, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqAddDemand");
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
     * This method and reqAccountList set the cursor and flag as reqCouponList does. Page 1
     * replaces the model's list and later pages are appended to it.
     */
    public void reqSettlementModelList(boolean isReflush) {
        if (!isReflush) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageIndex);
        map.put("pageSize", "15");
        Type type = new TypeToken<BasePage<ZqRecordBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/userSettlementAudit/pageList", map, type, new LangHttpInterface<BasePage<ZqRecordBean>>() {
            @Override
            public void success(BasePage<ZqRecordBean> result) {
                if (model.getZqRecordBeans() == null) {
                    model.setZqRecordBeans(new ArrayList<>());
                }
                if (pageIndex == 1) {
                    model.getZqRecordBeans().clear();
                }
                if (result.getRows() != null) {
                    model.getZqRecordBeans().addAll(result.getRows());
                }
                // haveMore and the cursor are updated even when rows is null, so an empty page
                // still ends paging or moves it forward.
                haveMore = result.isHasNextPage();
                pageIndex++;
                model.notifyData("reqSettlementModelList");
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

    public void reqAccountList(boolean isReflush) {
        if (!isReflush) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageIndex);
        param.put("pageSize", 15);

        Type type = new TypeToken<BasePage<MineZqBean>>() {
        }.getType();
        // Rows go into the model's mineZqBeanList. The reqAccountList notify key lets a view tell
        // this list from the settlement-audit list, which shares the same cursor.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/userCustomer/userSettlementPageList", param, type, new LangHttpInterface<BasePage<MineZqBean>>() {
            @Override
            public void success(BasePage<MineZqBean> result) {
                if (model.getMineZqBeanList() == null) {
                    model.setMineZqBeanList(new ArrayList<>());
                }
                if (pageIndex == 1) {
                    model.getMineZqBeanList().clear();
                }
                if (result.getRows() != null) {
                    model.getMineZqBeanList().addAll(result.getRows());
                }
                haveMore = result.isHasNextPage();
                pageIndex++;
                model.notifyData("reqAccountList");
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
     * 获取所有地址，省市区三级
     */
    public void reqAllAddr() {
        // The result is cached as JSON under the address preference. An empty result leaves the
        // earlier cache in place, but the notify fires either way, so the view should read the
        // cache rather than rely on the callback.
        HashMap<String, Object> param = new HashMap<>();
        Type type = new TypeToken<List<ProvincesBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/address/all", param, type, new LangHttpInterface<List<ProvincesBean>>() {
            @Override
            public void success(List<ProvincesBean> result) {
                // Gson serializes the parsed list back to JSON, so the cache holds Gson's form of
                // ProvincesBean rather than the raw server text. Readers must parse it back with
                // the same list type.
                if (result.size() > 0) {
                    Gson gson = new Gson();
                    String json = gson.toJson(result);
                    PreferencesUtil.putString(activity, "address", json);
                }
                model.notifyData("reqAllAddr");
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
     * Asks the server to send a code to the given mobile number. bindPhone later takes a
     * verificationCode together with the mobile. Success only shows a toast and does not notify
     * the model.
     */
    public void getPhoneCode(String phone) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/sendVerificationCode", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                ToastUtil.show(activity, "验证码发送成功！");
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
     * 查询用户是否拥有真品认证资格
     */
    public void reqUserZpInfo() {
        HashMap<String, Object> param = new HashMap<>();
        // The answer is logged through its toString before it is stored, and the view is then told
        // under reqUserZpInfo.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/userSettlementAudit/getUserSettlementStatus", param, ApplyZqBean.class, new LangHttpInterface<ApplyZqBean>() {
            @Override
            public void success(ApplyZqBean result) {
                Log.d(TAG, "success: >>>" + result.toString());
                model.setApplyZqBean(result);
                model.notifyData("reqUserZpInfo");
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
     * 真品认证申请-查询档口列表
     */
    public void reqZpShopName(String shopName) {
        // The shop search always asks for page 1 of 15 and leaves pageIndex alone. Each new name
        // therefore replaces the model's shop list rather than paging through it.
        Map<String, Object> param = new HashMap<>();
        param.put("shopName", shopName);
        param.put("pageNum", 1);
        param.put("pageSize", 15);
        Type type = new TypeToken<BasePage<ShopBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/shop/searchShopPageList", param, type, new LangHttpInterface<BasePage<ShopBean>>() {
            @Override
            public void success(BasePage<ShopBean> result) {
                model.setShopBeanList(result.getRows());
                model.notifyData("reqZpShopName");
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
     * 真品认证
     */
    public void reqVerifyToken(Long id) {
        // The id is turned into text by string concatenation, so a null id goes out as "null". The
        // returned bean goes to tokenPersonAuthBean, which is separate from the realPersonAuthBean
        // that reqZpSave fills.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id + "");
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/userSettlementAudit/getVerifyToken", param, RealPersonAuthBean.class, new LangHttpInterface<RealPersonAuthBean>() {
            @Override
            public void success(RealPersonAuthBean result) {
                model.setTokenPersonAuthBean(result);
                model.notifyData("reqVerifyToken");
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
     * 查询真品认证是否完成
     */
    public void reqVerifyState(Long cloudauthId) {
        Map<String, Object> param = new HashMap<>();
        param.put("cloudauthId", cloudauthId);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/userSettlementAudit/getVerifyStatus", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                // The answer is JSON text parsed here into a map. Gson reads untyped JSON numbers
                // as Double, which is why verifyStatus is cast to Double before formatting. If the
                // text is not valid JSON, the exception is swallowed and the method returns
                // without notifying, as it also does when the parse yields null.
                Map<String, Object> maps = null;
                try {
                    Gson gson = new Gson();
                    maps = gson.fromJson(result, new TypeToken<Map<String, Object>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                }
                if (maps == null) {
                    return;
                }
                // A missing verifyStatus key gives null here, and that null is passed to
                // getDoubleFormat as is.
                Double aDouble = (Double) maps.get("verifyStatus");
                model.setVerifyStatus(BaseLangUtil.getDoubleFormat(aDouble));
                model.notifyData("reqVerifyState");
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
     * 更新密码
     *
     * @param oldPwd     旧密码
     * @param newPwd     新密码
     * @param confirmPwd 确认密码
     */
    public void reqUpdatePassword(String oldPwd, String newPwd, String confirmPwd) {
        // The three passwords go to the server without checks. Any match between newPwd and
        // confirmPwd is left to the server or the caller.
        Map<String, Object> param = new HashMap<>();
        param.put("oldPwd", oldPwd);
        param.put("newPwd", newPwd);
        param.put("confirmPwd", confirmPwd);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/user/resetPwd", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqUpdatePassword");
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
     * 修改用户个人信息
     */
    public void reqEditUserInfo(Map<String, Object> param) {
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/user/updateUserInfo", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                // The raw response text is kept in the model's responseState before the notify, so
                // the view can see what the server returned.
                model.setResponseState(result);
                model.notifyData("reqEditUserInfo");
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
     * 系统地址版本，变化时保存并通知
     * @param configKey
     */
    public void reqSysAddrByKey(String configKey) {
        // Delegates to the static form with this presenter's activity and model.
        reqSysAddrByKey(activity, model, configKey);
    }

    /** The request itself, shared with MainPresenter: each notifies its own model. */
    static void reqSysAddrByKey(BaseLangActivity activity, BaseLangViewModel model, String configKey) {
        Map<String, Object> param = new HashMap<>();
        param.put("configKey", configKey);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sysConfig/getConfigByKey", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                // Saves and notifies only when the returned version differs from the stored
                // addr_ver, or when nothing is stored yet. Example: stored "3" and answer "4"
                // means the new value is saved and the view notified; a later answer of "4"
                // matches, and nothing happens.
                String addr_ver = PreferencesUtil.getString(activity, "addr_ver");
                if(BaseLangUtil.isEmpty(addr_ver) || !addr_ver.equals(result)){
                    PreferencesUtil.putString(activity, "addr_ver", result);
                    model.notifyData("reqSysAddrByKey");
                }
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

    public void reqServiceWeChatByKey() {
        // Reads the config entry keyed exactly servcie_wechat and keeps the returned text in the
        // model, without caching it in preferences.
        String configKey = "servcie_wechat";
        Map<String, Object> param = new HashMap<>();
        param.put("configKey", configKey);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sysConfig/getConfigByKey", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.setServiceWeChat(result);
                model.notifyData("reqServiceWeChatByKey");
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
     * 获取客服电话
     */
    public void reqSysConfigByKey() {
        String configKey = "servcie_phone";
        Map<String, Object> param = new HashMap<>();
        param.put("configKey", configKey);
        // The phone number is cached under KEFU_PHONE in preferences rather than in the model, so
        // other screens can read it without this presenter.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sysConfig/getConfigByKey", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                PreferencesUtil.putString(activity, "KEFU_PHONE", result);
                model.notifyData("reqSysConfigByKey");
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
     * 获取JX_APPKEY配置，有变化时保存并通知
     */
    public void reqJXKeyByConfig() {
        String configKey = "JX_APPKEY";
        Map<String, Object> param = new HashMap<>();
        param.put("configKey", configKey);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sysConfig/getConfigByKey", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                // StringUtils.equals treats two nulls as equal, so an unchanged or still-absent
                // key returns early. A changed value is saved before the view is told, so a
                // listener reading JX_APPKEY sees the new value.
                String appKey = PreferencesUtil.getString(activity, "JX_APPKEY");
                if (StringUtils.equals(appKey, result)) {
                    return;
                }
                PreferencesUtil.putString(activity, "JX_APPKEY", result);
                model.notifyData("reqJXKeyByConfig");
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
     * 获取采购商余额
     */
    public void reqBalance() {
        HashMap<String, Object> param = new HashMap<>();
        // Posts with an empty map, and the balance bean replaces the model's earlier one.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/getBuyerBalance", param, BalanceBean.class, new LangHttpInterface<BalanceBean>() {
            @Override
            public void success(BalanceBean result) {
                model.setBalanceBean(result);
                model.notifyData("reqBalance");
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
     * 获取余额记录列表
     */
    public void reqBalanceRecords(boolean isLoadMore, String transactionType, String launchTime) {
        // false resets the cursor, and true keeps it where the last success left it.
        // serachLaunchTime is always sent, even when launchTime is null, while transactionTypes is
        // added only for a non-empty value.
        Map<String, Object> param = new HashMap<>();
        if (!isLoadMore) {
            pageIndex = 1;
        }
        param.put("pageNum", pageIndex);
        param.put("pageSize", 15);
        param.put("serachLaunchTime", launchTime);
        if (!BaseLangUtil.isEmpty(transactionType)) {
            param.put("transactionTypes", transactionType);
        }
        Type type = new TypeToken<BasePage<BalanceBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/payYunstAccountBalance/pageList", param, type, new LangHttpInterface<BasePage<BalanceBean>>() {
            @Override
            public void success(BasePage<BalanceBean> result) {
                // Page 1 replaces the model list with the rows object, and later pages append to
                // it, so the model list must already exist from a page-1 load. The cursor advances
                // only when the server reports another page, so once the end is reached the page
                // number sent stays on the last page.
                if (pageIndex == 1) {
                    model.setBalanceBeans(result.getRows());
                } else {
                    model.getBalanceBeans().addAll(result.getRows());
                }
                model.setHasNextPage(result.isHasNextPage());
                if (result.isHasNextPage()) {
                    pageIndex++;
                }
                model.notifyData("reqBalanceRecords");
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
     * 退出登录
     */
    public void reqLoginOut() {
        HashMap<String, Object> param = new HashMap<>();
        // Only the notify is sent here; no preference or model state is touched.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sys/user/logout", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqLoginOut");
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
     * 删除发布的需求
     *
     * @param demandId 需求id
     */
    public void reqDelDemandById(String demandId) {
        // An id that BaseLangUtil.isEmpty rejects stops here, with no request and no notify.
        if (BaseLangUtil.isEmpty(demandId)) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        // Like address and invoice deletion, this uses the update endpoint with isDelete set to 1.
        // The answer is parsed as a DemandBean but is not used.
        param.put("id", demandId);
        param.put("isDelete", 1);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/buyerDemand/update", param, DemandBean.class, new LangHttpInterface<DemandBean>() {
            @Override
            public void success(DemandBean result) {
                model.notifyData("reqDelDemandById");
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
     * 绑定手机号
     *
     * @param mobile           手机号
     * @param verificationCode 短信验证码
     */
    public void bindPhone(String mobile, String verificationCode) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("verificationCode", verificationCode);
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // The response map is kept whole in the model's bindPhoneInfo; this class reads none of
        // its keys.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/bindPhone", param, type, new LangHttpInterface<Map<String, String>>() {
            @Override
            public void success(Map<String, String> result) {
                model.setBindPhoneInfo(result);
                model.notifyData("bindPhone");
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
     * 保存收货地址
     */
    public void reqSaveAddr(Map<String, Object> map) {
        // map must be non-null, since isEmpty is called on it first.
        if (map.isEmpty()) {
            map = new HashMap<>();
        }
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/address/add", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqSaveAddr");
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
     * 编辑收货地址
     */
    public void reqEditAddr(Map<String, Object> map) {
        // The caller's map is posted unchanged to the same update endpoint that reqDelAddr uses.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/address/update", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqEditAddr");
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
     * 删除收货地址
     */
    public void reqDelAddr(long addrId) {
        // Deletes through the update endpoint with only the id and isDelete set to 1.
        Map<String, Object> param = new HashMap<>();
        param.put("id", addrId);
        param.put("isDelete", 1);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/address/update", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqDelAddr");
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
     * Loads the full profile from getUserInfo into the same UserBean field as reqGetUserInfo, but
     * notifies under reqUserDetail.
     */
    public void reqUserDetail() {
        HashMap<String, Object> param = new HashMap<>();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sys/user/getUserInfo", param, UserBean.class, new LangHttpInterface<UserBean>() {
            @Override
            public void success(UserBean result) {
                model.setUserBean(result);
                model.notifyData("reqUserDetail");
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
     * 真品认证-重新认证信息
     */
    public void reqReapplyInfo(long zqId) {
        // Loads one earlier record into the model's single zqRecordBean, which is separate from
        // the paged zqRecordBeans list.
        Map<String, Object> param = new HashMap<>();
        param.put("id", zqId);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/userSettlementAudit/getInfo", param, ZqRecordBean.class, new LangHttpInterface<ZqRecordBean>() {
            @Override
            public void success(ZqRecordBean result) {
                Log.d(TAG, "success: >>>" + result.toString());
                model.setZqRecordBean(result);
                model.notifyData("reqReapplyInfo");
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
     * 保存采购商真品认证
     */
    public void reqZpSave(Map<String, Object> param) {
        // Both save paths put the answer into realPersonAuthBean and notify under reqZpSave, so
        // the view can handle either with one handler.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/userSettlementAudit/add", param, RealPersonAuthBean.class, new LangHttpInterface<RealPersonAuthBean>() {
            @Override
            public void success(RealPersonAuthBean result) {
                model.setRealPersonAuthBean(result);
                model.notifyData("reqZpSave");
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
     * Update form of reqZpSave: the same bean and the same reqZpSave key, with only the endpoint
     * different.
     */
    public void reqZpUpdateSave(Map<String, Object> param) {
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/userSettlementAudit/update", param, RealPersonAuthBean.class, new LangHttpInterface<RealPersonAuthBean>() {
            @Override
            public void success(RealPersonAuthBean result) {
                model.setRealPersonAuthBean(result);
                model.notifyData("reqZpSave");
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
     * 查询提现申请状态
     */
    public void reqWithdrawApplyStatus() {
        // The log lines mark entry and success. The status bean is stored, and the view is told
        // under reqWithdrawApplyStatus.
        Log.d("提现", "clickWithdrawal: 接口调用进入方法");
        HashMap<String, Object> param = new HashMap<>();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/getWithdrawApplyStatus", param, WithdrawApplyStatusBean.class, new LangHttpInterface<WithdrawApplyStatusBean>() {
            @Override
            public void success(WithdrawApplyStatusBean result) {
                Log.d("提现", "clickWithdrawal: 接口调用成功返回");
                model.setWithdrawApplyStatusBean(result);
                model.notifyData("reqWithdrawApplyStatus");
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
     * 提现申请
     *
     * @param amount     申请提现金额
     * @param userBankId 采购商申请提现时选择的银行卡 id
     */
    public void reqApplyWithDraw(String amount, Long userBankId) {
        // amount is sent as the caller's text without parsing here. The answer map goes into the
        // model as buyerWithdrawApply. reqApplyPayFor is the call that takes a bizOrderNo together
        // with an SMS code.
        Map<String, Object> param = new HashMap<>();
        param.put("amount", amount);
        param.put("userBankId", userBankId);
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/buyerWithdrawApply", param, type, new LangHttpInterface<Map<String, String>>() {
            @Override
            public void success(Map<String, String> result) {
                model.setBuyerWithdrawApply(result);
                model.notifyData("reqApplyWithDraw");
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
     * 确认打款
     *
     * @param bizOrderNo       交易订单号
     * @param verificationCode 短信验证码
     */
    public void reqApplyPayFor(String bizOrderNo, String verificationCode) {
        // Sends the order number and the code. Success only notifies, and the String body is
        // ignored.
        Map<String, Object> param = new HashMap<>();
        param.put("bizOrderNo", bizOrderNo);
        param.put("verificationCode", verificationCode);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/payForWithdrawApply", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqApplyPayFor");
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
     * 发起私聊
     *
     * @param sendUserId
     */
    public void reqImSend(String sendUserId) {
        // A GET with the target user id. No chat state is kept in this class.
        Map<String, Object> param = new HashMap<>();
        param.put("sendUserId", sendUserId);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/im/sendPrivate", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqImSend");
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
     * 获取智能回复时间
     */
    public void reqImTime() {
        // Reads AUTO_REPLY_TIME from the config endpoint into the model as text.
        Map<String, Object> param = new HashMap<>();
        param.put("configKey", "AUTO_REPLY_TIME");
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sysConfig/getConfigByKey", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.setImTime(result);
                model.notifyData("reqImTime");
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
     * 获取最新app信息
     */
    public void reqUpdateApp() {
        Map<String, Object> param = new HashMap<>();
        // mobileType is sent as the string "2". The version bean that comes back replaces the
        // model's version.
        param.put("mobileType", "2");
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/app/version/getAppVersion", param, UpdateInfoBean.class, new LangHttpInterface<UpdateInfoBean>() {
            @Override
            public void success(UpdateInfoBean result) {
                model.setVersion(result);
                model.notifyData("reqUpdateApp");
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
     * 保存用户反馈信息
     */
    public void reqSaveFeedback(Map<String, Object> param) {
        // A null map is replaced by an empty one, so the post still goes out.
        if (param == null) {
            param = new HashMap<>();
        }
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/trade/feedback/add", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqSaveFeedback");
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
     * 获取最新app列表
     */
    public void reqAppList(boolean isReflush) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobileType", "2");
        param.put("pageSize", 15);
        // The cursor moves before sending, as in reqInvoiceList. appVersionDatas collects every
        // page, but the model receives only the rows of the newest page, so a view showing all
        // pages has to append them itself.
        if (!isReflush) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        param.put("pageNum", pageIndex);
        Type type = new TypeToken<BasePage<UpdateInfoBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sys/app/version/list", param, type, new LangHttpInterface<BasePage<UpdateInfoBean>>() {
            @Override
            public void success(BasePage<UpdateInfoBean> result) {
                if (pageIndex == 1) {
                    appVersionDatas.clear();
                }
                appVersionDatas.addAll(result.getRows());
                model.setVersionList(result.getRows());
                model.setHasNextPage(result.isHasNextPage());
                model.notifyData("reqAppList");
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
     * 按配置键获取并保存 APP_SHOW_PAY_OVER_FLAG
     * @param configKey
     */
    public void reqSysAddrByKey2(String configKey) {
        Map<String, Object> param = new HashMap<>();
        param.put("configKey", configKey);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sysConfig/getConfigByKey", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                // Whatever configKey is passed, the answer is saved under APP_SHOW_PAY_OVER_FLAG
                // and no notify follows, so readers pick the value up from preferences later.
                PreferencesUtil.putString(activity, "APP_SHOW_PAY_OVER_FLAG", result);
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

    public void reqNewUserInfo() {
        HashMap<String, Object> param = new HashMap<>();
        // Buyer auth info is stored in the model's userAuthInfoBean.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/buyer/auth/getUserInfo", param, UserAuthInfoBean.class, new LangHttpInterface<UserAuthInfoBean>() {
            @Override
            public void success(UserAuthInfoBean result) {
                model.setUserAuthInfoBean(result);
                model.notifyData("reqNewUserInfo");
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


    public void reqSaveNewUserInfo(Map<String, Object> param) {
        // A null map becomes an empty one. The request goes through getHttp, not postHttp, even
        // though it saves data.
        if (param == null) {
            param = new HashMap<>();
        }
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/buyer/auth/setInfoForPlatform", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqSaveNewUserInfo");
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
     * 识别营业执照
     *
     * @param thumbPath 图片地址
     */
    public void reqAutoScanLicense(String thumbPath) {
        Map<String, Object> param = new HashMap<>();
        // The path is sent under imageUrl, the same key that reqAutoScanCard uses. The recognized
        // fields go into scanLicenseBean.
        param.put("imageUrl", thumbPath);
        CGHttpUtil.getHttp(activity, "/prod-api/common/ocr/recognizeBusinessLicense", param, ScanLicenseBean.class, new LangHttpInterface<ScanLicenseBean>() {
            @Override
            public void success(ScanLicenseBean result) {
                model.setScanLicenseBean(result);
                model.notifyData("reqAutoScanLicense");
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
     * Identity-card counterpart of reqAutoScanLicense, which stores its result in scanCardBean.
     */
    public void reqAutoScanCard(String thumbPath) {
        Map<String, Object> param = new HashMap<>();
        param.put("imageUrl", thumbPath);
        CGHttpUtil.getHttp(activity, "/prod-api/common/ocr/recognizeIdentityCard", param, ScanCardBean.class, new LangHttpInterface<ScanCardBean>() {
            @Override
            public void success(ScanCardBean result) {
                model.setScanCardBean(result);
                model.notifyData("reqAutoScanCard");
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
     * 获取验证码
     */
    public void getUserInfoBindPhoneCode(Map<String, Object> param) {
        if (param == null) {
            param = new HashMap<>();
        }
        // Posts to the buyer auth bindPhone endpoint. On success, the notify is sent before the
        // toast is shown.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/buyer/auth/bindPhone", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("getUserInfoBindPhoneCode");
                ToastUtil.show(activity, "验证码发送成功！");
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

    public void reqUserInfoPhoneCode(Map<String, Object> param) {
        if (param == null) {
            param = new HashMap<>();
        }
        // GET counterpart for fetching a phone code; only the notify follows.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/buyer/auth/getPhoneCode", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqUserInfoPhoneCode");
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


    public void reqBankCardName(String bankCardName, String type) {
        Map<String, Object> param = new HashMap<>();
        // keyword is filled from the parameter named type. The parameter named bankCardName is
        // sent as "type" only when it is exactly "1", and is otherwise left out. The branch list
        // is logged and stored in the model.
        param.put("keyword", type);
        if("1".equals(bankCardName)) {
            param.put("type",bankCardName);
        }
        Type subtype = new TypeToken<List<BankCardBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/yunst/pay/getBranchBankCode", param, subtype, new LangHttpInterface<List<BankCardBean>>() {
            @Override
            public void success(List<BankCardBean> result) {
                Log.d("支行卡号", "success: "+result.toString());
                model.setBankCard(result);
                model.notifyData("reqBankCardName");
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


    public void reqAuthInfo() {
        HashMap<String, Object> param = new HashMap<>();
        // Stores the auth info bean for the view.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/buyer/auth/getYunstAuthInfo", param, UserInfoAuthBean.class, new LangHttpInterface<UserInfoAuthBean>() {
            @Override
            public void success(UserInfoAuthBean result) {
                model.setUserInfoAuthBean(result);
                model.notifyData("reqAuthInfo");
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

    public void reqUserVipInfo() {
        HashMap<String, Object> param = new HashMap<>();
        // VIP info arrives as a UserBean and overwrites the same model field as reqGetUserInfo and
        // reqUserDetail.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/userVip/info", param, UserBean.class, new LangHttpInterface<UserBean>() {
            @Override
            public void success(UserBean result) {
                model.setUserBean(result);
                model.notifyData("reqUserVipInfo");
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
     * 获取额度和额度价格等信息
     */
    public void reqUserVipCommonInfo() {
        HashMap<String, Object> param = new HashMap<>();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/userVip/vipCommonInfo", param, type, new LangHttpInterface<Map<String, String>>() {
            @Override
            public void success(Map<String, String> result) {
                // Values are cached in these pairs: sVipAmount to SVIP_QUOTA, buyVipAmount to
                // SVIP_PRICE, and proportion to SVIP_PROPORTION. An empty map skips the caching
                // but still notifies. A key missing from a non-empty map passes null to putString.
                if (!result.isEmpty()) {
                    String buyVipAmount = result.get("buyVipAmount");
                    String proportion = result.get("proportion");
                    String sVipAmount = result.get("sVipAmount");
                    PreferencesUtil.putString(activity, "SVIP_QUOTA", sVipAmount);
                    PreferencesUtil.putString(activity, "SVIP_PRICE", buyVipAmount);
                    PreferencesUtil.putString(activity, "SVIP_PROPORTION", proportion);
                }
                model.notifyData("reqUserVipCommonInfo");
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
     * 获取会员的编辑详情
     */
    public void reqUserVipOpenDetail(boolean isReflush) {
        Map<String, Object> param = new HashMap<>();
        // false resets the cursor, and true keeps the one the last success advanced. The page size
        // is 16, and the answer is a bare list rather than a BasePage, so there is no next-page
        // flag here.
        if (!isReflush) {
            pageIndex = 1;
        }
        param.put("pageNum", pageIndex);
        param.put("pageSize", 16);
        Type type = new TypeToken<List<ListUserOpenVipBean>>() {
        }.getType();

        CGHttpUtil.getHttp(activity, "/prod-api/appApi/userVip/vipLists", param, type, new LangHttpInterface<List<ListUserOpenVipBean>>() {
            @Override
            public void success(List<ListUserOpenVipBean> result) {
                // Page 1 replaces the held list. Example of the merge below: the held list ends
                // with a group for month M holding 10 entries, and page 2 starts with month M
                // holding 6 more, then month N. The 6 entries join the held M group, making 16,
                // and N is added as a new group.
                if (pageIndex == 1) {
                    listUserOpenVipBeans.clear();
                    listUserOpenVipBeans.addAll(result);
                } else if (!result.isEmpty()) {
                    // A later page is merged only when it holds something; the held list is
                    // non-empty here, as load-more starts only from a shown list.
                    ListUserOpenVipBean listUserOpenVipBeanOutTime = listUserOpenVipBeans.get(listUserOpenVipBeans.size() - 1);
                    ListUserOpenVipBean listUserOpenVipBean = result.get(0);
                    // 同一月份的数据合并到上一页的最后一组
                    boolean equals = StringUtils.equals(listUserOpenVipBeanOutTime.getMonthName(), listUserOpenVipBean.getMonthName());
                    if (equals) {
                        listUserOpenVipBeanOutTime.getListBizUserVipPay().addAll(listUserOpenVipBean.getListBizUserVipPay());
                        if (result.size() > 1) {
                            List<ListUserOpenVipBean> listUserOpenVipBeanSubList = result.subList(1, result.size());
                            listUserOpenVipBeans.addAll(listUserOpenVipBeanSubList);
                        }
                    } else {
                        listUserOpenVipBeans.addAll(result);
                    }
                }
                // The held list is handed to the model on every success, and the cursor advances
                // even when a later page is empty.
                model.setListUserOpenVipBean(listUserOpenVipBeans);
                pageIndex++;
                model.notifyData("reqUserVipOpenDetail");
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
     * Fire-and-forget event record. All four callbacks are empty, so nothing reaches the model or
     * the view.
     */
    public void saveBuyerPointInfo(Long dataId, int type, String keyword) {
        Map<String, Object> param = new HashMap<>();
        param.put("dataId", dataId);
        param.put("type", type);
        param.put("keyword", keyword);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/log/buryPoint/save", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {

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

    public void reqNoticeNum() {
        Map<String,Object> params = new HashMap<>();
        // Counts messages with isRead 0, sets the launcher badge to that count through
        // JPushInterface, and stores the count in the model.
        params.put("isRead",0);
        Type type=new TypeToken<Integer>(){}.getType();

        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/userMessage/countUserMessage", params, type, new LangHttpInterface<Integer>() {
            @Override
            public void success(Integer result) {
                JPushInterface.setBadgeNumber(activity.getApplicationContext(), result);
                model.setMsgNum(result);
                model.notifyData("reqNoticeNum");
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

    public void reqSaveJpushId(Map<String,Object> params) {
        // The caller builds the registration map, and it is posted as is.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/jpush/registration", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqSaveJpushId");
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
     * 获取档口抽奖活动
     */
    public void reqShopActivityDatas(boolean isReflush) {
        Map<String, Object> param = new HashMap<>();
        // The cursor is reset only on a fresh load. The whole page object, not just its rows,
        // replaces the model's value, so appending across pages is left to the view.
        if (!isReflush) {
            pageIndex = 1;
        }
        param.put("pageNum", pageIndex);
        param.put("pageSize", 16);
        Type type = new TypeToken<BasePage<LuckActivityShopBean>>() {
        }.getType();

        CGHttpUtil.postHttp(activity, "/prod-api/appApi/integral/user/queryActivityInfos", param, type, new LangHttpInterface<BasePage<LuckActivityShopBean>>() {
            @Override
            public void success(BasePage<LuckActivityShopBean> result) {
                model.setLuckActivityShopBeans(result);
                pageIndex++;
                model.notifyData("reqShopActivityDatas");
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
     * 获取用户已有的商品信息
     */
    public void reqUserHasGoodDatas(boolean isReflush) {
        Map<String, Object> param = new HashMap<>();
        // Same paging as reqShopActivityDatas: the model gets the whole page object, and the
        // cursor advances on each success.
        if (!isReflush) {
            pageIndex = 1;
        }
        param.put("pageNum", pageIndex);
        param.put("pageSize", 16);
        Type type = new TypeToken<BasePage<UserGoodsBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/integral/user/queryUserPrizeList", param, type, new LangHttpInterface<BasePage<UserGoodsBean>>() {
            @Override
            public void success(BasePage<UserGoodsBean> result) {
                model.setUserGoodsBeans(result);
                pageIndex++;
                model.notifyData("reqUserHasGoodDatas");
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
     * 注销登录接口
     */
    public void reqLogOff() {
        HashMap<String, Object> param = new HashMap<>();
        Type type = new TypeToken<String>() {
        }.getType();
        // Log-off request: a GET with an empty map, after which only the notify follows.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sys/user/userLogOff", param, type, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqLogOff");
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
     * 修改用户个性化推荐开关
     *
     * @param status
     */
    public void reqUserPersonalityRecommendFlag(Integer status) {
        Map<String, Object> param = new HashMap<>();
        // The model stores the server's Integer answer as the recommend flag, not the status that
        // was sent.
        param.put("status", status);
        Type type = new TypeToken<Integer>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/sys/user/updateRecommendStatus", param, type, new LangHttpInterface<Integer>() {
            @Override
            public void success(Integer result) {
                model.setPersonalityRecommendFlag(result);
                model.notifyData("reqUserPersonalityRecommendFlag");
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


    public void uploadImage(BaseLangActivity activity, File file, String sourcePath, boolean isCompress, String type) {
        // The URL is cleared first, so a reader cannot mistake the previous upload's URL for this
        // one; the callback then stores the new path and notifies. The activity parameter hides
        // the inherited field, so the upload runs against the activity passed in.
        model.setUpImgUrl(null);
        CGHttpUtil.upImage(activity, file, sourcePath, isCompress, type, imgPath -> {
            Log.d("图片", "success: " + imgPath);
            model.setUpImgUrl(imgPath);
            model.notifyData("uploadImage");
        });
    }


    /**
     * Left empty: this presenter sets up no model state of its own before its requests.
     */
    @Override
    public void initModel() {

    }
}
