/*
 * Covers the message centre and lists, read marks and platform notices for the company account
 * logged in before each test. Each test builds activities directly or from the intent the previous
 * screen started, then checks the views against the ShopServer's JSON data, which the helpers read
 * and change inside blocks synchronized on the server instance. The seed messages 401 and 402 are
 * set back to unread where a test needs them, and the paging test removes the rows it adds. rowOf
 * lays a RecyclerView out by hand so that its rows become child views that can be searched by the
 * text they show.
 */
package com.ellanor.caigou;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.home.ConversationActivity;
import com.ellanor.caigou.ui.home.MessageActivity;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.ui.home.MsgDetailActivity;
import com.ellanor.caigou.ui.home.NewMsgActivity;
import com.ellanor.caigou.ui.home.NoticeShowActivity;
import com.ellanor.caigou.ui.home.PlatformMsgListActivity;
import com.ellanor.caigou.ui.integral.UserIntegralActivity;
import com.ellanor.caigou.ui.mine.MyCouponActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static com.ellanor.caigou.Backend.text;

/** Message centre, message list and read marks, platform notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * unread() counts only messages with this userId, and the page-two rows are created for it so
     * they show in the same list.
     */
    private static final long USER = 10001;

    @BeforeClass
    public static void server() {
        Backend.get();
    }

    @Before
    public void login() {
        Backend.clicksOn();
        // Every test starts logged in as the seed company account.
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
    }

    @Test
    public void homeMessageIconOpensCentreWithUnreadCount() {
        // Message 401 is forced to unread, then the expected badge is counted from the server's
        // data, so the check holds whatever else is unread.
        setRead(401, 0);
        int unread = unread();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView homeBadge = main.findViewById(R.id.unmsg);
        // The home badge is filled in asynchronously, so its text is waited for rather than
        // asserted.
        Backend.waitFor(() -> String.valueOf(unread).equals(homeBadge.getText().toString()));
        Backend.runFor(100);
        main.findViewById(R.id.rl_messageIv).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewMsgActivity.class.getName(), next.getComponent().getClassName());

        NewMsgActivity centre = Robolectric.buildActivity(NewMsgActivity.class, next).setup().get();
        TextView badge = centre.findViewById(R.id.icon_pay_nums);
        // The centre's badge is hidden until its count arrives, so visibility is the signal to
        // read it.
        Backend.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread), badge.getText().toString());

        centre.findViewById(R.id.systemMsgLayout).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAMessageMarksOnlyItReadAndOpensByType() {
        // Both are unread first, so the check after the tap shows that only the tapped message
        // changed.
        setRead(401, 0);
        setRead(402, 0);
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View reminder = row(list, "您的订单 CG20250301001 已发货。");
        // R.id.yuan is VISIBLE on an unread row; after mark-all it turns GONE, as
        // markAllReadClearsUnreadCount checks.
        assertEquals(View.VISIBLE, reminder.findViewById(R.id.yuan).getVisibility());

        reminder.findViewById(R.id.ll_content).performClick();
        // The read mark is written on the server, so the wait reads the JSON row, not the view.
        Backend.waitFor(() -> isRead(401));
        // 402 must still be 0: a tap marks only its own message.
        assertEquals(0, readFlag(402));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        MsgDetailActivity shown = Robolectric.buildActivity(MsgDetailActivity.class, detail).setup().get();
        assertEquals("提醒消息", text(shown, R.id.lang_tv_title));
        assertEquals("订单已发货", text(shown, R.id.msg_detail_title));

        Backend.runFor(100);
        // Different rows open different screens: the coupon message opens MyCouponActivity and the
        // points message UserIntegralActivity, while the order reminder above opened
        // MsgDetailActivity.
        row(list, "宏达五金满1000减80优惠券已发放至您的账户。").findViewById(R.id.ll_content).performClick();
        assertEquals(MyCouponActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        row(list, "企业认证奖励500积分已到账。").findViewById(R.id.ll_content).performClick();
        assertEquals(UserIntegralActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrollingToTheEndAddsTheNextPageBelowTheFirst() {
        // 16 older, read messages beside the user's 3: 19 in all, pages of 15
        ShopServer s = Backend.get();
        // Adds 16 rows with ids 9001 to 9016, all for USER and already read, so the unread count
        // is untouched. With the user's 3 seed messages the list holds 19: a first page of 15 and
        // a second of 4.
        synchronized (s) {
            for (int i = 1; i <= 16; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("id", 9000 + i);
                m.addProperty("userId", USER);
                m.addProperty("title", "订单已签收");
                m.addProperty("description", "您的订单 CG202401" + String.format("%02d", i) + " 已签收。");
                m.addProperty("messageType", 1);
                m.addProperty("dataId", 0);
                m.addProperty("isRead", 1);
                m.addProperty("isPopup", 0);
                m.addProperty("sendTime", String.format("2024-01-%02d 10:00:00", i));
                s.data().getAsJsonArray("messages").add(m);
            }
        }
        try {
            // From here on the test runs inside try, so the added rows are removed even when an
            // assertion fails.
            MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
            RecyclerView rv = list.findViewById(R.id.rv_msg);
            // The first page is complete when the adapter holds 15 items.
            Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 15);
            // Position 14 is the last of the first page, and reaching it is what triggers the
            // second page.
            rv.smoothScrollToPosition(14);       // the user scrolls to the last row, and the list stops there
            Backend.runFor(2000);
            // 15 + 4 = 19: the second page is appended, not put in place of the first.
            Backend.waitFor(() -> rv.getAdapter().getItemCount() == 19);
            assertEquals(View.VISIBLE, rv.getVisibility());
            assertNotNull(row(list, "您的订单 CG20240101 已签收。"));    // the oldest, from page 2
        } finally {
            synchronized (s) {
                // Removes every message with an id above 9000, which leaves only the seed messages
                // for the other tests' counts and rows.
                java.util.Iterator<JsonElement> it = s.data().getAsJsonArray("messages").iterator();
                while (it.hasNext()) if (it.next().getAsJsonObject().get("id").getAsLong() > 9000) it.remove();
            }
        }
    }

    @Test
    public void markAllReadClearsUnreadCount() {
        setRead(401, 0);
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View reminder = row(list, "您的订单 CG20250301001 已发货。");
        assertEquals(View.VISIBLE, reminder.findViewById(R.id.yuan).getVisibility());

        // Mark-all is checked on the server first, then on the row that was unread before.
        list.findViewById(R.id.btn_set_read).performClick();
        Backend.waitFor(() -> unread() == 0);
        Backend.waitFor(() -> row(list, "您的订单 CG20250301001 已发货。").findViewById(R.id.yuan).getVisibility() == View.GONE);

        // A centre built after mark-all must hide its badge as INVISIBLE, not GONE.
        NewMsgActivity centre = Robolectric.buildActivity(NewMsgActivity.class).setup().get();
        Backend.runFor(500);
        Backend.waitFor(() -> centre.findViewById(R.id.icon_pay_nums).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void platformNoticeOpensItsDetail() {
        NewMsgActivity centre = Robolectric.buildActivity(NewMsgActivity.class).setup().get();
        centre.findViewById(R.id.platformMsgLayout).performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        PlatformMsgListActivity notices = Robolectric.buildActivity(PlatformMsgListActivity.class, open).setup().get();
        RecyclerView rv = notices.findViewById(R.id.la_notice);
        // Three notices are expected; a row is searched only after the adapter holds all of them.
        Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        View first = rowOf(rv, "企业认证用户可申请最长60天账期。");
        assertNotNull("newest notice first", first);

        first.findViewById(R.id.ll_notice).performClick();
        Intent detail = shadowOf(notices).getNextStartedActivity();
        // The notice's id travels as the "id" extra, and the detail screen loads its title, date
        // and content from it, which is why the title is waited for.
        assertEquals(303L, detail.getLongExtra("id", 0));
        NoticeShowActivity shown = Robolectric.buildActivity(NoticeShowActivity.class, detail).setup().get();
        Backend.waitFor(() -> "账期服务升级".equals(text(shown, R.id.title)));
        assertEquals("2025-03-01 08:30:00", text(shown, R.id.date));
        assertEquals("企业认证用户可申请最长60天账期。", text(shown, R.id.content));
    }

    @Test
    public void contactTheSellerOpensTheChatAndListsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity is built first and the test waits for it to store "userinfoStatus" as 1
        // before the goods screen opens.
        Backend.waitFor(() -> PreferencesUtil.getInt(main, "userinfoStatus") == 1);
        GoodDetailActivity goods = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent(main, GoodDetailActivity.class).putExtra("goodId", 1001L)).setup().get();
        // The goods detail loads its name asynchronously; the contact control is used only once it
        // has loaded.
        Backend.waitFor(() -> text(goods, R.id.tv_good_name).contains("12件套棘轮扳手组套"));
        Backend.runFor(100);
        goods.findViewById(R.id.ll_news).performClick();

        // the IM kit opens the app's conversation screen through its rong:// address
        Intent chat = shadowOf(goods).getNextStartedActivity();
        // resolveActivity checks that the manifest's intent filter maps the chat intent to
        // ConversationActivity; setClassName then makes the intent explicit so Robolectric can
        // build that activity from it.
        assertEquals(ConversationActivity.class.getName(),
                main.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class,
                chat.setClassName(main, ConversationActivity.class.getName())).setup().get();
        assertEquals("宏达五金工具旗舰店", text(screen, R.id.lang_tv_title));

        // The count is taken before sending, so only this message has to reach the server.
        int told = imSends();
        Backend.runFor(10);
        // The input field is the first EditText found depth-first in the conversation view tree.
        android.widget.EditText input = MineTest.first(screen.findViewById(R.id.conversation), android.widget.EditText.class);
        input.setText("你好，请问有现货吗？");
        // The send control is the view found by its label inside the conversation view.
        Backend.text(screen.findViewById(R.id.conversation), "发送").performClick();
        Backend.waitFor(() -> imSends() == told + 1);
        assertNotNull(Backend.text(screen.findViewById(R.id.conversation), "你好，请问有现货吗？"));

        // the chat is in the message centre's list, under the shop's name
        NewMsgActivity centre = Robolectric.buildActivity(NewMsgActivity.class).setup().get();
        // The conversation list must hold exactly one chat, and its item's string must be the shop
        // name, a newline and the last message sent.
        Backend.waitFor(() -> {
            android.widget.ListView chats = MineTest.first(centre.findViewById(R.id.fm_conversationlist), android.widget.ListView.class);
            return chats != null && chats.getCount() == 1
                    && "宏达五金工具旗舰店\n你好，请问有现货吗？".equals(String.valueOf(chats.getItemAtPosition(0)));
        });
    }

    // ---------------------------------------------------------------- helpers

    /** How many messages to the seed shop 宏达五金 (its user 20001) the app has told the server about. */
    private static int imSends() {
        ShopServer s = Backend.get();
        synchronized (s) {
            int n = 0;
            // Before any message is sent the array may be absent, and the count is then 0.
            if (s.data().has("imSends")) {
                for (JsonElement e : s.data().getAsJsonArray("imSends")) {
                    if (e.getAsJsonObject().get("sendUserId").getAsLong() == 20001) n++;
                }
            }
            return n;
        }
    }

    /**
     * Waits until a laid-out row shows the exact description; the one-element array carries the
     * found row out of the lambda.
     */
    private static View row(MessageActivity list, String description) {
        RecyclerView rv = list.findViewById(R.id.rv_msg);
        View[] found = new View[1];
        Backend.waitFor(() -> (found[0] = rowOf(rv, description)) != null);
        return found[0];
    }

    /** The laid-out row of the list that shows the text, or null. */
    private static View rowOf(RecyclerView rv, String shown) {
        // Measures and lays the list out at a fixed 1080×1920 so that the adapter's current items
        // become child views. A RecyclerView has children only for rows that fit, so a row beyond
        // that height is not found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Returns the first child, in layout order, whose view tree contains the text.
            if (contains(rv.getChildAt(i), shown)) return rv.getChildAt(i);
        }
        return null;
    }

    private static boolean contains(View v, String shown) {
        // Only an exact match of the whole text counts, for any TextView subclass; a TextView's
        // own children are not searched.
        if (v instanceof TextView) return shown.equals(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Depth-first over the children, stopping at the first match.
            for (int i = 0; i < g.getChildCount(); i++) if (contains(g.getChildAt(i), shown)) return true;
        }
        return false;
    }

    private static int unread() {
        ShopServer s = Backend.get();
        synchronized (s) {
            int n = 0;
            for (JsonElement e : s.data().getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                // Unread means isRead is 0 on a message addressed to USER.
                if (m.get("userId").getAsLong() == USER && m.get("isRead").getAsInt() == 0) n++;
            }
            return n;
        }
    }

    private static int readFlag(long id) {
        ShopServer s = Backend.get();
        synchronized (s) {
            for (JsonElement e : s.data().getAsJsonArray("messages")) {
                // The first message with this id decides; the flag is read as an int.
                if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject().get("isRead").getAsInt();
            }
        }
        // Thrown, outside the lock, when no message has the id.
        throw new AssertionError("no message " + id);
    }

    private static boolean isRead(long id) {
        return readFlag(id) == 1;
    }

    /** Puts a seed message back to the given read state, so each test starts from what it needs. */
    private static void setRead(long id, int isRead) {
        ShopServer s = Backend.get();
        synchronized (s) {
            for (JsonElement e : s.data().getAsJsonArray("messages")) {
                // Every message with this id is changed; a missing id changes nothing and raises
                // no error.
                if (e.getAsJsonObject().get("id").getAsLong() == id) e.getAsJsonObject().addProperty("isRead", isRead);
            }
        }
    }
}
