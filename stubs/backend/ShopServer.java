/*
 * Stand-in for the shop's server (https://www.shop.example + /prod-api/...), which can't be had.
 * One small HTTP server on the JDK's com.sun.net.httpserver. Its state lives in memory, seeded from
 * backend/data.json; every answer is the envelope the app reads: {"code":200,"msg":"...","data":...}.
 *
 * - Parameters are read from the query string and from the body, form-encoded or JSON.
 * - The login token (the "loginToken" that /sys/user/login returns) is read from the
 *   "Authorization" header (a "Bearer " prefix is allowed) or from a "token" header.
 * - A call that needs a login and has no valid token: HTTP 401 and code 401 (the app's session expiry).
 * - A refused request (wrong password, bad SMS code, ...): HTTP 200 with code 500 and the reason in msg.
 * - An unknown path: HTTP 200 with code 404; the path is logged and kept (unknownPaths()).
 * - SMS codes are printed to System.out and readable through lastSmsCode(phone).
 *
 * Data file: backend/data.json on the class path, else -Dshop.data=<file>, else stubs/backend/data.json
 * under the working folder or under a parent of the class-path entry holding this class.
 * Start: java -cp <classes>:<gson jar> backend.ShopServer [port]   (default 8866)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ShopServer {

    /** Returns the envelope's data: a JsonElement, String, Number, List, Map or null. */
    interface Handler {
        Object handle(Req r);
    }

    /** Thrown by a handler to refuse a request with a message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(500, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters and the logged-in user (null for a guest). */
    static class Req {
        final Map<String, String> p;
        final JsonObject user;
        final String token;

        Req(Map<String, String> p, JsonObject user, String token) {
            this.p = p;
            this.user = user;
            this.token = token;
        }

        String str(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        long num(String key, long def) {
            try {
                return (long) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long userId() {
            return user == null ? 0 : l(user, "userId");
        }

        /** The request body as sent and its Content-Type (a multipart upload is not parsed into p). */
        byte[] body = new byte[0];
        String contentType = "";
    }

    /** A handler's answer sent as it is instead of the envelope (e.g. an uploaded image served back). */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    static final String API = "/prod-api/appApi";
    static final int SMS_FIND_PWD = 1, SMS_REGISTER = 4, SMS_LOGIN = 6;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Map<String, Route> routes = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();        // login token -> userId
    final Map<String, String> smsCodes = new HashMap<>();      // phone#type -> code
    final Map<String, String> lastSms = new HashMap<>();       // phone -> last code sent
    final Set<String> smsChecked = new LinkedHashSet<>();      // phones that passed /sms/check
    final List<String> unknownPaths = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    final long loadedAt = System.currentTimeMillis();
    final JsonObject db;
    HttpServer server;

    public ShopServer() {
        db = new JsonParser().parse(readDataFile()).getAsJsonObject();
        enrich();
        routes();
    }

    // ---------------------------------------------------------------- routes

    void open(String path, Handler h) {
        routes.put(path, new Route(false, h));
    }

    void login(String path, Handler h) {
        routes.put(path, new Route(true, h));
    }

    void routes() {
        // account
        open(API + "/sms/send", this::smsSend);
        open(API + "/sms/check", this::smsCheck);
        open(API + "/sys/user/register", this::register);
        open(API + "/sys/user/login", this::doLogin);
        open(API + "/sys/user/getSimpleUserInfo", r -> simpleUser(userByPhone(r.str("phoneNumber"))));
        open(API + "/sys/user/getSimpleUserInfoNew", r -> simpleUser(userByPhone(r.str("phoneNumber"))));
        open(API + "/sys/user/forgetPwd", this::forgetPwd);
        login(API + "/sys/user/resetPwd", this::resetPwd);
        open(API + "/sys/user/logout", r -> {
            sessions.remove(r.token);
            return null;
        });
        login(API + "/sys/user/userLogOff", this::logOff);
        open(API + "/biz/jpush/registration", this::jpushRegistration);

        // user, activity, VIP and config calls at launch (MainPresenter, MinePresenter)
        login(API + "/sys/user/getUserInfo", r -> userView(r.user));
        login(API + "/sys/user/userCenterPageInfo", this::userCenter);
        login(API + "/im/getUserInfo", this::imUser);
        login(API + "/pay/yunstUserStatus/getUserStatusNew", this::authStatus);
        login(API + "/pingan/showCheckOrderDialog",
                r -> rows("checkOrders", o -> l(o, "userId") == r.userId() && l(o, "status") == 0).isEmpty() ? 0 : 1);
        open(API + "/sysConfig/getConfigByKey", r -> str(db.getAsJsonObject("config"), r.str("configKey")));
        open(API + "/userVip/vipCommonInfo", r -> db.get("vip"));
        open(API + "/biz/shop/promotion/release", r -> promotion());
        open("/prod-api/common/shopPromotionResources/getShopPromotionResources",
                r -> db.getAsJsonObject("promotion").get("resources"));
        open(API + "/biz/address/all", r -> db.get("regions"));
        open(API + "/sys/app/version/getAppVersion", r -> db.get("appVersion"));
        open(API + "/log/buryPoint/save", this::buryPoint);
        open(API + "/sys/userMessage/countUserMessage", this::countMessages);

        // home tab
        open(API + "/sys/banner/list", r -> banners("home"));
        open(API + "/biz/exposure/getBizHomeBannerList", r -> banners("activity"));
        open(API + "/biz/exposure/goldMedalShop/index", r -> banners("goldMedalShop"));
        open(API + "/biz/exposure/getIndexTableShow", r -> db.get("homeTabs"));
        open(API + "/biz/exposure/newProductHot/index", r -> page(exposedGoods("newProductHot"), r, 6));
        open(API + "/biz/exposure/customizeRecommend/getCustomizeRecommendBrands",
                r -> ids("recommendBrands").stream().map(id -> find("brands", "brandId", id)).collect(Collectors.toList()));
        open(API + "/biz/exposure/customizeRecommend/getCustomizeRecommendData",
                r -> rows("goods", g -> l(g, "brandId") == r.num("brandId", -1)));
        open(API + "/biz/exposure/goldMedalShop/list", r -> goldShops());
        open(API + "/biz/exposure/throughTrain/infos", r -> throughTrains());

        // categories tab
        open("/prod-api/common/version/getVersion", this::version);
        open(API + "/biz/bizCategory/list", r -> db.get("categories"));
        open(API + "/biz/bizBrand/list", r -> brandLists());

        // points shop tab
        open(API + "/integral/goods/list", this::pointsGoods);
        open(API + "/integral/goods/brandList", r -> pointsGoodsValues(r, "goodBanner"));
        open(API + "/integral/goods/clsList", r -> pointsGoodsValues(r, "goodCls"));

        // the other areas register their routes from their own files (backend/*Routes.java)
        OrderRoutes.register(this);
        MessageRoutes.register(this);
        CheckOrderRoutes.register(this);
        MineRoutes.register(this);
        HomeRoutes.register(this);
        CartRoutes.register(this);
        GoodsRoutes.register(this);
        PointsRoutes.register(this);
        ScreenRoutes.register(this);
    }

    // ---------------------------------------------------------------- account

    Object smsSend(Req r) {
        String phone = r.str("mobile");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "#" + r.num("type", 0), code);
        lastSms.put(phone, code);
        System.out.println("[ShopServer] SMS to " + phone + " (type " + r.num("type", 0) + "): " + code);
        return null;
    }

    /** True once per code sent: a matching code is used up. */
    boolean takeSmsCode(String phone, int type, String code) {
        String key = phone + "#" + type;
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    Object smsCheck(Req r) {
        String phone = r.str("mobile");
        if (!takeSmsCode(phone, (int) r.num("type", SMS_FIND_PWD), r.str("smsCode"))) throw new Fail("验证码错误或已失效");
        smsChecked.add(phone);
        return null;
    }

    Object register(Req r) {
        String phone = r.str("phoneNumber");
        String pwd = r.str("password");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        if (userByPhone(phone) != null) throw new Fail("手机号已存在");
        if (pwd.length() < 6) throw new Fail("密码至少6位");
        if (!takeSmsCode(phone, SMS_REGISTER, r.str("smsCode"))) throw new Fail("验证码错误或已失效");
        long id = 10001;
        for (JsonObject u : rows("users", u -> true)) id = Math.max(id, l(u, "userId") + 1);
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("userName", phone);
        u.addProperty("phoneNumber", phone);
        u.addProperty("password", pwd);
        u.addProperty("nickName", "用户" + phone.substring(7));
        u.addProperty("realName", "");
        u.addProperty("companyName", "");
        u.addProperty("email", r.str("email"));
        u.addProperty("invitationCode", r.str("invitationCode"));
        u.addProperty("registerSource", r.num("registerSource", 2));
        u.addProperty("userType", r.num("userType", 2));
        u.addProperty("avatar", "");
        for (String flag : new String[]{"status", "authStatus", "realNameFlg", "companyInfoStatus", "realAuthState", "vipFlag"}) {
            u.addProperty(flag, 0);
        }
        u.addProperty("bindPhoneFlg", 1);
        u.addProperty("personalityRecommendFlag", 1);
        u.addProperty("balance", 0.0);
        u.addProperty("totalPoints", 0);
        u.addProperty("imToken", "im-" + id + "-" + Integer.toHexString(random.nextInt(0x10000)));
        db.getAsJsonArray("users").add(u);
        return null;
    }

    Object doLogin(Req r) {
        String phone = r.str("phoneNumber");
        JsonObject u = userByPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        if (r.num("loginType", 0) == 1) {
            if (!takeSmsCode(phone, SMS_LOGIN, r.str("smsCode"))) throw new Fail("验证码错误或已失效");
        } else if (!r.str("password").equals(str(u, "password"))) {
            throw new Fail("账号或密码错误");
        }
        String token = "tk" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        sessions.put(token, l(u, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("loginToken", token);
        o.addProperty("token", str(u, "imToken"));
        o.addProperty("authGiveIntegral", str(db.getAsJsonObject("config"), "authGiveIntegral"));
        o.addProperty("userId", l(u, "userId"));
        o.addProperty("nickName", str(u, "nickName"));
        for (String k : new String[]{"userType", "companyInfoStatus", "realNameFlg", "bindPhoneFlg", "status"}) {
            o.addProperty(k, l(u, k));
        }
        return o;
    }

    Object forgetPwd(Req r) {
        String phone = r.str("phoneNumber");
        JsonObject u = userByPhone(phone);
        if (u == null) throw new Fail("用户不存在");
        if (!smsChecked.contains(phone)) throw new Fail("请先验证手机号");
        setPassword(u, r.str("newPwd"), r.str("confirmPwd"));
        smsChecked.remove(phone);
        return null;
    }

    Object resetPwd(Req r) {
        if (!r.str("oldPwd").equals(str(r.user, "password"))) throw new Fail("原密码错误");
        setPassword(r.user, r.str("newPwd"), r.str("confirmPwd"));
        return null;
    }

    void setPassword(JsonObject u, String pwd, String confirm) {
        if (pwd.length() < 6) throw new Fail("密码至少6位");
        if (!pwd.equals(confirm)) throw new Fail("两次输入的密码不一致");
        u.addProperty("password", pwd);
    }

    Object logOff(Req r) {
        long id = r.userId();
        JsonArray users = db.getAsJsonArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (l(users.get(i).getAsJsonObject(), "userId") == id) users.remove(i--);
        }
        sessions.values().removeIf(v -> v == id);
        return null;
    }

    Object jpushRegistration(Req r) {
        JsonArray regs = table("jpushRegistrations");
        String regId = r.str("registrationId");
        for (int i = 0; i < regs.size(); i++) {
            if (regId.equals(str(regs.get(i).getAsJsonObject(), "registrationId"))) regs.remove(i--);
        }
        JsonObject o = new JsonObject();
        o.addProperty("registrationId", regId);
        o.addProperty("type", r.num("type", 1));
        o.addProperty("userId", r.userId());
        regs.add(o);
        return null;
    }

    // ---------------------------------------------------------------- user, config, launch

    JsonObject userView(JsonObject u) {
        if (u == null) return null;
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.add("token", v.remove("imToken"));
        return v;
    }

    /** What a lookup by phone shows anyone: null when the phone has no account. */
    JsonObject simpleUser(JsonObject u) {
        if (u == null) return null;
        JsonObject v = new JsonObject();
        for (String k : new String[]{"userId", "userName", "phoneNumber", "nickName", "avatar", "userType", "status"}) {
            v.add(k, u.get(k));
        }
        return v;
    }

    Object userCenter(Req r) {
        JsonObject v = userView(r.user);
        long id = r.userId();
        v.addProperty("couponNum", rows("userCoupons", o -> l(o, "userId") == id && l(o, "status") == 0).size());
        v.addProperty("collectGoodsNum", rows("goodsCollects", o -> l(o, "userId") == id).size());
        v.addProperty("collectShopNum", rows("shopCollects", o -> l(o, "userId") == id).size());
        v.addProperty("buyerDemandNum", rows("demands", o -> l(o, "userId") == id).size());
        // badges the user centre shows for a city partner or a franchised outlet (0: none)
        v.addProperty("cityPartnerFlg", l(r.user, "cityPartnerFlg"));
        v.addProperty("franchisedOutletFlg", l(r.user, "franchisedOutletFlg"));
        return v;
    }

    Object imUser(Req r) {
        JsonObject u = find("users", "userId", r.num("userId", -1));
        JsonObject shop = u == null ? find("shops", "userId", r.num("userId", -1)) : null;
        if (u == null && shop == null) throw new Fail("用户不存在");
        JsonObject v = new JsonObject();
        v.addProperty("userId", u != null ? l(u, "userId") : l(shop, "userId"));
        // a seller chats under its shop's name and logo
        v.addProperty("nickName", u != null ? str(u, "nickName") : str(shop, "shopName"));
        v.addProperty("avatar", u != null ? str(u, "avatar") : str(shop, "shopHeardImgUrl"));
        return v;
    }

    Object authStatus(Req r) {
        JsonObject reward = db.getAsJsonObject("realNameReward");
        JsonObject o = new JsonObject();
        o.addProperty("status", l(r.user, "realNameFlg") == 1 ? "1" : "0");
        o.addProperty("num", str(reward, "num"));
        o.addProperty("amount", str(reward, "amount"));
        return o;
    }

    Object buryPoint(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("dataId", r.str("dataId"));
        o.addProperty("type", r.num("type", 0));
        o.addProperty("keyword", r.str("keyword"));
        o.addProperty("userId", r.userId());
        o.addProperty("time", time(System.currentTimeMillis()));
        table("buryPoints").add(o);
        return null;
    }

    /** A guest has no messages: the home tab asks for the count before anyone logs in. */
    Object countMessages(Req r) {
        long isRead = r.num("isRead", 0);
        return r.user == null ? 0 : rows("messages", m -> l(m, "userId") == r.userId() && l(m, "isRead") == isRead).size();
    }

    /** The 18th-day festival: its window is placed relative to the server's start. */
    JsonObject promotion() {
        JsonObject p = db.getAsJsonObject("promotion");
        long hour = 3600_000L, now = System.currentTimeMillis();
        long start = loadedAt + l(p, "startOffsetHours") * hour;
        long end = start + l(p, "durationHours") * hour;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "description", "ruleTwo", "ruleThree", "ruleFour", "ruleFive", "ruleSix",
                "ruleSeven", "ruleEight", "releaseStatus", "availableStatus", "showRaffleFlg", "mainPopupImgUrl"}) {
            if (!p.has(k)) continue;
            o.add(k, p.get(k));
        }
        o.addProperty("releaseTime", time(start - 7 * 24 * hour));
        o.addProperty("activityStartTime", time(start));
        o.addProperty("activityEndTime", time(end));
        o.addProperty("activityStatus", now < start ? 0 : now < end ? 1 : 2);
        o.addProperty("startCountDown", Math.max(0, start - now));
        o.addProperty("endCountDown", Math.max(0, end - now));
        return o;
    }

    Object promotionShops(Req r) {
        JsonObject p = db.getAsJsonObject("promotion");
        List<JsonObject> list = new ArrayList<>();
        if (r.num("promotionId", -1) != l(p, "id")) return list;
        for (JsonElement e : p.getAsJsonArray("shops")) {
            JsonObject ps = e.getAsJsonObject();
            JsonObject shop = find("shops", "id", l(ps, "shopId"));
            JsonObject o = ps.deepCopy();
            for (String k : new String[]{"shopName", "shopHeardImgUrl", "collectStr", "brandAllianceFlg", "payingMerchantFlg"}) {
                o.add(k, shop.get(k));
            }
            o.addProperty("brandNames", rows("goods", g -> l(g, "shopId") == l(shop, "id")).stream()
                    .map(g -> str(g, "brandName")).distinct().collect(Collectors.joining("、")));
            list.add(o);
        }
        return list;
    }

    // ---------------------------------------------------------------- home, categories, brands

    List<JsonObject> banners(String place) {
        List<JsonObject> list = rows("banners", b -> place.equals(str(b, "place")));
        list.sort((a, b) -> Long.compare(l(a, "seqNum"), l(b, "seqNum")));
        return list;
    }

    List<Long> ids(String exposureKey) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : db.getAsJsonObject("exposure").getAsJsonArray(exposureKey)) ids.add(e.getAsLong());
        return ids;
    }

    List<JsonObject> exposedGoods(String exposureKey) {
        return ids(exposureKey).stream().map(id -> find("goods", "goodsId", id)).collect(Collectors.toList());
    }

    List<JsonObject> goldShops() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : rows("shops", s -> l(s, "goldMedalShopFlg") == 1)) {
            JsonObject o = s.deepCopy();
            List<JsonObject> goods = rows("goods", g -> l(g, "shopId") == l(s, "id"));
            o.add("goldMedalShopGoodsVos", GSON.toJsonTree(goods.subList(0, Math.min(3, goods.size()))));
            long sales = goods.stream().mapToLong(g -> l(g, "sales")).sum();
            o.addProperty("salesStr", sales >= 10000 ? String.format("%.1f万", sales / 10000.0) : String.valueOf(sales));
            o.addProperty("goodsNumStr", goods.size() + "件商品");
            list.add(o);
        }
        return list;
    }

    List<JsonObject> throughTrains() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : rows("throughTrains", t -> true)) {
            JsonObject o = t.deepCopy();
            JsonArray goods = new JsonArray();
            for (JsonElement id : (JsonArray) o.remove("goodsIds")) {
                JsonObject g = find("goods", "goodsId", id.getAsLong()).deepCopy();
                g.add("superIntegralMultiples", t.get("superIntegralMultiples"));
                g.addProperty("throughTrainId", l(t, "id"));
                goods.add(g);
            }
            o.add("goodsList", goods);
            list.add(o);
        }
        return list;
    }

    Object version(Req r) {
        long type = r.num("type", 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", type);
        o.addProperty("type", type);
        o.addProperty("version", l(db.getAsJsonObject("versions"), type == 2 ? "brand" : "category"));
        o.addProperty("isDelete", 0);
        return o;
    }

    /** Hot brands, and all brands grouped under their index letter ("#" last). */
    Object brandLists() {
        Map<String, JsonArray> groups = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        for (JsonObject b : rows("brands", b -> true)) {
            groups.computeIfAbsent(str(b, "indexLetter").toUpperCase(), k -> new JsonArray()).add(b);
        }
        JsonArray all = new JsonArray();
        groups.forEach((letter, list) -> {
            JsonObject g = new JsonObject();
            g.addProperty("indexLetter", letter);
            g.add("list", list);
            all.add(g);
        });
        JsonObject o = new JsonObject();
        o.add("hotBizBrands", GSON.toJsonTree(rows("brands", b -> l(b, "ifHot") == 1)));
        o.add("allBizBrands", all);
        return o;
    }

    // ---------------------------------------------------------------- points shop

    List<JsonObject> pointsGoodsMatching(Req r) {
        String key = r.str("searchKey");
        return rows("pointsGoods", g -> key.isEmpty() || str(g, "goodName").contains(key)
                || str(g, "goodBanner").contains(key) || str(g, "goodCls").contains(key));
    }

    Object pointsGoods(Req r) {
        Set<String> cls = commaSet(r.str("goodCls")), brands = commaSet(r.str("goodBanner"));
        long min = r.num("minIntegrals", Long.MIN_VALUE), max = r.num("maxIntegrals", Long.MAX_VALUE);
        long points = r.user == null ? 0 : l(r.user, "totalPoints");
        long vip = r.num("useVipFlag", 0);
        List<JsonObject> list = pointsGoodsMatching(r).stream()
                .filter(g -> cls.isEmpty() || cls.contains(str(g, "goodCls")))
                .filter(g -> brands.isEmpty() || brands.contains(str(g, "goodBanner")))
                .filter(g -> l(g, "needIntegral") >= min && l(g, "needIntegral") <= max)
                .filter(g -> r.num("screenType", 0) != 2 || l(g, "needIntegral") <= points)
                .filter(g -> vip == 0 || (vip == 2) == (l(g, "goodType") == 1))
                .collect(Collectors.toList());
        JsonObject o = page(list, r, 10);
        o.add("integralGoodResult", o.get("rows"));
        return o;
    }

    Object pointsGoodsValues(Req r, String field) {
        return pointsGoodsMatching(r).stream().map(g -> str(g, field)).distinct().collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- data helpers

    /** Adds the names and totals the app reads to the seed data: category levels, shop and brand of each good, prices. */
    void enrich() {
        Map<Long, JsonObject> cats = new HashMap<>();
        Map<Long, Long> parents = new HashMap<>();
        indexCategories(db.getAsJsonArray("categories"), 0, 1, cats, parents);
        for (JsonObject b : rows("brands", b -> true)) {
            b.addProperty("id", String.valueOf(l(b, "brandId")));
            b.add("imgUrl", b.get("brandLogo"));
        }
        for (JsonObject s : rows("shops", s -> true)) s.addProperty("shopId", l(s, "id"));
        for (JsonObject g : rows("goods", g -> true)) {
            JsonObject shop = find("shops", "id", l(g, "shopId"));
            JsonObject brand = find("brands", "brandId", l(g, "brandId"));
            g.addProperty("id", String.valueOf(l(g, "goodsId")));
            for (String k : new String[]{"shopName", "shopHeardImgUrl", "goldMedalShopFlg", "brandAllianceFlg", "payingMerchantFlg"}) {
                g.add(k, shop.get(k));
            }
            g.add("brandName", brand.get("brandName"));
            g.addProperty("brandId", String.valueOf(l(g, "brandId")));
            long three = l(g, "categoryId"), two = parents.get(three), top = parents.get(two);
            g.addProperty("ownCategory", three);
            String[] level = {"threeCategory", "twoCategory", "topCategory"};
            long[] ids = {three, two, top};
            for (int i = 0; i < 3; i++) {
                g.addProperty(level[i], String.valueOf(ids[i]));
                g.add(level[i] + "Name", cats.get(ids[i]).get("categoryName"));
            }
            double min = Double.MAX_VALUE, maxPrice = 0;
            long stock = 0;
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                min = Math.min(min, d(sku, "price"));
                maxPrice = Math.max(maxPrice, d(sku, "price"));
                stock += l(sku, "stock");
            }
            g.addProperty("minPrice", min);
            g.addProperty("maxPrice", maxPrice);
            g.addProperty("goodsMinPrice", min);
            g.addProperty("goodsMaxPrice", maxPrice);
            g.addProperty("realStock", stock);
            g.addProperty("totalSale", l(g, "sales"));
            long sales = l(g, "sales");
            g.addProperty("salesStr", sales >= 10000 ? String.format("%.1f万", sales / 10000.0) : String.valueOf(sales));
            g.add("appImgUrl", g.get("goodsImgUrl"));
            if (!g.has("isShowPrice")) g.addProperty("isShowPrice", 1);
            g.addProperty("status", 1);
        }
    }

    void indexCategories(JsonArray level, long parentId, int grade, Map<Long, JsonObject> cats, Map<Long, Long> parents) {
        if (level == null) return;
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("parentId", parentId);
            c.addProperty("grade", grade);
            c.addProperty("state", 1);
            cats.put(l(c, "id"), c);
            parents.put(l(c, "id"), parentId);
            indexCategories(c.getAsJsonArray("children"), l(c, "id"), grade + 1, cats, parents);
        }
    }

    /** A top-level array of the state, made empty when the data file has none. */
    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    JsonObject find(String table, String idField, long id) {
        List<JsonObject> list = rows(table, o -> l(o, idField) == id);
        return list.isEmpty() ? null : list.get(0);
    }

    JsonObject userByPhone(String phone) {
        List<JsonObject> list = rows("users", u -> phone.equals(str(u, "phoneNumber")));
        return list.isEmpty() ? null : list.get(0);
    }

    /** One page of a list, with the fields of the app's BasePage (rows and list hold the same items). */
    static JsonObject page(List<JsonObject> all, Req r, int defaultSize) {
        int size = (int) Math.max(1, r.num("pageSize", defaultSize));
        int num = (int) Math.max(1, r.num("pageNum", 1));
        int from = Math.min(all.size(), (num - 1) * size);
        int pages = (all.size() + size - 1) / size;
        JsonElement rows = GSON.toJsonTree(all.subList(from, Math.min(all.size(), from + size)));
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.add("list", rows);
        o.addProperty("total", all.size());
        o.addProperty("pageNum", num);
        o.addProperty("pageSize", size);
        o.addProperty("pages", pages);
        o.addProperty("hasNextPage", num < pages);
        o.addProperty("isLastPage", num >= pages);
        o.addProperty("lastPage", num >= pages);
        return o;
    }

    static Set<String> commaSet(String s) {
        Set<String> set = new LinkedHashSet<>(Arrays.asList(s.split(",")));
        set.remove("");
        return set;
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return (long) e.getAsDouble();
        }
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    // ---------------------------------------------------------------- HTTP

    /** Starts listening on 127.0.0.1; port 0 picks a free port. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int http = 200;
        JsonObject env;
        Raw raw = null;
        try {
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] bytes = readAll(ex.getRequestBody());
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(bytes, StandardCharsets.UTF_8).trim();
            if (contentType.startsWith("multipart/")) {
                // left to the route: Req.body and Req.contentType
            } else if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonNull()) continue;
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else if (!String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) {
                parseForm(body, p);
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (token == null || token.trim().isEmpty()) token = ex.getRequestHeaders().getFirst("token");
            token = token == null ? "" : token.replaceFirst("^Bearer\\s+", "").trim();
            synchronized (this) {
                Long userId = sessions.get(token);
                JsonObject user = userId == null ? null : find("users", "userId", userId);
                Route route = routes.get(path);
                if (route == null) {
                    unknownPaths.add(path);
                    System.out.println("[ShopServer] unknown path " + path);
                    env = envelope(404, "接口不存在: " + path, null);
                } else if (route.login && user == null) {
                    http = 401;
                    env = envelope(401, "登录状态已过期，请重新登录", null);
                } else {
                    try {
                        Req req = new Req(p, user, token);
                        req.body = bytes;
                        req.contentType = contentType;
                        Object data = route.handler.handle(req);
                        if (data instanceof Raw) raw = (Raw) data;
                        env = envelope(200, "操作成功", raw == null ? data : null);
                    } catch (Fail f) {
                        env = envelope(f.code, f.getMessage(), null);
                    }
                }
            }
            p.keySet().removeIf(k -> k.toLowerCase().contains("pwd") || k.toLowerCase().contains("password"));
            System.out.println("[ShopServer] " + ex.getRequestMethod() + " " + path + " " + p + " -> " + env.get("code") + " " + env.get("msg").getAsString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            env = envelope(500, "服务器错误: " + e, null);
        }
        byte[] out = raw != null ? raw.bytes : env.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw != null ? raw.type : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(http, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        try {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                into.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    static String readDataFile() {
        try {
            String prop = System.getProperty("shop.data");
            if (prop != null) return new String(readAll(new FileInputStream(prop)), StandardCharsets.UTF_8);
            InputStream in = ShopServer.class.getResourceAsStream("data.json");
            if (in != null) {
                try (InputStream is = in) {
                    return new String(readAll(is), StandardCharsets.UTF_8);
                }
            }
            List<File> candidates = new ArrayList<>();
            candidates.add(new File("stubs/backend/data.json"));
            File dir = new File(ShopServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) candidates.add(new File(dir, "stubs/backend/data.json"));
            for (File f : candidates) {
                if (f.isFile()) {
                    try (InputStream is = new FileInputStream(f)) {
                        return new String(readAll(is), StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read backend/data.json", e);
        }
        throw new IllegalStateException("backend/data.json not found: put it on the class path, run from the project folder or pass -Dshop.data=<file>");
    }

    // ---------------------------------------------------------------- test hooks

    /** The last SMS code sent to this phone (any type), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Paths asked for that have no handler yet, in order. */
    public synchronized List<String> unknownPaths() {
        return new ArrayList<>(unknownPaths);
    }

    /** The live state (the data file plus what requests changed). Change it only while holding this server's lock. */
    public JsonObject data() {
        return db;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        ShopServer s = new ShopServer();
        port = s.start(port);
        System.out.println("[ShopServer] shop backend stand-in listening on http://127.0.0.1:" + port);
    }
}
