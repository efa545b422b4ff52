/*
 * Drives the address and invoice screens under Robolectric against the server from Backend.get,
 * tapping through the app's own activities and checking both on-screen text and toasts and the
 * stored rows read back through CartTest.rows. Screens are built from the intents their parents
 * recorded: fromMine opens the first screen from the main screen's fifth tab, and next opens each
 * later screen and keeps its intent in OPENED so back can hand the child's result to its parent.
 * Network answers arrive on the main looper, so every wait runs through Backend.waitFor or runFor.
 * The helpers are static so other tests can reuse them.
 */
package com.ellanor.caigou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ellanor.caigou.model.api.InvoiceBean;
import com.ellanor.caigou.ui.mine.AddrEditActivity;
import com.ellanor.caigou.ui.mine.AddrListActivity;
import com.ellanor.caigou.ui.mine.MyFpActivity;
import com.ellanor.caigou.ui.mine.MyfpEditActivity;
import com.ellanor.caigou.ui.order.SelectFpActivity;
import com.ellanor.caigou.ui.widget.wheel.WheelView;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ellanor.caigou.CartTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses and invoices: list, add, edit, delete, select. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @BeforeClass
    public static void server() {
        // Static and in @BeforeClass so the host property is set before any activity of this class
        // is built.
        Backend.get();
    }

    @Before
    public void clicks() {
        // Reset before every test so that a test's first click is not swallowed by the debounce
        // left over from the previous test.
        Backend.clicksOn();
    }

    @Test
    public void addressesFromMineAddEditDelete() {
        long user = CartTest.newCompany();
        AddrListActivity list = fromMine(R.id.rl_mine_addr, AddrListActivity.class);
        // The list loads asynchronously, so the empty-list tip is polled for rather than read at
        // once.
        Backend.waitFor(() -> "暂无收货地址哦～".equals(Backend.text(list, R.id.contentTips)));

        addAddress(list, "王强", "13912345678", "张江路 88 号");
        addAddress(list, "李娜", "13812345678", "龙阳路 1 号");
        // These lookups read the stored rows on the server, not the screen.
        assertEquals(1, address(user, "王强").get("flag").getAsInt());   // the first address is the default
        assertEquals("310115", address(user, "王强").get("areaCode").getAsString());

        // a wrong phone number is refused on the screen
        list.findViewById(R.id.tv_add_addr).performClick();
        AddrEditActivity bad = next(list, AddrEditActivity.class);
        ((EditText) bad.findViewById(R.id.et_addr_name)).setText("赵六");
        ((EditText) bad.findViewById(R.id.et_addr_phone)).setText("12345");
        // lang_tv_search is the save button on this screen, the same one save() taps. The bad
        // phone is refused with a toast straight away, with no wait, and the editor stays open.
        bad.findViewById(R.id.lang_tv_search).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(!bad.isFinishing());

        // edit: the second becomes the default under another name
        row(list.findViewById(R.id.lv_addr), "李娜").findViewById(R.id.update_addr).performClick();
        AddrEditActivity edit = next(list, AddrEditActivity.class);
        assertEquals("龙阳路 1 号", ((EditText) edit.findViewById(R.id.et_addr_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_addr_name)).setText("李娜娜");
        ((CheckBox) edit.findViewById(R.id.cb_addr_default)).setChecked(true);
        // save waits for the editor to finish, checks the success toast and passes the result back
        // so the list reloads.
        save(edit, list);
        // Blocks until the reloaded list shows the new name; the returned row is not needed here.
        row(list.findViewById(R.id.lv_addr), "李娜娜");
        assertEquals(1, address(user, "李娜娜").get("flag").getAsInt());
        // Making the second address the default clears the flag on the first, so only one stays
        // the default.
        assertEquals(0, address(user, "王强").get("flag").getAsInt());

        // delete, after the confirm dialog
        row(list.findViewById(R.id.lv_addr), "王强").findViewById(R.id.del_btn).performClick();
        // The row's delete button only opens a confirm dialog; the deletion toast only comes after
        // OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        Backend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitFor(() -> ((RecyclerView) list.findViewById(R.id.lv_addr)).getAdapter().getItemCount() == 1);
        // Deletion is soft: the row is still stored with isDelete 1, which is why address() can
        // still find it.
        assertEquals(1, address(user, "王强").get("isDelete").getAsInt());
    }

    @Test
    public void invoicesFromMineNeedATitleAndKeepTheirType() {
        long user = CartTest.newCompany();
        MyFpActivity list = fromMine(R.id.ll_mine_invoice, MyFpActivity.class);
        Backend.waitFor(() -> "暂无发票信息哦～".equals(Backend.text(list, R.id.contentTips)));

        list.findViewById(R.id.add_invoice).performClick();
        MyfpEditActivity empty = next(list, MyfpEditActivity.class);
        // An empty title is refused with a toast before the editor finishes.
        empty.findViewById(R.id.add_invoice).performClick();
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());

        // With vat true the editor's initial type is kept, stored as invoiceType 2; with false the
        // ordinary option is tapped, stored as 1. The second invoice goes through with an empty
        // tax number.
        addInvoice(list, "测试采购有限公司", "91310000MA1K000000", true);
        addInvoice(list, "张三", "", false);
        JsonObject vat = invoice(user, "测试采购有限公司");
        assertEquals(2, vat.get("invoiceType").getAsInt());
        assertEquals(1, invoice(user, "张三").get("invoiceType").getAsInt());
        assertEquals("普通发票", ((TextView) row(list.findViewById(R.id.lv_fp), "张三").findViewById(R.id.invoice_type)).getText().toString());

        // edit: an ordinary invoice turns into a VAT one and the default
        row(list.findViewById(R.id.lv_fp), "张三").findViewById(R.id.edit_btn).performClick();
        MyfpEditActivity edit = next(list, MyfpEditActivity.class);
        assertEquals("张三", ((EditText) edit.findViewById(R.id.tax_payer_name)).getText().toString());
        Backend.runFor(100);
        // Tapping the VAT option and then checking good_check_item turns the invoice into type 2
        // and the default, as the asserts after back show.
        edit.findViewById(R.id.ll_vat_invoice_list).performClick();
        ((CheckBox) edit.findViewById(R.id.good_check_item)).setChecked(true);
        Backend.runFor(100);
        edit.findViewById(R.id.add_invoice).performClick();
        Backend.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The list only reloads once the editor's result reaches it, which the row lookup for the
        // delete below needs.
        back(edit, list);
        assertEquals(2, invoice(user, "张三").get("invoiceType").getAsInt());
        assertEquals(1, invoice(user, "张三").get("isDefault").getAsInt());

        Backend.runFor(100);
        // Unlike an address, an invoice is deleted without a confirm dialog, so the toast is
        // awaited straight away.
        row(list.findViewById(R.id.lv_fp), "测试采购有限公司").findViewById(R.id.del_btn).performClick();
        Backend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, invoice(user, "测试采购有限公司").get("isDelete").getAsInt());
    }

    @Test
    public void selectFpReturnsTheChosenInvoiceOrNone() {
        CartTest.newCompany();
        // Seeds one VAT invoice (invoiceType 2) through the API, skipping the editor screens.
        CartTest.api("/biz/userInvoice/add", "taxPayerName", "测试采购有限公司", "taxPayerNumber", "91310000MA1K000000", "invoiceType", "2");
        Activity caller = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent open = new Intent(caller, SelectFpActivity.class).putExtra("isSelect", true);
        // The request code is arbitrary but needed: next only sees screens started for a result.
        caller.startActivityForResult(open, 101);
        SelectFpActivity select = next(caller, SelectFpActivity.class);
        // In select mode, tapping a row's rr_content finishes the screen with the chosen
        // InvoiceBean as a serializable extra.
        row(select.findViewById(R.id.lv_fp), "测试采购有限公司").findViewById(R.id.rr_content).performClick();
        assertTrue(select.isFinishing());
        InvoiceBean chosen = (InvoiceBean) shadowOf(select).getResultIntent().getSerializableExtra("InvoiceBean");
        assertEquals("91310000MA1K000000", chosen.getTaxPayerNumber());

        // The same intent is reused for a second, separate pick.
        caller.startActivityForResult(open, 101);
        SelectFpActivity none = next(caller, SelectFpActivity.class);
        Backend.runFor(300);
        // no_invoice still ends with RESULT_OK, but its result intent carries no InvoiceBean,
        // which marks that no invoice was chosen.
        none.findViewById(R.id.no_invoice).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(none).getResultCode());
        assertNull(shadowOf(none).getResultIntent().getSerializableExtra("InvoiceBean"));
    }

    // ---------------------------------------------------------------- helpers (SettleTest uses them too)

    private static final Map<Activity, Intent> OPENED = new HashMap<>();

    /** The screen started last (which must be of class cls), built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Only starts made with startActivityForResult show up here, so this helper fits editors
        // and pickers but not screens opened with a plain start.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, started.intent).setup().get();
        // Keyed by the activity instance so that back can find the request intent again for this
        // child.
        OPENED.put(a, started.intent);
        Backend.runFor(100);
        return a;
    }

    /** Hands a finished screen's result back to the one that started it. */
    static void back(Activity child, Activity parent) {
        // receiveResult matches the stored intent to the request code it was started with, so the
        // parent's onActivityResult gets the code it asked for.
        shadowOf(parent).receiveResult(OPENED.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Backend.runFor(100);
    }

    /**
     * Builds a fresh MainActivity, switches to its fifth bottom tab and taps the row. The target
     * is read with getNextStartedActivity and is not kept in OPENED, so a screen opened here
     * cannot be handed to back.
     */
    static <T extends Activity> T fromMine(int rowId, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.runFor(100);
        main.findViewById(R.id.rb_home_index5).performClick();
        Backend.runFor(300);
        main.findViewById(rowId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Backend.runFor(100);
        return a;
    }

    /** Adds an address in 上海市 上海市 浦东新区 through AddrEditActivity and waits for it in the list. */
    static void addAddress(AddrListActivity list, String name, String phone, String detail) {
        Backend.runFor(100);
        list.findViewById(R.id.tv_add_addr).performClick();
        AddrEditActivity edit = next(list, AddrEditActivity.class);
        // Waits until the "address" preference holds text before the area picker below is opened.
        Backend.waitFor(() -> !PreferencesUtil.getString(edit, "address").isEmpty());
        ((EditText) edit.findViewById(R.id.et_addr_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_addr_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_addr_address)).setText(detail);
        edit.findViewById(R.id.tv_addr_area).performClick();
        Dialog area = ShadowDialog.getLatestDialog();
        ((WheelView) area.findViewById(R.id.id_district)).setCurrentItem(2);
        Backend.runFor(100);
        area.findViewById(R.id.btn_confirm).performClick();
        assertEquals("上海市-上海市-浦东新区", Backend.text(edit, R.id.tv_addr_area));
        save(edit, list);
        row(list.findViewById(R.id.lv_addr), name);
    }

    static void save(AddrEditActivity edit, AddrListActivity list) {
        Backend.runFor(100);
        edit.findViewById(R.id.lang_tv_search).performClick();
        Backend.waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        back(edit, list);
    }

    /** Adds an invoice through MyfpEditActivity (VAT or ordinary) and waits for it in the list. */
    static void addInvoice(MyFpActivity list, String title, String taxNumber, boolean vat) {
        Backend.runFor(100);
        list.findViewById(R.id.add_invoice).performClick();
        MyfpEditActivity edit = next(list, MyfpEditActivity.class);
        ((EditText) edit.findViewById(R.id.tax_payer_name)).setText(title);
        ((EditText) edit.findViewById(R.id.tax_payer_number)).setText(taxNumber);
        // For VAT nothing is tapped, because the editor's starting type is the one stored as 2.
        if (!vat) {
            edit.findViewById(R.id.ll_invoice_list).performClick();
            Backend.runFor(100);
        }
        edit.findViewById(R.id.add_invoice).performClick();
        Backend.waitFor(edit::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        back(edit, list);
        row(list.findViewById(R.id.lv_fp), title);
    }

    /** Taps the row showing the text in a picker opened for a result, and hands the choice back. */
    static void pick(Activity picker, String shown, Activity caller) {
        // The picker's class chooses both the list and the part of a row to tap: lv_addr with
        // addr_layout for addresses, lv_fp with rr_content for invoices.
        RecyclerView rv = picker.findViewById(picker instanceof AddrListActivity ? R.id.lv_addr : R.id.lv_fp);
        View row = row(rv, shown);
        row.findViewById(picker instanceof AddrListActivity ? R.id.addr_layout : R.id.rr_content).performClick();
        assertTrue(picker.isFinishing());
        back(picker, caller);
    }

    /** The list's row showing the text, once the list (re)loaded shows it. */
    static View row(RecyclerView list, String text) {
        // A one-slot array lets the lambda hand the found row out.
        View[] found = new View[1];
        Backend.waitFor(() -> {
            try {
                // Backend.row throws AssertionError while no row shows the text yet, and the
                // adapter is null before the list is bound. Both count as not yet, so waitFor
                // keeps polling and only fails after its 10 s.
                found[0] = list.getAdapter() == null ? null : Backend.row(list, text);
            } catch (AssertionError notYet) {
                found[0] = null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static JsonObject address(long user, String name) {
        // Deleted rows are searched too, since deletion only sets isDelete.
        return one(rows("addresses", user), "personName", name);
    }

    static JsonObject invoice(long user, String title) {
        return one(rows("invoices", user), "taxPayerName", title);
    }

    private static JsonObject one(List<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) {
            // Matching is exact and the first row that matches wins, so with duplicate names the
            // earliest stored row is returned.
            if (value.equals(o.get(key).getAsString())) return o;
        }
        throw new AssertionError("no row with " + key + " " + value);
    }
}
