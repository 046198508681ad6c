/*
 * Sends the message tab's three requests through BasePresenter.sendRequest and hands each parsed
 * reply to the IGetCMessageViewer passed in. These are the latest-message summary, a page of order
 * messages and a page of system messages. Any failure goes to the viewer's onError with the server
 * response. One shared instance serves every caller.
 */
package com.tellarix.look.ui.view.message.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.message.bean.CMessageBean;
import com.tellarix.look.ui.view.message.bean.COrderBean;
import com.tellarix.look.ui.view.message.bean.SystemListBean;
import com.tellarix.look.ui.view.message.request.CMessageRequest;
import com.tellarix.look.ui.view.message.request.COrderMessageRequest;
import com.tellarix.look.ui.view.message.request.SystemMessageRequest;
import com.tellarix.look.ui.view.message.viewer.IGetCMessageViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

/**
 * Presenter of the message tab and its system and order message lists.
 */
public class CPresenter extends BasePresenter {
    private static CPresenter instance;

    /**
     * Created on the first call and reused for every later one; it holds no per-screen state,
     * since each method takes its viewer as an argument.
     */
    public static CPresenter getInstance() {
        if (instance == null) {
            instance = new CPresenter();
        }
        return instance;
    }

    public void getCMessage(final IGetCMessageViewer viewer) {
        sendRequest(new CMessageRequest(), CMessageBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetCMessageSuccess((CMessageBean) response.getContent());
            }
        });
    }

    /**
     * page and page_count go into the request unchanged; nothing here checks their range.
     */
    public void getCOrderMessage(int page, int page_count, final IGetCMessageViewer viewer) {
        sendRequest(new COrderMessageRequest(page, page_count), COrderBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetCOrderMessageSuccess((COrderBean) response.getContent());
            }
        });
    }

    public void getSystemMessage(int page, int page_count, final IGetCMessageViewer viewer) {
        // This is the only one of the three calls that passes true, and its success content is
        // cast to a List of SystemListBean rather than to a single bean.
        sendRequest(new SystemMessageRequest(page, page_count), SystemListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The cast is unchecked. If the content does not hold SystemListBean items, the
                // failure shows up later, when the viewer reads the list.
                viewer.onGetSystemMessageSuccess((List<SystemListBean>) response.getContent());
            }
        });
    }
}
