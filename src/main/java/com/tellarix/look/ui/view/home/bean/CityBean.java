package com.tellarix.look.ui.view.home.bean;

/**
 * A province of the region tree (only the top level is read here).
 */
public class CityBean {
    private String id;
    /**
     * The display name; id identifies the province.
     */
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
