/*
 * Holds the app's fixed values: millisecond durations built up from one second, the server base
 * address, request paths for the account, shopping, order, payment, points and page endpoints, and
 * short strings used as key names for flags and cached values. No logic runs here beyond static
 * initialization, which happens once, on first use of the class, and evaluates fields top to
 * bottom. Most paths are relative strings, so the code that sends a request has to pair them with
 * a base address. Only imageDir is non-final; every other member keeps the value it gets at
 * initialization.
 */
package com.ellanor.caigou.util;

/**
 * All members are static, so values are read as Constants.NAME without an instance. HOST below is
 * read from the system property caigou.host when the class initializes, and it falls back to the
 * built-in default if that property is absent. Because this happens once, setting the property
 * after the first access to this class does not change HOST. HOST is not a compile-time constant,
 * so users read it at run time. The String literals here are compile-time constants that get
 * copied into every class that uses them, so after changing one, those classes must be recompiled.
 */
public class Constants {
    /**
     * These are declared as Integer rather than int, so they are boxed objects and not
     * compile-time constants. Comparing two of them with == compares references, and that can be
     * false for equal values outside the small Integer cache, such as 60000. Comparing with
     * equals, or after unboxing, compares the numbers.
     */
    public static final Integer SECOND_MIS = 1000;
    /**
     * This must stay below SECOND_MIS. Static fields initialize in textual order, and Java rejects
     * a forward reference by simple name in such an initializer. Value: 60 * 1000 = 60000 ms.
     */
    public static final Integer MINUTE_MIS = 60 * SECOND_MIS;
    /**
     * Value: 60 * 60000 = 3600000 ms, one hour.
     */
    public static final Integer HOUR_MIS = 60 * MINUTE_MIS;
    /**
     * Value: 24 * 3600000 = 86400000 ms. This fits in int well under 2147483647. However,
     * multiplying it in int by 25 gives 2160000000, which wraps to a negative number, so spans of
     * 25 days or more need long arithmetic.
     */
    public static final Integer DAYS_MIS = 24 * HOUR_MIS;

    /** 网络请求的地址 */
    public static final String HOST = System.getProperty("caigou.host", "https://www.shop.example");

