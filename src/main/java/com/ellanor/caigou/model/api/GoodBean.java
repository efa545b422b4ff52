package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 商品信息
 */
@Data
public class GoodBean implements Serializable{


    /**主键ID*/
    private String id;
    /** 商品id*/
    private long goodsId;
    /**
     * Primitive long, so an absent value reads as 0, never null, unlike the boxed shopId.
     */
    private long userId;
    /**商品编号*/
    private String goodsNo;
    /**商品名称*/
    private String goodsName;
    /**门店名称*/
    private String shopName;
    /** 门店头像地址*/
    private String shopHeardImgUrl;
    /**商品主图地址*/
    private String goodsImgUrl;
    /** 最低价格*/
    private double minPrice;
    /** 最高价格*/
    private double maxPrice;
    /**卖家商品最小价格*/
    private double goodsMinPrice;
    /**卖家商品最高价格*/
    private double goodsMaxPrice;
    /**入库序号*/
    private String seqNum;
    /**门店id*/
    private Long shopId;
    /**品牌id*/
    private String brandId;
    /**品牌名称*/
    private String brandName;
    /**一级类目*/
    private String topCategory;
    /**
     * Name kept alongside the topCategory id; the two are set independently, so they can disagree.
     */
    private String topCategoryName;
    /**二级类目*/
    private String twoCategory;
    /**
     * Name kept alongside twoCategory; set independently of the id.
     */
    private String twoCategoryName;
    /**三级类目*/
    private String threeCategory;
    /**
     * Name kept alongside threeCategory; set independently of the id.
     */
    private String threeCategoryName;
    /**商品描述*/
    private String description;
    /** 商品库存*/
    private Integer realStock;
    /** 是否推荐*/
    private int isRemmond;
    /** 0.平台通用1.商家自建*/
    private long ownCategory;
    /**价格类型价格类型：1.累进,2.非累进，默认1*/
    private int priceType;
    /**单位*/
    private String unit;
    /**下单最小量*/
    private Integer orderStock;
    /**商品说明*/
    private String goodsExplain;
    /**
     * 是否可以开发票 0:可以 1：不可以
     */
    private String ifCaninvoice;
    /**
     * 是否命中强制下架（0：不是 1：是）
     */
    private int ifForceOffline;
    /**
     * 强制下架原因
     */
    private String forceOfflineRemark;

    /** 总销售情况*/
    private Long totalSale;
    /**幻灯图*/
    List<ImageListBean> slideshowList;
    /**关联商品详情*/
    List<ImageListBean> detailList;
    /** 视频列表*/
    List<ImageListBean> videoList;

