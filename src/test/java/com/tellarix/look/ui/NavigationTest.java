/*
 * Crawls the app as three roles: a guest over four tabs, then the seed buyer and the seed seller
 * over all five. visitTabs launches the main screen for each tab and hands its content to tapAll.
 * tapAll collects clickable views, taps each one and passes every started intent to open, which
 * builds that screen and, below depth 2, crawls it again. Failures collect in faults instead of
 * stopping the crawl, and opened must end equal to SCREENS. The server's db is copied first and
 * restored afterwards.
 */
package com.tellarix.look.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.utils.SpUtils;
import com.tellarix.requestlib.RequestManager;

import okhttp3.OkHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the launcher, as a guest, a buyer and a seller: taps every entry of every tab and of the screens
 * they open (two levels deep), and builds each screen that gets started; none may crash.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Order matters: visitTabs takes the first n entries, so the guest, with 4, never visits
     * tv_tab_my.
     */
    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_classify, R.id.tv_tab_infor,
            R.id.tv_tab_message, R.id.tv_tab_my};
    /** The screens that the tabs' entries and theirs open. */
    private static final String[] SCREENS = {
            "AboutActivity", "AddCommodityActivity", "AddInvoiceActivity", "AddressEditActivity", "BalanceActivity",
            "BeginnerActivity", "ChangePasswordActivity", "ChangePhoneActivity", "ChatActivity", "CjInfoActivity",
            "CommodityManagementActivity", "IdentityActivity", "InformationActivity", "InvoiceManagementActivity",
            "LoginActivity", "LogisticsActivity", "MediaActivity", "MessageInfoActivity", "MyAddressActivity",
            "MyBuyOrderActivity", "MyOrderActivity", "ProducInfoActivity", "RechargeActivity", "SearchActivity",
            "SettingActivity", "ShoppingCartActivity", "StoreInfoActivity", "StoreInfoManageActivity",
            "SystemListActivity", "UserInfoActivity", "WalletActivity", "WarehouseActivity", "WebViewActivity",
            "WithdrawActivity", "WithdrawOneActivity"};
    /**
     * Each entry reads "role: where: error". The joined list is asserted empty, so every failure
     * shows in one message.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Keys join role, class name and sorted extra keys. The same screen reached with other extra
     * keys is opened again.
     */
    private final Set<String> tried = new HashSet<>();
    /**
     * A sorted set of simple names. SCREENS is listed in that same order, so the comma-joined
     * forms can be compared directly.
     */
    private final Set<String> opened = new TreeSet<>();
    /**
     * The current role, which prefixes faults and tried keys; visitTabs sets it.
     */
    private String role;

    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void everyTabAndEveryScreenItsEntriesNameOpens() throws Exception {
        // Each launch skips the agreement and starts as a guest.
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        CmApplication.getInstance().setUserInfo(null);
        // Granted up front so that screens' permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Deep copy, so writes made by the taps do not reach the kept tables.
        JsonObject kept = server.db.deepCopy();
        try {
            visitTabs("guest", 4);
            TestServer.signIn("13800000001");
            visitTabs("buyer", 5);
            TestServer.signIn("13800000002");
            visitTabs("seller", 5);
        } finally {
            // The taps saved forms as they stood: the other tests find the seed's data again.
            for (String key : new ArrayList<>(server.db.keySet())) {
                server.db.remove(key);
            }
            // The same db object is refilled rather than replaced, so anything holding it sees the
            // seed again.
            kept.entrySet().forEach(table -> server.db.add(table.getKey(), table.getValue()));
        }
        // Faults are asserted first, so a crash is reported even when the opened list also
        // differs.
        assertEquals("", String.join("\n", faults));
        // Fails when a screen is no longer reached or a new one appears, until SCREENS is updated.
        assertEquals(String.join(",", SCREENS), String.join(",", opened));
    }

    private void visitTabs(String who, int tabs) throws Exception {
        role = who;
        for (int i = 0; i < tabs; i++) {
            // A fresh launcher for each tab, so every tab is crawled from the same starting state.
            Activity main = TestServer.launch();
            main.findViewById(TABS[i]).performClick();
            settle();
            // For the seller only, tv_cut is tapped once before the fifth tab is crawled. tapAll
            // then skips it, so the crawl stays on what that tap showed.
            if (i == 4 && who.equals("seller")) {
                main.findViewById(R.id.tv_cut).performClick();
                settle();
            }
            // Only the content area is crawled, not the tab bar, so taps do not switch tabs.
            tapAll(main, main.findViewById(R.id.fl_content), 1);
        }
    }

    /** Taps each shown entry under root and opens the screens they start. */
    private void tapAll(Activity screen, View root, int depth) throws Exception {
        // Entries are gathered before any tap, so views a tap adds are not visited. isShown is
        // checked again for each entry because earlier taps can hide them.
        List<View> entries = new ArrayList<>();
        collect(root, entries);
        for (View entry : entries) {
            if (!entry.isShown() || entry.getId() == R.id.tv_cut) {
                continue;
            }
            String name = screen.getClass().getSimpleName() + "/" + name(entry);
            try {
                if (entry instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) entry;
                    // A list gets a single tap, on position 0. collect adds only lists with at
                    // least one item.
                    list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
                } else {
                    entry.performClick();
                }
                settle();
            } catch (Throwable e) {
                fault(name, e);
            }
            Intent next;
            // Drains every start the tap recorded, from both the screen's queue and the
            // application's, opening each in turn.
            while ((next = started(screen)) != null) {
                open(name, next, depth);
            }
        }
    }

    private static Intent started(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // A start made through the application context is recorded on the application rather than
        // the activity, so both queues are read.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void open(String from, Intent intent, int depth) throws Exception {
        // Intents without a component are neither built nor counted in opened.
        if (intent.getComponent() == null) {
            return;
        }
        String target = intent.getComponent().getClassName();
        String simple = target.substring(target.lastIndexOf('.') + 1);
        // Only extra keys go into the key, not their values. They are sorted so their order does
        // not matter.
        Set<String> extras = intent.getExtras() == null ? new TreeSet<>() : new TreeSet<>(intent.getExtras().keySet());
        // Counted as opened even when it was tried before or then fails to build.
        opened.add(simple);
        // add returns false for a repeat, so a screen is opened at most once per role and
        // extra-key set.
        if (!tried.add(role + " " + target + extras)) {
            return;
        }
        String name = from + " -> " + simple;
        ActivityController<? extends Activity> controller;
        Activity screen;
        try {
            controller = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup();
            screen = controller.get();
            settle();
        } catch (Throwable e) {
            fault(name, e);
            return;
        }
        // A screen that builds without error but whose content view has no children still counts
        // as a fault.
        if (((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() == 0) {
            faults.add(role + ": " + name + " shows nothing");
        }
        // Depth 1 is the tab content. Screens it opens are crawled at depth 2, and screens opened
        // from those are built but not crawled.
        if (depth < 2) {
            tapAll(screen, screen.getWindow().getDecorView(), depth + 1);
        }
        controller.pause();                   // left for the next screen: its pages stop taking events
    }

    private void fault(String where, Throwable e) {
        e.printStackTrace();
        faults.add(role + ": " + where + ": " + e);
    }

    private static void collect(View view, List<View> into) {
        if (view.hasOnClickListeners() || view instanceof AdapterView && ((AdapterView<?>) view).getCount() > 0
                && ((AdapterView<?>) view).getOnItemClickListener() != null) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            // Inside an AdapterView only the first row is searched. Math.min keeps an empty list
            // at zero rows.
            int rows = view instanceof AdapterView ? Math.min(1, ((ViewGroup) view).getChildCount()) : ((ViewGroup) view).getChildCount();
            for (int i = 0; i < rows; i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static String name(View view) {
        try {
            // Gives the id's entry name, for example tv_login_submit. A view without an id makes
            // this throw, so its class name is used instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    /** Lets the screen's requests be answered. */
    private static void settle() throws Exception {
        // Reads RequestManager's private client to see OkHttp's running calls. It waits until none
        // run, then idles the main looper so the replies deliver posted are handled.
        Field client = RequestManager.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient http = (OkHttpClient) client.get(RequestManager.getInstance());
        TestServer.waitFor(() -> http.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