    /** 登录，登录成功后返回的token */
    public static final String LOGIN_TOKEN = "login_token";
    /** 第一次打开APP标识 */
    public static final String FIRST_OPEN = "first_open";
    /** 接口 */
    public static final String REQ_REGISTER_USER = "/prod-api/appApi/sys/user/register";//注册用户
    /**
     * Every REQ_ path starts with a slash, and all except the /h5ui ones start with /prod-api. The
     * default HOST has no trailing slash, so HOST + path puts exactly one separator between them.
     * A path without its leading slash would run straight into the host name. REQ_PHONECODE,
     * REQ_SENDSMS and REQ_USERAUTH_CODE all deal with verification codes, but they point to three
     * separate paths.
     */
    public static final String REQ_PHONECODE = "/prod-api/appApi/yunst/pay/sendVerificationCode";//根据类型发送手机验证码
    public static final String REQ_FINDPWDONE = "/prod-api/appApi/sms/check";//短信验证码校验
    public static final String REQ_FINDPWDTWO = "/prod-api/appApi/sys/user/forgetPwd";//重置登录密码
    public static final String REQ_UPDATE_PSD = "/prod-api/appApi/sys/user/resetPwd";//登录密码修改
    public static final String REQ_LOGIN = "/prod-api/appApi/sys/user/login";//登录
    public static final String REQ_LOGIN_OUT = "/prod-api/appApi/sys/user/logout";//登出
    public static final String REQ_SENDSMS = "/prod-api/appApi/sms/send";//发送短信验证码
    /**
     * This and REQ_AUTO_SCAN_CARD sit under /prod-api/common rather than /prod-api/appApi;
     * REQ_18CONFIG_INFO and REQ_BRANDCLS_VERSION share that common prefix.
     */
    public static final String REQ_AUTO_SCAN_LICENSE = "/prod-api/common/ocr/recognizeBusinessLicense";//识别营业执照
    public static final String REQ_AUTO_SCAN_CARD = "/prod-api/common/ocr/recognizeIdentityCard";//识别身份证
    /**
     * This carries the same trailing comment as REQ_REGISTER_USER, but the two are distinct paths,
     * one under yunst/pay and the other under sys/user. Choosing between them by the comment alone
     * can hit the wrong endpoint.
     */
    public static final String REQ_USERRZ = "/prod-api/appApi/yunst/pay/payInfoRegister";//注册用户
    public static final String REQ_BANKCODE = "/prod-api/appApi/yunst/pay/getBankCode";//获取银行编码
    public static final String REQ_BRANCHBANKCODE = "/prod-api/appApi/yunst/pay/getBranchBankCode";//输入三个参数，返回联行号，用于修改后输入联行号
    public static final String REQ_BANKCARDNAME = "/prod-api/appApi/yunst/pay/getBankCardBin";//获取银行卡BIN信息
    /**
     * This ends in agentCollectApplyNew, while REQ_DF_PAYAPPLY below ends in agentCollectApply.
     * The New suffix is the only difference, so swapping the two constants changes which server
     * handler is called.
     */
    public static final String REQ_PAYAPPLY = "/prod-api/appApi/new/pay/agentCollectApplyNew";//走代收
    public static final String REQ_PAYSTATE = "/prod-api/appApi/yunst/pay/getAgentCollectStatus";//根据支付单号，返回支付状态
    public static final String REQ_USERAUTH_CODE = "/prod-api/appApi/buyer/auth/getPhoneCode";//发送手机验证码
    public static final String REQ_USERAUTH_BIND_PHONE = "/prod-api/appApi/buyer/auth/bindPhone";//绑定手机号
    public static final String REQ_BINDPHONE = "/prod-api/appApi/yunst/pay/bindPhone";//云商通绑定手机号
    public static final String REQ_BUSINESS_INFO = "/prod-api/appApi/buyer/auth/getYunstAuthInfo";//业务执照信息，手动填写使用
    public static final String REQ_NEW_PERSONAL_INFO = "/prod-api/appApi/buyer/auth/getUserInfo";//获取个人信息
    public static final String REQ_SAVE_NEW_PERSONAL_INFO = "/prod-api/appApi/buyer/auth/setInfoForPlatform";//更新用户信息
    public static final String REQ_AUTH_USER = "/prod-api/appApi/pay/yunstUserStatus/getUserStatusNew";//查询用户认证状态
    public static final String REQ_BALANCE = "/prod-api/appApi/yunst/pay/getBuyerBalance";//查询买家在银行的账户余额
    public static final String REQ_CAN_PAY = "/prod-api/appApi/yunst/pay/isCanPayForTrade";//是否能够代收
    public static final String REQ_BALANCE_RECORDS = "/prod-api/appApi/biz/payYunstAccountBalance/pageList";//余额处理记录
    public static final String REQ_DF_PAYAPPLY = "/prod-api/appApi/new/pay/agentCollectApply";//走代付接口
    public static final String REQ_UPDATE_APP = "/prod-api/appApi/sys/app/version/getAppVersion";//版本
    /**
     * These four form two parallel pairs, one under biz/trade/launchAgent and one under
     * trade/settlement/launchAgent. Each pair has an apply path and a launch path, and the
     * ZD-named constants are the settlement ones.
     */
    public static final String REQ_DF_APPLY = "/prod-api/appApi/biz/trade/launchAgent/apply";//代付申请
    public static final String REQ_DF_ORDER_APPLY = "/prod-api/appApi/biz/trade/launchAgent/launch";//批量代付 开始申请
    public static final String REQ_DF_ZDAPPLY = "/prod-api/appApi/trade/settlement/launchAgent/apply";//账期代付申请
    public static final String REQ_DF_ZDORDER_APPLY = "/prod-api/appApi/trade/settlement/launchAgent/launch";//账期批量代付 开始申请
    public static final String REQ_DF_PAY_ORDER_INFO = "/prod-api/appApi/yunst/pay/getAgentOrderPayInfo";//代付订单支付信息
    public static final String REQ_MINE_INVOICE_LIST = "/prod-api/appApi/biz/userInvoice/list";//开票信息列表
    public static final String REQ_ADD_INVOICE = "/prod-api/appApi/biz/userInvoice/add";//开票信息新增
    /**
     * This, REQ_MINE_INVOICE_LIST and REQ_ADD_INVOICE share biz/userInvoice and differ only in the
     * last segment: list, add or update. The address and demand groups further down use the same
     * list-or-pageList, add and update endings.
     */
    public static final String REQ_UPDATE_INVOICE = "/prod-api/appApi/biz/userInvoice/update";//开票信息修改
    /**首页*/
    public static final String REQ_GOLD_SHOP_LIST = "/prod-api/appApi/biz/exposure/goldMedalShop/list";//金牌优选供应商（更多）
    public static final String REQ_HOME_GODL_SHOPS = "/prod-api/appApi/biz/exposure/goldMedalShop/index";//首页 金牌商户放大
    /**
     * The exposure paths here pair an index ending with a list or infos ending under the same
     * resource (goldMedalShop, newProductHot, throughTrain). Only that final segment tells the
     * index and list forms apart.
     */
    public static final String REQ_HOME_NEW_GOOD = "/prod-api/appApi/biz/exposure/newProductHot/index";//新品爆款
    public static final String REQ_HOE_NEW_GOOD_LIST = "/prod-api/appApi/biz/exposure/newProductHot/list";//首页新品爆款 更多
    public static final String REQ_HOT_GOOD_CLS = "/prod-api/appApi/biz/exposure/newProductHot/getBrandsAndCategorys";//新品-品牌分类
    /**
     * This shares the getBrandsAndCategorys ending with REQ_HOT_GOOD_CLS, but it sits under
     * userVip/throughTrain, so the two are different endpoints.
     */
    public static final String REQ_BRAND_GOOD_CLS = "/prod-api/appApi/userVip/throughTrain/getBrandsAndCategorys";//同城直达 品牌分类
    public static final String REQ_NEW_HOME_BRAND_GOODS_CART = "/prod-api/appApi/biz/exposure/throughTrain/infos";//同城直达-多品牌同城直达（更多）
    public static final String REQ_HOME_BRAND_GOODS_CART = "/prod-api/appApi/biz/exposure/throughTrain/index";//多品牌同城直达（首页，同城直达）
    public static final String REQ_HOME_BANNER = "/prod-api/appApi/sys/banner/list";//首页banner
    public static final String REQ_HOME_MESSAGE_LIST = "/prod-api/appApi/sys/userMessage/pageList";//用户消息列表
    public static final String REQ_MESSAGE_ONE_READ = "/prod-api/appApi/sys/userMessage/setIsRed";//单条消息设为已读
    /**
     * This ends in getUserInfo under im. REQ_USER_DETAIL and REQ_NEW_PERSONAL_INFO also end in
     * getUserInfo, under sys/user and buyer/auth, so only the parent segment separates the three.
     */
    public static final String REQ_HOME_USER_DETAIL = "/prod-api/appApi/im/getUserInfo";//根据货商userId，查找用户信息
    public static final String REQ_HOME_ZQ_INFO = "/prod-api/appApi/trade/settlement/countBizTradeSettlement";//账期申请数量查询
    public static final String REQ_HOME_GOODS_INFO = "/prod-api/appApi/biz/recommend/data";//首页推荐商品信息
    public static final String REQ_HOME_TABSHOWANDHIDE = "/prod-api/appApi/biz/exposure/getIndexTableShow";//首页tab显示与隐藏
    public static final String REQ_18CONFIG_INFO = "/prod-api/common/shopPromotionResources/getShopPromotionResources";//店铺促销资源配置
    /** 商户*/
    public static final String REQ_SHOPS_SEARCH = "/prod-api/appApi/essearch/shopShop/searchForApp";//商户库搜索
    public static final String REQ_SHOP_BRANDS = "/prod-api/appApi/essearch/brands/shopsBrandsForApp";//商户库品牌
    /** 订单*/
    public static final String REQ_ORDERZ_LIST_DETAIL = "/prod-api/appApi/biz/trade/settlementInfo";//供应商！详情
    public static final String REQ_ORDER_CENCEL_ZQAPPLY = "/prod-api/appApi/trade/settlement/rejectAgentApply";//取消账期订单的代付申请（买家操作）
    public static final String REQ_ZD_SAVE_VOUCHER = "/prod-api/appApi/trade/settlement/uploadVoucherImg";//上传转账凭证(账期供应商操作)・
    public static final String REQ_ZD_LOOK_VOUCHER = "/prod-api/appApi/trade/settlement/lookVoucherImg";//查看代付凭证 账期
    public static final String REQ_ZD_ORDER_LIST = "/prod-api/appApi/trade/settlement/pageList";//账期订单 列表
    public static final String REQ_ZD_ORDER_DETAIL = "/prod-api/appApi/trade/settlement/getInfo";//账期订单 详情
    /**
     * This has the same trailing comment as REQ_OPER_ORDER but targets trade/settlement/update
     * instead of biz/trade/update. The settlement group mirrors several biz/trade paths: list,
     * detail, voucher upload and rejection of an agent apply.
     */
    public static final String REQ_ZD_ORDER_APPLY = "/prod-api/appApi/trade/settlement/update";//供应商 修改状态（处理中，取消）
    public static final String REQ_ORDER_SEND_APPLY = "/prod-api/appApi/biz/trade/sendMessage";//催单
    public static final String REQ_DF_USER_LIST = "/prod-api/appApi/biz/userAgent/list";//我的代付人列表
    public static final String REQ_DF_USER_ADD = "/prod-api/appApi/biz/userAgent/add";//添加我的代付人
    public static final String REQ_DF_DEL_USER = "/prod-api/appApi/biz/userAgent/update";//删除我的代付人
    public static final String REQ_OPER_ORDER = "/prod-api/appApi/biz/trade/update";//供应商 修改状态（处理中，取消）
    public static final String REQ_ORDER_CONFIRM = "/prod-api/appApi/biz/trade/confirmOrdercInfo";//确认收货
    public static final String REQ_SAVE_VOUCHER = "/prod-api/appApi/biz/trade/uploadVoucher";//上传转账凭证
    public static final String REQ_SUBMIT_FEEDBACK = "/prod-api/appApi/biz/trade/feedback/add";//提交订单反馈
    public static final String REQ_PAY_INFO = "/prod-api/appApi/yunst/pay/getPayInfo";//根据订单号，返回支付金额和手续费，以及银行卡信息
    public static final String REQ_PAY_FAST = "/prod-api/appApi/yunst/pay/payForFast";//快捷代收（直接代收，返回状态）
    public static final String REQ_PAY_FAST_CODE = "/prod-api/appApi/yunst/pay/getBindBankCardVerificationCode";//分账快速代收-获取绑定快捷代收银卡短信验证码，发送短信给用户
    public static final String REQ_PAY_FAST_AUTH = "/prod-api/appApi/yunst/pay/bindBankCard";//分账快速代收-绑定快捷代收银行卡
    public static final String REQ_ADDR_LIST = "/prod-api/appApi/biz/address/list";//获取收货地址
    public static final String REQ_ADD_ADDR = "/prod-api/appApi/biz/address/add";//新增收货地址
    public static final String REQ_UPDATE_ADDR = "/prod-api/appApi/biz/address/update";//更新收货地址
    public static final String REQ_ALL_ADDRESSES = "/prod-api/appApi/biz/address/all";//获取所有的收货地址 app用于校验
    public static final String REQ_CREATE_ORDER = "/prod-api/appApi/biz/trade/add";//采购商 发起一笔订单交易 订单提交
    public static final String REQ_ORDER_LIST = "/prod-api/appApi/biz/trade/tradePageList";//交易--订单管理 列表
    public static final String REQ_ORDER_DETAIL = "/prod-api/appApi/biz/trade/getInfo";//采购商交易订单详情
    public static final String REQ_CAR_LIST = "/prod-api/appApi/biz/trade/cart/list";//购物车列表
    public static final String REQ_TRADE_INFO = "/prod-api/appApi/biz/trade/cart/preview";//再来一单
    public static final String REQ_CART_GOODS_DEL = "/prod-api/appApi/biz/trade/cart/del";//删除购物车中商品
    public static final String REQ_ADD_CAR = "/prod-api/appApi/biz/trade/cart/add";//添加购物车
    /**
     * The cart paths under biz/trade/cart cover list, preview, del, add and update.
     * REQ_CREATE_DETAILEDLIST and REQ_GOODS_BY_CART further down add oftenBuy/preview and
     * buy/preview under the same parent, so there are three distinct preview endpoints.
     */
    public static final String REQ_UPDATE_CAR_NUM = "/prod-api/appApi/biz/trade/cart/update";//修改购物车商品数量
    public static final String REQ_PURCHASEDETAILEDLIST = "/prod-api/appApi/oftenBuy/page";//获取采购清单列表
    public static final String REQ_ADD_DETAILEDLIST = "/prod-api/appApi/oftenBuy/addOftenBuy";//采购清单保存
    public static final String REQ_DEL_SKUSINFO = "/prod-api/appApi/oftenBuy/deleteOftenBuy";//删除采购清单
    public static final String REQ_CREATE_DETAILEDLIST = "/prod-api/appApi/biz/trade/cart/oftenBuy/preview";//采购清单生成订单预览
    public static final String REQ_GOODS_DETAIL = "/prod-api/appApi/biz/good/getInfo";//商品详情
    /**
     * The four check-order paths here share one parent segment with REQ_CHECK_MINE_DIALOG and
     * REQ_CHECK_EFF further down. Only the first of them ends in a differently named list
     * endpoint.
     */
    public static final String REQ_MINSHENG_CHECK_TRADELIST = "/prod-api/appApi/pingan/checkMinShengOrderLists";//民生银行账户对账单接口（买家）
    public static final String REQ_CHECK_TRADELIST = "/prod-api/appApi/pingan/checkOrderLists";//平安资金池对账列表
    public static final String REQ_CHECK_TRADE = "/prod-api/appApi/pingan/checkoffPayment";//平安资金池对账核销
    public static final String REQ_CHECK_TRADEL_DETAIL_ISTS = "/prod-api/appApi/pingan/checkOrderDetail";//平安资金池对账详情
    public static final String REQ_ORDER_CENCEL_APPLY = "/prod-api/appApi/biz/trade/rejectAgentApply";//买家拒绝代付申请
    public static final String REQ_NOTICE_LIST = "/prod-api/appApi/sys/notice/pageList";//公告列表
    public static final String REQ_NOTICE_DETAIL = "/prod-api/appApi/sys/notice/getInfo";//公告详情(id)
    /**
     * Despite sitting next to the notice paths, this one lives under sys/userMessage, beside
     * REQ_HOME_MESSAGE_LIST and REQ_MESSAGE_ONE_READ, not under sys/notice.
     */
    public static final String REQ_NOTICE_COUNT = "/prod-api/appApi/sys/userMessage/countUserMessage";//公告数量查询
    public static final String REQ_USEVIP_BUY = "/prod-api/appApi/userVip/buyVipNew";//购买vip
    public static final String REQ_USEVIP_COMMON_INFO = "/prod-api/appApi/userVip/vipCommonInfo";//购买vip 说明信息
    /**
     * This and REQ_USEVIP_FAST_BUY_YUE sit under user/super/vip rather than userVip. They end in
     * getPayInfo and payForFast, the same endings as REQ_PAY_INFO and REQ_PAY_FAST in the pay
     * group, but under a different parent.
     */
    public static final String REQ_USEVIP_BUY_YUE = "/prod-api/appApi/user/super/vip/getPayInfo";//购买vip 参数
    public static final String REQ_USEVIP_FAST_BUY_YUE = "/prod-api/appApi/user/super/vip/payForFast";//购买vip 快捷支付
    public static final String REQ_USEVIP_INFO = "/prod-api/appApi/userVip/info";//查询超级会员信息
    public static final String REQ_USEVIP_OPEN_DETAIL = "/prod-api/appApi/userVip/vipLists";//超级会员套餐列表
    /**
     * The path is the order pay-info endpoint getOrderPayInfoNew in the yunst/pay group, not a
     * coupon resource. REQ_USER_COUPON_LIST is the path under userCoupon.
     */
    public static final String REQ_CANUSER_COUPON = "/prod-api/appApi/yunst/pay/getOrderPayInfoNew";//获取优惠券
    public static final String REQ_USER_COUPON_LIST = "/prod-api/appApi/biz/userCoupon/pageList";//用户优惠券列表
    // 云商通 开始
    public static final String REQ_PAYAUTH_STATUS = "/prod-api/appApi/yunst/pay/getUserPayAuditStatus";//根据用户id，返回用户云商通的注册状态
    public static final String REQ_FAST_DEPOSIT = "/prod-api/appApi/yunst/pay/payForFastToBuyerDeposit";//快捷充值
    public static final String REQ_DEPOSIT_APPLY = "/prod-api/appApi/yunst/pay/buyerDepositApply";//充值
    public static final String REQ_DEPOSIT_APPLY_STATES = "/prod-api/appApi/yunst/pay/getDepositApplyStatus";//查询充值结果
    public static final String REQ_GETBINDCARDINFO = "/prod-api/appApi/yunst/pay/getBindBankCard";//查询绑定的银行卡
    public static final String REQ_WITH_DRAW_STATE = "/prod-api/appApi/yunst/pay/getWithdrawApplyStatus";//根据提现申请单号 返回提现订单申请状态
    public static final String REQ_PAYAUTHINFO = "/prod-api/appApi/yunst/pay/getUserYunstInfo";//根据平台方会员编号，判断此此会员是否已经生成过云商通账号和子账号
    public static final String REQ_UNBINK_BANK = "/prod-api/appApi/yunst/pay/unbindBankCard";//根据用户编号，解绑定银行卡
    public static final String REQ_APPLY_WITHDRAW = "/prod-api/appApi/yunst/pay/buyerWithdrawApply";//买家提现申请
    public static final String REQ_APPLY_PAYFOR = "/prod-api/appApi/yunst/pay/payForWithdrawApply";//代付提现申请
    /**
     * Although it is placed in the pay block, this path is under biz/trade. It is also a separate
     * endpoint from REQ_ZD_LOOK_VOUCHER, which is under trade/settlement.
     */
    public static final String REQ_LOOK_VOUCHER = "/prod-api/appApi/biz/trade/getVoucherImgBuyer";//查看转账凭证（买家查看）
    // 云商通 结束
    /**物流信息*/
    public static final String REQ_LOGISTICS_INFO = "/prod-api/express/query/getInfo";//物流信息
    /**
     * The two logistics paths have different parents. REQ_LOGISTICS_INFO sits directly under
     * /prod-api/express, outside appApi, while this one is under appApi/supply/chain.
     */
    public static final String REQ_LOGISTICS_INFO2 = "/prod-api/appApi/supply/chain/getExpressInfo";//物流信息
    /** 商品库*/
    public static final String REQ_GOODS_SEARCH = "/prod-api/appApi/essearch/shopGoods/searchForApp";//商品库搜索
    public static final String REQ_GOOD_CUSTOM_ATTRS = "/prod-api/appApi/essearch/shopGoods/getAttributeList";//商品库属性
    public static final String REQ_GOOD_BRANDS = "/prod-api/appApi/essearch/brands/goodsBrandsForApp";//商品库品牌
    /** 店铺详情home */
    public static final String REQ_SHOP_ACTIVITY = "/prod-api/appApi/biz/good/shop/promotion/shopIdNew";//商品活动列表
    /**
     * This ends with a slash, as REQ_DEL_FOLLOW_SHOP does, so a value appended directly becomes
     * the next path segment. Appending to a path without that slash would instead lengthen its
     * last segment.
     */
    public static final String REQ_SHOP_DESCRIBE = "/prod-api/appApi/biz/shop/shopIntroduction/";//商铺详情
    /** 店铺详情list */
    public static final String REQ_SHOP_BRAND_INFO = "/prod-api/appApi/essearch/shopBrandGoods/getBrandByShop";//根据商铺id获取品牌
    public static final String REQ_SHOP_CLS_INFO = "/prod-api/appApi/essearch/brands/getGoodsCategory";//根据商铺id获取分类
    public static final String REQ_SHOP_GOODS_INFO = "/prod-api/appApi/essearch/shopBrandGoods/searchGoodsByShopMsg";//根据商铺id、分类品牌查找商品
    /**
     * This has the same trailing comment as REQ_SHOP_GOODS_INFO, but the paths end in
     * searchGoodsByShopInfo and searchGoodsByShopMsg, so they are two separate endpoints.
     */
    public static final String REQ_SHOP_GOOD_INFO = "/prod-api/appApi/essearch/shopBrandGoods/searchGoodsByShopInfo";//根据商铺id、分类品牌查找商品
    public static final String REQ_GOODS_SKU_INTEGRAL = "/prod-api/appApi/biz/trade/cart/goodsIntegralNums";//查询购物车中所有商品，是否都参与积分
    public static final String REQ_ORDER_INTEGRAL_NUMS = "/prod-api/appApi/biz/trade/cart/orderIntegralNums";//查询订单中所有商品是否都参与积分
    /**
     * This is the only path here with a points segment. The other points-related paths in this
     * class go through integral.
     */
    public static final String REQ_INTEGRAL_PAY_TRADE = "/prod-api/appApi/points/trade/pay/collectPayNew";//商品兑换
    public static final String REQ_INTEGRAL_PLACE_OREDR = "/prod-api/appApi/integral/goods/createIntegralOrder";//积分订单提交
    /**客服*/
    public static final String REQ_IM_SEND = "/prod-api/appApi/im/sendPrivate";//发送私聊消息
    public static final String REQ_USER_DETAIL = "/prod-api/appApi/sys/user/getUserInfo";//用户信息
    public static final String REQ_MINE_INFO = "/prod-api/appApi/sys/user/userCenterPageInfo";//个人中心页面信息
    /** 店铺详情 */
    public static final String REQ_SHOP_DETAIL = "/prod-api/appApi/biz/shop/baseInfo";//商铺详情
    public static final String REQ_SHOP_HOME_INFO = "/prod-api/appApi/biz/shop/shopPageInfo";//商户home介绍
    /**品牌牌*/
    public static final String REQ_ALL_BRAND = "/prod-api/appApi/biz/bizBrand/list";//采购商商品品牌列表
    public static final String REQ_FIRST_CATEGORY_LIST = "/prod-api/appApi/biz/bizCategory/list";//获取品牌的分类信息
    public static final String REQ_SUBMIT_DEMAND = "/prod-api/appApi/integral/user/demandAdd";//提交需求
    public static final String REQ_INTEGRAL_GOOD = "/prod-api/appApi/integral/goods/info";//积分商品
    public static final String REQ_INTEGRAL_GOOD_LIST = "/prod-api/appApi/integral/goods/list";//积分商品列表
    public static final String REQ_INTEGRAL_GOOD_BRAND = "/prod-api/appApi/integral/goods/brandList";//积分商品品牌
    public static final String REQ_INTEGRAL_GOOD_CLS = "/prod-api/appApi/integral/goods/clsList";//积分商品分类
    public static final String REQ_INTEGRAL_CAN_PAY = "/prod-api/appApi/integral/goods/checkCanPay";// 订单能否发起一笔直接支付
    public static final String REQ_INTEGRAL_BANNER = "/prod-api/appApi/integral/user/bannerData";//积分页面头部
    public static final String REQ_USER_LIKE_GOODS = "/prod-api/appApi/biz/exposure/getRecommendGoods";//猜你喜欢
    public static final String REQ_INTEGRAL_EXCHANGE = "/prod-api/appApi/integral/goods/userExchangeRecord";//兑换记录
    public static final String REQ_INTEGRAL_EXCHANGE_DETAIL = "/prod-api/appApi/integral/goods/userExchangeInfo";//兑换详情
    public static final String REQ_INTEGRAL_USER_SIGN = "/prod-api/appApi/integral/user/signIn";//积分签到
    public static final String REQ_USER_TASK_INFO  = "/prod-api/appApi/integral/user/queryUserTaskList"; //任务中心
    public static final String REQ_USER_INTEGRAL_CENTER  = "/prod-api/appApi/integral/user/msgData";//积分
    public static final String REQ_USER_INTEGRAL_INFO = "/prod-api/appApi/integral/user/info";//用户积分信息

