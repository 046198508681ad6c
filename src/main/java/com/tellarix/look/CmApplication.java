package com.tellarix.look;

import android.app.Application;

import com.tellarix.look.config.AppConfig;
import com.tellarix.look.config.UrlConfig;
import com.tellarix.look.ui.login.bean.UserBean;
import com.tellarix.look.ui.view.message.im.help.DcHelper;
import com.tellarix.look.utils.SpUtils;
import com.tellarix.requestlib.RequestManager;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: starts the request pipeline, the chat SDK and push, and keeps the signed-in user
 * in SpUtils.
 * The server's address is the system property "look.base_url", else UrlConfig.BASE_URL.
 */
public class CmApplication extends Application {
    /**
     * Set in onCreate before anything else runs, so getInstance() is null only before the
     * application is created.
     */
    private static CmApplication instance;
    /** false: the buyer centre is shown; true: the seller centre. */
    public static boolean sellerCentre;
    /** Set while a wallet recharge is paid through WeChat. */
    public static boolean wechatRecharge;

    public static CmApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set up first: every getter and setter below reads or writes through SpUtils.
        SpUtils.init(this);
        RequestManager.getInstance().init(this, System.getProperty("look.base_url", UrlConfig.BASE_URL));
        DcHelper.getInstance().init(this);
        JPushInterface.init(this);
    }

    /**
     * The signed-in user's id, or "" for a guest.
     */
    public String getUid() {
        return SpUtils.getString(AppConfig.USER_ID, "");
    }

    public String getMobile() {
        return SpUtils.getString(AppConfig.USER_PHONE, "");
    }

    public String getStoreId() {
        return SpUtils.getString(AppConfig.USER_STORE_ID, "");
    }

    public void setStoreId(String storeId) {
        SpUtils.putString(AppConfig.USER_STORE_ID, storeId);
    }

    public void setStorestatus(String status) {
        SpUtils.putString(AppConfig.USER_STORE_STATUS, status);
    }

    public void setBuyId(String buyId) {
        SpUtils.putString(AppConfig.USER_BUYID, buyId);
    }

    /**
     * Keeps the user who signed in; null signs the user out.
     */
    public void setUserInfo(UserBean user) {
        // keys and values pair up by index, so a new field needs an entry at the same place in
        // both arrays.
        String[] keys = {AppConfig.USER_ID, AppConfig.USER_PHONE, AppConfig.USER_NAME, AppConfig.USER_IMAGE, AppConfig.TOKEN};
        // On sign-out every value is null, so the loop removes each key rather than storing an
        // empty one.
        String[] values = user == null ? new String[keys.length]
                : new String[]{user.getUid(), user.getPhone(), user.getName(), user.getImage(), user.getToken()};
        for (int i = 0; i < keys.length; i++) {
            // A field the server leaves null removes its key, so an earlier user's value never
            // outlives a new sign-in.
            if (values[i] == null) {
                SpUtils.remove(keys[i]);
            } else {
                SpUtils.putString(keys[i], values[i]);
            }
        }
        // Only sign-out clears the store id; on sign-in it is left to setStoreId.
        if (user == null) {
            SpUtils.remove(AppConfig.USER_STORE_ID);
        }
        // The chat account follows the user: signed in with the uid, signed out with none.
        DcHelper.getInstance().setUid(user == null ? "" : user.getUid());
    }
}
