/*
 * Part of the shop's server stand-in (see ShopServer): the cart, check-out (previews and order
 * creation), the often-buy list, points estimates, delivery addresses and invoices (jobs 8, 9 and
 * the address and invoice parts of 16). Every table row belongs to one user ("userId"); a user sees
 * and changes only their own.
 *
 *   carts:         {id, userId, goodsId, skuId, shopId, count, createTime}, one row per SKU
 *   oftenBuys:     {id, userId, goodsId, skuId, shopId, createTime}, one row per SKU
 *   goodsCollects: {id, userId, goodsId, createTime} (favourites: the cart's "move to favourites" adds here)
 *   addresses:     the app's AddrBean {id, userId, personName, mobile, province, provinceCode, city,
 *                  cityCode, area, areaCode, address, flag (1 = default), isDelete}
 *   invoices:      the app's InvoiceBean {id, userId, taxPayerName, taxPayerNumber, registerAddress,
 *                  bankName, bankAccount, reserveMobile, isDefault, invoiceType (1 ordinary, 2 VAT),
 *                  invoiceFlag (1 = an ordinary invoice to a person: no tax number), isDelete}
 *
 * Orders made here (/biz/trade/add) go to the "orders" table that OrderRoutes lists, one order per
 * shop, in the form of the app's OrderBean (MyOrderListAdapter, MyOrderDetailActivity):
 *   {id, tradeNo, userId, userName, shopId, shopName, shopMobile, brandAllianceFlg, payingMerchantFlg,
 *    orderType, createTime, tradeStatus (1 to review; 2 to pay where the shop's tradeCheckFlg is 1),
 *    payStatus 2, isDelete 0, dealyStatus 0, refundStatus 0, disputeStatus 0, specialFlg 0, payWay 0,
 *    customerRemark, sendTo, tel, province, city, town, addr (copied from the chosen address),
 *    isNeedInvoice (0/1), invoiceType, invoiceFlag, taxPayerName, taxPayerNumber, registerAddress,
 *    bankName, bankAccount, reserveMobile, invoiceAmount (copied from the chosen invoice),
 *    goodsCount (pieces), skuCount (lines), goodsAmount, postageAmount 0, couponAmount 0,
 *    platformCouponAmount 0, discountAmount 0, origAmount, rcvTotal, pointOrderData {actualFlg 1,
 *    obtainPoints}, bizTradeGoodsList: one line per SKU {id, goodsId, skuId, goodsName, brandName,
 *    unit, goodsImgUrl, skuName, sellCount, goodsCount, skuCount 1, goodsAmount (unit price), remark,
 *    tradeSkuList: [that SKU {id, goodsId, skuId, skuName, sellCount, goodsAmount, remark}]}}
 *
 * Read from the data file: goods and their SKUs (price, stock, minBuyNum), goods' ifCaninvoice
 * ("0": no invoice), isShowPrice / priceShowValue, shops, through-trains, and the shops'
 * tradeCheckFlg (1: the shop takes orders without reviewing postage, so they wait for payment and
 * the app goes on to confirm and pay).
 * Prices are the SKU's "price"; a quantity is at least the SKU's minBuyNum and at most its stock.
 * Points: a goods amount earns floor(amount x multiple) points, the multiple being the
 * superIntegralMultiples of a running through-train that holds the goods, else 1.
 * "Guess you like" (/biz/exposure/getRecommendGoods) is HomeRoutes'.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.ShopServer.API;
import static backend.ShopServer.commaSet;
import static backend.ShopServer.d;
import static backend.ShopServer.l;
import static backend.ShopServer.page;
import static backend.ShopServer.str;
import static backend.ShopServer.time;

final class CartRoutes {

    final ShopServer s;

    private CartRoutes(ShopServer s) {
        this.s = s;
    }

    static void register(ShopServer s) {
        new CartRoutes(s).routes();
    }

    void routes() {
        // cart
        s.login(API + "/biz/trade/cart/list", this::cartList);
        s.login(API + "/biz/trade/cart/update", this::cartUpdate);
        s.login(API + "/biz/trade/cart/del", this::cartDel);
        // also called from goods detail, search and the order screens ("guess you like" is HomeRoutes')
        s.login(API + "/biz/trade/cart/add", this::cartAdd);
        s.login(API + "/biz/goodsCollect/add/goodsIds", this::collectGoods);
        s.open(API + "/biz/trade/cart/goodsIntegralNums", this::pointsEstimate);

        // check-out
        s.login(API + "/biz/trade/cart/preview", this::cartPreview);
        s.login(API + "/biz/trade/cart/buy/preview", this::buyPreview);
        s.login(API + "/biz/trade/cart/oftenBuy/preview", this::oftenBuyPreview);
        s.login(API + "/biz/trade/add", this::createOrders);

        // often-buy list
        s.login(API + "/oftenBuy/page", this::oftenBuyPage);
        s.login(API + "/oftenBuy/addOftenBuy", this::oftenBuyAdd);
        s.login(API + "/oftenBuy/deleteOftenBuy", this::oftenBuyDel);

        // addresses and invoices
        s.login(API + "/biz/address/list", r -> page(addresses(r.userId()), r, 100));
        s.login(API + "/biz/address/add", this::addressAdd);
        s.login(API + "/biz/address/update", this::addressUpdate);
        s.login(API + "/biz/userInvoice/list", r -> page(invoices(r.userId()), r, 15));
        s.login(API + "/biz/userInvoice/add", this::invoiceAdd);
        s.login(API + "/biz/userInvoice/update", this::invoiceUpdate);
    }

    // ---------------------------------------------------------------- goods and SKUs

    /** The goods holding this SKU, or null. */
    JsonObject goodsOfSku(long skuId) {
        for (JsonObject g : s.rows("goods", g -> true)) {
            if (sku(g, skuId) != null) return g;
        }
        return null;
    }

    static JsonObject sku(JsonObject goods, long skuId) {
        if (goods == null || !goods.has("skus")) return null;
        for (JsonElement e : goods.getAsJsonArray("skus")) {
            if (l(e.getAsJsonObject(), "skuId") == skuId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Refuses a quantity under the SKU's minimum or over its stock. */
    static void checkCount(JsonObject goods, JsonObject sku, long count) {
        long min = Math.max(1, l(sku, "minBuyNum"));
        if (count < min) throw new ShopServer.Fail("购买数量不能低于起订量" + min);
        if (count > l(sku, "stock")) throw new ShopServer.Fail(str(goods, "goodsName") + " 库存不足");
    }

    static boolean onSale(JsonObject goods) {
        return goods != null && (!goods.has("status") || l(goods, "status") == 1);
    }

    long nextId(String table, long first) {
        long id = first;
        for (JsonObject o : s.rows(table, o -> true)) id = Math.max(id, l(o, "id") + 1);
        return id;
    }

    List<JsonObject> own(String table, long userId) {
        return s.rows(table, o -> l(o, "userId") == userId && l(o, "isDelete") != 1);
    }

    JsonObject ownRow(String table, long userId, long id, String missing) {
        for (JsonObject o : own(table, userId)) {
            if (l(o, "id") == id) return o;
        }
        throw new ShopServer.Fail(missing);
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---------------------------------------------------------------- cart

    /** One SKU line in the app's TradeCarSku form; id is the cart row's id, 0 for a line not in the cart. */
    JsonObject skuLine(long id, long userId, JsonObject goods, JsonObject sku, long skuId, long count, String createTime) {
        JsonObject o = new JsonObject();
        boolean live = onSale(goods) && sku != null;
        o.addProperty("id", id);
        o.addProperty("carId", id == 0 ? "" : String.valueOf(id));
        o.addProperty("userId", userId);
        o.addProperty("skuId", skuId);
        o.addProperty("count", count);
        o.addProperty("createTime", createTime);
        o.addProperty("isDelete", live ? "0" : "1");
        o.addProperty("customerRemark", "");
        if (goods != null) {
            o.addProperty("shopId", l(goods, "shopId"));
            o.addProperty("goodsId", l(goods, "goodsId"));
            for (String k : new String[]{"goodsName", "brandName", "unit", "goodsImgUrl"}) o.add(k, goods.get(k));
            o.addProperty("isShowPrice", goods.has("isShowPrice") ? l(goods, "isShowPrice") : 1);
            o.add("priceShowValue", goods.get("priceShowValue"));
        } else {
            o.addProperty("isShowPrice", 1);
        }
        if (sku != null) {
            o.add("skuNo", sku.get("skuSn"));
            o.add("skuName", sku.get("skuName"));
            o.addProperty("origPrice", d(sku, "price"));
            o.addProperty("sellPrice", d(sku, "price"));
            o.addProperty("sellCount", Math.max(1, l(sku, "minBuyNum")));
            o.addProperty("orderStock", Math.max(1, l(sku, "minBuyNum")));
            o.addProperty("realStock", l(sku, "stock"));
            o.addProperty("stockEnough", count <= l(sku, "stock") ? 1 : 0);
            if (count > l(sku, "stock")) o.addProperty("message", "库存不足");
        }
        return o;
    }

    /** SKU lines grouped into the app's CartBean list: shop, then goods (TradeCarGoods), then SKUs, in the lines' order. */
    JsonArray byShop(List<JsonObject> lines) {
        Map<Long, Map<Long, List<JsonObject>>> shops = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            shops.computeIfAbsent(l(line, "shopId"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(l(line, "goodsId"), k -> new ArrayList<>()).add(line);
        }
        JsonArray list = new JsonArray();
        shops.forEach((shopId, goodsMap) -> {
            JsonObject shop = s.find("shops", "id", shopId);
            JsonObject c = new JsonObject();
            c.addProperty("shopId", shopId);
            c.add("shopName", shop == null ? null : shop.get("shopName"));
            c.add("brandAllianceFlg", shop == null ? null : shop.get("brandAllianceFlg"));
            c.add("payingMerchantFlg", shop == null ? null : shop.get("payingMerchantFlg"));
            JsonArray goodsList = new JsonArray();
            double total = 0;
            for (Map.Entry<Long, List<JsonObject>> e : goodsMap.entrySet()) {
                JsonObject goods = s.find("goods", "goodsId", e.getKey());
                JsonObject g = new JsonObject();
                g.addProperty("goodsId", e.getKey());
                g.addProperty("shopId", shopId);
                if (goods != null) {
                    for (String k : new String[]{"goodsName", "brandName", "unit", "goodsImgUrl"}) g.add(k, goods.get(k));
                    g.addProperty("unitCount", String.valueOf(goods.getAsJsonArray("skus").size()));
                }
                g.addProperty("isDelete", onSale(goods) ? "0" : "1");
                g.addProperty("skuNum", e.getValue().size());
                long orderStock = Long.MAX_VALUE;
                JsonArray skus = new JsonArray();
                for (JsonObject line : e.getValue()) {
                    skus.add(line);
                    orderStock = Math.min(orderStock, l(line, "orderStock"));
                    if (!"1".equals(str(line, "isDelete"))) total += l(line, "count") * d(line, "sellPrice");
                }
                g.addProperty("orderStock", orderStock == Long.MAX_VALUE ? 1 : orderStock);
                g.add("tradeCartList", skus);
                goodsList.add(g);
            }
            c.addProperty("goodsTotal", round(total));
            c.add("shopCartList", goodsList);
            list.add(c);
        });
        return list;
    }

    /** The user's cart lines, newest first. */
    List<JsonObject> cartLines(long userId, Set<Long> skuIds) {
        List<JsonObject> rows = s.rows("carts", c -> l(c, "userId") == userId && (skuIds == null || skuIds.contains(l(c, "skuId"))));
        rows.sort(Comparator.comparingLong((JsonObject c) -> l(c, "id")).reversed());
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject c : rows) {
            JsonObject goods = s.find("goods", "goodsId", l(c, "goodsId"));
            lines.add(skuLine(l(c, "id"), userId, goods, sku(goods, l(c, "skuId")), l(c, "skuId"), l(c, "count"), str(c, "createTime")));
        }
        return lines;
    }

    Object cartList(ShopServer.Req r) {
        return byShop(cartLines(r.userId(), null));
    }

    /** Adds a SKU to the cart; a SKU already there gets the count added to its line. */
    Object cartAdd(ShopServer.Req r) {
        long skuId = r.num("skuId", -1);
        JsonObject goods = goodsOfSku(skuId);
        if (!onSale(goods)) throw new ShopServer.Fail("商品已下架");
        long count = r.num("count", 0);
        if (count < 1) throw new ShopServer.Fail("请输入正确的购买数量");
        List<JsonObject> mine = s.rows("carts", c -> l(c, "userId") == r.userId() && l(c, "skuId") == skuId);
        JsonObject row = mine.isEmpty() ? null : mine.get(0);
        checkCount(goods, sku(goods, skuId), count + (row == null ? 0 : l(row, "count")));
        if (row != null) {
            row.addProperty("count", count + l(row, "count"));
            return String.valueOf(l(row, "id"));
        }
        row = new JsonObject();
        row.addProperty("id", nextId("carts", 1));
        row.addProperty("userId", r.userId());
        row.addProperty("goodsId", l(goods, "goodsId"));
        row.addProperty("skuId", skuId);
        row.addProperty("shopId", l(goods, "shopId"));
        row.addProperty("count", count);
        row.addProperty("createTime", now());
        s.table("carts").add(row);
        return String.valueOf(l(row, "id"));
    }

    Object cartUpdate(ShopServer.Req r) {
        JsonObject row = cartRow(r.userId(), r.num("id", -1));
        long count;
        try {
            count = Long.parseLong(r.str("count"));
        } catch (NumberFormatException e) {
            throw new ShopServer.Fail("请输入正确的购买数量");
        }
        JsonObject goods = s.find("goods", "goodsId", l(row, "goodsId"));
        if (!onSale(goods)) throw new ShopServer.Fail("商品已下架");
        checkCount(goods, sku(goods, l(row, "skuId")), count);
        row.addProperty("count", count);
        return String.valueOf(l(row, "id"));
    }

    JsonObject cartRow(long userId, long id) {
        for (JsonObject c : s.rows("carts", c -> l(c, "userId") == userId)) {
            if (l(c, "id") == id) return c;
        }
        throw new ShopServer.Fail("购物车中没有该商品");
    }

    Object cartDel(ShopServer.Req r) {
        Set<String> ids = commaSet(r.str("ids"));
        if (ids.isEmpty()) throw new ShopServer.Fail("请选择要删除的商品");
        int removed = removeRows("carts", c -> l(c, "userId") == r.userId() && ids.contains(String.valueOf(l(c, "id"))));
        if (removed == 0) throw new ShopServer.Fail("购物车中没有该商品");
        return String.valueOf(removed);
    }

    int removeRows(String table, java.util.function.Predicate<JsonObject> which) {
        JsonArray rows = s.table(table);
        int removed = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (which.test(rows.get(i).getAsJsonObject())) {
                rows.remove(i--);
                removed++;
            }
        }
        return removed;
    }

    /** Adds goods to the user's favourites (goods already there stay once). */
    Object collectGoods(ShopServer.Req r) {
        Set<String> ids = commaSet(r.str("goodsIds"));
        if (ids.isEmpty()) throw new ShopServer.Fail("请选择要关注的商品");
        for (String id : ids) {
            long goodsId = Long.parseLong(id.trim());
            if (s.find("goods", "goodsId", goodsId) == null) throw new ShopServer.Fail("商品不存在");
            if (!s.rows("goodsCollects", c -> l(c, "userId") == r.userId() && l(c, "goodsId") == goodsId).isEmpty()) continue;
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId("goodsCollects", 1));
            c.addProperty("userId", r.userId());
            c.addProperty("goodsId", goodsId);
            c.addProperty("createTime", now());
            s.table("goodsCollects").add(c);
        }
        return String.valueOf(ids.size());
    }

    // ---------------------------------------------------------------- points

    /** Points multiple of the goods: that of a through-train running now that holds it, else 1. */
    double pointsMultiple(long goodsId) {
        double m = 1;
        String now = now();
        for (JsonObject t : s.rows("throughTrains", t -> true)) {
            boolean running = now.compareTo(String.valueOf(str(t, "validStartTime"))) >= 0
                    && now.compareTo(String.valueOf(str(t, "validEndTime"))) <= 0;
            if (!running || !t.has("goodsIds")) continue;
            for (JsonElement id : t.getAsJsonArray("goodsIds")) {
                if (id.getAsLong() == goodsId) m = Math.max(m, d(t, "superIntegralMultiples"));
            }
        }
        return m;
    }

    long points(long goodsId, double amount) {
        return (long) Math.floor(amount * pointsMultiple(goodsId) + 1e-9);
    }

    /** Points the listed goods amounts would earn: integralVar = [{goodsId, goodsAmount}]. */
    Object pointsEstimate(ShopServer.Req r) {
        String json = r.str("integralVar");
        if (json.isEmpty() || "null".equals(json)) return 0;
        long sum = 0;
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            sum += points(l(o, "goodsId"), d(o, "goodsAmount"));
        }
        return sum;
    }

    // ---------------------------------------------------------------- check-out

    JsonObject defaultRow(List<JsonObject> rows, String flag) {
        for (JsonObject o : rows) {
            if (l(o, flag) == 1) return o;
        }
        return null;
    }

    /** The app's SettleBean for these SKU lines: shops, totals, points, the default address and invoice. */
    JsonObject settle(long userId, List<JsonObject> lines) {
        if (lines.isEmpty()) throw new ShopServer.Fail("请选择要结算的商品");
        double total = 0;
        long pts = 0;
        for (JsonObject line : lines) {
            if ("1".equals(str(line, "isDelete"))) throw new ShopServer.Fail(str(line, "goodsName") + " 已下架");
            double amount = l(line, "count") * d(line, "sellPrice");
            total += amount;
            pts += points(l(line, "goodsId"), amount);
        }
        JsonObject o = new JsonObject();
        o.add("list", byShop(lines));
        o.addProperty("totalAmount", round(total));
        o.addProperty("rcvTotal", round(total));
        o.addProperty("invoiceAmount", round(total));
        o.addProperty("totalIntegralNums", pts);
        o.addProperty("ifCanSettlePay", false);
        o.addProperty("remark", "");
        o.add("userAddr", defaultRow(addresses(userId), "flag"));
        o.add("userInvoice", defaultRow(invoices(userId), "isDefault"));
        return o;
    }

    /** A line for a SKU bought outside the cart (buy now, often-buy list): its id is the SKU id. */
    JsonObject directLine(long userId, long skuId, long count) {
        JsonObject goods = goodsOfSku(skuId);
        if (!onSale(goods)) throw new ShopServer.Fail("商品已下架");
        JsonObject sku = sku(goods, skuId);
        checkCount(goods, sku, count);
        return skuLine(0, userId, goods, sku, skuId, count, now());
    }

    /** Preview of the cart lines of the given SKUs (skuIds: SKU ids, comma-separated). */
    Object cartPreview(ShopServer.Req r) {
        Set<Long> skuIds = commaSet(r.str("skuIds")).stream().map(x -> Long.parseLong(x.trim())).collect(Collectors.toSet());
        if (skuIds.isEmpty()) throw new ShopServer.Fail("请选择要结算的商品");
        List<JsonObject> lines = cartLines(r.userId(), skuIds);
        if (lines.size() < skuIds.size()) throw new ShopServer.Fail("购物车商品已变化，请刷新");
        for (JsonObject line : lines) {
            JsonObject goods = s.find("goods", "goodsId", l(line, "goodsId"));
            checkCount(goods, sku(goods, l(line, "skuId")), l(line, "count"));
        }
        return settle(r.userId(), lines);
    }

    Object buyPreview(ShopServer.Req r) {
        List<JsonObject> lines = new ArrayList<>();
        lines.add(directLine(r.userId(), r.num("skuId", -1), r.num("count", 0)));
        return settle(r.userId(), lines);
    }

    /** tradeCartVOList = [{skuId, count}] */
    Object oftenBuyPreview(ShopServer.Req r) {
        String json = r.str("tradeCartVOList");
        List<JsonObject> lines = new ArrayList<>();
        if (!json.isEmpty()) {
            for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                lines.add(directLine(r.userId(), l(o, "skuId"), l(o, "count")));
            }
        }
        return settle(r.userId(), lines);
    }

    /**
     * Creates the orders (one per shop) from tradePreviewStr = [{id, message, count}], where id is
     * a cart line's id or, for a line outside the cart, the SKU id; with addrId, invoiceId (an
     * invoice is wanted when it is above 0, or as isNeedFp says when that is sent), remark and
     * orderType. The cart lines ordered leave the cart. Answers the app's PlaceOrderBean.
     */
    Object createOrders(ShopServer.Req r) {
        long userId = r.userId();
        JsonObject addr = null;
        for (JsonObject a : addresses(userId)) {
            if (l(a, "id") == r.num("addrId", -1)) addr = a;
        }
        if (addr == null) throw new ShopServer.Fail("请选择收货地址");
        long invoiceId = r.num("invoiceId", 0);
        boolean needInvoice = r.p.containsKey("isNeedFp") ? r.num("isNeedFp", 0) == 1 : invoiceId > 0;
        JsonObject invoice = null;
        if (needInvoice) {
            for (JsonObject i : invoices(userId)) {
                if (l(i, "id") == invoiceId) invoice = i;
            }
            if (invoice == null) throw new ShopServer.Fail("请选择发票信息");
        }
        String json = r.str("tradePreviewStr");
        if (json.isEmpty()) throw new ShopServer.Fail("请选择要下单的商品");

        // lines by shop, checked before anything changes
        Map<Long, List<JsonObject>> byShop = new LinkedHashMap<>();
        List<Long> cartIds = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
            JsonObject vo = e.getAsJsonObject();
            long id = l(vo, "id");
            JsonObject cart = null;
            for (JsonObject c : s.rows("carts", c -> l(c, "userId") == userId && l(c, "id") == id)) cart = c;
            long skuId = cart != null ? l(cart, "skuId") : id;
            JsonObject goods = goodsOfSku(skuId);
            if (!onSale(goods)) throw new ShopServer.Fail("商品已下架");
            JsonObject sku = sku(goods, skuId);
            long count = l(vo, "count");
            checkCount(goods, sku, count);
            if (invoice != null && "0".equals(str(goods, "ifCaninvoice"))) {
                throw new ShopServer.Fail(str(goods, "goodsName") + " 不支持开具发票");
            }
            if (cart != null) cartIds.add(id);
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", l(goods, "goodsId"));
            line.addProperty("skuId", skuId);
            for (String k : new String[]{"goodsName", "brandName", "unit", "goodsImgUrl"}) line.add(k, goods.get(k));
            line.add("skuName", sku.get("skuName"));
            line.addProperty("sellCount", count);
            line.addProperty("goodsCount", count);
            line.addProperty("skuCount", 1);
            line.addProperty("goodsAmount", d(sku, "price"));
            line.addProperty("remark", vo.has("message") && !vo.get("message").isJsonNull() ? vo.get("message").getAsString() : "");
            byShop.computeIfAbsent(l(goods, "shopId"), k -> new ArrayList<>()).add(line);
        }
        if (byShop.isEmpty()) throw new ShopServer.Fail("请选择要下单的商品");

        long orderId = nextId("orders", 1);
        long lineId = 1;
        for (JsonObject o : s.rows("orders", o -> true)) {
            if (o.has("bizTradeGoodsList")) {
                for (JsonElement e : o.getAsJsonArray("bizTradeGoodsList")) lineId = Math.max(lineId, l(e.getAsJsonObject(), "id") + 1);
            }
        }
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        JsonObject user = s.find("users", "userId", userId);
        long firstId = 0, points = 0;
        boolean allChecked = true;
        for (Map.Entry<Long, List<JsonObject>> e : byShop.entrySet()) {
            JsonObject shop = s.find("shops", "id", e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("id", orderId);
            o.addProperty("tradeNo", "CG" + stamp + String.format("%04d", orderId % 10000));
            o.addProperty("userId", userId);
            o.add("userName", user.get("nickName"));
            o.addProperty("shopId", e.getKey());
            o.add("shopName", shop.get("shopName"));
            o.add("shopMobile", shop.get("shopContactTel"));
            o.add("brandAllianceFlg", shop.get("brandAllianceFlg"));
            o.add("payingMerchantFlg", shop.get("payingMerchantFlg"));
            boolean checked = l(shop, "tradeCheckFlg") == 1;
            allChecked &= checked;
            o.addProperty("orderType", r.num("orderType", 0));
            o.addProperty("createTime", now());
            o.addProperty("tradeStatus", checked ? 2 : 1);
            o.addProperty("payStatus", 2);
            for (String k : new String[]{"isDelete", "dealyStatus", "refundStatus", "disputeStatus", "specialFlg", "payWay"}) o.addProperty(k, 0);
            o.addProperty("customerRemark", r.str("remark"));
            o.add("sendTo", addr.get("personName"));
            o.add("tel", addr.get("mobile"));
            o.add("province", addr.get("province"));
            o.add("city", addr.get("city"));
            o.add("town", addr.get("area"));
            o.add("addr", addr.get("address"));

            JsonArray lines = new JsonArray();
            double amount = 0;
            long pieces = 0, shopPoints = 0;
            for (JsonObject line : e.getValue()) {
                line.addProperty("id", lineId++);
                JsonObject skuPart = new JsonObject();
                for (String k : new String[]{"id", "goodsId", "skuId", "skuName", "sellCount", "goodsAmount", "remark"}) skuPart.add(k, line.get(k));
                JsonArray skuList = new JsonArray();
                skuList.add(skuPart);
                line.add("tradeSkuList", skuList);
                lines.add(line);
                double lineAmount = l(line, "sellCount") * d(line, "goodsAmount");
                amount += lineAmount;
                pieces += l(line, "sellCount");
                shopPoints += points(l(line, "goodsId"), lineAmount);
            }
            o.add("bizTradeGoodsList", lines);
            o.addProperty("goodsCount", pieces);
            o.addProperty("skuCount", lines.size());
            o.addProperty("goodsAmount", round(amount));
            for (String k : new String[]{"postageAmount", "couponAmount", "platformCouponAmount", "discountAmount"}) o.addProperty(k, 0.0);
            o.addProperty("origAmount", round(amount));
            o.addProperty("rcvTotal", round(amount));
            JsonObject pointData = new JsonObject();
            pointData.addProperty("actualFlg", 1);
            pointData.addProperty("obtainPoints", shopPoints);
            o.add("pointOrderData", pointData);
            points += shopPoints;

            o.addProperty("isNeedInvoice", invoice == null ? 0 : 1);
            if (invoice != null) {
                for (String k : new String[]{"invoiceType", "invoiceFlag", "taxPayerName", "taxPayerNumber", "registerAddress",
                        "bankName", "bankAccount", "reserveMobile"}) {
                    o.add(k, invoice.get(k));
                }
                o.addProperty("invoiceAmount", round(amount));
            }
            s.table("orders").add(o);
            if (firstId == 0) firstId = orderId;
            orderId++;
        }
        removeRows("carts", c -> l(c, "userId") == userId && cartIds.contains(l(c, "id")));

        JsonObject placed = new JsonObject();
        placed.addProperty("tradeId", firstId);
        placed.addProperty("isTradeCheckFlg", allChecked ? 1 : 0);
        placed.addProperty("pointOrderDatas", (double) points);
        return placed;
    }

    // ---------------------------------------------------------------- often-buy list

    /** Shops with the user's often-bought SKUs (the app's OftenBuyListShopBean), a page of shops. */
    Object oftenBuyPage(ShopServer.Req r) {
        long userId = r.userId();
        List<JsonObject> rows = s.rows("oftenBuys", o -> l(o, "userId") == userId);
        rows.sort(Comparator.comparingLong((JsonObject o) -> l(o, "id")).reversed());
        Map<Long, JsonArray> byShop = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            JsonObject goods = s.find("goods", "goodsId", l(row, "goodsId"));
            JsonObject sku = sku(goods, l(row, "skuId"));
            if (sku == null) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", l(row, "id"));
            v.addProperty("shopId", l(goods, "shopId"));
            v.addProperty("brandId", l(goods, "brandId"));
            v.add("brandName", goods.get("brandName"));
            v.addProperty("goodsId", l(goods, "goodsId"));
            v.add("goodsName", goods.get("goodsName"));
            v.addProperty("skuId", l(sku, "skuId"));
            v.add("skuName", sku.get("skuName"));
            v.add("skuImgUrl", goods.get("goodsImgUrl"));
            v.addProperty("buyNum", boughtCount(userId, l(sku, "skuId")));
            v.addProperty("orderStock", Math.max(1, l(sku, "minBuyNum")));
            v.addProperty("count", Math.max(1, l(sku, "minBuyNum")));
            v.add("newProductsFlg", goods.get("newProductsFlg"));
            v.addProperty("origPrice", d(sku, "price"));
            v.addProperty("isShowPrice", goods.has("isShowPrice") ? l(goods, "isShowPrice") : 1);
            v.add("priceShowValue", goods.get("priceShowValue"));
            byShop.computeIfAbsent(l(goods, "shopId"), k -> new JsonArray()).add(v);
        }
        List<JsonObject> shops = new ArrayList<>();
        byShop.forEach((shopId, skus) -> {
            JsonObject shop = s.find("shops", "id", shopId);
            JsonObject o = new JsonObject();
            o.addProperty("shopId", shopId);
            for (String k : new String[]{"shopName", "shopHeardImgUrl", "collectStr", "brandAllianceFlg", "payingMerchantFlg"}) o.add(k, shop.get(k));
            o.addProperty("collectNumber", s.rows("shopCollects", c -> l(c, "shopId") == shopId).size());
            o.add("oftenBuyListSkuVoList", skus);
            shops.add(o);
        });
        return page(shops, r, 10);
    }

    long boughtCount(long userId, long skuId) {
        long n = 0;
        for (JsonObject o : s.rows("orders", o -> l(o, "userId") == userId && o.has("bizTradeGoodsList"))) {
            for (JsonElement e : o.getAsJsonArray("bizTradeGoodsList")) {
                if (l(e.getAsJsonObject(), "skuId") == skuId) n += l(e.getAsJsonObject(), "sellCount");
            }
        }
        return n;
    }

    Object oftenBuyAdd(ShopServer.Req r) {
        long skuId = r.num("skuId", -1);
        JsonObject goods = goodsOfSku(skuId);
        if (!onSale(goods)) throw new ShopServer.Fail("商品已下架");
        if (!s.rows("oftenBuys", o -> l(o, "userId") == r.userId() && l(o, "skuId") == skuId).isEmpty()) {
            throw new ShopServer.Fail("该商品已在常购清单中");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId("oftenBuys", 1));
        o.addProperty("userId", r.userId());
        o.addProperty("goodsId", l(goods, "goodsId"));
        o.addProperty("skuId", skuId);
        o.addProperty("shopId", l(goods, "shopId"));
        o.addProperty("createTime", now());
        s.table("oftenBuys").add(o);
        return String.valueOf(l(o, "id"));
    }

    /** ids: the list rows' ids, comma-separated (a trailing comma is allowed). */
    Object oftenBuyDel(ShopServer.Req r) {
        Set<String> ids = commaSet(r.str("ids"));
        if (ids.isEmpty()) throw new ShopServer.Fail("请选择要删除的商品");
        int removed = removeRows("oftenBuys", o -> l(o, "userId") == r.userId() && ids.contains(String.valueOf(l(o, "id"))));
        if (removed == 0) throw new ShopServer.Fail("常购清单中没有该商品");
        return String.valueOf(removed);
    }

    // ---------------------------------------------------------------- addresses

    /** The user's addresses, the default first, then the newest. */
    List<JsonObject> addresses(long userId) {
        List<JsonObject> list = own("addresses", userId);
        list.sort(Comparator.comparingLong((JsonObject a) -> -l(a, "flag")).thenComparing(Comparator.comparingLong((JsonObject a) -> l(a, "id")).reversed()));
        return list;
    }

    void setAddressFields(JsonObject a, ShopServer.Req r) {
        String[] fields = {"personName", "mobile", "province", "provinceCode", "city", "cityCode", "area", "areaCode", "address"};
        for (String k : fields) {
            if (r.p.containsKey(k)) a.addProperty(k, r.str(k));
        }
        if (isEmpty(a, "personName")) throw new ShopServer.Fail("请输入收件人姓名");
        if (!String.valueOf(str(a, "mobile")).matches("1\\d{10}")) throw new ShopServer.Fail("请输入正确的手机号码");
        if (isEmpty(a, "province") || isEmpty(a, "city") || isEmpty(a, "area")) throw new ShopServer.Fail("请选择省市区");
        if (isEmpty(a, "address")) throw new ShopServer.Fail("请输入收件人详细地址");
    }

    static boolean isEmpty(JsonObject o, String k) {
        String v = str(o, k);
        return v == null || v.trim().isEmpty() || "null".equals(v);
    }

    /** Makes this row the only one with the flag set, among the user's rows of the table. */
    void onlyDefault(String table, JsonObject row, String flag) {
        for (JsonObject o : own(table, l(row, "userId"))) {
            if (o != row) o.addProperty(flag, 0);
        }
    }

    Object addressAdd(ShopServer.Req r) {
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId("addresses", 1));
        a.addProperty("userId", r.userId());
        setAddressFields(a, r);
        // the user's first address is the default one
        a.addProperty("flag", r.num("flag", 0) == 1 || own("addresses", r.userId()).isEmpty() ? 1 : 0);
        a.addProperty("isDelete", 0);
        a.addProperty("createTime", now());
        s.table("addresses").add(a);
        if (l(a, "flag") == 1) onlyDefault("addresses", a, "flag");
        return String.valueOf(l(a, "id"));
    }

    /** Edits the address named by id, or deletes it (isDelete = 1). */
    Object addressUpdate(ShopServer.Req r) {
        JsonObject a = ownRow("addresses", r.userId(), r.num("id", -1), "收货地址不存在");
        if (r.num("isDelete", 0) == 1) {
            a.addProperty("isDelete", 1);
            return String.valueOf(l(a, "id"));
        }
        JsonObject edited = a.deepCopy();
        setAddressFields(edited, r);
        if (r.p.containsKey("flag")) edited.addProperty("flag", r.num("flag", 0) == 1 ? 1 : 0);
        for (Map.Entry<String, JsonElement> e : edited.entrySet()) a.add(e.getKey(), e.getValue());
        if (l(a, "flag") == 1) onlyDefault("addresses", a, "flag");
        return String.valueOf(l(a, "id"));
    }

    // ---------------------------------------------------------------- invoices

    /** The user's invoices, the default first, then the newest. */
    List<JsonObject> invoices(long userId) {
        List<JsonObject> list = own("invoices", userId);
        list.sort(Comparator.comparingLong((JsonObject a) -> -l(a, "isDefault")).thenComparing(Comparator.comparingLong((JsonObject a) -> l(a, "id")).reversed()));
        return list;
    }

    void setInvoiceFields(JsonObject i, ShopServer.Req r) {
        for (String k : new String[]{"taxPayerName", "taxPayerNumber", "registerAddress", "bankName", "bankAccount", "reserveMobile"}) {
            if (r.p.containsKey(k)) i.addProperty(k, r.str(k));
        }
        if (r.p.containsKey("invoiceType")) i.addProperty("invoiceType", r.num("invoiceType", 0));
        if (r.p.containsKey("isDefault")) i.addProperty("isDefault", r.num("isDefault", 0) == 1 ? 1 : 0);
        if (isEmpty(i, "taxPayerName")) throw new ShopServer.Fail("请填写发票抬头");
        if (l(i, "invoiceType") != 1 && l(i, "invoiceType") != 2) throw new ShopServer.Fail("请选择发票类型");
        i.addProperty("invoiceFlag", l(i, "invoiceType") == 1 && isEmpty(i, "taxPayerNumber") ? 1 : 0);
    }

    Object invoiceAdd(ShopServer.Req r) {
        JsonObject i = new JsonObject();
        i.addProperty("id", nextId("invoices", 1));
        i.addProperty("userId", r.userId());
        i.addProperty("isDefault", 0);
        setInvoiceFields(i, r);
        i.addProperty("isDelete", 0);
        i.addProperty("createTime", now());
        s.table("invoices").add(i);
        if (l(i, "isDefault") == 1) onlyDefault("invoices", i, "isDefault");
        return String.valueOf(l(i, "id"));
    }

    /** Edits the invoice named by id, or deletes it (isDelete = 1). */
    Object invoiceUpdate(ShopServer.Req r) {
        JsonObject i = ownRow("invoices", r.userId(), r.num("id", -1), "发票信息不存在");
        if (r.num("isDelete", 0) == 1) {
            i.addProperty("isDelete", 1);
            return String.valueOf(l(i, "id"));
        }
        JsonObject edited = i.deepCopy();
        setInvoiceFields(edited, r);
        for (Map.Entry<String, JsonElement> e : edited.entrySet()) i.add(e.getKey(), e.getValue());
        if (l(i, "isDefault") == 1) onlyDefault("invoices", i, "isDefault");
        return String.valueOf(l(i, "id"));
    }
}
