/*
 * Serializable Lombok holder for a bank unbind status and error message.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class UnBindBankBean implements Serializable {
    private int unBindStatus;//解绑状态

    private String errorMessage;
}
