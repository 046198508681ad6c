/*
 * Same shape as AboutRequest: a single type field set through the constructor, sent to
 * api/login/agreement instead.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class AgreementRequest extends BaseRequest {

    @FieldName("type")
    public  String type;
    public AgreementRequest(String type){
        this.type=type;
    }

    @Override
    public String getUrl() {
        return "api/login/agreement";
    }
}
