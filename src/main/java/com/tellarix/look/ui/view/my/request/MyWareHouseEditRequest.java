/*
 * Sends the uid together with six warehouse fields to api/home/warehouse_edit. The uid comes from
 * CmApplication; every other value comes from the constructor and is stored as given.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyWareHouseEditRequest extends BaseRequest {


    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("warehouse_username")
    public String warehouse_username;
    @FieldName("warehouse_phone")
    public  String warehouse_phone;
    @FieldName("warehouse_province_id")
    public  String warehouse_province_id;
    @FieldName("warehouse_city_id")
    public  String warehouse_city_id;
    @FieldName("warehouse_area_id")
    public  String warehouse_area_id;
    @FieldName("warehouse_address")
    public  String warehouse_address;

    /**
     * All six parameters are Strings taken in this order: username, phone, province id, city id,
     * area id, address. The three ids sit next to each other, so a reordering there compiles and
     * sends each id under a neighbouring field name without any error.
     */
    public MyWareHouseEditRequest(String warehouse_username,String warehouse_phone,String warehouse_province_id,String warehouse_city_id,String warehouse_area_id,String warehouse_address){
        this.warehouse_username=warehouse_username;
        this.warehouse_phone=warehouse_phone;
        this.warehouse_province_id=warehouse_province_id;
        this.warehouse_city_id=warehouse_city_id;
        this.warehouse_area_id=warehouse_area_id;
        this.warehouse_address=warehouse_address;
    }

    @Override
    public String getUrl() {
        return "api/home/warehouse_edit";
    }
}
