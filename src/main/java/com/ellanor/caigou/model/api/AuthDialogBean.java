/*
 * Serializable holder whose three fields are all Strings; Lombok's @Data generates its accessors.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class AuthDialogBean  implements Serializable {

    private String status;

    private String num;
    private String amount;
}
