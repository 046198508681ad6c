/*
 * Stand-in for JShare's WeChatHandleActivity (cn.jiguang.share, not served on Maven Central): the
 * screen the WeChat app answers a sign-in to. No WeChat app answers here (JShareInterface's
 * stand-in answers the sign-in itself), so it only closes.
 */
package cn.jiguang.share.wechat;

import android.app.Activity;
import android.os.Bundle;

public class WeChatHandleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
