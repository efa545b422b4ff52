/*
 * Drives the shop pages under Robolectric: ShopDetailActivity with its pager tabs, follow button,
 * home categories, brand list and coupons, and PersonalShopDetailActivity. Each test opens a page
 * with an Intent that carries a shopId, waits for its tabs, then takes fragments from the support
 * fragment manager by class and index. It taps through them with SearchTest.click and checks the
 * texts shown, or the server data read through Backend.get().data() and GoodsTest.holds. The
 * festival test changes the shared promotion data for a moment and sets it back before its
 * assertions.
 */
package com.ellanor.caigou;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ellanor.caigou.ui.individual.PersonalCustomDetailFragment;
import com.ellanor.caigou.ui.individual.PersonalShopBrandDetailActivity;
import com.ellanor.caigou.ui.individual.PersonalShopDescribeFragment;
import com.ellanor.caigou.ui.individual.PersonalShopDetailActivity;
import com.ellanor.caigou.ui.shop.ShopActivityFragment;
import com.ellanor.caigou.ui.shop.ShopClsDetailActivity;
import com.ellanor.caigou.ui.shop.ShopDescribeFragment;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.shop.ShopHomeFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ellanor.caigou.SearchTest.click;
import static com.ellanor.caigou.SearchTest.open;
import static com.ellanor.caigou.SearchTest.row;
import static com.ellanor.caigou.SearchTest.rows;
import static com.ellanor.caigou.Backend.text;
import static com.ellanor.caigou.SearchTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Shop detail and its tabs, follow, brand and category pages, the personal shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Runs once, before any test of the class, so Backend.get() is reached before the first page
     * opens.
     */
    @BeforeClass
    public static void server() {
        Backend.get();
    }

    /**
     * Uses SearchTest.clicksOn, where SettleTest uses Backend.clicksOn.
     */
    @Before
    public void clicks() {
        SearchTest.clicksOn();
    }

    @Test
    public void festivalShopHasItsTabAndCanBeFollowedAndUnfollowed() {
        SearchTest.loginAsCompany();
        ShopDetailActivity shop = shop(102);
        assertEquals(Arrays.asList("18节", "首页", "全部商品", "热销商品", "新品", "店铺介绍"), tabs(shop));
        View festival = fragment(shop, ShopActivityFragment.class, 0).getView();
        Backend.waitFor(() -> texts(rows(festival.findViewById(R.id.goods_info)), R.id.tv_good_title1).contains("公牛/G07 五孔插座面板"));
        // The 1.5倍 label on a goods row is the festival's points multiplier shown on that row.
        assertTrue(texts(rows(festival.findViewById(R.id.goods_info)), R.id.shop_integral_nums).contains("1.5倍"));
        // The count is read before following, so the next check can compare it with a freshly
        // opened page.
        int followers = followers(shop);

        click(shop.findViewById(R.id.ll_shoucang));
        Backend.waitFor(() -> "已关注".equals(text(shop, R.id.tv_shoucang)));
        assertTrue(GoodsTest.holds("shopCollects", "shopId", 102));
        // A new page is opened so that the count is loaded again after the follow, not read from
        // the old screen.
        assertEquals(followers + 1, followers(shop(102)));

        click(shop.findViewById(R.id.ll_shoucang));
        Backend.waitFor(() -> "关注".equals(text(shop, R.id.tv_shoucang)));
        assertTrue(!GoodsTest.holds("shopCollects", "shopId", 102));

        // a festival that is no longer available still shows its header: the ended notice and the follow button
        JsonObject promotion = Backend.get().data().getAsJsonObject("promotion");
        // This changes the shared server data in place, so every page opened while it is 0 sees
        // the festival as ended.
        promotion.addProperty("availableStatus", 0);
        View ended = fragment(shop(102), ShopActivityFragment.class, 0).getView();
        Backend.waitFor(() -> ended.findViewById(R.id.tv_djs) != null);
        // Set back before the assertions, so a failing assertion cannot leave the festival ended
        // for later tests.
        promotion.addProperty("availableStatus", 1);
        assertEquals("工品18批发节已结束，敬请期待下期18节活动", ((TextView) ended.findViewById(R.id.tv_djs)).getText().toString());
        assertEquals("关注店铺", ((TextView) ended.findViewById(R.id.rt_advert)).getText().toString());
    }

    @Test
    public void shopOutsideTheFestivalSortsItsGoodsAndItsIntroductionLeadsToThem() {
        ShopDetailActivity shop = shop(104);
        assertEquals(Arrays.asList("首页", "全部商品", "热销商品", "新品", "店铺介绍"), tabs(shop));
        PersonalCustomDetailFragment all = fragment(shop, PersonalCustomDetailFragment.class, 0);
        // The goods tab starts in default order with both of shop 104's goods listed.
        Backend.waitFor(() -> titles(all.getView()).size() == 2);
        // The first tap sorts by sales and the second reverses the order, as the next two waits
        // show.
        click(all.getView().findViewById(R.id.ll_sales_volume));
        Backend.waitFor(() -> titles(all.getView()).equals(Arrays.asList("GDS 250 电动扳手", "活动扳手 10寸")));
        click(all.getView().findViewById(R.id.ll_sales_volume));
        Backend.waitFor(() -> titles(all.getView()).equals(Arrays.asList("活动扳手 10寸", "GDS 250 电动扳手")));
        click(all.getView().findViewById(R.id.ll_sales_volume));   // a third tap returns to the default order
        // After the third tap, the sales label is back to its plain color and the default label is
        // highlighted again.
        assertEquals(Color.parseColor("#ff666666"), ((TextView) all.getView().findViewById(R.id.tv_sales_volume)).getCurrentTextColor());
        assertEquals(Color.parseColor("#ff2965ff"), ((TextView) all.getView().findViewById(R.id.default_choose)).getCurrentTextColor());

        TabLayout tabs = shop.findViewById(R.id.tablayout_person);
        // Tab 4 is 店铺介绍 in this shop's five-tab list. Its goto_goods button must switch the pager
        // to tab 1, 全部商品.
        tabs.getTabAt(4).select();
        click(fragment(shop, ShopDescribeFragment.class, 0).getView().findViewById(R.id.goto_goods));
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void hotGoodsTabOfAShopOutsideTheFestivalIsLoggedAsHotGoods() {
        ShopDetailActivity shop = shop(104);
        ((TabLayout) shop.findViewById(R.id.tablayout_person)).getTabAt(2).select();
        // Polls the server's visit log until an entry for shop 104 with type 10 appears.
        Backend.waitFor(() -> logged(104, 10));   // 10: 店铺内热销商品
    }

    @Test
    public void shopHomeCategoryOpensItsGoods() {
        ShopDetailActivity shop = shop(101);
        ShopHomeFragment home = fragment(shop, ShopHomeFragment.class, 0);
        Backend.waitFor(() -> !rows(home.getView().findViewById(R.id.cls_add_view)).isEmpty());
        // Taps the container of the category row labelled 扳手, not the label itself.
        click(row(rows(home.getView().findViewById(R.id.cls_add_view)), R.id.xsl_lt, "扳手").findViewById(R.id.xsl_ll));
        ShopClsDetailActivity cls = open(shop, ShopClsDetailActivity.class);
        assertEquals("扳手", text(cls, R.id.brand_name));
        // The category page's goods grid is searched from the window's root view.
        Backend.waitFor(() -> titles(cls.getWindow().getDecorView()).size() == 2);
        click(cls.findViewById(R.id.ll_sales_volume));
        // One tap on the sales sort gives this order for the two goods in the category.
        Backend.waitFor(() -> titles(cls.getWindow().getDecorView()).equals(Arrays.asList("TP-200 数显扭力扳手", "12件套棘轮扳手组套")));
    }

    @Test
    public void brandListOpensTheBrandsGoodsInTheShop() {
        ShopDetailActivity shop = shop(101);
        click(shop.findViewById(R.id.all_brands));
        Backend.waitFor(() -> !rows(shop.findViewById(R.id.view_brand_list)).isEmpty());
        List<View> brands = rows(shop.findViewById(R.id.view_brand_list));
        // The brands appear in this fixed order.
        assertEquals(Arrays.asList("世达", "博世", "得力"), texts(brands, R.id.brand_name));
        click(row(brands, R.id.brand_name, "博世").findViewById(R.id.ll_brand));
        PersonalShopBrandDetailActivity brand = open(shop, PersonalShopBrandDetailActivity.class);
        Backend.waitFor(() -> titles(brand.getWindow().getDecorView()).size() == 2);
        assertEquals(Arrays.asList("GSB 550 冲击钻", "GWS 700 角磨机"), titles(brand.getWindow().getDecorView()));
    }

    @Test
    public void shopHomeCouponIsClaimedOnce() {
        // Logs in as a different account from loginAsCompany, one that has not yet claimed the
        // shop's first coupon.
        Backend.login("13900139000", "test1234");
        ShopDetailActivity shop = shop(102);
        ShopHomeFragment home = fragment(shop, ShopHomeFragment.class, 0);
        Backend.waitFor(() -> !rows(home.getView().findViewById(R.id.shop_home_coupons)).isEmpty());
        TextView get = rows(home.getView().findViewById(R.id.shop_home_coupons)).get(0).findViewById(R.id.get_coupon);
        assertEquals("立即领取", get.getText().toString());
        click(get);
        Backend.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The coupon rows are looked up again, because the row views may be rebuilt after the
        // claim.
        Backend.waitFor(() -> "已领取".equals(((TextView) rows(home.getView().findViewById(R.id.shop_home_coupons)).get(0)
                .findViewById(R.id.get_coupon)).getText().toString()));
    }

    @Test
    public void personalShopFollowsAndItsIntroductionLeadsToAllGoods() {
        SearchTest.loginAsCompany();
        PersonalShopDetailActivity shop = Robolectric.buildActivity(PersonalShopDetailActivity.class,
                new Intent().putExtra("shopId", 104L)).setup().get();
        // The personal shop has four tabs and no 首页, so its 店铺介绍 tab is at index 3.
        Backend.waitFor(() -> ((TabLayout) shop.findViewById(R.id.tablayout_person)).getTabCount() == 4);
        assertEquals(Arrays.asList("全部商品", "热销商品", "新品", "店铺介绍"), tabs(shop));

        click(shop.findViewById(R.id.ll_shoucang));
        Backend.waitFor(() -> "已关注".equals(text(shop, R.id.tv_shoucang)));
        assertTrue(GoodsTest.holds("shopCollects", "shopId", 104));

        TabLayout tabs = shop.findViewById(R.id.tablayout_person);
        tabs.getTabAt(3).select();
        PersonalShopDescribeFragment about = fragment(shop, PersonalShopDescribeFragment.class, 0);
        Backend.waitFor(() -> "诚达五金个体店".equals(((TextView) about.getView().findViewById(R.id.shop_name)).getText().toString()));
        click(about.getView().findViewById(R.id.goto_goods));
        Backend.runFor(100);
        // On the personal shop, goto_goods goes to tab 0, 全部商品.
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the shop page as a shop row does and waits until its tabs are built. */
    static ShopDetailActivity shop(long shopId) {
        // The shopId extra is a long, as the shop rows pass it.
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("shopId", shopId)).setup().get();
        // Tabs are added only once the shop data has loaded, so a count above 0 marks the page as
        // ready.
        Backend.waitFor(() -> ((TabLayout) shop.findViewById(R.id.tablayout_person)).getTabCount() > 0);
        Backend.runFor(100);
        return shop;
    }

    /** True once the server holds a visit log of that type for the shop. */
    static boolean logged(long shopId, int type) {
        // Reads the shared JSON while holding the lock of the Backend instance.
        synchronized (Backend.get()) {
            // Before any visit is logged there is no buryPoints array, and that case counts as not
            // logged.
            if (!Backend.get().data().has("buryPoints")) {
                return false;
            }
            for (JsonElement e : Backend.get().data().getAsJsonArray("buryPoints")) {
                JsonObject row = e.getAsJsonObject();
                // dataId is compared as a string, so a number or a string id from the server both
                // match the shop.
                if (row.get("dataId").getAsString().equals(String.valueOf(shopId)) && row.get("type").getAsInt() == type) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Lists the tab titles in order. String.valueOf turns a tab with no text into "null" instead
     * of throwing.
     */
    static List<String> tabs(FragmentActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tablayout_person);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    static int followers(ShopDetailActivity shop) {
        // Strips the 收藏数量 prefix and parses the rest. A label in any other format throws
        // NumberFormatException.
        return Integer.parseInt(text(shop, R.id.collect_str).replace("收藏数量 ", ""));
    }

    /** The n-th fragment of that class on the screen's pager. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int n) {
        // Waits until more than n fragments of that class exist. For example, n = 0 needs at least
        // one.
        Backend.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).count() > n);
        // Fragments are taken in the manager's list order, so n counts only those of the requested
        // class.
        return type.cast(activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).skip(n).findFirst().get());
    }

    /** The goods names in the goods grid under `root` (its titles are "brand  name"). */
    static List<String> titles(View root) {
        List<String> names = new ArrayList<>();
        for (String title : texts(rows(root.findViewById(R.id.goods_info)), R.id.tv_good_title)) {
            // Takes the part after the last double space. For "博世  GSB 550 冲击钻", lastIndexOf finds
            // the first of the two spaces, +1 leaves one space, and trim removes it. A title with
            // no double space gives -1 + 1 = 0 and is kept whole.
            names.add(title.substring(title.lastIndexOf("  ") + 1).trim());
        }
        return names;
    }
}
