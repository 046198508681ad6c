/*
 * Request that submits a store's editable details to update_store: id, name, phone, company type,
 * province, city and area ids, logo, banner, the goods, invoice, service and pay type ids, invoice
 * date and business. Every value is a String copied field by field from the constructor. Unlike
 * the other store requests, it does not read the uid from the application, so the store id comes
 * only from the caller.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class UpdateStoreRequest extends BaseRequest {
    @FieldName("id")
    public String id;
    @FieldName("store_name")
    public String store_name;
    @FieldName("store_phone")
    public String store_phone;
    @FieldName("companytype_id")
    public String companytype_id;
    /**
     * province_id, city_id and area_id are separate fields, and nothing here checks that they
     * belong together.
     */
    @FieldName("province_id")
    public String province_id;
    @FieldName("city_id")
    public String city_id;
    @FieldName("area_id")
    public String area_id;
    @FieldName("logo")
    public String logo;
    @FieldName("banner")
    public String banner;
    @FieldName("goodstype_ids")
    public String goodstype_ids;
    @FieldName("invoice_date")
    public String invoice_date;
    @FieldName("invoicetype_ids")
    public String invoicetype_ids;
    @FieldName("servicetype_ids")
    public String servicetype_ids;
    @FieldName("paytype_ids")
    public String paytype_ids;
    @FieldName("business")
    public String business;

    /**
     * The fifteen parameters map one to one onto the fields in declaration order. Because all of
     * them are Strings, the compiler cannot catch a swapped pair such as city_id and area_id, so
     * callers must keep this order.
     */
    public UpdateStoreRequest(String id, String store_name, String store_phone, String companytype_id, String province_id, String city_id, String area_id, String logo,
                              String banner, String goodstype_ids, String invoice_date, String invoicetype_ids, String servicetype_ids, String paytype_ids, String business) {
        this.id = id;
        this.store_name = store_name;
        this.store_phone = store_phone;
        this.companytype_id = companytype_id;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.logo = logo;
        this.banner = banner;
        this.goodstype_ids = goodstype_ids;
        this.invoice_date = invoice_date;
        this.invoicetype_ids = invoicetype_ids;
        this.servicetype_ids = servicetype_ids;
        this.paytype_ids = paytype_ids;
        this.business = business;
    }

    @Override
    public String getUrl() {
        return "api/Shopping/update_store";
    }
}
