/*
 * Serializable logistics query result: waybill number, carrier, status, latest update and per-step
 * detail lists.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 物流查询
 */

@Data
public class LogisticsBean implements Serializable {
    private String no;//运单号
    private String companyName;//物流公司名称
    private String status;//状态
    private String context;//最新物流信息
    private String time;//最新运送时间
    private LogisticsInfoBean info;//物流公司信息
    private List<LogisticsDetailBean> list;//物流明细
    /**
     * The capitalized field name makes Lombok generate getExpressList and setExpressList.
     */
    private List<LogisticsDetailBean> ExpressList;
}
