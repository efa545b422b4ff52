/*
 * Holds login-related view data in a BaseLangViewModel subclass: bank cards, keyword maps, a
 * generic map, an uploaded image path, payment auth, the user and two scan results. The fields are
 * independent and null until set, and each setter stores the caller's reference as it is.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.BankCardBean;
import com.ellanor.caigou.model.api.PayAuthBean;
import com.ellanor.caigou.model.api.ScanCardBean;
import com.ellanor.caigou.model.api.ScanLicenseBean;
import com.ellanor.caigou.model.api.UserBean;

import java.util.List;
import java.util.Map;

public class LoginModel extends BaseLangViewModel {
    private List<BankCardBean> bankCard;
    /**
     * Each list element is its own String-to-String map. A null list and an empty list are
     * different states, since the field stays null until setKeyword runs.
     */
    private List<Map<String, String>> keyword;
    /**
     * Values are typed Object, so callers must cast what they read, and a wrong cast fails only at
     * runtime with ClassCastException.
     */
    private Map<String, Object> map;
    private String upImgUrl; //上传图片路径

    private PayAuthBean payAuthBean;

    private UserBean userBean;

    /**
     * scanCardBean and scanLicenseBean are separate slots; setting one leaves the other unchanged.
     */
    private ScanCardBean scanCardBean;

    private ScanLicenseBean scanLicenseBean;

    public ScanLicenseBean getScanLicenseBean() {
        return scanLicenseBean;
    }

    public void setScanLicenseBean(ScanLicenseBean scanLicenseBean) {
        this.scanLicenseBean = scanLicenseBean;
    }

    public ScanCardBean getScanCardBean() {
        return scanCardBean;
    }

    public void setScanCardBean(ScanCardBean scanCardBean) {
        this.scanCardBean = scanCardBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public PayAuthBean getPayAuthBean() {
        return payAuthBean;
    }

    public void setPayAuthBean(PayAuthBean payAuthBean) {
        this.payAuthBean = payAuthBean;
    }

    public List<BankCardBean> getBankCard() {
        return bankCard;
    }

    public void setBankCard(List<BankCardBean> bankCard) {
        this.bankCard = bankCard;
    }

    public List<Map<String, String>> getKeyword() {
        return keyword;
    }

    public void setKeyword(List<Map<String, String>> keyword) {
        this.keyword = keyword;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }
}
