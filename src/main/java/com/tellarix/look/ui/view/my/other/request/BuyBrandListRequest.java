/*
 * Names the relative path "api/Shopping/goodsbrand_list" for a request that sends no fields of its
 * own.
 */
package com.tellarix.look.ui.view.my.other.request;

import com.tellarix.requestlib.BaseRequest;

public class BuyBrandListRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "api/Shopping/goodsbrand_list";
    }

}
