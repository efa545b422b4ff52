/*
 * Robolectric tests of the VIP screens: the centre and its price, buying, the purchase records and
 * the rules. Each test sets up a user with PointsTest.freshUser or logs in the company account,
 * builds a screen, clicks through it, and then checks the UI texts and toasts as well as the rows
 * in the backend's data. All tests share the one Backend and the app's preferences, and new
 * screens are opened from the intents a screen starts. Clicks are spaced with runFor or
 * pastDoubleClick, and settle runs after each test, so that no click lands inside the shared
 * debounce window.
 */
package com.ellanor.caigou;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ellanor.caigou.ui.svip.UserOpenSvipListActivity;
import com.ellanor.caigou.ui.svip.UserVipCenterActivity;
import com.ellanor.caigou.ui.svip.UserVipRulesActivity;
import com.ellanor.caigou.ui.svip.VipBuyNewActivity;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ellanor.caigou.PointsTest.freshUser;
import static com.ellanor.caigou.PointsTest.items;
import static com.ellanor.caigou.PointsTest.next;
import static com.ellanor.caigou.PointsTest.open;
import static com.ellanor.caigou.Backend.pastDoubleClick;
import static com.ellanor.caigou.PointsTest.rows;
import static com.ellanor.caigou.Backend.text;
import static com.ellanor.caigou.PointsTest.texts;
import static com.ellanor.caigou.PointsTest.userRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The VIP centre, buying VIP, the purchase records and the rules. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @BeforeClass
    public static void server() {
        // Creates the shared backend once, before any test in the class builds a screen.
        Backend.get();
    }

    /** Lets ButterKnife's click debounce, which is global, end before the next test. */
    @After
    public void settle() {
        Backend.runFor(100);
    }

    @Test
    public void mineAndTheSvipBubbleOpenTheCentreWithThePrice() {
        // The only difference from aUserWithoutRealNameIsAskedToVerifyInsteadOfPaying's setup is
        // the second argument; there, 0 leads to the verification dialog instead of a payment.
        freshUser(0, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the screen's first loads time to run and moves the clock past the debounce before
        // the first click.
        Backend.runFor(100);
        main.findViewById(R.id.svip_tips).performClick();
        assertEquals(UserVipCenterActivity.class.getName(), next(main).getComponent().getClassName());

        Backend.runFor(100);
        main.findViewById(R.id.rl_me).performClick();
        // to_up belongs to the mine tab's content, which exists only after that tab has been
        // opened, so the test waits for the view instead of looking it up at once.
        Backend.waitFor(() -> main.findViewById(R.id.to_up) != null);
        Backend.runFor(100);
        main.findViewById(R.id.to_up).performClick();
        UserVipCenterActivity centre = open(next(main));
        // The button text combines the price the backend returns with the action; the quota line
        // comes from the same data.
        Backend.waitFor(() -> "立即开通/￥199".equals(text(centre, R.id.go_next_page)));
        assertEquals("额度：￥5000", text(centre, R.id.use_amount));
    }

    @Test
    public void buyingVipByAlipayLeavesTheUserNonVip() {
        String phone = freshUser(0, 1);
        UserVipCenterActivity centre = Robolectric.buildActivity(UserVipCenterActivity.class).setup().get();
        // the centre shows the price and stores it for the purchase screen
        Backend.waitFor(() -> "立即开通/￥199".equals(text(centre, R.id.go_next_page))
                && "199".equals(PreferencesUtil.getString(centre, "SVIP_PRICE")));
        centre.findViewById(R.id.go_next_page).performClick();
        VipBuyNewActivity buy = open(next(centre));
        assertEquals("￥ 199", text(buy, R.id.show_buy_text));

        // The first pay click, made before any method is chosen, must only raise the "请选择支付方式！"
        // toast; pastDoubleClick spaces it from the earlier click.
        pastDoubleClick(600);
        buy.findViewById(R.id.bottom_pay_total).performClick();
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        buy.findViewById(R.id.lr_ali_pay).performClick();
        // Spaced again, so the second pay click is not swallowed as a double click.
        pastDoubleClick(600);
        buy.findViewById(R.id.bottom_pay_total).performClick();
        Backend.waitFor(() -> "支付失败，稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        // The payment ends in the failure toast, yet an order row was written: one row, status 0
        // and payWay 2 for the Alipay option, while vipFlag stays 0.
        assertEquals(0, userRow(phone).get("vipFlag").getAsInt());
        List<JsonObject> orders = rows("vipOrders", phone);
        assertEquals(1, orders.size());
        assertEquals(0, orders.get(0).get("status").getAsInt());
        assertEquals(2, orders.get(0).get("payWay").getAsInt());
        // A newly opened centre still offers to buy at 199, which confirms on screen that the user
        // did not become VIP.
        UserVipCenterActivity again = Robolectric.buildActivity(UserVipCenterActivity.class).setup().get();
        Backend.waitFor(() -> "立即开通/￥199".equals(text(again, R.id.go_next_page)));
    }

    @Test
    public void aUserWithoutRealNameIsAskedToVerifyInsteadOfPaying() {
        String phone = freshUser(0, 0);
        VipBuyNewActivity buy = Robolectric.buildActivity(VipBuyNewActivity.class).setup().get();
        buy.findViewById(R.id.lr_wechat_pay).performClick();
        pastDoubleClick(600);
        buy.findViewById(R.id.bottom_pay_total).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("未实名认证", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The verification dialog replaces the order, so this user has no vipOrders row at all.
        assertTrue(rows("vipOrders", phone).isEmpty());
    }

    @Test
    public void theCentreOpensThePurchaseRecordsAndTheRules() {
        // The company account already holds one purchase record, shown as 2023年05月 and -199.0.
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        UserVipCenterActivity centre = Robolectric.buildActivity(UserVipCenterActivity.class).setup().get();
        Backend.runFor(100);
        centre.findViewById(R.id.look_record).performClick();
        UserOpenSvipListActivity records = open(next(centre));
        RecyclerView list = records.findViewById(R.id.recycler_list);
        Backend.waitFor(() -> items(list) == 1);
        Backend.runFor(100);
        assertTrue(texts(list).contains("2023年05月"));
        assertTrue(texts(list).contains("-199.0"));

        // a user with more than a page of records gets the next page at the end of the list
        String phone = freshUser(0, 1);
        // Holds the lock on the backend object while its data array is changed, as
        // WalletTest.balance does when it reads that data.
        synchronized (Backend.get()) {
            // Seventeen payments on 2024-01-01 to 2024-01-17, for 101.0 to 117.0, so the list
            // needs more than its first page.
            for (int day = 1; day <= 17; day++) {
                JsonObject pay = new JsonObject();
                pay.addProperty("userId", userRow(phone).get("userId").getAsLong());
                pay.addProperty("amount", 100.0 + day);
                pay.addProperty("payTime", String.format("2024-01-%02d 10:00:00", day));
                Backend.get().data().getAsJsonArray("vipPays").add(pay);
            }
        }
        UserOpenSvipListActivity many = Robolectric.buildActivity(UserOpenSvipListActivity.class).setup().get();
        RecyclerView pays = many.findViewById(R.id.recycler_list);
        // The first load shows 16 rows; the 17th may appear only after the list is scrolled to its
        // end.
        Backend.waitFor(() -> items(pays) == 16);
        pays.smoothScrollToPosition(15);
        Backend.runFor(2000);
        Backend.waitFor(() -> items(pays) == 17);
        pays.scrollToPosition(16);
        Backend.runFor(100);
        // -101.0 is the day-1 payment, 100.0 + 1, shown negated; the message prints the visible
        // texts if it is missing.
        assertTrue(texts(pays).toString(), texts(pays).contains("-101.0"));

        // The centre built at the start of this test is still live, so its rules link is clicked
        // there.
        centre.findViewById(R.id.lookVipRules).performClick();
        UserVipRulesActivity rules = open(next(centre));
        assertEquals("会员协议", text(rules, R.id.lang_tv_title));
    }
}
