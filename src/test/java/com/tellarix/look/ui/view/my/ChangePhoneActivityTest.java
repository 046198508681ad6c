/*
 * Tests changing the phone number in two steps, each confirmed by a texted code. askCode taps get
 * code, waits for the sent toast and reads the code from the server's codes table; submit enters a
 * code and taps next. A wrong code keeps the first step, and the right one shows the new phone
 * field. A second code for the new number then finishes the change.
 */
package com.tellarix.look.ui.view.my;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tellarix.look.CmApplication;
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

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** Taps "get code" and answers the code that the server texted to phone. */
    private static String askCode(ChangePhoneActivity screen, String phone) throws Exception {
        // Toasts are reset so a sent toast from an earlier request cannot satisfy the wait.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_code).performClick();
        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the server stored for this phone.
        return server.find("codes", "phone", phone).get("code").getAsString();
    }

    private static void submit(ChangePhoneActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        screen.findViewById(R.id.tv_next).performClick();
    }

    @Test
    public void changesThePhoneInTwoStepsWithCodes() throws Exception {
        JsonObject user = Members.signUp(server, "1301", "13900001301");
        ChangePhoneActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        String code = askCode(screen, "13900001301");
        // Picks a code sure to differ from the real one: 111111 when the real code is 000000, else
        // 000000.
        submit(screen, code.equals("000000") ? "111111" : "000000");
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The new phone field stays hidden, so the screen is still on its first step.
        assertEquals(View.GONE, screen.findViewById(R.id.et_phone).getVisibility());

        // A fresh code is asked for the retry.
        submit(screen, askCode(screen, "13900001301"));
        TestServer.waitFor(() -> screen.findViewById(R.id.et_phone).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13900001302");
        submit(screen, askCode(screen, "13900001302"));
        TestServer.waitFor(screen::isFinishing);

        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // user is the server's own row, so it shows the stored phone after the change.
        assertEquals("13900001302", user.get("phone").getAsString());
        assertEquals("13900001302", CmApplication.getInstance().getMobile());
        // The old phone no longer logs in with the sign-up password.
        assertFalse(Members.logIn("13900001301", "123456"));
    }
}
