/*
 * Interface fields are implicitly public static final, so these are constants: one String key and
 * three Integer codes.
 */
package com.ellanor.caigou.enums;

public interface WxPayJumpType {

    /** 跳转类型 */
    String WX_PAY_JUMP = "WX_PAY_JUMP";
    Integer WX_PAY_JUMP_1 = 1;
    Integer WX_PAY_JUMP_2 = 2;
    Integer WX_PAY_JUMP_3 = 3;

}
