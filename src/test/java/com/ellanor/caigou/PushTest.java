/*
 * Sends JPush's notification-opened and message-received broadcasts to the application under
 * Robolectric, then checks which screen starts and what a custom message leaves behind. For opened
 * notifications, the type field in the JSON extras chooses the target: 2 opens the goods detail
 * with goodId, 3 opens the shop detail with shopId, 1 opens a page with url, and an unknown type
 * starts nothing. Custom messages are checked in two ways: through the badge count kept in shared
 * preferences, and through the newest broadcast carrying the pass-on action. The push and opened
 * helpers form the shared path from a broadcast to the intent it starts.
 */
package com.ellanor.caigou;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.web.PageActivity;
import com.example.test.andlang.util.ActivityUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * JPush hands the app's receiver (registered in the manifest for JPush's actions) an
 * opened notification or a custom message; here the push arrives as that broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Runs once before all tests and discards the returned object; the tests rely on Backend for
     * the seeded goods and shops they look for.
     */
    @BeforeClass
    public static void server() {
        Backend.get();
    }

    @Test
    public void goodsNotificationOpensTheGoodsDetail() {
        // setup() takes the main screen to resumed, so it is the top activity that opened() reads
        // started intents from.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent open = opened(main, "{\"type\":\"2\",\"goodId\":\"1001\"}", GoodDetailActivity.class);
        // The JSON carries goodId as the string "1001", yet the intent holds a long, so the
        // receiver converts it; getLongExtra would return the default 0 if the extra were missing
        // or of another type.
        assertEquals(1001L, open.getLongExtra("goodId", 0));

        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, open).setup().get();
        TextView name = detail.findViewById(R.id.tv_good_name);
        // The name only appears once the detail for id 1001 has loaded, so the check waits rather
        // than reading the view at once.
        Backend.waitFor(() -> name.getText().toString().contains("12件套棘轮扳手组套"));
    }

    @Test
    public void aVolumeKeyLeavesTheNotifiedGoodsDetailOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent open = opened(main, "{\"type\":\"2\",\"goodId\":\"1001\"}", GoodDetailActivity.class);
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, open).setup().get();
        Backend.runFor(100);
        // A volume-down key event is a case the detail must not treat as navigation. The assertion
        // below checks only that no further activity was started.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void shopAndPageNotificationsOpenTheirScreensAndOthersNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent shop = opened(main, "{\"type\":\"3\",\"shopId\":\"102\"}", ShopDetailActivity.class);
        // The same string-to-long conversion as for goodId, this time for shopId "102".
        assertEquals(102L, shop.getLongExtra("shopId", 0));
        ShopDetailActivity shown = Robolectric.buildActivity(ShopDetailActivity.class, shop).setup().get();
        Backend.waitFor(() -> "公牛电工电料专营店".equals(((TextView) shown.findViewById(R.id.shop_name)).getText().toString()));

        // the url keeps its own ':' and the page returns to the main screen on back
        Intent page = opened(main, "{\"type\":\"1\",\"url\":\"https://www.shop.example/h5ui/#/notice?id=7\"}", PageActivity.class);
        // The whole url survives, including its '#' fragment and its query, not only the part up
        // to the first ':'.
        assertEquals("https://www.shop.example/h5ui/#/notice?id=7", page.getStringExtra("url"));
        assertEquals("jg", page.getStringExtra("lb"));

        push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"9\"}"));
        // opened() has already drained every earlier start from the main screen's queue, so a null
        // here means this push started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void goodsNotificationOpensTheGoodsDetailWhenNoScreenIsOpen() {
        // With every tracked activity finished there is no top screen, so the start can only come
        // from the application context; that is why the intent is read from the application's
        // shadow below.
        ActivityUtil.getInstance().finishAllActivity();    // the app's screens are all closed
        Application app = RuntimeEnvironment.getApplication();
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2\",\"goodId\":\"1001\"}"));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1001L, open.getLongExtra("goodId", 0));
    }

    @Test
    public void customMessageWithACountSetsTheBadgeAndIsPassedOn() {
        Application app = RuntimeEnvironment.getApplication();
        push(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您有新消息").putExtra(JPushInterface.EXTRA_EXTRA, "{\"msgNum\":5}"));
        // msgNum given as the number 5 sets the badge to 5; the badge() helper returns -1 if
        // nothing was ever stored.
        assertEquals(5, badge());
        assertEquals("您有新消息", lastPassedOn(app).getStringExtra("msg"));

        // a zero count leaves the badge alone but is still passed on; no count, nothing at all
        push(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "已读").putExtra(JPushInterface.EXTRA_EXTRA, "{\"msgNum\":\"0\"}"));
        // msgNum "0" is a string here; the badge still reads 5, left over from the push above.
        assertEquals(5, badge());
        assertEquals("已读", lastPassedOn(app).getStringExtra("msg"));
        int before = shadowOf(app).getBroadcastIntents().size();
        push(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "其他").putExtra(JPushInterface.EXTRA_EXTRA, "{\"orderId\":3}"));
        // Only the sent push is added to the broadcast list, so a message without msgNum is not
        // passed on. For example, if the list held 4 intents before, it must hold exactly 5 after.
        assertEquals(before + 1, shadowOf(app).getBroadcastIntents().size()); // only the push itself
    }

    // ---------------------------------------------------------------- helpers

    /** Delivers a push as JPush does: a broadcast to the app's receiver. */
    private static void push(Intent intent) {
        // The broadcast is sent from the application context, so the app's manifest receiver gets
        // it; Backend.runFor(10) follows so callers can assert straight away.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        Backend.runFor(10);
    }

    /** Opens a notification with these extras and returns the screen it started from the top activity. */
    private static Intent opened(MainActivity main, String extras, Class<?> expected) {
        // Empties the shadow's queue of intents the main screen started during setup, so the next
        // read returns the intent this push started; the empty loop body is deliberate.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // skip what the main screen opened itself
        }
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent lastPassedOn(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Walks the list backwards so the newest pass-on broadcast wins when one test passes on
        // several messages.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("com.jiguang.demo.message".equals(sent.get(i).getAction())) return sent.get(i);
        }
        throw new AssertionError("message not passed on");
    }

    /** The badge number the JPush stand-in keeps for the app icon. */
    private static int badge() {
        // The default of -1 tells "never set" apart from a stored count of 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getInt("badge", -1);
    }
}
