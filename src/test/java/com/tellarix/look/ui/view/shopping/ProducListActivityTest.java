package com.tellarix.look.ui.view.shopping;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.home.bean.GoodsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProducListActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static ActivityController<ProducListActivity> open(String title, String goodstypeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProducListActivity.class)
                .putExtra("title", title).putExtra("goodstype_id", goodstypeId);
        // setup() runs create, start and resume, so the first page request goes out at once.
        return Robolectric.buildActivity(ProducListActivity.class, intent).setup();
    }

    @Test
    public void listsATypePageByPageAndFiltersItByOrigin() throws Exception {
        // 15 more 螺纹钢 (from 江苏) make 19 steel goods on sale: a full page and a second one.
        List<JsonElement> extra = TestGoods.copies(server, "102", 15);
        ActivityController<ProducListActivity> controller = open("", "1");
        try {
            ProducListActivity activity = controller.get();
            ListView list = activity.findViewById(R.id.noscrolllistView);
            // A page holds 15 rows, so the 19 goods need a load-more for the last 4.
            TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 15);
            SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
            refresh.autoLoadMore();
            TestServer.waitFor(() -> list.getAdapter().getCount() == 19);
            // A refresh replaces the list with page 1 instead of appending to it.
            refresh.autoRefresh();
            TestServer.waitFor(() -> list.getAdapter().getCount() == 15);
            // After the refresh, load-more must ask for page 2 again. A page counter left at 2
            // would ask for page 3 and stay at 15.
            refresh.autoLoadMore();
            TestServer.waitFor(() -> list.getAdapter().getCount() == 19);

            // A new query after a load-more starts over at page 1.
            activity.findViewById(R.id.tv_screen).performClick();
            View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            GridView origins = filters.findViewById(R.id.place_gridview);
            assertEquals(5, origins.getAdapter().getCount());
            // Position 0 is 河北.
            origins.performItemClick(null, 0, 0);
            filters.findViewById(R.id.tv_ok).performClick();
            // The steel goods from 河北: 101 and 104.
            TestServer.waitFor(() -> list.getAdapter().getCount() == 2);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.rel2).getVisibility());

            // 件重 60-10 finds nothing: the empty-result text over an empty list.
            activity.findViewById(R.id.tv_screen).performClick();
            ((TextView) filters.findViewById(R.id.edit1)).setText("60");
            ((TextView) filters.findViewById(R.id.edit2)).setText("10");
            filters.findViewById(R.id.tv_ok).performClick();
            TestServer.waitFor(() -> list.getAdapter().getCount() == 0);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_result_tv).getVisibility());

            // Reset drops every filter: the whole type again.
            activity.findViewById(R.id.tv_screen).performClick();
            filters.findViewById(R.id.tv_clean).performClick();
            // All filters are gone, origin included, so this is page 1 of the 19 again.
            TestServer.waitFor(() -> list.getAdapter().getCount() == 15);
        } finally {
            controller.pause().stop().destroy();
            // Removed only after the activity is destroyed, so no request of its own can still
            // list the extra rows.
            TestGoods.remove(server, extra);
        }
    }

    @Test
    public void menusTappedBeforeTheirListsCameFillInAndFilterByUse() throws Exception {
        ActivityController<ProducListActivity> controller;
        // The server answers nothing while its lock is held.
        synchronized (server) {
            controller = open("", "1");
            // These menus are opened while no lists have come, so they open empty.
            for (int id : new int[]{R.id.tv_synthesize, R.id.tv_region, R.id.tv_screen}) {
                controller.get().findViewById(id).performClick();
                // Lets the taps' posted work run while the replies are still held.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        try {
            ProducListActivity activity = controller.get();
            ListView list = activity.findViewById(R.id.noscrolllistView);
            // Replies are released once the lock is left; this waits for all of them.
            TestServer.waitForReplies();
            int machines = 0;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                JsonObject row = server.find("goods", "id", ((GoodsBean) list.getAdapter().getItem(i)).getId());
                machines += "2".equals(row.get("goodspurpose_id").getAsString()) ? 1 : 0;
            }
            // A final copy is needed because the lambda below cannot use the counter that the loop
            // changed.
            int found = machines;
            // Some but not all rows must be of use 2, or the filter below would show no effect.
            assertTrue(found > 0 && found < list.getAdapter().getCount());
            activity.findViewById(R.id.tv_screen).performClick();
            View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // The grids filled in once their lists came, even though the menu was first opened
            // empty.
            assertEquals(3, ((GridView) filters.findViewById(R.id.breed_gridview)).getAdapter().getCount());
            assertEquals(5, ((GridView) filters.findViewById(R.id.place_gridview)).getAdapter().getCount());
            GridView uses = filters.findViewById(R.id.yongtu);
            assertEquals(3, uses.getAdapter().getCount());
            // 机械制造 (id 2), of the steel goods listed.
            uses.performItemClick(null, 1, 1);
            filters.findViewById(R.id.tv_ok).performClick();
            TestServer.waitFor(() -> list.getAdapter().getCount() == found);
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void addsARowToTheCartAndCountsIt() throws Exception {
        TestServer.signIn("13800000001");
        TestGoods.notInCart(server, "1", "103");
        ActivityController<ProducListActivity> controller = open("", "12");
        try {
            ProducListActivity activity = controller.get();
            ListView list = activity.findViewById(R.id.noscrolllistView);
            TextView count = activity.findViewById(R.id.my_notify);
            TestServer.waitFor(() -> list.getAdapter() != null && count.getVisibility() == View.VISIBLE);
            int before = Integer.parseInt(count.getText().toString());
            // getView builds a fresh row with its listeners rather than using the one on screen.
            // Row 0 is taken to be goods 103, which was removed from the cart.
            list.getAdapter().getView(0, null, list).findViewById(R.id.tv_add_cart).performClick();
            TestServer.waitFor(() -> count.getText().toString().equals(String.valueOf(before + 1)));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
