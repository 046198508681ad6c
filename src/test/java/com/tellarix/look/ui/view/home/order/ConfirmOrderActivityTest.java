/*
 * Runs checkout through the confirmation screen against the test shop server, starting either from
 * the cart screen's checkout intent or from a hand-built buy-now intent. Before each test the
 * buyer signs in with a 1000.00 balance, one invoice with status 1 and one address that is not the
 * default. A test opens the screen and waits for its goods list and invoice to load. Then pay()
 * taps a method, the pay button and the warning's confirm, and started() catches the next screen
 * launched. Results are checked on the screens and in the server's orders, users and carts tables.
 */
package com.tellarix.look.ui.view.home.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.login.IdentityActivityTest;
import com.tellarix.look.ui.view.home.shoppingcart.ShoppingCartActivity;
import com.tellarix.look.ui.view.my.MyOrderActivity;
import com.tellarix.look.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout: from the cart or buy-now, with delivery, remark, address and invoice, paid four ways. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    /**
     * Started once for the class; the tests read and edit its tables directly.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Runs before every test, so each one starts with fresh carts, addresses and invoices and the
     * same 1000.00 balance, whatever an earlier test stored.
     */
    @Before
    public void buyer() {
        server.db.add("carts", new JsonArray());
        server.db.add("addresses", new JsonArray());
        server.db.add("invoices", new JsonArray());
        server.find("users", "uid", "1").addProperty("money", "1000.00");
        TestServer.signIn("13800000001");
        // The invoice name set here is what buyNow waits to see on the screen, so it also signals
        // that the invoice reply has arrived.
        JsonObject invoice = row("invoices", "i1");
        invoice.addProperty("type", "2");
        invoice.addProperty("name", "某某建设公司");
        invoice.addProperty("code", "91130100");
        invoice.addProperty("status", "1");
        JsonObject address = row("addresses", "a1");
        address.addProperty("name", "王买家");
        address.addProperty("phone", "13800000001");
        address.addProperty("pro_name", "河北省");
        address.addProperty("city_name", "石家庄市");
        address.addProperty("area_name", "长安区");
        address.addProperty("address", "中山路1号");
        // Left non-default here; the Alipay test makes it the default, and the cart test picks it
        // by hand on the address screen.
        address.addProperty("ismoren", "0");
    }

    /**
     * Adds a row owned by uid 1 to the named table and returns that same object, so fields set on
     * it afterwards are part of the stored row.
     */
    private static JsonObject row(String table, String id) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("uid", "1");
        server.table(table).add(row);
        return row;
    }

    /**
     * The most recently placed order is the last element; with an empty orders table this throws,
     * so call it only after an order was made.
     */
    private static JsonObject lastOrder() {
        JsonArray orders = server.table("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** The confirmation for buying number of goods_id now, as the product page opens it. */
    private static ConfirmOrderActivity buyNow(String goodsId, String number, String price) throws Exception {
        // The price extra is the line total as text, already multiplied by the number: the offline
        // test passes 840.00 for two of goods 105 at 420.00.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("priceGoods", price).putExtra("num", number).putExtra("shopcart_id", "")
                .putExtra("goods_id", goodsId).putExtra("type", "1");
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        // Waiting for both the goods list and the invoice text makes sure both replies have
        // arrived before a test taps anything.
        TestServer.waitFor(() -> list.getAdapter() != null && "某某建设公司".equals(text(activity, R.id.tv_invoice)));
        return activity;
    }

    /** Pays by the method view and agrees to the price warning (ButterKnife takes one tap per frame). */
    private static void pay(Activity activity, int method) {
        // Flushes pending main-thread work first so the method tap lands in a fresh frame.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(method).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.cart_shopp_moular).performClick();
        // Right after the pay tap, the price warning is the latest dialog; confirming it is what
        // sends the order.
        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.tv_hint_confirm).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls the application's started activities until one of the given class appears. Intents for
     * other classes found while polling are taken off the queue and dropped. The one-element array
     * carries the match out of the lambda, which can capture only effectively final locals.
     */
    private static Intent started(Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        TestServer.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void fromTheCartWithCourierRemarkAddressAndInvoicePaidFromTheBalance() throws Exception {
        JsonObject cart = row("carts", "c1");
        cart.addProperty("goods_id", "105");   // 420.00
        // Two at 420.00 give the 840.00 total asserted below, and 1000.00 − 840.00 leaves the
        // 160.00 balance.
        cart.addProperty("number", "2");
        ShoppingCartActivity cartScreen = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // Two rows in the expanded list: the store's group row and its one goods row.
        TestServer.waitFor(() -> ((ExpandableListView) cartScreen.findViewById(R.id.cart_expandablelistview)).getChildCount() == 2);
        cartScreen.findViewById(R.id.tv_check_all).performClick();
        // Flushes the select-all tap before the checkout tap, so the checkout intent carries the
        // checked line.
        shadowOf(Looper.getMainLooper()).idle();
        cartScreen.findViewById(R.id.cart_shopp_moular).performClick();
        Intent checkout = shadowOf(cartScreen).getNextStartedActivity();
        // Built from the intent the cart screen started, so it holds the cart selection rather
        // than buy-now extras.
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, checkout).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("¥ 840.00", text(activity, R.id.cart_num));

        // After the kd tap the stored order's take_type is expected to be 0.
        activity.findViewById(R.id.kd).performClick();
        ((EditText) activity.findViewById(R.id.address_edit_name)).setText("下午送货");
        // The address screen is built separately. Picking its row and tapping address_add hands
        // the address back to the open confirmation screen, whose address line is checked right
        // after.
        AddressBusActivity addresses = Robolectric.buildActivity(AddressBusActivity.class).setup().get();
        ListView addressList = addresses.findViewById(R.id.address_recycler);
        TestServer.waitFor(() -> addressList.getAdapter() != null && addressList.getAdapter().getCount() == 1);
        // performItemClick needs a view; a fresh one from the adapter is enough.
        addressList.performItemClick(addressList.getAdapter().getView(0, null, addressList), 0, 0);
        addresses.findViewById(R.id.address_add).performClick();
        assertEquals("河北省 石家庄市 长安区 中山路1号", text(activity, R.id.tv_pay_sl_address));
        pay(activity, R.id.tv_yue);

        // The success screen is found among the started intents, then built so its amount and
        // order number can be read.
        Intent success = started(PaySuccessActivity.class);
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        JsonObject order = lastOrder();
        assertEquals("金额：￥840.00", text(done, R.id.money));
        assertEquals("订单号：" + order.get("order_num").getAsString(), text(done, R.id.number));
        // Paid from the balance, the order is stored with status 2, while the unpaid orders in the
        // tests below stay at 1.
        assertEquals("2", order.get("status").getAsString());
        assertEquals("0", order.get("take_type").getAsString());
        assertEquals("下午送货", order.get("remark").getAsString());
        assertEquals("中山路1号", order.get("address_address").getAsString());
        assertEquals("某某建设公司", order.getAsJsonObject("invoice").get("name").getAsString());
        // 1000.00 − 840.00.
        assertEquals("160.00", server.find("users", "uid", "1").get("money").getAsString());
        // Paying from the cart removes the paid cart row.
        assertEquals(0, server.table("carts").size());
    }

    @Test
    public void buyNowWithTooLittleBalanceShowsTheServersMessage() throws Exception {
        // 18600.00 is more than the 1000.00 balance set in buyer().
        ConfirmOrderActivity activity = buyNow("108", "1", "18600.00");
        // Counted before paying so the check below can show that no order was added.
        int orders = server.table("orders").size();
        pay(activity, R.id.tv_yue);
        TestServer.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());                                 // open for another way to pay
        assertEquals(orders, server.table("orders").size());
        // The refusal leaves the balance untouched.
        assertEquals("1000.00", server.find("users", "uid", "1").get("money").getAsString());
    }

    @Test
    public void aGoodsLineShowsItsOnlyLabel() throws Exception {
        ConfirmOrderActivity activity = buyNow("107", "1", "380.00");           // 混凝土: 现货
        ListView shops = activity.findViewById(R.id.list_view);
        // Walks three nested adapters: the shop row, its goods lines, then the first line's
        // labels.
        AdapterView<?> lines = shops.getAdapter().getView(0, null, shops).findViewById(R.id.list_view);
        AdapterView<?> labels = lines.getAdapter().getView(0, null, lines).findViewById(R.id.listView);
        // A label list with no adapter counts as zero labels, so a missing list fails the check
        // with 0 rather than throwing.
        assertEquals(1, labels.getAdapter() == null ? 0 : labels.getAdapter().getCount());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        // Makes the seeded address the default, so the screen fills it in without the address
        // screen.
        server.find("addresses", "id", "a1").addProperty("ismoren", "1");
        ConfirmOrderActivity activity = buyNow("105", "1", "420.00");
        TestServer.waitFor(() -> "河北省 石家庄市 长安区 中山路1号".equals(text(activity, R.id.tv_pay_sl_address)));   // the default
        pay(activity, R.id.tv_zfb);
        // The unpaid answer sends the buyer to the order list, and its id extra is expected to be
        // 1.
        Intent orders = started(MyOrderActivity.class);
        assertEquals(1, orders.getIntExtra("id", -1));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The order stays at status 1 and still records the default address.
        assertEquals("1", lastOrder().get("status").getAsString());
        assertEquals("中山路1号", lastOrder().get("address_address").getAsString());
    }

    @Test
    public void aPaidWechatResultReachesTheScreenThroughWXPayEntryActivity() throws Exception {
        ConfirmOrderActivity activity = buyNow("105", "1", "420.00");
        // Counted so the wait below ends once the server has stored the new order.
        int orders = server.table("orders").size();
        pay(activity, R.id.tv_wechat);
        TestServer.waitFor(() -> server.table("orders").size() == orders + 1);
        // Runs what the screen posted after the order reply, before the payment result is
        // delivered.
        shadowOf(Looper.getMainLooper()).idle();

        PayResp resp = new PayResp();        // what WeChat answers after a payment
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        // The response fields go into the bundle the way the SDK packs them, with the token key
        // added alongside.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // send() starts the entry screen named in args; started() then picks up that intent, and
        // the screen is built so it can pass the result on.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Robolectric.buildActivity(WXPayEntryActivity.class, started(WXPayEntryActivity.class)).setup();

        Intent success = started(PaySuccessActivity.class);
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        assertEquals("订单号：" + lastOrder().get("order_num").getAsString(), text(done, R.id.number));
        // The server's order is still status 1 after the client-side success.
        assertEquals("1", lastOrder().get("status").getAsString());
        done.findViewById(R.id.order).performClick();                         // see the order
        // The success screen's order button opens the order list with id 2.
        assertEquals(2, started(MyOrderActivity.class).getIntExtra("id", -1));
    }

    /** Pays offline and picks the device's picture on the voucher screen; its upload is sent. */
    private static VoucherActivity voucher(ConfirmOrderActivity activity) throws Exception {
        // Registers the test's image provider under the media authority so the gallery has a
        // picture to show, and grants the camera permission before the voucher screen opens.
        Robolectric.setupContentProvider(TestServer.DeviceImages.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pay(activity, R.id.tv_line);
        VoucherActivity voucher = Robolectric.buildActivity(VoucherActivity.class, started(VoucherActivity.class)).setup().get();
        GridView images = voucher.findViewById(R.id.send_gridview);
        images.performItemClick(null, 0, 0);                                  // the add tile
        // The gallery that the add tile started is built from its intent; its first picture is
        // picked by tag and then confirmed.
        MediaActivity gallery = Robolectric.buildActivity(MediaActivity.class, started(MediaActivity.class)).setup().get();
        ((GridView) gallery.getWindow().getDecorView().findViewWithTag("gallery_grid")).performItemClick(null, 0, 0);
        gallery.getWindow().getDecorView().findViewWithTag("gallery_confirm").performClick();
        assertEquals(2, images.getAdapter().getCount());                      // the picture and the add tile
        return voucher;
    }

    @Test
    public void offlineVoucherImagesAndRemarkAreRecordedOnTheUnpaidOrder() throws Exception {
        // Two at 420.00 give the 840.00 stored as the order's money.
        ConfirmOrderActivity activity = buyNow("105", "2", "840.00");
        int orders = server.table("orders").size();
        VoucherActivity voucher = voucher(activity);
        ((EditText) voucher.findViewById(R.id.send_scroll_edit)).setText("已转账");
        TestServer.waitForReplies();                                          // the upload is back
        // Submitting sends the order together with the voucher picture and remark.
        voucher.findViewById(R.id.address_save).performClick();
        TestServer.waitFor(voucher::isFinishing);

        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
        assertEquals(orders + 1, server.table("orders").size());
        JsonObject order = lastOrder();
        // Offline payment leaves the order at status 1 with pay_type 4.
        assertEquals("1", order.get("status").getAsString());
        assertEquals("4", order.get("pay_type").getAsString());
        // The uploaded picture is stored under the test server's own uploads path.
        assertTrue(order.get("voucher_image").getAsString().startsWith(server.baseUrl() + "uploads/"));
        assertEquals("已转账", order.get("voucher_remark").getAsString());
        assertEquals("840.00", order.get("money").getAsString());
    }

    @Test
    public void aVoucherDeletedBeforeSubmittingIsNotSent() throws Exception {
        ConfirmOrderActivity activity = buyNow("105", "1", "420.00");
        int orders = server.table("orders").size();
        VoucherActivity voucher = voucher(activity);
        TestServer.waitForReplies();                                          // the upload is back
        GridView images = voucher.findViewById(R.id.send_gridview);
        // Deletes the first tile, which is the picture; the add tile comes after it.
        images.getAdapter().getView(0, null, images).findViewById(R.id.item_send_delete).performClick();
        voucher.findViewById(R.id.address_save).performClick();
        // With no picture left, submitting shows this prompt instead of sending an order.
        assertEquals("上传凭证", ShadowToast.getTextOfLatestToast());
        // Lets any request that might have gone out come back before the order count is compared.
        TestServer.waitForReplies();
        assertEquals(orders, server.table("orders").size());
    }
}
