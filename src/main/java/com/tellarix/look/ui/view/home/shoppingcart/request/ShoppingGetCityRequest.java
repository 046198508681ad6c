/*
 * Carries no fields, so only the path from getUrl sets this city-list request apart.
 */
package com.tellarix.look.ui.view.home.shoppingcart.request;

import com.tellarix.requestlib.BaseRequest;

public class ShoppingGetCityRequest extends BaseRequest {
    public ShoppingGetCityRequest(){
    }

    @Override
    public String getUrl(){
        return "api/Shopping/get_city";
    }

}
