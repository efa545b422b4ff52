/*
 * Serializable Lombok bean pairing a goods id with a double amount, built empty or through the
 * two-argument constructor.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class GoodsIntegralVO implements Serializable {
    private Long goodsId;
   private double  goodsAmount;
    public GoodsIntegralVO(Long goodsId,double  goodsAmount){
        this.goodsId = goodsId;
        this.goodsAmount=goodsAmount;
    }

}
