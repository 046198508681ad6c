package com.tellarix.look.ui.login;

import android.content.Context;
import android.content.Intent;

import com.tellarix.look.CmApplication;
import com.tellarix.look.base.CmActivityManager;
import com.tellarix.look.utils.SpUtils;

public class Login {
    /**
     * Clears the user info and token, closes every activity, then opens login using the passed
     * context.
     */
    public static void getLogin(Context context){
        CmApplication.getInstance().setUserInfo(null);
        SpUtils.remove("token");
        CmActivityManager.getInstance().exitApp();
        // Callers should pass a context that survives exitApp, since it is used after all
        // activities close; the application context needs a new task to start an activity.
        context.startActivity(new Intent(context,LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
