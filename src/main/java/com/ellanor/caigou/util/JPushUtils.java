/*
 * Binds the push alias to the logged-in user and turns a tapped notification's payload into a
 * JPushResponseBean. setUserAlias and deleteAlias derive the same sequence number from the stored
 * userId, so a delete pairs with the earlier set. getJpUriToBean reads the raw JSON from the
 * intent, takes its n_extras object and copies the recognized fields into the bean.
 */
package com.ellanor.caigou.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.model.api.JPushResponseBean;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushUtils {

    private static final String TAG = "JPushUtils";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";

    /**
     * 设置极光别名
     * @param context
     */
    public static void setUserAlias(Activity context){
        Long userId = PreferencesUtil.getLong(context, "userId");
        // The alias is "online" followed by the id. The sequence number is the id prefixed with
        // 200, so userId 15 gives 20015, and intValue keeps only the low 32 bits of larger values.
        String alias = "online"+userId;
        Long userIdLong = Long.valueOf("200"+userId);
        JPushInterface.setAlias(context,userIdLong.intValue(),alias);
    }

    /**
     * 删除极光别名
     * @param context
     */
    public static void deleteAlias(Activity context){
        Long userId = PreferencesUtil.getLong(context, "userId");
        Long userIdLong = Long.valueOf("200"+userId);
        // Uses the same 200-prefixed sequence number as setUserAlias.
        JPushInterface.deleteAlias(context,userIdLong.intValue());
    }

    /**
     * 获取Jpush封装好URI
     * @param intent
     * @return
     */
    public static JPushResponseBean getJpUriToBean(Intent intent){
        // The payload comes from the intent's data URI string, or from the JMessageExtra extra
        // when that URI is absent or empty; if neither has it, the method returns null.
        Uri uri=  intent.getData();
        String rawUri = null;
        if(uri!=null){
            rawUri=uri.toString();
        }
         if (TextUtils.isEmpty(rawUri)) {
             if (intent.getExtras() != null) {
                 rawUri = intent.getExtras().getString("JMessageExtra");
             }
        }
        if (StringUtils.isEmpty(rawUri)){
            return null;
        }
         try {
            JSONObject jsonObject = new JSONObject(rawUri);
             // n_extras holds a JSON string that fastjson parses into a map; when that parse
             // yields null, the method returns null.
             HashMap infoMap = JSON.parseObject(jsonObject.optString(KEY_EXTRAS), HashMap.class);
             if (infoMap == null) {
                 return null;
             }
             JPushResponseBean jPushResponseBean = new JPushResponseBean();
             if (infoMap.get("dataId") != null){
                 // dataId goes through toString, so a number and a numeric string both work; the
                 // other fields are cast directly and must already have the matching type.
                 jPushResponseBean.setDataId(Long.parseLong(infoMap.get("dataId").toString()));
             }
             if (infoMap.get("imgUrl") != null){
                 jPushResponseBean.setImgUrl((String) infoMap.get("imgUrl"));
             }
             if (infoMap.get("jumpType") != null){
                 jPushResponseBean.setJumpType((Integer) infoMap.get("jumpType"));
             }
             if (infoMap.get("linkUrl") != null){
                 jPushResponseBean.setLinkUrl((String) infoMap.get("linkUrl"));
             }
             if (infoMap.get("title") != null){
                 jPushResponseBean.setTitle((String) infoMap.get("title"));
             }
             if (infoMap.get("shareDescription") != null){
                 jPushResponseBean.setShareDescription((String) infoMap.get("shareDescription"));
             }
             if (infoMap.get("intentImgUrl") != null){
                 jPushResponseBean.setIntentImgUrl((String) infoMap.get("intentImgUrl"));
             }

             return jPushResponseBean;
        } catch (JSONException e) {
            Log.e(TAG,"getJpUriToBean: parse notification error");
            return null;
        }
    }
}
