/*
 * Drives the search screens under Robolectric against a backend shared by the whole class,
 * checking keyword search, search history, brand filtering, shop results, search inside one shop
 * and picking a shop by name. Each test builds an activity, types and taps through the click
 * helper, then polls with Backend.waitFor until a total label or a list reaches the expected
 * state, because results arrive asynchronously. A screen started by a tap is followed with open,
 * which rebuilds it from the intent the previous screen started. The static helpers at the end are
 * shared with other test classes, and clicksOn runs before each test so ButterKnife accepts
 * clicks.
 */
package com.ellanor.caigou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.caigou.adapter.Category24Adapter;
import com.ellanor.caigou.ui.individual.PersonalShopDetailActivity;
import com.ellanor.caigou.ui.individual.PersonalShopSearchActivity;
import com.ellanor.caigou.ui.individual.PersonalShopSearchResultActivity;
import com.ellanor.caigou.ui.search.HomeSearchActivity;
import com.ellanor.caigou.ui.search.HotGoodsSearchActivity;
import com.ellanor.caigou.ui.search.SearchGoodActivity;
import com.ellanor.caigou.ui.search.SearchResultActivity;
import com.ellanor.caigou.ui.search.SearchShopActivity;
import com.ellanor.caigou.ui.search.SearchShopNameActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.widget.dialog.GoodsDetailModelDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.example.test.andlang.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ellanor.caigou.Backend.text;

