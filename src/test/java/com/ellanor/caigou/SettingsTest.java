/*
 * Exercises the settings screens under Robolectric against the shared backend: the logged-in and
 * guest settings rows, logout with the old token then rejected, cache clearing, the recommendation
 * switch, the version check and download, the about links and version history, and feedback checks
 * and submission. Users are registered or logged in through Backend, screens are followed through
 * the intents they start, and asynchronous results are polled with Backend.waitFor. Checks on
 * stored data read the backend's JSON through MineTest helpers. The version test edits the
 * server's appVersion object under the server's lock and restores it in finally, so later tests
 * again see the installed version as the current one.
 */
package com.ellanor.caigou;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellanor.caigou.ui.appversion.AppVersionDescListActivity;
import com.ellanor.caigou.ui.appversion.AppVersionDetailActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.setting.AboutDetailActivity;
import com.ellanor.caigou.ui.setting.CommonSettingActivity;
import com.ellanor.caigou.ui.setting.FeedbackActivity;
import com.ellanor.caigou.ui.setting.SettingActivity;
import com.ellanor.caigou.ui.setting.UserSecurityListActivity;
import com.ellanor.caigou.ui.web.WebActivity;
import com.ellanor.caigou.ui.widget.dialog.ConfirmUpdateDialog;
import com.ellanor.caigou.ui.widget.dialog.UpdateDialog;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.ShopServer;

