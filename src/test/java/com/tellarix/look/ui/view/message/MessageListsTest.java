/*
 * Tests the order message list and the system message list against the test server. The first test
 * clears and reseeds one seller's order messages. This lets it check newest-first order, a first
 * page of fifteen and a second page of one. The second test reads the notices the server already
 * holds for user 1. rowTitle builds a row view from the adapter and reads its tv_name text.
 */
package com.tellarix.look.ui.view.message;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** The title shown in a row of the list. */
    static String rowTitle(ListView list, int position) {
        // A fresh view is asked for with no convertView, so it shows the adapter's data at call
        // time even if the list has not been laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void orderMessagesComeNewestFirstFifteenAPage() throws Exception {
        JsonArray messages = server.table("messages");   // other tests' orders message this seller too
        // Walking from the end means a removal never shifts the indexes still to visit; walking
        // forward would skip the row after each one removed.
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject message = messages.get(i).getAsJsonObject();
            // Only rows with uid 2 and kind 2 are cleared; other users' messages and other kinds
            // stay.
            if ("2".equals(message.get("uid").getAsString()) && "2".equals(message.get("kind").getAsString())) {
                messages.remove(i);
            }
        }
        // Sixteen rows, one more than a page, so the second page must hold exactly one.
        for (int i = 1; i <= 16; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", "9" + i);
            row.addProperty("uid", "2");
            row.addProperty("kind", "2");
            row.addProperty("title", "订单SO" + i + "已付款");
            row.addProperty("content", "买家已付款，请及时发货。");
            // Minutes 01 to 16 make the times rise with i, so SO16 is the newest and SO1 the
            // oldest.
            row.addProperty("time", String.format("2024-06-01 10:%02d:00", i));
            server.table("messages").add(row);
        }
        TestServer.signIn("13800000002");
        MessageInfoActivity activity = Robolectric.buildActivity(MessageInfoActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.noscrolllistView);
        // The first page holds 15 of the 16 rows, newest first, so row 0 is SO16.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 15);
        assertEquals("订单SO16已付款", rowTitle(list, 0));

        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoLoadMore();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 16);
        // Index 15, the sixteenth row, is the oldest, SO1.
        assertEquals("订单SO1已付款", rowTitle(list, 15));
    }

    @Test
    public void systemMessagesShowTheUsersNotices() throws Exception {
        TestServer.signIn("13800000001");
        SystemListActivity activity = Robolectric.buildActivity(SystemListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.noscrolllistView);
        TestServer.waitFor(() -> list.getAdapter() != null);
        ListAdapter rows = list.getAdapter();
        // Two notices are expected for user 1, and the first of them is the one the messages tab
        // in CFragmentTest shows as its latest.
        assertEquals(2, rows.getCount());
        assertEquals("五一期间发货安排", rowTitle(list, 0));
        assertEquals("系统消息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
