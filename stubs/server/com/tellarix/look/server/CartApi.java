/*
 * The cart and checkout routes of the shop's server stand-in: a user's cart rows (table carts:
 * id, uid, goods_id, number), delivery addresses (addresses), invoice titles (invoices), and the
 * orders that checkout makes (orders, one per shop; see OrderApi for the
 * lists and the state changes). An order starts unpaid (status "1"); paying from the balance makes
 * it paid ("2", awaiting shipment); Alipay and WeChat answer the parameters of a payment that the
 * payment stand-ins never complete, and an offline voucher is recorded on the order, which stays
 * unpaid until the platform checks it.
 */
package com.tellarix.look.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.tellarix.look.server.ShopServer.text;

final class CartApi {
    private CartApi() {
    }

    static void register(ShopServer s) {
        s.route("api/home/add_shopcart", form -> {
            String uid = uid(s, form);
            JsonObject goods = listedGoods(s, form.get("goods_id"));
            int number = quantity(form.get("number"));
            for (JsonElement element : s.table("carts")) {
                JsonObject row = element.getAsJsonObject();
                if (uid.equals(text(row, "uid")) && text(goods, "id").equals(text(row, "goods_id"))) {
                    row.addProperty("number", String.valueOf(Integer.parseInt(text(row, "number")) + number));
                    return "添加成功";
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId());
            row.addProperty("uid", uid);
            row.addProperty("goods_id", text(goods, "id"));
            row.addProperty("number", String.valueOf(number));
            s.table("carts").add(row);
            return "添加成功";
        });
        s.route("api/home/shopcart_list", form -> {
            String uid = uid(s, form);
            Map<String, JsonObject> shops = new LinkedHashMap<>();
            for (JsonElement element : s.table("carts")) {
                JsonObject row = element.getAsJsonObject();
                JsonObject goods = s.find("goods", "id", text(row, "goods_id"));
                if (!uid.equals(text(row, "uid")) || goods == null) {
                    continue;
                }
                JsonObject line = goodsLine(s, goods);
                line.addProperty("id", text(row, "id"));
                line.addProperty("goods_id", text(goods, "id"));
                line.addProperty("number", Integer.parseInt(text(row, "number")));
                shop(s, shops, goods).getAsJsonArray("list").add(line);
            }
            return array(shops);
        });
        s.route("api/home/shopcart_edit", form -> {
            JsonObject row = cartRow(s, form, form.get("id"));
            row.addProperty("number", String.valueOf(quantity(form.get("number"))));
            return "修改成功";
        });
        s.route("api/home/shopcart_del", form -> {
            String uid = uid(s, form);
            List<String> ids = ids(form.get("id"));
            if (ids.isEmpty()) {
                throw new ShopServer.ApiException("请选择要删除的商品");
            }
            JsonArray carts = s.table("carts");
            for (int i = carts.size() - 1; i >= 0; i--) {
                JsonObject row = carts.get(i).getAsJsonObject();
                if (uid.equals(text(row, "uid")) && ids.contains(text(row, "id"))) {
                    carts.remove(i);
                }
            }
            return "删除成功";
        });
        s.route("api/home/shopcart_order_list", form -> {
            uid(s, form);
            Map<String, JsonObject> shops = new LinkedHashMap<>();
            for (Item item : items(s, form.get("type"), form.get("shopcart_id"), form.get("goods_id"), form.get("number"), form)) {
                JsonObject line = goodsLine(s, item.goods);
                line.addProperty("number", String.valueOf(item.number));
                shop(s, shops, item.goods).getAsJsonArray("list").add(line);
            }
            return array(shops);
        });

        s.route("api/Shopping/address_list", form -> {
            String uid = owner(s, form.get("userhome_id"));
            JsonArray list = new JsonArray();
            for (JsonElement element : s.table("addresses")) {
                if (uid.equals(text(element.getAsJsonObject(), "uid"))) {
                    list.add(element);
                }
            }
            return list;
        });
        s.route("api/Shopping/add_address", form -> {
            String uid = owner(s, form.get("userhome_id"));
            String name = required(form.get("name"), "请输入联系人");
            String phone = required(form.get("phone"), "请输入联系电话");
            String cityId = required(form.get("city_id"), "请选择所在地区");
            String address = required(form.get("address"), "请输入详细地址");
            JsonObject row = edited(s, "addresses", uid, form.get("id"), "地址不存在");
            row.addProperty("name", name);
            row.addProperty("phone", phone);
            row.addProperty("province_id", form.getOrDefault("province_id", ""));
            row.addProperty("city_id", cityId);
            row.addProperty("area_id", form.getOrDefault("area_id", ""));
            row.addProperty("pro_name", form.getOrDefault("pro_name", ""));
            row.addProperty("city_name", form.getOrDefault("city_name", ""));
            row.addProperty("area_name", form.getOrDefault("area_name", ""));
            row.addProperty("area", (text(row, "pro_name") + " " + text(row, "city_name") + " " + text(row, "area_name")).trim());
            row.addProperty("address", address);
            boolean isDefault = "1".equals(form.get("status"));
            if (isDefault) {
                for (JsonElement element : s.table("addresses")) {
                    if (uid.equals(text(element.getAsJsonObject(), "uid"))) {
                        element.getAsJsonObject().addProperty("ismoren", "0");
                    }
                }
            }
            row.addProperty("ismoren", isDefault ? "1" : "0");
            return "保存成功";
        });
        s.route("api/Shopping/invoice_list", form -> {
            String uid = owner(s, form.get("userhome_id"));
            JsonArray list = new JsonArray();
            for (JsonElement element : s.table("invoices")) {
                if (uid.equals(text(element.getAsJsonObject(), "uid"))) {
                    list.add(element);
                }
            }
            return list;
        });
        s.route("api/Shopping/add_invoice", form -> {
            String uid = owner(s, form.get("userhome_id"));
            String name = required(form.get("name"), "单位名称不能为空");
            String code = required(form.get("code"), "纳税识别号未填写");
            JsonObject row = edited(s, "invoices", uid, form.get("id"), "发票信息不存在");
            row.addProperty("type", "1".equals(form.get("type")) ? "1" : "2");
            row.addProperty("name", name);
            row.addProperty("code", code);
            for (String key : new String[]{"address", "phone", "bank", "number", "email", "remark"}) {
                row.addProperty(key, form.getOrDefault(key, ""));
            }
            boolean isDefault = "1".equals(form.get("status"));
            if (isDefault) {
                for (JsonElement element : s.table("invoices")) {
                    if (uid.equals(text(element.getAsJsonObject(), "uid"))) {
                        element.getAsJsonObject().addProperty("status", "0");
                    }
                }
            }
            row.addProperty("status", isDefault ? "1" : "0");
            return "保存成功";
        });

        s.route("api/pay/create_order", form -> {
            JsonObject user = s.user(form);
            String uid = text(user, "uid");
            String payType = form.getOrDefault("pay_type", "");
            if (!Arrays.asList("1", "2", "4", "5").contains(payType)) {
                throw new ShopServer.ApiException("请选择支付方式");
            }
            String takeType = "0".equals(form.get("take_type")) ? "0" : "1";
            JsonObject address = null;
            String addressId = form.getOrDefault("address_id", "");
            if (!addressId.isEmpty()) {
                address = s.find("addresses", "id", addressId);
                if (address == null || !uid.equals(text(address, "uid"))) {
                    throw new ShopServer.ApiException("收货地址不存在");
                }
            } else if ("0".equals(takeType)) {
                throw new ShopServer.ApiException("请选择收货地址");
            }
            JsonObject invoice = s.find("invoices", "id", form.getOrDefault("invoice_id", ""));
            if (invoice != null && !uid.equals(text(invoice, "uid"))) {
                throw new ShopServer.ApiException("发票信息不存在");
            }
            if ("4".equals(payType)) {
                required(form.get("voucher_image"), "请上传付款凭证");
            }
            String type = form.get("type");
            List<Item> items = items(s, type, form.get("shopcart_ids"), form.get("goods_id"), form.get("number"), form);
            Map<String, List<Item>> byShop = new LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Item item : items) {
                byShop.computeIfAbsent(text(item.goods, "buyerseller_id"), k -> new ArrayList<>()).add(item);
                total = total.add(money(item.goods).multiply(BigDecimal.valueOf(item.number)));
            }
            if ("5".equals(payType)) {
                s.changeBalance(user, "1", total.negate(), "订单支付");
            }
            List<JsonObject> orders = new ArrayList<>();
            for (List<Item> shopItems : byShop.values()) {
                JsonObject order = order(s, uid, shopItems, address, invoice, takeType, payType, form);
                s.table("orders").add(order);
                orders.add(order);
                s.notify(uid, "2", "订单已提交", "您的订单" + text(order, "order_num") + "已提交，金额¥" + text(order, "money"));
                if ("5".equals(payType)) {
                    paid(s, order, "5");
                }
            }
            if ("2".equals(type)) {
                JsonArray carts = s.table("carts");
                for (int i = carts.size() - 1; i >= 0; i--) {
                    for (Item item : items) {
                        if (carts.get(i).getAsJsonObject() == item.cart) {
                            carts.remove(i);
                            break;
                        }
                    }
                }
            }
            return payment(orders, payType);
        });
        s.route("api/pay/promptly_pay", form -> {
            JsonObject user = s.user(form);
            JsonObject order = s.find("orders", "id", form.getOrDefault("order_id", ""));
            if (order == null || !text(user, "uid").equals(text(order, "uid"))) {
                throw new ShopServer.ApiException("订单不存在");
            }
            if (!"1".equals(text(order, "status"))) {
                throw new ShopServer.ApiException("订单已支付");
            }
            String payType = form.getOrDefault("pay_type", "");
            List<JsonObject> orders = new ArrayList<>();
            orders.add(order);
            switch (payType) {
                case "5":
                    s.changeBalance(user, "1", new BigDecimal(text(order, "money")).negate(), "订单支付");
                    paid(s, order, "5");
                    break;
                case "4":
                    order.addProperty("voucher_image", required(form.get("voucher_image"), "请上传付款凭证"));
                    order.addProperty("voucher_remark", form.getOrDefault("voucher_remark", ""));
                    order.addProperty("pay_type", "4");
                    break;
                case "1":
                case "2":
                case "3":
                    break;
                default:
                    throw new ShopServer.ApiException("暂不支持该支付方式");
            }
            return payment(orders, payType);
        });
    }

