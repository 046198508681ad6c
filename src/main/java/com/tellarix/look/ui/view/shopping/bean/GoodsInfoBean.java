/*
 * Carries one product's detail as received, for the product page and its adapters. Every scalar is
 * a String, and the outer class has no setters. GoodstypeArrayBean rows feed GoodsTypeAdapter, and
 * InvoicetypeBean rows feed the service, invoice and pay grids and their explanation sheet. No
 * field has an initial value, so any field the response leaves unfilled is null, lists included.
 * An adapter given a null list fails in getCount.
 */
package com.tellarix.look.ui.view.shopping.bean;

import java.util.List;

/**
 * A product's page (api/index/goods_detail): price, stock, specs, the seller, the banner images, and the
 * service, invoice and pay choices. cycle_status "1".."6" is the delivery time (现货 .. 次月交货).
 */
public class GoodsInfoBean {
    private String id;
    private String image;
    /**
     * Price and unit stay as the text received. For products and quotients use DecimalUtil, which
     * works on number strings with BigDecimal; for example, multiply("2.5", "4") gives "10.0".
     */
    private String money;
    private String unit;
    /**
     * Stock is text too, so parse it before comparing, since string order puts "10" before "9".
     */
    private String inventory;
    private String brand;
    private String name;
    private String goodsspecification_name;
    private String goodsbrand_name;
    private String buyerseller_id;
    private String buyerseller_name;
    private String buyerseller_logo;
    private String business;
    private String intro;
    private String productiontime;
    private String standard;
    private String packing_way;
    private String qualitygrade;
    private String weightway;
    private String material;
    private String color;
    private String warehouse_address;
    private String make_company;
    private String invoice_date;
    private String hx_id;
    private String store_phone;
    /**
     * This is a code, not a label, so map it to its text before display. A value outside "1".."6",
     * or null, has no text.
     */
    private String cycle_status;
    /**
     * These are image URLs for GlideUtils: images fills the banner, and content_images is a
     * separate list of pictures.
     */
    private List<String> images;
    private List<String> content_images;
    /**
     * GoodsTypeAdapter shows these in list order, one label and value per row.
     */
    private List<GoodstypeArrayBean> goodstype_array;
    /**
     * The three lists share one type, so ShoppPayTypeAdapter and ShoppPayTypeInfoAdapter can show
     * any of them.
     */
    private List<InvoicetypeBean> invoicetype_data;
    private List<InvoicetypeBean> servicetype_data;
    private List<InvoicetypeBean> paytype_data;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMoney() {
        return money;
    }

    public String getUnit() {
        return unit;
    }

    public String getInventory() {
        return inventory;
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

    public String getBuyerseller_id() {
        return buyerseller_id;
    }

    public String getBuyerseller_name() {
        return buyerseller_name;
    }

    public String getBuyerseller_logo() {
        return buyerseller_logo;
    }

    public String getBusiness() {
        return business;
    }

    public String getIntro() {
        return intro;
    }

    public String getProductiontime() {
        return productiontime;
    }

    public String getStandard() {
        return standard;
    }

    public String getPacking_way() {
        return packing_way;
    }

    public String getQualitygrade() {
        return qualitygrade;
    }

    public String getWeightway() {
        return weightway;
    }

    public String getMaterial() {
        return material;
    }

    public String getColor() {
        return color;
    }

    public String getWarehouse_address() {
        return warehouse_address;
    }

    public String getMake_company() {
        return make_company;
    }

    public String getInvoice_date() {
        return invoice_date;
    }

    public String getHx_id() {
        return hx_id;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getCycle_status() {
        return cycle_status;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getContent_images() {
        return content_images;
    }

    public List<GoodstypeArrayBean> getGoodstype_array() {
        return goodstype_array;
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

    /** One line of the product's type path: a label and its value (e.g. 品种: 螺纹钢). */
    public static class GoodstypeArrayBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /** A service, invoice or pay choice: icon, name and explanation. */
    public static class InvoicetypeBean {
        private String id;
        private String name;
        private String image;
        private String intro;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getIntro() {
            return intro;
        }

        /**
         * Only this nested class has setters, so its entries can be built in code as well as
         * parsed.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
