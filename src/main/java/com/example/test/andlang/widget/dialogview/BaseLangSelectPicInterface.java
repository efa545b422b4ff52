package com.example.test.andlang.widget.dialogview;

/**
 * BaseLangSelectPicDialog 回调：executeBtn1 从相册选择，executeBtn2 拍照
 */
public interface BaseLangSelectPicInterface {
    void executeBtn1();

    void executeBtn2();
}
