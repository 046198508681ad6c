/*
 * Paged order query for api/Shopping/order_list with no uid. The caller supplies page, page_count,
 * status, order_num and buyerseller_id.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyBuyOrderListRequest extends BaseRequest {

    @FieldName("page")
    public int page;
    @FieldName("page_count")
    public int page_count;
    @FieldName("status")
    public String status;
    @FieldName("order_num")
    public String order_num;
    @FieldName("buyerseller_id")
    public String buyerseller_id;

    /**
     * The two ints come first, followed by three Strings in the order status, order_num,
     * buyerseller_id. The compiler cannot catch a swap among those three.
     */
    public MyBuyOrderListRequest(int page, int page_count, String status, String order_num, String buyerseller_id) {
        this.page = page;
        this.page_count = page_count;
        this.status = status;
        this.order_num = order_num;
        this.buyerseller_id = buyerseller_id;
    }

    @Override
    public String getUrl() {
        return "api/Shopping/order_list";
    }
}
