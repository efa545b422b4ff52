/*
 * Pairs a carrier name with its waybill number; Lombok @Data supplies accessors and value-based
 * equality.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class LogisticsInfoBean implements Serializable {
    /**
     * 物流公司名称
     */
    private String name;

    /**
     * 物流单号
     */
    private String no;
}
