/*
 * Part of the stand-in for the shop's HTTP API: the news of the information tab (categories, a
 * category's articles page by page, one article), from seed.json's news_types and news.
 */
package com.tellarix.look.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NewsApi {
    private NewsApi() {
    }

    static void register(ShopServer s) {
        s.route("api/news/newstype_list", form -> s.table("news_types"));
        s.route("api/news/news_list", form -> {
            String type = form.getOrDefault("newstype_id", "");
            int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
            int count = Math.max(1, Integer.parseInt(form.getOrDefault("page_count", "15")));
            int skip = (page - 1) * count;
            JsonArray list = new JsonArray();
            for (JsonElement element : s.table("news")) {
                JsonObject news = element.getAsJsonObject();
                if (!type.equals(news.get("newstype_id").getAsString()) || skip-- > 0) {
                    continue;
                }
                if (list.size() == count) {
                    break;
                }
                JsonObject row = new JsonObject();
                row.add("id", news.get("id"));
                row.add("name", news.get("name"));
                row.addProperty("image", s.absolute(news.has("image") ? news.get("image").getAsString() : ""));
                row.add("issuer", news.get("issuer"));
                row.add("createtime", news.get("createtime"));
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        s.route("api/news/news_detail", form -> {
            JsonObject news = s.find("news", "id", form.getOrDefault("news_id", ""));
            if (news == null) {
                throw new ShopServer.ApiException("资讯不存在");
            }
            return news;
        });
    }
}
