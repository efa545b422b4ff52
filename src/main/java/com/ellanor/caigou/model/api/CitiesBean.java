/*
 * City record with renamed accessors: getCity/setCity map to name, getCityCode/setCityCode map to
 * code, and getAreas/setAreas map to areaList, which is returned and stored by reference.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 市（省市区数据，同 ProvincesBean 的字段形式：id、name、code、areaList）
 */
public class CitiesBean implements Serializable {
    private Long id;
    private String name;
    private String code;
    /**
     * Package-private, unlike the other fields; null until set, and no empty list is put in its
     * place.
     */
    List<AreasBean> areaList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityCode() {
        return code;
    }

    public void setCityCode(String cityCode) {
        this.code = cityCode;
    }

    public String getCity() {
        return name;
    }

    public void setCity(String city) {
        this.name = city;
    }

    public List<AreasBean> getAreas() {
        return areaList;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areaList = areas;
    }
}
