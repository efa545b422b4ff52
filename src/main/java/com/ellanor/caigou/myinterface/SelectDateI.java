/*
 * Callback receiving a chosen date as a string.
 */
package com.ellanor.caigou.myinterface;

public interface SelectDateI {
    void selectDate(String setData);
}
