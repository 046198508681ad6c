/*
 * Holds one partner entry with getters only; id is the partner's own, while buyerseller_id is the
 * store it leads to.
 */
package com.tellarix.look.ui.view.home.bean;

import java.util.List;

/**
 * A partner (合作伙伴) of the home page; buyerseller_id is its store.
 */
public class PartnetBean {
    private String id;
    private String name;
    private String intro;
    private String image;
    /**
     * Tag strings, in the same list-of-text shape as GoodsBean's label.
     */
    private List<String> label;
    private String buyerseller_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getImage() {
        return image;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getBuyerseller_id() {
        return buyerseller_id;
    }
}
