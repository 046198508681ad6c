/*
 * Carries a store's profile as the server returns it: name, phone, company type, a province, city
 * and area location, logo, business text and goods types. Each location level and the company type
 * come as an id and name pair. Three lists share InvoicetypeBean for the invoice, service and
 * payment kinds the store can offer, each marked by switch_name. Only switch_name has a setter, so
 * a screen can flip those marks on the entries in place while every other value stays as parsed.
 */
package com.tellarix.look.ui.view.my.bean;

import java.util.List;

/**
 * A store's own information; logo is a path relative to the store image host.
 */
public class StoreInformationBean {
    private String id;
    private String store_name;
    private String store_phone;
    /**
     * Id and display name travel as a pair, as do the province, city and area fields below.
     */
    private String companytype_id;
    private String companytype_name;
    private String province_id;
    private String province_name;
    private String city_id;
    private String city_name;
    private String area_id;
    private String area_name;
    private String logo;
    /**
     * One string for the goods types, kept beside the goodstype list; this class does nothing to
     * keep the two in step.
     */
    private String goodstype_ids;
    private String business;
    private String invoice_date;
    private List<GoodstypeBean> goodstype;
    /**
     * Invoice kinds; servicetype_data and paytype_data below hold service and payment kinds with
     * the same entry type.
     */
    private List<InvoicetypeBean> invoicetype_data;
    private List<InvoicetypeBean> servicetype_data;
    private List<InvoicetypeBean> paytype_data;

    public String getId() {
        return id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getCompanytype_id() {
        return companytype_id;
    }

    public String getCompanytype_name() {
        return companytype_name;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getGoodstype_ids() {
        return goodstype_ids;
    }

    public String getBusiness() {
        return business;
    }

    public String getInvoice_date() {
        return invoice_date;
    }

    public List<GoodstypeBean> getGoodstype() {
        return goodstype;
    }

    public List<InvoicetypeBean> getInvoicetype_data() {
        return invoicetype_data;
    }

    public List<InvoicetypeBean> getServicetype_data() {
        return servicetype_data;
    }

    public List<InvoicetypeBean> getPaytype_data() {
        return paytype_data;
    }

    /**
     * A goods type of the store, carried by its id alone, with no name in this entry.
     */
    public static class GoodstypeBean {
        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * An invoice, service or payment kind; switch_name 1 means the store offers it.
     */
    public static class InvoicetypeBean {
        private String id;
        private String name;
        /**
         * Held as an int rather than a string like the other codes, so callers compare it with 1,
         * not "1".
         */
        private int switch_name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSwitch_name() {
            return switch_name;
        }

        /**
         * The only setter in the class: it changes the entry itself, so the change shows in
         * whichever list holds that entry.
         */
        public void setSwitch_name(int switch_name) {
            this.switch_name = switch_name;
        }
    }
}
