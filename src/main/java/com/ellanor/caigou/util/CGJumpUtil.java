/*
 * Routes navigation in three ways. goWhere opens a web page for links whose gotype is missing or
 * 100, and goHomeActivity returns to MainActivity on a chosen tab. getUserIsLogin sends logged-out
 * users to the login screen and expects a result back.
 */
package com.ellanor.caigou.util;

import android.app.Activity;
import android.content.Intent;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.web.WebActivity;

/**
 * 跳转
 */

public class CGJumpUtil {


    public static boolean goWhere(Activity activity, String url){
        //判断Url是否为空 如果是空 表示不需要跳转
        if(BaseLangUtil.isEmpty(url)){
            return false;
        }
        //gotype为100表示跳转到webView界面
        String gotype = BaseLangUtil.getUrlParma(url , "gotype");
        // A link without gotype is treated as a web link; a gotype of 5 or "abc" makes the method
        // return false and open nothing.
        if(BaseLangUtil.isEmpty(gotype)){
            gotype = "100";
        }
        if(!BaseLangUtil.isNumericStr(gotype)){
            return false;
        }

        if (Integer.parseInt(gotype) == 100){

            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", url);
            ActivityUtil.getInstance().start(activity, intent);

            return true;
        }
        return false;
    }

    /**
     * 回到主页并切换到指定的页面
     * @param act 当前界面
     * @param goWhere 主页要显示的页面
     */
    public static void goHomeActivity(Activity act, int goWhere) {
        // The tab travels through this static field rather than an intent extra, so it must be set
        // before exitToActivity runs.
        MainActivity.goWhere = goWhere;
        ActivityUtil.getInstance().exitToActivity(act, MainActivity.class);
    }

    /**
     * 判断是否登陆，未登录则跳转到登录页
     */
    public static boolean getUserIsLogin(Activity activity, boolean activityBack){
        if(CGUtil.isLogin(activity)){
            //已经登录
            return true;
        }else{

            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("activityBack",activityBack);
            // Request code 203 lets the caller match the login result; false is returned at once,
            // before login has finished.
            ActivityUtil.getInstance().startResult(activity, intent, 203);
            return false;
        }
    }


}
