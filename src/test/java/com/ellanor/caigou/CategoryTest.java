/*
 * Drives MainActivity's categories tab and the screens it opens, against the shared backend
 * reached through Backend. openCategories opens the home screen with HomeTest's helpers, switches
 * to the tab and waits for both category lists. texts and collect flatten each list row, built
 * afresh by its adapter, into one string of its visible texts joined by |. brandNames reads brand
 * beans past the list's header views. The version test edits the server's JSON under its lock and
 * restores it in finally, so later tests see the original data again.
 */
package com.ellanor.caigou;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.caigou.model.api.SearchBrandBean;
import com.ellanor.caigou.ui.brand.ClazzDetailActivity;
import com.ellanor.caigou.ui.search.HotGoodsSearchActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ellanor.caigou.HomeTest.click;
import static com.ellanor.caigou.HomeTest.items;
import static com.ellanor.caigou.HomeTest.open;
import static com.ellanor.caigou.HomeTest.openHome;
import static com.ellanor.caigou.HomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Categories tab: MainActivity's ClazzFragment with its category levels and A-Z brand
 * list, the category detail, and the version-checked cache of both lists.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @BeforeClass
    public static void startBackend() {
        // Called once before any test so the shared server is running.
        Backend.get();
    }

    @Before
    public void enableClicks() {
        Backend.clicksOn();
    }

    @Test
    public void categoriesShowThreeLevelsAndOpenTheDetailOfAThirdLevel() {
        MainActivity main = openCategories();
        ListView first = main.findViewById(R.id.lv_classify);
        // The top level lists 五金工具 first and 劳保用品 third. With the first category selected, each
        // second-level row string holds that level's name together with its third-level cell
        // names.
        assertEquals("五金工具", texts(first).get(0));
        assertEquals("劳保用品", texts(first).get(2));
        // the first category's second level, each with its third-level cells
        List<String> second = texts(main.findViewById(R.id.lv_class));
        assertTrue(second.get(0), second.get(0).contains("手动工具") && second.get(0).contains("扳手") && second.get(0).contains("测量工具"));
        assertTrue(second.get(1), second.get(1).contains("电动工具") && second.get(1).contains("角磨机"));

        // An item click at position 1 selects the second top-level category, whose second level
        // starts with 开关插座.
        first.performItemClick(first.getAdapter().getView(1, null, first), 1, 1);
        Backend.runFor(100);
        ListView second2 = main.findViewById(R.id.lv_class);
        assertTrue(texts(second2).get(0).contains("开关插座"));
        View row = second2.getAdapter().getView(0, null, second2);
        AdapterView<?> cells = row.findViewById(R.id.gv_category_list);
        // The second cell of that row is 插座. Tapping it starts ClazzDetailActivity with categoryId
        // 212 and the cell's name as the title.
        View socket = cells.getAdapter().getView(1, null, cells);
        Intent detail = started(main, socket.findViewById(R.id.ll_category_item));
        assertEquals(ClazzDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(212L, detail.getLongExtra("categoryId", 0));
        assertEquals("插座", detail.getStringExtra("title"));

        ClazzDetailActivity clazz = open(ClazzDetailActivity.class, detail);
        RecyclerView goods = clazz.findViewById(R.id.lr_search_goods);
        Backend.waitFor(() -> items(goods).size() > 0);
        assertEquals("插座", ((TextView) clazz.findViewById(R.id.lang_tv_title)).getText().toString());
        // Every goods card in the detail contains the same product name, the only goods this
        // category returns.
        for (String item : items(goods)) {
            assertTrue(item, item.contains("G07 五孔插座面板"));
        }
        // a guest gets personal recommendations ("猜你喜欢")
        assertEquals("猜你喜欢", ((TextView) clazz.findViewById(R.id.goods_list_title)).getText().toString());
        Backend.waitFor(() -> items(clazz.findViewById(R.id.manual_add_view)).size() > 0);
    }

    @Test
    public void brandsListHotBrandsAndAllBrandsByLetter() {
        MainActivity main = openCategories();
        click(main.findViewById(R.id.tv_tab_brand));
        ListView brands = main.findViewById(R.id.list_view_data);
        // The adapter count includes header views, so more than one entry means brand rows have
        // arrived.
        Backend.waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 1);
        // the header grid holds the hot brands
        RecyclerView hot = main.findViewById(R.id.hot_brands);
        String hotText = String.join("|", items(hot));
        assertTrue(hotText, hotText.contains("博世") && hotText.contains("3M") && !hotText.contains("正泰"));
        // all brands A-Z, "#" last
        List<String> names = new ArrayList<>();
        // Positions start after the header views because getItemAtPosition counts headers.
        for (int i = brands.getHeaderViewsCount(); i < brands.getAdapter().getCount(); i++) {
            names.add(((SearchBrandBean) brands.getItemAtPosition(i)).getUsername());
        }
        // The asserted order follows pinyin initials: 博世 B, 得力 D, 公牛 G, 世达 S, 正泰 Z. 3M comes last,
        // under #.
        assertTrue(names.toString(), names.indexOf("博世") < names.indexOf("得力") && names.indexOf("得力") < names.indexOf("公牛")
                && names.indexOf("公牛") < names.indexOf("世达") && names.indexOf("世达") < names.indexOf("正泰"));
        assertEquals("3M", names.get(names.size() - 1));

        // touching D on the index bar brings the D brands to the top (the list is too short to lift the later letters that far)
        View index = main.findViewById(R.id.letter_index_view);
        // The touch point is the centre of band 3 (counting from 0) of 27 equal bands down the
        // index bar, the band the comment above names D. DOWN followed by UP 50 ms later makes a
        // tap.
        float y = index.getHeight() * (3 + 0.5f) / 27;
        long t = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, index.getWidth() / 2f, y, 0));
        Backend.runFor(100);
        assertEquals("得力", ((SearchBrandBean) brands.getItemAtPosition(brands.getFirstVisiblePosition())).getUsername());

        // getView takes positions that include headers, hence the offset. Tapping the 公牛 row
        // starts HotGoodsSearchActivity with brandId 3.
        int row = names.indexOf("公牛") + brands.getHeaderViewsCount();
        View view = brands.getAdapter().getView(row, null, brands);
        Intent goods = started(main, view.findViewById(R.id.lr_content));
        assertEquals(HotGoodsSearchActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(3L, goods.getLongExtra("brandId", 0));
    }

    @Test
    public void categoriesAndBrandsAreReloadedOnlyWhenTheirVersionChanges() {
        // These are live references into the server's JSON: the first category, the sixth brand
        // and the versions object. The original version numbers are saved for the restore in
        // finally.
        JsonObject hardware = Backend.get().data().getAsJsonArray("categories").get(0).getAsJsonObject();
        JsonObject deli = Backend.get().data().getAsJsonArray("brands").get(5).getAsJsonObject();
        JsonObject versions = Backend.get().data().getAsJsonObject("versions");
        int category = versions.get("category").getAsInt(), brand = versions.get("brand").getAsInt();
        MainActivity main = openCategories();
        click(main.findViewById(R.id.tv_tab_brand));
        ListView brands = main.findViewById(R.id.list_view_data);
        Backend.waitFor(() -> brandNames(brands).contains("得力"));
        try {
            synchronized (Backend.get()) {
                // The names change under the server's lock while the versions stay as they were.
                hardware.addProperty("categoryName", "五金机电");
                deli.addProperty("brandName", "得力工具");
            }
            // choosing the tab again checks the versions: unchanged, so the cached lists stay
            reselectCategories(main);
            assertEquals("五金工具", texts(main.findViewById(R.id.lv_classify)).get(0));
            assertTrue(brandNames(brands).contains("得力"));

            synchronized (Backend.get()) {
                // Bumping each version by one makes the next tab selection reload both lists,
                // which shows as the new names arriving.
                versions.addProperty("category", category + 1);
                versions.addProperty("brand", brand + 1);
            }
            reselectCategories(main);
            Backend.waitFor(() -> "五金机电".equals(texts(main.findViewById(R.id.lv_classify)).get(0)));
            Backend.waitFor(() -> brandNames(brands).contains("得力工具"));
        } finally {
            // Restoring names and versions under the lock keeps the shared server's data unchanged
            // for later tests, even if an assertion failed.
            synchronized (Backend.get()) {
                hardware.addProperty("categoryName", "五金工具");
                deli.addProperty("brandName", "得力");
                versions.addProperty("category", category);
                versions.addProperty("brand", brand);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    static MainActivity openCategories() {
        MainActivity main = openHome();
        // rb_home_index2 is the categories tab. The wait needs at least three top-level rows and
        // one second-level row.
        click(main.findViewById(R.id.rb_home_index2));
        Backend.waitFor(() -> texts(main.findViewById(R.id.lv_classify)).size() >= 3
                && texts(main.findViewById(R.id.lv_class)).size() > 0);
        return main;
    }

    static void reselectCategories(MainActivity main) {
        // Leaving for the first tab and coming back selects the categories tab again, which is
        // when the versions are checked. The 500 ms run lets any reload begin.
        click(main.findViewById(R.id.rb_home_index1));
        click(main.findViewById(R.id.rb_home_index2));
        Backend.runFor(500);
    }

    /** The texts of each row of a list, built by its adapter (rows' own grids included). */
    static List<String> texts(ListView list) {
        List<String> out = new ArrayList<>();
        // A null list or adapter gives an empty result.
        Adapter adapter = list == null ? null : list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            List<String> texts = new ArrayList<>();
            // getView with no convertView builds a detached row, so the result does not depend on
            // what is currently on screen.
            collect(adapter.getView(i, null, list), texts);
            out.add(String.join("|", texts));
        }
        return out;
    }

    static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are dropped and the rest are trimmed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        // An AdapterView is read through its adapter rather than its children, so the cells of a
        // grid inside a detached row are still collected. Other ViewGroups are walked child by
        // child.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                collect(adapter.getView(i, null, (AdapterView<?>) view), out);
            }
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static List<String> brandNames(ListView brands) {
        List<String> names = new ArrayList<>();
        // A null adapter gives an empty list. The loop starts past the headers, which is where the
        // brand beans are.
        for (int i = brands.getHeaderViewsCount(); brands.getAdapter() != null && i < brands.getAdapter().getCount(); i++) {
            names.add(((SearchBrandBean) brands.getItemAtPosition(i)).getUsername());
        }
        return names;
    }
}
