/*
 * Robolectric tests drive the goods detail screen, then check its views, toasts, started intents
 * and the JSON tables that Backend.get().data() holds. Every test opens the screen through
 * detail(), which builds the activity from a goodId extra and blocks until the SKU list has
 * arrived, so later clicks find SKU rows in the sheets. Clicks, sheets, rows and opened activities
 * go through helpers imported from SearchTest. skuItem picks a row inside a SKU sheet. cartCount
 * and holds read Backend's data while locked on the Backend object, to confirm what a tap changed
 * on the server side.
 */
package com.ellanor.caigou;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.good.PhotoViewActivity;
import com.ellanor.caigou.ui.settle.SettleActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static com.ellanor.caigou.SearchTest.click;
import static com.ellanor.caigou.SearchTest.open;
import static com.ellanor.caigou.SearchTest.rows;
import static com.ellanor.caigou.SearchTest.sheet;
import static com.ellanor.caigou.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail — price rules, SKU choice, cart, buy now, collect, coupons, often-buy list, chat, parameters, photos. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @BeforeClass
    public static void server() {
        // Calling Backend.get() once before any test makes sure the Backend exists before the
        // first activity is built.
        Backend.get();
    }

    @Before
    public void clicks() {
        // Uses SearchTest's per-test setup, so this class starts each test the same way SearchTest
        // does.
        SearchTest.clicksOn();
    }

    @Test
    public void priceShowsOnlyToLoggedInUsersWithCompleteInfo() {
        // Goods 1001 is opened before this test logs in: the price block is hidden and no_auth is
        // shown in its place.
        GoodDetailActivity guest = detail(1001);
        assertEquals(View.GONE, guest.findViewById(R.id.show_price).getVisibility());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.no_auth).getVisibility());

        SearchTest.loginAsCompany();
        // After the login a fresh activity for the same goods shows the price block, with
        // tv_minprice filled from seed data as "268.00".
        GoodDetailActivity company = detail(1001);
        assertEquals(View.VISIBLE, company.findViewById(R.id.show_price).getVisibility());
        assertEquals("268.00", text(company, R.id.tv_minprice));

        // Goods 1015 has its price on request, so even a logged-in user gets no price block, and
        // no_auth carries the on-request text.
        GoodDetailActivity onRequest = detail(1015);
        assertEquals(View.GONE, onRequest.findViewById(R.id.show_price).getVisibility());
        assertEquals("价格面议", text(onRequest, R.id.no_auth));
    }

    @Test
    public void chooseSkuChecksTheQuantityThenAddsToTheCart() {
        SearchTest.loginAsCompany();
        GoodDetailActivity detail = detail(1002);
        // The sheet's confirm label depends on which button opened it; here it is the add-to-cart
        // text, and buyNow checks the direct-buy text.
        click(detail.findViewById(R.id.tv_add_car));
        Dialog sku = sheet(R.id.pl_skulist);
        assertEquals("添加购物车", ((TextView) sku.findViewById(R.id.tv_ok_sku)).getText().toString());

        // Confirming before any SKU is chosen only shows a toast and adds nothing.
        click(sku.findViewById(R.id.tv_ok_sku));
        assertEquals("请先选择规格", ShadowToast.getTextOfLatestToast());
        // Choosing the first SKU fills the quantity with 2, its minimum order. Typing 1 below that
        // is refused with a toast, and the field is set back to 2.
        click(skuItem(sku, 0));
        TextView num = sku.findViewById(R.id.et_good_num);
        assertEquals("2", num.getText().toString());
        num.setText("1");
        click(sku.findViewById(R.id.tv_ok_sku));
        assertEquals("购买数不能低于起订量", ShadowToast.getTextOfLatestToast());
        assertEquals("2", num.getText().toString());

        // The cart is read before the add, so the check is relative and does not depend on rows
        // already present; e.g. 3 before plus 5 added must give 8.
        long before = cartCount(100201);
        num.setText("5");
        click(sku.findViewById(R.id.tv_ok_sku));
        // The add is answered asynchronously, so the success toast is awaited before Backend's
        // data is read.
        Backend.waitFor(() -> "已添加购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 5, cartCount(100201));
    }

    @Test
    public void buyNowOpensTheSettleScreenButNotForPriceOnRequest() {
        SearchTest.loginAsCompany();
        GoodDetailActivity detail = detail(1001);
        click(detail.findViewById(R.id.buy_now_btn));
        Dialog sku = sheet(R.id.pl_skulist);
        assertEquals("直接购买", ((TextView) sku.findViewById(R.id.tv_ok_sku)).getText().toString());
        // The second SKU of goods 1001 is 100102. No quantity is typed, so the asserted count of 1
        // is the quantity the sheet filled in for that SKU; skuId travels as a String extra.
        click(skuItem(sku, 1));
        click(sku.findViewById(R.id.tv_ok_sku));
        // getNextStartedActivity hands out started intents in order, so this is the one the
        // confirm tap started.
        Intent settle = shadowOf(detail).getNextStartedActivity();
        assertEquals(SettleActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals("100102", settle.getStringExtra("skuId"));
        assertEquals(1, settle.getIntExtra("count", 0));

        // For price-on-request goods the same flow stops at a toast and starts no settle screen.
        GoodDetailActivity onRequest = detail(1015);
        click(onRequest.findViewById(R.id.buy_now_btn));
        Dialog sheet = sheet(R.id.pl_skulist);
        click(skuItem(sheet, 0));
        click(sheet.findViewById(R.id.tv_ok_sku));
        assertEquals("选中商品价格包含咨询类，不能创建订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectThenUncollect() {
        SearchTest.loginAsCompany();
        GoodDetailActivity detail = detail(1001);
        // The first tap collects and a second tap on the same view uncollects; each is confirmed
        // by its toast and then by the goodsCollects row for goodsId 1001.
        click(detail.findViewById(R.id.ll_collection));
        Backend.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(holds("goodsCollects", "goodsId", 1001));

        click(detail.findViewById(R.id.ll_collection));
        Backend.waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!holds("goodsCollects", "goodsId", 1001));
    }

    @Test
    public void claimTheShopsCoupon() {
        SearchTest.loginAsCompany();
        GoodDetailActivity detail = detail(1005);
        // The shop's coupon loads after the detail, so the test waits until tv_coupon shows it
        // before checking the layout.
        Backend.waitFor(() -> "满500减30".equals(text(detail, R.id.tv_coupon)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.coupons_data_layout).getVisibility());
        click(detail.findViewById(R.id.ll_coupons_detail));
        Dialog coupons = sheet(R.id.custom_views);
        TextView get = coupons.findViewById(R.id.getting);
        assertEquals("立即领取", get.getText().toString());
        // Claiming adds a userCoupons row with couponId 502 for user 10001.
        click(get);
        Backend.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(holds("userCoupons", "couponId", 502));
    }

    @Test
    public void addASkuToTheOftenBuyList() {
        SearchTest.loginAsCompany();
        GoodDetailActivity detail = detail(1009);
        // The often-buy button opens the same SKU sheet, and its confirm adds SKU 100902, the
        // second SKU of goods 1009, to oftenBuys.
        click(detail.findViewById(R.id.layoutAddDetailed));
        Dialog sku = sheet(R.id.pl_skulist);
        click(skuItem(sku, 1));
        click(sku.findViewById(R.id.tv_ok_sku));
        Backend.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(holds("oftenBuys", "skuId", 100902));
    }

    @Test
    public void chatWithTheSellerOpensTheConversation() {
        SearchTest.loginAsCompany();
        GoodDetailActivity detail = detail(1001);
        // The chat tap starts an ACTION_VIEW intent whose data URI carries the seller as the
        // targetId query parameter and the shop name as title.
        click(detail.findViewById(R.id.ll_news));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("20001", chat.getData().getQueryParameter("targetId"));
        assertEquals("宏达五金工具旗舰店", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void parametersExpandAndSkusFilterByAttribute() {
        // No login here, so parameters are shown to guests. Goods 1003 lists 5 parameter rows
        // collapsed and 6 after change_data, and the parameter dialog lists all 6.
        GoodDetailActivity detail = detail(1003);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_goods_canshu).getVisibility());
        assertEquals(5, rows(detail.findViewById(R.id.goods_params_view)).size());
        click(detail.findViewById(R.id.change_data));
        assertEquals(6, rows(detail.findViewById(R.id.goods_params_view)).size());
        click(detail.findViewById(R.id.ll_goods_canshu));
        assertEquals(6, rows(sheet(R.id.dialog_data).findViewById(R.id.dialog_data)).size());

        // rl_all_canshu opens the SKU sheet with an attribute filter. Goods 1003 has 2 SKUs, and
        // choosing the second value of the first attribute leaves 1.
        click(detail.findViewById(R.id.rl_all_canshu));
        Dialog sku = sheet(R.id.search_attr);
        assertEquals(2, ((ViewGroup) sku.findViewById(R.id.pl_skulist)).getChildCount());
        View attr = rows(sku.findViewById(R.id.search_attr)).get(0);
        assertEquals("配置", ((TextView) attr.findViewById(R.id.attr_name)).getText().toString());
        click(((ViewGroup) attr.findViewById(R.id.pl_attr)).getChildAt(1).findViewById(R.id.sku_ll));
        // The filtered list arrives after a round trip, hence the wait on the child count instead
        // of a direct assert.
        Backend.waitFor(() -> ((ViewGroup) sku.findViewById(R.id.pl_skulist)).getChildCount() == 1);
        TextView only = ((ViewGroup) sku.findViewById(R.id.pl_skulist)).getChildAt(0).findViewById(R.id.lt_sku_name);
        assertEquals("套装(含100件附件)", only.getText().toString());
    }

    @Test
    public void aSkuPickedAfterAnAttributeFilterShowsItsOwnPriceAndStock() {
        // Index 0 is picked before and after filtering, which proves the pick reads the filtered
        // list: stock 60 before, then the other SKU's stock of 40 and its price 359.00.
        SearchTest.loginAsCompany();
        GoodDetailActivity detail = detail(1003);
        click(detail.findViewById(R.id.rl_all_canshu));
        Dialog sku = sheet(R.id.search_attr);
        click(skuItem(sku, 0));
        assertEquals("库存：60台", ((TextView) sku.findViewById(R.id.sku_stock)).getText().toString());
        View attr = rows(sku.findViewById(R.id.search_attr)).get(0);
        click(((ViewGroup) attr.findViewById(R.id.pl_attr)).getChildAt(1).findViewById(R.id.sku_ll));
        Backend.waitFor(() -> ((ViewGroup) sku.findViewById(R.id.pl_skulist)).getChildCount() == 1);
        click(skuItem(sku, 0));   // 套装(含100件附件), now first in the list
        assertEquals("库存：40台", ((TextView) sku.findViewById(R.id.sku_stock)).getText().toString());
        assertEquals("￥359.00/台", ((TextView) sku.findViewById(R.id.tv_sku_price)).getText().toString());
    }

    @Test
    public void detailPicturesOpenInThePhotoViewer() {
        GoodDetailActivity detail = detail(1001);
        // The photo viewer opens on the first of this goods' 2 detail pictures, shown as "1 /2".
        click(detail.findViewById(R.id.ll_good_images));
        PhotoViewActivity photos = open(detail, PhotoViewActivity.class);
        assertEquals("1 /2", text(photos, R.id.tv_image_count));
    }

    @Test
    public void backToTopOpensNothingUnderIt() {
        GoodDetailActivity detail = detail(1001);
        // toTopBtn only scrolls the screen, so no activity may be started.
        click(detail.findViewById(R.id.toTopBtn));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the goods as a goods row does and waits until its detail and SKUs have arrived. */
    static GoodDetailActivity detail(long goodsId) {
        // The id goes in as a long "goodId" extra, and setup() takes the activity through create,
        // start and resume.
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent().putExtra("goodId", goodsId)).setup().get();
        // goodSkuBeans is private, so it is read by reflection. The wait ends once the SKU answer
        // has filled it, and Backend.runFor(100) then gives queued work a short further run before
        // any view is read.
        Backend.waitFor(() -> !((List<?>) field(detail, "goodSkuBeans")).isEmpty());
        Backend.runFor(100);
        return detail;
    }

    /**
     * Only fields declared on the object's own class are found, since getDeclaredField does not
     * search superclasses. Any reflection failure is rethrown unchecked, so a wrong name fails the
     * test at once.
     */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The clickable item of the i-th SKU in a SKU sheet. */
    static View skuItem(Dialog sheet, int i) {
        // i counts the child views of pl_skulist in their current order, which an attribute filter
        // changes.
        return ((ViewGroup) sheet.findViewById(R.id.pl_skulist)).getChildAt(i).findViewById(R.id.sku_ll);
    }

    static long cartCount(long skuId) {
        // Locks the Backend object while walking its data, so the walk does not overlap other code
        // that changes the tables under the same lock.
        synchronized (Backend.get()) {
            long n = 0;
            // A data set without a carts table means nothing was added yet, so the count is 0.
            if (!Backend.get().data().has("carts")) {
                return 0;
            }
            for (JsonElement e : Backend.get().data().getAsJsonArray("carts")) {
                JsonObject row = e.getAsJsonObject();
                // Only rows of userId 10001 count, and the counts of several rows for the same SKU
                // are summed; e.g. rows of 2 and 5 give 7.
                if (row.get("userId").getAsLong() == 10001 && row.get("skuId").getAsLong() == skuId) {
                    n += row.get("count").getAsLong();
                }
            }
            return n;
        }
    }

    /** Whether the seed company user has a row with that value in the stand-in's table. */
    static boolean holds(String table, String key, long value) {
        // Same lock as cartCount; a missing table means no row can match.
        synchronized (Backend.get()) {
            if (!Backend.get().data().has(table)) {
                return false;
            }
            for (JsonElement e : Backend.get().data().getAsJsonArray(table)) {
                JsonObject row = e.getAsJsonObject();
                // Returns at the first row of user 10001 whose key field equals the value, so
                // duplicates do not matter.
                if (row.get("userId").getAsLong() == 10001 && row.get(key).getAsLong() == value) {
                    return true;
                }
            }
            return false;
        }
    }
}
