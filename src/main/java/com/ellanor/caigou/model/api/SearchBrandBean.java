/*
 * Describes a brand by id, image, name, pinyin and first letter; @Data supplies accessors and
 * equality.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchBrandBean implements Serializable {

    private String brandId;
    private String img;
    private String username;
    private String pinyin;
    private String firstLetter;
}
