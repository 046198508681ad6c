package com.tellarix.look.utils;

import android.content.res.Resources;

public class Utils {
    /**
     * dp to pixels by the screen's density; needs no Context.
     */
    public static int dpToPx(int dp) {
        // The result is rounded to the nearest pixel: 2 dp at density 2.625 is 5.25, which gives 5
        // px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
