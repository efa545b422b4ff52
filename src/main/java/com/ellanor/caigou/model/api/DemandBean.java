/*
 * Represents one product demand with its validity window, review status, publish state and display
 * details. Lombok @Data generates accessors, equals, hashCode and toString. All dates and times
 * are kept as Strings, not parsed types.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 描述：商品需求
 */


@Data
public class DemandBean implements Serializable {
    /**
     * The id and userId are primitive longs, so an absent value reads as 0 rather than null.
     */
    private long id;
    private long userId;
    /**
     * 有效开始日期
     */
    private String demandStartTime;
    /**
     * 有效结束日期
     */
    private String demandEndTime;
    /**
     * 需求名称
     */
    private String title;
    /**
     * 需求描述
     */
    private String description;
    /**
     * 申请时间
     */
    private String applyTime;
    /**
     * 审批时间
     */
    private String auditTime;
    /**
     * 审批状态
     */
    private String auditStatus;
    /**
     * 消息
     */
    private String message;
    /**
     * 发布状态
     */
    private int releaseStatus;
    /**
     * 发布时间
     */
    private String releaseTime;
    /**
     * 是否弹出
     */
    private int isPopup;
    /**
     * 序号
     */
    private String seqNum;
    /**
     * 上架时间
     */
    private String onlineTime;
    /**
     * 图片链接
     */
    private String imgUrl;

}
