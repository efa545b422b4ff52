/*
 * Holds one shop record as a mutable, serializable bean. Its fields are filled through setters and
 * read through getters, and the only logic it has is value-based equality, hashing and a text
 * dump. equals, hashCode and toString walk the same fields in the same order, mostly through
 * getters, so all three must be kept in step when a field is added or removed. Lists of nested
 * beans are held by reference, so their elements take part in equality and hashing through the
 * element types' own equals and hashCode. Every field is mutable and hashed, so an instance
 * changed after being put in a hash-based collection can no longer be found there.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * Every non-static field is written by Java serialization. Each element held in the lists must
 * therefore itself be serializable, or writing the bean fails with NotSerializableException.
 */
public class ShopBean implements Serializable {
    /**
     * Primitive, so a bean that is never set reads 0 here. equals compares it with != and hashCode
     * folds its two 32-bit halves together before adding it.
     */
    private long id;
    private long userId;
    private String shopName;
    private String shopHeardImgUrl;
    private String shopIntroduction;
    private String shopTwoCategoryId;
    private String shopTwoCategoryName;
    private String shopOneCategoryName;
    private String shopOneCategoryId;
    /**
     * Primitive int, compared exactly and added to the hash unchanged. Nothing in this class
     * checks its range, so any int is accepted.
     */
    private int status;
    /**
     * Folded into the hash the same way as id, high half XOR low half, because a plain int cast
     * would drop the upper 32 bits.
     */
    private long integral;
    private int shopGrade;
    private String closeStartTime;
    private String closeEndTime;
    private int seqNum;
    private String authorizeImgUrl;
    private int isHaveRecord;
    private String lessAmountTime;
    private int tradeSettlement;

    /**
     * An int kept apart from the boolean isShopCollect further down. Both take part in equality,
     * so they are separate pieces of state.
     */
    private int shopCollect; // 店铺收藏
    private String createTime;
    private List<BrandBean> userBrands;

    private int isJoinPromotion; // 店铺是否参加促销活动
    private List<ShopHomeInfoBean> commitment; //店铺首页信息
    private int shopType;  //店铺类型
    private String collectStr; //收藏人数
    private String parentShopName; //供货店铺名称：分销店铺使用
    /**
     * Nullable wrapper, so null and 0L are different values to equals. A null here adds the fixed
     * 43 to the hash, while 0L adds 0.
     */
    private Long parentShopId; //供货店铺id：分销店铺使用
    private Integer isActivityFlag; //是否有活动
    private String imgUrl; // 店铺logo图片

    /**
     * Nullable Long kept apart from the primitive id. Both are compared, so two beans with the
     * same shopId but a different id are unequal.
     */
    private Long shopId; // 店铺id
    private String title;


    /**
     * Kept apart from descption below. Each is stored, compared and hashed on its own, so setting
     * one never changes the other.
     */
    private String description;

    private String updateTime;
    private String videoImgUrl;
    private String shopUserAccount;

    private List<ImageListBean> imgList; // 店铺图片
    private List<ImageListBean> bannerList;

    private List<GoodBean> goodsList; //商品数据

    private List<GoodBean> themeBootomGoods;  //底部商品
    private List<GoodBean> themeHotGoods;  //头部商品
    private String themeImgUrl; //页面背景图
    private String videoUrl; //视频地址
    private String replyTax; //回复率
    private String replyTime; //回复时长
    private String shopContactTel; //联系电话

    /**
     * The field carries the is prefix, so its accessors are isCollect() and setCollect(boolean)
     * rather than getter and setter names built from the field name.
     */
    private boolean isCollect;//收藏
    private String tradeCount;//售卖商品
    private boolean isInSide;
    private String inSideNo;
    private String descption;//描述
    private boolean isHide;
    private boolean isSelect;

    /**
     * Compared with Double.compare and hashed from doubleToLongBits. Two NaN prices therefore
     * count as equal, while 0.0 and -0.0 count as different, and equals and hashCode agree in both
     * cases.
     */
    private double  price;
    private String unit;

    private boolean isShopCollect; // 店铺是否收藏

    /**
     * Compared with List.equals, which needs the same size and equal elements pair by pair in
     * order. Reordering the same goods makes two beans unequal, and an empty list is not equal to
     * null.
     */
    private List<GoodBean> products;
    private List<GoodBean> goldMedalShopGoodsVos;  //金牌商品
    private List<GoodBean> handPickedBrandGoodsVos;

