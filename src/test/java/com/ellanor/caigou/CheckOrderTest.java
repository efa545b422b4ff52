/*
 * Exercises the check-order screens for the seed company logged in before each test. It covers the
 * reminder dialog on the mine tab, the CheckOrderActivity list with its Ping An and Minsheng tabs,
 * and CheckOrderDetailActivity, where ticked trades are counted, summed and checked off. Screens
 * are built directly with Robolectric, and rows are looked up with Backend.row by a text they
 * show. Results are read straight from the server's checkOrders data by tradeStatus, under the
 * server's lock. confirm taps the check-off button and accepts its dialog; selectAll picks out the
 * list's select-all box from the row boxes that share its id.
 */
package com.ellanor.caigou;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ellanor.caigou.ui.checkorder.CheckOrderActivity;
import com.ellanor.caigou.ui.checkorder.CheckOrderDetailActivity;
import com.ellanor.caigou.ui.widget.dialog.CommonDelDialog;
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

import backend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ellanor.caigou.Backend.text;

/** Reconciliation (核销) of the seed company's Ping An payments against their orders and bills. */
@RunWith(RobolectricTestRunner.class)
public class CheckOrderTest {

    @BeforeClass
    public static void server() {
        Backend.get();
    }

    @Before
    public void login() {
        Backend.clicksOn();
        // The seed company's data holds the check orders with ids 701 and 702 that the tests below
        // open.
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
    }

    @Test
    public void mineTabRemindsOfOpenCheckOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        main.findViewById(R.id.rb_home_index5).performClick();
        // The reminder is recognised by its dialog type and exact text; its confirm button opens
        // CheckOrderActivity.
        Backend.waitFor(() -> reminder() != null);
        reminder().findViewById(R.id.confirm_btn).performClick();
        assertEquals(CheckOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a new account has nothing to reconcile and is not reminded
        Backend.login(Backend.register("abc12345", 3), "abc12345");
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        other.findViewById(R.id.rb_home_index5).performClick();
        // A fixed two-second run is used instead of a wait, because the expected outcome is that
        // no reminder appears at all.
        Backend.runFor(2000);
        assertNull(reminder());
    }

    @Test
    public void batchCheckNeedsATickedRow() {
        CheckOrderActivity list = Robolectric.buildActivity(CheckOrderActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.check_order_list);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getVisibility() == View.VISIBLE);
        // The Ping An tab shows first; its 公牛 row is found by the payment number it displays.
        View bull = Backend.row(rows, "PA20250306000456");
        assertEquals("公牛电工电料专营店", ((TextView) bull.findViewById(R.id.shop_name)).getText().toString());

