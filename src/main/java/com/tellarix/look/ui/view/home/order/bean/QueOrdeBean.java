/*
 * One shop's group in the order being confirmed: its name and the goods lines to show under it.
 * All fields are private and have getters only, so instances are read-only to callers. The nested
 * ListBean carries the display fields of one line.
 */
package com.tellarix.look.ui.view.home.order.bean;

import java.util.List;

/**
 * One shop's lines of the order being confirmed (api/home/shopcart_order_list).
 */
public class QueOrdeBean {
    private String name;
    /**
     * Each entry is one goods line under this shop's name.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** A goods line: the goods and the quantity ordered. */
    public static class ListBean {
        private String image;
        private String brand;
        private String name;
        private String goodsspecification_name;
        private String goodsbrand_name;
        /**
         * Holds the amount as text; the matching field in EvalaBean is named price.
         */
        private String money;
        private String unit;
        /**
         * The quantity is kept as a string.
         */
        private String number;
        /**
         * A list of strings read through getLabel.
         */
        private List<String> label;

        public String getImage() {
            return image;
        }

        public String getBrand() {
            return brand;
        }

        public String getName() {
            return name;
        }

        public String getGoodsspecification_name() {
            return goodsspecification_name;
        }

        public String getGoodsbrand_name() {
            return goodsbrand_name;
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

        public List<String> getLabel() {
            return label;
        }
    }
}
