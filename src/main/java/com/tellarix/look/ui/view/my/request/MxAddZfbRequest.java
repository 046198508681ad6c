/*
 * Request to api/account/add_pay with an order_id and a pay_type, built by goAddZfb and goAddwxb.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MxAddZfbRequest extends BaseRequest {


    /**
     * The uid from CmApplication is sent under the name account_id rather than uid, and it is
     * captured when the object is constructed.
     */
    @FieldName("account_id")
    public String account_id = CmApplication.getInstance().getUid();
    @FieldName("order_id")
    public String order_id;
    @FieldName("pay_type")
    public  String pay_type;

    public MxAddZfbRequest(String order_id, String pay_type){
        this.order_id=order_id;
        this.pay_type=pay_type;
    }

    @Override
    public String getUrl() {
        return "api/account/add_pay";
    }
}
