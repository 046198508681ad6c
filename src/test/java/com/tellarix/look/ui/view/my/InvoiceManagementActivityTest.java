/*
 * Exercises the invoice-title screen against the shared test server. A member is signed up, and an
 * invoice row for that member is put straight into the server's invoices table. The test waits for
 * the list to load, then checks the collapsed row, expands it with an item click, and starts the
 * add screen. It then edits the title through the screen that the row's edit button opens. After
 * the edit screen finishes, the list screen is paused and resumed, and the test waits until the
 * row shows the new name.
 */
package com.tellarix.look.ui.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.home.invoice.AddInvoiceActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InvoiceManagementActivityTest {
    /**
     * Started once for the whole class in the static setup, so every test here shares its tables
     * and the rows earlier tests left behind.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Casts without checking, so an id that is missing or is not a TextView fails the test with an
     * exception rather than an assertion.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOpensAddsAndEditsInvoiceTitles() throws Exception {
        // The invoice below uses uid 1701, the member signed in here, so it appears in that
        // member's list.
        Members.signUp(server, "1701", "13900001701");
        JsonObject invoice = new JsonObject();
        // Pairs of name and value, all stored as string properties; type "1" is the value whose
        // label the collapsed row is expected to show.
        String[][] fields = {{"id", "i1701"}, {"uid", "1701"}, {"type", "1"}, {"name", "甲公司"}, {"code", "91310000X"},
                {"address", "上海市"}, {"phone", "021-1"}, {"bank", "工商银行"}, {"number", "6222"}, {"email", "a@b.cn"},
                {"remark", ""}, {"status", "1"}};
        for (String[] field : fields) {
            invoice.addProperty(field[0], field[1]);
        }
        server.table("invoices").add(invoice);
        // setup() runs create, start and resume, but the invoices arrive asynchronously, hence the
        // wait on the adapter count.
        ActivityController<InvoiceManagementActivity> controller = Robolectric.buildActivity(InvoiceManagementActivity.class).setup();
        InvoiceManagementActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.list_view);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        // A null convertView makes the adapter inflate a fresh row, so what is read reflects the
        // adapter's current state.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("甲公司", text(row, R.id.address_bus_namephone));
        assertEquals("增值税普通发票", text(row, R.id.address_bus_details));
        // The details block starts hidden and only an item click expands it.
        assertEquals(View.GONE, row.findViewById(R.id.linearLayout).getVisibility());

        shadowOf(list).performItemClick(0);
        // The row built before the click is not rebound, so a new one is built to see the expanded
        // state.
        row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearLayout).getVisibility());
        assertEquals("纳税人识别号：91310000X", text(row, R.id.tv_code));

        screen.findViewById(R.id.tv_add).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call at the edit step
        // gets the edit screen's intent, not this one.
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddInvoiceActivity.class.getName(), add.getComponent().getClassName());
        // The add intent carries no "list" extra, which is what separates it from the edit intent.
        assertFalse(add.hasExtra("list"));

        row.findViewById(R.id.address_bus_edit).performClick();
        // The edit screen is built from the intent the edit button started, so it opens on this
        // invoice.
        AddInvoiceActivity edit = Robolectric.buildActivity(AddInvoiceActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.name)).setText("甲集团公司");
        edit.findViewById(R.id.address_add).performClick();
        TestServer.waitFor(edit::isFinishing);
        // The list only refetches when the screen resumes, so without this pause and resume the
        // old name would stay.
        controller.pause().resume();
        TestServer.waitFor(() -> "甲集团公司".equals(text(list.getAdapter().getView(0, null, list), R.id.address_bus_namephone)));
        // Still one row: the edit changed the existing invoice rather than adding a second one.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("增值税普通发票", text(list.getAdapter().getView(0, null, list), R.id.address_bus_details));
    }
}
