/*
 * Carries the address, name and ID number read from a card scan, with Lombok-generated accessors,
 * toString, equals and hashCode.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 身份证识别
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class ScanCardBean implements Serializable {

    private String address;
    private String name;
    private String  idnumber;
}
