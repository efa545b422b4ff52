/*
 * Robolectric tests of a new company account's wallet: binding and unbinding a bank card,
 * recharging and withdrawing, and the balance records and their tabs. newAccount registers and
 * logs in a fresh user, and bind drives the quick-pay screen with the SMS code read back from
 * Backend. The tests then check the screens and the balance stored in the backend's users array.
 * Each test must start with a card-less, zero-balance account, which is why every test makes its
 * own account, and Backend.clicksOn() runs before each one.
 */
package com.ellanor.caigou;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ellanor.caigou.ui.mine.BalanceManagementActivity;
import com.ellanor.caigou.ui.mine.BankCardActivity;
import com.ellanor.caigou.ui.mine.WithdrawalActivity;
import com.ellanor.caigou.ui.order.FastPaymentActivity;
import com.ellanor.caigou.ui.order.RechargeActivity;
import com.ellanor.caigou.ui.web.PageActivity;
import com.google.gson.JsonElement;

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

/** The wallet of a new company account: bank card, recharge, withdrawal, balance records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The number that bind types in; the card, recharge and list screens are later checked against
     * it.
     */
    static final String CARD = "6222021001122334455";

    @BeforeClass
    public static void server() {
        Backend.get();
    }

    @Before
    public void clicks() {
        Backend.clicksOn();
    }

    /** A new company account, logged in. */
    static String newAccount() {
        // Every call registers a new number, so each test starts from an account with no card and
        // a balance of 0.
        String phone = Backend.register("pass1234", 3);
        Backend.login(phone, "pass1234");
        return phone;
    }

    /**
     * Scans the users array under the backend's lock and returns the balance of the first user
     * whose phoneNumber matches; with no match it fails the test with an AssertionError.
     */
    static double balance(String phone) {
        synchronized (Backend.get()) {
            for (JsonElement e : Backend.get().data().getAsJsonArray("users")) {
                if (phone.equals(e.getAsJsonObject().get("phoneNumber").getAsString())) return e.getAsJsonObject().get("balance").getAsDouble();
            }
        }
        throw new AssertionError("no user " + phone);
    }

    /** Binds the card on the quick-pay screen: its bank is recognised, a code goes to the card's phone. */
    static void bind(FastPaymentActivity f, String mobile) {
        Backend.waitFor(() -> f.presenter.model.getBinkCardAuthBean() != null);   // the screen first shows what is on file
        ((EditText) f.findViewById(R.id.lt_yhkh)).setText(CARD);
        // The bank name is filled in from the card number, and the mobile and code steps follow
        // only once it appears.
        Backend.waitFor(() -> "中国工商银行".equals(((TextView) f.findViewById(R.id.lt_khyh)).getText().toString()));
        ((EditText) f.findViewById(R.id.mobile)).setText(mobile);
        f.findViewById(R.id.lt_get_code).performClick();
        Backend.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) f.findViewById(R.id.le_yzm)).setText(Backend.get().lastSmsCode(mobile));
        f.findViewById(R.id.lt_confirm).performClick();
        // The screen closing is the sign that the binding succeeded.
        Backend.waitFor(f::isFinishing);
    }

    @Test
    public void bankCardBoundThenUnbound() {
        String phone = newAccount();
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        Backend.waitFor(() -> cards.findViewById(R.id.add_bankcard).getVisibility() == View.VISIBLE);
        cards.findViewById(R.id.add_bankcard).performClick();
        // The quick-pay screen started by the add-card click is where the binding happens.
        bind(next(cards, FastPaymentActivity.class), phone);

        Robolectric.buildActivity(BankCardActivity.class).setup();   // back on the card screen
        // This second instance is the one whose loaded card is checked and then removed.
        BankCardActivity shown = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        Backend.waitFor(() -> CARD.equals(((TextView) shown.findViewById(R.id.bank_code)).getText().toString()));
        assertEquals("中国工商银行", ((TextView) shown.findViewById(R.id.bank_name)).getText().toString());
        shown.findViewById(R.id.remove_bankcard).performClick();
        // Removal goes through a confirmation dialog; its confirm button sends the unbind.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Backend.waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // After unbinding, the screen falls back to offering a new card.
        Backend.waitFor(() -> shown.findViewById(R.id.add_bankcard).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rechargeAndWithdrawChangeTheBalance() throws InterruptedException {
        String phone = newAccount();
        Intent toBind = new Intent(RuntimeEnvironment.getApplication(), FastPaymentActivity.class);
        // The card is bound by building the quick-pay screen directly, without going through the
        // card screen.
        bind(Robolectric.buildActivity(FastPaymentActivity.class, toBind).setup().get(), phone);

        BalanceManagementActivity wallet = Robolectric.buildActivity(BalanceManagementActivity.class).setup().get();
        // A new account starts at 0, shown with two decimals.
        Backend.waitFor(() -> "0.00".equals(((TextView) wallet.findViewById(R.id.amount)).getText().toString()));
        wallet.findViewById(R.id.rl_recharge).performClick();
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        Backend.waitFor(() -> CARD.equals(((TextView) recharge.findViewById(R.id.lt_bkzf_number)).getText().toString()));
        recharge.findViewById(R.id.ybk).performClick();   // the bound card
        ((EditText) recharge.findViewById(R.id.amount)).setText("500");
        // Real time, 510 ms, just over half a second, passes between entering the amount and
        // clicking pay.
        Thread.sleep(510);
        recharge.findViewById(R.id.bottom_pay_total).performClick();
        // The pay click opens a dialog that asks for the SMS code; the test waits until its
        // sys_code field exists.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sys_code) != null);
        Dialog sms = ShadowDialog.getLatestDialog();
        ((EditText) sms.findViewById(R.id.sys_code)).setText(Backend.get().lastSmsCode(phone));
        sms.findViewById(R.id.submit).performClick();
        Backend.waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        // The intent must name MainActivity with isMine set to true, and the stored balance must
        // now be 500.
        Intent mine = shadowOf(recharge).getNextStartedActivity();   // recharged: back to the mine tab
        assertEquals(MainActivity.class.getName(), mine.getComponent().getClassName());
        assertTrue(mine.getBooleanExtra("isMine", false));
        assertEquals(500.0, balance(phone), 0.001);

        BalanceManagementActivity again = Robolectric.buildActivity(BalanceManagementActivity.class).setup().get();
        Backend.waitFor(() -> "500.00".equals(((TextView) again.findViewById(R.id.amount)).getText().toString()));
        again.findViewById(R.id.rl_withdrawal).performClick();
        Backend.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        WithdrawalActivity w = next(again, WithdrawalActivity.class);
        // Tapping the available amount fills in the whole balance, "500.00", before it is replaced
        // with 200.
        w.findViewById(R.id.lt_available_amount).performClick();
        assertEquals("500.00", ((EditText) w.findViewById(R.id.lr_amount)).getText().toString());
        ((EditText) w.findViewById(R.id.lr_amount)).setText("200");
        Backend.runFor(100);
        w.findViewById(R.id.get_code_btn).performClick();
        // The test waits for the code button to turn disabled before it reads the SMS code.
        Backend.waitFor(() -> !((TextView) w.findViewById(R.id.get_code_btn)).isEnabled());   // counting down: the code is sent
        ((EditText) w.findViewById(R.id.le_code)).setText(Backend.get().lastSmsCode(phone));
        Backend.runFor(100);
        w.findViewById(R.id.btn_confirm).performClick();
        Backend.waitFor(() -> "提现已提交".equals(ShadowToast.getTextOfLatestToast()));
        // 500 - 200 = 300 is stored as soon as the withdrawal is submitted.
        assertEquals(300.0, balance(phone), 0.001);

        BalanceManagementActivity records = Robolectric.buildActivity(BalanceManagementActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.records_list);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);   // 线上充值 and 提现, this month
        // Backend.row looks up the list row that shows the given text.
        assertNotNull(Backend.row(list, "线上充值"));
        TabLayout tabs = records.findViewById(R.id.tab_layout);
        tabs.getTabAt(2).select();                          // 提现
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The withdrawal shows as a negative amount, "-200.0".
        assertEquals("-200.0", ((TextView) Backend.row(list, "提现").findViewById(R.id.amount)).getText().toString());
        tabs.getTabAt(3).select();                          // 退款: none
        Backend.waitFor(() -> "暂无退款记录哦～".equals(((TextView) records.findViewById(R.id.balanceTips)).getText().toString()));
        // With no refunds, the tip text replaces the list, which is no longer visible.
        assertTrue(records.findViewById(R.id.records_list).getVisibility() != View.VISIBLE);
    }

    @Test
    public void withdrawalFromTheWalletPageKeepsTheAmountAndNeedsACard() {
        // The account is new and has no card, which is what this test relies on.
        newAccount();
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class)
                .putExtra("url", "https://www.shop.example/h5/wallet.html").putExtra("amount", 86.5);
        PageActivity p = Robolectric.buildActivity(PageActivity.class, page).setup().get();
        WebView web = p.findViewById(R.id.wv_content);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "js://balance_withdrawal");   // the page's 提现 link
        Backend.waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        WithdrawalActivity w = next(p, WithdrawalActivity.class);
        w.findViewById(R.id.lt_available_amount).performClick();
        // The amount comes from the page's "amount" extra, 86.5, formatted with two decimals.
        assertEquals("86.50", ((EditText) w.findViewById(R.id.lr_amount)).getText().toString());
        Backend.runFor(100);
        w.findViewById(R.id.get_code_btn).performClick();
        // Without a bound card, asking for a code stops at this toast.
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
        Backend.runFor(100);
        w.findViewById(R.id.ll_bank_name).performClick();   // binding a card starts from here
        Intent bind = shadowOf(w).getNextStartedActivity();
        assertEquals(FastPaymentActivity.class.getName(), bind.getComponent().getClassName());
        // needBack is set when the binding screen is opened from the withdrawal form.
        assertTrue(bind.getBooleanExtra("needBack", false));
    }

    @Test
    public void rechargeRefusesAnAmountOfJustAPoint() throws InterruptedException {
        newAccount();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // A payment method is chosen first, so the refusal can only be about the amount.
        recharge.findViewById(R.id.wechat_div).performClick();
        ((EditText) recharge.findViewById(R.id.amount)).setText(".");
        Thread.sleep(510);
        recharge.findViewById(R.id.bottom_pay_total).performClick();
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
    }
}
