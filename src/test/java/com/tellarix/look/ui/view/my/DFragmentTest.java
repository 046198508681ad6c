/*
 * Tests the me tab of MainActivity and the profile screen it opens, against the test server. meTab
 * builds the main screen, switches to the me tab and waits until the user's name shows. text reads
 * a TextView, and badge checks that a count view is visible with a given count. order adds an
 * order row either for a buyer, by uid, or for a store, by buyerseller_id. The tests cover buyer
 * and seller counts, taps made before the tab loads, a guest redirect, editing name and avatar,
 * and logging out.
 */
package com.tellarix.look.ui.view.my;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.MainActivity;
import com.tellarix.look.ui.login.LoginActivity;
import com.tellarix.look.utils.SpUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab (DFragment in MainActivity) and the profile it opens. */
@RunWith(RobolectricTestRunner.class)
public class DFragmentTest {
    /**
     * Set once for the class; order and the tests write into its tables.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void buyerCentre() {
        // CmApplication.sellerCentre is static and the first test switches it on, so it is reset
        // after each test to keep the next one on the buyer side.
        CmApplication.sellerCentre = false;
    }

    /** The main screen on the me tab, once the user's name shows. */
    private static ActivityController<MainActivity> meTab(String name) throws Exception {
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_tab_my).performClick();
        // Returns only once the tab's reply has filled the name, so callers can assert on loaded
        // data.
        TestServer.waitFor(() -> name.equals(text(main.get(), R.id.tv_name)));
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static boolean badge(MainActivity main, int id, String count) {
        // A hidden badge fails even if its text matches.
        return main.findViewById(id).getVisibility() == View.VISIBLE && count.equals(text(main, id));
    }

    private static void order(String key, String value, String status) {
        JsonObject order = new JsonObject();
        // The id is o followed by the table size, so each new row gets a new id as long as no rows
        // are removed.
        order.addProperty("id", "o" + server.table("orders").size());
        // key chooses the side that gets value: uid for a buyer, otherwise the store id goes into
        // buyerseller_id, and the other side is 0.
        order.addProperty("uid", key.equals("uid") ? value : "0");
        order.addProperty("buyerseller_id", key.equals("uid") ? "0" : value);
        order.addProperty("status", status);
        server.table("orders").add(order);
    }

    @Test
    public void showsTheBuyerCentreAndSwitchesToTheSellerCentre() throws Exception {
        JsonObject user = Members.signUp(server, "1501", "13900001501");
        user.addProperty("status", "1");
        user.addProperty("store_id", "S1501");
        // Buyer orders: two with status 1 and one with status 3, which give the counts 2 and 1
        // asserted below.
        for (String status : new String[]{"1", "1", "3"}) {
            order("uid", "1501", status);
        }
        // Store orders: one with status 2 and three with status 4, which give the seller counts 1
        // and 3.
        for (String status : new String[]{"2", "4", "4", "4"}) {
            order("buyerseller_id", "S1501", status);
        }
        MainActivity main = meTab("会员1501").get();
        // my_notify1 counts the two status-1 orders and my_notify3 the one status-3 order; there
        // is no status-2 buyer order, and my_notify2 stays hidden.
        TestServer.waitFor(() -> badge(main, R.id.my_notify1, "2") && badge(main, R.id.my_notify3, "1"));
        assertEquals("已认证", text(main, R.id.tv_status));
        assertEquals(View.GONE, main.findViewById(R.id.my_notify2).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_buyer).getVisibility());
        // The tab loads twice (its view, then its resume): the buyer's last answers come in first.
        TestServer.waitForReplies();

