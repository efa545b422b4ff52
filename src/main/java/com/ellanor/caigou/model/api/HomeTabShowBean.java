/*
 * Carries flags for which home page tabs to show.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomeTabShowBean implements Serializable {
    /**
     * Boolean wrappers, so an unset flag stays null rather than false.
     */
    private Boolean showGoldMedalShop;
    private Boolean showShopPromotion;
    private Boolean showNewThroughTrain;
    private Boolean showIntegral;
    private Boolean showShopActivity;
    private Boolean showIndustryGoods;
}
