package com.ellanor.caigou;

import android.content.Context;
import android.os.Looper;

import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.concurrent.Callable;

import backend.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** Test support: one backend stand-in per test JVM, pointed at by Constants.HOST, and main-looper waits. */
public final class Backend {

    private static ShopServer server;

    private Backend() {
    }

    /** Starts the stand-in on a free port once; call before the app first reads Constants.HOST. */
    public static synchronized ShopServer get() {
        if (server == null) {
            try {
                server = new ShopServer();
                System.setProperty("caigou.host", "http://127.0.0.1:" + server.start(0));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Seed users of stubs/backend/data.json: a verified company and an unverified person. */
    public static final String COMPANY_PHONE = "13800138000";
    public static final String COMPANY_PASSWORD = "abc12345";

    /**
     * Logs in through the stand-in's /sys/user/login with a password and stores what
     * LoginPresenter and LoginActivity store on success, for tests whose job starts logged in.
     */
    public static void login(String phone, String password) {
        get();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("caigou.host")
                    + "/prod-api/appApi/sys/user/login").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(("phoneNumber=" + phone + "&password=" + URLEncoder.encode(password, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
            JsonObject data;
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                data = new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data");
            }
            Context ctx = RuntimeEnvironment.getApplication();
            PreferencesUtil.putString(ctx, "login_token", data.get("loginToken").getAsString());
            PreferencesUtil.putString(ctx, "RongYunToken", data.get("token").getAsString());
            for (String key : new String[]{"companyInfoStatus", "realNameFlg", "bindPhoneFlg"}) {
                PreferencesUtil.putInt(ctx, key, data.get(key).getAsInt());
            }
            PreferencesUtil.putInt(ctx, "user_type", data.get("userType").getAsInt());
            PreferencesUtil.putBoolean(ctx, "islogin", true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 10 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper run through the given virtual time, e.g. a splash delay. */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }
}
