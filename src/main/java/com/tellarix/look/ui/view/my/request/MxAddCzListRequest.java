/*
 * Field-free request for api/login/topupmoney, sent by WalletPresenter.goGetCzList.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;

public class MxAddCzListRequest extends BaseRequest {


    @Override
    public String getUrl() {
        return "api/login/topupmoney";
    }
}
