/*
 * One-method callback for a confirm action; it has nothing for a cancel.
 */
package com.example.test.andlang.widget.dialogview;

/**
 * BaseLangDialog 确认回调
 */
public interface BaseLangDialogInterface {
    void executeOk();
}
