/*
 * Logs one message at info level under the tag "Yx".
 */
package com.tellarix.look.utils;

import android.util.Log;

public class LogUtil {
    public static void iYx(String msg) {
        Log.i("Yx", String.valueOf(msg));
    }
}
