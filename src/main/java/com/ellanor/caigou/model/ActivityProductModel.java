/*
 * Carries two ActivityProductBean slots side by side in a BaseLangViewModel subclass. Each slot
 * stays null until its own setter runs, so code reading either slot must check for null.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.ActivityProductBean;

public class ActivityProductModel extends BaseLangViewModel {
    private ActivityProductBean bean1;
    private ActivityProductBean bean2;

    public ActivityProductBean getBean1() {
        return bean1;
    }

    public void setBean1(ActivityProductBean bean1) {
        this.bean1 = bean1;
    }

    public ActivityProductBean getBean2() {
        return bean2;
    }

    public void setBean2(ActivityProductBean bean2) {
        this.bean2 = bean2;
    }
}
