/*
 * Exercises the buyer's order list screen, whose pages are fragments in a ViewPager. Orders are
 * placed through the server's own routes for buyer uid "1", and each test opens the screen on a
 * page picked by the "id" extra. Each test then waits, through Orders.shown, for the resumed
 * page's list to fill. The tests check row texts and the link from a goods line to the order
 * details. They also check that cancelling sends one request, and that late replies are dropped.
 * Row rebinding must not carry labels or countdown state from one order to the next, and loading
 * more must keep the scroll position.
 */
package com.tellarix.look.ui.view.my;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.my.bean.MyOrderListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's order pages (all, unpaid, awaiting shipment, shipped, finished) and an order's details. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    /**
     * Shared by all tests, so orders placed in one test are still listed in the next.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The "id" extra picks the starting page; the tests use 0 for the all page and 1 for the
     * unpaid page.
     */
    private static ActivityController<MyOrderActivity> page(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(MyOrderActivity.class, intent).setup();
    }

    /** The position of the order in the page's list. */
    private static int position(ListView page, JsonObject order) {
        // Orders are matched by id because earlier tests leave orders on the shared server, so
        // positions cannot be assumed; if none matches, the test fails.
        for (int i = 0; i < page.getAdapter().getCount(); i++) {
            if (((MyOrderListBean.ListBeanX) page.getAdapter().getItem(i)).getId().equals(order.get("id").getAsString())) {
                return i;
            }
        }
        throw new AssertionError("order not listed");
    }

    @Test
    public void eachPageListsItsOrdersAndAGoodsLineOpensTheDetails() throws Exception {
        // Signs in as the buyer that Orders.place creates orders for.
        TestServer.signIn("13800000001");
        // Pay type "1" leaves the order unpaid; "5" pays it at placement.
        JsonObject unpaid = Orders.place(server, "1");
        Orders.place(server, "5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("id", 1);
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class, intent).setup();
        MyOrderActivity activity = controller.get();
        ListView unpaidPage = Orders.shown(activity);
        // Row 0 of the unpaid page is expected to be the order just placed, which the details
        // check at the goods-line click also relies on.
        View newest = unpaidPage.getAdapter().getView(0, null, unpaidPage);
        assertEquals("立即付款", text(newest, R.id.item_myorder_payment));
        assertEquals("华东钢铁贸易有限公司", text(newest, R.id.shop_name));
        // Two of goods 101 at 3650.00 each gives 2 × 3650.00 = 7300.00.
        assertEquals("总金额：¥7300.00", text(newest, R.id.money));

        ((ViewPager) activity.findViewById(R.id.my_order_viewpager)).setCurrentItem(2);
        // Orders.shown picks the resumed fragment, so after the page change it returns the new
        // page's list once it has rows.
        ListView paidPage = Orders.shown(activity);
        assertEquals("提醒发货", text(paidPage.getAdapter().getView(0, null, paidPage), R.id.item_myorder_payment));

        // Each order row holds a nested list of goods lines; clicking one opens the details with
        // the order's id as "order_id".
        ListView lines = newest.findViewById(R.id.list_view);
        lines.getAdapter().getView(0, null, lines).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(unpaid.get("id").getAsString(), details.getStringExtra("order_id"));

        // Cancelling from the list: one request (the page on screen's), and the order leaves the list.
        ((ViewPager) activity.findViewById(R.id.my_order_viewpager)).setCurrentItem(1);
        ListView again = Orders.shown(activity);
        int before = again.getAdapter().getCount();
        // Cleared so the toast count checked below comes only from the cancel.
        ShadowToast.reset();
        again.getAdapter().getView(0, null, again).findViewById(R.id.item_myorder_cancel).performClick();
        TestServer.waitFor(() -> again.getAdapter().getCount() == before - 1);
        // Waits for every outstanding reply, so a second request's reply would have arrived and
        // shown a toast before the count is checked.
        TestServer.waitForReplies();
        assertEquals(0, ShadowToast.shownToastCount());
        controller.pause().stop().destroy();                                  // its pages stop taking order events
    }

    @Test
    public void repliesThatComeAfterTheScreenIsLeftAreDropped() throws Exception {
        TestServer.signIn("13800000001");
        // The server's monitor is held while the screen is created and destroyed.
        synchronized (server) {                                               // the server answers once the screen is left
            page(1).pause().stop().destroy();
        }
        // Waits for the late replies to arrive; the test passes if handling them raises nothing.
        TestServer.waitForReplies();
    }

    @Test
    public void eachGoodsLineOfAnOrderShowsItsOwnLabels() throws Exception {
        TestServer.signIn("13800000001");
        // After moreLines the order has three goods lines.
        Orders.moreLines(Orders.place(server, "1"));
        ActivityController<MyOrderActivity> controller = page(1);
        ListView unpaidPage = Orders.shown(controller.get());
        ListView lines = unpaidPage.getAdapter().getView(0, null, unpaidPage).findViewById(R.id.list_view);
        // The first line has two labels, the copies have one and none; because Orders.labels binds
        // them through one recycled row, leftover labels would show up as wrong counts.
        assertEquals(Arrays.asList(2, 1, 0), Orders.labels(lines));
        controller.pause().stop().destroy();
    }

    @Test
    public void aRowShowsItsOwnOrdersStateWhateverTheCountdownOfTheOrderItShowedBefore() throws Exception {
        TestServer.signIn("13800000001");
        // Placed paid, shipped, received, and then marked as rated by setting comments_id on the
        // server's row directly.
        JsonObject rated = Orders.place(server, "5");
        Orders.ship(server, rated);
        Orders.receive(server, rated);
        rated.addProperty("comments_id", "99");
        JsonObject unpaid = Orders.place(server, "1");
        unpaid.addProperty("createtime", String.valueOf(System.currentTimeMillis() / 1000 - 30 * 60 + 5));  // 5 s left to pay
        ActivityController<MyOrderActivity> controller = page(0);
        ListView all = Orders.shown(controller.get());
        // The row view is first bound to the unpaid order, so it starts with a running countdown.
        View row = all.getAdapter().getView(position(all, unpaid), null, all);
        // In the first pass the row is rebound while the countdown still runs. In the second pass
        // it is rebound to the unpaid order and its 5 seconds run out before the rated order is
        // bound.
        for (boolean expired : new boolean[]{false, true}) {
            if (expired) {
                all.getAdapter().getView(position(all, unpaid), row, all);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));   // its countdown ends
            }
            all.getAdapter().getView(position(all, rated), row, all);           // the row now shows the rated order
            // Lets 6 seconds pass so a countdown still tied to the row would fire and could
            // overwrite the rated order's texts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(View.VISIBLE, row.findViewById(R.id.item_myorder_cd).getVisibility());
            assertEquals("已完成", text(row, R.id.item_myorder_cd));
            assertEquals(View.VISIBLE, row.findViewById(R.id.item_myorder_payment).getVisibility());
            assertEquals("查看评价", text(row, R.id.item_myorder_payment));
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void loadingMoreOrdersKeepsTheListWhereItIs() throws Exception {
        TestServer.signIn("13800000001");
        // A copy of the orders table is taken before the 16 new orders are added.
        JsonArray orders = server.table("orders").deepCopy();
        // Sixteen unpaid orders give load-more rows to bring, which the wait for more than 15 rows
        // counts on.
        for (int i = 0; i < 16; i++) {
            Orders.place(server, "1");
        }
        ActivityController<MyOrderActivity> controller = page(1);
        ListView unpaidPage = Orders.shown(controller.get());
        // The first batch must be in before scrolling, or its arrival could move the list.
        TestServer.waitForReplies();
        unpaidPage.setSelection(10);
        // setSelection takes effect on a later layout, hence the wait.
        TestServer.waitFor(() -> unpaidPage.getFirstVisiblePosition() == 10);
        ((SmartRefreshLayout) unpaidPage.getParent()).autoLoadMore();
        TestServer.waitFor(() -> unpaidPage.getAdapter().getCount() > 15);
        // Still 10 after more rows arrived: appending did not reset the scroll.
        assertEquals(10, unpaidPage.getFirstVisiblePosition());
        controller.pause().stop().destroy();
        server.db.add("orders", orders);                                      // the other tests' pages hold fewer orders
    }
}
