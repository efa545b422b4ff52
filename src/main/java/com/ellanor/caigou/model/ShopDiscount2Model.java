/*
 * Keeps two ShopDiscountBean slots, bean1 and bean2, each set and read on its own through its
 * get/set pair and null until set.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.ShopDiscountBean;

public class ShopDiscount2Model extends BaseLangViewModel {

    private ShopDiscountBean bean1;
    private ShopDiscountBean bean2;

    public ShopDiscountBean getBean1() {
        return bean1;
    }

    public void setBean1(ShopDiscountBean bean1) {
        this.bean1 = bean1;
    }

    public ShopDiscountBean getBean2() {
        return bean2;
    }

    public void setBean2(ShopDiscountBean bean2) {
        this.bean2 = bean2;
    }
}
