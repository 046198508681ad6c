package com.tellarix.look.ui.view.my.request;

import com.tellarix.look.CmApplication;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * Sends the current uid plus a type value, the one goMxList is given.
 */
public class MxListRequest extends BaseRequest {


    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("type")
    public String type;

    public MxListRequest(String type){
        this.type=type;
    }

    @Override
    public String getUrl() {
        return "api/home/wallet_balance";
    }
}
