/*
 * Extends the JPush common service and adds no behaviour of its own.
 */
package com.ellanor.caigou.service;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
