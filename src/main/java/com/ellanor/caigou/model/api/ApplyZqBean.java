/*
 * Serializable holder for user flags, OCR image URLs and invoice details; Lombok's @Data generates
 * its accessors, equals, hashCode and toString.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class ApplyZqBean implements Serializable {

    private int userType;

    /**
     * The int fields default to 0 when unset, while the String fields default to null.
     */
    private int realNameFlg;

    private int bindPhoneFlg;

    private int realPersonFlg;

    private String companyInfoStatus;

    private String ocrImageFrontUrl;

    private String ocrImageReverseUrl;

    private String ocrImageHumanUrl;

    private String userNumber;

    private String userName;

    private String invoiceTitle;

    private String invoiceNumber;

    private String invoiceAddress;

    private String invoiceBank;

    private String invoiceAccountNumber;

    private String invoiceMobile; //联系方式

}
