package com.tellarix.look.ui.view.my;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.my.fragment.MyOrderFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;

/**
 * Orders for the order screens' tests, made and moved on through the server stand-in's own
 * routes (as checkout, the seller and the buyer do): buyer uid "1", goods of store "1" (seller uid "2").
 */
public final class Orders {
    private Orders() {
    }

    /** The list of the order page shown, once its orders have arrived. */
    public static ListView shown(MyOrderActivity activity) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        ListView[] list = new ListView[1];
        TestServer.waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only the resumed fragment's list counts; other fragments may also hold views.
                if (fragment instanceof MyOrderFragment && fragment.isResumed() && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.list_view);
                }
            }
            // Done only once the adapter holds at least one order.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 0;
        });
        return list[0];
    }

    /** Answers the route's data; fails on an error reply. */
    public static JsonElement call(ShopServer server, String path, String... fields) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Fields come in name/value pairs; an odd count throws on the missing value.
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // The reply text is the failure message, so a failed route shows what the server
            // answered.
            assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
            return reply.get("data");
        }
    }

    /** A new order of number x goods 101 (3650.00) by the buyer, with an address and an invoice title; pay_type "5" pays it. */
    public static JsonObject place(ShopServer server, String payType) throws IOException {
        // The balance is reset on every order, so balance checks can compare exact amounts.
        server.find("users", "uid", "1").addProperty("money", "100000.00");
        // The address and invoice are added once per server, and later calls reuse them.
        if (server.find("addresses", "id", "order-test-address") == null) {
            JsonObject address = new JsonObject();
            address.addProperty("id", "order-test-address");
            address.addProperty("uid", "1");
            address.addProperty("name", "王买家");
            address.addProperty("phone", "13800000001");
            address.addProperty("pro_name", "河北省");
            address.addProperty("city_name", "石家庄市");
            address.addProperty("area_name", "长安区");
            address.addProperty("address", "中山路1号");
            address.addProperty("ismoren", "0");
            server.table("addresses").add(address);
            JsonObject invoice = new JsonObject();
            invoice.addProperty("id", "order-test-invoice");
            invoice.addProperty("uid", "1");
            invoice.addProperty("type", "2");
            invoice.addProperty("name", "某某建设公司");
            invoice.addProperty("code", "91130100");
            invoice.addProperty("status", "0");
            server.table("invoices").add(invoice);
        }
        call(server, "api/pay/create_order", "uid", "1", "type", "1", "goods_id", "101", "number", "2",
                "pay_type", payType, "take_type", "0", "address_id", "order-test-address",
                "invoice_id", "order-test-invoice", "remark", "");
        JsonArray orders = server.table("orders");
        // The new order is the table's last row; the live row is returned, not a copy.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** Gives the order two more goods lines like its first (labels 现货 and 包邮): one labelled 现货 alone, one unlabelled. */
    public static void moreLines(JsonObject order) {
        JsonArray lines = order.getAsJsonArray("list");
        for (String[] labels : new String[][]{{"现货"}, {}}) {
            // Copied deeply so the new line's label array is not shared with the first line.
            JsonObject line = lines.get(0).getAsJsonObject().deepCopy();
            JsonArray label = new JsonArray();
            for (String one : labels) {
                label.add(one);
            }
            line.add("label", label);
            // Suffixes "-1" and "-0" keep the added lines' ids distinct.
            line.addProperty("id", line.get("id").getAsString() + "-" + labels.length);
            lines.add(line);
        }
    }

    /** How many labels each goods line of the list shows, all bound in turn to one row view (as a list recycles it). */
    public static List<Integer> labels(ListView lines) {
        List<Integer> counts = new ArrayList<>();
        View row = null;
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            // The previous row goes back in as the view to reuse, so stale labels would be
            // counted.
            row = lines.getAdapter().getView(i, row, lines);
            Adapter strip = ((AdapterView<?>) row.findViewById(R.id.listView)).getAdapter();
            // A strip with no adapter counts as zero labels.
            counts.add(strip == null ? 0 : strip.getCount());
        }
        return counts;
    }

    /** The seller ships the order. */
    public static void ship(ShopServer server, JsonObject order) throws IOException {
        call(server, "api/Shopping/fahuo", "id", order.get("id").getAsString());
    }

    /** The buyer confirms receipt. */
    public static void receive(ShopServer server, JsonObject order) throws IOException {
        call(server, "api/home/confirm_receipt", "uid", "1", "order_id", order.get("id").getAsString());
    }
}
