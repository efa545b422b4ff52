/*
 * Holds version-update data behind getters only; the class has no setters or constructor
 * arguments, so code outside this class must fill its fields.
 */
package com.example.test.andlang.model;

/**
 * 版本信息（UpdateDialog 使用）
 */
public class SysVer {
    /**
     * 更新类型，2 为强制更新
     */
    private int updateType;
    private String updateVer;
    private String content;
    private String downUrl;

    public int getUpdateType() {
        return updateType;
    }

    public String getUpdateVer() {
        return updateVer;
    }

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
