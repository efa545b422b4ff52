package com.example.test.andlang.andlangutil;

import java.util.Observable;

/**
 * 数据模型基类，数据变化后通过 notifyData(tag) 通知观察者（界面）
 */
public class BaseLangViewModel extends Observable {

    /**
     * 在调用线程上同步通知所有观察者，arg 为 tag
     */
    public void notifyData(String tag) {
        setChanged();
        notifyObservers(tag);
    }
}
