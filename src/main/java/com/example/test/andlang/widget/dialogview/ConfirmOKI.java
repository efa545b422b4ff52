/*
 * Two-way callback with one method per button, each called after the dialog has closed.
 */
package com.example.test.andlang.widget.dialogview;

/**
 * ConfirmDialog 的确定/取消回调
 */
public interface ConfirmOKI {
    void executeOk();

    void executeCancel();
}
