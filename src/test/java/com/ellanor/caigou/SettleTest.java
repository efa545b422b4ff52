/*
 * Drives three check-out screens under Robolectric: SettleActivity opened from the cart and from a
 * buy-now intent, and SettleDetailedGoodsActivity opened from the often-buy list or from a
 * hand-built row list. Each test registers a fresh company with CartTest.newCompany and seeds
 * cart, address or often-buy rows through CartTest.api. It then taps through the screens and reads
 * the server's stored orders and carts with CartTest.rows to check what the final tap created.
 * Every tap on tv_cart_jiesuan is preceded by Backend.pastDoubleClick(600). The helpers
 * defaultAddress, assertListed and footer are shared by the tests and used from other test classes
 * in the package.
 */
package com.ellanor.caigou;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.ui.home.PurchaseDetailedListActivity;
import com.ellanor.caigou.ui.mine.AddrListActivity;
import com.ellanor.caigou.ui.mine.MyFpActivity;
import com.ellanor.caigou.ui.order.ConfirmOrderActivity;
import com.ellanor.caigou.ui.order.MyOrderDetailActivity;
import com.ellanor.caigou.ui.order.MyOrderListActivity;
import com.ellanor.caigou.ui.order.SettleDetailedGoodsActivity;
import com.ellanor.caigou.ui.settle.SettleActivity;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.ellanor.caigou.CartTest.api;
import static com.ellanor.caigou.CartTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check-out from the cart, from buy-now and from the often-buy list. */
@RunWith(RobolectricTestRunner.class)
public class SettleTest {

    /**
     * Runs once, before any test of the class, so Backend.get() is reached before the first API
     * call.
     */
    @BeforeClass
    public static void server() {
        Backend.get();
    }

    /**
     * Runs before every test, ahead of its first performClick.
     */
    @Before
    public void clicks() {
        Backend.clicksOn();
    }

