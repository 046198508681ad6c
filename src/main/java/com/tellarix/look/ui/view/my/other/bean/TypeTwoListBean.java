/*
 * Holds one second-level goods type as an id and a display name, both read-only strings.
 */
package com.tellarix.look.ui.view.my.other.bean;

/**
 * A second-level goods type.
 */
public class TypeTwoListBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
