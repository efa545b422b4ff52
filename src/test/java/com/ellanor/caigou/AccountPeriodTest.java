/*
 * Robolectric tests that drive the account-period screens against the shared Backend and check
 * both the screens and the backend's data. Each test starts logged in as the company account.
 * Screens are built with Robolectric, either through Backend.next or from the intent the previous
 * screen started. Asynchronous work is awaited with Backend.waitFor or Backend.runFor. The static
 * helpers read bills either from the backend's settlements array or from the bill list screen.
 */
package com.ellanor.caigou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.caigou.ui.mine.ApplyFinish;
import com.ellanor.caigou.ui.mine.ApplyRecordActivity;
import com.ellanor.caigou.ui.mine.ApplyZqActivity;
import com.ellanor.caigou.ui.mine.MyZqActivity;
import com.ellanor.caigou.ui.search.SearchShopNameActivity;
import com.ellanor.caigou.ui.order.DisputeDetailActivity;
import com.ellanor.caigou.ui.order.MineZdOrderListActivity;
import com.ellanor.caigou.ui.order.MyZdOrderListActivity;
import com.ellanor.caigou.ui.order.PayOrderActivity;
import com.ellanor.caigou.ui.order.PayOverActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ellanor.caigou.Backend.next;

/** Account periods (账期): the periods held, applying for one, the bills and their orders. */
@RunWith(RobolectricTestRunner.class)
public class AccountPeriodTest {

    /**
     * Runs once for the class, so Backend.get() has been called before the first login.
     */
    @BeforeClass
    public static void server() {
        Backend.get();
    }

    /**
     * Each test starts as the company account, whatever an earlier test logged in as, and with
     * Backend.clicksOn called.
     */
    @Before
    public void login() {
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        Backend.clicksOn();
    }

    /**
     * Linear scan of the backend's settlements for this id. An absent id throws AssertionError
     * naming the id. The method takes no lock itself, so billStatus wraps it in synchronized on
     * the backend.
     */
    static JsonObject bill(long id) {
        for (JsonElement e : Backend.get().data().getAsJsonArray("settlements")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no bill " + id);
    }

    /** The seed company's bills still collecting orders (status -1). */
    static int openBills() {
        int n = 0;
        // The loop holds the backend instance's lock while it walks the data. 10001 is the user id
        // of the company account that every test logs in as.
        synchronized (Backend.get()) {
            for (JsonElement e : Backend.get().data().getAsJsonArray("settlements")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("userId").getAsLong() == 10001 && b.get("status").getAsLong() == -1) n++;
            }
        }
        return n;
    }

    static long billStatus(long id) {
        synchronized (Backend.get()) {
            return bill(id).get("status").getAsLong();
        }
    }

