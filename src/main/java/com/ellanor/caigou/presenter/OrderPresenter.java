/*
 * Turns order, bill, user-agent, invoice, voucher, logistics and payment actions into HTTP calls
 * through CGHttpUtil, and hands the results to the view through the shared model. Most request
 * methods build a fresh parameter map and send it with a target type for parsing. In the success
 * callback they store any payload on the model, then call notifyData with a string tag that the
 * view switches on. Many write actions go to the same update endpoint and differ only in which
 * fields they send. The four paged list requests share one pageIndex, so a refresh of any of them
 * resets the counter the others continue from.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.CanUseCouponBean;
import com.ellanor.caigou.model.api.DfInfoBean;
import com.ellanor.caigou.model.api.DfUserBean;
import com.ellanor.caigou.model.api.InvoiceBean;
import com.ellanor.caigou.model.api.LogisticsBean;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.OrderZQBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The model and activity fields used in every method are inherited, not declared here, and model
 * is typed as OrderModel by the generic argument.
 */
public class OrderPresenter extends BaseLangPresenter<OrderModel> {

    /**
     * The next page number to request, starting at 1. reqOrderList, reqZDOrderList, getDfUserList
     * and reqInvoiceList all read it. A success in the first, second or fourth adds one, so it
     * holds the pages already loaded plus one.
     */
    private int pageIndex = 1;
    /**
     * Public so the view can read it. reqZDOrderList, getDfUserList and reqInvoiceList write it,
     * but reqOrderList does not and reports through model.setHasNextPage instead.
     */
    public boolean haveMore = true;

