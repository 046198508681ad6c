/*
 * Opens BeginnerActivity for each document type, then AboutActivity, and checks what they show
 * from the test server. open builds the screen with a type extra, and shown waits for the content
 * text, then joins title and content with a bar. Types 1, 2 and 4 show a text document. Type 3
 * shows a list of questions whose answers expand on tap. The about page adds its entries
 * asynchronously.
 */
package com.tellarix.look.ui.view.my;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The documents: agreement, privacy policy, questions, beginner guide (BeginnerActivity) and about page. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static BeginnerActivity open(String type) {
        // The type string chooses the document; setup runs create, start and resume before the
        // screen is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeginnerActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(BeginnerActivity.class, intent).setup().get();
    }

    private static String shown(BeginnerActivity screen) throws Exception {
        TextView content = screen.findViewById(R.id.tv_content);
        TestServer.waitFor(() -> content.length() > 0);
        // A title A and content B give A|B, so startsWith checks the title and the start of the
        // content together.
        return ((TextView) screen.findViewById(R.id.tv_title)).getText() + "|" + content.getText();
    }

    @Test
    public void readsTheDocumentsAndTheAboutPage() throws Exception {
        // Each document's content begins with its own title, so the title appears on both sides of
        // the bar.
        assertTrue(shown(open("1")).startsWith("用户协议|用户协议"));
        assertTrue(shown(open("2")).startsWith("隐私政策|隐私政策"));
        assertTrue(shown(open("4")).startsWith("新手指引|新手指引"));

        BeginnerActivity questions = open("3");
        ListView list = questions.findViewById(R.id.list_view);
        // Type 3 shows three questions once the reply is in.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 3);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("如何成为卖家？", ((TextView) first.findViewById(R.id.group)).getText().toString());
        // Answers start hidden.
        assertEquals(View.GONE, first.findViewById(R.id.webview).getVisibility());
        first.findViewById(R.id.rel).performClick();
        // A new row view is built after the tap, so the open state has to be kept in the adapter's
        // data, not only on the old row view.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.webview).getVisibility());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ViewGroup entries = about.findViewById(R.id.lin_about);
        // Entries are added as child views after the reply, so the wait is on the child count.
        TestServer.waitFor(() -> entries.getChildCount() == 3);
        assertEquals("公司简介", ((TextView) entries.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("客服电话：400-000-0000", ((TextView) entries.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
    }
}
