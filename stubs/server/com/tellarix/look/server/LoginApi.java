/*
 * Stand-in for the shop's login and certification API: accounts with passwords (table users), SMS
 * codes that it issues per phone and checks (table codes; nothing is texted, a test reads the code
 * from the table), uploaded files, companies to pick from (table companies) and each user's company
 * certification per type (table certifications).
 */
package com.tellarix.look.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

final class LoginApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginApi() {
    }

    static void register(ShopServer s) {
        s.route("api/login/login", form -> {
            JsonObject user = s.find("users", "phone", form.getOrDefault("phone", ""));
            if (user == null || !user.get("pwd").getAsString().equals(form.getOrDefault("pwd", ""))) {
                throw new ShopServer.ApiException("手机号或密码错误");
            }
            return signedIn(user);
        });
        s.route("api/login/send_code", form -> {
            String phone = form.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new ShopServer.ApiException("手机号格式不正确");
            }
            JsonObject row = s.find("codes", "phone", phone);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("phone", phone);
                s.table("codes").add(row);
            }
            row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            return "验证码已发送";
        });
        s.route("api/login/register", form -> {
            String phone = form.getOrDefault("phone", "");
            if (s.find("users", "phone", phone) != null) {
                throw new ShopServer.ApiException("该手机号已注册");
            }
            String pwd = checkedPassword(form);
            useCode(s, phone, form);
            JsonObject user = new JsonObject();
            user.addProperty("uid", s.nextId());
            user.addProperty("phone", phone);
            user.addProperty("pwd", pwd);
            user.addProperty("name", phone);
            user.addProperty("image", "");
            user.addProperty("company_name", "");
            user.addProperty("status", "0");
            user.addProperty("store_status", "0");
            user.addProperty("store_id", "");
            user.addProperty("money", "0.00");
            user.addProperty("seller_money", "0.00");
            s.table("users").add(user);
            return signedIn(user);
        });
        s.route("api/login/pwd_reset", form -> {
            JsonObject user = s.find("users", "phone", form.getOrDefault("phone", ""));
            if (user == null) {
                throw new ShopServer.ApiException("该手机号未注册");
            }
            String pwd = checkedPassword(form);
            useCode(s, user.get("phone").getAsString(), form);
            user.addProperty("pwd", pwd);
            return "密码已重置，请登录";
        });
        s.route("api/login/shanchuan", form -> {
            String path = form.get("files");
            if (path == null || !path.startsWith("uploads/")) {
                throw new ShopServer.ApiException("请选择文件");
            }
            return s.absolute(path);
        });
        s.route("api/login/company_list", form -> {
            String name = form.getOrDefault("name", "");
            JsonArray list = new JsonArray();
            for (JsonElement company : s.table("companies")) {
                if (company.getAsJsonObject().get("name").getAsString().contains(name)) {
                    list.add(company);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        s.route("api/home/bangding_index", form -> {
            JsonObject user = s.user(form);
            JsonObject kept = certification(s, user.get("uid").getAsString(), form.getOrDefault("type", ""));
            JsonObject reply = new JsonObject();
            for (String field : new String[]{"company_name", "company_address", "company_phone", "company_image"}) {
                reply.addProperty(field, kept == null ? "" : kept.get(field).getAsString());
            }
            return reply;
        });
        s.route("api/home/bangding_company", form -> {
            JsonObject user = s.user(form);
            String type = form.getOrDefault("type", "");
            if (!type.equals("1") && !type.equals("2")) {
                throw new ShopServer.ApiException("认证类型错误");
            }
            String name = form.getOrDefault("name", "").trim();
            if (name.isEmpty()) {
                throw new ShopServer.ApiException("请填写企业名称");
            }
            String image = form.getOrDefault("image", "");
            // Only a seller shows a licence.
            if (type.equals("2") && (image.isEmpty() || image.equals("null"))) {
                throw new ShopServer.ApiException("请上传营业执照");
            }
            String uid = user.get("uid").getAsString();
            JsonObject row = certification(s, uid, type);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", s.nextId());
                row.addProperty("uid", uid);
                row.addProperty("type", type);
                s.table("certifications").add(row);
            }
            row.addProperty("company_id", form.getOrDefault("company_id", ""));
            row.addProperty("company_name", name);
            row.addProperty("company_address", form.getOrDefault("address", ""));
            row.addProperty("company_phone", form.getOrDefault("phone", ""));
            row.addProperty("company_image", image);
            row.addProperty("time", ShopServer.now());
            // Submitted, so pending review ("2").
            user.addProperty("company_name", name);
            user.addProperty("status", "2");
            return "提交成功，等待审核";
        });
    }

    /** The user's reply to a login: all but the password, with a new token. */
    private static JsonObject signedIn(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject reply = user.deepCopy();
        reply.remove("pwd");
        return reply;
    }

    private static String checkedPassword(Map<String, String> form) throws ShopServer.ApiException {
        String pwd = form.getOrDefault("pwd", "");
        if (pwd.length() < 6) {
            throw new ShopServer.ApiException("密码至少6位");
        }
        return pwd;
    }

    /** Checks the code issued to phone and uses it up. */
    private static void useCode(ShopServer s, String phone, Map<String, String> form) throws ShopServer.ApiException {
        JsonObject issued = s.find("codes", "phone", phone);
        if (issued == null || !issued.get("code").getAsString().equals(form.getOrDefault("code", ""))) {
            throw new ShopServer.ApiException("验证码错误");
        }
        s.table("codes").remove(issued);
    }

    private static JsonObject certification(ShopServer s, String uid, String type) {
        for (JsonElement row : s.table("certifications")) {
            JsonObject kept = row.getAsJsonObject();
            if (kept.get("uid").getAsString().equals(uid) && kept.get("type").getAsString().equals(type)) {
                return kept;
            }
        }
        return null;
    }
}
