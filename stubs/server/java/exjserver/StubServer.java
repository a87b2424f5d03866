/*
 * Stand-in for the 易享金 app server, which is not available here. It answers the
 * RetrofitService paths the app calls, in the app's envelope {code, msg, data}, on
 * 127.0.0.1. State is kept in memory; the catalogue and reference data come from
 * exj-seed.json beside this file. Started in-process by the tests and the start class.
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
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    /** The port the app's NetConfig points at by default. */
    public static final int PORT = 8686;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject state;
    /** token -> user id of each logged-in session */
    private final Map<String, Integer> sessions = new HashMap<>();

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/exj-seed.json")) {
            state = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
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

    /** Publishes a new app release, as the operator of the server would. */
    public void publishRelease(int versionCode, String content, boolean mandatory) {
        JsonObject release = new JsonObject();
        release.addProperty("id", state.getAsJsonArray("releases").size() + 1);
        release.addProperty("platform", 1);
        release.addProperty("versionCode", String.valueOf(versionCode));
        release.addProperty("updateContent", content);
        release.addProperty("isMandatory", mandatory);
        release.addProperty("fileName", "exj-" + versionCode + ".apk");
        release.addProperty("downloadUrl", "http://127.0.0.1:" + PORT + "/download/exj-" + versionCode + ".apk");
        state.getAsJsonArray("releases").add(release);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        JsonObject user = sessionUser(exchange.getRequestHeaders().getFirst("token"));
        JsonObject answer;
        switch (path) {
            case "/app/update":
                answer = update(intHeader(exchange, "versionCode"));
                break;
            case "/app/user/login":
                answer = login(params.get("phone"), params.get("password"));
                break;
            case "/app/user/userInfo":
                answer = user == null ? fail(401, "登录已过期，请重新登录") : ok(user);
                break;
            default:
                answer = fail(404, "接口不存在：" + path);
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The newest Android release above the client's version, or no data when it is current. */
    private JsonObject update(int clientVersion) {
        JsonObject newest = null;
        for (JsonElement e : state.getAsJsonArray("releases")) {
            JsonObject release = e.getAsJsonObject();
            int code = Integer.parseInt(release.get("versionCode").getAsString());
            if (release.get("platform").getAsInt() == 1 && code > clientVersion
                    && (newest == null || code > Integer.parseInt(newest.get("versionCode").getAsString()))) {
                newest = release;
            }
        }
        return ok(newest);
    }

    private JsonObject login(String phone, String password) {
        JsonObject user = findUser("mobile", phone);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            return fail(400, "手机号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("id").getAsInt());
        JsonObject answer = userView(user);
        answer.addProperty("token", token);
        return ok(answer);
    }

    private JsonObject sessionUser(String token) {
        Integer id = token == null ? null : sessions.get(token);
        if (id == null) {
            return null;
        }
        JsonObject user = userView(findUser("id", String.valueOf(id)));
        user.addProperty("token", token);
        return user;
    }

    private JsonObject findUser(String key, String value) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user as the app sees it: everything but the password. */
    private JsonObject userView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        return view;
    }

    private JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "success");
        answer.add("data", data);
        return answer;
    }

    private JsonObject fail(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static int intHeader(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** Query and form-encoded body parameters. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body.toString("UTF-8"), params);
        }
        return params;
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
