/*
 * Part of the shop's server stand-in (see ShopServer): the user's own pages (jobs 16 and 17) -
 * profile, enterprise information, payment-account verification and phone binding, coupons,
 * favourites, demands, settings, version history, feedback - and the image upload every screen
 * uses. Uploaded images are kept in memory only and served back from the URL the upload answers.
 * The OCR service behind /common/ocr is an outside service: here it recognises nothing.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.ShopServer.API;
import static backend.ShopServer.GSON;
import static backend.ShopServer.commaSet;
import static backend.ShopServer.l;
import static backend.ShopServer.page;
import static backend.ShopServer.str;
import static backend.ShopServer.time;

final class MineRoutes {

    /** SMS code type of the payment-account phone binding (ShopServer keeps codes per phone and type). */
    static final int SMS_AUTH_BIND = 9;
    static final String UPLOAD_PATH = API + "/sys/upload/file";

    private final ShopServer s;
    private final Map<Long, ShopServer.Raw> uploads = new HashMap<>();

    private MineRoutes(ShopServer s) {
        this.s = s;
    }

    static void register(ShopServer s) {
        MineRoutes m = new MineRoutes(s);

        // images: multipart "file" (+ "type"), answered with the URL that serves the bytes back
        s.open(API + "/sys/upload/uploadImg", m::upload);
        s.open(UPLOAD_PATH, r -> {
            ShopServer.Raw img = m.uploads.get(r.num("id", -1));
            if (img == null) throw new ShopServer.Fail(404, "图片不存在");
            return img;
        });
        s.open("/prod-api/common/ocr/recognizeIdentityCard", m::ocr);
        s.open("/prod-api/common/ocr/recognizeBusinessLicense", m::ocr);

        // profile and settings
        s.login(API + "/sys/user/updateUserInfo", m::updateUserInfo);
        s.login(API + "/sys/user/updateRecommendStatus", r -> {
            long status = r.num("status", -1);
            if (status != 0 && status != 1) throw new ShopServer.Fail("参数错误");
            r.user.addProperty("personalityRecommendFlag", status);
            return 1;
        });

        // enterprise information (UserInfoActivity)
        s.login(API + "/buyer/auth/getUserInfo", m::enterpriseInfo);
        s.login(API + "/buyer/auth/setInfoForPlatform", m::saveEnterpriseInfo);

        // payment-account verification and phone binding (UserSecurityInfoActivity)
        s.login(API + "/buyer/auth/getYunstAuthInfo", m::yunstAuthInfo);
        s.login(API + "/buyer/auth/getPhoneCode", m::submitYunstAuth);
        s.login(API + "/buyer/auth/bindPhone", m::bindAuthPhone);
        if (!s.routes.containsKey(API + "/yunst/pay/getBranchBankCode")) {
            s.login(API + "/yunst/pay/getBranchBankCode", r -> s.rows("bankBranches",
                    b -> !r.str("keyword").isEmpty() && str(b, "branchBankName").contains(r.str("keyword"))));
        }

        // coupons, favourites
        s.login(API + "/biz/userCoupon/pageList", r -> page(m.coupons(r.userId()), r, 15));
        s.login(API + "/biz/goodsCollect/list", r -> page(m.collectedGoods(r.userId()), r, 15));
        s.login(API + "/biz/shopCollect/list", r -> page(m.collectedShops(r.userId()), r, 15));
        if (!s.routes.containsKey(API + "/biz/goodsCollect/delete/goodsIds")) {
            s.login(API + "/biz/goodsCollect/delete/goodsIds", r -> m.uncollect("goodsCollects", "goodsId", r.str("goodsIds"), r));
        }
        if (!s.routes.containsKey(API + "/biz/shopCollect/delete/shopIds")) {
            s.login(API + "/biz/shopCollect/delete/shopIds", r -> m.uncollect("shopCollects", "shopId", r.str("shopIds"), r));
        }

        // demands: the public list (approved and released) and the user's own by audit status
        s.open(API + "/biz/buyerDemand/pageList", m::demandPage);
        s.login(API + "/biz/buyerDemand/add", m::addDemand);
        s.login(API + "/biz/buyerDemand/update", m::updateDemand);

        // about: version history, newest first; feedback
        s.open(API + "/sys/app/version/list", r -> page(m.versions(), r, 15));
        s.open(API + "/biz/trade/feedback/add", m::feedback);
    }

    // ---------------------------------------------------------------- upload

    Object upload(ShopServer.Req r) {
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        multipart(r, fields, files, types);
        byte[] file = files.get("file");
        if (file == null || file.length == 0) throw new ShopServer.Fail("请选择要上传的图片");
        long id = uploads.size() + 1;
        String type = types.get("file");
        uploads.put(id, new ShopServer.Raw(type == null || type.isEmpty() ? "image/jpeg" : type, file));
        JsonObject o = new JsonObject();
        o.addProperty("url", "http://127.0.0.1:" + s.server.getAddress().getPort() + UPLOAD_PATH + "?id=" + id);
        return o;
    }

    /** Splits a multipart/form-data body into its text fields and its files (with their Content-Types). */
    static void multipart(ShopServer.Req r, Map<String, String> fields, Map<String, byte[]> files, Map<String, String> types) {
        int at = r.contentType.indexOf("boundary=");
        if (!r.contentType.startsWith("multipart/") || at < 0) throw new ShopServer.Fail("请以 multipart/form-data 上传");
        byte[] delimiter = ("--" + r.contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;               // past the boundary and its CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delimiter, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerParam(head, "name");
            if (name != null) {
                if (headerParam(head, "filename") != null) {
                    files.put(name, content);
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) types.put(name, line.substring(13).trim());
                    }
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String headerParam(String head, String key) {
        for (String part : head.split(";")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** An image must have been uploaded here; reading the text on it is the outside service's work. */
    Object ocr(ShopServer.Req r) {
        String url = r.str("imageUrl");
        if (uploads.keySet().stream().noneMatch(id -> url.endsWith(UPLOAD_PATH + "?id=" + id))) {
            throw new ShopServer.Fail("图片不存在");
        }
        throw new ShopServer.Fail("未识别到证件信息，请手动填写");
    }

    // ---------------------------------------------------------------- profile

    Object updateUserInfo(ShopServer.Req r) {
        String email = r.str("email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ShopServer.Fail("邮箱格式不正确");
        for (String k : new String[]{"avatar", "companyName", "email"}) {
            if (r.p.containsKey(k)) r.user.addProperty(k, r.str(k));
        }
        return 1;
    }

    Object enterpriseInfo(ShopServer.Req r) {
        JsonObject info = s.find("enterpriseAuths", "userId", r.userId());
        if (info != null) return info;
        JsonObject o = new JsonObject();
        o.addProperty("userId", r.userId());
        o.addProperty("companyName", str(r.user, "companyName"));
        o.addProperty("userType", l(r.user, "userType") == 2 ? 0 : 1);
        return o;
    }

    Object saveEnterpriseInfo(ShopServer.Req r) {
        String[][] required = {{"businessLicenseUrl", "请先上传营业执照"}, {"shopFrontImgUrl", "请先上传门面照片"},
                {"companyName", "请先填写企业名称"}, {"uniCredit", "请先填写统一社会信用代码"}, {"legalName", "请先填写法定代表人"},
                {"manageAreaCode", "请先填写经营地址"}, {"manageAdrDetail", "请先填写详细地址"}};
        for (String[] f : required) {
            if (r.str(f[0]).isEmpty()) throw new ShopServer.Fail(f[1]);
        }
        if (l(r.user, "status") == 1) throw new ShopServer.Fail("信息已审核通过，不能修改");
        JsonObject info = s.find("enterpriseAuths", "userId", r.userId());
        if (info == null) {
            info = new JsonObject();
            info.addProperty("userId", r.userId());
            s.table("enterpriseAuths").add(info);
        }
        for (String k : new String[]{"businessLicenseUrl", "shopFrontImgUrl", "companyName", "uniCredit", "legalName",
                "manageProvinceCode", "manageCityCode", "manageAreaCode", "manageAdrDetail", "registeredCapital",
                "establishingDateStr", "expLicenseStr", "domicile"}) {
            info.addProperty(k, r.str(k));
        }
        info.addProperty("isDefaultAddressFlg", r.num("isDefaultAddressFlg", 0));
        info.addProperty("manageImgUrl", r.str("businessLicenseUrl"));
        String[] names = regionNames(r.str("manageProvinceCode"), r.str("manageCityCode"), r.str("manageAreaCode"));
        info.addProperty("manageProvince", names[0]);
        info.addProperty("manageCity", names[1]);
        info.addProperty("manageArea", names[2]);
        info.addProperty("userType", l(r.user, "userType") == 2 ? 0 : 1);
        info.addProperty("status", 0);
        info.addProperty("applyTime", time(System.currentTimeMillis()));
        // the platform reviews it: the user centre shows 审核中, the settings show the company check pending
        r.user.addProperty("companyName", r.str("companyName"));
        r.user.addProperty("status", 4);
        r.user.addProperty("companyInfoStatus", 1);
        return null;
    }

    private String[] regionNames(String province, String city, String area) {
        String[] names = {"", "", ""};
        for (JsonObject p : s.rows("regions", x -> true)) {
            if (!province.equals(str(p, "code"))) continue;
            names[0] = str(p, "name");
            for (JsonElement c : p.getAsJsonArray("cityList")) {
                if (!city.equals(str(c.getAsJsonObject(), "code"))) continue;
                names[1] = str(c.getAsJsonObject(), "name");
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("areaList")) {
                    if (area.equals(str(a.getAsJsonObject(), "code"))) names[2] = str(a.getAsJsonObject(), "name");
                }
            }
        }
        if (names[2].isEmpty()) throw new ShopServer.Fail("经营地址不存在");
        return names;
    }

    // ---------------------------------------------------------------- payment-account verification

    /** status 0 not submitted, 1 under review, 2 approved, 3 refused (failReason); bindPhoneFlg 1 once the phone is bound. */
    Object yunstAuthInfo(ShopServer.Req r) {
        JsonObject auth = s.find("yunstAuths", "userId", r.userId());
        if (auth != null) return auth;
        JsonObject o = new JsonObject();
        o.addProperty("userId", r.userId());
        o.addProperty("status", 0);
        o.addProperty("createFlg", 0);
        o.addProperty("bindPhoneFlg", 0);
        return o;
    }

    /** Stores the submitted account details for review and sends a code to the phone to bind. */
    Object submitYunstAuth(ShopServer.Req r) {
        if (l(r.user, "status") != 1) throw new ShopServer.Fail("请先完成信息审核");
        JsonObject auth = s.find("yunstAuths", "userId", r.userId());
        if (auth != null && l(auth, "bindPhoneFlg") == 1 && l(auth, "status") == 2) throw new ShopServer.Fail("已完成认证");
        boolean company = l(r.user, "userType") != 2;
        String[][] required = {{"legalIdsFrontUrl", "请上传身份证正面照"}, {"legalIdsBackUrl", "请上传身份证反面照"},
                {"realName", "请输入姓名"}, {"identityCardNo", "请输入身份证号"}, {"phone", "请输入手机号"}};
        for (String[] f : required) {
            if (r.str(f[0]).isEmpty()) throw new ShopServer.Fail(f[1]);
        }
        if (company) {
            for (String k : new String[]{"accountNo", "branchBankName", "branchBankCode"}) {
                if (r.str(k).isEmpty()) throw new ShopServer.Fail("请输入企业对公账户信息");
            }
        }
        if (!r.str("identityCardNo").matches("\\d{17}[\\dXx]")) throw new ShopServer.Fail("身份证号格式不正确");
        if (!r.str("phone").matches("1\\d{10}")) throw new ShopServer.Fail("手机号格式不正确");
        if (auth == null) {
            auth = new JsonObject();
            auth.addProperty("userId", r.userId());
            s.table("yunstAuths").add(auth);
        }
        auth.addProperty("legalIdsFrontUrl", r.str("legalIdsFrontUrl"));
        auth.addProperty("legalIdsBackUrl", r.str("legalIdsBackUrl"));
        auth.addProperty("cardName", r.str("realName"));
        auth.addProperty("cardId", r.str("identityCardNo"));
        auth.addProperty("phone", r.str("phone"));
        if (company) {
            auth.addProperty("accountNo", r.str("accountNo"));
            auth.addProperty("branchBankName", r.str("branchBankName"));
            auth.addProperty("branchBankCode", r.str("branchBankCode"));
        }
        auth.addProperty("status", 1);
        auth.addProperty("createFlg", 1);
        auth.addProperty("bindPhoneFlg", 0);
        auth.addProperty("failReason", "");
        sendCode(r.str("phone"));
        return null;
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(phone + "#" + SMS_AUTH_BIND, code);
        s.lastSms.put(phone, code);
        System.out.println("[ShopServer] SMS to " + phone + " (type " + SMS_AUTH_BIND + "): " + code);
    }

    Object bindAuthPhone(ShopServer.Req r) {
        JsonObject auth = s.find("yunstAuths", "userId", r.userId());
        String phone = r.str("phone");
        if (auth == null || !phone.equals(str(auth, "phone"))) throw new ShopServer.Fail("请先获取验证码");
        if (!s.takeSmsCode(phone, SMS_AUTH_BIND, r.str("code"))) throw new ShopServer.Fail("验证码错误或已失效");
        auth.addProperty("bindPhoneFlg", 1);
        return null;
    }

    // ---------------------------------------------------------------- coupons, favourites

    /** The user's coupons with the coupon's terms: unused first; an unused one past its end is expired (2). */
    List<JsonObject> coupons(long userId) {
        List<JsonObject> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject uc : s.rows("userCoupons", o -> l(o, "userId") == userId)) {
            JsonObject c = s.find("coupons", "couponId", l(uc, "couponId"));
            if (c == null) continue;
            JsonObject o = c.deepCopy();
            for (Map.Entry<String, JsonElement> e : uc.entrySet()) o.add(e.getKey(), e.getValue());
            long status = l(uc, "status");
            if (status == 0 && millis(str(c, "validEndTime")) < now) status = 2;
            o.addProperty("status", status);
            o.add("validStartTime", GSON.toJsonTree(new java.util.Date(millis(str(c, "validStartTime")))));
            o.add("validEndTime", GSON.toJsonTree(new java.util.Date(millis(str(c, "validEndTime")))));
            list.add(o);
        }
        list.sort(Comparator.comparingLong(o -> l(o, "status")));
        return list;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    List<JsonObject> collectedGoods(long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : newestFirst(s.rows("goodsCollects", o -> l(o, "userId") == userId))) {
            JsonObject g = s.find("goods", "goodsId", l(c, "goodsId"));
            if (g == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", l(c, "id"));
            o.addProperty("userId", userId);
            for (String k : new String[]{"goodsId", "shopId", "goodsName", "brandId", "brandName", "unit", "goodsImgUrl"}) {
                o.add(k, g.get(k));
            }
            list.add(o);
        }
        return list;
    }

    List<JsonObject> collectedShops(long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : newestFirst(s.rows("shopCollects", o -> l(o, "userId") == userId))) {
            JsonObject shop = s.find("shops", "id", l(c, "shopId"));
            if (shop == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", l(c, "id"));
            o.addProperty("userId", userId);
            o.addProperty("shopId", l(shop, "id"));
            for (String k : new String[]{"shopName", "shopHeardImgUrl", "shopOneCategoryName", "shopType"}) {
                o.add(k, shop.get(k));
            }
            list.add(o);
        }
        return list;
    }

    /** Later rows first: the last collected is shown on top. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows);
        java.util.Collections.reverse(list);
        return list;
    }

    Object uncollect(String table, String idField, String ids, ShopServer.Req r) {
        java.util.Set<String> set = commaSet(ids);
        if (set.isEmpty()) throw new ShopServer.Fail("参数错误");
        JsonArray rows = s.table(table);
        int removed = 0;
        for (int i = 0; i < rows.size(); i++) {
            JsonObject o = rows.get(i).getAsJsonObject();
            if (l(o, "userId") == r.userId() && set.contains(String.valueOf(l(o, idField)))) {
                rows.remove(i--);
                removed++;
            }
        }
        if (removed == 0) throw new ShopServer.Fail("未关注");
        return null;
    }

    // ---------------------------------------------------------------- demands

    Object demandPage(ShopServer.Req r) {
        String audit = r.str("auditStatus"), release = r.str("releaseStatus"), user = r.str("userId");
        List<JsonObject> list = s.rows("demands", d -> (audit.isEmpty() || audit.equals(String.valueOf(l(d, "auditStatus"))))
                && (release.isEmpty() || release.equals(String.valueOf(l(d, "releaseStatus"))))
                && (user.isEmpty() || user.equals(String.valueOf(l(d, "userId")))));
        list.sort(Comparator.comparing((JsonObject d) -> String.valueOf(str(d, "applyTime"))).reversed());
        return page(list, r, 15);
    }

    /** Times as the app sends them (yyyy-MM-dd HH:mm), the start before the end. */
    private static void checkDemand(String start, String end, String description) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setLenient(false);
        try {
            if (f.parse(end).getTime() <= f.parse(start).getTime()) throw new ShopServer.Fail("结束时间要大于开始时间");
        } catch (ParseException e) {
            throw new ShopServer.Fail("时间格式不正确");
        }
        if (description.isEmpty()) throw new ShopServer.Fail("请输入需求内容");
    }

    Object addDemand(ShopServer.Req r) {
        checkDemand(r.str("demandStartTime"), r.str("demandEndTime"), r.str("description"));
        long id = 1;
        for (JsonObject d : s.rows("demands", d -> true)) id = Math.max(id, l(d, "id") + 1);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("userId", r.userId());
        d.addProperty("applyTime", time(System.currentTimeMillis()));
        s.table("demands").add(d);
        return fillDemand(d, r);
    }

    private Object fillDemand(JsonObject d, ShopServer.Req r) {
        d.addProperty("demandStartTime", r.str("demandStartTime"));
        d.addProperty("demandEndTime", r.str("demandEndTime"));
        d.addProperty("description", r.str("description"));
        // every new or changed demand waits for the platform's review before it is released
        d.addProperty("auditStatus", 1);
        d.addProperty("releaseStatus", 0);
        d.addProperty("message", "");
        return d;
    }

    /** Changes the user's own demand, or deletes it (isDelete 1). */
    Object updateDemand(ShopServer.Req r) {
        JsonObject d = s.find("demands", "id", r.num("id", -1));
        if (d == null || l(d, "userId") != r.userId()) throw new ShopServer.Fail("需求不存在");
        if (r.num("isDelete", 0) == 1) {
            s.table("demands").remove(d);
            return null;
        }
        checkDemand(r.str("demandStartTime"), r.str("demandEndTime"), r.str("description"));
        return fillDemand(d, r);
    }

    // ---------------------------------------------------------------- about, feedback

    List<JsonObject> versions() {
        List<JsonObject> list = s.rows("appVersionHistory", v -> true);
        list.add(s.db.getAsJsonObject("appVersion"));
        list.sort(Comparator.comparingLong((JsonObject v) -> l(v, "id")).reversed());
        return list;
    }

    Object feedback(ShopServer.Req r) {
        long type = r.num("feedbackType", 0);
        String content = r.str("feedbackContent");
        if (type < 1 || type > 5) throw new ShopServer.Fail("未选择反馈类型");
        if (content.isEmpty()) throw new ShopServer.Fail("请输入反馈意见");
        if (content.length() > 200) throw new ShopServer.Fail("反馈意见不能超过200字");
        JsonObject o = new JsonObject();
        o.addProperty("id", s.table("feedbacks").size() + 1);
        o.addProperty("userId", r.userId());
        o.addProperty("feedbackType", type);
        o.addProperty("feedbackContent", content);
        o.addProperty("feedbackSource", r.num("feedbackSource", 0));
        o.addProperty("feedbackImg", r.str("feedbackImg"));
        o.addProperty("createTime", time(System.currentTimeMillis()));
        s.table("feedbacks").add(o);
        return null;
    }
}
