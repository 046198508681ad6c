/*
 * Exercises the address list screen against the shared test server. Two addresses of a new member
 * are seeded, with the first one as the default. The test opens the add screen, edits the second
 * address and makes it the default, then deletes the first address through its confirm dialog.
 * After every change that leaves the screen, it pauses and resumes the list and waits until the
 * rows show the expected names and default markers.
 */
package com.tellarix.look.ui.view.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.home.order.AddressEditActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {
    /**
     * Shared by the class and started once, so rows seeded here stay for any later test.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Every seeded address gets the same phone and Beijing area fields; only the id, owner, name
     * and the ismoren flag ("1" default, "0" not) vary.
     */
    private static JsonObject address(String id, String uid, String name, String isDefault) {
        JsonObject row = new JsonObject();
        String[][] fields = {{"id", id}, {"uid", uid}, {"name", name}, {"phone", "13900000000"}, {"province_id", "110000"},
                {"city_id", "110100"}, {"area_id", "110101"}, {"pro_name", "北京市"}, {"city_name", "北京市"}, {"area_name", "东城区"},
                {"area", "北京市 北京市 东城区"}, {"address", "中山路1号"}, {"ismoren", isDefault}};
        for (String[] field : fields) {
            row.addProperty(field[0], field[1]);
        }
        server.table("addresses").add(row);
        return row;
    }

    /** Row i as the list shows it: its name and phone, and whether it is the default. */
    private static String row(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(R.id.address_bus_namephone)).getText()
                + (row.findViewById(R.id.address_bus_deft).getVisibility() == View.VISIBLE ? " 默认" : "");
    }

    @Test
    public void listsAddsEditsSetsTheDefaultAndDeletes() throws Exception {
        // Both addresses below use uid 1601, the member signed in here.
        Members.signUp(server, "1601", "13900001601");
        address("a1601", "1601", "张三", "1");
        address("b1601", "1601", "李四", "0");
        ActivityController<MyAddressActivity> controller = Robolectric.buildActivity(MyAddressActivity.class).setup();
        MyAddressActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.list_view);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 0 is expected to be the default address and row 1 the other.
        assertEquals("张三　13900000000 默认", row(list, 0));
        assertEquals("李四　13900000000", row(list, 1));

        screen.findViewById(R.id.tv_add).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), add.getComponent().getClassName());
        // The add intent carries the title "新增地址" as its "title" extra.
        assertEquals("新增地址", add.getStringExtra("title"));

        // Edits row 1, 李四.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_edit).performClick();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The edit screen loads the address behind a loading dialog, so the name is changed only
        // after that dialog closes and the fields are filled.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !loading.isShowing());
        ((EditText) edit.findViewById(R.id.address_edit_name)).setText("李四四");
        edit.findViewById(R.id.address_edit_open).performClick();
        // Runs the work the click posted to the main looper before saving.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.address_save).performClick();
        TestServer.waitFor(edit::isFinishing);
        controller.pause().resume();
        // After the save, 李四四 is expected to be the default and 张三 no longer, so the list shows
        // exactly one default.
        TestServer.waitFor(() -> row(list, 1).equals("李四四　13900000000 默认"));
        assertEquals("张三　13900000000", row(list, 0));
        TextView area = list.getAdapter().getView(1, null, list).findViewById(R.id.address_bus_details);
        assertEquals("北京市 北京市 东城区 中山路1号", area.getText().toString());   // the area kept without the picker

        // Deletes row 0, 张三, the former default.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(DialogHint.class, confirm.getClass());
        // Nothing is deleted until the confirm button in the DialogHint is clicked.
        confirm.findViewById(R.id.tv_hint_confirm).performClick();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("李四四　13900000000 默认", row(list, 0));
        // Checks the server's table too, not only the list.
        assertNull(server.find("addresses", "id", "a1601"));
    }
}
