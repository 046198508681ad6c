package com.tellarix.look.utils;

import com.tellarix.look.CmApplication;

public class ToastUtils {
    /**
     * A toast that needs no screen: it uses the application context.
     */
    public static void showToastApplication(String msg) {
        // The application context outlives any Activity, so this still works after the calling
        // screen has finished.
        ToastUtil.show(CmApplication.getInstance(), msg);
    }
}
