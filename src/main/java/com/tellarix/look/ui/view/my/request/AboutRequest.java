/*
 * Request object whose type field is sent under the name type to api/login/information, with the
 * constructor value sent exactly as given.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class AboutRequest extends BaseRequest {
    @FieldName("type")
    public String type;
    public AboutRequest(String type){
        this.type=type;
    }

    @Override
    public String getUrl() {
        return "api/login/information";
    }
}
