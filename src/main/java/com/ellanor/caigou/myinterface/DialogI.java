/*
 * Two-button callback reporting whether confirm or cancel was pressed.
 */
package com.ellanor.caigou.myinterface;

public interface DialogI {
    void clickOk();
    void clickCancel();
}
