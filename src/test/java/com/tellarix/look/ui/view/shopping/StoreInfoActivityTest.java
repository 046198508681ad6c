package com.tellarix.look.ui.view.shopping;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreInfoActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoreAndSearchesSortsFiltersAndPagesItsGoods() throws Exception {
        // 15 more 螺纹钢 make 21 goods of store 1 on sale: a full page and a second one.
        List<JsonElement> extra = TestGoods.copies(server, "102", 15);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class).putExtra("store_id", "1");
        ActivityController<StoreInfoActivity> controller = Robolectric.buildActivity(StoreInfoActivity.class, intent).setup();
        try {
            StoreInfoActivity activity = controller.get();
            View page = activity.getWindow().getDecorView();
            ListView list = activity.findViewById(R.id.noscrolllistView);
            // tv_number is the store's total of 21, while the list holds only the first page of
            // 15.
            TestServer.waitFor(() -> text(page, R.id.tv_number).equals("21") && list.getAdapter() != null
                    && list.getAdapter().getCount() == 15);
            assertEquals("华东钢铁贸易有限公司", text(page, R.id.tv_title_shop));
            assertEquals("联系人：李经理", text(page, R.id.tv_store_phone));
            assertEquals("90分", text(page, R.id.buyerseller_score));
            // 102 has one label, 103 none: a row showing 102's label drops it for 103.
            View row = list.getAdapter().getView(1, null, list);
            assertEquals(1, ((AdapterView<?>) row.findViewById(R.id.listView)).getAdapter().getCount());
            // Passing row as the convertView is what tests that a reused row drops an old label.
            list.getAdapter().getView(2, row, list);
            assertNull(((AdapterView<?>) row.findViewById(R.id.listView)).getAdapter());
            page.findViewById(R.id.tv_phone).performClick();
            Intent dial = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:021-55550001", dial.getDataString());

            SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
            refresh.autoLoadMore();
            TestServer.waitFor(() -> list.getAdapter().getCount() == 21);
            refresh.autoRefresh();
            TestServer.waitFor(() -> list.getAdapter().getCount() == 15);
            refresh.autoLoadMore();
            TestServer.waitFor(() -> list.getAdapter().getCount() == 21);

            // A search after a load-more starts over at page 1.
            EditText search = activity.findViewById(R.id.search_et);
            search.setText("线材");
            // IME_ACTION_SEND is the key that starts the search.
            search.onEditorAction(EditorInfo.IME_ACTION_SEND);
            TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
            // Clears the search so that the price sort covers all the store's goods again.
            search.setText("");
            page.findViewById(R.id.tv_price).performClick();
            TestServer.waitFor(() -> list.getAdapter().getCount() == 15);
            // 3650.00 is the price of goods 101, the one shown on its product page.
            assertEquals("3650.00", ((GoodsBean) list.getAdapter().getItem(0)).getMoney());

            // The category menu: 钢材, then its sub-type 线材.
            page.findViewById(R.id.tv_region).performClick();
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((ListView) menu.findViewById(R.id.pop_listview_left)).performItemClick(null, 0, 0);
            ((ListView) menu.findViewById(R.id.pop_listview_right)).performItemClick(null, 1, 1);
            TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
            assertEquals("线材", ((GoodsBean) list.getAdapter().getItem(0)).getName());
        } finally {
            controller.pause().stop().destroy();
            TestGoods.remove(server, extra);
        }
    }

    @Test
    public void tapsBeforeTheStoreHasComeDoNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class).putExtra("store_id", "1");
        ActivityController<StoreInfoActivity> controller;
        // The server answers nothing while its lock is held.
        synchronized (server) {
            controller = Robolectric.buildActivity(StoreInfoActivity.class, intent).setup();
            for (int id : new int[]{R.id.tv_phone, R.id.tv_synthesize, R.id.tv_region}) {
                controller.get().findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        try {
            // The store has not come yet, so the phone tap dials nothing.
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
            // Lets the held replies finish before the activity is destroyed.
            TestServer.waitForReplies();
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
