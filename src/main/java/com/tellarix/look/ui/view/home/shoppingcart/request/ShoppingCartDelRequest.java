/*
 * Pairs the user's uid with the id of the cart entry to delete. The constructor takes uid first,
 * then id, and getUrl gives the relative path.
 */
package com.tellarix.look.ui.view.home.shoppingcart.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ShoppingCartDelRequest extends BaseRequest {
    //shopcart_del
    public ShoppingCartDelRequest(String uid,String id){
        this.uid=uid;
        this.id=id;
    }

    @FieldName("uid")
    public String uid;
    @FieldName("id")
    public String id;
    @Override
    public String getUrl(){
        return "api/home/shopcart_del";
    }

}
