/*
 * Stand-in server: the store owner's side of orders. An owner is a user with "storeInfo"; their
 * store's orders are those of its goods. Drop-ship orders (delivered by express) are listed and
 * shipped here; a pickup order is completed when the owner verifies the customer's pickup code.
 */
package exjserver;

import static exjserver.StubServer.fail;
import static exjserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class StoreApi {
    private static final int EXPRESS = 1, PICKUP = 2;
    private final StubServer server;

    StoreApi(StubServer server) {
        this.server = server;
        server.userRoute("/app/store/getOrderList", call -> {
            List<JsonElement> list = new ArrayList<>();
            int status = call.intParam("orderStatus", -1);
            JsonArray orders = server.array("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (ofStore(order, call.user) && order.get("deliverType").getAsInt() == EXPRESS
                        && (status < 0 || OrderApi.status(order) == status)) {
                    JsonObject item = OrderApi.item(order);
                    item.addProperty("storePrice", CartApi.money(OrderApi.amount(order, "goodsPrice").subtract(OrderApi.amount(order, "couponPrice"))));
                    list.add(item);
                }
            }
            return ok(GoodsApi.page(list, call.intParam("pageIndex", 1), call.intParam("pageSize", 20)));
        });
        server.userRoute("/app/store/shipments", call -> {
            JsonObject order = server.find("orders", "id", call.param("id"));
            if (order == null || !ofStore(order, call.user)) {
                return fail(400, "订单不存在");
            }
            String error = server.orders.ship(order, call.param("shipChannel"), call.param("shipCode"));
            return error == null ? ok() : fail(400, error);
        });
        server.userRoute("/app/order/orderVerify", call -> {
            JsonObject order = server.find("orders", "orderCode", call.param("orderCode"));
            if (order == null || order.get("deliverType").getAsInt() != PICKUP) {
                return fail(400, "无效的提货码");
            }
            if (!ofStore(order, call.user)) {
                return fail(400, "该订单不属于您的门店");
            }
            if (OrderApi.status(order) != OrderApi.WAIT_DELIVERY) {
                return fail(400, OrderApi.status(order) == OrderApi.COMPLETED ? "该订单已核销" : "订单未支付");
            }
            server.orders.confirm(order);
            return ok();
        });
    }

    /** Whether the order is for the store the user owns. */
    private static boolean ofStore(JsonObject order, JsonObject user) {
        return user.has("storeInfo") && user.getAsJsonObject("storeInfo").get("id").equals(order.get("storeId"));
    }
}
