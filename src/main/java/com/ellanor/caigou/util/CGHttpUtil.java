/*
 * Wraps the shared HttpU client for the app's screens: GET and POST requests to Constants.HOST,
 * image upload and download, and a raw bitmap fetch on a worker thread. Both request methods add
 * the same device and version fields to the caller's map and attach the login token when the user
 * is logged in. They then turn the server's JSON envelope into listener calls: empty(), success()
 * with the "data" field, fail() for a non-200 code, or error() for exceptions and network errors.
 * A 401 status or a loginFail callback opens LoginActivity.
 */
package com.ellanor.caigou.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.http.HttpCallback;
import com.example.test.andlang.http.HttpU;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.JsonParseUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.SystemUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.VersionUtil;
import com.google.gson.Gson;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.ui.login.LoginActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class CGHttpUtil {

    /**
     * One shared Gson instance parses the "data" field for every request whose target type is not
     * String.
     */
    public static Gson gson = new Gson();
    /**
     * 向服务端用POST请求发送数据
     * @param context	界面
     * @param suffixUrl	请求的服务地址，请求的后缀地址，是从(/api/...)到问号结束的总路径
     * @param params	要传给服务端的参数，没有则传递一个空Map对象new HashMap<String,Object>()
     * @param type 解析出来的对象类型
     * @param listener	请求的回调
     */
    public static void postHttp(final BaseLangActivity context, String suffixUrl, Map<String,Object> params,
                                final Type type, final LangHttpInterface listener){
        // A null map is replaced, but a non-null one is changed in place, so the common fields
        // below remain in the caller's map after the call.
        if(params == null)
            params = new HashMap<String,Object>();
        params.put("version", VersionUtil.getVersionCode(context));
        params.put("clientType","3");
        params.put("androidVersion",VersionUtil.getVersionCode(context));//版本号
        params.put("mobileModel", SystemUtil.getSystemModel());//机型
        params.put("systemVersion",SystemUtil.getSystemVersion());
        params.put("imei", CGApp.getInstance().getIMEI());
        // Stays empty unless CGUtil reports a login, so logged-out requests carry no stored token.
        String token = "";
        if(CGUtil.isLogin(context)){
            token = PreferencesUtil.getString(context, "login_token");
        }
        // The token is masked in the log: an empty string when there is none, asterisks otherwise.
        Log.d("当前用户token为",
                "postHttp: >>>>"+(TextUtils.isEmpty(token) ? "" : "******"));
        HttpU.getInstance().post(token,context, Constants.HOST+suffixUrl, params, context, new HttpCallback(){
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter(){
                super.onAfter();
                // Closes the caller's wait dialog once HttpU reports that the request has
                // finished.
                context.dismissWaitDialog();
            }

            @Override
            public void onErrorAfter(int errorCode){
                super.onErrorAfter(errorCode);
                listener.error();
            }

            @Override
            public void onResponse(String response) {
                try{
                    // An empty body ends with empty() and skips all parsing.
                    if(BaseLangUtil.isEmpty(response))
                    {
                        if(listener!=null){
                            listener.empty();
                        }
                        return;
                    }
                    // Only an envelope code of 200 counts as success; any other code goes to
                    // fail().
                    int code=JsonParseUtil.getCodeValue(response);
                    if(code== 200){
                        String data=JsonParseUtil.getStringValue(response, "data");
                        if(listener!=null) {
                            // String targets get the raw "data" text; any other type is parsed by
                            // Gson, so JSON that does not fit the type throws and ends in error()
                            // through the catch below.
                            if(type == String.class){
                                listener.success(data);
                            }else{
                                listener.success( gson.fromJson(data, type));
                            }
                        }
                    }else{
                        listener.fail();
                    }
                }catch (Exception e){
                    if(!BaseLangUtil.isEmpty(e.getMessage())){
                        LogUtil.e("0.0",e.getMessage());
                        LogUtil.e("0.0",e.toString());
                    }
                    // Also closed here, so a failure while parsing still leaves the dialog gone
                    // before error() is called.
                    context.dismissWaitDialog();
                    if(listener!=null)
                        listener.error();
                }
            }

            @Override
            public void onError(okhttp3.Request request, Exception e, int networkCode) {
                super.onError(request, e, networkCode);
                // A networkCode of -1 shows a short network toast, then falls through to error().
                if(networkCode == -1){
                    ToastUtil.show(context, "网络开小差啦～");
                }else{
                    // A 401 opens the login screen and returns early, so the listener hears
                    // nothing for that request; any other code shows the no-network view and then
                    // error().
                    if (networkCode == 401){
                        //登录失效 重新登录
                        ActivityUtil.getInstance().goLogin(context, LoginActivity.class);
                        return;
                    }
                    context.showNoNet(true);
                }
                if(listener!=null)
                    listener.error();
            }

            @Override
            public void loginFail(){
                // Clears the saved login flag and cookie before opening the login screen, so the
                // stored state no longer marks the user as logged in.
                PreferencesUtil.putBoolean(context, "islogin",false);
                PreferencesUtil.putString(context, "Cookie","");
                //登录失效 重新登录
                ActivityUtil.getInstance().goLogin(context, LoginActivity.class);
                super.loginFail();
            }

        });
    }


    /**
     * 向服务端用GET请求发送数据
     * @param context	界面
     * @param suffixUrl	请求的服务地址，请求的后缀地址，是从(/api/...)到问号结束的总路径
     * @param params	要传给服务端的参数，没有则传递一个空Map对象new HashMap<String,Object>()
     * @param type 解析出来的对象类型
     * @param listener	请求的回调
     */
    public static void getHttp(final BaseLangActivity context, String suffixUrl, Map<String,Object> params, final Type type, final LangHttpInterface listener){
        // Prepares the request just as postHttp does; the two differ in the callback, which here
        // has no onErrorAfter handler, a simpler onError and a loginFail that keeps the saved
        // login state.
        if(params == null)
            params = new HashMap<String,Object>();
        params.put("version", VersionUtil.getVersionCode(context));
        params.put("clientType","3");
        params.put("androidVersion",VersionUtil.getVersionCode(context));//版本号
        params.put("mobileModel", SystemUtil.getSystemModel());//机型
        params.put("systemVersion",SystemUtil.getSystemVersion());
        params.put("imei", CGApp.getInstance().getIMEI());
        String token = "";
        if(CGUtil.isLogin(context)){
            token = PreferencesUtil.getString(context, "login_token");
        }

        HttpU.getInstance().get(token,context, Constants.HOST+suffixUrl, params, new HttpCallback(){
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter(){
                super.onAfter();
                context.dismissWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                try{
                    if(BaseLangUtil.isEmpty(response))
                    {
                        if(listener!=null){
                            listener.empty();
                        }
                        return;
                    }
                    int code=JsonParseUtil.getCodeValue(response);
                    if(code== 200){
                        String data=JsonParseUtil.getStringValue(response, "data");
                        if(listener!=null) {
                            if(type == String.class){
                                listener.success(data);
                            }else{
                                listener.success( gson.fromJson(data, type));
                            }
                        }
                    }else{
                        listener.fail();
                    }
                }catch (Exception e){
                    if(!BaseLangUtil.isEmpty(e.getMessage())){
                        LogUtil.e("0.0",e.getMessage());
                    }
                    context.dismissWaitDialog();
                    if(listener!=null)
                        listener.error();
                }
            }

            @Override
            public void onError(okhttp3.Request request, Exception e, int networkCode) {
                super.onError(request, e, networkCode);
                Log.d("错误信息", "onError: "+e.getMessage());
                // Every code except 401, including -1, ends in error(); a 401 opens the login
                // screen and the listener is not called.
                if(networkCode != 401){
                    if(listener!=null)
                        listener.error();
                    return;
                }
                //登录失效 重新登录
                ActivityUtil.getInstance().goLogin(context, LoginActivity.class);

            }

            // Unlike postHttp, this leaves the saved "islogin" flag and cookie as they are.
            @Override
            public void loginFail(){
                //登录失效 重新登录
                ActivityUtil.getInstance().goLogin(context, LoginActivity.class);
                super.loginFail();
            }

        });
    }

    /**
     * 上传图片
     * @param context 界面
     * @param file 要上传的文件
     * @param url 上传地址
     * @param isUpHeadImg 是否为头像，是则保存返回的图片地址
     * @param key 上传参数名
     * @param upInterface 上传成功的回调
     */
    public static void upImage(final BaseLangActivity context, File file,
                               String url, boolean isUpHeadImg , String key,final LangImageUpInterface upInterface) {
        // The callback wraps upInterface: it closes the wait dialog, checks the envelope and
        // passes on only the uploaded image's url.
        HttpU.getInstance().uploadImage(context, file, url,key, new LangImageUpInterface() {

            @Override
            public void success(String response) {
                // runOnUiThread moves the dialog dismissal onto the main thread, whichever thread
                // delivers this callback.
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        context.dismissWaitDialog();
                    }
                });
                try {
                    int code = JsonParseUtil.isSuccessResponse(response);
                    if (code == 200) {
                        String data = JsonParseUtil.getStringValue(response, "data");
                        // The "data" field is read as a map whose "url" entry holds the uploaded
                        // image's address.
                        HashMap<String, Object>map = JSON.parseObject(data, HashMap.class);
                        // For a head image the url is also stored under the "headImage" preference
                        // before upInterface is told.
                        if (!TextUtils.isEmpty(data) && isUpHeadImg) {
                            PreferencesUtil.putString(context, "headImage",
                                    map.get("url").toString());
                        }
                        if (upInterface != null) {
                            upInterface.success(map.get("url").toString());
                        }
                    } else {
                        // A non-200 code shows the server's message as a toast and upInterface is
                        // not called; exceptions, such as a missing "url" entry, end the callback
                        // silently.
                        ToastUtil.show(context, JsonParseUtil.getMsgValue(response));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 加载网络图片
     */
    public static Bitmap downImage(String url) {
        return HttpU.getInstance().downImage(url);
    }

    public static void downloadFile(Context context, String url, File saveFile, int code) {
        // Only the url and the target file are passed on; the callback does nothing with the
        // response.
        HttpU.getInstance().downloadFile(url, saveFile, new HttpCallback() {
            @Override
            public void onResponse(String response) {

            }
        });
    }

    /**
     * Starts a new thread on every call. The decoded bitmap, or null when decoding failed, reaches
     * han as the obj field of a Message.
     */
    public static void reqHttpBitmap(String urlPath, final Handler han){
            new Thread(new Runnable() {

                @Override
                public void run() {
                    Bitmap bitmap = null;
                    InputStream inputStream = null;
                    HttpURLConnection conn = null;
                    try {
                        URL url = new URL(urlPath);
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        // 8 * 1000 ms gives an 8-second limit for connecting and another for
                        // reading.
                        conn.setConnectTimeout(8 * 1000);
                        conn.setReadTimeout(8 * 1000);
                        inputStream = conn.getInputStream();
                        if (inputStream == null) {
                            LogUtil.d("0.0", "stream is null");
                            throw new RuntimeException("stream is null");
                        }
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // RGB_565 uses 2 bytes per pixel, and inSampleSize 2 halves each side:
                            // an 800 x 600 image arrives as 400 x 300, taking 240,000 bytes
                            // instead of 1,920,000 as full-size ARGB_8888.
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            options.inSampleSize = 2;
                            options.inJustDecodeBounds = false;
                            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                        } catch (Exception ex) {
                            LogUtil.d("0.0", ex.toString());
                            ex.printStackTrace();
                        }
                        inputStream.close();

                        Message he = new Message();
                        he.obj = bitmap;
                        // Sent even when bitmap is null after a decode error, so the handler must
                        // check obj; a connection or read failure skips the message entirely.
                        han.sendMessage(he);
                    } catch (Exception ex) {
                        LogUtil.d("0.0", ex.toString());
                        ex.printStackTrace();
                    } finally {
                        // The connection is released on every path, including when an exception is
                        // thrown.
                        if (conn != null)
                            conn.disconnect();
                    }
                }
            }).start();
    }
}
