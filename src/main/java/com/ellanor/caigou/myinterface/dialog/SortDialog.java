/*
 * Dialog contract: show, dismiss with or without transition, show and dismiss listeners, and an
 * isCanShow check.
 */
package com.ellanor.caigou.myinterface.dialog;

public interface SortDialog {
    void show();

    void dismiss(boolean transition);

    void setOnShowListener(OnShowListener onShowListener);

    void setOnDismissListener(OnDismissListener onDismissListener);

    boolean isCanShow();
}
