/*
 * Stand-in for the shop's product and store pages: a product's page (a row of table goods with its
 * store of table stores, its type path from goods_types, and the store's service, invoice and pay choices
 * from service_types, invoice_types and pay_types), its buyer comments (table
 * comments), the trade rules (seed text tradeshow), a store's header and its goods on sale with the
 * name search, category, sorting and paging.
 */
package com.tellarix.look.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.tellarix.look.server.ShopServer.field;
import static com.tellarix.look.server.ShopServer.number;
import static com.tellarix.look.server.ShopServer.text;

final class GoodsApi {
    private static final String[] DETAIL_FIELDS = {"id", "money", "unit", "inventory", "brand", "name",
            "goodsspecification_name", "goodsbrand_name", "cycle_status", "intro", "productiontime", "standard",
            "packing_way", "qualitygrade", "weightway", "material", "color", "make_company"};

    private GoodsApi() {
    }

    static void register(ShopServer s) {
        s.route("api/index/goods_detail", form -> {
            JsonObject goods = s.find("goods", "id", field(form, "goods_id"));
            if (goods == null || !"1".equals(text(goods, "status"))) {
                throw new ShopServer.ApiException("商品不存在或已下架");
            }
            JsonObject store = s.find("stores", "id", text(goods, "buyerseller_id"));
            if (store == null) {
                throw new ShopServer.ApiException("店铺不存在");
            }
            JsonObject reply = new JsonObject();
            for (String key : DETAIL_FIELDS) {
                reply.addProperty(key, text(goods, key));
            }
            reply.addProperty("image", s.absolute(text(goods, "image")));
            reply.add("images", absolutes(s, goods, "images", text(goods, "image")));
            reply.add("content_images", absolutes(s, goods, "content_images", null));
            reply.add("goodstype_array", typePath(s, text(goods, "goodstype_id")));
            reply.add("servicetype_data", choices(s, "service_types", text(store, "servicetype_ids")));
            reply.add("invoicetype_data", choices(s, "invoice_types", text(store, "invoicetype_ids")));
            reply.add("paytype_data", choices(s, "pay_types", text(store, "paytype_ids")));
            // The store's warehouse, as the seller saved it (仓库管理).
            reply.addProperty("warehouse_address", text(store, "warehouse_province_name") + text(store, "warehouse_city_name")
                    + text(store, "warehouse_area_name") + text(store, "warehouse_address"));
            reply.addProperty("invoice_date", text(store, "invoice_date"));
            reply.addProperty("buyerseller_id", text(store, "id"));
            reply.addProperty("buyerseller_name", text(store, "store_name"));
            reply.addProperty("buyerseller_logo", s.absolute(text(store, "logo")));
            reply.addProperty("business", text(store, "business"));
            reply.addProperty("hx_id", text(store, "hx_id"));
            reply.addProperty("store_phone", text(store, "store_phone"));
            return reply;
        });
        s.route("api/index/comments_list", form -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : s.table("comments")) {
                JsonObject comment = element.getAsJsonObject();
                if (!text(comment, "goods_id").equals(field(form, "goods_id"))) {
                    continue;
                }
                JsonObject user = s.find("users", "uid", text(comment, "uid"));
                JsonObject row = new JsonObject();
                row.addProperty("user_image", user == null || text(user, "image").isEmpty() ? "" : s.absolute(text(user, "image")));
                row.addProperty("createtime", text(comment, "createtime"));
                row.addProperty("name", text(comment, "name"));
                row.addProperty("level", text(comment, "level"));
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("count", String.valueOf(list.size()));
            reply.add("list", list);
            return reply;
        });
        s.route("api/login/tradeshow", form -> s.db.get("tradeshow").getAsString());
        s.route("api/index/store_detail", form -> {
            JsonObject store = s.find("stores", "id", field(form, "store_id"));
            if (store == null) {
                throw new ShopServer.ApiException("店铺不存在");
            }
            JsonObject reply = store.deepCopy();
            reply.addProperty("logo", s.absolute(text(store, "logo")));
            reply.addProperty("goods_count", String.valueOf(storeGoods(s, text(store, "id")).size()));
            return reply;
        });
        s.route("api/index/store_goods_list", form -> {
            List<JsonObject> found = new ArrayList<>();
            String name = field(form, "name").trim();
            String type = field(form, "goodstype_id");
            for (JsonObject goods : storeGoods(s, field(form, "store_id"))) {
                if (!name.isEmpty() && !(text(goods, "name").contains(name) || text(goods, "brand").contains(name)
                        || text(goods, "goodsbrand_name").contains(name) || text(goods, "goodsspecification_name").contains(name))) {
                    continue;
                }
                // A sub-type's id (the category menu's choice), or a top type's id for all of its sub-types.
                if (!type.isEmpty() && !type.equals(text(goods, "goodstype_id")) && !type.equals(topTypeId(s, text(goods, "goodstype_id")))) {
                    continue;
                }
                found.add(goods);
            }
            HomeApi.sort(found, field(form, "order_type"));
            int page = Math.max(1, number(field(form, "page"), 1));
            int count = Math.max(1, number(field(form, "page_count"), 15));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * count; i < Math.min(found.size(), page * count); i++) {
                JsonObject row = found.get(i).deepCopy();
                row.addProperty("image", s.absolute(text(row, "image")));
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("goodsBean", list);
            return reply;
        });
    }

    /** The store's goods on sale, in the catalogue's order. */
    private static List<JsonObject> storeGoods(ShopServer s, String storeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : s.table("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if ("1".equals(text(goods, "status")) && storeId.equals(text(goods, "buyerseller_id"))) {
                list.add(goods);
            }
        }
        return list;
    }

    /** The id of the top type over the sub-type subId, or "". */
    private static String topTypeId(ShopServer s, String subId) {
        for (JsonElement top : s.table("goods_types")) {
            JsonObject type = top.getAsJsonObject();
            if (type.has("two")) {
                for (JsonElement sub : type.getAsJsonArray("two")) {
                    if (text(sub.getAsJsonObject(), "id").equals(subId)) {
                        return text(type, "id");
                    }
                }
            }
        }
        return "";
    }

    /** The goods' type path: its top type and its sub-type, as label and value rows. */
    private static JsonArray typePath(ShopServer s, String subId) {
        JsonArray rows = new JsonArray();
        JsonObject top = s.find("goods_types", "id", topTypeId(s, subId));
        if (top == null) {
            return rows;
        }
        rows.add(labelled("品类", text(top, "name")));
        for (JsonElement sub : top.getAsJsonArray("two")) {
            if (text(sub.getAsJsonObject(), "id").equals(subId)) {
                rows.add(labelled("品种", text(sub.getAsJsonObject(), "name")));
            }
        }
        return rows;
    }

    private static JsonObject labelled(String name, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("value", value);
        return row;
    }

    /** The rows of table whose ids are in the comma list ids (all rows when ids is null), icons made absolute. */
    private static JsonArray choices(ShopServer s, String table, String ids) {
        List<String> wanted = ids == null ? null : Arrays.asList(ids.split(","));
        JsonArray list = new JsonArray();
        for (JsonElement element : s.table(table)) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            if (wanted == null || wanted.contains(text(row, "id"))) {
                row.addProperty("image", s.absolute(text(row, "image")));
                list.add(row);
            }
        }
        return list;
    }

    /** The goods' pictures of field key made absolute; when it has none, the one picture first (or none). */
    static JsonArray absolutes(ShopServer s, JsonObject goods, String key, String first) {
        JsonArray list = new JsonArray();
        if (goods.has(key)) {
            for (JsonElement path : goods.getAsJsonArray(key)) {
                list.add(s.absolute(path.getAsString()));
            }
        } else if (first != null && !first.isEmpty()) {
            list.add(s.absolute(first));
        }
        return list;
    }
}
