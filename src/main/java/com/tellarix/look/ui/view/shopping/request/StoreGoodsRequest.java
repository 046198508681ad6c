/*
 * Parameters for one page of a store's goods listing, each sent under its @FieldName key to
 * api/index/store_goods_list.
 */
package com.tellarix.look.ui.view.shopping.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class StoreGoodsRequest extends BaseRequest {
    @FieldName(value = "store_id")
    public String store_id;
    @FieldName(value = "name")
    public String name;
    @FieldName(value = "goodstype_id")
    public String goodstype_id;
    @FieldName(value = "order_type")
    public String order_type;
    /**
     * page and page_count are primitive ints, so they always carry a value and come straight from
     * the page and pageCount arguments of StorePresenter.getStoreGoodsList.
     */
    @FieldName(value = "page")
    public int page;
    @FieldName(value = "page_count")
    public int page_count;


    public StoreGoodsRequest(String store_id, String name, String goodstype_id, String order_type, int page, int page_count) {
        this.store_id = store_id;
        this.name = name;
        this.goodstype_id = goodstype_id;
        this.order_type = order_type;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "api/index/store_goods_list";
    }
}
