/*
 * Maps four event constants to Integer values and Chinese descriptions. The values jump from 23 to
 * 50, so PERSON_SHOP_ALL_GOODS has ordinal 3 but value 50.
 */
package com.ellanor.caigou.enums;

public enum EventEnum {

    //店铺热销更多
    SHOP_HOT_MORE(21, "店铺热销更多"),
    SHOP_NEW_MORE(22, "店铺新品更多"),
    SHOP_ALL_GOODS(23, "店铺全部商品"),
    PERSON_SHOP_ALL_GOODS(50, "个体工商户全部商品"),
    ;

    private Integer value;
    private String desc;

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    EventEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
