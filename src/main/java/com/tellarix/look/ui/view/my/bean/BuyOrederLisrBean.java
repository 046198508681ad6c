/*
 * Holds one parsed page of orders that reached a store, wrapped in a single list. Each order
 * carries string status codes, the buyer's name, home id and picture, an optional invoice request,
 * a delivery choice and its goods lines. Each goods line has only a picture and a quantity. Every
 * field has a getter and no setter, so the values come only from parsing the response.
 */
package com.tellarix.look.ui.view.my.bean;

import java.util.List;

/**
 * A page of the orders a store received (api/Shopping/order_list).
 */
public class BuyOrederLisrBean {
    /**
     * Has no initializer, so it is null until the response fills it; callers check it before
     * iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** An order the store received: status "2" not shipped, "3" shipped, "4" finished; invoiceorder_id "0" without an invoice, invoiceorder_status "1" once issued; take_type "1" pickup, "0" courier. */
    public static class ListBean {
        private String id;
        private String order_num;
        /**
         * A string code, so it is compared with "2", "3" or "4" as text; nothing in this class
         * parses it as a number.
         */
        private String status;
        private String createtime;
        private String username;
        private String userhome_id;
        private String userimage;
        private String comments_id;
        private String invoiceorder_status;
        /**
         * Read together with invoiceorder_status and invoiceorder_data; "0" here means the order
         * has no invoice.
         */
        private String invoiceorder_id;
        private InvoiceBean invoiceorder_data;
        private String take_type;
        private List<GoodsListBean> goods_list;

        public String getId() {
            return id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatetime() {
            return createtime;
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

        public String getComments_id() {
            return comments_id;
        }

        public String getInvoiceorder_status() {
            return invoiceorder_status;
        }

        public String getInvoiceorder_id() {
            return invoiceorder_id;
        }

        public InvoiceBean getInvoiceorder_data() {
            return invoiceorder_data;
        }

        public String getTake_type() {
            return take_type;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /** A goods line's picture and quantity. */
        public static class GoodsListBean {
            private String image;
            /**
             * The quantity as a string, shown as sent; any sum needs it parsed first.
             */
            private String number;

            public String getImage() {
                return image;
            }

            public String getNumber() {
                return number;
            }
        }

        /** The invoice title the buyer asks for. */
        public static class InvoiceBean extends com.tellarix.look.ui.view.home.invoice.bean.InvoiceBean {
        }
    }
}
