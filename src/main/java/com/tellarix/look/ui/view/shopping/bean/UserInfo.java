/*
 * Holds the chat partner's details, with a getter and setter for each field. Because it is
 * Serializable, a whole instance can travel as one Intent extra or Bundle value.
 */
package com.tellarix.look.ui.view.shopping.bean;

import java.io.Serializable;

/**
 * The other party of a chat: chat id, nick, avatar, phone and group flag ("1" group, "0" one-to-one).
 */
public class UserInfo implements Serializable {

    private String id;
    private String name;
    private String image;
    private String phone;
    /**
     * This is a string flag, not a boolean. Test it with "1".equals(isGroup), which is also false
     * when the value is null.
     */
    private String isGroup;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }
}
