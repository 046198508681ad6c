/*
 * Stand-in for Hyphenate EaseUI (com.hyphenate.easeui.utils.EaseSmileUtils): text with its emoji codes.
 * The stand-in has no emoji pictures, so the codes stay as written.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
