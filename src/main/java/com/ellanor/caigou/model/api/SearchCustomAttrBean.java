/*
 * Holds one custom search attribute: a key and value, plus lists of values and clicked entries.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SearchCustomAttrBean implements Serializable {

    private String customKey;
    private String customValue;
    private List<String> valueList;
    private List<String> clickedList;
}