    public static final String REQ_USER_INTEGRAL_DETAIL  = "/prod-api/appApi/integral/user/integralDetail";//积分-跨积分
    public static final String REQ_USER_DEFADDR  = "/prod-api/appApi/integral/user/defAddr";//积分默认地址
    public static final String REQ_USER_SHOP_LIST  = "/prod-api/appApi/integral/user/queryActivityInfos";//任务中心 店铺列表
    public static final String REQ_USER_GOODS_LIST  = "/prod-api/appApi/integral/user/queryUserPrizeList";//用户奖品列表
    //采购商订单
    public static final String REQ_PAY_OFFLINE  = "/prod-api/appApi/yunst/pay/payForSystem";//线下交易完成（订单id结束）

    /** 购物车 新增商品 */
    public static final String REQ_GOODS_ALL_SKUS = "/prod-api/appApi/biz/goodSku/getSkuList/goodId";//获取所有产品规格信息
    /**
     * The final segments couponId here, and goodId, goodAttribute, goodsId, shopIds and goodsIds
     * nearby, are literal text in the path. Nothing in this class substitutes a value into them.
     */
    public static final String REQ_GET_GOODS_COUPONS = "/prod-api/appApi/biz/userCoupon/add/couponId";//领取优惠券

    /** 商品 */
    public static final String REQ_GOOD_DETAIL_ATTR = "/prod-api/appApi/biz/good/getGoodsCustomAttrs/goodsId";//获取商品的自定义属性
    public static final String REQ_GOOD_SKU_BYATTR = "/prod-api/appApi/biz/goodSku/getSkuList/goodAttribute";//通过属性获取商品规格
    public static final String REQ_ADD_COLLECT = "/prod-api/appApi/biz/shopCollect/add/shopIds";//添加店铺收藏
    public static final String REQ_DEL_COLLECT = "/prod-api/appApi/biz/shopCollect/delete/shopIds";//删除店铺收藏
    public static final String REQ_ADD_FOLLOW_GOODS = "/prod-api/appApi/biz/goodsCollect/add/goodsIds";//添加关注商品
    public static final String REQ_DEL_GOOD_COLLECT = "/prod-api/appApi/biz/goodsCollect/delete/goodsIds";//删除关注商品
    /**
     * The trailing comments of this and REQ_DEL_COLLECT both concern shops, but the paths differ:
     * one ends in delete/shopIds and this one in delete/ followed by a trailing slash.
     */
    public static final String REQ_DEL_FOLLOW_SHOP = "/prod-api/appApi/biz/shopCollect/delete/";//取消关注店铺
    public static final String REQ_DEMAND_LISTS = "/prod-api/appApi/biz/buyerDemand/pageList";//我的需求列表
    public static final String REQ_ADD_DEMAND = "/prod-api/appApi/biz/buyerDemand/add";//添加我的需求
    public static final String REQ_MODIFY_DEMAND = "/prod-api/appApi/biz/buyerDemand/update";//修改我的需求
    public static final String REQ_GOODS_HOT = "/prod-api/appApi/biz/recommend/hot/more";//我的热销好物今日排行  更多

