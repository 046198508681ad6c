/*
 * Stand-in for the shop's home, search and logistics API: the goods catalogue (tables goods_types with
 * their sub-types, goods, stores, banners, partners, origins, purposes, hot_search and the region tree
 * cities) with the search's filters, sorting and paging; the cart badge counts the user's rows of table
 * carts; a logistics demand is checked against the SMS code issued to its phone (table codes) and kept
 * in table entrusts.
 */
package com.tellarix.look.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.tellarix.look.server.ShopServer.field;
import static com.tellarix.look.server.ShopServer.number;
import static com.tellarix.look.server.ShopServer.text;

final class HomeApi {
    private static final int PAGE_COUNT = 15;

    private HomeApi() {
    }

    static void register(ShopServer s) {
        s.route("api/login/goods_type", form -> {
            // The home tab (type 1) shows the types marked for it; the category tab (type 0) all.
            boolean home = "1".equals(field(form, "type"));
            JsonArray list = new JsonArray();
            for (JsonElement row : s.table("goods_types")) {
                JsonObject type = row.getAsJsonObject().deepCopy();
                if (!home || "1".equals(text(type, "home"))) {
                    type.addProperty("image", s.absolute(text(type, "image")));
                    list.add(type);
                }
            }
            return list;
        });
        s.route("api/login/goods_type_list", form -> {
            JsonArray list = new JsonArray();
            for (JsonElement row : s.table("goods_types")) {
                JsonObject type = new JsonObject();
                type.add("id", row.getAsJsonObject().get("id"));
                type.add("name", row.getAsJsonObject().get("name"));
                JsonArray two = new JsonArray();
                for (JsonObject sub : subTypes(row.getAsJsonObject())) {
                    two.add(idName(sub));
                }
                type.add("two", two);
                list.add(type);
            }
            return list;
        });
        s.route("api/search/er_goodstype", form -> {
            JsonArray list = new JsonArray();
            for (JsonElement row : s.table("goods_types")) {
                for (JsonObject sub : subTypes(row.getAsJsonObject())) {
                    list.add(idName(sub));
                }
            }
            return list;
        });
        s.route("api/login/goodspurpose_list", form -> s.table("purposes"));
        s.route("api/search/origin_list", form -> s.table("origins"));
        s.route("api/search/hot_search", form -> s.table("hot_search"));
        s.route("api/Shopping/get_city", form -> s.table("cities"));
        s.route("api/login/banner", form -> {
            JsonObject reply = new JsonObject();
            reply.add("list1", new JsonArray());
            reply.add("list2", new JsonArray());
            for (JsonElement row : s.table("banners")) {
                JsonObject banner = row.getAsJsonObject().deepCopy();
                banner.addProperty("image", s.absolute(text(banner, "image")));
                reply.getAsJsonArray("1".equals(text(banner, "position")) ? "list1" : "list2").add(banner);
            }
            return reply;
        });
        s.route("api/login/partner_list", form -> {
            JsonArray list = new JsonArray();
            for (JsonElement row : s.table("partners")) {
                JsonObject partner = row.getAsJsonObject().deepCopy();
                partner.remove("content");
                partner.addProperty("image", s.absolute(text(partner, "image")));
                list.add(partner);
            }
            return list;
        });
        s.route("api/login/partner_detail", form -> {
            JsonObject partner = s.find("partners", "id", field(form, "id"));
            if (partner == null) {
                throw new ShopServer.ApiException("合作伙伴不存在");
            }
            return text(partner, "content");
        });
        s.route("api/login/recommended_goods", form -> {
            List<JsonObject> goods = listedGoods(s);
            goods.sort(Comparator.comparing((JsonObject g) -> text(g, "createtime")).reversed());
            return page(s, goods, form);
        });
        s.route("api/search/index", form -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject goods : listedGoods(s)) {
                if (matches(s, goods, form)) {
                    found.add(goods);
                }
            }
            sort(found, field(form, "order_type"));
            JsonObject reply = new JsonObject();
            // No match at all answers no list; a page past the end answers an empty one.
            if (!found.isEmpty()) {
                reply.add("goodsBean", page(s, found, form));
            }
            return reply;
        });
        s.route("api/home/shopcart_count", form -> {
            String uid = s.user(form).get("uid").getAsString();
            int count = 0;
            for (JsonElement row : s.table("carts")) {
                if (uid.equals(text(row.getAsJsonObject(), "uid"))) {
                    count++;
                }
            }
            return String.valueOf(count);
        });
        s.route("api/index/release_entrust", form -> {
            String[] fields = {"phone", "name", "loading_city", "unload_city", "goodstype_id", "goodsspecification_name",
                    "weight", "loading_address", "unload_address", "type"};
            JsonObject entrust = new JsonObject();
            for (String key : fields) {
                if (field(form, key).trim().isEmpty()) {
                    throw new ShopServer.ApiException("请填写完整的物流需求");
                }
                entrust.addProperty(key, field(form, key).trim());
            }
            if (!Arrays.asList("1", "2", "3").contains(field(form, "type"))) {
                throw new ShopServer.ApiException("请选择运输方式");
            }
            if (subType(s, field(form, "goodstype_id")) == null) {
                throw new ShopServer.ApiException("货物类型不存在");
            }
            JsonObject issued = s.find("codes", "phone", field(form, "phone"));
            if (issued == null || !text(issued, "code").equals(field(form, "code"))) {
                throw new ShopServer.ApiException("验证码错误");
            }
            s.table("codes").remove(issued);
            entrust.addProperty("id", s.nextId());
            entrust.addProperty("createtime", ShopServer.now());
            s.table("entrusts").add(entrust);
            return "发布成功";
        });
    }

    private static JsonObject idName(JsonObject row) {
        JsonObject copy = new JsonObject();
        copy.add("id", row.get("id"));
        copy.add("name", row.get("name"));
        return copy;
    }

    private static List<JsonObject> subTypes(JsonObject type) {
        List<JsonObject> list = new ArrayList<>();
        if (type.has("two")) {
            for (JsonElement sub : type.getAsJsonArray("two")) {
                list.add(sub.getAsJsonObject());
            }
        }
        return list;
    }

    /** The top type whose sub-type has this id, or null. */
    private static JsonObject subType(ShopServer s, String id) {
        for (JsonElement row : s.table("goods_types")) {
            for (JsonObject sub : subTypes(row.getAsJsonObject())) {
                if (text(sub, "id").equals(id)) {
                    return row.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The goods on sale (status "1"), in the catalogue's order. */
    private static List<JsonObject> listedGoods(ShopServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : s.table("goods")) {
            if ("1".equals(text(row.getAsJsonObject(), "status"))) {
                list.add(row.getAsJsonObject());
            }
        }
        return list;
    }

    /** Whether goods passes every filter of a search form that is not empty. */
    private static boolean matches(ShopServer s, JsonObject goods, Map<String, String> form) {
        String name = field(form, "name").trim();
        if (!name.isEmpty() && !(text(goods, "name").contains(name) || text(goods, "brand").contains(name)
                || text(goods, "goodsbrand_name").contains(name) || text(goods, "goodsspecification_name").contains(name))) {
            return false;
        }
        String types = field(form, "goodstype_id");
        if (!types.isEmpty()) {
            // A sub-type's id, or a top type's id for all of its sub-types.
            JsonObject top = subType(s, text(goods, "goodstype_id"));
            List<String> wanted = Arrays.asList(types.split(","));
            if (!wanted.contains(text(goods, "goodstype_id")) && (top == null || !wanted.contains(text(top, "id")))) {
                return false;
            }
        }
        String origins = field(form, "origin_id");
        if (!origins.isEmpty()) {
            // Province ids of the region menu, or an id of the origin list.
            List<String> wanted = Arrays.asList(origins.split(","));
            if (!wanted.contains(text(goods, "province_id")) && !wanted.contains(text(goods, "origin_id"))) {
                return false;
            }
        }
        for (String key : new String[]{"cycle_status", "goodspurpose_id", "province_id", "city_id", "area_id"}) {
            if (!field(form, key).isEmpty() && !field(form, key).equals(text(goods, key))) {
                return false;
            }
        }
        for (String key : new String[]{"goodsbrand_name", "goodsspecification_name"}) {
            if (!text(goods, key).contains(field(form, key).trim())) {
                return false;
            }
        }
        String weight = field(form, "weight");
        if (weight.matches("[\\d.]+-[\\d.]+")) {
            if (text(goods, "weight").isEmpty()) {
                return false;
            }
            BigDecimal value = new BigDecimal(text(goods, "weight"));
            String[] range = weight.split("-");
            if (value.compareTo(new BigDecimal(range[0])) < 0 || value.compareTo(new BigDecimal(range[1])) > 0) {
                return false;
            }
        }
        return true;
    }

    /** The rows of the form's page (page from 1, page_count rows) as goods rows of a list. */
    private static JsonArray page(ShopServer s, List<JsonObject> goods, Map<String, String> form) {
        int page = Math.max(1, number(field(form, "page"), 1));
        int count = Math.max(1, number(field(form, "page_count"), PAGE_COUNT));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(goods.size(), page * count); i++) {
            JsonObject row = goods.get(i).deepCopy();
            row.addProperty("image", s.absolute(text(row, "image")));
            JsonObject store = s.find("stores", "id", text(row, "buyerseller_id"));
            row.addProperty("buyerseller_name", store == null ? "" : text(store, "store_name"));
            list.add(row);
        }
        return list;
    }

    /** Sorts goods as order_type asks: "2" newest first, "7" price up, "8" price down. */
    static void sort(List<JsonObject> found, String orderType) {
        switch (orderType) {
            case "2":
                found.sort(Comparator.comparing((JsonObject g) -> text(g, "createtime")).reversed());
                break;
            case "7":
                found.sort(Comparator.comparing((JsonObject g) -> new BigDecimal(text(g, "money"))));
                break;
            case "8":
                found.sort(Comparator.comparing((JsonObject g) -> new BigDecimal(text(g, "money"))).reversed());
                break;
            default:
                break;
        }
    }
}
