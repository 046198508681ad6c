/*
 * Holds a warehouse's contact person, phone and address as plain String fields, each with a getter
 * and a setter. Province, city and area are each stored twice, once as an id and once as a name.
 * No code here keeps an id and its name in agreement, so a caller that changes one has to set the
 * other as well. All fields start as null.
 */
package com.tellarix.look.ui.view.my.other.bean;

public class WareBean {
    private String warehouse_username;
    /**
     * The phone is a String, so any formatting or leading zeros are kept exactly as set.
     */
    private String warehouse_phone;
    private String warehouse_province_id;
    private String warehouse_city_id;
    private String warehouse_area_id;
    /**
     * The street address is a separate field, and none of the province, city or area values is
     * folded into it.
     */
    private String warehouse_address;
    private String warehouse_province_name;
    private String warehouse_city_name;
    private String warehouse_area_name;

    public String getWarehouse_username() {
        return warehouse_username;
    }

    public void setWarehouse_username(String warehouse_username) {
        this.warehouse_username = warehouse_username;
    }

    public String getWarehouse_phone() {
        return warehouse_phone;
    }

    public void setWarehouse_phone(String warehouse_phone) {
        this.warehouse_phone = warehouse_phone;
    }

    public String getWarehouse_province_id() {
        return warehouse_province_id;
    }

    public void setWarehouse_province_id(String warehouse_province_id) {
        this.warehouse_province_id = warehouse_province_id;
    }

    public String getWarehouse_city_id() {
        return warehouse_city_id;
    }

    public void setWarehouse_city_id(String warehouse_city_id) {
        this.warehouse_city_id = warehouse_city_id;
    }

    public String getWarehouse_area_id() {
        return warehouse_area_id;
    }

    public void setWarehouse_area_id(String warehouse_area_id) {
        this.warehouse_area_id = warehouse_area_id;
    }

    public String getWarehouse_address() {
        return warehouse_address;
    }

    public void setWarehouse_address(String warehouse_address) {
        this.warehouse_address = warehouse_address;
    }

    public String getWarehouse_province_name() {
        return warehouse_province_name;
    }

    public void setWarehouse_province_name(String warehouse_province_name) {
        this.warehouse_province_name = warehouse_province_name;
    }

    public String getWarehouse_city_name() {
        return warehouse_city_name;
    }

    public void setWarehouse_city_name(String warehouse_city_name) {
        this.warehouse_city_name = warehouse_city_name;
    }

    public String getWarehouse_area_name() {
        return warehouse_area_name;
    }

    public void setWarehouse_area_name(String warehouse_area_name) {
        this.warehouse_area_name = warehouse_area_name;
    }
}
