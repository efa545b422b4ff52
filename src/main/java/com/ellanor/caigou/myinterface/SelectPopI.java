/*
 * Callback with two string selection events, one per select method.
 */
package com.ellanor.caigou.myinterface;

public interface SelectPopI {
    void clickSelect(String select);
    void clickSelectStr(String select);
}
