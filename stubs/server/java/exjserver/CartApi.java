/*
 * Stand-in server: the user's cart (the "carts" list) and checkout. The fee info works out,
 * for each store of the chosen goods, the goods total, the freight (free above the seed's
 * "checkout.freeShippingOver", none for a pickup), the chosen coupon, the points used (at most
 * "checkout.integralRate" of the goods) and, for VIP goods, the points paid back over the
 * chosen periods. Submitting places one unpaid order a store and answers their codes, joined
 * with commas.
 */
package exjserver;

import static exjserver.StubServer.fail;
import static exjserver.StubServer.mine;
import static exjserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CartApi {
    /** checkout type (1 buy, 2 lease, 3 VIP) -> order type */
    private static final int[] ORDER_TYPE = {0, OrderApi.BUY, OrderApi.LEASE, OrderApi.VIP};
    private final StubServer server;

    CartApi(StubServer server) {
        this.server = server;
        server.userRoute("/app/cart/v2/getCartList", call -> ok(cartList(call.user, call.intParam("type", 1))));
        server.userRoute("/app/cart/add", call -> {
            int skuId = call.intParam("skuId", 0);
            int num = call.intParam("num", 1);
            int type = call.intParam("type", 1);
            if (server.goods.goodsOfSku(skuId) == null || num < 1) {
                return fail(400, "商品不存在");
            }
            for (JsonElement e : server.array("carts")) {
                JsonObject line = e.getAsJsonObject();
                if (mine(line, call.user) && line.get("skuId").getAsInt() == skuId
                        && line.get("type").getAsInt() == type) {
                    line.addProperty("num", line.get("num").getAsInt() + num);
                    return ok();
                }
            }
            JsonObject line = new JsonObject();
            line.addProperty("id", server.nextId("carts"));
            line.add("userId", call.user.get("id"));
            line.addProperty("skuId", skuId);
            line.addProperty("num", num);
            line.addProperty("type", type);
            server.array("carts").add(line);
            return ok();
        });
        server.userRoute("/app/cart/delete", call -> {
            for (String id : call.param("cartIds").split(",")) {
                JsonObject line = cartLine(call.user, Integer.parseInt(id.trim()));
                if (line != null) {
                    server.array("carts").remove(line);
                }
            }
            return ok();
        });
        server.userRoute("/app/order/v2/getFeeInfo", call -> {
            JsonObject request = call.json();
            String error = check(call.user, request, false);
            return error != null ? fail(400, error) : ok(feeInfo(call.user, request));
        });
        server.userRoute("/app/order/v2/submit", call -> {
            JsonObject request = call.json();
            String error = check(call.user, request, true);
            return error != null ? fail(400, error) : ok(new JsonPrimitive(submit(call.user, request)));
        });
    }

    private JsonObject cartLine(JsonObject user, int id) {
        JsonObject line = server.find("carts", "id", String.valueOf(id));
        return line != null && mine(line, user) ? line : null;
    }

    /** The user's cart of a type as the app's CartResult: its lines grouped by store. */
    private JsonObject cartList(JsonObject user, int type) {
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        for (JsonElement e : server.array("carts")) {
            JsonObject line = e.getAsJsonObject();
            if (!mine(line, user) || line.get("type").getAsInt() != type) {
                continue;
            }
            JsonObject goods = server.goods.goodsOfSku(line.get("skuId").getAsInt());
            JsonObject store = stores.computeIfAbsent(goods.get("storeName").getAsString(), name -> {
                JsonObject group = new JsonObject();
                group.addProperty("storeName", name);
                group.add("goodsList", new JsonArray());
                return group;
            });
            JsonObject item = new JsonObject();
            item.add("id", line.get("id"));
            item.add("cover", goods.get("cover"));
            item.add("goodsTitle", goods.get("title"));
            item.add("goodsNum", line.get("num"));
            item.add("sku", server.goods.sku(line.get("skuId").getAsInt()));
            item.addProperty("sale", true);
            item.addProperty("del", false);
            store.getAsJsonArray("goodsList").add(item);
        }
        JsonArray list = new JsonArray();
        stores.values().forEach(list::add);
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** The lines a checkout names, each {skuId, num[, cartId]}, grouped by the goods' store. */
    private Map<Integer, List<JsonObject>> lines(JsonObject user, JsonObject request) {
        List<JsonObject> lines = new ArrayList<>();
        if (request.has("cartIdList")) {
            for (JsonElement id : request.getAsJsonArray("cartIdList")) {
                JsonObject cart = cartLine(user, id.getAsInt());
                if (cart != null) {
                    JsonObject line = new JsonObject();
                    line.add("skuId", cart.get("skuId"));
                    line.add("num", cart.get("num"));
                    line.add("cartId", cart.get("id"));
                    lines.add(line);
                }
            }
        } else if (request.has("goodList")) {
            for (JsonElement e : request.getAsJsonArray("goodList")) {
                lines.add(e.getAsJsonObject());
            }
        }
        Map<Integer, List<JsonObject>> byStore = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            JsonObject goods = server.goods.goodsOfSku(line.get("skuId").getAsInt());
            if (goods != null) {
                byStore.computeIfAbsent(goods.get("storeId").getAsInt(), id -> new ArrayList<>()).add(line);
            }
        }
        return byStore;
    }

    private String check(JsonObject user, JsonObject request, boolean submitting) {
        Map<Integer, List<JsonObject>> byStore = lines(user, request);
        if (byStore.isEmpty()) {
            return "请选择商品";
        }
        for (List<JsonObject> lines : byStore.values()) {
            for (JsonObject line : lines) {
                if (server.goods.sku(line.get("skuId").getAsInt()).get("inventory").getAsInt() < line.get("num").getAsInt()) {
                    return "商品库存不足";
                }
            }
        }
        if (submitting) {
            for (Integer storeId : byStore.keySet()) {
                if (group(request, storeId).get("addressId").isJsonNull() && address(user, request) == null) {
                    return "请选择收货地址";
                }
            }
        }
        return null;
    }

    private JsonObject address(JsonObject user, JsonObject request) {
        return request.has("addressId") ? server.addresses.own(user, request.get("addressId").getAsInt()) : null;
    }

    /** What the user chose for a store: {addressId (a pickup), couponId, useIntegral, periods, remark}. */
    private static JsonObject group(JsonObject request, int storeId) {
        if (request.has("groupList")) {
            for (JsonElement e : request.getAsJsonArray("groupList")) {
                JsonObject group = e.getAsJsonObject();
                if (group.has("storeId") && group.get("storeId").getAsInt() == storeId) {
                    JsonObject chosen = group.deepCopy();
                    chosen.remove("storeId");
                    return chosen.has("addressId") ? chosen : withNull(chosen);
                }
            }
        }
        return withNull(new JsonObject());
    }

    private static JsonObject withNull(JsonObject group) {
        group.add("addressId", null);
        return group;
    }

    private static int type(JsonObject request) {
        return request.has("type") ? request.get("type").getAsInt() : 1;
    }

    /** The fee info of a checkout, as the app's FeeInfoV2Bean. */
    private JsonObject feeInfo(JsonObject user, JsonObject request) {
        JsonObject checkout = server.state.getAsJsonObject("checkout");
        int type = type(request);
        boolean member = user.get("grade").getAsInt() > 0;
        BigDecimal integralLeft = OrderApi.amount(user, "integral");
        BigDecimal total = BigDecimal.ZERO;
        List<Integer> couponsTaken = new ArrayList<>();
        JsonArray storeList = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> entry : lines(user, request).entrySet()) {
            JsonObject group = group(request, entry.getKey());
            JsonObject store = new JsonObject();
            JsonArray goodList = new JsonArray();
            BigDecimal goodsPrice = BigDecimal.ZERO;
            BigDecimal vipValue = BigDecimal.ZERO;
            for (JsonObject line : entry.getValue()) {
                JsonObject sku = server.goods.sku(line.get("skuId").getAsInt());
                JsonObject goods = server.goods.goodsOfSku(line.get("skuId").getAsInt());
                int num = line.get("num").getAsInt();
                JsonObject item = new JsonObject();
                item.add("cartId", line.get("cartId"));
                item.add("cover", sku.get("cover"));
                item.add("goodsId", goods.get("id"));
                item.addProperty("goodsNumber", num);
                item.add("goodsTitle", goods.get("title"));
                item.add("paramData", sku.get("paramData"));
                item.add("skuId", sku.get("id"));
                item.add("storeId", goods.get("storeId"));
                for (String key : new String[]{"memberPrice", "marketPrice", "storePrice", "leasePrice", "leaseDeposit"}) {
                    item.add(key, sku.get(key));
                }
                item.addProperty("originalBuy", !member);
                goodList.add(item);
                String unit = type == 2 ? "leaseDeposit" : member ? "memberPrice" : "storePrice";
                goodsPrice = goodsPrice.add(OrderApi.amount(sku, unit).multiply(BigDecimal.valueOf(num)));
                vipValue = vipValue.add(OrderApi.amount(sku, "vipValue").multiply(BigDecimal.valueOf(num)));
                store.add("storeName", goods.get("storeName"));
            }
            JsonArray pickups = new JsonArray();
            for (JsonElement e : server.state.getAsJsonArray("stores")) {
                if (e.getAsJsonObject().get("storeId").getAsInt() == entry.getKey()) {
                    pickups.add(e);
                }
            }
            BigDecimal freight = !group.get("addressId").isJsonNull()
                    || goodsPrice.compareTo(OrderApi.amount(checkout, "freeShippingOver")) >= 0
                    ? BigDecimal.ZERO : OrderApi.amount(checkout, "freight");
            JsonArray coupons = new JsonArray();
            BigDecimal couponPrice = BigDecimal.ZERO;
            if (type == 1) {
                for (JsonElement e : server.array("coupons")) {
                    JsonObject coupon = e.getAsJsonObject().deepCopy();
                    if (!mine(coupon, user) || coupon.get("status").getAsInt() != 1
                            || coupon.get("isStale").getAsInt() != 1) {
                        continue;
                    }
                    JsonArray reasons = new JsonArray();
                    if (coupon.get("memberOnly").getAsBoolean() && !member) {
                        reasons.add(1);
                    }
                    if (goodsPrice.compareTo(OrderApi.amount(coupon, "minimum")) < 0) {
                        reasons.add(2);
                    }
                    boolean chosen = group.has("couponId") && !group.get("couponId").isJsonNull()
                            && group.get("couponId").getAsInt() == coupon.get("id").getAsInt();
                    coupon.add("notUseReason", reasons);
                    coupon.addProperty("available", reasons.size() == 0);
                    coupon.addProperty("selected", reasons.size() == 0 && !couponsTaken.contains(coupon.get("id").getAsInt()));
                    if (chosen && coupon.get("selected").getAsBoolean()) {
                        couponPrice = OrderApi.amount(coupon, "money");
                        couponsTaken.add(coupon.get("id").getAsInt());
                    }
                    coupons.add(coupon);
                }
            }
            BigDecimal integralPrice = BigDecimal.ZERO;
            if (group.has("useIntegral") && group.get("useIntegral").getAsBoolean()) {
                integralPrice = integralLeft.min(goodsPrice.multiply(OrderApi.amount(checkout, "integralRate")))
                        .setScale(2, BigDecimal.ROUND_DOWN);
                integralLeft = integralLeft.subtract(integralPrice);
            }
            BigDecimal orderPrice = goodsPrice.add(freight);
            BigDecimal actualPrice = orderPrice.subtract(couponPrice).subtract(integralPrice).max(BigDecimal.ZERO);
            total = total.add(actualPrice);
            store.addProperty("storeId", entry.getKey());
            store.add("goodList", goodList);
            store.addProperty("goodsPrice", money(goodsPrice));
            store.addProperty("freight", money(freight));
            store.addProperty("orderPrice", money(orderPrice));
            store.addProperty("couponPrice", money(couponPrice));
            store.add("couponList", coupons);
            store.addProperty("integralPrice", money(integralPrice));
            store.addProperty("actualPrice", money(actualPrice));
            store.addProperty("supportExtract", pickups.size() > 0);
            store.add("storeAddress", pickups);
            if (type == 3) {
                JsonArray periods = new JsonArray();
                int chosen = group.has("periods") && !group.get("periods").isJsonNull() ? group.get("periods").getAsInt() : 0;
                for (JsonElement e : server.state.getAsJsonArray("vipPeriods")) {
                    JsonObject period = new JsonObject();
                    period.add("periods", e.getAsJsonObject().get("periods"));
                    period.addProperty("vipValue", money(vipValue.multiply(OrderApi.amount(e.getAsJsonObject(), "rate"))));
                    periods.add(period);
                    if (chosen == 0) {
                        chosen = period.get("periods").getAsInt();
                    }
                    if (chosen == period.get("periods").getAsInt()) {
                        store.addProperty("periods", chosen);
                        store.add("vipValue", period.get("vipValue"));
                        store.add("totalVipValue", period.get("vipValue"));
                    }
                }
                store.add("vipPeriods", periods);
            }
            storeList.add(store);
        }
        JsonObject info = new JsonObject();
        info.addProperty("actualPrice", money(total));
        info.add("storeList", storeList);
        info.add("userIntegral", user.get("integral"));
        return info;
    }

    /** Places one order a store with the fee info's prices; the coupons and points are used, the cart lines go. */
    private String submit(JsonObject user, JsonObject request) {
        JsonObject info = feeInfo(user, request);
        Map<Integer, List<JsonObject>> byStore = lines(user, request);
        List<String> codes = new ArrayList<>();
        for (JsonElement e : info.getAsJsonArray("storeList")) {
            JsonObject store = e.getAsJsonObject();
            int storeId = store.get("storeId").getAsInt();
            JsonObject group = group(request, storeId);
            JsonArray lines = new JsonArray();
            byStore.get(storeId).forEach(lines::add);
            JsonObject pickup = group.get("addressId").isJsonNull() ? null
                    : server.find("stores", "id", group.get("addressId").getAsString());
            JsonObject order = server.orders.create(user, ORDER_TYPE[type(request)], pickup == null ? 1 : 2, lines,
                    pickup == null ? address(user, request) : null, pickup);
            for (String key : new String[]{"goodsPrice", "freight", "couponPrice", "integralPrice", "actualPrice", "periods"}) {
                if (store.has(key)) {
                    order.add(key, store.get(key));
                }
            }
            if (store.has("totalVipValue")) {
                order.add("vipValue", store.get("totalVipValue"));
            }
            if (group.has("remark")) {
                order.add("remark", group.get("remark"));
            }
            BigDecimal integral = OrderApi.amount(store, "integralPrice");
            if (integral.signum() > 0) {
                server.users.spendIntegral(user, integral, "积分抵扣");
            }
            for (JsonElement coupon : store.getAsJsonArray("couponList")) {
                if (OrderApi.amount(store, "couponPrice").signum() > 0 && group.has("couponId")
                        && coupon.getAsJsonObject().get("id").equals(group.get("couponId"))) {
                    server.find("coupons", "id", group.get("couponId").getAsString()).addProperty("status", 2);
                    order.add("couponId", group.get("couponId"));
                }
            }
            for (JsonElement line : lines) {
                if (line.getAsJsonObject().has("cartId")) {
                    server.array("carts").remove(cartLine(user, line.getAsJsonObject().get("cartId").getAsInt()));
                }
            }
            codes.add(order.get("orderCode").getAsString());
        }
        return String.join(",", codes);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
