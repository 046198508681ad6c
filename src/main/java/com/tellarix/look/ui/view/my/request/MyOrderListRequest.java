/*
 * Paged order query for api/home/order_list. The uid is added automatically at construction, and
 * page, page_count and status come from the caller.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyOrderListRequest extends BaseRequest {


    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("page")
    public int page;
    @FieldName("page_count")
    public  int page_count;
    @FieldName("status")
    public  String status;

    /**
     * The two ints come first, then status; the values are stored as given, with no range check on
     * page or page_count.
     */
    public MyOrderListRequest(int page, int page_count,String status){
        this.page=page;
        this.page_count=page_count;
        this.status=status;
    }

    @Override
    public String getUrl() {
        return "api/home/order_list";
    }
}
