/*
 * Checks the seller's warehouse screen end to end. It loads the seed warehouse of store "1", picks
 * a new province, city and district, and edits the keeper, phone and street address. After saving,
 * it reads them back on a new screen and on a buyer's product page. The server is shared across
 * the class, so its data is deep-copied before each test and put back after. Unlike the store
 * screen, the region text here has no trailing spaces.
 */
package com.tellarix.look.ui.view.my.other;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.shopping.ProducInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tellarix.look.ui.view.my.other.SellerScreens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WarehouseActivityTest {
    private static ShopServer server;
    private JsonObject kept;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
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
    public void setsTheWarehouseAddressAndContact() throws Exception {
        SellerScreens.signInSeller();
        WarehouseActivity screen = Robolectric.buildActivity(WarehouseActivity.class).setup().get();
        // The keeper's name appearing shows the warehouse has loaded; the seed region reads as
        // province, city and district run together.
        TestServer.waitFor(() -> text(screen, R.id.warehouse_username).equals("张仓管"));
        assertEquals("上海市上海市浦东新区", text(screen, R.id.city));

        // The picked region shows in the city field at once, before anything is saved.
        SellerScreens.pick(screen.findViewById(R.id.rel), "河北省", "石家庄市", "长安区");
        assertEquals("河北省石家庄市长安区", text(screen, R.id.city));
        ((EditText) screen.findViewById(R.id.warehouse_username)).setText("赵库管");
        ((EditText) screen.findViewById(R.id.warehouse_phone)).setText("0311-66660001");
        ((EditText) screen.findViewById(R.id.warehouse_address)).setText("中山东路8号2号库");
        screen.findViewById(R.id.tv_right).performClick();
        // Waiting for the screen to finish waits for the save, after which the toast can be
        // checked.
        TestServer.waitFor(screen::isFinishing);
        assertEquals("已经保存", ShadowToast.getTextOfLatestToast());

        WarehouseActivity again = Robolectric.buildActivity(WarehouseActivity.class).setup().get();
        TestServer.waitFor(() -> text(again, R.id.warehouse_username).equals("赵库管"));
        assertEquals("0311-66660001", text(again, R.id.warehouse_phone));
        assertEquals("河北省石家庄市长安区", text(again, R.id.city));
        assertEquals("中山东路8号2号库", text(again, R.id.warehouse_address));

        // A buyer's product page of the store's goods shows the saved warehouse.
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), ProducInfoActivity.class).putExtra("goods_id", "101");
        ProducInfoActivity page = Robolectric.buildActivity(ProducInfoActivity.class, goods).setup().get();
        // The product page joins the saved region and street address with nothing between them.
        TestServer.waitFor(() -> ((TextView) page.findViewById(R.id.tv_warehouse_address)).getText().toString()
                .equals("河北省石家庄市长安区中山东路8号2号库"));
    }

    @Test
    public void aCityWithoutDistrictsIsPicked() throws Exception {
        SellerScreens.signInSeller();
        SellerScreens.cityWithoutDistricts(server, "河北省", "邢台市");
        WarehouseActivity screen = Robolectric.buildActivity(WarehouseActivity.class).setup().get();
        // An empty district row makes the region stop at the city, giving 河北省邢台市.
        SellerScreens.pick(screen.findViewById(R.id.rel), "河北省", "邢台市", "");
        assertEquals("河北省邢台市", text(screen, R.id.city));
    }
}
