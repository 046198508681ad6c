package com.tellarix.look.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboardUtil {
    /**
     * Focuses the field and shows the soft keyboard for it. The request is posted, so it runs once
     * the field is on screen (callers may call this before their dialog is shown).
     */
    public static void showInput(final EditText et, Activity context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // The 200 ms delay lets a dialog shown just after this call attach its window.
        // showSoftInput does nothing for a field not yet focused in a shown window.
        et.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Focus is requested again because it may have moved while the window was laid
                // out.
                et.requestFocus();
                imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }
}
