/*
 * Listener told of a dismiss and whether it counted as a cancel.
 */
package com.ellanor.caigou.myinterface.dialog;

public interface OnDismissListener {
    public void onDismiss(boolean canceled);
}
