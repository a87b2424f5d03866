/*
 * Stand-in server: app releases, accounts, SMS codes, login, registration and the user's own
 * profile. Users are kept by phone in the seed's "users" list.
 */
package exjserver;

import static exjserver.StubServer.fail;
import static exjserver.StubServer.mine;
import static exjserver.StubServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class UserApi {
    private final StubServer server;
    /** "phone:type" -> the last SMS code sent for it */
    final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    UserApi(StubServer server) {
        this.server = server;
        server.route("/app/update", call -> update(call.versionCode));
        server.route("/app/user/login", call -> {
            JsonObject user = server.find("users", "mobile", call.param("phone"));
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                return fail(400, "手机号或密码错误");
            }
            return loggedIn(user);
        });
        server.route("/app/user/getAuthCode", call -> sendCode(call.param("phone"), call.intParam("type", 0)));
        server.route("/app/user/phoneLogin", call -> {
            JsonObject user = server.find("users", "mobile", call.param("phone"));
            String error = user == null ? "该手机号未注册" : checkCode(call.param("phone"), 2, call.param("code"));
            return error != null ? fail(400, error) : loggedIn(user);
        });
        server.route("/app/user/register", this::register);
        server.route("/app/user/forgotPwd", call -> {
            JsonObject user = server.find("users", "mobile", call.param("phone"));
            String error = user == null ? "该手机号未注册" : checkCode(call.param("phone"), 3, call.param("code"));
            if (error == null && call.param("password").length() < 6) {
                error = "密码不能少于6位";
            }
            if (error != null) {
                return fail(400, error);
            }
            user.addProperty("password", call.param("password"));
            return loggedIn(user);
        });
        server.route("/app/user/thirdLogin", call -> {
            JsonObject user = server.find("users", "openId", call.param("openId"));
            return user == null ? ok() : loggedIn(user);
        });
        server.route("/app/user/thirdBind", this::thirdBind);
        server.userRoute("/app/user/userInfo", call -> ok(view(call.user, call.token)));
        server.userRoute("/app/user/setBaseInfo", this::setBaseInfo);
        server.userRoute("/app/upload/image", call -> ok(upload(call)));
        server.userRoute("/app/user/editAvatar", call -> {
            JsonObject file = upload(call);
            call.user.add("avatar", file.get("filePath"));
            return ok(file);
        });
        server.userRoute("/app/user/editNickname", call -> {
            if (call.param("nickname").isEmpty()) {
                return fail(400, "昵称不能为空");
            }
            call.user.addProperty("nickname", call.param("nickname"));
            return ok();
        });
        server.userRoute("/app/user/editSex", call -> {
            call.user.addProperty("sex", call.intParam("sex", 0));
            return ok();
        });
        server.userRoute("/app/user/logout", call -> {
            server.logout(call.token);
            return ok();
        });
        server.userRoute("/app/user/verifyCode", call -> {
            String error = checkCode(call.param("phone"), call.intParam("type", 0), call.param("code"));
            return error != null ? fail(400, error) : ok();
        });
        server.userRoute("/app/user/updatePhone", call -> {
            String phone = call.param("phone");
            String error = server.find("users", "mobile", phone) != null ? "该手机号已被使用" : checkCode(phone, 6, call.param("code"));
            if (error != null) {
                return fail(400, error);
            }
            call.user.addProperty("mobile", phone);
            return ok();
        });
        server.userRoute("/app/user/setPayPwd", call -> {
            String error = checkCode(call.user.get("mobile").getAsString(), 4, call.param("code"));
            if (error == null && !call.param("pwd").matches("\\d{6}")) {
                error = "支付密码为6位数字";
            }
            if (error != null) {
                return fail(400, error);
            }
            call.user.addProperty("payPwd", call.param("pwd"));
            return ok();
        });
        server.userRoute("/app/user/updatePwd", call -> {
            if (!call.user.get("password").getAsString().equals(call.param("oldPwd"))) {
                return fail(400, "原密码错误");
            }
            if (call.param("newPwd").length() < 6) {
                return fail(400, "密码不能少于6位");
            }
            call.user.addProperty("password", call.param("newPwd"));
            return ok();
        });
        server.userRoute("/app/user/updateParent", call -> {
            JsonObject inviter = server.find("users", "mobile", call.param("parentMobile"));
            if (inviter == null || inviter == call.user) {
                return fail(400, "邀请人不存在");
            }
            call.user.addProperty("parentId", inviter.get("id").getAsInt());
            call.user.addProperty("isChangeParent", true);
            return ok();
        });
    }

    /** Takes points from the user's balance and writes it in their history; the message when they have too few. */
    String spendIntegral(JsonObject user, BigDecimal amount, String title) {
        BigDecimal balance = OrderApi.amount(user, "integral");
        if (balance.compareTo(amount) < 0) {
            return "余额不足";
        }
        user.addProperty("integral", balance.subtract(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        record(user, 2, amount, title, user);
        return null;
    }

    /** Adds points to the user's balance and writes it in their history. */
    void earnIntegral(JsonObject user, BigDecimal amount, String title, JsonObject from) {
        user.addProperty("integral", OrderApi.amount(user, "integral").add(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        record(user, 1, amount, title, from);
    }

    /** Writes a change of the user's points in their history: type 1 income, 2 spending. */
    void record(JsonObject user, int type, BigDecimal amount, String title, JsonObject from) {
        JsonObject entry = new JsonObject();
        entry.add("userId", user.get("id"));
        entry.addProperty("type", type);
        entry.addProperty("integral", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        entry.addProperty("title", title);
        entry.add("fromUserId", from.get("id"));
        entry.addProperty("createTime", StubServer.now());
        server.array("integralHistory").add(entry);
    }

    /** Null when the payment password is the user's, else the message. */
    static String checkPayPwd(JsonObject user, String payPwd) {
        if (!user.has("payPwd")) {
            return "请先设置支付密码";
        }
        return user.get("payPwd").getAsString().equals(payPwd) ? null : "支付密码错误";
    }

    /** The newest Android release above the client's version, or no data when it is current. */
    private JsonObject update(int clientVersion) {
        JsonObject newest = null;
        for (JsonElement e : server.state.getAsJsonArray("releases")) {
            JsonObject release = e.getAsJsonObject();
            int code = Integer.parseInt(release.get("versionCode").getAsString());
            if (release.get("platform").getAsInt() == 1 && code > clientVersion
                    && (newest == null || code > Integer.parseInt(newest.get("versionCode").getAsString()))) {
                newest = release;
            }
        }
        return ok(newest);
    }

    /**
     * Sends a code: 1 register or bind, 2 SMS login, 3 reset the password, 4 payment password,
     * 5 the user's current phone, 6 a new phone.
     */
    private JsonObject sendCode(String phone, int type) {
        if (!phone.matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号");
        }
        if ((type == 2 || type == 3) && server.find("users", "mobile", phone) == null) {
            return fail(400, "该手机号未注册");
        }
        codes.put(phone + ":" + type, String.format("%06d", random.nextInt(1000000)));
        return ok();
    }

    /** Null when the code is the one last sent to the phone for the type, else the message. */
    String checkCode(String phone, int type, String code) {
        if (code.isEmpty()) {
            return "请输入验证码";
        }
        return code.equals(codes.get(phone + ":" + type)) ? null : "验证码错误";
    }

    private JsonObject register(StubServer.Call call) {
        String phone = call.param("phone");
        String error = server.find("users", "mobile", phone) != null ? "该手机号已注册" : checkCode(phone, 1, call.param("code"));
        if (error == null && call.param("password").length() < 6) {
            error = "密码不能少于6位";
        }
        JsonObject inviter = server.find("users", "mobile", call.param("inviter"));
        if (error == null && !call.param("inviter").isEmpty() && inviter == null) {
            error = "邀请人不存在";
        }
        if (error != null) {
            return fail(400, error);
        }
        JsonObject user = newUser(phone);
        user.addProperty("password", call.param("password"));
        if (inviter != null) {
            user.addProperty("parentId", inviter.get("id").getAsInt());
        }
        return loggedIn(user);
    }

    /** Binds a third-party account to a phone, creating the account when the phone is new. */
    private JsonObject thirdBind(StubServer.Call call) {
        JsonObject request = call.json();
        String phone = request.has("phone") ? request.get("phone").getAsString() : "";
        String error = checkCode(phone, 1, request.has("code") ? request.get("code").getAsString() : "");
        if (error != null) {
            return fail(400, error);
        }
        JsonObject user = server.find("users", "mobile", phone);
        if (user == null) {
            user = newUser(phone);
            user.addProperty("password", UUID.randomUUID().toString());
            for (String key : new String[]{"nickname", "avatar"}) {
                if (request.has(key)) {
                    user.add(key, request.get(key));
                }
            }
            String gender = request.has("gender") ? request.get("gender").getAsString() : "";
            user.addProperty("sex", gender.equals("男") ? 1 : gender.equals("女") ? 2 : 0);
        }
        user.add("openId", request.get("openId"));
        return loggedIn(user);
    }

    private JsonObject setBaseInfo(StubServer.Call call) {
        JsonObject request = call.json();
        JsonObject user = call.user;
        String inviterPhone = request.has("inviter") ? request.get("inviter").getAsString() : "";
        JsonObject inviter = server.find("users", "mobile", inviterPhone);
        if (!inviterPhone.isEmpty() && (inviter == null || inviter == user)) {
            return fail(400, "邀请人不存在");
        }
        if (inviter != null) {
            user.addProperty("parentId", inviter.get("id").getAsInt());
        }
        for (String key : new String[]{"avatar", "nickname", "birthday"}) {
            if (request.has(key) && !request.get(key).getAsString().isEmpty()) {
                user.add(key, request.get(key));
            }
        }
        user.add("sex", request.get("sex"));
        user.addProperty("isNew", false);
        return ok();
    }

    /** Keeps the file of a multipart upload; the answer names it under /image/. */
    private JsonObject upload(StubServer.Call call) {
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + call.contentType.substring(call.contentType.indexOf("boundary=") + 9);
        int nameAt = body.indexOf("filename=\"") + 10;
        String originalName = body.substring(nameAt, body.indexOf('"', nameAt));
        int start = body.indexOf("\r\n\r\n", nameAt) + 4;
        byte[] data = body.substring(start, body.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
        String path = "upload/" + UUID.randomUUID() + originalName.substring(Math.max(0, originalName.lastIndexOf('.')));
        server.images.put(path, data);
        JsonObject file = new JsonObject();
        file.addProperty("filePath", path);
        file.addProperty("originalName", originalName);
        return file;
    }

    private JsonObject newUser(String phone) {
        int id = server.nextId("users");
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("uid", id);
        user.addProperty("username", "exj" + phone);
        user.addProperty("nickname", "易享金用户" + phone.substring(7));
        user.addProperty("mobile", phone);
        user.addProperty("avatar", "");
        user.addProperty("sex", 0);
        user.addProperty("grade", 0);
        user.addProperty("storeGrade", 0);
        user.addProperty("integral", "0.00");
        user.addProperty("sweetValue", "0");
        user.addProperty("allAmount", "0.00");
        user.addProperty("marketAmount", "0.00");
        user.addProperty("userCode", String.format("EXJ%04d", id));
        user.addProperty("isNew", true);
        user.addProperty("isChangeParent", false);
        user.addProperty("createTime", StubServer.now());
        server.state.getAsJsonArray("users").add(user);
        return user;
    }

    /** Logs the user in and answers them with their new token. */
    private JsonObject loggedIn(JsonObject user) {
        String token = server.login(user);
        return ok(view(user, token));
    }

    /** A user as the app sees it: no passwords, figures worked out from the server's state. */
    JsonObject view(JsonObject user, String token) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("payPwd");
        view.addProperty("isPayPwd", user.has("payPwd"));
        if (user.has("parentId") && token != null) {
            view.add("shareParentMobile", server.find("users", "id", user.get("parentId").getAsString()).get("mobile"));
        }
        if (token != null) {
            view.addProperty("token", token);
        }
        view.addProperty("number", server.members.team(user).size());
        int collections = 0;
        for (JsonElement collect : server.array("collects")) {
            collections += mine(collect, user) ? 1 : 0;
        }
        int coupons = 0;
        for (JsonElement coupon : server.array("coupons")) {
            coupons += mine(coupon, user) && coupon.getAsJsonObject().get("status").getAsInt() == 1 ? 1 : 0;
        }
        view.addProperty("collectionCount", collections);
        view.addProperty("couponCount", coupons);
        JsonObject sign = server.sweets.signInfo(user);
        view.add("isSign", sign.get("isSign"));
        view.add("monthSign", sign.get("monthSign"));
        return view;
    }
}
