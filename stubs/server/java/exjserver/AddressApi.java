/*
 * Stand-in server: the user's shipping addresses (the "addresses" list, by userId) and the
 * province / city / county picker (the seed's "areas", linked by pid).
 */
package exjserver;

import static exjserver.StubServer.fail;
import static exjserver.StubServer.mine;
import static exjserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The constructor registers every address and area route on the server, and the data lives in the
 * server's shared JSON state. addresses, defaultAddress and own are left package-visible for other
 * code on the same server.
 */
class AddressApi {
    private final StubServer server;

    AddressApi(StubServer server) {
        this.server = server;
        // Provinces are type-1 areas with pid 0, and cities (type 2) and counties (type 3) are
        // looked up by their parent's id. A missing pid becomes 0.
        server.route("/app/address/province", call -> ok(areas(1, 0)));
        server.route("/app/address/city", call -> ok(areas(2, call.intParam("pid", 0))));
        server.route("/app/address/county", call -> ok(areas(3, call.intParam("pid", 0))));
        server.userRoute("/app/address/list", call -> ok(addresses(call.user)));
        server.userRoute("/app/address/default", call -> ok(defaultAddress(call.user)));
        server.userRoute("/app/address/add", call -> {
            JsonObject address = call.json();
            String error = check(address);
            if (error != null) {
                return fail(400, error);
            }
            // The id comes from the server's counter for "addresses", and userId is copied from
            // the caller, replacing any userId sent in the body.
            address.addProperty("id", server.nextId("addresses"));
            address.add("userId", call.user.get("id"));
            server.array("addresses").add(address);
            // This runs after the add, and isDefault is read from the body; when it is set, the
            // user's other addresses lose their default.
            keepOneDefault(address);
            return ok();
        });
        server.userRoute("/app/address/edit", call -> {
            JsonObject edited = call.json();
            // The id is looked up only among the caller's own addresses, so another user's id gets
            // 地址不存在.
            JsonObject address = own(call.user, edited.get("id").getAsInt());
            String error = address == null ? "地址不存在" : check(edited);
            if (error != null) {
                return fail(400, error);
            }
            // check has already required all six fields; each key sent replaces the stored value,
            // and keys not sent keep theirs.
            for (String key : edited.keySet()) {
                address.add(key, edited.get(key));
            }
            keepOneDefault(address);
            return ok();
        });
        server.userRoute("/app/address/remove", call -> {
            // Only the caller's own address can be removed; a missing id becomes 0.
            JsonObject address = own(call.user, call.intParam("id", 0));
            if (address == null) {
                return fail(400, "地址不存在");
            }
            server.array("addresses").remove(address);
            return ok();
        });
    }

    private JsonArray areas(int type, int pid) {
        JsonArray list = new JsonArray();
        // Matches come out in seed order, so each picker list keeps that order.
        for (JsonElement e : server.state.getAsJsonArray("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (area.get("type").getAsInt() == type && area.get("pid").getAsInt() == pid) {
                list.add(area);
            }
        }
        return list;
    }

    JsonArray addresses(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.array("addresses")) {
            if (mine(e, user)) {
                list.add(e);
            }
        }
        return list;
    }

    /** The user's default address, or null when they have none. */
    JsonObject defaultAddress(JsonObject user) {
        // The first default in list order is returned; keepOneDefault keeps it to one per user
        // across add and edit.
        for (JsonElement e : addresses(user)) {
            if (e.getAsJsonObject().get("isDefault").getAsBoolean()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject own(JsonObject user, int id) {
        for (JsonElement e : addresses(user)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String check(JsonObject address) {
        // An address passes only when all six fields are present and not blank after trimming; a
        // name of "  " fails with 请完善地址信息.
        for (String key : new String[]{"name", "phone", "province", "city", "county", "addressDetail"}) {
            if (!address.has(key) || address.get(key).getAsString().trim().isEmpty()) {
                return "请完善地址信息";
            }
        }
        return null;
    }

    /** A new default address unsets the user's other default. */
    private void keepOneDefault(JsonObject address) {
        if (!address.get("isDefault").getAsBoolean()) {
            return;
        }
        for (JsonElement e : server.array("addresses")) {
            JsonObject other = e.getAsJsonObject();
            // The comparison is by identity, so the address just saved keeps its flag; userIds are
            // compared as JSON elements, so they must be stored in the same form.
            if (other != address && other.get("userId").equals(address.get("userId"))) {
                other.addProperty("isDefault", false);
            }
        }
    }
}