    @Test
    public void companyAppliesForAShopsAccountPeriodFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> PreferencesUtil.getInt(main, "userinfoStatus") == 1);   // the user's status, loaded at start
        main.findViewById(R.id.home_apply_zq).performClick();   // the home tab's 账期 entry
        MyZqActivity zq = next(main, MyZqActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.ri_img_icon).performClick();   // the account-period notice
        View root = zq.getWindow().getDecorView();
        Backend.waitFor(() -> Backend.text(root, "宏达五金工具旗舰店") != null);
        assertNotNull(Backend.text(root, "1月结"));

        // The apply button starts the form asynchronously, so the test waits for a started intent
        // before taking the form with next.
        zq.findViewById(R.id.lt_go_apply).performClick();
        Backend.waitFor(() -> shadowOf(zq).peekNextStartedActivity() != null);
        ApplyZqActivity apply = next(zq, ApplyZqActivity.class);
        assertEquals("上海宏达机电设备有限公司", ((EditText) apply.findViewById(R.id.le_fp_head)).getText().toString());
        apply.findViewById(R.id.le_shop_name).performClick();
        Backend.runFor(100);
        // The search screen's intent is kept so that the result handed back later matches this
        // request.
        Intent toSearch = shadowOf(apply).getNextStartedActivity();
        // Built from that intent. Typing a keyword and tapping the search icon fills the shop
        // list.
        SearchShopNameActivity search = Robolectric.buildActivity(SearchShopNameActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.lang_tv_title)).setText("公牛");
        Backend.runFor(100);
        search.findViewById(R.id.lang_tv_img).performClick();
        RecyclerView shops = search.findViewById(R.id.lr_shop_info);
        Backend.waitFor(() -> shops.getChildCount() > 0);
        // Tapping a shop's select button ends the search screen with a result.
        Backend.row(shops, "公牛电工电料专营店").findViewById(R.id.selected).performClick();
        assertTrue(search.isFinishing());
        // Robolectric does not pass that result back by itself, so receiveResult delivers its code
        // and intent to the form, which then shows the chosen shop.
        shadowOf(apply).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("公牛电工电料专营店", ((TextView) apply.findViewById(R.id.le_shop_name)).getText().toString());

        Backend.runFor(100);
        // Submitting leads to ApplyFinish. A freshly built record list must then show the new
        // record as under review.
        apply.findViewById(R.id.lt_submit).performClick();
        Backend.waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        next(apply, ApplyFinish.class);
        ApplyRecordActivity records = Robolectric.buildActivity(ApplyRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.lr_recycler_view);
        Backend.waitFor(() -> list.getChildCount() > 0);
        View record = Backend.row(list, "店铺：公牛电工电料专营店");
        assertEquals("审核中", ((TextView) record.findViewById(R.id.rt_record_state)).getText().toString());
    }

    /**
     * Builds a new bill list and waits until it has laid out at least one row, so callers can look
     * rows up at once. billOrdersInvoiceConfirmationAndDispute builds a second list after changing
     * a bill's status instead of reusing the first.
     */
    static MyZdOrderListActivity bills() {
        MyZdOrderListActivity a = Robolectric.buildActivity(MyZdOrderListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_bills_list);
        Backend.waitFor(() -> list.getChildCount() > 0);
        return a;
    }

    /**
     * Finds the row that shows this settlement number.
     */
    static View bill(MyZdOrderListActivity a, String settleNo) {
        return Backend.row(a.findViewById(R.id.rv_bills_list), settleNo);
    }

    @Test
    public void billPaidByBalanceWithSmsCode() throws InterruptedException {
        MyZdOrderListActivity a = bills();
        // The unpaid bill shows a total, and the pay screen repeats that total as the amount due.
        View row = bill(a, "ZD202501101001");
        assertEquals("待付款", ((TextView) row.findViewById(R.id.order_state)).getText().toString());
        assertEquals("合计：￥1178.0", ((TextView) row.findViewById(R.id.tv_orderprice_item)).getText().toString());
        row.findViewById(R.id.blue_btn).performClick();   // 付款
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        PayOrderActivity p = next(a, PayOrderActivity.class);
        assertEquals("APP支付1178.0元", ((TextView) p.findViewById(R.id.bottom_pay_total)).getText().toString());
        // Real time passes between the taps here, through Thread.sleep rather than Backend.runFor.
        Thread.sleep(510);
        p.findViewById(R.id.lr_balance).performClick();
        Thread.sleep(510);
        p.findViewById(R.id.payOrder).performClick();
        // Paying by balance asks for an SMS code in a dialog. The test waits until the newest
        // dialog is that one, then types the code the backend last sent.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sys_code) != null);
        Dialog sms = ShadowDialog.getLatestDialog();
        ((EditText) sms.findViewById(R.id.sys_code)).setText(Backend.get().lastSmsCode("13800138000"));
        sms.findViewById(R.id.submit).performClick();
        Backend.waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        next(p, PayOverActivity.class);
        assertEquals(4, billStatus(501));   // paid; the shop's invoice comes next
    }

    @Test
    public void billOrdersInvoiceConfirmationAndDispute() throws InterruptedException {
        MyZdOrderListActivity a = bills();
        // The first bill's order-list button opens its orders, which must include that bill's
        // order.
        bill(a, "ZD202411101001").findViewById(R.id.order_list_btn).performClick();
        MineZdOrderListActivity orders = next(a, MineZdOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.zd_order_list);
        Backend.waitFor(() -> list.getChildCount() > 0);
        assertNotNull(Backend.row(list, "订单号：CG20241110001"));

        // The same list yields a second row: a bill whose invoice still needs confirming.
        View invoice = bill(a, "ZD202412101001");
        assertEquals("待确认发票", ((TextView) invoice.findViewById(R.id.order_state)).getText().toString());
        invoice.findViewById(R.id.blue_btn).performClick();   // 确认发票
        // The confirmation is checked in the backend's data, by waiting for bill 502's status to
        // become 9, not on screen.
        Backend.waitFor(() -> billStatus(502) == 9);

        // A new bill list is built to show the changed statuses. The first bill now waits for its
        // invoice to be mailed and offers a dispute through its white button.
        MyZdOrderListActivity all = bills();
        View mailing = bill(all, "ZD202411101001");
        assertEquals("待邮寄发票", ((TextView) mailing.findViewById(R.id.order_state)).getText().toString());
        mailing.findViewById(R.id.white_btn).performClick();   // 发起争议
        // The helper below fills in the dispute form. Then the dispute tab is selected, and the
        // same bill's white button opens its dispute detail, which must show the state and the
        // chosen reason.
        ApplyCommonActivityRef.dispute(next(all, com.ellanor.caigou.ui.order.ApplyCommonActivity.class), "未收到货");
        all.findViewById(R.id.tv_dispute_bill).performClick();
        RecyclerView disputes = all.findViewById(R.id.rv_bills_list);
        Backend.waitFor(() -> Backend.text(disputes, "争议中") != null);
        bill(all, "ZD202411101001").findViewById(R.id.white_btn).performClick();   // 争议详情
        DisputeDetailActivity d = next(all, DisputeDetailActivity.class);
        View root = d.getWindow().getDecorView();
        Backend.waitFor(() -> Backend.text(root, "争议中") != null);
        assertNotNull(Backend.text(root, "未收到货"));
    }

    /** Submits the after-sale form with a reason picked from its list. */
    static class ApplyCommonActivityRef {
        /**
         * Finds the text view showing the reason, steps up to its parent and taps the
         * rl_reason_item inside it, so the two views must share a parent. After a short run it
         * submits and waits for the confirmation toast.
         */
        static void dispute(com.ellanor.caigou.ui.order.ApplyCommonActivity form, String reason) {
            View root = form.getWindow().getDecorView();
            ((View) Backend.text(root, reason).getParent()).findViewById(R.id.rl_reason_item).performClick();
            Backend.runFor(100);
            form.findViewById(R.id.tv_commit_apply).performClick();
            Backend.waitFor(() -> "已提交申请".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void personNotPassingTheFaceCheckStaysOnTheApplication() {
        String phone = Backend.register("pass1234", 2);
        // A newly registered account replaces the company login from the @Before hook.
        Backend.login(phone, "pass1234");
        // The form is opened directly with userType 2 plus name and number extras; its title
        // confirms the personal form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyZqActivity.class)
                .putExtra("userType", 2).putExtra("userName", "王芳").putExtra("userNumber", "310101199001011234");
        ApplyZqActivity a = Robolectric.buildActivity(ApplyZqActivity.class, intent).setup().get();
        assertEquals("个人申请", ((TextView) a.findViewById(R.id.lang_tv_title)).getText().toString());
        // Fields are checked in order, shop first and then invoice head, and each refusal appears
        // as a toast.
        a.findViewById(R.id.lt_submit).performClick();
        assertEquals("请选择店铺名称", ShadowToast.getTextOfLatestToast());

        Backend.runFor(100);
        a.findViewById(R.id.le_shop_name).performClick();
        Backend.runFor(100);
        Intent toSearch = shadowOf(a).getNextStartedActivity();
        // No search screen is built; a shop id and name go straight to the form as the search
        // result.
        shadowOf(a).receiveResult(toSearch, Activity.RESULT_OK,
                new Intent().putExtra("shopId", "103").putExtra("shopName", "安诚劳保用品直营店"));
        Backend.runFor(100);
        a.findViewById(R.id.lt_submit).performClick();
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.le_fp_head)).setText("王芳");
        Backend.runFor(100);
        a.findViewById(R.id.lt_submit).performClick();
        Backend.runFor(2000);   // the identity check (stand-in) answers: not verified
        // Nothing is started, the form stays open, and the record list keeps the application in
        // the not-applied state.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertTrue(!a.isFinishing());

        ApplyRecordActivity records = Robolectric.buildActivity(ApplyRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.lr_recycler_view);
        Backend.waitFor(() -> list.getChildCount() > 0);
        View record = Backend.row(list, "店铺：安诚劳保用品直营店");
        assertEquals("未申请", ((TextView) record.findViewById(R.id.rt_record_state)).getText().toString());
    }

    @Test
    public void orderPaidByAccountPeriodJoinsTheShopsOpenBill() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.ellanor.caigou.ui.order.MyOrderDetailActivity.class)
                .putExtra("orderId", 9011L);
        com.ellanor.caigou.ui.order.MyOrderDetailActivity d = Robolectric.buildActivity(
                com.ellanor.caigou.ui.order.MyOrderDetailActivity.class, intent).setup().get();
        View root = d.getWindow().getDecorView();
        // Order 9011 is opened by id. The test waits for its to-pay state before it looks for the
        // buttons.
        Backend.waitFor(() -> Backend.text(root, "待支付") != null);
        ListView lv = d.findViewById(R.id.lv_order);
        // A ListView only creates rows near what is shown, so selecting the last row makes the row
        // holding the account-period button exist before the lookup.
        lv.setSelection(lv.getCount() - 1);
        Backend.runFor(100);
        View zq = d.findViewById(R.id.tv_zq_btn);   // 账期支付: the order's shop gives this buyer an account period
        assertEquals(View.VISIBLE, zq.getVisibility());
        zq.performClick();
        // The dialog's confirm button pays; the detail screen finishing shows that the payment
        // went through.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_btn).performClick();
        Backend.waitFor(d::isFinishing);

        MyZdOrderListActivity a = bills();
        a.findViewById(R.id.tv_not_generated).performClick();   // 待生成: the bill still collecting orders
        RecyclerView list = a.findViewById(R.id.rv_bills_list);
        // The tab counts as loaded once its adapter holds as many bills as the backend has open
        // for the company, so the test does not act on the list before that data arrives.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == openBills());
        Backend.row(list, "待生成").findViewById(R.id.blue_btn).performClick();   // 订单列表
        MineZdOrderListActivity orders = next(a, MineZdOrderListActivity.class);
        RecyclerView rows = orders.findViewById(R.id.zd_order_list);
        Backend.waitFor(() -> rows.getChildCount() > 0);
        // The open bill's order list must contain the order just paid.
        assertNotNull(Backend.row(rows, "订单号：CG20250304001"));
    }
}
