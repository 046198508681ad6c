/*
 * Sends the two invoice requests through the base presenter and hands each result to an
 * IGetInvoiceViewer. The list call builds its request from the current user id held by the
 * application singleton. The add call passes its twelve string fields through unchanged. On
 * failure the raw response goes to viewer.onError. On success the response content is cast to a
 * List<InvoiceBean> or to a String and passed to the matching viewer callback. Callers share one
 * instance, which is created lazily.
 */
package com.tellarix.look.ui.view.home.invoice.presenter;

import com.tellarix.look.CmApplication;
import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.home.invoice.bean.InvoiceBean;
import com.tellarix.look.ui.view.home.invoice.request.InvoiceAddRequest;
import com.tellarix.look.ui.view.home.invoice.request.InvoiceListRequest;
import com.tellarix.look.ui.view.home.invoice.viewer.IGetInvoiceViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

public class InvoicePresenter extends BasePresenter {

    private static InvoicePresenter instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static InvoicePresenter getInstance() {
        if (instance == null) {
            instance = new InvoicePresenter();
        }
        return instance;
    }
    public void getInvoiceList(IGetInvoiceViewer viewer) {
        BaseRequest request = new InvoiceListRequest(CmApplication.getInstance().getUid());
        // The success handler casts the content to List<InvoiceBean>, so this request is expected
        // to come back as a list of that type.
        sendRequest(request, InvoiceBean.class, true, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetInvoiceListSuccess((List<InvoiceBean>) response.getContent());
            }
        });
    }

    public void getInvoiceAdd(String id,String type,String userhome_id,String name,String code,String phone,String bank,String number,String email,String remark,String address,String status,IGetInvoiceViewer viewer) {
        BaseRequest request = new InvoiceAddRequest(id,type,userhome_id,name,code,phone,bank,number,email,remark,address,status);
        // Uses the sendRequest overload without the boolean flag the list call passes. The success
        // content is treated as a plain String.
        sendRequest(request, String.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetInvoiceAddSuccess((String) response.getContent());
            }
        });
    }


}
