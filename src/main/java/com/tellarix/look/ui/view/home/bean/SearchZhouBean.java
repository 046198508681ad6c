package com.tellarix.look.ui.view.home.bean;

/**
 * A chip of the filter screen (period or weight), made by the screen itself.
 */
public class SearchZhouBean {
    private String id;
    private String name;
    public boolean aBoolean;

    /**
     * id and name are fixed when the chip is made; only the choice flag changes afterwards.
     */
    public SearchZhouBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
