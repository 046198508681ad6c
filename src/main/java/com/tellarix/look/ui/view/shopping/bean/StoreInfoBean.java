/*
 * Holds one store's header data as received: logo, name, contact, company type, location, product
 * count, score and chat id. Every field is a String with a getter and no setter.
 */
package com.tellarix.look.ui.view.shopping.bean;

/**
 * A store's header (api/index/store_detail); store_phone is the contact's name, buyerseller_score 0..100.
 */
public class StoreInfoBean {
    private String logo;
    private String store_name;
    private String store_phone;
    private String shop_company_phone;
    private String companytype_name;
    private String province_name;
    private String city_name;
    private String goods_count;
    /**
     * This is text as sent. Parse it, and goods_count, before any arithmetic or comparison, since
     * "9" sorts after "85".
     */
    private String buyerseller_score;
    private String hx_id;

    public String getLogo() {
        return logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getShop_company_phone() {
        return shop_company_phone;
    }

    public String getCompanytype_name() {
        return companytype_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public String getBuyerseller_score() {
        return buyerseller_score;
    }

    public String getHx_id() {
        return hx_id;
    }
}
