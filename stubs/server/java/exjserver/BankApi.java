/*
 * Stand-in server: the accounts a user withdraws to (the "banks" list, by userId; the kinds of
 * account are the seed's "drawingTypes") and withdrawing the user's points or a store owner's
 * store income. Each change needs the payment password.
 */
package exjserver;

import static exjserver.StubServer.fail;
import static exjserver.StubServer.mine;
import static exjserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

class BankApi {
    private static final int ALIPAY = 2;
    private final StubServer server;

    BankApi(StubServer server) {
        this.server = server;
        server.route("/app/user/drawingType", call -> ok(server.array("drawingTypes")));
        server.userRoute("/app/user/bankList", call -> ok(banks(call.user)));
        server.userRoute("/app/user/bindCard", call -> {
            JsonObject request = call.json();
            JsonObject type = server.find("drawingTypes", "id", request.get("bankId").getAsString());
            String error = UserApi.checkPayPwd(call.user, string(request, "payPwd"));
            if (error == null && type == null) {
                error = "请选择账户类型";
            } else if (error == null && (string(request, "realName").isEmpty() || string(request, "bankCard").isEmpty()
                    || type.get("id").getAsInt() != ALIPAY && string(request, "branchName").isEmpty())) {
                error = "请完善账户信息";
            }
            if (error != null) {
                return fail(400, error);
            }
            JsonObject bank = new JsonObject();
            bank.addProperty("id", server.nextId("banks"));
            bank.add("userId", call.user.get("id"));
            bank.add("bankCode", type.get("bankCode"));
            bank.add("bankName", type.get("modeName"));
            bank.addProperty("bankCard", string(request, "bankCard"));
            bank.addProperty("realName", string(request, "realName"));
            bank.addProperty("branchName", string(request, "branchName"));
            server.array("banks").add(bank);
            return ok();
        });
        server.userRoute("/app/user/deleteBankCard", call -> {
            JsonObject bank = own(call.user, call.intParam("bankId", 0));
            String error = bank == null ? "账户不存在" : UserApi.checkPayPwd(call.user, call.param("payPwd"));
            if (error != null) {
                return fail(400, error);
            }
            server.array("banks").remove(bank);
            return ok();
        });
        server.userRoute("/app/user/drawing", call -> {
            JsonObject request = call.json();
            String error = checkDrawing(call.user, request);
            if (error == null) {
                error = server.users.spendIntegral(call.user, amount(request), "提现");
            }
            return error != null ? fail(400, error) : ok();
        });
        server.userRoute("/app/store/drawing", call -> {
            JsonObject request = call.json();
            JsonObject store = call.user.getAsJsonObject("storeInfo");
            String error = store == null || store.get("id").getAsInt() != request.get("storeId").getAsInt()
                    ? "门店不存在" : checkDrawing(call.user, request);
            if (error == null && OrderApi.amount(store, "amount").compareTo(amount(request)) < 0) {
                error = "可提现金额不足";
            }
            if (error != null) {
                return fail(400, error);
            }
            store.addProperty("amount", CartApi.money(OrderApi.amount(store, "amount").subtract(amount(request))));
            return ok();
        });
    }

    private static String string(JsonObject request, String key) {
        return request.has(key) ? request.get(key).getAsString().trim() : "";
    }

    private static BigDecimal amount(JsonObject request) {
        return new BigDecimal(request.get("money").getAsString());
    }

    private String checkDrawing(JsonObject user, JsonObject request) {
        if (own(user, request.get("bankId").getAsInt()) == null) {
            return "请选择到账账户";
        }
        if (amount(request).signum() <= 0) {
            return "请输入提现金额";
        }
        return UserApi.checkPayPwd(user, string(request, "payPwd"));
    }

    private JsonArray banks(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.array("banks")) {
            if (mine(e, user)) {
                list.add(e);
            }
        }
        return list;
    }

    private JsonObject own(JsonObject user, int id) {
        for (JsonElement e : banks(user)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
