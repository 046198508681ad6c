/*
 * Bundles the thirteen string fields of a shopping address, each tagged with a @FieldName that
 * matches its own name, for the path getUrl returns. The province, city and area names travel
 * beside their ids, and the class does not cross-check the two.
 */
package com.tellarix.look.ui.view.home.shoppingcart.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ShoppingAddressAddRequest extends BaseRequest {
    /**
     * Arguments are positional and all strings, so call sites must follow this order exactly: the
     * province, city and area names come before their three ids. Swapping two of them still
     * compiles.
     */
    public ShoppingAddressAddRequest(String id,String userhome_id,String name,String phone,String pro_name
            ,String city_name,String area_name,String province_id
            ,String city_id,String area_id,String address,String code,String status){
        this.id=id;
        this.userhome_id=userhome_id;
        this.name=name;
        this.phone=phone;
        this.pro_name=pro_name;
        this.city_name = city_name;
        this.area_name = area_name;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.address = address;
        this.code = code;
        this.status = status;

    }

    @FieldName("id")
    public String id;
    @FieldName("userhome_id")
    public String userhome_id;
    @FieldName("name")
    public String name;
    @FieldName("phone")
    public String phone;
    @FieldName("pro_name")
    public String pro_name;
    @FieldName("city_name")
    public String city_name;
    @FieldName("area_name")
    public String area_name;
    @FieldName("province_id")
    public String province_id;
    @FieldName("city_id")
    public String city_id;
    @FieldName("area_id")
    public String area_id;
    @FieldName("address")
    public String address;
    @FieldName("code")
    public String code;
    @FieldName("status")
    public String status;

    @Override
    public String getUrl(){
        return "api/Shopping/add_address";
    }

}
