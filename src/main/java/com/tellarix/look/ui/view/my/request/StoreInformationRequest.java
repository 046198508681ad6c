/*
 * Request for the current user's store details: the constructor fills userhome_id from the
 * application's uid, and getUrl names the store_info endpoint.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class StoreInformationRequest extends BaseRequest {
    @FieldName("userhome_id")
    public String userhome_id;

    public StoreInformationRequest() {
        // The uid is read once here, so the value sent is the one current when the request object
        // was built.
        userhome_id = CmApplication.getInstance().getUid();
    }

    @Override
    public String getUrl() {
        return "api/Shopping/store_info";
    }
}
