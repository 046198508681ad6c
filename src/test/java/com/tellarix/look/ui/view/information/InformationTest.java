/*
 * Exercises the main screen's news tab and the article screen against the test server. The tab
 * must list the article types. The first type's page loads 15 articles, grows to 17 on load more
 * and returns to 15 on refresh. Other tests cover a load more that fails because the base URL
 * points at a closed port, the tab shown again after a load more, a reply that arrives after its
 * page was left, and one article's title, time and body. Each main-screen test stores the
 * agreement flag before the screen starts.
 */
package com.tellarix.look.ui.view.information;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.ui.MainActivity;
import com.tellarix.look.utils.SpUtils;
import com.tellarix.requestlib.RequestManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    /**
     * The returned server is not kept; only screens are checked.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theTabShowsTheTypesAndEachPageListsItsArticlesWithRefreshAndLoadMore() throws Exception {
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        Activity main = TestServer.launch();
        main.findViewById(R.id.tv_tab_infor).performClick();
        TabLayout tabs = main.findViewById(R.id.my_order_tab);
        TestServer.waitFor(() -> tabs.getTabCount() == 3);
        // Tab 1 is the second type.
        assertEquals("政策法规", tabs.getTabAt(1).getText().toString());
        ViewPager pager = main.findViewById(R.id.my_order_viewpager);
        TestServer.waitFor(() -> pager.findViewById(R.id.list_view) != null);
        ListView list = pager.findViewById(R.id.list_view);
        SmartRefreshLayout refresh = pager.findViewById(R.id.refresh_layout);
        // The first page holds 15 articles; the wait also covers the page's views being created.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 15);
        refresh.autoLoadMore();
        // Load more adds two further articles: 15 + 2 = 17.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 17);
        refresh.autoRefresh();
        // Refresh goes back to the first page only, so the count returns to 15 rather than staying
        // at 17.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 15);

        // Row 1 carries article id 2, passed on as a string extra.
        list.getAdapter().getView(1, null, list).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("id"));
    }

    @Test
    public void aFailedLoadMoreCanBeTakenAgainAndTheListKeepsItsPlace() throws Exception {
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = firstNewsPage(controller.get());
        ViewPager pager = controller.get().findViewById(R.id.my_order_viewpager);
        SmartRefreshLayout refresh = pager.findViewById(R.id.refresh_layout);
        // Scrolls so row 10 is first visible; the test checks that this place survives the failed
        // load and the retried one.
        list.setSelection(10);
        String server = RequestManager.BASE_URL;
        // Binding port 0 picks a free port. The socket closes at the end of the try block, so
        // requests to that port find nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            RequestManager.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        refresh.autoLoadMore();
        TestServer.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        RequestManager.BASE_URL = server;
        // The true result shows that load more could be started again after the failure.
        assertTrue(refresh.autoLoadMore());
        TestServer.waitFor(() -> list.getAdapter().getCount() == 17);
        // After the new articles are added, the list still shows row 10 first.
        assertEquals(10, list.getFirstVisiblePosition());
        controller.pause().stop().destroy();
    }

    @Test
    public void theTabShownAgainAfterALoadMoreListsEachArticleOnce() throws Exception {
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = firstNewsPage(controller.get());
        ViewPager pager = controller.get().findViewById(R.id.my_order_viewpager);
        ((SmartRefreshLayout) pager.findViewById(R.id.refresh_layout)).autoLoadMore();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 17);

        // Going to the home tab and back makes the news tab build a new page, which the wait below
        // detects as a different list view.
        controller.get().findViewById(R.id.tv_tab_home).performClick();
        controller.get().findViewById(R.id.tv_tab_infor).performClick();
        TestServer.waitFor(() -> pager.findViewById(R.id.list_view) != list);
        TestServer.waitForReplies();
        // The new page shows the first page once: 15, not 17 and not a doubled list.
        assertEquals(15, ((ListView) pager.findViewById(R.id.list_view)).getAdapter().getCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void aReplyAfterItsPageIsGoneIsDroppedAndThePageLoadsAgainWhenBack() throws Exception {
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        firstNewsPage(controller.get());
        ViewPager pager = controller.get().findViewById(R.id.my_order_viewpager);
        ((SmartRefreshLayout) pager.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Switches away while the load more is still in flight.
        pager.setCurrentItem(2, false);
        // The late reply must be dropped rather than added to a page that is no longer shown.
        TestServer.waitForReplies();

        pager.setCurrentItem(0, false);
        TestServer.waitForReplies();
        int most = 0;                                                         // the other types hold 2 articles each
        // Checks every page view the pager holds; the first type's page must be back at 15, not
        // 17.
        for (int i = 0; i < pager.getChildCount(); i++) {
            most = Math.max(most, ((ListView) pager.getChildAt(i).findViewById(R.id.list_view)).getAdapter().getCount());
        }
        assertEquals(15, most);
        controller.pause().stop().destroy();
    }

    @Test
    public void anArticleShowsItsTitleTimeAndBody() throws Exception {
        // An intent holding only the article id.
        Intent intent = new Intent().putExtra("id", "2");
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title_shop);
        TestServer.waitFor(() -> title.length() > 0);
        assertEquals("铝材行业周报第16期", title.getText().toString());
        assertEquals("2024-06-27 09:00:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        WebView body = activity.findViewById(R.id.wv_all);
        // The body is loaded into the WebView as data with a base URL, and the shadow records the
        // last such call.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("本周铝材市场成交平稳"));
    }

    /** Opens the news tab of this screen and waits for its first page's 15 articles. */
    private static ListView firstNewsPage(MainActivity main) throws Exception {
        main.findViewById(R.id.tv_tab_infor).performClick();
        ViewPager pager = main.findViewById(R.id.my_order_viewpager);
        TestServer.waitFor(() -> pager.findViewById(R.id.list_view) != null);
        ListView list = pager.findViewById(R.id.list_view);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 15);
        return list;
    }
}
