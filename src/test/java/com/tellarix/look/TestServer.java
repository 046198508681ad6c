package com.tellarix.look;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.login.bean.UserBean;
import com.tellarix.requestlib.RequestManager;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once and points the app's base-URL setting at it (call it from
 * {@code @BeforeClass}, before the application starts); waits for replies on the main looper.
 */
public final class TestServer {
    private static ShopServer server;

    public static ShopServer start() throws Exception {
        // One server for the whole run is shared by every test class.
        if (server == null) {
            server = new ShopServer().start();
        }
        // Set on every call, so each test class's application start reads the current address.
        System.setProperty("look.base_url", server.baseUrl());
        return server;
    }

    /**
     * Signs in the seed user with this phone, as a login would leave it (for tests of members' screens).
     * It also lets taps through again: ButterKnife takes one tap per frame (a tap turns taps off until a
     * task on the main looper turns them on), and Robolectric drops the looper's tasks after each test,
     * so a test that ended right after a tap would leave the later tests' taps ignored.
     */
    public static void signIn(String phone) {
        try {
            // If ButterKnife's static field is renamed, this fails as an IllegalStateException
            // instead of later taps being silently ignored.
            Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The stored user row is mapped to UserBean and set as the logged-in user, with no login
        // request.
        CmApplication.getInstance().setUserInfo(new Gson().fromJson(server.find("users", "phone", phone), UserBean.class));
    }

    /** Starts the launcher that the manifest names, as Android would. */
    public static Activity launch() throws Exception {
        // setPackage limits the match to this app's own launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tellarix.look");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start and resume, as a real launch would.
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    /** Waits until every request sent has been answered and its reply handed to the screen. */
    public static void waitForReplies() throws Exception {
        // Reads RequestManager's private client by name; renaming that field breaks this.
        Field client = RequestManager.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(RequestManager.getInstance())).dispatcher();
        // Calls are counted as running until onResponse has returned and posted the reply. The
        // idle afterwards delivers those posts to the listeners.
        waitFor(() -> dispatcher.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The wait is capped at 10 s; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The main looper is idled on each round, so posted replies and screen work run while
            // waiting.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            // The short sleep gives OkHttp's threads time to answer.
            Thread.sleep(10);
        }
    }

    /** The device's media store, holding one picture. */
    public static class DeviceImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query returns this same single row, whatever the uri, projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            // The path is relative to the working directory of the test run.
            cursor.addRow(new Object[]{1L, new File("stubs/server/uploads/boot.png").getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
