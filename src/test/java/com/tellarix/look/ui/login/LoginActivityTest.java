package com.tellarix.look.ui.login;

import android.content.Intent;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.MainActivity;
import com.tellarix.look.utils.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void agreed() {
        SpUtils.putString(AppConfig.IS_AGREE, "1");
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps "get code" and answers the code that the server issued to phone. */
    private static String askCode(LoginActivity screen, String phone) throws Exception {
        type(screen, R.id.et_login_phone, phone);
        screen.findViewById(R.id.tv_login_code).performClick();
        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return server.find("codes", "phone", phone).get("code").getAsString();
    }

    /** Logs in and answers whether the main screen opened. */
    private static boolean logIn(String phone, String pwd) throws Exception {
        ShadowToast.reset();
        LoginActivity screen = open();
        type(screen, R.id.et_login_phone, phone);
        type(screen, R.id.et_login_pwd, pwd);
        screen.findViewById(R.id.tv_login_submit).performClick();
        TestServer.waitFor(() -> screen.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        return screen.isFinishing() && next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        assertTrue(logIn("13800000001", "123456"));
        assertEquals("1", CmApplication.getInstance().getUid());
        assertEquals("1", EMClient.getInstance().getCurrentUser());            // the chat account is the user's
        assertEquals("王买家", SpUtils.getString(AppConfig.USER_NAME, ""));
        assertEquals("13800000001", SpUtils.getString(AppConfig.LOGIN_NAME, ""));
    }

    @Test
    public void refusesAnEmptyPhoneAndAWrongPassword() throws Exception {
        LoginActivity screen = open();
        type(screen, R.id.et_login_pwd, "123456");
        screen.findViewById(R.id.tv_login_submit).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        assertFalse(logIn("13800000001", "654321"));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", CmApplication.getInstance().getUid());
    }

    @Test
    public void registersWithACodeThenLogsIn() throws Exception {
        LoginActivity screen = open();
        screen.findViewById(R.id.tv_login_mode_register).performClick();
        String code = askCode(screen, "13900000005");
        type(screen, R.id.et_login_code, code);
        type(screen, R.id.et_login_pwd, "abc12345");
        screen.findViewById(R.id.rb_login_seller).performClick();
        screen.findViewById(R.id.tv_login_submit).performClick();
        TestServer.waitFor(screen::isFinishing);

        Intent identity = shadowOf(screen).getNextStartedActivity();
        assertEquals(IdentityActivity.class.getName(), identity.getComponent().getClassName());
        assertTrue(identity.getBooleanExtra("aBoolean", false));
        assertFalse("1".equals(identity.getStringExtra("id")));
        assertEquals(server.find("users", "phone", "13900000005").get("uid").getAsString(), CmApplication.getInstance().getUid());

        CmApplication.getInstance().setUserInfo(null);
        assertTrue(logIn("13900000005", "abc12345"));
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        try {
            LoginActivity screen = open();
            screen.findViewById(R.id.tv_login_mode_reset).performClick();
            String code = askCode(screen, "13800000002");
            type(screen, R.id.et_login_pwd, "newpass1");
            type(screen, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
            screen.findViewById(R.id.tv_login_submit).performClick();
            TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

            type(screen, R.id.et_login_code, code);
            type(screen, R.id.et_login_pwd, "newpass1");
            screen.findViewById(R.id.tv_login_submit).performClick();
            TestServer.waitFor(() -> "密码已重置，请登录".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(screen.findViewById(R.id.tv_login_mode_login).isSelected());

            assertFalse(logIn("13800000002", "123456"));
            assertTrue(logIn("13800000002", "newpass1"));
        } finally {
            server.find("users", "phone", "13800000002").addProperty("pwd", "123456");
        }
    }

    @Test
    public void aGuestIsSentToTheLoginScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Login.getLogin(main);
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