    /** A goods row and the quantity of it that is being ordered (cart, the cart row it came from). */
    private static final class Item {
        final JsonObject goods;
        final int number;
        final JsonObject cart;

        Item(JsonObject goods, int number, JsonObject cart) {
            this.goods = goods;
            this.number = number;
            this.cart = cart;
        }
    }

    /** The goods being ordered: type "1" goods_id and number (buy now), else the user's cart rows shopcart_ids. */
    private static List<Item> items(ShopServer s, String type, String cartIds, String goodsId, String number,
                                    Map<String, String> form) throws ShopServer.ApiException {
        List<Item> items = new ArrayList<>();
        if ("1".equals(type)) {
            JsonObject goods = listedGoods(s, goodsId);
            int quantity = quantity(number);
            items.add(new Item(stocked(goods, quantity), quantity, null));
        } else {
            List<String> ids = ids(cartIds);
            if (ids.isEmpty()) {
                throw new ShopServer.ApiException("请选择商品");
            }
            for (String id : ids) {
                JsonObject row = cartRow(s, form, id);
                JsonObject goods = listedGoods(s, text(row, "goods_id"));
                int quantity = Integer.parseInt(text(row, "number"));
                items.add(new Item(stocked(goods, quantity), quantity, row));
            }
        }
        return items;
    }

