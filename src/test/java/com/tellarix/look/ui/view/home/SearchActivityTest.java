package com.tellarix.look.ui.view.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.shopping.TestGoods;
import com.tellarix.look.widget.FlowLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private SearchActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("title", "").putExtra("goodstype_id", "");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        FlowLayout hot = search.findViewById(R.id.fl_search_hot);
        TestServer.waitFor(() -> hot.getChildCount() == 4);
        return search;
    }

    /** The prices of the result rows, in order, once the last search has been answered. */
    private static List<String> prices(SearchActivity search) throws Exception {
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        AdapterView<?> list = search.findViewById(R.id.noscrolllistView);
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
        List<String> prices = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            prices.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_price)).getText().toString());
        }
        return prices;
    }

    @Test
    public void searchesByHotKeywordThenSortsAndFilters() throws Exception {
        SearchActivity search = open();
        FlowLayout hot = search.findViewById(R.id.fl_search_hot);
        assertEquals("螺纹钢", ((TextView) hot.getChildAt(0)).getText().toString());
        hot.getChildAt(0).performClick();
        assertEquals("[¥3650.00, ¥3700.00]", prices(search).toString());
        search.findViewById(R.id.tv_price).performClick();
        prices(search);
        search.findViewById(R.id.tv_price).performClick();
        assertEquals("[¥3700.00, ¥3650.00]", prices(search).toString());

        // 地区: 江苏省 only.
        search.findViewById(R.id.tv_region).performClick();
        PopupWindow region = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AdapterView<?> provinces = region.getContentView().findViewById(R.id.pop_gridview);
        provinces.performItemClick(null, 3, 3);
        region.dismiss();
        assertEquals("[¥3700.00]", prices(search).toString());

        // 筛选 sets the filters anew (the region too): period 现货 keeps the 螺纹钢 of 河北 only.
        search.findViewById(R.id.tv_screen).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AdapterView<?> periods = filter.findViewById(R.id.gv_gridview);
        periods.performItemClick(null, 0, 0);
        filter.findViewById(R.id.tv_ok).performClick();
        assertEquals("[¥3650.00]", prices(search).toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rel2).getVisibility());

        // 重置 drops the filters as well as the choices: both 螺纹钢 again.
        search.findViewById(R.id.tv_screen).performClick();
        filter.findViewById(R.id.tv_clean).performClick();
        assertEquals("[¥3700.00, ¥3650.00]", prices(search).toString());
        assertEquals(View.GONE, search.findViewById(R.id.rel2).getVisibility());
    }

    @Test
    public void theSortAndRegionTabsWaitForTheRegions() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        ActivityController<SearchActivity> controller;
        synchronized (server) {                                   // the server answers once the taps are done
            controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
            controller.get().findViewById(R.id.tv_synthesize).performClick();
            shadowOf(Looper.getMainLooper()).idle();              // ButterKnife takes one tap per frame
            controller.get().findViewById(R.id.tv_region).performClick();
        }
        SearchActivity search = controller.get();
        assertEquals(View.GONE, search.findViewById(R.id.main_darkview).getVisibility());
        TestServer.waitForReplies();
        search.findViewById(R.id.tv_region).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(Looper.getMainLooper()).idle();                  // lets the later tests' taps through
        controller.pause().stop().destroy();
    }

    @Test
    public void aKeywordThatMatchesNothingAfterALoadMoreShowsTheEmptyList() throws Exception {
        // 15 more 螺纹钢 make 17: a full page and a second one.
        List<JsonElement> extra = TestGoods.copies(server, "102", 15);
        try {
            SearchActivity search = open();
            EditText box = search.findViewById(R.id.search_et);
            box.setText("螺纹钢");
            box.onEditorAction(EditorInfo.IME_ACTION_SEND);
            assertEquals(15, prices(search).size());
            ((SmartRefreshLayout) search.findViewById(R.id.refresh_layout)).autoLoadMore();
            assertEquals(17, prices(search).size());
            // A new search starts over at page 1.
            box.setText("不锈钢");
            box.onEditorAction(EditorInfo.IME_ACTION_SEND);
            assertEquals(0, prices(search).size());
            assertEquals(View.VISIBLE, search.findViewById(R.id.empty_result_tv).getVisibility());
            assertEquals(View.VISIBLE, search.findViewById(R.id.refresh_layout).getVisibility());
        } finally {
            TestGoods.remove(server, extra);
        }
    }
}
