package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 描述：商品需求信息
 */

@Data
public class DemandListsBean implements Serializable {
    /**
     * 需求总数
     */
    private int total;
    /**
     * 需求列表
     */
    private List<DemandBean> rows;

}
