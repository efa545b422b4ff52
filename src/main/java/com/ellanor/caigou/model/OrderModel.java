/*
 * Holds values in private fields, each read through one getter and replaced through one setter,
 * with no other logic. A getter returns what the last setter stored, or null (false for
 * hasNextPage) before any setter call. The only state is these fields, and no call order is
 * required.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.CanUseCouponBean;
import com.ellanor.caigou.model.api.DfInfoBean;
import com.ellanor.caigou.model.api.DfUserBean;
import com.ellanor.caigou.model.api.InvoiceBean;
import com.ellanor.caigou.model.api.LogisticsBean;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.OrderZQBean;

import java.util.List;

public class OrderModel extends BaseLangViewModel {

    private List<OrderZQBean> orderZQBeanList;
    private List<OrderBean> orderBeanList;
    /**
     * The single orderBean and orderZQBean slots are independent of the orderBeanList and
     * orderZQBeanList lists. Setting a list never selects or updates a single entry.
     */
    private OrderBean orderBean;
    private OrderZQBean orderZQBean;
    private String tradeId;
    /**
     * Separate from MineModel's field of the same name. The two classes share no state, so a value
     * set on one is not seen by the other.
     */
    private String upImgUrl;
    /**
     * Typed CanUseCouponBean while the field and accessors use the couponInfoBean name; search by
     * either when tracing it.
     */
    private CanUseCouponBean couponInfoBean;
    private List<DfUserBean> dfUserBeans;
    private DfInfoBean dfInfoBean;
    /**
     * Kept as text rather than a boolean, so it may be null or any string; this class gives no
     * value a meaning.
     */
    private String canPay;
    private List<InvoiceBean> invoiceBeanList;
    /**
     * One flag for the whole model; nothing ties it to orderBeanList, orderZQBeanList or
     * invoiceBeanList, so its setter's caller decides which list it describes.
     */
    private boolean hasNextPage;
    private String lookVoucherImgUrl;
    private LogisticsBean logisticsBean;

    public LogisticsBean getLogisticsBean() {
        return logisticsBean;
    }

    public void setLogisticsBean(LogisticsBean logisticsBean) {
        this.logisticsBean = logisticsBean;
    }

    public String getLookVoucherImgUrl() {
        return lookVoucherImgUrl;
    }

    public void setLookVoucherImgUrl(String lookVoucherImgUrl) {
        this.lookVoucherImgUrl = lookVoucherImgUrl;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<InvoiceBean> getInvoiceBeanList() {
        return invoiceBeanList;
    }

    public void setInvoiceBeanList(List<InvoiceBean> invoiceBeanList) {
        this.invoiceBeanList = invoiceBeanList;
    }

    public String getCanPay() {
        return canPay;
    }

    public void setCanPay(String canPay) {
        this.canPay = canPay;
    }

    public DfInfoBean getDfInfoBean() {
        return dfInfoBean;
    }

    public void setDfInfoBean(DfInfoBean dfInfoBean) {
        this.dfInfoBean = dfInfoBean;
    }

    public List<DfUserBean> getDfUserBeans() {
        return dfUserBeans;
    }

    public void setDfUserBeans(List<DfUserBean> dfUserBeans) {
        this.dfUserBeans = dfUserBeans;
    }

    public CanUseCouponBean getCouponInfoBean() {
        return couponInfoBean;
    }

    public void setCouponInfoBean(CanUseCouponBean couponInfoBean) {
        this.couponInfoBean = couponInfoBean;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public OrderZQBean getOrderZQBean() {
        return orderZQBean;
    }

    public void setOrderZQBean(OrderZQBean orderZQBean) {
        this.orderZQBean = orderZQBean;
    }

    public OrderBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    public List<OrderZQBean> getOrderZQBeanList() {
        return orderZQBeanList;
    }

    public void setOrderZQBeanList(List<OrderZQBean> orderZQBeanList) {
        this.orderZQBeanList = orderZQBeanList;
    }

    public List<OrderBean> getOrderBeanList() {
        return orderBeanList;
    }

    /**
     * Keeps the caller's list reference without copying it. Later edits through either that
     * reference or getOrderBeanList affect the same list.
     */
    public void setOrderBeanList(List<OrderBean> orderBeanList) {
        this.orderBeanList = orderBeanList;
    }

}
