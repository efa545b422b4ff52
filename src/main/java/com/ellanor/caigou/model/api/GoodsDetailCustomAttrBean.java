/*
 * Serializable Lombok bean holding one custom attribute key and its list of values.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GoodsDetailCustomAttrBean implements Serializable {
    private String customKey;
    /**
     * Each value sits in a SubDetail wrapping one string.
     */
    private List<SubDetail> valueList;


    @Data
    public static class SubDetail{
        private String valueStr;
    }
}
