/*
 * Groups a month's UserOpenVipBean transaction entries under the month's display name.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ListUserOpenVipBean implements Serializable {
    private String monthName;//月份名字
    private List<UserOpenVipBean> listBizUserVipPay;//交易明细
}
