/*
 * Serializable id and name item with a boolean flag, whose accessors come from Lombok.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class ChooseTitleDetailBean implements Serializable{
    private String id;
    private String name;
    /**
     * False after either constructor until setFlag changes it.
     */
    private boolean flag = false;

    public ChooseTitleDetailBean() {
    }


    public ChooseTitleDetailBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
