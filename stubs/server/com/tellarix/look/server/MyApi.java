/*
 * Stand-in for the shop's "me" API: the user's overview (profile and order counts per state, from
 * table orders), profile edits, the phone change in two steps with SMS codes (table codes, issued by
 * api/login/send_code), the password, account deletion, the app's information entries (table
 * information), the help centre's questions (table help) and deleting an address (table addresses).
 */
package com.tellarix.look.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.tellarix.look.server.ShopServer.text;

final class MyApi {
    private MyApi() {
    }

    static void register(ShopServer s) {
        s.route("api/home/my_index", form -> profile(s, s.user(form)));
        s.route("api/home/deit_my", form -> {
            JsonObject user = s.user(form);
            String name = form.getOrDefault("name", "").trim();
            if (name.isEmpty()) {
                throw new ShopServer.ApiException("姓名必填");
            }
            user.addProperty("name", name);
            user.addProperty("image", form.getOrDefault("image", ""));
            return profile(s, user);
        });
        // Buyer: the user's orders by state ("1" unpaid, "2" to ship, "3" shipped, "4" done).
        s.route("api/home/user_order_number", form -> {
            String uid = s.user(form).get("uid").getAsString();
            return counts(s, "uid", uid);
        });
        // Seller: the orders that the user's store received, by state.
        s.route("api/home/store_order_number", form -> {
            JsonObject user = s.user(form);
            return counts(s, "buyerseller_id", text(user, "store_id"));
        });
        s.route("api/home/edit_phone_one", form -> {
            JsonObject user = s.user(form);
            String phone = form.getOrDefault("phone", "");
            if (!phone.equals(text(user, "phone"))) {
                throw new ShopServer.ApiException("原手机号不正确");
            }
            useCode(s, phone, form);
            user.addProperty("phone_checked", "1");
            return "验证成功";
        });
        s.route("api/home/edit_phone", form -> {
            JsonObject user = s.user(form);
            if (!"1".equals(text(user, "phone_checked"))) {
                throw new ShopServer.ApiException("请先验证原手机号");
            }
            String phone = form.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new ShopServer.ApiException("手机号格式不正确");
            }
            if (s.find("users", "phone", phone) != null) {
                throw new ShopServer.ApiException("该手机号已注册");
            }
            useCode(s, phone, form);
            user.addProperty("phone", phone);
            user.remove("phone_checked");
            return "手机号修改成功";
        });
        s.route("api/home/edit_pwd", form -> {
            JsonObject user = s.user(form);
            if (!text(user, "pwd").equals(form.getOrDefault("pwd", ""))) {
                throw new ShopServer.ApiException("原密码错误");
            }
            String pwd = form.getOrDefault("pwd_xin", "");
            if (pwd.length() < 6) {
                throw new ShopServer.ApiException("密码至少6位");
            }
            user.addProperty("pwd", pwd);
            return "密码修改成功";
        });
        // 注销账户: the account is deleted, so its phone no longer logs in.
        s.route("api/home/user_logout", form -> {
            s.table("users").remove(s.user(form));
            return "账户已注销";
        });
        s.route("api/login/information", form -> byType(s, "information", form.getOrDefault("type", "")));
        s.route("api/Aunt/my_help_center", form -> byType(s, "help", form.getOrDefault("type", "")));
        s.route("api/Shopping/del_address", form -> {
            JsonObject address = s.find("addresses", "id", form.getOrDefault("id", ""));
            if (address == null) {
                throw new ShopServer.ApiException("地址不存在");
            }
            s.table("addresses").remove(address);
            return "删除成功";
        });
    }

    /** The user as the me tab shows it (UserBean): all but the password and token. */
    private static JsonObject profile(ShopServer s, JsonObject user) {
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"uid", "phone", "name", "company_name", "status", "store_status", "store_id"}) {
            reply.addProperty(key, text(user, key));
        }
        reply.addProperty("image", s.absolute(text(user, "image")));
        return reply;
    }

    /** order_count1..4: the orders whose field key is value, by status "1".."4". */
    private static JsonObject counts(ShopServer s, String key, String value) {
        int[] counts = new int[5];
        for (JsonElement row : s.table("orders")) {
            JsonObject order = row.getAsJsonObject();
            String status = text(order, "status");
            if (value.isEmpty() || !value.equals(text(order, key)) || !status.matches("[1-4]")) {
                continue;
            }
            counts[Integer.parseInt(status)]++;
        }
        JsonObject reply = new JsonObject();
        for (int i = 1; i <= 4; i++) {
            reply.addProperty("order_count" + i, String.valueOf(counts[i]));
        }
        return reply;
    }

    /** The rows of table whose type is type ("" for all). */
    private static JsonArray byType(ShopServer s, String table, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement row : s.table(table)) {
            if (type.isEmpty() || type.equals(text(row.getAsJsonObject(), "type"))) {
                list.add(row);
            }
        }
        return list;
    }

    /** Checks the code issued to phone (api/login/send_code) and uses it up. */
    private static void useCode(ShopServer s, String phone, Map<String, String> form) throws ShopServer.ApiException {
        JsonObject issued = s.find("codes", "phone", phone);
        if (issued == null || !text(issued, "code").equals(form.getOrDefault("code", ""))) {
            throw new ShopServer.ApiException("验证码错误");
        }
        s.table("codes").remove(issued);
    }
}
