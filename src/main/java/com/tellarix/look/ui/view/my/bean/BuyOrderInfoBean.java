/*
 * Holds one received order as read-only data: header fields, buyer and delivery details, money and
 * timestamps kept as strings, a nested invoice and the goods lines. The private fields have no
 * setters and no constructor sets them, so they can be filled only by reflection, and the getters
 * return them exactly as stored.
 */
package com.tellarix.look.ui.view.my.bean;

import java.util.List;

/**
 * An order a store received, in full (api/Shopping/order_detail): the buyer (username, userhome_id,
 * userimage), the delivery address, take_type "0" courier else pickup, and invoice, null without one.
 */
public class BuyOrderInfoBean {
    /**
     * Field names match the server's keys exactly, underscores included; a mapper that matches by
     * name would leave a renamed field unset.
     */
    private String id;
    private String order_num;
    private String status;
    /**
     * This is the only numeric field in the header; an absent value reads as 0, while absent
     * string fields read as null.
     */
    private int await_time;
    private String comments_id;
    /**
     * pay_type, status and take_type are codes held as strings, so they are compared as strings,
     * for example "0".equals(getTake_type()) for courier delivery.
     */
    private String pay_type;
    private String address;
    private String user_name;
    private String phone;
    private String createtime;
    private String remark;
    /**
     * username and user_name above differ only by the underscore, and they are separate keys.
     */
    private String username;
    private String userhome_id;
    private String userimage;
    /**
     * Amounts stay as the text sent, so any arithmetic on goods_money or money needs a parse
     * first.
     */
    private String goods_money;
    private String money;
    private String paytime;
    private String fahuotime;
    private String wanchengtime;
    private String take_type;
    /**
     * invoiceorder_id is stored separately from invoice, and nothing here checks that the two
     * agree.
     */
    private String invoiceorder_id;
    private InvoiceBean invoice;
    /**
     * This is null when the key is absent. getOrderdetail returns this same list rather than a
     * copy, so a caller's edits change the bean.
     */
    private List<OrderdetailBean> orderdetail;

    public String getId() {
        return id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getStatus() {
        return status;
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

    public String getAddress() {
        return address;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getRemark() {
        return remark;
    }

    public String getUsername() {
        return username;
    }

    public String getUserhome_id() {
        return userhome_id;
    }

    public String getUserimage() {
        return userimage;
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

    public String getWanchengtime() {
        return wanchengtime;
    }

    public String getTake_type() {
        return take_type;
    }

    public String getInvoiceorder_id() {
        return invoiceorder_id;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public List<OrderdetailBean> getOrderdetail() {
        return orderdetail;
    }

    /** A goods line: label is a comma list. */
    public static class OrderdetailBean {
        private String image;
        private String name;
        /**
         * money, unit and number are strings as well; a line total needs money and number parsed
         * first.
         */
        private String money;
        private String unit;
        private String number;
        private String label;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getUnit() {
            return unit;
        }

        public String getNumber() {
            return number;
        }

        public String getLabel() {
            return label;
        }
    }

    /** The invoice title of the order: status "0" to issue, "1" issued; type "1" ordinary VAT, else special VAT. */
    public static class InvoiceBean extends com.tellarix.look.ui.view.home.invoice.bean.InvoiceBean {
    }
}
