/*
 * Stand-in for the Hyphenate helpdesk SDK (com.hyphenate.chat.ChatClient): the customer-service
 * visitor account. The helpdesk cloud is not rebuilt: accounts and their passwords are kept on the
 * device, and the signed-in one is remembered across starts.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.helpdesk.callback.Callback;

/**
 * Keeps visitor accounts in the preferences file that init opens, so init must run first or the
 * other methods fail on a null field. Each password is stored as given under pwd_ plus the user
 * name, and every callback is called before its method returns.
 */
public class ChatClient {
    private static ChatClient instance;
    private SharedPreferences preferences;

    public static synchronized ChatClient getInstance() {
        if (instance == null) {
            instance = new ChatClient();
        }
        return instance;
    }

    public boolean init(Context context, Options options) {
        preferences = context.getApplicationContext().getSharedPreferences("hyphenate_helpdesk", Context.MODE_PRIVATE);
        return true;
    }

    public boolean isLoggedInBefore() {
        return preferences.getString("current_user", null) != null;
    }

    public void createAccount(String username, String password, Callback callback) {
        if (username == null || username.isEmpty()) {
            callback.onError(205, "illegal user name");
        } else if (preferences.contains("pwd_" + username)) {
            callback.onError(203, "user already exist");
        } else {
            preferences.edit().putString("pwd_" + username, password).apply();
            callback.onSuccess();
        }
    }

    public void login(String username, String password, Callback callback) {
        String saved = preferences.getString("pwd_" + username, null);
        if (saved == null || !saved.equals(password)) {
            callback.onError(202, "invalid user name or password");
        } else {
            preferences.edit().putString("current_user", username).apply();
            callback.onSuccess();
        }
    }

    public static class Options {
        private String appkey;
        private String tenantId;
        private boolean consoleLog;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Options showAgentInputState() {
            return this;
        }

        public Options showVisitorWaitCount() {
            return this;
        }

        public Options showMessagePredict() {
            return this;
        }

        public Options setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
            return this;
        }
    }
}
