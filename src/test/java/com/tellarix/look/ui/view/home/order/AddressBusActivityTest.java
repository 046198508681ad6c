/*
 * Drives the address screens against the test shop server: an empty address table, a signed-in
 * buyer, the list screen, then the edit screen that the list screen starts. The edit screen is
 * filled in, takes its region from the picker's first entries and is marked default before saving.
 * Resuming the list must then show the one saved row, whose stored area code and default flag are
 * checked. Tapping the list's confirm control then finishes the screen without any row tap.
 */
package com.tellarix.look.ui.view.home.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a delivery address with the region picker and the default toggle, then picking it. */
@RunWith(RobolectricTestRunner.class)
public class AddressBusActivityTest {
    /**
     * Started once for the class; the test reads stored tables through it.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void anAddedDefaultAddressIsListedAndChosen() throws Exception {
        // Starting from an empty addresses table means one save leaves exactly one row, so get(0)
        // below is the saved address.
        server.db.add("addresses", new JsonArray());
        TestServer.signIn("13800000001");
        ActivityController<AddressBusActivity> controller = Robolectric.buildActivity(AddressBusActivity.class).setup();
        AddressBusActivity addresses = controller.get();
        ListView list = addresses.findViewById(R.id.address_recycler);
        TestServer.waitFor(() -> list.getAdapter() != null);
        addresses.findViewById(R.id.tv_add).performClick();

        Intent add = shadowOf(addresses).getNextStartedActivity();
        // Built from the intent the list screen started, so the edit screen opens the way the add
        // button opens it.
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, add).setup().get();
        // Taken right after setup, before anything else is shown, so this is the screen's loading
        // dialog and the fields are filled only once it closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !loading.isShowing());                       // the region tree has arrived
        ((EditText) edit.findViewById(R.id.address_edit_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.address_edit_phone)).setText("13900000000");
        ((EditText) edit.findViewById(R.id.address_edit_detail)).setText("中山路1号");
        edit.findViewById(R.id.address_edit_area).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();      // the first province, city, area
        // Runs the posted main-thread work so the picker's choice is written into the area field
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市北京市东城区", ((TextView) edit.findViewById(R.id.address_edit_area)).getText().toString());
        edit.findViewById(R.id.address_edit_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();                             // ButterKnife takes one tap per frame
        edit.findViewById(R.id.address_save).performClick();
        TestServer.waitFor(edit::isFinishing);

        // Pausing and resuming the list screen makes it load again and pick up the row the edit
        // screen saved.
        controller.pause().resume();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        JsonObject saved = server.table("addresses").get(0).getAsJsonObject();
        // The first province, city and area of the region tree give this area code, and the
        // default toggle stores 1.
        assertEquals("110101", saved.get("area_id").getAsString());
        assertEquals("1", saved.get("ismoren").getAsString());
        // A fresh row view from the adapter shows the details text: province, city, area and
        // street joined by spaces.
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.address_bus_details);
        assertEquals("北京市 北京市 东城区 中山路1号", row.getText().toString());
        addresses.findViewById(R.id.address_add).performClick();             // the default one is chosen already
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(addresses.isFinishing());
    }
}
