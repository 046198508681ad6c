/*
 * Checks the launcher's first-run behaviour against the test server: the agreement dialog and its
 * links, declining it, the start-up picture with tab switching, and the version offer. Each test
 * starts from TestServer.launch, which builds the manifest's launcher. Dialogs are found through
 * shownDialog, which scans Robolectric's record of shown dialogs. The server is shared by the
 * class, so offersANewerVersionOnly resets the version entry it changes in a finally block.
 */
package com.tellarix.look.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.common.DialogAgreement;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.my.BeginnerActivity;
import com.tellarix.look.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Returns the first dialog of the type that is still showing, or null. Dismissed dialogs stay
     * in the record, which is why isShowing is checked.
     */
    private static Dialog shownDialog(Class<?> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void firstStartAsksForTheAgreementThenShowsTheTabs() throws Exception {
        // Guards against Robolectric building a plain Application instead of the manifest's
        // CmApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CmApplication);
        Activity activity = TestServer.launch();
        Dialog agreement = shownDialog(DialogAgreement.class);
        assertNotNull(agreement);
        agreement.findViewById(R.id.agreement_dialog_tv_confirm).performClick();
        View picture = activity.findViewById(R.id.iv_start_picture);
        // Visibility is polled, with the main looper idled between checks, rather than asserted at
        // once.
        TestServer.waitFor(() -> picture.getVisibility() == View.VISIBLE);
        picture.performClick();

        assertFalse(agreement.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, picture.getVisibility());
        TextView classify = activity.findViewById(R.id.tv_tab_classify);
        assertTrue(classify.isShown());
        classify.performClick();
        assertTrue(classify.isSelected());
        assertFalse(activity.findViewById(R.id.tv_tab_home).isSelected());

        // The dialog record is cleared and the app launched again. This checks that the acceptance
        // was remembered: the second start must not show the agreement.
        ShadowDialog.reset();
        TestServer.launch();
        assertNull(shownDialog(DialogAgreement.class));
    }

    @Test
    public void decliningTheAgreementClosesTheApp() throws Exception {
        Activity activity = TestServer.launch();
        shownDialog(DialogAgreement.class).findViewById(R.id.agreement_dialog_tv_cancel).performClick();
        TestServer.waitFor(activity::isFinishing);
        // Declining must leave IS_AGREE unset, so the null default comes back.
        assertNull(SpUtils.getString(AppConfig.IS_AGREE, null));
    }

    @Test
    public void agreementLinksOpenTheDocuments() throws Exception {
        TestServer.launch();
        TextView content = shownDialog(DialogAgreement.class).findViewById(R.id.agreement_dialog_tv_content);
        // The agreement text holds clickable spans. The first opens a document with type "1", and
        // the second opens BeginnerActivity.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertEquals("1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("type"));
        links[1].onClick(content);
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BeginnerActivity.class.getName(), privacy.getComponent().getClassName());

        // The privacy screen is built from the captured intent. Its text is polled because it is
        // filled after a reply.
        BeginnerActivity beginner = Robolectric.buildActivity(BeginnerActivity.class, privacy).setup().get();
        TextView text = beginner.findViewById(R.id.tv_content);
        TestServer.waitFor(() -> text.getText().toString().contains("未经您同意，我们不会向第三方提供您的个人信息"));
        assertEquals("隐私政策", ((TextView) beginner.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void offersANewerVersionOnly() throws Exception {
        // Marks the agreement as accepted, so no agreement dialog gets in the way of the version
        // check.
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        server.version.addProperty("version_number", "1.0.0");
        Activity current = TestServer.launch();
        View picture = current.findViewById(R.id.iv_start_picture);
        TestServer.waitFor(() -> picture.getVisibility() == View.VISIBLE);
        // After the picture shows, half a second more lets a late hint dialog appear before its
        // absence is asserted.
        long settled = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        assertNull(shownDialog(DialogHint.class));

        server.version.addProperty("version_number", "1.10.0");
        try {
            Activity older = TestServer.launch();
            TestServer.waitFor(() -> shownDialog(DialogHint.class) != null);
            Dialog offer = shownDialog(DialogHint.class);
            assertTrue(((TextView) offer.findViewById(R.id.tv_hint_message)).getText().toString().contains("1.10.0"));
            offer.findViewById(R.id.tv_hint_confirm).performClick();
            Intent download = shadowOf(older).getNextStartedActivity();
            // The download link is built on the server's base URL, so it follows the base-URL
            // setting.
            assertEquals(server.baseUrl() + "uploads/look.apk", download.getDataString());
        } finally {
            // Resets the shared version entry even when an assertion fails, so later tests see no
            // offer.
            server.version.addProperty("version_number", "1.0.0");
        }
    }
}
