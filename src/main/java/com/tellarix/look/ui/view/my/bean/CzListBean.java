package com.tellarix.look.ui.view.my.bean;

/**
 * A preset top-up amount.
 */
public class CzListBean {
    /**
     * The amount is text; parse it before doing any arithmetic with it.
     */
    private String money;

    public String getMoney() {
        return money;
    }
}
