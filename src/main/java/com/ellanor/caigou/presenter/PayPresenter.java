/*
 * Presenter for the payment screens: each public method builds a parameter map and makes one HTTP
 * call through CGHttpUtil. On success it usually stores the parsed reply in the PayModel and calls
 * notifyData with a tag string, so the view can tell which reply has arrived. Most empty, error
 * and fail callbacks do nothing. Only the three pay-apply requests report errors, each with its
 * own error tag. Two requests write to preferences instead of the model. The three paged queries
 * share one pageIndex counter and keep loaded rows in member lists, so each notification carries
 * every row loaded so far; passing nextPage false starts again from page 1.
 */
package com.ellanor.caigou.presenter;

import android.util.Log;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.JsonParseUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.BankCardBean;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.BindBankBean;
import com.ellanor.caigou.model.api.BinkCardAuthBean;
import com.ellanor.caigou.model.api.CanUseCouponBean;
import com.ellanor.caigou.model.api.CheckOrderBean;
import com.ellanor.caigou.model.api.CheckOrderDetailBean;
import com.ellanor.caigou.model.api.DepositApplyStatusBean;
import com.ellanor.caigou.model.api.PayInfoBean;
import com.ellanor.caigou.model.api.PayOrderBean;
import com.ellanor.caigou.model.api.UnBindBankBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Results reach the view only through the model and its notify tags, never through return values.
 */
public class PayPresenter extends BaseLangPresenter<PayModel> {

    /**
     * Page number used by all three paged queries. It is reset to 1 whenever one of them is called
     * with nextPage false, and only queryCheckDetailList advances it after a reply.
     */
    private int pageIndex = 1;
    /**
     * Rows collected by both check-order list queries. It is cleared when a reply arrives while
     * pageIndex is 1, and otherwise grows with each reply.
     */
    private List<CheckOrderBean> checkTradeBeans = new ArrayList<>();
    /**
     * Detail rows collected by queryCheckDetailList across pages. It follows the same
     * clear-on-page-1 rule.
     */
    private List<CheckOrderDetailBean> goodBeans = new ArrayList<>();

