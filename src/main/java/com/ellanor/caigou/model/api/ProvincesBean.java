/*
 * Describes one province by id, name and code, plus the cities it contains; getProvince and
 * getProvinceCode read the name and code fields.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

public class ProvincesBean implements Serializable {
    private Long id;
    private String name;
    private String code;
    List<CitiesBean> cityList;
        public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProvinceCode() {
        return code;
    }

    public void setProvinceCode(String provinceCode) {
        this.code = provinceCode;
    }

    public String getProvince() {
        return name;
    }

    public void setProvince(String province) {
        this.name = province;
    }

    /**
     * Returns the held list, not a copy, and null until setCities runs.
     */
    public List<CitiesBean> getCities() {
        return cityList;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cityList = cities;
    }
}
