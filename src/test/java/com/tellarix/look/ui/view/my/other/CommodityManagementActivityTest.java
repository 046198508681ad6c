/*
 * Tests the seller's goods list: 15-row pages, search, load-more, a reload when the screen comes
 * back, and taking goods off sale or deleting them through the goods form. addPlates inserts 17
 * matching goods, so a search fills one full page and puts two rows on the next. shows and edit
 * find rows by the words of their title. keep and restore around each test undo the inserted,
 * changed and deleted rows on the shared server.
 */
package com.tellarix.look.ui.view.my.other;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommodityManagementActivityTest {
    private static ShopServer server;
    private JsonObject kept;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void keep() {
        kept = SellerScreens.keep(server);
    }

    @After
    public void restore() {
        SellerScreens.restore(server, kept);
    }

    /** Seventeen goods of store "1" named 镀锌板1..17, on sale, older than the seed's. */
    private static void addPlates() {
        for (int i = 1; i <= 17; i++) {
            JsonObject goods = new JsonObject();
            // Ids run from 9101 to 9117, so 镀锌板2 is 9102 and 镀锌板3 is 9103, as the asserts below
            // expect.
            goods.addProperty("id", "9" + (100 + i));
            goods.addProperty("buyerseller_id", "1");
            goods.addProperty("goodstype_id", "13");
            goods.addProperty("name", "镀锌板" + i);
            goods.addProperty("image", "uploads/goods.png");
            goods.addProperty("brand", "鞍钢");
            goods.addProperty("goodsbrand_name", "1.0mm");
            goods.addProperty("goodsspecification_name", "DX51D");
            goods.add("label", new JsonArray());
            goods.addProperty("money", "5200.00");
            goods.addProperty("unit", "吨");
            goods.addProperty("inventory", "20");
            goods.addProperty("weight", "5");
            goods.addProperty("cycle_status", "1");
            goods.addProperty("goodspurpose_id", "2");
            goods.addProperty("status", "1");
            // The seconds count down from 59 for plate 1 to 43 for plate 17, so a newest-first
            // list orders them 1, 2, …, 17.
            goods.addProperty("createtime", String.format("2023-01-01 10:00:%02d", 60 - i));
            server.table("goods").add(goods);
        }
    }

    /** Whether the row's title names this goods (brand, name, specification and content, spaced). */
    private static boolean shows(ListView list, int row, String name) {
        String title = ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_title)).getText().toString();
        // Splitting on whitespace and matching whole words keeps 镀锌板1 from matching 镀锌板17.
        return Arrays.asList(title.split("\\s+")).contains(name);
    }

    /** Taps the title of the row showing this goods and opens the goods form it starts. */
    private static AddCommodityActivity edit(CommodityManagementActivity screen, ListView list, String name) throws Exception {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(list, i, name)) {
                // A fresh row view is built from the adapter and its title is tapped. The intent
                // this starts is built into the form, and the test waits until the form has loaded
                // and its name matches.
                list.getAdapter().getView(i, null, list).findViewById(R.id.tv_title).performClick();
                AddCommodityActivity form = Robolectric.buildActivity(AddCommodityActivity.class,
                        shadowOf(screen).getNextStartedActivity()).setup().get();
                TestServer.waitFor(() -> SellerScreens.text(form, R.id.name).equals(name));
                return form;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void searchesAndPagesTheStoresGoodsTakesOneOffSaleAndDeletesOne() throws Exception {
        SellerScreens.signInSeller();
        addPlates();
        ActivityController<CommodityManagementActivity> controller =
                Robolectric.buildActivity(CommodityManagementActivity.class).setup();
        CommodityManagementActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.noscrolllistView);
        // Checking that the adapter is set before calling getCount avoids a null while the first
        // reply is still pending. A full first page holds 15 rows.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 15);

        EditText search = screen.findViewById(R.id.search_et);
        search.setText("镀锌");
        // The search is started by the keyboard's send action on the search field.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // With 17 matches the first page ends at 镀锌板15, and the load-more below adds the last two
        // rows, giving 17.
        TestServer.waitFor(() -> shows(list, 14, "镀锌板15"));
        assertTrue(shows(list, 0, "镀锌板1"));
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoLoadMore();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 17);
        assertTrue(shows(list, 16, "镀锌板17"));
        // Coming back to the screen after a load-more starts over at page 1.
        controller.pause().resume();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 15);

        AddCommodityActivity form = edit(screen, list, "镀锌板2");
        // For goods on sale the form's up button offers taking them off sale, and tapping it sets
        // status 2 on the server.
        assertEquals("下架", SellerScreens.text(form, R.id.up));
        form.findViewById(R.id.up).performClick();
        TestServer.waitFor(form::isFinishing);
        assertEquals("2", server.find("goods", "id", "9102").get("status").getAsString());

        form = edit(screen, list, "镀锌板3");
        form.findViewById(R.id.del).performClick();
        TestServer.waitFor(form::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("goods", "id", "9103"));

        // Back on the list, it reloads: 镀锌板2 shows off sale, 镀锌板3 is gone.
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoRefresh();
        // After the refresh the search results fill a page of 15 again. With 镀锌板3 deleted, 镀锌板4
        // moves up to row 2, and row 1, 镀锌板2, shows as not on sale.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 15 && shows(list, 2, "镀锌板4"));
        ListAdapter rows = list.getAdapter();
        assertEquals("未上架", ((TextView) rows.getView(1, null, list).findViewById(R.id.up)).getText().toString());
    }
}
