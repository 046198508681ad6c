/*
 * Names the relative path "api/search/origin_list" for a request that adds no fields.
 */
package com.tellarix.look.ui.view.my.other.request;

import com.tellarix.requestlib.BaseRequest;

public class BuyOrginListRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "api/search/origin_list";
    }

}
