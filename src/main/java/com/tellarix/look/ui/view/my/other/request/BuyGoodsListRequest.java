/*
 * Carries a paged, filtered query for goods to "api/Shopping/goods_list": a buyer/seller id, a
 * goods type id, a name, a page and a page size.
 */
package com.tellarix.look.ui.view.my.other.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class BuyGoodsListRequest extends BaseRequest {
    /**
     * The page and page_count values arrive as Strings and are stored unchanged. No default page
     * or size is applied, and no numeric check is made.
     */
    public BuyGoodsListRequest(String buyerseller_id, String goodstype_id, String name, String page, String page_count) {
        this.buyerseller_id = buyerseller_id;
        this.goodstype_id = goodstype_id;
        this.name = name;
        this.page = page;
        this.page_count = page_count;
    }

    @FieldName("buyerseller_id")
    public String buyerseller_id;
    @FieldName("goodstype_id")
    public String goodstype_id;
    @FieldName("name")
    public String name;
    @FieldName("page")
    public String page;
    @FieldName("page_count")
    public String page_count;

    @Override
    public String getUrl() {
        return "api/Shopping/goods_list";
    }
}
