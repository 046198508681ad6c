package com.tellarix.look.ui.view.message.im.help;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.ui.view.message.im.activity.ChatActivity;
import com.tellarix.look.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        TestServer.signIn("13800000001");
        DcHelper.getInstance().setUid("1");
        Activity main = TestServer.launch();
        TextView badge = main.findViewById(R.id.tv_message_badge);
        assertEquals(View.GONE, badge.getVisibility());

        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("2");
        message.setAttribute("userNick", "李卖家");
        message.setAttribute("userAvatar", "");
        message.addBody(new EMTextMessageBody("您的货已发出"));
        EMClient.getInstance().chatManager().deliver(message);
        TestServer.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("李卖家发送了1条新消息", shadowOf(notification).getContentText().toString());
        assertEquals(ChatActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
