/*
 * Text key and value for one custom attribute, with Lombok-generated accessors.
 */
package com.ellanor.caigou.model.api;

import lombok.Data;

@Data
public class CategoryCustomAttrsBean {
    private String customKey;
    private String customValue;
}
