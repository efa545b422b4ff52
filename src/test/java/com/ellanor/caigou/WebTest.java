/*
 * Robolectric tests of the app's web screens. The RecordingWebView shadow adds each address passed
 * to loadUrl to a static list, which clear() empties before every test. Tests read that list or
 * the shadow's last loaded URL, and they call the screen's WebViewClient and WebChromeClient
 * directly to act as the page. They then check the intents started, the toasts, the permission
 * requests and the values handed back to the page. Which account is logged in decides whether a
 * login token is added to the address, so login comes before the screen is built.
 */
package com.ellanor.caigou;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellanor.caigou.ui.activity.IndexActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.web.H5UrlActivity;
import com.ellanor.caigou.ui.web.HomeShopAboutActivity;
import com.ellanor.caigou.ui.web.PageActivity;
import com.ellanor.caigou.ui.mine.WithdrawalActivity;
import com.ellanor.caigou.ui.web.ShareUserInfoWebActivity;
import com.ellanor.caigou.ui.web.WebActivity;
import com.example.test.andlang.util.PreferencesUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's web pages. Robolectric's WebView loads nothing, so these check what the app
 * asks it to load and what it does with the links a page opens (its WebViewClient) and with a
 * page's file input (its WebChromeClient).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebTest.RecordingWebView.class)
public class WebTest {

    @BeforeClass
    public static void server() {
        Backend.get();
    }

    @Before
    public void clear() {
        Backend.clicksOn();
        // LOADED is static and outlives each test, so it is emptied here; index 0 then means the
        // first load in this test.
        RecordingWebView.LOADED.clear();
    }

    @Test
    public void luckDrawOpensTheWebPageForTheUser() {
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        // The token stored at login is the one that must appear as uid in the page address.
        String token = PreferencesUtil.getString(RuntimeEnvironment.getApplication(), "login_token");
        IndexActivity sale = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Backend.runFor(100);
        sale.findViewById(R.id.luck_draw).performClick();
        Intent open = shadowOf(sale).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView view = web.findViewById(R.id.wv_content);
        // The address adds the title, the user's token as uid, and type=2 after the page's "#?"
        // part.
        assertEquals("https://shop.example/h5/raffle/index.html#?title=活动抽奖&uid=" + token + "&type=2",
                shadowOf(view).getLastLoadedUrl());
        // This plays the page reporting its own title, which the screen must copy into its title
        // bar.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "活动抽奖");
        assertEquals("活动抽奖", ((TextView) web.findViewById(R.id.lang_tv_title)).getText().toString());
    }

