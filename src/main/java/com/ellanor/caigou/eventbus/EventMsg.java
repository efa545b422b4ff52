/*
 * Immutable EventBus payload: type and msg are set only in the constructor, and there are no
 * setters.
 */
package com.ellanor.caigou.eventbus;

/**
 * EventBus 消息：type 为事件码（见 EventEnum 及各订阅处），msg 为附带文字。
 */
public class EventMsg {

    private int type;

    private String msg;

    public EventMsg(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
