package com.tellarix.look.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StatusBarUtil {
    /** Height of the status bar in pixels; title bars are padded by it. */
    public static int statusBarHeight;

    /**
     * Lets the screen's content draw under a see-through status bar.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // These flags let content draw under the status bar. Title bars must add statusBarHeight
        // as top padding themselves.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        Resources resources = activity.getResources();
        // The height comes from the system's own dimension. It is 0 if that dimension is missing.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // This stays 0 until setTransparent has run once.
        statusBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
