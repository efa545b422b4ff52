/*
 * Robolectric tests of the account screens: SMS and password login, registration, password
 * recovery and change, logging out and closing the account. Each test begins as after a fresh app
 * start. It builds each screen from the intent the previous one started and checks the result in
 * three places: toasts, the login flag and token kept in preferences, and the backend's data. The
 * helpers keep taps and typing short. click follows every tap with Backend.runFor(100), while type
 * only sets the text.
 */
package com.ellanor.caigou;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellanor.caigou.ui.login.FindPwdActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.login.SetPwdActivity;
import com.ellanor.caigou.ui.login.UpdatePwdActivity;
import com.ellanor.caigou.ui.regist.RegisterUserActivity;
import com.ellanor.caigou.ui.setting.SettingActivity;
import com.ellanor.caigou.ui.setting.UserSecurityListActivity;
import com.ellanor.caigou.ui.widget.dialog.SlideDialog;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ellanor.caigou.Backend.text;

/** Log in by SMS code or password, register, forgotten password, change password, log out, cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Context for every preference read and write in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        Backend.get();
    }

    /** As after a new start of the app: no screens left open and no tab pending for the main screen. */
    @Before
    public void freshStart() {
        Backend.clicksOn();
        // Closes every screen that ActivityUtil still tracks from earlier tests.
        ActivityUtil.getInstance().finishAllActivity();
        MainActivity.goWhere = -1;
    }

    /**
     * setup() takes the screen through creation to resumed, so its views exist on return.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Taps, then lets 100 ms run, so toasts raised by the tap itself can be asserted straight
     * after. Server answers still need waitForToast or waitFor.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Backend.runFor(100);
    }

    /**
     * Sets the text only, with no time passing; the next click supplies that.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Waits for this exact text as the latest toast. An earlier toast with the same text satisfies
     * it at once.
     */
    private static void waitForToast(String text) {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads the islogin preference; false when it is absent.
     */
    private boolean loggedIn() {
        return PreferencesUtil.getBoolean(app, "islogin", false);
    }

    /**
     * Linear search of the backend's users by phoneNumber. Returns null when none matches, which
     * cancelledAccountIsGone relies on.
     */
    private static JsonObject user(String phone) {
        for (JsonElement e : Backend.get().data().getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("phoneNumber").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void smsCodeLoginFromTheCartTab() {
        // the program's start, a later launch, then the cart tab of the main screen
        PreferencesUtil.putBoolean(app, "first_open", true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = open(StartActivity.class, launch);
        // After 1.5 s the start screen has started the main screen, which is then built from that
        // intent.
        Backend.runFor(1500);
        MainActivity main = open(MainActivity.class, shadowOf(start).getNextStartedActivity());
        // Without a login, the cart tab starts the login screen for a result, using the cart
        // request code.
        click(main, R.id.rb_home_index4);
        ShadowActivity.IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.LOGIN_REQUEST_CAR, toLogin.requestCode);

        LoginActivity login = open(LoginActivity.class, toLogin.intent);
        assertTrue(login.findViewById(R.id.sms_code).isShown());           // SMS-code mode first
        assertFalse(login.findViewById(R.id.le_login_pwd).isShown());
        click(login, R.id.login_btn);
        // Checks run in order: an empty phone; then a 10-digit number when asking for a code; then
        // a missing code with a valid phone.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.le_login_phone, "1380013800");
        click(login, R.id.login_get_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.le_login_phone, Backend.COMPANY_PHONE);
        click(login, R.id.login_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(login, R.id.login_get_code);
        // The code is read from the backend's record of the last SMS sent to that phone.
        waitForToast("验证码已发送，请注意查收");
        String code = Backend.get().lastSmsCode(Backend.COMPANY_PHONE);
        type(login, R.id.sms_code, code);
        login.findViewById(R.id.login_btn).performClick();    // agreement not ticked: its row shakes, nothing is sent
        // The shake is checked straight after the tap, before Backend.runFor lets any time pass.
        assertNotNull(login.findViewById(R.id.bottom_xy).getAnimation());
        Backend.runFor(100);
        click(login, R.id.choose_apply_agreement);
        // Picks a six-digit code that differs from the real one: 000001 if the real code is
        // 000000, otherwise 000000.
        type(login, R.id.sms_code, code.equals("000000") ? "000001" : "000000");
        click(login, R.id.login_btn);
        waitForToast("验证码错误或已失效");
        assertFalse(loggedIn());

        type(login, R.id.sms_code, code);
        click(login, R.id.login_btn);
        Backend.waitFor(login::isFinishing);
        // Success finishes the screen with RESULT_OK and stores a token, user type 3 and a push
        // registration id.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(loggedIn());
        assertFalse(PreferencesUtil.getString(app, "login_token").isEmpty());
        assertEquals(3, PreferencesUtil.getInt(app, "user_type"));
        String pushId = PreferencesUtil.getString(app, "APP_JPUSH_ID");
        assertFalse(pushId.isEmpty());
        // The registrations are matched as serialized JSON text. The match therefore depends on
        // the field order registrationId, type, userId and on the values 1 and 10001.
        Backend.waitFor(() -> Backend.get().data().getAsJsonArray("jpushRegistrations").toString()
                .contains("\"registrationId\":\"" + pushId + "\",\"type\":1,\"userId\":10001"));

        // back on the main screen the cart tab now opens the cart
        shadowOf(main).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        Backend.runFor(100);
        assertEquals(MainActivity.KEY_CAR, main.getCurrentF());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The password link switches the form to password mode and hides the code field.
        click(login, R.id.tv_login_pwd);
        assertTrue(login.findViewById(R.id.le_login_pwd).isShown());
        assertFalse(login.findViewById(R.id.sms_code).isShown());
        type(login, R.id.le_login_phone, Backend.COMPANY_PHONE);
        click(login, R.id.login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.le_login_pwd, Backend.COMPANY_PASSWORD + "x");
        click(login, R.id.choose_apply_agreement);
        click(login, R.id.login_btn);
        // A wrong password shows the server's message and leaves no login flag, no token and the
        // screen still open.
        waitForToast("账号或密码错误");
        assertFalse(loggedIn());
        assertTrue(PreferencesUtil.getString(app, "login_token").isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerThenLogInWithThePassword() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.tv_regist);
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        RegisterUserActivity register = open(RegisterUserActivity.class, toRegister.intent);

        // ll_enterprise picks the enterprise form. The company account's phone is then refused as
        // already registered.
        click(register, R.id.ll_enterprise);
        type(register, R.id.phone, Backend.COMPANY_PHONE);
        click(register, R.id.get_code);
        waitForToast("手机号已存在");
        // Builds an 11-digit number: 16, then the time in microseconds modulo 10^9, zero-padded to
        // nine digits. 1,234,567,890,123 µs gives 16567890123, and 42 µs gives 16000000042.
        String phone = String.format("16%09d", System.nanoTime() / 1000 % 1_000_000_000L);
        type(register, R.id.phone, phone);
        click(register, R.id.get_code);
        waitForToast("短信验证码已发送");
        type(register, R.id.sms_code, Backend.get().lastSmsCode(phone));
        type(register, R.id.login_pwd, "123456");
        click(register, R.id.register_btn);
        // 123456 uses digits only, so it fails the rule of at least two kinds.
        assertEquals("密码：6-16位，只能包含大写字母，小写字母，数字(除空格)且至少包含2种", ShadowToast.getTextOfLatestToast());
        type(register, R.id.login_pwd, "abc12345");
        click(register, R.id.choose_apply_agreement);
        click(register, R.id.register_btn);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // The backend stored the new account with user type 3, after the enterprise choice.
        assertEquals(3, user(phone).get("userType").getAsInt());

        // log in with the new account by password: the main screen opens logged in
        click(login, R.id.tv_login_pwd);
        type(login, R.id.le_login_phone, phone);
        type(login, R.id.le_login_pwd, "abc12345");
        click(login, R.id.choose_apply_agreement);
        click(login, R.id.login_btn);
        // The login screen was opened without a result request, so it finishes by starting the
        // main screen. The main screen must then load this user's id into preferences.
        Backend.waitFor(login::isFinishing);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = open(MainActivity.class, home);
        long userId = user(phone).get("userId").getAsLong();
        Backend.waitFor(() -> PreferencesUtil.getLong(main, "userId") == userId);
        click(main, R.id.rb_home_index4);
        assertEquals(MainActivity.KEY_CAR, main.getCurrentF());
    }

    @Test
    public void forgottenPasswordIsSetAgainAfterTheSmsCheck() {
        String phone = Backend.register("abc12345", 2);
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.tv_login_pwd);
        click(login, R.id.tv_find_pwd);
        FindPwdActivity find = open(FindPwdActivity.class, shadowOf(login).getNextStartedActivity());

        type(find, R.id.ce_regist_phone, "14000000000");
        click(find, R.id.send_sms_code);
        waitForToast("用户不存在！");
        type(find, R.id.ce_regist_phone, phone);
        click(find, R.id.send_sms_code);
        // For a known number, the code request first shows a SlideDialog. The last code is noted
        // so that a new one can be told apart.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SlideDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog slide = ShadowDialog.getLatestDialog();
        String before = Backend.get().lastSmsCode(phone);
        drag(slide.findViewById(R.id.dragView), 0.5f);       // off the gap: no code is sent
        assertTrue(slide.isShowing());
        // Dragging 96.1% of the track closes the dialog and sends a fresh code, which must differ
        // from the one noted.
        drag(slide.findViewById(R.id.dragView), 0.961f);
        assertFalse(slide.isShowing());
        waitForToast("短信验证码已发送");
        String code = Backend.get().lastSmsCode(phone);
        assertNotEquals(before, code);

        // Same wrong-code choice as in the SMS login test.
        type(find, R.id.sms_code, code.equals("000000") ? "000001" : "000000");
        click(find, R.id.btn_next);
        waitForToast("验证码错误或已失效");
        type(find, R.id.sms_code, code);
        click(find, R.id.btn_next);
        Backend.waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        SetPwdActivity set = open(SetPwdActivity.class, shadowOf(find).getNextStartedActivity());
        type(set, R.id.ce_findpwd_pwd, "new12345");
        type(set, R.id.ce_findpwd_pwd2, "new12346");
        click(set, R.id.btn_ok);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.ce_findpwd_pwd2, "new12345");
        click(set, R.id.btn_ok);
        waitForToast("修改成功");
        assertTrue(set.isFinishing());
        // Success closes both recovery screens but keeps the login screen, where the new password
        // is then used.
        assertTrue(find.isFinishing());
        assertFalse(login.isFinishing());

        // back on the log-in screen the new password works
        type(login, R.id.le_login_phone, phone);
        type(login, R.id.le_login_pwd, "new12345");
        click(login, R.id.choose_apply_agreement);
        click(login, R.id.login_btn);
        Backend.waitFor(login::isFinishing);
        assertTrue(loggedIn());
    }

    /** Drags the slider's thumb along the given share of its track and lets go. */
    static void drag(View view, float share) {
        // The track is the view's width less its padding and a 40 dp thumb, and share picks the
        // point along it. With density 1, width 340 and no padding, 0.5 moves to 150 and 0.961 to
        // 288.3. Down at x 0, one move and up at the target, 100 ms apart, then 100 ms of Backend
        // time.
        float bar = 40 * view.getResources().getDisplayMetrics().density;
        float to = share * (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() - bar);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, to, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, to, 0, 0));
        Backend.runFor(100);
    }

    @Test
    public void changedPasswordLogsOutToTheLoginScreen() {
        String phone = Backend.register("abc12345", 2);
        Backend.login(phone, "abc12345");
        SettingActivity settings = open(SettingActivity.class, new Intent(app, SettingActivity.class));
        click(settings, R.id.rl_setting_xgmm);
        UserSecurityListActivity security = open(UserSecurityListActivity.class, shadowOf(settings).getNextStartedActivity());
        click(security, R.id.ll_setting_xgmm);
        UpdatePwdActivity update = open(UpdatePwdActivity.class, shadowOf(security).getNextStartedActivity());

        type(update, R.id.ce_old_pwd, "abc99999");
        type(update, R.id.ce_new_pwd, "new12345");
        type(update, R.id.ce_new_pwd2, "new12345");
        click(update, R.id.tv_next);
        waitForToast("原密码错误");
        assertTrue(loggedIn());

        type(update, R.id.ce_old_pwd, "abc12345");
        click(update, R.id.tv_next);
        waitForToast("密码修改成功");
        // The right old password logs out: the flag and token are cleared, the login screen is
        // started, and the backend holds the new password.
        assertFalse(loggedIn());
        assertTrue(PreferencesUtil.getString(app, "login_token").isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertEquals("new12345", user(phone).get("password").getAsString());
    }

    @Test
    public void logOutFromSettingsEndsTheSessionAndGoesHome() throws Exception {
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        String token = PreferencesUtil.getString(app, "login_token");
        // The controller is kept so that the main screen can be paused while settings is open and
        // resumed afterwards, as a return to it would do.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = home.get();
        click(main, R.id.rb_home_index5);
        click(main, R.id.icon_settings);
        home.pause();
        SettingActivity settings = Backend.next(main, SettingActivity.class);
        assertEquals("退出", text(settings, R.id.tv_loginout));
        click(settings, R.id.tv_loginout);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Backend.waitFor(() -> !loggedIn());

        assertTrue(PreferencesUtil.getString(app, "login_token").isEmpty());
        // The old token is sent directly over HTTP for the user's info. A 401 shows the backend
        // ended the session, not only the app.
        assertEquals(401, userInfoStatus(token));
        assertTrue(settings.isFinishing());
        home.resume();                  // back on the main screen, at its home tab
        assertEquals(MainActivity.KEY_SHOUYE, main.getCurrentF());
    }

    /** The HTTP status the stand-in gives this login token for the user's own information. */
    private static int userInfoStatus(String token) throws Exception {
        // The host comes from the caigou.host system property. The token goes in a Bearer
        // Authorization header, and only the response code is read.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("caigou.host")
                + "/prod-api/appApi/sys/user/getUserInfo").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c.getResponseCode();
    }

    @Test
    public void cancelledAccountIsGone() {
        String phone = Backend.register("abc12345", 2);
        Backend.login(phone, "abc12345");
        SettingActivity settings = open(SettingActivity.class, new Intent(app, SettingActivity.class));
        click(settings, R.id.rl_setting_xgmm);
        UserSecurityListActivity security = open(UserSecurityListActivity.class, shadowOf(settings).getNextStartedActivity());
        click(security, R.id.ll_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("亲，确定要注销账号吗？", ((TextView) confirm.findViewById(R.id.text_content)).getText().toString());
        // Cancelling only closes the dialog; the account still exists in the backend.
        confirm.findViewById(R.id.cancel_btn).performClick();
        Backend.runFor(100);
        assertFalse(confirm.isShowing());
        assertNotNull(user(phone));

        click(security, R.id.ll_logout);
        // Confirming logs out, deletes the user from the backend and finishes the security list.
        // The security list has started the main screen, which opens at KEY_WODE.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Backend.waitFor(() -> !loggedIn());
        assertNull(user(phone));
        assertTrue(security.isFinishing());
        MainActivity main = open(MainActivity.class, shadowOf(security).getNextStartedActivity());
        assertEquals(MainActivity.KEY_WODE, main.getCurrentF());
    }
}
