/*
 * Wraps one OkHttpClient for form POSTs, GETs with query parameters, multipart image upload, image
 * download and file download. post, get and downloadFile share one path: check the url, build the
 * request, run onBefore on the main thread, enqueue, then deliver the outcome on the main thread.
 * Transport, HTTP and bad-url failures go through deliverError, which ends with onAfter. On
 * success, execute reads the body's JSON code to choose between loginFail and onResponse.
 * uploadImage and downImage take neither path: the upload calls back on OkHttp's thread, and
 * downImage blocks the calling thread.
 */
package com.example.test.andlang.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.JsonParseUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp 封装（单例）。post 以表单提交参数，get 把参数拼到地址上；
 * 登录 token 非空时放在请求头 Authorization: Bearer token。
 * post/get/downloadFile 的回调都切回主线程。
 */
public class HttpU {
    /**
     * Compared both with the HTTP status in deliverError and with the JSON code in execute.
     */
    private static final int LOGIN_FAIL_CODE = 401;
    /**
     * volatile so that double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile HttpU instance;

    private final OkHttpClient client;
    /**
     * Bound to the main looper; runOnMain posts through it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpU() {
        // One client with 15 s connect and 30 s read and write timeouts, shared by every request.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static HttpU getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads from both creating it.
        if (instance == null) {
            synchronized (HttpU.class) {
                if (instance == null) {
                    instance = new HttpU();
                }
            }
        }
        return instance;
    }

    /**
     * 表单 POST
     */
    public void post(String token, Context context, String url, Map<String, Object> params, Object tag, HttpCallback callback) {
        // HttpUrl.parse returns null for malformed or non-http(s) urls. The callback then gets
        // onError and onAfter, nothing is sent and onBefore is never called.
        if (HttpUrl.parse(url) == null) {
            badUrl(callback, url);
            return;
        }
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Entries with a null key or value are skipped; other values are sent as
                // String.valueOf, so 3 becomes "3".
                if (entry.getKey() != null && entry.getValue() != null) {
                    body.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(body.build());
        if (tag != null) {
            // Attaches the caller's object to the request.
            builder.tag(tag);
        }
        // Adds the header only for a non-empty token.
        addToken(builder, token);
        execute(context, builder.build(), callback);
    }

    /**
     * GET，参数拼成查询串
     */
    public void get(String token, Context context, String url, Map<String, Object> params, HttpCallback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            badUrl(callback, url);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    // addQueryParameter percent-encodes, so "a b" is sent as a%20b.
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        addToken(builder, token);
        execute(context, builder.build(), callback);
    }

    /**
     * 上传图片：multipart，文件字段为 file，key 作为字段 type 一起提交。
     * 回调在网络线程上，参数为服务端原始返回（失败时为空串）。
     */
    public void uploadImage(Context context, File file, String url, String key, final LangImageUpInterface callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        if (key != null && key.length() > 0) {
            body.addFormDataPart("type", key);
        }
        // This path adds no token header and does not check the url; Request.Builder.url throws
        // IllegalArgumentException on the caller's thread for an invalid url.
        Request request = new Request.Builder().url(url).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("HttpU", "upload failed: " + e);
                if (callback != null) {
                    // A failure is reported through success with "", so callers can only tell it
                    // apart by the empty text.
                    callback.success("");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    ResponseBody responseBody = response.body();
                    text = responseBody == null ? "" : responseBody.string();
                } finally {
                    // The response is closed even if reading fails; that IOException then goes
                    // back to OkHttp and the callback is not called.
                    response.close();
                }
                if (callback != null) {
                    callback.success(text);
                }
            }
        });
    }

    /**
     * 同步下载图片，失败返回 null（不要在主线程调用）
     */
    public Bitmap downImage(String url) {
        try {
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response after decoding, on every return path.
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return null;
                }
                InputStream in = body.byteStream();
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.e("HttpU", "downImage failed: " + e);
            return null;
        }
    }

    /**
     * 下载文件到 saveFile，成功后 onResponse 收到文件路径
     */
    public void downloadFile(String url, final File saveFile, final HttpCallback callback) {
        if (HttpUrl.parse(url) == null) {
            badUrl(callback, url);
            return;
        }
        final Request request = new Request.Builder().url(url).build();
        // Called on a non-main thread, onBefore is posted and may run after the request has
        // started.
        runOnMain(() -> callback.onBefore(request));
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, request, e, -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    // Any non-2xx status is reported with that status code, so a 401 also triggers
                    // onErrorAfter.
                    if (!response.isSuccessful() || body == null) {
                        deliverError(callback, request, new IOException("HTTP " + response.code()), response.code());
                        return;
                    }
                    File parent = saveFile.getParentFile();
                    if (parent != null && !parent.exists()) {
                        // The result of mkdirs is not used; if the folder still does not exist,
                        // FileOutputStream throws and the IOException path reports -1.
                        parent.mkdirs();
                    }
                    // Both streams are closed after the copy; an exception during the copy can
                    // leave a partial file.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(saveFile)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    final String path = saveFile.getAbsolutePath();
                    runOnMain(() -> {
                        callback.onResponse(path);
                        callback.onAfter();
                    });
                } catch (IOException e) {
                    // Read and write errors are reported with code -1, like connection failures.
                    deliverError(callback, request, e, -1);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void badUrl(HttpCallback callback, String url) {
        Request request = new Request.Builder().url("http://localhost/").build();
        // Reported with code -1, so onErrorAfter never runs for a bad url.
        deliverError(callback, request, new IllegalArgumentException("bad url: " + url), -1);
    }

    private void addToken(Request.Builder builder, String token) {
        if (token != null && token.length() > 0) {
            // header replaces any Authorization value already on the builder.
            builder.header("Authorization", "Bearer " + token);
        }
    }

    private void execute(final Context context, final Request request, final HttpCallback callback) {
        // From the main thread this runs before enqueue; otherwise it is posted.
        runOnMain(() -> callback.onBefore(request));
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, request, e, -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Read before the response is closed in the finally block below.
                final int httpCode = response.code();
                final String text;
                try {
                    ResponseBody body = response.body();
                    // string() reads the whole body into memory.
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    deliverError(callback, request, e, -1);
                    return;
                } finally {
                    // Closed before any callback runs, since the text has already been copied out.
                    response.close();
                }
                // Checked after reading, so an error body is read and then discarded; a 500
                // response reaches onError with code 500.
                if (!response.isSuccessful()) {
                    deliverError(callback, request, new IOException("HTTP " + httpCode), httpCode);
                    return;
                }
                // The code comes from the body's JSON. A value of 401 sends the call to loginFail
                // instead of onResponse, and onAfter still runs.
                final int code = JsonParseUtil.getCodeValue(text);
                final boolean loginFail = code == LOGIN_FAIL_CODE;
                runOnMain(() -> {
                    try {
                        if (loginFail) {
                            callback.loginFail();
                        } else {
                            // 服务端拒绝（code 非 200）时提示它给出的原因
                            String msg = JsonParseUtil.getMsgValue(text);
                            // Shows a toast only when the code is not 200, a context was given and
                            // the message is non-empty; onResponse runs either way.
                            if (code != 200 && context != null && msg.length() > 0) {
                                ToastUtil.show(context, msg);
                            }
                            callback.onResponse(text);
                        }
                    } finally {
                        // The finally block makes onAfter run even if loginFail or onResponse
                        // throws; that exception still reaches the main thread.
                        callback.onAfter();
                    }
                });
            }
        });
    }

    private void deliverError(final HttpCallback callback, final Request request, final Exception e, final int code) {
        // Logs on the calling thread, before the switch to the main thread.
        LogUtil.e("HttpU", request.url() + " failed: " + e);
        runOnMain(() -> {
            try {
                callback.onError(request, e, code);
            } finally {
                callback.onAfter();
                // Only a 401 code triggers onErrorAfter, and it runs after onAfter.
                if (code == LOGIN_FAIL_CODE) {
                    callback.onErrorAfter(code);
                }
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        // Runs inline on the main thread, so callbacks started there happen at once, before the
        // call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
