/*
 * Checks the cart screen's running total against the check, select-all, quantity and delete
 * controls, using two goods in two stores. Cart rows go straight into the server's table. Goods
 * prices are set to large, uneven values only while the screen loads, then restored. The total
 * text is read after every tap. Rows are found by flat position in the fully expanded list: 0 and
 * 2 are the store groups, 1 and 3 their goods.
 */
package com.tellarix.look.ui.view.home.shoppingcart;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The cart: checks, select all, quantities and deletes, with the total following. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {
    /**
     * Started once for the class.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** Puts goods_id x number into the buyer's cart, as adding it to the cart does. */
    static JsonObject inCart(ShopServer server, String goodsId, int number) {
        JsonObject row = new JsonObject();
        // Mixing System.nanoTime into the id gives repeated calls for the same goods different
        // ids; the row belongs to uid 1.
        row.addProperty("id", "c" + goodsId + System.nanoTime());
        row.addProperty("uid", "1");
        row.addProperty("goods_id", goodsId);
        row.addProperty("number", String.valueOf(number));
        server.table("carts").add(row);
        return row;
    }

    /** The row of the list at flat position (groups and their children, all expanded). */
    private static View row(ExpandableListView list, int position) {
        // getChildAt counts only views on screen, so the first visible position is subtracted to
        // turn a list position into a child index.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void checkingChangingAndDeletingFollowTheTotal() throws Exception {
        server.db.add("carts", new JsonArray());
        TestServer.signIn("13800000001");
        JsonObject rebar = inCart(server, "101", 2);   // store 1
        inCart(server, "105", 4);                      // store 2
        // Set before the screen loads. The finally block puts the usual prices back even if the
        // wait fails, while the screen keeps the prices it loaded.
        server.find("goods", "id", "101").addProperty("money", "3507.35");
        server.find("goods", "id", "105").addProperty("money", "2560000.00");
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.cart_expandablelistview);
        TextView money = activity.findViewById(R.id.cart_money);
        try {
            TestServer.waitFor(() -> list.getChildCount() == 4);
        } finally {
            server.find("goods", "id", "101").addProperty("money", "3650.00");
            server.find("goods", "id", "105").addProperty("money", "420.00");
        }

        activity.findViewById(R.id.tv_check_all).performClick();
        // 3507.35 × 2 + 2560000.00 × 4 = 7014.70 + 10240000.00.
        assertEquals("¥ 10247014.70", money.getText().toString());
        row(list, 1).findViewById(R.id.item_chlid_add).performClick();
        // One more rebar: 3507.35 × 3 = 10522.05, plus 10240000.00.
        assertEquals("¥ 10250522.05", money.getText().toString());
        // The new quantity is also written to the server's cart row.
        TestServer.waitFor(() -> "3".equals(rebar.get("number").getAsString()));
        row(list, 2).findViewById(R.id.check_box).performClick();   // the second shop
        // Only the first store is left checked: 10522.05 for one goods line.
        assertEquals("¥ 10522.05", money.getText().toString());
        assertEquals("共1件商品", ((TextView) activity.findViewById(R.id.cart_num)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_check_all).performClick();      // one was unchecked: select all again
        assertEquals("¥ 10250522.05", money.getText().toString());

        // Deletes the second store's goods line, which leaves two rows.
        row(list, 3).findViewById(R.id.tv_delete).performClick();
        TestServer.waitFor(() -> list.getChildCount() == 2);
        activity.findViewById(R.id.tv_right).performClick();          // manage: delete the checked ones
        row(list, 1).findViewById(R.id.check_box).performClick();
        shadowOf(Looper.getMainLooper()).idle();                      // ButterKnife takes one tap per frame
        activity.findViewById(R.id.cart_shopp_moular).performClick();
        TestServer.waitFor(() -> list.getChildCount() == 0);
        // Deleting the checked line empties the server's cart, and the total drops to zero.
        assertEquals(0, server.table("carts").size());
        assertEquals("¥ 0.00", money.getText().toString());
    }
}
