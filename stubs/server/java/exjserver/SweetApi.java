/*
 * Stand-in server: sweet value. Signing in once a day adds SIGN_REWARD sweet value to the user;
 * the days signed are kept in the user's "signDates". The sweet market's goods are the seed's
 * "exchanges" (a SKU with the sweet value it takes off, peakValue, or memberPeakValue for
 * members); they are bought as exchange orders at the store price, one sweet value taking one
 * yuan off, and paid with sweet value and the balance for the rest.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class SweetApi {
    static final int SIGN_REWARD = 5;
    private final StubServer server;

    SweetApi(StubServer server) {
        this.server = server;
        server.userRoute("/app/user/sign", call -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (signDates(call.user).contains(new JsonPrimitive(today))) {
                return fail(400, "今天已经签到过了");
            }
            signDates(call.user).add(today);
            call.user.addProperty("sweetValue", plain(OrderApi.amount(call.user, "sweetValue").add(BigDecimal.valueOf(SIGN_REWARD))));
            return ok();
        });
        server.userRoute("/app/user/getSignInfo", call -> ok(signInfo(call.user)));
        server.route("/app/mall/getExchangeList", call -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : server.array("exchanges")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonObject goods = server.goods.goodsOfSku(item.get("skuId").getAsInt());
                JsonObject sku = server.goods.sku(item.get("skuId").getAsInt());
                item.add("goodsId", goods.get("id"));
                item.add("goodsTitle", goods.get("title"));
                item.add("cover", sku.get("cover"));
                item.add("storePrice", sku.get("storePrice"));
                list.add(item);
            }
            return ok(GoodsApi.page(list, call.intParam("pageIndex", 1), call.intParam("pageSize", 20)));
        });
        server.userRoute("/app/exchange/exchangeFee", call -> {
            JsonObject request = call.json();
            return exchange(request) == null ? fail(400, "该商品不可兑换") : ok(fee(call.user, request));
        });
        server.userRoute("/app/exchange/submit", call -> {
            JsonObject request = call.json();
            JsonObject address = request.has("addressId") ? server.addresses.own(call.user, request.get("addressId").getAsInt()) : null;
            if (exchange(request) == null) {
                return fail(400, "该商品不可兑换");
            }
            if (address == null) {
                return fail(400, "请选择收货地址");
            }
            JsonObject fee = fee(call.user, request);
            JsonArray lines = new JsonArray();
            JsonObject line = new JsonObject();
            line.add("skuId", request.get("skuId"));
            line.add("num", request.get("number"));
            lines.add(line);
            JsonObject order = server.orders.create(call.user, OrderApi.EXCHANGE, 1, lines, address, null);
            JsonObject sku = server.goods.sku(request.get("skuId").getAsInt());
            order.getAsJsonArray("goodsList").get(0).getAsJsonObject().add("price", sku.get("storePrice"));
            order.add("goodsPrice", fee.get("goodsPrice"));
            order.add("sweetPrice", fee.get("sweetValue"));
            order.add("actualPrice", fee.get("actualPrice"));
            if (request.has("remark")) {
                order.add("remark", request.get("remark"));
            }
            return ok(order.get("orderCode"));
        });
        server.userRoute("/app/exchange/sweetPay", call -> {
            JsonObject order = server.find("orders", "orderCode", call.param("orderCode"));
            if (order == null || !mine(order, call.user) || OrderApi.type(order) != OrderApi.EXCHANGE) {
                return fail(400, "订单不存在");
            }
            BigDecimal sweet = OrderApi.amount(call.user, "sweetValue");
            BigDecimal used = OrderApi.amount(order, "sweetPrice");
            String error = OrderApi.status(order) != OrderApi.NOT_PAY ? "订单状态异常"
                    : UserApi.checkPayPwd(call.user, call.param("payPwd"));
            if (error == null && sweet.compareTo(used) < 0) {
                error = "甜蜜值不足";
            }
            if (error == null && OrderApi.amount(order, "actualPrice").signum() > 0) {
                error = server.users.spendIntegral(call.user, OrderApi.amount(order, "actualPrice"), "甜蜜兑换");
            }
            if (error != null) {
                return fail(400, error);
            }
            call.user.addProperty("sweetValue", plain(sweet.subtract(used)));
            server.orders.paid(order, OrderApi.PAID_WITH_BALANCE);
            return ok();
        });
    }

    private JsonArray signDates(JsonObject user) {
        if (!user.has("signDates")) {
            user.add("signDates", new JsonArray());
        }
        return user.getAsJsonArray("signDates");
    }

    /** The user's signing as the app's SignHistoryBean: today's, this month's days and the sweet value. */
    JsonObject signInfo(JsonObject user) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray days = new JsonArray();
        for (JsonElement date : signDates(user)) {
            if (date.getAsString().startsWith(today.substring(0, 8))) {
                days.add(Integer.parseInt(date.getAsString().substring(8)));
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("sweetValue", plain(OrderApi.amount(user, "sweetValue")));
        info.addProperty("isSign", signDates(user).contains(new JsonPrimitive(today)));
        info.addProperty("monthSign", days.size());
        info.add("signDays", days);
        return info;
    }

    /** The sweet market's entry of the request's SKU, or null when it is not in the market. */
    private JsonObject exchange(JsonObject request) {
        return request.has("skuId") ? server.find("exchanges", "skuId", request.get("skuId").getAsString()) : null;
    }

    /**
     * The price of an exchange as the app's SweetFeeInfoBean: the sweet value used is what the
     * request asks, at most the user's and what the goods allow for the number bought.
     */
    private JsonObject fee(JsonObject user, JsonObject request) {
        JsonObject exchange = exchange(request);
        BigDecimal num = request.get("number").getAsBigDecimal();
        BigDecimal goodsPrice = OrderApi.amount(server.goods.sku(request.get("skuId").getAsInt()), "storePrice").multiply(num);
        BigDecimal peak = OrderApi.amount(exchange, user.get("grade").getAsInt() > 0 ? "memberPeakValue" : "peakValue");
        BigDecimal max = peak.multiply(num).min(OrderApi.amount(user, "sweetValue"));
        BigDecimal asked = request.has("sweetValue") ? request.get("sweetValue").getAsBigDecimal() : BigDecimal.ZERO;
        BigDecimal used = asked.max(BigDecimal.ZERO).min(max);
        JsonObject fee = new JsonObject();
        fee.addProperty("goodsPrice", CartApi.money(goodsPrice));
        fee.addProperty("maxSweetValue", plain(max));
        fee.addProperty("sweetValue", plain(used));
        fee.addProperty("userSweetValue", plain(OrderApi.amount(user, "sweetValue")));
        fee.addProperty("actualPrice", CartApi.money(goodsPrice.subtract(used)));
        return fee;
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
