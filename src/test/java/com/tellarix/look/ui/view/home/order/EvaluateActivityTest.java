/*
 * Places an order on the test server, moves it through shipping and receipt, and rates its one
 * goods line with stars and text. It then finds that rating through the finished-orders page and
 * the rating display screen. The second test gives an order three goods lines and checks that both
 * the rating screen and the display screen show each line's own labels. Results are read back from
 * the placed order's comments_id and from the comments table.
 */
package com.tellarix.look.ui.view.home.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.my.MyOrderActivity;
import com.tellarix.look.ui.view.my.Orders;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rating the goods of a finished order with stars and text, then seeing the rating. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {
    /**
     * Started once; the tests use it to place orders and read stored comments.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Builds the intent both rating screens read: the order's id as text and the ab flag.
     */
    private static Intent of(Class<?> screen, JsonObject order, boolean ab) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("order_id", order.get("id").getAsString()).putExtra("ab", ab);
    }

    @Test
    public void theRatingIsGivenAndThenShown() throws Exception {
        TestServer.signIn("13800000001");
        // Shipping and receipt come first, so the order is finished and can be rated.
        JsonObject order = Orders.place(server, "5");
        Orders.ship(server, order);
        Orders.receive(server, order);

        EvaluateActivity rate = Robolectric.buildActivity(EvaluateActivity.class, of(EvaluateActivity.class, order, true)).setup().get();
        ListView list = rate.findViewById(R.id.list_view);
        // One goods line, goods 101, as the stored comment confirms at the end.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        for (int i = 0; i < 3; i++) {
            row.findViewById(R.id.linearLayout).performClick();             // one star more each tap: 4
        }
        row.findViewById(R.id.edit).performClick();
        // Tapping the text field opens an input dialog; on confirm, its text is copied back into
        // the row.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("质量很好");
        input.findViewById(R.id.tv_comfirm).performClick();
        assertEquals("质量很好", ((TextView) row.findViewById(R.id.edit)).getText().toString());
        rate.findViewById(R.id.address_save).performClick();
        TestServer.waitFor(rate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // comments_id is read from the placed order and must no longer be 0 once the rating is
        // saved.
        assertTrue(!"0".equals(order.get("comments_id").getAsString()));

        // The finished orders' page offers 查看评价, which opens the rating.
        Intent finished = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("id", 4);
        // id 4 opens the finished-orders page, where this order is expected as the first row.
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class, finished).setup();
        MyOrderActivity orders = controller.get();
        ListView page = Orders.shown(orders);
        TextView view = page.getAdapter().getView(0, null, page).findViewById(R.id.item_myorder_payment);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("查看评价", view.getText().toString());
        view.performClick();
        // The tap shows up as an intent started by the order screen.
        Intent opened = shadowOf(orders).getNextStartedActivity();
        controller.pause().stop().destroy();                                  // its pages stop taking order events
        assertEquals(order.get("id").getAsString(), opened.getStringExtra("order_id"));
        // Built from that intent, the display screen must show the saved text.
        EvaluateInfoActivity shown = Robolectric.buildActivity(EvaluateInfoActivity.class, opened).setup().get();
        ListView given = shown.findViewById(R.id.list_view);
        TestServer.waitFor(() -> given.getAdapter() != null);
        View line = given.getAdapter().getView(0, null, given);
        assertEquals("质量很好", ((TextView) line.findViewById(R.id.edit)).getText().toString());
        JsonObject comment = server.table("comments").get(server.table("comments").size() - 1).getAsJsonObject();
        // The stored comment records the star count and the rated goods.
        assertEquals("4", comment.get("level").getAsString());
        assertEquals("101", comment.get("goods_id").getAsString());
    }

    @Test
    public void eachGoodsLineShowsItsOwnLabelsToRateAndInTheRating() throws Exception {
        TestServer.signIn("13800000001");
        JsonObject order = Orders.place(server, "5");
        // After moreLines the order is expected to have three goods lines.
        Orders.moreLines(order);
        for (Class<? extends Activity> screen : Arrays.asList(EvaluateActivity.class, EvaluateInfoActivity.class)) {
            // ab is true only for the rating screen; the display screen gets false.
            Activity shown = Robolectric.buildActivity(screen, of(screen, order, screen == EvaluateActivity.class)).setup().get();
            ListView list = shown.findViewById(R.id.list_view);
            TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
            // Label counts per line are two, one and none, so a line showing another line's labels
            // would change this list.
            assertEquals(Arrays.asList(2, 1, 0), Orders.labels(list));
        }
    }
}
