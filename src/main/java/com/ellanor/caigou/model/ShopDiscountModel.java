/*
 * Keeps four ShopDiscountBean slots, bean1 to bean4, each independent of the others and reached
 * through its own get/set pair. A slot reads null until its setter runs.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.ShopDiscountBean;

public class ShopDiscountModel extends BaseLangViewModel {

    private ShopDiscountBean bean1;
    private ShopDiscountBean bean2;
    private ShopDiscountBean bean3;
    private ShopDiscountBean bean4;

    /**
     * Nothing ties the slots to an order or count; a caller may fill any subset, and the rest stay
     * null.
     */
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

    public ShopDiscountBean getBean3() {
        return bean3;
    }

    public void setBean3(ShopDiscountBean bean3) {
        this.bean3 = bean3;
    }

    public ShopDiscountBean getBean4() {
        return bean4;
    }

    public void setBean4(ShopDiscountBean bean4) {
        this.bean4 = bean4;
    }
}
