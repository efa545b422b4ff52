/*
 * Opens one screen, dialog or fragment per test under Robolectric, each built from its own intent
 * or bundle, and checks what it shows or starts against data seeded through Backend. Tests drive
 * views directly with setText and performClick, then read the outcome through Robolectric shadows:
 * started intents, toasts, dialogs, loaded URLs and result codes. Replies arrive asynchronously,
 * so a check that depends on loaded data waits on a condition through Backend.waitFor, and
 * Backend.runFor is called between dependent steps. List contents are read through helpers of
 * HomeTest, CategoryTest and SearchTest. Accounts come from Backend, CartTest and AccountTest, and
 * the host method places a fragment on a CourseActivity.
 */
package com.ellanor.caigou;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import com.ellanor.caigou.service.DownLoadImageService;
import com.ellanor.caigou.ui.activity.ProductActivity;
import com.ellanor.caigou.ui.home.DemandFragment;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.shop.ShopBrandGoodsFragment;
import com.ellanor.caigou.ui.shop.ShopGoodsFragment;
import com.ellanor.caigou.ui.widget.dialog.OredrPayZqDialog;
import com.ellanor.caigou.ui.activity.ProductShopActivity;
import com.ellanor.caigou.ui.brand.ClassifyActivity;
import com.ellanor.caigou.ui.home.SearchPageActivity;
import com.ellanor.caigou.ui.search.SearchGoodActivity;
import com.ellanor.caigou.ui.search.SearchShopActivity;
import com.ellanor.caigou.ui.web.LuckShopActivity;
import com.ellanor.caigou.ui.widget.dialog.HomeZqTipsDialog;
import com.ellanor.caigou.ui.mine.sj.PayAuthActivity;
import com.ellanor.caigou.ui.svip.VIpBuyOrderActivity;
import com.ellanor.caigou.ui.widget.dialog.ThirdPartyPaymentDialog;
import com.ellanor.caigou.ui.mine.RechargeActivity;
import com.ellanor.caigou.ui.mine.SearchShopNameActivity;
import com.ellanor.caigou.ui.order.CourseActivity;
import android.app.Activity;
import com.ellanor.caigou.ui.mine.BankCardOperationActivity;
import com.ellanor.caigou.ui.mine.EditMineActivity;
import com.ellanor.caigou.ui.mine.SettingActivity;
import com.ellanor.caigou.ui.web.WebActivity;
import com.ellanor.caigou.ui.cart.CartActivity;
import com.ellanor.caigou.ui.login.FindPwdActivity;
import com.ellanor.caigou.ui.login.Regist2Activity;
import com.ellanor.caigou.ui.login.RetrieveActivity;
import com.ellanor.caigou.ui.regist.AgreementActivity;
import com.ellanor.caigou.ui.regist.SellerRegisterActivity;
import com.ellanor.caigou.ui.widget.DragImageView;
import com.ellanor.caigou.ui.widget.NumberCodeView;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.ellanor.caigou.ui.brand.BrandAllListsActivity;
import com.ellanor.caigou.ui.search.SearchActivity;
import com.ellanor.caigou.ui.search.SearchHotGoodsActivity;
import com.ellanor.caigou.ui.search.SearchShopContentActivity;
import com.ellanor.caigou.ui.shop.ShopSearchActivity;
import com.ellanor.caigou.ui.shop.ShopSearchContentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens no other class opens, each started from its own intent. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Runs once for the class and discards the returned object.
     */
    @BeforeClass
    public static void server() {
        Backend.get();
    }

    @Before
    public void clicks() {
        // Runs before every test, unlike server(), so each test starts with Backend.clicksOn
        // applied.
        Backend.clicksOn();
    }

    @Test
    public void searchPageRemembersTheKeywordAndOpensGoodsOrShopSearch() {
        SearchPageActivity page = Robolectric.buildActivity(SearchPageActivity.class).setup().get();
        ((TextView) page.findViewById(R.id.search_content)).setText("扳手");
        // One tap does two things: it adds the keyword as the first entry of the history layout,
        // and it starts the goods search with the keyword in searchKey.
        page.findViewById(R.id.search_btn).performClick();
        assertEquals("扳手", ((TextView) ((ViewGroup) page.findViewById(R.id.pl_history_search)).getChildAt(0)).getText().toString());
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchGoodActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("扳手", goods.getStringExtra("searchKey"));

        Backend.runFor(100);
        // choose_shop switches the search class; the runFor calls around the tap space it from the
        // taps before and after.
        page.findViewById(R.id.choose_shop).performClick();
        Backend.runFor(100);
        ((TextView) page.findViewById(R.id.search_clazz)).setText("店铺");
        ((ViewGroup) page.findViewById(R.id.pl_history_search)).getChildAt(0).performClick();
        assertEquals(SearchShopActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void festivalProductAndShopScreensShowTheRunningSale() {
        ProductActivity goods = Robolectric.buildActivity(ProductActivity.class, new Intent().putExtra("title", "特卖")).setup().get();
        // The list counts as loaded at exactly three items; the first item and the countdown
        // prefix are checked only after that.
        Backend.waitFor(() -> HomeTest.items(goods.findViewById(R.id.rv_goods_list)).size() == 3);
        assertTrue(HomeTest.items(goods.findViewById(R.id.rv_goods_list)).get(0).contains("12件套棘轮扳手组套"));
        // The countdown text is compared by prefix only, because the time remaining changes from
        // run to run.
        assertTrue(((TextView) goods.findViewById(R.id.rt_start_time)).getText().toString().startsWith("距离活动结束仅剩"));

        ProductShopActivity shops = Robolectric.buildActivity(ProductShopActivity.class, new Intent()).setup().get();
        Backend.waitFor(() -> HomeTest.items(shops.findViewById(R.id.rv_shop_lists)).size() == 2);
        assertTrue(HomeTest.items(shops.findViewById(R.id.rv_shop_lists)).get(0).contains("宏达五金工具旗舰店"));
    }

    @Test
    public void festivalProductScreenTakesARefreshTapBeforeTheSaleHasLoaded() {
        ProductActivity goods;
        // Holding Backend's monitor across setup and the tap keeps the sale's info unanswered
        // until the refresh has been tapped. The wait below runs after the lock is released, so
        // the three items come from the refreshed request.
        synchronized (Backend.get()) {   // the sale's info is answered only after the tap
            goods = Robolectric.buildActivity(ProductActivity.class, new Intent()).setup().get();
            goods.findViewById(R.id.li_goods_refresh).performClick();
        }
        Backend.waitFor(() -> HomeTest.items(goods.findViewById(R.id.rv_goods_list)).size() == 3);
    }

    @Test
    public void luckShopLoadsTheGivenPage() {
        // The host comes from the caigou.host system property; the exact URL handed in must be the
        // one the WebView last loaded.
        String url = System.getProperty("caigou.host") + "/luck.html";
        LuckShopActivity luck = Robolectric.buildActivity(LuckShopActivity.class, new Intent().putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf((WebView) luck.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    @Test
    public void classifyListsTheSeededCategories() {
        ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
        ListView list = classify.findViewById(R.id.lv_classify);
        // Both the adapter and a non-empty count are required, because the adapter may be set
        // before any rows arrive.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> names = CategoryTest.texts(list);
        // Passing the whole list as the message shows every category name if the first one does
        // not match.
        assertTrue(names.toString(), names.get(0).contains("五金工具"));
    }
    @Test
    public void brandListIndexesTheHotBrandsByLetter() {
        BrandAllListsActivity brands = Robolectric.buildActivity(BrandAllListsActivity.class).setup().get();
        ListView list = brands.findViewById(R.id.list_view_data);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        List<String> rows = CategoryTest.texts(list);
        // The rows are joined, so the brand may sit in any row of the index rather than at a fixed
        // position.
        assertTrue(rows.toString(), String.join("\n", rows).contains("世达"));
    }

    @Test
    public void hotGoodsScreenListsTheBrandsGoodsOrTheBestSellers() {
        SearchHotGoodsActivity hot = Robolectric.buildActivity(SearchHotGoodsActivity.class, new Intent()
                .putExtra("title", "3M").putExtra("isBrand", 1).putExtra("brandId", 5L)).setup().get();
        assertEquals("3M", ((TextView) hot.findViewById(R.id.lang_tv_title)).getText().toString());
        Backend.waitFor(() -> HomeTest.items(hot.findViewById(R.id.lr_hot_goodsdata)).size() == 3);
        assertTrue(String.join("\n", HomeTest.items(hot.findViewById(R.id.lr_hot_goodsdata))).contains("H-700 安全帽"));

        // With hotProduct true and no brand, the same screen lists best sellers instead.
        SearchHotGoodsActivity best = Robolectric.buildActivity(SearchHotGoodsActivity.class, new Intent().putExtra("hotProduct", true)).setup().get();
        Backend.waitFor(() -> HomeTest.items(best.findViewById(R.id.lr_hot_goodsdata)).size() == 10);   // a page of 10
        assertTrue(HomeTest.items(best.findViewById(R.id.lr_hot_goodsdata)).get(0).contains("舒适型防滑耐磨手套"));
    }

    @Test
    public void shopSearchFindsTheKeywordInThatShopOnly() {
        // shopId 101 limits the search to that shop; the keyword typed here is carried to the
        // content screen by the started intent.
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class, new Intent().putExtra("shopId", 101L)).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("扳手");
        search.findViewById(R.id.iv_search).performClick();
        Intent it = shadowOf(search).getNextStartedActivity();
        assertEquals(ShopSearchContentActivity.class.getName(), it.getComponent().getClassName());
        ShopSearchContentActivity content = Robolectric.buildActivity(ShopSearchContentActivity.class, it).setup().get();
        Backend.waitFor(() -> HomeTest.items(content.findViewById(R.id.lr_search_goods)).size() == 2);
        String shown = String.join("\n", HomeTest.items(content.findViewById(R.id.lr_search_goods)));
        // Both halves matter: one wrench from shop 101 must be listed, and a wrench sold by
        // another shop must not be.
        assertTrue(shown, shown.contains("TP-200 数显扭力扳手") && !shown.contains("活动扳手"));
    }

    @Test
    public void shopGoodsSearchOpensTheShopResults() {
        // The same check from the other side: shop 104 must list its own wrench and not the one
        // from shop 101.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("shopId", 104L)).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("扳手");
        search.findViewById(R.id.iv_search).performClick();
        Intent it = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchShopContentActivity.class.getName(), it.getComponent().getClassName());
        SearchShopContentActivity content = Robolectric.buildActivity(SearchShopContentActivity.class, it).setup().get();
        Backend.waitFor(() -> HomeTest.items(content.findViewById(R.id.lr_search_goods)).size() == 2);
        String shown = String.join("\n", HomeTest.items(content.findViewById(R.id.lr_search_goods)));
        assertTrue(shown, shown.contains("活动扳手 10寸") && !shown.contains("TP-200"));
    }

    @Test
    public void cartScreenShowsTheUsersCart() {
        CartTest.newCompany();
        // Two units of sku 100101 go into the new company's cart; the total below is 2 × 268.00 =
        // 536.00.
        CartTest.api("/biz/trade/cart/add", "skuId", "100101", "count", "2");
        // what MainActivity stores from the verified company's user info
        com.example.test.andlang.util.PreferencesUtil.putInt(org.robolectric.RuntimeEnvironment.getApplication(), "userinfoStatus", 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView shops = cart.findViewById(R.id.shop_goods_data);
        // The adapter counts one entry per shop, so a count of 1 means the single shop holding the
        // added sku.
        Backend.waitFor(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 1);
        // The total is read after a further runFor, so its text has time to follow the loaded
        // cart.
        Backend.runFor(300);
        assertEquals("合计：¥ 536.00", ((TextView) cart.findViewById(R.id.order_pay_amount)).getText().toString());
    }

    @Test
    public void sellerRegistersWithTheTextedCode() {
        // Builds an 11-digit number, "17" plus nine zero-padded digits of the microsecond clock,
        // so each run registers a number not used before. For example, 123456789012 µs modulo
        // 1,000,000,000 gives 456789012, so the phone is 17456789012.
        String phone = String.format("17%09d", (System.nanoTime() / 1000) % 1_000_000_000L);
        SellerRegisterActivity reg = Robolectric.buildActivity(SellerRegisterActivity.class).setup().get();
        ((TextView) reg.findViewById(R.id.le_reg_phone)).setText(phone);
        reg.findViewById(R.id.login_get_code).performClick();
        Backend.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) reg.findViewById(R.id.reg_sms_code)).setText(Backend.get().lastSmsCode(phone));
        ((TextView) reg.findViewById(R.id.reg_login_psd)).setText("abc123");
        Backend.runFor(100);
        reg.findViewById(R.id.login_btn).performClick();
        // A first tap without the agreement ticked must leave no dialog showing; a dialog that
        // exists but is hidden also passes.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());   // agreement not ticked
        ((CheckBox) reg.findViewById(R.id.choose_apply_agreement)).setChecked(true);
        Backend.runFor(100);
        reg.findViewById(R.id.login_btn).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Logging in with the new phone and password confirms that the showing dialog followed a
        // real registration.
        Backend.login(phone, "abc123");   // the seller account exists with that password
    }

    @Test
    public void agreementShowsTheSellerTerms() {
        // registType 2 selects the seller terms: both the title and the loaded page name depend on
        // it.
        AgreementActivity terms = Robolectric.buildActivity(AgreementActivity.class, new Intent().putExtra("registType", 2)).setup().get();
        assertEquals("卖家入驻协议", ((TextView) terms.findViewById(R.id.lang_tv_title)).getText().toString());
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.wv_content)).getLastLoadedUrl().endsWith("selleRregister.html"));
    }

    @Test
    public void retrievePasswordChecksTheSliderThenTheTextedCode() {
        RetrieveActivity retrieve = Robolectric.buildActivity(RetrieveActivity.class, new Intent().putExtra("isFindpwd", true)).setup().get();
        ((TextView) retrieve.findViewById(R.id.ce_regist_phone)).setText(Backend.COMPANY_PHONE);
        DragImageView drag = retrieve.findViewById(R.id.dragView);
        // A drag to half the slider's width misses the gap; half a second later nothing has been
        // started, so no code was requested.
        AccountTest.drag(drag, 0.5f);   // off the gap: nothing is sent
        Backend.runFor(500);
        assertEquals(null, shadowOf(retrieve).getNextStartedActivity());
        // A drag to 0.961 of the width lands in the gap, which passes the slider check and leads
        // on to the code screen.
        AccountTest.drag(drag, 0.961f);
        // peek leaves the intent queued, so the get below still returns it once the wait succeeds.
        Backend.waitFor(() -> shadowOf(retrieve).peekNextStartedActivity() != null);
        Intent it = shadowOf(retrieve).getNextStartedActivity();
        assertEquals(Regist2Activity.class.getName(), it.getComponent().getClassName());

        Regist2Activity code = Robolectric.buildActivity(Regist2Activity.class, it).setup().get();
        NumberCodeView digits = code.findViewById(R.id.number_code_view);
        ((TextView) ((ViewGroup) digits).getChildAt(1)).setText(Backend.get().lastSmsCode(Backend.COMPANY_PHONE));
        Backend.waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        Intent next = shadowOf(code).getNextStartedActivity();
        assertEquals(FindPwdActivity.class.getName(), next.getComponent().getClassName());
        // The phone entered on the retrieve screen must reach the password screen unchanged
        // through the phone extra.
        assertEquals(Backend.COMPANY_PHONE, next.getStringExtra("phone"));
    }

    @Test
    public void editMineSavesACheckedEmail() {
        String phone = Backend.register("pass1234", 2);
        Backend.login(phone, "pass1234");
        // editType 0 opens the email form, as the title checked below confirms.
        EditMineActivity edit = Robolectric.buildActivity(EditMineActivity.class, new Intent().putExtra("editType", 0)).setup().get();
        assertEquals("修改邮箱", ((TextView) edit.findViewById(R.id.lang_tv_title)).getText().toString());
        ((TextView) edit.findViewById(R.id.ce_mine_info)).setText("not-an-email");
        edit.findViewById(R.id.lang_tv_search).performClick();
        Backend.waitFor(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected address keeps the screen open, so the user can correct it.
        assertTrue(!edit.isFinishing());
        ((TextView) edit.findViewById(R.id.ce_mine_info)).setText("buyer@example.com");
        edit.findViewById(R.id.lang_tv_search).performClick();
        // A valid address closes the screen only after saving; the server copy of the user is then
        // checked for the new email.
        Backend.waitFor(edit::isFinishing);
        assertEquals("buyer@example.com", MineTest.user(phone).get("email").getAsString());
    }

    @Test
    public void payAuthAsksACompanyForItsIdCardFirst() {
        CartTest.newCompany();
        PayAuthActivity auth = Robolectric.buildActivity(PayAuthActivity.class).setup().get();
        // The company has no ID card image yet, so the next tap stops at a toast instead of moving
        // on.
        Backend.runFor(500);
        auth.findViewById(R.id.btn_next).performClick();
        assertEquals("请上传身份证图片！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankCardOperationScreenOpens() {
        BankCardOperationActivity bank = Robolectric.buildActivity(BankCardOperationActivity.class).setup().get();
        assertTrue(!bank.isFinishing());
    }

    @Test
    public void settingsOpenThePrivacyPolicyAndLogOut() {
        String phone = Backend.register("pass1234", 2);
        Backend.login(phone, "pass1234");
        // the settings screen sits above the running home screen, which logging out tells to drop its badges
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_yszc).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The privacy row opens the general web screen; only the page name inside the url is
        // checked.
        assertTrue(web.getStringExtra("url").contains("hide.html"));

        Backend.runFor(100);
        settings.findViewById(R.id.tv_loginout).performClick();
        // Logging out needs the confirm button of the dialog, found by its text in the dialog's
        // decor view.
        Backend.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Backend.runFor(300);
        assertTrue(!com.ellanor.caigou.util.CGUtil.isLogin(settings));
    }

    @Test
    public void rechargeNeedsAPayWayThenOpensTheWechatPayment() throws InterruptedException {
        CartTest.newCompany();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ((TextView) recharge.findViewById(R.id.amount)).setText("100");
        // the built binding (RechargeActivity_ViewBinding) hangs payOrder on bottom_pay_total
        Thread.sleep(1100);   // the pay button ignores taps less than a wall-clock second apart
        recharge.findViewById(R.id.bottom_pay_total).performClick();
        // Without a chosen pay way, the pay tap only raises a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        Backend.runFor(100);
        // Sleeping a second time keeps the second pay tap more than a wall-clock second after the
        // first; the WeChat tap in between is not on the pay button.
        Thread.sleep(1100);
        recharge.findViewById(R.id.wechat_div).performClick();
        recharge.findViewById(R.id.bottom_pay_total).performClick();
        // A dialog of the right type must both exist and be showing, since an earlier dialog could
        // otherwise satisfy the check.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ThirdPartyPaymentDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pickShopByNameReturnsTheShop() {
        SearchShopNameActivity pick = Robolectric.buildActivity(SearchShopNameActivity.class).setup().get();
        ((TextView) pick.findViewById(R.id.lang_tv_title)).setText("公牛");
        pick.findViewById(R.id.lang_tv_img).performClick();
        RecyclerView list = pick.findViewById(R.id.lr_shop_info);
        Backend.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Choosing the first listed shop ends the screen with RESULT_OK and the shop id as a
        // string extra.
        list.getChildAt(0).findViewById(R.id.selected).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("102", shadowOf(pick).getResultIntent().getStringExtra("shopId"));
    }

    @Test
    public void vipOrderShowsThePriceAndTheBalance() {
        CartTest.newCompany();
        // The price is read from the SVIP_PRICE preference, not from the server, so it must be
        // stored before the screen is built.
        com.example.test.andlang.util.PreferencesUtil.putString(org.robolectric.RuntimeEnvironment.getApplication(), "SVIP_PRICE", "199.00");
        VIpBuyOrderActivity vip = Robolectric.buildActivity(VIpBuyOrderActivity.class).setup().get();
        assertEquals("￥ 199.00", ((TextView) vip.findViewById(R.id.show_buy_text)).getText().toString());
        // Only the prefix of the balance line is checked, because the amount depends on the new
        // company's account.
        Backend.waitFor(() -> ((TextView) vip.findViewById(R.id.rt_balance_amount)).getText().toString().startsWith("余额剩余：￥"));
    }

    @Test
    public void courseShowsTheBankNameHelp() {
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class).setup().get();
        assertEquals("通联备付金行名称查找方法", ((TextView) course.findViewById(R.id.lang_tv_title)).getText().toString());
    }

    @Test
    public void periodTipsRememberTheThreeDayChoiceAndOpenThePeriodOrders() {
        CourseActivity host = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // The dialog only needs a live activity as context, so a plain CourseActivity serves as
        // host.
        HomeZqTipsDialog tips = new HomeZqTipsDialog(host);
        tips.show();
        tips.findViewById(R.id.three_day_info).performClick();
        tips.findViewById(R.id.tv_confirm_btn).performClick();
        assertTrue(!tips.isShowing());
        // Ticking the three-day option and confirming stores a current_time greater than 0 in the
        // isChooseThree preferences, which is how the choice is remembered.
        assertTrue(host.getSharedPreferences("isChooseThree", 0).getLong("current_time", 0) > 0);
        // The target is compared by its class name string rather than a class reference.
        assertEquals("com.ellanor.caigou.ui.order.MyZdOrderListActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void demandFragmentListsReleasedDemandsThenNoticesAndSendsAGuestToLogIn() {
        DemandFragment demand = host(new DemandFragment(), new Bundle());
        View root = demand.getView();
        // Of three seeded demands only two are released, so the list must settle at exactly two.
        Backend.waitFor(() -> HomeTest.items(root.findViewById(R.id.la_demand)).size() == 2);   // the third is not released
        assertTrue(HomeTest.items(root.findViewById(R.id.la_demand)).get(0).contains("劳保手套"));
        SearchTest.click(root.findViewById(R.id.ll_notice_list));
        // Switching to notices hides the demand list before the notice list loads.
        assertEquals(View.GONE, root.findViewById(R.id.la_demand).getVisibility());
        Backend.waitFor(() -> HomeTest.items(root.findViewById(R.id.la_notice)).size() == 3);
        SearchTest.click(root.findViewById(R.id.lang_iv_right));
        // No one is logged in, so the right-hand icon sends the guest to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(demand.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopGoodsFragmentListsBestSellersFirstAndFiltersByTheDrawersBrand() {
        Bundle args = new Bundle();
        args.putLong("shopId", 101L);
        // isHot "2" orders the shop's goods best sellers first, which puts the tape measure at the
        // top.
        args.putString("isHot", "2");
        ShopGoodsFragment fragment = host(new ShopGoodsFragment(), args);
        View root = fragment.getView();
        Backend.waitFor(() -> "共计6件商品".equals(((TextView) root.findViewById(R.id.goods_num)).getText().toString()));
        assertTrue(HomeTest.items(root.findViewById(R.id.lr_search_goods)).get(0).contains("DL-9005 钢卷尺"));
        SearchTest.click(root.findViewById(R.id.rl_xs));
        Backend.waitFor(() -> SearchTest.rows(root.findViewById(R.id.search_two_xsdata)).size() == 3);
        // Picks the drawer row whose label view shows the brand and taps its clickable layout, not
        // the label itself.
        SearchTest.click(SearchTest.row(SearchTest.rows(root.findViewById(R.id.search_two_xsdata)), R.id.xsl_lt, "博世").findViewById(R.id.xsl_ll));
        SearchTest.click(root.findViewById(R.id.ll_confirm));
        // Confirming the drawer reloads with the brand filter, dropping the shop's 6 goods to 2.
        Backend.waitFor(() -> "共计2件商品".equals(((TextView) root.findViewById(R.id.goods_num)).getText().toString()));
        SearchTest.click(root.findViewById(R.id.lr_cut_listimg));
        // The switch button changes the list away from a grid layout.
        assertTrue(!(((RecyclerView) root.findViewById(R.id.lr_search_goods)).getLayoutManager() instanceof GridLayoutManager));
        SearchTest.click(SearchTest.rows(root.findViewById(R.id.lr_search_goods)).get(0).findViewById(R.id.open_good_detail));   // a list row's specs
        // Tapping the specs button in a list row loads the goods' sku info into the fragment's
        // presenter model, read here directly.
        Backend.waitFor(() -> fragment.presenter.model.getGoodSkuInfoBean() != null);
    }

    @Test
    public void shopBrandGoodsFragmentGroupsByBrandOrTopCategoryFourGoodsEach() {
        Bundle byBrand = new Bundle();
        byBrand.putLong("shopId", 101L);
        // type "3" groups the shop's goods by brand, giving three groups with the named brand
        // first.
        byBrand.putString("type", "3");
        ViewGroup brands = host(new ShopBrandGoodsFragment(), byBrand).getView().findViewById(R.id.content_layout);
        Backend.waitFor(() -> brands.getChildCount() == 3);
        assertEquals("世达", ((TextView) brands.getChildAt(0).findViewById(R.id.shop_coupon_title)).getText().toString());

        Bundle byCategory = new Bundle();
        byCategory.putLong("shopId", 101L);
        // type "1" groups them by top category instead; all of shop 101's goods share one, so
        // there is a single group.
        byCategory.putString("type", "1");
        ViewGroup categories = host(new ShopBrandGoodsFragment(), byCategory).getView().findViewById(R.id.content_layout);
        Backend.waitFor(() -> categories.getChildCount() == 1);
        assertEquals("五金工具", ((TextView) categories.getChildAt(0).findViewById(R.id.shop_coupon_title)).getText().toString());
        assertEquals(4, HomeTest.items(categories.getChildAt(0).findViewById(R.id.manual_add_view)).size());   // of the shop's 6
    }

    @Test
    public void periodPayDialogCallsBackOnConfirmOnly() {
        CourseActivity host = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // A one-element array gives the lambda a counter it can change, since a captured local
        // must be effectively final.
        int[] confirmed = {0};
        OredrPayZqDialog pay = new OredrPayZqDialog(host, () -> confirmed[0]++);
        pay.show();
        pay.findViewById(R.id.close_icon).performClick();
        assertTrue(!pay.isShowing());
        // Closing with the icon dismisses the dialog without calling back.
        assertEquals(0, confirmed[0]);
        pay.show();
        pay.findViewById(R.id.tv_confirm_btn).performClick();
        assertTrue(!pay.isShowing());
        // The same dialog is shown again, and only the confirm button calls back, exactly once.
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void imageDownloadReportsOnlyAFailedDownload() throws InterruptedException {
        int[] failed = {0};
        ThirdPartyPaymentDialog.ImageDownLoadCallBack back = new ThirdPartyPaymentDialog.ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess() {
            }

            @Override
            public void onDownLoadFailed() {
                failed[0]++;
            }
        };
        String host = System.getProperty("caigou.host");
        Thread ok = new Thread(new DownLoadImageService(org.robolectric.RuntimeEnvironment.getApplication(), host + "/prod-api/appApi/sys/notice/pageList", back));
        ok.start();
        // join waits up to 20 seconds and makes the worker's write to failed visible to this
        // thread; the service runs on a plain thread, not the UI thread.
        ok.join(20000);
        assertEquals(0, failed[0]);
        Thread none = new Thread(new DownLoadImageService(org.robolectric.RuntimeEnvironment.getApplication(), "", back));
        none.start();
        none.join(20000);
        // An empty address must report exactly one failure, so the count goes from 0 to 1.
        assertEquals(1, failed[0]);
    }

    /** Puts the fragment, with its arguments, on a screen of the app. */
    static <T extends Fragment> T host(T fragment, Bundle args) {
        // Arguments must be set before the fragment is attached, because the fragment reads them
        // once it is created.
        fragment.setArguments(args);
        CourseActivity screen = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView() returns its root as soon as
        // this method returns.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
