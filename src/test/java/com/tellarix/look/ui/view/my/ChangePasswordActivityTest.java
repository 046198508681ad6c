/*
 * Tests the change-password screen against the test server. A wrong old password keeps the screen
 * open with an error toast, and the right one closes it. Afterwards only the new password logs in.
 * change fills both fields and taps submit.
 */
package com.tellarix.look.ui.view.my;

import android.widget.EditText;

import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static void change(ChangePasswordActivity screen, String old, String pwd) {
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(pwd);
        screen.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        // Signs up member 1201 with this phone; the assertions below treat 123456 as its password.
        Members.signUp(server, "1201", "13900001201");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change(screen, "654321", "newpass1");
        TestServer.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected change leaves the screen open so it can be submitted again.
        assertFalse(screen.isFinishing());

        change(screen, "123456", "newpass1");
        TestServer.waitFor(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The old password must now fail to log in.
        assertFalse(Members.logIn("13900001201", "123456"));
        assertTrue(Members.logIn("13900001201", "newpass1"));
    }
}
