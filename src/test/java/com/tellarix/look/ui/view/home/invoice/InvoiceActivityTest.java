package com.tellarix.look.ui.view.home.invoice;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.home.order.ConfirmOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Picking, adding or skipping the invoice title of an order. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {
    /**
     * One server serves every test in this class, so rows added by one test stay in place for the
     * next.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one tap per frame
    }

    private static String invoiceShown(ConfirmOrderActivity order) {
        return ((TextView) order.findViewById(R.id.tv_invoice)).getText().toString();
    }

    @Test
    public void anAddedTitleIsPickedForTheOrderOrNoneIsTaken() throws Exception {
        // Starts with an empty invoice table, so the new title becomes row 0 and the list later
        // counts exactly 1.
        server.db.add("invoices", new JsonArray());
        TestServer.signIn("13800000001");
        Intent buyNow = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("priceGoods", "420.00").putExtra("num", "1").putExtra("goods_id", "105").putExtra("type", "1");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, buyNow).setup().get();
        // The latest dialog right after setup is the loading one; waiting for it to close means
        // the order details are loaded before the first tap.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !loading.isShowing());
        order.findViewById(R.id.cart_shopp_moular).performClick();            // an order needs an invoice title, or none
        // The toast is read at once, so refusing an order without an invoice choice happens
        // without a server round trip.
        assertEquals("选择发票", ShadowToast.getTextOfLatestToast());
        idle();
        order.findViewById(R.id.lin_invoice).performClick();
        // The controller is kept so this screen can be paused and resumed after the add screen
        // finishes.
        ActivityController<InvoiceActivity> controller =
                Robolectric.buildActivity(InvoiceActivity.class, shadowOf(order).getNextStartedActivity()).setup();
        InvoiceActivity invoices = controller.get();
        ListView list = invoices.findViewById(R.id.address_recycler);
        TestServer.waitFor(() -> list.getAdapter() != null);
        invoices.findViewById(R.id.tv_add).performClick();

        AddInvoiceActivity add = Robolectric.buildActivity(AddInvoiceActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        idle();
        add.findViewById(R.id.address_add).performClick();
        assertEquals("单位名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name)).setText("某某建设公司");
        ((EditText) add.findViewById(R.id.code)).setText("91130100MA0");
        ((EditText) add.findViewById(R.id.bank)).setText("工商银行");
        // Without a frame between taps, the next tap would be dropped.
        idle();
        add.findViewById(R.id.address_edit_open).performClick();
        idle();
        add.findViewById(R.id.status2).performClick();                        // 增值税普通发票
        idle();
        add.findViewById(R.id.address_add).performClick();
        TestServer.waitFor(add::isFinishing);

        // Resuming makes the list load again, which is how the new title reaches the adapter.
        controller.pause().resume();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        TextView bank = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_bank);
        assertEquals("开户银行：工商银行", bank.getText().toString());   // the default one is chosen and open
        // Choosing status2 is stored as type "1".
        assertEquals("1", server.table("invoices").get(0).getAsJsonObject().get("type").getAsString());
        // Confirming returns the chosen title to the order screen, which shows it without waiting.
        invoices.findViewById(R.id.address_add).performClick();
        assertEquals("某某建设公司", invoiceShown(order));

        idle();
        order.findViewById(R.id.lin_invoice).performClick();
        InvoiceActivity again = Robolectric.buildActivity(InvoiceActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        again.findViewById(R.id.tv_no_fp).performClick();
        assertEquals("不开发票", invoiceShown(order));
        idle();
        // Counted just before submitting, so the new order is at index orders and the total rises
        // by one.
        int orders = server.table("orders").size();
        order.findViewById(R.id.cart_shopp_moular).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm).performClick();
        TestServer.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));   // Alipay answers unpaid
        assertEquals(orders + 1, server.table("orders").size());
        // Choosing no invoice is sent as invoiceorder_id "0".
        assertEquals("0", server.table("orders").get(orders).getAsJsonObject().get("invoiceorder_id").getAsString());
    }
}
