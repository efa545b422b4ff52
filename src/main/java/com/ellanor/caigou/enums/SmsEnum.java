/*
 * Maps four SMS code purposes to Integer values 1, 2, 4 and 6. Because of the gaps, LOGIN_CODE has
 * ordinal 3 but value 6.
 */
package com.ellanor.caigou.enums;

public enum SmsEnum {
    FIND_PWD(1,"找回密码"),
    UPDATE_PWD(2,"修改密码"),
    REGISTER_PWD(4,"注册验证码"),
    LOGIN_CODE(6,"登录验证码");

    private Integer value;
    private String desc;

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    SmsEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
