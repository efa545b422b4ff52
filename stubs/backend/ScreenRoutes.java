package backend;

import com.google.gson.JsonObject;

import static backend.ShopServer.API;
import static backend.ShopServer.d;

/**
 * Stand-in routes of the shop's backend for the screens no other class opens (issue 12): what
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
    }
}