    /** App图片地址*/
    private String appImgUrl;
    /** 是否参加促销活动 1:参加 0不参加*/
    private int isJoinPromotion;
    /** 促销活动信息*/
    private ActivityBean shopPromotion;
    /** 用户是否收藏单品*/
    private int userGoodsCollect;
    /** 套餐界面展示 进货周期*/
    private int monthLength;
    /** 套餐界面展示 商品数量*/
    private int bizGoodsSkuNum;
    /** 套餐界面展示 商品分类的总价*/
    private Double amount;
    /**套餐价格*/
    private Double discount;
    /**是否参加活动 1 参加 0 不参加*/
    private Integer isActivityFlag;
    /** 积分商品字段*/
    /**商品编号*/
    private String goodNo;
    /**
     * Boxed Long, so it stays null when absent, whereas the primitive goodsId defaults to 0.
     */
    private Long integralGoodId;
    /**积分商品名字*/
    private String goodName;
    private String integralGoodName;
    /** 积分类目id'*/
    private String goodCls;
    /**积分商品广告banner'*/
    private String goodBanner;
    /**积分商品详情图'*/
    private String goodImgUrl;
    /**商品价格'*/
    private Double goodPrice;
    /** 所需积分'*/
    private Integer needIntegral;
    /**
     * Separate from status below; each has its own accessor, and either may be null.
     */
    private Integer state;
    /**
     * 积分商品介绍
     */
    private String introduce;
    /**
     * Boxed Integer, so an absent value is null rather than 0; the same holds for the Integer
     * fields that follow.
     */
    private Integer cashCount;
    private Integer restrictNum;
    private Integer status;
    private Integer goodCount;
    private String goodDescribe;
    private String exchangeTime;
    private String integralGoodBrand;
    private Integer consumeIntegral;
    /**
     * Plain string paths, unlike the ImageListBean lists used for slideshowList and detailList.
     */
    private List<String> goodsImgs;
    private String sendTo;
    private String tel;
    private String addr;
    private String exchangeNo;
    private String shippingInfo;
    private String refusalCause;
    private String salesStr;
    /**
     * Numeric counterpart kept apart from salesStr; setting one does not update the other.
     */
    private Long sales;
    private String multiple;
    /** 是否需要邮费 1需要*/
    private Integer postFlg;
    /** 是否包邮 1包邮*/
    private Integer freeShipping;
    /** 是否新品 1新品*/
    private Integer newProductsFlg;
    /** 是否百年老店*/
    private Integer goldMedalShopFlg;
    /** 是否需要商户加价 1需要 0不需要*/
    private Integer needAddFlg;
    private String notes;
    /** 商品的平台 服务费费率*/
    private Double platMultiple;
    /**商品的商家 服务费费率*/
    private Double shopMultiple;
    /** 是否参与品牌联盟：0:不参与，1：参与'*/
    private Integer brandAllianceFlg;
    /** 是否参与付费商家计划：0不参与，1参与'*/
    private Integer payingMerchantFlg;
    private Long throughTrainId;
    /** 积分倍数'*/
    private String superIntegralMultiples;
    /**
     * 商品类型
     *1:普通商品，2：模拟商品
     */
    private Integer goodType;

    /**商品销量 **/
    private String sellCount;
    /**
     * String like sellCount, so any number formatting stays with whoever fills it.
     */
    private String sellAmount;

    /**規格*/
    private String skuName;

    /**
     * Separate from goodType; Lombok generates distinct getGoodsType and getGoodType accessors, so
     * setting one never changes the other.
     */
    private Integer goodsType;
    /**商品介绍*/
    private String goodsTrait;

    /**其他参数：如发货时间（字符串型即可）...*/
    private String otherParameter;
    /**
     * 选择过的參數选项
     */
    private List<ImageListBean> tpList;

    /**展示商品标签：如进口，满员包邮...*/
    private List<ImageListBean> goodTraitList;
    /**后台第三方接口参数*/
    private List<GoodsparameterVo> goodsTpParamsRelevanceDTOList;

    /**后台返回的不带选项的参数*/
    private List<GoodsparameterVo> goodsTraitParamsRelevanceDTOList;
    /**
     * 商品来源类型
     * 0:码上销货
     * 1:同步商品
     */
    private Integer goodsSourceType;

    /**同步商品关联商品*/
    private Long stbzGoodsSkuId;
    /**订单数据字段*/
    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 下单时间
     */
    private String createTime;

    /**
     * 订单类型
     */
    private Integer tradeType;
    /**
     * 商品详情
     */
    private String goodsInfo;
    /**
     * 商品数量
     */
    private Integer goodsNum;
    /**
     * 实际交易金额
     */
    private Double practicalAmount;
    /**起送价*/
    private Double needPrice;
    /**
     * Separate from goodsTrait and introduce; each field is read and written on its own.
     */
    private String goodsIntroduce;
    /** 商品自定义分类*/
    private List<CategoryCustomAttrsBean> customClazzAttrList;
    /** 是否在详情页展示价格0展示 1是隐藏标价给终端消费者**/
    private Integer isShowPrice;
    /**展示的金额**/
    private String priceShowValue;

}
