/*
 * Walks the app's first run under Robolectric and records each screen as printed text and a PNG.
 * The test server starts once for the class. start then launches the manifest's launcher, accepts
 * the agreement dialog if it shows, taps away the start-up picture and visits three tabs. It next
 * taps 我的 as a guest to reach login, signs in the seed buyer and shows the resulting 'me' tab.
 * Between steps settle gives replies time to arrive, next builds whatever activity the current one
 * started, and show prints and draws a view tree.
 */
package com.tellarix.look;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellarix.look.common.DialogAgreement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a new user would: the server stand-in, the base-URL setting pointed at it,
 * then the manifest's launcher with the real CmApplication. Prints what each screen shows and
 * saves pictures under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        Activity activity = TestServer.launch();
        settle();
        // The shown-dialog list is copied because accepting a dialog can change it during the
        // loop. Only a DialogAgreement that is still showing gets accepted.
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog instanceof DialogAgreement && dialog.isShowing()) {
                show("dialog", dialog.getWindow().getDecorView());
                TextView confirm = dialog.findViewById(R.id.agreement_dialog_tv_confirm);
                System.out.println("(tapping " + confirm.getText() + ")");
                confirm.performClick();
                settle();
            }
        }
        View picture = activity.findViewById(R.id.iv_start_picture);
        // The picture is tapped only when visible, so the run continues whether or not it
        // appeared.
        if (picture.getVisibility() == View.VISIBLE) {
            show("start-picture", activity.getWindow().getDecorView());
            System.out.println("(tapping the start-up picture)");
            picture.performClick();
            settle();
        }
        show("main", activity.getWindow().getDecorView());
        // tabs and names are parallel arrays, so tab i's picture is saved as names[i].png.
        int[] tabs = {R.id.tv_tab_classify, R.id.tv_tab_infor, R.id.tv_tab_message};
        String[] names = {"categories", "information", "messages"};
        for (int i = 0; i < tabs.length; i++) {
            System.out.println("(tapping " + ((TextView) activity.findViewById(tabs[i])).getText() + ")");
            activity.findViewById(tabs[i]).performClick();
            settle();
            show(names[i], activity.getWindow().getDecorView());
        }
        System.out.println("(tapping 我的 as a guest)");
        // As a guest this tap starts another activity; next then builds it from the recorded
        // intent.
        activity.findViewById(R.id.tv_tab_my).performClick();
        Activity login = next(activity);
        show("login", login.getWindow().getDecorView());
        System.out.println("(logging in as the buyer 13800000001)");
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("123456");
        login.findViewById(R.id.tv_login_submit).performClick();
        settle();
        // Logging in starts the main screen again, and next picks it up from the login screen's
        // recorded start.
        Activity main = next(login);
        // Unlike on the first screen, the new main screen's start-up picture is tapped without
        // checking its visibility.
        main.findViewById(R.id.iv_start_picture).performClick();
        main.findViewById(R.id.tv_tab_my).performClick();
        settle();
        show("me", main.getWindow().getDecorView());
    }

    /** Starts the screen that the given one asked for, as Android would. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Robolectric only records a started intent. So the class it names is built here, and
        // setup takes it through create, start and resume.
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        return next;
    }

    /** Lets the screen take in the server's replies. */
    private static void settle() throws Exception {
        // This waits a fixed 1.5 s rather than for the requests. waitFor idles the main looper
        // about every 10 ms until the time passes, so posted replies are handled in the meantime.
        long settled = System.currentTimeMillis() + 1500;
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name + " shows:");
        printTexts(root);
        // 720x1280 pixels equals the configured 360x640 dp at xhdpi's 2x density, so the picture
        // covers the whole screen.
        int width = 720, height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: target/" + name + ".png)");
    }

    private static void printTexts(View view) {
        // A view that is not shown, because it or an ancestor is hidden, is skipped together with
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped. Buttons and edit fields are TextViews, so their text prints as
        // well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
