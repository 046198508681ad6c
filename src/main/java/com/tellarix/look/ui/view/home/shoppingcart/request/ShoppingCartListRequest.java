/*
 * Requests the cart contents for one uid. It carries the same single field as the cart-count
 * request and differs only in the path from getUrl.
 */
package com.tellarix.look.ui.view.home.shoppingcart.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ShoppingCartListRequest extends BaseRequest {
    public ShoppingCartListRequest(String uid){
        this.uid=uid;
    }

    @FieldName("uid")
    public String uid;
    @Override
    public String getUrl(){
        return "api/home/shopcart_list";
    }

}
