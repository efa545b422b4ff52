/*
 * Receives the string picked on a WheelCommon wheel and its index.
 */
package com.ellanor.caigou.ui.widget.wheel;

public interface WheelCommonI {
    void selectStr(String s, int currentItem);
}
