package com.tellarix.look.ui.view.my.bean;

import com.tellarix.look.ui.view.home.order.bean.QueOrdeBean;

import java.util.List;

/**
 * A buyer's order in full (api/home/order_detail): status "1".."4" as in the list, countdown the
 * seconds left to pay, await_time the hours left until receipt is confirmed by itself, pay_type "1"
 * Alipay, "2" WeChat, "3" UnionPay, "4" offline, "5" balance; invoiceorder is null without an invoice.
 */
public class OrderInfoBean {
    private String id;
    private String store_name;
    /**
     * Codes are text, from "1" to "4".
     */
    private String status;
    /**
     * Seconds as text, for example "900" leaves 15 minutes to pay.
     */
    private String countdown;
    /**
     * Hours as an int, for example 72 is three days before receipt is confirmed on its own.
     */
    private int await_time;
    private String comments_id;
    /**
     * Codes are text, from "1" to "5", so compare them as strings.
     */
    private String pay_type;
    private String province_name;
    private String city_name;
    private String address;
    private String user_name;
    private String phone;
    private String order_num;
    private String createtime;
    private String remark;
    private String goods_money;
    private String money;
    private String paytime;
    private String fahuotime;
    private String confirm_time;
    private List<ListBean> list;
    /**
     * Null when the order has no invoice.
     */
    private InvoiceorderBean invoiceorder;

    public String getId() {
        return id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStatus() {
        return status;
    }

    public String getCountdown() {
        return countdown;
    }

    public int getAwait_time() {
        return await_time;
    }

    public String getComments_id() {
        return comments_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getAddress() {
        return address;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getRemark() {
        return remark;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public String getMoney() {
        return money;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getFahuotime() {
        return fahuotime;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public InvoiceorderBean getInvoiceorder() {
        return invoiceorder;
    }

    /** A goods line of the order. */
    public static class ListBean extends QueOrdeBean.ListBean {
    }

    /** The invoice title the order asks for: type "1" ordinary VAT, else special VAT. */
    public static class InvoiceorderBean extends com.tellarix.look.ui.view.home.invoice.bean.InvoiceBean {
    }
}
