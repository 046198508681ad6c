/*
 * Sends uid and order_id to api/home/order_detail. MyBuyOrderInfoRequest covers the api/Shopping
 * path and sends its identifier as id instead.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyOrderInfoRequest extends BaseRequest {


    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("order_id")
    public String order_id;

    public MyOrderInfoRequest(String order_id){
        this.order_id=order_id;
    }

    @Override
    public String getUrl() {
        return "api/home/order_detail";
    }
}
