/*
 * Drives the recharge screen against the shared test server. It checks that top-ups which are
 * started but never paid add rows to the top-ups table and leave the user's money as it was.
 */
package com.tellarix.look.ui.view.my;

import android.widget.EditText;
import android.widget.GridView;

import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void anUnpaidTopUpLeavesTheBalanceAsItWas() throws Exception {
        TestServer.signIn("13800000001");
        // The balance and the top-up count are read before the screen opens, so the final asserts
        // compare against the server's state at this point and not against fixed seed values.
        String before = server.find("users", "uid", "1").get("money").getAsString();
        int topups = server.table("topups").size();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        GridView amounts = recharge.findViewById(R.id.gv_amount);
        // The amount grid fills from a server reply, so a click made before it holds its six items
        // would land on an empty adapter.
        TestServer.waitFor(() -> amounts.getCount() == 6);
        // Position 1 is the second preset, and the screen copies it into the amount field as 100.
        amounts.performItemClick(null, 1, 1);
        assertEquals("100", ((EditText) recharge.findViewById(R.id.ed_money)).getText().toString());

        // Two attempts are made: first with the screen's default payment choice, then after
        // tapping the WeChat row. Each attempt adds one row, which gives the topups + 2 checked at
        // the end.
        recharge.findViewById(R.id.tv_ok).performClick();
        TestServer.waitFor(() -> "充值未完成".equals(ShadowToast.getTextOfLatestToast()));
        recharge.findViewById(R.id.rel_wecat).performClick();
        recharge.findViewById(R.id.tv_ok).performClick();
        TestServer.waitFor(() -> "无法打开微信支付".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(topups + 2, server.table("topups").size());
        assertEquals(before, server.find("users", "uid", "1").get("money").getAsString());
    }
}
