/*
 * Pairs two events with codes 10 and 11 and a Chinese description. Read the code through getValue,
 * because the ordinals are 0 and 1.
 */
package com.ellanor.caigou.enums;

public enum PersonalEventEnum {

    SHOW_ALL_CLS(10, "展示分类列表"),
    HIDE_CLS_LIST(11, "隐藏分类列表"),
    ;

    private Integer value;
    private String desc;

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    PersonalEventEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
