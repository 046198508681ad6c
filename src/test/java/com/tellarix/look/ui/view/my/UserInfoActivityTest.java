/*
 * Follows account deletion from the user info screen through a confirm dialog and a server call
 * until the screen closes and starts the login screen. It then checks that the session uid is
 * empty, that the user's row is gone from the server and that logging in again with the same phone
 * fails.
 */
package com.tellarix.look.ui.view.my;

import android.app.Dialog;
import android.content.Intent;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void aDeletedAccountEndsOnTheLoginScreenAndLogsInNoMore() throws Exception {
        // A fresh member is registered here, so deleting it leaves alone the seed users that other
        // tests sign in as.
        Members.signUp(server, "1401", "13900001401");
        // The screen takes status, name and image from the intent extras, so they are passed
        // directly instead of being loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("status", "0").putExtra("name", "会员1401").putExtra("image", "");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        screen.findViewById(R.id.tv_zhanghu).performClick();
        // Tapping the account row only opens the confirm dialog; the deletion starts only when the
        // dialog's confirm button is pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DialogHint);
        confirm.findViewById(R.id.tv_hint_confirm).performClick();
        TestServer.waitFor(screen::isFinishing);

        // getNextStartedActivity returns the intent the screen fired, so this proves a redirect to
        // login and not merely that the screen closed.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", CmApplication.getInstance().getUid());
        assertNull(server.find("users", "uid", "1401"));
        assertFalse(Members.logIn("13900001401", "123456"));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
