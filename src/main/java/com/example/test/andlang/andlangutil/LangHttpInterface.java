package com.example.test.andlang.andlangutil;

/**
 * 网络请求结果回调：success 收到数据，empty 返回为空，error 请求出错，fail 业务失败
 */
public interface LangHttpInterface<T> {
    void success(T data);

    void empty();

    void error();

    void fail();
}