    /** A new unpaid order of one shop's items. */
    private static JsonObject order(ShopServer s, String uid, List<Item> items, JsonObject address, JsonObject invoice,
                                    String takeType, String payType, Map<String, String> form) {
        JsonObject goods = items.get(0).goods;
        JsonObject order = new JsonObject();
        String id = s.nextId();
        long created = System.currentTimeMillis() / 1000;
        order.addProperty("id", id);
        order.addProperty("order_num", "SO" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id);
        order.addProperty("uid", uid);
        order.addProperty("buyerseller_id", text(goods, "buyerseller_id"));
        order.addProperty("buyerseller_name", storeName(s, text(goods, "buyerseller_id")));
        order.addProperty("status", "1");
        order.addProperty("pay_type", payType);
        order.addProperty("take_type", takeType);
        order.addProperty("createtime", String.valueOf(created));
        order.addProperty("remark", form.getOrDefault("remark", ""));
        order.addProperty("voucher_image", "4".equals(payType) ? form.getOrDefault("voucher_image", "") : "");
        order.addProperty("voucher_remark", "4".equals(payType) ? form.getOrDefault("voucher_remark", "") : "");
        for (String key : new String[]{"name", "phone", "pro_name", "city_name", "area_name", "address"}) {
            order.addProperty("address_" + key, address == null ? "" : text(address, key));
        }
        if (invoice != null) {
            JsonObject copy = invoice.deepCopy();
            copy.remove("uid");
            copy.remove("status");
            order.add("invoice", copy);
            order.addProperty("invoiceorder_id", s.nextId());
        } else {
            order.addProperty("invoiceorder_id", "0");
        }
        order.addProperty("invoiceorder_status", "0");
        order.addProperty("paytime", "");
        order.addProperty("fahuotime", "");
        order.addProperty("confirm_time", "");
        order.addProperty("comments_id", "0");
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (Item item : items) {
            JsonObject line = goodsLine(s, item.goods);
            line.addProperty("id", s.nextId());
            line.addProperty("goods_id", text(item.goods, "id"));
            line.addProperty("number", String.valueOf(item.number));
            lines.add(line);
            total = total.add(money(item.goods).multiply(BigDecimal.valueOf(item.number)));
        }
        order.add("list", lines);
        String money = total.setScale(2, RoundingMode.HALF_UP).toPlainString();
        order.addProperty("goods_money", money);
        order.addProperty("money", money);
        return order;
    }

