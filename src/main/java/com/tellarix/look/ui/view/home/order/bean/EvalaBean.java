/*
 * Goods display fields are read-only. Only the two rating fields have setters, so the rating rows
 * can change them. EvaluateActivity copies id, comments_level and comments_name into the JSON it
 * submits.
 */
package com.tellarix.look.ui.view.home.order.bean;

import java.util.List;

/**
 * An ordered goods line to rate (api/home/order_evaluation): the goods, and the rating, stars 1-5
 * (0 not rated yet) and a remark.
 */
public class EvalaBean {
    /**
     * Sent back unchanged as "id" in each submitted rating item.
     */
    private String id;
    private String image;
    private String brand;
    private String name;
    private String goodsspecification_name;
    private String goodsbrand_name;
    /**
     * Price, unit and quantity are strings and are shown as given, not parsed.
     */
    private String price;
    private String unit;
    private String number;
    private List<String> label;
    /**
     * An int, so it reads 0 until a value is set.
     */
    private int comments_level;
    /**
     * May stay null; EvaluateActivity then submits "".
     */
    private String comments_name;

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

    public String getPrice() {
        return price;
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

    public int getComments_level() {
        return comments_level;
    }

    public void setComments_level(int comments_level) {
        this.comments_level = comments_level;
    }

    public String getComments_name() {
        return comments_name;
    }

    public void setComments_name(String comments_name) {
        this.comments_name = comments_name;
    }
}
