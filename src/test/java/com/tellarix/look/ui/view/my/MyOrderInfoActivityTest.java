/*
 * Exercises the buyer's order details screen against the shared test server. Each test signs in
 * buyer uid "1" and places an order through Orders. It opens the details with the order's id and
 * waits for the state name, then acts on the screen. Cancelling, reminding, confirming receipt,
 * paying from the balance, a failed union pay and a voucher upload are each checked through toasts
 * and the server's own rows. Paying always goes through paySheet: first the price warning, then
 * the pay sheet row.
 */
package com.tellarix.look.ui.view.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.login.IdentityActivityTest;
import com.tellarix.look.ui.view.home.OrderVoucherActivityActivity;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A buyer's order in full: cancel, remind, confirm receipt, pay again from the balance or by voucher. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderInfoActivityTest {
    /**
     * Shared by the class, so balances and orders carry over between tests.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Runs before each test, so every test acts as the buyer Orders.place orders for.
     */
    @Before
    public void buyer() {
        TestServer.signIn("13800000001");
    }

    /** The order's details, once they have arrived (the state's name shown). */
    private static MyOrderInfoActivity open(JsonObject order, String state) throws Exception {
        // Waiting for tv_name to show the state means the details have loaded before the caller
        // reads or clicks anything.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderInfoActivity.class)
                .putExtra("order_id", order.get("id").getAsString());
        MyOrderInfoActivity activity = Robolectric.buildActivity(MyOrderInfoActivity.class, intent).setup().get();
        TestServer.waitFor(() -> state.equals(text(activity, R.id.tv_name)));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Agrees to the price warning and taps the pay sheet's row. */
    private static void paySheet(Activity activity, int row) {
        // Runs posted main-looper work first; then the pay button opens the price warning, whose
        // confirm opens the pay sheet, so the second getLatestDialog is the sheet.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ok_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    @Test
    public void anUnpaidOrderIsCancelled() throws Exception {
        JsonObject order = Orders.place(server, "1");
        MyOrderInfoActivity activity = open(order, "待付款");
        // Pay type "1" is shown as 支付宝支付.
        assertEquals("支付方式：支付宝支付", text(activity, R.id.pay_type));
        activity.findViewById(R.id.no_order).performClick();
        TestServer.waitFor(activity::isFinishing);
        // Cancelling removes the order from the server, not just the screen.
        assertNull(server.find("orders", "id", order.get("id").getAsString()));
    }

    @Test
    public void theSellerIsRemindedThenReceiptIsConfirmed() throws Exception {
        JsonObject order = Orders.place(server, "5");
        MyOrderInfoActivity paid = open(order, "已付款");
        // Province, city, area and street of the address Orders.place attaches, joined by spaces.
        assertEquals("河北省 石家庄市 长安区 中山路1号", text(paid, R.id.tv_pay_sl_address));
        // Counted first, so the reminder is the message at this index.
        int messages = server.table("messages").size();
        paid.findViewById(R.id.address_save).performClick();
        TestServer.waitFor(() -> "已经提醒发货".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject reminder = server.table("messages").get(messages).getAsJsonObject();
        // The reminder goes to uid "2", the seller of store "1".
        assertEquals("2", reminder.get("uid").getAsString());

        Orders.ship(server, order);
        // Read after shipping and before receipt, so the difference below is only what confirming
        // receipt pays out.
        String sellerMoney = server.find("users", "uid", "2").get("seller_money").getAsString();
        MyOrderInfoActivity shipped = open(order, "已发货");
        assertEquals("确认收货", text(shipped, R.id.address_save));
        shipped.findViewById(R.id.address_save).performClick();
        TestServer.waitFor(shipped::isFinishing);
        // The order object is the server's own row, so it reflects the change without refetching.
        assertEquals("4", order.get("status").getAsString());
        // For example, a seller balance of 1000.00 becomes 1000.00 + 7300.00 = 8300.00, compared
        // as a plain string.
        assertEquals(new java.math.BigDecimal(sellerMoney).add(new java.math.BigDecimal("7300.00")).toPlainString(),
                server.find("users", "uid", "2").get("seller_money").getAsString());
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheBalance() throws Exception {
        JsonObject order = Orders.place(server, "1");
        MyOrderInfoActivity activity = open(order, "待付款");
        paySheet(activity, R.id.rel_yue);
        TestServer.waitFor(activity::isFinishing);
        assertEquals("支付完成", ShadowToast.getTextOfLatestToast());
        assertEquals("2", order.get("status").getAsString());
        // Orders.place sets the balance to 100000.00, and paying 7300.00 leaves 92700.00.
        assertEquals("92700.00", server.find("users", "uid", "1").get("money").getAsString());
    }

    @Test
    public void unionPayWithNoPaymentDoneLeavesTheOrderUnpaid() throws Exception {
        JsonObject order = Orders.place(server, "1");
        MyOrderInfoActivity activity = open(order, "待付款");
        paySheet(activity, R.id.rel_yl);
        // Waits for every reply, so the failure has been handled before the checks run.
        TestServer.waitForReplies();
        assertFalse(activity.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Still "1": a failed union pay leaves the order unpaid.
        assertEquals("1", order.get("status").getAsString());
    }

    @Test
    public void eachGoodsLineShowsItsOwnLabels() throws Exception {
        JsonObject order = Orders.place(server, "1");
        Orders.moreLines(order);
        MyOrderInfoActivity activity = open(order, "待付款");
        // Same counts as on the list screen: two labels, one, then none.
        assertEquals(Arrays.asList(2, 1, 0), Orders.labels((ListView) activity.findViewById(R.id.list_view)));
    }

    @Test
    public void anUnpaidOrderRecordsAnUploadedVoucher() throws Exception {
        // Registers DeviceImages under the "media" authority so the gallery has images to pick,
        // and grants CAMERA before the flow starts.
        Robolectric.setupContentProvider(TestServer.DeviceImages.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JsonObject order = Orders.place(server, "1");
        MyOrderInfoActivity activity = open(order, "待付款");
        paySheet(activity, R.id.rel_line);
        Intent upload = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderVoucherActivityActivity.class.getName(), upload.getComponent().getClassName());
        OrderVoucherActivityActivity voucher = Robolectric.buildActivity(OrderVoucherActivityActivity.class, upload).setup().get();
        ((GridView) voucher.findViewById(R.id.send_gridview)).performItemClick(null, 0, 0);
        MediaActivity gallery = Robolectric.buildActivity(MediaActivity.class, shadowOf(voucher).getNextStartedActivity()).setup().get();
        ((GridView) gallery.getWindow().getDecorView().findViewWithTag("gallery_grid")).performItemClick(null, 0, 0);
        gallery.getWindow().getDecorView().findViewWithTag("gallery_confirm").performClick();
        ((EditText) voucher.findViewById(R.id.send_scroll_edit)).setText("已转账");
        TestServer.waitForReplies();                                          // the upload is back
        voucher.findViewById(R.id.address_save).performClick();
        TestServer.waitFor(voucher::isFinishing);
        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
        // The uploaded image is stored under the server's uploads path.
        assertTrue(order.get("voucher_image").getAsString().startsWith(server.baseUrl() + "uploads/"));
        assertEquals("已转账", order.get("voucher_remark").getAsString());
        // Recording a voucher leaves the status at "1", so the order is not marked paid.
        assertEquals("1", order.get("status").getAsString());
    }
}
