/*
 * Drives the messages tab of the main screen against the test server and the chat client. The one
 * test first puts an order message for user 1 into the server's messages table, signs in and sets
 * the chat uid. It then delivers a text received from user 2, all before launching the main
 * screen. It checks the tab's system and order summaries and the chat list row, and that tapping
 * the row starts ChatActivity.
 */
package com.tellarix.look.ui.view.message;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.message.im.activity.ChatActivity;
import com.tellarix.look.ui.view.message.im.help.DcHelper;
import com.tellarix.look.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.tellarix.look.ui.view.message.im.activity.ChatActivityTest.rowText;
import static com.tellarix.look.ui.view.message.im.activity.ChatActivityTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CFragmentTest {
    /**
     * Set once in startServer; the test writes rows straight into its tables.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void theMessagesTabShowsTheLatestMessagesAndTheChats() throws Exception {
        JsonObject order = new JsonObject();
        // Kind 2 with a uid is the same shape MessageListsTest uses for order messages; this title
        // is what the name2 assertion below expects.
        order.addProperty("id", "801");
        order.addProperty("uid", "1");
        order.addProperty("kind", "2");
        order.addProperty("title", "订单SO2001已发货");
        order.addProperty("content", "您的订单已由华东钢铁贸易有限公司发货。");
        order.addProperty("time", "2099-06-02 09:00:00");
        server.table("messages").add(order);
        // The IS_AGREE preference is set to 1 before the main screen is built, as every other
        // main-screen test here does too.
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        TestServer.signIn("13800000001");
        DcHelper.getInstance().setUid("1");
        // The message is delivered before launch, so the chat list must show a conversation the
        // chat client already holds, not one that arrives live; userNick supplies the name in the
        // row.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("2");
        message.setAttribute("userNick", "李卖家");
        message.setAttribute("userAvatar", "");
        message.addBody(new EMTextMessageBody("合同已发您邮箱"));
        EMClient.getInstance().chatManager().deliver(message);

        Activity main = TestServer.launch();
        main.findViewById(R.id.tv_tab_message).performClick();
        TextView system = main.findViewById(R.id.news_content_tv);
        // The tab fills its summaries asynchronously, so waiting on the system text keeps the
        // assertions below from racing the replies.
        TestServer.waitFor(() -> system.getText().length() > 0);
        // No system notice is added by this test, so this text comes from the data the server
        // already holds.
        assertEquals("五一期间发货安排", system.getText().toString());
        assertEquals("订单SO2001已发货", ((TextView) main.findViewById(R.id.name2)).getText().toString());
        ListView chats = views(main.findViewById(R.id.chat_list_frame), ListView.class, new ArrayList<>()).get(0);
        // rowText follows every text with a bar, so this reads the nick, the last message, 1 and a
        // fourth, empty text.
        assertEquals("李卖家|合同已发您邮箱|1|", rowText(chats, 0));

        // The click goes to the view the adapter builds, so it reaches only a listener set on the
        // row view itself, not the ListView's item listener.
        chats.getAdapter().getView(0, null, chats).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }
}
