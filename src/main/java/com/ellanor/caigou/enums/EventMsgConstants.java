/*
 * Declares no constants, so values() is empty and no instance can exist.
 */
package com.ellanor.caigou.enums;

/**
 * 消息通知常量
 */
public enum  EventMsgConstants {
    ;
}
