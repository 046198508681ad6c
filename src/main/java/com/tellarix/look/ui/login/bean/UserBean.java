/*
 * Read-only carrier of a user's account, company and store fields, all strings;
 * CmApplication.setUserInfo saves the uid, phone, name, image and token.
 */
package com.tellarix.look.ui.login.bean;

/**
 * A user as the server sends it. status and store_status: "0" not certified, "1" certified,
 * "2" pending, "3" rejected.
 */
public class UserBean {
    private String uid;
    private String phone;
    private String token;
    private String name;
    private String image;
    private String company_name;
    private String status;
    private String store_status;
    /**
     * Stored apart from the rest, through CmApplication.setStoreId.
     */
    private String store_id;

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getStatus() {
        return status;
    }

    public String getStore_status() {
        return store_status;
    }

    public String getStore_id() {
        return store_id;
    }
}
