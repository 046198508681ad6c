package com.tellarix.look.ui.view.home.order.bean;

import java.io.Serializable;

/**
 * A created or paid order (api/pay/create_order, api/pay/promptly_pay): its money and number, and
 * for Alipay the order string to hand to the Alipay SDK.
 */
public class ScuuessageBean implements Serializable {
    private String pay_data;
    private String money;
    private String number;

    public String getPay_data() {
        return pay_data;
    }

    public String getMoney() {
        return money;
    }

    /**
     * money and number have setters, so a caller can fill them in locally.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