    /** 我的收藏 新增商品 */
    public static final String REQ_COLLECT_SHOP_LIST = "/prod-api/appApi/biz/shopCollect/list";//我的收藏店铺列表
    public static final String REQ_COLLECT_GOOD_LIST = "/prod-api/appApi/biz/goodsCollect/list";//我的收藏商品列表

    /**app推荐页面 */

    public static final String REQ_HELPER_CENTER = "/h5ui/apphelper/index.html";
    /**
     * This, REQ_HELPER_CENTER and the next two are under /h5ui rather than /prod-api. These three
     * carry their route after #, the URL fragment, which a browser keeps on the client side, so
     * the server only sees the /h5ui/ part.
     */
    public static final String REQ_BRAND_PERSON = "/h5ui/#/brandpartner";
    public static final String REQ_JOIN_SHOP = "/h5ui/#/brandshop";
    public static final String REQ_BRAND_UNION = "/h5ui/#/brandunion";

    public static final String REQ_EXPOSURE_RESOURCES = "/prod-api/appApi/biz/exposure/resources";/** 获取金牌优选、零售精品点击图片跳转的地址 */
    /** 采购商注销账号 */
    public static final String REQ_USER_LOG_OFF = "/prod-api/appApi/sys/user/userLogOff";

    public static final String REQ_GOODS_BY_CART = "/prod-api/appApi/biz/trade/cart/buy/preview";//商品详情直接购买
    public static final String REQ_CHOOSE_BRAND_GOODS = "/prod-api/appApi/biz/good/byBrand";//品牌采购商品列表

