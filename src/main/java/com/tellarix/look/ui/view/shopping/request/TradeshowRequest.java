/*
 * Request with no fields, only the path api/login/tradeshow; BPresenter reads its response content
 * as a String.
 */
package com.tellarix.look.ui.view.shopping.request;

import com.tellarix.requestlib.BaseRequest;

public class TradeshowRequest extends BaseRequest {
    public TradeshowRequest() {
    }

    @Override
    public String getUrl() {
        return "api/login/tradeshow";
    }
}
