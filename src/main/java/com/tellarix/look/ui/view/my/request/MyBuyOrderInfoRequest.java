/*
 * Request to api/Shopping/order_detail carrying one identifier and no uid.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyBuyOrderInfoRequest extends BaseRequest {

    @FieldName("id")
    public String id;

    /**
     * The order_id argument is stored in id and sent under the name id, not order_id.
     */
    public MyBuyOrderInfoRequest(String order_id){
        this.id=order_id;
    }

    @Override
    public String getUrl() {
        return "api/Shopping/order_detail";
    }
}
