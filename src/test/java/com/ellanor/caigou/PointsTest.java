/*
 * Exercises the points shop, points exchanges, the points centre and the lottery list through real
 * screens under Robolectric, checking both the texts shown and the server's JSON tables. Most
 * tests create a new user with freshUser, which registers over HTTP through post, edits the new
 * user row under the server lock and logs that user in; userRow and rows then read that user's
 * data straight from the server. Screens started by another screen are built with open(next(...)).
 * Lists are counted with items and read with texts, and pop-up texts are read with shownTexts.
 * Backend.runFor and pastDoubleClick are called between clicks so that debounced buttons register
 * each click.
 */
package com.ellanor.caigou;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellanor.caigou.ui.integral.IntegralDetailActivity;
import com.ellanor.caigou.ui.integral.IntegralEditAddrActivity;
import com.ellanor.caigou.ui.integral.IntegralExchangeActivity;
import com.ellanor.caigou.ui.integral.IntegralExchangeSuccessActivity;
import com.ellanor.caigou.ui.integral.IntegralGoodDetailActivity;
import com.ellanor.caigou.ui.integral.IntegralOrderDetailActivity;
import com.ellanor.caigou.ui.integral.IntegralPayActivity;
import com.ellanor.caigou.ui.integral.PlaceOrderActivity;
import com.ellanor.caigou.ui.integral.SearchIntegralGoodActivity;
import com.ellanor.caigou.ui.integral.SubmitDemandActivity;
import com.ellanor.caigou.ui.integral.UserIntegralActivity;
import com.ellanor.caigou.ui.integral.UserIntegralDetailActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.mine.LuckDrawActivity;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ellanor.caigou.Backend.pastDoubleClick;
import static com.ellanor.caigou.Backend.text;

