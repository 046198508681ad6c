/*
 * Stand-in for the shop's seller API: a store's own information (table stores, with the kinds of table
 * company_types, invoice_types, service_types and pay_types), its warehouse (fields warehouse_* of the
 * store), and the goods a seller adds, edits, lists, takes off sale or deletes, in the same table goods
 * that the home, search, category and store pages read (on sale = status "1"). Pictures are kept as paths
 * under uploads/ and answered as full addresses.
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

final class StoreApi {
    private static final int PAGE_COUNT = 15;
    /** What the goods form sends, as it is kept on a goods row. */
    private static final String[] GOODS_FIELDS = {"brand", "name", "goodsspecification_name", "goodsbrand_name", "unit",
            "weight", "money", "inventory", "goodstype_id", "introduction", "intro", "origin_id", "cycle_status",
            "goodspurpose_id", "productiontime", "packing_way", "standard", "material", "color", "weightway", "qualitygrade"};

    private StoreApi() {
    }

    static void register(ShopServer s) {
        s.route("api/Shopping/goodstype_list", form -> {
            JsonArray list = new JsonArray();
            for (JsonElement type : s.table("goods_types")) {
                list.add(idName(type.getAsJsonObject()));
            }
            return list;
        });
        s.route("api/index/companytype_list", form -> s.table("company_types"));
        s.route("api/login/invoice_type", form -> s.table("invoice_types"));
        // The contract template that sellers download (seed: contract, a file under uploads/).
        s.route("api/login/contract_download", form -> s.absolute(text(s.db, "contract")));
        s.route("api/Shopping/store_info", form -> storeInfo(s, storeOf(s, field(form, "userhome_id"))));
        s.route("api/Shopping/update_store", form -> {
            JsonObject store = s.find("stores", "id", field(form, "id"));
            if (store == null) {
                throw new ShopServer.ApiException("店铺不存在");
            }
            if (field(form, "store_name").trim().isEmpty()) {
                throw new ShopServer.ApiException("请填写店铺名称");
            }
            JsonObject kind = s.find("company_types", "id", field(form, "companytype_id"));
            if (!field(form, "companytype_id").isEmpty() && kind == null) {
                throw new ShopServer.ApiException("公司类型不存在");
            }
            JsonObject[] region = region(s, field(form, "province_id"), field(form, "city_id"), field(form, "area_id"));
            store.addProperty("store_name", field(form, "store_name").trim());
            store.addProperty("store_phone", field(form, "store_phone").trim());
            if (kind != null) {
                store.addProperty("companytype_id", text(kind, "id"));
                store.addProperty("companytype_name", text(kind, "name"));
            }
            if (region != null) {
                for (int i = 0; i < 3; i++) {
                    String level = new String[]{"province", "city", "area"}[i];
                    store.addProperty(level + "_id", text(region[i], "id"));
                    store.addProperty(level + "_name", text(region[i], "text"));
                }
            }
            // A picture not sent again keeps the one the store has.
            for (String key : new String[]{"logo", "banner"}) {
                if (!field(form, key).isEmpty()) {
                    store.addProperty(key, relative(s, field(form, key)));
                }
            }
            store.addProperty("goodstype_ids", ids(field(form, "goodstype_ids")));
            for (String key : new String[]{"invoicetype_ids", "servicetype_ids", "paytype_ids"}) {
                store.addProperty(key, ids(field(form, key)));
            }
            store.addProperty("invoice_date", field(form, "invoice_date"));
            store.addProperty("business", field(form, "business"));
            return "修改成功";
        });
        s.route("api/home/warehouse_index", form -> {
            JsonObject store = storeOf(s, s.user(form).get("uid").getAsString());
            JsonObject ware = new JsonObject();
            for (String key : new String[]{"username", "phone", "province_id", "city_id", "area_id", "address",
                    "province_name", "city_name", "area_name"}) {
                ware.addProperty("warehouse_" + key, text(store, "warehouse_" + key));
            }
            return ware;
        });
        s.route("api/home/warehouse_edit", form -> {
            JsonObject store = storeOf(s, s.user(form).get("uid").getAsString());
            for (String key : new String[]{"username", "phone", "address"}) {
                if (field(form, "warehouse_" + key).trim().isEmpty()) {
                    throw new ShopServer.ApiException("请填写完整的仓库信息");
                }
            }
            JsonObject[] region = region(s, field(form, "warehouse_province_id"), field(form, "warehouse_city_id"),
                    field(form, "warehouse_area_id"));
            if (region == null) {
                throw new ShopServer.ApiException("请选择仓库所在地区");
            }
            for (String key : new String[]{"username", "phone", "address"}) {
                store.addProperty("warehouse_" + key, field(form, "warehouse_" + key).trim());
            }
            for (int i = 0; i < 3; i++) {
                String level = new String[]{"province", "city", "area"}[i];
                store.addProperty("warehouse_" + level + "_id", text(region[i], "id"));
                store.addProperty("warehouse_" + level + "_name", text(region[i], "text"));
            }
            return "保存成功";
        });
        s.route("api/shopping/goodstype_erlist", form -> {
            // The sub-types of the store's main goods types, or of all types when it names none.
            JsonObject store = s.find("stores", "id", field(form, "buyerseller_id"));
            String main = store == null ? "" : ids(text(store, "goodstype_ids"));
            JsonArray list = new JsonArray();
            for (JsonElement type : s.table("goods_types")) {
                if (main.isEmpty() || Arrays.asList(main.split(",")).contains(text(type.getAsJsonObject(), "id"))) {
                    for (JsonElement sub : subTypes(type.getAsJsonObject())) {
                        JsonObject row = idName(sub.getAsJsonObject());
                        row.addProperty("goods_image", text(sub.getAsJsonObject(), "goods_image"));
                        list.add(row);
                    }
                }
            }
            return list;
        });
        s.route("api/Shopping/goodsbrand_list", form -> {
            JsonArray list = new JsonArray();
            for (JsonElement type : s.table("goods_types")) {
                JsonElement brands = type.getAsJsonObject().get("brandn_list");
                if (brands != null && brands.isJsonArray()) {
                    list.addAll(brands.getAsJsonArray());
                }
            }
            return list;
        });
        s.route("api/Shopping/goods_list", form -> {
            String name = field(form, "name").trim();
            String type = field(form, "goodstype_id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement row : s.table("goods")) {
                JsonObject goods = row.getAsJsonObject();
                if (text(goods, "buyerseller_id").equals(field(form, "buyerseller_id"))
                        && (type.isEmpty() || type.equals(text(goods, "goodstype_id")))
                        && (name.isEmpty() || text(goods, "name").contains(name) || text(goods, "brand").contains(name))) {
                    found.add(goods);
                }
            }
            found.sort(Comparator.comparing((JsonObject g) -> text(g, "createtime")).reversed());
            int page = Math.max(1, number(field(form, "page"), 1));
            int count = Math.max(1, number(field(form, "page_count"), PAGE_COUNT));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * count; i < Math.min(found.size(), page * count); i++) {
                list.add(listed(s, found.get(i)));
            }
            JsonObject reply = new JsonObject();
            reply.add("goodsBean", list);
            return reply;
        });
        s.route("api/Shopping/godos_detail", form -> detail(s, goods(s, field(form, "id"))));
        s.route("api/Shopping/del_goods", form -> {
            JsonObject goods = goods(s, field(form, "id"));
            s.table("goods").remove(goods);
            return detail(s, goods);
        });
        s.route("api/Shopping/add_goods", form -> {
            JsonObject store = s.find("stores", "id", field(form, "buyerseller_id"));
            if (store == null) {
                throw new ShopServer.ApiException("店铺不存在");
            }
            for (String key : new String[]{"name", "goodsspecification_name", "goodsbrand_name", "unit", "money",
                    "inventory", "goodstype_id", "cycle_status", "goodspurpose_id"}) {
                if (field(form, key).trim().isEmpty()) {
                    throw new ShopServer.ApiException("请填写完整的商品信息");
                }
            }
            if (!field(form, "money").matches("\\d+(\\.\\d+)?") || new BigDecimal(field(form, "money")).signum() <= 0) {
                throw new ShopServer.ApiException("单价要大于0元");
            }
            if (!field(form, "inventory").matches("\\d+")) {
                throw new ShopServer.ApiException("库存要是整数");
            }
            if (subType(s, field(form, "goodstype_id")) == null) {
                throw new ShopServer.ApiException("类别不存在");
            }
            if (s.find("purposes", "id", field(form, "goodspurpose_id")) == null) {
                throw new ShopServer.ApiException("用途不存在");
            }
            if (!Arrays.asList("1", "2").contains(field(form, "status"))) {
                throw new ShopServer.ApiException("商品状态错误");
            }
            JsonObject goods;
            if (field(form, "id").isEmpty()) {
                goods = new JsonObject();
                goods.addProperty("id", s.nextId());
                goods.addProperty("buyerseller_id", text(store, "id"));
                goods.add("label", new JsonArray());
                goods.addProperty("province_id", text(store, "province_id"));
                goods.addProperty("city_id", text(store, "city_id"));
                goods.addProperty("area_id", text(store, "area_id"));
                goods.addProperty("createtime", ShopServer.now());
                s.table("goods").add(goods);
            } else {
                goods = goods(s, field(form, "id"));
                if (!text(goods, "buyerseller_id").equals(text(store, "id"))) {
                    throw new ShopServer.ApiException("不是本店铺的商品");
                }
            }
            for (String key : GOODS_FIELDS) {
                goods.addProperty(key, field(form, key).trim());
            }
            goods.addProperty("status", field(form, "status"));
            for (String key : new String[]{"images", "content_images"}) {
                JsonArray images = new JsonArray();
                for (String image : field(form, key).split(",")) {
                    if (!image.isEmpty()) {
                        images.add(relative(s, image));
                    }
                }
                goods.add(key, images);
            }
            JsonArray images = goods.getAsJsonArray("images");
            goods.addProperty("image", images.size() > 0 ? images.get(0).getAsString() : "");
            JsonObject reply = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(listed(s, goods));
            reply.add("goodsBean", list);
            return reply;
        });
    }

    private static JsonObject idName(JsonObject row) {
        JsonObject copy = new JsonObject();
        copy.add("id", row.get("id"));
        copy.add("name", row.get("name"));
        return copy;
    }

    /** A comma list of ids without empty entries (the store form sends ",1,3"). */
    private static String ids(String list) {
        List<String> kept = new ArrayList<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) {
                kept.add(id.trim());
            }
        }
        return String.join(",", kept);
    }

    /** An address of this server kept as its path (uploads/...), any other as it is. */
    private static String relative(ShopServer s, String url) {
        return url.startsWith(s.baseUrl()) ? url.substring(s.baseUrl().length()) : url;
    }

    /** The store of the user with this uid. */
    private static JsonObject storeOf(ShopServer s, String uid) throws ShopServer.ApiException {
        JsonObject user = s.find("users", "uid", uid);
        JsonObject store = user == null ? null : s.find("stores", "id", text(user, "store_id"));
        if (store == null) {
            throw new ShopServer.ApiException("您还没有店铺");
        }
        return store;
    }

    /** Province, city and area rows of the region tree (table cities), or null when the ids don't nest. */
    private static JsonObject[] region(ShopServer s, String provinceId, String cityId, String areaId) {
        JsonObject province = child(s.table("cities"), provinceId);
        JsonObject city = province == null ? null : child(province.getAsJsonArray("data"), cityId);
        JsonObject area = city == null ? null : child(city.getAsJsonArray("data"), areaId);
        return area == null ? null : new JsonObject[]{province, city, area};
    }

    private static JsonObject child(JsonArray rows, String id) {
        if (rows != null) {
            for (JsonElement row : rows) {
                if (text(row.getAsJsonObject(), "id").equals(id)) {
                    return row.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonArray subTypes(JsonObject type) {
        return type.has("two") ? type.getAsJsonArray("two") : new JsonArray();
    }

    /** The sub-type row with this id, or null. */
    private static JsonObject subType(ShopServer s, String id) {
        for (JsonElement type : s.table("goods_types")) {
            for (JsonElement sub : subTypes(type.getAsJsonObject())) {
                if (text(sub.getAsJsonObject(), "id").equals(id)) {
                    return sub.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A store's information as the store form shows it: each kind of the shop marked switch_name 1 when offered. */
    private static JsonObject storeInfo(ShopServer s, JsonObject store) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "store_name", "store_phone", "companytype_id", "companytype_name",
                "province_id", "province_name", "city_id", "city_name", "area_id", "area_name", "logo",
                "goodstype_ids", "business", "invoice_date"}) {
            info.addProperty(key, text(store, key));
        }
        JsonArray goodstype = new JsonArray();
        for (String id : ids(text(store, "goodstype_ids")).split(",")) {
            if (!id.isEmpty()) {
                JsonObject type = new JsonObject();
                type.addProperty("id", id);
                goodstype.add(type);
            }
        }
        info.add("goodstype", goodstype);
        String[][] kinds = {{"invoicetype", "invoice_types"}, {"servicetype", "service_types"}, {"paytype", "pay_types"}};
        for (String[] kind : kinds) {
            List<String> on = Arrays.asList(text(store, kind[0] + "_ids").split(","));
            JsonArray list = new JsonArray();
            for (JsonElement row : s.table(kind[1])) {
                JsonObject item = idName(row.getAsJsonObject());
                item.addProperty("switch_name", on.contains(text(item, "id")) ? 1 : 0);
                list.add(item);
            }
            info.add(kind[0] + "_data", list);
        }
        return info;
    }

    private static JsonObject goods(ShopServer s, String id) throws ShopServer.ApiException {
        JsonObject goods = s.find("goods", "id", id);
        if (goods == null) {
            throw new ShopServer.ApiException("商品不存在");
        }
        return goods;
    }

    /** A goods row as lists show it: its picture as a full address and the store's name. */
    private static JsonObject listed(ShopServer s, JsonObject goods) {
        JsonObject row = goods.deepCopy();
        row.remove("images");
        row.addProperty("image", s.absolute(text(goods, "image")));
        JsonObject store = s.find("stores", "id", text(goods, "buyerseller_id"));
        row.addProperty("buyerseller_name", store == null ? "" : text(store, "store_name"));
        return row;
    }

    /** A goods row as the goods form reads it (AddGoodsDetailBean). */
    private static JsonObject detail(ShopServer s, JsonObject goods) {
        JsonObject detail = new JsonObject();
        for (String key : GOODS_FIELDS) {
            detail.addProperty(key, text(goods, key));
        }
        for (String key : new String[]{"id", "buyerseller_id", "status", "createtime"}) {
            detail.addProperty(key, text(goods, key));
        }
        JsonObject type = subType(s, text(goods, "goodstype_id"));
        detail.addProperty("goodstype_name", type == null ? "" : text(type, "name"));
        JsonObject purpose = s.find("purposes", "id", text(goods, "goodspurpose_id"));
        detail.addProperty("goodspurpose_name", purpose == null ? "" : text(purpose, "name"));
        JsonObject origin = s.find("origins", "id", text(goods, "origin_id"));
        detail.addProperty("origin_name", origin == null ? "" : text(origin, "name"));
        detail.addProperty("image", s.absolute(text(goods, "image")));
        detail.add("images", GoodsApi.absolutes(s, goods, "images", text(goods, "image")));
        detail.add("content_images", GoodsApi.absolutes(s, goods, "content_images", null));
        List<String> labels = new ArrayList<>();
        JsonElement label = goods.get("label");
        if (label != null && label.isJsonArray()) {
            for (JsonElement one : label.getAsJsonArray()) {
                labels.add(one.getAsString());
            }
        }
        detail.addProperty("label", String.join(",", labels));
        return detail;
    }
}
