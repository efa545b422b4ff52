/*
 * Drives the app's payment screens under Robolectric against the shared server that Backend
 * provides, and checks both what the screens show and what the server's order and user rows hold
 * afterwards. Before each test the company account is logged in. row, orderStatus and balance read
 * the server's JSON tables while holding its lock, and tap waits out the pay buttons' debounce
 * before clicking and then lets the backend run. The tests follow orders from the list, confirm or
 * coupon screen to a pay screen and its result, covering corporate transfer, bank payment, proxy
 * payment by balance with an SMS code, the cashier's checks and the WeChat result handler. cashier
 * and weChatPayAnswer build the entry screens and intents those tests start from.
 */
package com.ellanor.caigou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.caigou.ui.home.CouponsActivity;
import com.ellanor.caigou.ui.order.ConfirmOrderActivity;
import com.ellanor.caigou.ui.order.DfConfirmActivity;
import com.ellanor.caigou.ui.order.MyOrderDetailActivity;
import com.ellanor.caigou.ui.order.MyOrderListActivity;
import com.ellanor.caigou.ui.order.NewPayActivity;
import com.ellanor.caigou.ui.order.PayOrderActivity;
import com.ellanor.caigou.ui.order.PayOverActivity;
import com.google.gson.JsonElement;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ellanor.caigou.Backend.next;

