/*
 * The order routes of the shop's server stand-in, over the orders that checkout made (table orders,
 * see CartApi): the buyer's lists and details, cancelling an unpaid order, reminding the seller,
 * confirming receipt (which pays the order's money into the seller's wallet) and rating the goods
 * (kept on the order's lines and in table comments); the store's received orders, shipping them and
 * issuing their invoices. Status "1" unpaid, "2" paid (awaiting shipment), "3" shipped, "4" finished.
 */
package com.tellarix.look.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.tellarix.look.server.ShopServer.text;

final class OrderApi {
    /** Seconds an unpaid order waits for its payment. */
    private static final long PAY_WITHIN = 30 * 60;
    /** Hours after shipping until receipt confirms itself. */
    private static final int CONFIRM_WITHIN = 7 * 24;

    private OrderApi() {
    }

    static void register(ShopServer s) {
        s.route("api/home/order_list", form -> {
            String uid = text(s.user(form), "uid");
            String status = form.getOrDefault("status", "0");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : newestFirst(s)) {
                if (uid.equals(text(order, "uid")) && ("0".equals(status) || status.equals(text(order, "status")))) {
                    found.add(order);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject order : page(found, form)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "order_num", "status", "createtime", "money", "buyerseller_id",
                        "buyerseller_name", "comments_id"}) {
                    item.addProperty(key, text(order, key));
                }
                item.addProperty("countdown", String.valueOf(countdown(order)));
                item.add("list", order.getAsJsonArray("list").deepCopy());
                list.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        s.route("api/home/order_detail", form -> {
            JsonObject order = own(s, form);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"id", "status", "comments_id", "pay_type", "order_num", "createtime", "remark",
                    "goods_money", "money", "paytime", "fahuotime", "confirm_time"}) {
                info.addProperty(key, text(order, key));
            }
            info.addProperty("store_name", text(order, "buyerseller_name"));
            info.addProperty("countdown", String.valueOf(countdown(order)));
            info.addProperty("await_time", awaitTime(order));
            info.addProperty("province_name", text(order, "address_pro_name"));
            info.addProperty("city_name", text(order, "address_city_name"));
            info.addProperty("address", (text(order, "address_area_name") + " " + text(order, "address_address")).trim());
            info.addProperty("user_name", text(order, "address_name"));
            info.addProperty("phone", text(order, "address_phone"));
            if (order.has("invoice")) {
                info.add("invoiceorder", order.get("invoice").deepCopy());
            }
            info.add("list", order.getAsJsonArray("list").deepCopy());
            return info;
        });
        s.route("api/home/cancel_order", form -> {
            JsonObject order = inStatus(own(s, form), "1", "订单不能取消");
            s.table("orders").remove(order);
            s.notify(text(order, "uid"), "2", "订单已取消", "您的订单" + text(order, "order_num") + "已取消");
            return "订单已取消";
        });
        s.route("api/home/shipment_remind", form -> {
            JsonObject order = inStatus(own(s, form), "2", "订单不在待发货状态");
            JsonObject seller = CartApi.seller(s, order);
            if (seller != null) {
                s.notify(text(seller, "uid"), "2", "买家提醒发货", "买家提醒您尽快发货：订单" + text(order, "order_num"));
            }
            return "已经提醒发货";
        });
        s.route("api/home/confirm_receipt", form -> {
            JsonObject order = inStatus(own(s, form), "3", "订单不在待收货状态");
            order.addProperty("status", "4");
            order.addProperty("confirm_time", ShopServer.now());
            JsonObject seller = CartApi.seller(s, order);
            if (seller != null) {
                s.changeBalance(seller, "2", new BigDecimal(text(order, "money")), "订单收入");
                s.notify(text(seller, "uid"), "2", "买家已确认收货", "订单" + text(order, "order_num") + "已完成");
            }
            return "已确认收货";
        });
        s.route("api/home/order_evaluation", form -> {
            String uid = text(s.user(form), "uid");
            JsonObject order = s.find("orders", "id", form.getOrDefault("order_id", ""));
            JsonObject seller = order == null ? null : CartApi.seller(s, order);
            if (order == null || !uid.equals(text(order, "uid")) && (seller == null || !uid.equals(text(seller, "uid")))) {
                throw new ShopServer.ApiException("订单不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("list")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "image", "brand", "name", "goodsspecification_name", "goodsbrand_name",
                        "unit", "number", "comments_name"}) {
                    item.addProperty(key, text(line, key));
                }
                item.addProperty("price", text(line, "money"));
                item.add("label", line.get("label").deepCopy());
                item.addProperty("comments_level", line.has("comments_level") ? line.get("comments_level").getAsInt() : 0);
                list.add(item);
            }
            return list;
        });
        s.route("api/home/evaluate", form -> {
            JsonObject user = s.user(form);
            JsonObject order = inStatus(own(s, form), "4", "订单还未完成");
            if (!"0".equals(text(order, "comments_id"))) {
                throw new ShopServer.ApiException("订单已评价");
            }
            JsonArray data;
            try {
                data = JsonParser.parseString(form.getOrDefault("data", "")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new ShopServer.ApiException("评价内容不正确");
            }
            if (data.size() == 0) {
                throw new ShopServer.ApiException("请选择评分");
            }
            String commentsId = s.nextId();
            for (JsonElement element : data) {
                JsonObject rating = element.getAsJsonObject();
                int level = rating.has("comments_level") ? rating.get("comments_level").getAsInt() : 0;
                if (level < 1 || level > 5) {
                    throw new ShopServer.ApiException("请选择评分");
                }
                for (JsonElement lineElement : order.getAsJsonArray("list")) {
                    JsonObject line = lineElement.getAsJsonObject();
                    if (text(line, "id").equals(text(rating, "id"))) {
                        line.addProperty("comments_level", level);
                        line.addProperty("comments_name", text(rating, "comments_name"));
                        JsonObject comment = new JsonObject();
                        comment.addProperty("id", s.nextId());
                        comment.addProperty("goods_id", text(line, "goods_id"));
                        comment.addProperty("order_id", text(order, "id"));
                        comment.addProperty("uid", text(user, "uid"));
                        comment.addProperty("user_image", text(user, "image"));
                        comment.addProperty("name", text(rating, "comments_name"));
                        comment.addProperty("level", String.valueOf(level));
                        comment.addProperty("createtime", ShopServer.now().substring(0, 10));
                        s.table("comments").add(comment);
                    }
                }
            }
            order.addProperty("comments_id", commentsId);
            return "评价成功";
        });

        s.route("api/Shopping/order_list", form -> {
            String store = form.getOrDefault("buyerseller_id", "");
            String status = form.getOrDefault("status", "0");
            String number = form.getOrDefault("order_num", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : newestFirst(s)) {
                String state = text(order, "status");
                if (store.equals(text(order, "buyerseller_id")) && !"1".equals(state)
                        && ("0".equals(status) || status.equals(state)) && text(order, "order_num").contains(number)) {
                    found.add(order);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject order : page(found, form)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "order_num", "status", "comments_id", "invoiceorder_status",
                        "invoiceorder_id", "take_type"}) {
                    item.addProperty(key, text(order, key));
                }
                item.addProperty("createtime", time(order));
                buyer(s, order, item);
                if (order.has("invoice")) {
                    item.add("invoiceorder_data", order.get("invoice").deepCopy());
                }
                JsonArray goods = new JsonArray();
                for (JsonElement element : order.getAsJsonArray("list")) {
                    JsonObject good = new JsonObject();
                    good.addProperty("image", text(element.getAsJsonObject(), "image"));
                    good.addProperty("number", text(element.getAsJsonObject(), "number"));
                    goods.add(good);
                }
                item.add("goods_list", goods);
                list.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        s.route("api/Shopping/order_detail", form -> received(s, s.find("orders", "id", form.getOrDefault("id", ""))));
        s.route("api/Shopping/fahuo", form -> {
            JsonObject order = s.find("orders", "id", form.getOrDefault("id", ""));
            inStatus(order, "2", "订单不在待发货状态");
            order.addProperty("status", "3");
            order.addProperty("fahuotime", ShopServer.now());
            order.addProperty("shipped_at", System.currentTimeMillis() / 1000);
            order.addProperty("wuliu_name", form.getOrDefault("wuliu_name", ""));
            order.addProperty("wuliu_code", form.getOrDefault("wuliu_code", ""));
            s.notify(text(order, "uid"), "2", "订单已发货", "您的订单" + text(order, "order_num") + "已发货");
            return received(s, order);
        });
        s.route("api/Shopping/kaipiao", form -> {
            String id = form.getOrDefault("invoiceorder_id", "");
            JsonObject order = "0".equals(id) ? null : s.find("orders", "invoiceorder_id", id);
            if (order == null || "1".equals(text(order, "status"))) {
                throw new ShopServer.ApiException("发票信息不存在");
            }
            if ("1".equals(text(order, "invoiceorder_status"))) {
                throw new ShopServer.ApiException("发票已开具");
            }
            order.addProperty("invoiceorder_status", "1");
            s.notify(text(order, "uid"), "2", "发票已开具", "订单" + text(order, "order_num") + "的发票已开具");
            return received(s, order);
        });
    }

    /** A store's received order in full, as api/Shopping/order_detail answers it. */
    private static JsonObject received(ShopServer s, JsonObject order) throws ShopServer.ApiException {
        if (order == null || "1".equals(text(order, "status"))) {
            throw new ShopServer.ApiException("订单不存在");
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "order_num", "status", "comments_id", "pay_type", "remark", "goods_money",
                "money", "paytime", "fahuotime", "take_type", "invoiceorder_id"}) {
            info.addProperty(key, text(order, key));
        }
        info.addProperty("await_time", awaitTime(order));
        info.addProperty("createtime", time(order));
        info.addProperty("wanchengtime", text(order, "confirm_time"));
        info.addProperty("address", text(order, "address_pro_name") + text(order, "address_city_name")
                + text(order, "address_area_name") + text(order, "address_address"));
        info.addProperty("user_name", text(order, "address_name"));
        info.addProperty("phone", text(order, "address_phone"));
        buyer(s, order, info);
        if (order.has("invoice")) {
            JsonObject invoice = order.getAsJsonObject("invoice").deepCopy();
            invoice.addProperty("status", text(order, "invoiceorder_status"));
            info.add("invoice", invoice);
        }
        JsonArray lines = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("list")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"image", "name", "money", "unit", "number"}) {
                item.addProperty(key, text(line, key));
            }
            List<String> labels = new ArrayList<>();
            for (JsonElement label : line.getAsJsonArray("label")) {
                labels.add(label.getAsString());
            }
            item.addProperty("label", String.join(",", labels));
            lines.add(item);
        }
        info.add("orderdetail", lines);
        return info;
    }

    /** The buyer of the order: username, userhome_id, userimage. */
    private static void buyer(ShopServer s, JsonObject order, JsonObject into) {
        JsonObject buyer = s.find("users", "uid", text(order, "uid"));
        into.addProperty("username", buyer == null ? "" : text(buyer, "name"));
        into.addProperty("userhome_id", text(order, "uid"));
        into.addProperty("userimage", buyer == null ? "" : s.absolute(text(buyer, "image")));
    }

    /** The form's user's order order_id. */
    private static JsonObject own(ShopServer s, Map<String, String> form) throws ShopServer.ApiException {
        String uid = text(s.user(form), "uid");
        JsonObject order = s.find("orders", "id", form.getOrDefault("order_id", ""));
        if (order == null || !uid.equals(text(order, "uid"))) {
            throw new ShopServer.ApiException("订单不存在");
        }
        return order;
    }

    private static JsonObject inStatus(JsonObject order, String status, String message) throws ShopServer.ApiException {
        if (order == null) {
            throw new ShopServer.ApiException("订单不存在");
        }
        if (!status.equals(text(order, "status"))) {
            throw new ShopServer.ApiException(message);
        }
        return order;
    }

    private static List<JsonObject> newestFirst(ShopServer s) {
        List<JsonObject> orders = new ArrayList<>();
        JsonArray table = s.table("orders");
        for (int i = table.size() - 1; i >= 0; i--) {
            orders.add(table.get(i).getAsJsonObject());
        }
        return orders;
    }

    /** The page of the form's page and page_count (1-based, 15 a page by default). */
    private static List<JsonObject> page(List<JsonObject> orders, Map<String, String> form) {
        int page = number(form.get("page"), 1);
        int count = number(form.get("page_count"), 15);
        int from = Math.min(orders.size(), (page - 1) * count);
        return orders.subList(from, Math.min(orders.size(), from + count));
    }

    private static int number(String text, int otherwise) {
        try {
            int value = Integer.parseInt(text == null ? "" : text.trim());
            return value > 0 ? value : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Seconds left to pay an unpaid order. */
    private static long countdown(JsonObject order) {
        if (!"1".equals(text(order, "status"))) {
            return 0;
        }
        long waited = System.currentTimeMillis() / 1000 - Long.parseLong(text(order, "createtime"));
        return Math.max(0, PAY_WITHIN - waited);
    }

    /** Hours left until a shipped order's receipt confirms itself. */
    private static int awaitTime(JsonObject order) {
        if (!order.has("shipped_at")) {
            return 0;
        }
        long hours = (System.currentTimeMillis() / 1000 - order.get("shipped_at").getAsLong()) / 3600;
        return (int) Math.max(0, CONFIRM_WITHIN - hours);
    }

    /** The order's creation time as the store's screens show it. */
    private static String time(JsonObject order) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(Long.parseLong(text(order, "createtime")) * 1000));
    }
}
