/*
 * Holds one file URL string and a public boolean flag that starts false.
 */
package com.tellarix.look.ui.view.home.order.bean;

public class FileBean {
    private String urls;
    public boolean aBoolean = false;

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
