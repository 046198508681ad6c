package com.tellarix.look.ui.view.my.bean;

/**
 * A wallet: its balance, the accounts bound for withdrawals (Alipay account and name, WeChat name)
 * and the withdrawal fee rate in percent (number).
 */
public class WalletBean {
    private String money;
    private String wx_name;
    private String alipay_name;
    private String alipay_phone;
    /**
     * Fee percent as text: with "1", withdrawing 100.00 costs 1.00.
     */
    private String number;

    public String getMoney() {
        return money;
    }

    public String getWx_name() {
        return wx_name;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public String getAlipay_phone() {
        return alipay_phone;
    }

    public String getNumber() {
        return number;
    }
}
