/*
 * Serializable brand record with accessors, equals, hashCode and toString generated by Lombok
 * @Data; its list field holds further BrandBean objects, so brands can nest as a tree.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 *
 *实体说明 品牌馆列表对象
 *
 */
@Data
public class BrandBean implements Serializable{
    private String id;
    /**
     * 品牌ID
     */
    private Long brandId;
    /**
     * 品牌名称
     */
    private String brandName;

    private String brandLogo;
    /**
     * 品牌首字母
     */
    private String indexLetter;
    /**
     * 品牌故事
     */
    private String brandStory;
    /**
     * APP推荐商品图片
     */
    private String appImgUrl;
    /**
     * PC推荐商品图片
     */
    private String imgUrl;
    /**
     * 排序号
     */
    private int seqNum;
    /**
     * A primitive int, so it reads 0 when never set, unlike the nullable Long brandId.
     */
    private int ifHot;
    /**
     * 品牌简介
     */
    private String description;
    /**
     * 子品牌
     */
    List<BrandBean> list;
}
