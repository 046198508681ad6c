/*
 * Holds one address. The fields are private and have getters only, so callers can change only the
 * public aBoolean flag. Because the class is Serializable, an address can travel whole in an
 * Intent extra.
 */
package com.tellarix.look.ui.view.home.order.bean;

import java.io.Serializable;

/**
 * A delivery address (api/Shopping/address_list); ismoren "1" marks the default one. aBoolean is
 * the screen's selection, not sent by the server.
 */
public class AddressBean implements Serializable {
    private String id;
    private String name;
    private String phone;
    /**
     * The province, city and area are each kept both as a display name and as an id.
     */
    private String pro_name;
    private String city_name;
    private String area_name;
    private String province_id;
    private String city_id;
    private String area_id;
    private String address;
    /**
     * Kept apart from the three separate region names and ids above.
     */
    private String area;
    /**
     * Compare with "1" to find the default address; any other value, including null, means not
     * default.
     */
    private String ismoren;
    /**
     * Not transient, so the selection flag is included when the object is serialized.
     */
    public boolean aBoolean;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getIsmoren() {
        return ismoren;
    }
}
