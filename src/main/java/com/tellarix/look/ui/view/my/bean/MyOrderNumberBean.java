/*
 * Holds four order counts, each kept as a String with a plain getter and setter; nothing is parsed
 * or checked, so a count keeps whatever text it was given and stays null until its setter is
 * called.
 */
package com.tellarix.look.ui.view.my.bean;

public class MyOrderNumberBean {

    private String order_count1;
    private String order_count2;
    private String order_count3;
    private String order_count4;

    public String getOrder_count1() {
        return order_count1;
    }

    public void setOrder_count1(String order_count1) {
        this.order_count1 = order_count1;
    }

    public String getOrder_count2() {
        return order_count2;
    }

    public void setOrder_count2(String order_count2) {
        this.order_count2 = order_count2;
    }

    public String getOrder_count3() {
        return order_count3;
    }

    public void setOrder_count3(String order_count3) {
        this.order_count3 = order_count3;
    }

    public String getOrder_count4() {
        return order_count4;
    }

    public void setOrder_count4(String order_count4) {
        this.order_count4 = order_count4;
    }
}