    /**
     * Hands the activity and view-model class to BaseLangPresenter. The activity is the context
     * passed to every request below.
     */
    public PayPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(activity, viewModelClass);
    }

    /**
     * Nothing to set up; the callbacks below read the inherited model field.
     */
    @Override
    public void initModel() {
    }

    //验证码支付
    public void reqPayFast(String bizOrderNo, String verificationCode) {
        // The request sends the order number and SMS code. Only a success notifies "reqPayFast",
        // so a rejected code gives the view no callback at all.
        Map<String, Object> map = new HashMap<>();
        map.put("bizOrderNo", bizOrderNo);
        map.put("verificationCode", verificationCode);
        // The String reply is discarded; the view only learns that the payment call succeeded.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/payForFast", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqPayFast");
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


    //验证码支付会员
    public void reqVipPayFast(String tranceNum, String verificationCode) {
        // The tranceNum argument goes out under the key bizOrderNo, the same body shape reqPayFast
        // uses, but it is sent to the membership endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("bizOrderNo", tranceNum);
        map.put("verificationCode", verificationCode);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/user/super/vip/payForFast", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqVipPayFast");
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

    //保证金支付
    public void  reqPayFastDeposit(String tranceNum, String verificationCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("bizOrderNo", tranceNum);
        map.put("verificationCode", verificationCode);
        // Logs the order number before sending, under a debug tag.
        Log.d("接口参数", "reqPayFastDeposit: >>>bizOrderNo=" + tranceNum);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/payForFastToBuyerDeposit", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqPayFastDeposit");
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




    //获取银行卡绑定信息
    public void reqGetBindCardInfo() {
        // Sends an empty body. The reply is stored with setBinkCardAuthBean before the tag fires,
        // so the view can read it from the model when notified.
        HashMap<String, Object> map = new HashMap<>();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/getBindBankCard", map, BinkCardAuthBean.class, new LangHttpInterface<BinkCardAuthBean>() {
            @Override
            public void success(BinkCardAuthBean data) {
                model.setBinkCardAuthBean(data);
                model.notifyData("reqGetBindCardInfo");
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
    //获取账户余额
    public void reqGetUserYuE() {
        HashMap<String, Object> map = new HashMap<>();
        // Parses into the same BinkCardAuthBean type as the bind-card query, but stores it through
        // setCardAuthBean instead of setBinkCardAuthBean.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/user/super/vip/getPayInfo", map, BinkCardAuthBean.class, new LangHttpInterface<BinkCardAuthBean>() {
            @Override
            public void success(BinkCardAuthBean data) {
                model.setCardAuthBean(data);
                model.notifyData("reqGetUserYuE");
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

    //获取支付认证状态信息
    public void reqAuthStatus() {
        HashMap<String, Object> map = new HashMap<>();
        // The reply is parsed as a bare Integer status and handed to the model unchanged.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/getUserPayAuditStatus", map, Integer.class, new LangHttpInterface<Integer>() {
            @Override
            public void success(Integer data) {
                model.setAuthStatus(data);
                model.notifyData("reqAuthStatus");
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


    //获取支付信息 dataId,type,payWay
    public void reqPayInfo(String dataId, int type, int payWay) {
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", dataId);//交易信息
        map.put("type", type);//交易类型
        map.put("payWay", payWay);//支付方式
        // The three arguments are forwarded as-is; the meaning of the type and payWay codes is set
        // by the server.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/getPayInfo", map, PayInfoBean.class, new LangHttpInterface<PayInfoBean>() {
            @Override
            public void success(PayInfoBean data) {
                // For payWay 3 the result object is written back to JSON text with
                // JsonParseUtil.gson3. For any other payWay its toString output is stored, so the
                // view gets a different string form depending on the pay way.
                if (data != null) {
                    if (payWay == 3){
                        model.setPayResult(JsonParseUtil.gson3.toJson(data.getResult()));
                    }else {
                        model.setPayResult(data.getResult().toString());
                    }

                }
                // Fires even when data is null, in which case the pay result in the model is not
                // updated.
                model.notifyData("reqPayInfo");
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

    //获取银行卡名称
    public void reqBankCardName(String cardNo) {
        // Logs entry into the method; the request itself is a GET with the card number as its only
        // parameter.
        Log.d(TAG, "success: 方法进来了");
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        // The reply is parsed into BankCardBean and stored before notifying "reqBankCardName".
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/yunst/pay/getBankCardBin", map, BankCardBean.class, new LangHttpInterface<BankCardBean>() {
            @Override
            public void success(BankCardBean data) {
                model.setBankCard(data);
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

    //验证码绑卡确认
    public void reqPayFastAuth(String tranceNum, String verificationCode) {
        Map<String, Object> map = new HashMap<>();
        // The bind confirmation sends the code under the key tranceNum, unlike the pay
        // confirmations above, which send bizOrderNo.
        map.put("tranceNum", tranceNum);
        map.put("verificationCode", verificationCode);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/bindBankCard", map, BindBankBean.class, new LangHttpInterface<BindBankBean>() {
            @Override
            public void success(BindBankBean data) {
                model.setBindBankBean(data);
                model.notifyData("reqPayFastAuth");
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

    //解绑银行卡
    public void reqUnBindBank() {
        // Sends an empty body. The reply is stored via setUnBindBankBean before the view is
        // notified.
        HashMap<String, Object> map = new HashMap<>();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/unbindBankCard", map, UnBindBankBean.class, new LangHttpInterface<UnBindBankBean>() {
            @Override
            public void success(UnBindBankBean data) {
                model.setUnBindBankBean(data);
                model.notifyData("reqUnBindBank");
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

    //查询支付状态
    public void reqPayState(String tranceNum) {
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type at runtime,
        // so the parser can build a typed map. Map.class alone would lose the type arguments.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, Object> map = new HashMap<>();
        map.put("bizOrderNo", tranceNum);
        // The type parameter is fixed at 1 for this status query.
        map.put("type", 1);
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/getAgentCollectStatus", map, type, new LangHttpInterface<Map<String, String>>() {
            @Override
            public void success(Map<String, String> data) {
                model.setMap(data);
                model.notifyData("reqPayState");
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

    //收银台支付申请
    public void reqPayApply(Map<String, Object> map) {
        // The caller's map is sent unchanged as a GET. The caller must supply every parameter the
        // apply endpoint needs.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/new/pay/agentCollectApplyNew", map, PayOrderBean.class, new LangHttpInterface<PayOrderBean>() {
            @Override
            public void success(PayOrderBean data) {
                model.setPayOrderBean(data);
                model.notifyData("reqPayApply");
            }

            @Override
            public void error() {
                // The error tag "reqPayApplyError" is shared with reqPayVipApply, so a listener
                // cannot tell the two apart by tag alone.
                model.notifyData("reqPayApplyError");
            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {

            }
        });
    }

    //会员购买支付申请
    public void   reqPayVipApply(Map<String, Object> map) {
        // Unlike reqPayApply, this apply request is a POST. Its success also lands in the model's
        // PayOrderBean slot.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/userVip/buyVipNew", map, PayOrderBean.class, new LangHttpInterface<PayOrderBean>() {
            @Override
            public void success(PayOrderBean data) {
                model.setPayOrderBean(data);
                model.notifyData("reqPayVipApply");
            }

            @Override
            public void error() {
                // The same error tag as reqPayApply is reused here.
                model.notifyData("reqPayApplyError");
            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {

            }
        });
    }


    //代付支付申请
    public void reqDfPayApply(Map<String, Object> map) {

        // This request goes to the older apply path with POST and stores the PayOrderBean reply,
        // like the other apply calls.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/new/pay/agentCollectApply", map, PayOrderBean.class, new LangHttpInterface<PayOrderBean>() {
            @Override
            public void success(PayOrderBean data) {
                model.setPayOrderBean(data);
                model.notifyData("reqDfPayApply");
            }

            @Override
            public void error() {
                // It has its own error tag, "reqDfPayApplyError", so the view can tell it apart
                // from the other apply failures.
                model.notifyData("reqDfPayApplyError");
            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {
            }
        });
    }

    //获取支付验证码
    public void reqPayFastCode(Map<String, Object> map) {
        // The caller builds the map. The raw string reply is kept in the model for the later
        // verification step.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/getBindBankCardVerificationCode", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.setPayFastCodeInfo(data);
                model.notifyData("reqPayFastCode");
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
      //可用优惠券列表
    public void reqCanUserCoupon(String tranceNum, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", tranceNum);//交易信息
        map.put("type", type);//交易类型
        // The source is sent as the string "2", while type goes as an int.
        map.put("source","2");
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/getOrderPayInfoNew", map, CanUseCouponBean.class, new LangHttpInterface<CanUseCouponBean>() {
            @Override
            public void success(CanUseCouponBean data) {
                model.setCouponInfoBean(data);
                model.notifyData("reqCanUserCoupon");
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

    //查询订单积分
    public void reqOrderIntegralNum(Long orderId, Double price) {
        // The arguments are boxed Long and Double, so a null passed in ends up in the map as a
        // null value.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", orderId);//交易信息
        map.put("price", price);
        // The reply is parsed as a Long count and stored before notifying.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/biz/trade/cart/orderIntegralNums", map, Long.class, new LangHttpInterface<Long>() {
            @Override
            public void success(Long data) {
                model.setOrderIntegralNums(data);
                model.notifyData("reqOrderIntegralNum");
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

    //保证金申请状态
    public void reqDepositApplyStatus() {
        // Sends an empty body and stores the parsed status bean.
        HashMap<String, Object> map = new HashMap<>();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/getDepositApplyStatus", map, DepositApplyStatusBean.class, new LangHttpInterface<DepositApplyStatusBean>() {
            @Override
            public void success(DepositApplyStatusBean data) {
                model.setDepositApplyStatusBean(data);
                model.notifyData("reqDepositApplyStatus");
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

    //保证金支付
    public void reqDepositApply(Map<String, Object> map) {
        // The reply goes into the same setPayOrderBean slot the pay-apply requests use, so
        // whichever success arrives last is what the model holds.
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/yunst/pay/buyerDepositApply", map, PayOrderBean.class, new LangHttpInterface<PayOrderBean>() {
            @Override
            public void success(PayOrderBean data) {
                model.setPayOrderBean(data);
                model.notifyData("reqDepositApply");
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

    //获取活动信息
    public void getActivityInfo() {
        // A GET with no parameters. The result goes to preferences, not the model, and no tag is
        // notified.
        HashMap<String, Object> map = new HashMap<>();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/biz/shop/promotion/release", map, ActivityBean.class, new LangHttpInterface<ActivityBean>() {
            @Override
            public void success(ActivityBean data) {
                // A null reply leaves the stored ACTIVITYING flag as it was.
                if (data == null) {
                    return;
                }
                // True only when both statuses equal 1. For example, availableStatus 1 with
                // activityStatus 0 gives false.
                boolean activityStatus = (data.getAvailableStatus() == 1 && data.getActivityStatus() == 1) ? true : false;
                // Other screens must read this flag from preferences, since nothing is sent to the
                // model.
                PreferencesUtil.putBoolean(activity, "ACTIVITYING", activityStatus);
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

    //获取用户是否可以使用微信支付
    public void reqSysConfigByKey() {
        Map<String, Object> map = new HashMap<>();
        // The config key is sent as a fixed parameter of a GET.
        map.put("configKey", "CAN_YUNST_WECHATPAY_MINIPROGRAM");
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/sysConfig/getConfigByKey", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                // The raw string reply is saved under ISCAN_WXPAY without parsing, and no tag is
                // notified.
                PreferencesUtil.putString(activity, "ISCAN_WXPAY", data);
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

    //保存 地址 以及 发票
    public void saveAddrAndInvoice(Map<String, Object> map) {
        // A null map is replaced with an empty one, so the request still goes out with no
        // parameters.
        Map<String, Object> params = map == null ? new HashMap<>() : map;
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/yunst/pay/saveTradePostAndInvoiceInfo", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("saveAddrAndInvoice");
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

    //平安核销列表
    public void queryPinganCheckList(boolean nextPage) {
        Map<String, Object> params = new HashMap<>();
        // A fresh load (nextPage false) restarts from page 1. That also makes the success handler
        // clear the collected rows.
        if (!nextPage) {
            pageIndex = 1;
        }
        params.put("pageNum", pageIndex);
        // Each request asks for 16 rows.
        int PAGE_SIZE = 16;
        params.put("pageSize", PAGE_SIZE);
        // The TypeToken keeps BasePage<CheckOrderBean> generic at runtime so the page and its rows
        // parse into typed objects.
        Type type = new TypeToken<BasePage<CheckOrderBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/pingan/checkOrderLists", params, type, new LangHttpInterface<BasePage<CheckOrderBean>>() {
            @Override
            public void success(BasePage<CheckOrderBean> data) {
                // A page-1 reply discards rows collected earlier before the new ones are added.
                if (pageIndex == 1) {
                    checkTradeBeans.clear();
                }
                // The new rows are appended to checkTradeBeans, then the page's own result list is
                // refilled with every collected row. The model therefore receives the whole list,
                // not just this page.
                if (data != null && data.getResult() != null) {
                    checkTradeBeans.addAll(data.getResult());
                    // The list is cleared before refilling; without that the new rows would appear
                    // twice.
                    data.getResult().clear();
                    data.getResult().addAll(checkTradeBeans);
                }
                // If data is null, null is passed to the model and the tag still fires.
                model.setCheckOrderBeanBasePage(data);
                model.notifyData("queryPinganCheckList");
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

    //民生核销列表
    public void queryMinshengCheckList(boolean nextPage) {
        // Same flow as queryPinganCheckList but with another endpoint and tag. Both fill
        // checkTradeBeans and pageIndex, so switching lists should start with nextPage false.
        Map<String, Object> params = new HashMap<>();
        if (!nextPage) {
            pageIndex = 1;
        }
        params.put("pageNum", pageIndex);
        int PAGE_SIZE = 16;
        params.put("pageSize", PAGE_SIZE);
        Type type = new TypeToken<BasePage<CheckOrderBean>>() {
        }.getType();
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/pingan/checkMinShengOrderLists", params, type, new LangHttpInterface<BasePage<CheckOrderBean>>() {
            @Override
            public void success(BasePage<CheckOrderBean> data) {
                if (pageIndex == 1) {
                    checkTradeBeans.clear();
                }
                if (data != null && data.getResult() != null) {
                    checkTradeBeans.addAll(data.getResult());
                    data.getResult().clear();
                    data.getResult().addAll(checkTradeBeans);
                }
                model.setCheckOrderBeanBasePage(data);
                model.notifyData("queryMinshengCheckList");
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

    //核销单是否可支付   checkIds 核销id
    public void queryCheckDetailEffective(String checkIds, Integer type) {
        // checkIds is sent as one string. The reply is kept as a flag string in the model.
        Map<String, Object> params = new HashMap<>();
        params.put("checkIds", checkIds);
        params.put("type", type);
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/pingan/checkOrderCanPayment", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.setCheckOrderFlag(data);
                model.notifyData("queryCheckDetailEffective");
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

    //核销单明细列表   dataId 核销id
    public void queryCheckDetailList(String dataId, Integer type, boolean nextPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", dataId);
        params.put("type", type);
        // nextPage false resets to page 1, which makes the success handler clear goodBeans.
        if (!nextPage) {
            pageIndex = 1;
        }
        params.put("pageNum", pageIndex);
        int PAGE_SIZE = 16;
        params.put("pageSize", PAGE_SIZE);
        Type type2 = new TypeToken<BasePage<CheckOrderDetailBean>>() {
        }.getType();
        // The TypeToken gives the parser BasePage<CheckOrderDetailBean> so the rows come back
        // typed.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/pingan/checkOrderDetail", params, type2, new LangHttpInterface<BasePage<CheckOrderDetailBean>>() {
            @Override
            public void success(BasePage<CheckOrderDetailBean> data) {
                // A page-1 reply drops detail rows collected earlier.
                if (pageIndex == 1) {
                    goodBeans.clear();
                }
                // Example: a first call with nextPage false gets 16 rows, so goodBeans holds 16
                // and pageIndex becomes 2. A second call with nextPage true asks for page 2 and
                // gets 5 rows, so goodBeans and the result list both hold 21.
                if (data != null && data.getResult() != null) {
                    goodBeans.addAll(data.getResult());
                    data.getResult().clear();
                    data.getResult().addAll(goodBeans);
                }
                // pageIndex is advanced on every success, even when data or its result is null.
                pageIndex++;
                // The model gets the page object whose result list now holds every collected row.
                model.setGoodBeanBasePage(data);
                model.notifyData("queryCheckDetailList");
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

    //核销 checkIds 核销id orderIds  订单id
    public void queryCheckTrade(String checkIds, String orderIds, Integer type) {
        // The check IDs and order IDs are each sent as a single string, together with the type
        // code.
        Map<String, Object> params = new HashMap<>();
        params.put("checkIds", checkIds);
        params.put("orderIds", orderIds);
        params.put("type", type);
        // TypeToken<String> resolves to plain String, the same type the other calls pass as
        // String.class.
        Type type1 = new TypeToken<String>() {
        }.getType();
        CGHttpUtil.postHttp(activity, "/prod-api/appApi/pingan/checkoffPayment", params, type1, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                // The reply body is ignored; only the tag reaches the view.
                model.notifyData("queryCheckTrade");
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

    //保存埋点信息
    public void saveBuyerPointInfo(Long dataId, int type, String describe) {
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", dataId);
        map.put("type", type);
        // The describe argument is sent under the key "keyword".
        map.put("keyword", describe);
        // Fire and forget: every callback is empty, so neither the model nor the view hears the
        // outcome.
        CGHttpUtil.getHttp(activity, "/prod-api/appApi/log/buryPoint/save", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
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
    public void uploadImage(BaseLangActivity activity, File file, String dir, boolean isBase64, final String type) {
        // The activity parameter shadows the presenter's own field, so the upload runs against the
        // activity the caller passes in.
        CGHttpUtil.upImage(activity, file, dir, isBase64, type, new LangImageUpInterface() {
            @Override
            public void success(String url) {
                // Logs the returned URL, then stores it in the model before notifying
                // "uploadImage".
                Log.d("图片", "success: " + url);
                model.setUpImgUrl(url);
                model.notifyData("uploadImage");

            }
        });
    }
}
