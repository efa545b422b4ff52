/*
 * Callback through which a chosen ClazzBean is handed back to the listener.
 */
package com.ellanor.caigou.myinterface;

import com.ellanor.caigou.model.api.ClazzBean;

public interface ClassPopI {
    void selectClass(ClazzBean bean);
}
