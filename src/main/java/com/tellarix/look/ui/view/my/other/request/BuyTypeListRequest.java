/*
 * Requests the goods type list from "api/shopping/goodstype_erlist", sending the current store id.
 */
package com.tellarix.look.ui.view.my.other.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class BuyTypeListRequest extends BaseRequest {
    @FieldName("buyerseller_id")
    public String buyerseller_id= CmApplication.getInstance().getStoreId();
    @Override
    public String getUrl() {
        return "api/shopping/goodstype_erlist";
    }
}