    /**
     * A list of plain strings, compared element by element in order like the bean lists above.
     */
    private List<String> brandList;
    private List<String> brandsIdList;

    private boolean hasFlg;//是否设置了优惠促销

    private String businessLicense; //营业执照

    /**
     * A wrapper, so an unset value is null rather than 0. Unboxing it into an int without a null
     * check throws NullPointerException.
     */
    private Integer brandAllianceFlg; // 是否品牌联盟
    private Integer payingMerchantFlg;

    private String salesStr;

    private String goodsNumStr;

    private Integer goodsNum;

    private Integer goldMedalShopFlg;//金牌店铺标志

    private String appImgUrl; //店铺app端头像

    /**
     * equals calls this on the other object, not on this one. A subclass that overrides it to
     * accept only its own type therefore makes a plain ShopBean compare unequal to that subclass
     * from the ShopBean side.
     */
    protected boolean canEqual(Object o) {
        return o instanceof ShopBean;
    }

    /**
     * Null-safe comparison: two nulls are equal, a null and a non-null are not, and otherwise the
     * left value's equals decides.
     */
    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Null-safe hash. A null gives the fixed 43 rather than 0, so an absent field still shifts the
     * running result; a null shopName adds 43 at its step.
     */
    private static int hash(Object o) {
        return o == null ? 43 : o.hashCode();
    }

