/*
 * Listener notified when a dialog is shown.
 */
package com.ellanor.caigou.myinterface.dialog;

public interface OnShowListener {
    public void onShow();
}
