/*
 * Holds a money amount and a pay_data value, both as unparsed Strings behind plain getters and
 * setters.
 */
package com.tellarix.look.ui.view.my.other.bean;

public class PayBean {
    private String money;
    private String pay_data;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPay_data() {
        return pay_data;
    }

    public void setPay_data(String pay_data) {
        this.pay_data = pay_data;
    }


}
