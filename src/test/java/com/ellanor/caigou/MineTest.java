/*
 * Tests the Mine tab and the screens it opens: user centre, profile and avatar, enterprise
 * information, payment account, coupons, favourites and demands. Each test logs in, as the seed
 * company QIANG or as a fresh account from Backend.register, builds each screen from the intent
 * the previous one started, and checks the views and then the server's JSON rows read through
 * rows() and user(). Photos come from answerCamera, which writes a JPEG to the URI the camera
 * intent names, and dates from pickDate, which moves a NumberPicker's year wheel. Before each test
 * two static library states are reset, because both outlive a single test. MessageTest reuses
 * first() from here.
 */
package com.ellanor.caigou;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.ellanor.caigou.ui.home.MineFragment;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.mine.AddDemandActivity;
import com.ellanor.caigou.ui.mine.DemandManagerActivity;
import com.ellanor.caigou.ui.mine.MineDemandActivity;
import com.ellanor.caigou.ui.mine.MineInfoActivity;
import com.ellanor.caigou.ui.mine.MyCouponActivity;
import com.ellanor.caigou.ui.mine.MyGzActivity;
import com.ellanor.caigou.ui.mine.UserInfoActivity;
import com.ellanor.caigou.ui.setting.SettingActivity;
import com.ellanor.caigou.ui.setting.UserSecurityInfoActivity;
import com.ellanor.caigou.ui.setting.UserSecurityListActivity;
import com.ellanor.caigou.ui.widget.dialog.KefuImgDialog;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import backend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16 without addresses and invoices: the Mine tab, profile, enterprise information, payment account, coupons, favourites, demands. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** Seed user 10003: an approved company whose payment account is not verified yet; used only here. */
    static final String QIANG_PHONE = "13700137000";
    /**
     * Used with QIANG_PHONE by Backend.login in most of the tests below.
     */
    static final String QIANG_PASSWORD = "wq123456";
    /**
     * The userId compared in the rows() filters and stored as "userId" in the refused-demand test.
     */
    static final long QIANG = 10003;

    @BeforeClass
    public static void server() {
        // Called for its side effect ahead of the first test; the returned server is dropped.
        Backend.get();
    }

    /** ButterKnife ignores every click until its re-enable post runs: one left queued by an earlier test must not block these. */
    @Before
    public void enableClicks() {
        // The static "enabled" flag is set directly through reflection, since the post that would
        // restore it may belong to a screen of an earlier test.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // FileProvider keeps the roots it read first; each test has its own app folders
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Test
    public void mineTabShowsUserCentreCachesAreasAndOpensServiceDialog() {
        Backend.login(QIANG_PHONE, QIANG_PASSWORD);
        MainActivity main = mineTab();
        Backend.waitFor(() -> "杭州强盛建材有限公司".equals(text(mine(main), R.id.mine_title)));
        // The centre's counts and audit state come from the server's data for QIANG, so they are
        // waited for through the title first.
        assertEquals("1", text(mine(main), R.id.tv_mine_coupons));
        assertEquals("已审核", text(mine(main), R.id.tv_auth_state));
        Backend.waitFor(() -> "1".equals(text(mine(main), R.id.textMsgNum)));
        // the area list is fetched once its version differs from the cached one
        Backend.waitFor(() -> PreferencesUtil.getString(main, "address").contains("浦东新区"));
        // The version stored next to the cached area list must be "3" once the list has been
        // written.
        assertEquals("3", PreferencesUtil.getString(main, "addr_ver"));

        mine(main).findViewById(R.id.ll_kefu).performClick();
        // The service dialog may show after a delay, so both its type and its showing state are
        // waited for.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof KefuImgDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void guestShortcutsAskForLogin() {
        // No login in this test, so the Mine tab shows the guest title.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        main.findViewById(R.id.rb_home_index5).performClick();
        Backend.runFor(100);
        assertEquals("登录/注册", text(mine(main), R.id.mine_title));
        for (int id : new int[]{R.id.tv_mine_yhq, R.id.ll_mine_collection_good, R.id.ll_mine_payauth}) {
            mine(main).findViewById(id).performClick();
            Backend.runFor(100);
            // getNextStartedActivity pops each intent, so every round of the loop sees only the
            // start caused by its own tap.
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void profileCompanyNameAndEmailAreSavedAndShownAgain() {
        // register returns the new account's phone number, which is then used both to log in and
        // to find its row through user().
        String phone = Backend.register("pw123456", 3);
        Backend.login(phone, "pw123456");
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        Backend.waitFor(() -> phone.equals(text(info, R.id.user_phone)));
        // The company name row is shown for this account, so the name field can be edited.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_company_name).getVisibility());
        ((EditText) info.findViewById(R.id.company_name)).setText("宁波新材贸易有限公司");
        ((EditText) info.findViewById(R.id.user_email)).setText("buyer@xincai.example");
        // R.id.lang_tv_search is the save control on this screen; a successful save shows a toast
        // and closes it.
        info.findViewById(R.id.lang_tv_search).performClick();
        Backend.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(info.isFinishing());

        // A second, fresh screen must load the saved values from the server, not from the first
        // screen.
        MineInfoActivity again = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        Backend.waitFor(() -> "宁波新材贸易有限公司".equals(text(again, R.id.company_name)));
        assertEquals("buyer@xincai.example", text(again, R.id.user_email));
    }

    @Test
    public void aProfileEditStaysAfterComingBackFromThePhotoPicker() {
        String phone = Backend.register("pw123456", 3);
        Backend.login(phone, "pw123456");
        ActivityController<MineInfoActivity> screen = Robolectric.buildActivity(MineInfoActivity.class).setup();
        MineInfoActivity info = screen.get();
        Backend.waitFor(() -> phone.equals(text(info, R.id.user_phone)));
        ((EditText) info.findViewById(R.id.company_name)).setText("宁波新材贸易有限公司");
        // Pause, stop, restart, start and resume is the lifecycle a return from the gallery goes
        // through.
        screen.pause().stop().restart().start().resume();   // the gallery was opened and closed
        // The check comes after a real 500 ms sleep and Backend.runFor(100), so a reload started
        // on resume has had the chance to overwrite the typed name.
        sleep(500);
        Backend.runFor(100);
        assertEquals("宁波新材贸易有限公司", text(info, R.id.company_name));
    }

    @Test
    public void avatarFromCameraIsCroppedUploadedAndSaved() {
        String phone = Backend.register("pw123456", 2);
        Backend.login(phone, "pw123456");
        grantPhotoPermissions();
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        Backend.waitFor(() -> phone.equals(text(info, R.id.user_phone)));
        info.findViewById(R.id.edit_user_head).performClick();
        // The avatar dialog's option is found by its label in the dialog's decor view, then
        // answered with a photo by answerCamera.
        Backend.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        answerCamera(info);
        Backend.runFor(100);
        Intent crop = shadowOf(info).getNextStartedActivity();
        // After the photo the screen asks for a crop through the standard crop action.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries an empty Intent, so nothing the screen does next comes from
        // result extras.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The uploaded image's URL is stored in the "headImage" preference; it is empty until the
        // upload completes.
        Backend.waitFor(() -> !PreferencesUtil.getString(info, "headImage").isEmpty());
        String url = PreferencesUtil.getString(info, "headImage");
        // fetch downloads the URL over a real connection, so the image must actually be served.
        assertTrue(fetch(url).length > 0);
        sleep(200);
        info.findViewById(R.id.lang_tv_search).performClick();
        Backend.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the save copies the URL onto the user's row as "avatar".
        assertEquals(url, str(user(phone), "avatar"));
    }

    @Test
    public void enterpriseInfoChecksEachFieldThenSubmitsForReview() {
        String phone = Backend.register("pw123456", 3);
        Backend.login(phone, "pw123456");
        grantPhotoPermissions();
        MainActivity main = mineTab();
        // The area picker opened below needs the cached "address" list, so the test waits for it
        // before opening the form.
        Backend.waitFor(() -> !PreferencesUtil.getString(main, "address").isEmpty());
        mine(main).findViewById(R.id.ll_mine_payauth).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
        UserInfoActivity form = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        // The submit button's text is checked once the form has loaded.
        Backend.waitFor(() -> "提交信息".equals(text(form, R.id.submit)));

        // the untouched form can be submitted: the checks stop at the first missing item
        submitEnterprise(form);
        assertEquals("请先上传营业执照", ShadowToast.getTextOfLatestToast());
        // Each photo call fills one upload slot and waits for its delete icon.
        photo(form, R.id.rr_upload_img, R.id.del_picture);
        photo(form, R.id.shop_face_img, R.id.del_shop_face_img);
        ((EditText) form.findViewById(R.id.edit_enterprise_name)).setText("宁波新材贸易有限公司");
        ((EditText) form.findViewById(R.id.edit_unicredit)).setText("91330212MA2H0XXXX8");
        ((EditText) form.findViewById(R.id.edit_legal_name)).setText("陈静");
        ((EditText) form.findViewById(R.id.detail_addr)).setText("南京东路100号");
        // from the first change on, submit is enabled only when every item is there: the area is missing
        assertFalse(form.findViewById(R.id.submit).isEnabled());
        // Confirming without moving the wheels accepts the picker's initial selection, shown as
        // province, city and district joined by "-".
        form.findViewById(R.id.choose_addr).performClick();
        Backend.runFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Backend.runFor(100);
        assertEquals("上海市-上海市-黄浦区", text(form, R.id.choose_addr));
        assertTrue(form.findViewById(R.id.submit).isEnabled());
        submitEnterprise(form);
        Backend.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // the reload shows the submitted form locked under the waiting notice; the licence opens in the viewer
        Backend.waitFor(() -> form.findViewById(R.id.tv_wait_comfirm).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.findViewById(R.id.rl_submit_info).getVisibility());
        assertEquals("宁波新材贸易有限公司", text(form, R.id.edit_enterprise_name));
        assertFalse(form.findViewById(R.id.edit_enterprise_name).isFocusable());
        form.findViewById(R.id.rr_upload_img).performClick();
        // Tapping the uploaded licence opens a dialog to view it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        JsonObject user = user(phone);
        // The submission moves the user's status to 4 and copies the company name onto the user's
        // row.
        assertEquals(4, l(user, "status"));
        assertEquals("宁波新材贸易有限公司", str(user, "companyName"));
        // The lambda compares with user's userId from the copy read above; the enterprise row
        // carries the area and detail address as typed.
        JsonObject info = rows("enterpriseAuths", a -> l(a, "userId") == l(user, "userId")).get(0);
        assertEquals("黄浦区", str(info, "manageArea"));
        assertEquals("南京东路100号", str(info, "manageAdrDetail"));
        // The stored licence URL must serve a non-empty image.
        assertTrue(fetch(str(info, "businessLicenseUrl")).length > 0);
    }

    @Test
    public void paymentAccountIsSubmittedWithCodeAndPhoneBoundThenLocked() {
        Backend.login(QIANG_PHONE, QIANG_PASSWORD);
        grantPhotoPermissions();
        MainActivity main = mineTab();
        // The payment account form is reached through settings, then the security list, then its
        // auth entry.
        mine(main).findViewById(R.id.icon_settings).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.rl_setting_xgmm).performClick();
        UserSecurityListActivity list = Robolectric.buildActivity(UserSecurityListActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        list.findViewById(R.id.auth_info).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(UserSecurityInfoActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<UserSecurityInfoActivity> controller = Robolectric.buildActivity(UserSecurityInfoActivity.class, open).setup();
        UserSecurityInfoActivity form = controller.get();
        // The waiting tip shows once the form has loaded for an account whose payment account is
        // not verified.
        Backend.waitFor(() -> form.getString(R.string.userauth_wait_tips).equals(text(form, R.id.tv_tips_str)));

        // Front and back of the ID card are uploaded the same way as other photos, each waited for
        // through its delete icon.
        photo(form, R.id.img_front_card, R.id.del_front_picture);
        photo(form, R.id.img_reverse_card, R.id.del_reverse_picture);
        ((EditText) form.findViewById(R.id.et_dgzh_dispensable)).setText("6214 8301 2345 6789");
        ((EditText) form.findViewById(R.id.et_zhmc_dispensable)).setText("招商");
        // Typing a bank name makes the form show a pop-up of matching branches.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        RecyclerView branches = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_zhmc);
        // measure(0, 0) passes UNSPECIFIED specs; the layout then creates the branch rows so the
        // second one can be tapped.
        branches.measure(0, 0);
        branches.layout(0, 0, 1000, 1000);
        assertEquals(2, branches.getAdapter().getItemCount());
        branches.getChildAt(1).findViewById(R.id.band_list).performClick();
        // Picking the branch at index 1 fills the branch number field from that branch.
        assertEquals("308331012054", text(form, R.id.ed_zhh));
        ((EditText) form.findViewById(R.id.et_legal_name)).setText("王强");
        ((EditText) form.findViewById(R.id.et_legal_ids)).setText("330106198807150019");
        ((EditText) form.findViewById(R.id.mobile)).setText("13700137000");
        form.findViewById(R.id.get_code).performClick();
        Backend.waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful request the button counts down from 60 and is disabled.
        assertEquals("60s", text(form, R.id.get_code));
        assertFalse(form.findViewById(R.id.get_code).isEnabled());

        ((EditText) form.findViewById(R.id.sms_phone_code)).setText(Backend.get().lastSmsCode("13700137000"));
        // The code is the one the server issued for the phone; Backend.runFor(100) runs after it
        // is typed and before the bind tap.
        Backend.runFor(100);
        form.findViewById(R.id.bind_phone).performClick();
        // showedToast checks every toast shown, not only the latest, since other toasts may follow
        // the bind.
        Backend.waitFor(() -> ShadowToast.showedToast("绑定成功"));
        // After binding, the bottom bar is hidden, the fields are locked and the tip switches to
        // the waiting-for-confirmation text.
        Backend.waitFor(() -> form.findViewById(R.id.lr_bottom).getVisibility() == View.GONE);
        assertFalse(form.findViewById(R.id.et_legal_name).isFocusable());
        assertEquals(form.getString(R.string.userauth_wait_confirm), text(form, R.id.tv_tips_str));
        // The server row records the bound phone and the full branch name picked from the pop-up.
        JsonObject auth = rows("yunstAuths", a -> l(a, "userId") == QIANG).get(0);
        assertEquals(1, l(auth, "bindPhoneFlg"));
        assertEquals("招商银行杭州滨江支行", str(auth, "branchBankName"));
        controller.pause().stop().destroy();    // ends the 60 s countdown's screen updates
    }

    @Test
    public void couponsListTheUsersCouponsUnusedFirst() {
        Backend.login(QIANG_PHONE, QIANG_PASSWORD);
        MainActivity main = mineTab();
        mine(main).findViewById(R.id.tv_mine_yhq).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCouponActivity.class.getName(), open.getComponent().getClassName());
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, open).setup().get();
        RecyclerView list = coupons.findViewById(R.id.lv_coupon);
        // The list is laid out only once both coupons are in the adapter.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("公牛电工满500减30", text(list.getChildAt(0), R.id.tv_coupon_title));
        // The first row is unused and hides its status mark; the second shows it, so unused
        // coupons come first.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.coupons_stutse).getVisibility());
        // The validity text is checked exactly as shown, trailing space included.
        assertEquals("2024年01月01日 —2030年12月31日 ", text(list.getChildAt(0), R.id.tv_coupon_time));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.coupons_stutse).getVisibility());
    }

    @Test
    public void favouritesListGoodsAndShopsAndUnfollow() {
        Backend.login(QIANG_PHONE, QIANG_PASSWORD);
        MainActivity main = mineTab();
        mine(main).findViewById(R.id.ll_mine_collection_good).performClick();
        MyGzActivity gz = Robolectric.buildActivity(MyGzActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView goods = gz.findViewById(R.id.rv_goods);
        Backend.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
        layout(goods);
        assertEquals("12件套棘轮扳手组套", text(goods.getChildAt(0), R.id.tv_gname_item));
        // Unfollowing the first goods row removes it from the list and from the server, leaving
        // one goodsCollects row for QIANG.
        goods.getChildAt(0).findViewById(R.id.delete).performClick();
        Backend.waitFor(() -> "已取消关注该商品".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals(1, rows("goodsCollects", c -> l(c, "userId") == QIANG).size());

        Backend.runFor(100);
        // Switching to the shops tab loads the followed shops into a second list.
        gz.findViewById(R.id.rl_shop_list).performClick();
        RecyclerView shops = gz.findViewById(R.id.rv_shops);
        Backend.waitFor(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 1);
        layout(shops);
        assertEquals("公牛电工电料专营店", text(shops.getChildAt(0), R.id.tv_shopname_item));
        shops.getChildAt(0).findViewById(R.id.delete).performClick();
        // Unfollowing the only shop leaves both lists empty and shows the no-data view.
        Backend.waitFor(() -> gz.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        assertEquals("暂无收藏记录哦～", text(gz, R.id.contentTips));
    }

    @Test
    public void demandIsAddedWithItsDatesAndWaitsForReview() {
        Backend.login(QIANG_PHONE, QIANG_PASSWORD);
        MainActivity main = mineTab();
        mine(main).findViewById(R.id.ll_want_bug).performClick();
        MineDemandActivity board = Robolectric.buildActivity(MineDemandActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView published = board.findViewById(R.id.la_demand);
        // At least two published demands are expected on the board before it is left.
        Backend.waitFor(() -> published.getAdapter() != null && published.getAdapter().getItemCount() >= 2);
        board.findViewById(R.id.lang_iv_right).performClick();
        // The board's right icon opens the user's own demands, and that screen's right icon opens
        // the add form.
        DemandManagerActivity mine = Robolectric.buildActivity(DemandManagerActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        mine.findViewById(R.id.lang_iv_right).performClick();
        Intent add = shadowOf(mine).getNextStartedActivity();
        assertEquals(AddDemandActivity.class.getName(), add.getComponent().getClassName());
        AddDemandActivity form = Robolectric.buildActivity(AddDemandActivity.class, add).setup().get();

        // The start is picked one year ahead and the end two, which keeps both after now and in
        // order.
        pickDate(form, R.id.lt_start_change, 1);
        pickDate(form, R.id.lt_end_change, 2);
        ((EditText) form.findViewById(R.id.le_description)).setText("求购 304 不锈钢六角螺母 M10，2000 只。");
        form.findViewById(R.id.btn_next).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lrt_updating) != null);
        // The newly added demand waits for review (auditStatus 1), and its start year is the
        // current year plus one, as picked above.
        JsonObject demand = newestDemand();
        assertEquals(1, l(demand, "auditStatus"));
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) + 1) + "", str(demand, "demandStartTime").substring(0, 4));

        // The dialog's button leads back to a fresh DemandManagerActivity, where the new demand is
        // searched for.
        ShadowDialog.getLatestDialog().findViewById(R.id.lrt_updating).performClick();
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(DemandManagerActivity.class.getName(), back.getComponent().getClassName());
        DemandManagerActivity manager = Robolectric.buildActivity(DemandManagerActivity.class, back).setup().get();
        RecyclerView list = manager.findViewById(R.id.la_finished);
        Backend.waitFor(() -> list.getAdapter() != null);
        Backend.runFor(100);
        manager.findViewById(R.id.rl_review).performClick();
        // The list is laid out again inside the wait, since its rows change after the review tab
        // is opened.
        Backend.waitFor(() -> {
            layout(list);
            return Backend.text(list, "求购 304 不锈钢六角螺母 M10，2000 只。") != null;
        });
    }

    @Test
    public void demandDatesMustBeFutureAndInOrder() {
        Backend.login(QIANG_PHONE, QIANG_PASSWORD);
        // "userinfoStatus" is set to 1 before the form is built; MessageTest shows the main screen
        // storing this value after login.
        PreferencesUtil.putInt(RuntimeEnvironment.getApplication(), "userinfoStatus", 1);
        AddDemandActivity form = Robolectric.buildActivity(AddDemandActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        // The checks run one at a time: with no start date the first toast asks for one.
        form.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择开始时间！", ShadowToast.getTextOfLatestToast());
        // Zero years ahead keeps the picker's initial date, which is rejected as not after now.
        pickDate(form, R.id.lt_start_change, 0);
        assertEquals("选择的时间要大于当前时间！", ShadowToast.getTextOfLatestToast());
        pickDate(form, R.id.lt_start_change, 2);
        // An end one year ahead after a start two years ahead is rejected as not after the start.
        pickDate(form, R.id.lt_end_change, 1);
        assertEquals("结束时间要大于开始时间！", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.btn_next).performClick();
        // The rejected end date was not kept, so submitting now stops at the missing end date.
        assertEquals("请选择结束时间！", ShadowToast.getTextOfLatestToast());
        pickDate(form, R.id.lt_end_change, 3);
        form.findViewById(R.id.btn_next).performClick();
        // With both dates valid the last check is the empty description.
        assertEquals("请输入需求内容！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedDemandIsEditedAndGoesBackToReview() {
        Backend.login(QIANG_PHONE, QIANG_PASSWORD);
        // The userId preference is set to QIANG before the manager screen is built.
        PreferencesUtil.putLong(RuntimeEnvironment.getApplication(), "userId", QIANG);
        DemandManagerActivity manager = Robolectric.buildActivity(DemandManagerActivity.class).setup().get();
        RecyclerView refused = manager.findViewById(R.id.la_finished);
        Backend.waitFor(() -> refused.getAdapter() != null);
        Backend.runFor(100);
        manager.findViewById(R.id.rl_unfinished).performClick();
        Backend.waitFor(() -> {
            layout(refused);
            // The refused tab must show exactly one demand, with the refusal reason shown in that
            // row.
            return refused.getChildCount() == 1 && "需求描述不完整，请补充规格".equals(text(refused.getChildAt(0), R.id.lt_fail_date));
        });
        refused.getChildAt(0).findViewById(R.id.ll_demand_add).performClick();
        AddDemandActivity form = Robolectric.buildActivity(AddDemandActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        // Opening a refused demand gives the edit form with its fields filled from that demand.
        assertEquals("修改需求", text(form, R.id.lang_tv_title));
        ((EditText) form.findViewById(R.id.le_description)).setText("求购 4 平方 BV 铜芯电线（红）30 卷。");
        form.findViewById(R.id.btn_next).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lrt_updating) != null);
        // Demand 3 keeps its id, takes the new description and goes back to review, while the
        // start time left untouched is saved unchanged.
        JsonObject demand = rows("demands", d -> l(d, "id") == 3).get(0);
        assertEquals("求购 4 平方 BV 铜芯电线（红）30 卷。", str(demand, "description"));
        assertEquals(1, l(demand, "auditStatus"));
        assertEquals("2030-03-10 09:00", str(demand, "demandStartTime"));
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the main screen and its Mine tab, and waits for the user centre of the logged-in user. */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        main.findViewById(R.id.rb_home_index5).performClick();
        // The Mine fragment is added only after the tab is tapped, so mine() can be null here
        // until it is.
        Backend.waitFor(() -> mine(main) != null && mine(main).findViewById(R.id.ll_view).getVisibility() == View.VISIBLE);
        Backend.runFor(100);
        // Drains the activities the main screen started by itself, so a caller's next
        // getNextStartedActivity returns the start caused by its own tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opened by itself
        }
        return main;
    }

    /** The Mine tab's own views (other tabs hold views with the same ids). */
    static View mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the root view of the first MineFragment found; null while no such fragment
            // is added.
            if (f instanceof MineFragment) return f.getView();
        }
        return null;
    }

    static void grantPhotoPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any camera path, so the screens reach the camera intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps an image slot, takes a photo through the picture pop-up and waits for the uploaded image (its delete icon shows). */
    static void photo(Activity screen, int slot, int deleteIcon) {
        Backend.runFor(100);
        screen.findViewById(slot).performClick();
        Backend.runFor(100);
        // The picture pop-up is the latest PopupWindow, and its camera button starts the camera
        // intent that answerCamera then answers.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_open_camera).performClick();
        Backend.runFor(100);
        answerCamera(screen);
        // The delete icon appears only after the uploaded image is shown, which is the signal that
        // the upload finished.
        Backend.waitFor(() -> screen.findViewById(deleteIcon).getVisibility() == View.VISIBLE);
        Backend.runFor(100);
    }

    /** Answers the camera the screen just started with a small JPEG written where it asked (EXTRA_OUTPUT). */
    static void answerCamera(Activity screen) {
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written to the URI the app put in EXTRA_OUTPUT; the FileProvider roots
        // cleared in enableClicks are read again when this URI is opened.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40×30 bitmap filled blue, compressed as a JPEG at quality 90.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (OutputStream os = screen.getContentResolver().openOutputStream(out)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The result carries an empty Intent, since the photo is already at the requested URI.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    static byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // Reads in 4096-byte blocks until read returns -1; an empty body gives an empty array.
            for (int k; (k = in.read(b)) > 0; ) out.write(b, 0, k);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void submitEnterprise(UserInfoActivity form) {
        Backend.runFor(100);
        form.findViewById(R.id.submit).performClick();
        // Each submit goes through a confirmation dialog, whose button does the actual submission.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Backend.runFor(100);
    }

    /** Opens the date picker from the given label, moves its year wheel yearsAhead on and confirms. */
    private static void pickDate(Activity form, int label, int yearsAhead) {
        Backend.runFor(100);
        form.findViewById(label).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The year wheel is taken to be the first NumberPicker found depth-first in the dialog.
        NumberPicker year = first(picker.getWindow().getDecorView(), NumberPicker.class);
        // setValueInternal with notify true makes the picker report the change to its listener as
        // a scroll would. A yearsAhead of 0 keeps the initial value.
        ReflectionHelpers.callInstanceMethod(year, "setValueInternal",
                ClassParameter.from(int.class, year.getValue() + yearsAhead), ClassParameter.from(boolean.class, true));
        // The dialog's confirm button is found by its label.
        Backend.text(picker.getWindow().getDecorView(), "确定").performClick();
        Backend.runFor(100);
    }

    private static JsonObject newestDemand() {
        List<JsonObject> mine = rows("demands", d -> l(d, "userId") == QIANG);
        // The demands array is in insertion order, so QIANG's last row is the most recently added
        // one; an empty list makes get throw.
        return mine.get(mine.size() - 1);
    }

    static JsonObject user(String phone) {
        // The first row with this phone; get(0) throws when none matches.
        return rows("users", u -> phone.equals(str(u, "phoneNumber"))).get(0);
    }

    /** Rows of one table of the stand-in's live state. */
    static List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        ShopServer server = Backend.get();
        List<JsonObject> list = new ArrayList<>();
        // The table is read under the server's lock, and each matching row is deep-copied, so
        // callers can read it after the lock is released without seeing later changes; a missing
        // table gives an empty list.
        synchronized (server) {
            if (server.data().has(table)) {
                for (JsonElement e : server.data().getAsJsonArray(table)) {
                    if (filter.test(e.getAsJsonObject())) list.add(e.getAsJsonObject().deepCopy());
                }
            }
        }
        return list;
    }

    static long l(JsonObject o, String key) {
        // A missing key or a JSON null reads as 0.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    static String str(JsonObject o, String key) {
        // A missing key or a JSON null reads as null.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static void layout(RecyclerView list) {
        // Width exactly 1080 and height at most 4000, so as many rows as fit in 4000 become child
        // views that getChildAt can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    static String text(Activity a, int id) {
        // Throws a ClassCastException if the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static <T extends View> T first(View root, Class<T> type) {
        // Pre-order depth-first: the root itself counts, then children in index order; null when
        // no view of the type is found.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void sleep(long ms) {
        try {
            // A real wall-clock wait; an interrupt is rethrown unchecked so the test fails.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
