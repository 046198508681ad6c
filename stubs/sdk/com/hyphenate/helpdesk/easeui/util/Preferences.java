/* Stand-in for the Hyphenate helpdesk SDK (com.hyphenate.helpdesk.easeui.util.Preferences): the helpdesk screens' settings store. */
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("hyphenate_helpdesk_ui", Context.MODE_PRIVATE);
    }
}
