/*
 * Tests how a chat message from the chat client reaches the user. It checks the count on the
 * messages tab badge and a system notification that opens ChatActivity. It also checks the hint
 * shown inside an open chat when the message has no sender nick. Each test signs in user 1 and
 * sets the chat uid before delivering a text received from user 2.
 */
package com.tellarix.look.ui.view.message.im.help;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.ui.view.message.im.activity.ChatActivity;
import com.tellarix.look.ui.view.shopping.bean.UserInfo;
import com.tellarix.look.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static com.tellarix.look.ui.view.message.im.activity.ChatActivityTest.views;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DcHelperTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void anArrivingMessageBadgesTheMessagesTabAndNotifies() throws Exception {
        // IS_AGREE is set before the main screen launches, as the other main-screen tests do.
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        TestServer.signIn("13800000001");
        DcHelper.getInstance().setUid("1");
        Activity main = TestServer.launch();
        TextView badge = main.findViewById(R.id.tv_message_badge);
        // Checked before delivery, so the later VISIBLE state can only come from this message.
        assertEquals(View.GONE, badge.getVisibility());

        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("2");
        // userNick supplies the name used in the notification text.
        message.setAttribute("userNick", "李卖家");
        message.setAttribute("userAvatar", "");
        message.addBody(new EMTextMessageBody("您的货已发出"));
        EMClient.getInstance().chatManager().deliver(message);
        // The badge is updated asynchronously after delivery.
        TestServer.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification that the shadow NotificationManager recorded.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The count in the text is 1, the same as the badge.
        assertEquals("李卖家发送了1条新消息", shadowOf(notification).getContentText().toString());
        // The content intent is a PendingIntent; its saved intent shows which screen a tap on the
        // notification opens.
        assertEquals(ChatActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aTransferMessageWithoutTheSendersNickShowsTheTransferHint() throws Exception {
        TestServer.signIn("13800000001");
        DcHelper.getInstance().setUid("1");
        UserInfo seller = new UserInfo();
        seller.setId("2");
        seller.setName("李卖家");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.goToIntent(RuntimeEnvironment.getApplication(), seller)).setup();
        View container = controller.get().findViewById(R.id.container);
        // Waits for the chat list so the message reaches a ready screen.
        TestServer.waitFor(() -> !views(container, ListView.class, new ArrayList<>()).isEmpty());

        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("2");
        // Unlike the badge test, this message has no userNick attribute, which is the case the
        // test is about.
        message.addBody(new EMTextMessageBody("已向您转账5000元，请查收"));
        EMClient.getInstance().chatManager().deliver(message);
        // The hint is found by its text, and get() throws if no TextView holds it, failing the
        // test; there is no wait, so the hint must be in the container once deliver returns.
        TextView hint = views(container, TextView.class, new ArrayList<>()).stream()
                .filter(view -> "对方发来了转账消息".contentEquals(view.getText())).findFirst().get();
        assertEquals(View.VISIBLE, hint.getVisibility());
        controller.destroy();
    }
}
