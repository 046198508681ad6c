/*
 * Sends the user into the customer-service chat, signing in to the chat client first when needed.
 * onCreate checks whether the client already has a login and, if so, goes straight to
 * toChatActivity. Otherwise it registers the app's user id as a chat account, then calls login
 * whether registration succeeded or failed. login either opens the chat or shows a toast and
 * closes. Both outcomes finish this activity, after launching the chat screen or after a failed
 * login.
 */
package com.tellarix.look.ui.view.message;

import android.content.Intent;
import android.os.Bundle;

import com.tellarix.look.CmApplication;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.message.im.activity.ChatActivity;
import com.tellarix.look.utils.SpUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.util.UUID;

public class LoginsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ChatClient.getInstance().isLoggedInBefore()) {
            // 到聊天界面
            toChatActivity();
        } else {
            // 注册一个用户再登录
            createRandomAccountThenLoginChatServer();
        }
    }

    private void createRandomAccountThenLoginChatServer() {
        // The app's user id doubles as the chat account name, so each user maps to exactly one
        // chat account.
        final String account = CmApplication.getInstance().getUid();
        // 每个账号一个随机密码，保存在本机
        final String password = SpUtils.getString("kefu_pwd_" + account, UUID.randomUUID().toString());
        SpUtils.putString("kefu_pwd_" + account, password);

        // 注册用户
        ChatClient.getInstance().createAccount(account, password, new Callback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        login(account, password);
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // 注册不成（如账号已存在）时直接登录
                        login(account, password);
                    }
                });
            }

            public void onProgress(int progress, String status) {
            }

        });
    }

    private void login(String account, String password) {
        // 登录
        ChatClient.getInstance().login(account, password, new Callback() {
            @Override
            public void onSuccess() {
                // No runOnUiThread wrapper is needed here because toChatActivity posts its own
                // work to the UI thread.
                toChatActivity();
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        showToast("客服登录失败");
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void toChatActivity() {
        runOnUiThread(new Runnable() {
            public void run() {

                Bundle bundle = new Bundle();
                bundle.putInt("img_selected", 1);
                Intent intent = new IntentBuilder(LoginsActivity.this)
                        .setTargetClass(ChatActivity.class)
                        .setServiceIMNumber("kefu")
                        .setShowUserNick(true)
                        .setBundle(bundle)
                        .build();
                startActivity(intent);
                // Finishing removes this screen from the back stack, so leaving the chat does not
                // return to it.
                finish();
            }
        });

    }
}
