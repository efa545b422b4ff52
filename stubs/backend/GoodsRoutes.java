/*
 * Part of the shop's server stand-in (see ShopServer): search (goods, shops, their brand and
 * attribute filters), goods detail (SKUs, custom attributes, coupons) and the shop pages
 * (jobs 5, 6 and 7). Cart add, goods favourites, the often-buy list, points estimates and
 * "guess you like" are CartRoutes'; the favourite deletes are MineRoutes'.
 *
 * Read from the data file besides goods, shops, brands and coupons:
 *   goodsDetails:      {goodsId, goodsType (2 shows parameters and packing), goodsExplain, freeShipping,
 *                       slides [url], details [url], params / packing [{title, content}],
 *                       attrs [{customKey, customValue}] (the goods' category attributes, a search filter),
 *                       skuAttrs {skuId: {key: value}} (the SKU choice filter)}
 *   categorySuppliers: offline suppliers (the app's Category24Bean) shown when a keyword finds no
 *                       goods or shops but names their category or wares (result type 2)
 *   shopPages:         {shopId, businessLicense, banners [{imgUrl, type}], promises [{imgUrl, title, description}]}
 *   coupons:           "amount" is the money off and "discount" the threshold; served the app's way round
 * Written: shopCollects {id, userId, shopId, createTime}, userCoupons {id, userId, couponId, shopId,
 * status 0 (unused), createTime}.
 *
 * Search: every word of the keyword must occur in the goods' name, number, brand or category names
 * (shops: their name, category, introduction or the goods they sell). Sorts: sortType 1 sales, 2 popularity
 * (views), 3 new goods first; sortWay 1 ascending, 2 descending.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.ShopServer.API;
import static backend.ShopServer.GSON;
import static backend.ShopServer.commaSet;
import static backend.ShopServer.d;
import static backend.ShopServer.l;
import static backend.ShopServer.page;
import static backend.ShopServer.str;
import static backend.ShopServer.time;

final class GoodsRoutes {

    final ShopServer s;

    private GoodsRoutes(ShopServer s) {
        this.s = s;
    }

    static void register(ShopServer s) {
        new GoodsRoutes(s).routes();
    }

    void routes() {
        // search
        s.open(API + "/essearch/shopGoods/searchForAppTwenty", this::searchGoods);
        s.open(API + "/essearch/shopShop/searchForAppTwenty", this::searchShops);
        s.open(API + "/essearch/brands/goodsBrandsForApp", r -> result(brandsOf(matchGoods(r.str("name")))));
        s.open(API + "/essearch/brands/shopsBrandsForApp", r -> result(brandsOf(goodsOfShops(matchShops(r.str("name"))))));
        s.open(API + "/essearch/shopGoods/getAttributeList", r -> attributes(matchGoods(r.str("name"))));
        s.open(API + "/biz/good/byBrand", this::byBrand);
        s.open(API + "/biz/shop/searchShopPageList", r -> page(s.rows("shops", shop -> l(shop, "status") == 1
                && matches(r.str("shopName"), String.valueOf(str(shop, "shopName")))).stream()
                .map(shop -> shopView(shop, r.userId())).collect(Collectors.toList()), r, 15));

        // goods detail
        s.open(API + "/biz/good/getInfo", this::goodsInfo);
        s.open(API + "/biz/good/getGoodsCustomAttrs/goodsId", r -> skuAttributes(goods(r.num("goodsId", -1))));
        s.open(API + "/biz/goodSku/getSkuList/goodId", this::skuList);
        s.open(API + "/biz/goodSku/getSkuList/goodAttribute", this::skusByAttributes);
        s.open(API + "/biz/coupon/goodsInfo/list/getInfo", r -> shopCoupons(r.num("shopId", -1), r.userId()));
        s.login(API + "/biz/userCoupon/add/couponId", this::claimCoupon);

        // shops
        s.open(API + "/biz/shop/baseInfo", r -> shopView(shop(r.num("id", -1)), r.userId()));
        s.open(API + "/biz/shop/shopPageInfo", this::shopPage);
        s.open(API + "/biz/shop/shopIntroduction/", this::shopIntroduction);
        s.open(API + "/essearch/shopBrandGoods/getBrandByShop", r -> brandsOf(shopGoods(r.num("shopId", -1))));
        s.open(API + "/essearch/brands/getGoodsCategory", r -> result(categoriesOf(shopGoods(r.num("shopId", -1)))));
        s.open(API + "/essearch/shopBrandGoods/searchGoodsByShopMsg", this::shopGoodsPage);
        s.open(API + "/biz/good/shop/promotion/shopIdNew", this::festivalGoods);
        if (!s.routes.containsKey(API + "/biz/shopCollect/add/shopIds")) {
            s.login(API + "/biz/shopCollect/add/shopIds", this::follow);
        }
    }

    // ---------------------------------------------------------------- search

    static boolean onSale(JsonObject g) {
        return g != null && (!g.has("status") || l(g, "status") == 1);
    }

    /** True when every word of the keyword occurs in the text (an empty keyword matches all). */
    static boolean matches(String key, String text) {
        for (String word : key.trim().split("\\s+")) {
            if (!word.isEmpty() && !text.contains(word)) return false;
        }
        return true;
    }

    static String goodsText(JsonObject g) {
        return String.join(" ", String.valueOf(str(g, "goodsName")), String.valueOf(str(g, "goodsNo")),
                String.valueOf(str(g, "brandName")), String.valueOf(str(g, "topCategoryName")),
                String.valueOf(str(g, "twoCategoryName")), String.valueOf(str(g, "threeCategoryName")));
    }

    List<JsonObject> matchGoods(String key) {
        return s.rows("goods", g -> onSale(g) && matches(key, goodsText(g)));
    }

    List<JsonObject> shopGoods(long shopId) {
        return s.rows("goods", g -> onSale(g) && l(g, "shopId") == shopId);
    }

    /** Shops whose name, category or introduction, or the goods they sell, hold every word of the keyword. */
    List<JsonObject> matchShops(String key) {
        return s.rows("shops", shop -> l(shop, "status") == 1 && matches(key, String.join(" ",
                String.valueOf(str(shop, "shopName")), String.valueOf(str(shop, "shopOneCategoryName")),
                String.valueOf(str(shop, "shopIntroduction")),
                shopGoods(l(shop, "id")).stream().map(GoodsRoutes::goodsText).collect(Collectors.joining(" ")))));
    }

    List<JsonObject> goodsOfShops(List<JsonObject> shops) {
        Set<Long> ids = shops.stream().map(shop -> l(shop, "id")).collect(Collectors.toSet());
        return s.rows("goods", g -> onSale(g) && ids.contains(l(g, "shopId")));
    }

    /** Offline suppliers whose category or wares the keyword names (nothing for an empty keyword). */
    List<JsonObject> matchSuppliers(String key) {
        if (key.trim().isEmpty()) return new ArrayList<>();
        return s.rows("categorySuppliers", c -> matches(key, String.join(" ", String.valueOf(str(c, "threeCategoryName")),
                String.valueOf(str(c, "twoCategoryName")), String.valueOf(str(c, "title")), String.valueOf(str(c, "manageGoods")))));
    }

    JsonObject details(long goodsId) {
        JsonObject d = s.find("goodsDetails", "goodsId", goodsId);
        return d == null ? new JsonObject() : d;
    }

    /** The goods' category attributes as key -> value. */
    Map<String, String> attrs(JsonObject g) {
        Map<String, String> map = new LinkedHashMap<>();
        JsonElement list = details(l(g, "goodsId")).get("attrs");
        if (list != null) {
            for (JsonElement e : list.getAsJsonArray()) map.put(str(e.getAsJsonObject(), "customKey"), str(e.getAsJsonObject(), "customValue"));
        }
        return map;
    }

    /** The app's [{"key":["value", ...]}, ...] as key -> values (empty for none or bad JSON). */
    static Map<String, Set<String>> chosen(String json) {
        Map<String, Set<String>> map = new LinkedHashMap<>();
        if (!json.startsWith("[")) return map;
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                Set<String> values = map.computeIfAbsent(kv.getKey(), k -> new LinkedHashSet<>());
                kv.getValue().getAsJsonArray().forEach(v -> values.add(v.getAsString()));
            }
        }
        return map;
    }

    static boolean hasAll(Map<String, String> attrs, Map<String, Set<String>> chosen) {
        for (Map.Entry<String, Set<String>> c : chosen.entrySet()) {
            if (!c.getValue().isEmpty() && !c.getValue().contains(attrs.get(c.getKey()))) return false;
        }
        return true;
    }

    /** sortType 1 sales, 2 views, 3 new goods first (then newest); sortWay 2 descending. No sortType: data order. */
    static void sort(List<JsonObject> list, ShopServer.Req r) {
        long type = r.num("sortType", 0);
        Comparator<JsonObject> c;
        if (type == 1) {
            c = Comparator.comparingLong(g -> l(g, "sales"));
        } else if (type == 2) {
            c = Comparator.comparingLong(g -> l(g, "views"));
        } else if (type == 3) {
            c = Comparator.comparingLong((JsonObject g) -> l(g, "newProductsFlg")).thenComparingLong(g -> l(g, "goodsId"));
        } else {
            return;
        }
        list.sort(r.num("sortWay", 2) == 1 ? c : c.reversed());
    }

    /** GoodsInfoBean / ShopInfoBean: type 1 a page of the list, 2 a page of suppliers, 3 nothing found. */
    static JsonObject result(List<JsonObject> list, List<JsonObject> suppliers, ShopServer.Req r) {
        JsonObject o = new JsonObject();
        boolean found = !list.isEmpty();
        JsonObject p = page(found ? list : suppliers, r, 10);
        o.addProperty("type", found ? 1 : suppliers.isEmpty() ? 3 : 2);
        o.addProperty("msg", found ? "" : suppliers.isEmpty() ? "没有找到相关结果" : "为您推荐以下供应商");
        o.add("list", found ? p.get("list") : new JsonArray());
        o.add("categoryList", found ? new JsonArray() : p.get("list"));
        for (String k : new String[]{"total", "pages", "pageSize"}) o.add(k, p.get(k));
        return o;
    }

    /** {"result": list} */
    static JsonObject result(List<JsonObject> list) {
        JsonObject o = new JsonObject();
        o.add("result", GSON.toJsonTree(list));
        return o;
    }

    Object searchGoods(ShopServer.Req r) {
        String key = r.str("name");
        Set<String> brands = commaSet(r.str("brandIds"));
        if (!r.str("brandId").isEmpty()) brands.add(r.str("brandId"));
        Set<String> cats = commaSet(r.str("categoryIdsInts"));
        long three = r.num("threeCategory", 0), top = r.num("topCategory", 0), shopId = r.num("shopId", 0);
        Map<String, Set<String>> chosen = chosen(r.str("goodsPersonalizationList"));
        List<JsonObject> list = matchGoods(key).stream()
                .filter(g -> brands.isEmpty() || brands.contains(str(g, "brandId")))
                .filter(g -> three <= 0 || inCategory(g, three))
                .filter(g -> top <= 0 || l(g, "topCategory") == top)
                .filter(g -> cats.isEmpty() || cats.stream().anyMatch(c -> inCategory(g, id(c))))
                .filter(g -> shopId <= 0 || l(g, "shopId") == shopId)
                .filter(g -> hasAll(attrs(g), chosen))
                .collect(Collectors.toList());
        sort(list, r);
        boolean narrowed = shopId > 0 || three > 0 || !cats.isEmpty();
        return result(list, narrowed ? new ArrayList<>() : matchSuppliers(key), r);
    }

    /** A comma list's id; -1 for a blank or the "null" of an unset one. */
    static long id(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static boolean inCategory(JsonObject g, long cat) {
        return l(g, "threeCategory") == cat || l(g, "twoCategory") == cat || l(g, "topCategory") == cat;
    }

    Object searchShops(ShopServer.Req r) {
        Set<String> brands = commaSet(r.str("brandIds"));
        List<JsonObject> list = matchShops(r.str("name")).stream()
                .filter(shop -> brands.isEmpty() || shopGoods(l(shop, "id")).stream().anyMatch(g -> brands.contains(str(g, "brandId"))))
                .map(shop -> shopView(shop, r.userId()))
                .collect(Collectors.toList());
        return result(list, matchSuppliers(r.str("name")), r);
    }

    /** Distinct brands of the goods, as the filter chips (ShopBrandBean). */
    List<JsonObject> brandsOf(List<JsonObject> goods) {
        Set<Long> seen = new LinkedHashSet<>();
        goods.forEach(g -> seen.add(l(g, "brandId")));
        return seen.stream().map(id -> s.find("brands", "brandId", id)).filter(b -> b != null)
                .map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** Distinct third-level categories of the goods (ShopBrandBean's categoryId, categoryName). */
    static List<JsonObject> categoriesOf(List<JsonObject> goods) {
        Map<Long, JsonObject> map = new LinkedHashMap<>();
        for (JsonObject g : goods) {
            long id = l(g, "threeCategory");
            if (map.containsKey(id)) continue;
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(id));
            c.addProperty("categoryId", id);
            c.add("categoryName", g.get("threeCategoryName"));
            map.put(id, c);
        }
        return new ArrayList<>(map.values());
    }

    /** The category attributes of the goods with all their values (SearchCustomAttrBean). */
    List<JsonObject> attributes(List<JsonObject> goods) {
        Map<String, Set<String>> map = new LinkedHashMap<>();
        for (JsonObject g : goods) {
            attrs(g).forEach((k, v) -> map.computeIfAbsent(k, x -> new LinkedHashSet<>()).add(v));
        }
        List<JsonObject> list = new ArrayList<>();
        map.forEach((k, values) -> {
            JsonObject o = new JsonObject();
            o.addProperty("customKey", k);
            o.add("valueList", GSON.toJsonTree(values));
            list.add(o);
        });
        return list;
    }

    Object byBrand(ShopServer.Req r) {
        long brandId = r.num("brandId", -1), shopId = r.num("shopId", 0);
        List<JsonObject> list = s.rows("goods", g -> onSale(g) && l(g, "brandId") == brandId
                && (shopId <= 0 || l(g, "shopId") == shopId));
        list.sort(Comparator.comparingLong((JsonObject g) -> l(g, "sales")).reversed());
        return result(list, new ArrayList<>(), r);
    }

    // ---------------------------------------------------------------- goods detail

    JsonObject goods(long id) {
        JsonObject g = s.find("goods", "goodsId", id);
        return onSale(g) ? g : null;
    }

    JsonObject shop(long id) {
        return s.find("shops", "id", id);
    }

    static List<JsonObject> images(JsonElement urls) {
        List<JsonObject> list = new ArrayList<>();
        if (urls == null) return list;
        for (JsonElement e : urls.getAsJsonArray()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", list.size() + 1);
            o.addProperty("type", 1);
            o.addProperty("url", e.getAsString());
            list.add(o);
        }
        return list;
    }

    /** Whether the shop takes part in the festival sale and it has not ended. */
    boolean joined(long shopId) {
        JsonObject p = s.db.getAsJsonObject("promotion");
        if (p == null || l(p, "releaseStatus") != 1 || l(s.promotion(), "activityStatus") == 2) return false;
        for (JsonElement e : p.getAsJsonArray("shops")) {
            if (l(e.getAsJsonObject(), "shopId") == shopId) return true;
        }
        return false;
    }

    Object goodsInfo(ShopServer.Req r) {
        JsonObject g = goods(r.num("id", -1));
        if (g == null) return null;
        JsonObject v = g.deepCopy();
        JsonObject det = details(l(g, "goodsId"));
        v.remove("skus");
        JsonObject shop = shop(l(g, "shopId"));
        v.add("userId", shop == null ? null : shop.get("userId"));
        long min = Long.MAX_VALUE;
        for (JsonElement e : g.getAsJsonArray("skus")) min = Math.min(min, l(e.getAsJsonObject(), "minBuyNum"));
        v.addProperty("orderStock", Math.max(1, min == Long.MAX_VALUE ? 1 : min));
        List<JsonObject> slides = images(det.get("slides"));
        v.add("slideshowList", GSON.toJsonTree(slides.isEmpty() ? images(GSON.toJsonTree(Arrays.asList(str(g, "goodsImgUrl")))) : slides));
        v.add("detailList", GSON.toJsonTree(images(det.get("details"))));
        v.add("goodsType", det.has("goodsType") ? det.get("goodsType") : GSON.toJsonTree(1));
        for (String k : new String[]{"goodsExplain", "freeShipping"}) {
            if (det.has(k)) v.add(k, det.get(k));
        }
        v.add("goodsTpParamsRelevanceDTOList", det.has("params") ? det.get("params") : new JsonArray());
        v.add("goodsTraitParamsRelevanceDTOList", det.has("packing") ? det.get("packing") : new JsonArray());
        v.add("customClazzAttrList", det.has("attrs") ? det.get("attrs") : new JsonArray());
        long goodsId = l(g, "goodsId");
        v.addProperty("userGoodsCollect", s.rows("goodsCollects", c -> l(c, "userId") == r.userId() && l(c, "goodsId") == goodsId).isEmpty() ? 0 : 1);
        boolean joined = joined(l(g, "shopId"));
        v.addProperty("isJoinPromotion", joined ? 1 : 0);
        if (joined) v.add("shopPromotion", s.promotion());
        return v;
    }

    /** The SKU choice filter: each key of the SKUs' attributes with its values in SKU order. */
    List<JsonObject> skuAttributes(JsonObject g) {
        List<JsonObject> list = new ArrayList<>();
        if (g == null) return list;
        Map<String, Set<String>> map = new LinkedHashMap<>();
        for (JsonObject sku : skus(g)) skuAttrs(g, sku).forEach((k, v) -> map.computeIfAbsent(k, x -> new LinkedHashSet<>()).add(v));
        map.forEach((k, values) -> {
            JsonObject o = new JsonObject();
            o.addProperty("customKey", k);
            JsonArray arr = new JsonArray();
            for (String value : values) {
                JsonObject sub = new JsonObject();
                sub.addProperty("valueStr", value);
                arr.add(sub);
            }
            o.add("valueList", arr);
            list.add(o);
        });
        return list;
    }

    static List<JsonObject> skus(JsonObject g) {
        List<JsonObject> list = new ArrayList<>();
        g.getAsJsonArray("skus").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    Map<String, String> skuAttrs(JsonObject g, JsonObject sku) {
        Map<String, String> map = new LinkedHashMap<>();
        JsonElement all = details(l(g, "goodsId")).get("skuAttrs");
        JsonElement mine = all == null ? null : all.getAsJsonObject().get(String.valueOf(l(sku, "skuId")));
        if (mine != null) mine.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
        return map;
    }

    /** GoodSkuBean of the detail screen's SKU choice. */
    static JsonObject skuBean(JsonObject g, JsonObject sku) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(l(sku, "skuId")));
        o.addProperty("skuId", l(sku, "skuId"));
        o.addProperty("goodsId", String.valueOf(l(g, "goodsId")));
        o.add("skuNo", sku.get("skuSn"));
        o.add("skuName", sku.get("skuName"));
        o.addProperty("origPrice", String.valueOf(d(sku, "price")));
        o.addProperty("realStock", l(sku, "stock"));
        o.add("unit", g.get("unit"));
        o.addProperty("orderStock", String.valueOf(Math.max(1, l(sku, "minBuyNum"))));
        o.add("isShowPrice", g.get("isShowPrice"));
        o.add("priceShowValue", g.get("priceShowValue"));
        return o;
    }

    /**
     * goodId: the goods' SKUs (GoodSkuBean list, detail screen). goodsId with pageNum: a page of them
     * as cart lines (GoodSkuInfoBean of TradeCarSku, the search list's SKU sheet).
     */
    Object skuList(ShopServer.Req r) {
        if (!r.p.containsKey("goodsId")) {
            JsonObject g = goods(r.num("goodId", -1));
            return g == null ? new ArrayList<>() : skus(g).stream().map(sku -> skuBean(g, sku)).collect(Collectors.toList());
        }
        JsonObject g = goods(r.num("goodsId", -1));
        List<JsonObject> lines = new ArrayList<>();
        if (g != null) {
            for (JsonObject sku : skus(g)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", l(sku, "skuId"));
                o.addProperty("skuId", l(sku, "skuId"));
                o.addProperty("goodsId", l(g, "goodsId"));
                o.addProperty("shopId", l(g, "shopId"));
                o.add("skuNo", sku.get("skuSn"));
                o.add("skuName", sku.get("skuName"));
                o.add("goodsName", g.get("goodsName"));
                o.add("brandName", g.get("brandName"));
                o.add("goodsImgUrl", g.get("goodsImgUrl"));
                o.addProperty("origPrice", d(sku, "price"));
                o.addProperty("sellPrice", d(sku, "price"));
                o.addProperty("realStock", l(sku, "stock"));
                o.addProperty("orderStock", Math.max(1, l(sku, "minBuyNum")));
                o.add("unit", g.get("unit"));
                o.add("isShowPrice", g.get("isShowPrice"));
                o.add("priceShowValue", g.get("priceShowValue"));
                lines.add(o);
            }
        }
        JsonObject p = page(lines, r, 100);
        JsonObject o = new JsonObject();
        o.add("list", p.get("list"));
        o.add("lastPage", p.get("isLastPage"));
        return o;
    }

    Object skusByAttributes(ShopServer.Req r) {
        JsonObject g = goods(r.num("goodsId", -1));
        if (g == null) return new ArrayList<>();
        Map<String, Set<String>> chosen = chosen(r.str("customAttrMaps"));
        return skus(g).stream().filter(sku -> hasAll(skuAttrs(g, sku), chosen))
                .map(sku -> skuBean(g, sku)).collect(Collectors.toList());
    }

    boolean running(JsonObject coupon) {
        String now = time(System.currentTimeMillis());
        return now.compareTo(String.valueOf(str(coupon, "validEndTime"))) <= 0;
    }

    boolean holds(long userId, long couponId) {
        return !s.rows("userCoupons", c -> l(c, "userId") == userId && l(c, "couponId") == couponId).isEmpty();
    }

    /** The shop's coupons that have not ended (ShopDiscountBean), isReceive 1 where the user holds one. */
    List<JsonObject> shopCoupons(long shopId, long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.rows("coupons", c -> l(c, "shopId") == shopId && running(c))) {
            JsonObject o = c.deepCopy();
            o.addProperty("id", l(c, "couponId"));
            // the data file's coupon: amount off ("amount") above a threshold ("discount"); the app's beans: 满 amount 减 discount
            o.addProperty("amount", d(c, "discount"));
            o.addProperty("discount", d(c, "amount"));
            o.addProperty("isReceive", holds(userId, l(c, "couponId")) ? 1 : 0);
            list.add(o);
        }
        return list;
    }

    Object claimCoupon(ShopServer.Req r) {
        long couponId = r.num("couponId", -1);
        JsonObject c = s.find("coupons", "couponId", couponId);
        if (c == null || !running(c)) throw new ShopServer.Fail("优惠券已失效");
        if (holds(r.userId(), couponId)) throw new ShopServer.Fail("您已领取过该优惠券");
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId("userCoupons"));
        o.addProperty("userId", r.userId());
        o.addProperty("couponId", couponId);
        o.addProperty("shopId", l(c, "shopId"));
        o.addProperty("status", 0);
        o.addProperty("createTime", time(System.currentTimeMillis()));
        s.table("userCoupons").add(o);
        return null;
    }

    long nextId(String table) {
        long id = 1;
        for (JsonObject o : s.rows(table, o -> true)) id = Math.max(id, l(o, "id") + 1);
        return id;
    }

    // ---------------------------------------------------------------- shops

    /**
     * ShopBean: the shop with the user's follow state and account period with it (OrderRoutes'
     * "userSettlements"), its follower count, festival flag and best-selling goods.
     */
    JsonObject shopView(JsonObject shop, long userId) {
        if (shop == null) return null;
        long shopId = l(shop, "id");
        JsonObject v = shop.deepCopy();
        int followers = s.rows("shopCollects", c -> l(c, "shopId") == shopId).size();
        boolean followed = !s.rows("shopCollects", c -> l(c, "shopId") == shopId && l(c, "userId") == userId).isEmpty();
        long base;
        try {
            base = Long.parseLong(String.valueOf(str(shop, "collectStr")));
        } catch (NumberFormatException e) {
            base = 0;
        }
        v.addProperty("collectStr", String.valueOf(base + followers));
        v.addProperty("shopCollect", followed ? 1 : 0);
        v.addProperty("isShopCollect", followed);
        v.addProperty("isJoinPromotion", joined(shopId) ? 1 : 0);
        v.addProperty("tradeSettlement", s.rows("userSettlements", p -> l(p, "userId") == userId && l(p, "shopId") == shopId).isEmpty() ? 0 : 1);
        List<JsonObject> goods = shopGoods(shopId);
        v.addProperty("goodsNum", goods.size());
        goods.sort(Comparator.comparingLong((JsonObject g) -> l(g, "sales")).reversed());
        v.add("products", GSON.toJsonTree(goods.subList(0, Math.min(3, goods.size()))));
        v.add("brandList", GSON.toJsonTree(brandsOf(goods).stream().map(b -> str(b, "brandName")).collect(Collectors.toList())));
        return v;
    }

    JsonObject shopPageRow(long shopId) {
        JsonObject p = s.find("shopPages", "shopId", shopId);
        return p == null ? new JsonObject() : p;
    }

    Object shopPage(ShopServer.Req r) {
        long shopId = r.num("id", -1);
        JsonObject o = new JsonObject();
        JsonObject p = shopPageRow(shopId);
        o.add("bizShopImgs", p.has("banners") ? p.get("banners") : new JsonArray());
        o.add("shopPromises", p.has("promises") ? p.get("promises") : new JsonArray());
        JsonArray coupons = new JsonArray();
        for (JsonObject c : shopCoupons(shopId, r.userId())) {
            // the shop home's coupon strip: status 0 already claimed, 1 can be claimed
            c.addProperty("status", l(c, "isReceive") == 1 ? 0 : 1);
            coupons.add(c);
        }
        o.add("bizCoupons", coupons);
        List<JsonObject> goods = shopGoods(shopId);
        o.add("allGoodsList", GSON.toJsonTree(goods));
        o.add("newGoodsList", GSON.toJsonTree(goods.stream().filter(g -> l(g, "newProductsFlg") == 1).limit(4).collect(Collectors.toList())));
        List<JsonObject> hot = new ArrayList<>(goods);
        hot.sort(Comparator.comparingLong((JsonObject g) -> l(g, "sales")).reversed());
        o.add("hotGoodsList", GSON.toJsonTree(hot.subList(0, Math.min(4, hot.size()))));
        o.add("categoryList", GSON.toJsonTree(categoriesOf(goods)));
        return o;
    }

    Object shopIntroduction(ShopServer.Req r) {
        JsonObject shop = shop(r.num("id", -1));
        if (shop == null) return null;
        JsonObject v = shop.deepCopy();
        JsonObject p = shopPageRow(l(shop, "id"));
        v.add("businessLicense", p.get("businessLicense"));
        v.add("commitment", p.has("promises") ? p.get("promises") : new JsonArray());
        v.add("userBrands", GSON.toJsonTree(brandsOf(shopGoods(l(shop, "id")))));
        return v;
    }

    /** A shop's goods list: type 1 all, 2 hot (best sellers first), 5 new; drawer brands and categories; sorts. */
    Object shopGoodsPage(ShopServer.Req r) {
        long type = r.num("type", 1);
        Set<String> brands = commaSet(r.str("brandIds"));
        Set<String> cats = commaSet(r.str("categoryIdsInts"));
        List<JsonObject> list = shopGoods(r.num("shopId", -1)).stream()
                .filter(g -> type != 5 || l(g, "newProductsFlg") == 1)
                .filter(g -> brands.isEmpty() || brands.contains(str(g, "brandId")))
                .filter(g -> cats.isEmpty() || cats.stream().anyMatch(c -> inCategory(g, id(c))))
                .collect(Collectors.toList());
        if (type == 2) list.sort(Comparator.comparingLong((JsonObject g) -> l(g, "sales")).reversed());
        sort(list, r);
        return ShopServer.page(list, r, 16);
    }

    /** The festival tab's goods of a shop taking part (ActivityProductBean), with the shop's points multiple. */
    Object festivalGoods(ShopServer.Req r) {
        long shopId = r.num("shopId", -1);
        List<JsonObject> list = new ArrayList<>();
        if (joined(shopId)) {
            double multiple = 1;
            for (JsonElement e : s.db.getAsJsonObject("promotion").getAsJsonArray("shops")) {
                if (l(e.getAsJsonObject(), "shopId") == shopId) multiple = d(e.getAsJsonObject(), "multiple");
            }
            for (JsonObject g : shopGoods(shopId)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"shopId", "goodsId", "goodsName", "brandName", "minPrice", "maxPrice",
                        "goodsImgUrl", "salesStr", "isShowPrice", "priceShowValue"}) {
                    o.add(k, g.get(k));
                }
                o.addProperty("brandId", l(g, "brandId"));
                o.addProperty("multiple", multiple);
                list.add(o);
            }
        }
        return ShopServer.page(list, r, 10);
    }

    Object follow(ShopServer.Req r) {
        Set<String> ids = commaSet(r.str("shopIds"));
        if (ids.isEmpty()) throw new ShopServer.Fail("请选择要关注的店铺");
        for (String each : ids) {
            long shopId = id(each);
            if (shop(shopId) == null) throw new ShopServer.Fail("店铺不存在");
            if (!s.rows("shopCollects", c -> l(c, "userId") == r.userId() && l(c, "shopId") == shopId).isEmpty()) continue;
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId("shopCollects"));
            c.addProperty("userId", r.userId());
            c.addProperty("shopId", shopId);
            c.addProperty("createTime", time(System.currentTimeMillis()));
            s.table("shopCollects").add(c);
        }
        return null;
    }
}
