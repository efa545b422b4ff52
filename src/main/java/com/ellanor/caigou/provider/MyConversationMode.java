/*
 * Lombok @Data payload of an int type and a String content for a chat message.
 */
package com.ellanor.caigou.provider;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品卡片聊天消息（GoodMessage）的内容：type 0 为商品询价，content 为商品（GoodBean）的 JSON。
 */
@Data
public class MyConversationMode implements Serializable {

    private int type;

    private String content;

}
