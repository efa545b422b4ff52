/*
 * Drives the order screens under Robolectric against the backend's seed orders: the order list by
 * tab, the order detail, the after-sale forms, voucher upload, proxy payment and logistics. Each
 * test starts signed in as the company account and acts through view clicks. It then checks two
 * things: the screen text, and the backend's order rows as read by order() while the backend
 * object is locked. Rows are found again by their trade-number label every time they are needed,
 * because the list rebuilds them after each reload. Several tests change order states in the
 * backend data and assert on the changed values afterwards.
 */
package com.ellanor.caigou;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellanor.caigou.ui.order.ApplyCommonActivity;
import com.ellanor.caigou.ui.order.ApplyPaymentActivity;
import com.ellanor.caigou.ui.order.DfConfirmActivity;
import com.ellanor.caigou.ui.order.LogisticsInfoActivity;
import com.ellanor.caigou.ui.order.MyOrderDetailActivity;
import com.ellanor.caigou.ui.order.MyOrderListActivity;
import com.ellanor.caigou.ui.order.UploadVoucherActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list and detail, after-sale, proxy payment and logistics, against the stand-in's seed orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Touches Backend.get() once for the whole class, before any test logs in.
     */
    @BeforeClass
    public static void server() {
        Backend.get();
    }

    /**
     * Every test begins logged in as the company account; the proxy-payment test switches to the
     * payer's account partway through and switches back itself.
     */
    @Before
    public void login() {
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        Backend.clicksOn();
    }

    /**
     * Reads tradeStatus from the backend row; for example, the cancel test expects 0 for order
     * 9001 and the confirm-receipt test expects 9 for order 9004.
     */
    static long status(long orderId) {
        return order(orderId).get("tradeStatus").getAsLong();
    }

    /** The stand-in's row of the order. */
    static JsonObject order(long orderId) {
        // Holds the backend object's monitor for the whole scan of the orders array and returns
        // the first row whose id matches.
        synchronized (Backend.get()) {
            for (com.google.gson.JsonElement e : Backend.get().data().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsLong() == orderId) return o;
            }
        }
        // An unknown id fails the calling test with the id in the message instead of returning
        // null.
        throw new AssertionError("no order " + orderId);
    }

    static MyOrderListActivity list(int searchType) {
        // searchType picks the list's tab: the mine-tab test shows that 3 is the to-pay tab, and
        // the after-sale test reads tab 5 to find an order in after-sale.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("searchType", searchType);
        MyOrderListActivity a = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_order_data);
        // setup() returns before the orders arrive, so every caller gets a list that already has
        // at least one row on screen.
        Backend.waitFor(() -> rv.getChildCount() > 0);
        return a;
    }

    /** The order of the row: the row (and its buttons) is found again after each reload. */
    static View row(MyOrderListActivity a, String tradeNo) {
        // Matches a row by the label prefix "订单号：" plus the trade number; the delete check relies
        // on this throwing AssertionError once the row is gone.
        return Backend.row(a.findViewById(R.id.rv_order_data), "订单号：" + tradeNo);
    }

    static String state(MyOrderListActivity a, String tradeNo) {
        return ((TextView) row(a, tradeNo).findViewById(R.id.order_state)).getText().toString();
    }

    @Test
    public void cancelFromListShowsCancelled() {
        // Tab 1 holds orders in several states (pending review, to ship, invoice to confirm,
        // cancelled), so one list serves this test and the row-action test.
        MyOrderListActivity a = list(1);
        assertEquals("待审核", state(a, "CG20250301001"));
        row(a, "CG20250301001").findViewById(R.id.cancel_order_btn).performClick();
        // The list reloads after the cancel, so each poll looks the row up again instead of
        // keeping the old view.
        Backend.waitFor(() -> "已取消".equals(state(a, "CG20250301001")));
        assertEquals(0, status(9001));
    }

    @Test
    public void voucherOfAnOrderToPayIsUploadedFromTheList() {
        MyOrderListActivity a = list(3);
        TextView upload = row(a, "CG20250302001").findViewById(R.id.upload_btn);
        assertTrue(upload.isShown());
        assertEquals("上传凭证", upload.getText().toString());
        upload.performClick();
        UploadVoucherActivity voucher = Backend.next(a, UploadVoucherActivity.class);
        // The steps must run in this order: grant the photo permissions, tap upload, tap the
        // camera button in the popup, then answer the camera; each runFor(100) lets posted UI work
        // run before the next step.
        MineTest.grantPhotoPermissions();
        Backend.runFor(100);
        voucher.findViewById(R.id.upload_voucher).performClick();
        Backend.runFor(100);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_open_camera).performClick();
        Backend.runFor(100);
        MineTest.answerCamera(voucher);
        // Submits only once the add icon turns INVISIBLE, which is when the voucher screen is
        // showing a picked photo in its place.
        Backend.waitFor(() -> voucher.findViewById(R.id.icon_add).getVisibility() == View.INVISIBLE);
        voucher.findViewById(R.id.submit_btn).performClick();
        Backend.waitFor(voucher::isFinishing);
        // The expected toast text ends with a space, because the match is exact.
        assertEquals("上传成功 ", ShadowToast.getTextOfLatestToast());
        // The backend row's buyer voucher URL must begin with the host given in the caigou.host
        // system property.
        assertTrue(order(9002).get("voucherImgBuyerUrl").getAsString().startsWith(System.getProperty("caigou.host")));
    }

    @Test
    public void detailShowsLogisticsExtendsThenConfirmsReceipt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("orderId", 9004L);
        MyOrderDetailActivity d = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
        View root = d.getWindow().getDecorView();
        Backend.waitFor(() -> Backend.text(root, "待收货") != null);
        ListView lv = d.findViewById(R.id.lv_order);
        lv.setSelection(lv.getCount() - 1);   // the footer holds the buttons
        Backend.runFor(100);

        // Robolectric records the logistics intent but does not launch it, so the test builds
        // LogisticsInfoActivity from that intent itself.
        d.findViewById(R.id.findLogistics).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(LogisticsInfoActivity.class.getName(), next.getComponent().getClassName());
        LogisticsInfoActivity l = Robolectric.buildActivity(LogisticsInfoActivity.class, next).setup().get();
        Backend.waitFor(() -> "快递单号: SF1400052318842".equals(((TextView) l.findViewById(R.id.titleCode)).getText().toString()));
        assertEquals("物流公司: 顺丰速运", ((TextView) l.findViewById(R.id.title)).getText().toString());

        Backend.runFor(100);
        Backend.text(root, "延长收货").performClick();
        // commonType 4 opens the extend-receipt form; the after-sale test uses 2 for a refund and
        // 3 for a return of goods.
        ApplyCommonActivity extend = Robolectric.buildActivity(ApplyCommonActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        assertEquals(4, extend.getIntent().getIntExtra("commonType", 0));
        reason(extend.getWindow().getDecorView(), "物流延迟");
        extend.findViewById(R.id.tv_commit_apply).performClick();
        Backend.waitFor(() -> "已提交申请".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(d).receiveResult(extend.getIntent(), shadowOf(extend).getResultCode(), null);   // back: the detail reloads
        Backend.waitFor(() -> Backend.text(root, "延时收货中") != null);

        // The reload rebuilt the list, so the footer with the buttons has to be scrolled into view
        // again.
        lv.setSelection(lv.getCount() - 1);
        Backend.runFor(100);
        Backend.text(root, "确认收货").performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(confirm);
        // In this popup, tv_cancle is the button that confirms receipt: after the tap the detail
        // finishes and the order's status becomes 9.
        confirm.getContentView().findViewById(R.id.tv_cancle).performClick();
        Backend.waitFor(d::isFinishing);
        assertEquals(9, status(9004));
    }

    /** Picks a reason: a tap on the row that shows it. */
    static void reason(View root, String text) {
        // Backend.text yields null when no view shows the text, and the assert turns that into a
        // failure that names the missing reason.
        TextView view = Backend.text(root, text);
        assertNotNull("no " + text, view);
        ((View) view.getParent()).findViewById(R.id.rl_reason_item).performClick();
        Backend.runFor(100);
    }

    /** Submits the form; the screen refuses a second submit within 500 ms of real time. */
    static void commit(ApplyCommonActivity a, String toast) throws InterruptedException {
        // Sleeping 510 ms before every submit clears the 500 ms guard, even when the previous
        // submit on the same screen came just before.
        Thread.sleep(510);
        a.findViewById(R.id.tv_commit_apply).performClick();
        // Each validation step has its own toast text, so waiting for that exact text shows which
        // rule stopped the form.
        Backend.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void afterSaleNeedsReasonTextAndReturnImages() throws InterruptedException {
        MyOrderListActivity list = list(1);
        row(list, "CG20250228001").findViewById(R.id.white_btn).performClick();   // 待发货: 申请售后
        Intent refund = shadowOf(list).getNextStartedActivity();
        assertEquals(2, refund.getIntExtra("commonType", 0));

        // Copies the refund intent and changes only commonType to 3, so the return-goods form gets
        // the same order extras.
        Intent returnGoods = new Intent(refund).putExtra("commonType", 3);
        ApplyCommonActivity r = Robolectric.buildActivity(ApplyCommonActivity.class, returnGoods).setup().get();
        View root = r.getWindow().getDecorView();
        // The form checks its rules in order: first a reason, then the remark text when "其他原因" is
        // picked (which shows ll_other_reason), then images. The return-goods form still fails on
        // missing images even after a reason and a remark are given.
        commit(r, "请选择原因");
        reason(root, "其他原因");
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_other_reason).getVisibility());
        commit(r, "请输入原因");
        ((EditText) r.findViewById(R.id.et_remark)).setText("外包装破损");
        commit(r, "请上传图片");

        // The refund form passes with only a reason picked: no remark and no images are needed.
        ApplyCommonActivity a = Robolectric.buildActivity(ApplyCommonActivity.class, refund).setup().get();
        reason(a.getWindow().getDecorView(), "少货");
        commit(a, "已提交申请");
        assertTrue(a.isFinishing());
        // After the refund is submitted, the order appears on tab 5 with the state 售后中.
        MyOrderListActivity afterSale = list(5);
        assertEquals("售后中", state(afterSale, "CG20250228001"));
    }

    @Test
    public void rowActionsRemindConfirmInvoiceAndDelete() {
        MyOrderListActivity a = list(1);
        row(a, "CG20250228001").findViewById(R.id.blue_btn).performClick();   // 待发货: 提醒发货
        Backend.waitFor(() -> "发货提醒成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("待确认发票", state(a, "CG20250220001"));
        row(a, "CG20250220001").findViewById(R.id.blue_btn).performClick();   // 确认发票
        Backend.waitFor(() -> "已完结".equals(state(a, "CG20250220001")));

        assertEquals("已取消", state(a, "CG20250205001"));
        row(a, "CG20250205001").findViewById(R.id.white_btn).performClick();  // 删除订单
        // Returns true only once row() throws, that is, once the deleted order has dropped out of
        // the reloaded list.
        Backend.waitFor(() -> {
            try {
                row(a, "CG20250205001");
                return false;
            } catch (AssertionError gone) {
                return true;
            }
        });
    }

    @Test
    public void proxyPaymentAppliedThenDeclinedByThePayer() {
        MyOrderListActivity a = list(3);
        View order = row(a, "CG20250303002");
        TextView apply = order.findViewById(R.id.df_blue_btn);
        assertEquals("申请代付", apply.getText().toString());
        apply.performClick();
        Backend.runFor(100);
        Intent next = shadowOf(a).getNextStartedActivity();
        ApplyPaymentActivity p = Robolectric.buildActivity(ApplyPaymentActivity.class, next).setup().get();
        // Waits until the payer's name arrives from the backend, then checks the phone number
        // shown beside it.
        Backend.waitFor(() -> "李娜".equals(((TextView) p.findViewById(R.id.df_username)).getText().toString()));
        assertEquals("13900139000", ((TextView) p.findViewById(R.id.df_phone)).getText().toString());
        p.findViewById(R.id.apply_pay).performClick();
        Backend.waitFor(p::isFinishing);
        MyOrderListActivity after = list(3);
        assertEquals("代付中", state(after, "CG20250303002"));

        Backend.login("13900139000", "test1234");   // the proxy payer sees the order and declines
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("orderId", 9010L);
        MyOrderDetailActivity d = Robolectric.buildActivity(MyOrderDetailActivity.class, detail).setup().get();
        View root = d.getWindow().getDecorView();
        Backend.waitFor(() -> Backend.text(root, "待支付") != null);
        ListView lv = d.findViewById(R.id.lv_order);
        lv.setSelection(lv.getCount() - 1);
        Backend.runFor(100);
        // For the payer, the footer of order 9010 offers 确认代付; the screen it opens shows the name
        // of the applicant, and cancel_pay_btn declines the payment.
        Backend.text(root, "确认代付").performClick();
        DfConfirmActivity c = Robolectric.buildActivity(DfConfirmActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        assertEquals("张伟", ((TextView) c.findViewById(R.id.apply_user)).getText().toString());
        c.findViewById(R.id.cancel_pay_btn).performClick();
        Backend.waitFor(() -> "已拒绝代付".equals(ShadowToast.getTextOfLatestToast()));
        // Back on the company account, the button reads 申请代付 again, so declining returns the order
        // to a state where proxy payment can be requested anew.
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        assertEquals("申请代付", ((TextView) row(list(3), "CG20250303002").findViewById(R.id.df_blue_btn)).getText().toString());
    }

    @Test
    public void mineOrderButtonOpensTheTabAndItsMenuFilters() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        main.findViewById(R.id.rb_home_index5).performClick();   // the mine tab
        Backend.runFor(100);
        main.findViewById(R.id.lr_wait_pay).performClick();       // 待付款
        Backend.runFor(100);
        Intent toList = shadowOf(main).getNextStartedActivity();
        // The mine tab's to-pay entry opens the list with searchType 3.
        assertEquals(3, toList.getIntExtra("searchType", 0));
        MyOrderListActivity a = Robolectric.buildActivity(MyOrderListActivity.class, toList).setup().get();
        RecyclerView rows = a.findViewById(R.id.rv_order_data);
        Backend.waitFor(() -> rows.getChildCount() > 0);
        // Item count minus matching rows is 0 only if every order shows one of the three payment
        // states; for example, 4 orders with 4 matches gives 0.
        assertEquals(0, rows.getAdapter().getItemCount() - countShown(rows, "待付款", "付款中", "代付中"));

        a.findViewById(R.id.wait_pay).performClick();             // the chosen tab again: its menu
        Backend.runFor(100);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.lt_pup6).performClick();   // 付款中: none
        // No seed order is in the 付款中 state, so the empty layout shows, and the tab label takes
        // the name of the chosen menu entry.
        Backend.waitFor(() -> a.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        assertEquals("付款中", ((TextView) a.findViewById(R.id.tv_wait_pay)).getText().toString());
        assertEquals("暂无订单信息哦～", ((TextView) a.findViewById(R.id.contentTips)).getText().toString());

        a.findViewById(R.id.wait_received).performClick();        // 待收货 holds orders to ship and to receive
        // The list itself becomes visible again once the to-receive tab has orders to show.
        Backend.waitFor(() -> rows.getVisibility() == View.VISIBLE);
        assertEquals("待发货", state(a, "CG20250228001"));
    }

    /** How many of the list's orders show one of the states (each row checked on screen). */
    static int countShown(RecyclerView rows, String... states) {
        int n = 0;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds holders only for rows near the screen, and
            // findViewHolderForAdapterPosition returns null for rows that are not bound, so each
            // position is scrolled to before it is read.
            rows.scrollToPosition(i);
            Backend.runFor(50);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            String state = ((TextView) holder.itemView.findViewById(R.id.order_state)).getText().toString();
            // A state counts only when its text matches one of the given states exactly.
            if (java.util.Arrays.asList(states).contains(state)) n++;
        }
        return n;
    }
}
