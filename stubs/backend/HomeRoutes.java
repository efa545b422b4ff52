/*
 * Part of the shop's server stand-in (see ShopServer): the lists the home tab opens (new-hot goods,
 * brand through-trains, shop standing, industrial zone, hand-picked brands), the festival sale's
 * goods and shop batches, and the "猜你喜欢" goods (jobs 2 and 3).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.ShopServer.API;
import static backend.ShopServer.GSON;
import static backend.ShopServer.commaSet;
import static backend.ShopServer.l;
import static backend.ShopServer.page;
import static backend.ShopServer.str;

final class HomeRoutes {

    /** How many festival goods / shops one "换一批" shows. */
    static final int GOODS_BATCH = 6, SHOP_BATCH = 4;

    private HomeRoutes() {
    }

    static void register(ShopServer s) {
        // new-hot goods and brand through-trains: drawer filters (brandIds, categoryIdsInts) and
        // sortType 1 sales / 2 popularity (views), sortAsc 0 ascending / 1 descending
        s.open(API + "/biz/exposure/newProductHot/list", r -> page(sorted(
                filtered(s.exposedGoods("newProductHot"), r.str("brandIds"), r.str("categoryIdsInts")), r), r, 15));
        s.open(API + "/biz/exposure/newProductHot/getBrandsAndCategorys", r -> brandsAndCategories(s.exposedGoods("newProductHot")));
        s.open(API + "/biz/exposure/newThroughTrain/list", r -> page(sorted(
                filtered(trainGoods(s, r.num("throughTrainId", -1)), r.str("brandIds"), r.str("categoryIdsInts")), r), r, 15));
        s.open(API + "/userVip/throughTrain/getBrandsAndCategorys", r -> brandsAndCategories(trainGoods(s, r.num("dataId", -1))));
        s.open(API + "/userVip/brandCartInfo", r -> {
            JsonObject t = s.find("throughTrains", "id", r.num("dataId", -1));
            if (t == null) return null;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"title", "validStartTime", "validEndTime", "appImgUrl"}) o.add(k, t.get(k));
            o.add("pcImgUrl", t.get("appImgUrl"));
            return o;
        });
        // background picture of a list page: 1 gold-medal shops, 2 new-hot goods
        s.open(API + "/biz/exposure/resources",
                r -> str(s.db.getAsJsonObject("exposure").getAsJsonObject("resources"), r.str("type")));

        // shop standing (type 1) and industrial zone (type 2): sales sort (sortWay 1 up, 2 down),
        // toggles and the drawer's brands (goodBanner) and categories (goodCls)
        s.open(API + "/biz/exposure/shopStanding", r -> page(zoneGoods(s.exposedGoods("shopStanding"), r), r, 16));
        s.open(API + "/biz/exposure/IndustrialZone", r -> page(zoneGoods(s.exposedGoods("industrialZone"), r), r, 16));
        s.open(API + "/biz/exposure/shopStandingBrand", r -> brands(s.exposedGoods(zone(r))));
        s.open(API + "/biz/exposure/shopStandingCls", r -> categories(s.exposedGoods(zone(r))));

        // hand-picked brands and, per brand, the shops selling it with their goods of that brand
        s.open(API + "/biz/exposure/getHandPickedBrandList",
                r -> s.ids("handPickedBrands").stream().map(id -> s.find("brands", "brandId", id)).collect(Collectors.toList()));
        s.open(API + "/biz/exposure/getHandPickedBrandDataVoList", r -> page(brandShops(s, r.num("brandId", -1)), r, 10));

        // the festival sale: type 0 is the first batch, type 1 the next batch after the one last shown
        Map<String, Integer> offsets = new HashMap<>();
        s.open(API + "/biz/shop/promotion/seller/list", r -> batch(offsets, r, "shops", asObjects(s.promotionShops(r)), SHOP_BATCH));
        s.open(API + "/biz/shop/promotion/goods/list", r -> batch(offsets, r, "goods", promotionGoods(s, r), GOODS_BATCH));

        // "猜你喜欢" under the category page, the search pages, the cart and a good's detail
        s.open(API + "/biz/exposure/getRecommendGoods", r -> recommendGoods(s, r));
        s.open(API + "/biz/recommend/hot/more", r -> hotMore(s, r));
    }

    // ---------------------------------------------------------------- goods lists

    static List<JsonObject> filtered(List<JsonObject> goods, String brandIds, String categoryIds) {
        Set<String> brands = commaSet(brandIds), cats = commaSet(categoryIds);
        return goods.stream()
                .filter(g -> brands.isEmpty() || brands.contains(str(g, "brandId")))
                .filter(g -> cats.isEmpty() || cats.contains(str(g, "threeCategory")))
                .collect(Collectors.toList());
    }

    static List<JsonObject> sorted(List<JsonObject> goods, ShopServer.Req r) {
        long type = r.num("sortType", 0);
        if (type != 1 && type != 2) return goods;
        Comparator<JsonObject> c = Comparator.comparingLong(g -> l(g, type == 1 ? "sales" : "views"));
        goods.sort(r.num("sortAsc", 0) == 1 ? c.reversed() : c);
        return goods;
    }

    static List<JsonObject> zoneGoods(List<JsonObject> goods, ShopServer.Req r) {
        List<JsonObject> list = filtered(goods, r.str("goodBanner"), r.str("goodCls")).stream()
                .filter(g -> r.num("freeShippingFlag", 0) != 1 || l(g, "freeShipping") == 1)
                .filter(g -> r.num("goodsStockFlag", 0) != 1 || l(g, "realStock") > 0)
                .filter(g -> r.num("futuresFlag", 0) != 1 || l(g, "futuresFlag") == 1)
                .collect(Collectors.toList());
        long way = r.num("sortWay", 0);
        if (way == 1 || way == 2) {
            Comparator<JsonObject> c = Comparator.comparingLong(g -> l(g, "sales"));
            list.sort(way == 2 ? c.reversed() : c);
        }
        return list;
    }

    static String zone(ShopServer.Req r) {
        return r.num("type", 1) == 2 ? "industrialZone" : "shopStanding";
    }

    /** A through-train's goods, each with the train's id and points multiple. */
    static List<JsonObject> trainGoods(ShopServer s, long trainId) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject t = s.find("throughTrains", "id", trainId);
        if (t == null) return list;
        for (JsonElement id : t.getAsJsonArray("goodsIds")) {
            JsonObject g = s.find("goods", "goodsId", id.getAsLong()).deepCopy();
            g.add("superIntegralMultiples", t.get("superIntegralMultiples"));
            g.addProperty("throughTrainId", trainId);
            list.add(g);
        }
        return list;
    }

    /** The distinct brands of some goods, as the filter drawer's chips. */
    static List<JsonObject> brands(List<JsonObject> goods) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonObject g : goods) {
            JsonObject b = new JsonObject();
            b.add("id", g.get("brandId"));
            b.add("brandId", g.get("brandId"));
            b.add("brandName", g.get("brandName"));
            map.putIfAbsent(str(g, "brandId"), b);
        }
        return new ArrayList<>(map.values());
    }

    /** The distinct third-level categories of some goods, as the filter drawer's chips. */
    static List<JsonObject> categories(List<JsonObject> goods) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonObject g : goods) {
            JsonObject c = new JsonObject();
            c.add("id", g.get("threeCategory"));
            c.addProperty("categoryId", l(g, "threeCategory"));
            c.add("categoryName", g.get("threeCategoryName"));
            map.putIfAbsent(str(g, "threeCategory"), c);
        }
        return new ArrayList<>(map.values());
    }

    static JsonObject brandsAndCategories(List<JsonObject> goods) {
        JsonObject o = new JsonObject();
        o.add("brands", GSON.toJsonTree(brands(goods)));
        o.add("categorys", GSON.toJsonTree(categories(goods)));
        return o;
    }

    static List<JsonObject> brandShops(ShopServer s, long brandId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : s.rows("shops", x -> true)) {
            List<JsonObject> goods = s.rows("goods", g -> l(g, "shopId") == l(shop, "id") && l(g, "brandId") == brandId);
            if (goods.isEmpty()) continue;
            List<JsonObject> all = s.rows("goods", g -> l(g, "shopId") == l(shop, "id"));
            long sales = all.stream().mapToLong(g -> l(g, "sales")).sum();
            JsonObject o = shop.deepCopy();
            o.add("handPickedBrandGoodsVos", GSON.toJsonTree(goods));
            o.addProperty("salesStr", sales >= 10000 ? String.format("%.1f万", sales / 10000.0) : String.valueOf(sales));
            o.addProperty("goodsNumStr", all.size() + "件商品");
            list.add(o);
        }
        return list;
    }

    // ---------------------------------------------------------------- festival sale

    /** The goods of the festival's shops, with each shop's points multiple. */
    static List<JsonObject> promotionGoods(ShopServer s, ShopServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : asObjects(s.promotionShops(r))) {
            for (JsonObject g : s.rows("goods", g -> l(g, "shopId") == l(shop, "shopId"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"shopId", "brandId", "brandName", "goodsId", "goodsName", "minPrice", "maxPrice",
                        "goodsImgUrl", "salesStr", "isShowPrice"}) {
                    o.add(k, g.get(k));
                }
                o.add("multiple", shop.get("multiple"));
                list.add(o);
            }
        }
        return list;
    }

    /** Type 0: the first batch; type 1: the batch after the one this caller saw last, wrapping round. */
    static List<JsonObject> batch(Map<String, Integer> offsets, ShopServer.Req r, String kind, List<JsonObject> all, int size) {
        if (all.size() <= size) return all;
        String key = r.token + "#" + kind;
        int from = r.num("type", 0) == 1 ? offsets.getOrDefault(key, 0) : 0;
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < size; i++) out.add(all.get((from + i) % all.size()));
        offsets.put(key, (from + size) % all.size());
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> asObjects(Object list) {
        return (List<JsonObject>) list;
    }

    // ---------------------------------------------------------------- recommendations

    /**
     * "猜你喜欢": goods of the categories the user last opened (goods entered, bury point 3; category
     * clicked, bury point 4), best sellers first, then the other best sellers; 10 at most.
     */
    static List<JsonObject> recommendGoods(ShopServer s, ShopServer.Req r) {
        List<Long> cats = new ArrayList<>();
        JsonArray points = s.table("buryPoints");
        for (int i = points.size() - 1; i >= 0; i--) {
            JsonObject p = points.get(i).getAsJsonObject();
            if (l(p, "userId") != r.userId()) continue;
            long type = l(p, "type"), id = id(str(p, "dataId"));
            JsonObject g = type == 3 ? s.find("goods", "goodsId", id) : null;
            long cat = g != null ? l(g, "threeCategory") : type == 4 ? id : 0;
            if (cat > 0 && !cats.contains(cat)) cats.add(cat);
        }
        List<JsonObject> goods = s.rows("goods", g -> true);
        goods.sort(Comparator.comparingLong((JsonObject g) -> l(g, "sales")).reversed());
        goods.sort(Comparator.comparingInt(g -> {
            int i = cats.indexOf(l(g, "threeCategory"));
            return i < 0 ? Integer.MAX_VALUE : i;
        }));
        return goods.subList(0, Math.min(10, goods.size()));
    }

    /** "热销好物" more: all goods, best sellers first, a page at a time. */
    static JsonObject hotMore(ShopServer s, ShopServer.Req r) {
        List<JsonObject> goods = s.rows("goods", g -> true);
        goods.sort(Comparator.comparingLong((JsonObject g) -> l(g, "sales")).reversed());
        int size = (int) r.num("pageSize", 10), from = Math.min(goods.size(), (int) (r.num("pageNum", 1) - 1) * size);
        JsonObject o = new JsonObject();
        o.add("hotData", GSON.toJsonTree(goods.subList(from, Math.min(goods.size(), from + size))));
        return o;
    }

    /** A bury point's dataId: empty when the point is about no one thing. */
    static long id(String dataId) {
        try {
            return Long.parseLong(dataId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
