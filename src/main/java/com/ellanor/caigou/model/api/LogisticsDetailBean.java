/*
 * Holds one logistics tracking entry: waybill, carrier, a timed status line and its display text,
 * with accessors, equals, hashCode and toString generated by Lombok @Data.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * The Integer fields stay null when unset rather than defaulting to zero.
 */
@Data
public class LogisticsDetailBean implements Serializable {
    /**
     * 物流单号
     */
    private String no;
    /**
     * 物流公司名称
     */
    private String companyName;
    /**
     * 物流状态
     */
    private String status;
    /**
     * 物流明细信息
     */
    private String context;
    /**
     * 物流签收状态
     */
    private Integer statusCode;
    /**
     * 物流时间
     */
    private String time;
    /**
     * 是否显示大状态
     */
    private Integer isFlgBigStatus;
    /**
     * 状态文案
     */
    private String message;
}
