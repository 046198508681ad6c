/*
 * Carries one goods id to the "api/Shopping/godos_detail" path, with the path spelled exactly as
 * it appears here.
 */
package com.tellarix.look.ui.view.my.other.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class BuyGoodsDetailRequest extends BaseRequest {

    @FieldName("id")
    public String id;

    public BuyGoodsDetailRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "api/Shopping/godos_detail";
    }

}
