/*
 * Sends one id under the key "id" to a path from getUrl that sits under api/login rather than
 * beside the cart paths.
 */
package com.tellarix.look.ui.view.home.shoppingcart.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ShoppingCjRequest extends BaseRequest {
    public ShoppingCjRequest(String id){
        this.id=id;
    }

    @FieldName("id")
    public String id;

    @Override
    public String getUrl(){
        return "api/login/partner_detail";
    }

}
