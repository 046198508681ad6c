/*
 * Part of the server stand-in: the message tab's routes over table "messages", whose rows
 * (id, uid, kind, title, content, time) ShopServer.notify writes; kind "1" is a system notice,
 * "2" an order message.
 */
package com.tellarix.look.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MessageApi {
    static void register(ShopServer s) {
        // CMessageBean: the latest message of each kind (1 system, 2 order) and how many there are.
        s.route("api/home/message_list", form -> {
            String uid = s.user(form).get("uid").getAsString();
            JsonObject reply = new JsonObject();
            for (String kind : new String[]{"1", "2"}) {
                List<JsonObject> rows = messages(s, uid, kind);
                JsonObject latest = rows.isEmpty() ? null : rows.get(0);
                reply.addProperty("name" + kind, latest == null ? "" : latest.get("title").getAsString());
                reply.addProperty("count" + kind, String.valueOf(rows.size()));
                reply.addProperty("createtime" + kind, latest == null ? "" : latest.get("time").getAsString());
            }
            return reply;
        });
        // COrderBean: a page of order messages.
        s.route("api/home/messageorder_list", form -> {
            JsonObject reply = new JsonObject();
            reply.add("list", page(messages(s, s.user(form).get("uid").getAsString(), "2"), form));
            return reply;
        });
        // SystemListBean list: a page of system notices.
        s.route("api/home/messageseller_list", form -> page(messages(s, s.user(form).get("uid").getAsString(), "1"), form));
    }

    /** The user's messages of a kind, newest first. */
    private static List<JsonObject> messages(ShopServer s, String uid, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : s.table("messages")) {
            JsonObject row = element.getAsJsonObject();
            if (uid.equals(row.get("uid").getAsString()) && kind.equals(row.get("kind").getAsString())) {
                rows.add(0, row);
            }
        }
        rows.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        return rows;
    }

    /** Page "page" (from 1) of page_count rows, as the beans' fields. */
    private static JsonArray page(List<JsonObject> rows, Map<String, String> form) throws ShopServer.ApiException {
        int page;
        int count;
        try {
            page = Integer.parseInt(form.getOrDefault("page", "1"));
            count = Integer.parseInt(form.getOrDefault("page_count", "15"));
        } catch (NumberFormatException e) {
            throw new ShopServer.ApiException("分页参数错误");
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(page - 1, 0) * count; i < rows.size() && list.size() < count; i++) {
            JsonObject row = rows.get(i);
            JsonObject bean = new JsonObject();
            bean.addProperty("id", row.get("id").getAsString());
            bean.addProperty("name", row.get("title").getAsString());
            bean.addProperty("content", row.get("content").getAsString());
            bean.addProperty("createtime", row.get("time").getAsString());
            list.add(bean);
        }
        return list;
    }
}
