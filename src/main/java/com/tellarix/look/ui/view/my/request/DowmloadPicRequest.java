/*
 * Carries no fields of its own and only names the api/login/bootpage_data path.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;

public class DowmloadPicRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return "api/login/bootpage_data";
    }
}
