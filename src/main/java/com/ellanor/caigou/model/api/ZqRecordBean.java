package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 展期服务费
 */
@Data
public class ZqRecordBean implements Serializable {
   /**
    *   "id": 0,
         "shopId": 0,
         "shopName": "string",
         "isInvoice": 0,
         "status": 0,
         "createTime": "string"，
         shopUserId
         userId
         nickName
         phoneNumber
         userType
         rejection
         invoiceType
         invoiceTitle
         invoiceNumber
         invoiceAddress
         invoiceBank
         invoiceAccountNumber
         invoiceMobile
         userNumber

    * */
   private long id;
   /**
    * Primitive numeric fields read 0 when never set, so 0 cannot be told apart from an absent
    * value.
    */
   private long shopId;
   private String shopName;
   private int isInvoice;
   private int status;
   /**
    * Kept as the raw string. No date parsing is done here.
    */
   private String createTime;
   private long shopUserId;
   private long userId;
   private String nickName;
   private String phoneNumber;
   private int userType;
   private String rejection;
   private int invoiceType;
   private String invoiceTitle;
   private String invoiceNumber;
   private String invoiceAddress;
   private String invoiceBank;
   private String invoiceAccountNumber;
   private String invoiceMobile;
   private String userNumber;
   private String userName;

}
