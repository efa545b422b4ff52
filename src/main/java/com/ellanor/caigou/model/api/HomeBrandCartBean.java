/*
 * Lombok bean, unlike its neighbours not Serializable, holding a titled entry with a validity
 * window, image and GoodBean list.
 */
package com.ellanor.caigou.model.api;

import java.util.List;

import lombok.Data;

@Data
public class HomeBrandCartBean {
    private Long id;
    private String title;
    private String validStartTime;
    private String validEndTime;
    private String superIntegralMultiples;
    private String appImgUrl;
    private List<GoodBean> goodsList;

}
