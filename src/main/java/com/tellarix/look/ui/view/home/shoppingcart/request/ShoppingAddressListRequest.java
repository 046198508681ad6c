/*
 * Requests the address list for one userhome_id, the same key the address-add request carries, at
 * the relative path returned by getUrl.
 */
package com.tellarix.look.ui.view.home.shoppingcart.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ShoppingAddressListRequest extends BaseRequest {
    public ShoppingAddressListRequest(String userhome_id){
        this.userhome_id=userhome_id;
    }

    @FieldName("userhome_id")
    public String userhome_id;

    @Override
    public String getUrl(){
        return "api/Shopping/address_list";
    }

}
