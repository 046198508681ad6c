/*
 * Holds string constants shared across the app, mostly short lower-case names such as "uid" and
 * "token", plus SDK identifiers, a customer-service account name and one int request code.
 */
package com.tellarix.look.config;

public class AppConfig {
    public static final String USER_STORE_STATUS="store_status";//企业会员类型
    public static final String APP_ID="YOUR_WECHAT_APP_ID";//微信
    /**
     * This is the only non-final field; it starts empty and any code can reassign it at run time.
     */
    public static  String updateUrl="";
    public static final String HX_APP_KEY = "YOUR_HX_APP_KEY";
    public static final String HX_IM_NUMBER = "kefu";
    public static final String HX_TENANT_ID = "YOUR_HX_TENANT_ID";
    public static final int PHOTO_CROP = 1011;
    public static final String HAS_CRASH_LOG = "has_crash_log";
    public static final String USER_IMAGE="image";
    public static final String USER_ID="uid";
    public static final String USER_NAME="name";
    public static final String USER_PHONE="phone";
    public static final String IS_AGREE ="is_agree";
    public static final String USER_STORE_ID="store_id";
    public static final String LOGIN_NAME="login_name";  //登录的手机号
    public static final String LOGIN_PWD="login_pwd";    //登录的密码
    public static final String TOKEN = "token";
    public static final String NUM = "num";
    public static final String USER_BUYID = "buy_id";//签收订单Id

  
}