/** Confirm an order and pay it, through the stand-in; the payment SDK stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Calls Backend.get() once before any test in this class, so the shared server instance is
     * obtained ahead of the first login and row lookup.
     */
    @BeforeClass
    public static void server() {
        Backend.get();
    }

    /**
     * Runs before every test: it logs in with the company phone and password and calls
     * Backend.clicksOn, so each test starts as the same logged-in user.
     */
    @Before
    public void login() {
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        Backend.clicksOn();
    }

    /**
     * Scans the named JSON array of the server's data for the element whose idField, read as a
     * long, equals id, and returns that live object, so a caller can read it or change it in
     * place. When nothing matches, the test fails with an AssertionError naming the table and the
     * id. The callers here hold the server's lock around it.
     */
    static JsonObject row(String table, String idField, long id) {
        for (JsonElement e : Backend.get().data().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(idField).getAsLong() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no " + table + " " + id);
    }

    static long orderStatus(long id) {
        // Locks on the server instance, as the other readers and writers in these tests do, so the
        // row is not read while another holder of that lock is changing it.
        synchronized (Backend.get()) {
            // The tests read 2 while an order still awaits payment (9003 after a transfer or a
            // cancelled channel) and 4 once it is paid (9009 by balance, 9002 by account period).
            return row("orders", "id", id).get("tradeStatus").getAsLong();
        }
    }

    /**
     * Reads the user's balance as a double from the users table, matched on userId, under the same
     * lock as orderStatus.
     */
    static double balance(long userId) {
        synchronized (Backend.get()) {
            return row("users", "userId", userId).get("balance").getAsDouble();
        }
    }

    /** The screen the given one opened last, started from that intent. */
    /** Pay buttons refuse a second tap within 500 ms of real time. */
    static void tap(View view) throws InterruptedException {
        // 510 ms is just over the 500 ms window, so the click counts even when it comes right
        // after a previous tap. The sleep is real time because that window is measured in real
        // time.
        Thread.sleep(510);
        view.performClick();
        // Gives the app's pending work 100 ms to run after the click, so the caller's next
        // assertion sees the result of the tap.
        Backend.runFor(100);
    }

    @Test
    public void confirmedOrderPaidByCorporateTransferShowsResult() throws InterruptedException {
        // Opens the order list through OrderTest.list(3) and takes the row of trade CG20250302002.
        // Its blue button must carry the pay-now label before it is clicked.
        MyOrderListActivity list = OrderTest.list(3);
        TextView pay = OrderTest.row(list, "CG20250302002").findViewById(R.id.blue_btn);
        assertEquals("立即支付", pay.getText().toString());
        pay.performClick();
        // The click starts the confirm screen asynchronously, so the test waits until the shadow
        // records a started intent before next() builds that activity.
        Backend.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        ConfirmOrderActivity c = next(list, ConfirmOrderActivity.class);
        // The receiver's name arrives from the server. Waiting for it ensures the order data is
        // loaded before the total is read.
        Backend.waitFor(() -> "张伟".equals(((TextView) c.findViewById(R.id.tv_addr_name)).getText().toString()));
        assertEquals("118.00", ((TextView) c.findViewById(R.id.pay_total)).getText().toString());
        assertEquals(1, ((android.support.v7.widget.RecyclerView) c.findViewById(R.id.goodList)).getAdapter().getItemCount());   // an order without invoice lists its goods too
        tap(c.findViewById(R.id.rt_go_pay));
        Dialog confirmAddress = ShadowDialog.getLatestDialog();   // an order the shop made: the buyer confirms the address
        confirmAddress.findViewById(R.id.confirm_btn).performClick();
        Backend.waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);

        // Both screens show the same 118 in different formats: the confirm screen shows 118.00 and
        // the pay screen shows ￥118.0.
        NewPayActivity n = next(c, NewPayActivity.class);
        assertEquals("￥118.0", ((TextView) n.findViewById(R.id.top_pay_total)).getText().toString());
        // Selects the corporate transfer option. The bottom button then carries the method and the
        // amount, 118.0, which the next assertion checks.
        tap(n.findViewById(R.id.lr_open_pay));
        assertEquals("对公转账支付118.0元", ((TextView) n.findViewById(R.id.bottom_pay_total)).getText().toString());
        tap(n.findViewById(R.id.bottom_pay_total));
        // Tapping the bottom button opens the transfer dialog, which shows the sub-account number
        // to transfer to. Its next button closes it and starts the result screen.
        Dialog transfer = ShadowDialog.getLatestDialog();
        assertEquals("9120000000010001", ((TextView) transfer.findViewById(R.id.subAccountNo)).getText().toString());
        transfer.findViewById(R.id.nextBtn).performClick();
        next(n, PayOverActivity.class);
        assertEquals(2, orderStatus(9003));   // a transfer is paid when the bank reports it, not here
    }

    @Test
    public void leavingThePayScreenAfterABankPaymentAlsoClosesTheConfirmScreen() throws InterruptedException {
        // Opens the confirm screen directly for trade 9003 with fromType 1, skipping the order
        // list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("tradeId", "9003").putExtra("fromType", 1);
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class, open).setup().get();
        Backend.waitFor(() -> "张伟".equals(((TextView) c.findViewById(R.id.tv_addr_name)).getText().toString()));
        tap(c.findViewById(R.id.rt_go_pay));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Backend.waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);

        NewPayActivity n = next(c, NewPayActivity.class);
        // Selects the bank payment option, then pays through the same transfer-style dialog as in
        // the previous test.
        tap(n.findViewById(R.id.lr_bank_pay));
        tap(n.findViewById(R.id.bottom_pay_total));
        ShadowDialog.getLatestDialog().findViewById(R.id.nextBtn).performClick();
        next(n, PayOverActivity.class);
        n.onBackPressed();   // back from the result to the pay screen, and back again
        // Robolectric does not hand a finished screen's result back by itself. receiveResult
        // delivers the pay screen's result code and intent to the confirm screen as the answer to
        // the intent that started it, and that delivery is what must finish the confirm screen.
        shadowOf(c).receiveResult(n.getIntent(), shadowOf(n).getResultCode(), shadowOf(n).getResultIntent());
        assertTrue(c.isFinishing());   // the order is not offered for a second submit
    }

    @Test
    public void proxyPayByBalanceWithSmsCodeLowersBalanceAndShowsResult() throws InterruptedException {
        // The balance is read first, so the later checks are relative to it: the label must show
        // this value and the balance must drop by 198.
        double before = balance(10001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("orderId", 9009L);
        MyOrderDetailActivity d = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
        View root = d.getWindow().getDecorView();
        // Waits until the detail list shows the order's awaiting-payment status text, so the order
        // has loaded before the list is scrolled.
        Backend.waitFor(() -> Backend.text(root, "待支付") != null);
        ListView lv = d.findViewById(R.id.lv_order);
        // Scrolls to the last item so the proxy-pay confirm button is laid out and Backend.text
        // can find it. runFor lets the layout happen.
        lv.setSelection(lv.getCount() - 1);
        Backend.runFor(100);
        Backend.text(root, "确认代付").performClick();
        DfConfirmActivity c = next(d, DfConfirmActivity.class);
        // Accepting the proxy payment starts the pay screen asynchronously, hence the wait on the
        // started intent.
        c.findViewById(R.id.agree_pay_btn).performClick();
        Backend.waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);

        PayOrderActivity p = next(c, PayOrderActivity.class);
        // The label formats the balance with two decimals. For example, a before value of 1000
        // must appear as 1000.00 after the label text.
        assertEquals("余额剩余：￥" + String.format("%.2f", before), ((TextView) p.findViewById(R.id.rt_balance_amount)).getText().toString());
        // Selects balance payment, then submits. Submitting opens an SMS code dialog instead of
        // paying at once.
        tap(p.findViewById(R.id.lr_balance));
        tap(p.findViewById(R.id.payOrder));
        // Waits for a showing dialog that contains the sys_code field, so the dialog found is the
        // SMS one and not an earlier pop-up.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.sys_code) != null);
        Dialog sms = ShadowDialog.getLatestDialog();
        // The dialog shows the phone the code was sent to. The code is then read back from the
        // server's record of the last SMS for that phone.
        assertEquals("13800138000", ((TextView) sms.findViewById(R.id.phone_code)).getText().toString());
        ((EditText) sms.findViewById(R.id.sys_code)).setText(Backend.get().lastSmsCode("13800138000"));
        sms.findViewById(R.id.submit).performClick();
        Backend.waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        PayOverActivity over = next(p, PayOverActivity.class);
        // Paying 198 by balance shows an expected cash coupon of 198, lowers the balance by
        // exactly 198 and moves order 9009 to status 4.
        assertEquals("预计获得现金券198", ((TextView) over.findViewById(R.id.tv_integral_nums)).getText().toString());
        assertEquals(before - 198.0, balance(10001), 0.001);
        assertEquals(4, orderStatus(9009));
    }

    /** The cashier the check-out's coupon screen opens for an order (ui.home.PayOrderActivity). */
    static com.ellanor.caigou.ui.home.PayOrderActivity cashier(String tradeId, String tradeNo) throws InterruptedException {
        // Two PayOrderActivity classes exist. This fully qualified ui.home one is the cashier,
        // while the imported ui.order one is the balance pay screen. The helper waits until the
        // coupon screen shows tradeNo, so the order has loaded before go-pay is clicked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class)
                .putExtra("tradeId", tradeId).putExtra("fromType", 1);
        CouponsActivity c = Robolectric.buildActivity(CouponsActivity.class, intent).setup().get();
        Backend.waitFor(() -> tradeNo.equals(((TextView) c.findViewById(R.id.rt_order_code)).getText().toString()));
        c.findViewById(R.id.rt_go_pay).performClick();
        return next(c, com.ellanor.caigou.ui.home.PayOrderActivity.class);
    }

    @Test
    public void alipayAndAllinpayLeaveTheOrderUnpaid() throws InterruptedException {
        // Order 9003 awaits payment, so it stays at status 2 through both attempts below.
        com.ellanor.caigou.ui.home.PayOrderActivity p = cashier("9003", "CG20250302002");
        tap(p.findViewById(R.id.alipay_div));
        tap(p.findViewById(R.id.bottom_pay_total));
        // Waits for the QR dialog, the one that holds lt_down_info, because the pay button opens
        // it asynchronously.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lt_down_info) != null);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals("使用支付宝支付", ((TextView) qr.findViewById(R.id.lt_down_info)).getText().toString());
        qr.findViewById(R.id.ri_img_icon).performClick();   // closed without scanning
        assertEquals(2, orderStatus(9003));

        tap(p.findViewById(R.id.rl_zg));                    // a bank channel through Allinpay
        tap(p.findViewById(R.id.bottom_pay_total));
        // The bank channel reports a cancelled payment through a toast, and the order status must
        // stay unchanged.
        Backend.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, orderStatus(9003));
    }

    @Test
    public void cashierAsksForMethodAgreementAndEnoughBalance() throws InterruptedException {
        // Makes platform coupon 802 available under the server lock so the cashier takes it by
        // default. The last step of this test sets it back to 1.
        synchronized (Backend.get()) {
            row("userCoupons", "id", 802).addProperty("status", 0);   // a platform coupon 满200减10, taken by default
        }
        com.ellanor.caigou.ui.home.PayOrderActivity p = cashier("9002", "CG20250302001");
        // With coupon 802 applied, the order's 536 becomes 526 (536 − 10).
        assertEquals("￥526.0", ((TextView) p.findViewById(R.id.top_pay_total)).getText().toString());
        // Paying with no method chosen only shows a toast, and nothing is sent.
        tap(p.findViewById(R.id.bottom_pay_total));
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        tap(p.findViewById(R.id.zqzf_ll));                  // account period: its notice shows first
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_btn).performClick();
        // an account period takes no coupon: it pays the whole 536
        assertEquals("￥536.0", ((TextView) p.findViewById(R.id.top_pay_total)).getText().toString());
        // With an account period chosen but its agreement unticked, paying is refused with a
        // toast.
        tap(p.findViewById(R.id.bottom_pay_total));
        assertEquals("请勾选协议！", ShadowToast.getTextOfLatestToast());
        tap(p.findViewById(R.id.zqzf_xy));
        tap(p.findViewById(R.id.bottom_pay_total));
        Backend.waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        // An account-period payment goes straight to the order list and sets order 9002 to status
        // 4.
        next(p, MyOrderListActivity.class);
        assertEquals(4, orderStatus(9002));

        // Builds the ui.order pay screen directly with payTotal 300 and withdrawalAmount 120, so
        // the balance is short by 180.
        Intent shortOfBalance = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("payTotal", 300.0).putExtra("withdrawalAmount", 120.0).putExtra("isDfOrder", 1).putExtra("type", 1);
        PayOrderActivity o = Robolectric.buildActivity(PayOrderActivity.class, shortOfBalance).setup().get();
        // The balance label is taken from withdrawalAmount: 120.0 shows as 120.00.
        assertEquals("余额剩余：￥120.00", ((TextView) o.findViewById(R.id.rt_balance_amount)).getText().toString());
        tap(o.findViewById(R.id.lr_balance));
        tap(o.findViewById(R.id.payOrder));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_btn).performClick();   // 余额不足: recharge
        // Confirming the shortage dialog must open the recharge screen.
        next(o, com.ellanor.caigou.ui.order.RechargeActivity.class);
        // Sets coupon 802 back to status 1 so other tests see it as they did before this one.
        synchronized (Backend.get()) {
            row("userCoupons", "id", 802).addProperty("status", 1);
        }
    }

    /** The intent WeChat sends back after a payment: to <application id>.wxapi.WXPayEntryActivity, signed as its SDK checks. */
    static Intent weChatPayAnswer(int errCode) {
        // Builds the intent WeChat would send back after a payment. errCode goes into a PayResp,
        // which is serialized into a bundle. The extras the SDK reads are then added: token key,
        // message content, SDK version and sender package, a checksum computed by the SDK's own
        // routine over those three values, and the pay command type.
        android.content.Context app = RuntimeEnvironment.getApplication();
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=app_id";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // Targets <package>.wxapi.WXPayEntryActivity by class name, so the test can also check
        // that such an activity resolves from the manifest.
        return new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_PAY_BY_WX);
    }

    @Test
    public void weChatPayResultHandlerCancelledAndPaid() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        com.example.test.andlang.util.PreferencesUtil.putInt(app, "WX_PAY_JUMP", 3);   // set by the screen that called WeChat
        Intent cancelled = weChatPayAnswer(-2);
        // The answer must resolve to a declared activity, or WeChat could not deliver it.
        assertNotNull(app.getPackageManager().resolveActivity(cancelled, 0));
        // errCode −2 is the cancelled case. The handler must toast, finish itself and reset
        // WX_PAY_JUMP to 0.
        Activity wx = Robolectric.buildActivity(com.tornelix.caigou.wxapi.WXPayEntryActivity.class, cancelled).setup().get();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());
        assertEquals(0, com.example.test.andlang.util.PreferencesUtil.getInt(app, "WX_PAY_JUMP"));

        // The cancelled case cleared WX_PAY_JUMP, so it is set to 3 again before the paid case.
        com.example.test.andlang.util.PreferencesUtil.putInt(app, "WX_PAY_JUMP", 3);
        // errCode 0 is a successful payment, and the handler must start the result screen.
        Activity paid = Robolectric.buildActivity(com.tornelix.caigou.wxapi.WXPayEntryActivity.class, weChatPayAnswer(0)).setup().get();
        next(paid, PayOverActivity.class);
    }
}
