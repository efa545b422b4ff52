/*
 * Holds one user message; isRead and isPopup are int values, not booleans, and every numeric field
 * defaults to zero when unset.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class MessageBean implements Serializable {
    private long id;
    private long userId;
    private String title;
    private String description;
    private int messageType;
    private long dataId;
    private int isRead;
    private int isPopup;
    private String sendTime;

}
