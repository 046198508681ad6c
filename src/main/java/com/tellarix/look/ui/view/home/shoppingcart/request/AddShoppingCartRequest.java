/*
 * Describes an add-to-cart call. The constructor fills three string fields, each tagged with a
 * @FieldName key, and getUrl supplies the relative endpoint path.
 */
package com.tellarix.look.ui.view.home.shoppingcart.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class AddShoppingCartRequest extends BaseRequest {
    //add_shopcart
    public AddShoppingCartRequest(String uid,String goods_id,String number){
        // All three values stay strings, so the caller formats the quantity.
        this.uid=uid;
        this.goods_id=goods_id;
        this.number = number;
    }

    @FieldName("uid")
    public String uid;
    @FieldName("goods_id")
    public String goods_id;

    @FieldName("number")
    public String number;

    @Override
    public String getUrl(){
        return "api/home/add_shopcart";
    }

}
