/*
 * Serializable Lombok bean; the boxed Integer authFlag stays null when unset.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class AuthInfoBean implements Serializable {

    private String authGiveIntegral;

    private Integer authFlag;
}
