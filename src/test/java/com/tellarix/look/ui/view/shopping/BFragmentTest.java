/*
 * Tests the shopping tabs against the test server. One part covers the categories tab of the main
 * screen, with its type list, its sub-type, brand and grade grids, and the product lists they
 * open. The other covers the goods list fragment, hosted alone in a bare activity. One test holds
 * the server's lock so the list menus are tapped before any reply, then checks that they still
 * fill in. Another pages the goods list and checks that a new sort, a filter and a reset each
 * start over at page one, removing its extra goods in a finally block.
 */
package com.tellarix.look.ui.view.shopping;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;

import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.MainActivity;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BFragmentTest {
    /**
     * Started once for the class; the only rows the tests add are the goods copies, which that
     * test removes itself.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** The goods list fragment in an activity of its own. */
    private static ActivityController<FragmentActivity> goodsList() {
        // commitNow adds the fragment synchronously, so its views are in place when the controller
        // is returned.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BNewFragment.newInstance("")).commitNow();
        return controller;
    }

    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted before the test's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String cell(GridView grid, int position) {
        // Builds the cell's view afresh from the adapter and reads its tv1 text.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv1)).getText().toString();
    }

    @Test
    public void categoriesTabShowsTheTypesAndOpensTheProductList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab_classify).performClick();
        View tab = activity.findViewById(R.id.fl_content);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The categories fragment's own view is searched when it is present; otherwise the tab
            // container is.
            tab = fragment instanceof BFragment ? fragment.getView() : tab;
        }
        ListView types = tab.findViewById(R.id.listview_type);
        // Three top-level types mark the reply as in; the three grids then show the first type's
        // sub-types, brands and grades.
        TestServer.waitFor(() -> types.getAdapter().getCount() == 3);
        GridView subTypes = tab.findViewById(R.id.mark_gridview);
        GridView brands = tab.findViewById(R.id.gridview);
        assertEquals("螺纹钢", cell(subTypes, 0));
        assertEquals("宝钢", cell(brands, 0));
        assertEquals("HRB400", cell(tab.findViewById(R.id.gridview1), 0));

        // Selecting the second type, at position 1, refills the sub-type grid with that type's
        // sub-types.
        types.performItemClick(null, 1, 1);
        assertEquals("水泥", cell(subTypes, 0));
        subTypes.getAdapter().getView(0, null, subTypes).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProducListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("21", list.getStringExtra("goodstype_id"));
        // A brand cell opens the product list too, titled with the brand and carrying its
        // goodstype_id.
        brands.getAdapter().getView(1, null, brands).performClick();
        list = shadowOf(activity).getNextStartedActivity();
        assertEquals("华新", list.getStringExtra("title"));
        assertEquals("2", list.getStringExtra("goodstype_id"));
    }

    @Test
    public void goodsListMenusTappedBeforeTheirListsCameFillIn() throws Exception {
        ActivityController<FragmentActivity> controller;
        // The server answers nothing while its lock is held.
        synchronized (server) {
            // Hosting the fragment and tapping the sort, region and filter menus all happen before
            // the server can answer, so the menus open while their lists are still empty.
            controller = goodsList();
            for (int id : new int[]{R.id.tv_synthesize, R.id.tv_region, R.id.tv_screen}) {
                tap(controller.get().findViewById(id));
            }
        }
        try {
            // Once the lock is released the held replies arrive, and the filter menu opened again
            // must now hold three breeds and three uses.
            TestServer.waitForReplies();
            tap(controller.get().findViewById(R.id.tv_screen));
            View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals(3, ((GridView) filters.findViewById(R.id.breed_gridview)).getAdapter().getCount());
            assertEquals(3, ((GridView) filters.findViewById(R.id.yongtu)).getAdapter().getCount());
        } finally {
            TestServer.waitForReplies();                                      // none comes to the fragment once it is gone
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void goodsListStartsOverAtPageOneOnANewQueryAndAReset() throws Exception {
        // Fifteen copies of goods 102 make more goods than one page holds, so the first page fills
        // to 15 rows and loading more adds to it.
        List<JsonElement> extra = TestGoods.copies(server, "102", 15);
        ActivityController<FragmentActivity> controller = goodsList();
        try {
            FragmentActivity activity = controller.get();
            ListView list = activity.findViewById(R.id.noscrolllistView);
            TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 15);
            ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoLoadMore();
            // Loading more appends the next page after the first 15 rows.
            TestServer.waitFor(() -> list.getAdapter().getCount() > 15);
            tap(activity.findViewById(R.id.tv_price));
            // Sorting by price is a new query, so the list drops back to the first page's 15 rows.
            TestServer.waitFor(() -> list.getAdapter().getCount() == 15);

            // 件重 60-10 finds nothing; reset lists all again.
            tap(activity.findViewById(R.id.tv_screen));
            View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((TextView) filters.findViewById(R.id.edit1)).setText("60");
            ((TextView) filters.findViewById(R.id.edit2)).setText("10");
            filters.findViewById(R.id.tv_ok).performClick();
            TestServer.waitFor(() -> list.getAdapter().getCount() == 0);
            // The filters view is the same popup content as before, so tv_clean is reached through
            // it after the menu is reopened.
            tap(activity.findViewById(R.id.tv_screen));
            filters.findViewById(R.id.tv_clean).performClick();
            TestServer.waitFor(() -> list.getAdapter().getCount() == 15);
        } finally {
            TestServer.waitForReplies();                                      // none comes to the fragment once it is gone
            controller.pause().stop().destroy();
            // The copies are removed whether or not the test passed, so later tests see the seed's
            // goods.
            TestGoods.remove(server, extra);
        }
    }
}
