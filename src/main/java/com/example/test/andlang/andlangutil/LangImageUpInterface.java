/*
 * Single callback that receives an upload's response body as text.
 */
package com.example.test.andlang.andlangutil;

/**
 * 图片上传回调，response 为服务端原始返回
 */
public interface LangImageUpInterface {
    void success(String response);
}
