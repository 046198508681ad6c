package com.tellarix.look.ui.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's order pages (all, unpaid, awaiting shipment, shipped, finished) and an order's details. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPageListsItsOrdersAndAGoodsLineOpensTheDetails() throws Exception {
        TestServer.signIn("13800000001");
        JsonObject unpaid = Orders.place(server, "1");
        Orders.place(server, "5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("id", 1);
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class, intent).setup();
        MyOrderActivity activity = controller.get();
        ListView unpaidPage = Orders.shown(activity);
        View newest = unpaidPage.getAdapter().getView(0, null, unpaidPage);
        assertEquals("立即付款", text(newest, R.id.item_myorder_payment));
        assertEquals("华东钢铁贸易有限公司", text(newest, R.id.shop_name));
        assertEquals("总金额：¥7300.00", text(newest, R.id.money));

        ((ViewPager) activity.findViewById(R.id.my_order_viewpager)).setCurrentItem(2);
        ListView paidPage = Orders.shown(activity);
        assertEquals("提醒发货", text(paidPage.getAdapter().getView(0, null, paidPage), R.id.item_myorder_payment));

        ListView lines = newest.findViewById(R.id.list_view);
        lines.getAdapter().getView(0, null, lines).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(unpaid.get("id").getAsString(), details.getStringExtra("order_id"));

        // Cancelling from the list: one request (the page on screen's), and the order leaves the list.
        ((ViewPager) activity.findViewById(R.id.my_order_viewpager)).setCurrentItem(1);
        ListView again = Orders.shown(activity);
        int before = again.getAdapter().getCount();
        ShadowToast.reset();
        again.getAdapter().getView(0, null, again).findViewById(R.id.item_myorder_cancel).performClick();
        TestServer.waitFor(() -> again.getAdapter().getCount() == before - 1);
        TestServer.waitForReplies();
        assertEquals(0, ShadowToast.shownToastCount());
        controller.pause().stop().destroy();                                  // its pages stop taking order events
    }
}
