package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 快捷支付绑卡确认结果
 */
@Data
public class BindBankBean implements Serializable {

    /** "1"：绑卡成功  "0"：绑卡失败（见 applyMsg） */
    private String bindStatus;

    /** 失败原因 */
    private String applyMsg;

}
