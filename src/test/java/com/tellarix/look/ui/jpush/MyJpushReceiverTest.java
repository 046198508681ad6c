/*
 * Sends JPush broadcasts to the app's own receiver and checks the results. A custom message
 * becomes a notification that opens MainActivity. An opened notification selects the messages tab
 * for a signed-in user, even when its extra is not JSON, and starts LoginActivity for a guest.
 * push sends each broadcast limited to the app's package and idles the main looper once, so the
 * receiver has run before anything is asserted.
 */
package com.tellarix.look.ui.jpush;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.ui.MainActivity;
import com.tellarix.look.ui.login.LoginActivity;
import com.tellarix.look.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyJpushReceiverTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static void push(String action, String extra, String value) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(extra, value));
        // An always-true condition makes waitFor idle the main looper once and return, which
        // delivers the broadcast.
        TestServer.waitFor(() -> true);
    }

    @Test
    public void aCustomMessageBecomesANotificationThatOpensMain() throws Exception {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "您的订单SO1001已发货");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("您的订单SO1001已发货", shadowOf(notification).getContentText().toString());
        // The PendingIntent is unwrapped through its shadow to read the intent it would start.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void openingANotificationShowsTheMessagesOrAsksToLogIn() throws Exception {
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        // Signed in as the seed buyer, so opening the notification switches tabs instead of asking
        // for login.
        TestServer.signIn("13800000001");
        Activity main = TestServer.launch();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"status\":\"2\"}");
        assertTrue(main.findViewById(R.id.tv_tab_message).isSelected());

        // Signing out on the same running screen tests the guest path. LoginActivity's start is
        // read from the application's queue.
        CmApplication.getInstance().setUserInfo(null);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"status\":\"1\"}");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNotificationWithoutAReadableExtraStillShowsTheMessages() throws Exception {
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        TestServer.signIn("13800000001");
        // MainActivity is built directly rather than through the launcher.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A plain-text extra that is not JSON must still select the messages tab.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "订单已发货");
        assertTrue(controller.get().findViewById(R.id.tv_tab_message).isSelected());
        // Returning to home first makes the second push's effect visible. That push sends
        // EXTRA_ALERT and no EXTRA_EXTRA at all.
        controller.get().findViewById(R.id.tv_tab_home).performClick();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_ALERT, "订单已发货");
        assertTrue(controller.get().findViewById(R.id.tv_tab_message).isSelected());
        TestServer.waitForReplies();                                          // the home tab's, before it goes
        // pause, stop and destroy run in lifecycle order, so the activity's teardown happens
        // inside this test.
        controller.pause().stop().destroy();
    }
}
