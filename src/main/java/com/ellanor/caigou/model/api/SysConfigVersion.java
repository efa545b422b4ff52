/*
 * Serializable Lombok record of a version entry with a type and audit user names; its boxed fields
 * let any value be null.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class SysConfigVersion implements Serializable {

    private Long id;
    private Integer type;
    private Integer version;
    private Integer isDelete;
    private String createUser;
    private String updateUser;
}
