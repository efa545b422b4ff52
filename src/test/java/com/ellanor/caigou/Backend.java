package com.ellanor.caigou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.concurrent.Callable;

import backend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    /**
     * Registers a fresh account through the stand-in (/sms/send, then /sys/user/register with the code
     * it sent) and returns its phone number; userType 2 is a person, 3 a company.
     */
    public static String register(String password, int userType) {
        get();
        String phone = String.format("15%09d", (System.nanoTime() / 1000) % 1_000_000_000L);
        post("/prod-api/appApi/sms/send", "mobile=" + phone + "&type=4");
        post("/prod-api/appApi/sys/user/register", "phoneNumber=" + phone + "&password=" + password
                + "&smsCode=" + server.lastSmsCode(phone) + "&userType=" + userType);
        return phone;
    }

    private static void post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("caigou.host") + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject answer = new JsonParser().parse(in).getAsJsonObject();
                if (answer.get("code").getAsInt() != 200) {
                    throw new IllegalStateException(path + ": " + answer);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first shown TextView under root whose text is exactly the given text, or null. */
    public static android.widget.TextView text(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls a RecyclerView item by item until a row shows the given text, and returns that row. */
    public static android.view.View row(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            runFor(50);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (text(list.getChildAt(c), text) != null) {
                    return list.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Turns ButterKnife's global click debounce back on. A click re-enables it by a runnable posted
     * to the main looper, which a test that ends right after its last click never runs, so the first
     * click of the next test would be dropped. Call it before a test's first click (e.g. in @Before).
     */
    public static void clicksOn() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the activity's TextView with that id. */
    public static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** Checks that `from` started a screen of that type and starts it from that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        runFor(100);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits out the app's wall-clock guard against quick second taps (ButtonUtil), e.g. 600 ms for its 500 ms. */
    public static void pastDoubleClick(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        runFor(100);
    }
}
