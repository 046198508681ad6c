/*
 * Success callbacks for both invoice calls; failures reach the viewer through onError, which this
 * interface inherits.
 */
package com.tellarix.look.ui.view.home.invoice.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.home.invoice.bean.InvoiceBean;

import java.util.List;

public interface IGetInvoiceViewer extends BaseViewer {
    void onGetInvoiceListSuccess(List<InvoiceBean> bean);
    void onGetInvoiceAddSuccess(String bean);
}
