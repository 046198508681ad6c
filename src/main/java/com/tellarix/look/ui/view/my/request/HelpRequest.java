/*
 * Request for api/Aunt/my_help_center with no constructor to set type, so every instance sends "1"
 * unless the public field is reassigned.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class HelpRequest extends BaseRequest {

    @FieldName("type")
    public  String type="1";

    @Override
    public String getUrl() {
        return "api/Aunt/my_help_center";
    }
}
