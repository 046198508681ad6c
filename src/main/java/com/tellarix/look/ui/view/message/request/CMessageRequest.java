package com.tellarix.look.ui.view.message.request;

import com.tellarix.look.CmApplication;
import com.tellarix.look.config.UrlConfig;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * The latest system and order message of the uid captured when the object is built.
 */
public class CMessageRequest extends BaseRequest {

    /**
     * The uid is read when the request is built. Build a new request after the user changes.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @Override
    public String getUrl() {
        return UrlConfig.HOME_MESSAGE_LIST;
    }
}
