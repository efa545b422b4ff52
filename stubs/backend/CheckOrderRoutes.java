/*
 * Part of the shop's server stand-in (see ShopServer): reconciliation (核销). A check order
 * is a bank payment the user made (bank 1 Ping An fund pool, 2 Minsheng account) that still has to
 * be matched to the orders and bills it pays for (its "trades"). Checking trades off marks them
 * done; a check order whose trades are all done leaves the lists. The check-order reminder on the
 * Mine tab is ShopServer's /pingan/showCheckOrderDialog.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.ShopServer.API;
import static backend.ShopServer.commaSet;
import static backend.ShopServer.l;
import static backend.ShopServer.page;

final class CheckOrderRoutes {

    private CheckOrderRoutes() {
    }

    static void register(ShopServer s) {
        s.login(API + "/pingan/checkOrderLists", r -> pageOf(pending(s, r, 1), r));
        s.login(API + "/pingan/checkMinShengOrderLists", r -> pageOf(pending(s, r, 2), r));

        // the ticked check orders must all be the user's, still open and of the tab's bank
        s.login(API + "/pingan/checkOrderCanPayment", r -> {
            checksOf(s, r, r.str("checkIds"));
            return "1";
        });

        // the open trades of the given check orders (dataId: their ids, comma separated)
        s.login(API + "/pingan/checkOrderDetail", r -> {
            List<JsonObject> trades = new ArrayList<>();
            for (JsonObject c : checksOf(s, r, r.str("dataId"))) {
                for (JsonElement e : c.getAsJsonArray("trades")) {
                    if (l(e.getAsJsonObject(), "status") == 0) trades.add(e.getAsJsonObject());
                }
            }
            return pageOf(trades, r);
        });

        // orderIds: a JSON list of {tradeId, tradeType}, each an open trade of the check orders
        s.login(API + "/pingan/checkoffPayment", r -> {
            List<JsonObject> checks = checksOf(s, r, r.str("checkIds"));
            Map<Long, JsonObject> open = new HashMap<>();
            for (JsonObject c : checks) {
                for (JsonElement e : c.getAsJsonArray("trades")) {
                    if (l(e.getAsJsonObject(), "status") == 0) open.put(l(e.getAsJsonObject(), "id"), e.getAsJsonObject());
                }
            }
            JsonArray picked;
            try {
                picked = new JsonParser().parse(r.str("orderIds")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new ShopServer.Fail("请选择需要核销的数据");
            }
            if (picked.size() == 0) throw new ShopServer.Fail("请选择需要核销的数据");
            List<JsonObject> trades = new ArrayList<>();
            for (JsonElement e : picked) {
                JsonObject t = open.get(l(e.getAsJsonObject(), "tradeId"));
                if (t == null) throw new ShopServer.Fail("交易不存在或已核销");
                trades.add(t);
            }
            for (JsonObject t : trades) t.addProperty("status", 1);
            for (JsonObject c : checks) {
                boolean done = true;
                for (JsonElement e : c.getAsJsonArray("trades")) done &= l(e.getAsJsonObject(), "status") == 1;
                if (done) c.addProperty("status", 1);
            }
            return null;
        });
    }

    /** The user's open check orders of one bank, newest first, without their trades. */
    private static List<JsonObject> pending(ShopServer s, ShopServer.Req r, long bank) {
        List<JsonObject> list = s.rows("checkOrders", c -> l(c, "userId") == r.userId() && l(c, "bank") == bank && l(c, "status") == 0)
                .stream().map(c -> {
                    JsonObject o = c.deepCopy();
                    o.remove("trades");
                    return o;
                }).collect(Collectors.toList());
        list.sort(Comparator.comparing((JsonObject c) -> c.get("backTime").getAsString()).reversed());
        return list;
    }

    /** The check orders named by ids; refused unless each is the user's, open and of the bank in "type". */
    private static List<JsonObject> checksOf(ShopServer s, ShopServer.Req r, String ids) {
        Set<String> set = commaSet(ids);
        if (set.isEmpty()) throw new ShopServer.Fail("未选中数据");
        long bank = r.num("type", 0);
        List<JsonObject> checks = new ArrayList<>();
        for (String id : set) {
            JsonObject c;
            try {
                c = s.find("checkOrders", "id", Long.parseLong(id.trim()));
            } catch (NumberFormatException e) {
                c = null;
            }
            if (c == null || l(c, "userId") != r.userId() || l(c, "status") != 0 || l(c, "bank") != bank) {
                throw new ShopServer.Fail("对账单不存在或已核销");
            }
            checks.add(c);
        }
        return checks;
    }

    /** A page as these calls answer it: the items under "result", "hasNext" for more. */
    private static JsonObject pageOf(List<JsonObject> all, ShopServer.Req r) {
        JsonObject o = page(all, r, 16);
        o.add("result", o.get("rows"));
        o.add("hasNext", o.get("hasNextPage"));
        return o;
    }
}
