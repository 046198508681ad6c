/*
 * Checks the settings screen's version line and its update check against the test server's version
 * record, which this test edits in place and then puts back.
 */
package com.tellarix.look.ui.view.my;

import android.app.Dialog;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.server.ShopServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void showsTheVersionAndChecksForANewOne() throws Exception {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("当前版本 1.0.0", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
        screen.findViewById(R.id.tv_check).performClick();
        // While the server offers the app's own version, the check only shows a toast saying the
        // app is already current.
        TestServer.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        String offered = server.version.get("version_number").getAsString();
        // Raising the offered version makes the next check open a hint dialog instead. The old
        // value is saved first and restored in finally, so later tests on the shared server see
        // the seed version even if an assert here fails.
        server.version.addProperty("version_number", "1.2.0");
        try {
            screen.findViewById(R.id.tv_check).performClick();
            // The dialog only appears once the reply arrives, so the test polls for it instead of
            // reading the latest dialog straight away.
            TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogHint);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 1.2.0，是否下载？", ((TextView) offer.findViewById(R.id.tv_hint_message)).getText().toString());
        } finally {
            server.version.addProperty("version_number", offered);
        }
    }
}
