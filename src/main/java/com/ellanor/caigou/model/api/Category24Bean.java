/*
 * Plain data holder for a shop listed under a three-level category, with contact, managed-region
 * and publicity fields; Lombok's @Data supplies accessors, equals, hashCode and toString, and
 * Serializable lets instances be serialized.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class Category24Bean implements Serializable {

    private Long id;

    private Long threeCategoryId;

    private Long twoCategoryId;

    private Long oneCategoryId;

    private String shopName;

    private String linkman;

    private String phone;

    private String manageProvinceCode;

    private String manageCityCode;

    private String manageAreaCode;

    private String manageProvince;

    private String manageCity;

    private String manageArea;

    private String manageAddrDetail;

    private String introductory;

    private String publicityImgUrl;

    private String title;

    /**
     * seqNum is a String, so sorting by it compares text and puts "10" before "9".
     */
    private String seqNum;

    private String brand;

    private String manageGoods;

    private String threeCategoryName;

    private String twoCategoryName;

    private String oneCategoryName;

}
