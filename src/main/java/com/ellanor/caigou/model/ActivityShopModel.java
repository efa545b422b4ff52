/*
 * Holds two ActivityShopBean slots in a BaseLangViewModel subclass. The slots are set
 * independently and start null, so readers must handle a missing second one.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.ActivityShopBean;

public class ActivityShopModel extends BaseLangViewModel {
    private ActivityShopBean bean1;
    private ActivityShopBean bean2;

    public ActivityShopBean getBean1() {
        return bean1;
    }

    public void setBean1(ActivityShopBean bean1) {
        this.bean1 = bean1;
    }

    public ActivityShopBean getBean2() {
        return bean2;
    }

    public void setBean2(ActivityShopBean bean2) {
        this.bean2 = bean2;
    }


}
