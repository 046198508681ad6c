/*
 * Request for one goods item's details: goods_id is sent under its @FieldName key to the relative
 * path api/index/goods_detail.
 */
package com.tellarix.look.ui.view.shopping.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class GoodsInfoRequest extends BaseRequest {
    @FieldName(value = "goods_id")
    public String goods_id;

    public GoodsInfoRequest(String goods_id) {
        this.goods_id = goods_id;
    }

    @Override
    public String getUrl() {
        return "api/index/goods_detail";
    }
}
