/*
 * Request for one store's details: store_id is sent under its @FieldName key to
 * api/index/store_detail.
 */
package com.tellarix.look.ui.view.shopping.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class StoreRequest extends BaseRequest {
    @FieldName(value = "store_id")
    public String store_id;

    public StoreRequest(String store_id) {
        this.store_id = store_id;
    }

    @Override
    public String getUrl() {
        return "api/index/store_detail";
    }
}
