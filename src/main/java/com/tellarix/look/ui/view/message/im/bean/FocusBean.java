/*
 * Plain data holder for one followed-user record, made of six string fields: a record id, the
 * followed user's id, name, real-name flag, enterprise id and image. Each field has a getter and a
 * setter, and none of them validates its value. The accessor names keep the fields' underscores,
 * so code that maps by property name sees names such as focus_user_id. Every value is null until
 * it is set.
 */
package com.tellarix.look.ui.view.message.im.bean;

public class FocusBean {
    private String id;
    private String focus_user_id;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getFocus_user_id() {
        return focus_user_id;
    }
    public void setFocus_user_id(String focus_user_id) {
        this.focus_user_id = focus_user_id;
    }

    public String getUser_name() {
        return user_name;
    }
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIs_autonym() {
        return is_autonym;
    }
    public void setIs_autonym(String is_autonym) {
        this.is_autonym = is_autonym;
    }

    public String getEnterprise_id() {
        return enterprise_id;
    }
    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getUser_image() {
        return user_image;
    }
    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    private String user_name;
    private String is_autonym;
    private String enterprise_id;
    private String user_image;
}
