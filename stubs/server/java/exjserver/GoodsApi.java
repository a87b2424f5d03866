/*
 * Stand-in server: the goods catalogue of the seed's "goods" list, each with its SKUs
 * ("skus", whose paramData names the chosen value of each spec in propertyData).
 */
package exjserver;

import static exjserver.StubServer.fail;
import static exjserver.StubServer.mine;
import static exjserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

class GoodsApi {
    private final StubServer server;

    GoodsApi(StubServer server) {
        this.server = server;
        server.route("/app/goods/v2/goodsDetail", call -> {
            JsonObject goods = server.find("goods", "id", call.param("goodsId"));
            if (goods == null) {
                return fail(400, "商品不存在");
            }
            JsonObject detail = view(goods);
            detail.addProperty("isCollect", collected(call.user, goods.get("id").getAsInt()) != null);
            JsonArray similar = new JsonArray();
            goods(g -> g != goods && g.get("classifyId").equals(goods.get("classifyId"))).forEach(similar::add);
            detail.add("similarGoods", similar);
            return ok(detail);
        });
        server.route("/app/goods/v2/getGoodsList", call -> {
            int classifyId = call.intParam("classifyId", 0);
            String label = call.param("labelCode");
            return ok(page(goods(g -> classifyId > 0 ? inClassify(g, classifyId) : has(g.getAsJsonArray("labels"), label)),
                    call.intParam("pageIndex", 1), call.intParam("pageSize", 20)));
        });
        server.route("/app/mall/getMallGoodsList", call -> {
            boolean lease = call.param("isLease").equals("true");
            return ok(page(goods(g -> g.get("isLease").getAsBoolean() == lease && !g.get("isVip").getAsBoolean()),
                    call.intParam("pageIndex", 1), call.intParam("pageSize", 20)));
        });
        server.route("/app/goods/getClassifyList", call -> {
            int parent = call.intParam("classifyId", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : server.state.getAsJsonArray("classify")) {
                JsonObject classify = e.getAsJsonObject();
                if (classify.get("pid").getAsInt() == parent) {
                    JsonObject item = classify.deepCopy();
                    JsonArray children = new JsonArray();
                    for (JsonElement child : server.state.getAsJsonArray("classify")) {
                        if (child.getAsJsonObject().get("pid").equals(classify.get("id"))) {
                            children.add(child);
                        }
                    }
                    item.add("childList", children);
                    list.add(item);
                }
            }
            return ok(list);
        });
        server.route("/app/mall/index", call -> {
            JsonObject index = server.state.getAsJsonObject("index").deepCopy();
            JsonArray hotList = new JsonArray();
            goods(g -> has(g.getAsJsonArray("labels"), "hot")).forEach(hotList::add);
            index.add("hotList", hotList);
            int unread = 0;
            for (JsonElement message : server.array("messages")) {
                if (call.user != null && mine(message, call.user) && !message.getAsJsonObject().get("isRead").getAsBoolean()) {
                    unread++;
                }
            }
            index.addProperty("noReadCount", unread);
            return ok(index);
        });
        server.route("/app/goods/searchGoods", call -> {
            String keyword = call.param("keyword").toLowerCase(Locale.ROOT);
            if (keyword.isEmpty()) {
                return fail(400, "请输入搜索内容");
            }
            if (call.intParam("pageIndex", 1) == 1) {
                countSearch(call.param("keyword"));
            }
            return ok(page(goods(g -> (g.get("title").getAsString() + g.get("subTitle").getAsString()).toLowerCase(Locale.ROOT).contains(keyword)),
                    call.intParam("pageIndex", 1), call.intParam("pageSize", 20)));
        });
        server.route("/app/search/getHotSearchVoList", call -> {
            List<JsonElement> hot = new ArrayList<>();
            server.array("hotSearches").forEach(hot::add);
            hot.sort((a, b) -> b.getAsJsonObject().get("sum").getAsInt() - a.getAsJsonObject().get("sum").getAsInt());
            JsonArray list = new JsonArray();
            hot.stream().limit(10).forEach(list::add);
            return ok(list);
        });
        server.userRoute("/app/userCollect/add", call -> {
            JsonObject goods = server.find("goods", "id", call.param("goodsId"));
            if (goods == null) {
                return fail(400, "商品不存在");
            }
            JsonObject collect = collected(call.user, goods.get("id").getAsInt());
            if (collect != null) {
                server.array("collects").remove(collect);
            } else {
                collect = new JsonObject();
                collect.add("userId", call.user.get("id"));
                collect.add("goodsId", goods.get("id"));
                collect.addProperty("createTime", StubServer.now());
                server.array("collects").add(collect);
            }
            JsonObject answer = view(goods);
            answer.addProperty("isCollect", collect != null && server.array("collects").contains(collect));
            return ok(answer);
        });
        server.route("/app/store-address/list", call -> {
            List<JsonElement> stores = new ArrayList<>();
            server.state.getAsJsonArray("stores").forEach(stores::add);
            return ok(page(stores, call.intParam("pageIndex", 1), call.intParam("pageSize", 20)));
        });
        server.route("/app/goods/getRecommendGoods", call -> {
            String label = call.param("labelCode");
            String lease = call.param("isLease");
            return ok(page(goods(g -> (lease.isEmpty() || g.get("isLease").getAsBoolean() == lease.equals("true"))
                            && (label.isEmpty() || has(g.getAsJsonArray("labels"), label))),
                    call.intParam("pageIndex", 1), call.intParam("pageSize", 20)));
        });
    }

    /** The user's collect record of a goods, or null (and null for a guest). */
    JsonObject collected(JsonObject user, int goodsId) {
        if (user == null) {
            return null;
        }
        for (JsonElement e : server.array("collects")) {
            JsonObject collect = e.getAsJsonObject();
            if (mine(collect, user) && collect.get("goodsId").getAsInt() == goodsId) {
                return collect;
            }
        }
        return null;
    }

    /** Whether the goods is in the category or in one of its sub-categories. */
    private boolean inClassify(JsonObject goods, int classifyId) {
        for (JsonObject classify = server.find("classify", "id", goods.get("classifyId").getAsString()); classify != null;
             classify = server.find("classify", "id", classify.get("pid").getAsString())) {
            if (classify.get("id").getAsInt() == classifyId) {
                return true;
            }
        }
        return false;
    }

    /** A search counts for the hot list. */
    private void countSearch(String keyword) {
        JsonObject hot = server.find("hotSearches", "keyword", keyword);
        if (hot == null) {
            hot = new JsonObject();
            hot.addProperty("id", server.nextId("hotSearches"));
            hot.addProperty("keyword", keyword);
            hot.addProperty("sum", 0);
            server.array("hotSearches").add(hot);
        }
        hot.addProperty("sum", hot.get("sum").getAsInt() + 1);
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
        view.addProperty("virtualSaleNum", 0);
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