    /**
     * Checks identity, then type, then canEqual, then each field in declaration order. It returns
     * false at the first mismatch, so two beans that differ in id are rejected at the first field
     * comparison.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference skips every field comparison.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without throwing.
        if (!(o instanceof ShopBean)) {
            return false;
        }
        ShopBean other = (ShopBean) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // Equality and hashing read through the getters where one exists, not the fields, so a
        // subclass that overrides a getter changes what counts as equal.
        if (getId() != other.getId()) return false;
        if (getUserId() != other.getUserId()) return false;
        // Strings, wrappers and lists go through same, so a field that is null on both sides
        // counts as equal and never throws.
        if (!same(getShopName(), other.getShopName())) return false;
        if (!same(getShopHeardImgUrl(), other.getShopHeardImgUrl())) return false;
        if (!same(getShopIntroduction(), other.getShopIntroduction())) return false;
        if (!same(getShopTwoCategoryId(), other.getShopTwoCategoryId())) return false;
        if (!same(getShopTwoCategoryName(), other.getShopTwoCategoryName())) return false;
        if (!same(getShopOneCategoryName(), other.getShopOneCategoryName())) return false;
        if (!same(getShopOneCategoryId(), other.getShopOneCategoryId())) return false;
        if (getStatus() != other.getStatus()) return false;
        if (getIntegral() != other.getIntegral()) return false;
        if (getShopGrade() != other.getShopGrade()) return false;
        if (!same(getCloseStartTime(), other.getCloseStartTime())) return false;
        if (!same(getCloseEndTime(), other.getCloseEndTime())) return false;
        if (getSeqNum() != other.getSeqNum()) return false;
        if (!same(getAuthorizeImgUrl(), other.getAuthorizeImgUrl())) return false;
        if (getIsHaveRecord() != other.getIsHaveRecord()) return false;
        if (!same(getLessAmountTime(), other.getLessAmountTime())) return false;
        if (getTradeSettlement() != other.getTradeSettlement()) return false;
        if (getShopCollect() != other.getShopCollect()) return false;
        if (!same(getCreateTime(), other.getCreateTime())) return false;
        if (!same(getUserBrands(), other.getUserBrands())) return false;
        if (getIsJoinPromotion() != other.getIsJoinPromotion()) return false;
        if (!same(getCommitment(), other.getCommitment())) return false;
        if (getShopType() != other.getShopType()) return false;
        if (!same(getCollectStr(), other.getCollectStr())) return false;
        if (!same(getParentShopName(), other.getParentShopName())) return false;
        if (!same(getParentShopId(), other.getParentShopId())) return false;
        if (!same(getIsActivityFlag(), other.getIsActivityFlag())) return false;
        if (!same(getImgUrl(), other.getImgUrl())) return false;
        if (!same(getShopId(), other.getShopId())) return false;
        if (!same(getTitle(), other.getTitle())) return false;
        if (!same(getDescription(), other.getDescription())) return false;
        if (!same(getUpdateTime(), other.getUpdateTime())) return false;
        if (!same(getVideoImgUrl(), other.getVideoImgUrl())) return false;
        if (!same(getShopUserAccount(), other.getShopUserAccount())) return false;
        if (!same(getImgList(), other.getImgList())) return false;
        if (!same(getBannerList(), other.getBannerList())) return false;
        if (!same(getGoodsList(), other.getGoodsList())) return false;
        if (!same(getThemeBootomGoods(), other.getThemeBootomGoods())) return false;
        if (!same(getThemeHotGoods(), other.getThemeHotGoods())) return false;
        if (!same(getThemeImgUrl(), other.getThemeImgUrl())) return false;
        if (!same(getVideoUrl(), other.getVideoUrl())) return false;
        if (!same(getReplyTax(), other.getReplyTax())) return false;
        if (!same(getReplyTime(), other.getReplyTime())) return false;
        if (!same(getShopContactTel(), other.getShopContactTel())) return false;
        if (isCollect() != other.isCollect()) return false;
        if (!same(getTradeCount(), other.getTradeCount())) return false;
        if (isInSide() != other.isInSide()) return false;
        if (!same(getInSideNo(), other.getInSideNo())) return false;
        if (!same(getDescption(), other.getDescption())) return false;
        if (isHide() != other.isHide()) return false;
        if (isSelect() != other.isSelect()) return false;
        if (Double.compare(getPrice(), other.getPrice()) != 0) return false;
        if (!same(getUnit(), other.getUnit())) return false;
        if (isShopCollect != other.isShopCollect) return false;
        if (!same(getProducts(), other.getProducts())) return false;
        if (!same(getGoldMedalShopGoodsVos(), other.getGoldMedalShopGoodsVos())) return false;
        if (!same(getHandPickedBrandGoodsVos(), other.getHandPickedBrandGoodsVos())) return false;
        if (!same(getBrandList(), other.getBrandList())) return false;
        if (!same(getBrandsIdList(), other.getBrandsIdList())) return false;
        if (isHasFlg() != other.isHasFlg()) return false;
        if (!same(getBusinessLicense(), other.getBusinessLicense())) return false;
        if (!same(getBrandAllianceFlg(), other.getBrandAllianceFlg())) return false;
        if (!same(getPayingMerchantFlg(), other.getPayingMerchantFlg())) return false;
        if (!same(getSalesStr(), other.getSalesStr())) return false;
        if (!same(getGoodsNumStr(), other.getGoodsNumStr())) return false;
        if (!same(getGoodsNum(), other.getGoodsNum())) return false;
        if (!same(getGoldMedalShopFlg(), other.getGoldMedalShopFlg())) return false;
        if (!same(getAppImgUrl(), other.getAppImgUrl())) return false;
        return true;
    }

    /**
     * result starts at 1, and each step multiplies it by 59 and adds one field's hash, with int
     * overflow wrapping silently. It folds in the same fields that equals compares, so equal beans
     * always get the same hash.
     */
    @Override
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        long id = getId();
        // Folds the high 32 bits into the low ones before the int cast. id 5 gives 5, so result
        // becomes 1*59+5 = 64. id 4294967296 (1L<<32) gives 1, not the 0 a plain cast would give.
        result = result * prime + (int) (id >>> 32 ^ id);
        long userId = getUserId();
        result = result * prime + (int) (userId >>> 32 ^ userId);
        result = result * prime + hash(getShopName());
        result = result * prime + hash(getShopHeardImgUrl());
        result = result * prime + hash(getShopIntroduction());
        result = result * prime + hash(getShopTwoCategoryId());
        result = result * prime + hash(getShopTwoCategoryName());
        result = result * prime + hash(getShopOneCategoryName());
        result = result * prime + hash(getShopOneCategoryId());
        // int fields are added directly, so status 3 adds 3 after the multiply.
        result = result * prime + getStatus();
        long integral = getIntegral();
        result = result * prime + (int) (integral >>> 32 ^ integral);
        result = result * prime + getShopGrade();
        result = result * prime + hash(getCloseStartTime());
        result = result * prime + hash(getCloseEndTime());
        result = result * prime + getSeqNum();
        result = result * prime + hash(getAuthorizeImgUrl());
        result = result * prime + getIsHaveRecord();
        result = result * prime + hash(getLessAmountTime());
        result = result * prime + getTradeSettlement();
        result = result * prime + getShopCollect();
        result = result * prime + hash(getCreateTime());
        result = result * prime + hash(getUserBrands());
        result = result * prime + getIsJoinPromotion();
        result = result * prime + hash(getCommitment());
        result = result * prime + getShopType();
        result = result * prime + hash(getCollectStr());
        result = result * prime + hash(getParentShopName());
        result = result * prime + hash(getParentShopId());
        result = result * prime + hash(getIsActivityFlag());
        result = result * prime + hash(getImgUrl());
        result = result * prime + hash(getShopId());
        result = result * prime + hash(getTitle());
        result = result * prime + hash(getDescription());
        result = result * prime + hash(getUpdateTime());
        result = result * prime + hash(getVideoImgUrl());
        result = result * prime + hash(getShopUserAccount());
        result = result * prime + hash(getImgList());
        result = result * prime + hash(getBannerList());
        result = result * prime + hash(getGoodsList());
        result = result * prime + hash(getThemeBootomGoods());
        result = result * prime + hash(getThemeHotGoods());
        result = result * prime + hash(getThemeImgUrl());
        result = result * prime + hash(getVideoUrl());
        result = result * prime + hash(getReplyTax());
        result = result * prime + hash(getReplyTime());
        result = result * prime + hash(getShopContactTel());
        // A boolean adds 79 when true and 97 when false rather than 1 and 0, so a false flag still
        // moves the running value.
        result = result * prime + (isCollect() ? 79 : 97);
        result = result * prime + hash(getTradeCount());
        result = result * prime + (isInSide() ? 79 : 97);
        result = result * prime + hash(getInSideNo());
        result = result * prime + hash(getDescption());
        result = result * prime + (isHide() ? 79 : 97);
        result = result * prime + (isSelect() ? 79 : 97);
        // doubleToLongBits maps every NaN to one bit pattern, matching how Double.compare in
        // equals treats NaNs as equal. The long is then folded like id.
        long price = Double.doubleToLongBits(getPrice());
        result = result * prime + (int) (price >>> 32 ^ price);
        result = result * prime + hash(getUnit());
        result = result * prime + (isShopCollect ? 79 : 97);
        result = result * prime + hash(getProducts());
        result = result * prime + hash(getGoldMedalShopGoodsVos());
        result = result * prime + hash(getHandPickedBrandGoodsVos());
        result = result * prime + hash(getBrandList());
        result = result * prime + hash(getBrandsIdList());
        result = result * prime + (isHasFlg() ? 79 : 97);
        result = result * prime + hash(getBusinessLicense());
        result = result * prime + hash(getBrandAllianceFlg());
        result = result * prime + hash(getPayingMerchantFlg());
        result = result * prime + hash(getSalesStr());
        result = result * prime + hash(getGoodsNumStr());
        result = result * prime + hash(getGoodsNum());
        result = result * prime + hash(getGoldMedalShopFlg());
        result = result * prime + hash(getAppImgUrl());
        // The result can be any int, negative included, because overflow is left to wrap.
        return result;
    }

    /**
     * Setters assign without validating or copying. A list passed in stays shared with the caller,
     * so later changes to it show up in this bean's equals, hashCode and toString.
     */
    public void setAppImgUrl(String appImgUrl) {
        this.appImgUrl = appImgUrl;
    }

    public void setAuthorizeImgUrl(String authorizeImgUrl) {
        this.authorizeImgUrl = authorizeImgUrl;
    }

    public void setBannerList(List<ImageListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBrandAllianceFlg(Integer brandAllianceFlg) {
        this.brandAllianceFlg = brandAllianceFlg;
    }

    public void setBrandList(List<String> brandList) {
        this.brandList = brandList;
    }

    public void setBrandsIdList(List<String> brandsIdList) {
        this.brandsIdList = brandsIdList;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setCloseEndTime(String closeEndTime) {
        this.closeEndTime = closeEndTime;
    }

    public void setCloseStartTime(String closeStartTime) {
        this.closeStartTime = closeStartTime;
    }

    /**
     * Writes the isCollect field only. It pairs with isCollect() as a boolean property called
     * collect.
     */
    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setCollectStr(String collectStr) {
        this.collectStr = collectStr;
    }

    public void setCommitment(List<ShopHomeInfoBean> commitment) {
        this.commitment = commitment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Writes descption only; description has its own setter further down.
     */
    public void setDescption(String descption) {
        this.descption = descption;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoldMedalShopFlg(Integer goldMedalShopFlg) {
        this.goldMedalShopFlg = goldMedalShopFlg;
    }

    public void setGoldMedalShopGoodsVos(List<GoodBean> goldMedalShopGoodsVos) {
        this.goldMedalShopGoodsVos = goldMedalShopGoodsVos;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Accepts null. goodsNumStr is a separate field and is not derived from this value.
     */
    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsNumStr(String goodsNumStr) {
        this.goodsNumStr = goodsNumStr;
    }

    public void setHandPickedBrandGoodsVos(List<GoodBean> handPickedBrandGoodsVos) {
        this.handPickedBrandGoodsVos = handPickedBrandGoodsVos;
    }

    public void setHasFlg(boolean hasFlg) {
        this.hasFlg = hasFlg;
    }

    public void setHide(boolean isHide) {
        this.isHide = isHide;
    }

    /**
     * Changing id on a bean already held in a HashSet, or used as a HashMap key, changes its hash
     * and strands it in the wrong bucket.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setImgList(List<ImageListBean> imgList) {
        this.imgList = imgList;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInSide(boolean isInSide) {
        this.isInSide = isInSide;
    }

    public void setInSideNo(String inSideNo) {
        this.inSideNo = inSideNo;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public void setIsActivityFlag(Integer isActivityFlag) {
        this.isActivityFlag = isActivityFlag;
    }

    public void setIsHaveRecord(int isHaveRecord) {
        this.isHaveRecord = isHaveRecord;
    }

    public void setIsJoinPromotion(int isJoinPromotion) {
        this.isJoinPromotion = isJoinPromotion;
    }

    public void setLessAmountTime(String lessAmountTime) {
        this.lessAmountTime = lessAmountTime;
    }

    /**
     * Accepts null. equals treats a null parentShopId as different from 0L.
     */
    public void setParentShopId(Long parentShopId) {
        this.parentShopId = parentShopId;
    }

    public void setParentShopName(String parentShopName) {
        this.parentShopName = parentShopName;
    }

    public void setPayingMerchantFlg(Integer payingMerchantFlg) {
        this.payingMerchantFlg = payingMerchantFlg;
    }

    /**
     * Any double is stored, including NaN and the infinities; the price field notes how those
     * compare.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setProducts(List<GoodBean> products) {
        this.products = products;
    }

    public void setReplyTax(String replyTax) {
        this.replyTax = replyTax;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setSalesStr(String salesStr) {
        this.salesStr = salesStr;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    /**
     * Writes the int shopCollect only, not the boolean isShopCollect.
     */
    public void setShopCollect(int shopCollect) {
        this.shopCollect = shopCollect;
    }

    public void setShopContactTel(String shopContactTel) {
        this.shopContactTel = shopContactTel;
    }

    public void setShopGrade(int shopGrade) {
        this.shopGrade = shopGrade;
    }

    public void setShopHeardImgUrl(String shopHeardImgUrl) {
        this.shopHeardImgUrl = shopHeardImgUrl;
    }

    /**
     * Independent of setId; neither setter updates the other field.
     */
    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setShopIntroduction(String shopIntroduction) {
        this.shopIntroduction = shopIntroduction;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopOneCategoryId(String shopOneCategoryId) {
        this.shopOneCategoryId = shopOneCategoryId;
    }

    public void setShopOneCategoryName(String shopOneCategoryName) {
        this.shopOneCategoryName = shopOneCategoryName;
    }

    public void setShopTwoCategoryId(String shopTwoCategoryId) {
        this.shopTwoCategoryId = shopTwoCategoryId;
    }

    public void setShopTwoCategoryName(String shopTwoCategoryName) {
        this.shopTwoCategoryName = shopTwoCategoryName;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setShopUserAccount(String shopUserAccount) {
        this.shopUserAccount = shopUserAccount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThemeBootomGoods(List<GoodBean> themeBootomGoods) {
        this.themeBootomGoods = themeBootomGoods;
    }

    public void setThemeHotGoods(List<GoodBean> themeHotGoods) {
        this.themeHotGoods = themeHotGoods;
    }

    public void setThemeImgUrl(String themeImgUrl) {
        this.themeImgUrl = themeImgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTradeCount(String tradeCount) {
        this.tradeCount = tradeCount;
    }

    public void setTradeSettlement(int tradeSettlement) {
        this.tradeSettlement = tradeSettlement;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Stores the caller's list reference, so elements added to it later become part of this bean's
     * equality and hash.
     */
    public void setUserBrands(List<BrandBean> userBrands) {
        this.userBrands = userBrands;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Builds one line of name=value pairs in the same order as equals. Null fields print as null,
     * and lists print through their own toString, so the nested element types decide how their
     * contents appear.
     */
    @Override
    public String toString() {
        return "ShopBean(id=" + getId() + ", userId=" + getUserId() + ", shopName=" + getShopName()
                + ", shopHeardImgUrl=" + getShopHeardImgUrl() + ", shopIntroduction=" + getShopIntroduction()
                + ", shopTwoCategoryId=" + getShopTwoCategoryId() + ", shopTwoCategoryName=" + getShopTwoCategoryName()
                + ", shopOneCategoryName=" + getShopOneCategoryName() + ", shopOneCategoryId=" + getShopOneCategoryId()
                + ", status=" + getStatus() + ", integral=" + getIntegral() + ", shopGrade=" + getShopGrade()
                + ", closeStartTime=" + getCloseStartTime() + ", closeEndTime=" + getCloseEndTime() + ", seqNum="
                + getSeqNum() + ", authorizeImgUrl=" + getAuthorizeImgUrl() + ", isHaveRecord=" + getIsHaveRecord()
                + ", lessAmountTime=" + getLessAmountTime() + ", tradeSettlement=" + getTradeSettlement()
                + ", shopCollect=" + getShopCollect() + ", createTime=" + getCreateTime() + ", userBrands="
                + getUserBrands() + ", isJoinPromotion=" + getIsJoinPromotion() + ", commitment=" + getCommitment()
                + ", shopType=" + getShopType() + ", collectStr=" + getCollectStr() + ", parentShopName="
                + getParentShopName() + ", parentShopId=" + getParentShopId() + ", isActivityFlag="
                + getIsActivityFlag() + ", imgUrl=" + getImgUrl() + ", shopId=" + getShopId() + ", title=" + getTitle()
                + ", description=" + getDescription() + ", updateTime=" + getUpdateTime() + ", videoImgUrl="
                + getVideoImgUrl() + ", shopUserAccount=" + getShopUserAccount() + ", imgList=" + getImgList()
                + ", bannerList=" + getBannerList() + ", goodsList=" + getGoodsList() + ", themeBootomGoods="
                + getThemeBootomGoods() + ", themeHotGoods=" + getThemeHotGoods() + ", themeImgUrl=" + getThemeImgUrl()
                + ", videoUrl=" + getVideoUrl() + ", replyTax=" + getReplyTax() + ", replyTime=" + getReplyTime()
                + ", shopContactTel=" + getShopContactTel() + ", isCollect=" + isCollect() + ", tradeCount="
                + getTradeCount() + ", isInSide=" + isInSide() + ", inSideNo=" + getInSideNo() + ", descption="
                + getDescption() + ", isHide=" + isHide() + ", isSelect=" + isSelect() + ", price=" + getPrice()
                + ", unit=" + getUnit() + ", isShopCollect=" + getShopCollect() + ", products=" + getProducts()
                + ", goldMedalShopGoodsVos=" + getGoldMedalShopGoodsVos() + ", handPickedBrandGoodsVos="
                + getHandPickedBrandGoodsVos() + ", brandList=" + getBrandList() + ", brandsIdList=" + getBrandsIdList()
                + ", hasFlg=" + isHasFlg() + ", businessLicense=" + getBusinessLicense() + ", brandAllianceFlg="
                + getBrandAllianceFlg() + ", payingMerchantFlg=" + getPayingMerchantFlg() + ", salesStr="
                + getSalesStr() + ", goodsNumStr=" + getGoodsNumStr() + ", goodsNum=" + getGoodsNum()
                + ", goldMedalShopFlg=" + getGoldMedalShopFlg() + ", appImgUrl=" + getAppImgUrl() + ")";
    }

    /**
     * Getters return the stored value or reference directly. A returned list is the bean's own, so
     * mutating it changes this bean's equality and hash.
     */
    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopHeardImgUrl() {
        return shopHeardImgUrl;
    }

    public String getShopIntroduction() {
        return shopIntroduction;
    }

    public String getShopTwoCategoryId() {
        return shopTwoCategoryId;
    }

    public String getShopTwoCategoryName() {
        return shopTwoCategoryName;
    }

    public String getShopOneCategoryName() {
        return shopOneCategoryName;
    }

    public String getShopOneCategoryId() {
        return shopOneCategoryId;
    }

    public int getStatus() {
        return status;
    }

    public long getIntegral() {
        return integral;
    }

    public int getShopGrade() {
        return shopGrade;
    }

    public String getCloseStartTime() {
        return closeStartTime;
    }

    public String getCloseEndTime() {
        return closeEndTime;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public String getAuthorizeImgUrl() {
        return authorizeImgUrl;
    }

    public int getIsHaveRecord() {
        return isHaveRecord;
    }

    public String getLessAmountTime() {
        return lessAmountTime;
    }

    public int getTradeSettlement() {
        return tradeSettlement;
    }

    public int getShopCollect() {
        return shopCollect;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<BrandBean> getUserBrands() {
        return userBrands;
    }

    public int getIsJoinPromotion() {
        return isJoinPromotion;
    }

    public List<ShopHomeInfoBean> getCommitment() {
        return commitment;
    }

    public int getShopType() {
        return shopType;
    }

    public String getCollectStr() {
        return collectStr;
    }

    public String getParentShopName() {
        return parentShopName;
    }

    /**
     * May return null. Unboxing the result to long without a check throws NullPointerException.
     */
    public Long getParentShopId() {
        return parentShopId;
    }

    /**
     * May return null like the other wrapper getters, so callers testing it as a flag need a null
     * check before unboxing.
     */
    public Integer getIsActivityFlag() {
        return isActivityFlag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Long getShopId() {
        return shopId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public String getShopUserAccount() {
        return shopUserAccount;
    }

    public List<ImageListBean> getImgList() {
        return imgList;
    }

    public List<ImageListBean> getBannerList() {
        return bannerList;
    }

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public List<GoodBean> getThemeBootomGoods() {
        return themeBootomGoods;
    }

    public List<GoodBean> getThemeHotGoods() {
        return themeHotGoods;
    }

    public String getThemeImgUrl() {
        return themeImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getReplyTax() {
        return replyTax;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getShopContactTel() {
        return shopContactTel;
    }

    /**
     * equals, hashCode and toString read the isCollect field through this accessor.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public String getTradeCount() {
        return tradeCount;
    }

    public boolean isInSide() {
        return isInSide;
    }

    public String getInSideNo() {
        return inSideNo;
    }

    public String getDescption() {
        return descption;
    }

    public boolean isHide() {
        return isHide;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Returns the raw double, which can be NaN or negative zero if set that way.
     */
    public double getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public List<GoodBean> getProducts() {
        return products;
    }

    public List<GoodBean> getGoldMedalShopGoodsVos() {
        return goldMedalShopGoodsVos;
    }

    public List<GoodBean> getHandPickedBrandGoodsVos() {
        return handPickedBrandGoodsVos;
    }

    public List<String> getBrandList() {
        return brandList;
    }

    public List<String> getBrandsIdList() {
        return brandsIdList;
    }

    /**
     * Read by equals, hashCode and toString; it folds in as 79 or 97 like the other boolean
     * accessors.
     */
    public boolean isHasFlg() {
        return hasFlg;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public Integer getBrandAllianceFlg() {
        return brandAllianceFlg;
    }

    public Integer getPayingMerchantFlg() {
        return payingMerchantFlg;
    }

    public String getSalesStr() {
        return salesStr;
    }

    public String getGoodsNumStr() {
        return goodsNumStr;
    }

    /**
     * May return null. It is not kept in sync with goodsNumStr by anything in this class.
     */
    public Integer getGoodsNum() {
        return goodsNum;
    }

    public Integer getGoldMedalShopFlg() {
        return goldMedalShopFlg;
    }

    /**
     * The last property that equals, hashCode and toString read. A field added after it must be
     * appended to all three in the same position to keep them consistent.
     */
    public String getAppImgUrl() {
        return appImgUrl;
    }
}
