/*
 * Wraps a single uid for the cart-count call. getUrl returns the relative endpoint path, and
 * nothing else varies.
 */
package com.tellarix.look.ui.view.home.shoppingcart.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ShoppingCartCountRequest extends BaseRequest {
    public ShoppingCartCountRequest(String uid){
        this.uid=uid;
    }

    @FieldName("uid")
    public String uid;
    @Override
    public String getUrl(){
        return "api/home/shopcart_count";
    }

}
