/*
 * Stand-in server: the goods catalogue of the seed's "goods" list, each with its SKUs
 * ("skus", whose paramData names the chosen value of each spec in propertyData).
 */
package exjserver;

import static exjserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class GoodsApi {
    private final StubServer server;

    GoodsApi(StubServer server) {
        this.server = server;
        server.route("/app/goods/getRecommendGoods", call -> {
            String label = call.param("labelCode");
            boolean lease = call.param("isLease").equals("true");
            return ok(page(goods(g -> lease ? g.get("isLease").getAsBoolean() : has(g.getAsJsonArray("labels"), label)),
                    call.intParam("pageIndex", 1), call.intParam("pageSize", 20)));
        });
    }

    private static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The seed SKU of that id. */
    JsonObject sku(int skuId) {
        JsonObject goods = goodsOfSku(skuId);
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            if (sku.getAsJsonObject().get("id").getAsInt() == skuId) {
                return sku.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no SKU " + skuId);
    }

    /** The seed goods that holds the SKU, or null when no goods does. */
    JsonObject goodsOfSku(int skuId) {
        for (JsonElement e : server.state.getAsJsonArray("goods")) {
            for (JsonElement sku : e.getAsJsonObject().getAsJsonArray("skus")) {
                if (sku.getAsJsonObject().get("id").getAsInt() == skuId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The goods that match, as the app's GoodsBean. */
    List<JsonElement> goods(Predicate<JsonObject> filter) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : server.state.getAsJsonArray("goods")) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(view(e.getAsJsonObject()));
            }
        }
        return list;
    }

    /** A goods record as the app's GoodsBean: its first SKU's prices and all SKUs. */
    JsonObject view(JsonObject goods) {
        JsonObject view = goods.deepCopy();
        JsonArray skus = view.getAsJsonArray("skus");
        JsonObject first = skus.get(0).getAsJsonObject();
        int inventory = 0;
        for (JsonElement sku : skus) {
            inventory += sku.getAsJsonObject().get("inventory").getAsInt();
        }
        view.add("goodsSkuVos", view.remove("skus"));
        view.add("goodsPropVos", view.remove("props"));
        view.addProperty("inventory", inventory);
        view.addProperty("isSale", true);
        view.add("price", first.get("storePrice"));
        view.add("storePrice", first.get("storePrice"));
        view.add("memberPrice", first.get("memberPrice"));
        if (first.has("leasePrice")) {
            view.add("leasePrice", first.get("leasePrice"));
        }
        if (first.has("vipValue")) {
            view.add("vipValue", first.get("vipValue"));
        }
        return view;
    }

    /** One page of a list, as the app's {list, nextPage}. */
    static JsonObject page(List<JsonElement> all, int pageIndex, int pageSize) {
        JsonArray list = new JsonArray();
        int from = (pageIndex - 1) * pageSize;
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("nextPage", from + pageSize < all.size());
        return page;
    }
}
