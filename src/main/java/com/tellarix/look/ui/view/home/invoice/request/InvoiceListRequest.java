/*
 * Request for the invoice list, carrying only userhome_id, which the presenter fills with the
 * current user's id.
 */
package com.tellarix.look.ui.view.home.invoice.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class InvoiceListRequest extends BaseRequest {
    @FieldName("userhome_id")
    public String userhome_id;

    public InvoiceListRequest(String userhome_id) {
        this.userhome_id = userhome_id;
    }

    @Override
    public String getUrl() {
        return "api/Shopping/invoice_list";
    }
}
