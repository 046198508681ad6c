package com.tellarix.look.ui.view.home.bean;

/**
 * A place of origin, or a hot search keyword; aBoolean is the screen's own choice flag.
 */
public class OriginBean {
    private String id;
    private String name;
    /**
     * Public, with no getter or setter, so adapters flip it directly on the shared object.
     */
    public boolean aBoolean;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
