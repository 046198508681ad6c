/*
 * Field-free request that only supplies the api/login/contract_download path.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;

public class DowmloadfireRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return "api/login/contract_download";
    }
}
