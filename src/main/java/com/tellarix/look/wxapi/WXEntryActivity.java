/*
 * Declares no members; all behaviour is inherited from WeChatHandleActivity.
 */
package com.tellarix.look.wxapi;

import cn.jiguang.share.wechat.WeChatHandleActivity;

public class WXEntryActivity extends WeChatHandleActivity {
}
