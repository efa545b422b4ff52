/*
 * Drives MainActivity's cart tab under Robolectric against the shared backend server reached
 * through Backend, covering quantity limits, totals, edit mode, selection and the checkout gate.
 * Each test creates its own approved company with newCompany and fills its cart through api, which
 * posts form data to the server's HTTP endpoints. It then opens the tab with openCart and finds
 * SKU rows with skuView by their displayed name. Server state is read back with rows and
 * cartCount, which copy the user's rows while holding the server's lock. The screen updates
 * asynchronously, so each action is followed by Backend.waitFor on server data and a short
 * Backend.runFor before the total label is read.
 */
package com.ellanor.caigou;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ellanor.caigou.adapter.CartAdapter;
import com.ellanor.caigou.ui.settle.SettleActivity;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ellanor.caigou.Backend.text;

/** The cart tab of a logged-in company user. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @BeforeClass
    public static void server() {
        // Called once before any test so the shared server is running; the return value is not
        // needed here.
        Backend.get();
    }

    @Before
    public void clicks() {
        Backend.clicksOn();
    }

    /**
     * These are the exact sku_name texts that skuView compares, with the 规格： prefix included; the
     * trailing comment ties them to the SKU ids later passed to cartCount.
     */
    private static final String METRIC = "规格：公制 8-19mm", IMPERIAL = "规格：英制 5/16-3/4";   // SKUs 100101, 100102

    @Test
    public void quantitiesKeepToOrderStockAndStockAndTotalFollows() {
        long user = newCompany();
        api("/biz/trade/cart/add", "skuId", "100501", "count", "10");   // 12.80, at least 10
        api("/biz/trade/cart/add", "skuId", "100101", "count", "2");    // 268.00, stock 120
        api("/biz/trade/cart/add", "skuId", "100102", "count", "1");    // 288.00
        MainActivity main = openCart();
        RecyclerView shops = main.findViewById(R.id.shop_goods_data);
        // SKU 100501 belongs to a different shop than the other two, hence two shop rows. The
        // starting total is 10 × 12.80 + 2 × 268.00 + 1 × 288.00 = 128 + 536 + 288 = 952.00.
        assertEquals(2, shops.getAdapter().getItemCount());
        assertEquals("合计：¥ 952.00", text(main, R.id.order_pay_amount));
        Backend.waitFor(() -> ((RecyclerView) main.findViewById(R.id.manual_add_view)).getChildCount() > 0);   // 为你推荐

        // Plus on the metric line raises it from 2 to 3. The test waits for the server's count
        // first, then lets the looper run before reading the label: 128 + 3 × 268 + 288 = 1220.00.
        skuView(main, METRIC).findViewById(R.id.tv_good_jia).performClick();
        Backend.waitFor(() -> cartCount(user, 100101) == 3);
        Backend.runFor(300);
        assertEquals("合计：¥ 1220.00", text(main, R.id.order_pay_amount));

        // Minus on the imperial line, which holds 1, is refused with the minimum-order toast; the
        // last assertion shows its count is still 1.
        skuView(main, IMPERIAL).findViewById(R.id.tv_good_jian).performClick();
        assertEquals("购买数量不能低于起订量", ShadowToast.getTextOfLatestToast());

        EditText typed = skuView(main, METRIC).findViewById(R.id.sku_num);
        // A typed quantity is committed when the field loses focus, so the order requestFocus,
        // setText, clearFocus matters. 120 equals the stock and is accepted: 128 + 120 × 268 + 288
        // = 32576.00.
        typed.requestFocus();
        typed.setText("120");
        typed.clearFocus();
        Backend.waitFor(() -> cartCount(user, 100101) == 120);
        Backend.runFor(300);
        assertEquals("合计：¥ 32576.00", text(main, R.id.order_pay_amount));
        // At 120 the line already sits at its stock, so plus is refused with the above-stock toast
        // and the server keeps 120.
        skuView(main, METRIC).findViewById(R.id.tv_good_jia).performClick();
        assertEquals("购买数量不能高于库存", ShadowToast.getTextOfLatestToast());
        Backend.runFor(300);
        assertEquals(120, cartCount(user, 100101));
        assertEquals(1, cartCount(user, 100102));
    }

    @Test
    public void aTypedQuantityOverTheStockIsRefusedAndTheTotalStays() {
        long user = newCompany();
        api("/biz/trade/cart/add", "skuId", "100101", "count", "2");    // 268.00, stock 120
        MainActivity main = openCart();
        EditText typed = skuView(main, METRIC).findViewById(R.id.sku_num);
        typed.requestFocus();
        // 121 is one over the stock of 120. It is refused on focus loss, with the toast showing at
        // once, so the total stays 2 × 268 = 536.00 and the server still holds 2.
        typed.setText("121");
        typed.clearFocus();
        assertEquals("购买数量不能高于库存", ShadowToast.getTextOfLatestToast());
        Backend.runFor(300);
        assertEquals("合计：¥ 536.00", text(main, R.id.order_pay_amount));
        assertEquals(2, cartCount(user, 100101));
    }

    @Test
    public void aQuantityTypedInTheFirstShopIsSavedWhenTheKeyboardCloses() {
        long user = newCompany();
        api("/biz/trade/cart/add", "skuId", "100501", "count", "10");   // 12.80, the other shop, listed second
        api("/biz/trade/cart/add", "skuId", "100101", "count", "2");    // 268.00
        MainActivity main = openCart();
        RecyclerView shops = main.findViewById(R.id.shop_goods_data);
        // The metric line's shop is listed first. Here the field keeps focus and the commit comes
        // from the adapter's click() rather than clearFocus. The total becomes 10 × 12.80 + 5 ×
        // 268 = 128 + 1340 = 1468.00.
        EditText typed = skuView(main, METRIC).findViewById(R.id.sku_num);
        typed.requestFocus();
        typed.setText("5");
        ((CartAdapter) shops.getAdapter()).click();   // what the cart tab does when the soft keyboard hides
        Backend.waitFor(() -> cartCount(user, 100101) == 5);
        Backend.runFor(300);
        assertEquals("合计：¥ 1468.00", text(main, R.id.order_pay_amount));
    }

    @Test
    public void editModeMovesToFavouritesAndDeletesTheSelectedOnly() {
        long user = newCompany();
        api("/biz/trade/cart/add", "skuId", "100101", "count", "2");
        api("/biz/trade/cart/add", "skuId", "100102", "count", "1");
        MainActivity main = openCart();

        assertTrue(main.findViewById(R.id.place_order).isShown());
        assertFalse(main.findViewById(R.id.rl_delete_goods).isShown());
        // cart_manager toggles edit mode: its label becomes 完成, and the bottom bar swaps
        // place_order for the move-to-favourites and delete buttons.
        main.findViewById(R.id.cart_manager).performClick();
        assertEquals("完成", text(main, R.id.cart_manager));
        assertTrue(main.findViewById(R.id.rl_delete_goods).isShown());   // the bar switched from settle to delete
        assertFalse(main.findViewById(R.id.place_order).isShown());
        Backend.runFor(300);
        // With nothing ticked, both edit-mode buttons answer with a toast asking for a selection.
        main.findViewById(R.id.rl_gz_car).performClick();
        assertEquals("请选择要移入关注的商品", ShadowToast.getTextOfLatestToast());
        Backend.runFor(100);
        main.findViewById(R.id.rl_delete_goods).performClick();
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        // Ticking only the imperial line means moving to favourites adds one goodsCollects row for
        // the user. The delete that follows removes just that line (cartCount gives -1), while the
        // metric line keeps its 2.
        skuView(main, IMPERIAL).findViewById(R.id.sku_check_item).performClick();
        Backend.runFor(300);
        main.findViewById(R.id.rl_gz_car).performClick();
        Backend.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows("goodsCollects", user).size());
        RecyclerView shops = main.findViewById(R.id.shop_goods_data);
        // The adapter instance from before the delete is kept, so that the reload can be detected
        // when a different adapter appears.
        Object shown = shops.getAdapter();
        main.findViewById(R.id.rl_delete_goods).performClick();
        Backend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, cartCount(user, 100102));
        assertEquals(2, cartCount(user, 100101));

        Backend.waitFor(() -> shops.getAdapter() != shown);   // the cart reloaded, and a reloaded cart starts fully selected
        Backend.runFor(300);
        assertTrue(((CheckBox) skuView(main, METRIC).findViewById(R.id.sku_check_item)).isChecked());
        // Deleting the reloaded metric line, which is ticked, empties the cart.
        main.findViewById(R.id.rl_delete_goods).performClick();
        Backend.waitFor(() -> main.findViewById(R.id.rl_nodata).isShown());   // an empty cart shows its no-data view and no bottom bar
        assertFalse(main.findViewById(R.id.place_order).isShown());
    }

    @Test
    public void anUncheckedLineLeavesTheTotalAndTheCheckOut() {
        newCompany();
        api("/biz/trade/cart/add", "skuId", "100101", "count", "2");
        api("/biz/trade/cart/add", "skuId", "100102", "count", "1");
        MainActivity main = openCart();

        // Unticking the metric line clears select-all and leaves only 1 × 288.00 in the total. The
        // settle screen then receives just SKU 100102 in the TradeCarSkuList extra.
        skuView(main, METRIC).findViewById(R.id.sku_check_item).performClick();
        Backend.runFor(300);
        assertTrue(!((CheckBox) main.findViewById(R.id.cb_check_all)).isChecked());
        assertEquals("合计：¥ 288.00", text(main, R.id.order_pay_amount));
        main.findViewById(R.id.place_order).performClick();
        Intent settle = shadowOf(main).getNextStartedActivity();
        assertEquals(SettleActivity.class.getName(), settle.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<TradeCarSku> chosen = (List<TradeCarSku>) settle.getSerializableExtra("TradeCarSkuList");
        assertEquals(1, chosen.size());
        assertEquals(100102, chosen.get(0).getSkuId());

        Backend.runFor(1000);
        // Select-all ticks both lines again: 2 × 268 + 288 = 824.00.
        main.findViewById(R.id.cb_check_all).performClick();
        Backend.runFor(300);
        assertEquals("合计：¥ 824.00", text(main, R.id.order_pay_amount));
    }

    @Test
    public void goodsWithoutAShownPriceCannotBeCheckedOut() {
        newCompany();
        api("/biz/trade/cart/add", "skuId", "101501", "count", "1");   // 价格面议
        MainActivity main = openCart();
        // The price-on-request line has no shown price, so place_order refuses with a toast and
        // starts no activity.
        main.findViewById(R.id.place_order).performClick();
        assertEquals("选中商品价格包含咨询类，不能创建订单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aCompanyNotYetApprovedSeesNoTotalAndIsSentToItsInformation() {
        // This company is registered but not approved the way newCompany does it. The total
        // therefore reads 认证后可见, and place_order sends the user to MainActivity with isMine set
        // instead of the settle screen.
        String phone = Backend.register("pass1234", 3);
        Backend.login(phone, "pass1234");
        api("/biz/trade/cart/add", "skuId", "100101", "count", "1");
        MainActivity main = openCart();
        assertEquals("认证后可见", text(main, R.id.order_pay_amount));
        main.findViewById(R.id.place_order).performClick();
        assertEquals("亲，请先完善信息", ShadowToast.getTextOfLatestToast());
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mine.getComponent().getClassName());
        assertTrue(mine.getBooleanExtra("isMine", false));
    }

    // ---------------------------------------------------------------- helpers (SettleTest and AddressTest use them too)

    /**
     * Registers a fresh company account through the stand-in, has the platform approve its company
     * information (a back-office step with no screen in the app) and logs it in. Returns its user id.
     */
    static long newCompany() {
        ShopServer s = Backend.get();
        String phone = Backend.register("pass1234", 3);
        // Stays 0 if no user row has the new phone number.
        long id = 0;
        // The server's JSON is edited directly while holding the server's own lock. Setting status
        // 1 and a company name is what separates this account from the unapproved one in
        // aCompanyNotYetApprovedSeesNoTotalAndIsSentToItsInformation.
        synchronized (s) {
            for (JsonElement e : s.data().getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (phone.equals(u.get("phoneNumber").getAsString())) {
                    u.addProperty("status", 1);
                    u.addProperty("companyName", "测试采购有限公司");
                    id = u.get("userId").getAsLong();
                }
            }
        }
        // Logging in after the edit means the session belongs to the approved account.
        Backend.login(phone, "pass1234");
        return id;
    }

    /** Calls the stand-in as the logged-in user; fails unless it answers code 200. */
    static JsonElement api(String path, String... kv) {
        JsonObject o = call(path, kv);
        // The failure message is the whole response, so a refused call shows the server's own
        // answer.
        assertEquals(o.toString(), 200, o.get("code").getAsInt());
        return o.get("data");
    }

    private static JsonObject call(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            // kv is read as key, value pairs, and only the values are URL-encoded: (skuId, 100101,
            // count, 2) gives skuId=100101&count=2. An odd count makes kv[i + 1] throw, which the
            // catch wraps in IllegalStateException.
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            // The host comes from the caigou.host system property, and /prod-api/appApi is put
            // before the given path.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("caigou.host") + "/prod-api/appApi" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The token the app saved under login_token is sent as Authorization, which is how the
            // call acts as the logged-in user.
            c.setRequestProperty("Authorization", PreferencesUtil.getString(RuntimeEnvironment.getApplication(), "login_token"));
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            // Reading the body sends the request. An HTTP error status makes getInputStream throw
            // and ends in IllegalStateException, while an application-level error code is left for
            // api to assert.
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies of the user's rows of a stand-in table. */
    static List<JsonObject> rows(String table, long userId) {
        ShopServer s = Backend.get();
        List<JsonObject> list = new ArrayList<>();
        synchronized (s) {
            // A table that does not exist yet gives an empty list.
            if (s.data().has(table)) {
                for (JsonElement e : s.data().getAsJsonArray(table)) {
                    JsonObject o = e.getAsJsonObject();
                    // Deep copies let callers read them after the lock is released without sharing
                    // objects with the server's data.
                    if (o.get("userId").getAsLong() == userId) list.add(o.deepCopy());
                }
            }
        }
        return list;
    }

    /** The count of the user's cart line of this SKU, -1 when there is none. */
    static long cartCount(long userId, long skuId) {
        for (JsonObject c : rows("carts", userId)) {
            // The first carts row for this SKU decides the result; -1 marks a missing line, which
            // is what the tests assert after a delete.
            if (c.get("skuId").getAsLong() == skuId) return c.get("count").getAsLong();
        }
        return -1;
    }

    /** The main screen on its cart tab, the cart loaded. */
    static MainActivity openCart() {
        // A fresh MainActivity is built each time. rb_home_index4 switches it to the cart tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        main.findViewById(R.id.rb_home_index4).performClick();
        Backend.runFor(100);
        RecyclerView shops = main.findViewById(R.id.shop_goods_data);
        // Waits until a shop row is laid out, so this helper needs a cart with at least one line.
        Backend.waitFor(() -> shops.getAdapter() != null && shops.getChildCount() > 0);
        Backend.runFor(300);
        return main;
    }

    /** The SKU row of the cart that shows this SKU name. */
    static View skuView(MainActivity main, String skuName) {
        RecyclerView shops = main.findViewById(R.id.shop_goods_data);
        // Walks three levels: shop rows, each shop's goods list, then the SKU children of
        // custom_add_content, comparing the full sku_name text. Only rows the RecyclerViews
        // currently hold as children are searched.
        for (int i = 0; i < shops.getChildCount(); i++) {
            RecyclerView goods = shops.getChildAt(i).findViewById(R.id.shop_goods_list);
            for (int j = 0; j < goods.getChildCount(); j++) {
                ViewGroup skus = goods.getChildAt(j).findViewById(R.id.custom_add_content);
                for (int k = 0; k < skus.getChildCount(); k++) {
                    if (skuName.equals(((TextView) skus.getChildAt(k).findViewById(R.id.sku_name)).getText().toString())) {
                        return skus.getChildAt(k);
                    }
                }
            }
        }
        // Failing as an assertion makes a missing SKU a test failure rather than an error.
        throw new AssertionError("the cart shows no " + skuName);
    }
}
