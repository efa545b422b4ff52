/*
 * Carries a type, a keyword and a boolean flag, with @Data accessors and equality.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchRightPageBean implements Serializable {

    private int type;
    private String keyWord;
    private boolean flag;
}
