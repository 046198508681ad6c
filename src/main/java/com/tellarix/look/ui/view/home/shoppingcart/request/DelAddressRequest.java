/*
 * Holds one address id under the key "id" for the address-deletion path returned by getUrl. The
 * constructor stores the id without checking it.
 */
package com.tellarix.look.ui.view.home.shoppingcart.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class DelAddressRequest extends BaseRequest {
    public DelAddressRequest(String id){
        this.id=id;
    }

    @FieldName("id")
    public String id;

    @Override
    public String getUrl(){
        return "api/Shopping/del_address";
    }

}
