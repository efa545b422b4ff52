/*
 * Serializable holder of a BrandBean list and a ClazzListBean list, with hand-written getters and
 * setters instead of Lombok.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

public class ClassBrandBean implements Serializable {
    private List<BrandBean> brandCategaryList;
    private List<ClazzListBean> twoList;

    public List<BrandBean> getBrandCategaryList() {
        return brandCategaryList;
    }

    /**
     * Keeps the caller's list reference as given, and both lists stay null until set.
     */
    public void setBrandCategaryList(List<BrandBean> brandCategaryList) {
        this.brandCategaryList = brandCategaryList;
    }

    public List<ClazzListBean> getTwoList() {
        return twoList;
    }

    public void setTwoList(List<ClazzListBean> twoList) {
        this.twoList = twoList;
    }
}
