/*
 * Gathers what an integral-related screen reads: banners, user integral info, goods info, brand
 * and category lists, detail records, messages, tasks, trade and pay-order data, and a paging
 * flag. Nothing ties the fields together. Each setter replaces one reference, and each getter
 * returns whatever was last stored. Object fields read null and hasMore reads false if nothing was
 * set.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.model.api.IntegralBrandBean;
import com.ellanor.caigou.model.api.IntegralTradeBean;
import com.ellanor.caigou.model.api.ListUserIntegralDetailBean;
import com.ellanor.caigou.model.api.PayOrderBean;
import com.ellanor.caigou.model.api.UserIntegralInfoBean;
import com.ellanor.caigou.model.api.UserTaskListBean;

import java.util.List;
import java.util.Map;

public class IntegralModel extends BaseLangViewModel {
    /**
     * listBanners and msgLists are separate string lists; setting one never fills the other.
     */
    private List<String> listBanners;
    private UserIntegralInfoBean userIntegralInfoBean;
    private GoodsInfoBean goodsInfoBean;
    /**
     * This is a boxed Integer and no range is checked here. It is null until setState runs, so
     * compare it with equals or check for null before unboxing.
     */
    private Integer state;

    private List<IntegralBrandBean> integralBrandBeans;

    /**
     * This is a primitive boolean, so it reads false until setHasMore(true) is called and, unlike
     * the boxed fields, it can never be null.
     */
    private boolean hasMore;

    private GoodBean goodBean;

    private AddrBean addrBean;

    /**
     * clsDatas and brandDatas hold plain strings, separate from integralBrandBeans, which holds
     * typed brand beans; the setters do not keep them in step.
     */
    private List<String> clsDatas;
    private List<String> brandDatas;

    private List<ListUserIntegralDetailBean> listUserIntegralDetailBeans;

    private List<String> msgLists;

    /**
     * This is a boxed Long and is null until set, so unboxing an unset id throws
     * NullPointerException.
     */
    private Long shareDataId;

    private List<GoodBean> goodBeanList;

    /**
     * The map is stored as passed in, so duplicate-key handling and iteration order follow the
     * caller's Map implementation.
     */
    private Map<String,UserTaskListBean> userTaskListBeans;

    /**
     * integralTradeBean and payOrderBean are independent; setting one neither clears nor updates
     * the other.
     */
    private IntegralTradeBean integralTradeBean;
    private PayOrderBean payOrderBean;

    public PayOrderBean getPayOrderBean() {
        return payOrderBean;
    }

    public void setPayOrderBean(PayOrderBean payOrderBean) {
        this.payOrderBean = payOrderBean;
    }

    public IntegralTradeBean getIntegralTradeBean() {
        return integralTradeBean;
    }

    public void setIntegralTradeBean(IntegralTradeBean integralTradeBean) {
        this.integralTradeBean = integralTradeBean;
    }

    /**
     * Returns the stored map itself, so changes made through the result alter this model's state.
     */
    public Map<String, UserTaskListBean> getUserTaskListBeans() {
        return userTaskListBeans;
    }

    public void setUserTaskListBeans(Map<String, UserTaskListBean> userTaskListBeans) {
        this.userTaskListBeans = userTaskListBeans;
    }

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    public Long getShareDataId() {
        return shareDataId;
    }

    public void setShareDataId(Long shareDataId) {
        this.shareDataId = shareDataId;
    }

    public List<String> getMsgLists() {
        return msgLists;
    }

    public void setMsgLists(List<String> msgLists) {
        this.msgLists = msgLists;
    }

    public List<ListUserIntegralDetailBean> getListUserIntegralDetailBeans() {
        return listUserIntegralDetailBeans;
    }

    public void setListUserIntegralDetailBeans(List<ListUserIntegralDetailBean> listUserIntegralDetailBeans) {
        this.listUserIntegralDetailBeans = listUserIntegralDetailBeans;
    }

    public List<String> getBrandDatas() {
        return brandDatas;
    }

    public void setBrandDatas(List<String> brandDatas) {
        this.brandDatas = brandDatas;
    }

    public List<String> getClsDatas() {
        return clsDatas;
    }

    public void setClsDatas(List<String> clsDatas) {
        this.clsDatas = clsDatas;
    }

    public AddrBean getAddrBean() {
        return addrBean;
    }

    public void setAddrBean(AddrBean addrBean) {
        this.addrBean = addrBean;
    }

    public GoodBean getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(GoodBean goodBean) {
        this.goodBean = goodBean;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<IntegralBrandBean> getIntegralBrandBeans() {
        return integralBrandBeans;
    }

    public void setIntegralBrandBeans(List<IntegralBrandBean> integralBrandBeans) {
        this.integralBrandBeans = integralBrandBeans;
    }

    public List<String> getListBanners() {
        return listBanners;
    }

    public void setListBanners(List<String> listBanners) {
        this.listBanners = listBanners;
    }

    public UserIntegralInfoBean getUserIntegralInfoBean() {
        return userIntegralInfoBean;
    }

    public void setUserIntegralInfoBean(UserIntegralInfoBean userIntegralInfoBean) {
        this.userIntegralInfoBean = userIntegralInfoBean;
    }

    public GoodsInfoBean getGoodsInfoBean() {
        return goodsInfoBean;
    }

    public void setGoodsInfoBean(GoodsInfoBean goodsInfoBean) {
        this.goodsInfoBean = goodsInfoBean;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
