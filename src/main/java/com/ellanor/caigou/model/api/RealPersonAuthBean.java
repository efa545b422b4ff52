/*
 * Holds the state of a real-person authentication record; Lombok generates accessors, toString,
 * equals and hashCode from all six fields.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 实人认证
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class RealPersonAuthBean implements Serializable {

    private long id;
    private int realPersonFlg;
    private int userType;
    private long cloudauthId;
    private String verifyToken;
    private int needRealPerson;

}
