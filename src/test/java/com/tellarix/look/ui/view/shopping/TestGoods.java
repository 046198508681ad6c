package com.tellarix.look.ui.view.shopping;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tellarix.look.server.ShopServer;

import java.util.ArrayList;
import java.util.List;

/** Extra goods rows in the server stand-in for the paging tests, taken out again after them. */
public final class TestGoods {
    private TestGoods() {
    }

    /** Adds count copies of the goods row id (new ids), returning them. */
    public static List<JsonElement> copies(ShopServer server, String id, int count) {
        List<JsonElement> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // A deep copy keeps the id change below from touching the row being copied. For id 102
            // the new ids are "91020" to "910214".
            JsonObject row = server.find("goods", "id", id).deepCopy();
            row.addProperty("id", "9" + id + i);
            // This adds to the live table, so the server lists the row at once.
            server.table("goods").add(row);
            rows.add(row);
        }
        return rows;
    }

    public static void remove(ShopServer server, List<JsonElement> rows) {
        for (JsonElement row : rows) {
            // Gson compares JsonObjects by content. The copies' ids differ, so each removes its
            // own row.
            server.table("goods").remove(row);
        }
    }

    /** Takes the goods out of the cart of the user uid, so that adding it makes a new cart row. */
    static void notInCart(ShopServer server, String uid, String goodsId) {
        JsonObject row;
        // Repeats until none are left, since the goods may sit in the cart more than once. Finding
        // first and then removing avoids changing the table while it is being iterated.
        while ((row = cartRow(server, uid, goodsId)) != null) {
            server.table("carts").remove(row);
        }
    }

    private static JsonObject cartRow(ShopServer server, String uid, String goodsId) {
        for (JsonElement element : server.table("carts")) {
            JsonObject row = element.getAsJsonObject();
            // Every cart row needs uid and goods_id, or get() gives null and this throws.
            if (uid.equals(row.get("uid").getAsString()) && goodsId.equals(row.get("goods_id").getAsString())) {
                return row;
            }
        }
        return null;
    }
}
