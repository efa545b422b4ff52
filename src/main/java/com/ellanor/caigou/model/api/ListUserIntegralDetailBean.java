/*
 * Groups one month's points detail entries under that month's number, for serializable transfer
 * with Lombok accessors.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ListUserIntegralDetailBean implements Serializable {
    private Integer pointsChangeMonth;//月份
    private List<UserIntegralDetailBean> listUserPointsDetails;//积分明细
}
