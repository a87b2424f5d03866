/*
 * Stand-in server: the member centre. A user's points history is the seed's and the server's
 * "integralHistory" (orders, withdrawals and team rebates write to it); their team is the users
 * whose inviter (parentId) they are; their VIP figures come from their VIP orders.
 */
package exjserver;

import static exjserver.StubServer.mine;
import static exjserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class MemberApi {
    private final StubServer server;

    MemberApi(StubServer server) {
        this.server = server;
        server.userRoute("/app/user/getUserHisListVo", call -> {
            List<JsonElement> entries = new ArrayList<>();
            JsonArray history = server.array("integralHistory");
            for (int i = history.size() - 1; i >= 0; i--) {
                JsonObject entry = history.get(i).getAsJsonObject();
                if (mine(entry, call.user)) {
                    JsonObject item = entry.deepCopy();
                    JsonObject from = server.find("users", "id", entry.get("fromUserId").getAsString());
                    item.add("userMessageVo", server.users.view(from, null));
                    entries.add(item);
                }
            }
            return ok(GoodsApi.page(entries, call.intParam("pageIndex", 1), call.intParam("pageSize", 50)));
        });
        server.userRoute("/app/user/getChildList", call -> {
            JsonArray children = new JsonArray();
            for (JsonObject child : team(call.user)) {
                JsonObject item = new JsonObject();
                item.add("avatar", child.get("avatar"));
                item.add("nickname", child.get("nickname"));
                item.addProperty("allNumber", team(child).size());
                item.add("allAmount", child.get("allAmount"));
                children.add(item);
            }
            return ok(children);
        });
        server.userRoute("/app/vip/getInfo", call -> {
            int[] counts = new int[8];
            BigDecimal pending = BigDecimal.ZERO;
            BigDecimal returned = BigDecimal.ZERO;
            for (JsonElement e : server.array("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (!mine(order, call.user) || OrderApi.type(order) != OrderApi.VIP) {
                    continue;
                }
                counts[OrderApi.status(order)]++;
                if (order.has("vipEarnings")) {
                    for (JsonElement period : order.getAsJsonArray("vipEarnings")) {
                        BigDecimal amount = OrderApi.amount(period.getAsJsonObject(), "amount");
                        if (period.getAsJsonObject().get("status").getAsInt() == 1) {
                            returned = returned.add(amount);
                        } else {
                            pending = pending.add(amount);
                        }
                    }
                }
            }
            JsonObject info = new JsonObject();
            info.add("integral", call.user.get("integral"));
            info.addProperty("notPaymentCount", counts[OrderApi.NOT_PAY]);
            info.addProperty("notDeliveryCount", counts[OrderApi.WAIT_DELIVERY]);
            info.addProperty("notReceivedCount", counts[OrderApi.WAIT_CONFIRM]);
            info.addProperty("earningsCount", counts[OrderApi.EARNING]);
            info.addProperty("vipValue", CartApi.money(pending));
            info.addProperty("totalAmount", CartApi.money(returned));
            return ok(info);
        });
        server.route("/app/vip/getGoodsList", call -> ok(GoodsApi.page(server.goods.goods(g -> g.get("isVip").getAsBoolean()),
                call.intParam("pageIndex", 1), call.intParam("pageSize", 20))));
    }

    /** The users whose inviter the user is. */
    List<JsonObject> team(JsonObject user) {
        List<JsonObject> team = new ArrayList<>();
        for (JsonElement e : server.state.getAsJsonArray("users")) {
            JsonObject child = e.getAsJsonObject();
            if (child.has("parentId") && child.get("parentId").getAsInt() == user.get("id").getAsInt()) {
                team.add(child);
            }
        }
        return team;
    }
}
