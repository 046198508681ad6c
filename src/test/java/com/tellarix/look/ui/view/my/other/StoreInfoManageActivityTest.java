/*
 * Drives the seller's store-information screen against the test server. Signed in as the seed
 * seller, one test loads store "1" and changes its pictures, company type, region, production time
 * and three chip grids. It then saves and checks both the server's store row and a freshly opened
 * screen. The server is started once for the class, so each test deep-copies its data first and
 * puts it back afterwards. A second test adds a city with no districts to the region tree and
 * picks it with an empty district.
 */
package com.tellarix.look.ui.view.my.other;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tellarix.look.ui.view.my.other.SellerScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StoreInfoManageActivityTest {
    /**
     * Shared by both tests and outliving each of them, which is why keep and restore wrap every
     * test.
     */
    private static ShopServer server;
    /**
     * Deep copy of the server's data taken before each test and handed back to restore after it.
     */
    private JsonObject kept;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** Taps the chip of the grid with this text (a goods type, invoice, service or payment kind). */
    private static void toggle(StoreInfoManageActivity screen, int grid, String name) throws Exception {
        GridView chips = screen.findViewById(grid);
        // The grid gets its adapter only once the screen's lists have come, so scanning earlier
        // would find nothing.
        TestServer.waitFor(() -> chips.getAdapter() != null);
        for (int i = 0; i < chips.getAdapter().getCount(); i++) {
            // Each chip's view is built afresh through the adapter and matched by its tv1 text;
            // the first match is clicked, and a grid with no such chip fails the test.
            TextView chip = chips.getAdapter().getView(i, null, chips).findViewById(R.id.tv1);
            if (chip.getText().toString().equals(name)) {
                chip.performClick();
                return;
            }
        }
        throw new AssertionError("no chip " + name);
    }

    /** Taps the picture row and chooses the device's picture, waiting for its upload. */
    private static void upload(StoreInfoManageActivity screen, int row) throws Exception {
        screen.findViewById(row).performClick();
        SellerScreens.choosePicture(screen);
        // Choosing the picture starts the upload, whose loading dialog is now the latest one; its
        // closing marks the server's reply.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !loading.isShowing());
    }

    @Before
    public void keep() {
        kept = SellerScreens.keep(server);
    }

    @After
    public void restore() {
        SellerScreens.restore(server, kept);
    }

    @Test
    public void editsTheStoresPicturesTypeRegionServicesAndInvoiceKinds() throws Exception {
        SellerScreens.signInSeller();
        JsonObject store = server.find("stores", "id", "1");
        String logo = store.get("logo").getAsString();
        StoreInfoManageActivity screen = Robolectric.buildActivity(StoreInfoManageActivity.class).setup().get();
        // The name filling in shows that the store's details have come; labels on this screen
        // carry two trailing spaces, as the company type checked next shows.
        TestServer.waitFor(() -> text(screen, R.id.et_name).equals(store.get("store_name").getAsString()));
        assertEquals("贸易商  ", text(screen, R.id.tv_companytype));

        upload(screen, R.id.rel_logo);
        upload(screen, R.id.rel_banner);
        SellerScreens.pick(screen.findViewById(R.id.rl_companytype), "生产商");
        // Picking 江苏省, 苏州市 and 姑苏区 shows as their concatenation plus two spaces, 江苏省苏州市姑苏区  ,
        // which the reopened screen checks.
        SellerScreens.pick(screen.findViewById(R.id.rl_area), "江苏省", "苏州市", "姑苏区");
        SellerScreens.pick(screen.findViewById(R.id.productiontime), "10日");
        toggle(screen, R.id.gv_gridview, "有色金属");
        toggle(screen, R.id.gradview_fp, "增值税专用发票");
        toggle(screen, R.id.gradview_fw, "质量保证");
        // The screen finishing is the sign the save went through, and the toast confirms it.
        screen.findViewById(R.id.tv_right).performClick();
        TestServer.waitFor(screen::isFinishing);
        assertEquals("修改保存成功!", ShadowToast.getTextOfLatestToast());

        // store is the row fetched before the save, and these checks read it again to see what the
        // save wrote: a new uploads/ logo and a banner other than the seed's.
        assertTrue(store.get("logo").getAsString().startsWith("uploads/"));
        assertNotEquals(logo, store.get("logo").getAsString());
        assertNotEquals("uploads/banner.png", store.get("banner").getAsString());
        // The chosen goods, invoice and service kinds are kept as comma-joined id lists, one chip
        // toggled in each grid.
        assertEquals("1,3", store.get("goodstype_ids").getAsString());
        assertEquals("1,2", store.get("invoicetype_ids").getAsString());
        assertEquals("1,2", store.get("servicetype_ids").getAsString());

        // A new screen reloads from the server, proving the company type, region and production
        // time were saved and not just shown.
        StoreInfoManageActivity again = Robolectric.buildActivity(StoreInfoManageActivity.class).setup().get();
        TestServer.waitFor(() -> text(again, R.id.tv_companytype).equals("生产商  "));
        assertEquals("江苏省苏州市姑苏区  ", text(again, R.id.tv_area));
        assertEquals("10日", text(again, R.id.productiontime));
    }

    @Test
    public void aCityWithoutDistrictsIsPicked() throws Exception {
        SellerScreens.signInSeller();
        SellerScreens.cityWithoutDistricts(server, "河北省", "邢台市");
        StoreInfoManageActivity screen = Robolectric.buildActivity(StoreInfoManageActivity.class).setup().get();
        // The empty third row is the district column's entry for a city without districts; the
        // area then ends at the city, with the same two trailing spaces.
        SellerScreens.pick(screen.findViewById(R.id.rl_area), "河北省", "邢台市", "");
        assertEquals("河北省邢台市  ", text(screen, R.id.tv_area));
    }
}
