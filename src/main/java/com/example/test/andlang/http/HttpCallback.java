package com.example.test.andlang.http;

import okhttp3.Request;

/**
 * HttpU 的请求回调，全部在主线程调用。
 * 顺序：onBefore → onResponse / loginFail / onError → onAfter（总会调用）→ onErrorAfter（仅 HTTP 401）
 */
public abstract class HttpCallback {

    public HttpCallback() {
    }

    /**
     * 请求发出前
     */
    public void onBefore(Request request) {
    }

    /**
     * 请求结束后（成功或失败都会调用）
     */
    public void onAfter() {
    }

    /**
     * 登录失效（HTTP 401）时，在 onError 与 onAfter 之后调用
     */
    public void onErrorAfter(int errorCode) {
    }

    /**
     * 服务端返回的内容
     */
    public abstract void onResponse(String response);

    /**
     * 请求失败：networkCode 为 -1 表示连接或读写失败，否则为 HTTP 状态码（401 为登录失效）
     */
    public void onError(Request request, Exception e, int networkCode) {
    }

    /**
     * 返回内容的 code 为 401（未登录或登录失效）
     */
    public void loginFail() {
    }
}
