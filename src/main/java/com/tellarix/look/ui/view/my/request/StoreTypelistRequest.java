/*
 * Request for a type list that carries the current uid as userhome_id; the int passed to the
 * constructor picks which of two list endpoints getUrl returns.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class StoreTypelistRequest extends BaseRequest {
    @FieldName("userhome_id")
    public String userhome_id;
    public int type;

    public StoreTypelistRequest(int type) {
        userhome_id = CmApplication.getInstance().getUid();
        this.type = type;
    }

    @Override
    public String getUrl() {
        // Only 0 selects the goodstype list; any other value, such as 1 or -1, falls to the
        // companytype list.
        if (type == 0) {
            return "api/Shopping/goodstype_list";
        } else {
            return "api/index/companytype_list";
        }

    }
}
