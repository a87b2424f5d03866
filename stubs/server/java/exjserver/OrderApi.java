/*
 * Stand-in server: the user's orders (the "orders" list) and paying them. Each order keeps
 * its status as the app's enums name it: orderStatus (OrderStatusEnum), leaseStatus
 * (LeaseStatusEnum) and vipStatus (OrderVipStatusEnum), for the order types of OrderEnum
 * (1 buy, 2 exchange, 3 lease, 4 VIP). Shipments are kept in the order's "ships" by the type
 * the app asks getLogistics for (0 the store's delivery, 1 a lease return, 3 a VIP return).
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
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

class OrderApi {
    static final int BUY = 1, EXCHANGE = 2, LEASE = 3, VIP = 4;
    static final int CANCELLED = 0, COMPLETED = 1, NOT_PAY = 2, WAIT_DELIVERY = 3, WAIT_CONFIRM = 4, LEASING = 6, EARNING = 7;
    /** payFrom of an order paid with the balance or with sweet value */
    static final int PAID_WITH_BALANCE = 3;
    private static final int VIP_PERIODS = 12;
    private final StubServer server;
    private int lastCode;

    OrderApi(StubServer server) {
        this.server = server;
        server.userRoute("/app/order/getOrderVoList", call -> {
            List<JsonElement> list = new ArrayList<>();
            int status = call.intParam("orderStatus", -1);
            boolean vipList = call.intParam("orderType", 0) == 1;
            JsonArray orders = server.array("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (mine(order, call.user) && !order.has("deleted") && (type(order) == VIP) == vipList
                        && (status < 0 || status(order) == status)) {
                    list.add(item(order));
                }
            }
            return ok(GoodsApi.page(list, call.intParam("pageIndex", 1), call.intParam("pageSize", 20)));
        });
        server.userRoute("/app/order/getDetails", call -> withOrder(call, order -> ok(detail(order))));
        server.route("/app/order/cancelReason", call -> ok(server.array("cancelReasons")));
        server.route("/app/order/getShipChannel", call -> ok(server.array("shipChannels")));
        server.userRoute("/app/order/cancel", call -> withOrder(call, order -> {
            if (status(order) != NOT_PAY) {
                return fail(400, "订单已支付，无法取消");
            }
            order.addProperty("orderStatus", CANCELLED);
            order.addProperty("cancelReason", call.param("reason"));
            if (amount(order, "integralPrice").signum() > 0) {
                server.users.earnIntegral(call.user, amount(order, "integralPrice"), "取消订单退回积分", call.user);
            }
            if (order.has("couponId")) {
                server.find("coupons", "id", order.get("couponId").getAsString()).addProperty("status", 1);
            }
            return ok();
        }));
        server.userRoute("/app/order/delete", call -> withOrder(call, order -> {
            if (status(order) != CANCELLED && status(order) != COMPLETED && status(order) != 5) {
                return fail(400, "订单未结束，无法删除");
            }
            order.addProperty("deleted", true);
            return ok();
        }));
        server.userRoute("/app/order/confirm", call -> withOrder(call, order -> {
            if (status(order) != WAIT_CONFIRM) {
                return fail(400, "订单未发货");
            }
            confirm(order);
            return ok();
        }));
        server.userRoute("/app/order/v2/logistics", call -> withOrder(call, order -> {
            JsonObject ships = order.has("ships") ? order.getAsJsonObject("ships") : new JsonObject();
            String type = String.valueOf(call.intParam("type", 0));
            return ships.has(type) ? ok(ships.get(type)) : fail(400, "暂无物流信息");
        }));
        server.userRoute("/app/order/payList", call -> withOrders(call, orders -> {
            JsonArray ways = new JsonArray();
            JsonObject payWays = server.state.getAsJsonObject("payWays");
            String type = String.valueOf(type(orders.get(0)));
            if (payWays.has(type)) {
                for (JsonElement sort : payWays.getAsJsonArray(type)) {
                    JsonObject way = new JsonObject();
                    way.add("sort", sort);
                    ways.add(way);
                }
            }
            return ok(ways);
        }));
        server.userRoute("/app/pay/getPayInfo", call -> withOrders(call, orders -> {
            for (JsonObject order : orders) {
                if (status(order) != NOT_PAY) {
                    return fail(400, "订单状态异常");
                }
            }
            String codes = call.param("orderCode");
            switch (call.param("payCode")) {
                case "yue":
                    return call.user.has("payPwd") ? ok(new JsonPrimitive("")) : fail(450, "请先设置支付密码");
                case "wechat":
                    JsonObject wechat = new JsonObject();
                    wechat.addProperty("appid", "wx-exj-stand-in");
                    wechat.addProperty("partnerid", "exj");
                    wechat.addProperty("prepayid", "prepay-" + codes);
                    wechat.addProperty("noncestr", Integer.toHexString(codes.hashCode()));
                    wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    wechat.addProperty("package", "Sign=WXPay");
                    wechat.addProperty("sign", "stand-in");
                    return ok(new JsonPrimitive(wechat.toString()));
                case "alipay":
                    return ok(new JsonPrimitive("out_trade_no=" + codes + "&total_amount=" + total(orders)));
                default:
                    return fail(400, "不支持的支付方式");
            }
        }));
        server.userRoute("/app/pay/integralPay", call -> withOrders(call, orders -> {
            String error = UserApi.checkPayPwd(call.user, call.param("payPwd"));
            for (JsonObject order : orders) {
                if (status(order) != NOT_PAY) {
                    error = "订单状态异常";
                }
            }
            if (error == null) {
                error = server.users.spendIntegral(call.user, total(orders), "订单支付");
            }
            if (error != null) {
                return fail(400, error);
            }
            orders.forEach(order -> paid(order, PAID_WITH_BALANCE));
            return ok();
        }));
        server.userRoute("/app/order/leaseBuy", call -> withOrder(call, order -> {
            int lease = order.get("leaseStatus").getAsInt();
            String error = status(order) != LEASING || (lease != 1 && lease != 3) ? "当前订单不可买断"
                    : UserApi.checkPayPwd(call.user, call.param("payPwd"));
            BigDecimal rest = amount(order, "goodsPrice").subtract(amount(order, "actualPrice"));
            if (error == null && rest.signum() > 0) {
                error = server.users.spendIntegral(call.user, rest, "租赁买断");
            }
            if (error != null) {
                return fail(400, error);
            }
            order.addProperty("leaseStatus", 7);
            order.addProperty("orderStatus", COMPLETED);
            order.addProperty("leaseEndTime", StubServer.now());
            return ok();
        }));
        server.userRoute("/app/order/vipBuy", call -> withOrder(call, order -> {
            int vip = order.get("vipStatus").getAsInt();
            String error = status(order) != EARNING || (vip != 1 && vip != 2) ? "当前订单不可转购买"
                    : UserApi.checkPayPwd(call.user, call.param("payPwd"));
            if (error != null) {
                return fail(400, error);
            }
            order.addProperty("vipStatus", 6);
            return ok();
        }));
        server.userRoute("/app/order/leaseRefundGoods", call -> withOrder(call, order -> {
            int lease = status(order) == LEASING ? order.get("leaseStatus").getAsInt() : 0;
            if (lease != 1 && lease != 3) {
                return fail(400, "当前订单不可退还");
            }
            order.addProperty("leaseStatus", 2);
            order.addProperty("leaseReturnTime", StubServer.now());
            if (!call.param("shipCode").isEmpty()) {
                order.add("leaseReturnShip", shipType(1));
                ship(order, "1", call.param("shipChannel"), call.param("shipCode"));
            }
            return ok();
        }));
        server.userRoute("/app/order/vipGoodsRefund", call -> withOrder(call, order -> {
            int vip = status(order) == EARNING ? order.get("vipStatus").getAsInt() : 0;
            if (vip != 1 && vip != 2) {
                return fail(400, "当前订单不可退还");
            }
            order.addProperty("vipStatus", 3);
            order.addProperty("vipReturnTime", StubServer.now());
            if (!call.param("shipCode").isEmpty()) {
                order.add("orderShip", shipType(3));
                ship(order, "3", call.param("shipChannel"), call.param("shipCode"));
            }
            return ok();
        }));
    }

    interface OrderAction {
        JsonObject on(JsonObject order);
    }

    interface OrdersAction {
        JsonObject on(List<JsonObject> orders);
    }

    /** Runs the action on the caller's own orders that orderCode names, one code or several joined with commas. */
    private JsonObject withOrders(StubServer.Call call, OrdersAction action) {
        List<JsonObject> orders = new ArrayList<>();
        for (String code : call.param("orderCode").split(",")) {
            JsonObject order = server.find("orders", "orderCode", code);
            if (order == null || !mine(order, call.user) || order.has("deleted")) {
                return fail(400, "订单不存在");
            }
            orders.add(order);
        }
        return action.on(orders);
    }

    private static BigDecimal total(List<JsonObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            total = total.add(amount(order, "actualPrice"));
        }
        return total;
    }

    /** Runs the action on the caller's own order that orderCode names. */
    private JsonObject withOrder(StubServer.Call call, OrderAction action) {
        JsonObject order = server.find("orders", "orderCode", call.param("orderCode"));
        if (order == null || !mine(order, call.user) || order.has("deleted")) {
            return fail(400, "订单不存在");
        }
        return action.on(order);
    }

    static int status(JsonObject order) {
        return order.get("orderStatus").getAsInt();
    }

    static int type(JsonObject order) {
        return order.get("orderType").getAsInt();
    }

    static BigDecimal amount(JsonObject record, String key) {
        return record.has(key) ? new BigDecimal(record.get(key).getAsString()) : BigDecimal.ZERO;
    }

    /**
     * A new unpaid order of the user for SKUs of one store: each line is {skuId, num}. Lease
     * orders charge the deposit, the others the member price (grade above 0) or the store price.
     */
    JsonObject create(JsonObject user, int orderType, int deliverType, JsonArray lines, JsonObject address, JsonObject store) {
        JsonObject order = new JsonObject();
        order.addProperty("id", server.nextId("orders"));
        order.addProperty("orderCode", String.format(Locale.ROOT, "EXJ%d%04d", System.currentTimeMillis() / 1000, ++lastCode));
        order.add("userId", user.get("id"));
        order.addProperty("orderType", orderType);
        order.addProperty("orderStatus", NOT_PAY);
        order.addProperty("deliverType", deliverType);
        order.addProperty("pay", false);
        order.addProperty("createTime", StubServer.now());
        JsonArray goodsList = new JsonArray();
        BigDecimal goodsPrice = BigDecimal.ZERO;
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal vipValue = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            int num = line.get("num").getAsInt();
            JsonObject goods = server.goods.goodsOfSku(line.get("skuId").getAsInt());
            JsonObject sku = server.goods.sku(line.get("skuId").getAsInt());
            String price = sku.get(user.get("grade").getAsInt() > 0 ? "memberPrice" : "storePrice").getAsString();
            JsonObject item = new JsonObject();
            item.add("goodsId", goods.get("id"));
            item.add("skuId", sku.get("id"));
            item.add("cover", sku.get("cover"));
            item.add("title", goods.get("title"));
            item.add("paramData", sku.get("paramData"));
            item.addProperty("price", orderType == LEASE ? sku.get("leaseDeposit").getAsString() : price);
            item.addProperty("goodsNum", num);
            goodsList.add(item);
            goodsPrice = goodsPrice.add(new BigDecimal(price).multiply(BigDecimal.valueOf(num)));
            pay = pay.add(new BigDecimal(item.get("price").getAsString()).multiply(BigDecimal.valueOf(num)));
            if (orderType == LEASE) {
                order.add("leasePrice", sku.get("leasePrice"));
                order.add("leaseMinDay", sku.get("leaseLimitDay"));
                order.addProperty("leaseMaxDay", 90);
            }
            if (sku.has("vipValue")) {
                vipValue = vipValue.add(new BigDecimal(sku.get("vipValue").getAsString()).multiply(BigDecimal.valueOf(num)));
            }
            order.add("storeId", goods.get("storeId"));
            order.add("storeName", goods.get("storeName"));
        }
        order.add("goodsList", goodsList);
        order.addProperty("goodsPrice", goodsPrice.setScale(2).toPlainString());
        order.addProperty("actualPrice", pay.setScale(2).toPlainString());
        if (orderType == VIP) {
            order.addProperty("vipValue", vipValue.toPlainString());
        }
        if (address != null) {
            order.add("consignee", address.get("name"));
            order.add("mobile", address.get("phone"));
            order.addProperty("address", address.get("province").getAsString() + address.get("city").getAsString()
                    + address.get("county").getAsString() + address.get("addressDetail").getAsString());
        }
        if (store != null) {
            order.add("storeAddress", store);
        }
        server.array("orders").add(order);
        return order;
    }

    void paid(JsonObject order, int payFrom) {
        order.addProperty("orderStatus", WAIT_DELIVERY);
        order.addProperty("pay", true);
        order.addProperty("payFrom", payFrom);
        order.addProperty("payTime", StubServer.now());
    }

    /** The store ships a paid order: it waits for the user to confirm receipt. */
    String ship(JsonObject order, String channelCode, String shipCode) {
        if (status(order) != WAIT_DELIVERY) {
            return "订单不是待发货状态";
        }
        if (server.find("shipChannels", "code", channelCode) == null) {
            return "请选择快递公司";
        }
        order.addProperty("orderStatus", WAIT_CONFIRM);
        order.addProperty("shipTime", StubServer.now());
        ship(order, "0", channelCode, shipCode);
        return null;
    }

    private void ship(JsonObject order, String type, String channelCode, String shipCode) {
        JsonObject channel = server.find("shipChannels", "code", channelCode);
        JsonObject shipment = new JsonObject();
        shipment.add("shipChannel", channel == null ? new JsonPrimitive(channelCode) : channel.get("name"));
        shipment.addProperty("shipCode", shipCode);
        JsonArray traces = new JsonArray();
        traces.add(trace("揽收", "快件已由" + shipment.get("shipChannel").getAsString() + "揽收"));
        shipment.add("traces", traces);
        if (!order.has("ships")) {
            order.add("ships", new JsonObject());
        }
        order.getAsJsonObject("ships").add(type, shipment);
    }

    private static JsonObject trace(String status, String context) {
        JsonObject trace = new JsonObject();
        trace.addProperty("ftime", StubServer.now());
        trace.addProperty("status", status);
        trace.addProperty("context", context);
        return trace;
    }

    private static JsonObject shipType(int type) {
        JsonObject ship = new JsonObject();
        ship.addProperty("type", type);
        return ship;
    }

    /** Receipt: a bought order completes, a lease starts, a VIP order starts earning. */
    void confirm(JsonObject order) {
        String now = StubServer.now();
        order.addProperty("confirmTime", now);
        if (order.has("ships") && order.getAsJsonObject("ships").has("0")) {
            order.getAsJsonObject("ships").getAsJsonObject("0").getAsJsonArray("traces").add(trace("签收", "快件已签收"));
        }
        if (type(order) == LEASE) {
            order.addProperty("orderStatus", LEASING);
            order.addProperty("leaseStatus", 1);
            order.addProperty("leaseStartTime", now);
        } else if (type(order) == VIP) {
            order.addProperty("orderStatus", EARNING);
            order.addProperty("vipStatus", 1);
            order.add("vipEarnings", earnings(amount(order, "vipValue")));
        } else {
            order.addProperty("orderStatus", COMPLETED);
        }
    }

    /** The monthly periods in which a VIP order pays its points back, none paid yet. */
    private static JsonArray earnings(BigDecimal vipValue) {
        JsonArray periods = new JsonArray();
        Calendar month = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (int i = 1; i <= VIP_PERIODS; i++) {
            month.add(Calendar.MONTH, 1);
            JsonObject period = new JsonObject();
            period.addProperty("periods", i);
            period.addProperty("pushTime", format.format(month.getTime()));
            period.addProperty("amount", vipValue.divide(BigDecimal.valueOf(VIP_PERIODS), 2, BigDecimal.ROUND_DOWN).toPlainString());
            period.addProperty("status", 0);
            periods.add(period);
        }
        return periods;
    }

    /** An order as the app's OrderItemBean. */
    static JsonObject item(JsonObject order) {
        JsonObject item = order.deepCopy();
        item.remove("ships");
        item.addProperty("couponPrice", amount(order, "couponPrice").toPlainString());
        item.addProperty("integralPrice", amount(order, "integralPrice").toPlainString());
        return item;
    }

    /** An order as the app's OrderDetailBean. */
    private static JsonObject detail(JsonObject order) {
        JsonObject detail = item(order);
        JsonArray goodList = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goodsList")) {
            JsonObject goods = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.add("cover", goods.get("cover"));
            line.add("goodsTitle", goods.get("title"));
            line.add("paramData", goods.get("paramData"));
            line.add("price", goods.get("price"));
            line.add("goodsNumber", goods.get("goodsNum"));
            goodList.add(line);
        }
        detail.remove("goodsList");
        detail.add("goodList", goodList);
        detail.addProperty("sweetPrice", amount(order, "sweetPrice").toPlainString());
        if (order.has("leaseStartTime")) {
            long start = StubServer.parse(order.get("leaseStartTime").getAsString());
            detail.addProperty("leaseDay", (System.currentTimeMillis() - start) / 86400000L);
        }
        return detail;
    }
}
