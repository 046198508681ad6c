/*
 * Parameterless request whose getUrl always returns the invoice_type path under api/login.
 */
package com.tellarix.look.ui.view.my.request;

import com.tellarix.requestlib.BaseRequest;

public class StoreKplistRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "api/login/invoice_type";
    }
}
