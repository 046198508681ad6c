package com.tellarix.look.ui.view.my.bean;

/**
 * A goods type or company type; select (1 = chosen) is kept on the device.
 */
public class StoreTypelistBean {
    private String id;
    private String name;
    /**
     * The server does not set this, so it stays 0 (not chosen) until setSelect is called.
     */
    private int select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