    /**首页金牌商户*/
    public static final String REQ_SHOP_STANDINGW = "/prod-api/appApi/biz/exposure/shopStanding";//零售商点击放大首页
    public static final String REQ_SHOP_STANDINGWW_CLS = "/prod-api/appApi/biz/exposure/shopStandingCls";//零售商点击放大首页 分类
    public static final String REQ_SHOP_STANDINGW_BRAND = "/prod-api/appApi/biz/exposure/shopStandingBrand";// 零售商点击放大首页 品牌
    public static final String REQ_INDUSTRIAL_ZONEW = "/prod-api/appApi/biz/exposure/IndustrialZone";// 产业带
    public static final String REQ_EXPOSURE_BRAND = "/prod-api/appApi/biz/exposure/getBizHomeBannerList";//品牌零售优选

    /**exterior 首页新贵简化*/
    public static final String REQ_24SHOPS_SEARCH = "/prod-api/appApi/essearch/shopShop/searchForAppTwenty";//商户库搜索
    /**
     * This and REQ_24SHOPS_SEARCH parallel REQ_GOODS_SEARCH and REQ_SHOPS_SEARCH, differing only
     * in the searchForAppTwenty ending.
     */
    public static final String REQ_24GOODS_SEARCH = "/prod-api/appApi/essearch/shopGoods/searchForAppTwenty";//商品库搜索
    public static final String REQ_SYS_CONFIG = "/prod-api/appApi/sysConfig/getConfigByKey";//获取服务参数接口

