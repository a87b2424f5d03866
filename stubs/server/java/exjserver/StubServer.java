/*
 * Stand-in for the 易享金 app server, which is not available here. It answers the
 * RetrofitService paths the app calls, in the app's envelope {code, msg, data}, on
 * 127.0.0.1. State is kept in memory; the catalogue and reference data come from
 * exj-seed.json beside this file. Started in-process by the tests and the start class.
 * Each area of the app registers its paths from a class of its own (UserApi, ...).
 */
package exjserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    /** The port the app's NetConfig points at by default. */
    public static final int PORT = 8686;

    final Gson gson = new Gson();
    private final HttpServer server;
    final JsonObject state;
    /** token -> user id of each logged-in session */
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    /** uploaded files by the path the app loads them with under /image/ */
    final Map<String, byte[]> images = new HashMap<>();
    final UserApi users;
    final GoodsApi goods;
    final AddressApi addresses;
    final OrderApi orders;
    final CartApi carts;
    final BankApi banks;
    final MemberApi members;
    final SweetApi sweets;
    final StoreApi stores;
    final MineApi mine;

    /** Answers one request; the user is null when the request carries no valid token. */
    interface Route {
        JsonObject answer(Call call) throws IOException;
    }

    /** One request: its query and form parameters, its body and the user its token names. */
    static class Call {
        final Map<String, String> params;
        final byte[] body;
        final String contentType;
        final JsonObject user;
        final String token;
        final int versionCode;

        Call(Map<String, String> params, byte[] body, String contentType, JsonObject user, String token, int versionCode) {
            this.params = params;
            this.body = body;
            this.contentType = contentType;
            this.user = user;
            this.token = token;
            this.versionCode = versionCode;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        int intParam(String name, int defValue) {
            String value = param(name);
            return value.isEmpty() || value.equals("null") ? defValue : Integer.parseInt(value);
        }

        JsonObject json() {
            return new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/exj-seed.json")) {
            state = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        users = new UserApi(this);
        goods = new GoodsApi(this);
        addresses = new AddressApi(this);
        orders = new OrderApi(this);
        carts = new CartApi(this);
        banks = new BankApi(this);
        members = new MemberApi(this);
        sweets = new SweetApi(this);
        stores = new StoreApi(this);
        mine = new MineApi(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public void stop() {
        server.stop(0);
    }

    /** Publishes a new app release, as the operator of the server would; a null mandatory flag is left out. */
    public void publishRelease(int versionCode, String content, Boolean mandatory) {
        JsonObject release = new JsonObject();
        release.addProperty("id", state.getAsJsonArray("releases").size() + 1);
        release.addProperty("platform", 1);
        release.addProperty("versionCode", String.valueOf(versionCode));
        release.addProperty("updateContent", content);
        if (mandatory != null) {
            release.addProperty("isMandatory", mandatory);
        }
        release.addProperty("fileName", "exj-" + versionCode + ".apk");
        release.addProperty("downloadUrl", "http://127.0.0.1:" + PORT + "/download/exj-" + versionCode + ".apk");
        state.getAsJsonArray("releases").add(release);
    }

    /** The SMS code the server sent to a phone for a type of getAuthCode, as the phone would show it. */
    public String authCode(String phone, int type) {
        return users.codes.get(phone + ":" + type);
    }

    /**
     * Places an unpaid order for a user, as checkout would: one SKU of the seed goods, sent by
     * courier to the user's default address (deliverType 1) or picked up at the goods' store
     * (deliverType 2). Answers the order's code.
     */
    public String placeOrder(String phone, int orderType, int deliverType, int skuId, int num) {
        JsonObject user = find("users", "mobile", phone);
        JsonObject line = new JsonObject();
        line.addProperty("skuId", skuId);
        line.addProperty("num", num);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject store = find("stores", "id", goods.goodsOfSku(skuId).get("storeId").getAsString());
        return orders.create(user, orderType, deliverType, lines,
                deliverType == 1 ? addresses.defaultAddress(user) : null, deliverType == 2 ? store : null)
                .get("orderCode").getAsString();
    }

    /** Marks an order paid, as the notice of Alipay or WeChat Pay would (payFrom 1 Alipay, 2 WeChat). */
    public void notifyPaid(String orderCode, int payFrom) {
        orders.paid(find("orders", "orderCode", orderCode), payFrom);
    }

    /** Ships a paid order with a courier and tracking number, as its store would; null or the refusal. */
    public String shipOrder(String orderCode, String channelCode, String shipCode) {
        return orders.ship(find("orders", "orderCode", orderCode), channelCode, shipCode);
    }

    /** Moves a shipped order's shipping time back, as that many minutes passing would. */
    public void backdateShipping(String orderCode, int minutes) {
        JsonObject order = find("orders", "orderCode", orderCode);
        order.addProperty("shipTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(parse(order.get("shipTime").getAsString()) - minutes * 60000L)));
    }

    /** An order as the server holds it. */
    public JsonObject order(String orderCode) {
        return find("orders", "orderCode", orderCode).deepCopy();
    }

    /** A user as the server holds them. */
    public JsonObject user(String phone) {
        return find("users", "mobile", phone).deepCopy();
    }

    /** Registers a path that anyone may call. */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Registers a path that needs a logged-in user. */
    void userRoute(String path, Route route) {
        routes.put(path, call -> call.user == null ? fail(401, "请先登录") : route.answer(call));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] body;
        if (path.startsWith("/image/")) {
            //uploaded images and the share posters' backgrounds; the catalogue's pictures are not here
            body = images.get(path.substring(7));
            try (InputStream in = StubServer.class.getResourceAsStream("/images/" + path.substring(7))) {
                body = body == null && in != null ? in.readAllBytes() : body;
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            body = gson.toJson(answer(exchange, path)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JsonObject answer(HttpExchange exchange, String path) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body.toString("UTF-8"), params);
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        Call call = new Call(params, body.toByteArray(), type, sessionUser(token), token, intHeader(exchange, "versionCode"));
        Route route = routes.get(path);
        return route == null ? fail(404, "接口不存在：" + path) : route.answer(call);
    }

    /** Logs a user in: a new token that names them. */
    String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("id").getAsInt());
        return token;
    }

    void logout(String token) {
        sessions.remove(token);
    }

    private JsonObject sessionUser(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : find("users", "id", String.valueOf(id));
    }

    /** Whether the record (an order, address, message, ...) is the user's. */
    static boolean mine(JsonElement record, JsonObject user) {
        return record.getAsJsonObject().get("userId").equals(user.get("id"));
    }

    /** The first record of a seed list whose field has the value, or null. */
    JsonObject find(String list, String key, String value) {
        for (JsonElement e : state.getAsJsonArray(list)) {
            JsonElement field = e.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The next free id of a seed list. */
    int nextId(String list) {
        int max = 0;
        for (JsonElement e : array(list)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** A seed list, made empty when the seed has none. */
    JsonArray array(String list) {
        if (!state.has(list)) {
            state.add(list, new JsonArray());
        }
        return state.getAsJsonArray(list);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The milliseconds of a time written as now() writes it. */
    static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "success");
        answer.add("data", data);
        return answer;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject fail(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static int intHeader(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
