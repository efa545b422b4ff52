/*
 * Part of the shop's server stand-in (see ShopServer): the message centre, platform notices and
 * the server's side of a private chat.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static backend.ShopServer.API;
import static backend.ShopServer.l;
import static backend.ShopServer.page;
import static backend.ShopServer.str;
import static backend.ShopServer.time;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(ShopServer s) {
        // the user's messages, newest first; the unread count is ShopServer.countMessages
        s.login(API + "/sys/userMessage/pageList", r -> page(newestFirst(
                s.rows("messages", m -> l(m, "userId") == r.userId()), "sendTime"), r, 15));
        // with an id: that message is read; without: all of the user's messages are
        s.login(API + "/sys/userMessage/setIsRed", r -> {
            long id = r.num("id", 0);
            List<JsonObject> mine = s.rows("messages", m -> l(m, "userId") == r.userId() && (id == 0 || l(m, "id") == id));
            if (id != 0 && mine.isEmpty()) throw new ShopServer.Fail("消息不存在");
            for (JsonObject m : mine) m.addProperty("isRead", 1);
            return null;
        });

        // platform notices, newest first
        s.open(API + "/sys/notice/pageList", r -> page(newestFirst(s.rows("notices", n -> true), "onlineTime"), r, 15));
        s.open(API + "/sys/notice/getInfo", r -> {
            JsonObject n = s.find("notices", "id", r.num("id", -1));
            if (n == null) throw new ShopServer.Fail("公告不存在");
            return n;
        });

        // the app tells the server whom the user writes to (a user, or a shop's user id)
        s.login(API + "/im/sendPrivate", r -> {
            long to = r.num("sendUserId", -1);
            if (s.find("users", "userId", to) == null && s.find("shops", "userId", to) == null) {
                throw new ShopServer.Fail("用户不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", r.userId());
            o.addProperty("sendUserId", to);
            o.addProperty("time", time(System.currentTimeMillis()));
            s.table("imSends").add(o);
            return null;
        });
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, String timeField) {
        list.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, timeField))).reversed());
        return list;
    }
}
