/*
 * District record whose accessors are renamed: getArea/setArea read and write name,
 * getAreaCode/setAreaCode read and write code, and id is accessed under its own name.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

/**
 * 区县（省市区数据，同 ProvincesBean 的字段形式：id、name、code）
 */
public class AreasBean implements Serializable {
    private Long id;
    private String name;
    private String code;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAreaCode() {
        return code;
    }

    public void setAreaCode(String areaCode) {
        this.code = areaCode;
    }

    public String getArea() {
        return name;
    }

    public void setArea(String area) {
        this.name = area;
    }
}
