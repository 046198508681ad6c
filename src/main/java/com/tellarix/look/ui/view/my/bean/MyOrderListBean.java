package com.tellarix.look.ui.view.my.bean;

import com.tellarix.look.ui.view.home.order.bean.QueOrdeBean;

import java.util.List;

/**
 * A page of the buyer's orders (api/home/order_list).
 */
public class MyOrderListBean {
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    /** An order of the buyer: status "1" unpaid, "2" paid, "3" shipped, "4" finished; createtime in Unix seconds; countdown the seconds left to pay. */
    public static class ListBeanX {
        private String id;
        private String order_num;
        private String status;
        /**
         * Seconds as text, for example "900" is 15 minutes; parse it before counting down.
         */
        private String countdown;
        /**
         * Unix seconds; multiply by 1000 where milliseconds are expected.
         */
        private String createtime;
        private String money;
        private String buyerseller_id;
        private String buyerseller_name;
        private String comments_id;
        /**
         * Each line reuses the fields of QueOrdeBean.ListBean.
         */
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getStatus() {
            return status;
        }

        public String getCountdown() {
            return countdown;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getMoney() {
            return money;
        }

        public String getBuyerseller_id() {
            return buyerseller_id;
        }

        public String getBuyerseller_name() {
            return buyerseller_name;
        }

        public String getComments_id() {
            return comments_id;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** A goods line of the order. */
        public static class ListBean extends QueOrdeBean.ListBean {
        }
    }
}