/** The points shop, exchanges and their records, the points centre, the lottery lists. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /**
     * Calls Backend.get() once before any test in this class, so the shared server instance is
     * obtained ahead of the first request.
     */
    @BeforeClass
    public static void server() {
        Backend.get();
    }

    /** Lets ButterKnife's click debounce, which is global, end before the next test. */
    @After
    public void settle() {
        Backend.runFor(100);
    }

    @Test
    public void shopTabListsThePointsGoodsAndTheVipTabKeepsTheVipOnes() {
        // In each MainActivity test, runFor(100) before a click lets the global click debounce
        // lapse. rl_tj switches to the tab whose list is good_datas.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        main.findViewById(R.id.rl_tj).performClick();
        // items returns −1 until the list is visible and has an adapter, so the wait ends only
        // when all 7 goods are loaded.
        Backend.waitFor(() -> items(main.findViewById(R.id.good_datas)) == 7);
        RecyclerView list = main.findViewById(R.id.good_datas);

        Backend.runFor(100);
        main.findViewById(R.id.layoutVip).performClick();
        // The VIP tab narrows the same list to 2 goods, both named in the checks below.
        Backend.waitFor(() -> items(list) == 2);
        Backend.runFor(100);
        assertTrue(texts(list).contains("小米 蓝牙耳机"));
        assertTrue(texts(list).contains("得力 碎纸机"));
    }

    @Test
    public void searchTextNarrowsTheShopTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        main.findViewById(R.id.rl_tj).performClick();
        Backend.waitFor(() -> items(main.findViewById(R.id.good_datas)) == 7);
        RecyclerView list = main.findViewById(R.id.good_datas);
        // The search box and its button belong to the view of the fragment tagged KEY_XIAOXI, not
        // directly to the activity's layout.
        View tab = main.getSupportFragmentManager().findFragmentByTag(MainActivity.KEY_XIAOXI).getView();
        EditText box = tab.findViewById(R.id.search_content);
        box.setText("得力");
        pastDoubleClick(600);
        tab.findViewById(R.id.tv_search).performClick();
        // Searching for the entered word narrows the list of 7 to 2.
        Backend.waitFor(() -> items(list) == 2);
        Backend.runFor(100);
        assertTrue(texts(list).contains("得力 A4 复印纸 5包"));

        // the same word searched again after the all tab still narrows the list
        box.setText("");
        Backend.runFor(100);
        tab.findViewById(R.id.layoutDefault).performClick();
        pastDoubleClick(600);
        box.setText("得力");
        tab.findViewById(R.id.tv_search).performClick();
        pastDoubleClick(600);
        // This is checked without a wait: after the second search, the list must hold the 2
        // matches, not the full 7.
        assertEquals(2, items(list));
    }

    @Test
    public void exchangeableOnlyFilterSendsAGuestToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        main.findViewById(R.id.rl_tj).performClick();
        Backend.waitFor(() -> items(main.findViewById(R.id.good_datas)) == 7);
        // Clicks the three filter controls in order, with 100 ms between clicks so each one passes
        // the debounce.
        for (int id : new int[]{R.id.rl_xs, R.id.icon_can_choose, R.id.shop_xs_confirm}) {
            Backend.runFor(100);
            main.findViewById(id).performClick();
        }
        // Applying the filter must start the login screen rather than filter the list.
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void exchangeableOnlyFilterKeepsTheGoodsWithinTheUsersPoints() {
        // The new user has 700 points, so only goods costing at most 700 remain after the filter.
        freshUser(700, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        main.findViewById(R.id.rl_tj).performClick();
        Backend.waitFor(() -> items(main.findViewById(R.id.good_datas)) == 7);
        RecyclerView list = main.findViewById(R.id.good_datas);
        for (int id : new int[]{R.id.rl_xs, R.id.icon_can_choose, R.id.shop_xs_confirm}) {
            Backend.runFor(100);
            main.findViewById(id).performClick();
        }
        // 500, 600 and 500 points: the charger, the paper and the phone top-up
        Backend.waitFor(() -> items(list) == 3);
    }

    @Test
    public void aGoodOfTheSearchScreenOpensItsDetail() {
        // The search screen loads the same 7 goods. The detail screen opened from a row must show
        // that good's title and its 2000 points.
        SearchIntegralGoodActivity search = Robolectric.buildActivity(SearchIntegralGoodActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.good_datas);
        Backend.waitFor(() -> items(list) == 7);
        Backend.runFor(100);
        Backend.row(list, "美的 电饭煲 4L").findViewById(R.id.ll_good).performClick();

        IntegralGoodDetailActivity detail = open(next(search));
        TextView title = detail.findViewById(R.id.good_title);
        Backend.waitFor(() -> "美的 电饭煲 4L".equals(title.getText().toString()));
        assertEquals("2000", text(detail, R.id.good_integral_nums));
    }

    @Test
    public void exchangingAGoodTakesThePointsAndItsRecordShowsIt() {
        // The user starts with 2000 points. The 50 top-up costs 500, so 1500 must remain after the
        // exchange.
        String phone = freshUser(2000, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until MainActivity has stored userinfoStatus 1, i.e. the user's info has loaded,
        // before the shop tab is opened.
        Backend.waitFor(() -> PreferencesUtil.getInt(main, "userinfoStatus") == 1);
        main.findViewById(R.id.rl_tj).performClick();
        Backend.waitFor(() -> items(main.findViewById(R.id.good_datas)) == 7);
        RecyclerView list = main.findViewById(R.id.good_datas);
        Backend.runFor(100);
        Backend.row(list, "中国移动 话费充值 50元").findViewById(R.id.tv_go_exchange).performClick();

        PlaceOrderActivity order = open(next(main));
        Backend.waitFor(() -> "立即兑换".equals(text(order, R.id.tv_cart_jiesuan)));
        ((EditText) order.findViewById(R.id.ed_required)).setText("13911112222");
        pastDoubleClick(600);
        // The exchange is sent with the number typed into the required note field, and that number
        // later reappears in the record's remarks.
        order.findViewById(R.id.tv_cart_jiesuan).performClick();
        Backend.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        IntegralExchangeSuccessActivity success = open(next(order));
        assertEquals(1500, userRow(phone).get("totalPoints").getAsLong());

        success.findViewById(R.id.go_order).performClick();
        IntegralExchangeActivity records = open(next(success));
        RecyclerView recordList = records.findViewById(R.id.exchange_list);
        // The records screen must list exactly this one exchange, with its name and −500.
        Backend.waitFor(() -> items(recordList) == 1);
        Backend.runFor(100);
        assertTrue(texts(recordList).contains("中国移动/话费充值 50元"));
        assertTrue(texts(recordList).contains("-500"));

        Backend.row(recordList, "中国移动/话费充值 50元").findViewById(R.id.ll_good).performClick();
        IntegralOrderDetailActivity detail = open(next(records));
        // Opening the record shows its state once loaded. The wait is on that state text, which
        // must be the pending-review one.
        Backend.waitFor(() -> "待审核".equals(text(detail, R.id.tv_state)));
        assertEquals("13911112222", text(detail, R.id.remarks));
    }

    @Test
    public void onAFreshInstallTheAreaOfAPointsOrderAddressListsTheRegions() {
        freshUser(2000, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> PreferencesUtil.getInt(main, "userinfoStatus") == 1);
        main.findViewById(R.id.rl_tj).performClick();
        Backend.waitFor(() -> items(main.findViewById(R.id.good_datas)) == 7);
        Backend.runFor(100);
        Backend.row(main.findViewById(R.id.good_datas), "美的 电饭煲 4L").findViewById(R.id.tv_go_exchange).performClick();
        PlaceOrderActivity order = open(next(main));
        Backend.runFor(100);
        order.findViewById(R.id.choose_addr).performClick();
        // Choosing an address opens the address editor, and tapping the area field opens the
        // region picker dialog.
        IntegralEditAddrActivity address = Backend.next(order, IntegralEditAddrActivity.class);
        address.findViewById(R.id.tv_addr_area).performClick();
        Backend.runFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming without moving the picker takes its first entries, joined as
        // province-city-district with '-'.
        assertEquals("上海市-上海市-黄浦区", text(address, R.id.tv_addr_area));
    }

    @Test
    public void placingAnOrderChecksQuantityNoteVipAndAddressBeforeSending() {
        String phone = freshUser(9000, 0);
        // Sets userinfoStatus to 1 directly, since no MainActivity runs here to load it.
        PreferencesUtil.putInt(RuntimeEnvironment.getApplication(), "userinfoStatus", 1);

        // Good 607 costs 500 points each. Typing 5 is clamped to 2 with a maximum-quantity toast,
        // and the total becomes 2 × 500 = 1000.
        PlaceOrderActivity topUp = open(placeOrder(607));
        Backend.waitFor(() -> "500".equals(text(topUp, R.id.integral_nums)));
        ((EditText) topUp.findViewById(R.id.et_goodcar_num)).setText("5");
        assertEquals("2", text(topUp, R.id.et_goodcar_num));
        assertEquals("超出商品最大兑换数量", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", text(topUp, R.id.integral_count));
        pastDoubleClick(600);
        // This good needs a note, so submitting without one only shows a toast.
        topUp.findViewById(R.id.tv_cart_jiesuan).performClick();
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());

        PlaceOrderActivity vipGood = open(placeOrder(604));
        Backend.waitFor(() -> "3000".equals(text(vipGood, R.id.integral_nums)));
        pastDoubleClick(600);
        vipGood.findViewById(R.id.tv_cart_jiesuan).performClick();
        // Good 604, at 3000 points, is reserved for super members, and this user is not one.
        assertEquals("开通超级会员才可以兑换哦～", ShadowToast.getTextOfLatestToast());

        PlaceOrderActivity posted = open(placeOrder(601));
        Backend.waitFor(() -> "2000".equals(text(posted, R.id.integral_nums)));
        pastDoubleClick(600);
        posted.findViewById(R.id.tv_cart_jiesuan).performClick();
        // Good 601 must be posted, so it needs a delivery address before sending.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        Backend.runFor(100);
        // None of the three refusals reached the server: the points are still 9000 and no exchange
        // row exists.
        assertEquals(9000, userRow(phone).get("totalPoints").getAsLong());
        assertTrue(rows("pointsExchanges", phone).isEmpty());
    }

    @Test
    public void aGoodWithACashPartGoesToPaymentAndStaysUnpaid() {
        String phone = freshUser(1000, 0);
        PreferencesUtil.putInt(RuntimeEnvironment.getApplication(), "userinfoStatus", 1);
        // Adds an address for the new user through the API before the order screen opens, so that
        // screen can show it as the receiver.
        post("/prod-api/appApi/biz/address/add", "personName", "王强", "mobile", "13922223333", "province", "浙江省",
                "provinceCode", "330000", "city", "杭州市", "cityCode", "330100", "area", "西湖区", "areaCode", "330106",
                "address", "文三路100号", "flag", "1");

        PlaceOrderActivity order = open(placeOrder(603));
        // Waits for both the address name and the submit label, which this good shows in place of
        // the exchange label because it has a cash part.
        Backend.waitFor(() -> "王强".equals(text(order, R.id.send_to)) && "提交订单".equals(text(order, R.id.tv_cart_jiesuan)));
        pastDoubleClick(600);
        order.findViewById(R.id.tv_cart_jiesuan).performClick();
        Backend.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);

        IntegralPayActivity pay = open(next(order));
        // Good 603 costs 10.0 in cash plus 500 points, both shown on the pay screen.
        assertEquals("10.0", text(pay, R.id.text_price));
        assertEquals("500", text(pay, R.id.text_integral_nums));
        // Paying with no method chosen only shows a toast.
        pay.findViewById(R.id.bottom_pay_total).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        Backend.runFor(100);
        pay.findViewById(R.id.layout_zfb).performClick();
        Backend.runFor(100);
        pay.findViewById(R.id.bottom_pay_total).performClick();
        // Alipay answers with a failure, shown as a toast.
        Backend.waitFor(() -> "支付失败，稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        // A failed payment takes no points and creates no exchange. The points trade row exists
        // but keeps status 0.
        assertEquals(1000, userRow(phone).get("totalPoints").getAsLong());
        assertEquals(0, rows("pointsTrades", phone).get(0).get("status").getAsInt());
        assertTrue(rows("pointsExchanges", phone).isEmpty());
    }

    @Test
    public void signingInOnceADayRaisesThePointsAndShowsInTheHistory() {
        String phone = freshUser(0, 0);
        UserIntegralActivity centre = Robolectric.buildActivity(UserIntegralActivity.class).setup().get();
        // Waits until the centre offers signing in and the server has no sign-in row for this
        // user, so the count checked later starts at 0.
        Backend.waitFor(() -> "签到".equals(text(centre, R.id.tv_sign)) && rows("signIns", phone).isEmpty());
        pastDoubleClick(1100);
        centre.findViewById(R.id.tv_sign).performClick();
        // One sign-in gives 5 points, shown as both the usable total and today's gain.
        Backend.waitFor(() -> "已签到".equals(text(centre, R.id.tv_sign)));
        assertEquals("5", text(centre, R.id.use_integral_nums));
        assertEquals("5", text(centre, R.id.today_integral_nums));

        pastDoubleClick(1100);
        // A second click on the same day must not add another sign-in. After 500 ms the server
        // still holds only 1 row.
        centre.findViewById(R.id.tv_sign).performClick();
        Backend.runFor(500);
        assertEquals(1, rows("signIns", phone).size());

        Backend.runFor(100);
        centre.findViewById(R.id.tv_detail).performClick();
        UserIntegralDetailActivity history = open(next(centre));
        RecyclerView list = history.findViewById(R.id.list_view_data);
        // The history screen lists that single sign-in with its +5.
        Backend.waitFor(() -> items(list) == 1);
        Backend.runFor(100);
        assertTrue(texts(list).contains("签到获取"));
        assertTrue(texts(list).contains("+5"));
    }

    @Test
    public void aDemandSubmittedFromThePointsCentreReachesTheServer() {
        String phone = freshUser(0, 0);
        UserIntegralActivity centre = Robolectric.buildActivity(UserIntegralActivity.class).setup().get();
        Backend.runFor(100);
        centre.findViewById(R.id.sumbit_demand).performClick();
        SubmitDemandActivity demand = open(next(centre));

        // An empty description is refused with a toast before anything is sent.
        demand.findViewById(R.id.tv_submit_demand).performClick();
        assertEquals("请输入您需要的商品", ShadowToast.getTextOfLatestToast());
        ((EditText) demand.findViewById(R.id.et_demand_describe)).setText("办公椅 人体工学");
        pastDoubleClick(600);
        demand.findViewById(R.id.tv_submit_demand).performClick();
        // The success message is looked for in every window through shownTexts, because it does
        // not appear in the activity's own view tree.
        Backend.waitFor(() -> shownTexts().contains("提交成功"));
        JsonObject wish = rows("goodsWishes", phone).get(0);
        assertEquals("办公椅 人体工学", wish.get("goodDescribe").getAsString());
        // The server's goodsWishes row keeps the description exactly as typed and type 1.
        assertEquals(1, wish.get("type").getAsInt());
    }

    @Test
    public void aVolumeKeyLeavesThePointsCentreOpen() {
        freshUser(0, 0);
        UserIntegralActivity centre = Robolectric.buildActivity(UserIntegralActivity.class).setup().get();
        Backend.runFor(100);
        // A volume-down key event must not close the centre.
        centre.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(centre.isFinishing());
    }

    @Test
    public void theCentresRuleLinksOpenTheirOwnPanel() {
        freshUser(0, 0);
        UserIntegralActivity centre = Robolectric.buildActivity(UserIntegralActivity.class).setup().get();
        Backend.runFor(100);
        centre.findViewById(R.id.sign_rules).performClick();
        // Both rule links open IntegralDetailActivity. Each one shows its own title and makes only
        // its own panel visible.
        IntegralDetailActivity signRules = open(next(centre));
        assertEquals("签到规则", text(signRules, R.id.lang_tv_title));
        assertEquals(View.VISIBLE, signRules.findViewById(R.id.layout_sign_rules).getVisibility());
        assertEquals(View.GONE, signRules.findViewById(R.id.layout_integral_rules).getVisibility());

        Backend.runFor(100);
        centre.findViewById(R.id.tv_rules).performClick();
        IntegralDetailActivity pointsRules = open(next(centre));
        assertEquals("现金券规则", text(pointsRules, R.id.lang_tv_title));
        assertEquals(View.VISIBLE, pointsRules.findViewById(R.id.layout_integral_rules).getVisibility());
    }

    @Test
    public void lotteryListsTheShopsActivitiesAndTheUsersPrizes() {
        freshUser(0, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        // rl_me switches to the tab that holds rl_task. The wait covers that tab's view being
        // created.
        main.findViewById(R.id.rl_me).performClick();
        Backend.waitFor(() -> main.findViewById(R.id.rl_task) != null);
        Backend.runFor(100);
        main.findViewById(R.id.rl_task).performClick();
        LuckDrawActivity luck = open(next(main));
        RecyclerView activities = luck.findViewById(R.id.luck_view);
        // The lottery screen lists 2 activities. The "mine" tab then shows the empty tip and the
        // no-data view, since the new user has no prizes.
        Backend.waitFor(() -> items(activities) == 2);
        Backend.runFor(100);
        assertTrue(texts(activities).contains("宏达五金 幸运大转盘"));

        luck.findViewById(R.id.all_mine_layout).performClick();
        Backend.waitFor(() -> "暂无我的抽奖记录哦~".equals(text(luck, R.id.balanceTips)));
        assertEquals(View.VISIBLE, luck.findViewById(R.id.balanceNoDataView).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private static int phoneSeq;

    /** Registers a fresh user with the given points and real-name flag (company status 1) and logs it in. */
    static String freshUser(long points, int realNameFlg) {
        // Registers through the server's own HTTP API: it sends an SMS of type 4, then registers
        // with the code the server recorded for that phone. The user row is then edited under the
        // server lock, and finally the user logs in with the same password.
        ShopServer s = Backend.get();
        // The phone is "136" plus 8 digits from microseconds plus a counter, modulo 10^8 and
        // zero-padded, so 42 gives 13600000042. The counter keeps two calls made in the same
        // microsecond apart.
        String phone = String.format("136%08d", (System.nanoTime() / 1000 + phoneSeq++) % 100000000L);
        post("/prod-api/appApi/sms/send", "mobile", phone, "type", "4");
        post("/prod-api/appApi/sys/user/register", "phoneNumber", phone, "password", "pass1234", "smsCode", s.lastSmsCode(phone));
        synchronized (s) {
            JsonObject u = userRow(phone);
            u.addProperty("status", 1);
            u.addProperty("totalPoints", points);
            u.addProperty("realNameFlg", realNameFlg);
        }
        Backend.login(phone, "pass1234");
        return phone;
    }

    /** The stand-in's live row of this user. */
    static JsonObject userRow(String phone) {
        // Linear scan of the users table by phoneNumber. It returns the live row, so changes to it
        // show on the server, and it returns null when no user has that phone.
        ShopServer s = Backend.get();
        synchronized (s) {
            for (JsonElement e : s.data().getAsJsonArray("users")) {
                if (phone.equals(e.getAsJsonObject().get("phoneNumber").getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rows of a stand-in table that belong to this user. */
    static List<JsonObject> rows(String table, String phone) {
        // Looks up the user's id first, then collects every row of the table with that userId. A
        // table the server does not have yet gives an empty list. The rows returned are live
        // objects.
        ShopServer s = Backend.get();
        long id = userRow(phone).get("userId").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        synchronized (s) {
            if (!s.data().has(table)) return list;
            for (JsonElement e : s.data().getAsJsonArray(table)) {
                if (e.getAsJsonObject().get("userId").getAsLong() == id) list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A form POST to the stand-in with the logged-in user's token. */
    static JsonObject post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            // kv holds key, value pairs in order. Only the values are URL-encoded, so keys must
            // already be safe. An odd count fails, and the failure is wrapped like any other
            // below.
            for (int i = 0; i < kv.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            // The base URL comes from the caigou.host system property. setDoOutput makes the
            // request a POST with the form body.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("caigou.host") + path).openConnection();
            c.setDoOutput(true);
            String token = PreferencesUtil.getString(RuntimeEnvironment.getApplication(), "login_token");
            // The token stored at login is sent as the Authorization header. Without one, the
            // request goes out unauthenticated, as registration needs.
            if (token != null) c.setRequestProperty("Authorization", token);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                // The response must be a JSON object. Any other reply, or any I/O error, ends in
                // the IllegalStateException below.
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Intent placeOrder(long goodId) {
        // PlaceOrderActivity reads goodId as a long extra, so the caller's long passes through
        // unchanged.
        return new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class).putExtra("goodId", goodId);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        // A null intent means the click started nothing, and the test fails with that message
        // instead of a NullPointerException.
        assertNotNull("no screen was started", intent);
        try {
            // Loads the class named by the intent's component and builds, sets up and returns it
            // as whatever activity type the caller assigns. A wrong assignment fails with a
            // ClassCastException at the caller.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, unlike
        // peekNextStartedActivity, which the waits use. Each started screen can therefore be taken
        // only once.
        return shadowOf(a).getNextStartedActivity();
    }

    static int items(View list) {
        // Returns −1 for a missing list, one that is not visible, or one with no adapter, so waits
        // for a count never match before the list is shown.
        if (list == null || list.getVisibility() != View.VISIBLE) return -1;
        RecyclerView.Adapter<?> adapter = list instanceof SwipeRecyclerView
                ? ((SwipeRecyclerView) list).getOriginAdapter() : ((RecyclerView) list).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The texts of the visible views under root. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // Skips GONE and INVISIBLE views along with their whole subtree. Texts are gathered
        // depth-first in child order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /** The texts shown in every window, pop-ups included. */
    @SuppressWarnings("unchecked")
    static List<String> shownTexts() {
        try {
            // Reads the private mViews list of WindowManagerGlobal through reflection. That list
            // holds the root view of each window, so dialogs and other pop-up windows are walked
            // as well as activities.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<String> texts = new ArrayList<>();
            // Iterates over a copy of mViews, so windows added or removed during the walk do not
            // disturb the iteration.
            for (View root : new ArrayList<>((List<View>) views.get(instance))) collect(root, texts);
            return texts;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
