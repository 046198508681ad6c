/*
 * Carries the parameters for one page of the user's order messages: uid, page and page_count, each
 * sent under its FieldName key to HOME_MESSAGEORDER_LIST.
 */
package com.tellarix.look.ui.view.message.request;

import com.tellarix.look.CmApplication;
import com.tellarix.look.config.UrlConfig;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * One page (1-based) of the uid's order messages, newest first.
 */
public class COrderMessageRequest extends BaseRequest {

    /**
     * Read from the application once, when the request object is built, and not read again
     * afterwards.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("page")
    public int page;
    @FieldName("page_count")
    public int page_count;

    public COrderMessageRequest(int page, int page_count) {
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return UrlConfig.HOME_MESSAGEORDER_LIST;
    }
}
