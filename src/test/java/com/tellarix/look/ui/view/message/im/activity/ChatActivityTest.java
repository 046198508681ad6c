/*
 * Tests the one-to-one chat screen and supplies the view helpers the other message tests import.
 * views walks a view tree depth first and collects each view of a requested type in layout order;
 * rowText builds one list row and joins all its texts. The first test opens a chat with a seller
 * the way DcHelper does, sends a typed text and receives a reply. The second checks that a chat
 * screen opened with no user restarts itself for the user in a new intent.
 */
package com.tellarix.look.ui.view.message.im.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.ui.view.message.im.help.DcHelper;
import com.tellarix.look.ui.view.shopping.bean.UserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The views of a type under root, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        // root is checked before its children, so the first match is the outermost, earliest view;
        // a view that matches and is also a group is both added and searched.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // found is filled in place and returned, so callers pass a new empty list each time.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** All texts of a row of the list. */
    public static String rowText(ListView list, int position) {
        StringBuilder text = new StringBuilder();
        // Each text is followed by a bar, the last one too: a row with texts A and B gives A|B|,
        // and a row with none gives an empty string.
        for (TextView view : views(list.getAdapter().getView(position, null, list), TextView.class, new ArrayList<>())) {
            text.append(view.getText()).append('|');
        }
        return text.toString();
    }

    @Test
    public void chatWithASellerSendsAndReceivesText() throws Exception {
        TestServer.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // What the product page does: the chat account signs in, then its chat entry opens the seller.
        DcHelper.getInstance().setUid("1");
        UserInfo seller = new UserInfo();
        seller.setId("2");
        seller.setName("李卖家");
        seller.setIsGroup("0");
        // toChatActivity only starts an intent; Robolectric records it instead of launching, so
        // the test builds the activity from that recorded intent.
        DcHelper.getInstance().toChatActivity(app, seller);
        Intent opened = shadowOf(app).getNextStartedActivity();
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, opened).setup();
        ChatActivity chat = controller.get();
        // The message list is added into the container after setup, so its presence shows the chat
        // view is ready.
        TestServer.waitFor(() -> !views(chat.findViewById(R.id.container), ListView.class, new ArrayList<>()).isEmpty());
        assertEquals("李卖家", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        View container = chat.findViewById(R.id.container);
        views(container, EditText.class, new ArrayList<>()).get(0).setText("你好，螺纹钢有现货吗？");
        // The first Button in layout order is taken as send.
        views(container, Button.class, new ArrayList<>()).get(0).performClick();
        ListView messages = views(container, ListView.class, new ArrayList<>()).get(0);
        // This is checked with no wait, so the sent text must be in the list as soon as the click
        // returns.
        assertEquals(1, messages.getAdapter().getCount());
        assertTrue(rowText(messages, 0).contains("你好，螺纹钢有现货吗？"));

        EMMessage reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        reply.setFrom("2");
        reply.addBody(new EMTextMessageBody("有现货，今天可发"));
        // The reply reaches the screen through the chat client's delivery and the list refreshes
        // asynchronously, hence the wait for a second row.
        EMClient.getInstance().chatManager().deliver(reply);
        TestServer.waitFor(() -> messages.getAdapter().getCount() == 2);
        assertTrue(rowText(messages, 1).contains("有现货，今天可发"));
        controller.destroy();
    }

    @Test
    public void aChatOpenedWithNoUserReopensForTheUserOfANewIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The support chat opens the screen with no user; then a chat with a seller is opened on it.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class)).setup();
        UserInfo seller = new UserInfo();
        seller.setId("2");
        seller.setName("李卖家");
        // newIntent hands the intent to the live activity; with no user shown, the screen finishes
        // and starts itself again for the new user.
        controller.newIntent(ChatActivity.goToIntent(app, seller));
        assertTrue(controller.get().isFinishing());
        Intent reopened = shadowOf(controller.get()).getNextStartedActivity();
        // The restarted intent carries the UserInfo as a serializable user_info extra.
        assertEquals("2", ((UserInfo) reopened.getSerializableExtra("user_info")).getId());
        controller.destroy();
    }
}
