/*
 * Stand-in for Aliyun real-person identity verification (RPVerify). Plain code, no network: answers not verified.
 */
package com.alibaba.security.realidentity;

/**
 * Stand-in for Aliyun real-person identity verification's result codes.
 */
public enum RPResult {
    /** verified */
    AUDIT_PASS,
    /** verification failed */
    AUDIT_FAIL,
    /** not verified (cancelled, or not done) */
    AUDIT_NOT
}
