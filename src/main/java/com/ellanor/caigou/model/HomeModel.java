/*
 * Plain holder for two GoodBean slots that both start null. Unlike the other models here, it does
 * not extend BaseLangViewModel.
 */
package com.ellanor.caigou.model;

import com.ellanor.caigou.model.api.GoodBean;

public class HomeModel {
    private GoodBean goodBean1;
    private GoodBean goodBean2;

    public GoodBean getGoodBean1() {
        return goodBean1;
    }

    public void setGoodBean1(GoodBean goodBean1) {
        this.goodBean1 = goodBean1;
    }

    public GoodBean getGoodBean2() {
        return goodBean2;
    }

    public void setGoodBean2(GoodBean goodBean2) {
        this.goodBean2 = goodBean2;
    }
}
