/*
 * Holds the uid, the new number and the cart entry id as tagged strings for the edit path from
 * getUrl.
 */
package com.tellarix.look.ui.view.home.shoppingcart.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ShoppingCartEditRequest extends BaseRequest {
    //shopcart_edit
    public ShoppingCartEditRequest(String uid,String number,String id){
        // The order is uid, number, id, unlike uid, id in the delete request, and swapped strings
        // still compile.
        this.uid=uid;
        this.number = number;
        this.id = id;
    }

    @FieldName("uid")
    public String uid;
    @FieldName("number")
    public String number;
    @FieldName("id")
    public String id;


    @Override
    public String getUrl(){
        return "api/home/shopcart_edit";
    }

}
