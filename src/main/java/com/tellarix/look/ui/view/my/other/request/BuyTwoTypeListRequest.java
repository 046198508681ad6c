/*
 * Names the relative path "api/search/er_goodstype" for a request that adds no fields.
 */
package com.tellarix.look.ui.view.my.other.request;

import com.tellarix.requestlib.BaseRequest;

public class BuyTwoTypeListRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return "api/search/er_goodstype";
    }

}