import static com.ellanor.caigou.MineTest.l;
import static com.ellanor.caigou.MineTest.layout;
import static com.ellanor.caigou.MineTest.rows;
import static com.ellanor.caigou.MineTest.str;
import static com.ellanor.caigou.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, common settings, about (version check, update, history), clear cache, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void server() {
        // The returned server is discarded; the call only makes sure it is obtained once before
        // the first test.
        Backend.get();
    }

    @Before
    public void enableClicks() {
        // A throwaway MineTest instance is created only to reuse its click enabling before each
        // test.
        new MineTest().enableClicks();
    }

    @Test
    public void settingsShowTheUserOpenTheirRowsAndLogOut() {
        String phone = Backend.register("pw123456", 2);
        Backend.login(phone, "pw123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The phone label fills only once the logged-in user's info has arrived.
        Backend.waitFor(() -> phone.equals(text(settings, R.id.tv_user_phone)));
        assertEquals("退出", text(settings, R.id.tv_loginout));
        // rows and screens are parallel arrays: each settings row must start the screen at the
        // same index.
        int[] rows = {R.id.rl_setting_xgmm, R.id.rl_setting_yszc, R.id.rl_setting_about, R.id.rl_setting_feedback, R.id.rl_setting_common};
        Class<?>[] screens = {UserSecurityListActivity.class, WebActivity.class, AboutDetailActivity.class, FeedbackActivity.class, CommonSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Running 100 ms before each tap lets the previous click's posted work finish, so the
            // next tap is not ignored.
            Backend.runFor(100);
            settings.findViewById(rows[i]).performClick();
            // Each intent is taken off the queue, so every iteration sees only its own tap.
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (screens[i] == WebActivity.class) assertTrue(next.getStringExtra("url").contains("隐私政策"));
        }

        // The token is read before logout so it can be sent again afterwards.
        String token = PreferencesUtil.getString(settings, "login_token");
        Backend.runFor(100);
        settings.findViewById(R.id.tv_loginout).performClick();
        // Logout first asks for confirmation in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // islogin is read with a default of true, so the wait ends only once logout has stored
        // false.
        Backend.waitFor(() -> !PreferencesUtil.getBoolean(settings, "islogin", true));
        assertTrue(settings.isFinishing());     // back to the main screen
        assertEquals("", PreferencesUtil.getString(settings, "login_token"));
        // The server must reject the old token with 401, so logout has ended the session on the
        // server and not only in local preferences.
        assertEquals(401, status("/prod-api/appApi/sys/user/getUserInfo", token));
    }

    /** The HTTP status the stand-in answers a call made with this login token. */
    private static int status(String path, String token) {
        try {
            // caigou.host must be set; without it the URL starts with null and the call fails with
            // an IllegalStateException.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("caigou.host") + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + token);
            // getResponseCode returns 4xx statuses as values, so a 401 comes back as a number
            // rather than an exception.
            return c.getResponseCode();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void guestSettingsOfferLogin() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With nobody logged in the button offers login and the password row is hidden.
        assertEquals("去登录", text(settings, R.id.tv_loginout));
        assertEquals(View.GONE, settings.findViewById(R.id.rl_setting_xgmm).getVisibility());
        // The same button then starts LoginActivity instead of opening a logout dialog.
        settings.findViewById(R.id.tv_loginout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 4096-byte file in the cache directory makes the shown size nonzero before clearing.
        File junk = new File(app.getCacheDir(), "pictures.tmp");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // cache_nums must not start with 0 while the file exists, and must start with 0 after
        // clearing.
        assertFalse(text(settings, R.id.cache_nums).startsWith("0"));
        settings.findViewById(R.id.rl_setting_qchc).performClick();
        // Clearing finishes asynchronously; the completion toast signals that the file and the
        // label can be checked.
        Backend.waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(junk.exists());
        assertTrue(text(settings, R.id.cache_nums).startsWith("0"));
    }

    @Test
    public void recommendationSwitchIsSavedOnTheServer() {
        String phone = Backend.register("pw123456", 2);
        Backend.login(phone, "pw123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Backend.waitFor(() -> phone.equals(text(settings, R.id.tv_user_phone)));
        settings.findViewById(R.id.rl_setting_common).performClick();
        CommonSettingActivity common = Robolectric.buildActivity(CommonSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        SwitchButton sw = common.findViewById(R.id.switch_button);
        // The switch starts checked for a freshly registered user.
        assertTrue(sw.isChecked());
        sw.toggle();    // what a tap on the switch does
        Backend.runFor(1000);
        // Both the local preference and the server user's personalityRecommendFlag must become 0.
        Backend.waitFor(() -> PreferencesUtil.getInt(common, "user_personality_recommend") == 0);
        assertEquals(0, l(MineTest.user(phone), "personalityRecommendFlag"));
    }

    @Test
    public void versionCheckSaysLatestThenOffersANewerVersionAndDownloadsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AboutDetailActivity about = Robolectric.buildActivity(AboutDetailActivity.class).setup().get();
        assertEquals("V1.0.0", text(about, R.id.update_app_code));   // the manifest's versionName
        about.findViewById(R.id.rl_update_app).performClick();   // the server's release is the installed one
        // While the server's release matches the app, a ConfirmUpdateDialog is shown rather than
        // the update dialog.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmUpdateDialog);

        ShopServer server = Backend.get();
        JsonObject version;
        // The shared JSON is changed under the server's own lock, so the edit does not interleave
        // with other code synchronized on the same server.
        synchronized (server) {
            version = server.data().getAsJsonObject("appVersion");
            version.addProperty("version", "1.1.0");   // a newer release that asks every older app to update
            version.addProperty("versionNum", 2);
            version.addProperty("popupFlg", "1");
        }
        // The finally block restores 1.0.0, versionNum 1 and popupFlg 0 even if an assertion
        // fails, since later tests share this server.
        try {
            Backend.runFor(1000);
            about.findViewById(R.id.rl_update_app).performClick();
            Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("V1.1.0", ((TextView) update.findViewById(R.id.tv_update_code)).getText().toString());
            assertEquals("1. 首页改版\n2. 积分商城上线", ((TextView) update.findViewById(R.id.rt_update_ms)).getText().toString());

            // lrt_updating must dismiss the dialog and queue exactly one download.
            update.findViewById(R.id.lrt_updating).performClick();
            assertFalse(update.isShowing());
            DownloadManager downloads = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
            Backend.waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
            DownloadManager.Request request = null;
            // The request id is not known, so ids 0 to 99 are tried until a request is found.
            for (long id = 0; request == null && id < 100; id++) request = shadowOf(downloads).getRequest(id);   // ids count from 0
            // The queued download must point at the version's downAddress.
            assertEquals(str(version, "downAddress"), shadowOf(request).getUri().toString());
        } finally {
            synchronized (server) {
                version.addProperty("version", "1.0.0");
                version.addProperty("versionNum", 1);
                version.addProperty("popupFlg", "0");
            }
        }
    }

    @Test
    public void aboutLinksOpenMarketPhoneAgreementAndVersionHistory() {
        // The service phone is read from KEFU_PHONE, so it is stored before the screen opens.
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), "KEFU_PHONE", "400-820-6688");
        AboutDetailActivity about = Robolectric.buildActivity(AboutDetailActivity.class).setup().get();
        about.findViewById(R.id.rl_go_score).performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getData().toString().startsWith("market://details?id="));
        Backend.runFor(100);
        about.findViewById(R.id.rl_kefu).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-6688", dial.getData().toString());
        Backend.runFor(100);
        about.findViewById(R.id.user_agreement).performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getStringExtra("url").contains("用户协议"));
        Backend.runFor(100);
        about.findViewById(R.id.rl_fun_desc).performClick();

        // The history screen is built from the intent the version-history row started.
        AppVersionDescListActivity history = Robolectric.buildActivity(AppVersionDescListActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.func_list);
        // Waiting for exactly three items keeps the test from reading a half-filled list.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layout(list);
        assertTrue(text(list.getChildAt(0), R.id.app_ver_num).contains("1.0.0"));
        // The second release's row opens its detail screen, which shows its notes and two images.
        list.getChildAt(1).findViewById(R.id.ll_app_ver).performClick();
        AppVersionDetailActivity detail = Robolectric.buildActivity(AppVersionDetailActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        assertEquals("1. 新增求购公告\n2. 优化下单流程", text(detail, R.id.app_desc));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyc_img)).getAdapter().getItemCount());
    }

    @Test
    public void feedbackNeedsTypeAndContentAndKeepsTo200Characters() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Submit checks the type before the content: first the missing-type toast, then, once a
        // type is chosen, the missing-content toast.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("未选择反馈类型", ShadowToast.getTextOfLatestToast());
        chooseType(feedback, R.id.other);
        assertEquals("其他", text(feedback, R.id.feedback_type));
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());

        EditText content = feedback.findViewById(R.id.feedback_content);
        // A fresh char array holds NUL characters, so replacing them yields 200 copies of one
        // character.
        content.setText(new String(new char[200]).replace('\0', '好'));
        content.setSelection(200);
        // Appending at the end after a full 200 must be refused, leaving the length and the
        // counter at 200/200.
        content.getText().append("多");     // typing a 201st character
        assertEquals(200, content.getText().length());
        assertEquals("200/200", text(feedback, R.id.words_num));
    }

    @Test
    public void feedbackWithTypeTextAndPhotoReachesTheServer() {
        // With the company account logged in, the saved feedback's userId is expected to be 10001.
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        MineTest.grantPhotoPermissions();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        chooseType(feedback, R.id.order_relevant);
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("订单详情页的物流信息刷新较慢。");
        RecyclerView photos = feedback.findViewById(R.id.recycler);
        layout(photos);
        // Cell 0 is tapped to add a photo, which opens a pop-up offering the camera.
        photos.getChildAt(0).findViewById(R.id.iv_grid_img).performClick();
        Backend.runFor(100);    // the pop-up is drawn before it can be tapped
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_open_camera).performClick();
        Backend.runFor(100);
        MineTest.answerCamera(feedback);
        Backend.waitFor(() -> photos.getAdapter().getItemCount() == 2);    // the photo and the add cell

        Backend.runFor(100);
        feedback.findViewById(R.id.submit).performClick();
        Backend.waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isFinishing());
        // The saved row is found by its content; the order_relevant choice must be stored as type
        // 2, and the image address must return data.
        JsonObject saved = rows("feedbacks", f -> "订单详情页的物流信息刷新较慢。".equals(str(f, "feedbackContent"))).get(0);
        assertEquals(2, l(saved, "feedbackType"));
        assertEquals(10001, l(saved, "userId"));
        assertTrue(MineTest.fetch(str(saved, "feedbackImg")).length > 0);
    }

    /**
     * Opens the type pop-up through R.id.types and taps the option with the given id; the 100 ms
     * runs before and after let the tap be accepted and the choice be applied.
     */
    private static void chooseType(FeedbackActivity feedback, int type) {
        Backend.runFor(100);
        feedback.findViewById(R.id.types).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(type).performClick();
        Backend.runFor(100);
    }
}
