package com.ellanor.caigou.util;

import android.app.Activity;

/**
 * 用户认证状态
 */
public class UserInfoUtils {

    /**
     * 是否已通过认证：以登录后缓存的 userinfoStatus 为准（1 为已认证），
     * 与商品价格显示用的 GoodsInfoUtils.getUserInfoStatus 同一规则。
     */
    public static boolean getUserAuthState(Activity activity) {
        return GoodsInfoUtils.getUserInfoStatus(activity);
    }
}
