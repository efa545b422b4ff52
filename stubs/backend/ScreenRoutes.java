package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.ShopServer.API;
import static backend.ShopServer.d;
import static backend.ShopServer.l;
import static backend.ShopServer.str;

/**
 * Stand-in routes of the shop's backend for the screens no other class opens: what
 * they call and no other area serves.
 */
final class ScreenRoutes {

    private ScreenRoutes() {
    }

    static void register(ShopServer s) {
        // VIpBuyOrderActivity: the balance the buyer can pay the SVIP fee with, and the phone its payment codes go to
        s.login(API + "/user/super/vip/getPayInfo", r -> {
            JsonObject v = new JsonObject();
            v.addProperty("withdrawalAmount", d(r.user, "balance"));
            v.add("payMobile", r.user.get("phoneNumber"));
            return v;
        });
        // PayAuthActivity: the payment-account verification the user has filed so far (none: an empty answer)
        s.login(API + "/yunst/pay/getUserYunstInfo", r -> s.find("yunstAuths", "userId", r.userId()));
        // ShopBrandGoodsFragment: a shop's goods on sale in groups (ShopGoodsBean), by brand for type 3, else by top category
        s.open(API + "/essearch/shopBrandGoods/searchGoodsByShopInfo", r -> {
            boolean byBrand = "3".equals(r.str("type"));
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject g : s.rows("goods", g -> GoodsRoutes.onSale(g) && l(g, "shopId") == r.num("shopId", -1))) {
                JsonObject group = groups.computeIfAbsent(str(g, byBrand ? "brandId" : "topCategory"), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("brandId", l(g, "brandId"));
                    o.add("brandName", g.get("brandName"));
                    o.addProperty("topCategoryId", l(g, "topCategory"));
                    o.add("topCategoryName", g.get("topCategoryName"));
                    o.add("goodsBeanList", new JsonArray());
                    return o;
                });
                group.getAsJsonArray("goodsBeanList").add(g);
            }
            return new java.util.ArrayList<>(groups.values());
        });
    }
}