    /** 品牌同城直达（零售设置 尊享商候）*/
    public static final String REQ_BRAND_GOOD_LIST = "/prod-api/appApi/biz/exposure/newThroughTrain/list";//多品牌同城直达列表(品牌类型)
    public static final String REQ_PUT_USER_BRANDS = "/prod-api/appApi/biz/exposure/customizeRecommend/getCustomizeRecommendBrands";//个性化推荐查品牌
    public static final String REQ_PUT_USER_BRANDS_GOODS = "/prod-api/appApi/biz/exposure/customizeRecommend/getCustomizeRecommendData";//个性化推荐查品牌商品
    public static final String REQ_SELECTED_BRAND_INFO = "/prod-api/appApi/biz/exposure/getHandPickedBrandList";//品牌定制查品牌
    public static final String REQ_SELECTED_BRAND_GOODS = "/prod-api/appApi/biz/exposure/getHandPickedBrandDataVoList";//品牌定制查品牌商品

    /** 品牌同城直达 支付 */
    public static final String REQ_BRAND_GOODS_TIME = "/prod-api/appApi/biz/exposure/throughTrain/getTime"; // 获取品牌同城次数

    /** 账期 */
    public static final String REQ_ACCOUNT_LIST = "/prod-api/appApi/biz/userCustomer/userSettlementPageList";//账期账户列表
    public static final String REQ_SETTLEMENT_MODEL = "/prod-api/appApi/biz/userSettlementAudit/pageList";//账期申请列表
    public static final String REQ_ZP_INFO = "/prod-api/appApi/biz/userSettlementAudit/getUserSettlementStatus";//账期申请状态
    public static final String REQ_ZP_REAPPLY = "/prod-api/appApi/biz/userSettlementAudit/getInfo";//账期申请详情
    public static final String REQ_ZP_SAVE = "/prod-api/appApi/biz/userSettlementAudit/add";//新增账期申请
    public static final String REQ_ZP_SAVE_UPDATE = "/prod-api/appApi/biz/userSettlementAudit/update";//修改账期申请
    /**
     * This is grouped with the settlement-audit paths but lives under biz/shop, not
     * biz/userSettlementAudit.
     */
    public static final String REQ_ZP_SHOP_NAME = "/prod-api/appApi/biz/shop/searchShopPageList";//按名称搜索店铺
    public static final String REQ_GET_VERIFY_TOKEN = "/prod-api/appApi/biz/userSettlementAudit/getVerifyToken";//获取认证token
    public static final String REQ_GET_VERIFY_STATE = "/prod-api/appApi/biz/userSettlementAudit/getVerifyStatus";//获取认证状态

