package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 *
 *实体说明 品牌馆列表
 *
 */
@Data
public class BrandListBean implements Serializable{
    /**
     * 热销品牌
     */
    List<BrandBean> hotBizBrands;
    /**
     * 全部品牌
     */
    List<BrandBean> allBizBrands;
}
