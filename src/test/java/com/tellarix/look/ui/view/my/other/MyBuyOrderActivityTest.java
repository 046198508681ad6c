/*
 * Runs the seller's order screen against the test server on fresh orders made by Orders.place.
 * Each order is found by its order number, so other orders on the shared server stay out of the
 * way. searched signs in the seller, sets store 1, opens the screen on the tab given by page,
 * finds that tab's fragment list and runs the search. One test closes the screen while the server
 * is held locked, to check that replies arriving late are dropped.
 */
package com.tellarix.look.ui.view.my.other;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.my.MyOrderInfoActivity;
import com.tellarix.look.ui.view.my.Orders;
import com.tellarix.look.ui.view.my.fragment.MyBuyOrderFragment;
import com.tellarix.look.ui.view.my.fragment.MyBuyOrderFragment1;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The seller's received orders: pages, search by order number, shipping and invoicing. */
@RunWith(RobolectricTestRunner.class)
public class MyBuyOrderActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** The seller's orders on page id, searched for the order's number. */
    private static ListView searched(int page, Class<? extends Fragment> pageType, JsonObject order) throws Exception {
        TestServer.signIn("13800000002");
        CmApplication.getInstance().setStoreId("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBuyOrderActivity.class).putExtra("id", page);
        MyBuyOrderActivity activity = Robolectric.buildActivity(MyBuyOrderActivity.class, intent).setup().get();
        // A one-element array lets the lambda hand back the list, because captured locals must be
        // effectively final. The fragment loop reruns on every poll until the tab's fragment has a
        // view whose list has an adapter.
        ListView[] list = new ListView[1];
        TestServer.waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (pageType.isInstance(fragment) && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.list_view);
                }
            }
            return list[0] != null && list[0].getAdapter() != null;
        });
        // Pending replies, such as the tab's first load, are drained before the search, so a late
        // unsearched page cannot replace the single result.
        TestServer.waitForReplies();
        ((EditText) activity.findViewById(R.id.search_et)).setText(order.get("order_num").getAsString());
        activity.findViewById(R.id.search_tv).performClick();
        TestServer.waitFor(() -> list[0].getAdapter().getCount() == 1);
        return list[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void repliesThatComeAfterTheScreenIsLeftAreDropped() throws Exception {
        TestServer.signIn("13800000002");
        CmApplication.getInstance().setStoreId("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBuyOrderActivity.class).putExtra("id", 1);
        // The test has no assert. It passes if draining the replies that reach the destroyed
        // screen completes without an exception.
        synchronized (server) {                                               // the server answers once the screen is left
            Robolectric.buildActivity(MyBuyOrderActivity.class, intent).setup().pause().stop().destroy();
        }
        TestServer.waitForReplies();
    }

    @Test
    public void aShippedOrderLeavesTheNotShippedPageAndTheBuyerSeesItShipped() throws Exception {
        // The returned object reflects the server's order row, so the status read from it after
        // the screen acts shows the server's change.
        JsonObject order = Orders.place(server, "5");
        ListView notShipped = searched(1, MyBuyOrderFragment1.class, order);
        View row = notShipped.getAdapter().getView(0, null, notShipped);
        assertEquals("未发货", text(row, R.id.status));
        assertEquals("王买家", text(row, R.id.tv_name));
        // The ship button moves the order to status 3. The order then no longer belongs on the
        // not-shipped tab, so the list empties.
        row.findViewById(R.id.tv_jiesuan).performClick();
        TestServer.waitFor(() -> notShipped.getAdapter().getCount() == 0);
        assertEquals("3", order.get("status").getAsString());

        // Signed in as the buyer, the details screen for the same order id must show the shipped
        // state.
        TestServer.signIn("13800000001");
        Intent details = new Intent(RuntimeEnvironment.getApplication(), MyOrderInfoActivity.class)
                .putExtra("order_id", order.get("id").getAsString());
        MyOrderInfoActivity buyer = Robolectric.buildActivity(MyOrderInfoActivity.class, details).setup().get();
        TestServer.waitFor(() -> "已发货".equals(((TextView) buyer.findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void theInvoiceOfAnOrderIsIssued() throws Exception {
        JsonObject order = Orders.place(server, "5");
        ListView all = searched(0, MyBuyOrderFragment.class, order);
        View row = all.getAdapter().getView(0, null, all);
        assertEquals("开票", text(row, R.id.tv_l));
        row.findViewById(R.id.tv_l).performClick();
        // The invoice button opens a dialog whose save button sends the request. The row then
        // reads as issued, and the order's invoiceorder_status becomes 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.address_save).performClick();
        TestServer.waitFor(() -> "已开票".equals(text(all.getAdapter().getView(0, null, all), R.id.tv_l)));
        assertEquals("1", order.get("invoiceorder_status").getAsString());
    }
}
