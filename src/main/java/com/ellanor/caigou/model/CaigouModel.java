/*
 * Holds a screen's data: a class list, the user, a CaigouBean and an uploaded image URL, each
 * behind a plain getter and setter. Every field stays null until its setter is called, and the
 * setters store values without any checks.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.CaigouBean;
import com.ellanor.caigou.model.api.ClazzBean;
import com.ellanor.caigou.model.api.UserBean;

import java.util.List;

public class CaigouModel extends BaseLangViewModel {
    private List<ClazzBean> clazzBeanList;
    private UserBean userBean;
    private CaigouBean caigouBean;
    /**
     * A plain string; no format is checked when it is stored.
     */
    private String upImgUrl;

    public List<ClazzBean> getClazzBeanList() {
        return clazzBeanList;
    }

    public void setClazzBeanList(List<ClazzBean> clazzBeanList) {
        this.clazzBeanList = clazzBeanList;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public CaigouBean getCaigouBean() {
        return caigouBean;
    }

    public void setCaigouBean(CaigouBean caigouBean) {
        this.caigouBean = caigouBean;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }
}