    @Test
    public void cartCheckOutWithANewAddressAndAnInvoiceMakesAnOrderPerShop() {
        // The returned id scopes every later rows(...) lookup to this test's own data, so rows
        // left by other tests are not counted.
        long user = CartTest.newCompany();
        api("/biz/trade/cart/add", "skuId", "100501", "count", "10");   // shop 102: 10 x 12.80
        api("/biz/trade/cart/add", "skuId", "100101", "count", "2");    // shop 101: 2 x 268.00
        MainActivity main = CartTest.openCart();
        main.findViewById(R.id.place_order).performClick();
        SettleActivity settle = Robolectric.buildActivity(SettleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // 10 x 12.80 + 2 x 268.00 = 128.00 + 536.00 = 664.00. Waiting for this text also means
        // both shops' goods have loaded.
        Backend.waitFor(() -> "664.00".equals(Backend.text(settle, R.id.tv_all_price)));
        // The footer view is kept and reused for the rest of the test, so later lookups go through
        // foot rather than re-scrolling.
        View foot = footer(settle);
        assertEquals("请选择地址", ((TextView) foot.findViewById(R.id.tv_addr_name)).getText().toString());

        Backend.pastDoubleClick(600);
        // With no address chosen, the tap is expected to stop at a toast rather than submit.
        settle.findViewById(R.id.tv_cart_jiesuan).performClick();
        assertEquals("请选择地址信息", ShadowToast.getTextOfLatestToast());
        Backend.runFor(100);

        foot.findViewById(R.id.rl_settle_addr).performClick();
        // AddressTest.next is given settle, so the address list is the screen that settle started.
        AddrListActivity addresses = AddressTest.next(settle, AddrListActivity.class);
        AddressTest.addAddress(addresses, "王强", "13912345678", "张江路 88 号");
        // Picking the new address returns its result to settle, which fills the footer's name
        // field checked next.
        AddressTest.pick(addresses, "王强", settle);
        assertEquals("王强", ((TextView) foot.findViewById(R.id.tv_addr_name)).getText().toString());

        Backend.runFor(100);
        // Turning on need_fp makes an invoice required, so the next tap must fail on the invoice
        // rather than on the address.
        foot.findViewById(R.id.need_fp).performClick();
        Backend.runFor(100);
        Backend.pastDoubleClick(600);
        settle.findViewById(R.id.tv_cart_jiesuan).performClick();
        assertEquals("请选择发票信息", ShadowToast.getTextOfLatestToast());
        Backend.runFor(100);
        foot.findViewById(R.id.rl_settle_fp).performClick();
        MyFpActivity invoices = AddressTest.next(settle, MyFpActivity.class);
        // The false argument is passed through to AddressTest.addInvoice unchanged.
        AddressTest.addInvoice(invoices, "测试采购有限公司", "91310000MA1K000000", false);
        AddressTest.pick(invoices, "测试采购有限公司", settle);
        assertEquals("91310000MA1K000000", ((TextView) foot.findViewById(R.id.tv_fp_sh)).getText().toString());

        ((EditText) foot.findViewById(R.id.et_settle_remarke)).setText("工作日送货");
        Backend.runFor(100);
        Backend.pastDoubleClick(600);
        settle.findViewById(R.id.tv_cart_jiesuan).performClick();
        // The activity finishing is the sign that the submit went through.
        Backend.waitFor(() -> settle.isFinishing());

        List<JsonObject> orders = rows("orders", user);
        // One order per shop: shop 102 for sku 100501 and shop 101 for sku 100101.
        assertEquals(2, orders.size());
        double total = 0;
        for (JsonObject o : orders) {
            total += o.get("rcvTotal").getAsDouble();
            assertEquals("王强", o.get("sendTo").getAsString());
            // The district comes from the address that addAddress saved, and is checked on every
            // order.
            assertEquals("浦东新区", o.get("town").getAsString());
            assertEquals(1, o.get("isNeedInvoice").getAsInt());
            assertEquals("测试采购有限公司", o.get("taxPayerName").getAsString());
            assertEquals("工作日送货", o.get("customerRemark").getAsString());
            // tradeStatus 1 is expected on both orders here, unlike the 2 checked in
            // anOrderAShopNeedNotReviewGoesOnToConfirmAndPay.
            assertEquals(1, o.get("tradeStatus").getAsInt());
        }
        // The per-shop totals must add up to the 664.00 shown before submitting: 128.00 + 536.00.
        assertEquals(664.0, total, 0.001);
        // Checking out from the cart must empty it for this user.
        assertTrue(rows("carts", user).isEmpty());
        // Only the first order's number is looked for in the order list that settle started.
        assertListed(settle, orders.get(0).get("tradeNo").getAsString());
    }

    @Test
    public void buyNowOrdersTheSkuToTheDefaultAddressAndLeavesTheCart() {
        long user = CartTest.newCompany();
        defaultAddress();
        api("/biz/trade/cart/add", "skuId", "100101", "count", "1");
        // as GoodDetailActivity's buy-now opens it
        Intent buyNow = new Intent(RuntimeEnvironment.getApplication(), SettleActivity.class).putExtra("skuId", "100201")
                .putExtra("count", 3).putExtra("orderType", 1).putExtra("isCartIn", 1).putExtra("fromType", 1);
        SettleActivity settle = Robolectric.buildActivity(SettleActivity.class, buyNow).setup().get();
        Backend.waitFor(() -> "174.00".equals(Backend.text(settle, R.id.tv_all_price)));
        // The address with flag 1 from defaultAddress is filled in without being picked.
        assertEquals("王强", ((TextView) footer(settle).findViewById(R.id.tv_addr_name)).getText().toString());

        Backend.pastDoubleClick(600);
        settle.findViewById(R.id.tv_cart_jiesuan).performClick();
        Backend.waitFor(settle::isFinishing);
        JsonObject order = rows("orders", user).get(0);
        assertEquals(174.0, order.get("rcvTotal").getAsDouble(), 0.001);
        assertEquals(3, order.get("goodsCount").getAsInt());
        assertEquals(0, order.get("isNeedInvoice").getAsInt());
        // The cart still holds the single 100101 added before buy-now.
        assertEquals(1, CartTest.cartCount(user, 100101));

        // the order's detail, as its row in the order list opens it
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                .putExtra("orderId", order.get("id").getAsLong()).putExtra("fromType", 1);
        MyOrderDetailActivity shown = Robolectric.buildActivity(MyOrderDetailActivity.class, detail).setup().get();
        ListView lines = shown.findViewById(R.id.lv_order);
        Backend.waitFor(() -> lines.getAdapter() != null);
        // The detail list is scrolled to its last row before its order number and fee views are
        // read.
        lines.setSelection(lines.getCount() - 1);
        Backend.runFor(100);
        assertEquals(order.get("tradeNo").getAsString(), Backend.text(shown, R.id.tv_order_no));
        // The fee is formatted with one decimal here, unlike the two decimals of tv_all_price.
        assertEquals("￥174.0", Backend.text(shown, R.id.tv_yf_fee));
    }

    @Test
    public void oftenBuyListEstimatesPointsDeletesAndOrders() {
        long user = CartTest.newCompany();
        defaultAddress();
        api("/oftenBuy/addOftenBuy", "skuId", "101001");   // 29.90
        api("/oftenBuy/addOftenBuy", "skuId", "100301");   // 329.00, in a through-train of double points
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping home_integral before this status is 1 is not tried, so the test waits for it
        // first.
        Backend.waitFor(() -> PreferencesUtil.getInt(main, "userinfoStatus") == 1);   // the user's approved company
        main.findViewById(R.id.home_integral).performClick();   // the home tab's 常购清单, as its binding wires it
        PurchaseDetailedListActivity list = Backend.next(main, PurchaseDetailedListActivity.class);
        RecyclerView shops = list.findViewById(R.id.dataListView);
        // Exactly one shop group is expected, so both often-buy skus belong to the same shop.
        Backend.waitFor(() -> shops.getAdapter() != null && shops.getChildCount() == 1);
        // A short run lets the rows settle before select-all is tapped.
        Backend.runFor(100);
        list.findViewById(R.id.cb_check_all).performClick();
        // Each 329.00 item counts double and 29.90 counts by its whole part, 29, giving 658 + 29 =
        // 687.
        Backend.waitFor(() -> "687".equals(Backend.text(list, R.id.tvIntegralNums)));   // 329 x 2 + 29
        // 29.90 + 329.00 = 358.90.
        assertEquals("￥ 358.90", Backend.text(list, R.id.allSkuPrices));

        // Unchecking the 规格：标配 row drops the 658 points of sku 100301, leaving the 29 of sku
        // 101001. So 标配 is the 329.00 item.
        AddressTest.row(list.findViewById(R.id.dataListView), "规格：标配").findViewById(R.id.checkSku).performClick();
        Backend.waitFor(() -> "29".equals(Backend.text(list, R.id.tvIntegralNums)));
        // Deletes the rows still checked, which is the 29.90 item only.
        list.findViewById(R.id.deleteSku).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Backend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only sku 100301 is left in the user's often-buy list.
        assertEquals(1, rows("oftenBuys", user).size());

        // Waits for the list to redraw without the deleted row before select-all is tapped again.
        Backend.waitFor(() -> Backend.text(shops, "规格：5米") == null && Backend.text(shops, "规格：标配") != null);
        Backend.runFor(300);
        list.findViewById(R.id.cb_check_all).performClick();
        Backend.runFor(300);
        list.findViewById(R.id.createOrder).performClick();
        // The next started activity is consumed here to build the settle screen from it.
        SettleDetailedGoodsActivity settle = Robolectric.buildActivity(SettleDetailedGoodsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> "329.00".equals(Backend.text(settle, R.id.tv_all_price)));
        // 329 x 2 = 658 for the one remaining double-points item.
        assertEquals("658", Backend.text(settle, R.id.estimate_integralnums));
        Backend.pastDoubleClick(600);
        settle.findViewById(R.id.tv_cart_jiesuan).performClick();
        Backend.waitFor(settle::isFinishing);
        // After the submit, this check-out route starts the order list.
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = rows("orders", user).get(0);
        assertEquals(329.0, order.get("rcvTotal").getAsDouble(), 0.001);
        assertEquals(1, order.get("tradeStatus").getAsInt());
    }

    @Test
    public void anOrderAShopNeedNotReviewGoesOnToConfirmAndPay() {
        long user = CartTest.newCompany();
        defaultAddress();
        // The list holds one row for SettleDetailedGoodsActivity under the key TradeCarSkuList.
        ArrayList<TradeCarSku> chosen = new ArrayList<>();
        TradeCarSku helmet = new TradeCarSku();   // as PurchaseDetailedListActivity hands on a chosen row
        helmet.setId(100901);
        helmet.setSkuId(100901);
        helmet.setCount(2);
        chosen.add(helmet);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SettleDetailedGoodsActivity.class).putExtra("TradeCarSkuList", chosen);
        SettleDetailedGoodsActivity settle = Robolectric.buildActivity(SettleDetailedGoodsActivity.class, open).setup().get();
        // 2 x 45.00 = 90.00 for sku 100901.
        Backend.waitFor(() -> "90.00".equals(Backend.text(settle, R.id.tv_all_price)));
        Backend.pastDoubleClick(600);
        settle.findViewById(R.id.tv_cart_jiesuan).performClick();
        // Peeking waits for the start without consuming it, so getNextStartedActivity on the next
        // line still returns it.
        Backend.waitFor(() -> shadowOf(settle).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(settle).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        JsonObject order = rows("orders", user).get(0);
        // The order's id is passed to ConfirmOrderActivity as a string extra.
        assertEquals(order.get("id").getAsString(), confirm.getStringExtra("tradeId"));
        // tradeStatus 2, unlike the 1 of the other orders, is expected when the shop need not
        // review.
        assertEquals(2, order.get("tradeStatus").getAsInt());
    }

    @Test
    public void anInvoiceAskedForButNotChosenLeavesTheScreenFree() {
        CartTest.newCompany();
        defaultAddress();
        Intent buyNow = new Intent(RuntimeEnvironment.getApplication(), SettleActivity.class).putExtra("skuId", "100201")
                .putExtra("count", 3).putExtra("orderType", 1).putExtra("isCartIn", 1).putExtra("fromType", 1);
        SettleActivity settle = Robolectric.buildActivity(SettleActivity.class, buyNow).setup().get();
        Backend.waitFor(() -> "174.00".equals(Backend.text(settle, R.id.tv_all_price)));
        // Asking for an invoice without choosing one makes the next tap fail validation.
        footer(settle).findViewById(R.id.need_fp).performClick();
        Backend.runFor(100);
        Backend.pastDoubleClick(600);
        settle.findViewById(R.id.tv_cart_jiesuan).performClick();
        assertEquals("请选择发票信息", ShadowToast.getTextOfLatestToast());
        Backend.runFor(100);
        // The latest dialog must not still be showing once the check-out tap stops at the invoice
        // toast.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());   // no wait spinner left over the screen
    }

    /** Gives the user a default address through the stand-in. */
    static void defaultAddress() {
        // flag 1 marks this address as the default, which the buy-now and often-buy screens fill
        // in without a pick.
        api("/biz/address/add", "personName", "王强", "mobile", "13912345678", "province", "上海市", "provinceCode", "310000",
                "city", "上海市", "cityCode", "310100", "area", "浦东新区", "areaCode", "310115", "address", "张江路 88 号", "flag", "1");
    }

    /** Opens the order list the check-out went to and waits for the order number in it. */
    static void assertListed(Activity from, String tradeNo) {
        // Consumes the started intent, so it can be read only once per check-out.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MyOrderListActivity.class.getName(), intent.getComponent().getClassName());
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().get();
        // AddressTest.row is used to find the row whose text holds the order number.
        AddressTest.row(orders.findViewById(R.id.rv_order_data), "订单号：" + tradeNo);
    }

    /** The footer of the settle list (address, invoice, remark), scrolled into view. */
    static View footer(SettleActivity settle) {
        // The footer is the list's last row, so it is scrolled into view before its views are
        // looked up.
        ListView list = settle.findViewById(R.id.lv_settle);
        list.setSelection(list.getCount() - 1);
        Backend.runFor(100);
        // need_fp sits directly in the footer, so its parent is the footer view that the tests
        // search in.
        return (View) settle.findViewById(R.id.need_fp).getParent();
    }
}
