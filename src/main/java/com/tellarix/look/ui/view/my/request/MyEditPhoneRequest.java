/*
 * Sends uid, phone and code to api/home/edit_phone, the same fields MyEditPhoneOneRequest sends to
 * its own path.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyEditPhoneRequest extends BaseRequest {


    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("phone")
    public String phone;
    @FieldName("code")
    public  String code;

    /**
     * Takes phone then code positionally; a reversed call still compiles.
     */
    public MyEditPhoneRequest(String phone,String code){
        this.phone=phone;
        this.code=code;
    }

    @Override
    public String getUrl() {
        return "api/home/edit_phone";
    }
}