/** Search goods and shops by keyword and filters, inside one shop, and pick a shop by name. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void server() {
        // The returned server is discarded; the call only makes sure it is obtained once, before
        // the first test builds an activity.
        Backend.get();
    }

    @Before
    public void clicks() {
        // Re-enabling before each test keeps one test that ended right after a click from
        // silencing the next test's clicks.
        clicksOn();
    }

    @Test
    public void homeSearchListsOnlyMatchingGoodsAndKeepsTheKeyword() {
        // what MainActivity stores from the user's personalityRecommendFlag: "you may like" is shown
        PreferencesUtil.putInt(RuntimeEnvironment.getApplication(), "user_personality_recommend", 1);
        // setup takes the activity through create, start and resume, so its views exist and its
        // first requests have been issued.
        HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        // Waits until the manual_add_view list has laid-out rows before searching, after the
        // preference above was set.
        Backend.waitFor(() -> !rows(home.findViewById(R.id.manual_add_view)).isEmpty());
        ((TextView) home.findViewById(R.id.search_content)).setText("扳手");
        // The search tap both records the keyword in the history and starts the result screen.
        click(home.findViewById(R.id.search_btn));
        // The keyword just searched must be the first history chip.
        assertEquals("扳手", ((TextView) ((ViewGroup) home.findViewById(R.id.pl_history_search)).getChildAt(0)).getText().toString());

        // open fails here if the tap started any screen other than SearchResultActivity.
        SearchResultActivity result = open(home, SearchResultActivity.class);
        // The total label is filled asynchronously, so the exact count text is polled for rather
        // than asserted once.
        Backend.waitFor(() -> "共计4件商品".equals(text(result, R.id.lt_total)));
        List<String> titles = texts(rows(result.findViewById(R.id.lr_search_goods)), R.id.tv_good_title);
        // The number of rows must match the four in the total label, and each title must contain
        // the keyword.
        assertEquals(4, titles.size());
        titles.forEach(t -> assertTrue(t, t.contains("扳手")));
    }

    @Test
    public void aKeywordInsideAnEarlierOneIsAddedToTheHistoryToo() {
        HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ((TextView) home.findViewById(R.id.search_content)).setText("套装扳手");
        click(home.findViewById(R.id.search_btn));
        ((TextView) home.findViewById(R.id.search_content)).setText("扳手");
        click(home.findViewById(R.id.search_btn));
        ViewGroup history = home.findViewById(R.id.pl_history_search);
        assertEquals(2, history.getChildCount());    // newest first
        assertEquals("扳手", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("套装扳手", ((TextView) history.getChildAt(1)).getText().toString());
    }

    @Test
    public void brandDrawerNarrowsTheGoodsAndTheShopsTabListsShops() {
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("searchKey", "扳手")).setup().get();
        Backend.waitFor(() -> "共计4件商品".equals(text(result, R.id.lt_total)));
        // rl_xs opens the brand drawer, whose rows load asynchronously, hence the wait for a
        // non-empty list.
        click(result.findViewById(R.id.rl_xs));
        Backend.waitFor(() -> !rows(result.findViewById(R.id.search_good_banner)).isEmpty());
        // The brand row is found by the text of xsl_lt, but the tap goes to its xsl_ll child.
        View shida = row(rows(result.findViewById(R.id.search_good_banner)), R.id.xsl_lt, "世达");
        click(shida.findViewById(R.id.xsl_ll));
        // Confirming applies the chosen brand, and the goods count drops from 4 to 2.
        click(result.findViewById(R.id.shop_xs_confirm));
        Backend.waitFor(() -> "共计2件商品".equals(text(result, R.id.lt_total)));

        // rl_shop switches the same search to shops, and the total label then counts shops instead
        // of goods.
        click(result.findViewById(R.id.rl_shop));
        Backend.waitFor(() -> "共计2家店铺".equals(text(result, R.id.lt_total)));
        List<View> shops = rows(result.findViewById(R.id.lr_search_shops));
        // The two shop rows lead to different detail screens; getNextStartedActivity takes each
        // intent off the queue, so each assertion sees only its own tap's intent.
        click(row(shops, R.id.tv_shopname_item, "宏达五金工具旗舰店"));
        assertEquals(ShopDetailActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        click(row(shops, R.id.tv_shopname_item, "诚达五金个体店"));
        assertEquals(PersonalShopDetailActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetInTheBrandDrawerListsEveryMatchingGoodsAgain() {
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("searchKey", "扳手")).setup().get();
        Backend.waitFor(() -> "共计4件商品".equals(text(result, R.id.lt_total)));
        click(result.findViewById(R.id.rl_xs));
        Backend.waitFor(() -> !rows(result.findViewById(R.id.search_good_banner)).isEmpty());
        click(row(rows(result.findViewById(R.id.search_good_banner)), R.id.xsl_lt, "世达").findViewById(R.id.xsl_ll));
        click(result.findViewById(R.id.shop_xs_confirm));
        Backend.waitFor(() -> "共计2件商品".equals(text(result, R.id.lt_total)));

        // Reopening the drawer, resetting and confirming clears the brand filter, so the count
        // goes back from 2 to the unfiltered 4.
        click(result.findViewById(R.id.rl_xs));
        click(result.findViewById(R.id.shop_xs_reset));
        click(result.findViewById(R.id.shop_xs_confirm));
        Backend.waitFor(() -> "共计4件商品".equals(text(result, R.id.lt_total)));
    }

    @Test
    public void categoryChipWithoutGoodsShowsItsSuppliersAndAnUnknownWordNothing() {
        HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ViewGroup chips = home.findViewById(R.id.hot_brand_data);
        // Only a chip whose text is exactly 焊材焊丝 is tapped; if none matches, nothing starts and
        // open below fails.
        for (int i = 0; i < chips.getChildCount(); i++) {
            if ("焊材焊丝".equals(((TextView) chips.getChildAt(i)).getText().toString())) {
                click(chips.getChildAt(i));
            }
        }
        SearchResultActivity result = open(home, SearchResultActivity.class);
        Backend.waitFor(() -> "共计1件商品".equals(text(result, R.id.lt_total)));
        RecyclerView list = result.findViewById(R.id.lr_search_goods);
        // For this chip the goods list uses Category24Adapter, whose rows show a shop_name rather
        // than a goods title.
        assertTrue(list.getAdapter() instanceof Category24Adapter);
        assertEquals("鑫焊焊材批发部", texts(rows(list), R.id.shop_name).get(0));

        ((TextView) result.findViewById(R.id.lang_tv_title)).setText("潜水泵");
        // Tapping the title bar's icon searches again from the result screen; an unmatched word
        // gives a zero total and makes both no_search and tel_need visible.
        click(result.findViewById(R.id.lang_tv_img));
        Backend.waitFor(() -> "共计0件商品".equals(text(result, R.id.lt_total)));
        assertEquals(View.VISIBLE, result.findViewById(R.id.no_search).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.tel_need).getVisibility());
    }

    @Test
    public void emptyKeywordListsEveryGoods() {
        HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        // With the field left empty the tap still starts the result screen.
        click(home.findViewById(R.id.search_btn));
        assertEquals(View.GONE, home.findViewById(R.id.search_history).getVisibility());
        SearchResultActivity result = open(home, SearchResultActivity.class);
        // The expected count is read from the backend's goods array, so the test follows the
        // seeded data rather than a fixed number.
        int all = Backend.get().data().getAsJsonArray("goods").size();
        Backend.waitFor(() -> ("共计" + all + "件商品").equals(text(result, R.id.lt_total)));
    }

    @Test
    public void searchGoodScreenShowsBrandsSwitchesToListAndOpensTheSkuSheet() {
        SearchGoodActivity screen = Robolectric.buildActivity(SearchGoodActivity.class,
                new Intent().putExtra("searchKey", "插座")).setup().get();
        // This screen shows its total as a bare number in lt_totalnum, not as the label used on
        // the result screen.
        Backend.waitFor(() -> "2".equals(text(screen, R.id.lt_totalnum)));
        click(screen.findViewById(R.id.rl_xs));
        // Exactly one brand row is expected for this keyword.
        Backend.waitFor(() -> rows(screen.findViewById(R.id.search_two_xsdata)).size() == 1);

        // lr_cut_listimg switches the layout; afterwards the goods are looked up by title in
        // lr_search_goods.
        click(screen.findViewById(R.id.lr_cut_listimg));
        View first = row(rows(screen.findViewById(R.id.lr_search_goods)), R.id.tv_good_title, "G07 五孔插座面板");
        click(first.findViewById(R.id.open_good_detail));
        // dialog returns null until a GoodsDetailModelDialog is showing, so the wait polls it
        // after open_good_detail is tapped.
        Backend.waitFor(() -> dialog(GoodsDetailModelDialog.class) != null);
        // The dialog's model list must hold two SKU rows, the first showing that model code.
        List<View> skus = rows(dialog(GoodsDetailModelDialog.class).findViewById(R.id.lr_goods_model));
        assertEquals("BULL-G07E426", texts(skus, R.id.goods_model_details1).get(0));
        assertEquals(2, skus.size());
    }

    @Test
    public void shopSearchFiltersByBrand() {
        SearchShopActivity screen = Robolectric.buildActivity(SearchShopActivity.class,
                new Intent().putExtra("searchKey", "店")).setup().get();
        // The keyword matches four shops before any brand is chosen.
        Backend.waitFor(() -> "4".equals(text(screen, R.id.lt_totalnum)));
        click(screen.findViewById(R.id.rl_xs));
        Backend.waitFor(() -> !rows(screen.findViewById(R.id.search_two_xsdata)).isEmpty());
        click(row(rows(screen.findViewById(R.id.search_two_xsdata)), R.id.xsl_lt, "公牛").findViewById(R.id.xsl_ll));
        // This screen's drawer confirms through shop_xs_conl, not shop_xs_confirm as on the result
        // screen.
        click(screen.findViewById(R.id.shop_xs_conl));
        Backend.waitFor(() -> "1".equals(text(screen, R.id.lt_totalnum)));
        assertEquals("公牛电工电料专营店", texts(rows(screen.findViewById(R.id.lv_search_shop)), R.id.tv_shopname_item).get(0));
    }

    @Test
    public void brandPageListsTheBrandsGoods() {
        // The brand page is driven only by extras: the title, brandId as a long and isBrand set to
        // 1.
        HotGoodsSearchActivity screen = Robolectric.buildActivity(HotGoodsSearchActivity.class, new Intent()
                .putExtra("title", "博世").putExtra("brandId", 2L).putExtra("isBrand", 1)).setup().get();
        // The list has no adapter until the goods arrive, so the wait checks for the adapter.
        Backend.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.lr_hot_goodsdata)).getAdapter() != null);
        List<String> titles = texts(rows(screen.findViewById(R.id.lr_hot_goodsdata)), R.id.tv_good_title);
        assertEquals(3, titles.size());
        // On failure the message prints the whole title list.
        assertTrue(titles.toString(), titles.contains("GSB 550 冲击钻") && titles.contains("GDS 250 电动扳手"));
    }

    @Test
    public void searchInsideOneShopFindsOnlyItsGoods() {
        ShopDetailActivity shop = ShopTest.shop(101);
        click(shop.findViewById(R.id.ll_search));
        // The search icon in the shop starts the in-shop search screen, whose search button then
        // starts its result screen.
        PersonalShopSearchActivity search = open(shop, PersonalShopSearchActivity.class);
        ((TextView) search.findViewById(R.id.search_content)).setText("扳手");
        click(search.findViewById(R.id.search_btn));
        PersonalShopSearchResultActivity result = open(search, PersonalShopSearchResultActivity.class);
        // goods_info turns VISIBLE once results are shown; the list must then hold exactly this
        // shop's two matching titles, in this order.
        Backend.waitFor(() -> result.findViewById(R.id.goods_info).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("12件套棘轮扳手组套", "TP-200 数显扭力扳手"), ShopTest.titles(result.getWindow().getDecorView()));
    }

    @Test
    public void pickShopByNameReturnsIt() {
        SearchShopNameActivity pick = Robolectric.buildActivity(SearchShopNameActivity.class).setup().get();
        ((TextView) pick.findViewById(R.id.lang_tv_title)).setText("公牛");
        click(pick.findViewById(R.id.lang_tv_img));
        Backend.waitFor(() -> ((RecyclerView) pick.findViewById(R.id.lr_shop_info)).getAdapter() != null);
        // Tapping the first row's selected view must end the picker with RESULT_OK and put the
        // shop's id, as a string, and its name in the result intent.
        click(rows(pick.findViewById(R.id.lr_shop_info)).get(0).findViewById(R.id.selected));
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("102", shadowOf(pick).getResultIntent().getStringExtra("shopId"));
        assertEquals("公牛电工电料专营店", shadowOf(pick).getResultIntent().getStringExtra("shopName"));
    }

    // ---------------------------------------------------------------- helpers (also used by GoodsTest and ShopTest)

    /**
     * ButterKnife ignores a click until the main looper has run the runnable that the previous
     * click posted; a test that ends right after a click leaves it ignoring every later click.
     */
    static void clicksOn() {
        // The enabled flag is a static field, so setting it on null through reflection resets it
        // for every debouncing listener in every screen at once.
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an unchecked error, so the test fails during setup
            // rather than later on an ignored click.
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view as a user does, then lets the main looper run what the tap posted. */
    static void click(View v) {
        // performClick returns false when the view has no click listener, and the assertion then
        // names the view.
        assertTrue("not clickable: " + v, v.performClick());
        Backend.runFor(50);
    }

    /** Builds the activity that `from` started last, from the intent it started it with. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so a started screen can be
        // opened only once; if nothing was started, getComponent below throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the same intent hands the new screen its extras, such as the search
        // keyword.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The item views of a RecyclerView, all laid out (it is measured with unbounded height). */
    static List<View> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        // An exact 1080 px width with an UNSPECIFIED height lets the list lay out every item, not
        // only those fitting a screen; each call measures again, so rows added since an earlier
        // call are included.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        // The adapter check sits in the loop condition, so a list without an adapter gives an
        // empty result instead of failing; positions with no bound holder are skipped.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null) {
                rows.add(h.itemView);
            }
        }
        return rows;
    }

    /**
     * Collects the text of view id in each row and skips rows without it, so the result can be
     * shorter than rows.
     */
    static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            TextView tv = row.findViewById(id);
            if (tv != null) {
                texts.add(tv.getText().toString());
            }
        }
        return texts;
    }

    /** The row whose TextView `id` shows `text` (after a brand, where the list puts one before the goods name). */
    static View row(List<View> rows, int id, String text) {
        for (View row : rows) {
            TextView tv = row.findViewById(id);
            // endsWith also accepts any row whose text merely ends with text, and the first such
            // row wins.
            if (tv != null && tv.getText().toString().endsWith(text)) {
                return row;
            }
        }
        // The failure message lists every text found under id, to show what the list held.
        throw new AssertionError(text + " not in " + texts(rows, id));
    }

    /** The shown dialog of that class, or null. */
    static <T extends Dialog> T dialog(Class<T> type) {
        // getShownDialogs also keeps dialogs shown earlier in the test and since dismissed, hence
        // the isShowing check; the earliest match is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    /** The last shown plain dialog (the app's bottom sheets are plain Dialogs with a content view). */
    static Dialog sheet(int idInside) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back, so the most recent one still showing that
        // contains idInside is returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(idInside) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Logs in with the company account and then stores the status preference that screens read for
     * a verified user.
     */
    static void loginAsCompany() {
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        // what MainActivity stores from /sys/user/getUserInfo for this verified user (status 1)
        PreferencesUtil.putInt(RuntimeEnvironment.getApplication(), "userinfoStatus", 1);
    }
}
