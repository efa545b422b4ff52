/*
 * Robolectric tests open the home screen and the list and sale screens reached from it, then check
 * their views against Backend's seed JSON. Some tests first edit that JSON and undo the edit in a
 * finally block, so the next test sees the seed again. openHome builds MainActivity and waits
 * until three of its parts have content, while open builds any other screen from an intent. Taps
 * go through click, which runs Backend briefly, performs the click and idles the main looper.
 * started and assertStarts then read the intent the tap started. items reads a list by binding
 * every adapter position into a fresh holder, so assertions also see rows that are off screen.
 */
package com.ellanor.caigou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.caigou.ui.activity.IndexActivity;
import com.ellanor.caigou.ui.activity.ProductGoodsActivity;
import com.ellanor.caigou.ui.activity.ProductShopsActivity;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.home.HomeBrandAndNewHotActivity;
import com.ellanor.caigou.ui.home.HomeGoldShopActivity;
import com.ellanor.caigou.ui.home.IndustrialZoneActivity;
import com.ellanor.caigou.ui.home.NewMsgActivity;
import com.ellanor.caigou.ui.home.PurchaseDetailedListActivity;
import com.ellanor.caigou.ui.home.SelectedBrandsActivity;
import com.ellanor.caigou.ui.home.ShopStandingActivity;
import com.ellanor.caigou.ui.integral.UserIntegralActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.search.HomeSearchActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.svip.UserVipCenterActivity;
import com.ellanor.caigou.ui.web.H5UrlActivity;
import com.ellanor.caigou.ui.widget.dialog.ActivityDialog;
import com.ellanor.caigou.ui.widget.dialog.ActivityRuleInfoDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home tab: the home screen from MainActivity, the lists it opens and the festival sale,
 * against the backend stand-in's seed data.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void startBackend() {
        // Calling Backend.get() once before any test makes sure the Backend exists before the
        // first activity is built.
        Backend.get();
    }

    @Before
    public void enableClicks() {
        // Runs Backend.clicksOn before every test, ahead of any tap.
        Backend.clicksOn();
    }

    @Test
    public void homeTabShowsBannersNewHotGoodsAndBrandTabs() {
        MainActivity main = openHome();
        // Each banner's first child is a ViewPager, and pages counts its adapter items: 4 for each
        // banner in the seed.
        assertEquals(4, pages(main, R.id.banner));
        assertEquals(4, pages(main, R.id.activity_banner));
        // the first page of the new-hot goods, in the order the platform exposes them
        List<String> hot = items(main.findViewById(R.id.new_good_view));
        assertEquals(6, hot.size());
        assertTrue(hot.get(0), hot.get(0).contains("精修螺丝刀套装 32件"));
        assertTrue(hot.get(5), hot.get(5).contains("DL-9005 钢卷尺 5米"));
        // one tab per recommended brand, its page listing that brand's goods
        TabLayout tabs = main.findViewById(R.id.brand_tab);
        assertEquals(Arrays.asList("博世", "公牛", "世达", "3M"), tabTitles(tabs));
        ViewPager brandPages = main.findViewById(R.id.brand_good_content);
        // Brand pages fill after the tabs, so the shown page's goods are polled; currentPage picks
        // the page whose left edge matches the pager's scroll.
        Backend.waitFor(() -> String.join("\n", items(currentPage(brandPages).findViewById(R.id.bottom_good_view)))
                .contains("GSB 550 冲击钻"));
        // a guest has no unread messages; the festival tab carries the festival's title
        assertEquals(View.INVISIBLE, main.findViewById(R.id.unmsg).getVisibility());
        assertEquals("18节", ((TextView) main.findViewById(R.id.home18Tab)).getText().toString());
    }

    @Test
    public void newHotRefreshCyclesThroughThePages() {
        MainActivity main = openHome();
        View refresh = main.findViewById(R.id.refresh_new_hot_data);
        // 12 new-hot goods make two pages of six
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // Each tap shows the next six goods. The second tap wraps back to the first page, so two
        // taps return to the opening first row.
        click(refresh);
        Backend.waitFor(() -> items(main.findViewById(R.id.new_good_view)).get(0).contains("12件套棘轮扳手组套"));
        assertTrue(items(main.findViewById(R.id.new_good_view)).get(5).contains("GWS 700 角磨机"));
        click(refresh);
        Backend.waitFor(() -> items(main.findViewById(R.id.new_good_view)).get(0).contains("精修螺丝刀套装 32件"));
    }

    @Test
    public void sectionTabsFollowTheServerAndOpenTheirLists() {
        // Setting homeTabs.showIndustryGoods to false before openHome hides the industrial-zone
        // tab. The finally block sets it back to true even if an assert fails.
        JsonObject flags = Backend.get().data().getAsJsonObject("homeTabs");
        synchronized (Backend.get()) {
            flags.addProperty("showIndustryGoods", false);
        }
        try {
            MainActivity main = openHome();
            assertEquals(View.GONE, main.findViewById(R.id.layoutIndustrialZone).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.layoutGoldShop).getVisibility());

            // All section tabs share the one dataLayout list, whose content changes with each tap,
            // so each wait checks the row the chosen section should put first.
            click(main.findViewById(R.id.layoutGoldShop));
            RecyclerView data = main.findViewById(R.id.dataLayout);
            Backend.waitFor(() -> items(data).size() > 0 && items(data).get(0).contains("世达 12件套棘轮扳手组套"));
            // layoutShowMore opens the full screen of whichever section is chosen at the time.
            assertStarts(main, R.id.layoutShowMore, HomeGoldShopActivity.class);

            click(main.findViewById(R.id.layoutShopActivity));
            Backend.waitFor(() -> items(data).size() == 6 && items(data).get(0).contains("G07 五孔插座面板"));
            assertStarts(main, R.id.layoutShowMore, ShopStandingActivity.class);

            // the points shop's goods, two a row
            click(main.findViewById(R.id.layoutIntegralShop));
            Backend.waitFor(() -> String.join("|", items(data)).contains("电饭煲 4L"));
        } finally {
            synchronized (Backend.get()) {
                flags.addProperty("showIndustryGoods", true);
            }
        }
    }

    @Test
    public void bannersOpenTheScreensOfTheirJumpTypes() {
        MainActivity main = openHome();
        // home banners: 3 shop, 2 goods, 3 shop, 1 web page
        Intent shop = clickBanner(main, R.id.banner, 0);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(101L, shop.getLongExtra("shopId", 0));
        Intent goods = clickBanner(main, R.id.banner, 1);
        assertEquals(GoodDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1003L, goods.getLongExtra("goodId", 0));
        Intent web = clickBanner(main, R.id.banner, 3);
        assertEquals(H5UrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.shop.example/h5ui/#/guide", web.getStringExtra("url"));
        // activity banners: 5 festival, 4 brand through-train, 6 VIP and 7 points (a guest logs in first)
        assertEquals(IndexActivity.class.getName(), clickBanner(main, R.id.activity_banner, 0).getComponent().getClassName());
        Intent train = clickBanner(main, R.id.activity_banner, 1);
        assertEquals(HomeBrandAndNewHotActivity.class.getName(), train.getComponent().getClassName());
        assertEquals(1L, train.getLongExtra("throughTrainId", 0));
        // A guest who taps the VIP or points banner is sent to login. After Backend.login the same
        // banners on the same open screen start their own screens.
        assertEquals(LoginActivity.class.getName(), clickBanner(main, R.id.activity_banner, 2).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), clickBanner(main, R.id.activity_banner, 3).getComponent().getClassName());
        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        assertEquals(UserVipCenterActivity.class.getName(), clickBanner(main, R.id.activity_banner, 2).getComponent().getClassName());
        assertEquals(UserIntegralActivity.class.getName(), clickBanner(main, R.id.activity_banner, 3).getComponent().getClassName());
    }

    @Test
    public void searchMessagesAndPurchaseListNeedTheirLogin() {
        MainActivity main = openHome();
        // The search field opens search for a guest as well.
        assertStarts(main, R.id.edit_search, HomeSearchActivity.class);
        // the binding puts the message and purchase-list clicks on rl_messageIv and home_integral
        assertStarts(main, R.id.rl_messageIv, LoginActivity.class);
        assertStarts(main, R.id.home_integral, LoginActivity.class);

        Backend.login(Backend.COMPANY_PHONE, Backend.COMPANY_PASSWORD);
        // A new unread message for user 10001 is added. The expected badge is then counted over
        // every message of that user with isRead 0, seed ones included; e.g. two unread seed
        // messages plus this one give "3".
        JsonObject message = new JsonObject();
        message.addProperty("id", 4901);
        message.addProperty("userId", 10001);
        message.addProperty("title", "首页角标");
        message.addProperty("isRead", 0);
        int unread;
        synchronized (Backend.get()) {
            Backend.get().data().getAsJsonArray("messages").add(message);
            unread = 0;
            for (com.google.gson.JsonElement m : Backend.get().data().getAsJsonArray("messages")) {
                JsonObject o = m.getAsJsonObject();
                unread += o.get("userId").getAsLong() == 10001 && o.get("isRead").getAsInt() == 0 ? 1 : 0;
            }
        }
        String count = String.valueOf(unread);
        MainActivity again;
        try {
            // A fresh MainActivity is opened so the badge is loaded with the new message. The
            // finally block removes the message even when the wait fails.
            again = openHome();
            Backend.waitFor(() -> count.equals(((TextView) again.findViewById(R.id.unmsg)).getText().toString()));
        } finally {
            synchronized (Backend.get()) {
                Backend.get().data().getAsJsonArray("messages").remove(message);
            }
        }
        // Once logged in, the same two views start the message list and the purchase list.
        assertStarts(again, R.id.rl_messageIv, NewMsgActivity.class);
        assertStarts(again, R.id.home_integral, PurchaseDetailedListActivity.class);
    }

    @Test
    public void scrollingShowsTheTopBarAndBackToTopReturns() {
        MainActivity main = openHome();
        android.support.v4.widget.NestedScrollView sv = main.findViewById(R.id.sv);
        // Scrolling to y 1500 shows the top bar and the back-to-top button. The tap returns to 0
        // and hides both again, the bar as INVISIBLE and the button as GONE.
        sv.scrollTo(0, 1500);
        Backend.runFor(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_top).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.toTopBtn).getVisibility());
        click(main.findViewById(R.id.toTopBtn));
        Backend.runFor(100);
        assertEquals(0, sv.getScrollY());
        assertEquals(View.GONE, main.findViewById(R.id.toTopBtn).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_top).getVisibility());
    }

    @Test
    public void pullingDownReloadsTheHomeData() {
        MainActivity main = openHome();
        // A fifth home banner is added only to the data, so the open screen keeps 4 pages until a
        // reload fetches them again.
        JsonObject banner = new JsonObject();
        banner.addProperty("id", 99);
        banner.addProperty("place", "home");
        banner.addProperty("title", "新到货");
        banner.addProperty("seqNum", 9);
        banner.addProperty("jumpType", 3);
        banner.addProperty("dataId", 102);
        banner.addProperty("appImgUrl", "https://image.shop.example/banner/home-9.jpg");
        synchronized (Backend.get()) {
            Backend.get().data().getAsJsonArray("banners").add(banner);
        }
        try {
            View refresh = main.findViewById(R.id.sw_refresh);
            // The swipe is a DOWN at y 20, MOVE events every 40 px up to 400 and an UP at 400, all
            // at x 100, with event times rising from t. The banner count of 5 awaited below is
            // what shows it caused a reload.
            long t = SystemClock.uptimeMillis();
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
            for (int y = 40; y <= 400; y += 40) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
            // runFor(1000) gives the refresh time to run before the wait for the fifth page; the
            // finally block removes the added banner again.
            Backend.runFor(1000);
            Backend.waitFor(() -> pages(main, R.id.banner) == 5);
        } finally {
            synchronized (Backend.get()) {
                Backend.get().data().getAsJsonArray("banners").remove(banner);
            }
        }
    }

    @Test
    public void newHotListSortsBySalesAndPopularityAndFiltersByBrand() {
        // Type 2 opens this activity as the new-hot list, while brandTrainOpens opens it with type
        // 1 and a throughTrainId.
        HomeBrandAndNewHotActivity hot = open(HomeBrandAndNewHotActivity.class, new Intent().putExtra("type", 2));
        RecyclerView list = hot.findViewById(R.id.content_good_view);
        Backend.waitFor(() -> items(list).size() == 12);
        assertEquals("新品热销", ((TextView) hot.findViewById(R.id.lang_tv_title)).getText().toString());
        // sales up, then down, then popularity (views) up
        click(hot.findViewById(R.id.ll_sales_volume));
        // Sort taps are answered asynchronously, so each order is awaited through its first row.
        Backend.waitFor(() -> items(list).get(0).contains("TP-200 数显扭力扳手"));
        click(hot.findViewById(R.id.ll_sales_volume));
        Backend.waitFor(() -> items(list).get(0).contains("舒适型防滑耐磨手套"));
        click(hot.findViewById(R.id.ll_popularity));
        Backend.waitFor(() -> items(list).get(0).contains("防割劳保手套 5级"));
        // the drawer's brand filter
        click(hot.findViewById(R.id.rl_xs));
        click(chip(hot.findViewById(R.id.brand_view), "博世"));
        click(hot.findViewById(R.id.shop_xs_confirm));
        Backend.waitFor(() -> items(list).size() == 2);
        assertTrue(items(list).get(0).contains("GWS 700 角磨机"));
    }

    @Test
    public void brandTrainOpensFromHomeWithTheTrainsGoods() {
        MainActivity main = openHome();
        // The brand-train tab fills layoutBrandCartInfo with one child per train, 2 in the seed.
        click(main.findViewById(R.id.layoutBrandCart));
        ViewGroup trains = main.findViewById(R.id.layoutBrandCartInfo);
        Backend.waitFor(() -> trains.getChildCount() == 2);
        Intent open = started(main, trains.getChildAt(0).findViewById(R.id.show_more));
        assertEquals(1, open.getIntExtra("type", 0));
        assertEquals(1L, open.getLongExtra("throughTrainId", 0));

        // The intent captured from show_more is reused to build the screen, so it gets exactly the
        // type and throughTrainId the home passed.
        HomeBrandAndNewHotActivity train = open(HomeBrandAndNewHotActivity.class, open);
        RecyclerView list = train.findViewById(R.id.content_good_view);
        Backend.waitFor(() -> items(list).size() == 2);
        assertEquals("品牌直通车", ((TextView) train.findViewById(R.id.lang_tv_title)).getText().toString());
        assertTrue(items(list).get(0).contains("GSB 550 冲击钻"));
        assertTrue(items(list).get(0).contains("超级会员获得2倍积分"));
    }

    @Test
    public void goldShopsListTheGoldMedalShopsWithTheirGoods() {
        HomeGoldShopActivity gold = open(HomeGoldShopActivity.class, new Intent());
        RecyclerView list = gold.findViewById(R.id.goods_info);
        // More than one row is awaited so that both rows checked below are bound.
        Backend.waitFor(() -> items(list).size() > 1);
        assertTrue(items(list).get(0).contains("宏达五金工具旗舰店"));
        assertTrue(items(list).get(1).contains("公牛电工电料专营店"));
        assertTrue(items(list).get(1).contains("G07 五孔插座面板"));
        // a shop that is no gold-medal shop is not listed
        assertTrue(!String.join("\n", items(list)).contains("安诚劳保用品直营店"));
    }

    @Test
    public void shopStandingTogglesSortAndDrawerFilterTheList() {
        ShopStandingActivity standing = open(ShopStandingActivity.class, new Intent());
        RecyclerView list = standing.findViewById(R.id.goods_info);
        Backend.waitFor(() -> items(list).size() == 6);
        // Free shipping is a toggle: on it leaves 1 row, and a second tap restores all 6.
        click(standing.findViewById(R.id.ll_free_shipping));
        Backend.waitFor(() -> items(list).size() == 1 && items(list).get(0).contains("PVC 电工绝缘胶带 10卷"));
        click(standing.findViewById(R.id.ll_free_shipping));
        Backend.waitFor(() -> items(list).size() == 6);   // answers to quick taps may otherwise cross
        // The stock toggle drops goods without stock and leaves 5 rows, the out-of-stock glove
        // among those removed.
        click(standing.findViewById(R.id.ll_goods_stock));
        Backend.waitFor(() -> items(list).size() == 5 && !String.join("|", items(list)).contains("防割劳保手套"));
        // Two sales taps give the same order as the second sales tap on the new-hot list, with the
        // same glove on top.
        click(standing.findViewById(R.id.ll_sales_volume));
        click(standing.findViewById(R.id.ll_sales_volume));
        Backend.waitFor(() -> items(list).get(0).contains("舒适型防滑耐磨手套"));
        // the drawer's category chip keeps the toggles and the sort
        click(standing.findViewById(R.id.rl_xs));
        click(chip(standing.findViewById(R.id.cls_view), "劳保手套"));
        click(standing.findViewById(R.id.shop_xs_confirm));
        Backend.waitFor(() -> items(list).size() == 1 && items(list).get(0).contains("舒适型防滑耐磨手套"));
    }

    @Test
    public void shopStandingLoadsTheNextPageAtTheEndOfTheList() {
        // The shopStanding exposure array lists the rows this screen shows. It is deep-copied
        // first so the seed length is known for the clean-up.
        com.google.gson.JsonArray ids = Backend.get().data().getAsJsonObject("exposure").getAsJsonArray("shopStanding");
        com.google.gson.JsonArray seeded = ids.deepCopy();
        synchronized (Backend.get()) {
            // 18 rows: a page of 16 and two more
            ids.addAll(seeded.deepCopy());
            ids.addAll(seeded.deepCopy());
        }
        try {
            ShopStandingActivity standing = open(ShopStandingActivity.class, new Intent());
            RecyclerView list = standing.findViewById(R.id.goods_info);
            Backend.waitFor(() -> items(list).size() == 16);
            // Scrolling to position 15, the last row of the first page, asks for the next page;
            // runFor(3000) gives the scroll time to run before the wait for 18.
            list.smoothScrollToPosition(15);
            Backend.runFor(3000);
            Backend.waitFor(() -> items(list).size() == 18);
        } finally {
            synchronized (Backend.get()) {
                // The copies were appended, so trimming from the end back to the seed length
                // removes exactly them and keeps the seed order.
                while (ids.size() > seeded.size()) {
                    ids.remove(ids.size() - 1);
                }
            }
        }
    }

    @Test
    public void industrialZoneShowsOnlyFuturesWhenAsked() {
        IndustrialZoneActivity zone = open(IndustrialZoneActivity.class, new Intent());
        RecyclerView list = zone.findViewById(R.id.goods_info);
        // The zone lists 4 goods, and the futures toggle leaves the single one marked as futures.
        Backend.waitFor(() -> items(list).size() == 4);
        click(zone.findViewById(R.id.ll_futures));
        Backend.waitFor(() -> items(list).size() == 1 && items(list).get(0).contains("TP-200 数显扭力扳手"));
    }

    @Test
    public void selectedBrandsShowEachBrandsShops() {
        MainActivity main = openHome();
        assertStarts(main, R.id.brand_choose, SelectedBrandsActivity.class);
        SelectedBrandsActivity brands = open(SelectedBrandsActivity.class, new Intent());
        TabLayout tabs = brands.findViewById(R.id.brand_tab);
        // The tabs are awaited because they fill after the screen opens. Their order differs from
        // the home screen's brand tabs, so each screen's order is checked on its own.
        Backend.waitFor(() -> tabs.getTabCount() == 4);
        assertEquals(Arrays.asList("世达", "博世", "公牛", "3M"), tabTitles(tabs));
        // the 公牛 page: the one shop selling it, with its 公牛 goods
        ViewPager pager = brands.findViewById(R.id.brand_good_content);
        // Page 2 is the third tab. visiblePage finds its list through the fragment marked
        // user-visible, and the check also requires no goods of another brand on that page.
        pager.setCurrentItem(2);
        Backend.waitFor(() -> {
            List<String> shops = items(visiblePage(brands, pager));
            return shops.size() > 0 && shops.get(0).contains("公牛电工电料专营店") && shops.get(0).contains("G07 一开单控开关")
                    && !String.join("\n", shops).contains("GSB 550");
        });
    }

    @Test
    public void festivalDialogOpensTheSaleWithCountdownRulesShopsAndGoods() {
        MainActivity main = openHome();
        // The festival dialog shows after the home loads, so the shown dialogs are polled until it
        // appears.
        Backend.waitFor(() -> festivalDialog() != null);
        Intent index = started(main, festivalDialog().findViewById(R.id.btnGo));
        assertEquals(IndexActivity.class.getName(), index.getComponent().getClassName());

        IndexActivity sale = open(IndexActivity.class, index);
        Backend.waitFor(() -> items(sale.findViewById(R.id.rv_goods_list)).size() == 3);
        // The rule on the sale page has no number, while the rules dialog shows the same text
        // prefixed "3.".
        assertEquals("距结束", ((TextView) sale.findViewById(R.id.activity_head_info)).getText().toString());
        assertEquals("满减由参与店铺承担，与店铺优惠券可叠加使用。", ((TextView) sale.findViewById(R.id.lt_rule_two)).getText().toString());
        Backend.waitFor(() -> items(sale.findViewById(R.id.rv_shop_lists)).size() == 2);
        assertTrue(items(sale.findViewById(R.id.rv_shop_lists)).get(0).contains("宏达五金工具旗舰店"));
        // six goods in rows of two, the first ones of the festival's shops
        assertTrue(items(sale.findViewById(R.id.rv_goods_list)).get(0).contains("12件套棘轮扳手组套"));

        // On this screen lang_tv_search opens the rules dialog, which is taken as the latest
        // dialog shown.
        click(sale.findViewById(R.id.lang_tv_search));
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof ActivityRuleInfoDialog && rules.isShowing());
        assertEquals("3.满减由参与店铺承担，与店铺优惠券可叠加使用。", ((TextView) rules.findViewById(R.id.rule_two)).getText().toString());

        // ll_more starts the festival goods screen and lt_more_shop the festival shops screen;
        // each is tested below with its own activity.
        assertEquals(ProductGoodsActivity.class.getName(), started(sale, sale.findViewById(R.id.ll_more)).getComponent().getClassName());
        assertEquals(ProductShopsActivity.class.getName(), started(sale, sale.findViewById(R.id.lt_more_shop)).getComponent().getClassName());
    }

    @Test
    public void festivalGoodsChangeBatch() {
        ProductGoodsActivity goods = open(ProductGoodsActivity.class, new Intent());
        RecyclerView list = goods.findViewById(R.id.rv_goods_list);
        Backend.waitFor(() -> items(list).size() == 3 && items(list).get(0).contains("12件套棘轮扳手组套"));
        // first holds the first batch's row texts, so the wait below ends only when ll_more has
        // swapped in a different batch.
        List<String> first = items(list);
        click(goods.findViewById(R.id.ll_more));
        // the next six goods: none of the first batch
        Backend.waitFor(() -> !items(list).equals(first));
        for (String row : items(list)) {
            // No row of the new batch may contain any of the three names from the first batch.
            for (String name : new String[]{"12件套棘轮扳手组套", "精修螺丝刀套装 32件", "GSB 550 冲击钻"}) {
                assertTrue(row, !row.contains(name));
            }
        }
    }

    @Test
    public void festivalShopsListTheShopsWithTheirMultiples() {
        // The title is passed as the home's festival tab shows it, and each shop row shows its
        // multiple, "2.0倍" for the first shop.
        ProductShopsActivity shops = open(ProductShopsActivity.class, new Intent().putExtra("title", "18节"));
        RecyclerView list = shops.findViewById(R.id.rv_shop_lists);
        Backend.waitFor(() -> items(list).size() == 2);
        assertTrue(items(list).get(0).contains("2.0倍"));
        assertTrue(items(list).get(1).contains("安诚劳保用品直营店"));
    }

    // ---------------------------------------------------------------- helpers

    static MainActivity openHome() {
        // Waits for the new-hot list, the banner and the data list together, so tests can read all
        // three at once. runFor(100) then gives follow-up posts a short run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the festival tab is chosen first and lists the festival's shops
        Backend.waitFor(() -> items(main.findViewById(R.id.new_good_view)).size() > 0 && pages(main, R.id.banner) > 0
                && items(main.findViewById(R.id.dataLayout)).size() > 0);
        Backend.runFor(100);
        return main;
    }

    static Dialog festivalDialog() {
        // Scans the dialogs shown so far and returns the first ActivityDialog still showing, or
        // null so that a waitFor keeps polling.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ActivityDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass writes the component into the intent it is given, so an intent captured from a
        // started activity can be replayed to build that screen.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Backend.runFor(100);
        return activity;
    }

    /** Taps a view once ButterKnife's click debounce from the previous tap has passed. */
    static void click(View view) {
        // runFor(100) comes before the tap, and performClick must return true, meaning a listener
        // handled it. Idling the main looper afterwards runs the work the click posted.
        Backend.runFor(100);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and returns the activity it started. */
    static Intent started(Activity activity, View view) {
        click(view);
        // getNextStartedActivity consumes the intent, so the next call sees only newer starts.
        // Null means the tap started nothing, and the test fails here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        return intent;
    }

    static void assertStarts(Activity activity, int viewId, Class<? extends Activity> screen) {
        // Compares class names, since the started intent's component holds the name and not the
        // class.
        assertEquals(screen.getName(), started(activity, activity.findViewById(viewId)).getComponent().getClassName());
    }

    static int pages(Activity activity, int bannerId) {
        // The banner view's first child is taken as the pager, and an unset adapter counts as 0
        // pages so waits can poll before the data arrives.
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(bannerId)).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** The page a ViewPager shows. */
    static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays its pages out side by side, so the shown page is the child whose left
            // edge equals the pager's horizontal scroll.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Shows the banner's page and taps it; returns the activity it started. */
    static Intent clickBanner(Activity activity, int bannerId, int page) {
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(bannerId)).getChildAt(0);
        // setCurrentItem without smooth scroll puts the page in place at once, and runFor(100)
        // lets layout settle before currentPage reads the offsets.
        pager.setCurrentItem(page, false);
        Backend.runFor(100);
        return started(activity, currentPage(pager));
    }

    /** The texts of every item of a list, bound from its adapter (not only the rows on screen). */
    static List<String> items(View view) {
        List<String> out = new ArrayList<>();
        RecyclerView list = (RecyclerView) view;
        // A null view or an unset adapter gives an empty list, which lets waits poll lists that
        // are not filled yet.
        RecyclerView.Adapter adapter = list == null ? null : list.getAdapter();
        if (adapter == null) {
            return out;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every position gets a new holder from the adapter rather than the RecyclerView's own
            // rows, so off-screen items are read and the views on screen are left untouched.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> texts = new ArrayList<>();
            texts(holder.itemView, texts);
            // Each row becomes its visible texts joined by "|", e.g. "name|price" for a row
            // showing a name and then a price.
            out.add(String.join("|", texts));
        }
        return out;
    }

    static void texts(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with all of its children, so row texts
        // match what is shown. Non-empty texts are added trimmed, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without text into "null", so it still takes one place in
            // the list.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The filter drawer's chip showing this name. */
    static View chip(RecyclerView chips, String name) {
        // runFor(100) lets the drawer lay out its chips. Only the chips that are currently child
        // views are searched, and a missing label fails the test.
        Backend.runFor(100);
        for (int i = 0; i < chips.getChildCount(); i++) {
            View item = chips.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.xsl_lt)).getText().toString())) {
                return item.findViewById(R.id.xsl_ll);
            }
        }
        throw new AssertionError("no chip " + name);
    }

    static RecyclerView visiblePage(Activity activity, ViewPager pager) {
        // Returns the list inside the first fragment of the activity that has a view and is marked
        // user-visible. It returns null until one exists, which items turns into an empty list.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.ll_dt_good);
            }
        }
        return null;
    }
}
