/*
 * Single-field request to api/Shopping/kaipiao carrying invoiceorder_id as given; unlike the
 * api/home requests it adds no uid.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyBuyKaipiaoRequest extends BaseRequest {

    @FieldName("invoiceorder_id")
    public String invoiceorder_id;

    public MyBuyKaipiaoRequest(String invoiceorder_id){
        this.invoiceorder_id=invoiceorder_id;
    }

    @Override
    public String getUrl() {
        return "api/Shopping/kaipiao";
    }
}
