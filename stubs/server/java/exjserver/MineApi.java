/*
 * Stand-in server: the rest of "mine". Messages, coupons and share posters are the seed's
 * ("messages" per user, "coupons" per user, "posters" for everyone); the collection is what the
 * user collected on the goods page; feedback is kept in memory.
 */
package exjserver;

import static exjserver.StubServer.fail;
import static exjserver.StubServer.mine;
import static exjserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MineApi {
    private final StubServer server;

    MineApi(StubServer server) {
        this.server = server;
        server.userRoute("/app/feedback/add", call -> {
            if (call.param("content").isEmpty()) {
                return fail(400, "请填写反馈信息");
            }
            JsonObject feedback = new JsonObject();
            feedback.add("userId", call.user.get("id"));
            feedback.addProperty("content", call.param("content"));
            feedback.addProperty("createTime", StubServer.now());
            server.array("feedback").add(feedback);
            return ok();
        });
        server.userRoute("/app/message/list", call -> {
            List<JsonElement> list = new ArrayList<>();
            JsonArray messages = server.array("messages");
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (mine(messages.get(i), call.user)) {
                    list.add(messages.get(i));
                }
            }
            return ok(GoodsApi.page(list, call.intParam("pageIndex", 1), call.intParam("pageSize", 20)));
        });
        server.userRoute("/app/message/detail", call -> {
            JsonObject message = server.find("messages", "id", call.param("messageId"));
            if (message == null || !mine(message, call.user)) {
                return fail(400, "消息不存在");
            }
            message.addProperty("isRead", true);
            return ok(message);
        });
        server.userRoute("/app/message/read", call -> {
            for (JsonElement message : server.array("messages")) {
                if (mine(message, call.user)) {
                    message.getAsJsonObject().addProperty("isRead", true);
                }
            }
            return ok();
        });
        server.userRoute("/app/user/getCouponList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement coupon : server.array("coupons")) {
                if (mine(coupon, call.user)) {
                    list.add(coupon);
                }
            }
            return ok(list);
        });
        server.userRoute("/app/userCollect/list", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : server.array("collects")) {
                if (mine(e, call.user)) {
                    JsonObject goods = server.goods.view(server.find("goods", "id", e.getAsJsonObject().get("goodsId").getAsString()));
                    goods.add("goodsId", goods.get("id"));
                    list.add(goods);
                }
            }
            return ok(list);
        });
        server.userRoute("/app/share/findShareList", call -> ok(server.array("posters")));
    }
}