    @Test
    public void h5PageCarriesTheUserAndFollowsJsLinks() {
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), H5UrlActivity.class)
                .putExtra("title", "春季采购节").putExtra("url", "https://www.shop.example/h5ui/#/spring?id=3")
                .putExtra("shareDescription", "满减好货").putExtra("imgUrl", "https://image.shop.example/a.png");
        // a guest gets the page as it is
        Robolectric.buildActivity(H5UrlActivity.class, banner).setup();
        // A guest has no token, so the address is loaded unchanged.
        assertEquals("https://www.shop.example/h5ui/#/spring?id=3", RecordingWebView.LOADED.get(0));

        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        String token = PreferencesUtil.getString(RuntimeEnvironment.getApplication(), "login_token");
        // Emptied again, so that index 0 is the first load of the logged-in screen.
        RecordingWebView.LOADED.clear();
        H5UrlActivity h5 = Robolectric.buildActivity(H5UrlActivity.class, banner).setup().get();
        // The address already has "?id=3", so the token is joined with "&uid=".
        assertEquals("https://www.shop.example/h5ui/#/spring?id=3&uid=" + token, RecordingWebView.LOADED.get(0));
        assertEquals("春季采购节", ((TextView) h5.findViewById(R.id.lang_tv_title)).getText().toString());
        // a page on another host gets no login token
        RecordingWebView.LOADED.clear();
        Robolectric.buildActivity(H5UrlActivity.class, new Intent(banner).putExtra("url", "https://news.example.com/a?id=1")).setup();
        assertEquals("https://news.example.com/a?id=1", RecordingWebView.LOADED.get(0));

        WebView view = h5.findViewById(R.id.wv_content);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "js://login"));
        assertEquals(LoginActivity.class.getName(), shadowOf(h5).getNextStartedActivity().getComponent().getClassName());
        // The shopId query value must arrive as a long extra, 102.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "js://to_shop?shopId=102"));
        Intent shop = shadowOf(h5).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(102L, shop.getLongExtra("shopId", 0));
        // An ordinary https address returns false, which leaves the loading to the WebView.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.shop.example/h5ui/#/next"));

        // share: the pop-up offers WeChat, which is not installed here
        h5.findViewById(R.id.lang_iv_right).performClick();
        // The share pop-up is looked up through the application shadow, which records the latest
        // PopupWindow shown.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.rr_wechat).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePageLinksAndFileInput() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShareUserInfoWebActivity.class)
                .putExtra("url", "https://www.shop.example/h5ui/#/shareShop?shopId=101").putExtra("shopId", 101L);
        ShareUserInfoWebActivity page = Robolectric.buildActivity(ShareUserInfoWebActivity.class, open).setup().get();
        WebView view = page.findViewById(R.id.wv_content);
        assertEquals("https://www.shop.example/h5ui/#/shareShop?shopId=101", shadowOf(view).getLastLoadedUrl());

        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "js://goShop"));
        Intent shop = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(101L, shop.getLongExtra("shopId", 0));

        // a file input without the storage permission: the page gets nothing and the permission is asked
        List<Uri[]> answers = new ArrayList<>();
        // answers::add stands in for the page's callback, so each value the app hands back is
        // collected; the file chooser parameters are passed as null.
        assertTrue(shadowOf(view).getWebChromeClient().onShowFileChooser(view, answers::add, null));
        pickGallery();
        assertEquals("请去\"设置\"中开启本应用的图片媒体访问权限", ShadowToast.getTextOfLatestToast());
        // Exactly one answer arrives, and it is null: the page is told that nothing was picked.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));

        // with it, the gallery opens and the picked picture goes back to the page
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Emptied so that the gallery attempt's answer is counted on its own.
        answers.clear();
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, answers::add, null);
        pickGallery();
        // With the permission granted, choosing the gallery starts an ACTION_PICK activity for a
        // result.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(page.getCacheDir(), "invoice.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real, non-empty file in the cache, so the returned Uri points at something that
            // exists.
            out.write(new byte[]{1, 2, 3});
        }
        // Delivers the result to the page screen as if the gallery had returned this picture.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(1, answers.size());
        // The callback receives the Uri as a one-element array.
        assertEquals(Uri.fromFile(picture), answers.get(0)[0]);

        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "js://userdemand"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void contractPageWithdrawalLinkOpensTheWithdrawalForm() {
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class)
                .putExtra("url", "https://www.shop.example/h5ui/#/signContract").putExtra("amount", 120.5);
        PageActivity page = Robolectric.buildActivity(PageActivity.class, open).setup().get();
        WebView view = page.findViewById(R.id.wv_content);
        assertEquals("https://www.shop.example/h5ui/#/signContract", shadowOf(view).getLastLoadedUrl());

        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "js://balance_withdrawal"));
        // This link's activity start is waited for instead of read at once, as it is for the other
        // links.
        Backend.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent form = shadowOf(page).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), form.getComponent().getClassName());
        // The page's "amount" extra, 120.5, is passed on as withdrawalAmount.
        assertEquals(120.5, form.getDoubleExtra("withdrawalAmount", 0), 0.001);
    }

    @Test
    public void helpCentreFromTheMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        // The mine tab has to be opened before its help entry exists to be clicked.
        main.findViewById(R.id.rb_home_index5).performClick();
        Backend.runFor(100);
        main.findViewById(R.id.ll_mine_demand).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeShopAboutActivity.class.getName(), open.getComponent().getClassName());

        HomeShopAboutActivity help = Robolectric.buildActivity(HomeShopAboutActivity.class, open).setup().get();
        assertEquals("帮助中心", ((TextView) help.findViewById(R.id.lang_tv_title)).getText().toString());
        // The help page is loaded from its own fixed address, with no token added.
        assertEquals("https://www.h5host.example/h5ui/apphelper/index.html",
                shadowOf((WebView) help.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    /** Picks "相册" in the file-input options. */
    private static void pickGallery() {
        // The file-input options must be an AlertDialog, or the cast fails; item 0 of its list is
        // the gallery choice.
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(options.getListView()).performItemClick(0);
        // Gives the work the choice posts a short moment to run.
        Backend.runFor(10);
    }

    /** Robolectric's WebView, also keeping every address the app asks it to load. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Kept across WebView instances and activities, so one test can check loads from several
         * screens in order.
         */
        static final List<String> LOADED = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Recorded before delegating, so the shadow's own last-loaded URL still works for the
            // other tests.
            LOADED.add(url);
            super.loadUrl(url);
        }
    }
}