        // The switch button flips the tab to the seller centre and loads the store's counts.
        main.findViewById(R.id.tv_cut).performClick();
        // my_notify11 shows 1 for the one status-2 store order and my_notify13 shows 3 for the
        // three status-4 orders.
        TestServer.waitFor(() -> badge(main, R.id.my_notify11, "1") && badge(main, R.id.my_notify13, "3"));
        assertEquals("切换买家中心", text(main, R.id.tv_cut));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_seller).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lin_buyer).getVisibility());
        // The buyer's badges are hidden while the seller centre shows.
        assertEquals(View.GONE, main.findViewById(R.id.my_notify1).getVisibility());

        // Logging in again (the seller flag still set) shows the buyer's centre with the buyer's index.
        MainActivity again = meTab("会员1501").get();
        TestServer.waitFor(() -> badge(again, R.id.my_notify1, "2") && badge(again, R.id.my_notify3, "1"));
        // The button offers the seller centre, so the new screen starts on the buyer's side.
        assertEquals("切换卖家中心", text(again, R.id.tv_cut));
    }

    @Test
    public void tapsOnTheStoreAndTheContractBeforeTheTabHasLoadedDoNothing() throws Exception {
        Members.signUp(server, "1504", "13900001504");
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        // Each entry gets its own sign-in and a fresh main screen, so the second tap sees nothing
        // left over from the first.
        for (int entry : new int[]{R.id.tv_my_store, R.id.tv_xzhtmb}) {
            TestServer.signIn("13900001504");                                 // lets the tap through
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.tv_tab_my).performClick();
            main.findViewById(entry).performClick();                          // the tab's replies are not in yet
            // Nothing is started because the tab's replies have not arrived yet.
            assertNull(shadowOf(main).getNextStartedActivity());
            // Draining the replies keeps them from landing during the next pass or a later test.
            TestServer.waitForReplies();
        }
    }

    @Test
    public void aGuestTappingMeIsSentToLogIn() throws Exception {
        // With no user info set, the app treats the user as a guest.
        CmApplication.getInstance().setUserInfo(null);
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_my).performClick();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editsTheNameAndAvatarThatTheTabShows() throws Exception {
        Members.signUp(server, "1502", "13900001502");
        ActivityController<MainActivity> main = meTab("会员1502");
        main.get().findViewById(R.id.tv_uesr_info).performClick();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        assertEquals("会员1502", ((EditText) profile.findViewById(R.id.name)).getText().toString());

        // Registers a content provider under the media authority so the gallery has a device image
        // to list.
        Robolectric.setupContentProvider(TestServer.DeviceImages.class, "media");
        // CAMERA is granted ahead of the avatar tap, which leads on to the gallery screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        profile.findViewById(R.id.user_infor_iv).performClick();
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        GridView grid = media.getWindow().getDecorView().findViewWithTag("gallery_grid");
        // Picks the first image in the grid; the view and id passed are null and 0.
        grid.performItemClick(null, 0, 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog stays up until the work started by the pick is done, and waiting for
        // it keeps the save from running before the new avatar is set.
        TestServer.waitFor(() -> !loading.isShowing());
        ((EditText) profile.findViewById(R.id.name)).setText("张三");
        profile.findViewById(R.id.tv_right).performClick();
        TestServer.waitFor(profile::isFinishing);

        // Pausing and resuming makes the tab load again, which brings in the saved name.
        main.pause().resume();
        TestServer.waitFor(() -> "张三".equals(text(main.get(), R.id.tv_name)));
        main.get().findViewById(R.id.tv_uesr_info).performClick();
        Intent shown = shadowOf(main.get()).getNextStartedActivity();
        // The avatar address now lies under the server's uploads path, so the picked image was
        // sent and saved.
        assertTrue(shown.getStringExtra("image").startsWith(server.baseUrl() + "uploads/"));
    }

    @Test
    public void loggingOutClearsTheUserAndEndsOnTheLoginScreen() throws Exception {
        Members.signUp(server, "1503", "13900001503");
        assertEquals("1503", EMClient.getInstance().getCurrentUser());       // the chat account is the user's
        MainActivity main = meTab("会员1503").get();
        main.findViewById(R.id.tv_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DialogHint);
        // Confirming in the DialogHint runs the logout.
        confirm.findViewById(R.id.tv_hint_confirm).performClick();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The uid is cleared to an empty string, not to null.
        assertEquals("", CmApplication.getInstance().getUid());
        // The chat client is signed out as well.
        assertNull(EMClient.getInstance().getCurrentUser());
    }
}
