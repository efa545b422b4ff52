/*
 * Pairs four navigation targets with codes 0, 2, 3 and 4. Code 1 is unused, so NEWS has ordinal 1
 * but value 2.
 */
package com.ellanor.caigou.enums;

public enum JumpHomeEnum {
    HOME(0,"首页"),
    NEWS(2,"消息"),
    CART(3,"购物车"),
    MINE(4,"我的");

    private Integer value;
    private String desc;

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    JumpHomeEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
