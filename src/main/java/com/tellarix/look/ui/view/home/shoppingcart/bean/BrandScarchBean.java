package com.tellarix.look.ui.view.home.shoppingcart.bean;

/**
 * A brand, type or origin of a picker list; goods_image is a comma list of pictures.
 */
public class BrandScarchBean {
    private String id;
    private String name;
    private String goods_image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the whole comma list. Splitting it is left to the caller.
     */
    public String getGoods_image() {
        return goods_image;
    }
}
