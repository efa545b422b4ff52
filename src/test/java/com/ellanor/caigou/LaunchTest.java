/*
 * Drives the app's start in Robolectric, from the launcher intent through the agreement dialog and
 * the guide to the main screen's tabs. launch() resolves the launcher intent to StartActivity,
 * dialogs are read back through ShadowDialog, and each next screen is built by hand from the
 * intent the previous one started. startedOnce pops that intent and fails if a second start is
 * queued behind it. The "first_open" preference picks the branch: when it is true, the agreement
 * and the guide are skipped. The static MainActivity.goWhere and ActivityUtil's activity list
 * carry over between tests, so freshStart resets both first.
 */
package com.ellanor.caigou;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellanor.caigou.ui.home.ClazzFragment;
import com.ellanor.caigou.ui.home.HomeFragment;
import com.ellanor.caigou.ui.home.IntegralShopFragment;
import com.ellanor.caigou.ui.home.MineFragment;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.web.WebActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.PreferencesUtil;

import java.util.List;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch from the launcher icon, the agreement, the guide and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void startBackend() {
        // Called only for its side effect, ahead of the first test, so the ShopServer from
        // Backend.get() exists before any screen starts; the returned server is dropped.
        Backend.get();
    }

    /** As after a new start of the app: no screens left open and no tab pending for the main screen. */
    @Before
    public void freshStart() {
        Backend.clicksOn();
        // ActivityUtil is reached through a static getInstance(), so activities from the previous
        // test stay on its list until they are finished here.
        ActivityUtil.getInstance().finishAllActivity();
        // Being static, goWhere outlives the MainActivity that read it, and a value left by one
        // test would steer the next main screen.
        MainActivity.goWhere = -1;
    }

    /** Starts StartActivity from the launcher intent, as a phone does. */
    private static StartActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry through the package manager, so the
        // assert below fails if another activity becomes the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so a dialog that StartActivity shows
        // during those steps is already available to ShadowDialog when this returns.
        return Robolectric.buildActivity(StartActivity.class, launch).setup().get();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Every dialog tap is followed by Backend.runFor(100) before the caller inspects dialogs,
        // preferences or started activities.
        Backend.runFor(100);
    }

    /** Taps the agreement text's link with this title. */
    private static void tapLink(Dialog dialog, String title) {
        TextView tip = dialog.findViewById(R.id.TextTip);
        // The cast fails with a ClassCastException if the tip text is plain, unstyled text.
        Spanned text = (Spanned) tip.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // The span's covered text must equal the title exactly, brackets included; the first
            // matching span is the one tapped.
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(title)) {
                // onClick is called directly with the TextView, as a tap on that span would call
                // it.
                span.onClick(tip);
                return;
            }
        }
        // Reached when no span covers exactly this text.
        throw new AssertionError("no link " + title);
    }

    /** The one activity this activity started, of the given class. */
    private static Intent startedOnce(Activity from, Class<?> cls) {
        ShadowActivity shadow = shadowOf(from);
        // getNextStartedActivity removes the intent from the shadow's queue, so the second call at
        // the assert sees only what is left: null there means one start. A caller must not have
        // popped it before, or this next intent is null and the class check throws.
        Intent next = shadow.getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertNull("started more than once", shadow.getNextStartedActivity());
        return next;
    }

    @Test
    public void firstLaunchAcceptedShowsGuideThenMainScreen() {
        StartActivity start = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        tapLink(agreement, "《用户协议》");
        // The link's intent is turned into a real WebActivity, so the check covers the URL the
        // WebView actually loaded, title query included, not just the intent's extras.
        Intent web = shadowOf(start).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("http://www.protocol-host.example/static/protocol/user.html?title=用户协议",
                shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());
        tapLink(agreement, "《隐私协议》");
        // The second link is checked only through the "url" extra of the intent it started.
        assertTrue(shadowOf(start).getNextStartedActivity().getStringExtra("url").contains("hide.html"));

        click(agreement, R.id.tv_dialog_ok);
        assertFalse(agreement.isShowing());
        // The guide is only looked for after Backend.runFor(1500), so StartActivity is not
        // expected to start it at once.
        Backend.runFor(1500);
        Intent guide = startedOnce(start, WelActivity.class);
        assertTrue(start.isFinishing());

        // the guide's three pages count 3-2-1 down, then the main screen opens once
        WelActivity wel = Robolectric.buildActivity(WelActivity.class, guide).create().get();
        // The guide is only created, not started or resumed, so the countdown advances one task at
        // a time, driven by the loop below.
        assertEquals(3, wel.vpGuide.getAdapter().getCount());
        for (String label : new String[]{"3s", "2s", "1s"}) {
            // Before every step no activity may have been started, so the main screen must not
            // open during the countdown; peek leaves the queue untouched for startedOnce later.
            assertNull(shadowOf(wel).peekNextStartedActivity());
            // One main-looper task per step: after the first task the label reads "3s", after the
            // second "2s", after the third "1s".
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertEquals(label, wel.tv_time.getText().toString());
        }
        Backend.runFor(2000);
        startedOnce(wel, MainActivity.class);
        assertTrue(wel.isFinishing());
        // The flag set here is what the later-launch test presets to skip the agreement and the
        // guide.
        assertTrue(PreferencesUtil.getBoolean(wel, "first_open", false));
    }

    @Test
    public void laterLaunchGoesStraightToMainScreenWithItsFiveTabs() {
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "first_open", true);
        // The count is taken after the earlier tests' calls, so only calls made from here on are
        // compared at the end.
        int unknownBefore = Backend.get().unknownPaths().size();
        StartActivity start = launch();
        // With "first_open" already true no agreement dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        Backend.runFor(1500);
        Intent mainIntent = startedOnce(start, MainActivity.class);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // Waited for rather than asserted, since the home fragment is not there at once after
        // setup().
        Backend.waitFor(() -> main.fManager.findFragmentByTag(MainActivity.KEY_SHOUYE) != null);
        assertShown(main, MainActivity.KEY_SHOUYE, HomeFragment.class);
        // The three arrays are parallel: index i pairs a tab button with the fragment tag and
        // class it must show. The order ends on the home tab, which the cart check below relies
        // on.
        int[] tabs = {R.id.rb_home_index2, R.id.rb_home_index3, R.id.rb_home_index5, R.id.rb_home_index1};
        String[] keys = {MainActivity.KEY_DONGTAI, MainActivity.KEY_XIAOXI, MainActivity.KEY_WODE, MainActivity.KEY_SHOUYE};
        Class<?>[] types = {ClazzFragment.class, IntegralShopFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Backend.runFor(100);
            assertShown(main, keys[i], types[i]);
        }

        // the cart needs a login: a logged-out user is sent to LoginActivity
        main.findViewById(R.id.rb_home_index4).performClick();
        Backend.runFor(100);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // No cart fragment is added for a logged-out user, and the current tab stays home because
        // the loop ended there.
        assertNull(main.fManager.findFragmentByTag(MainActivity.KEY_CAR));
        assertEquals(MainActivity.KEY_SHOUYE, main.getCurrentF());
        List<String> unknown = Backend.get().unknownPaths();
        // Calls the backend could not answer grow unknownPaths; the failure message prints the
        // list.
        assertEquals("unserved calls: " + unknown, unknownBefore, unknown.size());
    }

    @Test
    public void guideSkipAndEnterEachOpenMainScreenOnce() {
        // the skip area, tapped while the countdown shows 3s, stops the countdown
        ActivityController<WelActivity> skip = Robolectric.buildActivity(WelActivity.class).create();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("3s", skip.get().tv_time.getText().toString());
        // The skip area is tapped before start and resume; the label still reading "3s" afterwards
        // shows the countdown did not advance past that tap.
        skip.get().jump_page.performClick();
        skip.start().resume().visible();
        startedOnce(skip.get(), MainActivity.class);
        assertEquals("3s", skip.get().tv_time.getText().toString());

        // the enter button of the third page, tapped before the countdown ends
        WelActivity wel = Robolectric.buildActivity(WelActivity.class).create().get();
        // instantiateItem builds the page at zero-based position 2, the last of the three guide
        // pages, without swiping the pager.
        View third = (View) wel.vpGuide.getAdapter().instantiateItem(wel.vpGuide, 2);
        third.findViewById(R.id.btn_enter).performClick();
        Backend.runFor(100);
        startedOnce(wel, MainActivity.class);
        assertTrue(wel.isFinishing());
    }

    /**
     * Passes only if the current tag is key, the fragment under it has the given type and is
     * visible, and every other tab's fragment is either not added yet (null) or hidden; the cart
     * tag is included, so a visible cart would fail it.
     */
    private static void assertShown(MainActivity main, String key, Class<?> type) {
        assertEquals(key, main.getCurrentF());
        for (String k : new String[]{MainActivity.KEY_SHOUYE, MainActivity.KEY_DONGTAI, MainActivity.KEY_XIAOXI,
                MainActivity.KEY_CAR, MainActivity.KEY_WODE}) {
            Fragment f = main.fManager.findFragmentByTag(k);
            if (k.equals(key)) {
                assertTrue(type.isInstance(f));
                assertTrue(k + " not visible", f.isVisible());
            } else {
                assertTrue(k + " visible", f == null || !f.isVisible());
            }
        }
    }

    @Test
    public void agreementAcceptedInTheSecondConfirmationGoesOn() {
        StartActivity start = launch();
        // Declining the first dialog replaces it with a second confirmation dialog, which
        // getLatestDialog returns on the next line.
        click(ShadowDialog.getLatestDialog(), R.id.tv_cancel);
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_ok);
        Backend.runFor(1500);
        startedOnce(start, WelActivity.class);
        // Accepting in the second dialog stores the same "GAVE_SERVICE" consent as accepting in
        // the first.
        assertTrue(PreferencesUtil.getBoolean(start, "GAVE_SERVICE", false));
    }

    @Test
    public void declinedAgreementAsksAgainAndExitsOnSecondDecline() {
        StartActivity start = launch();
        click(ShadowDialog.getLatestDialog(), R.id.tv_cancel);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The links work in the confirmation dialog too: the tap starts a WebActivity.
        tapLink(confirm, "《隐私协议》");
        assertEquals(WebActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        click(confirm, R.id.tv_dialog_exit);
        assertTrue(start.isFinishing());
        Backend.runFor(1500);
        // Even after Backend.runFor(1500) no screen is started once the user exits, and consent is
        // not stored.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(PreferencesUtil.getBoolean(start, "GAVE_SERVICE", false));
    }
}
