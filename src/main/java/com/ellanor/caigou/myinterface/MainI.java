/*
 * Callback for bottom item taps by position and for setting a status bar color.
 */
package com.ellanor.caigou.myinterface;

public interface MainI {
    void clickBottomItem(int position);
    void setStatusBar(int color);
}
