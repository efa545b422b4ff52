/*
 * Serializable Lombok bean holding one title and content text pair.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class GoodsparameterVo implements Serializable {
    private String title;
    private String content;
}
