/*
 * Sends uid and store_id to api/home/warehouse_index, with no caller input at all.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyWareHouseIndexRequest extends BaseRequest {

    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    /**
     * Both values come from CmApplication when the object is constructed, so a request built
     * before either value changes sends the older values.
     */
    @FieldName("store_id")
    public String store_id = CmApplication.getInstance().getStoreId();

    @Override
    public String getUrl() {
        return "api/home/warehouse_index";
    }
}
