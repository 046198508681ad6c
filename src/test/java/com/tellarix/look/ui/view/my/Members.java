package com.tellarix.look.ui.view.my;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.config.AppConfig;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.login.LoginActivity;
import com.tellarix.look.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Members of the tests' own (the seed users stay as they are), and logging in on the login screen. */
final class Members {
    private Members() {
    }

    /** Adds a buyer with password 123456 and signs it in. */
    static JsonObject signUp(ShopServer server, String uid, String phone) {
        JsonObject user = new JsonObject();
        // A buyer with status 0, store_status 0 and no store_id, and the name "会员" followed by its
        // uid, which the me tab shows.
        for (String[] field : new String[][]{{"uid", uid}, {"phone", phone}, {"pwd", "123456"}, {"name", "会员" + uid},
                {"image", ""}, {"company_name", ""}, {"status", "0"}, {"store_status", "0"}, {"store_id", ""}}) {
            user.addProperty(field[0], field[1]);
        }
        server.table("users").add(user);
        // Makes the new member the current user for screens built after this call.
        TestServer.signIn(phone);
        return user;
    }

    /** Logs in on the login screen: whether it was let in. */
    static boolean logIn(String phone, String pwd) throws Exception {
        SpUtils.putString(AppConfig.IS_AGREE, "1");
        // Cleared so an older toast does not end the wait below early.
        ShadowToast.reset();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_login_pwd)).setText(pwd);
        screen.findViewById(R.id.tv_login_submit).performClick();
        // Either outcome ends the wait: finishing means the member was let in, and a toast means
        // refused.
        TestServer.waitFor(() -> screen.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return screen.isFinishing();
    }
}