    public OrderPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(activity, viewModelClass);
    }

    /**
     * Left empty, so this presenter does no model set-up of its own and every callback works on
     * the inherited model.
     */
    @Override
    public void initModel() {
    }

    /**
     * Loads one page of 15 orders into model.getOrderBeanList(). When isDown is false it starts
     * over at page 1; when true it asks for the page after the last one that succeeded. The
     * caller's map is written into, gaining pageNum and pageSize, so any filters it carries travel
     * with the request.
     */
    public void reqOrderList(Map<String, Object> param, boolean isDown) {

        if (!isDown) {
            pageIndex = 1;
        }
        // A null map becomes an empty one, so the request still goes out, with no filter.
        if (param == null) {
            param = new HashMap<>();
        }
        // pageIndex is read when the request is built but only advanced in success. A page whose
        // request fails is therefore asked for again on the next load.
        param.put("pageNum", pageIndex);
        param.put("pageSize", 15);
        // TypeToken keeps the generic argument of BasePage, which a plain class literal would lose
        // to erasure, so the rows parse as OrderBean and not as untyped maps.
        Type type = new TypeToken<BasePage<OrderBean>>() {
        }.getType();
        // postHttp is used for the list query; the single-item reads further down use getHttp with
        // the same parameter map style.
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/tradePageList",
                param, type, new LangHttpInterface<BasePage<OrderBean>>() {
                    @Override
                    public void success(BasePage<OrderBean> baseObj) {
                        // Created lazily so the first success has a list to add to.
                        if (model.getOrderBeanList() == null) {
                            model.setOrderBeanList(new ArrayList<>());
                        }
                        // pageIndex is still 1 here only for the first page of a load, so a
                        // refresh drops the old rows while later pages append to them.
                        if (pageIndex == 1) {
                            model.getOrderBeanList().clear();
                        }
                        // A null rows field adds nothing, but the page still counts and pageIndex
                        // still advances.
                        if (baseObj.getRows() != null) {
                            model.getOrderBeanList().addAll(baseObj.getRows());
                        }
                        // hasNextPage compares total with the rows already loaded. With total 30
                        // it turns false after the second page of 15.
                        model.setHasNextPage(baseObj.getTotal() > model.getOrderBeanList().size());
                        pageIndex++;
                        // The view is told only after the list and the next-page flag are both
                        // set, so it reads a consistent pair.
                        model.notifyData("reqOrderList");
                    }

                    // Error, empty and fail do nothing here or in any callback of this presenter,
                    // so the view hears only of successful calls.
                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });

    }

    /**
     * Loads one page of 15 bills into model.getOrderZQBeanList() and shares the page counter with
     * the other lists. A refresh resets to page 1 and sets haveMore true. A load-more sets
     * haveMore false until a page with rows arrives.
     */
    public void reqZDOrderList(int status, boolean isLoadmore) {
        if (!isLoadmore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageIndex);
        param.put("pageSize", 15);
        // Status 10 sends no status key at all, so that request carries no status filter. Every
        // other value, 0 included, is sent as given.
        if (status != 10) {
            param.put("status", status);
        }
        // Same TypeToken need as the order list, here so the rows parse as OrderZQBean.
        Type type = new TypeToken<BasePage<OrderZQBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/trade/settlement/pageList",
                param, type, new LangHttpInterface<BasePage<OrderZQBean>>() {
                    @Override
                    public void success(BasePage<OrderZQBean> baseObj) {
                        if (model.getOrderZQBeanList() == null) {
                            model.setOrderZQBeanList(new ArrayList<>());
                        }
                        // As in reqOrderList, only the first page of a refresh clears the bills
                        // already shown.
                        if (pageIndex == 1) {
                            model.getOrderZQBeanList().clear();
                        }
                        // haveMore follows whether this page had any rows, not a total count. Page
                        // 2 with 15 rows sets it true and pageIndex becomes 3. Page 3 with no rows
                        // sets it false, yet pageIndex still moves to 4.
                        if (baseObj.getRows() != null && baseObj.getRows().size() > 0) {
                            model.getOrderZQBeanList().addAll(baseObj.getRows());
                            haveMore = true;
                        } else {
                            haveMore = false;
                        }
                        pageIndex++;
                        model.notifyData("reqZDOrderList");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });

    }

    /**
     * Fetches one order by id, parsed straight into OrderBean with a class literal because the
     * type is not generic.
     */
    public void reqTradeDetail(long tradeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        CGHttpUtil.getHttp(activity,
                "/prod-api/appApi/biz/trade/getInfo",
                param, OrderBean.class, new LangHttpInterface<OrderBean>() {
                    @Override
                    public void success(OrderBean baseObj) {
                        // Replaces the model's single current order; the paged order list is left
                        // untouched.
                        model.setOrderBean(baseObj);
                        model.notifyData("reqTradeDetail");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Marks the order deleted by sending isDelete 1 to the shared update endpoint. The model is
     * not changed, so lists already on screen keep the row until they are reloaded.
     */
    public void reqDelOrder(long tradeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        param.put("isDelete", 1);
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/update",
                param, String.class, new LangHttpInterface<String>() {
                    @Override
                    public void success(String baseObj) {
                        model.notifyData("reqDelOrder");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });

    }

    /**
     * Sends tradeStatus 0 with an empty cancelRemark to the update endpoint. The model gains
     * nothing, only the tag.
     */
    public void reqCancelOrder(long tradeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        param.put("tradeStatus", 0);
        param.put("cancelRemark", "");
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/update",
                param, String.class, new LangHttpInterface<String>() {
                    @Override
                    public void success(String baseObj) {
                        model.notifyData("reqCancelOrder");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });

    }

    /**
     * Same update endpoint with tradeStatus 9. Like the other status changes, the success string
     * is not read.
     */
    public void reqForTakeOrder(long tradeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        param.put("tradeStatus", 9);
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/update",
                param, String.class, new LangHttpInterface<String>() {
                    @Override
                    public void success(String baseObj) {
                        model.notifyData("reqForTakeOrder");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });

    }

    /**
     * Sends dataId, type and keyword by GET and ignores every outcome, success included, so
     * nothing on screen waits on it or hears of it.
     */
    public void saveBuyerPointInfo(Long id, int type, String keyword) {
        Map<String, Object> param = new HashMap<>();
        param.put("dataId", id);
        param.put("type", type);
        param.put("keyword", keyword);
        CGHttpUtil.getHttp(activity,
                "/prod-api/appApi/log/buryPoint/save",
                param, String.class, new LangHttpInterface<String>() {

                    @Override
                    public void success(String baseObj) {

                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Another update call, with tradeStatus 8 as its only change besides the id.
     */
    public void reqPayForInvoice(long tradeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        param.put("tradeStatus", 8);
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/update",
                param, String.class, new LangHttpInterface<String>() {
                    @Override
                    public void success(String baseObj) {
                        model.notifyData("reqPayForInvoice");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });

    }

    /**
     * Asks by GET whether the trade can be paid. This endpoint keys the order as tradeId, where
     * the update calls use id.
     */
    public void canPayOrder(long tradId) {
        Map<String, Object> param = new HashMap<>();
        param.put("tradeId", tradId);
        CGHttpUtil.getHttp(activity,
                "/prod-api/appApi/yunst/pay/isCanPayForTrade",
                param, String.class, new LangHttpInterface<String>() {
                    @Override
                    public void success(String baseObj) {
                        // The raw string answer is kept unparsed on the model, and the view reads
                        // it after "canPayOrder".
                        model.setCanPay(baseObj);
                        model.notifyData("canPayOrder");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Sets payWay 9 on the order through the update endpoint. Unlike its neighbours, the reply is
     * parsed as Integer.
     */
    public void reqPayZq(long tradeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        param.put("payWay", 9);
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/update",
                param, Integer.class, new LangHttpInterface<Integer>() {
                    @Override
                    public void success(Integer baseObj) {
                        // Only a reply of 1 notifies the view. A reply of 0 or 2 ends silently, as
                        // a failure does.
                        if(baseObj ==1){
                            model.notifyData("reqPayZq");
                        }
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Fetches launch information for an order and stores it as the model's dfInfoBean.
     */
    public void reqOrderDf(long tradeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        CGHttpUtil.getHttp(activity,
                "/prod-api/appApi/biz/trade/launchAgent/launch",
                param, DfInfoBean.class, new LangHttpInterface<DfInfoBean>() {
                    @Override
                    public void success(DfInfoBean result) {
                        model.setDfInfoBean(result);
                        model.notifyData("reqOrderDf");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Does the same as reqOrderDf for a bill, on the settlement endpoint. It writes the same
     * dfInfoBean field, so only the tag tells the two apart.
     */
    public void reqZdOrderDf(long tradeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        CGHttpUtil.getHttp(activity,
                "/prod-api/appApi/trade/settlement/launchAgent/launch",
                param, DfInfoBean.class, new LangHttpInterface<DfInfoBean>() {
                    @Override
                    public void success(DfInfoBean result) {
                        model.setDfInfoBean(result);
                        model.notifyData("reqZdOrderDf");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Opens a dispute on an order with disputeLevel and disputeStatus both 1, plus the remark and
     * the image string as given.
     */
    public void reqDispude(long tradeId, String remark, String imgUldString, int type) {

        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        param.put("disputeLevel", 1);
        param.put("disputeStatus", 1);
        param.put("disputeRemark", remark);
        param.put("disputeImgUrl", imgUldString);
        // disputeType is sent only when type is above 0. Type 2 sends disputeType 2; type 0 or
        // below leaves the field out.
        if(type>0){
            param.put("disputeType", type);
        }
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/update",
                param, String.class, new LangHttpInterface<String>() {
                    @Override
                    public void success(String baseObj) {
                        // tradeId is stored as text before the notify, so on "reqDispude" the view
                        // can tell which order the dispute was raised for.
                        model.setTradeId(tradeId + "");
                        model.notifyData("reqDispude");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });

    }

    /**
     * Sends the same dispute fields as reqDispude, but to the settlement update endpoint, so
     * tradeId here must be a bill's id.
     */
    public void reqZdDispude(long tradeId, String remark, String imgUldString, int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        param.put("disputeLevel", 1);
        param.put("disputeStatus", 1);
        param.put("disputeRemark", remark);
        param.put("disputeImgUrl", imgUldString);
        if(type>0){
            param.put("disputeType", type);
        }
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/trade/settlement/update",
                param, String.class, new LangHttpInterface<String>() {
                    @Override
                    public void success(String baseObj) {
                        model.setTradeId(tradeId + "");
                        model.notifyData("reqZdDispude");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Fetches one page of 15 entries from the userAgent list. When isReflash is false the page
     * resets to 1 without touching haveMore; when it is true haveMore is set false.
     */
    public void getDfUserList(boolean isReflash) {
        if (!isReflash) {
            pageIndex = 1;
        } else {
            haveMore = false;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageIndex);
        param.put("pageSize", 15);
        Type type = new TypeToken<BasePage<DfUserBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/userAgent/list",
                param, type, new LangHttpInterface<BasePage<DfUserBean>>() {
                    @Override
                    public void success(BasePage<DfUserBean> result) {

                        // Replaces the model's list with this page's rows, null included, rather
                        // than appending. pageIndex is not advanced, so repeated calls request the
                        // same page.
                        model.setDfUserBeans(result.getRows());

                        model.notifyData("getDfUserList");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Removes an entry by sending isDelete 1 to the userAgent update endpoint. TypeToken<String>
     * gives the same Type as String.class, because String has no type arguments.
     */
    public void delDfUser(long dfUserId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", dfUserId);
        param.put("isDelete", 1);
        Type type = new TypeToken<String>() {
        }.getType();
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/userAgent/update",
                param, type, new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("delDfUser");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Posts the entry's id to the trade sendMessage endpoint; the reply is not stored.
     */
    public void sendDfUser(long dfUserId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", dfUserId);
        Type type = new TypeToken<String>() {
        }.getType();
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/sendMessage",
                param, type, new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("sendDfUser");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Rejects an agent application for an order, keyed by tradeId rather than id.
     */
    public void CancelDfUser(long tradeId    ) {
        Map<String, Object> param = new HashMap<>();
        param.put("tradeId", tradeId );
        Type type = new TypeToken<String>() {
        }.getType();
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/rejectAgentApply",
                param, type, new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("CancelDfUser");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * The bill counterpart, keyed by tradeSettlementId. It notifies under "CancelDfUser", the same
     * tag as CancelDfUser, so a view handling that tag reacts to both.
     */
    public void ZqCancelDfUser(long tradeId    ) {
        Map<String, Object> param = new HashMap<>();
        param.put("tradeSettlementId", tradeId );
        Type type = new TypeToken<String>() {
        }.getType();
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/trade/settlement/rejectAgentApply",
                param, type, new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("CancelDfUser");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Sends a new realName and phoneNumber for an existing entry. delDfUser and updateDfUser use
     * the same userAgent update endpoint and differ only in the fields they send.
     */
    public void updateDfUserInfo(long dfUserId, String name, String phone) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", dfUserId);
        param.put("realName", name);
        param.put("phoneNumber", phone);
        Type type = new TypeToken<String>() {
        }.getType();
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/userAgent/update",
                param, type, new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("updateDfUserInfo");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Creates an entry from realName and phoneNumber alone; unlike the update calls, no id is
     * sent.
     */
    public void addDfUser(String name, String phone) {

        Map<String, Object> param = new HashMap<>();

        param.put("realName", name);
        param.put("phoneNumber", phone);
        Type type = new TypeToken<String>() {
        }.getType();
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/userAgent/add",
                param, type, new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("addDfUser");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Fetches one bill by id into the model's single orderZQBean, the one-item counterpart of the
     * bill list.
     */
    public void getZdOrderInfoById(long zqId) {

        Map<String, Object> param = new HashMap<>();

        param.put("id", zqId);

        Type type = new TypeToken<OrderZQBean>() {
        }.getType();
        CGHttpUtil.getHttp(activity,
                "/prod-api/appApi/trade/settlement/getInfo",
                param, type, new LangHttpInterface<OrderZQBean>() {
                    @Override
                    public void success(OrderZQBean result) {
                        model.setOrderZQBean(result);
                        model.notifyData("getZdOrderInfoById");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Changes only the status of an entry; name and phone are not sent, so they are left out of
     * this update.
     */
    public void updateDfUser(long id, int status) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("status", status);
        Type type = new TypeToken<String>() {
        }.getType();
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/userAgent/update",
                param, type, new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("updateDfUser");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Applies for payment on an order, with coupon ids added only when above 0, so 0 means no
     * coupon. Ids 0 and 57 send only shopUserCouponId 57.
     */
    public void reqSubApplyPayment(long tradeId, long platformCouponId, long shopMerCouponId) {
        Map<String, Object> param = new HashMap<>();
        param.put("tradeId", tradeId);
        if (platformCouponId > 0) {
            param.put("platFormUserCouponId", platformCouponId);
        }
        if (shopMerCouponId > 0) {
            param.put("shopUserCouponId", shopMerCouponId);
        }
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/launchAgent/apply",
                param, String.class, new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("reqSubApplyPayment");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * The bill counterpart, keyed by tradeSettlementId and with no coupon fields. It notifies
     * under "reqSubApplyPayment", the same tag as the order version.
     */
    public void reqZdSubApplyPayment(long tradeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("tradeSettlementId", tradeId);
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/trade/settlement/launchAgent/apply",
                param, String.class, new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("reqSubApplyPayment");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Sends day unchanged as delayType, alongside a dealyStatus of 1, to the shared update
     * endpoint.
     */
    public void reqDelayOrder(long tradeId, int day) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        param.put("dealyStatus", 1);
        param.put("delayType", day);
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/update",
                param, String.class, new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("reqDelayOrder");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Posts the caller's map and parses the reply as a bare list of orders, not a page. isReflash
     * is not read.
     */
    public void reqTradeZDetail(Map<String, Object> param, boolean isReflash) {

        // A null map returns at once, so neither a request nor a notify happens.
        if (param == null) {
            return;
        }
        Type type = new TypeToken<List<OrderBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/settlementInfo",
                param, type, new LangHttpInterface<List<OrderBean>>() {
                    @Override
                    public void success(List<OrderBean> result) {
                        // Replaces the same list that reqOrderList pages into. Whichever call
                        // finishes last decides its contents, and a later reqOrderList page past
                        // the first would append to this list.
                        model.setOrderBeanList(result);
                        model.notifyData("reqTradeZDetail");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Adds count units of the sku of a goods item to the cart; only the tag comes back.
     */
    public void reqAddCar(long goodId, long skuId, int count) {
        Map<String, Object> param = new HashMap<>();
        param.put("goodsId", goodId);
        param.put("skuId", skuId);
        param.put("count", count);
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/cart/add",
                param, String.class, new LangHttpInterface<String>() {

                    @Override
                    public void success(String baseObj) {
                        model.notifyData("reqAddCar");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Sends status 9 to the settlement update endpoint for the bill whose id is given.
     */
    public void reqConfirmFp(long tradeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        param.put("status", 9);
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/trade/settlement/update",
                param, String.class, new LangHttpInterface<String>() {

                    @Override
                    public void success(String baseObj) {
                        model.notifyData("reqConfirmFp");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });

    }

    /**
     * Loads one page of 15 invoices. haveMore is set only here, before the request: true on a
     * refresh and false on a load-more. The success callback leaves it alone.
     */
    public void reqInvoiceList(boolean isReflash) {
        if (!isReflash) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageIndex);
        param.put("pageSize", 15);
        Type type = new TypeToken<BasePage<InvoiceBean>>() {
        }.getType();
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/userInvoice/list",
                param, type, new LangHttpInterface<BasePage<InvoiceBean>>() {
                    @Override
                    public void success(BasePage<InvoiceBean> result) {

                        // Rows replace the model's invoice list rather than adding to it. A null
                        // rows field keeps the previous list but still advances pageIndex.
                        if (result.getRows() != null) {
                            model.setInvoiceBeanList(result.getRows());
                        }
                        pageIndex++;
                        model.notifyData("reqInvoiceList");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Pay information of a bill (type 2) or an order (type 1), as the cashier needs it; answers
     * "reqCanUserCoupon", on which MyZdOrderListActivity opens the cashier for the bill.
     */
    public void reqCanUserCoupon(String dataId, int type) {
        Map<String, Object> param = new HashMap<>();
        // dataId travels as a string here, while most id fields elsewhere are longs. source is
        // always the fixed string "2".
        param.put("dataId", dataId);
        param.put("type", type);
        param.put("source", "2");
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/yunst/pay/getOrderPayInfoNew",
                param, CanUseCouponBean.class, new LangHttpInterface<CanUseCouponBean>() {
                    @Override
                    public void success(CanUseCouponBean result) {
                        // The same couponInfoBean field is written by reqDfOrderPayInfo, so the
                        // last of the two to succeed decides what the model holds.
                        model.setCouponInfoBean(result);
                        model.notifyData("reqCanUserCoupon");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Takes the same parameters as reqCanUserCoupon but calls the agent pay-info endpoint, so the
     * view can tell the two results apart only by their tag.
     */
    public void reqDfOrderPayInfo(String orderId, int orderType) {
        Map<String, Object> param = new HashMap<>();
        param.put("dataId", orderId);
        param.put("type", orderType);
        param.put("source", "2");
        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/yunst/pay/getAgentOrderPayInfo",
                param, CanUseCouponBean.class, new LangHttpInterface<CanUseCouponBean>() {
                    @Override
                    public void success(CanUseCouponBean result) {

                        model.setCouponInfoBean(result);

                        model.notifyData("reqDfOrderPayInfo");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Requests a refund through the shared update endpoint, with refundStatus 1 plus the image url
     * and refundType as given.
     */
    public void reqRefundOrder(long tradeId, String refundImgUrl, int refundType) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", tradeId);
        param.put("refundStatus", 1);
        param.put("imgUrl", refundImgUrl);
        param.put("refundType", refundType);

        CGHttpUtil.postHttp(activity,
                "/prod-api/appApi/biz/trade/update",
                param, String.class, new LangHttpInterface<String>() {

                    @Override
                    public void success(String baseObj) {
                        model.notifyData("reqRefundOrder");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Fetches the voucher image for an order by tradeId; the string answer is stored unparsed.
     */
    public void reqLookVoucher(long tradeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("tradeId", tradeId);
        CGHttpUtil.getHttp(activity,
                "/prod-api/appApi/biz/trade/getVoucherImgBuyer",
                param, String.class, new LangHttpInterface<String>() {

                    @Override
                    public void success(String baseObj) {

                        model.setLookVoucherImgUrl(baseObj);

                        model.notifyData("reqLookVoucher");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * The bill counterpart, keyed by settlementId. It writes the same lookVoucherImgUrl field, so
     * the last call to finish is the one the model keeps.
     */
    public void reqZdLookVoucher(long zdOrderId) {
        Map<String, Object> param = new HashMap<>();
        param.put("settlementId", zdOrderId);
        CGHttpUtil.getHttp(activity,
                "/prod-api/appApi/trade/settlement/lookVoucherImg",
                param, String.class, new LangHttpInterface<String>() {

                    @Override
                    public void success(String baseObj) {

                        model.setLookVoucherImgUrl(baseObj);

                        model.notifyData("reqZdLookVoucher");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Records a voucher image url for an order. It goes through getHttp even though it stores
     * data, and the model is not changed.
     */
    public void reqUploadVoucher(long tradeId, String imgUrl) {
        Map<String, Object> param = new HashMap<>();
        param.put("tradeId", tradeId);
        param.put("imgUrl", imgUrl);
        CGHttpUtil.getHttp(activity,
                "/prod-api/appApi/biz/trade/uploadVoucher",
                param, String.class, new LangHttpInterface<String>() {

                    @Override
                    public void success(String baseObj) {
                        model.notifyData("reqUploadVoucher");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * The bill counterpart of reqUploadVoucher, keyed by settlementId.
     */
    public void reqZdUploadVoucher(long zdOrderId, String imgUrl) {
        Map<String, Object> param = new HashMap<>();
        param.put("settlementId", zdOrderId);
        param.put("imgUrl", imgUrl);
        CGHttpUtil.getHttp(activity,
                "/prod-api/appApi/trade/settlement/uploadVoucherImg",
                param, String.class, new LangHttpInterface<String>() {

                    @Override
                    public void success(String baseObj) {
                        model.notifyData("reqZdUploadVoucher");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Queries the express endpoint with tradeId and type, and stores the parsed LogisticsBean on
     * the model.
     */
    public void reqLogisticsInfo(Long tradeId, int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("tradeId", tradeId);
        param.put("type", type);
        CGHttpUtil.getHttp(activity,
                "/prod-api/express/query/getInfo",
                param, LogisticsBean.class, new LangHttpInterface<LogisticsBean>() {

                    @Override
                    public void success(LogisticsBean baseObj) {

                        model.setLogisticsBean(baseObj);

                        model.notifyData("reqLogisticsInfo");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Fills the same logisticsBean field from a different endpoint, keyed by orderSn and skuId.
     * Only the tag "reqLogisticsInfo2" separates it from reqLogisticsInfo.
     */
    public void reqLogisticsInfo2(String orderNo, Long SkuId) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderSn", orderNo);
        param.put("skuId", SkuId);
        CGHttpUtil.getHttp(activity,
                "/prod-api/appApi/supply/chain/getExpressInfo",
                param, LogisticsBean.class, new LangHttpInterface<LogisticsBean>() {

                    @Override
                    public void success(LogisticsBean baseObj) {

                        model.setLogisticsBean(baseObj);

                        model.notifyData("reqLogisticsInfo2");
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    /**
     * Uploads the file using the activity passed in, which shadows the presenter's own field.
     * method, flag and id go to CGHttpUtil.upImage unchanged, and the callback handles only
     * success.
     */
    public void uploadImage(BaseLangActivity activity, File file, String method, boolean flag, String id) {
        CGHttpUtil.upImage(activity, file, method, flag, id, new LangImageUpInterface() {
            @Override
            public void success(String url) {

                // The url is stored before the notify, so on "uploadImage" the view can read it
                // and pass it on, for example as the imgUrl of reqUploadVoucher or the image
                // string of reqDispude.
                model.setUpImgUrl(url);
                model.notifyData("uploadImage");
            }
        });
    }


}
