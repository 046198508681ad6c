/*
 * Pairs a url string with a boolean flag, as two public fields with no accessors.
 */
package com.tellarix.look.ui.view.my.other.bean;

public class ListStringBean {
    public String url;
    public boolean aBoolean;
}
