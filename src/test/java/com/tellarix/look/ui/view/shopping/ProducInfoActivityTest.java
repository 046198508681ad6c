/*
 * Tests the product page against the test server. For goods 101 it checks the details, the
 * service, invoice and payment sheets, the seller, and the comment and trade-rule tabs. Other
 * tests cover adding goods 104 to a signed-in buyer's cart, a guest sent to log in, and the
 * buy-now sheet's quantity limits and total. The last covers goods 110, which is off sale. open
 * waits for the price to show before a test goes on, and the one test that changes a goods price
 * sets it back in a finally block.
 */
package com.tellarix.look.ui.view.shopping;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.login.LoginActivity;
import com.tellarix.look.ui.view.home.order.ConfirmOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProducInfoActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The product page of goods id once its details have come. */
    private static ProducInfoActivity open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProducInfoActivity.class).putExtra("goods_id", id);
        ProducInfoActivity activity = Robolectric.buildActivity(ProducInfoActivity.class, intent).setup().get();
        TextView money = activity.findViewById(R.id.tv_money);
        // The price is filled from the goods reply, so a non-empty price marks the page as loaded.
        TestServer.waitFor(() -> money.getText().length() > 0);
        return activity;
    }

    /** Taps a view bound by ButterKnife, letting its click debouncing reset. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps view and answers the title and row count of the sheet it opens. */
    private static String sheet(View view) {
        tap(view);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView rows = sheet.findViewById(R.id.noscrolllistView);
        // For example, a sheet titled 商家服务 with one row answers 商家服务 1.
        return ((TextView) sheet.findViewById(R.id.delete_tv)).getText() + " " + rows.getAdapter().getCount();
    }

    @Test
    public void showsAProductWithItsSheetsSellerAndTabs() throws Exception {
        ProducInfoActivity activity = open("101");
        View page = activity.getWindow().getDecorView();
        assertEquals("¥3650.00", text(page, R.id.tv_money));
        // Runs of whitespace in the brand line are collapsed before comparing, so the layout's
        // spacing does not matter.
        assertTrue(text(page, R.id.tv_brand).replaceAll("\\s+", " ").startsWith("宝钢 螺纹钢 HRB400 Φ12"));
        assertEquals("现货", text(page, R.id.tv_cycle_status));
        assertEquals("华东钢铁贸易有限公司", text(page, R.id.tv_title_shop));
        assertEquals("商家服务 1", sheet(page.findViewById(R.id.lin_fw)));
        // The store's invoice kind, the leading "-2" entry and the "当月5日开票" one.
        assertEquals("开票说明 3", sheet(page.findViewById(R.id.lin_kp)));
        assertEquals("在线支付 2", sheet(page.findViewById(R.id.lin_zf)));

        // The seed's two comments, and any rating an order test gave the same goods.
        int rated = 0;
        // Counts every comment row for goods 101 in the server's table, so the expected number
        // holds whatever other tests added.
        for (JsonElement comment : server.table("comments")) {
            rated += "101".equals(comment.getAsJsonObject().get("goods_id").getAsString()) ? 1 : 0;
        }
        String title = "买家评论(" + rated + ")";
        TestServer.waitFor(() -> text(page, R.id.tv4).equals(title));
        // Tapping the comments tab shows the list, which must hold one row per counted comment.
        tap(page.findViewById(R.id.rel4));
        ListView comments = page.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, comments.getVisibility());
        assertEquals(rated, comments.getAdapter().getCount());
        tap(page.findViewById(R.id.rel5));
        // The trade rules come in a reply of their own, so the test waits for their text.
        TestServer.waitFor(() -> text(page, R.id.tv_tradeshow).startsWith("交易规则"));

        // The store link opens the store page of the goods' store, id 1.
        tap(page.findViewById(R.id.tv_dp));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreInfoActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("store_id"));
    }

    @Test
    public void addsTheProductToTheCartAndCountsIt() throws Exception {
        TestServer.signIn("13800000001");
        // Taking the goods out of user 1's cart first means adding it makes a new cart line, so
        // the badge rises by one, for example from 3 to 4.
        TestGoods.notInCart(server, "1", "104");
        ProducInfoActivity activity = open("104");
        TextView count = activity.findViewById(R.id.my_notify);
        TestServer.waitFor(() -> count.getVisibility() == View.VISIBLE);
        // The badge shows once the cart count has come, and its number is the base for the check.
        int before = Integer.parseInt(count.getText().toString());
        tap(activity.findViewById(R.id.tv_cart));
        TestServer.waitFor(() -> count.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsSentToLogIn() throws Exception {
        ProducInfoActivity activity = open("101");
        tap(activity.findViewById(R.id.tv_cart));
        // With no one signed in, the cart button starts the login screen instead of adding.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyNowKeepsTheQuantityWithinTheStockAndTotalsItExactly() throws Exception {
        TestServer.signIn("13800000001");
        // A price with cents, chosen so that ten of them total 10275000.50; the finally block puts
        // back 68500.00.
        server.find("goods", "id", "109").addProperty("money", "1027500.05");
        try {
            ProducInfoActivity activity = open("109");
            tap(activity.findViewById(R.id.tv_order));
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertEquals("库存：10", text(sheet, R.id.tv_kc));
            sheet.findViewById(R.id.item_chlid_close).performClick();
            // Minus at a quantity of one leaves it at one.
            assertEquals("1", text(sheet, R.id.item_chlid_num));
            // Eleven adds from one would reach 12, but the quantity stops at the stock of 10.
            for (int i = 0; i < 11; i++) {
                sheet.findViewById(R.id.item_chlid_add).performClick();
            }
            assertEquals("10", text(sheet, R.id.item_chlid_num));
            // The total is 10 × 1027500.05 = 10275000.50, shown to the cent.
            assertEquals("￥10275000.50", text(sheet, R.id.tv_price));
            sheet.findViewById(R.id.address_save).performClick();
            Intent order = shadowOf(activity).getNextStartedActivity();
            assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
            // Buy now passes type 1, the quantity, the goods id and the total as extras.
            assertEquals("1", order.getStringExtra("type"));
            assertEquals("10", order.getStringExtra("num"));
            assertEquals("109", order.getStringExtra("goods_id"));
            assertEquals("10275000.50", order.getStringExtra("priceGoods"));

            // The sheet opened again starts over at one.
            tap(activity.findViewById(R.id.tv_order));
            ShadowDialog.getLatestDialog().findViewById(R.id.address_save).performClick();
            order = shadowOf(activity).getNextStartedActivity();
            // With the quantity back at one, priceGoods equals the unit price.
            assertEquals("1", order.getStringExtra("num"));
            assertEquals("1027500.05", order.getStringExtra("priceGoods"));
        } finally {
            server.find("goods", "id", "109").addProperty("money", "68500.00");
        }
    }

    @Test
    public void aProductNoLongerOnSaleSaysSoAndItsButtonsDoNothing() throws Exception {
        TestServer.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProducInfoActivity.class).putExtra("goods_id", "110");
        ProducInfoActivity activity = Robolectric.buildActivity(ProducInfoActivity.class, intent).setup().get();
        // The page never gets a price, so open cannot be used; the off-sale toast marks the reply
        // instead.
        TestServer.waitFor(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        // All six buttons are tapped, and none of them may start another screen.
        for (int id : new int[]{R.id.tv_cart, R.id.tv_order, R.id.tv_dp, R.id.lin_fw, R.id.lin_kp, R.id.lin_zf}) {
            tap(activity.findViewById(id));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