    /** 分享、埋点 */
    public static final String REQ_SHARE_USER_INFO = "/prod-api/appApi/h5Share/addAppUserInfo";//分享用户信息
    public static final String REQ_BUYERPOINT_SAVE = "/prod-api/appApi/log/buryPoint/save";//埋点保存


    /**APPID */
    public static final String WECHAT_APP_ID = "your_wechat_app_id";


    /**
     * This uses an UP_ prefix instead of REQ_, but like the REQ_ constants it is a relative path
     * under /prod-api.
     */
    public static final String UP_MINE_HEADIMG = "/prod-api/appApi/sys/upload/uploadImg";//个人中心 上传用户头像
    public static final String REQ_UPDATE_USER_INFO = "/prod-api/appApi/sys/user/updateUserInfo";//个人中心 更新用户信息
    /**获取版本更新信息接口 */
    public static final String REQ_APP_VERSION_lISTS = "/prod-api/appApi/sys/app/version/list";// 获取版本更新信息接口

    public static final String REQ_SAVE_ADDRINVOICE= "/prod-api/appApi/yunst/pay/saveTradePostAndInvoiceInfo";
    public static final String REQ_CHECK_MINE_DIALOG = "/prod-api/appApi/pingan/showCheckOrderDialog";//是否显示对账弹窗
    public static final String REQ_CHECK_EFF = "/prod-api/appApi/pingan/checkOrderCanPayment";//对账单能否支付

    /** jpush id*/
    public static final String REQ_JPUSH_ID  = "/prod-api/appApi/biz/jpush/registration";// 上报极光推送id

    public static final String REQ_USER_PERSONALITY_RECOMMEND_FLAG = "/prod-api/appApi/sys/user/updateRecommendStatus";//设置个性化推荐

    public static final String REQ_BRANDCLS_VERSION = "/prod-api/common/version/getVersion";//查询data_version
    public static final String REQ_BRANDCART_INFOS = "/prod-api/appApi/userVip/brandCartInfo";//新增的零售品牌数据

    /**
     * From here to TIME_TASK, apart from DEF_AVATAR and imageDir, the strings are key names rather
     * than paths. None of them starts with a slash, and each value differs from every other one,
     * so no two fields name the same key.
     */
    public static final String APP_POINT_NO = "APP_POINT_NO";

    /**
     * Code that keys by this constant depends only on the string value. Renaming the field leaves
     * such keys unchanged, but editing the string points them at a different key.
     */
    public static final String SERVCIE_WECAHT = "servcie_wecaht";
    public static final String KEFU_PHONE = "KEFU_PHONE";
    public static final String CLSDATAS = "clsData";
    public static final String BRANDDATAS = "brandData";
    public static final String VERSION = "version";
    public static final String ADDRESS = "address";
    public static final String ADDRESS_VER = "addr_ver";
    /**
     * SEARCH_HOME_HISTORY and SEARCH_HISTORY hold different strings, homeSearchHistory and
     * searchHistory. Entries written under one are therefore not seen under the other.
     */
    public static final String SEARCH_HOME_HISTORY = "homeSearchHistory";
    //顶部标题颜色
    public static final String MAINCOLOR = "mainColor";
    public static final String MAINPOPUPIMGURL = "mainPopupImgUrl";      //弹窗图片
    public static final String MAINTOPIMGURL = "mainTopImgUrl";      //顶部图片
    public static final String POPUPMARK = "popupMark";      //弹窗标识
    /**
     * Like the three keys above, this field name is the camelCase value in upper case with the
     * separators dropped. The string itself is case-sensitive, so only its exact casing matches.
     */
    public static final String RAFFLEPOPUPIMGURL = "rafflePopupImgUrl";
    public static final String BOTTOMPOPUPIMGURL = "bottomPopupImgUrl";


