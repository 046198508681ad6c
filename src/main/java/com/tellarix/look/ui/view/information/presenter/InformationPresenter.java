/*
 * Single shared presenter that sends the three news requests (category list, one page of a news
 * type's list, one item's detail) and passes each outcome to the IGetInformationViewer given with
 * that call. Every call sends failures to viewer.onError and casts the response content to the
 * class it asked sendRequest to parse. It keeps no per-call state; each listener captures its own
 * viewer, so a reply goes back to the viewer that made that request.
 */
package com.tellarix.look.ui.view.information.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.information.bean.InformationBean;
import com.tellarix.look.ui.view.information.bean.InformationListBean;
import com.tellarix.look.ui.view.information.bean.InformationListDetailBean;
import com.tellarix.look.ui.view.information.request.InformationDetailRequest;
import com.tellarix.look.ui.view.information.request.InformationListRequest;
import com.tellarix.look.ui.view.information.request.InformationRequest;
import com.tellarix.look.ui.view.information.viewer.IGetInformationViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

/**
 * 信息
 */
public class InformationPresenter extends BasePresenter {
    private static InformationPresenter instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static InformationPresenter getInstance() {
        if (instance == null) {
            instance = new InformationPresenter();
        }
        return instance;
    }
    /**
     * 资讯分类
     */
    public void getInformationList(IGetInformationViewer viewer) {
        // Unlike the other two requests, this one passes true as sendRequest's third argument; its
        // content is cast to a list of InformationBean.
        sendRequest(new InformationListRequest(), InformationBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse baseResponse) {
                viewer.onError(baseResponse);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse baseResponse) {
                viewer.onGetInformationListSuccess((List<InformationBean>) baseResponse.getContent());
            }
        });
    }

    /**
     * 资讯列表
     */
    public void getInformation(String newstypeId,int page,int pageCount, IGetInformationViewer viewer) {
        // page and pageCount go into the request unchanged, so the caller does the paging
        // arithmetic; for example page 2 with pageCount 15 asks for page 2 at 15 items per page.
        sendRequest(new InformationRequest(newstypeId,page,pageCount), InformationListBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse baseResponse) {
                viewer.onError(baseResponse);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse baseResponse) {
                viewer.onGetInformationSuccess((InformationListBean) baseResponse.getContent());
            }
        });
    }
    /**
     * 资讯列表详情
     */
    public void getInformationDetail(String newsId, IGetInformationViewer viewer) {
        sendRequest(new InformationDetailRequest(newsId), InformationListDetailBean.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse baseResponse) {
                viewer.onError(baseResponse);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse baseResponse) {
                viewer.onGetInformationDetailSuccess((InformationListDetailBean) baseResponse.getContent());
            }
        });
    }
}
