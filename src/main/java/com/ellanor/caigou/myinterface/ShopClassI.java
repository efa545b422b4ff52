/*
 * Callback receiving a pair of ClazzBean selections in a single call.
 */
package com.ellanor.caigou.myinterface;

import com.ellanor.caigou.model.api.ClazzBean;

public interface ShopClassI {
    void select(ClazzBean bean1, ClazzBean bean2);
}
