package com.tellarix.look.ui.view.information.bean;

/**
 * A news category: its id picks the articles of a page, its name is the tab title.
 */
public class InformationBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    /**
     * This name is the tab title, so an empty name gives an empty tab.
     */
    public String getName() {
        return name;
    }
}
