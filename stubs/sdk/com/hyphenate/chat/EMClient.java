/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMClient): the chat account signed in on this
 * device (kept across starts, as the SDK's automatic login does) and its managers. There is no chat
 * cloud to check passwords against: logging in makes the account the device's current one and loads
 * its conversations.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static EMClient instance;
    private Context appContext;
    private SharedPreferences preferences;
    private EMChatStore store;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /** Starts the SDK in this app: the account signed in before is signed in again. */
    public synchronized void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext();
        if (app == appContext) {
            return;
        }
        // A new app process: what the one before held in memory is gone.
        if (store != null) {
            store.close();
        }
        appContext = app;
        preferences = app.getSharedPreferences("hyphenate_client", Context.MODE_PRIVATE);
        store = new EMChatStore(app);
        connectionListeners.clear();
        chatManager.reset();
        chatManager.loadAllConversations();
    }

    /**
     * The password is ignored here, unlike the SDK, which checks it against the chat server and
     * fails on a wrong one.
     */
    public void login(String username, String password, EMCallBack callBack) {
        if (appContext == null || TextUtils.isEmpty(username)) {
            callBack.onError(TextUtils.isEmpty(username) ? 101 : 1, TextUtils.isEmpty(username) ? "invalid user name" : "sdk not initialized");
            return;
        }
        preferences.edit().putString("current_user", username).apply();
        chatManager.loadAllConversations();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callBack.onSuccess();
    }

    /**
     * unbindToken is ignored here; the SDK uses it to unbind the device's push token.
     */
    public void logout(boolean unbindToken) {
        if (preferences != null) {
            preferences.edit().remove("current_user").apply();
        }
        chatManager.clear();
    }

    /** The signed-in account, or null. */
    public String getCurrentUser() {
        return preferences == null ? null : preferences.getString("current_user", null);
    }

    public boolean isLoggedInBefore() {
        return getCurrentUser() != null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    EMChatStore store() {
        return store;
    }
}
