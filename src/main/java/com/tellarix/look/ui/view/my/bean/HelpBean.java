package com.tellarix.look.ui.view.my.bean;

/**
 * A question of the help centre: the question (name) and its answer as HTML (content). aBoolean
 * marks the row that is open; it is not sent by the server.
 */
public class HelpBean {
    private String name;
    private String content;
    /**
     * This is not sent by the server, so every row starts closed (false).
     */
    public boolean aBoolean;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