        list.findViewById(R.id.lang_tv_search).performClick();
        // With nothing ticked, the batch button only shows a toast and starts no screen.
        assertEquals("未选中数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // Ticking the 公牛 row sends its check id 702 and type 1 to the detail screen.
        bull.findViewById(R.id.check_img).performClick();
        list.findViewById(R.id.lang_tv_search).performClick();
        Backend.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CheckOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("702", detail.getStringExtra("checkIds"));
        assertEquals(1, detail.getIntExtra("type", 0));

        // the company has no Minsheng payments
        list.findViewById(R.id.minshengLayout).performClick();
        Backend.waitFor(() -> list.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailCountsTheTickedTradesAndChecksThemOff() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CheckOrderDetailActivity.class)
                .putExtra("checkIds", "701").putExtra("type", 1);
        CheckOrderDetailActivity detail = Robolectric.buildActivity(CheckOrderDetailActivity.class, open).setup().get();
        RecyclerView rows = detail.findViewById(R.id.check_order_list_detail);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        // nothing ticked: the screen asks for a selection and stays
        detail.findViewById(R.id.check_btn).performClick();
        Backend.runFor(100);
        assertEquals("请选择需要核销的数据", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        CheckBox all = selectAll(detail);
        all.performClick();
        // Select-all counts both trades and sums 824.0. Unticking CG20250301001 leaves one trade
        // at 288.0, so that row carries 536.0, and it also clears select-all.
        assertEquals("2", text(detail, R.id.order_num));
        assertEquals("824.0", text(detail, R.id.textAmount));
        Backend.row(rows, "CG20250301001").findViewById(R.id.check_img).performClick();
        assertEquals("1", text(detail, R.id.order_num));
        assertEquals("288.0", text(detail, R.id.textAmount));
        assertFalse(all.isChecked());

        Backend.runFor(100);
        confirm(detail);
        Backend.waitFor(detail::isFinishing);
        // Only the ticked trade, 7012, is set to status 1. 7011, the unticked CG20250301001, stays
        // 0.
        assertEquals(1, tradeStatus(7012));
        assertEquals(0, tradeStatus(7011));

        // the order left open is all that remains; checking it off closes the payment
        CheckOrderDetailActivity again = Robolectric.buildActivity(CheckOrderDetailActivity.class, open).setup().get();
        RecyclerView left = again.findViewById(R.id.check_order_list_detail);
        Backend.waitFor(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 1);
        Backend.row(left, "CG20250301001").findViewById(R.id.check_img).performClick();
        // Ticking the only row makes every row ticked, so select-all turns on by itself.
        assertTrue(selectAll(again).isChecked());
        Backend.runFor(100);
        confirm(again);
        Backend.waitFor(again::isFinishing);
        assertEquals(1, tradeStatus(7011));
    }

    @Test
    public void switchingToAnEmptyTabLeavesNothingTicked() {
        CheckOrderActivity list = Robolectric.buildActivity(CheckOrderActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.check_order_list);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getVisibility() == View.VISIBLE);
        // A tick on the Ping An list must not carry over to the empty Minsheng tab. After the
        // switch, the batch button toasts that nothing is selected and no detail opens.
        Backend.row(rows, "PA20250306000456").findViewById(R.id.check_img).performClick();
        list.findViewById(R.id.minshengLayout).performClick();   // the company has no Minsheng payments
        Backend.waitFor(() -> list.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.lang_tv_search).performClick();
        Backend.runFor(1000);
        assertEquals("未选中数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void selectAllTextTicksEveryTrade() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CheckOrderDetailActivity.class)
                .putExtra("checkIds", "702").putExtra("type", 1);
        CheckOrderDetailActivity detail = Robolectric.buildActivity(CheckOrderDetailActivity.class, open).setup().get();
        RecyclerView rows = detail.findViewById(R.id.check_order_list_detail);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        detail.findViewById(R.id.text_check_all).performClick();   // 全选
        // Tapping the label alone ticks the box and counts the single trade of check 702, which
        // sums to 159.0.
        assertTrue(selectAll(detail).isChecked());
        assertEquals("1", text(detail, R.id.order_num));
        assertEquals("159.0", text(detail, R.id.textAmount));
    }

    // ---------------------------------------------------------------- helpers

    /** Taps 核销 and confirms in the dialog it shows. */
    private static void confirm(CheckOrderDetailActivity detail) {
        detail.findViewById(R.id.check_btn).performClick();
        // The latest dialog is the one the tap just showed. Its text is checked before confirming,
        // so a different dialog fails here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确认核销", ((TextView) dialog.findViewById(R.id.popup_content)).getText().toString());
        dialog.findViewById(R.id.confirm_btn).performClick();
    }

    /** The select-all box under the list (each row has a box of the same id). */
    private static CheckBox selectAll(CheckOrderDetailActivity detail) {
        View list = detail.findViewById(R.id.check_order_list_detail);
        // The list's siblings are searched rather than the whole activity, since findViewById on
        // the activity could return a row's box with the same id. The first sibling other than the
        // list that holds such a box is taken.
        android.view.ViewGroup parent = (android.view.ViewGroup) list.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View box = parent.getChildAt(i).findViewById(R.id.check_img);
            if (box != null && parent.getChildAt(i) != list) return (CheckBox) box;
        }
        throw new AssertionError("no select-all box");
    }

    /** The check-order reminder, when it is showing. */
    private static Dialog reminder() {
        // Every dialog shown so far is scanned; only one that is still showing and carries the
        // exact reminder text counts, otherwise the result is null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommonDelDialog && d.isShowing()
                    && "你还有未核销的订单/账单，请核对！".equals(((TextView) d.findViewById(R.id.popup_content)).getText().toString())) {
                return d;
            }
        }
        return null;
    }

    private static int tradeStatus(long id) {
        ShopServer s = Backend.get();
        synchronized (s) {
            // Searches the trades of every check order; an unknown id fails the test instead of
            // returning a status.
            for (JsonElement c : s.data().getAsJsonArray("checkOrders")) {
                for (JsonElement t : c.getAsJsonObject().getAsJsonArray("trades")) {
                    JsonObject trade = t.getAsJsonObject();
                    if (trade.get("id").getAsLong() == id) return trade.get("status").getAsInt();
                }
            }
        }
        throw new AssertionError("no trade " + id);
    }
}