    public static final String RULEICON = "ruleIcon";
    /** 首页搜索历史记录 SP*/
    public static final String SEARCH_HISTORY = "searchHistory";
    //融云
    public static final String RYTOKEN = "RongYunToken";
    public static final String USER_ID = "userId";
    public static final String USER_HEADIMG = "headImage";//用户头像
    public static final String ISLOGIN = "islogin"; //是否登录
    public static final String BIND_PHONE = "bindPhoneFlg";//是否绑定手机号
    public static final String REAL_NAME = "realNameFlg";//是否实名认证
    public static final String IMTIME = "imTime";
    public static final String GOODSIMGURL = "goodsImgUrl";
    public static final String SHOPMARK = "shopMark";
    //申请成功的限制次数
    public static final String REAL_NAME_NUMS = "realNameNums";//实名认证次数

    /**
     * This value is snake_case, unlike the camelCase userId and headImage nearby. The case and
     * underscores are part of the key.
     */
    public static final String USER_TYPE = "user_type";//推荐 表示用户类型 当前登陆用户 如果是1 则是品牌个人 3 表示品牌企业 //0 表示 普通用户 2超级会员

    /***实名认证状态*/
    public static final String USERINFO_STATUS = "userinfoStatus";

    /***商户认证状态*/
    public static final String COMPANY_INFO_STATUS = "companyInfoStatus";

    public static final String USER_PERSONALITY_RECOMMEND = "user_personality_recommend";
    /**
     * REQ_JPUSH_ID above is a request path, while this is a key name. The two are separate strings
     * and cannot be swapped for each other.
     */
    public static final String APP_JPUSH_ID = "APP_JPUSH_ID";

    public static final String APP_BAIDU_FLAG = "APP_BAIDU_FLAG";

    public static final String SYSCONFIGBRANDKEY = "sysconfig_brandkey";
    public static final String SYSCONFIGCLSKEY = "sysconfig_clskey";
    /**
     * This is an absolute address, unlike the relative paths, so it is complete as it stands and
     * does not depend on HOST.
     */
    public static final String DEF_AVATAR = "https://image.shop.example/shop/purchase/202002172210565298012.png";
    /**
     * Unlike every other field here, this one is not final. It is a single mutable value shared by
     * all readers in the process, so a reassignment is seen by every later read. It is also not a
     * compile-time constant, so it is never copied into other classes.
     */
    public static String imageDir = "caigou";
    /**积分标识 */
    public static final String INTEGRAL_FLAG = "INTEGRAL_FLAG";

    /** 批发券 批发价标识 */
    public static final String SHOW_INTEGRAL_FLAG = "SHOW_INTEGRAL_FLAG";

    /**
     * The field name and the value differ: the string adds an APP_ prefix and splits PAY_OVER.
     * Searching for the field name will not find places that use the raw string.
     */
    public static final String SHOW_PAYOVER_FLAG = "APP_SHOW_PAY_OVER_FLAG";

    /** 是否免费送备用物料*/
    public static final String GAVE_SERVICE = "GAVE_SERVICE";


    /**jxkey */
    public static final String JX_KEY = "your_jx_key";

    public static final String SVIP_PROPORTION = "SVIP_PROPORTION";

    public static final String SVIP_PRICE = "SVIP_PRICE";


    public static final String SVIP_QUOTA = "SVIP_QUOTA";

    /**是否支持微信支付*/
    public static final String ISCAN_WXPAY = "ISCAN_WXPAY";


    /**
     * The value carries an SD_ prefix that the field name lacks.
     */
    public static final String TIME_TASK = "SD_TIME_TASK";

    public static final String REQ_FIND_USER_BY_PHONE = "/prod-api/appApi/sys/user/getSimpleUserInfo"; //关注-搜索品牌个人

    /**
     * This and REQ_FIND_USER_BY_PHONE share one trailing comment and differ only by the New
     * ending, so the field name is all that selects between the two endpoints.
     */
    public static final String REQ_FIND_USER_BY_PHONE_NEW = "/prod-api/appApi/sys/user/getSimpleUserInfoNew"; //关注-搜索品牌个人

    //隐私协议
    public static final String PRIVACY_PROTOCOL = "/static/protocol/hide.html?title=隐私政策";

    /**
     * This is absolute, with its own scheme and host, unlike PRIVACY_PROTOCOL, which is relative.
     * Prefixing this one with HOST would produce a malformed address. Both carry a title query
     * parameter after the question mark.
     */
    public static final String REGISTER_PROTOCOL = "http://www.shop.example/static/protocol/user.html?title=用户协议";

    /**
     * These ACTIVITY_ constants have URL in their names but hold relative paths under
     * /prod-api/appApi/biz, the same form as the REQ_ constants.
     */
    public static final String ACTIVITY_URL = "/prod-api/appApi/biz/shop/promotion/release";     //促销活动
    public static final String ACTIVITY_PRODUCT_URL = "/prod-api/appApi/biz/shop/promotion/goods/list";     //促销活动商品
    public static final String ACTIVITY_SHOP_URL = "/prod-api/appApi/biz/shop/promotion/seller/list";     //促销活动店铺

    public static final String ACTIVITY_COUPON_URL = "/prod-api/appApi/biz/coupon/goodsInfo/list/getInfo";     //优惠券活动商品

    /**
     * This is relative like the others but under /h5 rather than /h5ui. Because it ends in #,
     * anything appended goes into the fragment, which the browser does not send to the server.
     */
    public static final String ACTIVITY_LUCK_DRAW = "/h5/raffle/index.html#";      //抽奖

}
