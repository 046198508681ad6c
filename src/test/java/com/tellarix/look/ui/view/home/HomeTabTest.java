package com.tellarix.look.ui.view.home;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of MainActivity: its catalogue, paging and the pages its pictures and partners open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static Activity openHome() throws Exception {
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        Activity main = TestServer.launch();
        AdapterView<?> partners = main.findViewById(R.id.gridview);
        AdapterView<?> goods = main.findViewById(R.id.noscrolllistView);
        TestServer.waitFor(() -> partners.getAdapter() != null && goods.getAdapter() != null
                && main.findViewById(R.id.home_banner).findViewWithTag("banner_0") != null);
        return main;
    }

    private static String text(AdapterView<?> list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCatalogueAndLoadsTheNextPage() throws Exception {
        JsonArray goods = server.table("goods");
        JsonArray kept = goods.deepCopy();
        for (int i = 0; i < 12; i++) {
            JsonObject more = server.find("goods", "id", "105").deepCopy();
            more.addProperty("id", "9" + i);
            more.addProperty("createtime", "2024-01-" + (10 + i) + " 09:00:00");
            goods.add(more);
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("uid", "1");
        cart.addProperty("goods_id", "101");
        server.table("carts").add(cart);
        try {
            TestServer.signIn("13800000001");
            Activity main = openHome();
            AdapterView<?> types = main.findViewById(R.id.gv_student);
            AdapterView<?> partners = main.findViewById(R.id.gridview);
            AdapterView<?> list = main.findViewById(R.id.noscrolllistView);
            assertEquals(2, types.getAdapter().getCount());
            assertEquals("建材", text(types, 1, R.id.tv1));
            assertEquals("华东钢铁贸易有限公司", text(partners, 0, R.id.tv1));
            assertEquals(15, list.getAdapter().getCount());
            assertEquals("¥68500.00", text(list, 0, R.id.tv_price));
            AdapterView<?> labels = list.getAdapter().getView(2, null, list).findViewById(R.id.listView);
            assertNotNull(labels.getAdapter());                                  // 混凝土's one label
            assertEquals("现货", text(labels, 0, R.id.tv1));
            TestServer.waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.my_notify)).getText().toString()));

            ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoLoadMore();
            TestServer.waitFor(() -> list.getAdapter().getCount() == 21);
            assertEquals("¥420.00", text(list, 20, R.id.tv_price));
        } finally {
            server.db.add("goods", kept);
            server.table("carts").remove(cart);
        }
    }

    @Test
    public void picturesOpenWebPagesAndPartnersTheirDetails() throws Exception {
        Activity main = openHome();
        main.findViewById(R.id.home_banner).findViewWithTag("banner_1").performClick();
        Intent html = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), html.getComponent().getClassName());
        assertNull(html.getStringExtra("url"));
        assertTrue(html.getStringExtra("content").contains("春季钢材采购节"));
        main.findViewById(R.id.iv_head).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("https://www.example.com/", page.getStringExtra("url"));
        WebView web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get().findViewById(R.id.wv_content);
        assertEquals("https://www.example.com/", shadowOf(web).getLastLoadedUrl());

        AdapterView<?> partners = main.findViewById(R.id.gridview);
        partners.getAdapter().getView(1, null, partners).findViewById(R.id.tv2).performClick();
        Intent partner = shadowOf(main).getNextStartedActivity();
        CjInfoActivity details = Robolectric.buildActivity(CjInfoActivity.class, partner).setup().get();
        TestServer.waitFor(() -> shadowOf(details.wvContent).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(details.wvContent).getLastLoadDataWithBaseURL().data.contains("年产水泥三百万吨"));
    }

    @Test
    public void theFootPictureDoesNothingWithoutItsBanner() throws Exception {
        JsonObject foot = server.find("banners", "id", "4");
        server.table("banners").remove(foot);
        try {
            Activity main = openHome();
            main.findViewById(R.id.iv_boot).performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            server.table("banners").add(foot);
        }
    }
}
