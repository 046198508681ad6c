/*
 * Carries the twelve invoice fields for the add-invoice call and names the path the request goes
 * to. Each public field is tagged with @FieldName under the same name it has in the code.
 */
package com.tellarix.look.ui.view.home.invoice.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class InvoiceAddRequest extends BaseRequest {
    @FieldName("id")
    public String id;
    @FieldName("type")
    public String type;
    @FieldName("userhome_id")
    public String userhome_id;
    @FieldName("name")
    public String name;
    @FieldName("code")
    public String code;
    @FieldName("phone")
    public String phone;
    @FieldName("bank")
    public String bank;
    @FieldName("number")
    public String number;
    @FieldName("email")
    public String email;
    @FieldName("remark")
    public String remark;
    @FieldName("address")
    public String address;
    @FieldName("status")
    public String status;
    /**
     * Every parameter is a String and is assigned in declaration order. Callers must keep that
     * exact order, because swapping two arguments still compiles.
     */
    public InvoiceAddRequest(String id,String type,String userhome_id,String name,String code,String phone,String bank,String number,String email,String remark,String address,String status) {
        this.id = id;
        this.type = type;
        this.userhome_id = userhome_id;
        this.name = name;
        this.code = code;
        this.phone = phone;
        this.bank = bank;
        this.number = number;
        this.email = email;
        this.remark = remark;
        this.address = address;
        this.status = status;
    }

    @Override
    public String getUrl() {
        // The path is relative, with no scheme or host in it.
        return "api/Shopping/add_invoice";
    }
}
