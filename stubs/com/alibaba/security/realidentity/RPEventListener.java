/*
 * Stand-in for Aliyun real-person identity verification (RPVerify). Plain code, no network: answers not verified.
 */
package com.alibaba.security.realidentity;

/**
 * Stand-in for Aliyun real-person identity verification's listener: told how a verification ended,
 * with a code and a message.
 */
public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String msg);
}
