/*
 * Lombok @Data pair of an int type code and its display value.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统字典项（类型 + 显示值），如售后/纠纷原因
 */
@Data
public class CoreSystemBean implements Serializable {

    private int type;

    private String value;

}
