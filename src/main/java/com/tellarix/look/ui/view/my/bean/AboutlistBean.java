package com.tellarix.look.ui.view.my.bean;

/**
 * An entry of the app's information list; type "5" holds the service phone number in title. content
 * is the entry's text (HTML).
 */
public class AboutlistBean {
    /**
     * This is a string, so the phone-number entry is matched by the text "5".
     */
    private String type;
    private String title;
    private String content;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
