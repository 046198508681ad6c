/*
 * Stand-in for JShare's JShareInterface (cn.jiguang.share, not served on Maven Central): the
 * sign-in that fetches a platform user. No WeChat app answers here, so a sign-in is cancelled
 * unless a test's own call (setAuthorizedUser) has said which WeChat user signs in.
 */
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

public class JShareInterface {
    private static UserInfo authorizedUser;

    /** Stand-in only: the user that the next sign-ins answer with; null: the user cancels. */
    public static void setAuthorizedUser(UserInfo user) {
        authorizedUser = user;
    }

    /** Signs in on WeChat and answers its user (action Platform.ACTION_USER_INFO) on the main thread. */
    public static void getUserInfo(final String platformName, final AuthListener listener) {
        final UserInfo user = authorizedUser;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Platform platform = new Wechat(); // the only platform here
                if (user == null) {
                    listener.onCancel(platform, Platform.ACTION_USER_INFO);
                } else {
                    listener.onComplete(platform, Platform.ACTION_USER_INFO, user);
                }
            }
        });
    }
}
