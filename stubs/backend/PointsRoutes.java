/*
 * Part of the shop's server stand-in (see ShopServer): the points shop, the points centre with its
 * daily sign-in, exchanges and their records, the lottery lists, and the VIP membership (jobs 14, 15).
 *
 * - A user's points balance is users[].totalPoints; every change is a row of pointsRecords
 *   (type 1 earned, 2 spent; detailType is the app's label code).
 * - Sign-in: once a day; the day's place in a 7-day round follows the run of consecutive days
 *   signed, and pointsSignIn gives the points of each place.
 * - An exchange without a cash part takes the points at once and becomes a record waiting for
 *   review (state 1). One with a cash part becomes an unpaid trade; paying it goes to the
 *   WeChat/Alipay stand-ins, which never pay, so the points stay.
 * - Buying VIP makes an unpaid VIP order; the user stays non-VIP.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.ShopServer.API;
import static backend.ShopServer.d;
import static backend.ShopServer.l;
import static backend.ShopServer.page;
import static backend.ShopServer.str;
import static backend.ShopServer.time;

final class PointsRoutes {

    static final int EARN = 1, SPEND = 2;
    static final int DETAIL_SIGN_IN = 6, DETAIL_EXCHANGE = 7;

    private PointsRoutes() {
    }

    static void register(ShopServer s) {
        // points centre
        s.login(API + "/integral/user/info", r -> pointsInfo(s, r.user));
        s.login(API + "/integral/user/signIn", r -> signIn(s, r.user));
        s.login(API + "/integral/user/integralDetail", r -> history(s, r));
        s.login(API + "/integral/user/queryUserTaskList", r -> tasks(s, r.user));
        s.open(API + "/integral/user/bannerData", r -> s.rows("pointsBanners", b -> l(b, "state") == 1));
        s.open(API + "/integral/user/msgData", r -> exchangeNews(s));
        s.login(API + "/integral/user/demandAdd", r -> addDemand(s, r));
        s.login(API + "/integral/user/defAddr", r -> defaultAddress(s, r.userId()));

        // points goods, exchanges and their records
        s.open(API + "/integral/goods/info", r -> goodView(pointsGood(s, r.num("goodId", -1))));
        s.login(API + "/integral/goods/createIntegralOrder", r -> exchange(s, r));
        s.login(API + "/integral/goods/checkCanPay", r -> cashTrade(s, r));
        s.login(API + "/points/trade/pay/collectPayNew", r -> payTrade(s, r));
        s.login(API + "/integral/goods/userExchangeRecord", r -> {
            List<JsonObject> mine = s.rows("pointsExchanges", e -> l(e, "userId") == r.userId());
            mine.sort(Comparator.comparing((JsonObject e) -> l(e, "id")).reversed());
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject e : mine) views.add(exchangeView(s, e));
            JsonObject o = page(views, r, 10);
            o.add("integralGoodResult", o.get("rows"));
            return o;
        });
        s.login(API + "/integral/goods/userExchangeInfo", r -> {
            JsonObject e = s.find("pointsExchanges", "id", r.num("recordId", -1));
            if (e == null || l(e, "userId") != r.userId()) throw new ShopServer.Fail("兑换记录不存在");
            return exchangeView(s, e);
        });

        // lottery: the shops' activities and the user's prizes
        s.login(API + "/integral/user/queryActivityInfos", r -> {
            List<JsonObject> list = new ArrayList<>();
            String now = time(System.currentTimeMillis());
            for (JsonObject a : s.rows("luckActivities", a -> true)) {
                JsonObject o = a.deepCopy();
                o.addProperty("activityStatus", now.compareTo(str(a, "startTime")) < 0 ? 0
                        : now.compareTo(str(a, "overTime")) <= 0 ? 1 : 2);
                list.add(o);
            }
            return page(list, r, 16);
        });
        s.login(API + "/integral/user/queryUserPrizeList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.rows("luckPrizes", p -> l(p, "userId") == r.userId())) {
                JsonObject a = s.find("luckActivities", "id", l(p, "activityId"));
                JsonObject o = p.deepCopy();
                o.addProperty("title", str(a, "title"));
                o.addProperty("imgUrl", str(a, "imgUrl"));
                list.add(o);
            }
            list.sort(Comparator.comparing((JsonObject p) -> str(p, "drawTime")).reversed());
            return page(list, r, 16);
        });

        // VIP (the price list is ShopServer's /userVip/vipCommonInfo)
        s.login(API + "/userVip/info", r -> vipInfo(s, r.user));
        s.login(API + "/userVip/buyVipNew", r -> buyVip(s, r));
        s.login(API + "/userVip/vipLists", r -> vipPays(s, r));
    }

    // ---------------------------------------------------------------- points centre

    static long balance(JsonObject user) {
        return l(user, "totalPoints");
    }

    static void changePoints(ShopServer s, JsonObject user, int type, int detailType, long points) {
        user.addProperty("totalPoints", balance(user) + (type == EARN ? points : -points));
        JsonObject rec = new JsonObject();
        rec.addProperty("id", nextId(s, "pointsRecords"));
        rec.addProperty("userId", l(user, "userId"));
        rec.addProperty("type", type);
        rec.addProperty("detailType", detailType);
        rec.addProperty("changePoints", points);
        rec.addProperty("time", time(System.currentTimeMillis()));
        s.table("pointsRecords").add(rec);
    }

    static long nextId(ShopServer s, String table) {
        long id = 0;
        for (JsonObject o : s.rows(table, o -> true)) id = Math.max(id, l(o, "id"));
        return id + 1;
    }

    static boolean signedOn(ShopServer s, long userId, LocalDate day) {
        return !s.rows("signIns", o -> l(o, "userId") == userId && day.toString().equals(str(o, "date"))).isEmpty();
    }

    /** Consecutive days signed, counted back from the given day. */
    static int run(ShopServer s, long userId, LocalDate from) {
        int n = 0;
        while (signedOn(s, userId, from.minusDays(n))) n++;
        return n;
    }

    /** Today's place (1..7) in the 7-day round. */
    static int todayPlace(ShopServer s, long userId) {
        LocalDate today = LocalDate.now();
        if (signedOn(s, userId, today)) return (run(s, userId, today) - 1) % 7 + 1;
        return run(s, userId, today.minusDays(1)) % 7 + 1;
    }

    static long signPoints(ShopServer s, int place) {
        return s.table("pointsSignIn").get(place - 1).getAsLong();
    }

    static Object pointsInfo(ShopServer s, JsonObject user) {
        long id = l(user, "userId");
        String today = LocalDate.now().toString();
        long todayPoints = 0, earned = 0;
        for (JsonObject rec : s.rows("pointsRecords", o -> l(o, "userId") == id && l(o, "type") == EARN)) {
            earned += l(rec, "changePoints");
            if (str(rec, "time").startsWith(today)) todayPoints += l(rec, "changePoints");
        }
        boolean signed = signedOn(s, id, LocalDate.now());
        int place = todayPlace(s, id);
        String[] titles = {"第一天", "第二天", "第三天", "第四天", "第五天", "第六天", "第七天"};
        JsonArray days = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            JsonObject o = new JsonObject();
            o.addProperty("dayNum", day);
            o.addProperty("todayFlg", day == place ? 1 : 0);
            // today: 1 once signed; earlier days of this round were signed (2); later days not yet (0)
            o.addProperty("signStatus", day == place ? (signed ? 1 : 0) : day < place ? 2 : 0);
            o.addProperty("title", titles[day - 1]);
            o.addProperty("integralNums", signPoints(s, day));
            days.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("usableIntegral", balance(user));
        o.addProperty("todayIntegral", todayPoints);
        o.addProperty("totalIntegral", earned);
        o.addProperty("toDaySign", signed ? 1 : 0);
        o.add("integralSignVos", days);
        return o;
    }

    static Object signIn(ShopServer s, JsonObject user) {
        long id = l(user, "userId");
        if (signedOn(s, id, LocalDate.now())) throw new ShopServer.Fail("今天已签到");
        long points = signPoints(s, todayPlace(s, id));
        JsonObject o = new JsonObject();
        o.addProperty("userId", id);
        o.addProperty("date", LocalDate.now().toString());
        s.table("signIns").add(o);
        changePoints(s, user, EARN, DETAIL_SIGN_IN, points);
        return 1;
    }

    /** The user's points changes, newest first, one page of them grouped by month (yyyyMM). */
    static Object history(ShopServer s, ShopServer.Req r) {
        List<JsonObject> mine = s.rows("pointsRecords", o -> l(o, "userId") == r.userId());
        mine.sort(Comparator.comparing((JsonObject o) -> str(o, "time")).thenComparing(o -> l(o, "id")).reversed());
        Map<Integer, JsonArray> months = new LinkedHashMap<>();
        for (JsonElement e : page(mine, r, 16).getAsJsonArray("rows")) {
            JsonObject rec = e.getAsJsonObject();
            String t = str(rec, "time");
            int month = Integer.parseInt(t.substring(0, 4) + t.substring(5, 7));
            JsonObject o = new JsonObject();
            o.addProperty("pointsChangeMonth", month);
            o.addProperty("pointsChangeDay", Integer.parseInt(t.substring(8, 10)));
            o.addProperty("type", l(rec, "type"));
            o.addProperty("detailType", l(rec, "detailType"));
            o.addProperty("changePoints", l(rec, "changePoints"));
            o.addProperty("pointsChangeTime", t);
            months.computeIfAbsent(month, k -> new JsonArray()).add(o);
        }
        List<JsonObject> list = new ArrayList<>();
        months.forEach((month, details) -> {
            JsonObject g = new JsonObject();
            g.addProperty("pointsChangeMonth", month);
            g.add("listUserPointsDetails", details);
            list.add(g);
        });
        return list;
    }

    /** The task groups of the data file, with each task's progress for this user. */
    static Object tasks(ShopServer s, JsonObject user) {
        long id = l(user, "userId");
        String today = LocalDate.now().toString(), month = today.substring(0, 7);
        JsonObject groups = s.db.getAsJsonObject("pointsTasks").deepCopy();
        for (Map.Entry<String, JsonElement> g : groups.entrySet()) {
            String prefix = g.getKey().equals("dailyTask") ? today : g.getKey().equals("monthlyTask") ? month : "";
            for (JsonElement e : g.getValue().getAsJsonObject().getAsJsonArray("taskData")) {
                JsonObject t = e.getAsJsonObject();
                long done;
                if (l(t, "taskType") == 4) {
                    done = signedOn(s, id, LocalDate.now()) ? 1 : 0;
                    t.addProperty("taskAwardsNum", signPoints(s, todayPlace(s, id)));
                } else if (l(t, "taskType") == 8) {
                    done = s.rows("orders", o -> l(o, "userId") == id && String.valueOf(str(o, "createTime")).startsWith(prefix)).size();
                } else {
                    done = 0;
                }
                long scalar = l(t, "taskScalar");
                t.addProperty("completionNum", done);
                t.addProperty("taskProgressNum", Math.min(done, scalar));
                t.addProperty("leftoverNum", Math.max(0, scalar - done));
                t.addProperty("taskStatus", done >= scalar ? 1 : 0);
            }
        }
        return groups;
    }

    /** The latest exchanges of all users, for the scrolling line of the points centre. */
    static Object exchangeNews(ShopServer s) {
        List<JsonObject> all = s.rows("pointsExchanges", e -> true);
        all.sort(Comparator.comparing((JsonObject e) -> l(e, "id")).reversed());
        List<String> lines = new ArrayList<>();
        for (JsonObject e : all.subList(0, Math.min(10, all.size()))) {
            JsonObject u = s.find("users", "userId", l(e, "userId"));
            JsonObject g = pointsGood(s, l(e, "integralGoodId"));
            if (u == null || g == null) continue;
            String phone = str(u, "phoneNumber");
            lines.add("用户" + phone.substring(0, 3) + "****" + phone.substring(7) + " 兑换了 " + str(g, "goodName"));
        }
        return lines;
    }

    /** A goods wish: type 1 from the points shop, 2 from a search or category that found nothing. */
    static Object addDemand(ShopServer s, ShopServer.Req r) {
        String text = r.str("goodDescribe");
        if (text.isEmpty()) throw new ShopServer.Fail("请输入您需要的商品");
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(s, "goodsWishes"));
        o.addProperty("userId", r.userId());
        o.addProperty("goodDescribe", text);
        o.addProperty("type", r.num("type", 1));
        o.addProperty("createTime", time(System.currentTimeMillis()));
        s.table("goodsWishes").add(o);
        return 1;
    }

    /** The user's default delivery address (flag 1) of the addresses table, or none. */
    static Object defaultAddress(ShopServer s, long userId) {
        List<JsonObject> list = s.rows("addresses", a -> l(a, "userId") == userId && l(a, "isDelete") != 1 && l(a, "flag") == 1);
        return list.isEmpty() ? null : list.get(0);
    }

    // ---------------------------------------------------------------- goods and exchanges

    static JsonObject pointsGood(ShopServer s, long id) {
        return s.find("pointsGoods", "id", id);
    }

    static JsonObject goodView(JsonObject g) {
        if (g == null) throw new ShopServer.Fail("兑换商品不存在");
        JsonObject o = g.deepCopy();
        if (!o.has("goodsImgs")) {
            JsonArray imgs = new JsonArray();
            imgs.add(str(g, "goodImgUrl"));
            o.add("goodsImgs", imgs);
        }
        for (String k : new String[]{"postFlg", "needAddFlg"}) {
            if (!o.has(k)) o.addProperty(k, 0);
        }
        return o;
    }

    /** Checks an exchange of the request's good and amount by this user; returns the good. */
    static JsonObject checkExchange(ShopServer s, ShopServer.Req r) {
        JsonObject g = pointsGood(s, r.num("goodId", -1));
        if (g == null) throw new ShopServer.Fail("兑换商品不存在");
        long n = r.num("goodNums", 0), id = r.userId();
        if (n < 1) throw new ShopServer.Fail("请输入正确的兑换数量");
        long before = 0;
        for (JsonObject e : s.rows("pointsExchanges", e -> l(e, "userId") == id && l(e, "integralGoodId") == l(g, "id")
                && l(e, "state") != 2 && l(e, "state") != 4)) {
            before += l(e, "goodCount");
        }
        if (before + n > l(g, "restrictNum")) throw new ShopServer.Fail("超出每位用户可兑换数量");
        if (n > l(g, "realStock")) throw new ShopServer.Fail("库存不足");
        if (l(g, "goodType") == 1 && l(r.user, "vipFlag") != 1) throw new ShopServer.Fail("开通超级会员才可以兑换哦～");
        if (l(g, "needAddFlg") == 1 && r.str("notes").isEmpty()) throw new ShopServer.Fail("请输入备注");
        if (l(g, "postFlg") == 1 && (r.str("consignee").isEmpty() || r.str("tel").isEmpty() || r.str("addr").isEmpty())) {
            throw new ShopServer.Fail("请选择收货地址");
        }
        if (balance(r.user) < l(g, "needIntegral") * n) throw new ShopServer.Fail("积分不足");
        return g;
    }

    static String serial(String prefix, long id) {
        return prefix + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + String.format("%04d", id);
    }

    /** An exchange with no cash part: the points are taken and the record waits for review. */
    static Object exchange(ShopServer s, ShopServer.Req r) {
        JsonObject g = checkExchange(s, r);
        if (d(g, "needPrice") > 0) throw new ShopServer.Fail("该商品需支付现金，请先支付");
        long n = r.num("goodNums", 0), points = l(g, "needIntegral") * n;
        long id = nextId(s, "pointsExchanges");
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("userId", r.userId());
        e.addProperty("integralGoodId", l(g, "id"));
        e.addProperty("goodCount", n);
        e.addProperty("consumeIntegral", points);
        e.addProperty("practicalAmount", 0);
        e.addProperty("state", 1);
        e.addProperty("exchangeNo", serial("JF", id));
        e.addProperty("exchangeTime", time(System.currentTimeMillis()));
        e.addProperty("shippingInfo", "");
        e.addProperty("refusalCause", "");
        e.addProperty("sendTo", r.str("consignee"));
        e.addProperty("tel", r.str("tel"));
        e.addProperty("addr", r.str("addr"));
        e.addProperty("notes", r.str("notes"));
        s.table("pointsExchanges").add(e);
        g.addProperty("realStock", l(g, "realStock") - n);
        g.addProperty("cashCount", l(g, "cashCount") + n);
        changePoints(s, r.user, SPEND, DETAIL_EXCHANGE, points);
        return 1;
    }

    static JsonObject exchangeView(ShopServer s, JsonObject e) {
        JsonObject g = pointsGood(s, l(e, "integralGoodId"));
        JsonObject o = e.deepCopy();
        o.addProperty("id", String.valueOf(l(e, "id")));
        o.addProperty("integralGoodName", str(g, "goodName"));
        o.addProperty("integralGoodBrand", str(g, "goodBanner"));
        o.addProperty("goodImgUrl", str(g, "goodImgUrl"));
        o.addProperty("postFlg", l(g, "postFlg"));
        o.addProperty("needAddFlg", l(g, "needAddFlg"));
        o.addProperty("goodsSourceType", 1);
        return o;
    }

    /** An exchange with a cash part: an unpaid trade holding the order until it is paid. */
    static Object cashTrade(ShopServer s, ShopServer.Req r) {
        JsonObject g = checkExchange(s, r);
        long n = r.num("goodNums", 0);
        long id = nextId(s, "pointsTrades");
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("userId", r.userId());
        t.addProperty("goodId", l(g, "id"));
        t.addProperty("goodNums", n);
        t.addProperty("points", l(g, "needIntegral") * n);
        t.addProperty("amount", d(g, "needPrice") * n);
        t.addProperty("orderNo", serial("JT", id));
        t.addProperty("status", 0);
        t.addProperty("createTime", time(System.currentTimeMillis()));
        for (String k : new String[]{"notes", "consignee", "tel", "addr"}) t.addProperty(k, r.str(k));
        s.table("pointsTrades").add(t);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "points", "orderNo", "amount"}) o.add(k, t.get(k));
        return o;
    }

    /** Hands the unpaid trade to WeChat (payMethod 1) or Alipay (2); it stays unpaid. */
    static Object payTrade(ShopServer s, ShopServer.Req r) {
        JsonObject t = s.find("pointsTrades", "id", r.num("dataId", -1));
        if (t == null || l(t, "userId") != r.userId()) throw new ShopServer.Fail("支付订单不存在");
        if (l(t, "status") != 0) throw new ShopServer.Fail("订单已支付");
        JsonObject g = pointsGood(s, l(t, "goodId"));
        return payOrder(r.num("payMethod", 0), str(t, "orderNo"), str(g, "goodName"), d(t, "amount"));
    }

    /** What the app hands to the payment SDK: WeChat's PayReq fields, or Alipay's order string. */
    static JsonObject payOrder(long method, String orderNo, String subject, double amount) {
        if (method != 1 && method != 2) throw new ShopServer.Fail("请选择支付方式");
        String nonce = Long.toHexString(System.nanoTime());
        String body;
        if (method == 1) {
            JsonObject req = new JsonObject();
            req.addProperty("appId", "wx-app-id");
            req.addProperty("partnerId", "1900000109");
            // The real WeChat Pay flow gets the prepay id back from its unified-order call. Here
            // no call is made, and the id is just the order number with "wx" in front.
            req.addProperty("prepayId", "wx" + orderNo);
            req.addProperty("packageValue", "Sign=WXPay");
            req.addProperty("nonceStr", nonce);
            req.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay checks this sign against one it computes from the request fields with the
            // merchant key. Here the sign is only the hex hashCode of the order number plus the
            // nonce, which that check would not accept.
            req.addProperty("sign", Integer.toHexString((orderNo + nonce).hashCode()));
            body = req.toString();
        } else {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", orderNo);
            biz.addProperty("subject", subject);
            biz.addProperty("total_amount", String.format("%.2f", amount));
            // Alipay's app-pay order string also carries sign_type, timestamp and version, with
            // URL-encoded values signed by the merchant's private key. This string has none of
            // those fields, leaves biz_content unencoded and uses the nonce as its sign.
            body = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + biz + "&sign=" + nonce;
        }
        JsonObject o = new JsonObject();
        o.addProperty("bizOrderNo", orderNo);
        o.addProperty("subject", subject);
        o.addProperty("trxamt", String.format("%.2f", amount));
        o.addProperty("body", body);
        return o;
    }

    // ---------------------------------------------------------------- VIP

    static Object vipInfo(ShopServer s, JsonObject user) {
        JsonObject vip = s.db.getAsJsonObject("vip");
        JsonObject o = s.userView(user);
        o.addProperty("vipFlag", l(user, "vipFlag"));
        o.addProperty("buySvipAmount", str(vip, "buyVipAmount"));
        o.addProperty("buySvipGetAmount", str(vip, "sVipAmount"));
        if (l(user, "vipFlag") == 1) {
            o.addProperty("validTotalAmount", d(user, "validTotalAmount"));
            o.addProperty("expireTime", str(user, "expireTime"));
        }
        return o;
    }

    /** An unpaid VIP order for the chosen method; a user without real-name verification must verify first. */
    static Object buyVip(ShopServer s, ShopServer.Req r) {
        if (l(r.user, "realNameFlg") != 1) {
            JsonObject o = new JsonObject();
            o.addProperty("toPayAuditFlg", 1);
            return o;
        }
        long method = r.num("payWay", 0);
        double amount = Double.parseDouble(str(s.db.getAsJsonObject("vip"), "buyVipAmount"));
        long id = nextId(s, "vipOrders");
        JsonObject pay = payOrder(method, serial("VIP", id), "超级会员年费", amount);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("userId", r.userId());
        order.addProperty("orderNo", str(pay, "bizOrderNo"));
        order.addProperty("amount", amount);
        order.addProperty("payWay", method);
        order.addProperty("dataSource", r.str("dataSource"));
        order.addProperty("status", 0);
        order.addProperty("createTime", time(System.currentTimeMillis()));
        s.table("vipOrders").add(order);
        return pay;
    }

    /** The user's paid VIP purchases, newest first, one page of them grouped by month. */
    static Object vipPays(ShopServer s, ShopServer.Req r) {
        List<JsonObject> mine = s.rows("vipPays", p -> l(p, "userId") == r.userId());
        mine.sort(Comparator.comparing((JsonObject p) -> str(p, "payTime")).reversed());
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (JsonElement e : page(mine, r, 16).getAsJsonArray("rows")) {
            JsonObject p = e.getAsJsonObject();
            String t = str(p, "payTime");
            JsonObject o = new JsonObject();
            o.addProperty("amount", d(p, "amount"));
            o.addProperty("payTime", t);
            months.computeIfAbsent(t.substring(0, 4) + "年" + t.substring(5, 7) + "月", k -> new JsonArray()).add(o);
        }
        List<JsonObject> list = new ArrayList<>();
        months.forEach((month, pays) -> {
            JsonObject g = new JsonObject();
            g.addProperty("monthName", month);
            g.add("listBizUserVipPay", pays);
            list.add(g);
        });
        return list;
    }
}
