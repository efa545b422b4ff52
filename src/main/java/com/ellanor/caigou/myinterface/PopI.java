/*
 * Popup callback reporting a confirmed string value plus its dismiss and show events.
 */
package com.ellanor.caigou.myinterface;

public interface PopI {
    void clickOk(String val);
    void dissPop();
    void showPop();
}
