/*
 * Checks that LoginsActivity shows a failure toast and finishes when the user's support chat
 * account cannot sign in. The test first creates that account under the signed-in uid with a
 * password the device does not hold. It then sets up the screen and waits for it to finish.
 */
package com.tellarix.look.ui.view.message;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.tellarix.look.CmApplication;
import com.tellarix.look.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginsActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aSupportAccountThatCannotSignInSaysSoAndCloses() throws Exception {
        TestServer.signIn("13800000001");
        // The user's support account exists already, made with a password this device does not hold.
        ChatClient.getInstance().createAccount(CmApplication.getInstance().getUid(), "made-elsewhere", new Callback() {
            // The callbacks are empty because the test ignores the outcome of creating the
            // account; its only wait is on the screen.
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        ActivityController<LoginsActivity> controller = Robolectric.buildActivity(LoginsActivity.class).setup();
        // Sign-in answers asynchronously, so the test waits for the finish instead of asserting it
        // at once.
        TestServer.waitFor(() -> controller.get().isFinishing());
        assertEquals("客服登录失败", ShadowToast.getTextOfLatestToast());
        // Destroying the controller ends the activity's lifecycle so it does not stay alive into
        // later tests.
        controller.destroy();
    }
}
