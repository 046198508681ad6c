/*
 * Checks that a failed request hides the loading dialog and shows a toast. One test makes the
 * server return an error for an unknown document type, the other points requests at a server that
 * cannot be reached. open builds BeginnerActivity with the type extra and drops the controller.
 */
package com.tellarix.look.ui.view.my;

import android.app.Dialog;
import android.content.Intent;

import com.tellarix.look.TestServer;
import com.tellarix.look.common.LoadingDialog;
import com.tellarix.requestlib.RequestManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A request's error reaches the screen through BaseActivity.onError. */
@RunWith(RobolectricTestRunner.class)
public class BeginnerActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private void open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeginnerActivity.class).putExtra("type", type);
        Robolectric.buildActivity(BeginnerActivity.class, intent).setup();
    }

    @Test
    public void serverErrorHidesLoadingAndShowsTheMessage() throws Exception {
        // Type 9 is not a document the server holds, so it answers with the error text.
        open("9");
        TestServer.waitFor(() -> "文档不存在".equals(ShadowToast.getTextOfLatestToast()));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());
    }

    @Test
    public void unreachableServerShowsANetworkError() throws Exception {
        // A free port is bound and closed at once, so nothing is listening there when the request
        // is made.
        try (ServerSocket socket = new ServerSocket(0)) {
            // Points later requests at the closed port.
            RequestManager.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        open("1");
        TestServer.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the loading dialog the screen opened for its request.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
