package com.tellarix.look.ui.view.my.other;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tellarix.look.CmApplication;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the seller screens' tests share: signing in as the seed seller, the pickers, the gallery. */
final class SellerScreens {
    private SellerScreens() {
    }

    /** The server's data as it is now, for {@link #restore}. */
    static JsonObject keep(ShopServer server) {
        // A deep copy, so the test's later edits to server.db leave the kept data as it was.
        return server.db.deepCopy();
    }

    /** Puts the server's data back as kept, so that other tests find the seed's catalogue and stores. */
    static void restore(ShopServer server, JsonObject kept) {
        // Only the kept tables are replaced, each with a fresh copy so the kept data survives
        // another restore. A table the test added is left in place.
        for (String key : kept.keySet()) {
            server.db.add(key, kept.get(key).deepCopy());
        }
    }

    /** Adds to the province of the server's region tree a city that has no districts. */
    static void cityWithoutDistricts(ShopServer server, String province, String name) {
        // Every province row with this text gets the city. The city's empty data array is its
        // empty district list.
        for (JsonElement row : server.table("cities")) {
            if (row.getAsJsonObject().get("text").getAsString().equals(province)) {
                JsonObject city = new JsonObject();
                city.addProperty("id", "city-" + name);
                city.addProperty("text", name);
                city.add("data", new JsonArray());
                row.getAsJsonObject().getAsJsonArray("data").add(city);
            }
        }
    }

    /** Signs in the seed seller (store "1"), with a picture on the device and the camera allowed. */
    static void signInSeller() {
        TestServer.signIn("13800000002");
        CmApplication.getInstance().setStoreId("1");
        // Registers the device's image provider under "media", so the gallery has a picture to
        // offer.
        Robolectric.setupContentProvider(TestServer.DeviceImages.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Taps target and, in the picker it opens, chooses the rows with these texts (one per column) and 确定;
     * taps again while the picker lacks them (its list may still be loading).
     */
    static void pick(View target, String... rows) throws Exception {
        TestServer.waitForReplies();                  // a screen opens no picker before its data is in
        // Up to 200 tries with a 20 ms pause each, while the picker's list may still be loading.
        for (int attempt = 0; attempt < 200; attempt++) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            target.performClick();
            // Waits for the dialog this tap opens, not the one left from the last try.
            TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (choose(dialog, rows)) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                TestServer.waitFor(() -> true);
                return;
            }
            // Dismissed so the next tap opens a fresh picker.
            dialog.dismiss();
            Thread.sleep(20);
        }
        fail("the picker never offered " + Arrays.toString(rows));
    }

    private static boolean choose(AlertDialog dialog, String... rows) {
        for (int i = 0; i < rows.length; i++) {
            // Columns are tagged options1, options2, and so on. rows[i] goes to column i + 1. An
            // empty text selects a column's empty entry, as shown for a city without districts.
            NumberPicker column = dialog.getWindow().getDecorView().findViewWithTag("options" + (i + 1));
            int row = Arrays.asList(column.getDisplayedValues()).indexOf(rows[i]);
            if (row < 0) {
                return false;
            }
            column.setValue(row);
        }
        return true;
    }

    /** Chooses the device's picture in the gallery that host opened. */
    static void choosePicture(Activity host) {
        MediaActivity gallery = Robolectric.buildActivity(MediaActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        GridView grid = gallery.getWindow().getDecorView().findViewWithTag("gallery_grid");
        // Item 0 is the picture the provider put on the device.
        shadowOf(grid).performItemClick(0);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
