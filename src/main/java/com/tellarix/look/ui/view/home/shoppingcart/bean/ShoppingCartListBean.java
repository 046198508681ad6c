package com.tellarix.look.ui.view.home.shoppingcart.bean;

import java.util.List;

/**
 * One shop's group of the cart (api/home/shopcart_list): the shop's name and its cart rows.
 * The check flags are the screen's own selection state, not sent by the server.
 */
public class ShoppingCartListBean {
    private String id;
    private String name;
    private List<ListBean> list;
    /**
     * Defaults to false, since the server doesn't send it. Only the screen sets it, through
     * setIscheck.
     */
    private boolean ischeck;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The adapter indexes this list directly, so it must not be null.
     */
    public List<ListBean> getList() {
        return list;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    /** A cart row: id is the row's id, number the quantity, money the unit price. */
    public static class ListBean {
        /**
         * This field is public and has no accessor, unlike the others. The adapter reads it
         * directly and the screen writes it directly.
         */
        public boolean ischeck;
        private String id;
        private int number;
        /**
         * The unit price is kept as a string. Any total has to parse it first.
         */
        private String money;
        private String image;
        private String brand;
        private String name;
        private String goodsspecification_name;
        private String goodsbrand_name;
        private String unit;

        public String getId() {
            return id;
        }

        public int getNumber() {
            return number;
        }

        /**
         * The only setter of a row. Quantity changes are written here, and the adapter redraws
         * from this value.
         */
        public void setNumber(int number) {
            this.number = number;
        }

        public String getMoney() {
            return money;
        }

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

        public String getUnit() {
            return unit;
        }
    }
}