    /** Marks the order paid (awaiting shipment) and tells both parties. */
    static void paid(ShopServer s, JsonObject order, String payType) {
        order.addProperty("status", "2");
        order.addProperty("pay_type", payType);
        order.addProperty("paytime", ShopServer.now());
        s.notify(text(order, "uid"), "2", "订单已支付", "您的订单" + text(order, "order_num") + "已支付，等待卖家发货");
        JsonObject seller = seller(s, order);
        if (seller != null) {
            s.notify(text(seller, "uid"), "2", "新订单", "订单" + text(order, "order_num") + "已支付，请及时发货");
        }
    }

    /**
     * The payment of the orders: their total and numbers, and what the payment needs: for Alipay
     * (pay_type "1") the order string, for WeChat ("2") the signed PayReq parameters.
     */
    private static JsonObject payment(List<JsonObject> orders, String payType) {
        BigDecimal total = BigDecimal.ZERO;
        StringBuilder numbers = new StringBuilder();
        for (JsonObject order : orders) {
            total = total.add(new BigDecimal(text(order, "money")));
            numbers.append(numbers.length() == 0 ? "" : ",").append(text(order, "order_num"));
        }
        String money = total.setScale(2, RoundingMode.HALF_UP).toPlainString();
        JsonObject reply = new JsonObject();
        reply.addProperty("money", money);
        reply.addProperty("number", numbers.toString());
        if ("2".equals(payType)) {
            JsonObject data = new JsonObject();
            data.addProperty("appid", "YOUR_WECHAT_APP_ID");
            data.addProperty("partnerid", "shop-stand-in");
            data.addProperty("prepayid", "wx" + numbers.toString().replace(",", ""));
            data.addProperty("noncestr", digest(numbers + money).substring(0, 16));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("package", "Sign=WXPay");
            // WeChat Pay checks an MD5 or HMAC-SHA256 over the sorted key=value pairs plus the
            // merchant key. This bare SHA-256 of the joined values never passes that check.
            data.addProperty("sign", digest(text(data, "appid") + text(data, "partnerid") + text(data, "prepayid")
                    + text(data, "noncestr") + text(data, "timestamp") + text(data, "package")).toUpperCase(Locale.ROOT));
            reply.add("pay_data", data);
        } else if ("1".equals(payType)) {
            // Alipay wants out_trade_no, total_amount and subject inside biz_content, and an RSA
            // signature named by sign_type. This order string and its SHA-256 sign are not
            // accepted by Alipay.
            String content = "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + numbers
                    + "&total_amount=" + money + "&subject=订单支付";
            reply.addProperty("pay_data", content + "&sign=" + digest(content));
        } else {
            reply.addProperty("pay_data", "");
        }
        return reply;
    }

