/*
 * Drives the seller's goods form. One test creates goods with every field, picture and date filled
 * and then edits them back; two tests cover input the form refuses. Before each test
 * SellerScreens.keep snapshots the server and the seller is signed in, and after each test restore
 * rolls the server back, so goods created here do not reach other test classes. Saved goods are
 * found again by name in the server's goods table, and their stored ids, date and picture paths
 * are checked.
 */
package com.tellarix.look.ui.view.my.other;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tellarix.look.ui.view.my.other.SellerScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddCommodityActivityTest {
    private static ShopServer server;
    /**
     * The snapshot from SellerScreens.keep for the current test; restore receives it after the
     * test.
     */
    private JsonObject kept;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void keep() {
        kept = SellerScreens.keep(server);
        SellerScreens.signInSeller();
    }

    @After
    public void restore() {
        SellerScreens.restore(server, kept);
    }

    private static AddCommodityActivity openNew() {
        // An empty id with fz set to -1 opens the form in create mode. The edit case below passes
        // a real id and an empty fz instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCommodityActivity.class)
                .putExtra("title", "新增商品").putExtra("id", "").putExtra("fz", "-1");
        return Robolectric.buildActivity(AddCommodityActivity.class, intent).setup().get();
    }

    private static void type(AddCommodityActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Scans the goods table in order and returns the first row whose name matches, or null if none
     * does. The refusal tests use the null to show that nothing was saved.
     */
    private static JsonObject goodsNamed(String name) {
        for (JsonElement row : server.table("goods")) {
            if (row.getAsJsonObject().get("name").getAsString().equals(name)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps the detail pictures' add tile at position and picks the device's picture in the gallery. */
    private static void addDetailPicture(AddCommodityActivity screen, int position) {
        // Tapping the add tile starts the gallery, which is built from that intent. Its first item
        // is picked and confirmed, and that hands the picture back to the form.
        shadowOf((GridView) screen.findViewById(R.id.send_gridviews)).performItemClick(position);
        View gallery = Robolectric.buildActivity(MediaActivity.class, shadowOf(screen).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        ((GridView) gallery.findViewWithTag("gallery_grid")).performItemClick(null, 0, 0);
        gallery.findViewWithTag("gallery_confirm").performClick();
    }

    @Test
    public void putsNewGoodsOnSaleWithTheirTypePictureAndProductionDate() throws Exception {
        AddCommodityActivity screen = openNew();
        assertEquals("新增商品", text(screen, R.id.tv_title));
        // SellerScreens.pick chooses an option by its label; after saving, this type is checked as
        // goodstype_id 12.
        SellerScreens.pick(screen.findViewById(R.id.goodstype), "线材");
        GridView pictures = screen.findViewById(R.id.send_gridview);
        // The type picture grid starts with two tiles. Tapping position 1 sets the picture that is
        // saved below as the goods image, uploads/type.png.
        assertEquals(2, pictures.getAdapter().getCount());
        shadowOf(pictures).performItemClick(1);
        type(screen, R.id.brand, "宝钢");
        type(screen, R.id.name, "冷镦钢盘条");
        type(screen, R.id.goodsspecification_et, "SWRCH22A");
        type(screen, R.id.goodsbrand_name, "Φ10");
        type(screen, R.id.unit, "吨");
        type(screen, R.id.weight, "2.1");
        type(screen, R.id.money, "4280");
        type(screen, R.id.inventory, "35");
        SellerScreens.pick(screen.findViewById(R.id.cycle_status), "7天后发货");
        SellerScreens.pick(screen.findViewById(R.id.goodstypeeds), "机械制造");
        screen.findViewById(R.id.productiontime).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March, which the form prints as 03.
        date.updateDate(2024, 2, 18);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> true);
        assertEquals("2024年03月18日", text(screen, R.id.productiontime));
        SellerScreens.pick(screen.findViewById(R.id.origin), "江苏");
        assertEquals("江苏", text(screen, R.id.origin));
        // Each call taps the current add tile, at 0 and then at 1. With two pictures added the
        // grid holds three tiles: both pictures and the add tile after them.
        addDetailPicture(screen, 0);
        addDetailPicture(screen, 1);
        TestServer.waitForReplies();                                          // the uploads are back
        assertEquals(3, ((GridView) screen.findViewById(R.id.send_gridviews)).getAdapter().getCount());

        // Saving with the up button puts the goods on sale, which is checked below as status 1.
        screen.findViewById(R.id.up).performClick();
        TestServer.waitFor(screen::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        JsonObject goods = goodsNamed("冷镦钢盘条");
        assertEquals("1", goods.get("status").getAsString());
        assertEquals("1", goods.get("buyerseller_id").getAsString());
        // The picked options are stored as ids: this type as 12, the seven-day shipping option as
        // cycle_status 3 and the purpose as 2. buyerseller_id 1 is the signed-in seller's store.
        assertEquals("12", goods.get("goodstype_id").getAsString());
        assertEquals("3", goods.get("cycle_status").getAsString());
        assertEquals("2", goods.get("goodspurpose_id").getAsString());
        assertEquals("2024年03月18日", goods.get("productiontime").getAsString());
        assertEquals("uploads/type.png", goods.get("image").getAsString());
        assertEquals("2", goods.get("origin_id").getAsString());
        assertEquals(2, goods.getAsJsonArray("content_images").size());

        // Editing shows the origin, brand and detail pictures again, and saving keeps them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCommodityActivity.class)
                .putExtra("title", "编辑商品").putExtra("id", goods.get("id").getAsString()).putExtra("fz", "");
        // Edit mode loads the goods from the server, so the other fields are read only after the
        // name field shows the saved name.
        AddCommodityActivity edit = Robolectric.buildActivity(AddCommodityActivity.class, intent).setup().get();
        TestServer.waitFor(() -> text(edit, R.id.name).equals("冷镦钢盘条"));
        assertEquals("江苏", text(edit, R.id.origin));
        assertEquals("宝钢", text(edit, R.id.brand));
        assertEquals(3, ((GridView) edit.findViewById(R.id.send_gridviews)).getAdapter().getCount());
        // Waiting for replies again before saving means nothing the edit screen asked for is still
        // pending when tv_right is tapped. The saved row must then still hold both detail
        // pictures.
        TestServer.waitForReplies();
        edit.findViewById(R.id.tv_right).performClick();
        TestServer.waitFor(edit::isFinishing);
        goods = goodsNamed("冷镦钢盘条");
        assertEquals("宝钢", goods.get("brand").getAsString());
        assertEquals("2", goods.get("origin_id").getAsString());
        assertEquals(2, goods.getAsJsonArray("content_images").size());
    }

    @Test
    public void theFormRefusesGoodsWithoutASpecification() throws Exception {
        AddCommodityActivity screen = openNew();
        type(screen, R.id.name, "无规格商品");
        // Without a specification the form stops at its checks: the toast shows at once, the
        // screen stays open and no goods row is created.
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("规格未填写", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> true);
        assertFalse(screen.isFinishing());
        assertNull(goodsNamed("无规格商品"));
    }

    @Test
    public void theFormRefusesAPriceOfALonePoint() throws Exception {
        AddCommodityActivity screen = openNew();
        SellerScreens.pick(screen.findViewById(R.id.goodstype), "线材");
        type(screen, R.id.name, "无价商品");
        type(screen, R.id.goodsspecification_et, "SWRCH22A");
        type(screen, R.id.goodsbrand_name, "Φ10");
        type(screen, R.id.unit, "吨");
        // A lone decimal point is accepted as typed text but must be refused as a price that is
        // not above zero.
        type(screen, R.id.money, ".");
        type(screen, R.id.inventory, "35");
        SellerScreens.pick(screen.findViewById(R.id.cycle_status), "7天后发货");
        SellerScreens.pick(screen.findViewById(R.id.goodstypeeds), "机械制造");
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("单价要大于0元", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> true);
        assertFalse(screen.isFinishing());
        assertNull(goodsNamed("无价商品"));
    }
}
