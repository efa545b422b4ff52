package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 获取支付信息结果。result 随支付方式不同：JSON 对象（微信，Gson 读作 Map）或字符串。
 */
@Data
public class PayInfoBean implements Serializable {

    private Object result;

}
