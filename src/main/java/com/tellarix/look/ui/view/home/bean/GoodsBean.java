/*
 * Holds one goods entry with getters only; no constructor or setter here writes the fields. Every
 * value, money and inventory included, is kept as a string, so callers must parse or compare it as
 * text.
 */
package com.tellarix.look.ui.view.home.bean;

import java.util.List;

/**
 * One goods row of a list; status "1" is listed (已上架). buyerseller_id is the store's id.
 */
public class GoodsBean {
    private String id;
    private String image;
    private String brand;
    private String name;
    private String goodsspecification_name;
    private String goodsbrand_name;
    /**
     * Tag texts of the row, in the shape LabelAdapter takes as its list.
     */
    private List<String> label;
    /**
     * The price as text; parse it before doing any arithmetic.
     */
    private String money;
    private String unit;
    /**
     * The store's display name, which pairs with the store id in buyerseller_id.
     */
    private String buyerseller_name;
    private String buyerseller_id;
    /**
     * Held as a string, so a check for listed goods compares text with "1".
     */
    private String status;
    private String inventory;

    public String getId() {
        return id;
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

    public List<String> getLabel() {
        return label;
    }

    public String getMoney() {
        return money;
    }

    public String getUnit() {
        return unit;
    }

    public String getBuyerseller_name() {
        return buyerseller_name;
    }

    public String getBuyerseller_id() {
        return buyerseller_id;
    }

    public String getStatus() {
        return status;
    }

    public String getInventory() {
        return inventory;
    }
}
