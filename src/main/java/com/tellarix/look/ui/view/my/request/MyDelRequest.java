/*
 * Sends only the current uid, captured at construction, to api/home/user_logout.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyDelRequest extends BaseRequest {



    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @Override
    public String getUrl() {
        return "api/home/user_logout";
    }
}