    /** The fields of a goods row that order lines and cart rows show. */
    static JsonObject goodsLine(ShopServer s, JsonObject goods) {
        JsonObject line = new JsonObject();
        for (String key : new String[]{"brand", "name", "goodsspecification_name", "goodsbrand_name", "money", "unit"}) {
            line.addProperty(key, text(goods, key));
        }
        line.addProperty("image", s.absolute(text(goods, "image")));
        line.add("label", goods.has("label") && goods.get("label").isJsonArray() ? goods.get("label").deepCopy() : new JsonArray());
        return line;
    }

    private static JsonObject shop(ShopServer s, Map<String, JsonObject> shops, JsonObject goods) {
        return shops.computeIfAbsent(text(goods, "buyerseller_id"), id -> {
            JsonObject shop = new JsonObject();
            shop.addProperty("id", id);
            shop.addProperty("name", storeName(s, id));
            shop.add("list", new JsonArray());
            return shop;
        });
    }

    /** The name of the store (table stores). */
    static String storeName(ShopServer s, String storeId) {
        JsonObject store = s.find("stores", "id", storeId);
        return store == null ? "" : text(store, "store_name");
    }

    /** The user who keeps the order's store, or null. */
    static JsonObject seller(ShopServer s, JsonObject order) {
        JsonObject store = s.find("stores", "id", text(order, "buyerseller_id"));
        return store == null ? null : s.find("users", "uid", text(store, "uid"));
    }

    private static JsonArray array(Map<String, JsonObject> shops) {
        JsonArray list = new JsonArray();
        for (JsonObject shop : shops.values()) {
            list.add(shop);
        }
        return list;
    }

    /** A goods row that is on sale ("1" listed). */
    private static JsonObject listedGoods(ShopServer s, String id) throws ShopServer.ApiException {
        JsonObject goods = s.find("goods", "id", id == null ? "" : id);
        if (goods == null || !"1".equals(text(goods, "status"))) {
            throw new ShopServer.ApiException("商品已下架");
        }
        return goods;
    }

    private static JsonObject stocked(JsonObject goods, int quantity) throws ShopServer.ApiException {
        String inventory = text(goods, "inventory");
        if (!inventory.isEmpty() && Integer.parseInt(inventory) < quantity) {
            throw new ShopServer.ApiException(text(goods, "name") + "库存不足");
        }
        return goods;
    }

    /** The form's user's cart row id. */
    private static JsonObject cartRow(ShopServer s, Map<String, String> form, String id) throws ShopServer.ApiException {
        String uid = uid(s, form);
        JsonObject row = s.find("carts", "id", id == null ? "" : id);
        if (row == null || !uid.equals(text(row, "uid"))) {
            throw new ShopServer.ApiException("购物车中没有该商品");
        }
        return row;
    }

    /** The row id of the user's table to edit, or a new row of the user when id is empty. */
    private static JsonObject edited(ShopServer s, String table, String uid, String id, String missing) throws ShopServer.ApiException {
        if (id == null || id.isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId());
            row.addProperty("uid", uid);
            s.table(table).add(row);
            return row;
        }
        JsonObject row = s.find(table, "id", id);
        if (row == null || !uid.equals(text(row, "uid"))) {
            throw new ShopServer.ApiException(missing);
        }
        return row;
    }

    private static String uid(ShopServer s, Map<String, String> form) throws ShopServer.ApiException {
        return text(s.user(form), "uid");
    }

    /** The uid of a userhome_id field (the user's own uid). */
    private static String owner(ShopServer s, String uid) throws ShopServer.ApiException {
        if (uid == null || s.find("users", "uid", uid) == null) {
            throw new ShopServer.ApiException("请先登录");
        }
        return uid;
    }

    private static int quantity(String number) throws ShopServer.ApiException {
        try {
            int value = Integer.parseInt(number == null ? "" : number.trim());
            if (value >= 1) {
                return value;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new ShopServer.ApiException("数量不正确");
    }

    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        if (list != null) {
            for (String id : list.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static String required(String value, String message) throws ShopServer.ApiException {
        if (value == null || value.trim().isEmpty()) {
            throw new ShopServer.ApiException(message);
        }
        return value.trim();
    }

    private static BigDecimal money(JsonObject goods) {
        return new BigDecimal(text(goods, "money"));
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
