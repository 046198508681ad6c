/*
 * Requests order counts from "api/home/store_order_number", sending the current user's uid.
 */
package com.tellarix.look.ui.view.my.other.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyBuyOrderNumberRequest extends BaseRequest {
    @FieldName("uid")
    public String uid= CmApplication.getInstance().getUid();
    @Override
    public String getUrl() {
        return "api/home/store_order_number";
    }
}
