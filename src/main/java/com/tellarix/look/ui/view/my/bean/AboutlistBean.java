package com.tellarix.look.ui.view.my.bean;

/**
 * An entry of the app's information list; type "5" holds the service phone number in title.
 */
public class AboutlistBean {
    private String type;
    private String title;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
