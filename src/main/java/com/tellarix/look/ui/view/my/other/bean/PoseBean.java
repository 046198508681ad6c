package com.tellarix.look.ui.view.my.other.bean;

/**
 * A goods purpose (用途); aBoolean is the screen's own choice flag.
 */
public class PoseBean {
    private String id;
    private String name;
    /**
     * This is not sent by the server, so it is false until the screen marks the purpose chosen.
     */
    public boolean aBoolean;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
